/*
 * Shows a list of course records as cards in a RecyclerView and sends the start button to one of
 * two destinations. onCreateViewHolder inflates the card layout, and the ViewBinding class wires
 * its widgets. onBindViewHolder then reads one MyCourseModel.Datum and sets the logo, counts,
 * skill icons, progress bar, table rows and background. The calendly URL picks the card variant:
 * an empty URL gives a self-paced card with lesson counts, and a non-empty one gives a coaching
 * card with call and validity rows. The click handler repeats that URL test to decide between
 * calling MyCourseListener and starting StepCoachActivity.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import in.steptest.step.R;
import in.steptest.step.activity.StepCoachActivity;
import in.steptest.step.model.MyCourseModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.RoundishImageView;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets its context, list and listener only in the constructor and never reassigns them. All
 * per-row work happens in onBindViewHolder.
 */
public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.ViewHolder> {

    /**
     * A single cross-fade factory shared by all rows. Enabling cross-fade makes the placeholder
     * fade out while the loaded logo fades in, instead of drawing the logo over it.
     */
    DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    private Context context;
    /**
     * Kept by reference, and getItemCount and binding read it live. Changes to it show only after
     * the caller notifies the adapter.
     */
    private List<MyCourseModel.Datum> list;
    /**
     * Receives self-paced courses and course 507 when their start button is tapped.
     */
    private MyCourseListener listener;


    /**
     * The context both scopes the Glide requests and starts StepCoachActivity in the click
     * handler.
     */
    public MyCourseAdapter(Context context, List<MyCourseModel.Datum> list, MyCourseListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView reuses a holder only
     * for the same view type, so a holder is rebound only to rows at that same position.
     * onCreateViewHolder runs once for each distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Steps run in order, and later steps overwrite earlier ones. For example, the coaching
     * branches set the button label again after it has been chosen from percentcomplete.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final MyCourseModel.Datum course = list.get(position);
        // Resources of the row's own view, used for the drawables set further down.
        final Resources resources = holder.itemView.getResources();

        // Memory and disk caching are both switched off, so every bind fetches the logo again from
        // its URL. The step drawable shows while the image loads and also when the load fails.
        GlideApp
                .with(context)
                .load(course.getImageUrl())
                .placeholder(R.drawable.step)
                .error(R.drawable.step)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(holder.courseLogo);

        // The plural is used only above one: 5 gives 5 Video lessons, 1 gives 1 Video lesson, and
        // 0 also gives 0 Video lesson.
        if (course.getWebisodes() > 1) {
            holder.webisodeCount.setText(course.getWebisodes() + " Video lessons");
        } else {
            holder.webisodeCount.setText(course.getWebisodes() + " Video lesson");
        }

        // Same rule for practice sets: 3 gives 3 Practice sets, while 1 or 0 gives the singular.
        if (course.getPracticeSets() > 1) {
            holder.practicetestCount.setText(course.getPracticeSets() + " Practice sets");
        } else {
            holder.practicetestCount.setText(course.getPracticeSets() + " Practice set");
        }

        // Only the progress-check count decides the plural, and Certification is never pluralised.
        // With 2 certifications and 1 progress check, none of the first three tests match, so the
        // final else gives 2 Certification + 1 Progress test. With 0 certifications and 4 checks,
        // the second branch gives 0 Certification + 4 Progress tests.
        if (course.getCertificationTests() > 1 && course.getProgressChecks() > 1) {
            holder.certProgressCount.setText(course.getCertificationTests() + " Certification + " + course.getProgressChecks() + " Progress tests");
        } else if (course.getCertificationTests() <= 1 && course.getProgressChecks() > 1) {
            holder.certProgressCount.setText(course.getCertificationTests() + " Certification + " + course.getProgressChecks() + " Progress tests");
        } else if (course.getCertificationTests() <= 1 && course.getProgressChecks() <= 1) {
            holder.certProgressCount.setText(course.getCertificationTests() + " Certification + " + course.getProgressChecks() + " Progress test");
        } else {
            holder.certProgressCount.setText(course.getCertificationTests() + " Certification + " + course.getProgressChecks() + " Progress test");
        }

        // An empty list shows the others icon and text. Otherwise one icon and label pair is shown
        // for each code in the list.
        List<String> domain = course.getCourseDomains();

        if (domain.isEmpty()) {
            holder.othersIcon.setVisibility(View.VISIBLE);
            holder.othersText.setVisibility(View.VISIBLE);
        } else {
            // Only switches views on. Views for codes that are absent keep the visibility set in
            // the layout, and a duplicate code just repeats the same calls.
            for (String db : domain) {
                switch (db) {
                    case "L":
                        holder.listIcon.setVisibility(View.VISIBLE);
                        holder.listeningText.setVisibility(View.VISIBLE);
                        break;
                    case "S":
                        holder.speakIcon.setVisibility(View.VISIBLE);
                        holder.speakingText.setVisibility(View.VISIBLE);
                        break;
                    case "R":
                        holder.readIcon.setVisibility(View.VISIBLE);
                        holder.readingText.setVisibility(View.VISIBLE);
                        break;
                    case "W":
                        holder.writeIcon.setVisibility(View.VISIBLE);
                        holder.writingText.setVisibility(View.VISIBLE);
                        break;
                    case "G":
                        holder.grammarIcon.setVisibility(View.VISIBLE);
                        holder.grammarText.setVisibility(View.VISIBLE);
                        break;
                    // Any code other than L, S, R, W or G shows the listening icon and text.
                    default:
                        holder.listIcon.setVisibility(View.VISIBLE);
                        holder.listeningText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Any progress above zero labels the button Continue.
        if (course.getPercentcomplete() > 0) {

            holder.startBtn.setText("Continue");

        } else {
            holder.startBtn.setText("Start Now");
        }

        // A non-null but empty URL marks a self-paced course. A null URL matches neither this
        // branch nor the next, so the rows and progress bar keep their layout state.
        if (course.getCalendly_url() != null && course.getCalendly_url().length() <= 0) {

            holder.call_row.setVisibility(View.GONE);
            holder.valid_row.setVisibility(View.GONE);
            holder.videorow.setVisibility(View.VISIBLE);
            holder.practise_row.setVisibility(View.VISIBLE);
            holder.cert_row.setVisibility(View.VISIBLE);
            holder.skillsRow.setVisibility(View.VISIBLE);
            // The final value is set at once. The animator then drives the progress property from
            // 0 up to that value over 500 ms at constant speed, so the bar visibly fills on each
            // bind.
            holder.courseProgress.setProgress(course.getPercentcomplete());

            ObjectAnimator anim = ObjectAnimator.ofInt(holder.courseProgress, "progress", 0, course.getPercentcomplete());
            anim.setDuration(500);
            anim.setInterpolator(new LinearInterpolator());
            anim.start();

            holder.courseProgessCount.setText(course.getPercentcomplete() + " %");
            // Prefixes the attempt count with a dash; for example, 12 gives - 12 activities.
            holder.activitiesText.setText("- " + course.getAttemptaPossible() + " activities");

        } else if (course.getCalendly_url() != null && course.getCalendly_url().length() > 0) {

            // A coaching card splits three ways: type time_based_coach, type call_based_coach, or
            // course id 507. A coaching course that matches none of these gets no progress or row
            // changes here.
            if (course.getCourseType() != null && course.getCourseType().equalsIgnoreCase("time_based_coach")) {

                double date_diff_passed = ConstantStaticFunction.getDateDifferenceinDays(course.getOpenDate());
                double date_diff_total = ConstantStaticFunction.getDateDifferenceinDays(course.getCloseDate(), course.getOpenDate());

                // Days since opening as a share of the whole open-to-close span, truncated. For example, 15
                // of 60 gives 25. If the span is 0, the double division yields NaN or Infinity,
                // which the int cast turns into 0 or an extreme int.
                int percent = (int) ((date_diff_passed / date_diff_total) * 100);
                holder.courseProgress.setProgress(percent);


                ObjectAnimator anim = ObjectAnimator.ofInt(holder.courseProgress, "progress", 0, percent);
                anim.setDuration(500);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();

                // INVISIBLE keeps the space of the video, practice and certification rows in the
                // table, while GONE removes the skills row entirely.
                holder.call_row.setVisibility(View.VISIBLE);
                holder.valid_row.setVisibility(View.VISIBLE);
                holder.videorow.setVisibility(View.INVISIBLE);
                holder.practise_row.setVisibility(View.INVISIBLE);
                holder.cert_row.setVisibility(View.INVISIBLE);
                holder.skillsRow.setVisibility(View.GONE);

                // Coaching cards read Continue regardless of percentcomplete.
                holder.startBtn.setText("Continue");
                holder.callCount.setText("Unlimited calls");
                holder.validDate.setText("Valid until : " + ConstantStaticFunction.getDate(course.getCloseDate()));
                // This label shows the helper's day count for the close date, followed by days
                // left, rather than the percentage shown on the bar.
                holder.courseProgessCount.setText(String.valueOf(ConstantStaticFunction.getDateDifferenceinDays(course.getCloseDate())) + " days left");

            } else if (course.getCourseType() != null && course.getCourseType().equalsIgnoreCase("call_based_coach")) {


                // The counts are widened to double so the division keeps its fraction. For
                // example, 3 of 8 calls gives 0.375, times 100 is 37.5, and the int cast gives 37.
                int total_call = course.getTotalCalls();
                int completed_call = course.getCompletedCalls();

                double completed_call_double = (double) completed_call;
                double total_call_double = (double) total_call;

                int percent = (int) ((completed_call_double / total_call_double) * 100);
                holder.courseProgress.setProgress(percent);

                ObjectAnimator anim = ObjectAnimator.ofInt(holder.courseProgress, "progress", 0, percent);
                anim.setDuration(500);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();

                holder.call_row.setVisibility(View.VISIBLE);
                holder.valid_row.setVisibility(View.VISIBLE);
                holder.videorow.setVisibility(View.INVISIBLE);
                holder.practise_row.setVisibility(View.INVISIBLE);
                holder.cert_row.setVisibility(View.INVISIBLE);
                holder.skillsRow.setVisibility(View.GONE);

                holder.startBtn.setText("Continue");
                // Unlike the time-based card, the call row shows the total, such as 8 calls, and
                // the label shows the call share, such as 37%.
                holder.callCount.setText(total_call + " calls");
                holder.validDate.setText("Valid until : " + ConstantStaticFunction.getDate(course.getCloseDate()));
                holder.courseProgessCount.setText(percent + "%");

            } else if (course.getCourseId() == 507) {

                // Course 507 uses the stored percentcomplete instead of a computed share;
                // total_call only labels the call row.
                int completed_call = course.getCompletedCalls();
                int total_call = course.getTotalCalls();

                int  percent =  course.getPercentcomplete();

                holder.courseProgress.setProgress(percent);

                ObjectAnimator anim = ObjectAnimator.ofInt(holder.courseProgress, "progress", 0, percent);
                anim.setDuration(500);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();

                // Combines both variants: the video, skills and activities of the self-paced card
                // plus the call and validity rows. The practice and certification rows are removed
                // with GONE.
                holder.videorow.setVisibility(View.VISIBLE);
                holder.skillsRow.setVisibility(View.VISIBLE);

                holder.activitiesText.setText("- " + course.getAttemptaPossible() + " activities");

                holder.call_row.setVisibility(View.VISIBLE);
                holder.valid_row.setVisibility(View.VISIBLE);
                holder.practise_row.setVisibility(View.GONE);
                holder.cert_row.setVisibility(View.GONE);

                holder.startBtn.setText("Continue");
                holder.callCount.setText(total_call + " calls");
                holder.validDate.setText("Valid until : " + ConstantStaticFunction.getDate(course.getCloseDate()));
                holder.courseProgessCount.setText(percent + "%");

            }
        }

        // Applied after the value is set, so every card uses the dark blue drawable whichever
        // branch ran.
        holder.courseProgress.setProgressDrawable(resources.getDrawable(R.drawable.dark_blue_progress, null));

        // A nonzero organisation id shows the organisation name and puts the license key in the
        // expiry field. Otherwise the course title shows and that field is emptied.
        if (course.getOrgId() != 0) {
            holder.companyName.setText(course.getOrganisationName());
            holder.expiryDate.setText(course.getLicenseKey());
        } else {
            holder.companyName.setText(course.getCourseTitle());
            holder.expiryDate.setText("");
        }

        // Unlike the checks above, this call needs a non-null course type. Only regular and
        // challenge courses change the background; other types keep the layout's background, and
        // regular course id 0 gets the free-course drawable.
        if (course.getCourseType().equalsIgnoreCase("regular")) {

            if (course.getCourseId() == 0)
                holder.courseConsLayout.setBackground(resources.getDrawable(R.drawable.free_course_background));
            else
                holder.courseConsLayout.setBackground(resources.getDrawable(R.drawable.course_background));

        } else if (course.getCourseType().equalsIgnoreCase("challenge")) {
            holder.courseConsLayout.setBackground(resources.getDrawable(R.drawable.challenge_bac));
        }

        // Each bind sets a new listener, replacing the previous one, and that listener captures
        // this row's course.
        holder.startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Course 507 goes to the listener even when it has a calendly URL. A null URL with
                // any other id does nothing on click.
                if ((course.getCalendly_url() != null && course.getCalendly_url().length() <= 0) || course.getCourseId() == 507) {

                    listener.openCourse(course);

                } else if (course.getCalendly_url() != null && course.getCalendly_url().length() > 0) {

                    // Passes the course details to StepCoachActivity under fixed keys, and VIDEO
                    // falls back to an empty string. The DOMAINS cast requires getCourseDomains to
                    // return an ArrayList.
                    context.startActivity(new Intent(context, StepCoachActivity.class)

                            .putExtra("TITLE", course.getCourseTitle())
                            .putExtra("LOGO", course.getImageUrl())
                            .putExtra("DESCRIPTION", course.getCourseDescription())
                            .putExtra("CALENDAR", course.getCalendly_url())
                            .putExtra("COURSE_ID", course.getCourseId())
                            .putExtra("SKILLS", course.getLearningOutcomes())
                            .putExtra("VIDEO", (course.getCourseVideo() != null ? course.getCourseVideo() : ""))
                            .putStringArrayListExtra("DOMAINS", (ArrayList<String>) course.getCourseDomains())
                    );

                }

            }
        });

    }

    /**
     * viewType carries the position (see getItemViewType), but every type inflates the same
     * layout.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the card the parent's layout params
        // without adding it; RecyclerView attaches it later.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycourse_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Implemented by the owner of the adapter to open a course from its card.
     */
    public interface MyCourseListener {
        void openCourse(MyCourseModel.Datum datum);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. The fields are
     * package-private because the binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grammarIcon)
        ImageView grammarIcon;
        @BindView(R.id.vocabIcon)
        ImageView vocabIcon;
        @BindView(R.id.listIcon)
        ImageView listIcon;
        @BindView(R.id.speakIcon)
        ImageView speakIcon;
        @BindView(R.id.readIcon)
        ImageView readIcon;
        @BindView(R.id.writeIcon)
        ImageView writeIcon;
        @BindView(R.id.othersIcon)
        ImageView othersIcon;
        @BindView(R.id.listeningText)
        TextView listeningText;
        @BindView(R.id.speakingText)
        TextView speakingText;
        @BindView(R.id.readingText)
        TextView readingText;
        @BindView(R.id.writingText)
        TextView writingText;
        @BindView(R.id.grammarText)
        TextView grammarText;
        @BindView(R.id.vocabText)
        TextView vocabText;
        @BindView(R.id.othersText)
        TextView othersText;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.courseProgress)
        ProgressBar courseProgress;
        @BindView(R.id.expiryDate)
        TextView expiryDate;
        @BindView(R.id.courseProgessCount)
        TextView courseProgessCount;
        @BindView(R.id.webisodeCount)
        TextView webisodeCount;
        @BindView(R.id.practicetestCount)
        TextView practicetestCount;
        @BindView(R.id.certProgressCount)
        TextView certProgressCount;
        @BindView(R.id.activitiesText)
        TextView activitiesText;
        @BindView(R.id.courseConsLayout)
        ConstraintLayout courseConsLayout;
        @BindView(R.id.courseLogo)
        RoundishImageView courseLogo;
        @BindView(R.id.startBtn)
        Button startBtn;

        @BindView(R.id.call_row)
        TableRow call_row;
        @BindView(R.id.valid_row)
        TableRow valid_row;
        @BindView(R.id.videorow)
        TableRow videorow;
        @BindView(R.id.practise_row)
        TableRow practise_row;
        @BindView(R.id.cert_row)
        TableRow cert_row;
        @BindView(R.id.skillsRow)
        TableRow skillsRow;

        @BindView(R.id.validDate)
        TextView validDate;
        @BindView(R.id.callCount)
        TextView callCount;


        /**
         * ButterKnife.bind fills every annotated field from itemView before the holder is
         * returned, so onBindViewHolder uses them without null checks. A missing id throws here.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
