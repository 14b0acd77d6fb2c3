/*
 * Lets a user start signing in either by typing an identifier and asking the server for a PIN, or
 * by choosing a Google account. The send button sorts the input with Validation. Input accepted by
 * validateAadharNumber or validStepID first opens a dialog that asks for a Step Center ID. Email
 * or phone input goes straight to getotp. getotp starts an SMS listener, requests the PIN and on
 * success opens SignupActivity with the identifier. The Google path runs googlesignin,
 * onActivityResult, handleSignInResult and getgooglesignin, which replaces the stored session,
 * starts a profile lookup for analytics and opens the home or welcome screen.
 */
package in.steptest.step.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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
import com.google.android.gms.auth.api.phone.SmsRetriever;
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
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.SMSService;
import in.steptest.step.utility.Validation;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the Google client's connection-failure listener in onCreate and as the SMS
 * receiver's OTP listener in onResume, so both callbacks below arrive on this instance.
 */
public class SendOtpActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, MySMSBroadcastReceiver.OTPReceiveListener {
    private static String TAG = "SendOtpActivity";
    public static final int RequestPermissionCode = 2;
    /**
     * deviceInfo is built once in onCreate and sent only with the Google login; inputType holds
     * Validation.emailPhoneValidation's answer, compared against "email" and "phone".
     */
    private String deviceInfo = "", inputType;
    private TextInputLayout email_lay;
    private TextView send_otp, login_text;
    @BindView(R.id.back)
    ImageView back;
    private LinearLayout google_signin;
    ApiInterface apiInterface;
    ApiClient apiClient;
    private Intent intent;
    @BindView(R.id.gprogress)
    ProgressBar gprogress;
    private TextInputEditText email_text;
    /**
     * Request code that onActivityResult matches to tell the Google sign-in result apart from
     * other results.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleApiClient mGoogleApiClient;
    private Dialog dialog;
    private DeviceUuidFactory deviceUuidFactory;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Written only by the profile callback in getProfileInfo and then forwarded to
     * MyApplication.stepLogin.
     */
    private Integer org_id = 0;
    private String org_name = "";
    /**
     * A new receiver is created on every onResume, so this always refers to the one most recently
     * registered.
     */
    MySMSBroadcastReceiver smsReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_otp);
        // Must run after setContentView so that back and gprogress are set before the listeners
        // below use them.
        ButterKnife.bind(this);
        email_lay = findViewById(R.id.email_lay);
        email_text = findViewById(R.id.email_text);
        send_otp = findViewById(R.id.send_otp);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        deviceUuidFactory = new DeviceUuidFactory(this, this);
        // Slash-joined device descriptor, for example "android/Maker/Model/33/<uuid>", where 33 is
        // the SDK level.
        deviceInfo = "android" + "/" + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/" + deviceUuidFactory.getDeviceUuid();
        MyApplication.screenView(this, TAG, "sendotpScreen", "open", "");
        MyApplication.log(firebaseAnalytics, SendOtpActivity.this, "SendOtpActivity", "SendOtpScreen", "open", "screen", "");
        google_signin = findViewById(R.id.google_signin);
        apiClient = new ApiClient(this, "SendOtpActivity");

        MyApplication.screenView(this, TAG, "signupscreen", "open", "");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // unresolved failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SendOtpActivity.this, LoginActivity.class));
                finish();
            }
        });
        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConstantStaticFunction.isOnLine(SendOtpActivity.this)) {
                    // An empty field skips validation and shows the same error as unrecognised
                    // input.
                    if (!email_text.getText().toString().equalsIgnoreCase("")) {
                        // Computed first but consulted only if both ID checks below fail, so input
                        // matching an ID format is never treated as an email or phone number.
                        inputType = Validation.emailPhoneValidation(email_text.getText().toString());
                        // ID formats go through the Step Center ID dialog and reach getotp with a
                        // second value; email or phone reaches getotp with an empty step id.
                        if (Validation.validateAadharNumber(email_text.getText().toString())) {
                            email_lay.setErrorEnabled(false);
                            email_lay.setError(null);
                            dialog(email_text.getText().toString());
                        } else if (Validation.validStepID(email_text.getText().toString())) {
                            email_lay.setErrorEnabled(false);
                            email_lay.setError(null);
                            dialog(email_text.getText().toString());
                        } else if (inputType.equalsIgnoreCase("email") || inputType.equalsIgnoreCase("phone")) {
                            email_lay.setErrorEnabled(false);
                            email_lay.setError(null);
                            getotp(email_text.getText().toString(), "");
                        } else {
                            email_lay.setError("Please enter Email/Mobile Number");
                            email_text.requestFocus();
                        }
                    } else {
                        email_lay.setError("Please enter Email/Mobile Number");
                        email_text.requestFocus();
                    }
                } else {
                    // When offline, no request is made and only an alert is shown.
                    AlertDialogManager.showAlertBox(SendOtpActivity.this, "", "Unable to connect, please check you internet connection.",
                            new MyAlertBoxInterface(SendOtpActivity.this));
                }
            }
        });

        google_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConstantStaticFunction.isOnLine(SendOtpActivity.this)) {
                    MyApplication.onClickEvent(SendOtpActivity.this, TAG, "SendOtpActivity", "googlelogin_btn", "LoginUser", "open", "success");
                    MyApplication.log(firebaseAnalytics, SendOtpActivity.this, "SendOtpActivity", "sendotp", "signingoogle", "onclick", "opengooglesignin");
                    googlesignin();
                } else {
                    AlertDialogManager.showAlertBox(SendOtpActivity.this, "", "Unable to connect, please check you internet connection.",
                            new MyAlertBoxInterface(SendOtpActivity.this));
                }
            }
        });
    }

    /**
     * Builds a new Dialog on every call and stores it in the shared field, replacing any earlier
     * reference; the close and verify handlers dismiss whichever dialog the field holds when
     * clicked.
     */
    private void dialog(String email_text) {

        Button verify;
        dialog = new Dialog(SendOtpActivity.this);
        dialog.setContentView(R.layout.pin_verify);

        TextView stepCenterID = dialog.findViewById(R.id.stepCenterID);
        EditText getpin = dialog.findViewById(R.id.getpin);
        verify = dialog.findViewById(R.id.verify);
        ImageView close = dialog.findViewById(R.id.close);

        // verify reads the identifier back from this view, so the value sent is the one the user
        // typed on the main screen.
        stepCenterID.setText(email_text);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.log(firebaseAnalytics, SendOtpActivity.this, "sendotp", "stepID_dialog", "get_pin", "submit_id", "");
                // An empty PIN keeps the dialog open with an error; any non-empty text is sent
                // unchecked.
                if (getpin.getText().length() > 0) {
                    getpin.setError(null);
                    // The request is asynchronous, so the dialog is dismissed immediately while
                    // the progress dialog from getotp stays on screen.
                    getotp(stepCenterID.getText().toString(), getpin.getText().toString());
                    dialog.dismiss();
                } else {
                    getpin.setError("Enter Step Center ID");
                    getpin.requestFocus();
                }
            }
        });

        dialog.show();
    }

    /**
     * email is the identifier the user entered; step_id is the Step Center ID from the dialog, or
     * an empty string on the email/phone route.
     */
    private void getotp(String email, String step_id) {
        MyApplication.onClickEvent(SendOtpActivity.this, TAG, "sendPIN", "send_pinbtn", "SignupActivity", "open", "success");

        Logger.INSTANCE.e(TAG + "email", email);
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "loading...");
        SMSService smsService = new SMSService();
        // The SMS listener is started before the PIN request is enqueued.
        smsService.startSmsListener(this);
        // A fresh service is built with the current access token on each call.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<OtpModel> responseBodyCall = apiInterface.getPin(email, step_id);
        responseBodyCall.enqueue(new Callback<OtpModel>() {
            @Override
            public void onResponse(Call<OtpModel> call, Response<OtpModel> response) {
                progressDialog.dismiss();

                // Success needs both HTTP 200 and a body code of 200 with status "success"; any
                // other HTTP 200 body only toasts the server's message.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        Toast.makeText(SendOtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        MyApplication.onClickEvent(SendOtpActivity.this, TAG, "Signup", "sendPin", "SignupActivity", "open", "success");
                        Intent intent = new Intent(SendOtpActivity.this, SignupActivity.class);
                        // The identifier is passed as "LoginID". This activity is not finished, so
                        // going back from SignupActivity returns here.
                        intent.putExtra("LoginID", email);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SendOtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400) {
                    progressDialog.dismiss();
                    // HTTP 400 shows the app's generic validation string instead of a server
                    // message.
                    Toast.makeText(SendOtpActivity.this, getString(R.string.vlaidation_error), Toast.LENGTH_LONG).show();
                } else {
                    // Any other status code is handed to showError together with the error body.
                    ConstantStaticFunction.showError(response.errorBody(), SendOtpActivity.this);
                }

            }

            @Override
            public void onFailure(Call<OtpModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(SendOtpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void googlesignin() {
        Logger.INSTANCE.d(TAG, "g+ here 0");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The spinner stays visible until onActivityResult hides it for an OK or cancelled result.
        gprogress.setVisibility(View.VISIBLE);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request code, RESULT_OK and non-null data lead to parsing the sign-in
        // result.
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK && data != null) {
            gprogress.setVisibility(View.GONE);
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        } else {
            if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_CANCELED) {
                gprogress.setVisibility(View.GONE);
            }
        }

    }

    private void handleSignInResult(GoogleSignInResult result) {

        // A failed result, or a client without the sign-in API connected, ends here with no
        // message.
        if (result.isSuccess()) {
            if (mGoogleApiClient.hasConnectedApi(Auth.GOOGLE_SIGN_IN_API)) {
                GoogleSignInAccount acct = result.getSignInAccount();

                try {

                    // Sends provider "google", verified "true", an empty photo URL when the
                    // account has none, and deviceInfo. Any exception while the request is being
                    // built shows the retry toast.
                    getgooglesignin(acct.getEmail(), acct.getDisplayName(), "google", acct.getId(),
                            "true", acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "", deviceInfo);
                } catch (Exception e) {
                    Toast.makeText(SendOtpActivity.this, "Unable to sign in with Google, please try again.", Toast.LENGTH_SHORT).show();
                }

            }


        }

    }

    /**
     * Exchanges the Google account details for an app login. On success it writes the session,
     * logs analytics and moves to the next screen, finishing this one.
     */
    private void getgooglesignin(final String email, final String name, String provider, String accountId, String verified,
                                 String photoUrl, String device) {
        final ProgressDialog progressDialog = ProgressDialog.show(SendOtpActivity.this, "", "loading...");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<LoginModel> responseBodyCall = apiInterface.getGoogleLogin(email, name, provider, accountId, verified, photoUrl, device);
        responseBodyCall.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                progressDialog.dismiss();
                // HTTP 200 with a non-"success" status falls through to the toast at 362; other
                // codes go to showError.
                if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                    Logger.INSTANCE.e(TAG, "response success" + response.message());
                    // logout runs before createSession so that the new token and user fields are
                    // written into a session that has just been ended.
                    Session.getInstance(SendOtpActivity.this, TAG).logout();
                    Session.getInstance(SendOtpActivity.this, TAG).createSession(
                            response.body().getData().getToken(),
                            String.valueOf(response.body().getData().getUserId()),
                            response.body().getData().getUserName(),
                            response.body().getData().getUserPic(),
                            response.body().getData().getNewUser(),
                            response.body().getData().getShowLevelchoice(),
                            response.body().getData().getRetail(),
                            response.body().getData().getEmail(),
                            response.body().getData().getPhone(),
                            response.body().getData().isOlympiad());
                    MyApplication.log(firebaseAnalytics, SendOtpActivity.this, "SendOtpActivity", "sendotp", "success", "login_response", "googlelogin");
                    // This block only logs how the name looks: it contains "@", contains a digit,
                    // or neither. A thrown exception, such as from a null name, is logged and
                    // ignored.
                    try {
                        email.contains("@");
                        if (name.contains("@")) {

                            Logger.INSTANCE.d(TAG, "response name" + name);

                        } else {
                            Pattern p = Pattern.compile("[0-9]");
                            Matcher m = p.matcher(name);
                            if (m.find()) {
                                Logger.INSTANCE.d(TAG, "response name " + name);
                            } else {
                                Logger.INSTANCE.d(TAG, "response " + name);
                            }
                        }
                    } catch (Exception ignored) {
                        Logger.INSTANCE.e("error", Arrays.toString(ignored.getStackTrace()));
                    }


                    // Runs asynchronously and is not awaited; navigation below happens at once.
                    // The literal "5.57" is passed as versionName.
                    getProfileInfo(SendOtpActivity.this, response.body().getData().getUserName(), email, "",
                            provider, "android", "5.57", "success", Integer.toString(response.body().getData().getUserId()),
                            response.body().getData().getNewUser());

                    // The registration event is logged only when the server marks the user as new.
                    if (response.body().getData().getNewUser()) {

                        MyApplication.logCompleteRegistrationEvent(SendOtpActivity.this, provider);
                    }
                    // The home page is opened only when showLevelchoice is false and onBoarding is
                    // non-zero. For example, false with onBoarding 0 opens the welcome screen.
                    // Both branches save onBoarding, and the clear-task flags stop back navigation
                    // from returning to this screen.
                    if (!response.body().getData().getShowLevelchoice() && response.body().getData().getOnBoarding() != 0) {
                        Session.getInstance(SendOtpActivity.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        Intent intent = new Intent(SendOtpActivity.this, HomePageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Session.getInstance(SendOtpActivity.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        Intent intent = new Intent(SendOtpActivity.this, WelcomeUserScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }


                } else if (response.code() == 200) {
                    Toast.makeText(SendOtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), SendOtpActivity.this);

                }

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {

                progressDialog.dismiss();
                Toast.makeText(SendOtpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the signed-in user's profile to obtain the organisation id and name, then reports
     * the login through MyApplication.stepLogin with the caller's values. A failure is only
     * logged, and any other response does nothing.
     */
    private void getProfileInfo(Context activity, String userName, String email, String phone,
                                String loginType, String os, String versionName, String loginStatus, String userId, boolean newUser) {


        this.isFinishing();

        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ProfileModel> responseBodyCall = apiInterface.getProfileData();
        responseBodyCall.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (response.code() == 200) {
                    // Both HTTP 200 and a body code of 200 with status "success" are required
                    // before the organisation fields are read.
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        org_id = response.body().getData().getUserProfile().getOrgId();
                        org_name = response.body().getData().getUserProfile().getOrgName();
                        MyApplication.stepLogin(activity, userName, email, phone,
                                loginType, os, versionName, loginStatus, userId, newUser, org_id, org_name);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Logger.INSTANCE.e("error", t.getMessage());

            }
        });

    }


    /**
     * Connection failures are ignored and the user is shown nothing.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onOTPReceived(@NotNull String msg) {
    }

    @Override
    public void onOTPTimeOut() {
        // Called by the SMS receiver when its wait ends without a message.
        Toast.makeText(SendOtpActivity.this, "time out", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each pause unregisters the receiver that the
        // latest resume created.
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.initOTPListener(this);
        // From API 26 the overload with a flags argument is used, and the receiver is marked
        // exported so that SMS Retriever broadcasts coming from outside the app can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        }
    }
}
