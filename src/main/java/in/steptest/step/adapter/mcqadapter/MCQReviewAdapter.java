/*
 * Shows the options of an answered multiple-choice question for review, one mcq_item row per
 * MCQModel, with the user's answer and the correct answer highlighted. Each row shows either the
 * option image, loaded through GlideApp with a fallback logo, or the option text. The finalScore
 * value decides which rows are coloured. Views reach the holder through ButterKnife, which uses
 * the matching ViewBinding class.
 */
package in.steptest.step.adapter.mcqadapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.model.MCQModel;
import in.steptest.step.utility.GlideApp;

import java.util.List;

public class MCQReviewAdapter extends RecyclerView.Adapter<MCQReviewAdapter.ViewHolder> {


    private List<MCQModel> list;
    private Context context;
    private String correctAnswer;
    private String userAnswer;
    /**
     * Selects the highlight scheme in onBindViewHolder. Only -1, 1 and 0 colour any row; any other
     * value leaves every row in its layout default.
     */
    private int finalScore;
    private boolean isImage;

    public MCQReviewAdapter(Context context, List<MCQModel> list, String correct, String ql, int finalScore, boolean isImage) {
        this.context = context;
        this.list = list;
        this.correctAnswer = correct;
        this.userAnswer = ql;
        this.finalScore = finalScore;
        this.isImage = isImage;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Resources res = holder.itemView.getContext().getResources();
        MCQModel model = list.get(position);
        if (isImage) {
            holder.imagemsOption.setVisibility(View.VISIBLE);
            holder.checkedTextItem.setVisibility(View.GONE);
            GlideApp.with(context).load(model.getOptionUrl()).placeholder(R.drawable.ic_no_logo).error(R.drawable.ic_no_logo).into(holder.imagemsOption);
        } else {
            holder.imagemsOption.setVisibility(View.GONE);
            holder.checkedTextItem.setVisibility(View.VISIBLE);
        }
        // Set in both modes. In image mode this view is hidden, but the matching below still
        // compares getOptionText, so an image option needs text before it can be highlighted.
        holder.checkedTextItem.setText(model.getOptionText());


        // Answers match the option text, ignoring case. With -1 the user's pick turns light red,
        // and with 1 it turns dark green. With 0 the user's pick turns dark red and the correct
        // option dark green. The correct check runs second, so if both strings name the same
        // option, e.g. both "Paris", that row ends dark green.
        if(finalScore == -1){
            if (model.getOptionText().equalsIgnoreCase(userAnswer)) {
                holder.checkedTextItem.setTextColor(Color.WHITE);
                holder.imagelayout5.setBackgroundColor(res.getColor(R.color.redLight));
            }
        }else if (finalScore == 1){
            if (model.getOptionText().equalsIgnoreCase(userAnswer)) {
                holder.checkedTextItem.setTextColor(Color.WHITE);
                holder.imagelayout5.setBackgroundColor(res.getColor(R.color.greenDark));
            }
        }else if (finalScore == 0){
            if (model.getOptionText().equalsIgnoreCase(userAnswer)) {
                holder.checkedTextItem.setTextColor(Color.WHITE);
                holder.imagelayout5.setBackgroundColor(res.getColor(R.color.redDark));
            }

            if (model.getOptionText().equalsIgnoreCase(correctAnswer)) {
                holder.checkedTextItem.setTextColor(Color.WHITE);
                holder.imagelayout5.setBackgroundColor(res.getColor(R.color.greenDark));
            }
        }

    }

    @NonNull
    @Override
    public MCQReviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_item, parent, false);
        return new MCQReviewAdapter.ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder coloured for one option on another. Bind only sets colours on matching rows and does
     * not reset the rest.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_option)
        ImageView imagemsOption;
        @BindView(R.id.checkedTextItem)
        CheckedTextView checkedTextItem;
        @BindView(R.id.imagelayout5)
        LinearLayout imagelayout5;
        @BindView(R.id.checkedCardItem)
        CardView checkedCardItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
