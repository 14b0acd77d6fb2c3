/*
 * Shows the signed-in user's profile screen and runs the account actions offered from it. onCreate
 * binds the views, logs analytics, shows the merge row only for retail users, shows the app
 * version and builds a Google sign-in client; it then loads the photo from the session and fetches
 * profile data from the server. The profile fetch, PIN reset and logout each record their name in
 * apiCall, show a progress bar that blocks touches, and hide it again in their callbacks. When the
 * app reports no connection, the dialog's Try Again button reruns whichever action apiCall names.
 * The connection listener is registered in onCreate and onResume and removed in onPause.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import in.steptest.step.R;
import in.steptest.step.model.LogoutModel;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.model.ResetPinModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.AlertBoxInterface;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.FirebaseHelper;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.Arrays;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnConnectionFailedListener because enableAutoManage in onCreate needs a failure
 * listener. Implements InternetConnectionListener so the application object can call
 * onInternetUnavailable while this screen is registered.
 */
public class ProfileActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener , InternetConnectionListener {
    private static final String TAG = "ProfileActivity";
    private static final String PROFILEPAGETEXT = "Profilepage";
    @BindView(R.id.profile_user_photo_imageview)
    CircleImageView profileUserPhotoImageview;
    @BindView(R.id.profile_user_name_txt_view)
    TextView profileUserNameTxtView;
    @BindView(R.id.profile_user_email_txt_view)
    TextView profileUserEmailTxtView;
    @BindView(R.id.profile_phone_txt_view)
    TextView profilePhoneTxtView;
    @BindView(R.id.profile_privacy_policy)
    TextView profilePrivacyPolicy;
    @BindView(R.id.profile_terms)
    TextView profileTerms;
    @BindView(R.id.profile_logout)
    TextView profileLogout;
    @BindView(R.id.profile_close_button)
    ImageView profileCloseButton;
    @BindView(R.id.profile_app_version_txt)
    TextView profileAppVersionTxt;
    /**
     * Static so signout and its result callback can reach it. It is built in onCreate and set to
     * null in onDestroy, so any use after destruction must check for null, as signout does.
     */
    public static GoogleApiClient mGoogleApiClient;
    @BindView(R.id.profile_edit_icon)
    ImageView profileEditIcon;
    @BindView(R.id.profile_rateus_txt)
    TextView profileRateusTxt;
    @BindView(R.id.progress_load)
    ProgressBar progressLoad;
    @BindView(R.id.view_profile_txt)
    Button viewProfileTxt;
    @BindView(R.id.notification_txt)
    TextView notificationTxt;
    @BindView(R.id.share_app_txt)
    TextView shareAppTxt;
    @BindView(R.id.help_text)
    TextView helpText;
    @BindView(R.id.certificate_txt)
    TextView certificateTxt;
    @BindView(R.id.purchases_txt)
    TextView purchasesTxt;
    @BindView(R.id.reset_pin)
    TextView resetPin;
    @BindView(R.id.merge_accnt)
    TextView mergeAccnt;
    @BindView(R.id.chat_support)
    TextView chatSupport;
    @BindView(R.id.merge_group)
    Group mergeGroup;
    @BindView(R.id.speech_test_txt)
    TextView speechTestTxt;
    @BindView(R.id.microphone_test_txt)
    TextView microphoneTestTxt;
    /**
     * settingLayoutData fills these only from non-empty server values, so a field the server
     * leaves empty keeps its previous value, which starts as the empty string.
     */
    private String uname = "", uphone = "", umail = "";
    private ProgressDialog dial;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Replaced with the server's profile object through setUserProfile on each successful fetch.
     */
    private ProfileModel.Data.UserProfile model = new ProfileModel.Data.UserProfile();
    ApiClient apiClient;
    ApiInterface apiService;
    /**
     * Names the last network action started: fetch, pin or logout. onInternetUnavailable reads it
     * to choose what Try Again reruns. logout sets it as soon as the confirmation appears, before
     * the user answers.
     */
    private String apiCall = "fetch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyApplication.log(firebaseAnalytics, this, "Profile", "Profile_Screen", "open","screen", "" );
        MyApplication.screenView(this, TAG,"Profile","Profile_Screen",  "open");
        apiClient = new ApiClient(this, TAG);
        dial = new ProgressDialog(this);
        // The merge-accounts rows are shown only when the session marks the user as retail;
        // otherwise they are removed from the layout.
        if (Session.getInstance(this,TAG).getIsRetail()){
            mergeGroup.setVisibility(View.VISIBLE);
        } else {
            mergeGroup.setVisibility(View.GONE);
        }
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String version = pInfo.versionName;
            profileAppVersionTxt.setText("Version: " + version);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
        // The options request the user's email. enableAutoManage ties connecting and disconnecting
        // the client to this activity's lifecycle and routes failures to onConnectionFailed.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(
                this, this).addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).build();
        getData();
    }

    private void getData() {
        // A null or empty picture value shows the progress drawable directly. Otherwise Glide
        // shows the same drawable while loading and on a load error.
        if (Session.getInstance(this,TAG).getUser_pic() != null && !Session.getInstance(this,TAG).getUser_pic().equalsIgnoreCase("")){
            GlideApp.with(this)
                    .load(Session.getInstance(this,TAG).getUser_pic())
                    .placeholder(R.drawable.progress_drawable)
                    .error(R.drawable.progress_drawable)
                    .into(profileUserPhotoImageview);
        } else {
            profileUserPhotoImageview.setImageResource(R.drawable.progress_drawable);
        }
        getProfileInfo();
    }

    private void getProfileInfo() {
        // Set first so that a Try Again after a connection loss reruns this fetch.
        apiCall = "fetch";
        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "GetProfile", "getProfilr_response", "GetProfile");
        // Blocks touches until a callback calls hideProgress, so the user cannot start another
        // action while this one runs.
        showDialog();
        // The service is built anew for each call, using the access token current at that moment.
        apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiService.getProfileData().enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                hideProgress(ProfileActivity.this);
                if (response.code() == 200){
                    // Both checks must pass: the HTTP status must be 200, and the body must report
                    // code 200 with status "success" (case ignored). A 200 with any other body
                    // shows "Try again later"; any other status hands the error body to showError.
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")){
                        setUserProfile(ProfileActivity.this, response.body().getData().getUserProfile());
                        String fullname = response.body().getData().getFullName();
                        if (fullname != null && fullname.contains("@")){
                            profileUserNameTxtView.setText(response.body().getData().getUserName());
                        } else if(fullname != null && Pattern.compile("[0-9]").matcher(fullname).find() && fullname.matches("^[0-9]+$")){
                            profileUserNameTxtView.setText(response.body().getData().getUserName());
                        } else if (TextUtils.isEmpty(fullname)){
                            profileUserNameTxtView.setText(response.body().getData().getUserName());
                        } else {
                            profileUserNameTxtView.setText(response.body().getData().getFullName());
                        }
                        profileUserEmailTxtView.setText(response.body().getData().getEmail());
                        profilePhoneTxtView.setText(response.body().getData().getPhone());
                        // Copies the full name, email and phone into the fields, skipping any that
                        // are empty.
                        applyProfileData(ProfileActivity.this, response.body().getData());
                    } else {
                        ConstantStaticFunction.toast(ProfileActivity.this,"Try again later");
                    }
                } else{
                    ConstantStaticFunction.showError(response.errorBody(), ProfileActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                // On a transport failure the progress is hidden and the error is only logged; no
                // message is shown to the user.
                hideProgress(ProfileActivity.this);
                call.cancel();
                Logger.INSTANCE.e("error", t.getMessage());
            }
        });
    }

    // Static helpers used from the anonymous callbacks.
    static FirebaseAnalytics getFirebaseAnalytics(ProfileActivity activity) {
        return activity.firebaseAnalytics;
    }

    static void setUserProfile(ProfileActivity activity, ProfileModel.Data.UserProfile profile) {
        activity.model = profile;
    }

    static void hideProgress(ProfileActivity activity) {
        activity.hideDialog();
    }

    static void applyProfileData(ProfileActivity activity, ProfileModel.Data data) {
        activity.settingLayoutData(data);
    }

    static void showProgress(ProfileActivity activity) {
        activity.showDialog();
    }

    static void signOutGoogle(ProfileActivity activity) {
        activity.signout();
    }

    /**
     * Each field is overwritten only when the server value is non-empty, so a partial response
     * never blanks a value stored earlier.
     */
    private void settingLayoutData(ProfileModel.Data data) {
        if (!TextUtils.isEmpty(data.getFullName())) {
            uname = data.getFullName();
        }
        if (!TextUtils.isEmpty(data.getEmail())) {
            umail = data.getEmail();
        }
        if (!TextUtils.isEmpty(data.getPhone())) {
            uphone = data.getPhone();
        }
    }

    private void showDialog() {
        progressLoad.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches. Every path that calls
        // showDialog must reach hideDialog, or the screen stays untouchable; onResume also calls
        // hideDialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void hideDialog() {
        progressLoad.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field would otherwise keep a client built with this destroyed activity
        // reachable. Nulling it also makes signout's callback skip disconnecting.
        mGoogleApiClient = null;
    }

    /**
     * Butter Knife binds every listed id to this one handler. Most cases log a click event to
     * analytics before acting.
     */
    @OnClick({R.id.profile_close_button, R.id.profile_user_email_txt_view, R.id.profile_phone_txt_view, R.id.profile_privacy_policy, R.id.profile_terms, R.id.profile_logout, R.id.profile_rateus_txt, R.id.profile_edit_icon, R.id.speech_test_txt, R.id.microphone_test_txt, R.id.share_app_txt, R.id.help_text, R.id.certificate_txt, R.id.purchases_txt, R.id.reset_pin, R.id.merge_accnt, R.id.chat_support, R.id.view_profile_txt, R.id.notification_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_close_button:
                // Finishes the screen, playing any shared-element return transition first.
                supportFinishAfterTransition();
                break;
            case R.id.profile_user_email_txt_view:
                break;
            case R.id.profile_phone_txt_view:
                break;
            case R.id.profile_privacy_policy:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "privacy", "webview", "open", "success");
                Intent intentp = new Intent();
                intentp.setAction(Intent.ACTION_VIEW);
                intentp.setData(Uri.parse("https://learn.example/privacy"));
                startActivity(intentp);
                break;
            case R.id.profile_terms:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "terms", "webview", "open", "success");
                Intent intentt = new Intent();
                intentt.setAction(Intent.ACTION_VIEW);
                intentt.setData(Uri.parse("https://learn.example/termsandconditions"));
                startActivity(intentt);
                break;
            case R.id.profile_logout:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "logout", "login_activity", "open", "success");
                logout();
                break;
            case R.id.profile_edit_icon:
                break;
            case R.id.profile_rateus_txt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "rate_us", "playstore", "open", "success");
                rateus();
                break;
            case R.id.speech_test_txt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "speed test", "Speed_TestActivity", "open", "success");
                ConstantStaticFunction.CommonIntent(ProfileActivity.this, Speed_TestActivity.class);
                break;
            case R.id.microphone_test_txt:
                // The speech test opens only when microphone permission is already granted.
                // Otherwise a permission dialog for MICROPHONE is shown and nothing else happens.
                if (ConstantStaticFunction.checkPermissionForMicrophone(ProfileActivity.this)) {
                    MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "speech test", "SpeechTestActivity", "open", "success");
                    ConstantStaticFunction.CommonIntent(ProfileActivity.this, SpeechTestActivity.class);
                } else {
                    ConstantStaticFunction.showPermissionDialog(ProfileActivity.this,"MICROPHONE",false);
                }
                break;
            case R.id.share_app_txt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "shareapp", "Share Intent", "open", "success");
                shareApp();
                break;
            case R.id.help_text:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "help", "HelpActivity", "open", "success");
                ConstantStaticFunction.CommonIntent(ProfileActivity.this,HelpActivity.class);
                break;
            case R.id.certificate_txt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "certificate", "CertificateActivity", "open", "success");
                ConstantStaticFunction.CommonIntent(ProfileActivity.this, CertificateActivity.class);
                break;
            case R.id.purchases_txt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "purchases", "PurchasesActivity", "open", "success");
                ConstantStaticFunction.CommonIntent(ProfileActivity.this,PurchasesActivity.class);
                break;
            case R.id.reset_pin:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "reset_pin", "reset_pin", "open", "success");
                onPinReset();
                break;
            case R.id.merge_accnt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "merge_accnt", "MergeAccountsActivity", "open", "success");
                startActivity(new Intent(ProfileActivity.this,MergeAccountsActivity.class));
                break;
            case R.id.chat_support:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "fresh_chat", "fresh_chat", "open", "success");
                // The chat start is recorded before onChatClick opens the chat page in a viewer.
                MyApplication.initiateChat(this, TAG, "fresh_chat", "openFreshChat", "click_chat");
                onChatClick();
                break;
            case R.id.view_profile_txt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "view_profile", "ProfileEditActivity", "open", "success");
                startActivity(new Intent(ProfileActivity.this, ViewProfileActivity.class));
                break;
            case R.id.notification_txt:
                MyApplication.onClickEvent(this, TAG, PROFILEPAGETEXT, "notification", "NotificationActivity", "open", "success");
                startActivity(new Intent(ProfileActivity.this,NotificationsActivity.class));
                break;
        }
    }

    private void onPinReset() {
        // Set so a connection-loss retry reruns the PIN reset.
        apiCall = "pin";
        // The progress bar is skipped when the activity is already finishing, but the request is
        // still sent.
        if (!this.isFinishing())
            showDialog();
        apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiService.getReset().enqueue(new Callback<ResetPinModel>() {
            @Override
            public void onResponse(Call<ResetPinModel> call, Response<ResetPinModel> response) {
                hideProgress(ProfileActivity.this);
                // With HTTP 200, the server's message is shown in an alert whether or not the body
                // reports success. Other statuses hand the error body to showError.
                if (response.code() == 200){
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")){
                        ConstantStaticFunction.showAlert1(ProfileActivity.this,"",response.body().getMessage());
                    }else {
                        ConstantStaticFunction.showAlert1(ProfileActivity.this,"",response.body().getMessage());
                    }
                }else {
                    ConstantStaticFunction.showError(response.errorBody(), ProfileActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ResetPinModel> call, Throwable t) {
                hideProgress(ProfileActivity.this);
                call.cancel();
                Logger.INSTANCE.e("error", t.getMessage());
            }
        });
    }

    /**
     * Offers a chooser of apps that accept plain text, passing a fixed subject and message.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "STEP");
            String shareMessage = "I'm improving my English with STEP from Sample Media,you can check it out at https://learn.example.";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "STEP"));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void rateus() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.step");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.step")));
            } catch (ActivityNotFoundException ex) {
                Logger.INSTANCE.e("error", ex.getMessage());
            }
        }
    }

    /**
     * Opens the support chat page with a plain view intent.
     */
    private void onChatClick() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
        startActivity(intent);
    }

    private void logout(){
        // Set when the confirmation opens, so a retry reruns logout and shows the confirmation
        // again. Choosing no sends nothing.
        apiCall = "logout";
        AlertDialogManager.showAlertBox(ProfileActivity.this,"Logout","Are you sure you want to logout?", new AlertBoxInterface() {
            @Override
            public void no() {
            }

            @Override
            public void yes() {
                try {
                    // Progress is shown only while the activity is not finishing; the request is
                    // sent either way.
                    if (!ProfileActivity.this.isFinishing())
                        showProgress(ProfileActivity.this);
                    apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                    apiService.getLogout().enqueue(new Callback<LogoutModel>() {
                        @Override
                        public void onResponse(Call<LogoutModel> call, Response<LogoutModel> response) {
                            hideProgress(ProfileActivity.this);
                            if (response.code() == 200){
                                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")){
                                    // Cleanup order: clear the session, sign out of Google, clear
                                    // the Firebase helper data, then start login. NEW_TASK with
                                    // CLEAR_TASK empties the back stack, so Back cannot return to
                                    // this screen.
                                    Session.getInstance(ProfileActivity.this,TAG).logout();
                                    signOutGoogle(ProfileActivity.this);
                                    FirebaseHelper.getInstance(ProfileActivity.this,TAG).clearHelper();
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                    MyApplication.log(getFirebaseAnalytics(ProfileActivity.this), ProfileActivity.this, TAG, TAG, "success", "logout_response", "logout");
                                } else {
                                    // HTTP 200 with a failing body shows a token message, 404 asks
                                    // the user to try again later, and any other status goes to
                                    // showError.
                                    ConstantStaticFunction.toast(ProfileActivity.this,"Token not found for the user");
                                }
                            } else if (response.code() == 404){
                                ConstantStaticFunction.toast(ProfileActivity.this,"Try again later");
                            } else {
                                ConstantStaticFunction.showError(response.errorBody(), ProfileActivity.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<LogoutModel> call, Throwable t) {
                            hideProgress(ProfileActivity.this);
                            call.cancel();
                            Logger.INSTANCE.e("error", t.getMessage());
                        }
                    });
                } catch (Exception e){
                    hideProgress(ProfileActivity.this);
                    Logger.INSTANCE.e("error", e.getMessage());
                }
            }
        });
    }

    /**
     * Acts only on a connected client. It clears the default Google account, and once that result
     * arrives it disconnects. The callback checks for null again because onDestroy may clear the
     * field in between.
     */
    private void signout() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.clearDefaultAccountAndReconnect().setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
                        }
                    }
            );
        }
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper puts the dialog on the UI thread whichever thread calls this
        // listener.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileActivity.this);
                alertDialog.setTitle("Alert");
                // Not cancelable, so only Try Again closes the dialog, and it always reruns the
                // action.
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Unable to connect, please check you internet connection");
                alertDialog.setPositiveButton("Try Again", (dialog, which) -> {
                    // Reruns the action named in apiCall. A value that matches none of the three
                    // names closes the dialog without rerunning anything.
                    if(apiCall.equalsIgnoreCase("fetch")){
                        getProfileInfo();
                    }else if(apiCall.equalsIgnoreCase("pin")){
                        onPinReset();
                    } else if(apiCall.equalsIgnoreCase("logout")){
                        logout();
                    }
                });
                alertDialog.create().show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        // Clears any progress bar and touch block still showing on return, even if a call is still
        // running. That call's callback later hides it again with no further effect.
        hideDialog();
    }

}
