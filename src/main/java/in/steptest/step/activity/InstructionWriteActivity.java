/*
 * Loads the instruction for workout 3 from the API into the title and description views, then
 * leads the user to WorkoutWriteActivity. onCreate creates the progress dialog and the API client
 * and starts the request; the asynchronous callback shows the data or hands error bodies to
 * checkError. Either click target runs onClick, which finishes this screen. A connectivity
 * listener, registered in onCreate and onResume and removed in onPause, shows a dialog whose Try
 * Again button repeats the request.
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

public class InstructionWriteActivity extends BaseActivity implements InternetConnectionListener {
    /**
     * Name handed to ApiClient in onCreate.
     */
    private static final String TAG = "InstructionWriteActivity";
    /**
     * Key of the message field in JSON error bodies.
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
     * Holds the workout id from the last successful response; 0 before any.
     */
    int workoutId;
    /**
     * Must exist before getWorkoutInstruction runs, since showDialog uses it without a null check.
     */
    private ProgressDialog dial;
    @BindView(R.id.workout_title_txt)
    TextView workoutTitleTxt;
    @BindView(R.id.workout_des_txt)
    TextView workoutDesTxt;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Parses the error body text as JSON and reads its message. For the daily trials limit,
     * matched case-insensitively, both click targets are disabled and an alert is shown; other
     * messages become a long toast. Parsing errors or a missing message key are caught and their
     * text is toasted.
     */
    private void checkError(ResponseBody mainResponse) {
        try {
            JSONObject bodyObj = new JSONObject(mainResponse.string());
            if (bodyObj.getString(MESSAGETXT).equalsIgnoreCase("You have used up all your trials for the day")) {
                instructionBtn.setEnabled(false);
                instructionMainLayout.setEnabled(false);
                AlertDialogManager.showAlertBox2(InstructionWriteActivity.this, bodyObj.getString(MESSAGETXT), new MyAlertBoxInterface(InstructionWriteActivity.this));
            } else
                Toast.makeText(InstructionWriteActivity.this, bodyObj.getString(MESSAGETXT), Toast.LENGTH_LONG).show();
        } catch (Exception ex0) {
            Toast.makeText(InstructionWriteActivity.this, ex0.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * to get workout instruction
     */
    private void getWorkoutInstruction(String id) {
        // Logs the request, shows the loading dialog unless finishing, and enqueues the call;
        // results arrive later in the callback, not as a return value. An id that is not a number
        // makes parseInt throw, and the outer catch logs the stack trace.
        try {
            MyApplication.log(firebaseAnalytics, InstructionWriteActivity.this, "InstructionWriteActivity", "InstructionWriteActivity", "GetInstruction", "GetInstruction_response", "GetInstruction");
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }

            // The token is read from apiClient on every call, and a fresh service is created each
            // time.
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<WorkoutInstructionModel> call = apiService.getWorkoutInstruction(Integer.parseInt(id));
            call.enqueue(new Callback<WorkoutInstructionModel>() {
                @Override
                public void onResponse(Call<WorkoutInstructionModel> call, Response<WorkoutInstructionModel> response) {
                    // Closing the dialog first means every response path, including errors, ends
                    // with it hidden.
                    dismissProgress(InstructionWriteActivity.this);

                    // Example: HTTP 200 with body code 200 and status success fills the views;
                    // HTTP 200 with body code 204, or HTTP 204 itself, shows a no-content toast;
                    // HTTP 404 goes to checkError.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            workoutId = response.body().getData().getWorkoutId();
                            workoutTitleTxt.setText(response.body().getData().getWorkoutName());
                            // Server text is HTML and is converted to styled text before display.
                            workoutDesTxt.setText(Html.fromHtml(response.body().getData().getWorkoutDescription()));
                        } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ConstantStaticFunction.toast(getApplicationContext(), "No content - no products to show");
                        }
                    } else if (response.code() == 204) {
                        ConstantStaticFunction.toast(getApplicationContext(), "No content - no products to show");
                    } else {
                        reportError(InstructionWriteActivity.this, response.errorBody());
                    }

                }

                @Override
                public void onFailure(Call<WorkoutInstructionModel> call, Throwable t) {
                    // On failure the dialog closes and the error is only logged; the user sees no
                    // message.
                    dismissProgress(InstructionWriteActivity.this);
                    try {
                        Logger.INSTANCE.e("error", t.getMessage());
                    } catch (IllegalArgumentException ex0) {
                        ex0.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Returns quietly when finishing, when the dialog is null, or when it is not visible.
     */
    private void hideDialog() {
        if (!isFinishing())
            if (dial != null)
                if (dial.isShowing())
                    dial.dismiss();
    }

    /**
     * The button and the whole layout both start the exercise the same way, with no per-view
     * handling.
     */
    @OnClick({R.id.instruction_btn, R.id.instruction_main_layout})
    public void onViewClicked(View view) {
        onClick();
    }

    /**
     * Logs the click, launches WorkoutWriteActivity with module "Word in Context", and finishes
     * this screen so it is not on the back stack.
     */
    private void onClick() {
        MyApplication.onClickEvent(this, "InstructionWriteActivity", "InstructionWriteActivity", "start_btn", "WorkoutWriteActivity", "click_instruction", "");
        Intent intent = new Intent(InstructionWriteActivity.this, WorkoutWriteActivity.class);
        intent.putExtra("module", "Word in Context");
        startActivity(intent);
        finish();
    }

    /**
     * Guarded by isFinishing; the isShowing check keeps repeated calls from showing it twice.
     */
    private void showDialog() {
        if (!isFinishing()) {
            if (!dial.isShowing()) dial.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, as Android requires for window features; the flags make
        // the window full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_instruction_write);
        // Binds before any request so the callback can write to the views.
        ButterKnife.bind(this);
        // Created before the request below, which shows it.
        dial = new ProgressDialog(InstructionWriteActivity.this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiClient = new ApiClient(InstructionWriteActivity.this, TAG);
        MyApplication.log(firebaseAnalytics, InstructionWriteActivity.this, "InstructionWriteActivity", "InstructionWriteActivity", "open", "screen", "");
        MyApplication.screenView(this, "InstructionWriteActivity", "InstructionWriteActivity", "open", "");

        ((MyApp) getApplication()).setInternetConnectionListener(this);

        // Workout id 3 is fixed here and reused by the retry button.
        getWorkoutInstruction("3");
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy avoids leaving the dialog window attached to the
        // destroyed activity.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onInternetUnavailable() {
        // The alert is built on the main looper so it runs on the UI thread regardless of which
        // thread calls this.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {

            public void run() {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(InstructionWriteActivity.this);
                builder.setTitle("Alert");
                // Back presses and outside taps cannot dismiss the dialog; Try Again repeats the
                // request for workout 3.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        reloadWorkout(InstructionWriteActivity.this, "3");
                    }


                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Static forwarder that lets the anonymous callback reach the private hideDialog.
     */
    static void dismissProgress(InstructionWriteActivity instructionWriteActivityReference) {
        instructionWriteActivityReference.hideDialog();
    }

    /**
     * Passes the error body on to the private checkError.
     */
    static void reportError(InstructionWriteActivity instructionWriteActivityReference, ResponseBody errorBody) {
        instructionWriteActivityReference.checkError(errorBody);
    }

    /**
     * Reissues getWorkoutInstruction on the given activity with the given id.
     */
    static void reloadWorkout(InstructionWriteActivity instructionWriteActivityReference, String taskID) {
        instructionWriteActivityReference.getWorkoutInstruction(taskID);
    }

    @Override
    public void onPause() {
        // Listener removed on pause, so no connectivity dialog appears while paused.
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onResume() {
        // Restores the listener that onPause removed.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }
}
