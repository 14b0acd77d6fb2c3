/*
 * Shows a horizontal strip of challenge days and keeps one of them highlighted as selected. Each
 * row is styled first from its day's status and then from whether it is the selected row. Tapping
 * a row moves the selection, rebinds every row so the old highlight clears, and reports the tapped
 * day's date to ChallengeDateListener. The starting selection comes from the selectedDate passed
 * to the constructor.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.model.ChallengeDayModel;

import java.util.ArrayList;

public class ChallengeHorizontalDateAdapter extends RecyclerView.Adapter<ChallengeHorizontalDateAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ChallengeDayModel> list;
    private String unitType;
    private int totalUnits;
    /**
     * 0-based index of the highlighted row, set by the constructor and by each tap.
     */
    private int row_index = 0;
    private ChallengeHorizontalDateAdapter.ChallengeDateListener listener;

    @NonNull
    @Override
    public ChallengeHorizontalDateAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_date_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final ChallengeDayModel item = list.get(position);

        Resources res = holder.itemView.getContext().getResources();

        holder.day.setText(item.getDay());
        // Status is matched ignoring case against four values. Any other status sets neither the
        // date text nor the icon, leaving what this holder showed before.
        if (item.getStatus().equalsIgnoreCase("pending")) {
            holder.daycount.setText(item.getDate());
            holder.daycount.setTextColor(res.getColor(R.color.red));
            holder.day.setTextColor(res.getColor(R.color.grey));
            holder.icon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_pending_icon, null));

        } else if (item.getStatus().equalsIgnoreCase("completed")) {
            holder.daycount.setText(item.getDate());
            holder.daycount.setTextColor(res.getColor(R.color.orange));
            holder.day.setTextColor(res.getColor(R.color.orange));
            holder.icon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_checkmark, null));

        } else if (item.getStatus().equalsIgnoreCase("upcoming")) {
            holder.daycount.setText(item.getDate());
            holder.daycount.setTextColor(res.getColor(R.color.grey));
            holder.day.setTextColor(res.getColor(R.color.grey));
            holder.icon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_locked_icon_icon, null));

        } else if (item.getStatus().equalsIgnoreCase("ongoing")) {
            holder.daycount.setText(item.getDate());
            holder.daycount.setTextColor(res.getColor(R.color.grey));
            holder.day.setTextColor(res.getColor(R.color.grey));
            holder.icon.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_play_icon, null));

        }
        // The click handler captures position and item from this bind, so it reports the date the
        // row had when bound.
        holder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is set before notifying so the rebind sees the new row_index.
                // notifyDataSetChanged redraws every row, which clears the previous highlight.
                row_index = position;
                notifyDataSetChanged();
                // The listener must be non-null, or the tap throws after the highlight has already
                // moved.
                listener.onDateSelected(item.getDate());
            }
        });
        // Runs after the status block and resets both text colors, white when selected and black
        // otherwise, so the status text colors are replaced. Only the icon and date text from the
        // status block stay.
        if (row_index == position) {
            holder.whitelay.setBackground(res.getDrawable(R.drawable.green_rect_highlight));
            holder.lay.setBackground(res.getDrawable(R.drawable.green_rect_highlight));
            holder.day.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.daycount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            holder.daycount.setTextColor(res.getColor(R.color.white));
            holder.day.setTextColor(res.getColor(R.color.white));
        } else {
            // Unselected rows get their background and typeface reset on each bind, since this row
            // may have been the highlighted one on an earlier bind.
            holder.whitelay.setBackground(res.getDrawable(R.drawable.shape_rect_highlight));
            holder.lay.setBackgroundColor(res.getColor(R.color.white));
            holder.day.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.daycount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            holder.daycount.setTextColor(res.getColor(R.color.black));
            holder.day.setTextColor(res.getColor(R.color.black));
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for its own row.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView day, daycount;
        private ConstraintLayout lay, whitelay;
        ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            daycount = (TextView) itemView.findViewById(R.id.daycount);
            day = (TextView) itemView.findViewById(R.id.day);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            lay = (ConstraintLayout) itemView.findViewById(R.id.content);
            whitelay = (ConstraintLayout) itemView.findViewById(R.id.whitelay);
        }

    }

    public ChallengeHorizontalDateAdapter(Context context, ArrayList<ChallengeDayModel> list, ChallengeHorizontalDateAdapter.ChallengeDateListener listener, int selectedDate, String unitType, int totalUnits) {
        this.listener = listener;
        this.list = list;
        this.context = context;
        this.row_index = selectedDate;
        // selectedDate is 1-based; the highlighted row is 0-based
        if (row_index != 0) {
            // 0 is left as 0, so a selectedDate of 0 or 1 highlights the first row. Example:
            // selectedDate 3 gives row_index 2.
            row_index = row_index - 1;
        }
        this.unitType = unitType;
        this.totalUnits = totalUnits;
    }

    /**
     * Callback for taps; it receives the tapped day's getDate() string.
     */
    public interface ChallengeDateListener {
        void onDateSelected(String item);

    }
}
