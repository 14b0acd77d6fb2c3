/*
 * Runs one test attempt as a loop around the shared TestDataDetail state. showResponse reads the
 * latest server reply and shows either the review of the answer just given or the next question.
 * Submitting hands the answer to send: as plain fields, or as a multipart upload when the question
 * fragment holds a recording. A successful reply is stored in TestDataDetail before showResponse
 * runs again, so every screen is drawn from that stored reply. TimerClock calls timeRemaining; at
 * zero, continueAttempt reloads the attempt from the server through the same send path. One
 * MediaPlayer and one lazily created YouTube player are shared by the question and review screens,
 * and stopMedia resets both the player and every play button.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.DescribeVoicesRequest;
import com.amazonaws.services.polly.model.OutputFormat;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;
import com.amazonaws.services.polly.model.Voice;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import in.steptest.step.R;
import in.steptest.step.adapter.mcqadapter.MCQReviewAdapter;
import in.steptest.step.adapter.recyclerviewadapter.ClozeConvAdapter;
import in.steptest.step.adapter.recyclerviewadapter.ViewAllAnswerAdapter;
import in.steptest.step.fragments.AllQuestionFragment;
import in.steptest.step.model.ClozeConvModel;
import in.steptest.step.model.Ielts;
import in.steptest.step.model.JsonResponseIELTS;
import in.steptest.step.model.MCQModel;
import in.steptest.step.model.QuestionFeedbackModel;
import in.steptest.step.model.QuestionModel;
import in.steptest.step.model.WordsItem;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.TestDataDetail;
import in.steptest.step.utility.TimerClock;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.constant.ConstantValues;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.interfaces.TimerInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.sharedpreference.VideoPlayed;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a test attempt: shows each next question of the attempt held by TestDataDetail (its
 * passage, image, video or audio here, the question itself in AllQuestionFragment), runs the
 * countdown, submits each answer and keeps the reply in TestDataDetail. When the attempt asks for
 * feedback, the review of the answer just given comes before the next question. When no question
 * is left, TestCompletionActivity shows the result.
 */
public class TestActivityMain extends BaseActivity implements TimerInterface, InternetConnectionListener, ClozeConvAdapter.ClozeSpeechListener {
    private static final String TAG = "TestActivityMain";

