/*
 * Runs a timed vocabulary-matching workout. On create it fetches the workout and refills three
 * lists that the grid adapter shares. It then slides a panel up over the workout's time limit
 * while a countdown tracks elapsed seconds. The answer is submitted when the user taps the show
 * button, or when the slide ends while the flag is still true. A submit sends the adapter's
 * current value with either the elapsed seconds or the full limit. On success it opens the score
 * screen and finishes. The time limit and attempt id are static, so all instances share them.
 */
package in.steptest.step.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.WorkoutVocabularyAdapter;
import in.steptest.step.model.SubmitWorkoutVocabularyActivityModel;
import in.steptest.step.model.WorkoutVocabularyModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutVocabularyActivity extends BaseActivity {


    private ProgressDialog progressDialog;
    private FirebaseAnalytics firebaseAnalytics;
    @BindView(R.id.grid_recycler_view)
    RecyclerView gridRecyclerView;
    ApiClient apiClient;
    /**
     * Created only after a successful load; onDestroy cancels it if it exists.
     */
    MyCountDownTimer countDownTimer;
    private String TAG = "WorkoutVocabularyActivity";
    @BindView(R.id.show_btn)
    Button showBtn;
    ApiInterface apiService;
    /**
     * These three lists are given to the adapter by reference in onCreate and are refilled in
     * place. Reassigning them would leave the adapter showing the old objects.
     */
    ArrayList choices = new ArrayList();
    ArrayList synonymWordPairs = new ArrayList();
    ArrayList wordSynonymPairs = new ArrayList();
    WorkoutVocabularyAdapter vocabularyAdapter;


    @BindView(R.id.my_button)
    Button myButton;
    @BindView(R.id.my_view)
    LinearLayout myView;

    /**
     * Static, so the value outlives this activity. It is set from the load response and reset to
     * zero after a successful submit.
     */
    private static int animationTime;
    private static int workoutId;

    /**
     * Stays true until the user submits manually, and is set again if that submit fails. The
     * slide's end submits only while it is still
     * true, and a true flag sends the full time limit instead of the elapsed seconds.
     */
    private boolean flag = true;

    /**
     * Ticks once a second over the time limit only to keep elapsedSeconds current for a manual
     * submit. onFinish does nothing, so the end of the countdown never submits.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the remainder. For example, with a 60-second limit and 42 500
            // ms left, seconds is 42 and elapsedSeconds becomes 18. The limit is read from the
            // static field, so it must be set before the timer starts.
            int seconds = (int) (millisUntilFinished / 1000);
            elapsedSeconds = getAnimationTime() - seconds;
        }

        @Override
        public void onFinish() {
            //Nothing to do
        }
    }

    /**
     * Stays 0 until the timer's first tick.
     */
    int elapsedSeconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_workout_vocabulary);
        // Binding must follow setContentView, because the lookups search the layout just set.
        // Every @BindView field is null before this line.
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        // The panel stays hidden until a load succeeds; slideUp makes it visible when the slide
        // starts.
        myView.setVisibility(View.INVISIBLE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiClient = new ApiClient(this, TAG);

        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "WorkoutVocabularyActivity", "screen", "");

        gridRecyclerView.setHasFixedSize(true);
        gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Because the adapter holds the same list objects that the load callback clears and
        // refills, notifyDataSetChanged there is enough to show new data.
        vocabularyAdapter = new WorkoutVocabularyAdapter(this, choices, synonymWordPairs, wordSynonymPairs);
        gridRecyclerView.setAdapter(vocabularyAdapter);

        // Loading starts at once, but the slide and the timer begin only in its success callback.
        getVocabulary();
    }


    @OnClick({R.id.my_button, R.id.show_btn})
    public void onViewClicked(View view) {
        // Both bound buttons route here. my_button only plays the vibrate animation. show_btn
        // first clears the flag, so submitAnswer sends elapsed seconds and a later slide end does
        // not submit again.
        switch (view.getId()) {
            case R.id.my_button:
                showAnimation();
                break;
            case R.id.show_btn:
                flag = false;
                submitAnswer();
                break;
        }
    }

    private void showAnimation() {

        // Leaves the button selected; nothing in this class clears that state.
        myButton.setSelected(true);
        myButton.setPressed(false);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.vibrate);
        myButton.startAnimation(anim);

    }

    public void slideUp(View view) {
        Logger.INSTANCE.d("Animation", "Animation Started");
        view.setVisibility(View.VISIBLE);
        // The view starts offset down by its own height and moves to its laid-out position. If the
        // view has not been laid out yet, its height is 0, so it does not move but the animation
        // still runs its full duration.
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        // For example, a 45-second limit gives a 45 000 ms slide. The long literal keeps the
        // multiplication in long.
        animate.setDuration(animationTime * 1000L);
        // Keeps the view at its end position once the slide finishes.
        animate.setFillAfter(true);
        view.startAnimation(animate);


        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the slide auto-submits only while the flag is true, meaning the user
                // has not tapped show_btn or their submit has failed.
                if (getFlag(WorkoutVocabularyActivity.this)) {
                    triggerSubmit(WorkoutVocabularyActivity.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * The isFinishing check keeps the dialog off a closing window, and the isShowing check
     * prevents showing it twice.
     */
    private void showDialog() {
        if (!isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    private void hideDialog() {
        if (!isFinishing() && progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    private void getVocabulary(){
        try {
            MyApplication.log(firebaseAnalytics, this, TAG, TAG, "GetWorkoutVocabulary", "GetWorkoutVocabulary_response", "GetWorkoutVocabulary");
            if (!isFinishing()) {
                progressDialog.setMessage("loading...");
                showDialog();
            }
            // A new service is built for each request with the current access token.
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<WorkoutVocabularyModel> call = apiService.getVocabularyWorkout(1);
            call.enqueue(new Callback<WorkoutVocabularyModel>() {

                @Override
                public void onResponse(Call<WorkoutVocabularyModel> call, Response<WorkoutVocabularyModel> response) {
                    // The dialog is hidden first, whatever status comes back.
                    dismissProgress(WorkoutVocabularyActivity.this);
                    if (200 == response.code()) {
                        // Needs HTTP 200 plus a body code of 200 and status "success" in any
                        // letter case. Otherwise only a toast is shown and the screen stays open
                        // with no timer running.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                            // Clearing before refilling stops the lists from accumulating entries
                            // across loads.
                            choices.clear();
                            synonymWordPairs.clear();
                            wordSynonymPairs.clear();

                            for(int i=0;i<response.body().getData().getWorkoutParams().size();i++){

                                // Each param adds two entries to choices and one joined string to
                                // each pair list. For example, synonym "big" and word "large" add
                                // both words to choices, "biglarge" to synonymWordPairs and
                                // "largebig" to wordSynonymPairs.
                                choices.add(response.body().getData().getWorkoutParams().get(i).getSynonym());
                                choices.add(response.body().getData().getWorkoutParams().get(i).getWord());
                                synonymWordPairs.add(response.body().getData().getWorkoutParams().get(i).getSynonym() + response.body().getData().getWorkoutParams().get(i).getWord());
                                wordSynonymPairs.add(response.body().getData().getWorkoutParams().get(i).getWord() + response.body().getData().getWorkoutParams().get(i).getSynonym());
                            }

                            // Only choices is shuffled, which mixes the grid order; the pair lists
                            // keep the order the server sent.
                            Collections.shuffle(choices);
                            vocabularyAdapter.notifyDataSetChanged();
                            setWorkoutId(response.body().getData().getWorkoutAttemptId());
                            // The limit must be stored before slideUp and the timer below, since
                            // both read it.
                            setAnimationTime(response.body().getData().getWorkout().getTimeLimit());

                            slideUp(myView);

                            // For example, a limit of 60 gives a 60 000 ms countdown with 1000 ms
                            // ticks.
                            countDownTimer = new MyCountDownTimer(getAnimationTime() * 1000, 1000);
                            countDownTimer.start();

                        } else {
                            Toast.makeText(WorkoutVocabularyActivity.this, "Something went wrong, please try again.", Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 400) {
                        dismissProgress(WorkoutVocabularyActivity.this);
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutVocabularyActivity.this);
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutVocabularyActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<WorkoutVocabularyModel> call, Throwable t) {
                    dismissProgress(WorkoutVocabularyActivity.this);
                    // A failed call shows a message and closes the screen; nothing retries.
                    call.cancel();
                    Logger.INSTANCE.e("error", t.getMessage());
                    if (!isFinishing()) {
                        Toast.makeText(WorkoutVocabularyActivity.this, "Unable to load the question, please try again.", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            });

        } catch (Exception e) {
            Logger.INSTANCE.e("error", e.getMessage());
        }
    }

    /**
     * These static helpers take the activity explicitly; the anonymous callbacks call them with
     * WorkoutVocabularyActivity.this.
     */
    static boolean getFlag(WorkoutVocabularyActivity obj) {
        return obj.flag;
    }

    static void dismissProgress(WorkoutVocabularyActivity obj) {
        obj.hideDialog();
    }

    static void triggerSubmit(WorkoutVocabularyActivity obj) {
        obj.submitAnswer();
    }

    static int getAnimationTime() {
        return animationTime;
    }

    static void  setAnimationTime(int detailId) {
        animationTime = detailId;
    }

    static void  setWorkoutId(int detailId) {
        workoutId = detailId;
    }

    private void submitAnswer() {
        try {

            // Cancelling first freezes elapsedSeconds while the request is in flight.
            countDownTimer.cancel();
            MyApplication.log(firebaseAnalytics, this, TAG, TAG, "SubmitWorkoutVocabulary", "SubmitWorkoutWrite_response", "SubmitWorkoutVocabulary");
            if (!isFinishing()) {
                progressDialog.setMessage("loading...");
                showDialog();
            }
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<SubmitWorkoutVocabularyActivityModel> call;
            // With the flag still true (the slide ended without a tap), the full limit is sent.
            // Otherwise the seconds counted so far are sent; for example, a tap 18 ticks into a
            // 60-second workout sends 18.
            if (flag) {
                // The answer sent is the text form of whatever the adapter's getValue returns.
                call = apiService.submitVocabularyWorkout(workoutId, vocabularyAdapter.getValue().toString(), null,"no",animationTime);
            } else {
                call = apiService.submitVocabularyWorkout(workoutId,vocabularyAdapter.getValue().toString(), null,"no",elapsedSeconds);
            }

            call.enqueue(new Callback<SubmitWorkoutVocabularyActivityModel>() {

                @Override
                public void onResponse(Call<SubmitWorkoutVocabularyActivityModel> call, Response<SubmitWorkoutVocabularyActivityModel> response) {
                    dismissProgress(WorkoutVocabularyActivity.this);
                    if (200 == response.code()) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            // Zeroing the shared statics after success means the next launch does
                            // not start with the old attempt id or limit.
                            setWorkoutId(0);
                            setAnimationTime(0);
                            List<Integer>  data=response.body().getData().getScoreHistory();
                            // Hands the score screen the score as a string, the type "Vocabulary",
                            // the feedback, the score history cast to ArrayList, the category, the
                            // correct answer and the user's answer.
                            startActivity(new Intent(WorkoutVocabularyActivity.this, ScoreActivity.class).putExtra("score", "" + response.body().getData().getScore()).putExtra("type", "Vocabulary").putExtra("Feedback", response.body().getData().getFeedback()).putIntegerArrayListExtra("map",(ArrayList<Integer>)data).putExtra("userstatus" , response.body().getData().getCategory()).putExtra("answer",response.body().getData().getCorrect_answer()).putExtra("user_answer",response.body().getData().getUser_answer()));
                            // Finishing removes this screen, so going back from the score screen
                            // does not return to an already submitted workout.
                            finish();
                        } else {
                            Toast.makeText(WorkoutVocabularyActivity.this, "Something went wrong, please try again.", Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 400) {
                        dismissProgress(WorkoutVocabularyActivity.this);
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutVocabularyActivity.this);
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutVocabularyActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<SubmitWorkoutVocabularyActivityModel> call, Throwable t) {
                    dismissProgress(WorkoutVocabularyActivity.this);
                    // Restoring the flag lets the slide's end submit again if it has not ended
                    // yet.
                    flag = true;
                    Toast.makeText(WorkoutVocabularyActivity.this, "Unable to submit, please try again.", Toast.LENGTH_LONG).show();
                    call.cancel();
                    Logger.INSTANCE.e("error", t.getMessage());
                }
            });

        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }

    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it only shows a confirmation dialog.
        ConstantStaticFunction.showAlert(this,"Confirmation!","Do you want to go back?");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only warns when offline; nothing here restarts a load that was already attempted.
        if (!ConstantStaticFunction.isOnLine(this)) {
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the window goes away, and cancelling the timer, stops both
        // from acting on a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
