/*
 * Builds the home screen from two independent Retrofit loads: getmyStep, started in onCreateView
 * and by the retry dialog, fills the lesson, challenge and workout rows, and getMyDashboard, run
 * on every onStart, fills Up Next and decides which score panels and tutorial prompts show. The
 * loads meet in workoutModels: getmyStep rebuilds it with a synthetic "Daily STEP" tile first, and
 * the dashboard trims it by its show flags. Response values kept in fields (dailyStepid,
 * attemptId, userLevel) are read later by the tap handlers and adapter callbacks that open the
 * test, challenge, coach, score and profile screens.
 */
package in.steptest.step.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import in.steptest.step.R;
import in.steptest.step.activity.ActivityMyScores;
import in.steptest.step.activity.ChallengeActivity;
import in.steptest.step.activity.NotificationsActivity;
import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.activity.StepCoachActivity;
import in.steptest.step.activity.TestActivityMain;
import in.steptest.step.activity.TestInstructionActivity;
import in.steptest.step.activity.TestScoreActivity;
import in.steptest.step.activity.UserConsentActivity;
import in.steptest.step.adapter.recyclerviewadapter.CurrentItemAdapter;
import in.steptest.step.adapter.recyclerviewadapter.Learnrecyclerviewadapter;
import in.steptest.step.adapter.recyclerviewadapter.UpNextRecyclerViewAdapter;
import in.steptest.step.adapter.recyclerviewadapter.Workoutrecyclerviewadapter;
import in.steptest.step.model.CheckVersionModel;
import in.steptest.step.model.DashboardModel;
import in.steptest.step.model.MyCourseModel;
import in.steptest.step.model.MyStepModel;
import in.steptest.step.model.NotificationModel;
import in.steptest.step.model.QuestionModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.RectanglePromptBackground;
import in.steptest.step.utility.RectanglePromptFocal;
import in.steptest.step.utility.TestDataDetail;
import in.steptest.step.utility.TimerClock;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.PreferenceManager;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.sharedpreference.VideoPlayed;
import in.steptest.step.utility.webservices.ApiClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

/**
 * This fragment holds the lessons for the user , it also allows the user to start a test.
 */
