/*
 * Runs one speaking exercise: it fetches a question from the server, reads it aloud with Amazon
 * Polly, then records the user's answer against a time limit and uploads it for scoring. Control
 * passes from onCreate through populateViews to getWorkoutSpeechQuestion, whose response starts
 * GetPollyVoices. When the spoken question ends, playPolly's completion listener starts recording,
 * the slide-up animation and MyCountDownTimer, all sized from the time limit the server sent. The
 * recording path lives in the shared ProfilePictureData file list, which startRecording, the
 * recording listener and getFilenameWithoutHeader rewrite and submit reads. Submission happens
 * when the user taps the submit button, or when the slide animation ends while flag is still true;
 * a successful reply opens ScoreActivity and closes this screen.
 */
package in.steptest.step.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.DescribeVoicesRequest;
import com.amazonaws.services.polly.model.DescribeVoicesResult;
import com.amazonaws.services.polly.model.OutputFormat;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;
import com.amazonaws.services.polly.model.Voice;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.model.SubmitWorkoutSpeechActivityModel;
import in.steptest.step.model.WorkoutSpeechModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.ProfilePictureData;
import in.steptest.step.utility.RippleView.VoiceRippleView;
import in.steptest.step.utility.RippleView.listener.RecordingListener;
import in.steptest.step.utility.RippleView.renderer.Renderer;
import in.steptest.step.utility.RippleView.renderer.TimerCircleRippleRenderer;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.constant.ConstantValues;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class WorkoutSpeechActivity extends BaseActivity {
    /**
     * Request code sent with the combined storage and microphone permission request; both
     * permissions are asked for together under this one code.
     */
    public static final int RequestPermissionCodeForMicStorage = 100;
    private static final String TAG = "WorkoutSpeechActivity";
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
    /**
     * Static, so the attempt id outlives this activity instance; it is set from the question
     * response and put back to 0 only after a successful submit.
     */
    private static int workout_id;
    /**
     * Time limit from the server, used as seconds: multiplied by 1000 for the renderer, the slide
     * animation and the countdown, and sent as time taken while flag is true. Being static, a
     * later instance starts with the last value until a successful submit clears it.
     */
    private static int animation_Time;
    @BindView(R.id.speechquestiontextview)
    TextView questionText;
    /**
     * A fresh recorder is created for each recording in startRecording and handed to the ripple
     * view, which drives it.
     */
    MediaRecorder mediaRecorder;
    @BindView(R.id.speechtestrippleview)
    VoiceRippleView speechtestrippleview;
    @BindView(R.id.speechtestplaybutton)
    TextView speechtestplaybutton;
    ApiInterface apiInterface;
    /**
     * Non-cancelable dialog built in onCreate and shown by showDialog for the voice lookup and the
     * upload; loadingDialog is a separate one shown only while the question loads.
     */
    ProgressDialog progressDialog;
    ProgressDialog loadingDialog;
    ApiClient apiClient;
    /**
     * Created only when the spoken question ends in playPolly, so it is null until then.
     */
    MyCountDownTimer countDownTimer;
    @BindView(R.id.speechrecordingtextview)
    TextView speechrecordingtextview;
    @BindView(R.id.speechWoroutBtn)
    Button speechWoroutBtn;
    @BindView(R.id.myView)
    LinearLayout myView;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Static player shared by the question audio, playback of the recording and play(); playPolly
     * and play release the previous player before replacing it, and onDestroy releases whatever is
     * left.
     */
    private static MediaPlayer mediaPlayer;
    private AmazonPollyPresigningClient client;
    /**
     * Voices from Polly's describeVoices, fetched once per instance and reused while non-null.
     */
    private List<Voice> voices;
    /**
     * Voice used for synthesis; while it is null playPolly only shows a toast and hides the
     * dialog.
     */
    private Voice indianVoice;
    /**
     * Set to the app's external Downloads directory each time getFilenameWithoutHeader runs.
     */
    private String filepath = null;
    /**
     * True only while the user is playing back the recording; the mic click and the play button
     * both consult it.
     */
    private boolean isPlaying = false;
    /**
     * Set to a low-memory message when startRecording refuses to record.
     */
    private String msg = "OK";
    private String filesize = "";
    private String availableheap = "";
    /**
     * Stays true until the user taps submit, and is set again if that submit fails. While true,
     * the time sent is the full time limit and
     * the end of the slide animation submits on its own. Once false, the elapsed seconds from the
     * countdown are sent and the animation end no longer submits.
     */
    private boolean flag = true;
    private CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Rebuilt each time setRippleViewProperties runs, so its timer length follows the current
     * animation_Time.
     */
    private Renderer currentRenderer;
    /**
     * Seconds used so far, kept by MyCountDownTimer.onTick and sent as time taken once the user
     * has tapped submit.
     */
    int elapsedSeconds = 0;

    /**
     * Shows the message field of a JSON error body as a toast; if the body cannot be read, is not
     * JSON or has no message field, the exception's own message is shown instead.
     */
    private void checkError(ResponseBody response) {
        try {
            String error = new JSONObject(response.string()).getString("message");
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        } catch (Exception e1) {
            Toast.makeText(this, e1.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Plays a short clip and releases it from its own completion listener, so callers can fire a
     * beep without keeping a reference to the player.
     */
    private void startAndRelease(MediaPlayer mp) {
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }

    /**
     * Arc paint handed to TimerCircleRippleRenderer: an 18 px green anti-aliased stroke with
     * square ends, not filled.
     */
    private Paint getArcPaint() {
        Paint pArc = new Paint();
        pArc.setColor(ContextCompat.getColor(this, R.color.green_color));
        pArc.setStrokeWidth(18f);
        pArc.setAntiAlias(true);
        pArc.setStrokeCap(Paint.Cap.SQUARE);
        pArc.setStyle(Paint.Style.STROKE);
        return pArc;
    }

    private Paint getButtonPaint() {
        Paint pButton = new Paint();
        pButton.setAntiAlias(true);
        pButton.setColor(Color.WHITE);
        pButton.setStyle(Paint.Style.FILL);
        return pButton;
    }

    /**
     * Translucent fill for the background ripple, drawn behind the solid green ripple from
     * getDefaultRipplePaint.
     */
    private Paint getDefaultRippleBackgroundPaint() {
        Paint pDefaultRippleBackground = new Paint();
        pDefaultRippleBackground.setStyle(Paint.Style.FILL);
        // Keeps the RGB of colorPrimary and forces alpha to 0x40 (64 of 255, about a quarter
        // opaque); a primary of 0xFF3F51B5, for example, becomes 0x403F51B5.
        pDefaultRippleBackground.setColor(0x40000000 | (ContextCompat.getColor(this, R.color.colorPrimary) & 0x00FFFFFF));
        pDefaultRippleBackground.setAntiAlias(true);
        return pDefaultRippleBackground;
    }

    private Paint getDefaultRipplePaint() {
        Paint pDefaultRipple = new Paint();
        pDefaultRipple.setStyle(Paint.Style.FILL);
        pDefaultRipple.setColor(ContextCompat.getColor(this, R.color.green_color));
        pDefaultRipple.setAntiAlias(true);
        return pDefaultRipple;
    }

    /**
     * Builds the path <external Downloads>/AudioRecorder/STEP-IDspeechtest<listsize>.mp3, creating
     * the folder if needed, and also registers that path in the shared ProfilePictureData list. A
     * null list becomes a one-item list; a non-empty list gets the path appended unless an entry
     * already equals it; an empty non-null list is left unchanged. Every caller here passes 0, so
     * with a null list the result is a list holding just that path, and repeat calls add no
     * duplicates.
     */
    private String getFilenameWithoutHeader(int listsize) {
        Logger.INSTANCE.d("WorkoutSpeechActivity", "speechtestactivity - getFilenameWithoutHeader");
        filepath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        File file = new File(filepath, AUDIO_RECORDER_FOLDER);

        if (!file.exists()) {
            file.mkdirs();
        }
        String phone = "STEP-ID";
        String tempfileName = phone + "speechtest" + listsize + ".mp3";

        if (ProfilePictureData.getInstance().getFilePathList() == null) {
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(file.getAbsolutePath() + "/" + tempfileName);
            ProfilePictureData.getInstance().setFilePathList(arrayList);
        } else if (ProfilePictureData.getInstance().getFilePathList() != null && !ProfilePictureData.getInstance().getFilePathList().isEmpty()) {
            Logger.INSTANCE.d("WorkoutSpeechActivity", "speechactivity - vk size " + ProfilePictureData.getInstance().getFilePathList().size());
            // Open-ended loop that ends either by finding the path, leaving the list as is, or by
            // running past the last entry and appending it, so the list grows by at most one.
            for (int i = 0; ; i++) {
                // Path not in the list yet: append it
                if (i >= ProfilePictureData.getInstance().getFilePathList().size()) {
                    Logger.INSTANCE.d("WorkoutSpeechActivity", "speechactivity - new path " + ProfilePictureData.getInstance().getFilePathList().size());
                    ArrayList<String> pathString = new ArrayList<>();
                    pathString = ProfilePictureData.getInstance().getFilePathList();
                    pathString.add(file.getAbsolutePath() + "/" + tempfileName);
                    ProfilePictureData.getInstance().setFilePathList(null);
                    ProfilePictureData.getInstance().setFilePathList(pathString);
                    break;
                }

                // Rebuilds the same name as tempfileName from the literal prefix; the match
                // ignores case and surrounding spaces.
                if (ProfilePictureData.getInstance().getFilePathList().get(i).trim().equalsIgnoreCase(file.getAbsolutePath() + "/" + "STEP-IDspeechtest" + listsize + ".mp3")) {
                    Logger.INSTANCE.d("WorkoutSpeechActivity", "speechactivity - already present " + i + " -- " + ProfilePictureData.getInstance().getFilePathList().size());
                    break;
                }
            }
            if (ProfilePictureData.getInstance().getFilePathList() != null && !ProfilePictureData.getInstance().getFilePathList().isEmpty()) {
                Logger.INSTANCE.d("WorkoutSpeechActivity", "speechactivity - vk --size " + ProfilePictureData.getInstance().getFilePathList().size());
                // Logs the entry at index listsize; with listsize 0 this is the first path in the
                // list, not necessarily the one just built.
                Logger.INSTANCE.d("WorkoutSpeechActivity", "speechactivity - vk --file name " + ProfilePictureData.getInstance().getFilePathList().get(listsize));
            } else {
                Logger.INSTANCE.d("WorkoutSpeechActivity", "speechactivity - vk --file not available3");
            }
        }
        Logger.INSTANCE.d("WorkoutSpeechActivity", "fragment - return file " + file.getAbsolutePath() + "/" + tempfileName);
        return (file.getAbsolutePath() + "/" + tempfileName);
    }

    /**
     * Drops any earlier recording path so submit cannot pick up a previous answer, hides the
     * recording controls until the question has been spoken, and calls getSpeechWorkout(4) with
     * the stored access token.
     */
    private void getWorkoutSpeechQuestion() {
        try {
            ProfilePictureData.getInstance().setFilePathList(null);
            speechtestrippleview.setVisibility(View.GONE);
            speechrecordingtextview.setVisibility(View.GONE);
            MyApplication.log(firebaseAnalytics, this, TAG, TAG, "GetWorkoutSpeech", "GetWorkoutSpeech_response", "GetWorkoutSpeech");
            // ProgressDialog.show creates and shows a new dialog here; the response callbacks and
            // playPolly dismiss it.
            loadingDialog = ProgressDialog.show(this, "", "loading...");


            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.getSpeechWorkout(4).enqueue(new Callback<WorkoutSpeechModel>() {
                // Retrofit delivers this callback on the main thread, so views can be changed
                // directly.
                @Override
                public void onResponse(Call<WorkoutSpeechModel> call, Response<WorkoutSpeechModel> response) {
                    loadingDialog.dismiss();
                    if (response.code() == 200) {
                        // A 200 HTTP status still needs code 200 and status success in the body;
                        // otherwise only the body's message is toasted and the recording controls
                        // stay hidden.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            StringBuilder question = new StringBuilder();
                            int size = response.body().getData().getWorkoutParams().size();
                            // Joins the workout params with a blank line between them and none
                            // after the last; for [A, B, C] the HTML is A<br/><br/>B<br/><br/>C.
                            for (int i = 0; i < size; i++) {
                                if (i < (size - 1)) {
                                    question.append(response.body().getData().getWorkoutParams().get(i) + "<br/><br/>");
                                } else {
                                    question.append(response.body().getData().getWorkoutParams().get(i));
                                }
                            }


                            // Html.fromHtml turns the breaks into line breaks, so the text read
                            // back from the view for Polly carries no tags.
                            questionText.setText(Html.fromHtml(question.toString()));
                            workout_id = response.body().getData().getWorkoutAttemptId();
                            // The limit is stored before GetPollyVoices starts because the
                            // renderer, countdown and slide animation built after the question
                            // audio all read it.
                            animation_Time = response.body().getData().getWorkout().getTimeLimit();

                            new GetPollyVoices(questionText.getText().toString()).execute();
                        } else {
                            ConstantStaticFunction.toast(WorkoutSpeechActivity.this, response.body().getMessage());
                        }
                    } else if (response.code() == 400) {
                        loadingDialog.dismiss();
                        checkError(response.errorBody());
                    } else {
                        checkError(response.errorBody());
                    }
                }

                // A network failure only toasts; the controls stay hidden and nothing retries the
                // request.
                @Override
                public void onFailure(Call<WorkoutSpeechModel> call, Throwable t) {
                    loadingDialog.dismiss();
                    Logger.INSTANCE.e("error", t.getMessage());
                    Toast.makeText(WorkoutSpeechActivity.this, "Unable to load question, please try again.", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error", e.getMessage());
        }
    }

    /**
     * Dismisses progressDialog only when it exists and is showing, and does nothing once the
     * activity is finishing.
     */
    private void hideDialog() {
        if (!WorkoutSpeechActivity.this.isFinishing()) {
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
        }
    }

    /**
     * Builds the Polly and API clients and wires every listener before loading the question.
     * Called from onCreate on the main thread, so runOnUiThread runs the block at once.
     */
    private void populateViews() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                firebaseAnalytics = FirebaseAnalytics.getInstance(WorkoutSpeechActivity.this);
                // Initialize the Amazon Cognito credentials provider
                credentialsProvider = ConstantStaticFunction.cognitoCredentials(
                        WorkoutSpeechActivity.this,
                        "ap-south-1:00000000-0000-0000-0000-000000000000", // Identity pool ID
                        ConstantValues.MY_REGION // Region
                );

                // Polly client used both for listing voices and for presigning synthesis URLs.
                client = ConstantStaticFunction.pollyClient(credentialsProvider);

                // Supplies the access token for every request, so it must exist before
                // getWorkoutSpeechQuestion or submit run.
                apiClient = new ApiClient(WorkoutSpeechActivity.this, TAG);
                MyApplication.log(firebaseAnalytics, WorkoutSpeechActivity.this, TAG, "WorkoutSpeech", "WorkoutSpeechRecord", "screen", "");

                speechtestrippleview.setRecordingListener(new RecordingListener() {
                    @Override
                    public void onRecordingStarted() {
                        speechrecordingtextview.setText("Touch the mic to stop recording.");
                    }

                    // Plays a confirmation beep, then makes the shared list hold only this
                    // recording's path, replacing whatever getFilenameWithoutHeader left there.
                    @Override
                    public void onRecordingStopped() {
                        MediaPlayer mp = MediaPlayer.create(WorkoutSpeechActivity.this, R.raw.positive_beeps);
                        if (mp != null)
                            startAndRelease(mp);

                        Uri mediaPath = Uri.fromFile(new File(getFilenameWithoutHeader(0)));
                        if (mediaPath != null) {
                            ArrayList<String> path = new ArrayList<>();
                            path.add(getFilenameWithoutHeader(0));
                            ProfilePictureData.getInstance().setFilePathList(path);
                        }
                        speechrecordingtextview.setText("Touch the mic to record.");
                    }
                });
                // Tapping the mic starts or stops recording through startRecording, which toggles;
                // the tap is refused while playback runs and falls back to a permission request
                // when the microphone is not granted. Any exception resets the ripple view.
                speechtestrippleview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (isPlaying) {
                                Toast.makeText(WorkoutSpeechActivity.this, "Stop playing recording", Toast.LENGTH_SHORT).show();
                            } else {
                                if (checkPermissionForMicStorage()) {
                                    startRecording();
                                } else {
                                    requestPermissionForMicStorage();
                                }
                            }
                        } catch (Exception e) {
                            try {
                                speechtestrippleview.reset();
                            } catch (Exception eq) {
                                Logger.INSTANCE.d(TAG, e.toString() + " . " + eq.toString());
                            }
                        }
                    }
                });
                // Runs before the question arrives, so this renderer uses whatever animation_Time
                // holds now (0 on a first run); playPolly calls it again once the real limit is
                // known.
                setRippleViewProperties();
                getWorkoutSpeechQuestion();

                // One button toggles between playing the recording and stopping playback,
                // switching its text and icon between Play and Stop.
                speechtestplaybutton.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // Playback is refused while the ripple view is recording.
                        if (speechtestrippleview.isRecording()) {
                            Toast.makeText(WorkoutSpeechActivity.this, "Complete/Stop recording.", Toast.LENGTH_SHORT).show();
                        } else if (!isPlaying) {
                            // Plays the same path the recorder writes to; with a null list this
                            // call also creates a one-item list holding that path, even if nothing
                            // was recorded.
                            Uri mediaPath = Uri.fromFile(new File(getFilenameWithoutHeader(0)));
                            if (mediaPath != null) {
                                mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(WorkoutSpeechActivity.this, mediaPath);
                                    if (mediaPlayer != null) {
                                        // On natural end the player is released, the button
                                        // returns to Play and isPlaying is cleared so the mic
                                        // accepts taps again.
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                if (mp != null) {
                                                    mp.release();
                                                    mediaPlayer = null;
                                                    speechtestplaybutton.setText("Play");
                                                    speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_arrow_white, 0, 0, 0);
                                                    isPlaying = false;
                                                }
                                            }
                                        });
                                        speechtestplaybutton.setText("Stop");
                                        speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stop_button, 0, 0, 0);
                                        // prepare is synchronous; an unreadable or missing file
                                        // makes setDataSource or prepare throw IOException,
                                        // handled by the catch that restores the Play state.
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                        isPlaying = true;
                                    }
                                } catch (IOException e) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                    speechtestplaybutton.setText("Play");
                                    speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_arrow_white, 0, 0, 0);
                                    Toast.makeText(WorkoutSpeechActivity.this, "Unable to play.", Toast.LENGTH_SHORT).show();
                                    Logger.INSTANCE.e("WorkoutSpeechActivity", "prepare() failed " + e.toString());
                                }
                            } else {
                                speechtestplaybutton.setText("Play");
                                speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_arrow_white, 0, 0, 0);
                                Toast.makeText(WorkoutSpeechActivity.this, "File not available.", Toast.LENGTH_SHORT).show();

                                Logger.INSTANCE.e("WorkoutSpeechActivity", "file not available");
                            }
                        } else {
                            // A tap while playing stops and releases the player; a failing stop is
                            // logged and release still runs, then the button returns to Play.
                            try {
                                if (mediaPlayer != null) {
                                    try {
                                        mediaPlayer.stop();
                                    } catch (Exception e) {
                                        Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                                    }
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            } catch (Exception e) {
                                Logger.INSTANCE.e(TAG, e.toString());
                            }
                            speechtestplaybutton.setText("Play");
                            speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_arrow_white, 0, 0, 0);
                            isPlaying = false;
                        }
                    }
                });
                speechWoroutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // flag is cleared before the checks, so even a tap refused because
                            // recording is still on stops the slide animation from submitting on
                            // its own later.
                            flag = false;
                            MyApplication.log(firebaseAnalytics, WorkoutSpeechActivity.this, "WorkoutSpeechtActivity", "WorkoutSpeech", "checkserverfortranscription", "screen", "");
                            if (speechtestrippleview.isRecording()) {
                                Toast.makeText(WorkoutSpeechActivity.this, "Complete/Stop recording.", Toast.LENGTH_SHORT).show();
                            } else if (ProfilePictureData.getInstance().getFilePathList() != null) {
                                submit();
                            } else {
                                ConstantStaticFunction.toast(WorkoutSpeechActivity.this, "Audio File Is Missing Please Record Again ");
                                MyApplication.log(firebaseAnalytics, WorkoutSpeechActivity.this, "SpeechTestActivity", "speechrecord", "checkserverfortranscription", "screen", "Audio File Is Missing Please Record Again");
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            }
        });
    }

    /**
     * Requests storage and microphone together under RequestPermissionCodeForMicStorage.
     */
    private void requestPermissionForMicStorage() {
        ActivityCompat.requestPermissions(WorkoutSpeechActivity.this, new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, RequestPermissionCodeForMicStorage);
    }

    /**
     * Configures the ripple view and gives it a timer renderer whose full sweep lasts 1000 ×
     * animation_Time ms; a 60 second limit gives 60000, while a limit still at 0 gives a zero
     * length.
     */
    private void setRippleViewProperties() {
        speechtestrippleview.setRippleSampleRate(VoiceRippleView.Rate.MEDIUM);
        speechtestrippleview.setRippleDecayRate(VoiceRippleView.Rate.MEDIUM);
        speechtestrippleview.setBackgroundRippleRatio(1.4);
        speechtestrippleview.setRecordDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mic_white), ContextCompat.getDrawable(this, R.drawable.stop_icon));
        speechtestrippleview.setIconSize(40);
        currentRenderer = new TimerCircleRippleRenderer(getDefaultRipplePaint(), getDefaultRippleBackgroundPaint(), getButtonPaint(), getArcPaint(), 1000d * animation_Time, 0);


        if (currentRenderer instanceof TimerCircleRippleRenderer) {
            int defaultRippleStroke = 14;
            ((TimerCircleRippleRenderer) currentRenderer).setStrokeWidth(defaultRippleStroke);
        }
        speechtestrippleview.setRenderer(currentRenderer);
    }

    /**
     * Shows progressDialog unless it is already up or the activity is finishing; it needs the
     * dialog onCreate creates.
     */
    private void showDialog() {
        if (!WorkoutSpeechActivity.this.isFinishing()) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        }
    }

    /**
     * Acts as a toggle: stops a running recording, otherwise prepares and starts a new one.
     * Recording is refused unless ConstantStaticFunction.getAvailableInternalMemorySize returns
     * more than 5.
     */
    private void startRecording() {
        if (ConstantStaticFunction.getAvailableInternalMemorySize() > 5) {
            if (speechtestrippleview.isRecording()) {
                speechtestrippleview.stopRecording();
            } else if (!speechtestrippleview.isRecording()) {
                // Clearing the list first makes getFilenameWithoutHeader below create a fresh
                // one-item list holding the recording path.
                ProfilePictureData.getInstance().setFilePathList(null);
                mediaRecorder = new MediaRecorder();
                speechtestrippleview.setMediaRecorder(mediaRecorder);
                speechtestrippleview.setOutputFile(getFilenameWithoutHeader(0));
                // Records from the CAMCORDER source as 3GPP with AMR narrowband encoding into the
                // path built above.
                speechtestrippleview.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                speechtestrippleview.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                speechtestrippleview.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                // Recording begins only after the start beep finishes, so the beep is not
                // captured; if the beep cannot be created, recording starts at once.
                MediaPlayer mp = MediaPlayer.create(WorkoutSpeechActivity.this, R.raw.startrecordingbeep);
                if (mp == null) {
                    speechtestrippleview.startRecording();
                } else {
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            speechtestrippleview.startRecording();
                        }
                    });
                    mp.start();
                }
            }
        } else {
            ConstantStaticFunction.toast(WorkoutSpeechActivity.this, "No sufficient internal memory");
            msg = "No sufficient internal memory";
        }
    }

    /**
     * Builds the multipart upload: the first path in the shared list as the audio part, plus
     * workout id, module id audio, isRwR yes and time taken. Time taken is the full limit while
     * flag is true and elapsedSeconds once the user tapped submit; with a 60 second limit and a
     * tap at 42 seconds left, 18 is sent.
     */
    private void submit() {
        try {
            MyApplication.onClickEvent(WorkoutSpeechActivity.this, TAG, "WorkoutSpeechActivity", "submit_workout", "SubmitWorkoutSpeech_response", "APICall", "success");
            MyApplication.log(firebaseAnalytics, this, TAG, TAG, "SubmitWorkoutSpeech", "SubmitWorkoutSpeech_response", "SubmitWorkoutSpeech");

            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);

            if (ProfilePictureData.getInstance().getFilePathList() != null) {
                // Only index 0 is uploaded; an empty list throws here, the catch at the end only
                // logs it, and nothing is sent.
                File file = new File(ProfilePictureData.getInstance().getFilePathList().get(0));
                RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
                Log.d("AUDIO_FILE", body.body().toString());
                RequestBody workoutId_ = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(workout_id));
                RequestBody moduleId = RequestBody.create(MediaType.parse("text/plain"), "audio");
                RequestBody isRwR = RequestBody.create(MediaType.parse("text/plain"), "yes");
                RequestBody timeTaken = flag ? RequestBody.create(MediaType.parse("text/plain"), String.valueOf(animation_Time)) : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(elapsedSeconds));
                submitFields(workoutId_, timeTaken, moduleId, isRwR, body);
                Logger.INSTANCE.d("WorkerId", workout_id + " " + file + " ");


            } else {
                // Reached from the animation end, since the submit button checks the list first;
                // an audio part with an empty name and body is still sent with the other fields.
                MultipartBody.Part body = MultipartBody.Part.createFormData("audio", "", RequestBody.create(MediaType.parse("*/*"), ""));
                Log.d("AUDIO_FILE", body.body().toString());
                RequestBody workoutId_ = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(workout_id));
                RequestBody moduleId = RequestBody.create(MediaType.parse("text/plain"), "audio");
                RequestBody isRwR = RequestBody.create(MediaType.parse("text/plain"), "yes");
                RequestBody timeTaken = flag ? RequestBody.create(MediaType.parse("text/plain"), String.valueOf(animation_Time)) : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(elapsedSeconds));
                submitFields(workoutId_, timeTaken, moduleId, isRwR, body);

            }
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));

        }
    }

    /**
     * Stops the countdown so elapsedSeconds no longer changes, shows the progress dialog and sends
     * the upload. countDownTimer exists only after the question audio has played; before that
     * cancel throws, the catch logs it and no request is made.
     */
    private void submitFields(RequestBody workoutId_, RequestBody timeTaken, RequestBody moduleId, RequestBody isRwR, MultipartBody.Part body) {
        try {
            countDownTimer.cancel();
            // A Handler made here uses this thread's looper, so showing the dialog waits for the
            // next pass of the message loop.
            Handler h = new Handler();
            h.post(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });
            apiInterface.submitSpeechWorkout(workoutId_, moduleId, body, isRwR, timeTaken).enqueue(new Callback<SubmitWorkoutSpeechActivityModel>() {
                @Override
                public void onResponse(Call<SubmitWorkoutSpeechActivityModel> call, Response<SubmitWorkoutSpeechActivityModel> response) {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            progressDialog.dismiss();
                            // On success the static attempt id and time limit go back to 0, so a
                            // later instance starts from 0, and the path list is cleared before
                            // the score screen opens.
                            workout_id = 0;
                            animation_Time = 0;
                            ProfilePictureData.getInstance().setFilePathList(null);
                            List<Integer> score = response.body().getData().getScoreHistory();
                            Intent intent = new Intent(WorkoutSpeechActivity.this, ScoreActivity.class);
                            intent.putExtra("score", response.body().getData().getScore() + "");
                            intent.putExtra("type", "Speech");
                            intent.putExtra("Feedback", response.body().getData().getFeedback());
                            // The cast needs the score history to be an ArrayList; any other List
                            // type would throw ClassCastException inside this callback.
                            intent.putIntegerArrayListExtra("map", (ArrayList<Integer>) score);
                            intent.putExtra("userstatus", response.body().getData().getCategory());
                            intent.putExtra("answer", response.body().getData().getCorrect_answer());
                            intent.putExtra("question_text", questionText.getText().toString());
                            intent.putExtra("user_answer", TextUtils.isEmpty(response.body().getData().getUser_answer()) ? "" : response.body().getData().getUser_answer());
                            intent.putExtra("isRwR", 1);
                            // The module extra this activity received is passed on unchanged.
                            intent.putExtra("module", getIntent().getStringExtra("module"));
                            intent.putExtra("extendedFeedback", response.body().getData().getExtendedFeedback());
                            startActivity(intent);
                            WorkoutSpeechActivity.this.finish();
                        } else {
                            progressDialog.dismiss();
                            ConstantStaticFunction.toast(WorkoutSpeechActivity.this, response.body().getMessage());
                        }
                    } else {
                        progressDialog.dismiss();

                        checkError(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<SubmitWorkoutSpeechActivityModel> call, Throwable t) {
                    progressDialog.dismiss();
                    // Restoring flag after a network failure makes a later animation end submit on
                    // its own again, sending the full time limit.
                    flag = true;
                    Toast.makeText(WorkoutSpeechActivity.this, "Unable to submit, please try again.", Toast.LENGTH_LONG).show();
                    Logger.INSTANCE.e("error", t.getMessage());

                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("WorkoutSpeechActivity", e.getMessage());
        }
    }

    /**
     * Only the RECORD_AUDIO grant decides the result; the storage result is read but does not
     * change it.
     */
    public boolean checkPermissionForMicStorage() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);
        return (result1 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * super is not called, so back does not close the screen here; the confirmation alert from
     * ConstantStaticFunction.showAlert decides what happens next.
     */
    @Override
    public void onBackPressed() {
        ConstantStaticFunction.showAlert(WorkoutSpeechActivity.this, "Confirmation!", "Do you want to go back?");
    }

    /**
     * Order matters: the window feature must be requested before setContentView, views must be
     * bound before populateViews uses them, and progressDialog must exist before GetPollyVoices
     * calls showDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.speechtestlayout);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        progressDialog.setCancelable(false);
        // INVISIBLE rather than GONE keeps myView laid out, so slideUp can read its real height as
        // the starting offset.
        myView.setVisibility(View.INVISIBLE);
        MyApplication.screenView(this, "WorkoutSpeechActivity", "WorkoutSpeechActivity", "open", "");
        populateViews();
    }

    /**
     * Releases the static player, cancels the countdown and dismisses both dialogs so no audio,
     * timer or dialog window outlives the screen.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null)
            mediaPlayer.release();
        Dialog loadingDialog1 = loadingDialog;
        if (loadingDialog1 != null)
            if (loadingDialog1.isShowing())
                loadingDialog.dismiss();
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Checked on every resume, so returning to the screen while offline shows the settings alert
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!ConstantStaticFunction.isOnLine(this))
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(this));
    }

    /**
     * Plays a path or URL, preparing it synchronously on the calling thread after releasing any
     * current player; failures are logged and shown as a short toast.
     */
    public void play(String mediaPath) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mediaPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ConstantStaticFunction.toast(getApplicationContext(), "Media Player Error : " + what);
                    return false;
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
            Toast.makeText(this, "play", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs a chosen voice; without one it only toasts and hides the dialog. It presigns an MP3
     * synthesis URL for the text and streams it through a fresh player prepared asynchronously.
     * When the audio ends the recording controls appear and, with the microphone granted,
     * recording, the slide-up and the countdown start together.
     */
    public void playPolly(String text) {
        if (indianVoice != null) {
            Logger.INSTANCE.i("Adapter", "text: " + text);
            SynthesizeSpeechPresignRequest synthesizeSpeechPresignRequest =
                    new SynthesizeSpeechPresignRequest()
                            // Set text to synthesize.
                            .withText(text)
                            // Set voice.
                            .withVoiceId(indianVoice.getId())
                            // Set format to MP3.
                            .withOutputFormat(OutputFormat.Mp3);

            // The presigned URL lets MediaPlayer fetch the audio straight from Polly over HTTP.
            URL presignedSynthesizeSpeechUrl =
                    client.getPresignedSynthesizeSpeechUrl(synthesizeSpeechPresignRequest);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // loadingDialog from the question request is closed here, while progressDialog
                // stays up until the audio is prepared.
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(presignedSynthesizeSpeechUrl.toString());
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        hideDialog();
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        speechtestrippleview.setVisibility(View.VISIBLE);
                        speechrecordingtextview.setVisibility(View.VISIBLE);
                        speechWoroutBtn.setVisibility(View.VISIBLE);
                        // Recording, animation and countdown start in the same step so all three
                        // cover the same limit; for 60 seconds the countdown runs 60000 ms in 1000
                        // ms ticks.
                        if (checkPermissionForMicStorage()) {
                            setRippleViewProperties();
                            startRecording();
                            slideUp(myView);
                            countDownTimer = new MyCountDownTimer(animation_Time * 1000, 1000);
                            countDownTimer.start();
                        } else {
                            requestPermissionForMicStorage();
                        }
                        mp.release();
                    }
                });
                // Returning false makes MediaPlayer call the completion listener after an error,
                // so the recording step above still runs.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ConstantStaticFunction.toast(getApplicationContext(), "Media Player Error : " + what);
                        hideDialog();
                        return false;
                    }
                });
            } catch (Exception e) {
                Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                Toast.makeText(this, "playPolly", Toast.LENGTH_SHORT).show();
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                hideDialog();
            }
        } else {
            Toast.makeText(getApplicationContext(), " null ", Toast.LENGTH_SHORT).show();
            hideDialog();
        }

    }

    /**
     * Makes the view visible and slides it from one view height below its place up to its place
     * over animation_Time seconds, keeping the end position; the end of the animation serves as
     * the recording's time-out.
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
                // At time-out a recording still running is stopped with a beep and the ripple view
                // reset.
                if (speechtestrippleview.isRecording()) {
                    MediaPlayer mp = MediaPlayer.create(WorkoutSpeechActivity.this, R.raw.positive_beeps);
                    if (mp != null)
                        startAndRelease(mp);
                    speechtestrippleview.stopRecording();
                    speechtestrippleview.reset();
                }
                // Submits on its own only while flag is true, that is when the user has not tapped
                // submit or the last submit failed.
                if (flag) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submit();
                        }
                    });
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Fetches the Polly voice list off the main thread, then on the main thread picks the voice
     * and speaks the question text. progressDialog is shown before the lookup and hidden once the
     * audio is prepared or on any failure.
     */
    private class GetPollyVoices extends AsyncTask<Void, Void, Void> {
        private String text;

        private GetPollyVoices(String text) {
            this.text = text;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Create describe voices request.
            if (voices == null) {
                DescribeVoicesRequest describeVoicesRequest = new DescribeVoicesRequest();

                DescribeVoicesResult describeVoicesResult;
                // describeVoices is a blocking network call, which is why it runs in
                // doInBackground.
                try {
                    // Synchronously ask Amazon Polly to describe available TTS voices.
                    describeVoicesResult = client.describeVoices(describeVoicesRequest);
                } catch (RuntimeException e) {
                    Logger.INSTANCE.e(TAG, "Unable to get available voices. " + e.getMessage());
                    // On failure voices stays null, so onPostExecute skips playback and only
                    // hides the dialog.
                    return null;
                }

                // Get list of voices from the result.
                voices = describeVoicesResult.getVoices();

                // Log a message with a list of available TTS voices.
                Logger.INSTANCE.i(TAG, "Available Polly voices: " + voices);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void param) {
            if (voices != null) {
                for (int i = 0; i < voices.size(); i++) {
                    // There is no break, so when several voices share the name the last one wins;
                    // with no match indianVoice keeps its previous value.
                    if (voices.get(i).getName().equalsIgnoreCase("Raveena")) {
                        indianVoice = voices.get(i);
                    }
                }
                // Called whether or not a matching voice was found; playPolly handles a null voice
                // itself.
                playPolly(text);
            } else {
                hideDialog();
            }
        }

    }

    /**
     * Counts down the time limit and keeps elapsedSeconds in step; onFinish does nothing, so the
     * last value is the one set by the final tick.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division rounds down; for a 60 second limit and 42500 ms left, seconds is 42
            // and elapsedSeconds becomes 18.
            int seconds = (int) (millisUntilFinished / 1000);
            elapsedSeconds = animation_Time - seconds;
        }

        @Override
        public void onFinish() {

        }
    }
}
