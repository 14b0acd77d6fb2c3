/*
 * Runs one timed word-rearrangement exercise: it fetches a shuffled word list, shows each word as
 * a chip that can be tapped or dragged, and lets the user build a sentence by moving chips into an
 * answer area and back. The fetch callback stores the attempt id and time limit, then starts a
 * slide-up animation and a countdown of that same length. The countdown keeps elapsedSeconds
 * current, and the animation's end submits while flag is true. The submit button clears flag and
 * submits only when every word has been placed, and a successful submission opens ScoreActivity
 * and closes this screen.
 */
package in.steptest.step.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.model.SubmitWorkoutRearrangeActivityModel;
import in.steptest.step.model.WorkoutRearrangeModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.FlowLayout.FlowLayout;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class WorkoutRearrangeActivity extends BaseActivity {

    /**
     * Time limit in seconds from the fetched workout; it sets the countdown, the slide-up duration
     * and the time sent with an automatic submission. It is static, so every instance shares it,
     * and it is reset to 0 after a successful submit.
     */
    private static int animation_Time;
    /**
     * Answer area; its children stay in the same order as selectedWords.
     */
    @BindView(R.id.wordcloud_answer_flowLayout)

    FlowLayout wordcloudAnswerFlowLayout;
    @BindView(R.id.wordcloud_answer_container)
    LinearLayout wordcloudAnswerlayout;
    /**
     * Pool of chips that have not yet been placed in the answer.
     */
    @BindView(R.id.wordcloud_choice_flowLayout)
    FlowLayout wordcloudChoiceFlowLayout;
    /**
     * Template view: only its layout params are reused, for every chip built by
     * getWordCloudChoicesTextview.
     */
    @BindView(R.id.wordcloud_question_choice)
    TextView wordcloudQuestionChoice;
    @BindView(R.id.show_btn)
    Button showBtn;

    /**
     * Created only once the question has loaded, so it is null before that; onDestroy checks for
     * this.
     */
    MyCountDownTimer countDownTimer;
    private String TAG = "WorkoutRearrangeActivity";


    @BindView(R.id.my_view)
    LinearLayout myView;
    private ProgressDialog dial;
    /**
     * Attempt id returned by the fetch and sent back with the answer; it is static and reset to 0
     * together with animation_Time on success.
     */
    private static int workout_id;
    private FirebaseAnalytics firebaseAnalytics;
    ApiClient apiClient;
    ApiInterface apiInterface;
    /**
     * Words placed in the answer, in answer order; a raw list that only ever receives Strings and
     * is cast back when the sentence is built.
     */
    ArrayList selectedWords = new ArrayList();
    /**
     * Number of shuffled words fetched; submit compares against it so that every word has to be
     * used.
     */
    private int shuffledSize = 0;
    // true: the answer is submitted automatically when the time limit runs out
    private boolean flag = true;

    /**
     * Builds one pool chip: it copies the template's layout params, pads 20 px on each side, and
     * sets 16dp text with the app font, colour and background. It is used both when the pool is
     * filled and when a word is tapped back out of the answer.
     */
    private TextView getWordCloudChoicesTextview() {
        TextView textview = new TextView(this);
        textview.setLayoutParams(wordcloudQuestionChoice.getLayoutParams());
        textview.setPadding(20, 20, 20, 20);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textview.setTypeface(ResourcesCompat.getFont(this, R.font.productsan_regular));
        textview.setTextColor(
                getResources().getColor(R.color.wordcloud_choice_text_color));
        textview.setBackground(
                getResources().getDrawable(R.drawable.wordcloud_choice_background));
        return textview;
    }

    /**
     * Fetches the question for section 2 with the stored access token and, on success, sets up the
     * board and starts the clock. A rejected request shows the server's message or error body and
     * leaves the screen without a timer. A network failure shows a toast and closes the activity,
     * and an exception while building the request is only logged.
     */
    private void getWorkoutWriteQuestion() {

        try {
            MyApplication.log(firebaseAnalytics, this, TAG, TAG, "GetWorkoutWrite", "GetWorkoutWrite_response", "GetWorkoutWrite");
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }
            Integer section = 2;

            // apiClient must already exist; onCreate creates it before calling this method.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.getRearrangeWorkout(section).enqueue(new Callback<WorkoutRearrangeModel>() {
                @Override
                public void onResponse(@NonNull Call<WorkoutRearrangeModel> call, @NonNull retrofit2.Response<WorkoutRearrangeModel> response) {
                    hideDialog();

                    if (response.code() == 200) {
                        // Both the HTTP status and the body's own code and status must report
                        // success before the data is used; only the first workout param is read.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            setWordCloudData(response.body().getData().getWorkoutParams().get(0).getShuffled());
                            shuffledSize = response.body().getData().getWorkoutParams().get(0).getShuffled().size();

                            // The time limit is stored before slideUp and the timer because both
                            // take their duration from it; for example, a limit of 60 gives a
                            // 60,000 ms countdown and a 60 s animation.
                            workout_id = response.body().getData().getWorkoutAttemptId();
                            animation_Time = response.body().getData().getWorkout().getTimeLimit();
                            slideUp(myView);
                            countDownTimer = new MyCountDownTimer(animation_Time * 1000, 1000);
                            countDownTimer.start();
                        } else {
                            ConstantStaticFunction.toast(WorkoutRearrangeActivity.this, response.body().getMessage());

                        }

                    } else if (response.code() == 400) {
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutRearrangeActivity.this);
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutRearrangeActivity.this);
                    }
                }


                @Override
                public void onFailure(@NonNull Call<WorkoutRearrangeModel> call, @NonNull Throwable t) {
                    hideDialog();
                    call.cancel();
                    Logger.INSTANCE.e("error", t.getMessage());
                    if (!isFinishing()) {
                        Toast.makeText(WorkoutRearrangeActivity.this, "Unable to load the question, please try again.", Toast.LENGTH_LONG).show();
                        // Without a question there is nothing to answer, so the screen is closed.
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error", e.getMessage());
        }

    }

    /**
     * Skips dismissal once the activity is finishing; onDestroy dismisses the dialog in that case.
     */
    private void hideDialog() {
        if (!isFinishing()) {
            if (dial != null && dial.isShowing()) {
                dial.dismiss();
            }
        }
    }

    @SuppressLint("ResourceType")
    private void setWordCloudData(List<String> wordcloudDataList) {
        wordcloudChoiceFlowLayout.removeAllViews();
        selectedWords.clear();
        wordcloudAnswerFlowLayout.removeAllViews();

        for (int i = 0; i < wordcloudDataList.size(); i++) {

            final TextView textViewWordCloudChoices = getWordCloudChoicesTextview();
            textViewWordCloudChoices.setText(wordcloudDataList.get(i));
            textViewWordCloudChoices.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The chip itself travels as the drag's local state, which the drop listener
                    // in onCreate passes to doAction.
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    // startDragAndDrop exists from API 24; older versions use startDrag with the
                    // same arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.startDragAndDrop(data, shadowBuilder, v, 0);
                    } else {
                        v.startDrag(data, shadowBuilder, v, 0);
                    }
                    Toast.makeText(getApplicationContext(),"Drag and drop it into the answer box", Toast.LENGTH_SHORT).show();
                    return false;
                }
            });

            textViewWordCloudChoices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doAction(view);
                }
            });
            wordcloudChoiceFlowLayout.addView(textViewWordCloudChoices);
        }
    }

    /**
     * dial must be non-null; onCreate creates it before the first fetch.
     */
    private void showDialog() {
        if (!isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    /**
     * Submits only when the answer holds as many words as were fetched, such as 5 of 5. With 4 of
     * 5 it turns automatic submission back on, so the attempt is still sent when time runs out.
     */
    private void submit() {
        if (selectedWords.size() == shuffledSize) {
            submitAnswer();
        } else {
            flag = true;
            Toast.makeText(this, "Please complete the sentence using all words", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Seconds used so far, updated once a second by the countdown and reported as the time taken
     * on a manual submission.
     */
    int elapsedSeconds = 0;

    /**
     * Countdown whose only job is keeping elapsedSeconds current; its finish does nothing, since
     * the slide-up animation's end drives the automatic submission.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops partial seconds: with a 60 s limit and 45,500 ms left,
            // seconds is 45 and elapsedSeconds is 15.
            int seconds = (int) (millisUntilFinished / 1000);
            elapsedSeconds = animation_Time - seconds;
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Sends the placed words as one sentence and, on success, opens the score screen. The timer is
     * stopped first so elapsedSeconds stays at the value sent. Exceptions while building the call
     * are logged with their stack trace.
     */
    private void submitAnswer() {
        try {
            countDownTimer.cancel();
            MyApplication.log(firebaseAnalytics, this, "WorkoutRearrangeActivity", "WorkoutRearrangeActivity", "SubmitWorkoutWrite", "SubmitWorkoutWrite_response", "SubmitWorkoutWrite");
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }

            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            StringBuilder answerWord = new StringBuilder();
            for (String word : (ArrayList<String>) selectedWords) {
                answerWord.append(textFormat(word)).append(" ");

            }

            Call<SubmitWorkoutRearrangeActivityModel> call;

            // With flag set (automatic submission) the full time limit is reported as the time
            // taken; otherwise the seconds counted so far are reported.
            if (flag) {
                call = apiInterface.submitRearrangeWorkout(workout_id, String.valueOf(answerWord), null, "no", animation_Time);
            } else {

                call = apiInterface.submitRearrangeWorkout(workout_id, String.valueOf(answerWord), null, "no", elapsedSeconds);
            }


            call.enqueue(new Callback<SubmitWorkoutRearrangeActivityModel>() {
                           @Override
                           public void onResponse
                                   (Call<SubmitWorkoutRearrangeActivityModel> call,
                                    retrofit2.Response<SubmitWorkoutRearrangeActivityModel>
                                            response) {
                               hideDialog();
                               if (response.code() == 200) {
                                   if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                       // Both static fields are reset so that a later instance
                                       // does not reuse this attempt's id or limit.
                                       workout_id = animation_Time = 0;
                                       List<Integer> map = response.body().getData().getScoreHistory();

                                       // The score is passed as a String and the score history as
                                       // an integer list; module is forwarded from this activity's
                                       // own intent.
                                       startActivity(new Intent(WorkoutRearrangeActivity.this, ScoreActivity.class)
                                               .putExtra("score", "" + response.body().getData().getScore())
                                               .putExtra("type", "Vocabulary")
                                               .putExtra("Feedback", response.body().getData().getFeedback())
                                               .putIntegerArrayListExtra("map", (ArrayList<Integer>) map)
                                               .putExtra("userstatus", response.body().getData().getCategory())
                                               .putExtra("answer", response.body().getData().getCorrect_answer())
                                               .putExtra("user_answer", response.body().getData().getUser_answer())
                                               .putExtra("module", getIntent().getStringExtra("module"))
                                       );
                                       WorkoutRearrangeActivity.this.finish();

                                   } else {
                                       ConstantStaticFunction.toast(WorkoutRearrangeActivity.this, response.body().getMessage());
                                   }
                               } else {
                                   // Error bodies are parsed as JSON and their message field is
                                   // shown; if that fails, the exception's message is shown
                                   // instead.
                                   try {
                                       JSONObject jObjError = new JSONObject(response.errorBody().string());
                                       Toast.makeText(WorkoutRearrangeActivity.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                                   } catch (Exception e) {
                                       Toast.makeText(WorkoutRearrangeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                   }

                               }


                           }

                           @Override
                           public void onFailure
                                   (Call<SubmitWorkoutRearrangeActivityModel> call, Throwable t) {
                               hideDialog();
                               // Turns automatic submission back on, so the attempt is still sent
                               // when the animation ends.
                               flag = true;
                               Toast.makeText(WorkoutRearrangeActivity.this, "Unable to submit, please try again.", Toast.LENGTH_LONG).show();
                               call.cancel();
                               Logger.INSTANCE.e("error", t.getMessage());
                           }
                       }
            );
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));

        }
    }

    // Moves a chosen word from the choice cloud into the answer; tapping it in the answer moves it back.
    public void doAction(View view) {
        final TextView textViewView = (TextView) view;
        textViewView.getText();
        // The same path serves a tap and a drop: the chip leaves the pool, and a new view, not the
        // chip itself, represents the word in the answer.
        wordcloudChoiceFlowLayout.removeView(textViewView);

        final TextView answerView = new TextView(this);
        answerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        answerView.setPadding(10, 10, 10, 10);
        answerView.setText(textViewView.getText());
        answerView.setTextColor(getResources().getColor(R.color.color_white));
        answerView.setTextSize(16);
        answerView.setTypeface(ResourcesCompat.getFont(this, R.font.productsan_regular));

        // Appended in step with the addView call at the end of this method, so list position
        // equals child index.
        selectedWords.add(textViewView.getText().toString());

        answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The replacement chip is a fresh view wired only for taps, and it is added at the
                // end of the pool.
                final TextView textViewView1 = getWordCloudChoicesTextview();
                textViewView1.setText(answerView.getText());
                textViewView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doAction(view);
                    }
                });

                int answerIndex = wordcloudAnswerFlowLayout.indexOfChild(answerView);
                wordcloudAnswerFlowLayout.removeView(answerView);
                wordcloudChoiceFlowLayout.addView(textViewView1);
                // The answer views and the list share one order, so the entry at the tapped
                // view's position is the one removed, even with repeated words.
                selectedWords.remove(answerIndex);
            }
        });
        wordcloudAnswerFlowLayout.addView(answerView);
    }

    /**
     * Asks for confirmation instead of closing; super is not called, so this method itself does
     * not end the activity.
     */
    @Override
    public void onBackPressed() {
        ConstantStaticFunction.showAlert(this, "Confirmation!", "Do you want to go back?");
    }

    /**
     * Order matters here. The no-title feature must be requested before setContentView, views are
     * bound after it, and dial and apiClient are created before getWorkoutWriteQuestion uses them.
     * myView stays invisible until slideUp reveals it once the question arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.workout_rearrange_activity);
        ButterKnife.bind(this);
        myView.setVisibility(View.INVISIBLE);
        dial = new ProgressDialog(this);
        dial.setCancelable(false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        apiClient = new ApiClient(this, TAG);
        getWorkoutWriteQuestion();


        // A drop moves the dragged chip into the answer. Returning true for every event, including
        // the drag start, keeps this view receiving the drag's later events so it can get the
        // drop.
        wordcloudAnswerlayout.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int dragEvent = event.getAction();
                View view = (View) event.getLocalState();
                if (dragEvent == DragEvent.ACTION_DROP) {
                    if (v.getId() == R.id.wordcloud_answerlayout) {
                        doAction(view);
                    }
                }
                return true;
            }
        });
    }


    /**
     * Dismisses the dialog so it does not stay attached to the destroyed window, and stops the
     * countdown if it was ever started.
     */
    @Override
    protected void onDestroy() {
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Checks connectivity on every resume; when offline it shows an alert and otherwise does
     * nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ConstantStaticFunction.isOnLine(this)) {
        } else {
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(this));
        }
    }

    /**
     * Manual submit: clearing flag stops the animation's end from submitting again and makes the
     * request report elapsedSeconds. If submit rejects an incomplete answer, it sets flag back.
     */
    @OnClick(R.id.show_btn)
    public void onViewClicked() {
        flag = false;
        submit();
    }

    /**
     * Makes the view visible and slides it from one view-height below its place up to its place
     * over the whole time limit, holding the final position afterwards. The animation's end serves
     * as the time-up signal.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(animation_Time * 1000L);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The time-limit submit happens only while flag is true, either initially or after
                // a rejected or failed manual attempt.
                if (flag) {
                    submitAnswer();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // Replaces straight quotes with escaped unicode quote sequences.
    public String textFormat(String a) {

        return a.replace("\"", "\\\\u201d").
                replace("'", "\\\\u2019").
                replace("\"", "\\u201d").
                replace("'", "\\u2019").
                replace("\"", "\\u201d").
                replace("\"", "u201d").
                replace("\"", "\\u201d");
    }

}
