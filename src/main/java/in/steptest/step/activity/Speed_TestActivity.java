/*
 * Measures download speed by fetching one audio file, timing the transfer and rating the
 * connection as "very good", "good" or "bad" on a dialog-styled screen. onCreate starts the
 * SpeedTest task only when the device is online and storage permission is held. Otherwise it asks
 * for permission, and the permission callback starts the task. The task shows a progress dialog,
 * downloads and then deletes the file in the background, and stores the rating in the static
 * bandwidth field. onPostExecute reads that field and the static views through the static getters
 * to fill the title, image and content.
 */
package in.steptest.step.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Arrays;

public class Speed_TestActivity extends BaseActivity {
    /**
     * Read by the task's log calls through getTag.
     */
    private static String TAG = Speed_TestActivity.class.getSimpleName();
    /**
     * These are static so the background task can reach them through the static getters below.
     * They refer to the most recently created instance until that instance is destroyed.
     */
    private static ImageView testImage, close;
    private static TextView title, content;
    public static final int DASHBOARD_REQUEST_PERMISSION_CODE = 3;
    ProgressDialog progressDialog;
    private Button ok;
    /**
     * Written on the background thread by doInBackground and read on the main thread in
     * onPostExecute, which AsyncTask runs only after doInBackground returns. It is null until a
     * test finishes.
     */
    private static String bandwidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_speed__test);
        // Keeps the dialog-styled window open when the user touches outside it; only close and ok
        // finish it.
        this.setFinishOnTouchOutside(false);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        close = findViewById(R.id.close);
        testImage = findViewById(R.id.testimage);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        ok = findViewById(R.id.ok);
        progressDialog = new ProgressDialog(this, 5);
        progressDialog.setMessage("Testing...");
        // Not cancelable, so the user cannot dismiss the dialog while the test runs; it is closed
        // by hideDialog or onDestroy.
        progressDialog.setCancelable(false);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When offline, no test starts and the layout keeps its defaults; onResume shows the
        // connection alert.
        if (ConstantStaticFunction.isOnLine(this)) {

            if (!ConstantStaticFunction.checkPermissionForStorage(this)) {
                // The test then starts from onRequestPermissionsResult instead of here.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, DASHBOARD_REQUEST_PERMISSION_CODE);
            } else {
                final SpeedTest speedTest = new SpeedTest(Speed_TestActivity.this);
                speedTest.execute();
            }

        }
    }

    private void showDialog() {

        // The isShowing check prevents a second show when the task calls this again. The
        // isFinishing check avoids showing on a closing activity.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideDialog() {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clears the static views only if they still belong to this instance. If a newer instance
        // has already replaced them, its references are kept.
        if (testImage == findViewById(R.id.testimage)) {
            testImage = null;
            close = null;
            title = null;
            content = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case DASHBOARD_REQUEST_PERMISSION_CODE:
                // the test runs whether or not the permission was granted
                if (grantResults.length > 0) {
                    final SpeedTest speedTest = new SpeedTest(Speed_TestActivity.this);
                    speedTest.execute();
                } else {
                    // An empty result array means the request was interrupted, so the screen
                    // closes without testing.
                    finish();
                }
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!ConstantStaticFunction.isOnLine(this)) {
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(this));
        }
    }

    /**
     * Inner class that holds a weak reference for lifecycle checks. showDialog and dismissDialog
     * still go through the enclosing instance.
     */
    public class SpeedTest extends AsyncTask<String, String, String> {
        private WeakReference<Speed_TestActivity> activityWeakReference;

        SpeedTest(Speed_TestActivity context) {
            activityWeakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Speed_TestActivity activity = activityWeakReference.get();
            // Skips the dialog when the activity is gone or finishing; the background work still
            // runs afterwards.
            if (activity == null || activity.isFinishing()) {
                return;
            } else {
                showDialog();
            }
        }


        @Override
        protected String doInBackground(String... arg0) {
            String response = "";
            InputStream input = null;
            OutputStream output = null;
            try {
                // The base address comes from the step.audio.url system property when it is set,
                // otherwise from the built-in default. The file name is then appended.
                URL url = new URL(System.getProperty("step.audio.url", "https://assets.speedcheck.example/audio_files/") + "Hello_step_mono_1.wav");
                // Timing starts before the connection opens. The elapsed time therefore covers
                // connecting, opening the stream and writing to disk, not only the
                // transfer.
                long begining = System.currentTimeMillis();
                Logger.INSTANCE.d(TAG, "download begining: " + begining);
                Logger.INSTANCE.d(Speed_TestActivity.getTag(), "download url:" + url);
                URLConnection conection = url.openConnection();
                conection.connect();
                conection.getContentLength();
                String file_name = "https://assets.speedcheck.example/audio_files/Hello_step_mono_1.wav";

                // Splitting the fixed address on its own prefix gives an empty string and then
                // "Hello_step_mono_1.wav". The loop keeps the last element, so fileName is the
                // bare name no matter which base address was downloaded.
                String[] fileN = file_name.split("https://assets.speedcheck.example/audio_files/");


                String fileName = "";
                for (String name : fileN) {
                    fileName = name;
                }
                // Saves into a STEP_SpeedTest folder under the app-specific downloads directory,
                // creating the folder when it is absent.
                File file = new File(activityWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "STEP_SpeedTest");
                if (!file.exists()) {
                    file.mkdirs();
                }

                input = new BufferedInputStream(conection.getInputStream());
                output = new FileOutputStream(file.getAbsolutePath() + "/" + fileName);

                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                byte[] data = new byte[4096];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);

                }
                File speedfile = new File(file.getAbsolutePath() + "/" + fileName);

                // The size is taken from the file on disk, and the file is then deleted so no copy
                // remains.
                double filesize = speedfile.length();
                if (speedfile.exists()) speedfile.delete();

                double end = System.currentTimeMillis();

                Logger.INSTANCE.d(getTag(), "download ended: " + ((end - begining) / 1000) + " secs");


                // Worked example: 102400 bytes in 500 ms gives an elapsedTime of 0.5 s, then 100
                // KB / 0.5 = 200 KB/s, then 200 × 8 = 1600 kbps.
                double elapsedTime = (end - begining) / 1000;


                double bps = (filesize / 1024) / (elapsedTime);

                double kbps = bps * 8;
                kbps = Math.round(kbps * 100.0) / 100.0;
                DecimalFormat format = new DecimalFormat("##.##");


                // Continuing the example, 1600 > 1000, so 1600 / 1024 = 1.5625 is formatted as
                // "1.56 Mbps" and rated "very good". Values above 250 up to 1000 rate "good", and
                // 250 or below rates "bad".
                if (kbps > 1000) {
                    double mbps = kbps / 1024;
                    String bandwidthSpeed = format.format(mbps).concat(" Mbps");
                    response = bandwidthSpeed;
                    setBandwidth("very good");
                } else if (kbps > 250) {
                    double mbps = kbps;
                    // The kbps value is already rounded to two decimals and printed without a
                    // pattern, for example 312.5 gives "312.5 Kbps".
                    String bandwidthSpeed = String.valueOf(mbps).concat(" Kbps");

                    response = bandwidthSpeed;
                    setBandwidth("good");
                } else {
                    double mbps = kbps;
                    String bandwidthSpeed = String.valueOf(mbps).concat(" Kbps");

                    response = bandwidthSpeed;
                    setBandwidth("bad");
                }
            } catch (Exception e) {
                // On any failure the returned text stays empty and the rating is bad.
                // publishProgress closes the dialog straight away.
                FirebaseCrashlytics.getInstance().log("do in background speed test exception");
                setBandwidth("bad");

                FirebaseCrashlytics.getInstance().recordException(e);
                // Triggers onProgressUpdate on the main thread, which closes the progress dialog
                // before onPostExecute runs.
                publishProgress();
            } finally {
                // Each stream is closed in its own try, so a failure closing input does not stop
                // output from being closed.
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException io) {
                    Logger.INSTANCE.e("error", Arrays.toString(io.getStackTrace()));
                }
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException io) {
                    Logger.INSTANCE.e("error", Arrays.toString(io.getStackTrace()));
                }

            }


            // Empty when an exception occurred, so the title then ends with "()".
            return response;
        }


        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            Speed_TestActivity activity = activityWeakReference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            } else {
                try {
                    // Dismisses first. hideDialog tolerates a dialog that onProgressUpdate already
                    // closed.
                    dismissDialog(Speed_TestActivity.this);
                    // The rating is compared ignoring case, and anything other than "very good" or
                    // "good", including "bad", takes the last branch. The static getters target
                    // the views of the most recently created instance.
                    if (getBandwidth().equalsIgnoreCase("very good")) {
                        getTitleView().setText("Your internet speed is very good" + " (" + res + ")");
                        getTitleView().setTextColor(activity.getResources().getColor(R.color.check_future_text_color));
                        getTestImage().setImageResource(R.drawable.badge_efficient);
                        getContent().setText("The app will work without any issues on your phone. Happy learning.");
                    } else if (getBandwidth().equalsIgnoreCase("good")) {
                        getTitleView().setText("Your internet speed is good" + " (" + res + ")");
                        getTitleView().setTextColor(activity.getResources().getColor(R.color.check_future_text_color));
                        getTestImage().setImageResource(R.drawable.badge_efficient);
                        getContent().setText("The app will work without any issues on your phone. Happy learning.");
                    } else {
                        getTitleView().setText("Your internet speed is too low" + " (" + res + ")");
                        getTitleView().setTextColor(Color.RED);
                        getTestImage().setImageResource(R.drawable.badge_inefficient);
                        getContent().setText(" You might experience pauses while playing audio and video.\r\n\r\n- You might also experience delays when recording speaking questions.\r\n\r\n- You can improve performance by switching to Wifi or a better 3G/4G tower.");

                    }
                } catch (Exception e) {
                    Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                }
            }
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Speed_TestActivity activity = activityWeakReference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            } else {
                try {
                    dismissDialog(Speed_TestActivity.this);
                } catch (IllegalArgumentException illegalArgumentException) {
                    illegalArgumentException.printStackTrace();
                }
            }

        }
    }

    /**
     * Static accessors let the inner task reach the shared rating and views without a reference to
     * a particular instance.
     */
    private static void setBandwidth(String bandwidth) {
        Speed_TestActivity.bandwidth = bandwidth;
    }

    private static String getBandwidth() {
        return bandwidth;
    }

    private static TextView getTitleView() {
        return title;
    }

    private static TextView getContent() {
        return content;
    }

    private static ImageView getTestImage() {
        return testImage;
    }

    private static String getTag() {

        return TAG;
    }

    /**
     * Routes through the given instance's hideDialog, which checks isFinishing and isShowing
     * before dismissing.
     */
    private static void dismissDialog(Speed_TestActivity x) {
        x.hideDialog();
    }

}
