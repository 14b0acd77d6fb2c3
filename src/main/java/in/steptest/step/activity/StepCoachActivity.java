/*
 * Shows the dashboard for one coaching course: its logo, progress, the next scheduled call, the
 * call history and the actions to schedule, cancel or reschedule a call, submit tasks, pick a
 * grade and get a certificate. Each onResume calls getCourseDetails, which fetches the course for
 * the COURSE_ID extra, copies the coach details into fields and the static challengeModel, and
 * then drives setProgressofCourse, the layout visibility, the grade popup or call history, and the
 * feedback and onboarding screens. Taps go through onClick to validateAndScheduleCall or
 * validateAndCancelCall. Scheduling may pass through the contact form, verifyUserDetails and
 * prepareCalendarURL before it opens WebViewActivity, and the cancel dialog reports back through
 * onCancelCall. Most methods read challengeModel, so they expect getCourseDetails to have finished
 * a successful load first.
 */
package in.steptest.step.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.CoachCallHistoryAdapter;
import in.steptest.step.dialogs.CancelCoachCallDialog;
import in.steptest.step.model.CertificateDataModel;
import in.steptest.step.model.ChallengeModel;
import in.steptest.step.model.ChangeGrantModel;
import in.steptest.step.model.CoachCallHistoryModel;
import in.steptest.step.model.CrQuestionModel;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.model.UserTaskListModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.RoundishImageView;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import static com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf;
import static com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf;

/**
 * Registered in onCreate as the click listener of six bound views. It is registered in onResume as
 * the connectivity listener and removed again in onPause, and CancelCoachCallDialog calls it back
 * with the user's cancel or reschedule choice.
 */
