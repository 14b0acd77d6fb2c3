/*
 * Shows the user's purchases in a list and downloads a chosen file through the system
 * `DownloadManager`. `onCreate` binds views, registers a completion receiver and loads the list
 * once through `getPurchasess`. `purchaseList` is shared with `PurchasesAdapter`, which also
 * receives this activity as its `DownLoadProcess` and can call `download`. Below Android Q,
 * `download` first requests storage permission and returns, so a granted permission takes effect
 * on a later tap. The connectivity alert's Try Again reloads the list.
 */
package in.steptest.step.activity;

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
import in.steptest.step.adapter.recyclerviewadapter.PurchasesAdapter;
import in.steptest.step.model.PurchasesModel;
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

public class PurchasesActivity extends BaseActivity implements DownLoadProcess, InternetConnectionListener{
    private final static String TAG = "PurchasesActivity";
    @BindView(R.id.recommend_layout)
     LinearLayout recommendLayout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.certificate_recyclerView)
    RecyclerView certificateRecyclerView;
    @BindView(R.id.card_view_layout)
    LinearLayout cardViewLayout;
    ApiClient apiClient;
    PurchasesAdapter purchasesAdapter;
    /**
     * The same list object is handed to the adapter in `onCreate`. It is cleared and refilled in
     * place and followed by `notifyDataSetChanged`, so assigning a new list here would leave the
     * adapter showing the old one.
     */
    ArrayList purchaseList = new ArrayList();
    ApiInterface apiInterface;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Matched in `onRequestPermissionsResult` to recognise the storage permission reply.
     */
    public static final int REQUEST_PERMISSION_CODE = 3;
    /**
     * Posts a local notification when a `DownloadManager` completion broadcast arrives. The
     * download id is only logged, so the notification text is the same for every completion.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            long j2 = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Logger.INSTANCE.e("IN",""+j2);
            Logger.INSTANCE.e("INSIDE", "" + j2);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(PurchasesActivity.this, "STEP")
                            .setSmallIcon(R.drawable.logo)
                            .setContentTitle("STEP")
                            .setSound(sound)
                            .setNumber(1)
                            .setColor(255)
                            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                            .setContentText("All Download completed");

            NotificationManager notificationManager = (NotificationManager) PurchasesActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
            // A notification channel is needed from Android O before notifying. Creating it again
            // on each broadcast keeps the existing channel with that id.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel mChannel = new NotificationChannel(
                        "STEP", "STEP", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(mChannel);
            }
            // A fixed id means each new completion replaces the previous notification rather than
            // adding another.
            notificationManager.notify(455, builder.build());
        }
    };

    /**
     * Loads purchases. A filled list requires HTTP 200, body code 200 and status "success". An
     * empty list and HTTP 204 both show recommendLayout instead. Network failure dismisses the
     * dialog, logs and, when online, shows the Try Again alert.
     */
    private void getPurchasess() {
        // The catch only covers setting up and enqueuing the call; the callbacks run later,
        // outside this try.
        try {
            MyApplication.log(firebaseAnalytics, this, TAG,TAG, "GetWorkoutWrite", "GetWorkoutWrite_response" , "GetWorkoutWrite");
            // Both callbacks dismiss this dialog, so it closes on any outcome.
            final ProgressDialog pd = ProgressDialog.show(PurchasesActivity.this, "", "loading...");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<PurchasesModel> apiCall = apiInterface.getPurchases();
            apiCall.enqueue(new Callback<PurchasesModel>() {
                @Override
                public void onResponse(Call<PurchasesModel> call, final Response<PurchasesModel> response) {
                    pd.dismiss();
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            // Cleared first so a reload, such as from Try Again, does not append
                            // to the earlier results.
                            purchaseList.clear();
                            if (response.body().getData().size() > 0) {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    purchaseList.add( response.body().getData());
                                }
                                recommendLayout.setVisibility(View.GONE);
                            }else {
                                recommendLayout.setVisibility(View.VISIBLE);
                            }
                            // Called on every success branch, including the empty one, so the list
                            // view reflects the cleared list.
                            purchasesAdapter.notifyDataSetChanged();
                        } else {
                            // HTTP 200 with a non-200 body code or a status other than "success"
                            // only toasts.
                            ConstantStaticFunction.toast(PurchasesActivity.this, "Try again later");
                        }
                    } else if (response.code() == 204){
                        recommendLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<PurchasesModel> call, Throwable t) {
                    pd.dismiss();
                    Logger.INSTANCE.e("error", t.getMessage());
                    // Offline, the connection check has already shown this alert.
                    if (!isFinishing() && MyApp.getmInstance().isInternetAvailable()) {
                        onInternetUnavailable();
                    }
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error",e.getMessage());
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * The reply arrives in `onRequestPermissionsResult` under `REQUEST_PERMISSION_CODE`.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
    }

    /**
     * Checked against the application context; true only when write access is already granted.
     */
    public boolean checkPermission(){
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Saves the file as the part of filename after the last '_'. For example, "cert_12_result.pdf"
     * becomes "result.pdf"; a name with no '_' gives index -1 + 1 = 0, so the whole name is kept.
     * Any exception is logged and shown as a toast.
     */
    @Override
    public void download(String filename, String url) {
        // From Android Q the public Downloads directory can be written without this permission, so
        // the check applies only below Q. When permission is missing, nothing is downloaded on
        // this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !checkPermission()) {
            requestPermission();
            return;
        }

        try {
            String ffilename = filename.substring(filename.lastIndexOf('_') + 1);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Either Wi-Fi or mobile data may carry the download, and roaming is allowed below.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(ffilename);
            request.setDescription("Downloading " + ffilename);
            request.setAllowedOverRoaming(true);
            request.setVisibleInDownloadsUi(true);
            request.allowScanningByMediaScanner();
            // The system shows its own notification on completion, in addition to the one posted
            // by `downloadReceiver`.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file goes into a STEP_Certificate folder under the public Downloads directory,
            // using the shortened name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/STEP_Certificate//" + ffilename);
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // `enqueue` returns at once; completion is reported later through the
            // `ACTION_DOWNLOAD_COMPLETE` broadcast that `downloadReceiver` handles.
            dm.enqueue(request);

        } catch (Exception e) {
            Logger.INSTANCE.d(TAG, Arrays.toString(e.getStackTrace()));
            ConstantStaticFunction.toast(this, "Unable to download document");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_certificate);
        ButterKnife.bind(PurchasesActivity.this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ((MyApp) getApplication()).setInternetConnectionListener(PurchasesActivity.this);
        apiClient = new ApiClient(PurchasesActivity.this, TAG);
        certificateRecyclerView.setLayoutManager(new LinearLayoutManager(PurchasesActivity.this));
        // The third argument is the `DownLoadProcess` callback the adapter uses to call
        // `download`.
        purchasesAdapter = new PurchasesAdapter(PurchasesActivity.this, purchaseList, this);
        certificateRecyclerView.setAdapter(purchasesAdapter);
        MyApplication.log(firebaseAnalytics, this, TAG,TAG, TAG, "screen", "");
        MyApplication.screenView(PurchasesActivity.this,TAG,TAG,"open","");
        // Download completions are the system DownloadManager's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        else registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Loads the list once at creation; later loads happen only through the Try Again button.
        getPurchasess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onCreate`; without it the receiver would stay registered
        // after the activity is destroyed.
        unregisterReceiver(downloadReceiver);
    }
    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper lets this run from any thread, since the dialog must be shown
        // on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(PurchasesActivity.this);
                builder.setTitle("Alert");
                // Not cancelable, so the only way out is Try Again, which reloads the list.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again",
                        (dialog, id) -> getPurchasess());
                builder.create().show();
            }
        });
    }

    @Override
    public void onResume() {
        // Restores the listener that `onPause` removes; `onCreate` also sets it for the first
        // start.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(PurchasesActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //removing callback from activity
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only one permission is requested, so only `grantResults[0]` is checked. An empty result
        // array shows nothing, and neither outcome restarts the download.
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0) {
                    boolean LocationAccepted = grantResults[0]
                            == PackageManager.PERMISSION_GRANTED;

                    if (LocationAccepted)
                        ConstantStaticFunction.toast( PurchasesActivity.this, "Permission Granted");
                    else {
                       ConstantStaticFunction.toast( PurchasesActivity.this, "Permission Denied");

                    }
                }
        }
    }
}
