/*
 * Shows one row per LearnScoreModel.ScoreData: a completed/available count, a percentage, and a
 * progress bar that animates up to that percentage. The label, bar drawable and text colours are
 * chosen from the score's single-letter key. Every bind restarts the animation. A key outside the
 * seven handled codes leaves the label, drawable and colours unchanged.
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
import in.steptest.step.model.LearnScoreModel;
import in.steptest.step.utility.Logger;

import java.util.List;

public class LearnScoreAdapter extends RecyclerView.Adapter<LearnScoreAdapter.MyViewHolder> {
    private Context context;
    private List<LearnScoreModel.ScoreData> list;

    public LearnScoreAdapter(Context context, List<LearnScoreModel.ScoreData> list) {
        this.context = context;
        this.list = list;
        // Logs the list size while constructing, so the list must already be non-null here.
        Logger.INSTANCE.e("adapterlist", String.valueOf(list.size()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LearnScoreModel.ScoreData data = list.get(position);

        // The key must be non-null, because the switch below throws on a null string.
        String type = data.getKey();

        // With 3 completed out of 10 available, this reads "3/10".
        holder.score.setText(String.valueOf(data.getCompleted() + "/" + data.getAvailable()));
        // The percent is an int used directly as the bar's progress, so 45 shows "45 %" and sets
        // progress 45.
        holder.percent.setText(data.getPercent() + " %");
        holder.progressBar.setProgress(data.getPercent());
        // The animator resets the bar to 0 and raises it linearly to the percent over 500 ms. The
        // setProgress call above only holds the final value until the first animation frame.
        ObjectAnimator anim = ObjectAnimator.ofInt(holder.progressBar, "progress", 0, data.getPercent());
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        Resources res = holder.itemView.getContext().getResources();

        // Maps each key to a label, a bar drawable, and a colour applied to both the label and the
        // percentage. The keys are V, G, L, S, R, W and O, and O is shown as "Others".
        switch (type) {
            case "V":
                holder.type.setText("Vocabulary");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.vocabulary_loader, null));
                holder.type.setTextColor(res.getColor(R.color.vocabularyColor));
                holder.percent.setTextColor(res.getColor(R.color.vocabularyColor));

                break;
            case "G":
                holder.type.setText("Grammar");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.grammar_loader, null));
                holder.type.setTextColor(res.getColor(R.color.grammarColor));
                holder.percent.setTextColor(res.getColor(R.color.grammarColor));
                break;
            case "L":
                holder.type.setText("Listening");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.listen_loader, null));
                holder.type.setTextColor(res.getColor(R.color.listeningColor));
                holder.percent.setTextColor(res.getColor(R.color.listeningColor));
                break;
            case "S":
                holder.type.setText("Speaking");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.speak_loader, null));
                holder.type.setTextColor(res.getColor(R.color.speakingColor));
                holder.percent.setTextColor(res.getColor(R.color.speakingColor));
                break;
            case "R":
                holder.type.setText("Reading");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.read_loader, null));
                holder.type.setTextColor(res.getColor(R.color.readingColor));
                holder.percent.setTextColor(res.getColor(R.color.readingColor));
                break;
            case "W":
                holder.type.setText("Writing");
                holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.write_loader, null));
                holder.type.setTextColor(res.getColor(R.color.writingColor));
                holder.percent.setTextColor(res.getColor(R.color.writingColor));
                break;
            case "O":
                    holder.type.setText("Others");
                    holder.progressBar.setProgressDrawable(res.getDrawable(R.drawable.other_loader, null));
                    holder.type.setTextColor(res.getColor(R.color.othersColor));
                    holder.percent.setTextColor(res.getColor(R.color.othersColor));
                    break;
            }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_learn_score, parent, false);

        return new LearnScoreAdapter.MyViewHolder(itemView);

    }

    /********
     * view holder class for define Views*****
     *********/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * score_type_tv, score_value_tv, score_progressbar and score_percent_tv must all exist in
         * row_learn_score, because the bind step calls methods on them without checks.
         */
        private TextView level, type, score, percent;
        private ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.score_type_tv);
            score = itemView.findViewById(R.id.score_value_tv);
            progressBar = itemView.findViewById(R.id.score_progressbar);
            percent = itemView.findViewById(R.id.score_percent_tv);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With a unique view type per position, a holder is only rebound at the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