public class StepCoachActivity extends BaseActivity implements View.OnClickListener, InternetConnectionListener, CancelCoachCallDialog.OnCallCancelListener {
    @BindView(R.id.imageView)
    RoundishImageView logo;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.title)
    TextView courseDesc;
    @BindView(R.id.course_progress)
    TextView courseProgress;
    @BindView(R.id.get_certificate)
    Button getCertificate;
    @BindView(R.id.call)
    TextView calls;
    @BindView(R.id.progressBar)
    ProgressBar progress;
    @BindView(R.id.ping_all)
    LinearLayout root;
    private static final String TAG = "StepCoachActivity";
    @BindView(R.id.schedule_call)
    RelativeLayout callLayout;
    @BindView(R.id.get_submit_layout)
    RelativeLayout submitLayout;
    @BindView(R.id.imageview_close)
    ImageView closeBtn;
    @BindView(R.id.upcoming_event)
    CardView upcomingEvent;
    @BindView(R.id.original_view)
    RelativeLayout originalView;
    @BindView(R.id.placeholder)
    RelativeLayout placeholder;
    @BindView(R.id.schedule_msg)
    TextView scheduleMsg;
    @BindView(R.id.cancelCall)
    TextView cancelCall;
    @BindView(R.id.coach_call_history_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.shimmer_call_history)
    ShimmerFrameLayout shimmerCallHistory;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Replaced with a new adapter by each setAdapter call, which runs just before getCallHistory,
     * so every reload starts from an empty list.
     */
    CoachCallHistoryAdapter callHistoryAdapter;
    /**
     * Holds the last course response that arrived with HTTP 200. Being static, it is shared by
     * every instance of this activity. It is read directly by prepareCalendarURL,
     * setProgressofCourse, onClick and the dialogs.
     */
    public static ChallengeModel challengeModel;
    ApiInterface apiInterface;
    private FirebaseAnalytics firebaseAnalytics;
    private static final String COACHPAGETEXT = "Coachpage";
    /**
     * call_time holds text of the form "start to end". The cancel check and the scheduled-call
     * message both split it on " to ", and an empty or null value means no call is booked.
     */
    private String call_status, call_time, task_status;
    /**
     * Copied from the coach details on each successful load. The progress code reads the same
     * counts from challengeModel directly.
     */
    private int total_calls, completedCalls;
    private String event_id;
    /**
     * isB2bUser selects which cancel rules apply in validateAndCancelCall and onCancelCall.
     * isReschedulable gates the cancel dialog for all other users.
     */
    private boolean isReschedulable, isB2bUser, isCancelRequest;
    /**
     * For B2B users, a value of zero or less blocks the cancel dialog and shows the
     * maximum-cancellation message instead.
     */
    private int reschedule_count;
    private int schedule_id;
    /**
     * Filled only by the contact form in validateAndScheduleCall. verifyUserDetails sends them to
     * the server, and prepareCalendarURL uses them when the session has no name or email. Because
     * they are static, they outlive a single activity instance.
     */
    private static String nameString, emailString, phoneString;
    /**
     * Most request methods build a new client before each call. cancelCall does not, and uses
     * whichever client an earlier request assigned last.
     */
    ApiClient apiClient;

    /**
     * Posts status "Cancel" with the user's reason for the given schedule id. On HTTP 200 it
     * reloads the course, so the upcoming-call card and the cancel link disappear once call_time
     * comes back empty. Any other HTTP code is ignored without a message.
     */
    private void cancelCall(int id, String status, String reason) {
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.setRescheduleCoachCall(id, status, reason).enqueue(new Callback<UserTaskListModel>() {
            @Override
            public void onResponse(@NonNull Call<UserTaskListModel> call, @NonNull Response<UserTaskListModel> response) {
                if (response.code() == 200) {
                    Toast.makeText(StepCoachActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
                    getCourseDetails();
                }
            }

            // Network or parsing failures only show a generic toast. The screen keeps its current
            // state.
            @Override
            public void onFailure(@NonNull Call<UserTaskListModel> call, @NonNull Throwable t) {
                Toast.makeText(StepCoachActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for a certificate in the given name for the current course and opens the
     * returned URL with ACTION_VIEW, so the system picks an app to show it. The progress dialog is
     * shown only while the activity is not finishing, and it is dismissed on every exit path,
     * including the no-internet branch.
     */
    private void generateCertificate(String name) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        if (!isFinishing()) {
            dialog.show();
        }
        // Dismissed before the connectivity alert so the two dialogs never stack.
        if (!MyApp.getmInstance().isInternetAvailable()) {
            dialog.dismiss();
            onInternetUnavailable();
        } else {
            apiClient = new ApiClient(this, "StepCoachActivity");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.generateCertificate(name, challengeModel.getData().getCourseId()).enqueue(new Callback<CertificateDataModel>() {
                @Override
                public void onResponse(Call<CertificateDataModel> call, Response<CertificateDataModel> response) {
                    dialog.dismiss();
                    if (response.code() == 200) {
                        // An HTTP 200 can still carry an error code in its body. In that case the
                        // server's own message is shown instead of opening anything.
                        if (response.body().getCode() == 200) {
                            // Only the first entry of the returned list is used as the certificate
                            // link.
                            String uRL = response.body().getList().get(0).getUrl();
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(uRL));
                            startActivity(i);
                        } else {
                            Toast.makeText(StepCoachActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(StepCoachActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CertificateDataModel> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(StepCoachActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Shows the shimmer placeholder and hides the list while the history loads. The response then
     * decides between the list and the "no data" text.
     */
    private void getCallHistory() {
        shimmerCallHistory.setVisibility(View.VISIBLE);
        shimmerCallHistory.startShimmerAnimation();
        recyclerView.setVisibility(View.GONE);
        MyApplication.log(firebaseAnalytics, this, TAG, "StepCoachActivity", "apiCall", "fetch", "myChallenge");
        isFinishing();
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            apiClient = new ApiClient(this, "StepCoachActivity");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.getCoachCallHistory().enqueue(new Callback<CoachCallHistoryModel>() {
                @Override
                public void onResponse(@NonNull Call<CoachCallHistoryModel> call, @NonNull Response<CoachCallHistoryModel> response) {
                    if (response.code() == 200) {
                        // The adapter passed in here is the fresh one from setAdapter, since
                        // getCourseDetails always calls setAdapter right before this method.
                        List<CoachCallHistoryModel.CallData> list = response.body().getList();
                        // An empty list shows the "no data" text, so the screen is not left blank.
                        if (list.size() > 0) {
                            callHistoryAdapter.addItems(list);
                            shimmerCallHistory.stopShimmerAnimation();
                            shimmerCallHistory.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            shimmerCallHistory.stopShimmerAnimation();
                            shimmerCallHistory.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        shimmerCallHistory.stopShimmerAnimation();
                        shimmerCallHistory.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        Toast.makeText(StepCoachActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }

                // A failure stops the shimmer but shows neither the list nor the empty text, so
                // the history area stays empty apart from the toast.
                @Override
                public void onFailure(@NonNull Call<CoachCallHistoryModel> call, @NonNull Throwable t) {
                    shimmerCallHistory.stopShimmerAnimation();
                    shimmerCallHistory.setVisibility(View.GONE);
                    Toast.makeText(StepCoachActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Central loader, run on every onResume and after a cancel or a connectivity retry. It shows
     * the shimmer placeholder, fetches the course and, on HTTP 200, fills the fields and screens
     * in a fixed order: logo, progress, upcoming-call card, layout widths, task button, then grade
     * popup or call history, feedback prompt and onboarding form.
     */
    private void getCourseDetails() {
        shimmerFrameLayout.startShimmerAnimation();
        placeholder.setVisibility(View.VISIBLE);
        originalView.setVisibility(View.GONE);
        MyApplication.log(firebaseAnalytics, this, TAG, "StepCoachActivity", "apiCall", "fetch", "myChallenge");
        isFinishing();
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            apiClient = new ApiClient(this, "StepCoachActivity");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            // A missing COURSE_ID extra falls back to 0, which is still sent to the server.
            apiInterface.getMyCourses(getIntent().getIntExtra("COURSE_ID", 0)).enqueue(new Callback<ChallengeModel>() {
                @Override
                public void onResponse(@NonNull Call<ChallengeModel> call, @NonNull Response<ChallengeModel> response) {
                    // Only HTTP 200 is handled. For any other code no branch runs, so the shimmer
                    // keeps running and the placeholder stays visible.
                    if (response.code() == 200) {
                        shimmerFrameLayout.stopShimmerAnimation();
                        placeholder.setVisibility(View.GONE);
                        originalView.setVisibility(View.VISIBLE);
                        // The fields are assigned one after another. If a getter throws, for
                        // example when the coach details are absent, the fields assigned before
                        // the throw hold new values and the rest keep those of the previous load.
                        try {
                            challengeModel = response.body();
                            completedCalls = challengeModel.getData().getCoachDetails().getCompletedCalls();
                            call_status = challengeModel.getData().getCoachDetails().getCallStatus();
                            task_status = challengeModel.getData().getCoachDetails().getTaskStatus();
                            call_time = challengeModel.getData().getCoachDetails().getCallTime();
                            event_id = challengeModel.getData().getCoachDetails().getEventId();
                            total_calls = challengeModel.getData().getCoachDetails().getTotalCalls();
                            isReschedulable = challengeModel.getData().getCoachDetails().isReschedulable();
                            isB2bUser = challengeModel.getData().getCoachDetails().isB2BUser();
                            schedule_id = challengeModel.getData().getCoachDetails().getScheduleId();
                            reschedule_count = challengeModel.getData().getCoachDetails().getRescheduleCount();
                            isCancelRequest = challengeModel.getData().getCoachDetails().isCancelRequest();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cross-fade is enabled so the placeholder logo fades into the downloaded
                        // image instead of being replaced abruptly.
                        DrawableCrossFadeFactory factory =
                                new DrawableCrossFadeFactory.Builder()
                                        .setCrossFadeEnabled(true)
                                        .build();
                        try {
                            // Memory and disk caching are both skipped, so the logo is downloaded
                            // again on every reload. A failed download falls back to the
                            // placeholder logo. An IllegalArgumentException while starting the
                            // load is only printed, so the rest of the response is still
                            // processed.
                            GlideApp.with(StepCoachActivity.this)
                                    .load(challengeModel.getData().getImageUrl())
                                    .placeholder(R.drawable.placeholder_logo)
                                    .error(R.drawable.placeholder_logo)
                                    .transition(withCrossFade(factory))
                                    .apply(skipMemoryCacheOf(true))
                                    .apply(diskCacheStrategyOf(NONE))
                                    .into(logo);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }

                        setProgressofCourse();

                        // A non-empty call time means a call is booked. B2B users are offered only
                        // "Cancel ?", while others see "Cancel/Reschedule ?", matching the two
                        // paths in onCancelCall.
                        if (call_time != null && call_time.length() > 0) {
                            upcomingEvent.setVisibility(View.VISIBLE);
                            cancelCall.setVisibility(View.VISIBLE);
                            if (isB2bUser) {
                                cancelCall.setText("Cancel ?");
                            } else {
                                cancelCall.setText("Cancel/Reschedule ?");
                            }
                            // Splitting "A to B" on " to " gives s[0] = "A" and s[1] = "B". Each
                            // half is formatted by getSophisticatedDate before it is inserted into
                            // the bold part of the message.
                            String s[] = response.body().getData().getCoachDetails().getCallTime().split(" to ");
                            scheduleMsg.setText(Html.fromHtml("Your next call is scheduled on <b>"
                                    + ConstantStaticFunction.getSophisticatedDate(s[0]) + " to " + ConstantStaticFunction.getSophisticatedDate(s[1]) + ".</b> " +
                                    "You can join your call from this dashboard at the scheduled time."));
                        } else {
                            upcomingEvent.setVisibility(View.GONE);
                            cancelCall.setVisibility(View.GONE);
                            scheduleMsg.setText(Html.fromHtml(getResources().getString(R.string.schedule_txt)));
                        }
                        // The schedule-call layout is hidden for B2B users, or when the total is
                        // above zero and the completed count has reached it. For example, 4 of 4
                        // hides it, while a total of 0 never does. The submit layout then takes
                        // over the call layout's params with full width and wrapped height, so it
                        // fills the row alone.
                        try {
                            if (isB2bUser
                                    || (challengeModel.getData().getCoachDetails().getTotalCalls() > 0
                                    && challengeModel.getData().getCoachDetails().getCompletedCalls()
                                    >= challengeModel.getData().getCoachDetails().getTotalCalls())) {
                                callLayout.setVisibility(View.GONE);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) callLayout.getLayoutParams();
                                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                submitLayout.setLayoutParams(layoutParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        // When tasks are hidden, the submit layout goes away and the call layout
                        // gets the full-width params instead. When tasks are shown and the
                        // activity was opened with SUBMIT set to true, the extra is reset before
                        // the simulated click. Because onResume reloads on every return, leaving
                        // the extra set would reopen the task history each time the user comes
                        // back.
                        try {
                            if (!challengeModel.getData().getCoachDetails().isShowTasks()) {
                                submitLayout.setVisibility(View.GONE);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) submitLayout.getLayoutParams();
                                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                callLayout.setLayoutParams(layoutParams);
                            } else {
                                submitLayout.setVisibility(View.VISIBLE);
                                if (getIntent().getBooleanExtra("SUBMIT", false)) {
                                    getIntent().putExtra("SUBMIT", false);
                                    submitLayout.callOnClick();
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        }

                        // While the server asks for a grade, the call history is not loaded at
                        // all. Choosing a grade restarts the activity through postGrant, and the
                        // next load decides again.
                        if (challengeModel.getData().isShowGradePopup()) {
                            showGradePopup();
                        } else {
                            setAdapter();
                            getCallHistory();
                        }

                        // The server flag is checked on every load. Because onResume reloads each
                        // time, the prompt appears again on each return for as long as the flag
                        // stays true.
                        if (challengeModel.getData().getCoachDetails().isShowFeedback()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(StepCoachActivity.this)
                                    .setTitle("Feedback")
                                    .setMessage("All calls completed. Please provide feedback")
                                    .setPositiveButton("Give feedback", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent i = new Intent();
                                            i.setAction(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(challengeModel.getData().getCoachDetails().getFeedbackUrl()));
                                            startActivity(i);
                                        }
                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                        //open the onboarding form if the role is empty and questions are available
                        List<CrQuestionModel> list = challengeModel.getData().getCoachDetails().getCrQuestionModelList();
                        // All four conditions must hold: course id 487, a role name that is
                        // present but empty, and a non-empty question list. The list is passed
                        // through the Serializable cast, so its runtime type must be serializable
                        // for the extra to be stored.
                        if (challengeModel.getData().getCourseId() == 487
                                && challengeModel.getData().getCoachDetails().getRoleName() != null
                                && challengeModel.getData().getCoachDetails().getRoleName().length() <= 0
                                && (list != null && list.size() > 0)) {
                            Intent intent = new Intent(StepCoachActivity.this, CoachCRActivity.class);
                            intent.putExtra("DATA", (Serializable) list);
                            startActivity(intent);
                        }
                    }
                }

                // On failure the placeholder stays up and the real view stays hidden. No retry is
                // offered here.
                @Override
                public void onFailure(@NonNull Call<ChallengeModel> call, @NonNull Throwable t) {
                    shimmerFrameLayout.stopShimmerAnimation();
                    placeholder.setVisibility(View.VISIBLE);
                    originalView.setVisibility(View.GONE);
                }
            });
        }
    }

    public static boolean isValid(String email) {
        String ePattern = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$";
        Pattern p = Pattern.compile(ePattern);
        if (email == null) return false;
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Sends the chosen grade. On success it starts a new instance of this activity for the course
     * id the server returns, carrying over the TITLE, SKILLS and VIDEO extras, and finishes the
     * current instance so Back does not return to the grade prompt.
     */
    private void postGrant(String grade) {
        MyApplication.log(firebaseAnalytics, StepCoachActivity.this, TAG, TAG, "apiCall", "Post", "Grant");
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            apiClient = new ApiClient(this, "StepCoachActivity");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.postChangeGrant(grade).enqueue(new Callback<ChangeGrantModel>() {
                @Override
                public void onResponse(Call<ChangeGrantModel> call, Response<ChangeGrantModel> response) {
                    // Non-2xx answers go to showError with the raw error body. A 2xx answer whose
                    // body code is not 200 shows the server's message as a toast.
                    if (response.code() == 200 && response.isSuccessful()) {
                        if ((response.body().getCode()) == (200)) {
                            startActivity(new Intent(StepCoachActivity.this, StepCoachActivity.class)
                                    .putExtra("COURSE_ID", Integer.parseInt(response.body().getData().getCourse_id()))
                                    .putExtra("TITLE", getIntent().getStringExtra("TITLE"))
                                    .putExtra("SKILLS", getIntent().getStringExtra("SKILLS"))
                                    .putExtra("VIDEO", getIntent().getStringExtra("VIDEO")));
                            StepCoachActivity.this.finish();
                        } else {
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), StepCoachActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<ChangeGrantModel> call, Throwable t) {
                    Toast.makeText(StepCoachActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the scheduling link from the course's base URL, adding the user id, course id, name,
     * email and phone as query parameters. Session values win over the contact-form values. For
     * base U, user id 12, course id 5, session name "A B" and a 10-digit session phone, the result
     * is "U?utm_campaign=12&utm_source=5&name=A%20B&email=...&a1=91" followed by the phone. With
     * no usable phone, the link ends with the trailing "&" after email. An empty or null base URL
     * returns "".
     */
    private String prepareCalendarURL() {
        if (challengeModel.getData().getCalendlyURL() != null && challengeModel.getData().getCalendlyURL().length() > 0) {
            StringBuilder builder = new StringBuilder(challengeModel.getData().getCalendlyURL());
            builder.append("?utm_campaign=" + Session.getInstance(StepCoachActivity.this, TAG).getUser_id() + "&");
            builder.append("utm_source=" + challengeModel.getData().getCourseId() + "&");
            if (Session.getInstance(StepCoachActivity.this, TAG).getUser_name().length() > 0) {
                builder.append("name=" + Uri.encode(Session.getInstance(StepCoachActivity.this, TAG).getUser_name()) + "&");
            } else {
                builder.append("name=" + Uri.encode(nameString) + "&");
            }
            if (Session.getInstance(StepCoachActivity.this, TAG).getEmail().length() > 0) {
                builder.append("email=" + Uri.encode(Session.getInstance(StepCoachActivity.this, TAG).getEmail()) + "&");
            } else {
                builder.append("email=" + Uri.encode(emailString) + "&");
            }
            // Only a session phone of exactly 10 characters is used; otherwise the form's phone is
            // used when one was entered. Both get the 91 prefix.
            if (Session.getInstance(StepCoachActivity.this, TAG).getPhone().length() == 10) {
                builder.append("a1=91" + Session.getInstance(StepCoachActivity.this, TAG).getPhone());
            } else if (phoneString != null) {
                builder.append("a1=91" + phoneString);
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Creates a new adapter on every call, so rows from an earlier load never mix with the next
     * history. The fixed-size flag tells RecyclerView that item changes do not alter its own size.
     */
    private void setAdapter() {
        //config of recyclerView--------------------------------------------
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        callHistoryAdapter = new CoachCallHistoryAdapter(this);
        recyclerView.setAdapter(callHistoryAdapter);
    }

    /**
     * Handles two challenge types, matched ignoring case. Any other type leaves the progress bar,
     * the calls text and the certificate button as they were. Any exception, including a missing
     * model or challenge type, is printed and reported to Crashlytics instead of ending the load.
     */
    private void setProgressofCourse() {
        try {
            if (challengeModel.getData().getChallengeType().equalsIgnoreCase("time_based_coach")) {
                calls.setText("Unlimited calls");
                calls.setVisibility(View.VISIBLE);
                getCertificate.setVisibility(View.GONE);
                // The percentage is the helper's one-date result for the open date divided by its
                // result for the close and open dates, times 100. If those come out as 10 and 40,
                // the bar gets 10 / 40.0 * 100 = 25. The cast makes the division floating point,
                // so spans below the full period are not truncated to 0.
                int k = (int) (ConstantStaticFunction.getDateDifferenceinDays(challengeModel.getData().getOpenDate()) /
                        (double) ConstantStaticFunction.getDateDifferenceinDays(challengeModel.getData().getCloseDate(), challengeModel.getData().getOpenDate()) * 100);
                // The progress is set to its final value and then animated from 0 up to it over
                // 500 ms at a constant rate, so the bar visibly fills on every load.
                int[] n = {0, k};
                progress.setProgress(k);
                ObjectAnimator animator = ObjectAnimator.ofInt(progress, "progress", n);
                animator.setDuration(500);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                courseProgress.setText(String.valueOf(ConstantStaticFunction.getDateDifferenceinDays(challengeModel.getData().getCloseDate())) + " days left");

            } else if (challengeModel.getData().getChallengeType().equalsIgnoreCase("call_based_coach")) {
                try {
                    // Holding the total as a double makes completed / total a floating-point
                    // division. For 3 of 4 calls, 0.75 * 100 gives l = 75, and the label reads
                    // "75%".
                    double me = challengeModel.getData().getCoachDetails().getTotalCalls();
                    int l = (int) ((double) ((challengeModel.getData().getCoachDetails().getCompletedCalls()) / me) * 100);
                    int[] prog = {0, l};
                    progress.setProgress(l);
                    ObjectAnimator animator = ObjectAnimator.ofInt(progress, "progress", prog);
                    animator.setDuration(500);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    courseProgress.setText(l + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                // The certificate button appears only when tasks are hidden and the completed
                // count equals the total exactly, for example 4 of 4. Otherwise the button is
                // hidden and the text reads, for example, "2 call(s) completed out of 4".
                if (!challengeModel.getData().getCoachDetails().isShowTasks() && challengeModel.getData().getCoachDetails().getTotalCalls() == challengeModel.getData().getCoachDetails().getCompletedCalls()) {
                    calls.setVisibility(View.GONE);
                    getCertificate.setVisibility(View.VISIBLE);

                    // The listener is set again on each reload. The popup cannot be dismissed from
                    // outside, is prefilled with the session name, and closes only through Done
                    // with a non-empty name or through Cancel. A blank name shows an error and
                    // keeps the popup open.
                    getCertificate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = new Dialog(StepCoachActivity.this);
                            dialog.setContentView(R.layout.child_popup);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            //init views here
                            TextInputEditText name = dialog.findViewById(R.id.name_input);
                            name.setText(Session.getInstance(StepCoachActivity.this, TAG).getUser_name());

                            dialog.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (name.getText().toString().length() > 0) {
                                        generateCertificate(name.getText().toString());
                                        dialog.dismiss();
                                    } else if (name.getText().toString().length() == 0) {
                                        name.setError("Enter name");
                                    }
                                }
                            });
                            dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    });
                } else {
                    getCertificate.setVisibility(View.GONE);
                    calls.setVisibility(View.VISIBLE);
                    calls.setText(challengeModel.getData().getCoachDetails().getCompletedCalls() + " call(s) completed out of " + challengeModel.getData().getCoachDetails().getTotalCalls());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Non-cancelable grade dialog. Done closes it and posts the picker's value through postGrant,
     * while Cancel only closes it. Since the call history was skipped for this load, after Cancel
     * the history stays empty until the next reload, which shows the popup again if the server
     * still asks for a grade.
     */
    private void showGradePopup() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.set_grade_popup);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //init views here
        NumberPicker picker = dialog.findViewById(R.id.picker);
        picker.setMinValue(3);
        picker.setMaxValue(10);
        // The picker's value, not the label, is sent as the grade: 3 to 10 match the 8 labels,
        // and the default value 3 shows "Class - 3" and posts "3".
        String[] values = {"Class - 3", "Class - 4", "Class - 5", "Class - 6", "Class - 7", "Class - 8", "Class - 9", "Class - 10"};
        picker.setDisplayedValues(values);
        picker.setValue(3);
        //perform actions here
        dialog.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                postGrant(String.valueOf(picker.getValue()));
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads the hours until the start part of call_time. B2B users get the cancel dialog only when
     * more than 24 hours remain and reschedule_count is above zero. For example, 30 hours with a
     * count of 1 opens it, 30 hours with 0 shows the maximum-cancellation message, and exactly 24
     * hours shows "Unable to cancel". Other users get the dialog only when isReschedulable is set,
     * and nothing happens otherwise.
     */
    private void validateAndCancelCall() {
        if (call_time != null && call_time.length() > 0) {
            long dateDifferenceinHours = ConstantStaticFunction.getDateDifferenceinHours(call_time.split(" to ")[0]);
            if (isB2bUser) {
                if (dateDifferenceinHours > 24) {
                    if (reschedule_count > 0) {
                        CancelCoachCallDialog dialog = new CancelCoachCallDialog(isB2bUser, dateDifferenceinHours);
                        dialog.show(getSupportFragmentManager(), "Cancel call");
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.maximum_cancellation), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this)
                            .setMessage(getResources().getString(R.string.cancel_base_time))
                            .setCancelable(false)
                            .setTitle("Unable to cancel")
                            .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else {
                if (isReschedulable) {
                    CancelCoachCallDialog dialog = new CancelCoachCallDialog(isB2bUser, dateDifferenceinHours);
                    dialog.show(getSupportFragmentManager(), "Cancel call");
                }
            }
        } else {
            Toast.makeText(this, "No scheduled calls found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the contact-form phone, email and name together with the session's Olympiad flag as
     * text. On success they are written to the session before prepareCalendarURL runs, so the link
     * now carries the form's values, and the scheduling page opens. Every failure path re-enables
     * callLayout, which validateAndScheduleCall disabled. The success path leaves it disabled
     * until onResume.
     */
    private void verifyUserDetails() {
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            // Shown only while the activity is not finishing. Both callbacks dismiss it before
            // doing anything else.
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            if (!isFinishing()) {
                dialog.show();
            }
            apiClient = new ApiClient(this, "StepCoachActivity");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.verifyUserData(phoneString, emailString, Session.getInstance(StepCoachActivity.this, TAG).getIsOlympiad().toString(),
                    nameString).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    dialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            Session.getInstance(StepCoachActivity.this, TAG).setEmail(emailString);
                            Session.getInstance(StepCoachActivity.this, TAG).setPhone(phoneString);
                            Session.getInstance(StepCoachActivity.this, TAG).setName(nameString);
                            ConstantStaticFunction.CommonIntentWithString(StepCoachActivity.this, WebViewActivity.class, "key", prepareCalendarURL());
                        } else {
                            callLayout.setEnabled(true);
                            Toast.makeText(StepCoachActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        callLayout.setEnabled(true);
                        // A 422 body is parsed with Retrofit's converter for ProfileModel to show
                        // the server's message. Other error codes only re-enable the layout, and a
                        // body that cannot be parsed is just printed.
                        if (response.code() == 422) {
                            Converter<ResponseBody, ProfileModel> converter = ApiClient.getRetrofit().responseBodyConverter(ProfileModel.class, new Annotation[0]);
                            try {
                                ProfileModel error = converter.convert(response.errorBody());
                                Log.e("error message", error.getMessage());
                                Toast.makeText(StepCoachActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    callLayout.setEnabled(true);
                    dialog.dismiss();
                    Toast.makeText(StepCoachActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * B2B users cancel in the app, using the schedule id from the model with the given reason, and
     * the button id is not used. All other users open a web page for the booked event_id: the
     * cancellation page for the cancel button or the rescheduling page for the reschedule button.
     * Any other id does nothing.
     */
    @Override
    public void onCancelCall(String reason, int id) {
        if (isB2bUser) {//If user is B2B
            cancelCall(challengeModel.getData().getCoachDetails().getScheduleId(), "Cancel", reason);
        } else { //If user is B2C
            if (id == R.id.cancel_call) {
                ConstantStaticFunction.CommonIntentWithString(StepCoachActivity.this, WebViewActivity.class
                        , "key", "https://calendly.com/cancellations/" + event_id);
            } else if (id == R.id.reschedule) {
                ConstantStaticFunction.CommonIntentWithString(StepCoachActivity.this, WebViewActivity.class
                        , "key", "https://calendly.com/reschedulings/" + event_id);
            }
        }
    }

    /**
     * Dispatches by view id. Every case except close and schedule reads challengeModel, so those
     * taps expect a course to have loaded.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_layout:
                validateAndScheduleCall();
                break;
            case R.id.closeBtn:
                finish();
                break;
            case R.id.course_desc:
                // The pipe is escaped because split takes a regular expression. For example,
                // "Grammar|Speaking" becomes two domain entries.
                ArrayList<String> myList = new ArrayList<String>(Arrays.asList(challengeModel.getData().getDomains().split("\\|")));
                startActivity(new Intent(StepCoachActivity.this, AboutCourseActivity.class)
                        .putExtra("DATA", challengeModel)
                        .putExtra("SKILLS", getIntent().getStringExtra("SKILLS"))
                        .putExtra("VIDEO", getIntent().getStringExtra("VIDEO"))
                        .putStringArrayListExtra("DOMAINS", myList));
                break;
            case R.id.cancel_call:
                validateAndCancelCall();
                break;
            case R.id.submit_layout:
                // The click is logged before the task history opens for the current schedule id.
                MyApplication.onClickEvent(this, TAG, COACHPAGETEXT, "Submit assignMent", "Task History", "open", "success");
                startActivity(new Intent(StepCoachActivity.this, StepCoachTaskHistoryActivity.class)
                        .putExtra("SCHEDULEID", challengeModel.getData().getCoachDetails().getScheduleId()));
                break;
        }
    }

    /**
     * ButterKnife.bind must run before the listeners are set, because until then the bound view
     * fields are null. Only the title is filled here, from the TITLE extra. Data loading waits for
     * onResume, so it runs again each time the user returns from another screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_coach);
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(StepCoachActivity.this);
        closeBtn.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        scheduleMsg.setOnClickListener(this);
        cancelCall.setOnClickListener(this);
        courseDesc.setOnClickListener(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(StepCoachActivity.this);
        courseTitle.setText(getIntent().getStringExtra("TITLE"));
    }

    /**
     * Posted to the main looper so the alert is built on the UI thread, whichever thread reports
     * the lost connection. The dialog cannot be dismissed without a choice, and "Try again" always
     * reruns getCourseDetails, whichever request found the connection missing.
     */
    @Override
    public void onInternetUnavailable() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Unable to connect, please check you internet connection");
            builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getCourseDetails();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        });
    }

    /**
     * Pairs with onResume, so connectivity events reach this activity only while it is in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    /**
     * callLayout is re-enabled here because the scheduling paths that open the web view leave it
     * disabled. The course reload on every resume is also why the feedback prompt, grade popup,
     * onboarding form and SUBMIT handling are evaluated again after each return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callLayout.setEnabled(true);
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        getCourseDetails();
    }

    /**
     * Disables callLayout first so repeated taps cannot open several dialogs. The checks run in
     * order: an already booked call, then a task that exists and is not "Completed", then a call
     * in progress, then a session phone shorter than 10 characters, which opens the contact form.
     * Each dialog's closing button re-enables the layout. The paths that open the scheduling page
     * leave it disabled until onResume.
     */
    public void validateAndScheduleCall() {
        callLayout.setEnabled(false);
        if (call_time != null && call_time.length() > 0) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Already scheduled")
                    .setMessage(Html.fromHtml("Your next call is scheduled on <b>\"" + call_time + "\".</b> We will call you then!!"))
                    .setCancelable(false)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callLayout.setEnabled(true);
                        }

                    })
                    .create().show();
        } else {
            // A pending task still allows scheduling when call_status is empty. Any other status
            // blocks it with the "Task pending" message.
            if (task_status != null && !task_status.equalsIgnoreCase("Completed")) {
                if (call_status.equalsIgnoreCase("")) {
                    ConstantStaticFunction.CommonIntentWithString(this, WebViewActivity.class, "key", prepareCalendarURL());
                } else {
                    new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Task pending")
                            .setMessage("You cannot schedule a call until the task is submitted.")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    callLayout.setEnabled(true);
                                }

                            })
                            .create().show();
                }
            } else {
                if (call_status != null && call_status.equalsIgnoreCase("InProgress")) {
                    new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Call ongoing")
                            .setMessage("You cannot schedule a call while the call is in progress.")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    callLayout.setEnabled(true);
                                }

                            })
                            .create().show();
                } else {
                    // The contact form is prefilled with the session email and name, and the phone
                    // is left blank. Done requires a non-empty email that passes isValid, a phone
                    // of exactly 10 characters and a non-empty name. It then stores all three in
                    // the static fields and calls verifyUserDetails. The form cannot be dismissed
                    // from outside, so Cancel is the only other way out, and it re-enables the
                    // layout.
                    if (Session.getInstance(StepCoachActivity.this, TAG).getPhone().length() < 10) {
                        Dialog dialog = new Dialog(StepCoachActivity.this);
                        dialog.setContentView(R.layout.contact_form_popup);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextInputEditText email = dialog.findViewById(R.id.email);
                        TextInputEditText phone = dialog.findViewById(R.id.phone);
                        TextInputEditText name = dialog.findViewById(R.id.name);
                        email.setText(Session.getInstance(StepCoachActivity.this, TAG).getEmail());
                        name.setText(Session.getInstance(StepCoachActivity.this, TAG).getUser_name());
                        dialog.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (email.getText().toString().length() > 0 && isValid(email.getText().toString())
                                        && phone.getText().toString().length() == 10
                                        && name.getText().toString().length() > 0) {
                                    phoneString = phone.getText().toString();
                                    emailString = email.getText().toString();
                                    nameString = name.getText().toString();
                                    dialog.dismiss();
                                    verifyUserDetails();
                                } else {
                                    if (email.getText().toString().length() == 0 || !isValid(email.getText().toString())) {
                                        email.setError("Enter valid email");
                                    }
                                    if (phone.getText().toString().length() < 10) {
                                        phone.setError("Enter valid phone number");
                                    }
                                    if (name.getText().toString().length() == 0) {
                                        name.setError("Enter name");
                                    }
                                }
                            }
                        });
                        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                callLayout.setEnabled(true);
                            }
                        });
                        dialog.show();
                    } else {
                        // A session phone of 10 or more characters skips the form, and
                        // prepareCalendarURL then builds the link from session data.
                        MyApplication.onClickEvent(StepCoachActivity.this, TAG, COACHPAGETEXT, "Schedule call", "webview", "open", "success");
                        ConstantStaticFunction.CommonIntentWithString(this, WebViewActivity.class, "key", prepareCalendarURL());
                    }
                }
            }
        }
    }
}
