/*
 * Lists a user's assigned tasks, showing each task's name, assign date and submit date, with links
 * to upload a submission and download files. addItems replaces the whole list and redraws.
 * onBindViewHolder fills each row and routes clicks to the host screen through its
 * OnFileSubmitListener. The first row gets status-specific link wording, and the task's
 * reuploadable flag decides whether the upload link is shown.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.dialogs.SubmitFileDialog;
import in.steptest.step.model.UserTaskListModel;

import java.util.ArrayList;
import java.util.List;

public class StepCoachAdapter extends RecyclerView.Adapter {


    private Context context;
    SubmitFileDialog.OnFileSubmitListener submitListener;

    List<UserTaskListModel.UserTaskData> tasks = new ArrayList<>();

    public StepCoachAdapter(Context context) {
        this.context = context;
        // The context must implement OnFileSubmitListener, otherwise this cast throws
        // ClassCastException.
        submitListener = (SubmitFileDialog.OnFileSubmitListener) context;

    }

    /**
     * The list is cleared before adding, so repeated calls replace the rows instead of appending
     * to them, and the given list's items are copied into tasks.
     */
    public void addItems(List<UserTaskListModel.UserTaskData> mModels) {
        tasks.clear();
        tasks.addAll(mModels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TextView taskname = holder.itemView.findViewById(R.id.uploadassignment);
        TextView download = holder.itemView.findViewById(R.id.downloadassignment);
        TextView assignmentName = holder.itemView.findViewById(R.id.assignmentname);
        TextView assignDate = holder.itemView.findViewById(R.id.assigndate);
        TextView submitDate = holder.itemView.findViewById(R.id.submitdate);
        // Restores the color saved when the holder was built, since a recycled holder may still
        // carry the red used for Pending.
        submitDate.setTextColor(((StepCoachViewHolder) holder).defaultSubmitDateColors);

        taskname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.openDialog(tasks.get(position).getScheduleId());
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a non-empty reviewed file, both the task and its reviewed solution are
                // downloaded. A null or empty reviewed file downloads only the task file.
                if (tasks.get(position).getReviewedFile() != null && tasks.get(position).getReviewedFile().length() > 0) {
                    submitListener.downLoadAssignmentAndSolution(tasks.get(position).getTaskFile(),
                            tasks.get(position).getReviewedFile(), tasks.get(position).getTaskName());
                } else {
                    submitListener.downLoadAssignment(tasks.get(position).getTaskFile(), tasks.get(position).getTaskName());
                }
            }
        });
        assignmentName.setText(tasks.get(position).getTaskName());
        assignDate.setText(tasks.get(position).getAssigndate());

        // Only the first row gets status-specific link labels. An empty submit date means the task
        // is not yet submitted, which is shown as red Pending with upload wording.
        if (position == 0) {
            if (tasks.get(position).getSubmitDate().length() > 0) {
                submitDate.setText(tasks.get(position).getSubmitDate());
                taskname.setText("[Reupload]");
                download.setText("[Download task & submission]");
            } else {
                submitDate.setText("Pending");
                submitDate.setTextColor(context.getResources().getColor(R.color.red));

                taskname.setText("[upload]");
                download.setText("[Download task]");
            }
        } else {
            taskname.setVisibility(View.GONE);
            submitDate.setText(tasks.get(position).getSubmitDate());
        }

        // This check runs last, so the reuploadable flag alone decides the upload link's
        // visibility for every row, including rows hidden above.
        if (tasks.get(position).isReuploadable()) {
            taskname.setVisibility(View.VISIBLE);
        } else {
            taskname.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stepcoach_tabitem, parent, false);
        return new StepCoachViewHolder(view);
    }

    public class StepCoachViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.assignmentname)
        TextView taskName;
        @BindView(R.id.assigndate)
        TextView assignDate;
        @BindView(R.id.submitdate)
        TextView submitDate;
        /**
         * Holds the text colors read from the layout before any bind changes them, and is used to
         * undo the red Pending color.
         */
        ColorStateList defaultSubmitDateColors;

        public StepCoachViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultSubmitDateColors = submitDate.getTextColors();
        }
    }
}
