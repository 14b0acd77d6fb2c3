/*
 * Runs the signup screen, which finishes signing a user in by sending the login ID and PIN, by
 * requesting a new PIN, or by Google sign-in. onCreate reads the "LoginID" and "OTP" extras,
 * builds the device string, the ApiClient and the Google client, and wires the click listeners.
 * Both login paths call the server, replace the Session with the returned user, start a profile
 * fetch for analytics, and then open either HomePageActivity or WelcomeUserScreenActivity. The SMS
 * receiver is registered in onResume and removed in onPause; a received PIN triggers the same
 * signup click as the button. All calls share one ProgressDialog, and each call rebuilds
 * apiInterface with the current access token.
 */
package in.steptest.step.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.DeviceUuidFactory;
import in.steptest.step.R;
import in.steptest.step.model.LoginModel;
import in.steptest.step.model.OtpModel;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.receivers.MySMSBroadcastReceiver;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.Validation;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnConnectionFailedListener because enableAutoManage(this, this) in onCreate needs a
 * failure listener, and OTPReceiveListener so that MySMSBroadcastReceiver can pass a PIN read from
 * an SMS back to this screen.
 */
public class SignupActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, MySMSBroadcastReceiver.OTPReceiveListener {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    /**
     * Holds the result of Validation.emailPhoneValidation for the current login ID; it is compared
     * with "email" and "phone" and then stored in the Session.
     */
    String loginType = "";
    @BindView(R.id.resendPin)
    TextView resendPin;
    private GoogleApiClient mGoogleApiClient;
    private TextView login_id, signup_text, login_text;
    /**
     * Request code given to startActivityForResult, so that onActivityResult handles only the
     * Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9001;
    private Intent intent;
    private TextInputLayout otp_layout;
    private TextInputEditText otp_text;
    private ApiInterface apiInterface;
    private static final String TAG = "SignupActivity";
    private static final String LOADINGTEXT = "loading...";
    /**
     * One progress dialog shared by getLogin, getgooglesignin and getotp; it is created in
     * onCreate, and showDialog dereferences it without a null check.
     */
    private ProgressDialog dial;
    private ApiClient apiClient;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Filled in onCreate as "android/maker/model/sdk/uuid" and sent with both kinds of login
     * request.
     */
    private String deviceInfo = "";
    private LinearLayout googlelayout;
    @BindView(R.id.gprogress)
    ProgressBar gprogress;
    /**
     * Overwritten by each successful profile response before they are forwarded to
     * MyApplication.stepLogin.
     */
    private Integer org_id = 0;
    private String org_name = "";
    /**
     * A new receiver is created on each onResume and unregistered on the following onPause.
     */
    MySMSBroadcastReceiver smsReceiver;

    /**
     * Shows a dialog that asks for a Step Center ID, used for Aadhar or Step ID logins; submitting
     * calls getotp with the login ID and the entered ID.
     */
    private void dialog(String value) {
        Dialog dialog = new Dialog(SignupActivity.this);
        dialog.setContentView(R.layout.add_loginid_layout);

        TextView id = dialog.findViewById(R.id.loginid);
        EditText stepid = dialog.findViewById(R.id.stepid);
        Button sendbtn = dialog.findViewById(R.id.sendbtn);
        ImageView closebtn = dialog.findViewById(R.id.closebtn);
        id.setText(value);

        closebtn.setOnClickListener(v -> dialog.dismiss());

        sendbtn.setOnClickListener(v -> {
            MyApplication.log(firebaseAnalytics, SignupActivity.this, "sendotp", "stepID_dialog", "get_pin", "submit_id", "");
            // Only a non-empty ID sends the request and closes the dialog; an empty one sets an
            // error and keeps the dialog open.
            if (stepid.getText().length() > 0) {
                stepid.setError(null);
                getotp(id.getText().toString(), stepid.getText().toString());
                dialog.dismiss();
            } else {
                stepid.setError("Enter Step Center ID");
                stepid.requestFocus();
            }
        });
        dialog.show();
    }

