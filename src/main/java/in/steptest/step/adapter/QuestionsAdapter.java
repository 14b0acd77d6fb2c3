/*
 * Lists answered questions, each row with its question text, the correct answer and the user's
 * answer. The user's answer is coloured green when it equals one of the accepted answers and red
 * otherwise. The user's answers come as one pipe-separated string whose nth field belongs to row
 * n. The same list is held under two element types, and each row is drawn through whichever one
 * its elements cast to.
 */
package in.steptest.step.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.ArrayUtils;

import in.steptest.step.R;
import in.steptest.step.model.SubmitWorkout;
import in.steptest.step.model.SubmitWorkoutListeningActivityModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder> {

    private Context context;
    /**
     * Pipe-separated answers in row order, split again on every bind.
     */
    private String userAnswer;
    private List<SubmitWorkout.Data.Questions> list = new ArrayList<>();
    private List<SubmitWorkoutListeningActivityModel.Data.Questions> list2 = new ArrayList<>();

    public QuestionsAdapter(Context context, List<SubmitWorkout.Data.Questions> data, String userAnswer) {
        this.context = context;
        this.list = data;
        // Same list object as list, seen as listening-activity questions. The raw cast checks
        // nothing here; element types are checked only when an element is read as a given type.
        this.list2 = (List) data;
        this.userAnswer = userAnswer;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_row, parent, false);
        return new QuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        try {
            // Each "[blank]" becomes eight underscores, so "I [blank] home" shows as "I ________
            // home".
            holder.question.setText("Question : " + list.get(position).getQuestion().replace("[blank]", "________"));
            holder.correctAns.setText("Correct ans : " + list.get(position).getAnswer());
            // Takes the field at this row's position from the answer string: "went|go" at row 1
            // shows "go". split drops trailing empty fields, so "went|" has only one field.
            holder.userAns.setText(userAnswer.split("\\|")[position]);


            // The correct answer may list alternatives split on "|": with answer "go|goes", a user
            // answer of "goes" turns green and "going" turns red.
            if (ArrayUtils.contains(list.get(position).getAnswer().split("\\|"), userAnswer.split("\\|")[position]))
                holder.userAns.setTextColor(context.getResources().getColor(R.color.green));
            else
                holder.userAns.setTextColor(context.getResources().getColor(R.color.app_red));


        } catch (Exception e) {
            // A ClassCastException above means the list holds listening-activity questions, so the
            // row is rendered again through list2 with the same rules; an exception in this block
            // is not caught. Any other exception leaves the row as far as it was filled.
            if (!(e instanceof ClassCastException)) return;
            holder.question.setText("Question : " + list2.get(position).getQuestion().replace("[blank]", "________"));
            holder.correctAns.setText("Correct ans : " + list2.get(position).getAnswer());
            holder.userAns.setText(userAnswer.split("\\|")[position]);


            if (ArrayUtils.contains(list2.get(position).getAnswer().split("\\|"), userAnswer.split("\\|")[position]))
                holder.userAns.setTextColor(context.getResources().getColor(R.color.green));
            else
                holder.userAns.setTextColor(context.getResources().getColor(R.color.app_red));

        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from list, which is the same object as list2.
        return list.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.correct_ans)
        TextView correctAns;
        @BindView(R.id.user_ans)
        TextView userAns;


        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
