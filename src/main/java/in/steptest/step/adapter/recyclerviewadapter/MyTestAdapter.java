/*
 * Feeds a RecyclerView list of test elements, one card per element, choosing the lock icon,
 * description or taken-on date, score and certificate badge from the element's state.
 * onBindViewHolder reads the element at the position and sets visibilities for three cases:
 * locked, unlocked and not attempted, and unlocked and attempted. It then checks the reveal date,
 * which may lock the element and ask the listener to start a timer. Card clicks go to the
 * MyTestListener together with the free-user flag passed at construction. The list is held by
 * reference, so its size and contents at bind time decide what is shown.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.MyTestModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.sharedpreference.Session;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyTestAdapter extends RecyclerView.Adapter<MyTestAdapter.ViewHolder> {

    private String TAG = "MyTestAdapter";
    private List<MyTestModel.Data.Test.Element> list;
    private Context context;
    private MyTestListener myTestListener;
    /**
     * Must be non-null, because it is unboxed in the if inside onBindViewHolder.
     */
    private Boolean freeUser;

    public MyTestAdapter(Context context, List<MyTestModel.Data.Test.Element> list, Boolean freeUser,  MyTestListener myTestListener) {
        this.context = context;
        this.list = list;
        this.freeUser = freeUser;
        this.myTestListener = myTestListener;
    }

    /**
     * Converts a time stamp in the yyyy-MM-dd'T'HH:mm:ss pattern into a month abbreviation,
     * two-digit day, two spaces and year; parse ignores any text after the seconds. On a
     * ParseException it logs the stack and returns an empty string, so the label reads just "Taken
     * on ".
     */
    private String formattime(String submittime) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date date;
        String dt = "";
        try {
            date = inputFormat.parse(submittime);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd  yyyy", Locale.ENGLISH);
            dt = outputFormat.format(date);
        } catch (ParseException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
        return dt;
    }

    private String getScorerange(Double score) {
        return ConstantStaticFunction.getScorerange(score);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Resources resources = holder.itemView.getResources();
        final MyTestModel.Data.Test.Element element = list.get(position);

        holder.elementName.setText(element.getElementName());
        // Restores the layout's original colors first, because the branches below may grey the
        // name or score, and a reused holder would otherwise keep that grey.
        holder.elementName.setTextColor(holder.nameColors);
        holder.scoreText.setTextColor(holder.scoreColors);
        if (!element.getLockStatus()) {
            holder.lock.setVisibility(View.INVISIBLE);
            // No attempt id means the test was never taken, so the description shows and the date,
            // details link and score are hidden.
            if (element.getAttemptId() == null) {
                holder.viewDetails.setVisibility(View.GONE);
                holder.releaseDate.setVisibility(View.GONE);
                holder.scoreview.setVisibility(View.INVISIBLE);
                holder.elementDescription.setVisibility(View.VISIBLE);
                holder.elementDescription.setText(element.getElementDescription());
                if(freeUser){ //For freeuser, mycard test will be displayed as greyed out
                    holder.elementName.setTextColor(resources.getColor(R.color.darkgray));
                }

            } else {
                holder.releaseDate.setVisibility(View.VISIBLE);
                holder.releaseDate.setText("Taken on " + formattime(element.getSubmitTime()));
                holder.elementDescription.setVisibility(View.GONE);
                holder.viewDetails.setVisibility(View.VISIBLE);
                // The score is shown only for retail sessions; elsewhere it is INVISIBLE, so it
                // still keeps its layout space.
                if (!Session.getInstance(context, TAG).getIsRetail()) //If not retail, score is hidden
                    holder.scoreview.setVisibility(View.INVISIBLE);
                else
                    holder.scoreview.setVisibility(View.VISIBLE);

                // A non-empty level range takes precedence over the numeric level and greys both
                // the score and the name.
                if (!TextUtils.isEmpty(element.getoLevelRange())) {
                    holder.scoreText.setText(element.getoLevelRange());
                    holder.scoreText.setTextColor(resources.getColor(R.color.darkgray));
                    holder.elementName.setTextColor(resources.getColor(R.color.darkgray));
                } else {
                    holder.scoreText.setText(String.valueOf(element.getoLevel()));
                }
            }
        } else {
            holder.lock.setVisibility(View.VISIBLE);
            holder.scoreview.setVisibility(View.INVISIBLE);
            holder.releaseDate.setVisibility(View.GONE);
            holder.elementDescription.setVisibility(View.VISIBLE);
            holder.elementDescription.setText(element.getElementDescription());
            holder.viewDetails.setVisibility(View.GONE);
        }
        if (element.getCertificate()) {
            holder.certimage.setVisibility(View.VISIBLE);
        } else {
            holder.certimage.setVisibility(View.INVISIBLE);
        }

        try {
            // Reveal date and time are joined with a space before the helper compares them, and a
            // positive result locks the element and records the message. The views above were
            // already set from the earlier lock state, so this change shows only on a later bind.
            // Any exception is reported to Crashlytics and binding continues.
            if (ConstantStaticFunction.getDateDifferenceinDaysNonAbsolute(element.getRevealDate() + " " + element.getRevealTime()) > 0) {
                element.setLockStatus(true);
                element.setLockMessage("Test will be available at " + element.getRevealDate() + " " + element.getRevealTime());
                if (myTestListener != null) {
                    myTestListener.startTimer(element.getRevealDate(), element.getRevealTime());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        holder.mycard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the element object itself, so the listener sees any lock state or message
                // set during this bind.
                myTestListener.onTestItemSelected(element, freeUser);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.release_date)
        TextView releaseDate;
        @BindView(R.id.element_name)
        TextView elementName;
        @BindView(R.id.element_description)
        TextView elementDescription;
        @BindView(R.id.lock)
        ImageView lock;
        @BindView(R.id.view_details)
        TextView viewDetails;
        @BindView(R.id.score_text)
        TextView scoreText;
        @BindView(R.id.scoreview)
        LinearLayout scoreview;
        @BindView(R.id.certimage)
        ImageView certimage;
        @BindView(R.id.layoutprobackground)
        ConstraintLayout layoutprobackground;
        @BindView(R.id.mycard)
        CardView mycard;
        /**
         * Text colors captured from the freshly inflated layout before any bind changes them, then
         * restored as defaults on each bind.
         */
        final ColorStateList nameColors;
        final ColorStateList scoreColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            nameColors = elementName.getTextColors();
            scoreColors = scoreText.getTextColors();
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the position it
     * was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface MyTestListener {
        void startTimer(String revealDate, String time);

        void onTestItemSelected(MyTestModel.Data.Test.Element element, Boolean freeUser);
    }
}
