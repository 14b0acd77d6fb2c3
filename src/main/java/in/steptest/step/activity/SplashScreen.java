/*
 * Runs the app's launch screen and decides which screen to open next. onCreate sets up analytics,
 * remote config defaults, the English (India) locale, a one-time launcher shortcut and an
 * install-referrer connection whose result is saved to the Session. onStart asks Play Core for
 * update info: every branch except a started flexible update calls checkLogin directly, and the
 * flexible flow reaches checkLogin through onActivityResult. checkLogin waits splashLength,
 * fetches remote config, and once that completes updateLastLogin reads Session state to open the
 * home, welcome or login screen and finish this activity. The app-wide internet listener is held
 * only between onResume and onPause, and its unavailable callback offers a retry through
 * checkLogin.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import in.steptest.step.DeviceUuidFactory;
import in.steptest.step.R;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.sharedpreference.ShortcutPreference;
import in.steptest.step.utility.sharedpreference.UpdatePreference;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public class SplashScreen extends AppCompatActivity implements InternetConnectionListener, InstallReferrerStateListener {
    private static final String SPLASH = "SplashScreen";
    private ShortcutPreference shortcutPreferrence;
    private static final String TAG = "SplashScreen";
    /**
     * Delay before the remote config fetch starts, applied by checkLogin's postDelayed.
     */
    private final int splashLength=500; // delay in milliseconds
    private FirebaseAnalytics fba;
    InstallReferrerClient installReferrerClient;
    private static final int REQUEST_CODE_UPDATE_IMMEDIATE = 4502;
    private ProgressDialog dial;
    ApiInterface apiInterface;
    ApiClient rest_client;
    DeviceUuidFactory deviceUuidFactory;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Dialog dialog1;
    AppUpdateManager appUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult matches it to continue to
     * checkLogin after the update prompt closes.
     */
    private static final int REQUEST_CODE_UPDATE_FLEXIBLE = 6708;


    public SplashScreen() {
    }

    /**
     * Uses the launcher shortcut broadcasts: an uninstall broadcast with no shortcut extras goes
     * out first, then an install broadcast whose shortcut intent reopens this activity as
     * ACTION_MAIN, labelled "STEP" with the launcher icon. onCreate calls this only on the first
     * launch recorded by ShortcutPreference.
     */
    private void addShortcut() {
        Intent removeIntent = new Intent();
        removeIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(removeIntent);

        Intent shortcutIntent = new Intent(getApplicationContext(), SplashScreen.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);


        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "STEP");


        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher));
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        // A false "duplicate" extra asks the launcher not to add a second copy when the shortcut
        // already exists.
        intent.putExtra("duplicate", false);
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * The Handler is tied to the calling thread's looper, which is the main thread for every
     * caller here, so fetchRemoteConfig runs there 500 ms later; each call schedules its own run.
     */
    private void checkLogin() {
        new Handler().postDelayed(() -> {
            fetchRemoteConfig();
        }, splashLength);

    }
    /**
     * Reads the versionCode, updateType and updateMessage keys from the active config, which are
     * the XML defaults when nothing was fetched, and then hands over to updateLastLogin for
     * routing.
     */
    private void displayWelcomeMessage(){
        String latest_version = mFirebaseRemoteConfig.getString("versionCode");
        String update_required = mFirebaseRemoteConfig.getString("updateType");
        String message = mFirebaseRemoteConfig.getString("updateMessage");
        updateLastLogin();

    }
    /**
     * fetchAndActivate respects the one-hour minimum fetch interval set in onCreate, so a call
     * inside that window completes from cached values. The listener is scoped to this activity and
     * is dropped if the activity stops first. displayWelcomeMessage runs on both success and
     * failure, so a failed fetch still proceeds, using the defaults.
     */
    private void fetchRemoteConfig(){
        this.mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // The result is true only when newly fetched values were activated;
                            // false means the active values were already current.
                            boolean updated = task.getResult();
                            Logger.INSTANCE.d(TAG, "Config params updated: " + updated);
                        } else {
                            Logger.INSTANCE.d(TAG, "Config params updated: failed");
                        }
                        displayWelcomeMessage();
                    }
                });
    }

    /**
     * Saves the install referrer string and the app version at install time into the Session.
     */
    private void handleReferrer(ReferrerDetails response) {
        Session.getInstance(this,TAG).setReferrelURL(response.getInstallReferrer());
        Session.getInstance(this,TAG).setReferralAppVersion(response.getInstallVersion());
    }

    /**
     * Splits on underscore: "en_IN" gives parts ["en","IN"] and Locale("en","IN"), "en" gives
     * Locale("en"), and only the first two parts are ever used. It sets the JVM default locale and
     * updates ctx's resource configuration, so resources resolved through ctx afterwards use it.
     * Any exception, such as from a null language, is logged and sent to Crashlytics instead of
     * propagating.
     */
    public static void setDefaultLanguage(Context ctx, String language )
    {
        try {
            String[] parts = language.split("_");
            Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
        }catch (Exception e){
            Logger.INSTANCE.e(TAG,e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The snackbar stays up until the user acts; tapping Install calls completeUpdate, which
     * installs the downloaded flexible update and restarts the app.
     */
    private void showSnackbar() {

        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "Update downloaded!",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUpdateManager.completeUpdate();
            }
        });

        snackbar.show();
    }

    /**
     * Builds a non-cancelable dialog from update_dialog showing the given message, and records an
     * analytics launch event as soon as it is built. The button logs the tap, dismisses the dialog
     * while the activity is alive and opens the app's store page through the market URI; if no
     * activity handles that URI, the ActivityNotFoundException is caught and the web store page
     * for the same package opens instead.
     */
    private void showUpdateDialog(String message) {
        dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.update_dialog);
        dialog1.setCancelable(false);
        TextView updateBtn = dialog1.findViewById(R.id.updateBtn);
        TextView messageText = dialog1.findViewById(R.id.message);
        messageText.setText(message);
        MyApplication.stepapplaunch(this,TAG,"update_dialog","update_app","open_playstore",deviceUuidFactory.getDeviceUuid());
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    MyApplication.log(fba, SplashScreen.this, "SplashScreen",
                            "update_dialog", "update_app",
                            "button", "open playstore");
                    try {
                        if (!isFinishing() && dialog1 !=null) {
                            dialog1.dismiss();
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        // Play Store app is not installed, open the store in the browser
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

            }
        });
        // Skipping show while finishing keeps a window from being attached to an activity that is
        // going away.
        if (!isFinishing()) {
            dialog1.show();
        }
    }

    /**
     * A non-empty Session token counts as a stored login. With a token, a stored version code
     * other than 135 is reported through isLoggedIn as "openafterupdate", and then, only if
     * getIsLogin is true, the user is sent on to the home or welcome screen. Without a token, the
     * user goes to LoginActivity, and a differing version code is first reported as
     * "updated_notloggedin".
     */
    private void updateLastLogin(){
        MyApplication.log(fba, this, "SplashScreen", "SplashScreen", "callapi", "updatelastlogin", "");
        // Needs rest_client, which onCreate creates, so this must not run before onCreate.
        apiInterface = ApiClient.getClient(rest_client.getaccesstoken()).create(ApiInterface.class);
        if (Session.getInstance(this,TAG).getToken().length() > 0) {
            // check if there is a clash in version code
            if (135 == UpdatePreference.getInstance(this,TAG).getVersionCode()) {
                // no clash in version code so do nothing
                Logger.INSTANCE.d(TAG, "No clash in version code");
            } else {
                // clash in version code
                Logger.INSTANCE.d(TAG, "Clash in version code");
                try {
                    MyApplication.isLoggedIn(this,TAG,"openafterupdate", true);


                    // The user name is classified for logging only: a value with "@" takes the
                    // first branch, otherwise a value containing any digit takes the second, and
                    // anything else the third. Routing below is the same in all three. An
                    // exception anywhere in this block is logged with its stack trace and routing
                    // still continues.
                    String response_value = Session.getInstance(this,TAG).getUser_name();
                    if (response_value.contains("@")) {
                        Logger.INSTANCE.d(TAG, "response name" + response_value);
                    } else if ((Pattern.compile("[0-9]").matcher(response_value)).find()) {
                        Logger.INSTANCE.d(TAG, "response name " + response_value);
                    } else {
                        Logger.INSTANCE.d(TAG, "response " + response_value);
                    }
                } catch (Exception ae) {
                    Logger.INSTANCE.e(TAG, Arrays.toString(ae.getStackTrace()));
                }
            }
            MyApplication.stepapplaunch(this,TAG,TAG,"updatelastlogin","latest_version",deviceUuidFactory.getDeviceUuid());
            // This Session instance is requested with an empty tag. When getIsLogin is false, no
            // activity is started and this one is not finished.
            if ((Session.getInstance(this,"").getIsLogin()) ) {
                Logger.INSTANCE.e("successlogin", "data");
                // If level display is not flagged and the onboarding value is non-zero, the user
                // goes straight to the home page. Otherwise retail users (getIsRetail true) get
                // the welcome screen and everyone else the home page.
                if ( !Session.getInstance(this,TAG).getIsShowLevel() && Session.getInstance(this,TAG).getIsOnboarding()!=0  )
                {
                    Intent showOnboarding = new Intent(SplashScreen.this, HomePageActivity.class);
                    // CLEAR_TASK with NEW_TASK removes this splash and any earlier activities from
                    // the task, so pressing back on the next screen leaves the app; finish() also
                    // ends this activity directly.
                    showOnboarding.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(showOnboarding);

                    finish();

                }
                else
                {
                    if (!Session.getInstance(this,TAG).getIsRetail())
                    {
                        //open home page
                        Intent showOnboarding = new Intent(SplashScreen.this, HomePageActivity.class);
                        showOnboarding.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(showOnboarding);

                        finish();

                    }
                    else
                    {
                        //open welcome screen
                        Intent showOnboarding = new Intent(SplashScreen.this, WelcomeUserScreenActivity.class);
                        showOnboarding.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(showOnboarding);
                        finish();
                    }
                }
            }


        } else {
            Logger.INSTANCE.e("faillogin", "data");
            MyApplication.stepapplaunch(this,TAG,TAG,"loggedout","latest_version",deviceUuidFactory.getDeviceUuid());
            Logger.INSTANCE.e(TAG, "not logged in");
            if (135 != UpdatePreference.getInstance(this,TAG).getVersionCode()) {
                MyApplication.isLoggedIn(this,TAG,"updated_notloggedin", false);
            }
                Intent loginIntent = new Intent(SplashScreen.this, LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
                finish();
        }
    }

    /**
     * Any result for the flexible update request, whether accepted, declined or failed, continues
     * to checkLogin; only a non-OK result is logged. After acceptance, download progress reaches
     * installStateListener instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPDATE_FLEXIBLE) {
            checkLogin();
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "onActivityResult: app download failed");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Binding comes after setContentView so the layout's views exist when they are looked up.
        ButterKnife.bind(this);
        dial = new ProgressDialog(this);
        fba = FirebaseAnalytics.getInstance(this);
        fba.setAnalyticsCollectionEnabled(true);
        rest_client = new ApiClient(this,TAG);
        deviceUuidFactory = new DeviceUuidFactory(this, this);
        fba.setUserProperty("user_type", "android");
        // The app version user property is a fixed string, not read from the package.
        fba.setUserProperty("app_version", "5.57");
        fba.setUserProperty("android_device_id", "" + deviceUuidFactory.getDeviceUuid());

        FirebaseCrashlytics.getInstance().log("Splash_Screen");
         mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600-second minimum interval, values are fetched from the server at most once an
        // hour; fetches inside that window return cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        this.mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The XML defaults apply whenever a fetch fails or a key is absent on the server.
        this.mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        MyApplication.screenView(this,TAG,TAG,"open","");

        setDefaultLanguage(this,"en_IN");
        shortcutPreferrence = new ShortcutPreference(this);
        // ShortcutPreference records the first launch, so the shortcut broadcasts go out only once
        // per stored preference state.
        if (shortcutPreferrence.isFirstTimeLaunch()) {
            //Adding the shortcut when the app is launched for the first time
            addShortcut();
            shortcutPreferrence.setFirstTimeLaunch(false); }




        try {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build();
            // Because this activity is the listener, the outcome arrives in
            // onInstallReferrerSetupFinished. Any exception while building or connecting is
            // printed and startup continues without referrer data.
            installReferrerClient.startConnection(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing progress dialog before destruction keeps its window from
        // leaking with the activity.
        if (dial !=null)
        {
            if (dial.isShowing())
            {
                dial.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * On OK it reads the referrer details, stores them through handleReferrer, records 135 as the
     * latest app version code in the Session and closes the connection. A RemoteException from
     * getInstallReferrer skips every remaining step, including endConnection. The other response
     * codes are only logged and leave the Session unchanged.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established
                try {
                    Logger.INSTANCE.d(TAG,"InstallReferrer conneceted");
                    ReferrerDetails response = installReferrerClient.getInstallReferrer();
                    handleReferrer(response);
                    Session.getInstance(this,TAG).setLatestAppVersionCode(135);
                    installReferrerClient.endConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app
                Logger.INSTANCE.d(TAG,"InstallReferrer not supported");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection could not be established
                Logger.INSTANCE.d(TAG,"Unable to connect to the service");
                break;
            default:
                Logger.INSTANCE.d(TAG,"responseCode not found.");
        }

    }

    /**
     * Left empty, so a lost referrer connection is not re-established.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {

    }
    /**
     * Posting to the main looper builds the dialog on the UI thread, whichever thread delivers the
     * callback. The dialog can only be closed through Try Again, which starts another delayed
     * fetch-and-route pass through checkLogin.
     */
    @Override
    public void onInternetUnavailable() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Unable to connect, please check you internet connection");
            builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkLogin();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        });

    }

    /**
     * The listener is removed here and set again in onResume, so connectivity callbacks reach this
     * screen only while it is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        MyApp myApp = (MyApp) getApplication();
        myApp.removeInternetConnectionListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp myApp = (MyApp) getApplication();
        myApp.setInternetConnectionListener(this);
    }
    /**
     * DOWNLOADED shows the install snackbar, INSTALLED unregisters this listener, and every other
     * status is only logged. It is registered in onStart and unregistered in onStop.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                showSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }

            } else {
                Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };
    /**
     * A new AppUpdateManager is created on every start, and the listener is registered before the
     * query so an in-progress download reports to it. If an update is available and the flexible
     * type is allowed, the Play update flow starts and routing waits for onActivityResult; a
     * SendIntentException there is only printed and checkLogin is not called. An already
     * downloaded update shows the snackbar and then routes; any other state, or a failed query,
     * routes directly. Because onStart runs again when the activity returns, the check and
     * checkLogin can run again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateListener);
        // Checks that an update is available and that a flexible update is allowed.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                REQUEST_CODE_UPDATE_FLEXIBLE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                // If an update is already downloaded, offer to install it.
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackbar();
                checkLogin();
            } else {
                checkLogin();
                Log.e(TAG, "checkForAppUpdateAvailability: something else");
            }
        })
                .addOnFailureListener(e -> {
                    checkLogin();
                });
    }

    /**
     * Unregistering here pairs with the registration in onStart, so the listener does not outlive
     * the visible activity.
     */
    @Override
    protected void onStop() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onStop();
    }

}
