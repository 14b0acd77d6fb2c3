/*
 * Shows the scores of one test attempt and lets the user download a report for it. onCreate binds
 * the views, registers a receiver for finished downloads and calls getReportData with the
 * "attempt_id" extra. The score response fills the level fields through setData and loads a score
 * page into the WebView. The download button calls downloadReportdata, which asks the server for a
 * report URL and passes it to download, which queues it with the system DownloadManager; the
 * receiver then posts a notification when a download completes. Both requests share one
 * ProgressDialog through showDialog and hideDialog, and the apiCall field records which request
 * ran last so the no-connection dialog can retry it.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.model.ReportModel;
import in.steptest.step.model.TestScoreModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The application object holds this activity as its connection listener from onCreate and each
 * onResume until the next onPause.
 */
public class TestScoreActivity extends BaseActivity implements InternetConnectionListener {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * for any other code are ignored.
     */
    public static final int REQUEST_PERMISSION_CODE = 3;
    private static final String TAG = TestScoreActivity.class.getSimpleName();
    ApiClient apiClient;
    ApiInterface apiInterface;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.element_name)
    TextView elementName;
    @BindView(R.id.user_score)
    TextView oLevel;
    @BindView(R.id.l_level)
    TextView lLevel;
    private ProgressDialog dial;
    @BindView(R.id.s_level)
    TextView sLevel;
    @BindView(R.id.r_level)
    TextView rLevel;
    @BindView(R.id.w_level)
    TextView wLevel;
    @BindView(R.id.g_level)
    TextView gLevel;
    @BindView(R.id.v_level)
    TextView vLevel;
    @BindView(R.id.submited_date)
    TextView submitedDate;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.downloadReport)
    ImageView downloadReport;
    @BindView(R.id.review_answers)
    TextView reviewAnswers;
    @BindView(R.id.review_image)
    ImageView reviewImage;
    @BindView(R.id.download_text)
    TextView downloadReportText;
    @BindView(R.id.download_txt)
    TextView downloadText;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * The attempt to show, read from the "attempt_id" extra in onCreate and sent to both the score
     * request and the report request.
     */
    private int attempt_id;
    private Boolean isfree;
    /**
     * Holds only the current attempt id once onCreate ends; the review button passes it to
     * ReviewQuestions as "attempt_array" and ignores taps while it is empty.
     */
    private ArrayList<Integer> newlist;
    private String user_level = "";
    /**
     * Set to "fetch" or "download" when a request starts, so the Try Again button in
     * onInternetUnavailable re-runs the matching request; while it is still empty, that button
     * only closes the dialog.
     */
    private String apiCall = "";
    /**
     * Registered in onCreate for the DownloadManager completion broadcast and unregistered in
     * onDestroy. It logs the download id but does not filter on it, so every completion broadcast
     * it receives posts the same notification.
     */
    BroadcastReceiver downloadCompleteReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Logger.INSTANCE.e("IN", "" + id);
            Logger.INSTANCE.e("INSIDE", "" + id);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(TestScoreActivity.this, "STEP")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("STEP")
                            .setSound(soundUri)
                            .setNumber(1)
                            .setColor(255)
                            .setBadgeIconType(1)
                            .setContentText("All Download completed");
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist from Android O, and the builder's "STEP" channel id must
            // name a registered channel there; creating a channel that already exists with the
            // same id has no further effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("STEP","STEP", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            // The fixed id 455 makes each completion replace the previous notification instead of
            // adding a new one.
            mNotificationManager.notify(455, mBuilder.build());
        }
    };
    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp as a month abbreviation, a two-digit day, two
     * spaces and the year, using English names whatever the device locale is.
     */
    private String formattime(String date) {
        String outputPattern = "MMM dd  yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date parsed = null;
        try {
             parsed = inputFormat.parse(date);
        } catch (ParseException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        return outputFormat.format(parsed);
    }

    /**
     * Consulted only below Android Q, where saving into the public Downloads folder needs this
     * permission.
     */
    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The saved file name is the text after the last '/' in fileName. For ".../reports/r1.pdf"
     * that is "r1.pdf". With no '/', the index is -1 + 1 = 0, so the whole string is kept. Any
     * exception is logged and shown as a toast.
     */
    private void download(String fileName,String fileUrl) {
        try {

            String filename = fileName.substring(fileName.lastIndexOf('/') + 1);
            DownloadManager mManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
            // Allows Wi-Fi and mobile data, and roaming as well, so the report downloads on any
            // connection the device has.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(filename);
            request.setDescription("Downloading " + filename);
            request.setAllowedOverRoaming(true);
            request.setVisibleInDownloadsUi(true);
            request.allowScanningByMediaScanner();
            // VISIBILITY_VISIBLE shows the system progress notification only while the download
            // runs; the completion notice comes from downloadCompleteReceiver.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // Saves the file into a STEP_Report folder inside the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/STEP_Report/" + "/" + filename);
            // enqueue returns at once because the transfer runs in the system download service;
            // the only sign of completion this activity gets is the completion broadcast.
            mManager.enqueue(request);
        } catch (Exception e) {
            Logger.INSTANCE.d(TAG, Arrays.toString(e.getStackTrace()));
            ConstantStaticFunction.toast(this, "Unable to download report");
        }

    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score);
        // Must follow setContentView, because binding looks up the views in the layout that was
        // just set; every @BindView field is null until this call.
        ButterKnife.bind(this);
        // apiClient supplies the access token that each request is built with.
        apiClient = new ApiClient(this,TAG);
        MyApplication.screenView(this, TAG,TAG, "open","");
        ((MyApp) this.getApplication()).setInternetConnectionListener(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        dial = new ProgressDialog(this);
        newlist = new ArrayList<>();
        final Intent intent = getIntent();
        webview.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled for the score page that a successful fetch loads.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        backBtn.setOnClickListener(view -> finish());
        reviewAnswers.setOnClickListener(view -> {
            if (!newlist.isEmpty()) {
                MyApplication.onClickEvent(this, TAG,"TestScoreActivity","review_ans_btn","ReviewQuestions", "","success");
                Logger.INSTANCE.e("data", String.valueOf(newlist.get(0)));
                Intent intent1 = new Intent(TestScoreActivity.this, ReviewQuestions.class);
                intent1.putIntegerArrayListExtra("attempt_array", newlist);
                startActivity(intent1);
            }
        });


        downloadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.onClickEvent(TestScoreActivity.this, TAG,"TestScoreActivity","download_report","Downloadreport", "","success");
                // From Android Q, DownloadManager can write to Downloads without the storage
                // permission, so the check applies only below Q. If the permission is missing, it
                // is requested and this tap ends; the user must tap again after granting it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !checkPermission()) {
                    requestPermission();
                    return;
                }
                downloadReportdata();
            }
        });
        // Android 13 added the exported flag for receivers registered at runtime, and newer
        // targets require it; RECEIVER_EXPORTED lets the broadcast from the system download
        // service reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // A missing extra gives 0, and that value is still sent to the server.
        attempt_id = intent.getIntExtra("attempt_id", 0);
        getReportData();
        // The id is added after the request has started; the request is asynchronous, so this
        // order does not affect it.
        newlist.add(attempt_id);
    }

    /**
     * Only reports the outcome and does not start the download, so a granted permission takes
     * effect on the next tap. An empty grantResults, as happens when the request is interrupted,
     * shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted)
                        ConstantStaticFunction.toast(this, "Permission Granted");
                    else {
                        ConstantStaticFunction.toast(this, "Permission Denied");
                    }
                }
                break;

        }
    }


    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE,}, REQUEST_PERMISSION_CODE);
    }


    @Override
    public void onDestroy() {
        // Dismisses a showing dialog before the window closes, then unregisters the receiver that
        // onCreate registered.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();

        }
        super.onDestroy();
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    public void onInternetUnavailable() {

        // The callback can arrive off the main thread, so the dialog is built and shown through
        // the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(TestScoreActivity.this);
                builder.setTitle("Alert");
                // Not cancelable, so the dialog closes only through Try Again, which re-runs the
                // request named by apiCall.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (apiCall.equalsIgnoreCase("fetch")) {
                            getReportData();
                        } else if (apiCall.equalsIgnoreCase("download")) {
                            downloadReportdata();
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) this.getApplication()).removeInternetConnectionListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyApp) this.getApplication()).setInternetConnectionListener(this);
    }


    /**
     * Returning true after loadUrl keeps links tapped in the score page inside this WebView
     * instead of passing them to another app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Open the link within the app
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Fetches the score for attempt_id. The dialog is shown only while the activity is not
     * finishing, and each callback hides it first. A new ApiInterface is built on every call with
     * the current access token.
     */
    private void getReportData() {
        apiCall = "fetch";
        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "callapi", "screen", "");
        if (!this.isFinishing()) {
            dial.setMessage("loading...");
            showDialog();
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.getTestScore(attempt_id).enqueue(new Callback<TestScoreModel>() {
            @Override
            public void onResponse(Call<TestScoreModel> call, Response<TestScoreModel> response) {
                hideDialog();
                // HTTP 200 with a valid body fills the screen, 404 shows the server error and
                // hides the review controls, and any other code shows only the error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Success needs four things: HTTP 200, a non-null body, a body code of
                        // 200, and status "success" in any letter case. Anything else shows an
                        // error.
                        if (response.body().getCode().equals(200) && response.body().getStatus().equalsIgnoreCase("success")) {
                            MyApplication.log(firebaseAnalytics, TestScoreActivity.this, TAG, TAG, "success", "response", "");
                            elementName.setText(response.body().getData().getElementName());
                            setData(response.body().getData().getAttempt());

                            // The page receives the O level as its score query parameter, in the
                            // string form of that value.
                            webview.loadUrl("https://app.example/score?score="
                                    + response.body().getData().getAttempt().getOLevel());
                            webview.setWebViewClient(new MyBrowser());

                        } else {
                            ConstantStaticFunction.toast(TestScoreActivity.this, "Something went wrong, please try again");
                        }
                    } else {
                        ConstantStaticFunction.toast(TestScoreActivity.this, "Something went wrong, please try again");
                    }
                } else if (response.code() == 404) {
                    ConstantStaticFunction.showError(response.errorBody(), TestScoreActivity.this);
                    reviewAnswers.setVisibility(View.GONE);
                    reviewImage.setVisibility(View.GONE);
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), TestScoreActivity.this);
                }
            }

            @Override
            public void onFailure(Call<TestScoreModel> call, Throwable t) {
                hideDialog();
                call.cancel();
            }
        });
    }

    /**
     * The display depends on the attempt name, in any letter case. "onboarding" and "free" show
     * range strings; "onboarding" also shows the WebView and hides review, download, name and
     * date, while "free" hides only download. Other attempts show numbers with one decimal place.
     * A missing level shows "-".
     */
    private void setData(TestScoreModel.Data.Attempt attempt) {
        // The submit time is shown exactly as it arrives, without going through formattime.
        submitedDate.setText(attempt.getSubmitTime());

        // getAttemptName must not be null here, because equalsIgnoreCase is called on it.
        if (attempt.getAttemptName().equalsIgnoreCase("onboarding")) {
            oLevel.setText(attempt.getOLevel() == null ? "-" :
                    attempt.getOLevelRange());
            lLevel.setText(attempt.getLLevel() == null ? "-" :
                    attempt.getLLevelRange());
            sLevel.setText(attempt.getSLevel() == null ? "-" :
                    attempt.getSLevelRange());
            rLevel.setText(attempt.getRLevel() == null ? "-" :
                    attempt.getRLevelRange());
            wLevel.setText(attempt.getWLevel() == null ? "-" :
                    attempt.getWLevelRange());
            // Only this branch makes the WebView visible; the other branches leave it as the
            // layout set it.
            webview.setVisibility(View.VISIBLE);
            reviewAnswers.setVisibility(View.GONE);
            downloadReport.setVisibility(View.GONE);
            downloadReportText.setVisibility(View.GONE);
            downloadText.setVisibility(View.GONE);
            reviewImage.setVisibility(View.INVISIBLE);
            elementName.setVisibility(View.INVISIBLE);
            submitedDate.setVisibility(View.INVISIBLE);
        } else if (attempt.getAttemptName().equalsIgnoreCase("free")) {
            oLevel.setText(attempt.getOLevel() == null ? "-" :
                    attempt.getOLevelRange());
            lLevel.setText(attempt.getLLevel() == null ? "-" :
                    attempt.getLLevelRange());
            sLevel.setText(attempt.getSLevel() == null ? "-" :
                    attempt.getSLevelRange());
            rLevel.setText(attempt.getRLevel() == null ? "-" :
                    attempt.getRLevelRange());
            wLevel.setText(attempt.getWLevel() == null ? "-" :
                    attempt.getWLevelRange());
            downloadReportText.setVisibility(View.GONE);
            downloadReport.setVisibility(View.GONE);
            downloadText.setVisibility(View.INVISIBLE);
        } else {
            // Numeric attempts are formatted to one decimal place in the device locale, so 7.46
            // becomes "7.5", or "7,5" where a comma is the decimal mark.
            oLevel.setText(attempt.getOLevel() == null ? "-" :
                    String.format(Locale.getDefault(), "%.1f", attempt.getOLevel()));
            lLevel.setText(attempt.getLLevel() == null ? "-" :
                    String.format(Locale.getDefault(), "%.1f", attempt.getLLevel()));
            sLevel.setText(attempt.getSLevel() == null ? "-" :
                    String.format(Locale.getDefault(), "%.1f", attempt.getSLevel()));
            rLevel.setText(attempt.getRLevel() == null ? "-" :
                    String.format(Locale.getDefault(), "%.1f", attempt.getRLevel()));
            wLevel.setText(attempt.getWLevel() == null ? "-" :
                    String.format(Locale.getDefault(), "%.1f", attempt.getWLevel()));
            // The download controls are turned back on only for attempts that are neither
            // onboarding nor free.
            downloadReportText.setVisibility(View.VISIBLE);
            downloadReport.setVisibility(View.VISIBLE);
            downloadText.setVisibility(View.VISIBLE);
        }
        // Runs after every branch, so a false "review_answers" extra hides the review controls for
        // any attempt; when the extra is absent it defaults to true and leaves them as set above.
        Boolean review = getIntent().getBooleanExtra("review_answers", true);
        if (!review) {
            reviewAnswers.setVisibility(View.GONE);
            reviewImage.setVisibility(View.GONE);
        }
    }

    private void showDialog() {
        // Skips show when the dialog is already showing or the activity is finishing, since
        // showing a dialog on a finishing window can throw.
        if (!this.isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    private void hideDialog() {
        // Dismisses only while the activity is not finishing; when it is finishing, onDestroy
        // dismisses the dialog.
        if (!this.isFinishing()) {
            if (dial != null && dial.isShowing())
                dial.dismiss();
        }
    }


    /**
     * Asks the server for the report of attempt_id and, on success, passes the returned file URL
     * to download as both the name source and the address. The dialog, token and retry handling
     * work as in getReportData.
     */
    private void downloadReportdata() {
        apiCall = "download";
        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "callapi", "screen", "");
        if (!TestScoreActivity.this.isFinishing()) {
            dial.setMessage("loading...");
            showDialog();
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.getReport(attempt_id).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                hideDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode().equals(200) && response.body().getStatus().equalsIgnoreCase("success")) {
                            MyApplication.log(firebaseAnalytics, TestScoreActivity.this, TAG, TAG, "success", "response", "");
                            // download catches its own errors, so this catch covers exceptions
                            // thrown while reading the URL, such as a null data object in the
                            // body.
                            try {
                                download(response.body().getData().getFileUrl(), response.body().getData().getFileUrl());
                            } catch (Exception e) {
                                Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                            }

                        } else {
                            ConstantStaticFunction.toast(TestScoreActivity.this, "Something went wrong, please try again");
                        }
                    } else {
                        ConstantStaticFunction.toast(TestScoreActivity.this, "Something went wrong, please try again");
                    }
                } else if (response.code() == 400) {
                    ConstantStaticFunction.showError(response.errorBody(), TestScoreActivity.this);
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), TestScoreActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
                hideDialog();
                call.cancel();
            }
        });
    }
}
