/*
 * Shows one animated progress row per score entry, each with a label, a score, a proficiency text
 * and a coloured bar chosen from the entry's key. onCreateViewHolder inflates the row and the
 * ViewHolder looks up its four views once. onBindViewHolder then fills them from the list entry at
 * that position. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.model.ProgressBarModel;

import java.util.List;

public class WorkoutProgressAdapter extends RecyclerView.Adapter<WorkoutProgressAdapter.ViewHolder> {
    private Context context;
    private String TAG = "Progressbarrecyclerviewadapter";
    /**
     * Score entries read by position; getItemCount follows its size, so an empty list shows no
     * rows.
     */
    private List<ProgressBarModel.Score> list;

    public WorkoutProgressAdapter(Context context, List<ProgressBarModel.Score> itemList) {
        this.context = context;
        this.list = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view_layout, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ProgressBarModel.Score score = list.get(position);

        // The animator started below begins at 0, so this value is overwritten as soon as the
        // animation runs.
        holder.progressBar.setProgress(score.getPercentage());
        holder.score.setText(String.valueOf(score.getScore()));
        holder.level.setText(score.getProficiency());

        // Animates the bar's "progress" property linearly from 0 up to the percentage over half a
        // second, e.g. 72 climbs evenly to 72 in 500 ms; it restarts on every bind, including
        // rebinds while scrolling.
        ObjectAnimator animation = ObjectAnimator.ofInt(holder.progressBar, "progress", 0, score.getPercentage()); // animate from 0 towards the score percentage
        animation.setDuration(500); //in milliseconds
        animation.setInterpolator(new LinearInterpolator());
        animation.start();

        Resources res = holder.itemView.getContext().getResources();

        // The key picks both the label and the bar drawable. A key outside these seven cases
        // changes neither, so the row keeps whatever the layout or an earlier bind of that holder
        // set. A null key throws NullPointerException, because switching on a String calls its
        // hashCode.
        switch (score.getKey()){
                case "total_score":
                holder.type.setText("OVERALL: ");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_bg,null));
                break;
                case "g_score":
                holder.type.setText("GRAMMAR: ");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_green_bg,null));
                break;
                case "l_score":
                holder.type.setText("LISTENING: ");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_blue_bg,null));
                break;
                case "v_score":
                holder.type.setText("VOCABULARY: ");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_yellow_bg,null));
                break;
                case "r_score":
                holder.type.setText("READING: ");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_orange_bg,null));
                break;
                case "w_score":
                holder.type.setText("WRITING: ");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_pink_bg,null));
                break;
                case "s_score":
                holder.type.setText("SPEAKING: ");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_red_bg,null));
                break;
        }


    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a recycled holder is only reused for the same
     * position and never carries one category's label or colour to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView score;
        private TextView level;
        private ProgressBar progressBar;


        public ViewHolder(View itemView) {
            super(itemView);

            type = itemView.findViewById(R.id.progress_title);
            score = itemView.findViewById(R.id.progress_score);
            level = itemView.findViewById(R.id.selected_proficiency);
            progressBar = itemView.findViewById(R.id.progress_view);
        }

    }

}
