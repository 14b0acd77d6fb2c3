/*
 * Shows the instruction text for one workout category and leads into the speech workout. On
 * creation it fetches the instruction for category id "4" through Retrofit and shows the title and
 * an HTML-rendered description. A tap on the button or on the whole layout opens
 * WorkoutSpeechActivity and finishes this screen. One ProgressDialog, created in onCreate, is
 * shown before each request and hidden in both callbacks. While in the foreground the activity
 * receives the application's connection alerts, and Try Again repeats the same fetch.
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

public class InstructionSpeechActivity extends BaseActivity implements InternetConnectionListener {
    ApiClient apiClient;
    ApiInterface apiInterface;

    private static final String TAG = "InstructionSpeechActivity";
    /**
     * Key read from the JSON error body in checkError; if it is absent, getString throws and the
     * exception's message is toasted instead.
     */
    private static final String MESSAGETXT = "message";

    @BindView(R.id.instruction_img)
    ImageView instructionImg;
    private FirebaseAnalytics firebaseAnalytics;
    @BindView(R.id.instruction_btn)
    Button instructionBtn;
    @BindView(R.id.instruction_main_layout)
    RelativeLayout instructionMainLayout;
    @BindView(R.id.workout_title_txt)
    TextView workoutTitleTxt;
    @BindView(R.id.workout_des_txt)
    TextView workoutDesTxt;
    /**
     * Created in onCreate before the first request, so showDialog can use it without a null check.
     */
    private ProgressDialog dial;
    /**
     * Filled from the data of a successful instruction response.
     */
    int workoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android raises an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_instruction_speech);
        // Must follow setContentView so the annotated views exist; it also wires both click
        // targets to onViewClicked.
        ButterKnife.bind(this);

        // Must exist before getWorkoutInstruction below, which sets its message and shows it.
        dial = new ProgressDialog(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(InstructionSpeechActivity.this);
        // Supplies the access token used by every request in getWorkoutInstruction.
        apiClient = new ApiClient(this, "InstructionSpeechActivity");

        MyApplication.log(firebaseAnalytics, this, "InstructionSpeechActivity"
                , "InstructionSpeechActivity", "open", "screen", "");
        MyApplication.screenView(this, "InstructionSpeechActivity",
                "InstructionSpeechActivity", "open", "");

        ((MyApp) getApplication()).setInternetConnectionListener(this);

        // Category id "4" is fixed here and reused by Try Again in onInternetUnavailable.
        getWorkoutInstruction("4");

    }

    /**
     * Button and layout act as one start control; once checkError disables them, taps stop
     * reaching this method.
     */
    @OnClick({R.id.instruction_btn, R.id.instruction_main_layout})
    public void onViewClicked(View view) {
        onClick();
    }

    private void onClick() {
        MyApplication.onClickEvent(this, "InstructionSpeechActivity"
                , "InstructionSpeechActivity", "start_btn",
                "WorkoutSpeechActivity", "click_instruction", "");
        // The module extra passes a fixed label string to the workout screen.
        Intent i = new Intent(InstructionSpeechActivity.this, WorkoutSpeechActivity.class)
                .putExtra("module", "Repeat with Rekha");
        startActivity(i);
        // Finishing removes this screen, so back from the workout screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dial != null) {
            if (dial.isShowing()) {
                dial.dismiss();
            }
        }
        super.onDestroy();
    }

    private void showDialog() {
        // A finishing activity cannot reliably show a dialog, so the show is skipped then;
        // isShowing prevents a second show when requests overlap.
        if (!isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    private void hideDialog() {
        if (!isFinishing() && dial != null && dial.isShowing()) {
            dial.dismiss();
        }
    }

    @Override
    public void onInternetUnavailable() {
        // The listener may be called from a background thread, so the alert is created on the main
        // looper.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(InstructionSpeechActivity.this);
                alertDialog.setTitle("Alert");
                // Not cancelable, so the user leaves the alert only through Try Again.
                alertDialog.setCancelable(false);
                // Setting Dialog Message
                alertDialog.setMessage("Unable to connect, please check you internet connection");
                alertDialog.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Each press issues a new request and shows the progress dialog again; the
                        // alert closes itself on the button press.
                        getWorkoutInstruction("4");

                    }
                });
                AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.show();
            }
        });
    }

    @Override
    public void onPause() {
        // Unregistering here means connection alerts reach this screen only while it is in the
        // foreground. Registration happens in onCreate and again in onResume.
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    /**
     * catId goes through Integer.parseInt, so a non-numeric id throws before any request and is
     * caught and logged below.
     */
    private void getWorkoutInstruction(final String catId) {
        try {
            MyApplication.log(firebaseAnalytics, this, "InstructionSpeechActivity"
                    , "InstructionSpeechActivity", "GetInstruction", "GetInstruction_response",
                    "GetInstruction");
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }
            // A new client is created for every call with the current access token.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<WorkoutInstructionModel> call = apiInterface.getWorkoutInstruction(Integer.parseInt(catId));
            call.enqueue(new Callback<WorkoutInstructionModel>() {
                @Override
                public void onResponse(Call<WorkoutInstructionModel> call, Response<WorkoutInstructionModel> response) {
                    hideDialog();
                    // HTTP status and the body's own code are both checked. For example, HTTP 200
                    // with body code 204 and status "success" gives the no-content toast, and HTTP
                    // 200 with any other combination shows nothing.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            workoutId = response.body().getData().getWorkoutId();
                            workoutTitleTxt.setText(response.body().getData().getWorkoutName());
                            // Html.fromHtml renders the description's markup as styled text.
                            workoutDesTxt.setText(Html.fromHtml(response.body().getData().getWorkoutDescription()));

                        } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ConstantStaticFunction.toast(getApplicationContext(), "No content - no products to show");
                        }
                    } else if (response.code() == 204) {
                        ConstantStaticFunction.toast(getApplicationContext(), "No content - no products to show");

                    } else {
                        // Any HTTP code other than 200 or 204 has its error body passed to
                        // checkError.
                        checkError(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<WorkoutInstructionModel> call, Throwable t) {
                    hideDialog();
                    // Hides the dialog first so a failed request does not leave the screen
                    // blocked; only the throwable's message is logged.
                    Logger.INSTANCE.e("error", t.getMessage());
                }
            });

        } catch (Exception e) {
            // Catches only exceptions thrown while building or queueing the request; callback
            // errors happen later.
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));

        }
    }

    /**
     * Reads the error body as a string and parses it as JSON. The message is matched
     * case-insensitively against the daily-trial text. On a match, both start controls are
     * disabled and an alert is shown; otherwise the message is toasted. A body that cannot be read
     * or parsed lands in the catch, which toasts the exception message.
     */
    private void checkError(ResponseBody body) {

        try {
            JSONObject jObjError = new JSONObject(body.string());
            if (jObjError.getString(MESSAGETXT).equalsIgnoreCase("You have used up all your trials for the day")) {
                // Disabling both views blocks the way to the workout screen for the rest of this
                // screen's life.
                instructionBtn.setEnabled(false);
                instructionMainLayout.setEnabled(false);
                AlertDialogManager.showAlertBox2(this, jObjError.getString(MESSAGETXT), new MyAlertBoxInterface(this));
            } else {
                Toast.makeText(this, jObjError.getString(MESSAGETXT), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}
