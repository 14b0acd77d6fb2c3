/*
 * Signs a user in from a single screen, either by typing an email, phone number or ID with a PIN,
 * or through Google sign-in, and sends the matching login request to the server. A PIN can be
 * requested first, and for some ID formats a dialog asks for a Step Center ID before that request
 * is sent; while the activity is resumed an SMS receiver listens for the code, fills the PIN field
 * and presses the login button. A successful login response is written into the Session singleton,
 * a profile request reports org details to MyApplication, and the screen is replaced by the home
 * or welcome screen with a cleared task. On creation the activity also clears any stored session
 * and reads install referrer details into Session.
 */
package in.steptest.step.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity2 extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, MySMSBroadcastReceiver.OTPReceiveListener, InstallReferrerStateListener {

    /**
     * Created in onCreate and passed to every MyApplication.log call, so those calls assume
     * onCreate has already run.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Shared between the click handlers in onCreate and the getLogin callback; it holds the result
     * of Validation.emailPhoneValidation for the typed text, and getLogin compares it with "email"
     * or "phone" to pick which getProfileInfo argument receives the user name.
     */
    private String inputType;
    ApiInterface apiInterface;
    ApiClient apiClient;
    private TextInputLayout emaillayout, otplayout;
    private TextInputEditText emailtext, otptext;
    TextView loginButton;
    /**
     * Filled once in onCreate with the platform, build and device UUID string, then sent with both
     * the PIN login and the Google login requests.
     */
    private String deviceInfo = "";
    /**
     * Overwritten by a successful profile response in getProfileInfo just before being passed to
     * MyApplication.stepLogin; until then it keeps 0 and an empty name.
     */
    private Integer org_id = 0;
    private String org_name = "";
    /**
     * Built and connected at the end of onCreate; onInstallReferrerSetupFinished reads from it and
     * ends the connection only in the OK case.
     */
    InstallReferrerClient installReferrerClient;
    private static final String TAG = "LoginActivity2";
    /**
     * Held as a field so the close icon and submit button lambdas inside dialog() can dismiss the
     * same Dialog instance.
     */
    private Dialog dialog;
    /**
     * A new receiver is created and registered in every onResume and unregistered in onPause, so
     * the two calls must stay paired for each resume.
     */
    MySMSBroadcastReceiver smsReceiver;

    /**
     * Shows the PIN dialog used when the typed text is an ID rather than an email or phone; the
     * typed text is shown as the title and later read back from that title, so whatever setText
     * stores there is what reaches getotp.
     */
    private void dialog(String email) {
        dialog = new Dialog(LoginActivity2.this);
        dialog.setContentView(R.layout.pin_diolog_layout);
        TextView title, des;
        EditText editText;
        Button button;
        ImageView imageView;
        title = (TextView) dialog.findViewById(R.id.title_id);
        editText = (EditText) dialog.findViewById(R.id.des_id);
        button = (Button) dialog.findViewById(R.id.submit_id);
        imageView = (ImageView) dialog.findViewById(R.id.dialog_clear);
        title.setText(email);
        imageView.setOnClickListener(v -> dialog.dismiss());
        button.setOnClickListener(v -> {
            MyApplication.log(firebaseAnalytics, LoginActivity2.this, "sendotp", "stepID_dialog", "get_pin", "submit_id", "");
            // An empty center ID keeps the dialog open with an inline error; only non-empty input
            // is sent, and the dialog closes after the PIN request has been started.
            if (editText.getText().length() > 0) {
                editText.setError(null);
                // Passes the typed email or ID as the first argument and the center ID as
                // secondaryInfo, which getotp forwards to apiInterface.getPin.
                getotp(title.getText().toString(), editText.getText().toString());
                dialog.dismiss();
            } else {
                editText.setError("Enter Step Center ID");
                editText.requestFocus();
            }
        });
        dialog.show();
    }


    /**
     * Runs the PIN login: the request carries userName, password, isAppUser and deviceInfo, while
     * grade is only used as the text the success branch logs and language is passed to the
     * registration event. Called from validpass with grade, language and the other strings set to
     * "".
     */
    private void getLogin(String userName, String password, String isAppUser, String appVersion, String platform,
                          String grade, String loginStatus, String language, String deviceInfo) {
        // The progress dialog is dismissed on every path of onResponse and in onFailure, so each
        // branch added here must dismiss it too.
        final ProgressDialog pdial = ProgressDialog.show(LoginActivity2.this, "", "loading...");
        // A fresh ApiInterface is built for each request from apiClient's current access token;
        // apiClient is set in onCreate, so no request can run before that.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<LoginModel> call = apiInterface.getLogin(userName, password, isAppUser, deviceInfo);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                // Three outcomes: an HTTP 200 with body code 200 and status "success" logs the
                // user in, an HTTP 200 with any other body code only shows the server message, and
                // any other HTTP code is passed to ConstantStaticFunction.showError with the error
                // body.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200
                            && response.body().getStatus().equalsIgnoreCase("success")) {
                        Logger.INSTANCE.e(TAG, "response success" + response.message());
                        // The session is written before the profile request and navigation, so
                        // getIsRetail below and the next screens read values from this response.
                        Session.getInstance(LoginActivity2.this, TAG).createSession(response.body().getData()
                                        .getToken(), String.valueOf(response.body().getData().getUserId()),
                                response.body().getData().getUserName(), response.body().getData().getUserPic(),
                                response.body().getData().getNewUser(), response.body().getData().getShowLevelchoice(),
                                response.body().getData().getRetail(), response.body().getData().getEmail(),
                                response.body().getData().getPhone(),response.body().getData().isOlympiad());

                        MyApplication.log(firebaseAnalytics, LoginActivity2.this,
                                "LoginActivity", TAG, "success", "login_response", "emaillogin");
                        // Any exception in this block is only logged, and execution continues with
                        // the profile request and navigation. If emailPhoneValidation throws,
                        // inputType keeps the value the login button handler already stored.
                        try {
                            // With grade "" as passed by validpass, the text has no "@" and no
                            // digit, so the "response " log line is the one written.
                            String emailId = grade;
                            if (emailId.contains("@")) {
                                Logger.INSTANCE.d(TAG, "response name" + emailId);
                            } else {
                                // Pattern class contains matcher() method to find matching between given number and regular expression
                                Pattern p = Pattern.compile("[0-9]");
                                Matcher m = p.matcher(emailId);
                                if (m.find()) {
                                    Logger.INSTANCE.d(TAG, "response name "+ emailId);
                                }
                                else {
                                    Logger.INSTANCE.d(TAG, "response "+ emailId);
                                }
                            }
                            // The same input classification the button handler made is recomputed
                            // from userName and stored as the session login type.
                            inputType = Validation.emailPhoneValidation(userName);
                            inputType.equalsIgnoreCase("phone");
                            Session.getInstance(LoginActivity2.this, TAG).setLoginType(inputType);
                            Session.getInstance(LoginActivity2.this, TAG).setSupportEmail(response.body().getData().getSupportEmail());
                            Session.getInstance(LoginActivity2.this, TAG).setSupportPhone(response.body().getData().getSupportPhone());
                        } catch (Exception ex) {
                            Logger.INSTANCE.e("error",Arrays.toString(ex.getStackTrace()));
                        }

                        // Only "email" and "phone" trigger the profile request, placing userName
                        // in the email or phone argument; for any other inputType value
                        // getProfileInfo is not called, though navigation below still happens.
                        if (inputType.equalsIgnoreCase("email")) {
                            getProfileInfo(LoginActivity2.this, response.body().getData().getUserName(), userName, "",inputType, "android", "5.57", "success",
                                    Integer.toString(response.body().getData().getUserId()),response.body().getData().getNewUser());

                        } else if (inputType.equalsIgnoreCase("phone")) {
                            getProfileInfo(LoginActivity2.this, response.body().getData().getUserName(), "", userName,inputType, "android", "5.57", "success",
                                    Integer.toString(response.body().getData().getUserId()),response.body().getData().getNewUser());
                        }
                        // A new user also fires the completion-of-registration analytics event,
                        // using the language argument, which validpass passes as "".
                        if (response.body().getData().getNewUser()) {
                            MyApplication.logCompleteRegistrationEvent(LoginActivity2.this, language);
                        }
                        // A non-zero onboarding value with no level choice goes straight to the
                        // home screen; any other combination saves the onboarding value and routes
                        // by the retail flag stored in the session a few lines up.
                        if (!response.body().getData().getShowLevelchoice() && response.body().getData().getOnBoarding() != 0) {
                            pdial.dismiss();
                            Session.getInstance(LoginActivity2.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                            Intent intent = new Intent(LoginActivity2.this, HomePageActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this screen and any
                            // screens below it, so Back from the next screen does not return to
                            // login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();

                        } else {
                            Session.getInstance(LoginActivity2.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                            pdial.dismiss();
                            // A non-retail user goes to the home screen, a retail user to the
                            // welcome screen, both with the task cleared as above.
                            if (!Session.getInstance(LoginActivity2.this, TAG).getIsRetail()) {
                                Intent intent = new Intent(LoginActivity2.this, HomePageActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(LoginActivity2.this, WelcomeUserScreenActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }

                    } else if (response.body().getCode() == 401) {
                        // A body code of 401 only shows the server message and leaves the user on
                        // the login screen with the typed values intact.
                        pdial.dismiss();
                        Toast.makeText(LoginActivity2.this,
                                response.body().getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        pdial.dismiss();
                        // The toast is only shown when a body is present; the progress dialog is
                        // dismissed either way.
                        if (response.body() != null)
                            Toast.makeText(LoginActivity2.this,
                                    response.body().getMessage(), Toast.LENGTH_SHORT)
                                    .show();
                    }
                } else {
                    // For any HTTP code other than 200, the raw error body goes to
                    // ConstantStaticFunction.showError, which shows the error for this activity.
                    pdial.dismiss();
                    ConstantStaticFunction.showError(response.errorBody(), LoginActivity2.this);
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {

                // Network or conversion failures close the progress dialog and are only logged, so
                // the user gets no message on this path.
                pdial.dismiss();
                Logger.INSTANCE.e("error",t.getMessage());
            }
        });

    }

    /**
     * Fetches the profile so the org id and name can be reported with the login details through
     * MyApplication.stepLogin; the method is only reached after a successful login has stored the
     * session.
     */
    private void getProfileInfo(Context context, String userName, String email, String phone, String loginType, String os, String versionName, String loginStatus,
                                String userId,boolean newUser) {
        isFinishing();
        // This request runs in parallel with the navigation that follows its caller, so its
        // callback may arrive after this activity has been finished.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ProfileModel> callresult = apiInterface.getProfileData();
        callresult.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                // stepLogin is reported only when the HTTP code and body code are both 200 and the
                // status is "success"; every other response is dropped without a message.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // The shared org fields are updated first and then passed on, so they
                            // hold the values of the last successful profile response.
                            LoginActivity2.this.org_id = response.body().getData().getUserProfile().getOrgId();
                            LoginActivity2.this.org_name = response.body().getData().getUserProfile().getOrgName();
                            MyApplication.stepLogin(context, userName, email, phone, loginType, os, versionName, loginStatus,
                                    userId, newUser, LoginActivity2.this.org_id, LoginActivity2.this.org_name);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Logger.INSTANCE.e("error",t.getMessage());
            }
        });
    }

    /**
     * Sends the Google account details to the server and, on success, follows the same session,
     * profile and navigation steps as getLogin, with the login type always stored as "email".
     */
    private void getgooglesignin(String email, String username, String type, String accessToken, String isAppUser,
                                 String userPic, String deviceInfo) {
        // Unlike getLogin, the dialog is dismissed right at the top of onResponse, so no branch
        // below needs to close it.
        final ProgressDialog pdial = ProgressDialog.show(LoginActivity2.this, "", "loading...");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<LoginModel> call = apiInterface.getGoogleLogin(email, username, type, accessToken, isAppUser, userPic, deviceInfo);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                pdial.dismiss();
                // Success here needs only HTTP 200 and status "success"; the body code is not
                // checked, unlike getLogin.
                if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    Logger.INSTANCE.e(TAG, "response success" + response.message());
                    // The session is filled from the response before navigation, in the same field
                    // order as getLogin.
                    Session.getInstance(LoginActivity2.this, TAG).createSession(response.body().getData()
                                    .getToken(), String.valueOf(response.body().getData().getUserId()),
                            response.body().getData().getUserName(), response.body().getData().getUserPic(),
                            response.body().getData().getNewUser(), response.body().getData().getShowLevelchoice(),
                            response.body().getData().getRetail(), response.body().getData().getEmail(),
                            response.body().getData().getPhone(),response.body().getData().isOlympiad());
                    MyApplication.log(firebaseAnalytics, LoginActivity2.this,
                            "LoginActivity", TAG, "success", "login_response", "googlelogin");
                    try {
                        // The display name, not the email, is the value checked and logged below;
                        // for a name with no "@" and no digit the "response " line is written.
                        String emailId = username;
                        email.contains("@");
                        if (emailId.contains("@")) {
                            Logger.INSTANCE.d(TAG, "response name" + emailId);
                        } else {
                            // Pattern class contains matcher() method to find matching between given number and regular expression
                            Pattern p = Pattern.compile("[0-9]");
                            Matcher m = p.matcher(emailId);
                            if(m.find()) {
                                Logger.INSTANCE.d(TAG, "response name "+ emailId);
                            }
                            else {
                                Logger.INSTANCE.d(TAG, "response "+ emailId);
                            }
                        }
                        // Google sign-in is always recorded as an email login type, whatever
                        // inputType holds.
                        Session.getInstance(LoginActivity2.this, TAG).setLoginType("email");
                        Session.getInstance(LoginActivity2.this, TAG).setSupportEmail(response.body().getData().getSupportEmail());
                        Session.getInstance(LoginActivity2.this, TAG).setSupportPhone(response.body().getData().getSupportPhone());
                    } catch (Exception ex) {

                        Logger.INSTANCE.e("error",Arrays.toString(ex.getStackTrace()));
                    }

                    // The email argument carries the Google email and the phone argument is empty;
                    // type, which handleSignInResult sets to "google", is passed as the login
                    // type.
                    getProfileInfo(LoginActivity2.this, response.body().getData().getUserName(), email, "", type, "android", "5.57",
                            "success",Integer.toString(response.body().getData().getUserId()),response.body().getData().getNewUser());

                    // Same routing as getLogin: onboarding set and no level choice goes home,
                    // otherwise the retail flag chooses home or the welcome screen, always
                    // clearing the task.
                    if (!response.body().getData().getShowLevelchoice() && response.body().getData().getOnBoarding() != 0) {
                        Session.getInstance(LoginActivity2.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        Intent intent = new Intent(LoginActivity2.this, HomePageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Session.getInstance(LoginActivity2.this, TAG).saveIsOnBoarding(response.body().getData().getOnBoarding());
                        if (!Session.getInstance(LoginActivity2.this, TAG).getIsRetail()) {
                            Intent intent = new Intent(LoginActivity2.this, HomePageActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LoginActivity2.this, WelcomeUserScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    // Retrofit only supplies an error body for non-2xx responses, so a null error
                    // body means an HTTP 200 whose status was not "success", and the body's own
                    // message is shown.
                    try {

                        if (response.errorBody() == null) {
                            Toast.makeText(LoginActivity2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // For error responses the body is parsed as JSON and its "message" field
                        // is shown, logged to analytics and logged locally.
                        JSONObject jsObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(LoginActivity2.this, jsObjError.getString("message"), Toast.LENGTH_LONG).show();
                        MyApplication.log(firebaseAnalytics, LoginActivity2.this,
                                TAG, TAG, "error", jsObjError.getString("message"), "gogglesignin");
                        Logger.INSTANCE.e("response error", jsObjError.getString("message"));
                    } catch (Exception e) {

                        // Parse failures, a missing "message" key or a null body all land here and
                        // are only logged, with no message shown to the user.
                        MyApplication.log(firebaseAnalytics, LoginActivity2.this,
                                TAG, TAG, "error", e.getMessage(), "googlesignin");
                        Logger.INSTANCE.e("response error", e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(@NotNull Call<LoginModel> call, @NotNull Throwable t) {
                // Failures close the progress dialog only; nothing is shown or logged.
                pdial.dismiss();
            }
        });

    }

    /**
     * Asks the server to send a PIN for the given email, phone or ID, with secondaryInfo as the
     * center ID from the dialog or "" for email and phone.
     */
    private void getotp(final String email, String secondaryInfo) {

        MyApplication.onClickEvent(this, TAG, "sendPIN", "send_pinbtn",
                "LoginActivity", "open", "success");

        Logger.INSTANCE.e("LoginActivity2email",email);
        // The SMS listener is started before the request is sent so that an SMS arriving right
        // after the server answers can still reach the receiver registered in onResume.
        new SMSService().startSmsListener(LoginActivity2.this);

        final ProgressDialog pdial = ProgressDialog.show(LoginActivity2.this, "", "loading...");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        // The response body carries its own code and status; only HTTP 200 with body code 200 and
        // status "success" shows the server message.
        Call<OtpModel> call = apiInterface.getPin(email, secondaryInfo);
        call.enqueue(new Callback<OtpModel>() {
            @Override
            public void onResponse(Call<OtpModel> call, Response<OtpModel> response) {

                try {
                    pdial.dismiss();
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {

                                Toast.makeText(LoginActivity2.this,
                                        response.body().getMessage(), Toast.LENGTH_SHORT)
                                        .show();
                                MyApplication.onClickEvent(LoginActivity2.this, TAG, "Signup", "sendPin",
                                        "SignupActivity", "open", "success");
                            }
                        }
                    } else if (response.code() == 400) {
                        // An HTTP 400 shows the fixed login error string instead of the server's
                        // message; other HTTP codes show nothing.
                        Toast.makeText(LoginActivity2.this, getString(R.string.login_errormsg), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OtpModel> call, Throwable t) {
                pdial.dismiss();
                // The call is cancelled after failure and the throwable's message is shown as a
                // toast.
                call.cancel();

                Toast.makeText(LoginActivity2.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Built in onCreate with enableAutoManage, which connects and disconnects it with this
     * activity's lifecycle.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Request code used to match the Google sign-in result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Bound by ButterKnife.bind in onCreate; shown while the Google sign-in intent is open and
     * hidden again in onActivityResult.
     */
    @BindView(R.id.gloginprogress)
    ProgressBar gloginprogress;

    /**
     * Launches the Google account picker; the result comes back through onActivityResult with
     * RC_SIGN_IN.
     */
    private void googlesignin() {
        Logger.INSTANCE.d(TAG, "g+ here 0");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        gloginprogress.setVisibility(View.VISIBLE);
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    /**
     * Blocks text selection and its copy and paste menu on both the email and PIN fields.
     */
    private void setDisablePaste() {

        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no cut, copy or paste menu is offered.
        emailtext.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {

                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Turning off long click and selectability removes the other ways of opening selection on
        // this field.
        emailtext.setLongClickable(false);
        emailtext.setTextIsSelectable(false);

        // The same blocking callback and flags are applied to the PIN field.
        otptext.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {

                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        otptext.setLongClickable(false);
        otptext.setTextIsSelectable(false);
    }


    /**
     * Wires the views, builds the device info string and the API and Google clients, attaches the
     * three button handlers, then clears any stored session and starts the install referrer
     * connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binds the @BindView fields such as gloginprogress; the remaining views are looked up by
        // hand below.
        ButterKnife.bind(this);
        LinearLayout glogin = (LinearLayout) findViewById(R.id.gooleplus_ll);
        emaillayout = (TextInputLayout) findViewById(R.id.email_layout);
        otplayout = (TextInputLayout) findViewById(R.id.otp_textinputlayout);
        emailtext = (TextInputEditText) findViewById(R.id.email_txt);
        ImageView facebook_btn = (ImageView) findViewById(R.id.loginback);
        otptext = (TextInputEditText) findViewById(R.id.otp_txt);
        loginButton = (TextView) findViewById(R.id.btn_login);
        /**
         * send otp
         */

        TextView generate_otp = (TextView) findViewById(R.id.generate_otp);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this, this);
        // Example: a device with manufacturer M, model X and SDK 30 produces "android/M/X/30/"
        // followed by the UUID from DeviceUuidFactory.
        String information = "android" + "/" + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT
                + "/" + deviceUuidFactory.getDeviceUuid();
        deviceInfo = information;
        Logger.INSTANCE.d("device info ", information);
        MyApplication.screenView(this, TAG, "Login_Screen", "open", "");
        MyApplication.log(firebaseAnalytics, LoginActivity2.this,
                "login", "Login_Screen", "open", "screen", "");
        // Every request method builds its ApiInterface from this client's access token, so it must
        // be set before any button can trigger a call.
        apiClient = new ApiClient(LoginActivity2.this, "SendOtpActivity");

        //Calling the google api at initial stage
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage registers this activity as the OnConnectionFailedListener, so
        // connection failures reach onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
        // The PIN request button: ID formats open the center ID dialog, email or phone requests
        // the PIN directly, anything else or empty input shows an inline error.
        generate_otp.setOnClickListener(v -> {
            MyApplication.onClickEvent(LoginActivity2.this, TAG, TAG, "forgot_otp", "SendOtp", "open", "success");
            if (!emailtext.getText().toString().equalsIgnoreCase("")) {
                inputType = Validation.emailPhoneValidation(emailtext.getText().toString());
                // The ID checks run before the email and phone check, so text accepted by
                // validateAadharNumber or validStepID always goes through the dialog even if it
                // would also count as a phone number.
                if (Validation.validateAadharNumber(emailtext.getText().toString()) ||
                        Validation.validStepID(emailtext.getText().toString())) {
                    emaillayout.setErrorEnabled(false);
                    emaillayout.setError(null);
                    dialog(emailtext.getText().toString());
                } else if (inputType.equalsIgnoreCase("email") || inputType.equalsIgnoreCase("phone")) {
                    // Clearing the previous error before sending keeps an old message from staying
                    // under the field.
                    emaillayout.setErrorEnabled(false);
                    emaillayout.setError(null);
                    getotp(emailtext.getText().toString(), "");
                } else {
                    // Text that is neither an accepted ID nor an email or phone is refused here
                    // without any request.
                    emaillayout.setError("Please enter Email/Mobile Number");
                    emailtext.requestFocus();
                }
            } else {
                // Empty input gets the same error as invalid input.
                emaillayout.setError("Please enter Email/Mobile Number");
                emailtext.requestFocus();
            }

        });
        /**
         * call google  login api
         */
        glogin.setOnClickListener(v -> {
            // Google sign-in only starts when the device is online; otherwise a connection alert
            // is shown and nothing else happens.
            if (!ConstantStaticFunction.isOnLine(LoginActivity2.this)) {
                AlertDialogManager.showAlertBox(LoginActivity2.this, "",
                        "Unable to connect, please check you internet connection."
                        , new MyAlertBoxInterface(LoginActivity2.this));

            } else {
                //Calling the google sign in intent

                MyApplication.onClickEvent(LoginActivity2.this, TAG, "LoginActivity", "googlelogin_btn", "LoginUser", "open", "success");
                MyApplication.log(firebaseAnalytics, LoginActivity2.this,
                        "LoginActivity", "LoginActivity", "signingoogle", "onclick", "opengooglesignin");
                googlesignin();

            }
        });
        // Opens LoginActivity and finishes this screen, so Back does not return here.
        facebook_btn.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity2.this,LoginActivity.class));
            finish();
        });

        //call Login api
        loginButton.setOnClickListener(v -> {
            // The login button does the same online check first, so the SMS path through
            // onOTPReceived is also blocked while offline.
            if (!ConstantStaticFunction.isOnLine(LoginActivity2.this)) {
                AlertDialogManager.showAlertBox(LoginActivity2.this, "",
                        "Unable to connect, please check you internet connection."
                        , new MyAlertBoxInterface(LoginActivity2.this));

            } else {
                MyApplication.onClickEvent(LoginActivity2.this, TAG, "LoginActivity", "login_btn", "LoginUser", "open", "success");
                MyApplication.log(firebaseAnalytics, LoginActivity2.this,
                        "LoginActivity", "LoginActivity1", "signin", "onclick", "");
                // Empty text is refused; non-empty text must be an accepted ID, an email or a
                // phone number before the PIN is checked.
                if (!emailtext.getText().toString().equalsIgnoreCase("")) {
                    inputType = Validation.emailPhoneValidation(emailtext.getText().toString());
                    if (Validation.validateAadharNumber(emailtext.getText().toString()) ||
                            Validation.validStepID(emailtext.getText().toString()) ||
                            inputType.equalsIgnoreCase("email") || inputType.equalsIgnoreCase("phone")) {
                        emaillayout.setErrorEnabled(false);
                        emaillayout.setError(null);
                        // validpass checks the PIN field and, when it is filled, sends the login
                        // request.
                        validpass();
                    } else {
                        emaillayout.setError("Please enter Email/Mobile Number");
                        requestFocus(emailtext);
                    }
                } else {
                    emaillayout.setError("Please enter Email/Mobile Number");
                    requestFocus(emailtext);
                }
            }
        });

        try {
            // Opening the login screen clears any stored session first, so a user who arrives here
            // is treated as logged out even if the login never completes.
            Session.getInstance(LoginActivity2.this, TAG).logout();
            // The referrer connection result comes back through onInstallReferrerSetupFinished,
            // since this activity is passed as the listener.
            installReferrerClient = InstallReferrerClient.newBuilder(this).build();
            installReferrerClient.startConnection(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the OK case reads and stores referrer details; the unsupported, unavailable and unknown
     * cases are only logged.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established.
                try {
                    Logger.INSTANCE.d(TAG, "InstallReferrer conneceted");
                    // getInstallReferrer can throw RemoteException, which is caught below and only
                    // printed.
                    ReferrerDetails response = installReferrerClient.getInstallReferrer();
                    handleReferrer(response);
                    int versionCode = 135;
                    // A fixed version code is stored in the session each time the referrer is read
                    // successfully.
                    Session.getInstance(LoginActivity2.this,TAG).setLatestAppVersionCode(versionCode);
                    // The connection is ended only on this path; if getInstallReferrer throws,
                    // endConnection is skipped.
                    installReferrerClient.endConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app.
                Logger.INSTANCE.d(TAG, "InstallReferrer not supported");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established.
                Logger.INSTANCE.d(TAG, "Unable to connect to the service");
                break;
            default:
                Logger.INSTANCE.d(TAG, "responseCode not found.");
        }
    }

    /**
     * Copies the referrer string and the install version from the referrer details into the
     * session.
     */
    private void handleReferrer(ReferrerDetails response) {
        Session.getInstance(LoginActivity2.this, TAG).setReferrelURL(response.getInstallReferrer());
        Session.getInstance(LoginActivity2.this, TAG).setReferralAppVersion(response.getInstallVersion());
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    /**
     * Sends the login only when the PIN field has text; the other request arguments are passed as
     * "" apart from isAppUser "true" and deviceInfo.
     */
    private void validpass() {
        if (otptext.getText().toString().length() > 0) {
            getLogin(emailtext.getText().toString(), otptext.getText().toString(),
                    "true", "", "", ""
                    , "", "", deviceInfo);
        } else {
            // An empty PIN shows an inline error on the PIN layout and focuses that field.
            otplayout.setError("Please enter PIN/Licence Key");
            requestFocus(otptext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK && data != null) {
            // On an OK result with data, the spinner is hidden and the sign-in result is parsed; a
            // canceled result only hides the spinner.
            gloginprogress.setVisibility(View.GONE);
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == RC_SIGN_IN && resultCode == RESULT_CANCELED) {
            gloginprogress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * A failed result shows a "Login error" toast; a successful one only reaches the server when
     * the Google client has the sign-in API connected, otherwise nothing happens.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // The account's email, display name and id are sent, with the id passed in the
            // accessToken slot of getgooglesignin.
            if (mGoogleApiClient.hasConnectedApi(Auth.GOOGLE_SIGN_IN_API)) {
                GoogleSignInAccount acct = result.getSignInAccount();
                try {
                    // An account with no photo returns a null URL, so calling toString throws and
                    // the catch below sends the request with an empty picture instead.
                    if (!TextUtils.isEmpty(acct.getPhotoUrl().toString())) {
                        getgooglesignin(acct.getEmail(), acct.getDisplayName(), "google", acct.getId(), "true", acct.getPhotoUrl().toString(), deviceInfo);
                    } else {
                        getgooglesignin(acct.getEmail(), acct.getDisplayName(), "google", acct.getId(), "true", "", deviceInfo);
                    }
                } catch (Exception e) {
                    // Runs the same request with an empty picture for any exception from the block
                    // above.
                    getgooglesignin(acct.getEmail(), acct.getDisplayName(), "google", acct.getId(), "true", "", deviceInfo);
                }

            }
        } else
            Toast.makeText(this, "Login error", Toast.LENGTH_LONG).show();
    }

    /**
     * Called by the SMS receiver with the code read from the message; it fills the PIN and presses
     * the login button, so the same online and input checks still apply.
     */
    @Override
    public void onOTPReceived(@NotNull String otp) {
        otptext.setText(otp);
        // callOnClick runs the login button's listener directly, which reaches validpass and
        // getLogin with the text now in both fields.
        loginButton.callOnClick();
    }

    /**
     * Only shows a toast; the PIN field is left as it is and the user can still type the code by
     * hand.
     */
    @Override
    public void onOTPTimeOut() {
        Toast.makeText(this,"time out",Toast.LENGTH_SHORT).show();
    }

    /**
     * Forces the soft keyboard to stay visible, but only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Shows a connection alert when offline, then registers a new SMS receiver every time the
     * activity resumes, whether online or not.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!ConstantStaticFunction.isOnLine(LoginActivity2.this)) {
            AlertDialogManager.showAlertBox(LoginActivity2.this, "",
                    "Unable to connect, please check you internet connection."
                    , new MyAlertBoxInterface(LoginActivity2.this));

        }
        // initOTPListener links the receiver back to this activity so that onOTPReceived and
        // onOTPTimeOut are called here.
        smsReceiver =  new MySMSBroadcastReceiver();
        smsReceiver.initOTPListener(LoginActivity2.this);
        // for api 26
        if (Build.VERSION.SDK_INT >= 26) {
            // The filter uses the SMS Retriever action string, so only that broadcast reaches the
            // receiver; the flag form is used from SDK 26 up.
            registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
        }
    }

    /**
     * Unregistering here balances the registration in onResume, so the receiver is only active
     * while the activity is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having registered smsReceiver first.
        unregisterReceiver(smsReceiver);
    }
}
