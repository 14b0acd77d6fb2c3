/*
 * Runs a timed reading exercise: it loads an article with three multiple-choice questions, shows
 * the article for a reading period, then reveals the questions for the rest of the time limit and
 * submits the chosen answers. The load response sets the article, the attempt id, the two phase
 * lengths and the question list. The first timer counts the reading time down on screen; its
 * finish, or the skip button, hides the article, slides the question panel up over the answering
 * time and starts a second timer that tracks elapsed seconds. Answers go into shared per-index
 * slots, and NEXT/SUBMIT walk questionIndex from 0 to 2. Submission happens either from the button
 * or, if the user has not submitted, when the slide animation ends, guarded by flag. On success
 * the score screen opens.
 */
package in.steptest.step.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.model.SubmitWorkout;
import in.steptest.step.model.WorkoutReadModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutReadingActivity extends BaseActivity {

    /**
     * Used as the log tag, the analytics screen name and the tag handed to ApiClient.
     */
    private String TAG = "WorkoutReadingActivity";
    /**
     * Rebuilt before each request so the call carries the current access token.
     */
    ApiInterface apiInterface;
    /**
     * Shown only while the questions load; hideDialog and onDestroy dismiss it.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.skipBtn)
    TextView skipBtn;

    @BindView(R.id.ques3)
    ImageView ques3;
    @BindView(R.id.ques2)
    ImageView ques2;
    @BindView(R.id.ques1)
    ImageView ques1;
    /**
     * Question panel. It starts invisible and is revealed by slideUp once the reading phase ends.
     */
    @BindView(R.id.myView)
    LinearLayout myView;
    @BindView(R.id.submitProgress)
    ProgressBar submitProgress;
    @BindView(R.id.minuteText)
    TextView minuteText;
    @BindView(R.id.quesstionCount)
    TextView quesstionCount;
    @BindView(R.id.questionText)
    TextView questionText;
    @BindView(R.id.textQuestion)
    TextView textQuestion;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.optionsLay)
    ConstraintLayout optionsLay;
    @BindView(R.id.questionLay)
    ConstraintLayout questionLay;
    @BindView(R.id.option1)
    Button option1;
    @BindView(R.id.option2)
    Button option2;
    @BindView(R.id.option3)
    Button option3;
    @BindView(R.id.option4)
    Button option4;
    @BindView(R.id.questionProgress)
    ProgressBar questionProgress;
    /**
     * Reading-phase timer that writes mm:ss to minuteText. The answering-phase timer below only
     * updates remainingTime. Either may still be null when onDestroy or submitAnswer runs.
     */
    MyCountDownTimer countDownTimer;
    MyCountDownTimer2 countDownTimer2;
    ApiClient apiClient;
    /**
     * Question list from the load response. setData indexes into it with questionIndex.
     */
    private List<WorkoutReadModel.Data.WorkoutParams.Question> model;
    /**
     * Seconds spent in the answering phase so far, sent as the time when the user submits by
     * button.
     */
    int remainingTime = 0;
    private String timeString;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Text of the chosen option for questions 0, 1 and 2. Each stays null until an option is
     * tapped for that question.
     */
    private String ans1,ans2,ans3;
    /**
     * Zero-based index of the question on screen. The option listeners write into the slot for
     * this index, and NEXT increments it.
     */
    int questionIndex = 0;
    /**
     * Reading time in seconds from the load response. This and the two fields below are static, so
     * they are shared by every instance in the process. The first two are reset to 0 after a
     * successful submit; animDuration is not.
     */
    private static int animationTime = 0;
    /**
     * Attempt id from the load response, sent back with the answers.
     */
    private static int workoutId = 0;
    /**
     * Answering time in seconds: the time limit minus the reading time.
     */
    private static int animDuration = 0;
    /**
     * True until the user submits by button. While true, the slide animation's end auto-submits
     * and the full animDuration is sent as the time. It is set back to true when a submission
     * fails.
     */
    private boolean flag = true;
    @BindView(R.id.cardView5)
    CardView cardView5;

    /**
     * Back does not close the screen directly; it only opens a confirmation alert through
     * ConstantStaticFunction.showAlert.
     */
    @Override
    public void onBackPressed() {
        ConstantStaticFunction.showAlert(WorkoutReadingActivity.this,"Confirmation!", "Do you want to go back?");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_reading);
        // Must follow setContentView and come before any bound view is touched below.
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Kept hidden through the reading phase so only the article is visible.
        myView.setVisibility(View.INVISIBLE);
        apiClient = new ApiClient(WorkoutReadingActivity.this,TAG);
        /*GA*/
        MyApplication.log(firebaseAnalytics, this, TAG, "QuestionView", "Read", "screen", "");
        MyApplication.screenView(this,TAG,TAG,"open","");
        // Lets an article longer than the view be scrolled inside the TextView.
        questionText.setMovementMethod(new ScrollingMovementMethod());
        // Set story
        getReadingQuestion();

        // option1 listener
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting an option paints it orange with white text and resets the other three
                // to a light background with grey text. The four option listeners repeat this
                // pattern with their own button.
                option1.setBackgroundColor(getResources().getColor(R.color.orange));
                option1.setTextColor(Color.parseColor("#FFFFFF"));

                option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option3.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option4.setBackgroundColor(Color.parseColor("#FBFBFB"));

                option2.setTextColor(Color.parseColor("#606060"));
                option3.setTextColor(Color.parseColor("#606060"));
                option4.setTextColor(Color.parseColor("#606060"));

                // The stored answer is the button's visible text, not its position. Tapping again
                // overwrites the slot, and an index outside 0 to 2 stores nothing.
                if(questionIndex == 0) {
                    ans1 = option1.getText().toString();
                }
                else if(questionIndex == 1) {
                    ans2 = option1.getText().toString();
                }
                else if(questionIndex == 2) {
                    ans3 = option1.getText().toString();
                }
            }
        });

        // option2 listener
        option2.setOnClickListener(new View.OnClickListener() {
            @Override  
            public void onClick(View v) {

                // Same highlight-and-store steps as option1, for the second button.
                option2.setBackgroundColor(getResources().getColor(R.color.orange));
                option2.setTextColor(Color.parseColor("#FFFFFF"));

                option1.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option3.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option4.setBackgroundColor(Color.parseColor("#FBFBFB"));

                option1.setTextColor(Color.parseColor("#606060"));
                option3.setTextColor(Color.parseColor("#606060"));
                option4.setTextColor(Color.parseColor("#606060"));

                if(questionIndex == 0) {
                    ans1 = option2.getText().toString();
                }
                else if(questionIndex == 1) {
                    ans2 = option2.getText().toString();
                }
                else if(questionIndex == 2) {
                    ans3 = option2.getText().toString();
                }
            }
        });

        // option3 listener
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same highlight-and-store steps as option1, for the third button.
                option3.setBackgroundColor(getResources().getColor(R.color.orange));
                option3.setTextColor(Color.parseColor("#FFFFFF"));

                option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option1.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option4.setBackgroundColor(Color.parseColor("#FBFBFB"));

                option1.setTextColor(Color.parseColor("#606060"));
                option2.setTextColor(Color.parseColor("#606060"));
                option4.setTextColor(Color.parseColor("#606060"));

                if(questionIndex == 0) {
                    ans1 = option3.getText().toString();
                }
                else if(questionIndex == 1) {
                    ans2 = option3.getText().toString();
                }
                else if(questionIndex == 2) {
                    ans3 = option3.getText().toString();
                }
            }
        });

        // option4 listener
        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same highlight-and-store steps as option1, for the fourth button.
                option4.setBackgroundColor(getResources().getColor(R.color.orange));
                option4.setTextColor(Color.parseColor("#FFFFFF"));
                option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option3.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option1.setBackgroundColor(Color.parseColor("#FBFBFB"));

                option1.setTextColor(Color.parseColor("#606060"));
                option2.setTextColor(Color.parseColor("#606060"));
                option3.setTextColor(Color.parseColor("#606060"));

                if(questionIndex == 0) {
                    ans1 = option4.getText().toString();
                }
                else if(questionIndex == 1) {
                    ans2 = option4.getText().toString();
                }
                else if(questionIndex == 2) {
                    ans3 = option4.getText().toString();
                }
            }
        });

        // btnSubmit listener

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by setData picks the mode: "NEXT" on questions 0 and 1, "SUBMIT"
                // on question 2. Case is ignored.
                if(btnSubmit.getText().toString().equalsIgnoreCase("NEXT")) {
                    // Colours are cleared before the answer check, so the next question starts
                    // with no option highlighted.
                    option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                    option1.setBackgroundColor(Color.parseColor("#FBFBFB"));
                    option4.setBackgroundColor(Color.parseColor("#FBFBFB"));
                    option3.setBackgroundColor(Color.parseColor("#FBFBFB"));

                    option1.setTextColor(Color.parseColor("#606060"));
                    option2.setTextColor(Color.parseColor("#606060"));
                    option3.setTextColor(Color.parseColor("#606060"));
                    option4.setTextColor(Color.parseColor("#606060"));

                    // Only the current question's answer is required. With questionIndex 1 and
                    // ans2 still null, the toast shows and the index stays at 1.
                    if(questionIndex==0 && TextUtils.isEmpty(ans1)) {
                        Toast.makeText(WorkoutReadingActivity.this,"Please choose your answer",Toast.LENGTH_SHORT).show();
                    }
                    else if(questionIndex==1 && TextUtils.isEmpty(ans2)) {
                        Toast.makeText(WorkoutReadingActivity.this,"Please choose your answer",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Going from 1 to 2 makes setData relabel the button to SUBMIT.
                        questionIndex++;
                        setData(model, questionIndex);
                    }
                }
                else {
                    if(questionIndex==2 && TextUtils.isEmpty(ans3)) {
                        Toast.makeText(WorkoutReadingActivity.this,"Please choose your answer",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Clearing flag first stops the animation end from submitting a second
                        // time and makes submitAnswer send remainingTime. The disabled button
                        // blocks repeat taps until a failure enables it again.
                        flag = false;
                        btnSubmit.setEnabled(false);
                        submitAnswer();
                    }
                }
            }
        });
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip ends the reading phase early with the same steps as
                // MyCountDownTimer.onFinish. If the load has not returned yet, countDownTimer is
                // null; the cancel call throws and the exception is logged, after the panel has
                // already started sliding.
                try {
                    questionLay.setVisibility(View.GONE);
                    optionsLay.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    slideUp(myView);
                    countDownTimer.cancel();
                }catch(Exception e) {
                    Logger.INSTANCE.e(TAG,Arrays.toString(e.getStackTrace()));
                }
                // Answering timer of animDuration seconds with one-second ticks. For example, 180
                // gives 180000 ms.
                countDownTimer2 = new MyCountDownTimer2(animDuration*1000, 1000);
                countDownTimer2.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and cancelling both timers stops callbacks from touching views
        // after destruction. Each is null-checked because it may never have been created.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        super.onDestroy();
    }

    /**
     * Requests the reading workout with argument 5 and shows the loading dialog. A successful
     * reply fills the article, stores the attempt id and phase lengths, starts the reading timer
     * and shows question 0.
     */
    private void getReadingQuestion() {
        try{

            MyApplication.onClickEvent(WorkoutReadingActivity.this,TAG,"WorkoutReadingActivity","submit_workout","SubmitWorkoutRead_response","APICall","success");

            MyApplication.log(firebaseAnalytics, WorkoutReadingActivity.this, TAG, "QuestionView", "APICall", "GetWorkoutReading_response", "");

            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<WorkoutReadModel> responseCall = apiInterface.getReadWorkout(5);

            // The dialog is shown only while the activity is not finishing.
            if (!isFinishing()){
                progressDialog.setMessage("loading...");
                showDialog();
            }
            responseCall.enqueue(new Callback<WorkoutReadModel>() {
                @Override
                public void onResponse(Call<WorkoutReadModel> call, Response<WorkoutReadModel> response) {
                    // Success needs HTTP 200 and also, in the body, code 200 and status "success".
                    // A failure body shows its message; any other reply shows the error body.
                    if(response.code() == 200) {
                        if(response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            hideDialog();
                            questionText.setText(response.body().getData().getWorkoutParams().getArticle());
                            setWorkoutId(response.body().getData().getWorkoutAttemptId());
                            setAnimationTime(response.body().getData().getWorkout().getReadingTime());
                            // Example: a time limit of 300 and a reading time of 120 leave 180
                            // seconds for answering.
                            setAnimDuration(response.body().getData().getWorkout().getTimeLimit()-response.body().getData().getWorkout().getReadingTime());
                            Logger.INSTANCE.d("animt",String.valueOf(getAnimDuration()));

                            // Runs for the reading time in seconds. Its onFinish reveals the
                            // questions.
                            countDownTimer = new MyCountDownTimer(getAnimationTime()*1000, 1000);
                            countDownTimer.start();
                            try {
                                // If the list is empty or setData throws, the error is only logged
                                // and the reading timer keeps running.
                                model = response.body().getData().getWorkoutParams().getQuestions();
                                setData(model, 0);
                            }catch (Exception e){
                                Logger.INSTANCE.e(TAG,e.getMessage());
                            }
                        } else {
                            hideDialog();
                            ConstantStaticFunction.toast(WorkoutReadingActivity.this, response.body().getMessage());
                        }
                    } else {
                        hideDialog();
                        ConstantStaticFunction.showError(response.errorBody(),WorkoutReadingActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<WorkoutReadModel> call, Throwable t) {
                    // On a network failure the dialog is hidden, a message is shown and the screen
                    // closes. No retry is made.
                    hideDialog();
                    call.cancel();
                    if (!isFinishing()) {
                        Toast.makeText(WorkoutReadingActivity.this, "Unable to load the question, please try again.", Toast.LENGTH_LONG).show();
                        finish();
                    }

                }
            });
        }
        catch (Exception e)
        {
            // Errors thrown while building or sending the call are only logged.
            Logger.INSTANCE.e(TAG,e.getMessage());
        }
    }

    /**
     * On API 24 and above, the mode flag is passed; older versions use the one-argument form.
     * Either way a styled Spanned is returned.
     */
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {

            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Shows question i with a one-second fade-in and sets the counter. It shows and fills as many
     * option buttons as the question has options, then sets the progress dots and the button label
     * for that index.
     */
    public void setData(List<WorkoutReadModel.Data.WorkoutParams.Question> model, int i) {
        int optionArray = model.get(i).getOptions().size();

        textQuestion.setAlpha(0f);
        textQuestion.setVisibility(View.VISIBLE);
        textQuestion.animate().alpha(1f).setDuration(1000).setListener(null);
        // Example: "He [blank] home" becomes "He ________ home" before the HTML is parsed.
        textQuestion.setText(fromHtml(model.get(i).getQuestion().replace("[blank]","________")));
        // The total is fixed at 3. For example, i = 1 shows "2/3".
        quesstionCount.setText(String.valueOf(i+1)+"/3");

        // Only counts of 2, 3 or 4 match a branch. Any other count leaves the buttons with the
        // text and visibility from the previous call.
        if (optionArray == 2) {
            option3.setVisibility(View.GONE);
            option4.setVisibility(View.GONE);

            option1.setVisibility(View.VISIBLE);
            option2.setVisibility(View.VISIBLE);

            // Setting alpha to 0 and animating it to 1 gives the fade-in; setListener(null) clears
            // any listener left on the shared animator.
            option1.setAlpha(0f);
            option1.setVisibility(View.VISIBLE);
            option1.animate().alpha(1f).setDuration(1000).setListener(null);
            option1.setText(model.get(i).getOptions().get(0));

            option2.setAlpha(0f);
            option2.setVisibility(View.VISIBLE);
            option2.animate().alpha(1f).setDuration(1000).setListener(null);
            option2.setText(model.get(i).getOptions().get(1));

        } else if (optionArray == 3) {
            option4.setVisibility(View.GONE);

            option1.setVisibility(View.VISIBLE);
            option2.setVisibility(View.VISIBLE);
            option3.setVisibility(View.VISIBLE);

            option1.setAlpha(0f);
            option1.setVisibility(View.VISIBLE);
            option1.animate().alpha(1f).setDuration(1000).setListener(null);
            option1.setText(model.get(i).getOptions().get(0));

            option2.setAlpha(0f);
            option2.setVisibility(View.VISIBLE);
            option2.animate().alpha(1f).setDuration(1000).setListener(null);
            option2.setText(model.get(i).getOptions().get(1));

            option3.setAlpha(0f);
            option3.setVisibility(View.VISIBLE);
            option3.animate().alpha(1f).setDuration(1000).setListener(null);
            option3.setText(model.get(i).getOptions().get(2));
        }

        else if (optionArray == 4) {
            option1.setVisibility(View.VISIBLE);
            option2.setVisibility(View.VISIBLE);
            option3.setVisibility(View.VISIBLE);
            option4.setVisibility(View.VISIBLE);

            option1.setAlpha(0f);
            option1.setVisibility(View.VISIBLE);
            option1.animate().alpha(1f).setDuration(1000).setListener(null);
            option1.setText(model.get(i).getOptions().get(0));

            option2.setAlpha(0f);
            option2.setVisibility(View.VISIBLE);
            option2.animate().alpha(1f).setDuration(1000).setListener(null);
            option2.setText(model.get(i).getOptions().get(1));

            option3.setAlpha(0f);
            option3.setVisibility(View.VISIBLE);
            option3.animate().alpha(1f).setDuration(1000).setListener(null);
            option3.setText(model.get(i).getOptions().get(2));

            option4.setAlpha(0f);
            option4.setVisibility(View.VISIBLE);
            option4.animate().alpha(1f).setDuration(1000).setListener(null);
            option4.setText(model.get(i).getOptions().get(3));


        }
        // Index 0 or 1 gives NEXT and index 2 gives SUBMIT, which the submit listener reads to
        // choose its mode. The current question's dot turns orange and the others grey.
        if(i==0) {
            btnSubmit.setText("NEXT");
            ques1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.orange_dot, null));
            ques2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dot_grey, null));
            ques3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dot_grey, null));
        }
        else if(i==1) {
            btnSubmit.setText("NEXT");
            ques2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.orange_dot, null));
            ques1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dot_grey, null));
            ques3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dot_grey, null));
        }
        else if(i==2) {
            btnSubmit.setText("SUBMIT");
            ques3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.orange_dot, null));
            ques2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dot_grey, null));
            ques1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dot_grey, null));
        }

    }

    private void hideDialog() {
        // Skipped while finishing, and when the dialog is missing or already hidden.
        if (!isFinishing()) {

            if ((progressDialog != null) && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    private void showDialog() {
        // Avoids showing the dialog on a finishing activity or showing it twice.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    // slide the view from below itself to the current position
    public void slideUp(View view) {
        // The panel starts one view height below its place and rises over the whole answering
        // time, so the slide doubles as a visual timer. For example, animDuration 180 gives an
        // animation of 180000 ms.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0);                // toYDelta
        animate.setDuration( animDuration * 1000L);
        // Keeps the panel at its end position after the animation finishes.
        animate.setFillAfter(true);
        view.startAnimation(animate);
        // The end callback is the timeout. The answering timer's onFinish does nothing, so the end
        // of this animation is what submits.
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                }


            @Override
            public void onAnimationEnd(Animation animation) {

                // Submits only if the user has not already submitted. After a failed manual
                // submit, flag is true again, so the animation end submits.
                if(flag == true) {
                    btnSubmit.setEnabled(false);
                    submitAnswer();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reading-phase countdown. Each tick shows the whole seconds left as mm:ss.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long millis = millisUntilFinished;
            // Integer division floors the value. For example, 65400 ms gives 65 s, shown as
            // "01:05".
            int seconds = (int) (millis / 1000);
            timeString = getTimeString(seconds);
            Logger.INSTANCE.d("time",String.valueOf(seconds));
            minuteText.setText(timeString);
        }

        @Override
        public void onFinish() {
            // Switches from the article to the questions, starts the slide and then the answering
            // timer.
            questionLay.setVisibility(View.GONE);
            optionsLay.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            slideUp(myView);

            countDownTimer.cancel();
            countDownTimer2 = new MyCountDownTimer2(animDuration*1000, 1000);
            countDownTimer2.start();
        }
    }

    /**
     * Answering-phase timer. Its ticks only record elapsed seconds; its finish is empty because
     * the slide animation handles the timeout.
     */
    public class MyCountDownTimer2 extends CountDownTimer {

        public MyCountDownTimer2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long millis = millisUntilFinished;
            int seconds = (int) (millis / 1000);
            // Example: with animDuration 180 and 150000 ms left, seconds is 150 and remainingTime
            // is 30.
            remainingTime = animDuration - seconds;
            Logger.INSTANCE.d("timere",String.valueOf(remainingTime));
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Stops both timers and joins the three answers with "|". It posts them with the attempt id
     * and a time value, then opens the score screen on success or re-enables submission on
     * failure.
     */
    private void submitAnswer() {
        try {
            MyApplication.log(firebaseAnalytics, this, TAG, TAG, "SubmitWorkoutRead", "SubmitWorkoutRead_response", "");

            // Both timers stop so no tick or phase change runs during submission. Any exception
            // here falls to the outer catch, which only logs.
            countDownTimer.cancel();
            countDownTimer2.cancel();
            apiInterface = ApiClient.getClient(this.apiClient.getaccesstoken()).create(ApiInterface.class);
            // Example: answers A, B and C give "A|B|C". An unanswered slot, possible when the
            // animation end submits, is appended as the text null.
            StringBuilder myAnswer = new StringBuilder();
            myAnswer.append(ans1);
            myAnswer.append("|");
            myAnswer.append(ans2);
            myAnswer.append("|");
            myAnswer.append(ans3);

            Call<SubmitWorkout> responseCall;
                // If flag is still true, the call came from the animation end and the full
                // answering time is sent. Otherwise, the elapsed seconds are sent.
                if (flag) {
                    responseCall = apiInterface.submitReadWorkout(workoutId, String.valueOf(myAnswer),null, "no", animDuration);
                } else {
                    responseCall = apiInterface.submitReadWorkout(workoutId, String.valueOf(myAnswer),null, "no", remainingTime);
                }

            // The progress bar stays visible until either callback hides it.
            submitProgress.setVisibility(View.VISIBLE);
            responseCall.enqueue(new Callback<SubmitWorkout>() {
                @Override
                public void onFailure(Call<SubmitWorkout> call, Throwable t) {
                    submitProgress.setVisibility(View.GONE);
                    // Restoring flag and the button lets the user retry, and lets the animation
                    // end submit again if it has not fired yet.
                    flag = true;
                    btnSubmit.setEnabled(true);
                    Toast.makeText(WorkoutReadingActivity.this, "Could not submit, please try again", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<SubmitWorkout> call, Response<SubmitWorkout> response) {
                    submitProgress.setVisibility(View.GONE);
                    if(response.code() == 200) {
                        if(response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            // Clears the shared attempt id and reading time so the next instance
                            // starts from zero.
                            setWorkoutId(0); setAnimationTime(0);

                            List<Integer> scorehHis = response.body().getData().getScoreHistory();
                            // The score is turned into a string by concatenation. The type is
                            // fixed as "Reading", and the module extra is passed through from the
                            // intent that opened this screen.
                            startActivity(new Intent(WorkoutReadingActivity.this, ScoreActivity.class)
                                    .putExtra("score", ""+response.body().getData().getScore())
                                    .putExtra("type", "Reading")
                                    .putExtra("Feedback",response.body().getData().getFeedback())
                                    .putIntegerArrayListExtra("map", (ArrayList<Integer>) scorehHis)
                                    .putExtra("userstatus",response.body().getData().getCategory())
                                    .putExtra("answer",response.body().getData().getCorrect_answer())
                                    .putExtra("user_answer",response.body().getData().getUser_answer())
                                    .putExtra("questions", (Serializable) response.body().getData().getQuestionsList())
                                    .putExtra("module", getIntent().getStringExtra("module"))
                            );
                            // Finishing here means leaving the score screen does not return to
                            // this exercise.
                            finish();
                        } else {
                            flag = true;
                            btnSubmit.setEnabled(true);
                            Toast.makeText(WorkoutReadingActivity.this, "Could not submit, please try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        flag = true;
                        btnSubmit.setEnabled(true);

                        try {
                            // The error body is read as JSON and its "message" field is shown. If
                            // reading or parsing fails, the exception message is shown instead.
                            JSONObject error = new JSONObject(response.errorBody().string());
                            Toast.makeText(WorkoutReadingActivity.this, error.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(WorkoutReadingActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.d(TAG,e.getMessage());
            Logger.INSTANCE.d(TAG,e.getLocalizedMessage());
        }
    }

    /**
     * Hours are dropped. For example, 3725 seconds gives 125 % 3600 / 60 = 2 minutes and 5
     * seconds, shown as "02:05".
     */
    private String getTimeString(int seconds) {
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * These accessors read and write the static timing and id fields shared across instances.
     */
    private static int getAnimationTime(){
        return animationTime;
    }

    private static void setAnimationTime(int animationTime) {
        WorkoutReadingActivity.animationTime = animationTime;
    }

    private static void setWorkoutId(int workoutId) {
        WorkoutReadingActivity.workoutId = workoutId;
    }

    private static void setAnimDuration(int animDuration) {
        WorkoutReadingActivity.animDuration = animDuration;
    }

    private static int getAnimDuration() {
        return animDuration;
    }
}
