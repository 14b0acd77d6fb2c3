/*
 * Shows a welcome screen whose only action, skip, asks the server to turn the welcome toggle off
 * and then moves on to ChooseLevelActivity. A tap logs analytics events, shows a progress dialog
 * and sends a Retrofit call authorised with the stored access token. The callback dismisses the
 * dialog, and on success it records in Session that the welcome has been seen before starting the
 * next screen in a cleared task. onResume warns when the device is offline.
 */
package in.steptest.step.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.model.ToggleWelcomeModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {
    private static final String TAG = "WelcomeActivity";

    @BindView(R.id.skip)
    TextView skip;


    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Rebuilt on every skip tap from apiClient's current access token, so it is null until the
     * first tap.
     */
    ApiInterface apiInterface;
    ApiClient apiClient;
    private Session session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        ButterKnife.bind(this);
        // session and apiClient must be set here, because onViewClicked reads both of them.
        session = Session.getInstance(this, TAG);
        apiClient = new ApiClient(this, TAG);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyApplication.screenView(this, TAG, TAG, "open", "");
    }

    @OnClick(R.id.skip)
    public void onViewClicked() {
        MyApplication.onClickEvent(this, TAG, TAG, "skip_btn", "ChooseLevelActivity", "APICall", "success");
        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "callapi", "screen", "");

        // Shown without a cancel option. Every callback path calls dismiss, so it closes when the
        // request returns or fails.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "loading...");

        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ToggleWelcomeModel> call = apiInterface.updateToggle();

        // enqueue sends the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the dialog, toasts and navigation can be handled here
        // directly.
        call.enqueue(new Callback<ToggleWelcomeModel>() {
            @Override
            public void onResponse(Call<ToggleWelcomeModel> call, Response<ToggleWelcomeModel> response) {
                dialog.dismiss();
                // Two layers are checked: the HTTP status and the code in the body. HTTP 200 with
                // body code 200 and status "success" (any case) saves the flag and navigates. Body
                // code 400 shows the message and still navigates. Any other body code only shows a
                // toast. A non-200 HTTP status passes the error body to showError.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        // The welcome flag is saved as false only in this branch; the 400 branch
                        // navigates without saving it.
                        session.saveisWelcome(false);
                        Intent intent = new Intent(WelcomeActivity.this, ChooseLevelActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this activity and anything
                        // beneath it from the back stack, so pressing back in ChooseLevelActivity
                        // does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (response.body().getCode() == 400) {
                        ConstantStaticFunction.toast(WelcomeActivity.this, response.body().getMessage());
                        Intent intent = new Intent(WelcomeActivity.this, ChooseLevelActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        ConstantStaticFunction.toast(WelcomeActivity.this, response.body().getMessage());
                    }
                } else {
                    dialog.dismiss();
                    ConstantStaticFunction.showError(response.errorBody(), WelcomeActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ToggleWelcomeModel> call, Throwable t) {
                // On a network failure the dialog closes with no message, and the user stays on
                // this screen and can tap skip again.
                dialog.dismiss();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        //check internet connection
        if (!ConstantStaticFunction.isOnLine(WelcomeActivity.this)) {
            AlertDialogManager.showAlertBox(WelcomeActivity.this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(WelcomeActivity.this));
        }
    }
}
