/*
 * Runs a timed listening exercise: it loads an article and its questions from the server, turns
 * the article into speech with Amazon Polly, lets the user hear it up to two full times, then
 * shows three questions one at a time and submits the joined answers for scoring. onCreate builds
 * the views, clients, loading dialog and a shared MediaPlayer, then getListeningQuestion fetches
 * the data and starts GetPollyVoice, which picks a voice, builds a presigned MP3 URL and prepares
 * the player. The first NEXT press swaps the audio panel for the question panel and starts a
 * countdown and a slide-up animation, both lasting the workout's time limit. Later presses store
 * answers in ans1 to ans3 by questionIndex and advance through setData. submitAnswer runs either
 * from the SUBMIT button, with flag false and the elapsed seconds, or when the animation ends
 * while flag is still true, with the full limit; on success it opens ScoreActivity.
 */
package in.steptest.step.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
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

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.DescribeVoicesRequest;
import com.amazonaws.services.polly.model.DescribeVoicesResult;
import com.amazonaws.services.polly.model.OutputFormat;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;
import com.amazonaws.services.polly.model.Voice;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.SubmitWorkoutListeningActivityModel;
import in.steptest.step.model.WorkoutReadModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.RippleView.renderer.Renderer;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all quiz state in fields. The label on btnSubmit ("NEXT" or "SUBMIT"), firstQuestion,
 * quesType and questionIndex together decide what each button press does.
 */
