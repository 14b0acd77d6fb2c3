/*
 * Shows one course's units and activities. On each resume it fetches the course from the server,
 * fills a header, fills a horizontal strip of units and a two-column grid of the chosen unit's
 * activities, and works out the overall progress. The fetch result is kept in static and instance
 * fields (challengeModel, response, units, currentDay). Later taps on a unit, an activity, the
 * description or a schedule button read those fields, so each handler relies on a successful fetch
 * having run first. Side flows also start from the fetch: a grade picker that posts a grade and
 * moves to the coach screen, coach-call dialogs, an email and phone update dialog, a scheduling
 * link opened in a web view, and a one-time guided tour.
 */
package in.steptest.step.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.ChallengeHorizontalDateAdapter;
import in.steptest.step.adapter.recyclerviewadapter.ChallengeItemVerticalAdapter;
import in.steptest.step.dialogs.UpcomingCallDialog;
import in.steptest.step.model.ChallengeDayModel;
import in.steptest.step.model.ChallengeModel;
import in.steptest.step.model.ChangeGrantModel;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.RectanglePromptBackground;
import in.steptest.step.utility.RectanglePromptFocal;
import in.steptest.step.utility.RoundishImageView;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.MyCoursePreference;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

/**
 * The activity is the listener for both adapters, the upcoming-call dialog, the app's connectivity
 * callback and its own header clicks, so nearly every user action comes back to it as a callback.
 */
