/*
 * Fetches a list of certificates with the stored access token, shows it in a RecyclerView, and
 * lets a certificate be saved through the system DownloadManager, posting a local notification
 * when a download finishes. onCreate binds the views, builds the adapter over certificateList
 * (passing this activity as its DownLoadProcess), registers downloadReceiver and then calls
 * getCertificates; onDestroy unregisters the receiver, so the two calls must stay paired. One
 * ProgressDialog is shown before each request and hidden in both Retrofit callbacks. The activity
 * is the application's connectivity listener from onCreate/onResume until onPause, and the offline
 * alert's Try Again button reruns getCertificates.
 */
package in.steptest.step.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.CertificateAdapter;
import in.steptest.step.model.CertificateModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.DownLoadProcess;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateActivity extends BaseActivity implements DownLoadProcess, InternetConnectionListener {
    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult; any
     * other code only logs "denied".
     */
    public static final int REQUEST_PERMISSION_CODE = 3;
    private String TAG = "CertificateActivity";
    /**
     * Raw list handed by reference to the adapter; getCertificates clears and refills this same
     * instance and then notifies the adapter, so it must not be reassigned.
     */
    ArrayList certificateList = new ArrayList();
    CertificateAdapter certificateAdapter;
    ApiInterface apiInterface;
    ApiClient apiClient;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.recommendLayout)
    LinearLayout recommendLayout;
    @BindView(R.id.cardViewLayout)
    LinearLayout cardViewLayout;
    @BindView(R.id.buyProduct1)
    TextView buyProduct1;
    @BindView(R.id.buyProduct2)
    TextView buyProduct2;
    @BindView(R.id.certificateRecyclerView)
    RecyclerView certificateRecyclerView;
    /**
     * Single dialog reused by every request; showDialog and hideDialog both check isFinishing so
     * late callbacks do not touch it after finish().
     */
    private ProgressDialog dial;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        dial = new ProgressDialog(this);
        apiClient = new ApiClient(this, TAG);
        certificateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds certificateList itself, so what the RecyclerView shows is whatever
        // that list contains after the next notifyDataSetChanged.
        certificateAdapter = new CertificateAdapter(this, certificateList, this);
        certificateRecyclerView.setAdapter(certificateAdapter);
        // Logs the screen view with TAG in all three label slots.
        MyApplication.log(firebaseAnalytics, CertificateActivity.this, TAG,TAG,TAG,"screen","");
        ((MyApp) getApplication()).setInternetConnectionListener(CertificateActivity.this);
        // Download completions are the system DownloadManager's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        else registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs last because it uses dial and apiClient, which must already exist, and its results
        // need the adapter and recommendLayout to be bound.
        getCertificates();
    }

    /**
     * The outcome depends on the HTTP code and on the body's own code and status. HTTP 200 with
     * body 200/"success" refills the list, hiding recommendLayout when data is non-empty and
     * showing it when empty. Body 204/"success" only shows a toast. HTTP 204 shows
     * recommendLayout. Any other code only hides the dialog.
     */
    private void getCertificates() {
        try {
            MyApplication.log(firebaseAnalytics, CertificateActivity.this, TAG,TAG,"GetWorkoutWrite","GetWorkoutWrite_response","GetWorkoutWrite");
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }
            // A new ApiInterface is built on each call, so each request uses whatever token
            // apiClient returns at that moment.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<CertificateModel> certificateModelCall = apiInterface.getCertificate();
            certificateModelCall.enqueue(new Callback<CertificateModel>() {
                @Override
                public void onResponse(@NonNull Call<CertificateModel> call, @NonNull Response<CertificateModel> response) {
                    // Dismissed before any branch runs, so every response code, including the
                    // unhandled ones, leaves no spinner on screen.
                    hideDialog();
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            // Emptied before adding, so a retry from the offline alert does not
                            // stack entries from an earlier success.
                            certificateList.clear();
                            if (response.body().getData().size() > 0) {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    certificateList.add(response.body().getData());
                                }
                                certificateAdapter.notifyDataSetChanged();
                                recommendLayout.setVisibility(View.GONE);
                            } else {
                                recommendLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ConstantStaticFunction.toast(CertificateActivity.this, "No content - no products to show");
                        }
                    } else if (response.code() == 204) {
                        recommendLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CertificateModel> call, @NonNull Throwable t) {
                    hideDialog();
                    call.cancel();
                    Logger.INSTANCE.e("error", t.getMessage());
                    // Offline, the connection check has already shown this alert.
                    if (!isFinishing() && MyApp.getmInstance().isInternetAvailable()) {
                        onInternetUnavailable();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or enqueuing the call are only logged.
            Logger.INSTANCE.e("error", e.getMessage());
        }
    }

    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }

    /**
     * Both buy buttons lead to ProductDetailsActivity through startnew.
     */
    @OnClick({R.id.buyProduct1, R.id.buyProduct2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyProduct1:
                startnew(null, "p1");
                break;
            case R.id.buyProduct2:
                startnew(null, "p2");
                break;
        }
    }

    private void startnew(Intent intent, String id) {
        Intent i = new Intent(this, ProductDetailsActivity.class);
        startActivity(i);
    }

    private void showDialog() {
        // The isShowing check keeps a retry that starts while the dialog is already up from
        // showing it a second time.
        if (!isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    private void hideDialog() {
        if (!isFinishing() && dial != null && dial.isShowing()) {
            dial.dismiss();
        }

    }

    public boolean checkPermission() {
        // True only when WRITE_EXTERNAL_STORAGE is granted; download consults it only below
        // Android 10 (Q).
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only reports the result with a toast; the download that triggered the prompt is not
        // restarted, so the user has to tap it again.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty result array, as when the prompt is dismissed, shows nothing.
            if (grantResults.length > 0) {
                boolean WriteExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (WriteExternalStorage) {
                    ConstantStaticFunction.toast(this, "Permission Granted");
                } else {
                    ConstantStaticFunction.toast(this, "Permission Denied");
                }
            }
        } else {
            Logger.INSTANCE.d(TAG, "denied");
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
    }

    @Override
    public void download(String title, String url) {
        // From Android 10 (Q) on, no storage permission is checked. Below it, a missing permission
        // starts the prompt and the method returns without queuing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !checkPermission()) {
            requestPermission();
            return;
        }
        try {
            // get filename from title
            int i = title.lastIndexOf('_');
            // For title "a_b_cert.pdf", lastIndexOf('_') is 3 and filename becomes "cert.pdf"; a
            // title with no '_' gives -1, so the whole title is used.
            String filename = title.substring(i + 1);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(filename);
            request.setDescription("Downloading " + filename);
            request.setAllowedOverRoaming(true);
            request.setVisibleInDownloadsUi(true);
            request.allowScanningByMediaScanner();
            // The system shows progress and keeps a notification after completion, separate from
            // the one downloadReceiver posts.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves into a STEP_Certificate folder under the public Downloads directory, named
            // after the part of the title after its last '_'.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/STEP_Certificate//" + filename);
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // The id returned by enqueue is not stored; completion is handled only through the
            // ACTION_DOWNLOAD_COMPLETE broadcast.
            downloadManager.enqueue(request);
        } catch (Exception e) {
            // Any exception, such as a failure to create the destination directory, is logged as a
            // stack trace and reported to the user with a toast.
            Logger.INSTANCE.d(TAG, Arrays.toString(e.getStackTrace()));
            ConstantStaticFunction.toast(this, "Unable to download certificate");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        // Matches the registerReceiver call in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(downloadReceiver);
    }

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Logger logger = Logger.INSTANCE;
            logger.e("IN", "" + id);
            logger.e("INSIDE", "" + id);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(CertificateActivity.this, "STEP")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("STEP")
                    .setSound(soundUri)
                    .setNumber(1)
                    .setColor(255)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setContentText("All Download completed");
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // From Android 8 (O) on, a notification needs its channel to exist; creating the
            // "STEP" channel again when it already exists is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("STEP", "STEP", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Fixed id 455, so each new completion replaces the previous notification rather than
            // adding another.
            notificationManager.notify(455, builder.build());
        }
    };

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper lets this listener be called from any thread, while the
        // dialog is still built on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(CertificateActivity.this);
            dialog.setTitle("Alert");
            // Not cancelable, so the only way out is Try Again, which dismisses the alert and
            // reruns getCertificates.
            dialog.setCancelable(false);
            dialog.setMessage("Unable to connect, please check you internet connection");
            dialog.setPositiveButton("Try Again", (dialogInterface, i) -> getCertificates());
            dialog.create().show();
        });
    }

    @Override
    public void onResume() {
        // Registers again because onPause removes the listener.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(CertificateActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }
}
