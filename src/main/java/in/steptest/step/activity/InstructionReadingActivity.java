/*
 * Shows the instruction screen for the reading workout. It requests instruction record 5 from the
 * API and shows a progress dialog until the Retrofit callback runs. A successful reply sets the
 * title and renders the HTML description into instrText. An error body is parsed as JSON, and the
 * daily trial-limit message disables both start controls behind an alert. Tapping the button or
 * the click layout opens WorkoutReadingActivity with the "Read and respond" module extra and
 * finishes this screen. Static helpers let the anonymous callback and the retry dialog reach
 * private methods. While resumed, the activity is the app's internet listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class InstructionReadingActivity extends BaseActivity implements InternetConnectionListener {
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.inst_title)
    TextView instTitle;
    @BindView(R.id.inst_description)
    TextView instDescription;
    /**
     * Receives the rendered workout description; instDescription is bound as well but is not
     * written in this class.
     */
    @BindView(R.id.instr_text)
    TextView instrText;
    @BindView(R.id.click_lay)
    LinearLayout clickLay;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Static but not final; getLogTag returns it, and it is passed to ApiClient and to every
     * analytics call.
     */
    private static String TAG = "InstructionReadingActivity";
    ApiInterface apiService;
    ApiClient apiClient;
    /**
     * Set from the data of a successful instruction reply.
     */
    int workoutId;
    /**
     * One progress dialog is created in onCreate and shared by showDialog, hideDialog and
     * onDestroy.
     */
    private ProgressDialog dial;
    private static final String MESSAGETXT = "message";

    /**
     * Consumes the error body with string() and parses it as JSON. A non-JSON body or a missing
     * message key falls into the catch, which toasts the exception text.
     */
    private void checkError(ResponseBody response) {
        try {
            JSONObject jObjError = new JSONObject(response.string());

            // Only a case-insensitive match of the daily trial-limit text disables both start
            // controls and raises the alert box; other messages are shown as a long toast.
            if (jObjError.getString(MESSAGETXT).equalsIgnoreCase("You have used up all your trials for the day")) {
                button.setEnabled(false);
                clickLay.setEnabled(false);
                AlertDialogManager.showAlertBox2(InstructionReadingActivity.this, jObjError.getString(MESSAGETXT), new MyAlertBoxInterface(InstructionReadingActivity.this));
            } else
                Toast.makeText(InstructionReadingActivity.this, jObjError.getString(MESSAGETXT), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(InstructionReadingActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws; with the fullscreen flag the screen
        // has no title bar or status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_instruction_reading);
        // Binding after setContentView fills the view fields that the listeners and the callback
        // use.
        ButterKnife.bind(this);

        /**
         * GOOLE Analytics
         */
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Created before the request, because its access token is used to build the Retrofit
        // client.
        apiClient = new ApiClient(InstructionReadingActivity.this, TAG);
        // Created before getWorkoutInstruction runs, since showDialog calls dial without a null
        // check.
        dial = new ProgressDialog(InstructionReadingActivity.this);

        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "open", "screen", "");
        MyApplication.screenView(InstructionReadingActivity.this, TAG, TAG, "open", "");
        /**
         * Internet Connection Manage in Api Base
         */
        ((MyApp) getApplication()).setInternetConnectionListener(this);

        // This screen always asks for instruction 5; the retry button passes the same literal.
        getWorkoutInstruction("5");

        // Both listeners log the same event and start the reading workout; finish() keeps this
        // screen off the back stack.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.onClickEvent(InstructionReadingActivity.this, TAG, TAG, "start_btn", "WorkoutReadingActivity", "click_instruction", "");
                startActivity(new Intent(InstructionReadingActivity.this, WorkoutReadingActivity.class).putExtra("module", "Read and respond"));
                finish();
            }
        });

        clickLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.onClickEvent(InstructionReadingActivity.this, TAG, TAG, "start_btn", "WorkoutReadingActivity", "click_instruction", "");
                startActivity(new Intent(InstructionReadingActivity.this, WorkoutReadingActivity.class).putExtra("module", "Read and respond"));
                finish();
            }
        });
    }
    /** Calling API For GetWorkoutInstruction **/
    private void getWorkoutInstruction(String instructionID) {
        // Errors raised while building or enqueuing the call are caught here; errors inside the
        // callbacks are not.
        try {
            /** GOOLE Analytics **/
            MyApplication.log(firebaseAnalytics, InstructionReadingActivity.this, TAG, TAG, "GetInstruction", "GetInstruction_response", "GetInstruction");
            // The dialog is shown only while the activity is not finishing, so no window is opened
            // for a screen that is closing.
            if (!isFinishing() ) {
                dial.setMessage("loading...");
                showDialog();
            }
            // A new service is built on every call with the token held at that moment, so a retry
            // uses the current token.
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiService.getWorkoutInstruction(Integer.parseInt(instructionID)).enqueue(new Callback<WorkoutInstructionModel>() {
                @Override
                public void onFailure(Call<WorkoutInstructionModel> call, Throwable t) {
                    // On a network or conversion failure the dialog closes and the message is
                    // logged; the layout text stays as it was.
                    dismissDialog(InstructionReadingActivity.this);
                    call.cancel();
                    Logger.INSTANCE.e("error", t.getMessage());
                }

                @Override
                public void onResponse(Call<WorkoutInstructionModel> call, Response<WorkoutInstructionModel> response) {
                    dismissDialog(InstructionReadingActivity.this);
                    // The HTTP code is checked first, then the code and status in the body. HTTP
                    // 200 with body code 200 and status "success" fills the views, and body code
                    // 204 only toasts. Other body codes leave the screen unchanged.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            workoutId = response.body().getData().getWorkoutId();
                            instTitle.setText(response.body().getData().getWorkoutName());
                            // The description is written to instrText after rendering its HTML
                            // into styled text.
                            instrText.setText(Html.fromHtml(response.body().getData().getWorkoutDescription()));
                        }
                        else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ConstantStaticFunction.toast(getApplicationContext(),"No content - no products to show");
                        }
                    } else if (response.code() == 204) {
                        ConstantStaticFunction.toast(getApplicationContext(),"No content - no products to show");
                    } else {
                        // Every HTTP code other than 200 and 204 passes the raw error body to
                        // checkError.
                        reportError(InstructionReadingActivity.this, response.errorBody());
                    }
                }
            });
        } catch (Exception e) {
            // This catch logs the stack trace array as text rather than the exception message.
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
    }
    /**
     * Skips dismissal while the activity is finishing, or when the dialog is absent or hidden.
     */
    private void hideDialog() {
        if (!isFinishing() && dial != null && dial.isShowing())
            dial.dismiss();
    }
    @Override
    protected void onDestroy() {

        // Dismisses without checking isFinishing, so the dialog also closes during a finishing
        // destroy.
        if (dial != null && dial.isShowing())
            dial.dismiss();
        super.onDestroy();
    }
    private void showDialog() {
        // Avoids calling show on a dialog that is already visible.
        if (!isFinishing() && !dial.isShowing())
            dial.show();
    }
    /**
     * Static bridges that forward to private instance methods, used from the anonymous callback
     * and dialog classes.
     */
    static void reportError(InstructionReadingActivity instructionReadingActivity, ResponseBody errorBody) {
        instructionReadingActivity.checkError(errorBody);
    }
    /**
     * Called by the "Try Again" button to repeat the request with the given id.
     */
    static void retryWorkoutInstruction(InstructionReadingActivity instructionReadingActivity, String id) {
        instructionReadingActivity.getWorkoutInstruction(id);
    }
    static void dismissDialog(InstructionReadingActivity instructionReadingActivity) {
        instructionReadingActivity.hideDialog();
    }
    /**
     * Exposes the current value of the static tag.
     */
    static String getLogTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    @Override
    public void onPause() {
        // The listener is removed while paused and set again in onResume, so registration follows
        // the foreground state.
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper runs the dialog code on the UI thread whatever thread calls
        // the listener.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            public void run() {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(InstructionReadingActivity.this);
                builder1.setTitle("Alert");
                // Not cancelable, so the only way out is "Try Again", which repeats request 5
                // through retryWorkoutInstruction.
                builder1.setCancelable(false);
                builder1.setMessage("Unable to connect, please check you internet connection");
                builder1.setPositiveButton(
                        "Try Again",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                retryWorkoutInstruction(InstructionReadingActivity.this, "5");
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });
    }
}