    @BindView(R.id.imagescroll)
    FloatingActionButton imagescroll;
    @BindView(R.id.mcq_recycler)
    RecyclerView mcqRecycler;
    @BindView(R.id.general_reviewgroup)
    Group generalReviewgroup;
    @BindView(R.id.live_btn)
    Button liveBtn;
    @BindView(R.id.testquestionprogress)
    ProgressBar testquestionprogress;
    @BindView(R.id.timer_img)
    ImageView timerImg;
    @BindView(R.id.timer_text)
    TextView timerText;
    @BindView(R.id.question_text)
    TextView question_text;
    @BindView(R.id.question_text_top)
    TextView question_text_top;
    @BindView(R.id.prompt_text_top)
    TextView prompt_text_top;
    @BindView(R.id.ques_layout_ll)
    LinearLayout ques_layout_ll;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.helper_button)
    ImageView helperButton;
    @BindView(R.id.testheader)
    ConstraintLayout testheader;
    @BindView(R.id.video_play_imageView)
    ImageView videoPlayImageView;
    @BindView(R.id.videoview_layout)
    RelativeLayout videoviewLayout;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.replayimg)
    ImageView replayimg;
    @BindView(R.id.replay_txt)
    TextView replayTxt;
    @BindView(R.id.videolayout)
    ConstraintLayout videolayout;
    @BindView(R.id.imageprogress)
    ProgressBar imageprogress;
    @BindView(R.id.que_image)
    ImageView queImage;
    @BindView(R.id.imagelayout)
    ConstraintLayout imagelayout;
    @BindView(R.id.your_ansplay)
    ImageView yourAnsplay;
    @BindView(R.id.correct_ansplay)
    ImageView correctAnsplay;
    @BindView(R.id.speechresponse)
    ConstraintLayout speechresponse;
    @BindView(R.id.framelayout_question_fragment)
    FrameLayout framelayoutQuestionFragment;
    @BindView(R.id.questlayout)
    ConstraintLayout questlayout;
    @BindView(R.id.testdatacontainer)
    RelativeLayout testdatacontainer;
    @BindView(R.id.testscrollview)
    ScrollView testscrollview;
    @BindView(R.id.submit_btn2)
    Button submitBtn2;
    @BindView(R.id.your_ans)
    TextView yourAns;
    @BindView(R.id.correct_ans)
    TextView correctAns;
    @BindView(R.id.reviewlay)
    ConstraintLayout reviewlay;
    @BindView(R.id.feedback_txt)
    TextView feedbackTxt;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.ans_status)
    ImageView ansStatus;
    /**
     * Declared as a View, but showIelts casts it to TextView to set the score text, so the layout
     * must give this id to a TextView.
     */
    @BindView(R.id.ielts_feedback_view)
    View ieltsFeedbackView;
    @BindView(R.id.your_ans_speechtext)
    TextView yourAnsSpeechtext;
    @BindView(R.id.corr_ans_speechtext)
    TextView corrAnsSpeechtext;
    @BindView(R.id.written_ytext)
    TextView writtenYtext;
    @BindView(R.id.written_ctext)
    TextView writtenCtext;
    @BindView(R.id.written_feedbackimage)
    ImageView writtenFeedbackimage;
    @BindView(R.id.written_yourans)
    TextView writtenYourans;
    @BindView(R.id.written_correctans)
    TextView writtenCorrectans;
    @BindView(R.id.written_feedbacktest)
    TextView writtenFeedbacktest;
    @BindView(R.id.generalreview)
    ConstraintLayout generalreview;
    @BindView(R.id.timer_text2)
    TextView timerText2;
    @BindView(R.id.general_question_text)
    TextView generalQuestionText;
    @BindView(R.id.speech_review_question)
    TextView speechReviewQuestion;
    /**
     * This label's text also holds playback state: when it reads the Stop string, tapping the
     * button stops playback instead of starting it. cPlayBtnText works the same way.
     */
    @BindView(R.id.yplay_btn_text)
    TextView yplayBtnText;
    @BindView(R.id.c_play_btn_text)
    TextView cPlayBtnText;
    @BindView(R.id.speech_convreview_ques)
    TextView speechConvreviewQues;
    @BindView(R.id.speech_conv_recycler)
    RecyclerView speechConvRecycler;
    @BindView(R.id.speechconvlayout)
    ConstraintLayout speechconvlayout;
    /**
     * Shared by the video and the audio. The YouTube callbacks set its max and progress in
     * seconds, while prepared audio sets them in milliseconds, so the listener seeks in whichever
     * unit the current mode uses.
     */
    @BindView(R.id.mediacontroller_progress)
    SeekBar mSeekBar;
    @BindView(R.id.play_pause)
    ImageButton playPause;
    @BindView(R.id.fullScreen)
    ImageView fullScreen;
    @BindView(R.id.videoControl)
    LinearLayout videoControl;

    /**
     * Rebuilt with the current access token before each request rather than kept from onCreate.
     */
    ApiInterface apiInterface;
    ApiClient apiClient;
    private ProgressDialog dial;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Read from the launching intent (0 when absent) and passed on to TestCompletionActivity.
     */
    private int course_id, element_id;
    /**
     * timeUp makes the zero-time reload run only once per expiry. videoMode is set for each
     * question by showQuestion. videoPlaying follows the YouTube player state. audioPlayed records
     * whether the question audio reached playback and is sent with the answer.
     */
    private boolean timeUp, videoMode, videoPlaying, audioPlayed;
    /**
     * Elapsed-realtime mark of when the current question was drawn; onSubmitClicked turns it into
     * the seconds spent on the question.
     */
    private long questionShownAt;
    /**
     * Plays the question's audio, or in a review the user's recording or the spoken correct
     * answer. stopMedia releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True between prepareAsync and the prepared callback. During that window, taps on play/pause
     * and seek-bar drags do nothing to the player.
     */
    private boolean mediaPreparing;
    /**
     * Stays null until the first YouTubePlayerView reports ready; after that the same player is
     * reused for later videos.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * The link last handed to startVideo. togglePlay compares it with the current question's link
     * to decide whether a new video must be loaded.
     */
    private String loadedVideo;
    /**
     * Main-thread handler for the audio progress ticks. onDestroy clears everything posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built on the first spoken-answer request and reused afterwards. indianVoice is looked up
     * once through it and then cached.
     */
    private AmazonPollyPresigningClient client;
    private Voice indianVoice;

    /**
     * Ticks every 500 ms only while question audio is playing outside video mode. Once playback
     * pauses, ends or video mode takes over, it stops re-posting itself. For example, at position
     * 75300 ms of 180000 ms it shows "1:15/3:00".
     */
    private final Runnable audioProgress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying() && !videoMode) {
                mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                timer.setText(time(mediaPlayer.getCurrentPosition() / 1000) + "/" + time(mediaPlayer.getDuration() / 1000));
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);
        ButterKnife.bind(this);
        // Sets up analytics, the API helper and a non-cancellable progress dialog. send later
        // shows that dialog while a request is pending.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiClient = new ApiClient(this, TAG);
        dial = new ProgressDialog(this);
        dial.setMessage("loading...");
        dial.setCancelable(false);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        course_id = getIntent().getIntExtra("course_id", 0);
        element_id = getIntent().getIntExtra("element_id", 0);

        // Both review lists scroll vertically. Their adapters are set only when a review is shown.
        mcqRecycler.setLayoutManager(new LinearLayoutManager(this));
        speechConvRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The close icon goes through the same leave-confirmation as the system back button.
        closeBtn.setOnClickListener(v -> onBackPressed());
        helperButton.setOnClickListener(v -> showQuestionFeedbackDialog());
        imagescroll.setOnClickListener(v -> testscrollview.smoothScrollTo(0, questlayout.getTop()));
        submitBtn2.setOnClickListener(v -> onSubmitClicked());
        videoPlayImageView.setOnClickListener(v -> startVideo());
        replayimg.setOnClickListener(v -> startVideo());
        // Full screen hands the current question's video link to VideoPlayerActivity. Playback on
        // this screen is left as it is.
        fullScreen.setOnClickListener(v -> startActivity(new Intent(this, VideoPlayerActivity.class)
                .putExtra("VIDEO", TestDataDetail.getInstance().getYoutubeVideoLink())));
        playPause.setOnClickListener(v -> togglePlay());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, never progress updates set in code. In video mode
                // the value is passed to the YouTube player. Otherwise it goes to the MediaPlayer,
                // unless that player is still preparing.
                if (fromUser && videoMode && youTubePlayer != null)
                    youTubePlayer.seekTo(progress);
                else if (fromUser && mediaPlayer != null && !mediaPreparing)
                    mediaPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Toggles between stopping and playing the user's own recording of the answer under
        // review, using the label text as the state.
        yourAnsplay.setOnClickListener(v -> {
            if (yplayBtnText.getText().toString().equals(getString(R.string.String_Stop)))
                stopMedia();
            else
                play(TestDataDetail.getInstance().getPreviousAnswerObject().getAnswers().getFileUrl(), yourAnsplay, yplayBtnText);
        });
        // The correct answer is spoken from the text shown on screen, through the same speech path
        // the conversation review adapter uses.
        correctAnsplay.setOnClickListener(v -> {
            if (cPlayBtnText.getText().toString().equals(getString(R.string.String_Stop)))
                stopMedia();
            else
                onClickCloze(corrAnsSpeechtext.getText().toString(), correctAnsplay, cPlayBtnText);
        });

        // An attempt without time left on it is not timed.
        if (TimerClock.getInstance().getSecondRemaining() > 0) {
            // Passes this activity as the TimerInterface, so every tick arrives in timeRemaining.
            TimerClock.getInstance().start(this);
        } else {
            timerText.setVisibility(View.GONE);
            timerImg.setVisibility(View.GONE);
        }
        // The first screen also depends on the reply that opened the attempt: it may be a review
        // rather than a question.
        showResponse();
    }

    private void showResponse() {
        TestDataDetail data = TestDataDetail.getInstance();
        // A review comes first only when the attempt's feedback flag is "Y" (any case) and the
        // stored reply holds a previous answer to show. Otherwise the next question is drawn
        // directly.
        if (data.getShowFeedback().equalsIgnoreCase("Y") && data.showPreviousAnswer())
            showReview();
        else
            showQuestion();
    }

    /**
     * Minutes and zero-padded seconds. For example, 125 becomes "2:05" and 59 becomes "0:59".
     */
    private static String time(int seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Maps null to an empty string, so model fields can be handed to setText, fromHtml or isEmpty
     * without null checks.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private void showQuestion() {
        TestDataDetail data = TestDataDetail.getInstance();
        // Any audio from the previous screen is released, and a playing video is paused, before
        // the new question is drawn.
        stopMedia();
        if (youTubePlayer != null)
            youTubePlayer.pause();
        Integer size = data.getNextQuestionSize();
        // A missing or zero count of next questions means the attempt is over, so the results
        // screen takes over instead.
        if (size == null || size == 0) {
            finishTest();
            return;
        }
        QuestionModel.Data.NextQuestion question = data.getNextQuestionObject();
        reviewlay.setVisibility(View.GONE);
        questlayout.setVisibility(View.VISIBLE);
        submitBtn2.setText("Submit");
        // Header progress, element name and optional prompt come from the stored reply. The prompt
        // row is hidden when the prompt is empty or null.
        testquestionprogress.setProgress(data.getAttemptProgress());
        question_text_top.setText(data.getElementName());
        prompt_text_top.setText(ConstantStaticFunction.fromHtml(text(question.getPrompt())));
        prompt_text_top.setVisibility(TextUtils.isEmpty(question.getPrompt()) ? View.GONE : View.VISIBLE);
        question_text.setText(ConstantStaticFunction.fromHtml(data.getTextQuestion()));
        // The question passage row is hidden when the text question is empty. getTextQuestion and
        // getImageURL are read with isEmpty, so they must not return null.
        ques_layout_ll.setVisibility(data.getTextQuestion().isEmpty() ? View.GONE : View.VISIBLE);

        String image = data.getImageURL();
        imagelayout.setVisibility(image.isEmpty() ? View.GONE : View.VISIBLE);
        imagescroll.setVisibility(image.isEmpty() ? View.GONE : View.VISIBLE);
        if (!image.isEmpty()) {
            imageprogress.setVisibility(View.VISIBLE);
            // The spinner is hidden whether the load succeeds or fails. Both listener methods
            // return false, so Glide still places the image or the fallback drawable itself.
            GlideApp.with(this).load(image).error(R.drawable.ic_no_logo).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    imageprogress.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageprogress.setVisibility(View.GONE);
                    return false;
                }
            }).into(queImage);
        }

        // A video, else an audio file, plays through the media controls.
        String video = data.getYoutubeVideoLink();
        // A non-empty YouTube link puts the controls into video mode. Otherwise a source audio
        // URL, if present, uses the same controls for audio.
        videoMode = !video.isEmpty();
        boolean audio = !TextUtils.isEmpty(question.getSourceAudioUrl());
        videolayout.setVisibility(videoMode || audio ? View.VISIBLE : View.GONE);
        videoviewLayout.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        fullScreen.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        // If this link is the one VideoPlayed last recorded, the replay icon and text are shown
        // instead of the first-play icon.
        boolean played = videoMode && video.equals(VideoPlayed.getInstance(this, TAG).getUrl());
        videoPlayImageView.setVisibility(videoMode && !played ? View.VISIBLE : View.GONE);
        replayimg.setVisibility(played ? View.VISIBLE : View.GONE);
        replayTxt.setVisibility(played ? View.VISIBLE : View.GONE);
        // The controls are reset, because the previous question's audio or video may have left
        // progress and a pause icon behind.
        mSeekBar.setProgress(0);
        timer.setText(time(0));
        playPause.setImageResource(R.drawable.ic_play_circle);

        // Resets the audio flag and restarts the timing clock; both are reported when this
        // question is submitted.
        audioPlayed = false;
        questionShownAt = SystemClock.elapsedRealtime();
        // A fresh fragment replaces the old one for every question and reads the question from
        // TestDataDetail. State loss is allowed because this also runs from network callbacks,
        // which can arrive after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_question_fragment, new AllQuestionFragment()).commitAllowingStateLoss();
        testscrollview.scrollTo(0, 0);
    }

    private void onSubmitClicked() {
        // During a review the button reads "Next", so a tap only moves on to the question already
        // held in the stored reply.
        if (reviewlay.getVisibility() == View.VISIBLE) {
            showQuestion();
            return;
        }
        AllQuestionFragment fragment = (AllQuestionFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout_question_fragment);
        // A null answer means the fragment has nothing to submit yet, so no request is made.
        String answer = fragment == null ? null : fragment.getAnswer();
        if (answer == null)
            return;
        stopMedia();
        TestDataDetail data = TestDataDetail.getInstance();
        // Whole seconds since the question was drawn. For example, drawn at 10000 ms and submitted
        // at 47500 ms gives 37, because the division truncates.
        int pauseTime = (int) ((SystemClock.elapsedRealtime() - questionShownAt) / 1000);
        String isAudio = audioPlayed ? "1" : "0";
        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "submitAnswer", "apicall", String.valueOf(data.getQuestionId()));
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        File file = fragment.getRecording();
        // Without a recording, the answer goes as ordinary fields, with a 1/0 flag telling whether
        // the fragment reports the question as linked.
        if (file == null) {
            send(apiInterface.submitAnswer(data.getQuestionId(), answer, data.getAttemptId(), pauseTime, isAudio, 0, 0, fragment.isLinked() ? 1 : 0), false);
        } else {
            List<MultipartBody.Part> files = Collections.singletonList(
                    MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file)));
            // Every other field of the upload becomes its own plain-text part, in the order
            // submitFile declares them.
            send(apiInterface.submitFile(part(data.getQuestionId()), part(answer), part(""), files, part(pauseTime),
                    part(data.getAttemptId()), part(isAudio), part(0), part(0), part(0)), false);
        }
    }

    private static RequestBody part(Object value) {
        // Any value, numbers included, is sent as its String.valueOf text.
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    /**
     * Fetches the attempt as the server has it, e.g. after the time ran out or the connection
     * failed, and carries on from there with the time the server gives.
     */
    private void continueAttempt() {
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        // The reply is handled with resume set, so the timer is reset from the server's remaining
        // time.
        send(apiInterface.continueAttempt(TestDataDetail.getInstance().getAttemptId()), true);
    }

    /**
     * Sends a request that answers with the attempt's next state, and shows that state.
     */
    private void send(Call<QuestionModel> call, boolean resume) {
        // Submit stays disabled until the call returns or fails, so an answer cannot be sent twice
        // while a request is pending.
        showDialog();
        submitBtn2.setEnabled(false);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(@NonNull Call<QuestionModel> call, @NonNull Response<QuestionModel> response) {
                hideDialog();
                submitBtn2.setEnabled(true);
                // Success needs HTTP 200, a body, a body code of 200 and a status of "success"
                // (any case). A body that fails the last two checks shows its own message; a
                // non-200 response goes to showError with the error body.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        // The reply must be stored before showResponse, because every screen reads
                        // the question, review and progress from TestDataDetail.
                        TestDataDetail.getInstance().setResponse(response);
                        if (resume) {
                            // After a reload, the timer restarts from the server's remaining
                            // seconds, and clearing timeUp lets a later expiry trigger another
                            // reload. With 0 seconds left the timer is not restarted.
                            timeUp = false;
                            TimerClock.getInstance().setSecondRemaining(TestDataDetail.getInstance().getRemainingTime());
                            if (TimerClock.getInstance().getSecondRemaining() > 0)
                                TimerClock.getInstance().start(TestActivityMain.this);
                        }
                        showResponse();
                    } else {
                        Toast.makeText(TestActivityMain.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), TestActivityMain.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuestionModel> call, @NonNull Throwable t) {
                hideDialog();
                submitBtn2.setEnabled(true);
                // On failure nothing in TestDataDetail changes and Submit is enabled again, so the
                // same screen can be submitted again.
                call.cancel();
                Toast.makeText(TestActivityMain.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void timeRemaining(String value, int image) {
        // Both the question header and the review header show the same countdown text and icon.
        timerText.setText(value);
        timerText2.setText(value);
        timerImg.setImageResource(image);
        // The clock can report zero on more than one tick. timeUp lets only the first of them
        // trigger the reload.
        if (TimerClock.getInstance().getSecondRemaining() == 0 && !timeUp) {
            timeUp = true;
            Toast.makeText(this, "Time is up", Toast.LENGTH_SHORT).show();
            continueAttempt();
        }
    }

    private void finishTest() {
        // The timer is stopped first so no tick can reload the attempt while the results screen
        // opens.
        TimerClock.getInstance().stop();
        String message = "";
        try {
            // Any missing link in the stored reply is caught and logged, and the results screen
            // then gets an empty message.
            message = TestDataDetail.getInstance().getResponse().body().getData().getMessage();
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        // Completion of a course preview is reported only when the attempt was started from a
        // preview.
        if (getIntent().getBooleanExtra("fromPreview", false))
            pushCoursePreview();
        Intent intent = new Intent(this, TestCompletionActivity.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("element_id", element_id);
        intent.putExtra("message", message);
        // Answer review is offered on the results screen unless the launching intent turned it
        // off.
        intent.putExtra("review_answers", getIntent().getBooleanExtra("review_answers", true));
        intent.putExtra("fromPreview", getIntent().getBooleanExtra("fromPreview", false));
        startActivity(intent);
        finish();
    }

    /**
     * Tells CleverTap that a course preview was taken to its end.
     */
    private void pushCoursePreview() {
        try {
            // Intent extras missing from the launch go into the event as null values. Any
            // exception here is logged and does not stop the test from finishing.
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", Session.getInstance(this, TAG).getUser_id());
            map.put("course_id", String.valueOf(course_id));
            map.put("grant_name", getIntent().getStringExtra("grant_name"));
            map.put("product_id", getIntent().getStringExtra("product_id"));
            map.put("product_name", getIntent().getStringExtra("product_name"));
            map.put("platform", "a3/android");
            CleverTapAPI cTObj = CleverTapAPI.getDefaultInstance(getApplicationContext());
            // The event is skipped when CleverTap has no default instance.
            if (null != cTObj)
                cTObj.pushEvent("complete_course_preview", map);
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
    }

    /**
     * Shows how the answer just given was graded: options for choices, the texts for typed
     * answers, the recording and the IELTS feedback for speech, and the list of all answers when
     * several were given together.
     */
    private void showReview() {
        TestDataDetail data = TestDataDetail.getInstance();
        // Playback stops and every question panel is hidden. Then each review panel is hidden, so
        // that only the one chosen below becomes visible.
        stopMedia();
        questlayout.setVisibility(View.GONE);
        ques_layout_ll.setVisibility(View.GONE);
        imagelayout.setVisibility(View.GONE);
        imagescroll.setVisibility(View.GONE);
        videolayout.setVisibility(View.GONE);
        prompt_text_top.setVisibility(View.GONE);
        if (youTubePlayer != null)
            youTubePlayer.pause();
        reviewlay.setVisibility(View.VISIBLE);
        generalreview.setVisibility(View.GONE);
        speechresponse.setVisibility(View.GONE);
        speechconvlayout.setVisibility(View.GONE);
        ((View) writtenYourans.getParent()).setVisibility(View.GONE);
        submitBtn2.setText("Next");
        testscrollview.scrollTo(0, 0);

        QuestionModel.Data.Answers answer = data.getPreviousAnswerObject();
        QuestionModel.Data.Answers.Question question = answer.getQuestion();
        String type = text(question.getType()).toUpperCase();
        // A non-null list means several answers were graded together. The single-answer status
        // icon and feedback are then hidden and the list is shown instead.
        List<QuestionModel.Data.Answers> answers = data.getPreviousAnswerList();
        if (answers != null) {
            ansStatus.setVisibility(View.GONE);
            feedbackTxt.setVisibility(View.GONE);
            feedback.setVisibility(View.GONE);
            // For a speech question, each answer in the list becomes a row with its correctness,
            // recognised text, correct text and recording link. Rows speak their correct text
            // through onClickCloze.
            if (type.equals("SP")) {
                speechconvlayout.setVisibility(View.VISIBLE);
                speechConvreviewQues.setText(ConstantStaticFunction.fromHtml(text(question.getQuestion())));
                List<ClozeConvModel> models = new ArrayList<>();
                for (QuestionModel.Data.Answers item : answers) {
                    ClozeConvModel model = new ClozeConvModel();
                    model.setAns_status(result(item) == 1);
                    model.setAnswer_text(text(item.getAnswers().getUserAnswer()));
                    model.setCorrect_anstext(correct(item.getQuestion()));
                    model.setUserans_link(item.getAnswers().getFileUrl());
                    models.add(model);
                }
                speechConvRecycler.setAdapter(new ClozeConvAdapter(this, models, this));
            } else {
                generalreview.setVisibility(View.VISIBLE);
                generalQuestionText.setText(R.string.viewAll_question);
                yourAns.setVisibility(View.GONE);
                correctAns.setVisibility(View.GONE);
                mcqRecycler.setVisibility(View.VISIBLE);
                mcqRecycler.setAdapter(new ViewAllAnswerAdapter(this, answers));
            }
            // The single-answer views below do not apply when a list was shown.
            return;
        }

        int result = result(answer);
        // For example, result 1 shows the right icon, 0 the incorrect icon and -1 the ungraded
        // icon.
        int statusImage = result == 1 ? R.drawable.right : result == 0 ? R.drawable.incorrect : R.drawable.ic_ungraded;
        String user = text(answer.getAnswers().getUserAnswer());
        String correct = correct(question);
        ansStatus.setVisibility(View.VISIBLE);
        ansStatus.setImageResource(statusImage);
        // The feedback heading and its text are shown or hidden together, depending on whether the
        // question has default feedback.
        feedbackTxt.setVisibility(TextUtils.isEmpty(question.getDefaultFeedback()) ? View.GONE : View.VISIBLE);
        feedback.setVisibility(feedbackTxt.getVisibility());
        feedback.setText(ConstantStaticFunction.fromHtml(text(question.getDefaultFeedback())));
        // The type is compared in upper case. A null type becomes an empty string and falls
        // through to the general review.
        switch (type) {
            case "SA":
            case "LA":
                ((View) writtenYourans.getParent()).setVisibility(View.VISIBLE);
                writtenYourans.setText(user);
                writtenCorrectans.setText(ConstantStaticFunction.fromHtml(correct));
                writtenFeedbackimage.setImageResource(statusImage);
                // Each written-answer feedback line is shown on its own line; no feedback leaves
                // the view empty.
                writtenFeedbacktest.setText(answer.getLAfeedback() == null ? "" : TextUtils.join("\n", answer.getLAfeedback()));
                break;
            case "SP":
                speechresponse.setVisibility(View.VISIBLE);
                speechReviewQuestion.setText(ConstantStaticFunction.fromHtml(text(question.getQuestion())));
                yourAnsSpeechtext.setText(user);
                corrAnsSpeechtext.setText(ConstantStaticFunction.fromHtml(correct));
                // The play button for the user's recording and its label are hidden when the
                // answer has no file URL.
                yourAnsplay.setVisibility(TextUtils.isEmpty(answer.getAnswers().getFileUrl()) ? View.GONE : View.VISIBLE);
                yplayBtnText.setVisibility(yourAnsplay.getVisibility());
                showIelts(answer.getAnswers().getJsonResponseIELTS());
                break;
            default:
                generalreview.setVisibility(View.VISIBLE);
                // Blanks in the question text are shown as underscores so the sentence reads as a
                // gap-fill.
                generalQuestionText.setText(ConstantStaticFunction.fromHtml(text(question.getQuestion()).replace("[blank]", "________")));
                yourAns.setVisibility(View.VISIBLE);
                correctAns.setVisibility(View.VISIBLE);
                yourAns.setText("Your answer: " + user);
                correctAns.setText(ConstantStaticFunction.fromHtml("Correct answer: " + correct));
                List<MCQModel> options = options(question);
                boolean isImage = false;
                // The review adapter is switched to image mode if at least one option has an image
                // URL.
                for (MCQModel option : options)
                    isImage |= !TextUtils.isEmpty(option.getOptionUrl());
                // The option list is drawn only for MCQ and MS. Other types show just the
                // your-answer and correct-answer lines.
                boolean choices = type.equals("MCQ") || type.equals("MS");
                mcqRecycler.setVisibility(choices ? View.VISIBLE : View.GONE);
                if (choices)
                    mcqRecycler.setAdapter(new MCQReviewAdapter(this, options, correct, user, result, isImage));
        }
    }

    /**
     * 1 right (the full score), 0 wrong, -1 not graded (score -1 or none).
     */
    private static int result(QuestionModel.Data.Answers answer) {
        // Worked cases: score 3 of max 3 gives 1, and 2 of 3 gives 0. With no max the threshold is
        // 1, so 0.5 gives 0. A null or negative score gives -1.
        Double score = answer.getAnswers().getScore();
        Double max = answer.getQuestion().getMaxScore();
        if (score == null || score < 0)
            return -1;
        return score >= (max == null ? 1 : max) ? 1 : 0;
    }

    private static String correct(QuestionModel.Data.Answers.Question question) {
        // The first entry of the correct-answers list wins; correctAnswer1 is used only when that
        // list is null or empty.
        if (question.getCorrectAnswers() != null && !question.getCorrectAnswers().isEmpty())
            return text(question.getCorrectAnswers().get(0));
        return text(question.getCorrectAnswer1());
    }

    /**
     * The options of an answered question, built as AllQuestionFragment builds them.
     */
    private static List<MCQModel> options(QuestionModel.Data.Answers.Question question) {
        // Choices A to E are paired by position with their images.
        String[] texts = {question.getChoiceA(), question.getChoiceB(), question.getChoiceC(), question.getChoiceD(), question.getChoiceE()};
        String[] images = {question.getImageA(), question.getImageB(), question.getImageC(), question.getImageD(), question.getImageE()};
        List<MCQModel> list = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            // A slot counts as an option if it has text or an image. An image-only option is
            // labelled by its letter, so index 2 becomes "C"; text labels are trimmed.
            if (!TextUtils.isEmpty(texts[i]) || !TextUtils.isEmpty(images[i]))
                list.add(new MCQModel(TextUtils.isEmpty(texts[i]) ? String.valueOf((char) ('A' + i)) : texts[i].trim(), images[i]));
        }
        return list;
    }

    /**
     * Shows the IELTS grading of a spoken answer ("json_response": an object, or the same as JSON
     * text, holding "ielts"), with each word coloured by its quality score.
     */
    private void showIelts(Object json) {
        // Hidden first, so any failure while parsing leaves no IELTS block on screen.
        ieltsFeedbackView.setVisibility(View.GONE);
        try {
            // A string is parsed as JSON directly. Any other object is first turned back into JSON
            // with Gson and then read into the IELTS model.
            String raw = json instanceof String ? (String) json : new Gson().toJson(json);
            Ielts ielts = new Gson().fromJson(raw, JsonResponseIELTS.class).getIelts();
            StringBuilder html = new StringBuilder("<b>IELTS score: " + ielts.getOverall_score() + "</b>");
            // The PTE score, word count and words-per-minute lines are added only when overall
            // metrics are present.
            if (ielts.getOverallMetrics() != null)
                html.append("<br/>PTE score: ").append(ielts.getOverallMetrics().getPte_score())
                        .append("<br/>Words: ").append(ielts.getOverallMetrics().getWord_count())
                        .append("<br/>Words correct per minute: ").append(ielts.getOverallMetrics().getWcm());
            if (ielts.getDetailed() != null && ielts.getDetailed().getWords() != null) {
                html.append("<br/>");
                // Each word is coloured by its quality score: 70 and above green, 40 to 69 orange,
                // below 40 red. For example, 55 is shown in orange.
                for (WordsItem word : ielts.getDetailed().getWords())
                    html.append("<font color='").append(word.getQualityScore() >= 70 ? "#2E7D32" : word.getQualityScore() >= 40 ? "#EF6C00" : "#C62828")
                            .append("'>").append(word.getWord()).append("</font> ");
            }
            ((TextView) ieltsFeedbackView).setText(ConstantStaticFunction.fromHtml(html.toString()));
            ieltsFeedbackView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.INSTANCE.d(TAG, "no IELTS feedback " + e);
        }
    }

    private void togglePlay() {
        if (videoMode) {
            // In video mode a tap loads the video if no player exists yet or the loaded link
            // belongs to another question. Otherwise it pauses or resumes the current video.
            if (youTubePlayer == null || !TestDataDetail.getInstance().getYoutubeVideoLink().equals(loadedVideo))
                startVideo();
            else if (videoPlaying)
                youTubePlayer.pause();
            else
                youTubePlayer.play();
            return;
        }
        // The first audio tap creates the player and prepares the source URL asynchronously.
        // Playback starts only once preparation finishes, at which point the seek bar gets the
        // length in milliseconds.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(TestDataDetail.getInstance().getNextQuestionObject().getSourceAudioUrl());
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPreparing = false;
                    mSeekBar.setMax(mp.getDuration());
                    // audioPlayed is set only when the audio has been prepared and started, not
                    // merely when play was tapped.
                    audioPlayed = true;
                    mp.start();
                    playPause.setImageResource(R.drawable.ic_pause_circle);
                    handler.post(audioProgress);
                });
                mediaPlayer.setOnErrorListener(this::onMediaError);
                mediaPreparing = true;
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Logger.INSTANCE.e(TAG, e.toString());
                stopMedia();
                Toast.makeText(this, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
                return;
            }
            // On completion only the icon resets. The player is kept, so the next tap calls start
            // again, which plays from the beginning.
            mediaPlayer.setOnCompletionListener(mp -> playPause.setImageResource(R.drawable.ic_play_circle));
            return;
        }
        // Taps during preparation are ignored; the prepared callback will start playback anyway.
        if (mediaPreparing)
            return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPause.setImageResource(R.drawable.ic_play_circle);
        } else {
            mediaPlayer.start();
            playPause.setImageResource(R.drawable.ic_pause_circle);
            // Resuming re-posts the progress ticks, which stopped themselves when playback paused.
            handler.post(audioProgress);
        }
    }

    /**
     * Plays the question's YouTube video (source_youtube_video holds the video id) from
     * youtube_start and stops at youtube_end; VideoPlayed remembers it, so it shows as played
     * when the question comes back.
     */
    private void startVideo() {
        TestDataDetail data = TestDataDetail.getInstance();
        // The link is recorded as played before loading, so drawing this question again shows the
        // replay icon.
        VideoPlayed.getInstance(this, TAG).setOldVideo(data.getYoutubeVideoLink());
        loadedVideo = data.getYoutubeVideoLink();
        videoPlayImageView.setVisibility(View.GONE);
        replayimg.setVisibility(View.GONE);
        replayTxt.setVisibility(View.GONE);
        // An existing player only loads the new link from the start time. The view and its
        // listeners are created once per activity.
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(data.getYoutubeVideoLink(), data.getStartTime());
            return;
        }
        // The player view follows the activity lifecycle and fills the video layout. The player
        // itself becomes available only in onReady, which loads the current link.
        YouTubePlayerView playerView = new YouTubePlayerView(this);
        getLifecycle().addObserver(playerView);
        videoviewLayout.addView(playerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youTubePlayer = player;
                player.loadVideo(TestDataDetail.getInstance().getYoutubeVideoLink(), TestDataDetail.getInstance().getStartTime());
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer player, float duration) {
                // When an end time is set, the seek bar spans 0 to that end in seconds; otherwise
                // it spans the whole video.
                int end = TestDataDetail.getInstance().getEndTime();
                mSeekBar.setMax(end > 0 ? end : (int) duration);
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer player, float second) {
                int end = TestDataDetail.getInstance().getEndTime();
                mSeekBar.setProgress((int) second);
                timer.setText(time((int) second));
                // Reaching the end time pauses once and shows the replay controls. The pause turns
                // videoPlaying false, so later ticks past the end do nothing.
                if (end > 0 && second >= end && videoPlaying) {
                    player.pause();
                    replayimg.setVisibility(View.VISIBLE);
                    replayTxt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer player, @NonNull PlayerConstants.PlayerState state) {
                // The pause/play icon follows every state change of the player, including pauses
                // made in code.
                videoPlaying = state == PlayerConstants.PlayerState.PLAYING;
                playPause.setImageResource(videoPlaying ? R.drawable.ic_pause_circle : R.drawable.ic_play_circle);
            }
        });
    }

    /**
     * Plays a recording (file or URL) and turns its button into a Stop button until it ends.
     */
    private void play(String url, ImageView button, TextView label) {
        // Any other playback is stopped first, which also resets every play button. Only then is
        // this button switched to Stop.
        stopMedia();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // When playback ends, stopMedia releases the player and turns the button back to Play.
            mediaPlayer.setOnCompletionListener(mp -> stopMedia());
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPreparing = false;
                mp.start();
            });
            mediaPlayer.setOnErrorListener(this::onMediaError);
            mediaPreparing = true;
            mediaPlayer.prepareAsync();
            // The Stop icon and label appear as soon as preparation starts, before any sound
            // plays.
            button.setImageResource(R.drawable.stop_recording_icon);
            label.setText(R.string.String_Stop);
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
            stopMedia();
            Toast.makeText(this, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean onMediaError(MediaPlayer mp, int what, int extra) {
        Logger.INSTANCE.e(TAG, "media error " + what + " " + extra);
        stopMedia();
        Toast.makeText(this, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }

    private void stopMedia() {
        // Progress ticks are removed before the player is released, so a pending tick cannot read
        // a released player.
        handler.removeCallbacks(audioProgress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPreparing = false;
        // All three play controls are reset, whichever of them was active.
        playPause.setImageResource(R.drawable.ic_play_circle);
        yourAnsplay.setImageResource(R.drawable.play_blue);
        correctAnsplay.setImageResource(R.drawable.play_blue);
        yplayBtnText.setText(R.string.String_Play);
        cPlayBtnText.setText(R.string.String_Play);
    }

    /**
     * Speaks a correct answer through Amazon Polly.
     */
    @Override
    public void onClickCloze(String ques, ImageView callbackView, TextView textView) {
        // The Cognito credentials and Polly client are created on the first request only.
        if (client == null) {
            CognitoCachingCredentialsProvider credentialsProvider = ConstantStaticFunction.cognitoCredentials(this, "ap-south-1:00000000-0000-0000-0000-000000000000", ConstantValues.MY_REGION);
            client = ConstantStaticFunction.pollyClient(credentialsProvider);
        }
        // Each request runs its own task, because the network lookup cannot run on the main
        // thread.
        new PollySpeech(ques, callbackView, textView).execute();
    }

    /**
     * Looks the voice up off the main thread, then plays the presigned speech URL.
     */
    private class PollySpeech extends AsyncTask<Void, Void, URL> {
        private final String text;
        private final ImageView button;
        private final TextView label;

        private PollySpeech(String text, ImageView button, TextView label) {
            this.text = text;
            this.button = button;
            this.label = label;
        }

        @Override
        protected URL doInBackground(Void... voids) {
            try {
                // The voice is searched once and kept in the activity field for later requests. If
                // no voice matches, getId fails on null, and the catch returns null like any other
                // error.
                if (indianVoice == null)
                    for (Voice voice : client.describeVoices(new DescribeVoicesRequest()).getVoices())
                        if (voice.getName().equalsIgnoreCase("Raveena"))
                            indianVoice = voice;
                return client.getPresignedSynthesizeSpeechUrl(new SynthesizeSpeechPresignRequest()
                        .withText(text).withVoiceId(indianVoice.getId()).withOutputFormat(OutputFormat.Mp3));
            } catch (Exception e) {
                Logger.INSTANCE.e(TAG, "Unable to get available voices. " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(URL url) {
            // Nothing is touched once the activity is finishing.
            if (isFinishing())
                return;
            // With no URL the button returns to its Play state, since play was never reached.
            if (url == null) {
                button.setImageResource(R.drawable.play_blue);
                label.setText(R.string.String_Play);
                Toast.makeText(TestActivityMain.this, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
            } else {
                play(url.toString(), button, label);
            }
        }
    }

    /**
     * Lets the user report a problem with the question on screen (or the one under review).
     */
    private void showQuestionFeedbackDialog() {
        TestDataDetail data = TestDataDetail.getInstance();
        // The question is chosen when the dialog opens: the reviewed answer's question while a
        // review is shown, otherwise the current question.
        int questionId = reviewlay.getVisibility() == View.VISIBLE
                ? data.getPreviousAnswerObject().getQuestion().getQuestionId() : data.getQuestionId();
        EditText input = new EditText(this);
        input.setHint("What is wrong with this question?");
        new AlertDialog.Builder(this)
                .setTitle("Question feedback")
                .setView(input)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Send", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    // An empty or blank report is not sent. The dialog still closes, as
                    // AlertDialog buttons dismiss it by default.
                    if (text.isEmpty()) {
                        Toast.makeText(this, "Field cannot be empty", Toast.LENGTH_LONG).show();
                        return;
                    }
                    apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                    apiInterface.sendQuestionFeedback(data.getAttemptId(), questionId, text).enqueue(new Callback<QuestionFeedbackModel>() {
                        @Override
                        public void onResponse(@NonNull Call<QuestionFeedbackModel> call, @NonNull Response<QuestionFeedbackModel> response) {
                            // A successful reply shows the server's message; other responses go to
                            // showError.
                            if (response.code() == 200 && response.body() != null)
                                Toast.makeText(TestActivityMain.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            else
                                ConstantStaticFunction.showError(response.errorBody(), TestActivityMain.this);
                        }

                        @Override
                        public void onFailure(@NonNull Call<QuestionFeedbackModel> call, @NonNull Throwable t) {
                            Toast.makeText(TestActivityMain.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // The system back action is replaced by a confirmation alert, so the activity is not
        // closed here.
        ConstantStaticFunction.showAlert(this, "Confirmation!", "Do you want to leave the test?");
    }

    private void showDialog() {
        // The dialog is not shown on a finishing activity or twice.
        if (!isFinishing() && !dial.isShowing())
            dial.show();
    }

    private void hideDialog() {
        if (!isFinishing() && dial != null && dial.isShowing())
            dial.dismiss();
    }

    @Override
    public void onInternetUnavailable() {
        // The alert is built on the main thread whatever thread reports the lost connection. Try
        // Again reloads the attempt from the server rather than resending the last request.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isFinishing())
                return;
            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setCancelable(false)
                    .setMessage("Unable to connect, please check you internet connection")
                    .setPositiveButton("Try Again", (dialog, which) -> continueAttempt())
                    .show();
        });
    }

    @Override
    protected void onResume() {
        // The activity gets connection callbacks only while it is resumed; onPause removes the
        // listener.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
        // Audio that is still preparing or playing is stopped when the screen leaves the
        // foreground.
        if (mediaPlayer != null && (mediaPreparing || mediaPlayer.isPlaying()))
            stopMedia();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped and all handler posts are removed, so no tick or progress update
        // reaches the destroyed activity.
        TimerClock.getInstance().stop();
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null)
            mediaPlayer.release();
        if (dial != null && dial.isShowing())
            dial.dismiss();
        super.onDestroy();
    }
}
