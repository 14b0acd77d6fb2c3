/*
 * Loads the instruction text for workout 1 from the API and then sends the user on to
 * ArrayListActivity. onCreate prepares the views, the progress dialog and the API client, then
 * calls getWorkoutInstruction, whose asynchronous callback fills the title and description or
 * routes error bodies through checkError. Both bound click targets lead to the same navigation in
 * onClick, which finishes this screen. The connectivity listener is registered in onCreate and
 * onResume and removed in onPause; when it fires, a dialog lets the user repeat the same request.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.model.WorkoutInstructionModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstructionVocabularyActivity extends BaseActivity implements InternetConnectionListener {
    /**
     * Passed to ApiClient when it is created in onCreate.
     */
    private static final String TAG = "InstructionVocabularyActivity";
    /**
     * JSON key read from error bodies in checkError.
     */
    private static final String MESSAGETXT = "message";
    ApiInterface apiService;
    ApiClient apiClient;
    @BindView(R.id.instruction_img)
    ImageView instructionImg;
    @BindView(R.id.instruction_btn)
    Button instructionBtn;
    @BindView(R.id.instruction_main_layout)
    RelativeLayout instructionMainLayout;
    /**
     * Set from the data of the last response with code 200 and status success; stays 0 until then.
     */
    int workoutId;
    /**
     * Created in onCreate before the first request, because showDialog dereferences it without a
     * null check.
     */
    private ProgressDialog dial;
    @BindView(R.id.workout_title_txt)
    TextView workoutTitleTxt;
    @BindView(R.id.workout_des_txt)
    TextView workoutDesTxt;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Reads the whole error body as text and parses it as a JSON object with a message field. The
     * daily-trials message, matched ignoring case, disables both click targets so the user cannot
     * start the exercise and shows an alert; any other message is shown as a long toast. Any
     * failure, such as a body that is not JSON or lacks the message key, is caught and the
     * exception message is toasted instead.
     */
    private void checkError(ResponseBody mainResponse) {
        try {
            JSONObject bodyObj = new JSONObject(mainResponse.string());
            if (bodyObj.getString(MESSAGETXT).equalsIgnoreCase("You have used up all your trials for the day")) {
                instructionBtn.setEnabled(false);
                instructionMainLayout.setEnabled(false);
                AlertDialogManager.showAlertBox2(InstructionVocabularyActivity.this, bodyObj.getString(MESSAGETXT), new MyAlertBoxInterface(InstructionVocabularyActivity.this));
            } else
                Toast.makeText(InstructionVocabularyActivity.this, bodyObj.getString(MESSAGETXT), Toast.LENGTH_LONG).show();
        } catch (Exception ex0) {
            Toast.makeText(InstructionVocabularyActivity.this, ex0.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * to get workout instruction
     */
    private void getWorkoutInstruction(String id) {

        // Logs the request event, shows the loading dialog unless the activity is finishing, and
        // enqueues the request so the result arrives later in the callback; the method itself
        // returns at once. A non-numeric id makes Integer.parseInt throw, and the outer catch only
        // logs the stack trace.
        try {
            MyApplication.log(firebaseAnalytics, InstructionVocabularyActivity.this, "InstructionVocabularyActivity", "InstructionVocabularyActivity", "GetInstruction", "GetInstruction_response", "GetInstruction");
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }

            // A new service is built on each call, using the access token that apiClient holds at
            // that moment.
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<WorkoutInstructionModel> call = apiService.getWorkoutInstruction(Integer.parseInt(id));
            call.enqueue(new Callback<WorkoutInstructionModel>() {
                @Override
                public void onResponse(Call<WorkoutInstructionModel> call, Response<WorkoutInstructionModel> response) {
                    // The dialog is dismissed before any branch, so it closes on success and on
                    // error alike.
                    dismissProgress(InstructionVocabularyActivity.this);
                    // The HTTP status is checked first, then the code and status fields inside the
                    // body; a body code of 204 with status success is reported as no content, and
                    // any other body code leaves the screen unchanged.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            workoutId = response.body().getData().getWorkoutId();
                            workoutTitleTxt.setText(response.body().getData().getWorkoutName());
                            // The description arrives as HTML and is rendered with Html.fromHtml,
                            // so tags become styled text.
                            workoutDesTxt.setText(Html.fromHtml(response.body().getData().getWorkoutDescription()));
                        } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ConstantStaticFunction.toast(getApplicationContext(), "No content - no products to show");
                        }
                    } else if (response.code() == 204) {
                        ConstantStaticFunction.toast(getApplicationContext(), "No content - no products to show");
                    } else {
                        // Any HTTP status other than 200 or 204, such as 401 or 500, goes to
                        // checkError with the raw error body.
                        reportError(InstructionVocabularyActivity.this, response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<WorkoutInstructionModel> call, Throwable t) {
                    // Network or conversion failure: the dialog is closed and the message only
                    // logged, with nothing shown to the user.
                    dismissProgress(InstructionVocabularyActivity.this);
                    call.cancel();
                    Logger.INSTANCE.e("error", t.getMessage());
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Does nothing while the activity is finishing, when the dialog was never created, or when it
     * is not showing.
     */
    private void hideDialog() {
        if (!isFinishing())
            if (dial != null)
                if (dial.isShowing())
                    dial.dismiss();
    }

    @OnClick({R.id.instruction_btn, R.id.instruction_main_layout})
    public void onViewClicked(View view) {
        // Both targets end in onClick; tapping the layout also clears the selected and pressed
        // states of button1 and button2 first.
        switch (view.getId()) {
            case R.id.instruction_btn:
                onClick();
                break;
            case R.id.instruction_main_layout:
                button1.setSelected(false);
                button1.setPressed(false);
                button2.setSelected(false);
                button2.setPressed(false);
                onClick();
                break;
        }
    }

    /**
     * Records the click event, opens ArrayListActivity with the module extra "Match the Words",
     * and finishes this activity so back navigation does not return to it.
     */
    private void onClick() {
        MyApplication.onClickEvent(this, "InstructionVocabularyActivity", "InstructionVocabularyActivity", "start_btn", "InstructionVocabularyActivity", "click_instruction", "");
        Intent intent = new Intent(InstructionVocabularyActivity.this, ArrayListActivity.class);
        intent.putExtra("module", "Match the Words");
        startActivity(intent);
        finish();
    }

    /**
     * Skips showing while finishing; the isShowing check makes repeated calls harmless.
     */
    private void showDialog() {
        if (!isFinishing()) {
            if (!dial.isShowing()) dial.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, as Android requires; the flags
        // hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_instruction_vocab);
        // Binding must come before any use of the views, including by the request callback started
        // below.
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiClient = new ApiClient(InstructionVocabularyActivity.this, TAG);
        MyApplication.log(firebaseAnalytics, InstructionVocabularyActivity.this, "InstructionVocabularyActivity", "InstructionVocabularyActivity", "open", "screen", "");
        dial = new ProgressDialog(InstructionVocabularyActivity.this);
        MyApplication.screenView(this, "InstructionVocabularyActivity", "InstructionVocabularyActivity", "open", "");

        ((MyApp) getApplication()).setInternetConnectionListener(this);


        // Workout id 1 is fixed here; the retry in onInternetUnavailable sends the same id.
        getWorkoutInstruction("1");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onInternetUnavailable() {
        // Posted to the main looper so the dialog is built on the UI thread, whichever thread
        // reports the lost connection.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(InstructionVocabularyActivity.this);
                builder.setTitle("Alert");
                // Not cancelable, so the dialog closes only through Try Again, which repeats the
                // request for workout 1.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        reloadWorkout(InstructionVocabularyActivity.this, "1");
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Static bridge from the anonymous callback to the private hideDialog of the given activity.
     */
    static void dismissProgress(InstructionVocabularyActivity instructionVocabularyActivityReference) {
        instructionVocabularyActivityReference.hideDialog();
    }

    /**
     * Forwards the error body to checkError on the given activity.
     */
    static void reportError(InstructionVocabularyActivity instructionVocabularyActivityReference, ResponseBody errorBody) {
        instructionVocabularyActivityReference.checkError(errorBody);
    }

    /**
     * Reruns the instruction request on the given activity with the given id string.
     */
    static void reloadWorkout(InstructionVocabularyActivity instructionVocabularyActivityReference, String taskID) {
        instructionVocabularyActivityReference.getWorkoutInstruction(taskID);
    }

    @Override
    public void onResume() {
        // Registered again on each resume because onPause removes the listener.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    @Override
    public void onPause() {
        // Removed while paused, so a lost connection raises no dialog here until the next resume.
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }
}
