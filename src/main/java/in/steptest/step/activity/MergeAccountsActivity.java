/*
 * Runs a two-step account merge screen driven by one button and the sendOTP flag. In the first
 * step, check validates the typed email or phone and sendOTPRequest asks the server for a PIN. On
 * success it stores the returned id in user_id, shows the PIN field and relabels the button. In
 * the second step, startCheck sends user_id and the typed PIN through mergeAccountRequest; a
 * successful merge returns the screen to the first step. While the activity is resumed it is
 * registered as the app's internet listener, whose retry dialog reruns startCheck.
 */
package in.steptest.step.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;
import in.steptest.step.model.CheckVersionModel;
import in.steptest.step.model.SendMergeOtpModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.Validation;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MergeAccountsActivity extends BaseActivity implements InternetConnectionListener {

    /**
     * Used as the screen name in analytics events, as the ApiClient tag and as the log tag.
     */
    private static final String TAG = MergeAccountsActivity.class.getSimpleName();
    //Bind View Here
    @BindView(R.id.merge_accounts_back_image)
    ImageView mergeAccountsBackImage;
    @BindView(R.id.secondary_id_edit_text)
    EditText secondaryIdEditText;
    @BindView(R.id.secondary_id_text_inout_layout)
    TextInputLayout secondaryIdTextInoutLayout;
    @BindView(R.id.otp_edit_text)
    EditText otpEditText;
    @BindView(R.id.otp_text_input_layout)
    TextInputLayout otpTextInputLayout;
    @BindView(R.id.otp_layout)
    LinearLayout otpLayout;
    @BindView(R.id.merge_account_button)
    Button mergeAccountButton;
    @BindView(R.id.linerLayoutMergeAccounts)
    ConstraintLayout linerLayoutMergeAccounts;
    /**
     * Rebuilt before each request from ApiClient.getClient with the current access token, so every
     * call uses the token read at that moment.
     */
    ApiInterface apiInterface;

    //declare Variable here
    private boolean sendOTP = true;
    /**
     * Server id of the secondary account, filled only by a successful sendOtp response. While it
     * is the empty string, startCheck refuses to merge.
     */
    private String user_id = "";
    /**
     * Created in onCreate; it is used only to read the access token for each request.
     */
    ApiClient apiClient;
    private boolean checkBack = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks the @BindView
        // fields up in the inflated layout; setText below needs those fields filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_accounts);
        ButterKnife.bind(this);
        MyApplication.screenView(this, TAG, "merge_account", "MergeAccount_Screen", "open");
        apiClient = new ApiClient(this, TAG);
        // Initial label matches the first step, since sendOTP starts as true.
        mergeAccountButton.setText("SEND PIN");
        // Internet Connection Listener
        ((MyApp) getApplication()).setInternetConnectionListener(MergeAccountsActivity.this);
        // Set OnClickListner
        setOnCLickListner();
    }

    /*
    Set On Click Listner
     */
    private void setOnCLickListner() {
        // Logs the click and closes the screen without any request.
        mergeAccountsBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.onClickEvent(MergeAccountsActivity.this, "MergeAccountsActivity", "MergeAccountsActivity", "back_button", "profile_fragment", "openprofile_fragment", "success");
                finish();
            }
        });
        // Every press goes through startCheck, so the same button sends a PIN or merges depending
        // on sendOTP.
        mergeAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.onClickEvent(MergeAccountsActivity.this, "MergeAccountsActivity", "MergeAccountsActivity", "merge_button", "merge_account", "sendotp", "success");
                startCheck();
            }
        });
    }


    /*
     Checking Condition
     */
    private void startCheck() {
        if (sendOTP) {
            check();
        } else {
            // Guards against merging without a server id. The merge step is reached only after
            // sendOTP becomes false, which happens together with setting user_id.
            if (user_id.equalsIgnoreCase("")) {
                ConstantStaticFunction.toast(MergeAccountsActivity.this, "Try Again Later");
            } else {
                // An empty PIN shows an inline error on the PIN field and no request is made.
                if (otpEditText.getText().toString().isEmpty()) {
                    otpTextInputLayout.setError("Please Enter PIN");
                } else {
                    MyApplication.onClickEvent(MergeAccountsActivity.this, TAG, "merge_screen", "mergeaccount", "merge_account", "open", "success");
                    mergeAccountRequest();
                }
            }
        }
    }

    /*
    Merge Account Request
     */
    private void mergeAccountRequest() {
        // The keyboard is closed before the blocking progress dialog appears.
        hideKeyboard(MergeAccountsActivity.this);
        // The dialog is dismissed in both onResponse and onFailure, so it closes whether or not
        // the request completes.
        final ProgressDialog progressDialog = ProgressDialog.show(MergeAccountsActivity.this, "", "loading...");
        // Api
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        // Submit Request
        apiInterface.mergeuser(user_id, otpEditText.getText().toString().trim()).enqueue(new Callback<CheckVersionModel>() {
            @Override
            public void onResponse(Call<CheckVersionModel> call, final Response<CheckVersionModel> response) {
                progressDialog.dismiss();
                // The body is read only for HTTP 200. A success also needs the body's own code to
                // be 200 and its status to be "success" in any case; otherwise the server message
                // is shown as a toast.
                if (response.code() == 200) {
                    // get Response
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        // Succesfully Complete Merging of Account
                        ConstantStaticFunction.toast(MergeAccountsActivity.this, response.body().getMessage());
                        // Back to the first step so the button sends a PIN again
                        sendOTP = true;
                        // Returns the UI to the first step and clears the contact field. user_id
                        // keeps its old value until the next successful sendOtp overwrites it.
                        mergeAccountButton.setText("SEND PIN");
                        otpLayout.setVisibility(View.GONE);
                        secondaryIdEditText.setText(null);
                    } else {
                        // Error
                        ConstantStaticFunction.toast(MergeAccountsActivity.this, response.body().getMessage());
                    }
                } else {
                    // Any non-200 HTTP status passes the raw error body to showError instead of
                    // reading the model.
                    ConstantStaticFunction.showError(response.errorBody(), MergeAccountsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CheckVersionModel> call, Throwable t) {
                // No message is shown and no state changes, so the user stays on the PIN step and
                // can press again.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Uses the window token of the focused view. If nothing has focus there is no token and the
     * keyboard is left alone.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*
    Checking EditText value
     */
    private void check() {
        // The value is trimmed, so input of only spaces counts as empty and gets the "enter" error
        // rather than the "valid" error.
        if (secondaryIdEditText.getText().toString().trim().isEmpty()) {
            secondaryIdTextInoutLayout.setError("Please enter email id/ mobile");
        } else {
            String type;
            // Validation.emailPhoneValidation returns a type label. Only "email" or "phone",
            // compared ignoring case, lets the request proceed; any other label shows the
            // invalid-input error.
            type = Validation.emailPhoneValidation(secondaryIdEditText.getText().toString().trim());
            if (type.equalsIgnoreCase("email") || type.equalsIgnoreCase("phone")) {
                // Clears an error left by an earlier failed attempt before sending.
                secondaryIdTextInoutLayout.setError(null);
                MyApplication.onClickEvent(MergeAccountsActivity.this, TAG, "merge_screen", "sendpin", "getPin", "open", "success");
                // Submit Email or Phone to get OTP
                sendOTPRequest();
            } else {
                secondaryIdTextInoutLayout.setError("Please enter valid email id/ mobile");
            }
        }
    }

    /*
     * Get OTP
     */
    private void sendOTPRequest() {
        // Same pattern as the merge request: hide the keyboard, then block with a progress dialog
        // until a callback dismisses it.
        hideKeyboard(MergeAccountsActivity.this);
        final ProgressDialog progressDialog = ProgressDialog.show(MergeAccountsActivity.this, "", "loading...");
        // Api
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        // Submit Request
        apiInterface.sendOtp(secondaryIdEditText.getText().toString().trim()).enqueue(new Callback<SendMergeOtpModel>() {
            @Override
            public void onResponse(Call<SendMergeOtpModel> call, final Response<SendMergeOtpModel> response) {
                progressDialog.dismiss();
                // The same two-level check as the merge call: HTTP 200 first, then the body's code
                // and status.
                if (response.code() == 200) {
                    // get Response
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        Logger.INSTANCE.d(TAG, response.toString());
                        sendOTP = false;
                        // The numeric id from the response data is turned into text, for example
                        // 42 becomes "42"; mergeuser later sends this text.
                        user_id = String.valueOf(response.body().getData().getId());
                        mergeAccountButton.setText("Merge Accounts");
                        // Showing the PIN field together with sendOTP = false switches the button
                        // into its merge role.
                        otpLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The server refused the request, so the screen stays in the first step
                        // and shows the server's message.
                        ConstantStaticFunction.toast(MergeAccountsActivity.this, response.body().getMessage());
                    }
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), MergeAccountsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<SendMergeOtpModel> call, Throwable t) {
                // On failure the dialog closes and the call is cancelled. sendOTP stays true, so
                // the next press requests a PIN again.
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /*
     * Internet Listener Interface
     */
    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper ensures the dialog is built and shown on the UI thread,
        // whichever thread raised the callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(MergeAccountsActivity.this);
            builder1.setTitle("Alert");
            // The dialog cannot be cancelled, so only "Try Again" closes it. That button reruns
            // startCheck, repeating whichever step the screen is in.
            builder1.setCancelable(false);
            builder1.setMessage("Unable to connect, please check you internet connection");
            builder1.setPositiveButton(
                    "Try Again",
                    (dialog, id) -> startCheck());
            AlertDialog alert = builder1.create();
            alert.show();
        });

    }

    /*
     * Remove Internet Listener
     */
    @Override
    public void onPause() {
        // The listener is removed while paused and set again in onResume, so connection dialogs
        // appear only while this screen is in the foreground.
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    /*
     * Register Internet Listener again
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(MergeAccountsActivity.this);
    }

    /*
     * Back Press Guesture Override method
     */
    @Override
    public void onBackPressed() {
        // Unlike the back image, a back press records no analytics event before closing.
        super.onBackPressed();
        finish();
    }
}