    /**
     * Posts the login ID, PIN, create flag and deviceInfo to getLogin, then handles success, a
     * server error or a transport failure on the callback.
     */
    private void getLogin(String loginid, String otp, String create, String name, String lname, String picurl, String googleid, String OrgId, String deviceInfo) {
        // Showing a dialog on a finishing activity can throw because its window is going away, so
        // the dialog is skipped in that case.
        if (!isFinishing()) {
            dial.setMessage(LOADINGTEXT);
            showDialog();
        }
        // The client is rebuilt on every call so the request carries whatever access token
        // apiClient holds right now.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<LoginModel> call = apiInterface.getLogin(loginid, otp, create, deviceInfo);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                hideDialog();
                // Success needs both HTTP 200 and a body status of "success", compared without
                // regard to case; anything else falls to the error branch.
                if (response.code() == 200 && (response.body().getStatus().equalsIgnoreCase("success"))) {
                    Logger.INSTANCE.e(TAG, "response success" + response.message());
                    // Clearing the old session before createSession keeps values from a previous
                    // user from mixing with the new token and profile.
                    Session.getInstance(SignupActivity.this, TAG).logout();
                    Session.getInstance(SignupActivity.this, TAG).createSession(response.body().getData().getToken(),
                            String.valueOf(response.body().getData().getUserId()),
                            response.body().getData().getUserName(),
                            response.body().getData().getUserPic(),
                            response.body().getData().getNewUser(), response.body().getData().getShowLevelchoice(),
                            response.body().getData().getRetail(),
                            response.body().getData().getEmail(), response.body().getData().getPhone(),
                            response.body().getData().isOlympiad());

                    MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, "LoginActivity2", "success", "login_response", "newemaillogin");

                    // Logging and the login type are wrapped so that an exception here cannot stop
                    // the profile fetch and the navigation below.
                    try {
                        String user_id = picurl;
                        if (user_id.contains("@")) {
                            Logger.INSTANCE.d(TAG, "response name" + user_id);
                        } else {
                            boolean bool = Pattern.compile("[0-9]").matcher(user_id).find();
                            if (bool) {
                                Logger.INSTANCE.d(TAG, "response name " + user_id);
                            } else {
                                Logger.INSTANCE.d(TAG, "response " + user_id);
                            }
                        }
                        // The login type is worked out from the typed ID and stored in the
                        // Session; the same field value is then passed to getProfileInfo and to
                        // the registration event.
                        loginType = Validation.emailPhoneValidation(loginid);
                        if (loginType.equalsIgnoreCase("phone")) {

                        }
                        Session.getInstance(SignupActivity.this, TAG).setLoginType(loginType);
                    } catch (Exception e) {
                        Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                    }

                    // Asynchronous: the profile request is only queued here, so navigation and
                    // finish() below run before its response arrives.
                    getProfileInfo(SignupActivity.this, response.body().getData().getUserName(),
                            loginid, "", loginType, "android", "5.57", "success",
                            response.body().getData().getUserId().toString(), response.body().getData().getNewUser());

                    // The registration-complete event is logged only when the server marks the
                    // user as new.
                    if (response.body().getData().getNewUser()) {
                        MyApplication.logCompleteRegistrationEvent(SignupActivity.this, loginType);
                    }

                    // Routing: with showLevelchoice false and onBoarding 1 the user goes to
                    // HomePageActivity; with showLevelchoice true, or with onBoarding 0, they go
                    // to WelcomeUserScreenActivity. Both branches save onBoarding first.
                    if ((!response.body().getData().getShowLevelchoice()) && (response.body().getData().getOnBoarding() != 0)) {
                        Session.getInstance(SignupActivity.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        Intent intent = new Intent(SignupActivity.this, HomePageActivity.class);
                        // set the new task and clear flags
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Session.getInstance(SignupActivity.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        // The welcome path sets no task flags; only this activity is finished, so
                        // earlier activities stay on the back stack.
                        Intent intent = new Intent(SignupActivity.this, WelcomeUserScreenActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    try {
                        // HTTP 200 with a status other than success: the body's message is shown
                        // with "Forgot" replaced, for example "Forgot PIN" becomes "Resend PIN".
                        if (response.code() == 200) {
                            Toast.makeText(SignupActivity.this, response.body().getMessage().replace("Forgot", "Resend"), Toast.LENGTH_LONG).show();
                        } else {

                            // For other HTTP codes the error body is parsed as JSON and its
                            // "message" key is shown; a parse failure goes to the catch, which
                            // logs it to analytics.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(SignupActivity.this, jObjError.getString("message").replace("Forgot", "Resend"), Toast.LENGTH_LONG).show();
                            MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, "LoginActivity2", "error", jObjError.getString("message"), "newemaillogin");

                            Logger.INSTANCE.e("response error", jObjError.getString("message"));
                        }

                    } catch (Exception e) {
                        MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, "LoginActivity2", "error", e.getMessage(), "newemaillogin");
                        Logger.INSTANCE.e("response error", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                hideDialog();
                call.cancel();
                Logger.INSTANCE.e("error", t.getMessage());
            }
        });
    }

    /**
     * Fetches the user profile and, only when the HTTP code, the body code (both 200) and the
     * status "success" all match, stores the org ID and name and passes them with the login
     * details to MyApplication.stepLogin.
     */
    private void getProfileInfo(Context context, String userName, String email, String phone,
                                String loginType, String platform, String appVersion, String loginStatus, String userId, boolean newUser) {

        // Only the message is set here; showDialog is not called, so this request runs without a
        // visible spinner.
        if (!isFinishing()) {
            dial.setMessage(LOADINGTEXT);
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ProfileModel> call = apiInterface.getProfileData();
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileModel> call, @NonNull Response<ProfileModel> response) {

                if (response.code() == 200 && response.body().getCode() == 200) {
                    if ((response.body().getStatus().equalsIgnoreCase("success"))) {
                        org_id = response.body().getData().getUserProfile().getOrgId();
                        org_name = response.body().getData().getUserProfile().getOrgName();
                        MyApplication.stepLogin(context, userName, email, phone, loginType, platform,
                                appVersion, loginStatus, userId, newUser, org_id, org_name);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileModel> call, @NonNull Throwable t) {
                Logger.INSTANCE.e("error", t.getMessage());
            }
        });
    }

    /**
     * Same flow as getLogin, but the request carries the Google account's email, name, ID and
     * photo URL instead of a PIN.
     */
    private void getgooglesignin(String email, String name, String login_type, String user_id, String verifiedEmail, String picUrl, String deviceInfo) {
        if (!isFinishing()) {
            dial.setMessage(LOADINGTEXT);
            showDialog();
        }
        apiInterface = (ApiClient.getClient(apiClient.getaccesstoken())).create(ApiInterface.class);
        Call<LoginModel> call = apiInterface.getGoogleLogin(email, name, login_type, user_id, verifiedEmail, picUrl, deviceInfo);

        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                hideDialog();
                if (response.code() == 200 && (response.body().getStatus().equalsIgnoreCase("success"))) {
                    Logger.INSTANCE.e(TAG, "response success" + response.message());
                    Session.getInstance(SignupActivity.this, TAG).logout();
                    Session.getInstance(SignupActivity.this, TAG).createSession(response.body().getData().getToken(),
                            String.valueOf(response.body().getData().getUserId()),
                            response.body().getData().getUserName(),
                            response.body().getData().getUserPic(),
                            response.body().getData().getNewUser(),
                            response.body().getData().getShowLevelchoice(),
                            response.body().getData().getRetail(),
                            response.body().getData().getEmail(),
                            response.body().getData().getPhone(),
                            response.body().getData().isOlympiad());

                    MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, TAG, "success", "login_response", "googlelogin");

                    try {
                        // The display name, not an ID, is what gets checked and logged here.
                        String user_id = name;
                        if (user_id.contains("@")) {
                            Logger.INSTANCE.d(TAG, "response name" + user_id);
                        } else {
                            boolean bool = Pattern.compile("[0-9]").matcher(user_id).find();
                            if (bool) {
                                Logger.INSTANCE.d(TAG, "response name " + user_id);
                            } else {
                                Logger.INSTANCE.d(TAG, "response " + user_id);
                            }
                        }
                        // A Google sign-in is stored in the Session as login type "email", while
                        // login_type ("google") is what goes to the profile call and the
                        // registration event.
                        Session.getInstance(SignupActivity.this, TAG).setLoginType("email");

                    } catch (Exception e) {
                        Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                    }

                    getProfileInfo(SignupActivity.this, response.body().getData().getUserName(),
                            email, "", login_type, "android", "5.57", "success",
                            response.body().getData().getUserId().toString(), response.body().getData().getNewUser());

                    if (response.body().getData().getNewUser()) {
                        MyApplication.logCompleteRegistrationEvent(SignupActivity.this, login_type);
                    }

                    if ((!response.body().getData().getShowLevelchoice()) && (response.body().getData().getOnBoarding() != 0)) {
                        Session.getInstance(SignupActivity.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        Intent intent = new Intent(SignupActivity.this, HomePageActivity.class);
                        // set the new task and clear flags
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Session.getInstance(SignupActivity.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        Intent intent = new Intent(SignupActivity.this, WelcomeUserScreenActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    try {
                        // Without an error body the message comes from the parsed body and the
                        // method returns; otherwise the error JSON's "message" is shown, here with
                        // no "Forgot" replacement.
                        if (response.errorBody() == null) {
                            Toast.makeText(SignupActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(SignupActivity.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, "LoginActivity2", "error", jObjError.getString("message"), "googlelogin");
                        Logger.INSTANCE.e("response error", jObjError.getString("message"));
                    } catch (Exception e) {
                        MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, "LoginActivity2", "error", e.getMessage(), "googlelogin");
                        Logger.INSTANCE.e("response error", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                hideDialog();
                call.cancel();
            }
        });
    }

    /**
     * Requests a PIN for the login ID; stepID is the Step Center ID from the dialog, or "" for
     * email and phone IDs.
     */
    private void getotp(String login_id, String stepID) {
        MyApplication.onClickEvent(SignupActivity.this, TAG, "sendPIN", "send_pinbtn", TAG, "open", "success");
        if (!isFinishing()) {
            dial.setMessage(LOADINGTEXT);
            showDialog();
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<OtpModel> call = apiInterface.getPin(login_id, stepID);
        call.enqueue(new Callback<OtpModel>() {
            @Override
            public void onResponse(@NonNull Call<OtpModel> call, @NonNull Response<OtpModel> response) {
                hideDialog();
                // A success toast needs HTTP 200, body code 200 and status "success"; HTTP 200
                // with any other code or status shows nothing.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200) {
                        if ((response.body().getStatus().equalsIgnoreCase("success"))) {
                            Toast.makeText(SignupActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            MyApplication.onClickEvent(SignupActivity.this, TAG, "Signup", "sendPin", TAG, "open", "success");

                        }
                    }
                } else if (response.code() == 400) {
                    Toast.makeText(SignupActivity.this, getString(R.string.google_signup_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OtpModel> call, @NonNull Throwable t) {
                hideDialog();
                call.cancel();
                Toast.makeText(SignupActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the gprogress spinner and opens the Google account picker; onActivityResult hides the
     * spinner again on RESULT_OK or RESULT_CANCELED.
     */
    private void googlesignin() {
        Logger.INSTANCE.d(TAG, "g+ here 0");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        gprogress.setVisibility(View.VISIBLE);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is parsed only for this request code with RESULT_OK and non-null data.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK && data != null) {
            gprogress.setVisibility(View.GONE);
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == RC_SIGN_IN && resultCode == RESULT_CANCELED) {
            gprogress.setVisibility(View.GONE);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // If the Google Sign-In API is not connected on the client, a successful result is
            // dropped without any message.
            if (!mGoogleApiClient.hasConnectedApi(Auth.GOOGLE_SIGN_IN_API)) return;
            GoogleSignInAccount account = result.getSignInAccount();
            try {
                // A missing photo URL is sent as an empty string, verifiedEmail is always "true",
                // and any exception while building the call is swallowed.
                getgooglesignin(account.getEmail(), account.getDisplayName(), "google",
                        account.getId(), "true", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "", deviceInfo);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Checks for null and isShowing, so it is safe to call when nothing is showing or before the
     * dialog exists.
     */
    private void hideDialog() {
        if (!isFinishing()) {
            if (dial != null && dial.isShowing())
                dial.dismiss();
        }
    }

    private void showDialog() {
        if (!isFinishing() && (!dial.isShowing()))
            dial.show();
    }


    /**
     * super finishes this activity, and LoginActivity is then started as a new instance.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        dial = new ProgressDialog(this);
        login_id = findViewById(R.id.login_id);
        // Fills the login ID from the "LoginID" extra; a missing extra leaves the field empty.
        login_id.setText(getIntent().getStringExtra("LoginID"));
        otp_layout = findViewById(R.id.otp_layout);
        otp_text = findViewById(R.id.otp_text);
        signup_text = findViewById(R.id.signup_text);
        googlelayout = findViewById(R.id.googlelay);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyApplication.screenView(SignupActivity.this, TAG, "signupscreen", "open", "");

        // For example, maker "Acme", model "X1" and SDK 30 give "android/Acme/X1/30/" followed by
        // the device UUID.
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this, this);
        deviceInfo = ("android/" + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/" +
                deviceUuidFactory.getDeviceUuid());
        MyApplication.log(firebaseAnalytics, SignupActivity.this, "SignupActicity", "signup", "open", "screen", "");
        // Must be created before any request, since every call reads its access token.
        apiClient = new ApiClient(SignupActivity.this, TAG);
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();

        // Manual submit: sends the typed ID and PIN with create set to "true".
        signup_text.setOnClickListener(v -> {
            MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, "Signup", "signup", "onclick", "");
            MyApplication.onClickEvent(SignupActivity.this, TAG, TAG, "submit_btn", "LoginUser", "open", "success");

            getLogin(login_id.getText().toString(), otp_text.getText().toString(), "true", "",
                    "", "", "", "", deviceInfo
            );
        });
        resendPin.setOnClickListener(v -> {
            // An empty login ID makes the click do nothing.
            if (!TextUtils.isEmpty(login_id.getText().toString())) {
                MyApplication.onClickEvent(SignupActivity.this, TAG, TAG, "resendpin", "resendpin", "", "success");
                loginType = Validation.emailPhoneValidation(login_id.getText().toString());
                // Checked in order: an Aadhar number or a Step ID opens the Step Center ID dialog;
                // otherwise an email or phone gets a PIN directly with an empty stepID; anything
                // else shows a toast.
                if (Validation.validateAadharNumber(login_id.getText().toString())) {
                    dialog(login_id.getText().toString());
                } else if (Validation.validStepID(login_id.getText().toString())) {
                    dialog(login_id.getText().toString());
                } else if (loginType.equalsIgnoreCase("email") || loginType.equalsIgnoreCase("phone")) {
                    getotp(login_id.getText().toString(), "");
                } else {
                    Toast.makeText(SignupActivity.this, "Email/Mobile Number is not valid.", Toast.LENGTH_LONG).show();
                    login_id.requestFocus();

                }
            }
        });
        googlelayout.setOnClickListener(v -> {
            MyApplication.log(firebaseAnalytics, SignupActivity.this, TAG, "Signup", "signingoogle", "onclick", "opengooglesignin");
            MyApplication.onClickEvent(SignupActivity.this, TAG, TAG
                    , "googlelogin_btn", "LoginUser", "open", "success");
            googlesignin();

        });

        backBtn.setOnClickListener(v -> {
            Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
            startActivity(intent);
        });
        // A PIN passed in the intent is filled in and submitted at once; this must stay after the
        // listener setup, or callOnClick would find no listener.
        if (getIntent().getStringExtra("OTP") != null) {
            otp_text.setText(getIntent().getStringExtra("OTP"));
            signup_text.callOnClick();
        }
    }

    /**
     * Dismissing the dialog before the window is destroyed avoids a leaked-window error.
     */
    @Override
    protected void onDestroy() {
        if (dial != null && dial.isShowing())
            dial.dismiss();
        super.onDestroy();
    }

    /**
     * A PIN read from an SMS is submitted through the same click path as the signup button.
     */
    @Override
    public void onOTPReceived(@NotNull String otp) {
        otp_text.setText(otp);
        signup_text.callOnClick();
    }

    @Override
    public void onOTPTimeOut() {
    }

    /**
     * Matches the registration in onResume, so the receiver is active only while the screen is in
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.initOTPListener(this);
        // The overload that takes flags exists from API 26; RECEIVER_EXPORTED lets the
        // SMS-retrieved broadcast, which comes from another app, reach the receiver.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));

        }
    }
}