public class HomeFragment extends Fragment implements CurrentItemAdapter.CurrentItemListener, Workoutrecyclerviewadapter.Workoutlistener, Learnrecyclerviewadapter.LearnItemListener, UpNextRecyclerViewAdapter.UpNextItemListener, InternetConnectionListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tag passed to logging, analytics and every Session.getInstance call in this class.
     */
    private static final String TAG = "HomeFragment";
    /**
     * Screen name passed first to the click analytics by most handlers; the notification and
     * buy-course taps pass TAG there instead.
     */
    private static final String HOME_PAGE_ACTIVITY ="HomePageActivity";
    @ BindView ( R.id.workout_scorelay ) ConstraintLayout workoutScorelay;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases the bindings through it.
     */
    Unbinder unbinder;
    @ BindView ( R.id.txt_day ) TextView txtDay;
    @ BindView ( R.id.score_group ) ConstraintLayout scoreGroup;
    @ BindView ( R.id.score_home_text ) TextView scoreHomeText;
    @ BindView ( R.id.score_img ) ImageView scoreImg;
    @ BindView ( R.id.learnGroup ) Group learnGroup;
    @ BindView ( R.id.test_lay ) ConstraintLayout testLay;
    @ BindView ( R.id.daily_step_card ) CardView dailyStepCard;
    @ BindView ( R.id.up_next_tv ) TextView textView5;
    @ BindView ( R.id.userName ) TextView userName;
    @ BindView ( R.id.levelHome ) TextView levelHome;
    @ BindView ( R.id.shimmerViewContainer2 ) ShimmerFrameLayout shimmerViewContainer2;
    @ BindView ( R.id.shimmerViewContainer ) ShimmerFrameLayout shimmerViewContainer;
    @ BindView ( R.id.shimmerViewContainer3 ) ShimmerFrameLayout shimmerViewContainer3;
    @ BindView ( R.id.shimmerViewContainerCh ) ShimmerFrameLayout shimmerViewContainerCh;
    @ BindView ( R.id.textView3 ) TextView textView3;
    @ BindView ( R.id.imageView19 ) ImageView imageView19;
    @ BindView ( R.id.notification_number ) TextView notificationNumber;
    @ BindView ( R.id.buyCourse ) Button buyCourse;
    @ BindView ( R.id.textView_topic ) TextView txtTopic;
    @ BindView ( R.id.no_course_upnext ) LinearLayout noCourseUpNext;
    @ BindView ( R.id.home_scroll ) ScrollView homeScroll;
    @ BindView ( R.id.imageView13 ) ImageView imageView13;
    /**
     * Unread count from the last successful notification response; when a response is not a
     * success it keeps its previous value, which starts at 0.
     */
    private int notifications=0;
    /**
     * Challenge cards for currentRecycler, cleared and refilled by each successful getmyStep that
     * carries challenges.
     */
    private ArrayList < MyStepModel.Data.UpNext.ChallengeData > currentModels;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Element id the Daily STEP card starts when tapped; the initial value is used only until
     * getmyStep stores the daily element id from its response.
     */
    private int dailyStepid = 246;
    /**
     * Full English weekday name of the day the view was created, for example "Monday", used as the
     * Daily STEP tile's description.
     */
    private String dDay = "";
    /**
     * Test attempt id sent with the STEP score tap; it stays 0 until getmyStep reads one from its
     * response.
     */
    private int attemptId = 0;
    /**
     * Sent as the "isfree" extra when the STEP score card is tapped.
     */
    private Boolean freeuser = false;
    /**
     * Level text shown in levelHome and passed to the score screen; setdata takes it from the
     * range text or, when that is empty, from the numeric level.
     */
    private String userLevel = "";
    /**
     * Lesson list refilled by getmyStep only when the response carries lessons whose first entry
     * has a course id.
     */
    private  List < MyStepModel.Data.UpNext.Lesson > learnModels;
    /**
     * Workout tiles shared by both loads: getmyStep clears and refills this same list with the
     * Daily STEP tile first, getMyDashboard removes tiles from it by its flags, and the workout
     * adapter is built over this list object.
     */
    private  List < MyStepModel.Data.UpNext.Workout.Id > workoutModels;
    /**
     * Up Next items from the last dashboard response, with coach items whose calls are all done
     * already removed.
     */
    private  List < DashboardModel.UpNext > upNextModels;
    private Learnrecyclerviewadapter learnrecyclerviewadapter;
    private Workoutrecyclerviewadapter workoutrecyclerviewadapter;
    private UpNextRecyclerViewAdapter upNextRecyclerViewAdapter;
    private CurrentItemAdapter currentItemAdapter;
    /**
     * Holds the access token that every request method reads when building its ApiInterface.
     */
    private ApiClient apiClient;
    private Context context;
    private ApiInterface apiInterface;
    /**
     * Stores the first-launch flag that gates the tutorial prompts; the flag is cleared only when
     * the final Up Next prompt sequence completes.
     */
    private PreferenceManager manager;
    /**
     * The three horizontal lists are looked up with findViewById in onCreateView rather than bound
     * by ButterKnife, so unbind does not clear them.
     */
    private RecyclerView workoutRecycler;
    private RecyclerView learnRecycler;
    private RecyclerView currentRecycler;

    private String mParam1;
    private String mParam2;

    /**
     * Host activity, checked in onAttach and cleared in onDetach; the buy-course button forwards
     * its tap to it.
     */
    private OnFragmentInteractionListener mListener;
    private CircleImageView userimageView;
    public HomeFragment() {
        // Required empty public constructor
    }
    /**
     * Loads the dashboard and applies it in one pass: removes finished coach items from Up Next,
     * saves the demo flags, fills learnRecycler or shows the empty panel, trims workoutModels by
     * the two show flags, sets the score panels, runs the first-launch tutorial and finally opens
     * the consent screen when the subscription field is null. Called from onStart, so it reruns
     * each time the fragment becomes visible, and from the retry dialog.
     */
    private void getMyDashboard() {
        MyApplication.log(firebaseAnalytics,this.getContext(), "Dashboard", "homefragment", "getdashboardcontent", "fetch", "");
        // A fresh ApiInterface is built for every request from the current access token, the same
        // pattern each request method here follows.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call < DashboardModel > call = apiInterface.getMyDashBoard();
        call.enqueue(new Callback<DashboardModel>() {
            @SuppressLint("ResourceAsColor")
            @ Override public void onResponse(Call < DashboardModel > call,
                                               Response < DashboardModel > response) {
                // An HTTP 200 with a body is required before the body's own code is read; any
                // other status, or a missing body, goes to showError with the error body.
                if ( response.code() == 200 && response.body() != null){
                    upNextModels = new ArrayList < >();
                    // The body carries its own code; a non-200 code there only toasts the server's
                    // message.
                    if ( response.body().getCode() == 200) {
                        try {
                            upNextModels = response.body().getData().getUpNext();
                            try {
                                // Drop coach items whose calls are all done
                                for (Iterator<DashboardModel.UpNext> iterator = upNextModels.iterator(); iterator.hasNext(); ) {
                                    DashboardModel.UpNext code = iterator.next();
                                    // Example: a coach item with totalCalls 5, completedCalls 5
                                    // and status "completed" is removed; with 4 calls completed,
                                    // or with totalCalls 0, it stays. Removing through the
                                    // iterator lets the loop keep walking the same list.
                                    if ( code.getType().equalsIgnoreCase("coach")&&code.getTotalCalls()>0) {
                                        if (code.getCompletedCalls() >= code.getTotalCalls()
                                                && code.getTask_status().equalsIgnoreCase("completed")) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            catch(Exception e){
                                // A failure while filtering leaves the list partly filtered, but
                                // the rest of the response is still applied.
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            // The two demo flags go to Session before the list is used;
                            // getCourseData saves the same two flags from the course list
                            // response.
                            Session.getInstance(getActivity(), TAG).setCoachClassDemo(response.body().getData().getCoachClassDemo());
                            Session.getInstance(getActivity(), TAG).setLiveClassDemo(response.body().getData().getLiveClassDemo());
                            // learnRecycler gets a new Up Next adapter from the dashboard on every
                            // load, replacing whatever adapter it held.
                            if (upNextModels.size() > 0) {
                                upNextRecyclerViewAdapter = new UpNextRecyclerViewAdapter(getActivity(), upNextModels, HomeFragment.this);
                                learnRecycler.setAdapter(upNextRecyclerViewAdapter);
                                if(noCourseUpNext!=null)
                                    noCourseUpNext.setVisibility(View.GONE);
                            }
                            else {
                                // With no Up Next items only retail users see the no-course panel;
                                // for everyone else it stays hidden.
                                if ( noCourseUpNext!=null) {
                                    if (!Session.getInstance(getContext(),TAG).getIsRetail())
                                        noCourseUpNext.setVisibility(View.GONE);
                                    else
                                    noCourseUpNext.setVisibility(View.VISIBLE);

                                }
                            }
                            // These trims only find the Daily STEP tile if getmyStep's response
                            // has already rebuilt workoutModels, since the two calls run
                            // independently. Example with [Daily STEP, A, B]: showDailyStep false
                            // and showQuickSteps true gives [A, B].
                            if(!response.body().getData().isShowDailyStep()&&workoutModels!=null&&workoutModels.size()>0){
                                if(workoutModels.get(0).getWorkoutName().equalsIgnoreCase("Daily STEP")){
                                    // Removes only when index 0 really is the Daily STEP tile, so
                                    // a list that getmyStep has not yet rebuilt is left alone.
                                    workoutModels.remove(0);
                                }
                            }
                            // With QuickSTEPs off, at most the Daily STEP tile is kept. Example:
                            // [Daily STEP, A, B] with showDailyStep true becomes [Daily STEP];
                            // with showDailyStep false the block above already gave [A, B], index
                            // 0 is A, and the list is cleared to [].
                            if(!response.body().getData().isShowQuickSteps()&&workoutModels!=null&&workoutModels.size()>0){
                                if(workoutModels.get(0).getWorkoutName().equalsIgnoreCase("Daily STEP")){
                                    // The tile is saved before the clear so it can be put back
                                    // when Daily STEP should still show.
                                    MyStepModel.Data.UpNext.Workout.Id workout=workoutModels.get(0);
                                    workoutModels.clear();
                                    if(response.body().getData().isShowDailyStep())
                                        workoutModels.add(workout);
                                }
                                else
                                    workoutModels.clear();

                            }
                            // The Up Next shimmer stops once the dashboard is applied; the other
                            // three shimmers are stopped by getmyStep.
                            shimmerViewContainer2.stopShimmerAnimation();
                            shimmerViewContainer2.setVisibility(View.GONE);
                            // With both kinds of workout off, the workout row, its heading and the
                            // QuickSTEPs score are hidden, the user name takes their place and the
                            // STEP score card gets the begin background.
                            if(!response.body().getData().isShowQuickSteps() && !response.body().getData().isShowDailyStep()){
                                workoutRecycler.setVisibility(View.GONE);
                                textView3.setVisibility(View.GONE);;
                                imageView13.setVisibility(View.GONE);
                                workoutScorelay.setVisibility(View.GONE);
                                userName.setVisibility(View.VISIBLE);
                                testLay.setBackgroundResource(R.drawable.bg_score_begin);
                                // The try block below is this if's body, so the tutorial runs only
                                // while the first-launch flag is still set.
                                if ( manager.isFirstTimeLaunch())
                                try {
                                    MaterialTapTargetSequence sequence;
                                    sequence = new MaterialTapTargetSequence();

                                    // Non-retail users get only the profile prompt; retail users
                                    // are first pointed at the STEP score card and then at the
                                    // profile.
                                    if ( !Session.getInstance(getContext(),TAG).getIsRetail()) {
                                        sequence
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                        .setTarget(R.id.my_profile)
                                                        .setPrimaryText("Profile Page")
                                                        .setSecondaryText("View your Profile details and Settings.")
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setAutoDismiss(true)
                                                        .setTextSeparation(20f)
                                                        .setAutoFinish(false)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setBackButtonDismissEnabled(false)
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)));
                                    }
                                    else {
                                        sequence
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                        .setTarget(R.id.test_lay)
                                                        .setPrimaryText("STEP Score")
                                                        .setSecondaryText("View your STEP score by tapping here.")
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setAutoDismiss(true)
                                                        .setTextSeparation(20f)
                                                        .setAutoFinish(false)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setBackButtonDismissEnabled(false)
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)))
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                        .setTarget(R.id.my_profile)
                                                        .setPrimaryText("Profile Page")
                                                        .setSecondaryText("View your Profile details and Settings.")
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setAutoDismiss(true)
                                                        .setTextSeparation(20f)
                                                        .setAutoFinish(false)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setBackButtonDismissEnabled(false)
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)));
                                    }
                                    // When the first sequence finishes, the scroll view jumps to
                                    // the bottom so the Up Next row is on screen, then a second
                                    // sequence points at it. A scroll failure is only logged, so
                                    // the second sequence still shows. Only that second sequence's
                                    // completion clears the first-launch flag, so leaving the tour
                                    // early brings it back on the next dashboard load.
                                    sequence.setSequenceCompleteListener(() -> {try {

                                                homeScroll.fullScroll(View.FOCUS_DOWN);
                                            }
                                            catch (Exception e){
                                                Logger.INSTANCE.e(TAG,Arrays.toString(e.getStackTrace()));
                                            }                                            new MaterialTapTargetSequence()
                                                    .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                            .setTarget(R.id.learnRecycler)
                                                            .setPrimaryText("Up Next")
                                                            .setSecondaryText("Tap on the tile under Up Next to continue with your next activity.")
                                                            .setCaptureTouchEventOnFocal(true)
                                                            .setAutoDismiss(true)
                                                            .setTextSeparation(20f)
                                                            .setAutoFinish(false)
                                                            .setPromptBackground(new RectanglePromptBackground())
                                                            .setBackButtonDismissEnabled(false)
                                                            .setCaptureTouchEventOutsidePrompt(true)
                                                            .setPromptFocal(new RectanglePromptFocal())
                                                            .setBackgroundColour(getResources().getColor(R.color.teal)))
                                                    .setSequenceCompleteListener(() ->
                                                                    manager.setFirstTimeLaunch(false))
                                                    .show();
                                        }
                                    );
                                    sequence.show();
                                }
                                catch (Exception e){
                                    // A failure while building or showing the prompts is recorded,
                                    // and the rest of the response is still applied.
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }

                            }
                            else {
                                // With at least one workout kind on, only retail users see the
                                // workout row and its heading.
                                if (!Session.getInstance(getContext(),TAG).getIsRetail()) {
                                    workoutRecycler.setVisibility(View.GONE);
                                    textView3.setVisibility(View.GONE);
                                    imageView13.setVisibility(View.GONE);
                                }
                                else{
                                    workoutRecycler.setVisibility(View.VISIBLE);
                                    textView3.setVisibility(View.VISIBLE);
                                    imageView13.setVisibility(View.VISIBLE);
                                }
                                // The adapter is null until getmyStep's response has built it;
                                // when present it is notified after the trimming above.
                                if ( workoutrecyclerviewadapter!=null)
                                    workoutrecyclerviewadapter.notifyDataSetChanged();
                                // Retail users see the QuickSTEPs score in place of the user name;
                                // others keep the user name and an INVISIBLE score panel that
                                // still takes its layout space.
                                if ( Session.getInstance(getContext(),TAG).getIsRetail()) {
                                    workoutScorelay.setVisibility(View.VISIBLE);
                                    userName.setVisibility(View.GONE);
                                }
                                else
                                {
                                    workoutScorelay.setVisibility(View.INVISIBLE);
                                    userName.setVisibility(View.VISIBLE);
                                }
                                // This branch uses bg_score, while the branch with no workouts
                                // uses bg_score_begin.
                                testLay.setBackgroundResource(R.drawable.bg_score);
                                if ( manager.isFirstTimeLaunch())
                                try {
                                    MaterialTapTargetSequence sequence;
                                    sequence = new MaterialTapTargetSequence();

                                    // Same tutorial as the other branch, but here the retail
                                    // sequence also covers the QuickSTEPs score and the workout
                                    // row, since both are visible in this branch.
                                    // Objects.requireNonNull on the first builder throws if the
                                    // fragment has no activity, and the catch below records that.
                                    if ( !Session.getInstance(getContext(),TAG).getIsRetail()) {

                                        sequence
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                        .setTarget(R.id.my_profile)
                                                        .setPrimaryText("Profile Page")
                                                        .setSecondaryText("View your Profile details and Settings.")
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setAutoDismiss(true)
                                                        .setTextSeparation(20f)
                                                        .setAutoFinish(false)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setBackButtonDismissEnabled(false)
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)));

                                    }
                                    else {
                                        sequence
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(Objects.requireNonNull(getActivity()))
                                                        .setTarget(R.id.workout_scorelay)
                                                        .setPrimaryText("QuickSTEPs Score")
                                                        .setSecondaryText("View your QuickSTEPs Score by tapping here.")
                                                        .setTextSeparation(20f)
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setAutoDismiss(true)
                                                        .setAutoFinish(false)
                                                        .setBackButtonDismissEnabled(false)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)))
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                        .setTarget(R.id.test_lay)
                                                        .setPrimaryText("STEP Score")
                                                        .setSecondaryText("View your STEP score by tapping here.")
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setAutoDismiss(true)
                                                        .setTextSeparation(20f)
                                                        .setAutoFinish(false)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setBackButtonDismissEnabled(false)
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)))
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                        .setTarget(R.id.my_profile)
                                                        .setPrimaryText("Profile Page")
                                                        .setSecondaryText("View your Profile details and Settings.")
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setAutoDismiss(true)
                                                        .setTextSeparation(20f)
                                                        .setAutoFinish(false)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setBackButtonDismissEnabled(false)
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)))
                                                .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                        .setTarget(R.id.workout_recycler)
                                                        .setPrimaryText("QuickSTEPs")
                                                        .setSecondaryText("Each day you get free QuickSTEPs sessions.Tap the tile to get started.")
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setAutoDismiss(true)
                                                        .setAutoFinish(false)
                                                        .setTextSeparation(20f)
                                                        .setPromptBackground(new RectanglePromptBackground())
                                                        .setCaptureTouchEventOutsidePrompt(true)
                                                        .setBackButtonDismissEnabled(false)
                                                        .setPromptFocal(new RectanglePromptFocal())
                                                        .setBackgroundColour(getResources().getColor(R.color.teal)));

                                    }
                                    // Same two-stage finish as the other branch: scroll to the
                                    // bottom, show the Up Next prompt, and clear the first-launch
                                    // flag only after that prompt completes.
                                    sequence.setSequenceCompleteListener(() -> {  try {

                                                homeScroll.fullScroll(View.FOCUS_DOWN);
                                            }
                                            catch (Exception e){
                                                Logger.INSTANCE.e(TAG,Arrays.toString(e.getStackTrace()));
                                            }        new MaterialTapTargetSequence()
                                                    .addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                                                            .setTarget(R.id.learnRecycler)
                                                            .setPrimaryText("Up Next")
                                                            .setSecondaryText("Tap on the tile under Up Next to continue with your next activity.")
                                                            .setCaptureTouchEventOnFocal(true)
                                                            .setAutoDismiss(true)
                                                            .setTextSeparation(20f)
                                                            .setAutoFinish(false)
                                                            .setPromptBackground(new RectanglePromptBackground())
                                                            .setBackButtonDismissEnabled(false)
                                                            .setCaptureTouchEventOutsidePrompt(true)
                                                            .setPromptFocal(new RectanglePromptFocal())
                                                            .setBackgroundColour(getResources().getColor(R.color.teal)))
                                                    .setSequenceCompleteListener(() ->
                                                            manager.setFirstTimeLaunch(false))
                                                    .show();
                                            }
                                    );
                                    sequence.show();
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                            // A null subscription field opens the consent screen, after the rest
                            // of the dashboard has been applied; a false value does not.
                            if ( response.body().getData().getIsSubscribed() == null)
                                startActivity(new Intent(getActivity(), UserConsentActivity.class));
                        }
                        catch (Exception e){
                            // Any exception while applying the body, such as a null data object,
                            // is recorded to Crashlytics and ends the processing of this response
                            // at that point.
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }  else {
                        try {
                            // Reached when the HTTP call succeeded but the body's code is not 200.
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }else{
                    // A non-200 HTTP status or a missing body: the error body is handed to the
                    // shared error display.
                    ConstantStaticFunction.showError(response.errorBody(), getActivity());
                }
            }
            @ Override public void onFailure(Call < DashboardModel > call, Throwable t) {
                // On failure the call is only cancelled and logged. When getmyStep fails as well,
                // its Try Again reloads the dashboard too.
                call.cancel();
                Logger.INSTANCE.e("error", call.toString());
            }
        });
    }

    /**
     * Fetches the number of new messages and shows it on the notification badge, hiding the badge
     * when the count is 0, when reading the response throws, or when the call fails. Only
     * onCreateView calls it, so the badge is not refreshed on resume.
     */
    private void getNotificationNumber() {
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call < NotificationModel > call = apiInterface.getNotifications();
        call.enqueue(new Callback < NotificationModel > () {
            @ Override public void onResponse(@ NotNull Call < NotificationModel > call,
                                               @ NotNull Response < NotificationModel > response) {
                if ( response.code() == 200 && response.body() != null) {
                    try {
                        // Only a body with code 200 and status "success" updates the count;
                        // otherwise the badge shows the count kept from before.
                        if ( response.body().getCode() == 200 &&
                                response.body().getStatus().equalsIgnoreCase("success")) {
                            notifications = response.body().getData().getNewMessage();
                        }
                        // Example: 3 new messages shows "3" on the badge, while 0 hides the badge
                        // rather than showing "0".
                        if ( notifications==0){
                            notificationNumber.setVisibility(View.GONE);
                        }
                        else {
                            notificationNumber.setText(String.valueOf(notifications));
                            notificationNumber.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (Exception e){
                        // The badge may already be unbound if the view was destroyed while the
                        // call ran, hence the null check.
                        if ( notificationNumber!=null)
                        notificationNumber.setVisibility(View.GONE);
                    }
                }

            }
            @ Override public void onFailure(@ NotNull Call < NotificationModel > call, @ NotNull Throwable t) {
                // A failed call only hides the badge; no error is shown to the user.
                try {
                    if (notificationNumber!=null)
                    notificationNumber.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Factory that packs two strings into the arguments Bundle; the framework keeps that Bundle
     * across recreation, and onCreate reads both back under ARG_PARAM1 and ARG_PARAM2.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @ Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; attaching to any other context
        // fails at once with a RuntimeException rather than later on a buy-course tap.
        if ( context instanceof OnFragmentInteractionListener) {
            mListener = ( OnFragmentInteractionListener ) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @ Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the bare constructor, which leaves
        // both params null.
        if ( getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @ Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before any @BindView field below is used, starting with userName.
        unbinder = ButterKnife.bind(this, view);
        workoutRecycler = (RecyclerView ) view.findViewById(R.id.workout_recycler);
        learnRecycler = (RecyclerView ) view.findViewById(R.id.learnRecycler);
        userimageView = (CircleImageView) view.findViewById(R.id.user_image);
         currentRecycler=view.findViewById(R.id.currentRecycler);
        // The lists are created fresh with each view, so the callbacks always find a non-null list
        // to clear and fill.
        workoutModels = new ArrayList < >();
        learnModels = new ArrayList < >();
         currentModels = new ArrayList <>();
        MyApplication.screenView( this.getContext(), TAG,"HomeFragment", "open", "");
        userName.setText( Session.getInstance(this.getContext(),TAG).getUser_name());
        // Non-retail users do not see the score cards; they are INVISIBLE so they keep their
        // layout space, and the user name shows instead.
        if (!Session.getInstance(this.getContext(),TAG).getIsRetail()) {
            workoutScorelay.setVisibility(View.INVISIBLE);
            testLay.setVisibility(View.INVISIBLE);
            userName.setVisibility(View.VISIBLE);
        }
        // requireNonNull fails fast if the fragment has no context at this point.
        firebaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(this.getContext()));
        apiClient = new ApiClient( this.getContext(), "TestActivity");
        manager = new PreferenceManager(getActivity());
        // All three rows scroll horizontally, and setHasFixedSize lets each recycler skip
        // re-measuring itself when its adapter contents change.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
        workoutRecycler.setLayoutManager(layoutManager);
        workoutRecycler.setHasFixedSize(true);
        LinearLayoutManager upNextLayoutManger = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
        learnRecycler.setLayoutManager(upNextLayoutManger);
        learnRecycler.setHasFixedSize(true);
        LinearLayoutManager CurrentRecyclerLayoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
        currentRecycler.setLayoutManager(CurrentRecyclerLayoutManager);
        currentRecycler.setHasFixedSize(true);
        // A stored picture URL is loaded with Glide, which shows the placeholder while loading and
        // on error; a null or empty URL shows the placeholder directly.
        if ( Session.getInstance(getActivity(),TAG).getUser_pic()!=null && !Session.getInstance(getActivity(),TAG).getUser_pic().equalsIgnoreCase("")){
            GlideApp.with(this).load(Session.getInstance(getActivity(),TAG).getUser_pic())
                    .placeholder(R.drawable.user_placeholder)
                    .error(R.drawable.user_placeholder)
                    .into(userimageView);
        }
        else {
            userimageView.setImageResource(R.drawable.user_placeholder);
        }
        // Tap handlers are attached only after the bound views and userimageView exist.
        setClick();
        Calendar calendar = Calendar.getInstance();
        // "EEEE" with Locale.ENGLISH gives the full weekday name, for example "Tuesday", whatever
        // the device language.
        DateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String day = dateFormat.format(calendar.getTime());
        dDay = dateFormat.format(calendar.getTime());
        txtDay.setText(day);
        ( ( MyApp ) Objects.requireNonNull(getActivity()).getApplication()).setInternetConnectionListener( this);
        // The lesson and workout load starts here once per view, while the dashboard load waits
        // for onStart.
        getmyStep();
        getNotificationNumber();
        return view;
    }
    @ Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound view fields to null while
        // pending network callbacks may still run.
        unbinder.unbind();
    }

    @ Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the buy-course button no longer reaches a detached host.
        mListener = null;
    }

    /**
     * Callback of the InternetConnectionListener registered with MyApp in onCreateView and
     * onResume; getmyStep's onFailure also calls it directly. The dialog is posted to the main
     * looper so it is built on the UI thread whichever thread calls this, and it cannot be
     * cancelled, so Try Again is its only way out; that reruns both content loads but not the
     * notification count. A failure to show it is only printed.
     */
    @ Override public void onInternetUnavailable() {
        new Handler(Looper.getMainLooper()).post( () -> {
            try {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle( "Alert");
                dialogBuilder.setCancelable( false);
                dialogBuilder.setMessage("Unable to connect, please check you internet connection");
                dialogBuilder.setPositiveButton("Try Again", (dialog, which) -> {
                    getmyStep();
                    getMyDashboard();
                });
                AlertDialog b = dialogBuilder.create();
                b.show();
            } catch (Exception e) { e.printStackTrace(); }

        });
    }

    @ Override
    public void onItemSelected(Integer course_id) {
        MyApplication.onClickEvent( this.getContext(), HOME_PAGE_ACTIVITY,TAG, "challenge_card",
                "ChallengeActivity", "click_challengeview", "");
        Intent intent = new Intent(getActivity(), ChallengeActivity.class);
        intent.putExtra("course_id", course_id);
        startActivity(intent);
    }

    @Override
    public void getCourseData(Integer courseId) {
        MyApplication.log(firebaseAnalytics, getActivity(), TAG, TAG, "callapi", "screen", "");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<MyCourseModel> call = apiInterface.getCourses();
        call.enqueue(new Callback<MyCourseModel>() {
            @Override
            public void onResponse(Call<MyCourseModel> call, Response<MyCourseModel> response) {
                try {
                    if (response.code() == 200) {
                        // The demo flags are saved on any HTTP 200, before the body's own code is
                        // checked; a null body throws here and lands in the catch below.
                        Session.getInstance(getActivity(), TAG).setCoachClassDemo(response.body().getCoachClassDemo());
                        Session.getInstance(getActivity(), TAG).setLiveClassDemo(response.body().getLiveClassDemo());
                        if (response.body().getCode() == 200 &&
                                response.body().getStatus().equalsIgnoreCase("success")) {
                            // Open the challenge course with id 507 if the user has it
                            for (MyCourseModel.Datum datum : response.body().getData()) {
                                if (datum.getCourseId() == 507) {
                                    Intent intent = new Intent(getActivity(), ChallengeActivity.class);
                                    intent.putExtra("course_id", datum.getCourseId());
                                    intent.putExtra("TITLE", datum.getCourseTitle());
                                    intent.putExtra("SKILLS", datum.getLearningOutcomes());
                                    // A null video becomes an empty string, so the VIDEO extra is
                                    // never null.
                                    intent.putExtra("VIDEO", datum.getCourseVideo() != null ? datum.getCourseVideo() : "");
                                    intent.putStringArrayListExtra("DOMAINS", (ArrayList<String>) datum.getCourseDomains());
                                    startActivity(intent);
                                    return;
                                }
                            }
                            // No course with id 507 in a success response: return without any
                            // message.
                            return;
                        }
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onFailure(Call<MyCourseModel> call, Throwable t) {
            }
        });
    }

    @ Override
    public void onLearnItemSelected(MyStepModel.Data.UpNext.Lesson upNext) {
        MyApplication.onClickEvent( this.getContext(), HOME_PAGE_ACTIVITY,TAG, "upnext_item",
                "TestInstructionActivity", "click_upnextItem", "");
        if ( upNext.getElementDomain().equalsIgnoreCase("EMPTY")){
        }
        else if (upNext.getLockStatus()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage(upNext.getLockMessage());
            builder.setPositiveButton("Ok", (dialog, id) -> dialog.dismiss());
            builder.show();
        } else startTest(Integer.parseInt(upNext.getElementId()), upNext.getCourseId(), false);
    }
    @ Override
    public void onPause() {
        // Pausing stops all four shimmers and detaches the connectivity listener, so no retry
        // dialog is raised while the fragment is not in front.
        super.onPause();
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer2.stopShimmerAnimation();
        shimmerViewContainer3.stopShimmerAnimation();
        shimmerViewContainerCh.stopShimmerAnimation();
        ( ( MyApp ) Objects.requireNonNull(getActivity()).getApplication()).removeInternetConnectionListener();
    }

    @ Override
    public void onResume() {
        // Mirror of onPause: the shimmers restart and the listener is attached again. Shimmers
        // that a finished load has already hidden restart but stay GONE.
        super.onResume();
        shimmerViewContainer.startShimmerAnimation();
        shimmerViewContainer2.startShimmerAnimation();
        shimmerViewContainer3.startShimmerAnimation();
        shimmerViewContainerCh.startShimmerAnimation();
        ( ( MyApp ) Objects.requireNonNull(getActivity()).getApplication()).setInternetConnectionListener( this);
    }
    @Override
    public void onStart() {
        // Runs the dashboard load on every start, so coming back from a test, course or score
        // screen refreshes Up Next and the score panels.
        super.onStart();
        getMyDashboard();
    }
    /**
     * Up Next tile tap from the dashboard list. It follows the same order of checks as
     * onLearnItemSelected, but the review-answers flag comes from the item. setCourseActive also
     * routes non-coach items through here once the course is activated.
     */
    @ Override public void onUpNextItemSelect(DashboardModel.UpNext upnext) {
        MyApplication.onClickEvent( this.getContext(), HOME_PAGE_ACTIVITY,TAG, "upnext_item",
                "TestInstructionActivity", "click_upnextItem", "");
        if ( upnext.getElementDomain().equalsIgnoreCase("EMPTY")){
        }
        else
        if ( upnext.isLockStatus()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage(upnext.getLockMessage());
            builder.setPositiveButton( "Ok", (dialog, id) -> dialog.dismiss());
            builder.show();
        }
        else {
            // The element id is turned into a String and parsed, so a non-numeric id throws
            // NumberFormatException.
            startTest((Integer.parseInt(upnext.getElementId().toString())),upnext.getCourseId(),upnext.getReviewAnswers());
        }
    }
    /**
     * Contract the host activity must meet, enforced in onAttach; this class itself calls only
     * onBuyCourseClicked.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int type);
        void onBuyCourseClicked();
    }

    /**
     * Attaches the tap handlers once per view. Each handler logs a click event and then opens its
     * screen; the STEP score card sends the attempt id, level and free flag as they stand at tap
     * time, which are 0, "" and false until getmyStep has answered.
     */
    private void setClick() {
        workoutScorelay.setOnClickListener(v -> {
            MyApplication.onClickEvent( this.getContext(), HOME_PAGE_ACTIVITY,TAG, "workout_score",
                    "ActivityMyScores", "click_workoutscore", "");
            startActivity(new Intent(getContext(), ActivityMyScores.class));
        });
        testLay.setOnClickListener(v -> {
            MyApplication.onClickEvent( this.getContext(), HOME_PAGE_ACTIVITY,TAG, "test_score",
                    "TestScoreActivity", "click_testscore", "");
            Intent intent = new Intent(getActivity(), TestScoreActivity.class);
            intent.putExtra("isfree", freeuser);
            intent.putExtra("attempt_id", attemptId);
            intent.putExtra("userLevel", userLevel);
            startActivity(intent);
        });

        userimageView.setOnClickListener(v -> {
            MyApplication.onClickEvent( this.getContext(), HOME_PAGE_ACTIVITY,TAG, "user_image",
                    "ProfileActivity", "click_userimage", "");
            Intent intent = new Intent(getActivity(), ProfileActivity.class);
            String userImageTransitionname = getString(R.string.user_image);
            // The shared-element transition animates userimageView into the profile screen under
            // the transition name taken from R.string.user_image.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Objects.requireNonNull (getActivity()), userimageView, userImageTransitionname);
            ContextCompat.startActivity(Objects.requireNonNull (getActivity()), intent, options.toBundle());

        });
         // Reads dailyStepid at tap time, so the card starts whichever element getmyStep stored
         // last.
         dailyStepCard.setOnClickListener(v -> startAttemptDaily(dailyStepid));
         notificationNumber.setOnClickListener(h->{
             MyApplication.onClickEvent( this.getContext(), TAG,TAG, "notification",
                     "NotificationActivity", "open", "success");
             startActivity(new Intent(getActivity(), NotificationsActivity.class));
         });
         buyCourse.setOnClickListener(v->{
             MyApplication.onClickEvent( this.getContext(), TAG,TAG, "buy_course",
                     "Corefragment", "open", "success");
             // The listener is null once the fragment is detached, and the tap is then ignored.
             if ( mListener != null)
                 mListener.onBuyCourseClicked();
         });
    }

    /**
     * Shows the workout score and the level from getmyStep's data and records the level text for
     * the score screen. Example: range "4-6" is shown and stored as "4-6"; an empty or null range
     * with level 3 is shown and stored as "3". Any exception is only logged, keeping whatever was
     * set before it.
     */
    private void setdata(MyStepModel.Data data) {
        try {
            scoreHomeText.setText(String.valueOf(data.getWorkoutScore()));
        
        if (!TextUtils.isEmpty(data.getUserLevelRange())) {
            levelHome.setText(data.getUserLevelRange());
            userLevel = data.getUserLevelRange();
        } else {
            levelHome.setText(String.valueOf(data.getUserLevel()));
            userLevel = String.valueOf(data.getUserLevel());

        }

        }catch (Exception e){
            Logger.INSTANCE.e(TAG,Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Starts a Daily STEP or workout attempt and opens the test screen. A ProgressDialog covers
     * the screen until the call answers; a success stores the response, seeds the timer, clears
     * VideoPlayed and starts TestActivityMain with course id 0. A body code of 400 toasts its
     * message, other body codes do nothing, and HTTP errors go to showError.
     */
    private void startAttemptDaily(int elementId) {
        MyApplication.log(firebaseAnalytics, this.getContext(), "startTest", "testActivity",
                "startTest", "startAttempt", "");
        try {
            ProgressDialog pdloading = ProgressDialog.show(this.getContext(), "", "loading...");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            // The attempt is requested with 0 and the element id; the same 0 is sent as course_id
            // to the test screen below.
            Call<QuestionModel> call = apiInterface.startAttempt(0, elementId);
            call.enqueue(new Callback<QuestionModel>() {

                @ Override public void onResponse(@ NotNull Call < QuestionModel > call, @ NotNull Response < QuestionModel > response) {
                        // dismiss runs first in both callbacks, so the dialog closes whatever the
                        // outcome.
                        pdloading.dismiss();
                        if ( response.code() == 200 && response.body() != null) {
                            // Success needs both body code 200 and status "success".
                            if ( response.body().getCode() == 200 &&
                                    response.body().getStatus().equalsIgnoreCase("success")) {
                                try {
                                    TestDataDetail.getInstance().setResponse(response);
                                    // TimerClock is seeded from the remaining time that
                                    // TestDataDetail reads out of the stored response, so
                                    // setResponse has to come first.
                                    TimerClock.getInstance().setSecondRemaining(TestDataDetail.getInstance().getRemainingTime());
                                    VideoPlayed.getInstance(getContext(),TAG).clear();
                                    Intent intent = new Intent(getContext(), TestActivityMain.class);
                                    intent.putExtra("course_id", 0);
                                    intent.putExtra("element_id", elementId);
                                    startActivity(intent);

                                }catch (Exception e){
                                    Logger.INSTANCE.e(TAG, e.getMessage());
                                }

                            } else if (response.body().getCode() == 400) {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ConstantStaticFunction.showError(response.errorBody(), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<QuestionModel> call, @NotNull Throwable t) {
                       // A failed call closes the dialog and only logs; the user sees no message.
                       pdloading.dismiss();
                       call.cancel();
                       Logger.INSTANCE.e(TAG, t.getMessage());
                    }
                });
        }catch (Exception e){
            // Covers failures before the call is queued, such as showing the progress dialog.
            Logger.INSTANCE.e(TAG, e.getMessage());
        }
    }

    /**
     * Opens the instruction screen ahead of a test, with the element id, course id and review flag
     * as extras.
     */
    private void startTest(int elementid, int courseId, Boolean review_answers) {
        Intent intent = new Intent(getContext(), TestInstructionActivity.class);
        intent.putExtra("element_id", elementid);
        intent.putExtra("course_id", courseId);
        intent.putExtra("review_answers", review_answers);
        startActivity(intent);

    }
    /**
     * Loads the learner's step data and fills the lesson, challenge and workout rows. Called from
     * onCreateView and from the retry dialog, it rebuilds workoutModels with a new Daily STEP tile
     * at index 0, the layout getMyDashboard trims. It also stores dailyStepid and attemptId for
     * the tap handlers and stops the three shimmers it owns.
     */
    private void getmyStep() {
        MyApplication.log(firebaseAnalytics,this.getContext(), "Dashboard", "homefragment", "getdashboardcontent", "fetch", "");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<MyStepModel> call = apiInterface.getmyStep();
        call.enqueue(new Callback<MyStepModel>() {
            @ Override public void onResponse(@ NotNull Call < MyStepModel > call, @ NotNull Response < MyStepModel > response) {
                // The if-else pairs the try below with the showError branch: an HTTP 200 with a
                // body goes into the try, anything else goes to showError.
                if ( response.code() == 200 && response.body() != null )
                    try {
                        if ( response.body().getCode() == 200 &&
                                response.body().getStatus().equalsIgnoreCase("success")) {
                            // setdata runs first, so the score and level show even if a later step
                            // throws.
                            setdata(response.body().getData());
                            try {
                                if ( !response.body().getData().getUpNext().getLesson().isEmpty() && response.body().getData().getUpNext().getLesson()!=null && response.body().getData().getUpNext().getLesson().get(0).getCourseId()!=null) {
                                    learnGroup.setVisibility(View.VISIBLE);
                                    learnModels.clear();
                                    learnModels.addAll(response.body().getData().getUpNext().getLesson());

                                    learnrecyclerviewadapter = new Learnrecyclerviewadapter(getContext(), learnModels, HomeFragment.this);

                                }
                                else {
                                    // Without usable lessons the group stays visible and a
                                    // placeholder lesson is built with domain EMPTY, the value the
                                    // tap handlers treat as doing nothing.
                                    learnGroup.setVisibility(View.VISIBLE);
                                    MyStepModel.Data.UpNext.Lesson lesson = new MyStepModel.Data.UpNext.Lesson();
                                    learnModels.clear();
                                    lesson.setElementDescription("");
                                    lesson.setElementDomain("EMPTY");
                                    lesson.setElementId("");
                                    lesson.setElementName("");
                                    lesson.setElementType("");
                                    lesson.setIsCertificate(false);
                                    lesson.setLockMessage(getActivity().getString(R.string.lock_msg));
                                    lesson.setLockStatus(false);
                                    lesson.setMaxLevel(null);
                                    lesson.setMinLevel(null);
                                    new ArrayList< MyStepModel.Data.UpNext.Lesson>().add(lesson);


                                }
                            }
                            catch (Exception e){
                            // Any failure in the lesson step hides the lesson group, but the
                            // challenge and workout steps below still run.
                            learnGroup.setVisibility(View.GONE);
                                Logger.INSTANCE.e( "error",Arrays.toString(e.getStackTrace()));

                            }
                            // A non-empty challenge list refills currentModels and gets a new
                            // adapter; an empty one hides the challenge row and its shimmer.
                            if (!response.body().getData().getUpNext().getChallenge().isEmpty()) {
                                currentModels.clear();
                                currentModels.addAll(response.body().getData().getUpNext().getChallenge());
                                currentItemAdapter = new CurrentItemAdapter(getContext(), currentModels, HomeFragment.this);
                                currentRecycler.setAdapter(currentItemAdapter);
                            }
                            else{
                                currentRecycler.setVisibility(View.GONE);
                                shimmerViewContainer.setVisibility(View.GONE);
                            }
                            workoutModels.clear();
                            // workoutModels is cleared and refilled in place, so the list object
                            // that getMyDashboard trims stays the same one.
                            workoutModels.addAll(response.body().getData().getUpNext().getWorkout().getId());
                            MyStepModel.Data.UpNext.Workout.Id id = new MyStepModel.Data.UpNext.Workout.Id();
                            // Example: topic "" gives domain "Daily STEP", while topic "Grammar"
                            // gives domain "Grammar". The name is always "Daily STEP", which is
                            // the marker getMyDashboard looks for at index 0.
                            if ( response.body().getData().getDailyStep().getTopic().equalsIgnoreCase("")) {
                                id.setDomain("Daily STEP");
                            } else id.setDomain(response.body().getData().getDailyStep().getTopic());
                            id.setWorkoutDescription(dDay);
                            id.setWorkoutId(response.body().getData().getDailyStep().getElementId());
                            id.setWorkoutName("Daily STEP");
                            // Inserted ahead of the server's workouts, so [W1, W2] becomes [Daily
                            // STEP, W1, W2].
                            workoutModels.add(0,id);
                            // One lock status and one lock message from the response are passed
                            // for the whole workout row.
                            workoutrecyclerviewadapter = new Workoutrecyclerviewadapter( getActivity(), workoutModels,response.body().getData().getUpNext().getWorkout().getLockStatus(),
                                    response.body().getData().getUpNext().getWorkout().getLockMessage(), HomeFragment.this);
                            workoutRecycler.setAdapter( workoutrecyclerviewadapter);
                            workoutrecyclerviewadapter.notifyDataSetChanged();
                            // From here on the Daily STEP card starts this element.
                            dailyStepid = response.body().getData().getDailyStep().getElementId();
                            // Kept in its own try so a missing attempt id does not skip the
                            // shimmer shutdown below.
                            try {
                                attemptId=response.body().getData().getTestAttemptId();
                            }
                            catch (Exception e){
                                Logger.INSTANCE.e( TAG,Arrays.toString(e.getStackTrace()));
                            }
                            // The shimmers stop only on a success body; after a non-success body
                            // or an earlier exception they keep running.
                            shimmerViewContainer.stopShimmerAnimation();
                            shimmerViewContainer3.stopShimmerAnimation();
                            shimmerViewContainerCh.stopShimmerAnimation();
                            shimmerViewContainer.setVisibility(View.GONE);
                            shimmerViewContainer3.setVisibility(View.GONE);
                            shimmerViewContainerCh.setVisibility(View.GONE);

                        }else{
                            // A body that is not code 200 with status "success" only toasts its
                            // message.
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                catch (Exception e){
                    Logger.INSTANCE.e( TAG,Arrays.toString(e.getStackTrace()));

                }
                else ConstantStaticFunction.showError(response.errorBody(), getContext());
            }
            @ Override public void onFailure(@ NotNull Call < MyStepModel > call, @ NotNull Throwable t) {
                call.cancel();
                Logger.INSTANCE.e( "error", call.toString());
                // Offline, the connection check has already shown this alert.
                if (MyApp.getmInstance().isInternetAvailable()) {
                    onInternetUnavailable();
                }
            }
        });
    }

    @Override
    public void opendailyStep(int id) {
        startAttemptDaily(id);
    }

    @Override
    public void setCourseActive(DashboardModel.UpNext upnext) {
        try {
            ProgressDialog pdloading = ProgressDialog.show(getContext(), "", "loading...");
            MyApplication.log(firebaseAnalytics, this.getContext(), "Dashboard", "homefragment",
                    "getdashboardcontent", "fetch", "");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<CheckVersionModel> call = apiInterface.setCourse(upnext.getCourseId());
            call.enqueue(new Callback<CheckVersionModel>() {
                @Override
                public void onResponse(Call<CheckVersionModel> call, Response<CheckVersionModel> response) {
                    try {
                            pdloading.dismiss();
                            if (response.code() == 200 && response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    // The returned id overwrites the item's own, so both the coach
                                    // extras and onUpNextItemSelect use the server's value.
                                    upnext.setCourseId(response.body().getData().getCourse_id());
                                        if (upnext.getType().equalsIgnoreCase("coach")) {
                                            startActivity(
                                                    new Intent(getActivity(), StepCoachActivity.class)
                                                            .putExtra("COURSE_ID", upnext.getCourseId())
                                                            .putExtra("VIDEO", upnext.getCourseVideo())
                                                            .putExtra("TITLE", upnext.getCourseTitle())
                                                            .putExtra("SUBMIT", upnext.isSubmitAssignment())
                                                            .putExtra("SKILLS", upnext.getLearningOutcomes())
                                            );
                                }
                                        else
                                        onUpNextItemSelect(upnext);
                            } else {
                                // Reached when the HTTP call succeeded but the body's code is not
                                // 200; only the server's message is shown.
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ConstantStaticFunction.showError(response.errorBody(), getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                @Override
                public void onFailure(Call<CheckVersionModel> call, Throwable t) {
                    try {
                        // A failed activation only closes the dialog and logs; nothing opens.
                        pdloading.dismiss();
                        call.cancel();
                        Logger.INSTANCE.e("error", call.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e){
            // Covers failures before the call is queued, such as showing the progress dialog.
            e.printStackTrace();
        }

    }
}
