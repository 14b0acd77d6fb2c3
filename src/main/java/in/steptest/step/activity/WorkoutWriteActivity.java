/*
 * Runs a timed written vocabulary exercise: it fetches a question, shows its senses with a
 * letter-count hint, and posts the typed word. onCreate calls populateViews, which builds the API
 * client and calls getWorkoutWriteQuestion. A successful response stores the attempt id and time
 * limit, slides the answer panel up over that limit and starts a countdown. The answer is sent
 * either by the button, through submit and its empty check, or when the slide ends, with the
 * shared flag choosing which path may run and which time is reported. Success stores a word card
 * and, when a score history comes back, opens ScoreActivity.
 */
package in.steptest.step.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.SubmitWorkoutWriteActivityModel;
import in.steptest.step.model.WorkoutWriteModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutWriteActivity extends BaseActivity {

    private String TAG = WorkoutWriteActivity.class.getSimpleName();

    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call and after the
     * binding is unbound.
     */
    @BindView(R.id.questionTxt)
    TextView questionTxt;
    @BindView(R.id.answerEditext)
    EditText answerEditext;
    @BindView(R.id.myView)
    LinearLayout myView;
    @BindView(R.id.showBtn)
    Button showBtn;
    /**
     * Created in populateViews; getWorkoutWriteQuestion and submitAnswer both rebuild apiInterface
     * from its access token before each request.
     */
    ApiClient apiClient;
    ApiInterface apiInterface;
    private ProgressDialog dial;
    /**
     * Attempt id from the question response, sent with the answer and reset to 0 after a
     * successful submit; being static, it is shared by every instance of this activity.
     */
    private static int workout_id;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * True while the end of the slide animation may submit on its own; it also selects the time
     * value submitAnswer sends (the full limit when true, elapsedSeconds when false).
     */
    private boolean flag = true;
    /**
     * Time limit in seconds from the question response; it sets the animation duration, the
     * countdown length and the time reported on auto-submit, and is static like workout_id.
     */
    private static int animation_Time;
    MyCountDownTimer countDownTimer;
    /**
     * Seconds spent so far, kept current by MyCountDownTimer.onTick and sent when the user submits
     * with the button.
     */
    int elapsedSeconds = 0;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation alert, so back does not close
        // the exercise directly here.
        ConstantStaticFunction.showAlert(WorkoutWriteActivity.this, "Confirmation!", "Do you want to go back?");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dial = new ProgressDialog(WorkoutWriteActivity.this);
        dial.setCancelable(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.write_workout_activity);
        // Bound after setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);
        // INVISIBLE rather than GONE keeps the panel laid out, so slideUp can read its height as
        // the starting offset of the animation.
        myView.setVisibility(View.INVISIBLE);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        populateViews();


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick no longer runs for a destroyed activity, and dismisses a
        // still-visible loader so its window is not leaked.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (dial != null && dial.isShowing())
            dial.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the alert also appears when returning to the screen while
        // offline.
        if (!ConstantStaticFunction.isOnLine(WorkoutWriteActivity.this))
            AlertDialogManager.showAlertBox(WorkoutWriteActivity.this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(this));
    }

    /***
     * Submit button click handler.
     */

    @OnClick(R.id.showBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showBtn:
                // Cleared before submit() so a later animation end cannot submit again. submit()
                // sets it back to true if the answer is empty, and so does a failed request.
                flag = false;
                submit();
                break;
        }
    }

    private void populateViews() {
      // Called from onCreate on the main thread, so runOnUiThread runs the block at once;
      // apiClient must exist before getWorkoutWriteQuestion reads its access token.
      runOnUiThread(new Runnable() {
          @Override
          public void run() {
              firebaseAnalytics = FirebaseAnalytics.getInstance(WorkoutWriteActivity.this);
              apiClient = new ApiClient(WorkoutWriteActivity.this, TAG);


              MyApplication.log(firebaseAnalytics, WorkoutWriteActivity.this,TAG,TAG,TAG,"screen","");
              getWorkoutWriteQuestion();
          }
      });
    }


    /***
     * submit answer.
     */
    private void submit() {


        // Only the button path goes through this check; the automatic submit at the end of the
        // animation calls submitAnswer directly, even with an empty field.
        if (!answerEditext.getText().toString().isEmpty()) {
            submitAnswer();
        } else {
            // Restores the auto-submit that onViewClicked turned off, since nothing was sent.
            flag = true;
            Toast.makeText(this, "Field cannot be empty", Toast.LENGTH_LONG).show();
        }
    }

    /***
     * Get workout write questions.
     */

    private void getWorkoutWriteQuestion() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MyApplication.log(firebaseAnalytics, WorkoutWriteActivity.this,TAG,TAG,"GetWorkoutWrite","GetWorkoutWrite_response","GetWorkoutWrite");


                    // Skips the loader when the activity is already closing.
                    if (!isFinishing()) {
                        dial.setMessage("loading...");
                        showDialog();
                    }

                    /** Create handle for the RetrofitInstance interface*/
                    apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                    // Retrofit delivers this callback on the main thread, so the views can be
                    // updated directly inside it.
                    apiInterface.getWriteWorkout(3).enqueue(new Callback<WorkoutWriteModel>() {
                        @Override
                        public void onResponse(Call<WorkoutWriteModel> call, Response<WorkoutWriteModel> response) {

                            try {
                                hideDialog();

                                // Any exception while reading the body, such as get(0) on an empty
                                // workout params list, falls to the catch below and is only
                                // recorded, leaving the screen without a question.
                                if (response.code() == 200) {
                                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                        // Builds HTML from every sense of every param, each
                                        // followed by two breaks, then the first param's letter
                                        // count; e.g. senses "happy" and "glad" with word "joyful"
                                        // give three blocks: happy, glad, 6 letter word.
                                        StringBuilder stringBuilder = new StringBuilder();
                                        String synonyms = "";
                                        int bulletCount = response.body().getData().getWorkoutParams().size();
                                        int length = response.body().getData().getWorkoutParams().get(0).getWord().length();
                                        for (int i = 0; i < bulletCount; i++) {
                                            for (int j = 0; j < response.body().getData().getWorkoutParams().get(i).getSenses().size(); j++) {
                                                synonyms = response.body().getData().getWorkoutParams().get(i).getSenses().get(j);
                                                stringBuilder.append(synonyms + "<br/><br/>");
                                            }
                                        }
                                        stringBuilder.append((length + " letter word") + "<br/><br/>");
                                        questionTxt.setText(Html.fromHtml(stringBuilder.toString()));
                                        // Kept for submitAnswer, which sends the attempt id and,
                                        // on auto-submit, the time limit read next.
                                        workout_id = response.body().getData().getWorkoutAttemptId();
                                        animation_Time = response.body().getData().getWorkout().getTimeLimit();
                                        // Runs after animation_Time is set, because slideUp uses
                                        // it as the animation duration.
                                        slideUp(myView);
                                        String word = response.body().getData().getWorkoutParams().get(0).getWord();
                                        // For the word "joyful" the hint reads "It is a 6 letter
                                        // word and starts with J".
                                        answerEditext.setHint("It is a " + word.length() + " letter word and starts with " + word.substring(0, 1).toUpperCase());
                                        // Counts down the whole limit in one-second steps so
                                        // onTick can keep elapsedSeconds current; e.g. a 30 second
                                        // limit gives 30000 ms.
                                        countDownTimer = new MyCountDownTimer(animation_Time * 1000, 1000);
                                        countDownTimer.start();
                                    } else {
                                        // A failure reported in the body despite HTTP 200 shows
                                        // the message, and no timer or animation is started.
                                        ConstantStaticFunction.toast(WorkoutWriteActivity.this, response.body().getMessage());
                                    }
                                } else if (response.code() == 400) {
                                    hideDialog();
                                    ConstantStaticFunction.showError(response.errorBody(), WorkoutWriteActivity.this);
                                } else {
                                    // Other HTTP codes are handled the same way as 400.
                                    ConstantStaticFunction.showError(response.errorBody(), WorkoutWriteActivity.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<WorkoutWriteModel> call, Throwable throwable) {

                            // With no question to answer, the activity closes after the toast
                            // unless it is already finishing.
                            hideDialog();
                            Logger.INSTANCE.e("error", throwable.getMessage());
                            if (!isFinishing()) {
                                Toast.makeText(WorkoutWriteActivity.this, "Unable to load the question, please try again.", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.INSTANCE.e("error", e.getMessage());
                }
            }
        });
    }

    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // Starts one full view height below its place and moves to its final position over the
        // time limit, e.g. 20000 ms for a 20 second limit; setFillAfter keeps the end position.
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(animation_Time * 1000L);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The animation ends when the time limit has passed; it submits only if the button
                // has not already started a submission, which would have set flag to false.
                if (flag) {
                    submitAnswer();
                }
            }
        });
    }

    /***
     * Submit word card answer.
     */

    private void submitAnswer() {
        try {
            // Stopped first so elapsedSeconds no longer changes while the answer is being sent.
            countDownTimer.cancel();
            MyApplication.onClickEvent(WorkoutWriteActivity.this,TAG,"WorkoutWriteActivity","submit_workout","SubmitWorkoutWrite_response","APICall","success");
            MyApplication.log(firebaseAnalytics, WorkoutWriteActivity.this,TAG,TAG,"SubmitWorkoutWrite","SubmitWorkoutWrite_response","SubmitWorkoutWrite");

            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }

            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<SubmitWorkoutWriteActivityModel> call;
            // flag is true only on the automatic path, which reports the full time limit; the
            // button path reports elapsedSeconds, e.g. 12 after 12 seconds of a 30 second limit.
            if (flag)
                call = apiInterface.submitWriteWorkout(workout_id, answerEditext.getText().toString(), null, "no", animation_Time);
            else
                call = apiInterface.submitWriteWorkout(workout_id, answerEditext.getText().toString(), null, "no", elapsedSeconds);

            call.enqueue(new Callback<SubmitWorkoutWriteActivityModel>() {
                @Override
                public void onResponse(Call<SubmitWorkoutWriteActivityModel> call, Response<SubmitWorkoutWriteActivityModel> response) {
                    try {
                        hideDialog();

                        // Retrofit leaves the body null for non-2xx responses, so the error body
                        // is shown instead.
                        if (response.body() == null) {
                            ConstantStaticFunction.showError(response.errorBody(), WorkoutWriteActivity.this);
                        } else if (response.body().getCode() == 200) {
                            // Reset after success; as static fields they would otherwise carry
                            // over into the next instance of this activity.
                            workout_id = 0;
                            animation_Time = 0;
                            saveToWordCard(response);

                            // Without a score history the activity stays open after saving the
                            // word card, with the loader already hidden.
                            if (response.body().getData().getScoreHistory() != null) {

                                List<Integer> list = response.body().getData().getScoreHistory();
                                // Hands the score, feedback, category, both answers and the score
                                // history (as "map") to ScoreActivity, and passes on the "module"
                                // extra this activity was started with.
                                Intent i = new Intent(WorkoutWriteActivity.this, ScoreActivity.class);
                                i.putExtra("score", "" + response.body().getData().getScore());
                                i.putExtra("type", "Vocabulary");
                                i.putExtra("Feedback", response.body().getData().getFeedback());
                                i.putIntegerArrayListExtra("map", (ArrayList<Integer>) list);
                                i.putExtra("userstatus", response.body().getData().getCategory());
                                i.putExtra("answer", response.body().getData().getCorrect_answer());
                                i.putExtra("user_answer", response.body().getData().getUser_answer());
                                i.putExtra("module", getIntent().getStringExtra("module"));
                                startActivity(i);
                                finish();
                            }
                        } else if ((response.body().getCode() == 400)) {
                            hideDialog();
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                        } else
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                    } catch (Exception e) {

                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onFailure(Call<SubmitWorkoutWriteActivityModel> call, Throwable t) {
                    hideDialog();
                    // Lets the end of the animation submit again, since this attempt got no answer
                    // accepted.
                    flag = true;
                    Toast.makeText(WorkoutWriteActivity.this, "Unable to submit, please try again.", Toast.LENGTH_LONG).show();
                    Logger.INSTANCE.e("error", t.getMessage());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before the call is enqueued are only logged, with no toast.
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
    }

    /***
     * Save word card answer in the session.
     */

    private void saveToWordCard(Response<SubmitWorkoutWriteActivityModel> response) {
        // Pairs the correct answer with the question as displayed, that is the rendered text
        // without HTML tags.
        Session.getInstance(WorkoutWriteActivity.this,TAG).setWordCards(response.body().getData().getCorrect_answer(), questionTxt.getText().toString());


    }

    /***
     * Show loader dialog.
     */
    private void showDialog() {
        // Avoids showing a dialog for a finishing activity, and showing one that is already
        // visible a second time.
        if (!isFinishing()) {
            if (!dial.isShowing())
                dial.show();
        }
    }

    /***
     * Hide loader dialog.
     */
    private void hideDialog() {
        // Tolerates a null or already dismissed dialog, so callers may hide it more than once.
        if (!isFinishing()) {
            if (dial != null) {
                if (dial.isShowing())
                    dial.dismiss();
            }
        }
    }

    /**
     * Countdown over the time limit whose only job is updating elapsedSeconds; onFinish does
     * nothing because the end of the slide animation handles the time-out.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /** Callback fired on regular interval with remaining time */
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, truncated; e.g. 17400 ms left of a 30 second limit gives
            // 17, so elapsedSeconds becomes 13.
            int seconds = (int) (millisUntilFinished / 1000);
            elapsedSeconds = animation_Time - seconds;
        }

        @Override
        public void onFinish() {
        }
    }

    public String textFormat(String textStr){

        String test=textStr.replace("\"","\\\\u201d")
                .replace("'","\\\\u2019")
                .replace("\"","\\u201d")
                .replace("'","\\u2019")
                .replace("\"","\\u201d")
                .replace("\"","u201d")
                .replace("\"","\\u201d");

        return test;
    }



}
