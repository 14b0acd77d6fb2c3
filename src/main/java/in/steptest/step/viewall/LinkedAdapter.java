/*
 * Feeds an expandable list whose groups are questions and whose children are their answer choices.
 * Groups are taken by position from the header list, and each group's children are found by using
 * that group's DataModel as the key into the map. Both structures are therefore built together and
 * replaced together through notifyDataSetChangedExpandable. Group rows show a number, the question
 * text and an arrow for the open state, and child rows show either the choice text or its image.
 */
package in.steptest.step.viewall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.steptest.step.R;
import in.steptest.step.utility.GlideApp;

import java.util.LinkedHashMap;
import java.util.List;

public class LinkedAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private List<DataModel> groupHeader;
    /**
     * DataModel does not override equals or hashCode, so a lookup only finds children when the
     * exact header instance from groupHeader is the key.
     */
    private LinkedHashMap<DataModel, List<DataModel>> childElements;


    public LinkedAdapter(Context context, List<DataModel> groupHeader,
                         LinkedHashMap<DataModel, List<DataModel>> childElements) {
        this.context = context;
        this.groupHeader = groupHeader;
        this.childElements = childElements;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.childElements.get(this.groupHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String child = this.childElements.get(this.groupHeader.get(groupPosition)).get(childPosition).getName();
        final String image = this.childElements.get(this.groupHeader.get(groupPosition)).get(childPosition).getImgUrl();


        // Rows are recycled, so only a missing view is inflated; a reused view still holds the
        // previous row's background, text and visibility, which is why each branch below sets them
        // again.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_view, null);
        }
        // A choice with isExpanded set is shaded light grey and any other choice is reset to the
        // white background.
        if (childElements.get(groupHeader.get(groupPosition)).get(childPosition).isExpanded()) {
            convertView.setBackgroundColor(convertView.getContext().getResources().getColor(R.color.lightgrey));
        } else {
            convertView.setBackgroundColor(convertView.getContext().getResources().getColor(R.color.white_transperent));
        }

        TextView txtchild = (TextView) convertView.findViewById(R.id.lblListViewItem);
        ImageView imageView=(ImageView)convertView.findViewById(R.id.imagescr);
        txtchild.setText(child);

        // Image choices are shown instead of the text
        if(!TextUtils.isEmpty(image)) {
            imageView.setVisibility(View.VISIBLE);
            txtchild.setVisibility(View.GONE);
            // The l_step drawable shows while the image loads and stays if loading fails.
            GlideApp.with(context).load(image).placeholder(R.drawable.l_step).error(R.drawable.l_step).into(imageView);

        } else {
            imageView.setVisibility(View.GONE);
            txtchild.setVisibility(View.VISIBLE);
        }
            return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no entry in the map reports zero children, so the list does not ask for
        // child views of that group.
        if (this.childElements.get(this.groupHeader.get(groupPosition)) == null) {
            return 0;
        } else {
            return this.childElements.get(this.groupHeader.get(groupPosition))
                    .size();
        }
    }

    @Override
    public Object getGroup(int groupposition) {
        return this.groupHeader.get(groupposition);
    }

    @Override
    public int getGroupCount() {
        return this.groupHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint({"RtlHardcoded", "ResourceType"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        final String group = this.groupHeader.get(groupPosition).getName();
        // Prefix for the question text, e.g. a qNumber of 7 gives "7. ".
        final String qnumber  =String.valueOf(groupHeader.get(groupPosition).getQNumber()) + ". ";

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_block_view, null);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img_box);
        TextView qtxt = (TextView) convertView.findViewById(R.id.qtxt);
        qtxt.setText(qnumber);
        // The arrow follows the open state passed in by the list, not the DataModel's isExpanded
        // flag.
        if (isExpanded) {
            img.setImageResource(R.drawable.uparrow);

        } else {
            img.setImageResource(R.drawable.downarrow);
        }
        final TextView txtGroup = (TextView) convertView.findViewById(R.id.lblListHeader);
        txtGroup.setText(group);


        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the data is replaced, so they are not reported
        // as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Both structures are replaced before notifying, so the list never pairs new headers with an
     * old child map.
     */
    public void notifyDataSetChangedExpandable(List<DataModel> groupHeader, LinkedHashMap<DataModel, List<DataModel>> childElements) {
        this.groupHeader = groupHeader;
        this.childElements = childElements;


        notifyDataSetChanged();
    }

}
