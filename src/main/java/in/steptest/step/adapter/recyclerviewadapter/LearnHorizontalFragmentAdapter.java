/*
 * Fills the cards of one horizontal learning row from a list of NewLearnModel.Data. Each card is
 * sized from the screen and shows a name, a description, a level range, an "n / total" counter,
 * its completion and lock state, and colours and an icon chosen by the element's domain code. The
 * view holder's constructor stores the screen size into adapter fields that onBindViewHolder later
 * reads; a holder is always created before it is bound. Tapping an unlocked card opens
 * TestInstructionActivity with the element id, and tapping a locked card shows its lock message in
 * a dialog.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.activity.TestInstructionActivity;
import in.steptest.step.model.NewLearnModel;
import in.steptest.step.utility.Logger;

import java.util.List;

public class LearnHorizontalFragmentAdapter extends
        RecyclerView.Adapter<LearnHorizontalFragmentAdapter.MyViewHolder> {
   
    /**
     * totalCount is the figure after the slash in each card's counter. Every MyViewHolder
     * constructor writes screenWidth and screenHeight.
     */
    int totalCount, screenWidth, screenHeight;
    DisplayMetrics displayMetrics;
    private List<NewLearnModel.Data> arrayList;

    Context context;

    public interface LearnitemListener2 {
        void onItemselected(String item);
    }

    private LearnitemListener2 mlistener;

    public LearnHorizontalFragmentAdapter(Context context, List<NewLearnModel.Data> arrayList,int totalCount) {
        this.context = context;
        this.arrayList = arrayList;
        this.totalCount=totalCount;
    }


    /******
     * Get the size of the adapter list
     *****/
    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Resources res = holder.itemView.getContext().getResources();
        final NewLearnModel.Data data = arrayList.get(position);


        // The card takes the screen width divided by 1.5 and the screen height divided by 2.25. On
        // a 1080 x 2160 screen that is 720 x 960 pixels. RelativeLayout params are used, so the
        // card's parent is expected to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (screenWidth / 1.5), (int) (screenHeight / 2.25));
        holder.learncard.setLayoutParams(lp);

        // The icon is sized from the card dimensions just set. In the example above that is 720 /
        // 1.5 = 480 wide and 960 / 2 = 480 high.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) ((holder.learncard.getLayoutParams().width) / 1.5), (int) (holder.learncard.getLayoutParams().height / 2));


        // These constraints place the icon between the progress bar and the question counter,
        // centred horizontally in constraint_back.
        params.topToBottom = R.id.progressbar_learn;
        params.startToStart = R.id.constraint_back;
        params.endToEnd = R.id.constraint_back;
        params.bottomToTop = R.id.question_no;

        params.topMargin = 8;

        // 0 is ConstraintLayout's spread chain style.
        params.verticalChainStyle = 0;

        holder.domainIcon.setLayoutParams(params);


        holder.elementName.setText(data.getElementName());
        holder.elementDescription.setText(data.getElementDescription());

        // The element type must be non-null. Type "F" hides the level range and sets the exam
        // icon. The domain switch below replaces that icon for any of its six codes, so the exam
        // icon only remains for other domains. Only the non-"F" branch sets typeImg.
        if (data.getElementType().equalsIgnoreCase("F")) {
            holder.level.setVisibility(View.INVISIBLE);
            holder.leveltxt.setVisibility(View.INVISIBLE);
            holder.domainIcon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.exam, null));
        } else {
            holder.level.setVisibility(View.VISIBLE);
            holder.leveltxt.setVisibility(View.VISIBLE);
            holder.typeImg.setBackground(res.getDrawable(R.drawable.assessment_white_img));

        }
        // If reading the completion flag throws, the exception is logged and the badge keeps the
        // visibility it already had.
        try {
            if (data.getComplete()) {
                holder.completed.setVisibility(View.VISIBLE);

            } else {
                holder.completed.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.INSTANCE.e("datalearn", "this is not");
        }


        // The minimum and maximum levels are rounded to whole numbers, so 2.4 and 5.6 show as "2 -
        // 6".
        holder.level.setText(String.valueOf(Math.round(data.getMinLevel().floatValue())) + " - " + String.valueOf(Math.round(data.getMaxLevel().floatValue())));
        // Positions are zero-based, so the first of ten cards reads "1 / 10".
        holder.questionNo.setText(String.valueOf(position+1)+" / "+String.valueOf(totalCount));

        // If reading the lock flag throws, the card is drawn as locked: half transparent, with the
        // lock icon shown. This matches the click handler, which treats anything but an explicit
        // false as locked.
        try {
            if (data.getLockStatus()) {
                holder.lockImg.setVisibility(View.VISIBLE);
                holder.constraintBack.setAlpha((float) 0.5);
            } else {
                holder.lockImg.setVisibility(View.GONE);
                holder.constraintBack.setAlpha(1);
            }
        } catch (Exception e) {
            holder.lockImg.setVisibility(View.VISIBLE);
            holder.constraintBack.setAlpha((float) 0.5);
        }

        // The domain must be non-null, because a switch on a null string throws. A code other than
        // V, G, L, R, W or S leaves the background and icon as they were.
        switch (data.getDomain()) {
            case "V":
                holder.constraintBack.setBackground(res.getDrawable(R.drawable.vocab_card));
                holder.domainIcon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.vocab_icon, null));
                break;
            case "G":
                holder.constraintBack.setBackground(res.getDrawable(R.drawable.grammar_card));
                holder.domainIcon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.grammar_img, null));
                break;
            case "L":
                holder.constraintBack.setBackground(res.getDrawable(R.drawable.listen_card));
                holder.domainIcon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.listening_img, null));
                break;
            case "R":
                holder.constraintBack.setBackground(res.getDrawable(R.drawable.read_card));
                holder.domainIcon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.reading_img, null));
                break;
            case "W":
                holder.constraintBack.setBackground(res.getDrawable(R.drawable.write_card));
                holder.domainIcon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.writting_img, null));
                break;
            case "S":
                holder.constraintBack.setBackground(res.getDrawable(R.drawable.speak_card));
                holder.domainIcon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.speaking_img, null));
                break;
        }


        holder.learncard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an explicit false opens the element. Any other status shows a
                // non-cancelable dialog with the lock message, which the Ok button dismisses.
                if (!Boolean.FALSE.equals(data.getLockStatus())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setMessage(data.getLockMessage());
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                } else {
                    Intent elementIntent = new Intent(v.getContext(), TestInstructionActivity.class);
                    // The element id must parse as a decimal int. Otherwise Integer.parseInt
                    // throws NumberFormatException and the activity is not started.
                    elementIntent.putExtra("element_id", Integer.parseInt(data.getElementId()));
                    v.getContext().startActivity(elementIntent);
                }
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_new_learnforth, parent, false);

        return new MyViewHolder(itemView);

    }

    /********
     * view holder class for define Views*****
     *********/
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.level)
        TextView level;

        @BindView(R.id.New_level_txt)
        TextView leveltxt;

        @BindView(R.id.progressbar_learn)
        ProgressBar progressbarlearn;

        @BindView(R.id.learn_data_description_tv)
        TextView elementDescription;

        @BindView(R.id.learn_data_tv)
        TextView elementName;

        @BindView(R.id.question_no)
        TextView questionNo;

        @BindView(R.id.domain_icon)
        ImageView domainIcon;

        @BindView(R.id.constraint_back)
        ConstraintLayout constraintBack;

        @BindView(R.id.learn_card)
        CardView learncard;

        @BindView(R.id.type_img)
        ImageView typeImg;

        @BindView(R.id.lock_img)
        ImageView lockImg;

        @BindView(R.id.completed)
        ImageView completed;





        public MyViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);

            // Writes the display size into the outer adapter's fields, which onBindViewHolder uses
            // to size the card and its icon.
            displayMetrics = itemView.getContext().getResources().getDisplayMetrics();

            screenWidth = displayMetrics.widthPixels; //to get x axis
            screenHeight = displayMetrics.heightPixels; //to get y axis


        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the position
     * it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
