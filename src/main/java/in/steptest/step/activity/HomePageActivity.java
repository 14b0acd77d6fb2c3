/*
 * Hosts the main screen, where a bottom navigation bar swaps fragments into one container and
 * onCreate runs the startup work. onCreate picks the first fragment from intent extras and the
 * retail flag. It then builds the progress dialog and API client that both network calls share,
 * sends the push token and the speech flag, and clears an old recording folder once permissions
 * allow. onResume and onPause register and unregister both the connectivity listener and the
 * in-app update listener. A downloaded update is offered through a snackbar.
 */
package in.steptest.step.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import in.steptest.step.R;
import in.steptest.step.fragments.AllWorkoutsFragment;
import in.steptest.step.fragments.HomeFragment;
import in.steptest.step.fragments.LearnFragment;
import in.steptest.step.fragments.MyCourseFragmnt;
import in.steptest.step.fragments.NoCourseBoughtFragment;
import in.steptest.step.fragments.PremiumFragment;
import in.steptest.step.fragments.premium.CoreFragment;
import in.steptest.step.model.CheckSpeechModel;
import in.steptest.step.model.FcmInfoModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.FirebaseHelper;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.File;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageActivity extends BaseActivity implements HomeFragment.OnFragmentInteractionListener, LearnFragment.OnFragmentInteractionListener, MyCourseFragmnt.OnFragmentInteractionListener, AllWorkoutsFragment.OnFragmentInteractionListener, PremiumFragment.OnFragmentInteractionListener, InternetConnectionListener {

    private static final String TAG = HomePageActivity.class.getSimpleName();
    private static final String SUCCESSTXT = "success";
    /**
     * Subfolder under the app's external Downloads directory that is deleted at startup once
     * permissions are granted.
     */
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";

    ApiInterface apiInterface;
    ApiClient apiClient;
    /**
     * Filled by getFcmToken only after the instance-id task succeeds, so both fields stay null
     * until then.
     */
    String fcmToken;
    /**
     * Created in onCreate before getData runs; showDialog dereferences it without a null check, so
     * it must exist before any network call starts.
     */
    private ProgressDialog dial;
    String fcmId;
    private FirebaseAnalytics firebaseAnalytics;
    BottomNavigationView bottomNavigation;
    AppUpdateManager appUpdateManager;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * requestPermission.
     */
    public static final int DASHBOARD_REQUEST_PERMISSION_CODE = 3;
    /**
     * Set by the first back press and cleared by a delayed handler 2000 ms later, so exiting needs
     * a second press within that window.
     */
    boolean backPressedOnce = false;
    /**
     * Runs the same recursive delete as deleteDirectory off the main thread, so the file walk does
     * not block the UI during onCreate.
     */
    private static class DeleteDirectoryTask extends AsyncTask<Void, Void, Void> {
        File directory = new File("");
        public DeleteDirectoryTask( File dir) {
            this.directory = dir;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // list() returns null when the path cannot be listed; that NullPointerException
                // lands in the catch below and is only logged.
                if (directory.isDirectory()) {
                    for (String s : directory.list()) {
                        File file = new File(directory, s);
                        if (file.isDirectory()) {
                            // Subfolders are emptied first because File.delete fails on a
                            // non-empty directory, and the parent is deleted only after its loop
                            // has run.
                            deleteDirectory(file);
                            file.delete();
                        } else {
                            file.delete();
                        }
                    }
                    directory.delete();

                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("do in background exception");
                FirebaseCrashlytics.getInstance().recordException(e);

            }
            return null;
        }
    }

    /**
     * Reacts to in-app update progress: a finished download offers the install, and once installed
     * the listener removes itself. Any other status is only logged.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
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
     * Marks speech as checked on the server by sending 1. A network failure here sends the user to
     * the login screen and closes this activity.
     */
    private void setSpeech() {
        MyApplication.log(firebaseAnalytics, HomePageActivity.this, TAG, TAG, "callapi", "screen", "");
        if (!isFinishing()) {
            dial.setMessage("loading...");
            showDialog();
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<CheckSpeechModel> call = apiInterface.setcheckspeech(1);
        call.enqueue(new Callback<CheckSpeechModel>() {
            @Override
            public void onResponse(@NotNull Call<CheckSpeechModel> call, @NotNull Response<CheckSpeechModel> response) {
                hideDialog();
                // Success needs all three: HTTP 200, a body code of 200 and a status equal to
                // "success" in any case. requireNonNull throws if a 200 response has no body.
                if (response.code() == 200 && Objects.requireNonNull(response.body()).getCode() == 200 && response.body().getStatus().equalsIgnoreCase(SUCCESSTXT)) {
                    MyApplication.log(firebaseAnalytics, HomePageActivity.this, TAG, TAG, "success", "setSpeech_response", "");
                } else if (response.code() == 200) {
                    ConstantStaticFunction.toast(HomePageActivity.this, "Try again later");
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), HomePageActivity.this);
                }
            }

            @Override
            public void onFailure(@NotNull Call<CheckSpeechModel> call, @NotNull Throwable t) {
                hideDialog();
                startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
                finish();
            }

        });
    }

    private void getFcmToken() {
        // Passing the activity scopes the listener to it, so the token callback is dropped once
        // the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this,
                instanceIdResult -> {
                    fcmToken = instanceIdResult.getToken();
                    fcmId = instanceIdResult.getId();
                    Logger.INSTANCE.e("newToken", fcmToken);
                    sendFirebaseDetails(fcmToken, fcmId);
                });
    }

    private void sendFirebaseDetails(String fcmId, String fcmInfo) {
        // The request is only sent when the helper reports a refreshed token; otherwise nothing
        // happens and no dialog is shown.
        if (FirebaseHelper.getInstance(HomePageActivity.this, TAG).isTokenRefreshed()) {
            MyApplication.log(firebaseAnalytics, HomePageActivity.this, TAG, TAG, "callapi", "fcmupdate", "");
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<FcmInfoModel> call = apiInterface.setfcminfo(fcmId, fcmInfo);
            call.enqueue(new Callback<FcmInfoModel>() {
                @Override
                public void onResponse(@NotNull Call<FcmInfoModel> call, @NotNull Response<FcmInfoModel> response) {
                    hideDialog();
                    // A 200 whose body is not a full success is ignored silently. Only the
                    // full-success branch calls createFirebaseHelper(false) and logs the update.
                    if (response.code() == 200) {
                        if (Objects.requireNonNull(response.body()).getCode() == 200 && response.body().getStatus().equalsIgnoreCase(SUCCESSTXT)) {
                            MyApplication.log(firebaseAnalytics, HomePageActivity.this, TAG, TAG, "success", "fcmupdate", "");
                            FirebaseHelper.getInstance(HomePageActivity.this, TAG).createFirebaseHelper(false);
                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), HomePageActivity.this);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<FcmInfoModel> call, @NotNull Throwable t) {
                    hideDialog();
                    startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
                    finish();
                }

            });


        }
    }

    /**
     * Runs both startup calls; they are enqueued in parallel and share the single dialog, so
     * whichever response arrives first hides it.
     */
    private void getData() {
        getFcmToken();
        setSpeech();
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper makes the dialog build on the UI thread whichever thread
        // reports the lost connection. It is not cancellable, and Try Again reruns both startup
        // calls.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomePageActivity.this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Unable to connect, please check you internet connection");
            builder.setPositiveButton("Try Again",
                    (dialog, which) -> getData());

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
    }

    /**
     * Both dialog helpers skip work while the activity is finishing, so a late network callback
     * does not touch a dialog whose window is going away.
     */
    private void hideDialog() {
        if (!isFinishing()) {
            if (dial != null && dial.isShowing()) {
                dial.dismiss();
            }
        }
    }

    private void showDialog() {
        if (!isFinishing()) {
            if (!dial.isShowing()) {
                dial.show();
            }
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        // The fragment currently in the container lets the home and core tabs skip rebuilding when
        // they are already shown. The three course tabs always create a fresh fragment.
        Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.navigation_home -> {
                if (!(fragment1 instanceof HomeFragment)) {
                    fragment = new HomeFragment();
                    loadFragment(fragment, 0, "HomeFragment");
                } else {
                    fragment = null;
                }
            }

            case R.id.navigation_coach_course -> {
                fragment = new MyCourseFragmnt("live");
                loadFragment(fragment, 2, "MyCourseFragmnt_live");
            }

            case R.id.navigation_online_course -> {
                fragment = new MyCourseFragmnt("online");
                loadFragment(fragment, 3, "MyCourseFragmnt_online");
            }

            case R.id.navigation_live_course -> {
                fragment = new MyCourseFragmnt("coach");
                loadFragment(fragment, 1, "MyCourseFragmnt_coach");
            }

            case R.id.navigation_core_class -> {
                if (!(fragment1 instanceof CoreFragment)) {
                    fragment = new CoreFragment();
                    loadFragment(fragment, 4, "CoreFragment");
                } else {
                    fragment = null;
                }
            }

            default -> {
                fragment = new HomeFragment();
                loadFragment(fragment, 5, "HomeFragment");
            }
        }
        // The return value tells the navigation view whether to mark the item selected: true when
        // a fragment was built, false for the null cases where the tab is already showing.
        return loadFragment(fragment, 0, "HomeFragment");
    };

    /**
     * Replaces whatever is in the container and returns false only for a null fragment. screen and
     * title feed just the analytics event, for example screen 2 logs as "fragment2".
     */
    private boolean loadFragment(Fragment fragment, int screen, String title) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, fragment.getTag());
            MyApplication.onClickEvent(HomePageActivity.this, TAG, "main_screen", "fragment" + screen, title, "fragment transaction", SUCCESSTXT);
            // commitAllowingStateLoss does not throw when called after the state is saved, such as
            // from a late callback, but that transaction may then be lost on restore.
            transaction.commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Non-retail users never see the core class tab, because its menu item is removed before
        // any selection happens.
        if (!Session.getInstance(this, TAG).getIsRetail()) {
            bottomNavigation.getMenu().removeItem(R.id.navigation_core_class);
        }
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        dial = new ProgressDialog(this);
        Intent intent = getIntent();
        // Start-up fragment choice: a "productlist" bundle opens CoreFragment. Otherwise a
        // non-empty "target" extra opens the live course list. Failing both, retail users get
        // HomeFragment and everyone else the live course list under the online tab.
        BaseBundle b = intent.getBundleExtra("productlist");
        if (b != null) {
            try {
                FirebaseCrashlytics.getInstance().log("bundle productlist: " + b.getString("productlist"));
                loadFragment(new CoreFragment(), 4, "CoreFragment");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            if (!TextUtils.isEmpty(intent.getStringExtra("target"))) {
                loadFragment(new MyCourseFragmnt("live"), 2, "MyCourseFragment");
                // Selecting the item also fires the navigation listener, which loads the fragment
                // for that item in turn.
                bottomNavigation.setSelectedItemId(R.id.navigation_coach_course);
            } else {
                if (Session.getInstance(HomePageActivity.this, TAG).getIsRetail()) {
                    loadFragment(new HomeFragment(), 0, "HomeFragment");
                } else {
                    loadFragment(new MyCourseFragmnt("live"), 3, "MyCourseFragmnt");
                    bottomNavigation.setSelectedItemId(R.id.navigation_online_course);
                }
            }
        }
        // The API client and analytics are created before getData because both network calls read
        // apiClient and log through firebaseAnalytics at once.
        apiClient = new ApiClient(HomePageActivity.this, TAG);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        getData();
        FirebaseMessaging.getInstance().subscribeToTopic("stepv2");
        // The recording folder is cleared right away only when all four permissions are held.
        // Otherwise it waits for the permission result.
        if (checkPermission()) {
            DeleteDirectoryTask deleteDirectoryTask = new DeleteDirectoryTask(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), AUDIO_RECORDER_FOLDER));
            deleteDirectoryTask.execute();
        } else {
            requestPermission();
        }
    }


    /**
     * Deletes a directory tree depth-first: files are removed, subfolders are emptied recursively
     * and deleted, then the directory itself. A plain file path is left untouched, and any
     * exception is logged rather than thrown.
     */
    public static void deleteDirectory(File directory) {
        try {
            if (directory.isDirectory()) {
                for (String s : directory.list()) {
                    File file = new File(directory, s);

                    if (file.isDirectory()) {
                        deleteDirectory(file);
                        file.delete();
                    } else {
                        file.delete();
                    }
                }
                directory.delete();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("delete directory execption");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    protected void onDestroy() {

        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super runs.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Required by the fragment listener interfaces; both interaction callbacks are accepted and
     * ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentInteraction(int screen) {

    }

    @Override
    public void onBackPressed() {
        MyApplication.log(firebaseAnalytics, HomePageActivity.this, "homepageactivity", "HomePage", "back", "back_button", "hard");
        // On the second press within 2000 ms the activity closes and the launcher home screen is
        // brought forward.
        if (backPressedOnce) {
            super.onBackPressed();
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(() -> backPressedOnce = false, 2000);
    }

    /**
     * Switching to the core class tab routes through the navigation listener, which loads
     * CoreFragment unless it is already shown.
     */
    @Override
    public void onBuyCourseClicked() {
        bottomNavigation.setSelectedItemId(R.id.navigation_core_class);
    }

    @Override
    public void onNoCoursesFound(String title, int screen) {
        try {
            // The tag combines the prefix and title, so a title of "live" logs as
            // "NoCourseFragment_live".
            loadFragment(new NoCourseBoughtFragment(title), screen, "NoCourseFragment_" + title);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    public boolean checkPermission() {
        int first_permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int second_permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECORD_AUDIO);
        int third_permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.POST_NOTIFICATIONS);
        int fourth_permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Returns true only when all four permissions are granted; any single missing one triggers
        // the full request.
        return (first_permission == PackageManager.PERMISSION_GRANTED) &&
                (second_permission == PackageManager.PERMISSION_GRANTED &&
                        fourth_permission == PackageManager.PERMISSION_GRANTED
                        && third_permission == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        // The order here fixes the grantResults indexes: 0 is write storage, 1 is record audio, 2
        // is read storage and 3 is notifications.
        ActivityCompat.requestPermissions(HomePageActivity.this, new
                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS}, DASHBOARD_REQUEST_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        if (requestCode == DASHBOARD_REQUEST_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                boolean permissionToStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean permissionToRecord = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // Clearing the folder goes ahead when either write storage or record audio was
                // granted. The denial toast appears only when both were refused.
                if (!permissionToStorageAccepted && !permissionToRecord) {
                    ConstantStaticFunction.toast(HomePageActivity.this, "Permission Denied");
                } else {
                    ConstantStaticFunction.toast(HomePageActivity.this, "Permission Granted");
                    DeleteDirectoryTask deleteDirectoryTask = new DeleteDirectoryTask(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), AUDIO_RECORDER_FOLDER));
                    deleteDirectoryTask.execute();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        // A new update manager is created on each resume and its listener is registered again,
        // matching the removal in onPause.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    // Catches an update that finished downloading while the app was in the
                    // background, when the state listener was not registered.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showSnackbar();
                    }
                });
    }

    private void showSnackbar() {
        // The snackbar stays until acted on. Its Install action asks the update manager to
        // complete installing the downloaded update.
        Snackbar.make(
                findViewById(android.R.id.content),
                "Update downloaded!",
                Snackbar.LENGTH_INDEFINITE)
                .setAction("Install", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appUpdateManager.completeUpdate();
                    }
                }).show();
    }

    /**
     * Both lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
