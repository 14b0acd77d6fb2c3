/*
 * Shows a review list of answered questions. Each row holds the question text, optional feedback,
 * the user's answer, a status icon and, for scored answers, the first correct answer.
 * onBindViewHolder reads one Answers entry per position and compares the user's score with the
 * question's maximum score to pick the icon and answer colours; a score of -1 marks the answer as
 * ungraded. Questions of type "LA" keep their default answer colours.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.model.QuestionModel;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.List;

public class ViewAllAnswerAdapter extends RecyclerView.Adapter<ViewAllAnswerAdapter.MyViewHolder> {

    private Context context;
    private List<QuestionModel.Data.Answers> answersList;

    public ViewAllAnswerAdapter(Context context, List<QuestionModel.Data.Answers> answersList) {
        this.context = context;
        this.answersList = answersList;
    }

    @Override
    public int getItemCount() {
        return answersList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Question text and feedback are both HTML strings turned into styled text by fromHtml.
        QuestionModel.Data.Answers answerData = answersList.get(position);

        holder.questionText.setText(ConstantStaticFunction.fromHtml(answerData.getQuestion().getQuestion()));

        // TextUtils.isEmpty treats null and "" alike, so feedback that is missing or empty hides
        // the whole feedback group.
        if (TextUtils.isEmpty(answerData.getQuestion().getDefaultFeedback())) {
            holder.feedbackGroup.setVisibility(View.GONE);
        } else {
            holder.feedbackGroup.setVisibility(View.VISIBLE);
            holder.feedbackText.setText(ConstantStaticFunction.fromHtml(answerData.getQuestion().getDefaultFeedback()));
        }

        // Both scores are boxed Doubles. equals compares them exactly, so 2.0 against a maximum of
        // 2.0 counts as correct, while 1.5 against 2.0 goes to the wrong branch.
        Double userScore = answerData.getAnswers().getScore();
        Double rightScore = answerData.getQuestion().getMaxScore();

        // -1 marks an ungraded answer. It gets the ungraded icon, and for non-"LA" questions only
        // the answer label is recoloured.
        if (userScore == -1) {
            holder.questionStatus.setImageResource(R.drawable.ic_ungraded);
            if (!answerData.getQuestion().getType().equalsIgnoreCase("LA"))
                holder.yourAnsText.setTextColor(Color.parseColor("#ff0004"));
        } else if (userScore.equals(rightScore)) {
            holder.questionStatus.setImageResource(R.drawable.ic_success);
            if (!answerData.getQuestion().getType().equalsIgnoreCase("LA")) {
                holder.yourAnsText.setTextColor(Color.parseColor("#7edf00"));
                holder.yourAns.setTextColor(Color.parseColor("#7edf00"));
            }
        } else {
            holder.questionStatus.setImageResource(R.drawable.ic_wrong);

            if (!answerData.getQuestion().getType().equalsIgnoreCase("LA")) {
                holder.yourAnsText.setTextColor(Color.parseColor("#ff0004"));
                holder.yourAns.setTextColor(Color.parseColor("#ff0004"));
            }

        }

        // An ungraded answer shows only the user's answer; the correct-answer label and value are
        // hidden.
        if (userScore == -1) {
            holder.yourAns.setText(ConstantStaticFunction.fromHtml(answerData.getAnswers().getUserAnswer()));
            holder.correctAnsText.setVisibility(View.GONE);
            holder.correctAns.setVisibility(View.GONE);

        } else {

            holder.yourAns.setText(ConstantStaticFunction.fromHtml(answerData.getAnswers().getUserAnswer()));
            // Only the first entry of the correct-answers list is shown, so a graded answer needs
            // at least one correct answer in that list.
            holder.correctAns.setText(
                    ConstantStaticFunction.fromHtml(answerData.getQuestion().getCorrectAnswers().get(0)));

        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_all_review, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The position itself is returned as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type. A holder is therefore
     * only reused for the same position, and the colours or hidden views set for one row are not
     * carried over to a row at another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yourAns)
        TextView yourAns;
        @BindView(R.id.yourAnsText)
        TextView yourAnsText;
        @BindView(R.id.correctAnsText)
        TextView correctAnsText;
        @BindView(R.id.correctAns)
        TextView correctAns;
        @BindView(R.id.questionText)
        TextView questionText;
        @BindView(R.id.questionStatus)
        ImageView questionStatus;
        @BindView(R.id.feedbackText)
        TextView feedbackText;
        @BindView(R.id.questionCard)
        CardView questionCard;
        @BindView(R.id.feedbackGroup)
        Group feedbackGroup;

        public MyViewHolder(View view) {
            super(view);
            // The fields are bound in the constructor, before onBindViewHolder reads any of them.
            ButterKnife.bind(this, view);

        }
    }

}
