/*
 * Shows the signed-in user's coach task history, lets the user upload a file for a task, and
 * downloads task files. onCreate binds the views and builds the adapter. Each onResume registers a
 * receiver for finished system downloads and reloads the list through Retrofit, swapping between
 * the shimmer placeholder, the list with its header, and the no-data text. A file picked in
 * SubmitFileDialog comes back through getDataFromDialog, which sends it as a multipart upload and
 * then reloads the list. The shared progressDialog and downloadId fields tie the upload, the
 * download callbacks and the receiver together.
 */
package in.steptest.step.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.StepCoachAdapter;
import in.steptest.step.dialogs.SubmitFileDialog;
import in.steptest.step.model.UserTaskListModel;
import in.steptest.step.utility.FileUtil;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, file-submit listener and connectivity listener; the application
 * is pointed at this instance in each onResume so offline events reach onInternetUnavailable.
 */
public class StepCoachTaskHistoryActivity extends BaseActivity implements View.OnClickListener , SubmitFileDialog.OnFileSubmitListener, InternetConnectionListener {

  @BindView(R.id.header)
  LinearLayout header;
  /**
   * Replaced by the list from each successful response, so after the first load it refers to the
   * response's own list object.
   */
  List taskList = new ArrayList();
  @BindView(R.id.shimmer_view_container)
  ShimmerFrameLayout shimmerFrameLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.no_data)
  TextView noData;
  StepCoachAdapter taskAdapter;
  ApiInterface userTaskService ;
  private FirebaseAnalytics firebaseAnalytics;
  private static final String TAG = StepCoachTaskHistoryActivity.class.getSimpleName();
  /**
   * Created once in onCreate and never cancelable, so only the upload and download callbacks below
   * can take it off screen.
   */
  ProgressDialog progressDialog ;
  @BindView(R.id.close)
  ImageView close;
 /**
  * Built with the activity and TAG; getUserTasks reads its access token each time it builds the
  * service.
  */
 ApiClient apiClient;
  /**
   * Holds only the id of the most recent DownloadManager request; the receiver reacts only to a
   * broadcast carrying this id. It starts at 0, so a broadcast with no id extra (read as -1) never
   * matches.
   */
  long downloadId;

  @Override
  public void onClick(View v) {
    // Only the closeBtn id is handled; clicks from any other view fall through and do nothing.
    switch (v.getId()) {
      case R.id.closeBtn:
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_step_coach_task_history);
    // Done before the views are bound because getUserTasks, reached from onResume, needs apiClient
    // for the token.
    apiClient = new ApiClient(StepCoachTaskHistoryActivity.this,TAG);
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    progressDialog = new ProgressDialog(StepCoachTaskHistoryActivity.this);
    progressDialog.setCancelable(false);
    // Binding must come after setContentView and before close and recyclerView are used, since the
    // annotated fields stay null until this call fills them.
    ButterKnife.bind(this);
    close.setOnClickListener(this);
    setAdapter();

  }

  @Override
  protected void onDestroy() {
   // Dismissing here keeps a dialog that is still showing from outliving the activity's window.
   if(progressDialog != null &&progressDialog.isShowing()) progressDialog.dismiss();
    super.onDestroy();
  }

  @Override
  public void onInternetUnavailable() {
    // Posting onto the main looper makes sure the alert is built and shown on the UI thread,
    // whichever thread reports the lost connection.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StepCoachTaskHistoryActivity.this);
      alertDialogBuilder.setTitle("Alert");
      alertDialogBuilder.setCancelable(false);
      alertDialogBuilder.setMessage("Unable to connect, please check you internet connection").
              setPositiveButton("Try Again", (dialog, which) -> getUserTasks());
      alertDialogBuilder.create().show();
    });

  }

  @SuppressLint("UnspecifiedRegisterReceiverFlag")
  @Override
  protected void onResume() {
    super.onResume();
    MyApp app = (MyApp) getApplication();
    app.setInternetConnectionListener(this);
    // From API 26 the receiver is registered as not exported, so only the system or this app can
    // deliver the download-complete broadcast to it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    // The shimmer runs until getUserTasks' callback stops it and hides it, on success and failure
    // alike.
    shimmerFrameLayout.startShimmerAnimation();
    // The list is requested again on every resume, not only on first creation, so it refreshes
    // after returning from another screen.
    getUserTasks();
  }