public class WorkoutListeningActivity extends BaseActivity {
    ApiClient apiClient;
    private static final String TAG = "WorkoutListeningActivity";
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Static, so every instance of this screen shares them. animation_Time is the time limit in
     * seconds and is multiplied by 1000 for the timer and the animation; workout_id is the attempt
     * id sent on submit. Both are set by the load response and set back to 0 after a scored
     * submission.
     */
    private static int animation_Time, workout_id;
    /**
     * One answer slot per question, filled by option taps or the text box according to
     * questionIndex. In submitAnswer they are joined with "|", and a slot that was never set is
     * joined as the text null.
     */
    private String ans1,ans2,ans3;
    private CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Static player shared by the static playPolly, the background voice task and the button
     * handlers. onCreate replaces it each time the screen is created, GetPollyVoice gives it its
     * data source and prepares it, and the NEXT, back and destroy paths release it.
     */
    private static MediaPlayer mediaPlayer;
    ApiInterface apiService;
    private ProgressDialog dial;
    /**
     * Created and started only on the first NEXT press; its ticks keep elapsedSeconds current, and
     * submitAnswer cancels it.
     */
    MyCountDownTimer2 countDownTimer;
    private Renderer currentRenderer;
    private boolean isPlaying = false;
    /**
     * Text fetched with the workout. It is both the text sent to Polly for speech and the
     * question_text extra handed to ScoreActivity.
     */
    private String article = "";
    /**
     * Filled once by the background describeVoices call and reused by later runs of the task,
     * which then skip the network call.
     */
    private List<Voice> voices;
    /**
     * Voice chosen by name in onPostExecute; playPolly only starts audio when this is set.
     */
    private Voice indianVoice;
    /**
     * Polly client used for the voice list and for presigning the speech URL.
     */
    private AmazonPollyPresigningClient client;
    @BindView(R.id.my_view) LinearLayout myView;
    @BindView(R.id.sad_lay) ConstraintLayout mcqLay;
    @BindView(R.id.optionLay) ConstraintLayout optionLay;
    @BindView(R.id.SA_lay) CardView cardView;
    @BindView(R.id.ques1) ImageView ques1;
    @BindView(R.id.ques2) ImageView ques2;
    @BindView(R.id.ques3) ImageView ques3;
    @BindView(R.id.question_text) TextView textQuestion;
    @BindView(R.id.answerEdittext) EditText answerEdittext;
    @BindView(R.id.option1) Button option1;
    @BindView(R.id.option2) Button option2;
    @BindView(R.id.option3) Button option3;
    @BindView(R.id.option4) Button option4;
    @BindView(R.id.question_progress) ProgressBar questionProgress;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.recorder_text) TextView recorderText;
    @BindView(R.id.play_btn2) ImageView playBtn2;
    @BindView(R.id.speakquestion_layout) ConstraintLayout speechquestionLayout;
    @BindView(R.id.queslength) TextView quesstionCount;
    @BindView(R.id.playstatus) TextView playstatus;

    private int RECOVERY_REQUEST = 1;
    /**
     * One region for both the Cognito credentials and the Polly client built from them.
     */
    private final Regions MY_REGION = Regions.AP_SOUTH_1;
    /**
     * Counts playbacks that reached the end; the play button refuses to start once it equals 2.
     */
    int playCount= 0;
    /**
     * True until the first NEXT press, which is the press that leaves the audio panel and starts
     * the timer.
     */
    Boolean firstQuestion=true;
    /**
     * Questions from the load response; setData reads index 0 to 2 of this list.
     */
    private List<WorkoutReadModel.Data.WorkoutParams.Question> model;
    /**
     * Set by setData to "SA" or "MCQ"; the NEXT and SUBMIT handlers read it to decide whether the
     * answer comes from the text box or was stored by an option tap.
     */
    private String quesType="";
    /**
     * Index of the question on screen, 0 to 2; it also picks which answer slot option taps and the
     * text box write to.
     */
    int questionIndex = 0;
    /**
     * True means the timeout path may still submit with the full time limit. The SUBMIT button
     * sets it false before submitting, and a network failure during submission sets it back to
     * true.
     */
    private boolean flag = true;
    /**
     * Seconds used so far, recomputed on every timer tick and sent when the user submits before
     * time runs out.
     */
    int elapsedSeconds=0;
    /**
     * Turns the server's HTML-marked question text into a Spanned for the TextView, choosing the
     * Html overload the running SDK level provides.
     */
    public static Spanned fromHtml(String html) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            return Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            // Before Android N only the one-argument overload exists.
            return Html.fromHtml(html);
        }
    }
    /**
     * Loads the workout through Retrofit and fills the screen. On a response that is HTTP 200 with
     * body code 200 and status "success" (any case), it stores the article, attempt id and time
     * limit, starts the speech task, and renders question 0. Any other response shows a message
     * and closes the screen.
     */
    private void getListeningQuestion() {
        try {
            MyApplication.log(firebaseAnalytics, this, TAG, "QuestionView", "APICall", "GetWorkoutReading_response", "");
            // The service is built again with the current access token on each call.
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<WorkoutReadModel> call = apiService.getReadWorkout(6);
            // The isFinishing guard keeps the loading dialog off a screen that is already closing.
            if(!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }
            call.enqueue(new Callback<WorkoutReadModel>() {
                @Override
                public void onResponse(Call<WorkoutReadModel> call, Response<WorkoutReadModel> response) {
                    // Hidden at once, but GetPollyVoice.onPreExecute shows it again right after,
                    // so on success it stays up until the audio is prepared or fails.
                    hideDialog();
                    int code = response.code();
                    // Both the HTTP status and the code inside the body must be 200 before the
                    // body's data is read.
                    if (code == 200) {
                        if (response.body().getCode() == 200 && (response.body().getStatus().equalsIgnoreCase("success"))) {
                            article=response.body().getData().getWorkoutParams().getArticle();
                            workout_id=response.body().getData().getWorkoutAttemptId();
                            animation_Time=response.body().getData().getWorkout().getTimeLimit();
                            // Started before the questions are rendered; it runs the voice lookup
                            // off the main thread and prepares the shared player from its result.
                            new GetPollyVoice(article,WorkoutListeningActivity.this).execute();
                            try {
                            // An exception while reading or rendering the questions is only
                            // logged, and the screen stays open.
                            model=response.body().getData().getWorkoutParams().getQuestions();

                            setData(model,0);
                            } catch (Exception e){
                                Logger.INSTANCE.e(TAG,e.getMessage());
                            }

                        } else {
                            // The server refused the request, so the message is shown and the
                            // screen closes.
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                            finish();
                        }
                    } else {
                        // A non-200 HTTP status is reported through the shared error helper and
                        // the screen closes.
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutListeningActivity.this);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<WorkoutReadModel> call, Throwable t) {
                    // On a network failure the dialog is hidden, a message is shown and the screen
                    // closes.
                    hideDialog();
                    // Cancels this call after the failure is reported.
                    call.cancel();
                    if (!isFinishing()) {
                        Toast.makeText(WorkoutListeningActivity.this, "Unable to load the question, please try again.", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while building or sending the request is logged and the screen
            // stays as it is.
            Logger.INSTANCE.e(TAG,Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Dismisses the loading dialog only when it is showing and the screen is not finishing, so it
     * can be called from several callbacks in any order.
     */
    private void hideDialog() {
        if(!isFinishing()) {
            if (dial != null && dial.isShowing())
                dial.dismiss();
        }
    }

    /**
     * Static, so it takes the activity as an argument and reaches its views through it. It starts
     * the player that GetPollyVoice already prepared; if no voice was chosen it shows a short
     * toast and puts the button back to Play. Each playback that reaches the end shows "Play
     * Again", shows the submit button and raises playCount, which the click handler caps at 2.
     */
    public static void playPolly(final String text, WorkoutListeningActivity context) {

        if(context.indianVoice!=null) {
            // Looked up by id; this is the same view the bound recorderText field holds.
            final TextView recorderText = context.findViewById(R.id.recorder_text);
            final ImageView play_btn2 = context.playBtn2;

            try {
                    // start is only valid on a prepared or paused player; a paused player resumes
                    // from where it stopped, because the Stop action in the click handler only
                    // pauses.
                    mediaPlayer.start();
                    recorderText.setText("Playing...");
                    // Set again on every play, replacing the listener from the previous play.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // The completion updates run only when the text passed in is not null.
                            if(text !=null) {
                                recorderText.setText("Play Again");
                                context.playstatus.setText("Play");
                                play_btn2.setImageResource(R.drawable.play_circle_yellow);
                                context.btnSubmit.setVisibility(View.VISIBLE);
                                // Counts finished playbacks, not presses: one paused with Stop and
                                // never finished is not counted.
                                context.playCount++;

                            }
                        }
                    });

                    // Replaces the error listener set in GetPollyVoice. Returning false tells
                    // MediaPlayer the error was not handled, so it then also calls the completion
                    // listener above, which raises playCount.
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            ConstantStaticFunction.toast(context, "Media Player Error : " + what);
                            recorderText.setText("Play Again");
                            play_btn2.setImageResource(R.drawable.play_circle_yellow);
                            return false;
                        }
                    });

            } catch (Exception e) {
                // Any exception from starting or from registering the listeners leaves the button
                // in its Play state.
                Logger.INSTANCE.e(TAG, e.getMessage());
                recorderText.setText("Play");
                play_btn2.setImageResource(R.drawable.play_circle_yellow);
            }
        }
        else
        {
            try {
                // Reached when no voice was chosen: the voice list failed, no name matched, or the
                // task has not finished yet.
                Toast.makeText(context," null ",Toast.LENGTH_SHORT).show();
                context.playstatus.setText("Play");
                context.playBtn2.setImageResource(R.drawable.play_circle_yellow);
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Renders the question at index: fades the text in, replaces each "[blank]" with eight
     * underscores, shows a counter out of a fixed 3, and shows either the short-answer card (type
     * "SA") or the option buttons. Then it highlights the matching progress dot and sets the
     * button label, "NEXT" for index 0 and 1 and "SUBMIT" for index 2; the click handler branches
     * on that label.
     */
    private void setData(List<WorkoutReadModel.Data.WorkoutParams.Question> model, int index) {

        textQuestion.setAlpha(0f);
        textQuestion.setVisibility(View.VISIBLE);
        textQuestion.animate().alpha(1f).setDuration(1000).setListener(null);
        // The blank marker is replaced before the HTML is parsed, so the underscores appear as
        // plain text.
        textQuestion.setText(fromHtml(model.get(index).getQuestion().replace("[blank]", "________")));
        // The total is fixed at 3 whatever the list size; index 1, for example, shows "2/3".
        quesstionCount.setText(String.valueOf(index+1)+"/3");
        // Any type other than "SA" (any case) is treated as multiple choice.
        if(model.get(index).getType().equalsIgnoreCase("SA"))
        {
            mcqLay.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            quesType="SA";

        }else {
            mcqLay.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            quesType="MCQ";
            // Only 2, 3 or 4 options are handled; any other count leaves the buttons as the
            // previous question left them.
            int optionSize=model.get(index).getOptions().size();
            if(optionSize==2)
            {
                // The same four buttons serve every question, so unused ones are hidden first.
                option3.setVisibility(View.GONE);
                option4.setVisibility(View.GONE);
                option1.setVisibility(View.VISIBLE);
                option2.setVisibility(View.VISIBLE);

                // Each shown option starts transparent and fades to opaque over 1000 ms while its
                // text is set.
                option1.setAlpha(0f);
                option1.setVisibility(View.VISIBLE);
                option1.animate().alpha(1f).setDuration(1000).setListener(null);
                option1.setText(model.get(index).getOptions().get(0));
                option2.setAlpha(0f);
                option2.setVisibility(View.VISIBLE);
                option2.animate().alpha(1f).setDuration(1000).setListener(null);
                option2.setText(model.get(index).getOptions().get(1));

            }else if( optionSize==3){
                option4.setVisibility(View.GONE);
                option1.setVisibility(View.VISIBLE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.VISIBLE);

                option1.setAlpha(0f);
                option1.setVisibility(View.VISIBLE);
                option1.animate().alpha(1f).setDuration(1000).setListener(null);
                option1.setText(model.get(index).getOptions().get(0));
                option2.setAlpha(0f);
                option2.setVisibility(View.VISIBLE);
                option2.animate().alpha(1f).setDuration(1000).setListener(null);
                option2.setText(model.get(index).getOptions().get(1));
                option3.setAlpha(0f);
                option3.setVisibility(View.VISIBLE);
                option3.animate().alpha(1f).setDuration(1000).setListener(null);
                option3.setText(model.get(index).getOptions().get(2));


            }else if(optionSize==4)
            {
                option1.setVisibility(View.VISIBLE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.VISIBLE);
                option4.setVisibility(View.VISIBLE);

                option1.setAlpha(0f);
                option1.setVisibility(View.VISIBLE);
                option1.animate().alpha(1f).setDuration(1000).setListener(null);
                option1.setText(model.get(index).getOptions().get(0));
                option2.setAlpha(0f);
                option2.setVisibility(View.VISIBLE);
                option2.animate().alpha(1f).setDuration(1000).setListener(null);
                option2.setText(model.get(index).getOptions().get(1));
                option3.setAlpha(0f);
                option3.setVisibility(View.VISIBLE);
                option3.animate().alpha(1f).setDuration(1000).setListener(null);
                option3.setText(model.get(index).getOptions().get(2));
                option4.setAlpha(0f);
                option4.setVisibility(View.VISIBLE);
                option4.animate().alpha(1f).setDuration(1000).setListener(null);
                option4.setText(model.get(index).getOptions().get(3));
            }
        }

        // Only index 0 to 2 is styled; index 2 also switches the label to "SUBMIT", which sends
        // the next press to submission.
        if(index==0) {
            btnSubmit.setText("NEXT");
            ques1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_yellow_rounded, null));
            ques2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect_img, null));
            ques3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect_img, null));
        }
        else if(index==1)
        {
            btnSubmit.setText("NEXT");
            ques2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_yellow_rounded, null));
            ques1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect_img, null));
            ques3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect_img, null));
        }
        else if(index==2)
        {
            btnSubmit.setText("SUBMIT");
            ques3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_yellow_rounded, null));
            ques2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect_img, null));
            ques1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect_img, null));
        }

    }

    /**
     * Shows the loading dialog unless the screen is finishing or the dialog is already up; dial is
     * built in onCreate before any caller runs.
     */
    private void showDialog() {

        if(!isFinishing()) {
            if (!dial.isShowing())
                dial.show();
        }
    }

    /**
     * Stops the timer and sends the joined answers. The time sent is the full limit when flag is
     * true (the timeout path) and elapsedSeconds when false (the button path). For example,
     * answers "B", "C" and "D" become "B|C|D", and a user who submits at elapsedSeconds 46 of a
     * 120 second limit sends 46.
     */
    private void submitAnswer() {
        try {
            MyApplication.onClickEvent(this,TAG,TAG,"submit_workout","SubmitWorkoutListening_response","APICall", "success");
            // The timer exists here because both callers, the SUBMIT button and the animation end,
            // are only reachable after the first NEXT press created it.
            countDownTimer.cancel();
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<SubmitWorkoutListeningActivityModel> call;
            String userAnswer;
            userAnswer=ans1+"|"+ans2+"|"+ans3;
            if(flag) {
                call = apiService.submitListeningWorkout(workout_id, String.valueOf(userAnswer),null, "no", animation_Time);
            }
            else {
                call = apiService.submitListeningWorkout(workout_id, String.valueOf(userAnswer),null, "no", elapsedSeconds);
            }
            // The progress bar stays visible until the request succeeds or fails.
            questionProgress.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<SubmitWorkoutListeningActivityModel>() {
                @Override
                public void onResponse(Call<SubmitWorkoutListeningActivityModel> call, Response<SubmitWorkoutListeningActivityModel> response) {
                    questionProgress.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && (response.body().getStatus().equalsIgnoreCase("success"))) {
                            // Clears the shared static attempt id and time limit once the attempt
                            // has been scored.
                            workout_id=0;
                            animation_Time=0;
                            List<Integer> img= response.body().getData().getScoreHistory();
                            // ScoreActivity receives the score as text, the feedback, score
                            // history, category, correct and user answers, the question list, the
                            // module from this screen's own intent, and the article as
                            // question_text.
                            startActivity(new Intent(WorkoutListeningActivity.this, ScoreActivity.class)
                                    .putExtra("score", "" + response.body().getData().getScore())
                                    .putExtra("type", "Reading")
                                    .putExtra("Feedback", response.body().getData().getFeedback())
                                    .putIntegerArrayListExtra("map", (ArrayList<Integer>) img)
                                    .putExtra("userstatus", response.body().getData().getCategory())
                                    .putExtra("answer", response.body().getData().getCorrect_answer())
                                    .putExtra("user_answer", response.body().getData().getUser_answer())
                                    .putExtra("questions", (Serializable) response.body().getData().getQuestionsList())
                                    .putExtra("module", getIntent().getStringExtra("module"))
                                    .putExtra("isLaR", 1).putExtra("question_text", article));
                            // This screen closes so Back from the score screen does not return to
                            // a submitted quiz.
                            finish();
                        } else {
                            // A refused submission keeps the screen open, so SUBMIT can be pressed
                            // again.
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), WorkoutListeningActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<SubmitWorkoutListeningActivityModel> call, Throwable t) {
                    questionProgress.setVisibility(View.GONE);
                    // Setting flag back to true lets the animation end submit again with the full
                    // limit if the user does not retry first.
                    flag = true;
                    Toast.makeText(WorkoutListeningActivity.this, "Unable to submit, please try again.", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is only logged.
            Logger.INSTANCE.d(TAG,e.getMessage());
            Logger.INSTANCE.d(TAG,e.getLocalizedMessage());
        }

    }

    /**
     * Pauses any playback and resets the labels before asking for confirmation. Ok stops and
     * releases a playing player and closes the screen; Cancel leaves the player paused, and the
     * next Play resumes it.
     */
    @Override
    public void onBackPressed() {

        try {
            // The catch covers a player on which isPlaying is not allowed, such as one already
            // released by the NEXT handler.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playBtn2.setImageResource(R.drawable.play_circle_yellow);

            }
            recorderText.setText("Click play to listen.");
            playstatus.setText("Play");
        } catch (Exception e){
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
        final AlertDialog.Builder dialog =new AlertDialog.Builder(this);
        dialog.setTitle("Confirmation");
        // Not cancelable, so the user must pick Ok or Cancel.
        dialog.setCancelable(false);
        dialog.setMessage("Do you want to go back?");
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // Only a playing player is stopped and released here; onDestroy releases the
                    // player otherwise.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }

                    recorderText.setText("Click play to listen.");
                    playstatus.setText("Play");
                } catch (IllegalStateException e){
                    Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                }
                dialog.cancel();
                finish();
            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }
    /**
     * Order matters: views are bound before use, the dialog is built before getListeningQuestion
     * shows it, and the player is created and reset before GetPollyVoice gives it a data source.
     * The click listeners are attached after the load starts; Retrofit delivers its response later
     * on the main thread, by which time they are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worklisten);
        ButterKnife.bind(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Hidden until slideUp shows it on the first NEXT press.
        myView.setVisibility(View.INVISIBLE);
        apiClient = new ApiClient(this, TAG);
        // Builds Cognito credentials for the region, and from them the Polly client used by
        // GetPollyVoice.
        credentialsProvider = ConstantStaticFunction.cognitoCredentials(this, "YOUR_COGNITO_IDENTITY_POOL_ID", MY_REGION);
        client = ConstantStaticFunction.pollyClient(credentialsProvider);
         MyApplication.log(firebaseAnalytics, this, TAG, "QuestionView", "Read", "screen", "");
        MyApplication.screenView(this, TAG, TAG, "open", "");
        dial = new ProgressDialog(this) ;
        dial.setCancelable(false);

        try {
            // A new player each time the screen is created, replacing the shared static reference.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // reset leaves the player in the Idle state, the only state in which setDataSource is
            // allowed.
            mediaPlayer.reset();
        } catch (Exception e){
            e.printStackTrace();
        }
        getListeningQuestion();
        // The playstatus text is the toggle state: "Play" starts or resumes audio, and any other
        // text pauses it.
        playBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After two finished playbacks only the message changes and nothing plays.
                if (playCount==2){
                    recorderText.setText("You can listen only 2 times, click NEXT to continue.");

                }else if (playstatus.getText().toString().equalsIgnoreCase("Play")){
                    // Set to Stop before playPolly, which puts it back to Play when no voice is
                    // available.
                    playstatus.setText("Stop");
                    playBtn2.setImageResource(R.drawable.stop);
                    playPolly(article,WorkoutListeningActivity.this);
                } else {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // pause keeps the position, so the next Play continues from here.
                            mediaPlayer.pause();
                        }

                        recorderText.setText("Click play to listen.");
                        recorderText.setText("Click play to listen.");
                        playstatus.setText("Play");
                        playBtn2.setImageResource(R.drawable.play_circle_yellow);
                    } catch (IllegalStateException e){
                        Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                    }
                }
            }
        });

        // Each option tap highlights that button, resets the other three to the neutral colours,
        // and stores its text in the slot for questionIndex; later taps on the same question
        // overwrite it.
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                option1.setBackgroundColor(getResources().getColor(R.color.ShadeRed));
                option1.setTextColor(Color.parseColor("#FFFFFF"));
                option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option3.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option4.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option2.setTextColor(Color.parseColor("#606060"));
                option3.setTextColor(Color.parseColor("#606060"));
                option4.setTextColor(Color.parseColor("#606060"));

                if(questionIndex==0) {
                    ans1 = option1.getText().toString();
                } else if(questionIndex==1) {
                    ans2 = option1.getText().toString();
                } else if(questionIndex==2) {
                    ans3 = option1.getText().toString();
                }
            }
        });

        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option2.setBackgroundColor(getResources().getColor(R.color.ShadeRed));
                option2.setTextColor(Color.parseColor("#FFFFFF"));
                option1.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option3.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option4.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option1.setTextColor(Color.parseColor("#606060"));
                option3.setTextColor(Color.parseColor("#606060"));
                option4.setTextColor(Color.parseColor("#606060"));

                if(questionIndex==0) {
                    ans1 = option2.getText().toString();
                } else if(questionIndex==1) {
                    ans2 = option2.getText().toString();
                } else if(questionIndex==2) {
                    ans3 = option2.getText().toString();
                }
            }
        });

        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option3.setBackgroundColor(getResources().getColor(R.color.ShadeRed));
                option3.setTextColor(Color.parseColor("#FFFFFF"));
                option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option1.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option4.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option1.setTextColor(Color.parseColor("#606060"));
                option2.setTextColor(Color.parseColor("#606060"));
                option4.setTextColor(Color.parseColor("#606060"));

                if(questionIndex==0) {
                    ans1 = option3.getText().toString();
                } else if(questionIndex==1) {
                    ans2 = option3.getText().toString();
                } else if(questionIndex==2) {
                    ans3 = option3.getText().toString();
                }
            }
        });

        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option4.setBackgroundColor(getResources().getColor(R.color.ShadeRed));
                option4.setTextColor(Color.parseColor("#FFFFFF"));
                option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option3.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option1.setBackgroundColor(Color.parseColor("#FBFBFB"));
                option1.setTextColor(Color.parseColor("#606060"));
                option2.setTextColor(Color.parseColor("#606060"));
                option3.setTextColor(Color.parseColor("#606060"));

                if(questionIndex==0) {
                    ans1 = option4.getText().toString();
                } else if(questionIndex==1) {
                    ans2 = option4.getText().toString();
                } else if(questionIndex==2) {
                    ans3 = option4.getText().toString();
                }
            }
        });

        // Stops and releases a playing player first, so audio ends once the questions start, then
        // branches on the button label: "NEXT" advances and "SUBMIT" submits.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only a playing player is released here; a paused one is left for onDestroy.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if(btnSubmit.getText().toString().equalsIgnoreCase("NEXT"))
                {
                    // First press: swaps the audio panel for the options, renders question 0
                    // again, and starts the slide-up animation and the countdown, both lasting the
                    // time limit. With a 90 second limit, the timer runs 90000 ms ticking every
                    // 1000 ms and the animation runs 90000 ms.
                    if(firstQuestion){
                        optionLay.setVisibility(View.VISIBLE);
                        speechquestionLayout.setVisibility(View.GONE);
                        firstQuestion=false;
                        setData(model,0);
                        slideUp(myView);
                        countDownTimer = new MyCountDownTimer2((animation_Time * 1000), 1000);
                        countDownTimer.start();

                    }
                    else if(quesType.equalsIgnoreCase("SA"))
                    {

                        // Short answer: the text box is copied into the slot for the current
                        // question before it is checked.
                        if(questionIndex==0){
                            ans1 = answerEdittext.getText().toString();
                        }
                        else if(questionIndex==1)
                        {
                            ans2 = answerEdittext.getText().toString();
                        }
                        else if(questionIndex==2)
                        {
                            ans3 = answerEdittext.getText().toString();
                        }

                        // Empty answers block moving on from questions 0 and 1; question 2 is
                        // checked in the SUBMIT branch.
                        if(questionIndex==0 && TextUtils.isEmpty(ans1)) {
                            Toast.makeText(WorkoutListeningActivity.this, "Please write answer", Toast.LENGTH_SHORT).show();
                        }
                        else
                        if(questionIndex==1 && TextUtils.isEmpty(ans2)) {
                            Toast.makeText(WorkoutListeningActivity.this, "Please write answer", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // The box is cleared so the next question starts empty.
                            questionIndex++;
                            answerEdittext.setText("");
                            setData(model,questionIndex);
                        }
                    }

                    else {

                        // The highlight is cleared before the check, so a blocked press still
                        // removes it while the stored answer stays.
                        option2.setBackgroundColor(Color.parseColor("#FBFBFB"));
                        option1.setBackgroundColor(Color.parseColor("#FBFBFB"));
                        option4.setBackgroundColor(Color.parseColor("#FBFBFB"));
                        option3.setBackgroundColor(Color.parseColor("#FBFBFB"));
                        option1.setTextColor(Color.parseColor("#606060"));
                        option2.setTextColor(Color.parseColor("#606060"));
                        option3.setTextColor(Color.parseColor("#606060"));
                        option4.setTextColor(Color.parseColor("#606060"));


                        if(questionIndex==0 && TextUtils.isEmpty(ans1)) {
                            Toast.makeText(WorkoutListeningActivity.this, "Please choose your answer", Toast.LENGTH_SHORT).show();
                        }
                        else
                        if(questionIndex==1 && TextUtils.isEmpty(ans2)) {
                            Toast.makeText(WorkoutListeningActivity.this, "Please choose your answer", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Moves to the next question; at index 2 setData changes the label to
                            // "SUBMIT".
                            questionIndex++;
                            setData(model,questionIndex);
                        }
                    }
                }else {
                    // At the last question a short answer is read from the box, while a
                    // multiple-choice answer was already stored by the option tap.
                    if(quesType.equalsIgnoreCase("SA")) {
                        ans3 = answerEdittext.getText().toString();
                    }
                    if(questionIndex==2 && TextUtils.isEmpty(ans3)) {
                        Toast.makeText(WorkoutListeningActivity.this, "Please choose your answer", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // flag is cleared before submitting, so submitAnswer sends elapsedSeconds
                        // and the later animation end does not submit again unless the request
                        // fails.
                        flag=false;
                        submitAnswer();
                    }
                }
            }
        });
    }

    /**
     * Dismisses the dialog, cancels the timer and releases the player as the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if(dial != null)
            if (dial.isShowing())
                dial.dismiss();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();

    }
    /**
     * Countdown whose only job is to keep elapsedSeconds current; onFinish does nothing, because
     * the submission at the time limit comes from the animation end in slideUp.
     */
    public class MyCountDownTimer2 extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds the remaining seconds down. With a 60 second limit and 42700
            // ms left, progress is 42 and elapsedSeconds becomes 18.
            int progress = (int) (millisUntilFinished / (1000));
            elapsedSeconds=animation_Time - progress;
            Logger.INSTANCE.d("timere", String.valueOf (elapsedSeconds));
        }

        @Override
        public void onFinish() {

        }
    }
    /**
     * Shows the view and slides it up from one view-height below its place over the whole time
     * limit, keeping it at the end position. The animation end acts as the quiz deadline,
     * submitting when flag is still true.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // Because the view was INVISIBLE rather than GONE, it has been laid out, so getHeight
        // gives its real height as the start offset.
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
                // flag is still true only if no button submission happened or the last one failed.
                if (flag) {
                    submitAnswer();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Prepares the speech audio. onPreExecute shows the loading dialog, doInBackground fetches the
     * voice list once and caches it on the activity, and onPostExecute picks the voice by name,
     * presigns an MP3 speech URL for the text and prepares the shared player in the background.
     */
    private class GetPollyVoice extends AsyncTask<Void, Void, Void> {

        private WeakReference<WorkoutListeningActivity> activityreference;
        private String text;

        private GetPollyVoice(String text, WorkoutListeningActivity context) {
            this.text = text;
            activityreference = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            final WorkoutListeningActivity activity = activityreference.get();
            // This runs off the main thread because describeVoices is a blocking network call. On
            // failure it returns with voices still null, and onPostExecute then only hides the
            // loading dialog, leaving no audio prepared.
            if (activity.voices == null) {
                // Create describe voices request.
                DescribeVoicesRequest describeVoicesRequest = new DescribeVoicesRequest();

                DescribeVoicesResult describeVoicesResult;
                try {
                    // Synchronously ask Amazon Polly to describe available TTS voices.
                    describeVoicesResult = activity.client.describeVoices(describeVoicesRequest);
                } catch (RuntimeException e) {
                    Logger.INSTANCE.e(TAG, "Adapter: Unable to get available voices. " + e.getMessage());
                    return null;
                }

                // Get list of voices from the result.
                List<Voice> voices = describeVoicesResult.getVoices();

                // Cached on the activity, so a later run of this task skips the network call.
                activity.voices = voices;

                // Log a message with a list of available TTS voices.
                Logger.INSTANCE.i(TAG, "Adapter: Available Polly voices: " + activity.voices);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            final WorkoutListeningActivity activity = activityreference.get();

            if (activity.voices != null) {
                try {

                    // Every voice is checked and the last name match wins.
                    for (int i = 0; i < activity.voices.size(); i++) {

                        if (activity.voices.get(i).getName().equalsIgnoreCase("Raveena")) {
                            activity.indianVoice = activity.voices.get(i);
                        }
                    }


                    Logger.INSTANCE.d("Adapter", "text: " + text);

                    // The presigned URL carries its own signature, so MediaPlayer can stream the
                    // MP3 over plain HTTP without Polly credentials.
                    SynthesizeSpeechPresignRequest synthesizeSpeechPresignRequest = new SynthesizeSpeechPresignRequest().withText(text).withVoiceId(activity.indianVoice.getId()).withOutputFormat(OutputFormat.Mp3);
                    URL presignedSynthesizeSpeechUrl = activity.client.getPresignedSynthesizeSpeechUrl(synthesizeSpeechPresignRequest);

                    // Allowed only on an Idle player, the state the reset in onCreate left it in.
                    mediaPlayer.setDataSource(presignedSynthesizeSpeechUrl.toString());

                    // prepareAsync() loads the stream in the background; the loading dialog is
                    // dismissed once the player is prepared or fails to prepare.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            hideDialog();
                        }
                    });
                    // Returning true marks the error as handled, so no completion callback
                    // follows; playPolly later replaces this listener.
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            hideDialog();
                            return true;
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure here hides the dialog so the screen is not left blocked, and it
                    // is recorded in Crashlytics.
                    hideDialog();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // No voice list was fetched, so only the dialog is hidden and no audio is
                // prepared.
                hideDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            final Activity activity = activityreference.get();

            // The dialog is shown only while the activity is still reachable and not finishing.
            if (activity != null && !activity.isFinishing()) {
                dial.setMessage("Loading...");
                showDialog();

            }
        }
    }
}