public class ChallengeActivity extends BaseActivity implements ChallengeHorizontalDateAdapter.ChallengeDateListener,
        ChallengeItemVerticalAdapter.ChallengeItemListener, InternetConnectionListener, View.OnClickListener,
        UpcomingCallDialog.OnItemClick {
    /**
     * Screen label that goes with TAG to the analytics and click-logging calls.
     */
    private static final String COACHPAGETEXT = "ChallengeActivity";
    private static final String TAG = ChallengeActivity.class.getSimpleName();
    /**
     * Last successfully fetched course. onItemSelected and onClick put it into intents. Because it
     * is static, it holds whatever the most recent fetch returned, even one made by an earlier
     * instance of this screen.
     */
    public static ChallengeModel challengeModel;
    /**
     * Name of the unit now shown. It is set from the current unit after a fetch and from the
     * tapped unit in onDateSelected.
     */
    public static String unit_name = "";
    /**
     * These three statics hold the phone, email and name typed into a details dialog.
     * verifyUserDetails sends them, and prepareCalendarURL falls back to them when the session
     * lacks a value. They stay null until a dialog submits valid input.
     */
    private static String phoneString;
    private static String emailString;
    private static String nameString;
    /**
     * ButterKnife fills the annotated views in onCreate; the other views are looked up with
     * findViewById there. The shimmer runs while loading. It starts in onResume and stops when the
     * fetch fills the screen, when filling fails, on a non-200 body code, and in onPause.
     */
    @BindView(R.id.challangeShimmer)
    ShimmerFrameLayout shimmerViewContainerCh;
    @BindView(R.id.headerchallenge)
    CardView headerchallenge;
    @BindView(R.id.bodychallenge)
    ConstraintLayout bodychallenge;
    @BindView(R.id.courseTitle)
    TextView courseTitle;
    @BindView(R.id.unitName)
    TextView unitName;
    @BindView(R.id.courseDesc)
    TextView courseDesc;
    @BindView(R.id.classesInfo)
    TextView classesInfo;
    @BindView(R.id.dividerView)
    TextView dividerView;
    @BindView(R.id.logo)
    RoundishImageView logo;
    /**
     * Set and animated by getdaylist from the summed element counts.
     */
    @BindView(R.id.myCourseProgress)
    ProgressBar courseProgress;
    /**
     * Shows the unit label such as "Day 3/10", and it is the target of the second tour prompt.
     */
    @BindView(R.id.unitText)
    TextView unitText;
    /**
     * Built again before each request from the token apiClient currently returns.
     */
    ApiInterface apiInterface;
    /**
     * Created in onCreate and created again in verifyUserDetails and postGrant. Every request
     * takes its access token from here.
     */
    ApiClient apiClient;
    /**
     * Last successful course response. It is stored after the header is filled, and
     * prepareCalendarURL reads it, so a scheduling link can only be built after a fetch has
     * succeeded.
     */
    Response<ChallengeModel> response;
    /**
     * Holds the first-launch flag that decides whether the guided tour runs.
     */
    private MyCoursePreference manager;
    private FirebaseAnalytics firebaseAnalytics;
    private TextView title;
    /**
     * daydata gets "now/total" and type gets the unit type. Both are blanked for START and FINISH
     * units.
     */
    private TextView daydata, type;
    /**
     * Receives the course percentage text from getdaylist.
     */
    private TextView percent;
    /**
     * Unit number the server marks as current. Its string form is a key into units, and getdaylist
     * uses it to mark the ongoing unit, so it has to be set before getdaylist runs.
     */
    private int currentDay = 0;
    /**
     * Course requested by getMyChallenge and passed to the coach screen. It comes from the
     * launching intent and is 0 when the extra is absent.
     */
    private int course_id = 0;
    private RecyclerView dayrecycler, itemrecycler;
    /**
     * Rows for the unit strip. getdaylist clears and refills this same list, which is the list the
     * date adapter was given.
     */
    private ArrayList<ChallengeDayModel> daylist;
    private ChallengeHorizontalDateAdapter dateAdapter;
    private ChallengeItemVerticalAdapter itemAdapter;
    /**
     * Shared loading dialog for the course fetch. verifyUserDetails uses a local dialog of its own
     * instead.
     */
    private ProgressDialog dial;
    /**
     * Holds only the newest timer started by startTimer, and that is the one onPause cancels.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set to "challenge" when the fetched course type is challenge, otherwise empty.
     * onDateSelected reads it to decide whether unit names appear.
     */
    private String course_type = "";
    /**
     * Units keyed by unit number as text. A TreeMap with String keys orders them as text, so "10"
     * comes before "2"; this is why getdaylist sorts the keys as numbers. The field is null until
     * the first successful fetch.
     */
    TreeMap<String, ChallengeModel.Datum.UnitData> units = null;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Activities of the unit last tapped in the strip.
     */
    private List<ChallengeModel.Datum.UnitData.CourseElement> challengeElements;
    /**
     * Total unit count from the fetch. onDateSelected uses it for its "n/total" label.
     */
    private int totalunit = 0;
    /**
     * Course name handed to every activity adapter this screen creates.
     */
    private String courseName = "";

    /**
     * Loads the course and drives the whole screen from it. A 200 response whose body code is also
     * 200 fills every view. A different body code shows the server message, any other HTTP status
     * goes to the shared error handler, and a network failure only hides the loader. Any exception
     * while filling the views is caught, the loader and shimmer stop, and a generic toast appears.
     */
    private void getMyChallenge() {
        MyApplication.log(firebaseAnalytics, this, TAG, COACHPAGETEXT, "apiCall", "fetch", "myChallenge");
        // Showing a dialog on a finishing activity throws, so the loader is skipped in that case.
        if (!isFinishing()) {
            dial.setMessage("loading...");
            showDialog();
        }
        // A new interface is built on every call so the request carries the current access token.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.getMyCourses(course_id).enqueue(new Callback<ChallengeModel>() {
            @Override
            public void onResponse(Call<ChallengeModel> call, Response<ChallengeModel> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 200) {
                        // Stored before anything else so later handlers see this result even if
                        // filling the views below throws part way.
                        challengeModel = response.body();
                        hideDialog();
                        try {
                            // The logo cross-fades in with both memory and disk caching off, so
                            // every fetch downloads the image again. The same drawable serves as
                            // placeholder and error image.
                            DrawableCrossFadeFactory factory =
                                    new DrawableCrossFadeFactory.Builder()
                                            .setCrossFadeEnabled(true)
                                            .build();
                            GlideApp
                                    .with(ChallengeActivity.this)
                                    .load(challengeModel.getData().getImageUrl())
                                    .placeholder(R.drawable.platform_technology)
                                    .error(R.drawable.platform_technology)
                                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                                    .apply(RequestOptions.skipMemoryCacheOf(true))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                    .into(logo);
                            // The grade dialog opens over the screen while it is still being
                            // filled; picking a grade there leaves this screen.
                            if (challengeModel.getData().isShowGradePopup()) {
                                showGradePopup();
                            }

                            // Coach dialogs apply only to course id 507 and never when the screen
                            // was opened from a preview. A non-empty call time picks the
                            // upcoming-call layout. Otherwise a call status of "Completed" (any
                            // case) with an empty task status picks the task-submit layout, and
                            // any other combination shows nothing.
                            if (challengeModel.getData().getCourseId() == 507) {
                                if (!getIntent().getBooleanExtra("fromPreview", false)) {
                                    String callTime = challengeModel.getData().getCoachDetails().getCallTime();
                                    String callStatus = challengeModel.getData().getCoachDetails().getCallStatus();
                                    String taskStatus = challengeModel.getData().getCoachDetails().getTaskStatus();
                                    if (callTime != null && callTime.length() > 0) {
                                        UpcomingCallDialog.Companion.getInstance(challengeModel.getData().getCoachDetails(), R.layout.dialog_upcoming_call_layout).show(getSupportFragmentManager(), TAG);

                                    } else if (callStatus != null && callStatus.equalsIgnoreCase("Completed") && taskStatus != null && taskStatus.equalsIgnoreCase("")) {
                                        UpcomingCallDialog.Companion.getInstance(challengeModel.getData().getCoachDetails(), R.layout.dialog_task_submit_to_coach).show(getSupportFragmentManager(), TAG);

                                    }
                                }
                            }
                            if (response.body().getData().getChallengeType().equalsIgnoreCase("live")) {
                                classesInfo.setVisibility(View.GONE);

                                classesInfo.setText(response.body().getData().getOtherAttempts() + " of " + response.body().getData().getTotalnumberofattempts() + " classes left");
                            } else {
                                classesInfo.setVisibility(View.GONE);
                            }

                            // title shows the course description fetched from the server, while
                            // courseTitle shows the title passed by the caller.
                            title.setText(response.body().getData().getCourseDescription());
                            courseTitle.setText(getIntent().getStringExtra("TITLE"));
                            // currentDay has to be set here, before getdaylist below compares it
                            // with every unit key.
                            currentDay = response.body().getData().getChallengeUnitNow();
                            courseName = response.body().getData().getCourseName();
                            totalunit = response.body().getData().getChallengeUnitsTotal();
                            try {
                                // The unit name is read from the current unit's key. A missing key
                                // throws here and jumps to the catch below.
                                unit_name = response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitName();
                                // For challenge courses the unit name is blanked and course_type
                                // is stored, so onDateSelected blanks it too on later taps.
                                if (response.body().getData().getChallengeType().equalsIgnoreCase("challenge")) {
                                    unitName.setText("");
                                    course_type = "challenge";
                                    dividerView.setVisibility(View.GONE);
                                } else {
                                    unitName.setText(response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitName());
                                    course_type = "";
                                    dividerView.setVisibility(View.GONE);
                                }
                                // START and FINISH units show only their type. Other units show
                                // type plus "now/total": type "Day" with unit 3 of 10 gives "Day
                                // 3/10" in unitText and "3/10" in daydata.
                                if (response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitType().equalsIgnoreCase("START")) {
                                    type.setText("START");
                                    daydata.setText("");
                                    unitText.setText("START");
                                } else if (response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitType().equalsIgnoreCase("FINISH")) {
                                    type.setText("FINISH");
                                    daydata.setText("");
                                    unitText.setText("FINISH");
                                } else {
                                    type.setText(response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitType());
                                    daydata.setText(response.body().getData().getChallengeUnitNow() + "/" + response.body().getData().getChallengeUnitsTotal());
                                    unitText.setText(response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitType() + " " + response.body().getData().getChallengeUnitNow() + "/" + response.body().getData().getChallengeUnitsTotal());

                                }
                            } catch (Exception e) {
                                // This repeats the fallback display using the current unit's key.
                                // If that key is also missing, the exception reaches the outer
                                // catch. That catch skips everything after this point, including
                                // the adapters and body visibility, and stops the shimmer itself.
                                type.setText(response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitType());
                                daydata.setText(response.body().getData().getChallengeUnitNow() + "/" + response.body().getData().getChallengeUnitsTotal());
                                unitText.setText(response.body().getData().getUnits().get(String.valueOf(currentDay)).getUnitType() + " " + response.body().getData().getChallengeUnitNow() + "/" + response.body().getData().getChallengeUnitsTotal());
                            }
                            // Reached only if the unit lookups above did not throw. The header and
                            // body appear before the lists are filled.
                            bodychallenge.setVisibility(View.VISIBLE);
                            headerchallenge.setVisibility(View.VISIBLE);

                            // units and response are stored before the adapters are built, so
                            // onDateSelected and prepareCalendarURL can use them once the screen
                            // is live.
                            units = response.body().getData().getUnits();
                            ChallengeActivity.this.response = response;
                            getdaylist(response.body().getData().getUnits());

                            // The activity grid starts on the current unit. A missing key here
                            // throws to the outer catch, which leaves the lists without adapters.
                            itemAdapter = new ChallengeItemVerticalAdapter(ChallengeActivity.this, units.get(String.valueOf(response.body().getData().getChallengeUnitNow())).getCourseElements(), ChallengeActivity.this, units.get(String.valueOf(response.body().getData().getChallengeUnitNow())).getCourseId(), getIntent().getBooleanExtra("fromPreview", false), response.body().getData().getChallengeUnitNow(), response.body().getData().getCourseName());
                            itemrecycler.setAdapter(itemAdapter);
                            itemAdapter.notifyDataSetChanged();
                            itemrecycler.scheduleLayoutAnimation();
                            // The strip adapter receives the type of unit "1", so that key has to
                            // exist or the outer catch runs.
                            dateAdapter = new ChallengeHorizontalDateAdapter(ChallengeActivity.this, daylist, ChallengeActivity.this, response.body().getData().getChallengeUnitNow(), response.body().getData().getUnits().get("1").getUnitType(), response.body().getData().getChallengeUnitsTotal());
                            dayrecycler.setAdapter(dateAdapter);
                            // The position is the unit number minus one. It matches the list only
                            // when keys run 1, 2, 3 without gaps; for example, unit 4 scrolls to
                            // position 3.
                            dayrecycler.scrollToPosition(response.body().getData().getChallengeUnitNow() - 1);
                            shimmerViewContainerCh.stopShimmerAnimation();
                            shimmerViewContainerCh.setVisibility(View.GONE);


                            // The guided tour is four prompts. A second sequence with one prompt
                            // for the activity grid starts from the first sequence's completion
                            // listener. The first-launch flag is cleared only when that second
                            // sequence completes, so a tour left midway shows again on the next
                            // fetch.
                            if (manager.isFirstTimeLaunch()) {
                                new MaterialTapTargetSequence()
                                        .addPrompt(new MaterialTapTargetPrompt.Builder(ChallengeActivity.this)
                                                .setTarget(R.id.myCourseProgress)
                                                .setPrimaryText("Progress bar")
                                                .setSecondaryText("Shows the percentage of completed activities in the course.")
                                                .setTextSeparation(20f)
                                                .setCaptureTouchEventOnFocal(true)
                                                .setCaptureTouchEventOutsidePrompt(true)
                                                .setAutoDismiss(true)
                                                .setAutoFinish(false)
                                                .setBackButtonDismissEnabled(false)
                                                .setPromptBackground(new RectanglePromptBackground())
                                                .setPromptFocal(new RectanglePromptFocal())
                                                .setBackgroundColour(getResources().getColor(R.color.guides_bg_color))
                                        )
                                        .addPrompt(new MaterialTapTargetPrompt.Builder(ChallengeActivity.this)
                                                .setTarget(R.id.unitText)
                                                .setPrimaryText("Unit number")
                                                .setSecondaryText("Displays the current unit number.")
                                                .setCaptureTouchEventOnFocal(true)
                                                .setCaptureTouchEventOutsidePrompt(true)
                                                .setAutoDismiss(true)
                                                .setTextSeparation(20f)
                                                .setAutoFinish(false)
                                                .setBackButtonDismissEnabled(false)
                                                .setPromptBackground(new RectanglePromptBackground())
                                                .setPromptFocal(new RectanglePromptFocal())
                                                .setBackgroundColour(getResources().getColor(R.color.guides_bg_color))
                                        )
                                        .addPrompt(new MaterialTapTargetPrompt.Builder(ChallengeActivity.this)
                                                .setTarget(R.id.dayrecycler)
                                                .setPrimaryText("Unit name")
                                                .setSecondaryText("Displays the current unit name.")
                                                .setCaptureTouchEventOnFocal(true)
                                                .setCaptureTouchEventOutsidePrompt(true)
                                                .setAutoDismiss(true)
                                                .setTextSeparation(20f)
                                                .setAutoFinish(false)
                                                .setBackButtonDismissEnabled(false)
                                                .setPromptBackground(new RectanglePromptBackground())
                                                .setPromptFocal(new RectanglePromptFocal())
                                                .setBackgroundColour(getResources().getColor(R.color.guides_bg_color))
                                        )
                                        .addPrompt(new MaterialTapTargetPrompt.Builder(ChallengeActivity.this)
                                                .setTarget(R.id.dayrecycler)
                                                .setPrimaryText("Unit scroll")
                                                .setSecondaryText("Allows you to scroll through the list of available units and indicates the " +
                                                        "completion status of each unit.")
                                                .setCaptureTouchEventOnFocal(true)
                                                .setCaptureTouchEventOutsidePrompt(true)
                                                .setAutoDismiss(true)
                                                .setTextSeparation(20f)
                                                .setAutoFinish(false)
                                                .setBackButtonDismissEnabled(false)
                                                .setPromptBackground(new RectanglePromptBackground())
                                                .setPromptFocal(new RectanglePromptFocal())
                                                .setBackgroundColour(getResources().getColor(R.color.guides_bg_color))
                                        )
                                        .setSequenceCompleteListener(() -> {
                                            // This runs only after all four header prompts have
                                            // completed. Its own completion listener is the single
                                            // place the flag is cleared.
                                            new MaterialTapTargetSequence()
                                                    .addPrompt(new MaterialTapTargetPrompt.Builder(ChallengeActivity.this)
                                                            .setTarget(R.id.itemrecycler)
                                                            .setPrimaryText("Activity list")
                                                            .setSecondaryText("Lists the set of activities available within a Unit and their completion status.")
                                                            .setCaptureTouchEventOnFocal(true)
                                                            .setAutoDismiss(true)
                                                            .setTextSeparation(20f)
                                                            .setAutoFinish(false)
                                                            .setPromptBackground(new RectanglePromptBackground())
                                                            .setCaptureTouchEventOutsidePrompt(true)
                                                            .setPromptFocal(new RectanglePromptFocal())
                                                            .setBackButtonDismissEnabled(false)
                                                            .setBackgroundColour(getResources().getColor(R.color.guides_bg_color))
                                                    )
                                                    .setSequenceCompleteListener(new MaterialTapTargetSequence.SequenceCompleteListener() {
                                                        @Override
                                                        public void onSequenceComplete() {
                                                            manager.setFirstTimeLaunch(false);
                                                        }
                                                    })
                                                    .show();
                                        })
                                        .show();

                            }

                            // The server asks for contact details, so the dialog opens that posts
                            // them through updateToServer.
                            if (response.body().getData().getEmailUpdate()) {
                                updateUserMailAndPhone();
                            }
                        } catch (Exception e) {
                            // The normal shimmer-stop lines were skipped when the exception was
                            // thrown, so this path stops the shimmer itself.
                            hideDialog();
                            shimmerViewContainerCh.stopShimmerAnimation();
                            shimmerViewContainerCh.setVisibility(View.GONE);
                            ConstantStaticFunction.toast(getApplicationContext(), "Unable to load the course, please try again");

                            Logger.INSTANCE.e(TAG,"muChallenge:"+e.getMessage());
                        }
                    } else {
                        hideDialog();
                        shimmerViewContainerCh.stopShimmerAnimation();
                        shimmerViewContainerCh.setVisibility(View.GONE);
                        ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                    }
                } else {
                    hideDialog();
                    // The raw error body goes to the shared helper, which shows the message to the
                    // user.
                    ConstantStaticFunction.showError(response.errorBody(), ChallengeActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ChallengeModel> call, Throwable t) {
                // Only the loader is hidden. The shimmer and the rest of the screen stay as they
                // were until another fetch runs.
                call.cancel();
                hideDialog();
            }
        });
    }

    /**
     * This builds the scheduling link from the last successful fetch, so response must already be
     * set. It returns "" when the fetch carried no URL. Session values are preferred. The dialog
     * values in the static fields are used only when the session name or email is empty, or the
     * session phone is not exactly 10 characters and a phone was entered.
     */
    private String prepareCalendarURL(Integer medium) {
        // Example with user 42, course 7, medium 2 and a 10-digit session phone: base +
        // "?utm_campaign=42&utm_source=7&utm_medium=2&name=...&email=...&a1=91" + phone. When
        // neither phone branch applies, the link ends with "&".
        if (response.body().getData().getCalendlyURL() != null && response.body().getData().getCalendlyURL().length() > 0) {
            StringBuilder url = new StringBuilder(response.body().getData().getCalendlyURL());
            url.append("?utm_campaign=" + Session.getInstance(this, TAG).getUser_id() + "&");
            url.append("utm_source=" + response.body().getData().getCourseId() + "&");
            url.append("utm_medium=" + medium + "&");
            // Name and email are percent-encoded with Uri.encode; the phone is appended without
            // encoding.
            if (Session.getInstance(this, TAG).getUser_name().length() > 0)
                url.append("name=" + Uri.encode(Session.getInstance(this, TAG).getUser_name()) + "&");
            else
                url.append("name=" + Uri.encode(nameString) + "&");

            if (Session.getInstance(this, TAG).getEmail().length() > 0)
                url.append("email=" + Uri.encode(Session.getInstance(this, TAG).getEmail()) + "&");
            else
                url.append("email=" + Uri.encode(emailString) + "&");

            if (Session.getInstance(this, TAG).getPhone().length() == 10)
                url.append("a1=91" + Session.getInstance(this, TAG).getPhone());
            else if (phoneString != null)
                url.append("a1=91" + phoneString);
            return url.toString();
        }
        return "";
    }

    /**
     * Rebuilds daylist from the unit map and sets the overall progress. Keys are compared as
     * integers, so each key has to parse as a number. A non-numeric key or a unit without an
     * element list throws, and the catch only logs, which leaves daylist as far as it got and the
     * percentage unchanged.
     */
    private void getdaylist(TreeMap<String, ChallengeModel.Datum.UnitData> map) {
        int size2 = 0;
        int checkTotal = 0;
        int size = 0;
        int check = 0;
        Float finalTotal1;
        try {
            Set<String> k = map.keySet();
            List<String> list = new ArrayList<>(k);
            // Numeric order: keys "1", "10", "2" end up as 1, 2, 10.
            Collections.sort(list, (s1, s2) -> Integer.parseInt(s1) - Integer.parseInt(s2));
            daylist.clear();
            // For each unit it sums the possible and completed element counts and counts the
            // locked elements; these three numbers decide the unit's status.
            for (String value : list) {

                Logger.INSTANCE.d("value", value);
                {
                    ChallengeDayModel challengeDayModel = new ChallengeDayModel();
                    challengeDayModel.setDate(value);
                    int size1 = map.get(value).getCourseElements().size();
                    size = 0;
                    check = 0;
                    List<ChallengeModel.Datum.UnitData.CourseElement> courseElements = map.get(value).getCourseElements();
                    int count = 0;
                    for (int i = 0; i < size1; i++) {
                        size += courseElements.get(i).getElementsPossible();
                        check += courseElements.get(i).getElementsCompleted();
                        if (courseElements.get(i).getElementLockStatus()) {
                            count++;
                        }
                    }
                    // A unit is completed when every element is done, upcoming when all its elements are locked
                    if (size == check) {
                        // This check comes first, so a finished current unit shows "completed"
                        // rather than "ongoing". A unit with no elements also lands here, because
                        // 0 equals 0.
                        challengeDayModel.setStatus("completed");
                    } else if (String.valueOf(currentDay).equalsIgnoreCase(value)) {
                        challengeDayModel.setStatus("ongoing");
                    } else if (size1 == count) {
                        challengeDayModel.setStatus("upcoming");
                    } else {
                        challengeDayModel.setStatus("pending");
                    }
                    challengeDayModel.setDay(map.get(value).getUnitName());
                    daylist.add(challengeDayModel);
                }
                // Totals across all units feed the course percentage below.
                size2 += size;
                checkTotal += check;
            }
            // Skipped when no unit has any possible element, which avoids dividing by zero.
            if (size2 != 0) {
                // The percentage is truncated, not rounded. 7 completed of 20 possible gives 700 /
                // 20 = 35.0, shown as "35%"; 2 of 3 gives 66.67, shown as "66%".
                Float finalTotal = checkTotal * 100.0F;
                finalTotal1 = finalTotal / size2;
                percent.setText(((int) finalTotal1.floatValue()) + "%");
                courseProgress.setProgress((int) finalTotal1.floatValue());
                // The progress is set directly first, then animated from 0 up to the same value
                // over 500 ms.
                ObjectAnimator animation = ObjectAnimator.ofInt(courseProgress, "progress", 0, (int) finalTotal1.floatValue());
                animation.setDuration(500); //in milliseconds
                animation.setInterpolator(new LinearInterpolator());
                animation.start();
                // The bar's drawable is replaced after the animation has started.
                Drawable d = getResources().getDrawable(R.drawable.progres_drawable, null);
                courseProgress.setProgressDrawable(d);
            } else {
                percent.setText("0 %");
            }
        } catch (Exception e) {
            Logger.INSTANCE.d(TAG, e.getMessage());
            Logger.INSTANCE.d(TAG, e.toString());
        }
    }

    /**
     * Called by the strip adapter with the tapped unit's key. It swaps in a new grid adapter for
     * that unit and repeats the header logic of getMyChallenge, but builds "n/total" from the key
     * and totalunit. It relies on units from a successful fetch, and a key missing from the map
     * throws.
     */
    @Override
    public void onDateSelected(String date) {
        challengeElements = units.get(date).getCourseElements();
        // The key is parsed as the unit number for the adapter, so it has to be numeric.
        itemAdapter = new ChallengeItemVerticalAdapter(this, challengeElements, this, units.get(date).getCourseId(), getIntent().getBooleanExtra("fromPreview", false), Integer.parseInt(date), courseName);
        itemrecycler.setAdapter(itemAdapter);
        itemrecycler.scheduleLayoutAnimation();
        try {
            // Wrapped separately so a failure here is only printed and the header below still
            // updates.
            unit_name = units.get(date).getUnitName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (course_type.equalsIgnoreCase("challenge")) {
            unitName.setText("");
            dividerView.setVisibility(View.GONE);
        } else {
            unitName.setText(units.get(date).getUnitName());
            dividerView.setVisibility(View.GONE);
        }

        if (units.get(date).getUnitType().equalsIgnoreCase("START")) {
            type.setText("START");
            daydata.setText("");
            unitText.setText("START");
        } else if (units.get(date).getUnitType().equalsIgnoreCase("FINISH")) {
            type.setText("FINISH");
            daydata.setText("");
            unitText.setText("FINISH");
        } else {
            type.setText(units.get(date).getUnitType());
            daydata.setText(date + "/" + totalunit);
            unitText.setText(units.get(date).getUnitType() + " " + date + "/" + totalunit);
        }
    }

    /**
     * Opens the test instructions for a tapped activity. It forwards the caller's product id and
     * title and the fetched course model along with the element's own details.
     */
    @Override
    public void onItemSelected(Integer elementId, Integer elementsCompleted, Integer elementsPossible, String
            elementStatus, int courseId, String elementDomain, boolean reviewAnswers, boolean
                                       fromPreview) {
        Intent intent = new Intent(this, TestInstructionActivity.class);
        intent.putExtra("element_id", elementId);
        intent.putExtra("course_id", courseId);
        intent.putExtra("element_domain", elementDomain);
        intent.putExtra("review_answers", reviewAnswers);
        intent.putExtra("fromPreview", fromPreview);
        intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
        intent.putExtra("TITLE", getIntent().getStringExtra("TITLE"));
        intent.putExtra("data", challengeModel);
        // isChallenge is added only for status "S" or "F" (any case) with possible at least equal
        // to completed. For example, status "S" with 2 of 3 done sets it, while status "P" never
        // does.
        if ((elementStatus.equalsIgnoreCase("S") || elementStatus.equalsIgnoreCase("F")) && elementsPossible >= elementsCompleted) {
            intent.putExtra("isChallenge", true);
        }
        startActivity(intent);

    }

    /**
     * Called by the activity adapter. The value returned for the joined "date time" string is used
     * as the countdown length in milliseconds. When it ends, the grid adapter is told its data
     * changed. A length of zero or less makes CountDownTimer call onFinish as soon as it starts.
     */
    @Override
    public void startTimer(String date, String time) {
        // Each call replaces the field, so only the newest timer can be reached from onPause.
        countDownTimer = new CountDownTimer(ConstantStaticFunction.getDateDifferenceinDaysNonAbsolute(date + " " + time), 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (itemAdapter != null) {
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }.start();
    }

    /**
     * Schedules a call through the web view. If the session phone has fewer than 10 characters, a
     * details dialog must pass and verifyUserDetails must succeed before the link opens. Otherwise
     * the link opens at once.
     */
    @Override
    public void onScheduleClick(Integer medium) {
        if (Session.getInstance(this, TAG).getPhone().length() < 10) {
            Dialog dialog = new Dialog(ChallengeActivity.this);
            // This reuses the same layout as updateUserMailAndPhone, but here the textInputLayout
            // view stays visible.
            dialog.setContentView(R.layout.dialog_update_user_mail);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextInputEditText email = dialog.findViewById(R.id.email);
            TextInputEditText phone = dialog.findViewById(R.id.phone);
            TextInputEditText name = dialog.findViewById(R.id.name);
            email.setText(Session.getInstance(ChallengeActivity.this, TAG).getEmail());
            name.setText(Session.getInstance(ChallengeActivity.this, TAG).getUser_name());
            View submit = dialog.findViewById(R.id.ok);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepts only a non-empty email that passes isValid, a phone of exactly 10
                    // characters and a non-empty name. The values go into the static fields that
                    // verifyUserDetails and prepareCalendarURL read.
                    if (email.getText().toString().length() > 0 && isValid(email.getText().toString()) && phone.getText().toString().length() == 10 && name.getText().toString().length() > 0) {
                        phoneString = phone.getText().toString();
                        emailString = email.getText().toString();
                        nameString = name.getText().toString();
                        dialog.dismiss();
                        verifyUserDetails(medium);
                    } else {
                        // Each failing field gets its own error, so several errors can show at
                        // once.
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
            View cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // The click is logged before the web view opens with the link built from session
            // values.
            MyApplication.onClickEvent(this, TAG, COACHPAGETEXT, "Schedule call", "webview", "open", "success");
            ConstantStaticFunction.CommonIntentWithString(ChallengeActivity.this,
                    WebViewActivity.class,
                    "key",
                    prepareCalendarURL(medium)
            );
        }
    }

    /**
     * Sends the dialog values for verification. On a 200 body code it saves them to the session
     * and opens the scheduling link. On a 422 it parses the error body into a ProfileModel with
     * Retrofit's converter and shows its message. Any other status only closes the progress
     * dialog.
     */
    private void verifyUserDetails(Integer medium) {
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            // A local progress dialog, separate from the dial field, covers this request.
            ProgressDialog dial = new ProgressDialog(this);
            dial.setMessage("Please wait...");
            if (!isFinishing()) {
                dial.show();
            }
            apiClient = new ApiClient(ChallengeActivity.this, "ChallengeActivity");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            // The olympiad flag from the session is sent as text through toString.
            apiInterface.verifyUserData(phoneString, emailString, Session.getInstance(this, TAG).getIsOlympiad().toString(), nameString).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    dial.dismiss();
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Saved before the link is built, so prepareCalendarURL now takes the
                            // session values. The stored 10-character phone also lets the next
                            // onScheduleClick skip the dialog.
                            Session.getInstance(ChallengeActivity.this, TAG).setEmail(emailString);
                            Session.getInstance(ChallengeActivity.this, TAG).setPhone(phoneString);
                            Session.getInstance(ChallengeActivity.this, TAG).setName(nameString);
                            ConstantStaticFunction.CommonIntentWithString(ChallengeActivity.this,
                                    WebViewActivity.class,
                                    "key",
                                    prepareCalendarURL(medium)
                            );
                        } else {
                            Toast.makeText(ChallengeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 422) {
                        // An empty annotation array asks Retrofit for the plain converter for
                        // ProfileModel.
                        Converter<ResponseBody, ProfileModel> converter = ApiClient.getRetrofit().responseBodyConverter(ProfileModel.class, new Annotation[0]);
                        ProfileModel error;

                        try {
                            error = converter.convert(response.errorBody());
                            Log.e("error message", error.getMessage());
                            Toast.makeText(ChallengeActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    dial.dismiss();
                    Toast.makeText(ChallengeActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    /**
     * Product id from the launching intent, 0 when absent.
     */
    @Override
    public Integer getProductIdForPreviewCoursePurchase() {
        return getIntent().getIntExtra("productId", 0);
    }

    /**
     * Title from the launching intent; getStringExtra gives null when the extra is missing.
     */
    @Override
    public String getProductNameForPreviewCoursePurchase() {
        return getIntent().getStringExtra("TITLE");
    }

    /**
     * Asks for email and phone when the fetch flags it. The dialog is not cancelable, so it closes
     * only through cancel or after updateToServer gets a 200. A non-empty name is needed to
     * submit, though only email and phone are sent.
     */
    private void updateUserMailAndPhone() {
        Dialog dialog = new Dialog(ChallengeActivity.this);
        dialog.setContentView(R.layout.dialog_update_user_mail);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextInputEditText email = dialog.findViewById(R.id.email);
        TextInputEditText phone = dialog.findViewById(R.id.phone);
        TextInputEditText name = dialog.findViewById(R.id.name);
        TextInputLayout textInputLayout = dialog.findViewById(R.id.textInputLayout);
        ProgressBar progressBar = dialog.findViewById(R.id.progress);
        // The textInputLayout view of this shared layout is hidden in this flow.
        textInputLayout.setVisibility(View.GONE);
        email.setText(Session.getInstance(ChallengeActivity.this, TAG).getEmail());
        name.setText(Session.getInstance(ChallengeActivity.this, TAG).getUser_name());
        View submit = dialog.findViewById(R.id.ok);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (email.getText().toString().length() > 0 && isValid(email.getText().toString()) && phone.getText().toString().length() == 10 && name.getText().toString().length() > 0) {
                    phoneString = phone.getText().toString();
                    emailString = email.getText().toString();
                    nameString = name.getText().toString();
                    // The progress bar stays visible until the dialog closes; nothing hides it
                    // when the request fails.
                    progressBar.setVisibility(View.VISIBLE);
                    updateToServer(dialog, emailString, phoneString);
                } else {
                    if (email.getText().toString().length() == 0 || !isValid(email.getText().toString())) {
                        email.setError("Enter valid email");
                    }
                    if (phone.getText().toString().length() < 10) {
                        phone.setError("Enter valid phone number");
                    }
                }
            }
        });
        View cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts email and phone using the apiClient field created in onCreate. On 200 it closes the
     * dialog, saves both values to the session and shows the server message. On any other status
     * or a failure the dialog stays open and a toast explains.
     */
    private void updateToServer(Dialog alert, String emailString, String phoneString) {
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.postUpdateUserMailPhone(phoneString, emailString).enqueue(new Callback<ChangeGrantModel>() {
                @Override
                public void onResponse(Call<ChangeGrantModel> call, Response<ChangeGrantModel> response) {
                    if (response.code() == 200) {
                        alert.dismiss();
                        Session.getInstance(ChallengeActivity.this, TAG).setEmail(emailString);
                        Session.getInstance(ChallengeActivity.this, TAG).setPhone(phoneString);
                        Toast.makeText(ChallengeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Error responses carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : "Update Failure";
                        Toast.makeText(ChallengeActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ChangeGrantModel> call, Throwable t) {
                    Toast.makeText(ChallengeActivity.this, "Update Failure", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Grade picker dialog. Values 3 to 10 map to the eight labels in order, so value 5 shows
     * "Class - 5" and OK posts "5".
     */
    private void showGradePopup() {
        Dialog gradeDialog = new Dialog(ChallengeActivity.this);
        gradeDialog.setContentView(R.layout.grand_change_popup);
        gradeDialog.setCancelable(false);
        gradeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        NumberPicker picker = gradeDialog.findViewById(R.id.grade_picker);
        // The eight displayed labels match max - min + 1 = 8; NumberPicker needs that count to
        // show them.
        picker.setMinValue(3);
        picker.setMaxValue(10);

        picker.setDisplayedValues(new String[]{"Class - 3", "Class - 4", "Class - 5", "Class - 6", "Class - 7", "Class - 8", "Class - 9", "Class - 10"});
        picker.setValue(5);

        View ok = gradeDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                postGrant(String.valueOf(picker.getValue()));
            }
        });
        View cancel = gradeDialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
            }
        });
        gradeDialog.show();
    }

    /**
     * Posts the chosen grade. On success it opens the coach screen with the course id from the
     * response, parsed as an integer, and finishes this activity, so the grade flow ends this
     * screen.
     */
    private void postGrant(String grade) {
        MyApplication.log(firebaseAnalytics, this, TAG, COACHPAGETEXT, "apiCall", "Post", "Grant");
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            apiClient = new ApiClient(this, "ChallengeActivity");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.postChangeGrant(grade).enqueue(new Callback<ChangeGrantModel>() {
                @Override
                public void onResponse(Call<ChangeGrantModel> call, Response<ChangeGrantModel> response) {
                    // isSuccessful holds for any 2xx status, so the explicit code check limits
                    // this branch to 200.
                    if (response.code() == 200 && response.isSuccessful()) {
                        if (response.body().getCode() == 200) {
                            startActivity(new Intent(ChallengeActivity.this, StepCoachActivity.class)
                                    .putExtra("COURSE_ID", Integer.parseInt(response.body().getData().getCourse_id()))
                                    .putExtra("TITLE", getIntent().getStringExtra("TITLE"))
                                    .putExtra("SKILLS", getIntent().getStringExtra("SKILLS"))
                                    .putExtra("VIDEO", getIntent().getStringExtra("VIDEO")));
                            finish();
                        } else {
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), ChallengeActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<ChangeGrantModel> call, Throwable t) {
                    Toast.makeText(ChallengeActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Connectivity callback. Posting to the main looper lets this be called from any thread and
     * still build the dialog on the UI thread. Try Again always reruns the course fetch, whichever
     * request found no connection.
     */
    @Override
    public void onInternetUnavailable() {
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChallengeActivity.this);
                    builder.setTitle("Alert");
                    builder.setCancelable(false);
                    builder.setMessage("Unable to connect, please check you internet connection");
                    builder.setPositiveButton("Try Again", (dialog, which) -> {
                        getMyChallenge();
                    });
                    builder.create().show();
                });
    }

    /**
     * Opens the coach screen for this course with the caller's extras and finishes this activity.
     */
    @Override
    public void onCallLayoutClick() {
        startActivity(new Intent(this, StepCoachActivity.class)
                .putExtra("COURSE_ID", course_id)
                .putExtra("TITLE", getIntent().getStringExtra("TITLE"))
                .putExtra("SKILLS", getIntent().getStringExtra("SKILLS"))
                .putExtra("VIDEO", getIntent().getStringExtra("VIDEO")));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Guards against showing the loader on a finishing activity or showing it twice.
     */
    private void showDialog() {
        if (!isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    /**
     * The null check lets this run even before onCreate has created dial.
     */
    private void hideDialog() {
        if (!isFinishing() && (dial != null) && (dial.isShowing())) {
            dial.dismiss();
        }
    }

    /**
     * Binds views, creates the loader, the preference and the lists, and sets the layout managers.
     * Data loading happens in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        ButterKnife.bind(ChallengeActivity.this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Supplies the access token used by getMyChallenge and updateToServer.
        apiClient = new ApiClient(this, "TestActivity");
        dial = new ProgressDialog(this);
        manager = new MyCoursePreference(this);
        daylist = new ArrayList<>();
        challengeElements = new ArrayList<>();
        dayrecycler = findViewById(R.id.dayrecycler);
        itemrecycler = findViewById(R.id.itemrecycler);
        title = findViewById(R.id.title);
        daydata = findViewById(R.id.daydata);
        percent = findViewById(R.id.percent);
        type = findViewById(R.id.type);
        // The unit strip scrolls horizontally, and activities sit in a two-column grid.
        linearLayoutManager = new LinearLayoutManager(ChallengeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        dayrecycler.setLayoutManager(linearLayoutManager);
        dayrecycler.setHasFixedSize(true);

        // getMyChallenge sends this id; it is 0 when the extra is missing.
        course_id = getIntent().getIntExtra("course_id", 0);
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(ChallengeActivity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        itemrecycler.setLayoutManager(gridLayoutManager);
        itemrecycler.setLayoutAnimation(controller);
        title.setMovementMethod(new ScrollingMovementMethod());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The description area is set to 30% of the screen height, for example 2000 px gives 600
        // px, and its text scrolls inside.
        int height = displayMetrics.heightPixels;
        ViewGroup.LayoutParams params = title.getLayoutParams();
        params.height = (int) (height * 0.3);
        title.setLayoutParams(params);

        // Both views get this listener, but onClick acts only on courseDesc.
        courseTitle.setOnClickListener(this);
        courseDesc.setOnClickListener(this);
    }

    /**
     * Opens the about page with the fetched model and the caller's skills, video and domains
     * extras.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.courseDesc) {
            startActivity(new Intent(ChallengeActivity.this, AboutCourseActivity.class)
                    .putExtra("DATA", challengeModel).putExtra("SKILLS", getIntent().getStringExtra("SKILLS"))
                    .putExtra("VIDEO", getIntent().getStringExtra("VIDEO"))
                    .putStringArrayListExtra("DOMAINS", getIntent().getStringArrayListExtra("DOMAINS")));
        }
    }

    /**
     * Refetches on every resume, so returning from a test reloads progress and unit states. The
     * connectivity listener is registered while the screen is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        shimmerViewContainerCh.startShimmerAnimation();
        ((MyApp) getApplication()).setInternetConnectionListener(ChallengeActivity.this);
        getMyChallenge();
    }

    /**
     * Stops the shimmer, cancels the newest timer and unregisters the connectivity listener set in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        shimmerViewContainerCh.stopShimmerAnimation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    public static boolean isValid(String email) {
        String EMAIL_STRING = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$";
        Pattern pat = Pattern.compile(EMAIL_STRING);
        if (email == null) return false;
        return pat.matcher(email).matches();
    }

    /**
     * Dismissing the loader before super avoids a leaked-window error when the activity goes away
     * with the dialog still showing.
     */
    @Override
    protected void onDestroy() {
        if ((dial != null) && (dial.isShowing())) {
            dial.dismiss();
        }
        super.onDestroy();
    }

}
