/*
 * Lets the user pick one of three levels, sends the chosen level name to the server and, on the
 * accepted outcomes, clears the session's show-level flag and opens OnBoardingCompletion with a
 * score. Each tap first stores the name and score in fields and then calls postSelection, so the
 * offline alert's Try Again can resend the last choice. One ProgressDialog is shown per request
 * and hidden in both callbacks. The activity is the app's connectivity listener from
 * onCreate/onResume until onPause.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.model.ChooseLevelModel;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseLevelActivity extends BaseActivity implements InternetConnectionListener {
    ApiClient apiClient;
    ApiInterface apiInterface;
    private ProgressDialog dial;
    private Session session;
    private static final String TAG = "ChooseLevelActivity";
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Last chosen level name and score; both stay empty until a tap, so a retry before any tap
     * posts an empty name.
     */
    private String name = "",level = "";
    @BindView(R.id.elementaryChoose)
    LinearLayout elementaryChoose;
    @BindView(R.id.intermediateChoose)
    LinearLayout intermediateChoose;
    @BindView(R.id.advanceChoose)
    LinearLayout advanceChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_level);
        ButterKnife.bind(this);
        session = Session.getInstance(this, TAG);
        apiClient = new ApiClient(this, TAG);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        dial = new ProgressDialog(this);
        ((MyApp) getApplication()).setInternetConnectionListener(ChooseLevelActivity.this);
        // Elementary maps to score "3", Intermediate to "6" and Advanced to "9"; only the name
        // goes to the server.
        elementaryChoose.setOnClickListener(view -> {
            MyApplication.onClickEvent(this, TAG, TAG, "elementaryChoose", TAG, "Elementary-3","");
            name = "Elementary";
            level = "3";
            postSelection(name, level);
        });
        intermediateChoose.setOnClickListener(view -> {
            MyApplication.onClickEvent(this, TAG, TAG, "intermediateChoose", TAG, "Intermediate-6","");
            name = "Intermediate";
            level = "6";
            postSelection(name, level);
        });
        advanceChoose.setOnClickListener(view -> {
            MyApplication.onClickEvent(this, TAG, TAG, "advanceChoose", TAG, "Advance-9","");
            name = "Advanced";
            level = "9";
            postSelection(name, level);
        });
    }

    /**
     * Only levelSelected is sent; score never reaches the server and travels only as the "score"
     * extra on the next screen.
     */
    private void postSelection(String levelSelected, String score) {
        MyApplication.log(firebaseAnalytics, ChooseLevelActivity.this, TAG,TAG,"callapi","screen","");
        if (!isFinishing()) {
            dial.setMessage("loading...");
            showDialog();
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ChooseLevelModel> levelModelCall = apiInterface.sendLevelData(levelSelected);
        levelModelCall.enqueue(new Callback<ChooseLevelModel>() {
            @Override
            public void onResponse(@NotNull Call<ChooseLevelModel> call, @NotNull Response<ChooseLevelModel> response) {
                hideDialogFor(ChooseLevelActivity.this);
                if (response.code() == 200) {
                    // requireNonNull throws a NullPointerException inside onResponse if a 200
                    // reply has no body.
                    if (Objects.requireNonNull(response.body()).getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        // The flag is saved as false on success, on body code 400 and on HTTP 400.
                        getSession(ChooseLevelActivity.this).saveShowLevel(false);
                        Intent i11 = new Intent(ChooseLevelActivity.this, OnBoardingCompletion.class);
                        i11.putExtra("score", score);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from
                        // OnBoardingCompletion cannot return here.
                        i11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i11);
                        finish();
                    } else if (response.body().getCode() == 400) {
                        ConstantStaticFunction.toast(ChooseLevelActivity.this, response.body().getMessage());
                        getSession(ChooseLevelActivity.this).saveShowLevel(false);
                        Intent i11 = new Intent(ChooseLevelActivity.this, OnBoardingCompletion.class);
                        i11.putExtra("score", score);
                        i11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i11);
                        finish();
                    } else {
                        ConstantStaticFunction.toast(ChooseLevelActivity.this, response.body().getMessage());
                    }
                } else {
                    // An HTTP 400 takes the same path as success without reading the body; other
                    // non-200 codes only hide the dialog.
                    if (response.code() == 400) {
                        getSession(ChooseLevelActivity.this).saveShowLevel(false);
                        Intent i11 = new Intent(ChooseLevelActivity.this, OnBoardingCompletion.class);
                        i11.putExtra("score", score);
                        i11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i11);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ChooseLevelModel> call, @NotNull Throwable t) {
                hideDialogFor(ChooseLevelActivity.this);
                call.cancel();
            }
        });
    }

    private void showDialog() {
        if (!isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    /**
     * Static forwarder to the given activity's hideDialog, used from the Retrofit callback.
     */
    private static void hideDialogFor(ChooseLevelActivity activity) {
        activity.hideDialog();
    }

    private void hideDialog() {
        if (!isFinishing() && dial != null && dial.isShowing()) {
            dial.dismiss();
        }
    }

    /**
     * Returns the Session set in onCreate, so it is null if called earlier.
     */
    static Session getSession(ChooseLevelActivity activity) {
        return activity.session;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper lets the app call this from any thread while the alert is
        // still built on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(ChooseLevelActivity.this);
            dialog.setTitle("Alert");
            dialog.setCancelable(false);
            dialog.setMessage("Unable to connect, please check you internet connection");
            // Resends the stored name and score from the last tap instead of asking again.
            dialog.setPositiveButton("Try Again", (dialogInterface, i) -> {
                postSelection(name,level);
            });
            dialog.create().show();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onResume() {
        // Registers again because onPause removes the listener.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(ChooseLevelActivity.this);
    }
}