private  void setAdapter()
{
  recyclerView.setLayoutManager(new LinearLayoutManager(this));
  // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents change.
  recyclerView.setHasFixedSize(true);
  taskAdapter = new StepCoachAdapter(StepCoachTaskHistoryActivity.this);
  recyclerView.setAdapter(taskAdapter);
}
  @SuppressLint("SetTextI18n")
  private void getUserTasks() {
    MyApplication.log(firebaseAnalytics, this, TAG, TAG, "callapi", "screen", "");
    // A new service is created on each call so the current access token from apiClient is used for
    // this request.
    userTaskService = ApiClient.getClient(apiClient.getaccesstoken()).create
            (ApiInterface.class);

    Call<UserTaskListModel> call = userTaskService.getUserTaskList(
    );
    call.enqueue (new Callback<UserTaskListModel>() {
      @Override
      public void onResponse(Call<UserTaskListModel> call, Response<UserTaskListModel> response) {
        shimmerFrameLayout.stopShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.GONE);
        // Only HTTP 200 counts as success; any other code, for example 401 or 500, shows the toast
        // and the no-data text instead of a list.
        if (response.code() == 200) {
          taskList.clear();
          taskList = response.body().getList();
          // An empty list from a 200 response is treated like no data: the header and list are
          // hidden and the message is shown.
          if (taskList.size() > 0) {
            header.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            taskAdapter.addItems(taskList);
          } else {
            // show no data message
            header.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
          }
        } else {
          Toast.makeText(StepCoachTaskHistoryActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
          header.setVisibility(View.GONE);
          recyclerView.setVisibility(View.GONE);
          noData.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(Call<UserTaskListModel> call, Throwable t) {
        shimmerFrameLayout.stopShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.GONE);
        // Network or parsing failures land here rather than in onResponse, and leave the screen in
        // the same no-data state as a non-200 response.
        Toast.makeText(StepCoachTaskHistoryActivity.this, "failure", Toast.LENGTH_SHORT).show();
        header.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);

      }
    });

  }
  @Override
  public void openDialog(int id) {
    // When offline no dialog opens; the permission dialog for INTERNET is shown instead.
    if (ConstantStaticFunction.isOnLine(StepCoachTaskHistoryActivity.this)) {
      Logger.INSTANCE.e("fileerror", "opening file explorer");
      // The task id given here is the same kind of id that getDataFromDialog later sends as
      // schedule_id.
      SubmitFileDialog filterDailog = new SubmitFileDialog(id);
      filterDailog.show(getSupportFragmentManager(), "Select file");
    } else {
      ConstantStaticFunction.showPermissionDialog(StepCoachTaskHistoryActivity.this, "INTERNET", false);
    }

  }
  @Override
  protected void onPause ()
  {
    super.onPause ();
    // Pairs with the registration in onResume; unregistering a receiver that was never registered
    // throws IllegalArgumentException, so the two must stay balanced.
    unregisterReceiver(onDownloadComplete);
  }
 private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
    @Override
    public void onReceive(Context ctxt, Intent intent) {

      // A missing id extra defaults to -1, which never equals a real enqueued id.
      long id  = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);

      if (downloadId == id) {
        hideProgressDialog(StepCoachTaskHistoryActivity.this);
        Toast.makeText(ctxt, "Download completed", Toast.LENGTH_LONG).show();

      }
    }

  };

  @Override
  public void downLoadAssignment(String url, String title) {
    if (ConstantStaticFunction.isOnLine(StepCoachTaskHistoryActivity.this)) {
      try {
        DownloadManager downloadManager = (DownloadManager) StepCoachTaskHistoryActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadManager performs the transfer itself; this method only queues the request and
        // keeps its id for the completion receiver.
        DownloadManager.Request requestForServer = new DownloadManager.Request(Uri.parse(url));
        requestForServer.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        requestForServer.setTitle(title);
        requestForServer.setDescription("Downloading " + title);
        requestForServer.setAllowedOverRoaming(true);
        requestForServer.setVisibleInDownloadsUi(true);
        requestForServer.allowScanningByMediaScanner();
        requestForServer.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes under the public Downloads directory in STEP_Certificate, named by the
        // title, so a title such as report.pdf becomes the saved file name.
        String path = "/STEP_Certificate/" + "/" + title;
        requestForServer.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path);
        // Overwrites any earlier id, so if two downloads are queued only the later one's
        // completion shows the toast.
        downloadId = downloadManager.enqueue(requestForServer);
      } catch (Exception e) {
        Logger.INSTANCE.d(TAG, Arrays.toString(e.getStackTrace()));
      }
    } else {
      ConstantStaticFunction.showPermissionDialog(StepCoachTaskHistoryActivity.this, "INTERNET", false);
    }
  }

  @Override
  public void downLoadAssignmentAndSolution(String url, String peerTitle, String coachTitle) {
    if (ConstantStaticFunction.isOnLine(StepCoachTaskHistoryActivity.this)) {
      try {
        DownloadManager downloadManager = (DownloadManager) StepCoachTaskHistoryActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request uses only url and coachTitle; it is built the same way as in
        // downLoadAssignment.
        DownloadManager.Request requestForServer = new DownloadManager.Request(Uri.parse(url));
        requestForServer.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        requestForServer.setTitle(coachTitle);
        requestForServer.setDescription("Downloading " + coachTitle);
        requestForServer.setAllowedOverRoaming(true);
        requestForServer.setVisibleInDownloadsUi(true);
        requestForServer.allowScanningByMediaScanner();
        requestForServer.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        String path = "/STEP_Certificate/" + "/" + coachTitle;
        requestForServer.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path);
        downloadId = downloadManager.enqueue(requestForServer);
      } catch (Exception e) {
        Logger.INSTANCE.d(TAG, Arrays.toString(e.getStackTrace()));
      }
    } else {
      ConstantStaticFunction.showPermissionDialog(StepCoachTaskHistoryActivity.this, "INTERNET", false);
    }
  }

  @SuppressLint("SetTextI18n")
  @SuppressWarnings("ResultOfMethodCallIgnored")
  @Override
  public void getDataFromDialog(Uri uri, String fileNmae, int id) {
    try {
      // Holds the file that is finally uploaded; both branches below replace it.
      File file = new File("");
      // The base address can be overridden by the step.api.url system property; user_tasks is
      // appended to whichever base is chosen.
      String astPath = System.getProperty("step.api.url", "https://api.coachapp.example/v3/") + "user_tasks";
      // From Android 10 a content Uri is not read through a raw path, so its bytes are copied into
      // the app cache directory under the file's display name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        final Uri sourceUri = uri;
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(sourceUri, "r", null);
        InputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
        // getName keeps only the last path segment of the display name, so a name such as a/b.pdf
        // becomes b.pdf.
        String fileName = new File(getFileName(sourceUri)).getName();
        file = new File(this.getCacheDir(), fileName);
        // Rejects any name whose canonical path does not sit inside the cache directory; the
        // IOException lands in the catch below, which shows the upload-failed message.
        if (!file.getCanonicalPath().startsWith(this.getCacheDir().getCanonicalPath() + File.separator)) {
          throw new IOException("Invalid file name: " + fileName);
        }
        OutputStream outputStream = new FileOutputStream(file);
        byte[] buffers = new byte[1024 * 8];
        int read;
        // Copies in 8 KB chunks; the loop stops when read returns 0 or -1.
        while ((read = inputStream.read(buffers)) > 0) {
          outputStream.write(buffers, 0, read);
        }
        outputStream.close();
        inputStream.close();
        parcelFileDescriptor.close();
      } else {
        // Below Android 10 the Uri is turned into a filesystem path by FileUtil and uploaded in
        // place without copying.
        file = new File(FileUtil.getPath(uri, StepCoachTaskHistoryActivity.this));
      }

      Logger.INSTANCE.e("fileerror", fileNmae);
      progressDialog.setMessage("Uploading...");
      // The dialog stays up until the upload's onResponse or onError hides it.
      showDialog();
      // Sent as multipart with the file under task_file, the task id as schedule_id and the
      // session token in the access-token header.
      AndroidNetworking.upload(astPath)
              .addHeaders("Content-Type", "multipart/form-data")
              .addHeaders("access-token", Session.getInstance(this, TAG).getToken())
              .addMultipartFile("task_file", file)
              .addMultipartParameter("schedule_id", String.valueOf(id))
              .setPriority(Priority.HIGH)
              .build()
              .getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                  hideProgressDialog(StepCoachTaskHistoryActivity.this);
                  // The list is hidden and the shimmer shown again so the reload started next
                  // looks like the first load.
                  recyclerView.setVisibility(View.GONE);
                  shimmerFrameLayout.setVisibility(View.VISIBLE);
                  shimmerFrameLayout.startShimmerAnimation();
                  // Reloads through the same getUserTasks path as onResume, so the response
                  // callback restores the list or the no-data text.
                  reloadUserTasks(StepCoachTaskHistoryActivity.this );
                  showUploadSuccessFromStatic(StepCoachTaskHistoryActivity.this);
                }
                @Override
                public void onError(ANError error) {
                  hideProgressDialog(StepCoachTaskHistoryActivity.this);
                  Toast.makeText(StepCoachTaskHistoryActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();

                }
              });


    } catch (Exception e) {
      // Covers failures while opening or copying the file, before the request is built; upload
      // errors arrive in onError instead.
      e.printStackTrace();
      Toast.makeText(StepCoachTaskHistoryActivity.this, getResources().getString(R.string.upload_id_failed), Toast.LENGTH_SHORT).show();

      FirebaseCrashlytics.getInstance().recordException(e);
      Logger.INSTANCE.e("GETDATAFROMDIALOG", "");
    }
  }
  static void reloadUserTasks(StepCoachTaskHistoryActivity stepCoachTaskHistoryActivity) {
    stepCoachTaskHistoryActivity.getUserTasks();
  }
  public String getFileName(Uri uri) {
    String result = "";
    // Queries the Uri's metadata and reads DISPLAY_NAME from the first row; if the query returns
    // no cursor the result stays empty.
    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
    if (cursor != null) {
      int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
      cursor.moveToFirst();
      result = cursor.getString(columnIndex);
      cursor.close();
    }
    return result;
  }
  /**
   * Static wrappers take the activity explicitly and forward to its private dialog methods.
   */
  static void hideProgressDialog(StepCoachTaskHistoryActivity stepCoachTaskHistoryActivity) {
    stepCoachTaskHistoryActivity.hideDialog();
  }
  private void hideDialog() {
    // Skipped while the activity is finishing, so dismissal does not run against a window being
    // torn down.
    if (!isFinishing()) {
      if (progressDialog != null && progressDialog.isShowing())
        progressDialog.dismiss();
    }
  }

 static void showProgressDialog(StepCoachTaskHistoryActivity stepCoachTaskHistoryActivity) {
    stepCoachTaskHistoryActivity.showDialog();
  }
 static void showUploadSuccessFromStatic(StepCoachTaskHistoryActivity stepCoachTaskHistoryActivity) {
    stepCoachTaskHistoryActivity.showUploadSuccessDialog();
  }
  private void showDialog() {
    // Shows the dialog only once; a second call while it is already visible does nothing.
    if (!isFinishing()) {
      if (!progressDialog.isShowing())
        progressDialog.show();
    }
  }
  /**
   * The constructor chosen sets the mode: one url downloads a single file, while two urls download
   * an assignment and its submission. doInBackground reads these fields and ignores its varargs,
   * and returns the folder path on success or an empty string otherwise.
   */
  public class DownloadFileTask extends AsyncTask<String, String, String> {
    private WeakReference<StepCoachTaskHistoryActivity> activityWeakReference;
    String assignmentUrl,submissionUrl,url="";

    public DownloadFileTask(StepCoachTaskHistoryActivity context,String url) {
      this.url = url;
      activityWeakReference = new WeakReference<>(context);
    }
    /**
     * Leaves url at its empty default, which is what sends doInBackground into the two-file
     * branch.
     */
    public DownloadFileTask(StepCoachTaskHistoryActivity context,String url1, String url2) {
      assignmentUrl = url1;
      submissionUrl = url2;
      activityWeakReference = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // The activity is read through the weak reference; if it is gone or finishing, no dialog is
      // shown.
      StepCoachTaskHistoryActivity activity = activityWeakReference.get();
      if (activity == null || activity.isFinishing()) {
        return;
      } else {
        progressDialog.setMessage("Downloading...");
        showProgressDialog(StepCoachTaskHistoryActivity.this);
      }
    }

    @Override
    protected String doInBackground(String... f_url) {
      int count;
      InputStream input = null;
      OutputStream output = null;
      try {

        // single file download
        if (url.length() > 0) {
          URL url1 = new URL(url);
          Logger.INSTANCE.d(TAG, "download url:" + url1);
          URLConnection connection = url1.openConnection();
          connection.connect();
          // getting file length
          int lengthOfFile = connection.getContentLength();

          // input stream to read file - with 8k buffer
          String fileName;
          // The last segment after splitting on / becomes the file name; for example
          // x/y/report.pdf gives report.pdf.
          fileName = url.split("/")[url.split("/").length - 1];
          // Files go in the app's own external Downloads directory, in a STEP_assignment subfolder
          // created on first use.
          File direct = new File(activityWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "STEP_assignment");
          if (!direct.exists()) {
            direct.mkdirs();
          }
          input = new BufferedInputStream(connection.getInputStream());
          // Output stream to write file
          output = new FileOutputStream(direct.getAbsolutePath() + "/" + fileName);
          byte data[] = new byte[4096];

          long total = 0;
          while ((count = input.read(data)) != -1) {
            total += count;
            // publishing the progress....
            // After this onProgressUpdate will be called
            int progressNumber = (int) (total * 100 / lengthOfFile);
            publishProgress("" + progressNumber);
            // writing data to file
            output.write(data, 0, count);
          }
          File file = new File(direct.getAbsolutePath() + "/" + fileName);
          long length = file.length();
          boolean success = file.exists();
          Logger.INSTANCE.d(TAG, "download ended:  secs");
          // The folder path, not the file path, is returned and shown in the completion dialog.
          return direct.getAbsolutePath();
        }
        // assignment plus its submission
        else if (assignmentUrl.length() > 0)
        {
          // Both urls must be non-empty; if the submission url is empty nothing is downloaded and
          // the empty result leads to the failure toast.
          if (submissionUrl.length() > 0)
          {
            // first file: the assignment
            URL  url3 = new URL(assignmentUrl);
            Logger.INSTANCE.d(TAG, "download url:" + url3);
            URLConnection connection = url3.openConnection();
            connection.connect();
            // getting file length
            int lengthOfFile = connection.getContentLength();
            // input stream to read file - with 8k buffer
            String fileName;
            fileName = assignmentUrl.split("/")[assignmentUrl.split("/").length -1];
            File assignSolution = new File(activityWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "STEP_assignment");
            if (!assignSolution.exists()) {
              assignSolution.mkdirs();
            }
            input = new BufferedInputStream(connection.getInputStream());
            // Output stream to write file
            output = new FileOutputStream(assignSolution.getAbsolutePath() + "/" + fileName);
            byte data[] = new byte[4096];

            long total = 0;
            while ((count = input.read(data)) != -1) {
              total += count;
              // publishing the progress....
              // After this onProgressUpdate will be called
              int progressNumber = (int) (total * 100 / lengthOfFile);
              publishProgress("" + progressNumber);
              // writing data to file
              output.write(data, 0, count);
            }
            File assignmentFile = new File(assignSolution.getAbsolutePath() + "/" + fileName);
            assignmentFile.length();
            assignmentFile.exists();
            Logger.INSTANCE.d(TAG, "download ended:  secs");

            // second file, saved with a submission_ prefix
            URL  url4 = new URL(submissionUrl);
            Logger.INSTANCE.d(TAG, "download url:" + url3);
            URLConnection connection2 = url4.openConnection();
            connection2.connect();
            // getting file length
            connection2.getContentLength();
            String fileName2;
            // The submission_ prefix keeps the second file from overwriting the first when both
            // urls end in the same name, for example task.pdf and submission_task.pdf.
            fileName2 = "submission_"+submissionUrl.split("/")[submissionUrl.split("/").length -1];
            File submittedAssignment = new File(activityWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "STEP_assignment");
            if (!submittedAssignment.exists()) {
              submittedAssignment.mkdirs();
            }
            // The first file's streams are closed before the variables are reused, since finally
            // only closes the pair held at the end.
            input.close();
            output.close();
            input = new BufferedInputStream(connection2.getInputStream());
            // Output stream to write file
            output = new FileOutputStream(submittedAssignment.getAbsolutePath() + "/" + fileName2);
            byte data2[] = new byte[4096];
            // The second file is copied without publishing progress.
            while ((count = input.read(data2)) != -1) {
              // writing data to file
              output.write(data2, 0, count);
            }
            File file = new File(submittedAssignment.getAbsolutePath() + "/" + fileName2);
            long length = file.length();
            boolean success = file.exists();
            Logger.INSTANCE.d(TAG, "download ended:  secs");
            return submittedAssignment.getAbsolutePath();
          }
          else
          {
            return "";
          }
        }
        else
        {
          return "";

        }

      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().log("Assignment download");
        FirebaseCrashlytics.getInstance().recordException(e);
        // An empty progress call still triggers onProgressUpdate on the UI thread, which hides the
        // dialog before the empty result below leads to the failure toast.
        publishProgress();
      } finally {
          // Runs on success and on failure; each stream is closed separately so an error closing
          // one does not skip the other.
          try {
            if (input != null)
            {
              input.close();
            }
          } catch (IOException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
          }
          try {
            if (output != null)
            {
              output.close();}
          } catch (IOException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
          }
      }
      return "";
    }

    /**
     * Dismisses the progress dialog when progress is reported
     */
    @Override
    protected void onProgressUpdate(String... progress) {
      super.onProgressUpdate(progress);
      StepCoachTaskHistoryActivity activity = activityWeakReference.get();
      if (activity == null || activity.isFinishing()) {
        return;
      } else {
        try {
          // The dialog is hidden on the first progress report, so it does not stay up for the rest
          // of the transfer.
          hideProgressDialog(StepCoachTaskHistoryActivity.this);
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * After completing background task
     * Dismiss the progress dialog
     **/
    @Override
    protected void onPostExecute(String alorm_url) {
      // After a failure alorm_url is "", and a failure message is shown instead.
      super.onPostExecute(alorm_url);
      StepCoachTaskHistoryActivity activity = activityWeakReference.get();
      if (activity == null || activity.isFinishing()) {
        return;
      } else {
        try {
          // The dialog is hidden before either outcome is shown, so it never stays up behind the
          // failure toast or the completion dialog.
          hideProgressDialog(StepCoachTaskHistoryActivity.this);
          if (alorm_url == null || alorm_url.isEmpty()) {
            Toast.makeText(activity, "Download failed", Toast.LENGTH_LONG).show();
            return;
          }
          AlertDialog customDialog;

          // The completion dialog is not cancelable and closes only through its ok button.
          AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
          dialogBuilder.setTitle("Download Complete").
              setMessage("File(s) stored at " + alorm_url)
              .setCancelable(false)
              .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                  dialog.dismiss();
                }
              });
          customDialog = dialogBuilder.create();
          customDialog.show();


        } catch (Exception e) {
          Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
      }
    }
  }
  private void showUploadSuccessDialog() {
    // Not cancelable, so the user must press Ok; only that path goes on to request an in-app
    // review.
    AlertDialog alertDialogBuilder = new AlertDialog.Builder(StepCoachTaskHistoryActivity.this)
            .setTitle("Assignment submitted!")
            .setCancelable(false)
            .setMessage("We will need some time to review your assignment, Please schedule your call at a slot that is available 48 hrs from now")
            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                //dismiss dialog
                dialog.dismiss();

                // Runs after the dialog is dismissed, so the review prompt does not appear on top
                // of the success message.
                ConstantStaticFunction.requestInAppReviews(StepCoachTaskHistoryActivity.this,TAG);

              }
            })
            .show();
  }
}
