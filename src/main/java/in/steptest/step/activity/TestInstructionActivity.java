/*
 * Shows the instructions for one test element and starts a new attempt or resumes an unfinished
 * one. onCreate reads the course and element ids from the launching intent; fetchinstruction then
 * loads the element details, and setData fills the views and sets the start button's label. That
 * label also acts as state: startTestAfterValidations reads it to choose between a new attempt,
 * resuming one, or opening the profile page. Before that, a start click runs battery and
 * connectivity checks, plus a microphone check for domain S, through checkBatteryStatus and
 * startTest. A successful attempt response is stored in shared singletons, and control passes to
 * TestActivityMain.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.ChallengeModel;
import in.steptest.step.model.FetchInstructionModel;
import in.steptest.step.model.QuestionModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.TestDataDetail;
import in.steptest.step.utility.TimerClock;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.sharedpreference.VideoPlayed;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements InternetConnectionListener so MyApp can report a lost connection; the registration
 * follows the resume and pause cycle.
 */
public class TestInstructionActivity extends BaseActivity implements InternetConnectionListener {
    @BindView(R.id.exitBtn)
    ImageView exitBtn;
    @BindView(R.id.lessonlogo)
    ImageView lessonlogo;
    @BindView(R.id.topicText)
    TextView topicText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.noOfques)
    TextView noOfques;
    @BindView(R.id.reviewAnswers)
    TextView reviewAnswers;
    @BindView(R.id.reviewImg)
    ImageView reviewImg;
    @BindView(R.id.startBtn)
    Button startBtn;
    @BindView(R.id.instructiontext)
    TextView instructiontext;
    @BindView(R.id.domainText)
    TextView domainText;
    /**
     * Attempt ids from the instruction response; cleared before each fetch and passed as a raw
     * list to ReviewQuestions through putIntegerArrayListExtra, so it must hold Integers.
     */
    ArrayList reviewAttempts = new ArrayList<>();
    ApiInterface apiService;
    ApiClient apiClient;
    private static final String TAG = "TestInstructionActivity";
    private int course_id, element_id;
    /**
     * One progress dialog reused for every loading message; showDialog and hideDialog guard it
     * against the activity finishing.
     */
    private ProgressDialog dial;
    private Dialog dialog;
    private FirebaseAnalytics firebaseAnalytics;
    private ChallengeModel challengeModel;
    private String elementName = "";
    /**
     * Id of an unfinished attempt, copied in setData; zero means none, and the same value picks
     * the button label.
     */
    private int continue_attempt_id = 0;
    private ArrayList<String> domains = null;
    private boolean isChallenge = false;
    /**
     * Stays empty until the instructions load, so a start click before then takes the
     * battery-check path.
     */
    private String elementType = "";
    /**
     * Set only when the screen is launched without the test bundle; null or any value other than S
     * skips the microphone check.
     */
    private String elementDomain = "";

    /**
     * Measures download speed by fetching a sample audio file, shows a progress dialog meanwhile,
     * then calls startTest. It holds the activity only through a weak reference, so a running
     * download does not keep a destroyed activity alive.
     */
    public class SpeedTest extends AsyncTask<String, String, String> {

        private WeakReference<TestInstructionActivity> activityWeakReference;
        TestInstructionActivity activity;
        /**
         * Coarse rating set from the measured speed; forced to good when the download fails.
         */
        String qualityLabel;

        public SpeedTest(TestInstructionActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Returns early if the activity was collected or is closing, because showing a dialog
            // then would fail.
            TestInstructionActivity current = activityWeakReference.get();
            if (current == null || current.isFinishing()) {
                return;
            } else if (current.isFinishing()) {
                return;
            }
            current.dial.setMessage(("Checking network quality..."));
            current.showDialog();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;
            OutputStream output = null;
            BufferedInputStream input = null;
            String networkQuality = "";
            try {
                // A system property can override the base URL; the file name is appended to it.
                URL url = new URL(System.getProperty("step.audio.url", "https://storage.googleapis.com/assets.learnapp.example/audio_files/") + "Hello_step_mono_1.wav");
                // Timing starts before the connection opens, so connection setup counts toward the
                // measured duration.
                long startTime = System.currentTimeMillis();
                Logger.INSTANCE.d(TestInstructionActivity.TAG, "download begining: " + startTime);
                Logger.INSTANCE.d(TestInstructionActivity.TAG, "download url:" + url);
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();
                File mp3;
                String fileName = "",
                        filePath = "https://storage.googleapis.com/assets.learnapp.example/audio_files/Hello_step_mono_1.wav";
                // Splitting on the full prefix leaves an empty first segment and the bare file
                // name last; the loop keeps the last segment as the local file name.
                String[] segments = filePath.split("https://storage.googleapis.com/assets.learnapp.example/audio_files/");
                for (String str : segments) {
                    fileName = str;
                }
                // Writes under the app's own external downloads folder, which needs no storage
                // permission.
                File Root = new File(activityWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "STEP_SpeedTest");
                if (!Root.exists()) {
                    Root.mkdirs();
                }
                input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(Root.getAbsolutePath() + "/" + fileName);
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                byte data[] = new byte[4096];
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                mp3 = new File(Root.getAbsolutePath() + "/" + fileName);
                // The size is read before the file is deleted; the sample is kept only long enough
                // to measure it.
                double file_in_kb = mp3.length();
                if (mp3.exists()) {
                    mp3.delete();
                }
                // The duration covers the connect, the copy and the delete, converted from
                // milliseconds to seconds.
                double endTime = System.currentTimeMillis();
                double time_in_secs = (endTime - startTime) / 1000d;
                Logger.INSTANCE.d(TAG, "download ended: " + time_in_secs + " secs");
                // calculate speed in Kbps
                double speed_in_kbps = (file_in_kb / (double) (1024)) / (time_in_secs);
                speed_in_kbps = Math.round(speed_in_kbps * 8 * 100) / 100d;
                if (speed_in_kbps > 1000) {
                    double speed_in_mbps = speed_in_kbps / 1024;
                    DecimalFormat df = new DecimalFormat("##.##");
                    networkQuality = String.valueOf(df.format(speed_in_mbps).concat(" Mbps"));
                    qualityLabel = "very good";
                } else if (speed_in_kbps > 250) {
                    networkQuality = speed_in_kbps + " Kbps";
                    qualityLabel = "good";
                } else {
                    networkQuality = speed_in_kbps + " Kbps";
                    qualityLabel = "bad";
                }
            } catch (Exception e) {
                // On any failure the rating defaults to good and publishProgress hides the dialog;
                // onPostExecute then still starts the test.
                FirebaseCrashlytics.getInstance().log("do in background speed test exception");
                qualityLabel = "good";
                FirebaseCrashlytics.getInstance().recordException(e);
                publishProgress();
            } finally {
                // Each stream is closed in its own try, so a failure closing one does not skip the
                // other.
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                    Logger.INSTANCE.e("error", Arrays.toString(ignored.getStackTrace()));
                }

                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ignored) {
                    Logger.INSTANCE.e("error", Arrays.toString(ignored.getStackTrace()));
                }
            }
            return networkQuality;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Same guard as before: no dialog work once the activity is gone or finishing.
            TestInstructionActivity current = activityWeakReference.get();
            if (current == null || current.isFinishing()) {
                return;
            } else if (current.isFinishing()) {
                return;
            }
            try {
                // Dismissing a dialog whose window has already gone throws
                // IllegalArgumentException, which is swallowed here.
                current.hideDialog();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Starts the test once measuring ends, whatever the rating was.
            TestInstructionActivity current = activityWeakReference.get();
            if (current == null || current.isFinishing()) {
                return;
            }
            current.hideDialog();
            try {
                current.startTest();
            } catch (Exception e) {
                Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the hardware back press before the default handling closes the screen.
        MyApplication.log(firebaseAnalytics, this, "test_instruction", "test_instruction", "back", "back_button", "hard");
        super.onBackPressed();
    }

    /**
     * Sets up views, analytics, the API client and the loading dialog, reads the launch ids, then
     * starts the instruction fetch and wires up the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_instruction);
        // Views must be bound before any of the listeners below are attached.
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiClient = new ApiClient(this, "TestActivity");
        dial = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss loading while a request is in flight.
        dial.setCancelable(false);
        MyApplication.screenView(this, "TestInstructionActivity", "TestInstructionActivity", "open", "");

        ((MyApp) getApplication()).setInternetConnectionListener(this);
        // Supports two launch shapes: a test bundle that carries ids as strings, or plain int
        // extras that also carry the domain and the challenge flag.
        Bundle bundle = getIntent().getBundleExtra("test");
        if (bundle != null) {
            try {
                FirebaseCrashlytics.getInstance().log("bundle element_id: " + bundle.getString("element_id"));
                // A missing or non-numeric id throws; the user is sent to the home page and this
                // screen closes without loading anything.
                course_id = Integer.parseInt(Objects.requireNonNull(bundle.getString("course_id")));
                element_id = Integer.parseInt(Objects.requireNonNull(bundle.getString("element_id")));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                startActivity(new Intent(this, HomePageActivity.class));
                finish();
                return;
            }
        } else {
            // Missing extras leave both ids at 0 and the challenge flag false.
            course_id = getIntent().getIntExtra("course_id", 0);
            element_id = getIntent().getIntExtra("element_id", 0);
            elementDomain = getIntent().getStringExtra("element_domain");
            isChallenge = getIntent().getBooleanExtra("isChallenge", false);
        }
        try {
            // Course data used only by pushStartCoursePreview; a failed cast is logged and leaves
            // it null.
            challengeModel = (ChallengeModel) getIntent().getSerializableExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        exitBtn.setOnClickListener(v -> finish());
        // Arguments follow the method's (elementId, course_id) parameter order.
        fetchinstruction(element_id, course_id);
        // Opens ReviewQuestions with the previous attempt ids, but only when the fetch returned
        // some.
        reviewAnswers.setOnClickListener(view -> {
            try {
                Logger.INSTANCE.e("status", String.valueOf(reviewAttempts.get(0)));
                MyApplication.onClickEvent(TestInstructionActivity.this, "TestInstructionActivity", "TestInstructionActivity", "reviewAnswers", "ReviewQuestions", "", "success");
                if (!reviewAttempts.isEmpty()) {
                    Intent intent = new Intent(TestInstructionActivity.this, ReviewQuestions.class);
                    intent.putIntegerArrayListExtra("attempt_array", reviewAttempts);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Logger.INSTANCE.e(TAG, e.getMessage());
            }
        });
        if (isChallenge) {
            // Challenge launches hide the start button while keeping its space in the layout.
            startBtn.setVisibility(View.INVISIBLE);
        } else {
            startBtn.setVisibility(View.VISIBLE);
        }
        startBtn.setOnClickListener(v -> {
            // Disabled and dimmed at once to block repeat taps; paths that stop short of launching
            // the test turn it back on.
            startBtn.setEnabled(false);
            startBtn.setAlpha(0.5f);
            // Types W and D skip the battery check and need only a connection.
            if (elementType.equalsIgnoreCase("W") || elementType.equalsIgnoreCase("D")) {
                if (ConstantStaticFunction.isOnLine(this)) {
                    startTest();
                } else {
                    startBtn.setEnabled(true);
                    startBtn.setAlpha(1.0f);
                    // Checks connectivity again to choose the flag passed to the permission
                    // dialog.
                    if (!ConstantStaticFunction.isOnLine(TestInstructionActivity.this)) {

                        ConstantStaticFunction.showPermissionDialog(TestInstructionActivity.this, "INTERNET", false);
                    } else {
                        ConstantStaticFunction.showPermissionDialog(TestInstructionActivity.this, "INTERNET", true);
                    }
                }
            } else {
                checkBatteryStatus();
            }
        });
    }

    /**
     * Proceeds only above 10 percent; 10 or below shows a warning whose OK still lets the user
     * continue. Example: level 8 of scale 100 gives 8.0, so the alert opens.
     */
    private void checkBatteryStatus() {
        float batteryLevel = getBatteryLevel();
        if (batteryLevel > 10.0f) {
            if (ConstantStaticFunction.isOnLine(this)) {
                startTest();
            } else {
                startBtn.setEnabled(true);
                startBtn.setAlpha(1.0f);
                if (!ConstantStaticFunction.isOnLine(TestInstructionActivity.this)) {
                    ConstantStaticFunction.showPermissionDialog(TestInstructionActivity.this, "INTERNET", false);
                } else {
                    ConstantStaticFunction.showPermissionDialog(TestInstructionActivity.this, "INTERNET", true);
                }
            }
        } else {
            showBatteryAlert();
        }
    }

    /**
     * Loads the instructions for the element and fills the screen. Its result sets elementType,
     * elementName, reviewAttempts and the start button's label, all of which later steps depend
     * on.
     */
    private void fetchinstruction(int elementId, int course_id) {
        // Cleared first so a repeated fetch does not append duplicate attempt ids.
        reviewAttempts.clear();
        MyApplication.log(firebaseAnalytics, TestInstructionActivity.this, "TestInstructionActivity", "TestInstructionActivity", "fetchinstruction", "fetchinstruction", "");
        try {
            if (!isFinishing()) {
                dial.setMessage(("loading..."));
                showDialog();
            }
            // A client is built for each call with the current access token.
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<FetchInstructionModel> call1 = apiService.fetchInstructions(elementId, course_id);
            call1.enqueue(new Callback<FetchInstructionModel>() {
                @Override
                public void onResponse(Call<FetchInstructionModel> call, Response<FetchInstructionModel> response) {
                    hideDialog();
                    // Both the HTTP status and the code inside the body are checked; within a 200
                    // response, the body's code and status string decide the outcome.
                    if (response.code() == 200) {
                        MyApplication.log(firebaseAnalytics, TestInstructionActivity.this, "TestInstructionActivity", "TestInstructionActivity", "success", "fetch_instruction", "");
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            try {
                                elementName = response.body().getData().getElementName();
                                reviewAttempts.addAll(response.body().getData().getReviewAttempts());
                                // With no previous attempts the review link is hidden; otherwise
                                // the review_answers extra, true by default, decides whether it
                                // shows.
                                if (reviewAttempts.isEmpty()) {
                                    startBtn.setText("START");
                                    reviewAnswers.setVisibility(View.INVISIBLE);
                                    reviewImg.setVisibility(View.INVISIBLE);
                                } else if (!getIntent().getBooleanExtra("review_answers", true)) {
                                    reviewAnswers.setVisibility(View.INVISIBLE);
                                    reviewImg.setVisibility(View.INVISIBLE);
                                } else {
                                    reviewAnswers.setVisibility(View.VISIBLE);
                                    reviewImg.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                            }
                            // Set outside the inner try so it is recorded even if review handling
                            // failed; setData then replaces the START label set above according to
                            // the continue attempt id.
                            elementType = response.body().getData().getElementType();
                            setData(response.body().getData());
                        } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("fail")) {
                            Toast.makeText(TestInstructionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getCode() == 203 && response.body().getStatus().equalsIgnoreCase("fail")) {
                            // Body code 203 keeps the button disabled, so this element cannot be
                            // started.
                            startBtn.setEnabled(false);
                            startBtn.setAlpha(0.5f);
                            Toast.makeText(TestInstructionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == 203) {
                        try {
                            topicText.setText(Objects.requireNonNull(response.body()).getMessage());
                            if (response.body().getMessage().equalsIgnoreCase("Please complete your background profile information to proceed further.")) {
                                startBtn.setText("Continue to Profile Page");
                            }
                        } catch (Exception e) {
                            Toast.makeText(TestInstructionActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 204) {
                        Toast.makeText(TestInstructionActivity.this, "Inactive course", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other status goes to the shared error display along with the raw
                        // error body.
                        ConstantStaticFunction.showError(response.errorBody(), TestInstructionActivity.this);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<FetchInstructionModel> call, Throwable t) {
                    // A network failure only hides loading and shows a toast; the button is left
                    // as it was.
                    hideDialog();
                    ConstantStaticFunction.toast(TestInstructionActivity.this, t.getMessage());
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.getMessage());
        }
    }

    /**
     * Fills the views from the instruction data and sets the button label that
     * startTestAfterValidations branches on: CONTINUE when an unfinished attempt exists, START
     * otherwise.
     */
    private void setData(final FetchInstructionModel.Data dataModel) {
        try {
            noOfques.setText("Number of questions : " + dataModel.getNumberOfQuestions());
            topicText.setText(dataModel.getElementName());
            continue_attempt_id = dataModel.getContinueAttemptId();
            if (dataModel.getContinueAttemptId() != 0) {
                startBtn.setText("CONTINUE");
            } else {
                startBtn.setText("START");
            }
            // Types S and F show a time limit in minutes.
            if (dataModel.getElementType().equalsIgnoreCase("S") || dataModel.getElementType().equalsIgnoreCase("F")) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText("Time Available: " + dataModel.getTimeLimit() + " minutes");
            }
            // Types W and F show the first domain and its grey icon; any other domain name falls
            // back to the grammar icon. An exception here is swallowed, leaving the remaining
            // views as they were.
            if (dataModel.getElementType().equalsIgnoreCase("W") || dataModel.getElementType().equalsIgnoreCase("F")) {
                domainText.setText(dataModel.getDomains().get(0));
                switch (dataModel.getDomains().get(0)) {
                    case "Grammar":
                        lessonlogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grey_grammar, null));
                        break;
                    case "Vocabulary":
                        lessonlogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grey_vocab, null));
                        break;
                    case "Writing":
                        lessonlogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grey_write, null));
                        break;
                    case "Reading":
                        lessonlogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grey_read, null));
                        break;
                    case "Listening":
                        lessonlogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grey_listen, null));
                        break;
                    case "Speaking":
                        lessonlogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grey_speaking, null));
                        break;
                    default:
                        lessonlogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grey_grammar, null));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Tests in domain S need microphone permission; without it the button is restored and the
     * permission dialog is shown.
     */
    private void startTest() {
        if (elementDomain != null && elementDomain.equals("S")) {
            if (ConstantStaticFunction.checkPermissionForMicrophone(this)) {
                startTestAfterValidations();
            } else {
                startBtn.setEnabled(true);
                startBtn.setAlpha(1.0f);
                ConstantStaticFunction.showPermissionDialog(this, "MICROPHONE", false);
            }
        } else {
            startTestAfterValidations();
        }
    }

    /**
     * Routes on the button's current text: START begins a new attempt, the profile label opens the
     * profile page, and any other text, such as CONTINUE, resumes the unfinished attempt. Both
     * attempt branches call startAttempt with the same ids.
     */
    private void startTestAfterValidations() {
        try {
            if (startBtn.getText().toString().equalsIgnoreCase("START")) {
                MyApplication.onClickEvent(TestInstructionActivity.this, "TestInstructionActivity", "TestInstructionActivity", "start_btn", "TestActivityMain", "APICall", "success");
                try {
                    if (!isFinishing()) {
                        dial.setMessage(("loading..."));
                        showDialog();
                    }
                    apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                    Call<QuestionModel> call1 = apiService.startAttempt(course_id, element_id);
                    call1.enqueue(new Callback<QuestionModel>() {
                        @Override
                        public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {
                            hideDialog();
                            try {
                                if (response.code() == 200) {
                                    // Only a 200 status whose body also reports code 200 and
                                    // success hands off to the test screen.
                                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                        try {
                                            // Falls back to the element name from the instruction
                                            // fetch when the attempt response lacks one.
                                            if (response.body().getData().getElementName() == null || response.body().getData().getElementName().length() == 0) {
                                                response.body().getData().setElementName(elementName);
                                            }
                                            // The response must be stored before the remaining
                                            // time is read, because the timer is seeded from it.
                                            TestDataDetail.getInstance().setResponse(response);
                                            TimerClock.getInstance().setSecondRemaining(TestDataDetail.getInstance().getRemainingTime());
                                            // VideoPlayed is cleared before each attempt is
                                            // launched.
                                            VideoPlayed.getInstance(TestInstructionActivity.this, TAG).clear();
                                            Intent intent = new Intent(TestInstructionActivity.this, TestActivityMain.class);
                                            intent.putExtra("course_id", course_id);
                                            intent.putExtra("element_id", element_id);
                                            intent.putExtra("review_answers", getIntent().getBooleanExtra("review_answers", true));
                                            intent.putExtra("fromPreview", getIntent().getBooleanExtra("fromPreview", false));
                                            // TITLE is forwarded as both the grant name and the
                                            // product name; productId is sent as a string, or 0
                                            // when absent.
                                            intent.putExtra("grant_name", getIntent().getStringExtra("TITLE"));
                                            intent.putExtra("product_id", String.valueOf(getIntent().getIntExtra("productId", 0)));
                                            intent.putExtra("product_name", getIntent().getStringExtra("TITLE"));
                                            // Preview launches also push an analytics event, which
                                            // relies on challengeModel.
                                            if(getIntent().getBooleanExtra("fromPreview", false))
                                            pushStartCoursePreview();
                                            startActivity(intent);
                                            // Closes this screen, so going back from the test does
                                            // not return here.
                                            finish();
                                        } catch (Exception e) {
                                            // Any failure during the hand-off restores the button
                                            // for another try.
                                            startBtn.setEnabled(true);
                                            startBtn.setAlpha(1.0f);
                                        }
                                    } else {
                                        startBtn.setEnabled(true);
                                        startBtn.setAlpha(1.0f);
                                        Toast.makeText(TestInstructionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Any status other than 200 shows the error body and restores
                                    // the button.
                                    ConstantStaticFunction.showError(response.errorBody(), TestInstructionActivity.this);
                                    startBtn.setEnabled(true);
                                    startBtn.setAlpha(1.0f);
                                }
                            } catch (Exception e) {
                                // Exceptions while reading the response are logged to analytics,
                                // restore the button and show their message.
                                MyApplication.log(firebaseAnalytics, TestInstructionActivity.this, "TestInstruction", "TestInstruction", "fail", "error", "");
                                startBtn.setEnabled(true);
                                startBtn.setAlpha(1.0f);
                                Toast.makeText(TestInstructionActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<QuestionModel> call, Throwable t) {
                            hideDialog();
                            // Cancels the call and restores the button so the user can try again.
                            call.cancel();
                            startBtn.setEnabled(true);
                            startBtn.setAlpha(1.0f);
                            Toast.makeText(TestInstructionActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, e.getMessage());
                }
            } else if (startBtn.getText().toString().equalsIgnoreCase("Continue to Profile Page")) {
                startActivity(new Intent(TestInstructionActivity.this, ViewProfileActivity.class));
                finish();
            } else {
                // Resume path: the same request without the element-name fallback, plus handling
                // for 204 and 400.
                MyApplication.log(firebaseAnalytics, TestInstructionActivity.this, "InstructionActivity", "testActivity", "continue", "continueAttempt", "");
                try {
                    if (!isFinishing()) {
                        dial.setMessage(("loading..."));
                        showDialog();
                    }
                    apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                    Call<QuestionModel> call1 = apiService.startAttempt(course_id, element_id);
                    call1.enqueue(new Callback<QuestionModel>() {
                        @Override
                        public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {
                            hideDialog();
                            try {
                                if (response.code() == 200) {
                                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                        try {
                                            TestDataDetail.getInstance().setResponse(response);
                                            TimerClock.getInstance().setSecondRemaining(TestDataDetail.getInstance().getRemainingTime());
                                            VideoPlayed.getInstance(TestInstructionActivity.this, TAG).clear();
                                            Intent intent = new Intent(TestInstructionActivity.this, TestActivityMain.class);
                                            intent.putExtra("course_id", course_id);
                                            intent.putExtra("element_id", element_id);
                                            intent.putExtra("review_answers", getIntent().getBooleanExtra("review_answers", true));
                                            intent.putExtra("fromPreview", getIntent().getBooleanExtra("fromPreview", false));
                                            intent.putExtra("grant_name", getIntent().getStringExtra("TITLE"));
                                            intent.putExtra("product_id", String.valueOf(getIntent().getIntExtra("productId", 0)));
                                            intent.putExtra("product_name", getIntent().getStringExtra("TITLE"));
                                            if (getIntent().getBooleanExtra("fromPreview", false))
                                                pushStartCoursePreview();
                                            startActivity(intent);
                                            finish();
                                        } catch (Exception e) {
                                            startBtn.setEnabled(true);
                                            startBtn.setAlpha(1.0f);
                                        }
                                    } else {
                                        startBtn.setEnabled(true);
                                        startBtn.setAlpha(1.0f);
                                        Toast.makeText(TestInstructionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (response.code() == 204) {
                                    startBtn.setEnabled(true);
                                    startBtn.setAlpha(1.0f);
                                    Toast.makeText(TestInstructionActivity.this, "TestFailure", Toast.LENGTH_SHORT).show();
                                } else if (response.code() == 400) {
                                    startBtn.setEnabled(true);
                                    startBtn.setAlpha(1.0f);
                                    Toast.makeText(TestInstructionActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                } else {
                                    startBtn.setEnabled(true);
                                    startBtn.setAlpha(1.0f);
                                    ConstantStaticFunction.showError(response.errorBody(), TestInstructionActivity.this);
                                }
                            } catch (Exception e) {
                                MyApplication.log(firebaseAnalytics, TestInstructionActivity.this, "TestInstruction", "TestInstruction", "fail", "error", "");
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<QuestionModel> call, Throwable t) {
                            hideDialog();
                            call.cancel();
                            startBtn.setEnabled(true);
                            startBtn.setAlpha(1.0f);
                            Toast.makeText(TestInstructionActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    // Hides loading if building or queuing the request throws.
                    hideDialog();
                    Logger.INSTANCE.e(TAG, e.getMessage());
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.getMessage());
        }
    }

    /**
     * Low-battery warning that back or an outside tap cannot dismiss; OK runs the same
     * connectivity check and start as the normal path, then closes the dialog. The start button
     * stays disabled until then.
     */
    private void showBatteryAlert() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_vocab_alert_dialog);
        dialog.setCancelable(false);
        Button dialogOk = dialog.findViewById(R.id.dialogOk);
        TextView textView = dialog.findViewById(R.id.textDialog);
        textView.setText(getString(R.string.low_battery_level));
        dialogOk.setVisibility(View.VISIBLE);
        dialogOk.setOnClickListener(view -> {
            if (ConstantStaticFunction.isOnLine(TestInstructionActivity.this)) {
                startTest();
            } else {
                startBtn.setEnabled(true);
                startBtn.setAlpha(1.0f);
                if (!ConstantStaticFunction.isOnLine(TestInstructionActivity.this)) {
                    ConstantStaticFunction.showPermissionDialog(TestInstructionActivity.this, "INTERNET", false);
                } else {
                    ConstantStaticFunction.showPermissionDialog(TestInstructionActivity.this, "INTERNET", true);
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Reads the last battery broadcast: registering a null receiver for this sticky action returns
     * its latest intent without subscribing. Returns the percent of scale, so level 15 of scale 50
     * gives 30.0; when either extra is missing it returns 50, so the start is not blocked.
     */
    private float getBatteryLevel() {
        Intent batteryIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        } else {
            batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level == -1 || scale == -1) {
            return 50f;
        }

        return ((float) level / (float) scale) * 100.0f;
    }

    /**
     * Shows the shared progress dialog unless the activity is closing or the dialog is already up.
     */
    private void showDialog() {
        if (!isFinishing()) {
            if (!dial.isShowing())
                dial.show();
        }
    }

    /**
     * Dismisses only a visible dialog and never while finishing; onDestroy covers that case.
     */
    private void hideDialog() {
        if (!isFinishing()) {
            if (dial != null && dial.isShowing()) {
                dial.dismiss();
            }
        }
    }

    @Override
    public void onInternetUnavailable() {
        // Posted to the main looper so the alert is built on the UI thread, whichever thread
        // reports the loss.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(TestInstructionActivity.this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Unable to connect, please check you internet connection");
            String positiveText = "OK";
            // OK closes this screen; the dialog cannot be cancelled any other way.
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                finish();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The listener is removed while paused and restored in onResume, so the alert appears only
        // for the visible screen.
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onResume() {
        // Registers again each time the screen returns to the front.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    /**
     * Sends the start_course_preview event with user, course and product details. A null
     * challengeModel throws here; the exception is caught and recorded, and no event is sent.
     */
    private void pushStartCoursePreview() {
        try {
            Map<String, Object> map = new HashMap<>();

            map.put("user_id", Session.getInstance(TestInstructionActivity.this, TAG).getUser_id());
            map.put("course_id", String.valueOf(challengeModel.getData().getCourseId()));
            map.put("grant_name", challengeModel.getData().getCourseName());
            map.put("product_id", String.valueOf(getIntent().getIntExtra("productId", 0)));
            map.put("product_name", getIntent().getStringExtra("TITLE"));
            map.put("platform", "a3/android");

            // The default instance can be null, and in that case the event is skipped.
            CleverTapAPI cTObj = CleverTapAPI.getDefaultInstance(getApplicationContext());
            if (null != cTObj)
                cTObj.pushEvent("start_course_preview", map);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
