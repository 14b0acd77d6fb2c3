/*
 * Runs a microphone check: tapping the ripple view plays a beep, records into one file under the
 * app's external Downloads folder, and the play button replays that file before the user reports
 * whether it worked. The ProfilePictureData singleton holds the recorded path list;
 * getFilenameWithoutHeader fills it, and the record, play, upload and "not working" handlers read
 * its entry at index 0. onCreate only binds views and the ApiClient, while onResume installs every
 * listener and the renderer, and only when the device is online, so taps do nothing until an
 * online resume has happened. submit uploads the file as multipart form data through Retrofit and
 * shows the server's verdict. onPause releases playback, resets recording and detaches the
 * connectivity listener that onResume attaches again.
 */
package in.steptest.step.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.UploadPhotoModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.ProfilePictureData;
import in.steptest.step.utility.RippleView.VoiceRippleView;
import in.steptest.step.utility.RippleView.listener.RecordingListener;
import in.steptest.step.utility.RippleView.renderer.Renderer;
import in.steptest.step.utility.RippleView.renderer.TimerCircleRippleRenderer;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the app-wide InternetConnectionListener while resumed; onInternetUnavailable offers a
 * retry that calls submit.
 */
public class SpeechTestActivity extends BaseActivity implements InternetConnectionListener {
    /**
     * Request code shared by requestPermissionForMicStorage and the matching case in
     * onRequestPermissionsResult.
     */
    public static final int RequestPermissionCodeForMicStorage = 100;
    /**
     * Static, so it outlives any one instance; onPause pauses it and clears it, and nothing shown
     * here assigns it.
     */
    public static AudioTrack at;
    private TextView speechlimittextview, speechrecordingtextview, speechtestplaybutton;
    VoiceRippleView voiceRippleView;
    private LinearLayout troublelay;
    private Button yestrouble, notrouble;
    private MediaPlayer mediaPlayer;
    /**
     * True from the start of playback until completion, a stop tap or onPause; while true, the mic
     * tap only shows a toast and does not record.
     */
    private boolean isPlaying = false;
    private static String TAG = "SpeechTestActivity";
    /**
     * Overwritten with the Downloads directory path on every getFilenameWithoutHeader call.
     */
    private String filepath = null;
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";

    /**
     * Builds the absolute path <external Downloads>/AudioRecorder/STEP-IDspeechtest<position>.mp3,
     * creating the folder if needed, and registers it in the shared list. For position 0 it
     * returns ".../AudioRecorder/STEP-IDspeechtest0.mp3". There are three cases: a null list
     * becomes a new list holding that path, a non-empty list gains the path only if no entry
     * matches it, and an empty list takes the last branch instead.
     */
    private String getFilenameWithoutHeader(int position) {
        Logger.INSTANCE.d(TAG, "speechtestactivity - getFilenameWithoutHeader");
        filepath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        File file = new File(filepath, AUDIO_RECORDER_FOLDER);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filenamewihoutheader = "STEP-ID" + "speechtest" + position + ".mp3";
        // Null list: start a new list whose single entry is this path.
        if (ProfilePictureData.getInstance().getFilePathList() == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(file.getAbsolutePath() + "/" + filenamewihoutheader);
            ProfilePictureData.getInstance().setFilePathList(list);
        } else if (ProfilePictureData.getInstance().getFilePathList() != null && !ProfilePictureData.getInstance().getFilePathList().isEmpty()) {
            Logger.INSTANCE.d(TAG, "speechactivity - vk size " + ProfilePictureData.getInstance().getFilePathList().size());
            boolean pathpresent = false;
            // Entries are trimmed and compared case-insensitively, so repeated calls with the same
            // position add the path once.
            for (int i = 0; i < ProfilePictureData.getInstance().getFilePathList().size(); i++) {
                if (ProfilePictureData.getInstance().getFilePathList().get(i).trim().equalsIgnoreCase(file.getAbsolutePath() + "/" + "STEP-ID" + "speechtest" + position + ".mp3")) {
                    pathpresent = true;
                    Logger.INSTANCE.d(TAG, "speechactivity - already present " + i + " -- " + ProfilePictureData.getInstance().getFilePathList().size());
                    break;
                }

            }
            // The path is appended to the same list object the singleton returned, which is then
            // stored back after the list is set to null.
            if (!pathpresent) {
                Logger.INSTANCE.d(TAG, "speechactivity - new path " + ProfilePictureData.getInstance().getFilePathList().size());
                ArrayList<String> existingpath = new ArrayList<>();
                existingpath = ProfilePictureData.getInstance().getFilePathList();//Get Existing pathList
                existingpath.add(file.getAbsolutePath() + "/" + filenamewihoutheader); //Update pathList with new file path
                ProfilePictureData.getInstance().setFilePathList(null); //clear the path list
                ProfilePictureData.getInstance().setFilePathList(existingpath); //Set Updated pathList
            }

            if (!ProfilePictureData.getInstance().getFilePathList().isEmpty()) {
                Logger.INSTANCE.d(TAG, "speechactivity - vk --size " + ProfilePictureData.getInstance().getFilePathList().size());
                // Reads index position, so this branch needs position to be below the list size;
                // with position 0 it logs the first entry, which may not be the path just built.
                Logger.INSTANCE.d(TAG, "speechactivity - vk --file name " + ProfilePictureData.getInstance().getFilePathList().get(position));
            } else {
                Logger.INSTANCE.d(TAG, "speechactivity - vk --file not available3");
            }
        } else {
            // Empty list: the name drops the position ("STEP-IDspeechtest.mp3"), goes to the
            // file-name list instead of the path list, and the returned path uses this shorter
            // name.
            Logger.INSTANCE.d(TAG, "speechactivity - getFilenameWithoutHeader for other attempttype then vk");
            filenamewihoutheader = "STEP-ID" + "speechtest" + ".mp3";
            ProfilePictureData.getInstance().addFileName(filenamewihoutheader);
            Logger.INSTANCE.d(TAG, "speechactivity - file name " + ProfilePictureData.getInstance().getFileNameList().get(0));
        }
        Logger.INSTANCE.d(TAG, "fragment - return file " + file.getAbsolutePath() + "/" + filenamewihoutheader);
        // Rebuilt from file and the possibly shortened name, so it matches what the branch above
        // stored or looked up.
        return file.getAbsolutePath() + "/" + filenamewihoutheader;
    }


    private ImageView closeBtn;
    private FirebaseCrashlytics crashlytics;

    // color
    private Paint getArcPaint() {
        // Stroke paint handed to TimerCircleRippleRenderer as its arc paint; square caps give the
        // arc flat ends.
        Paint arcPaint = new Paint();
        arcPaint.setColor(ContextCompat.getColor(this, R.color.light_cyan));
        arcPaint.setStrokeWidth(18.0f);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setStyle(Paint.Style.STROKE);
        return arcPaint;
    }

    private Paint getButtonPaint() {
        // Solid white fill passed to the renderer as its button paint.
        Paint buttonPaint = new Paint();
        buttonPaint.setAntiAlias(true);
        buttonPaint.setColor(Color.WHITE);
        buttonPaint.setStyle(Paint.Style.FILL);
        return buttonPaint;
    }

    private Paint getDefaultRippleBackgroundPaint() {
        // Fill for the outer, background ripple.
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        // & binds tighter than |, so this keeps the RGB of base_grayish and forces alpha to 0x40
        // (64 of 255, about 25% opacity); a colour 0xFF888888 becomes 0x40888888.
        backgroundPaint.setColor(ContextCompat.getColor(this, R.color.base_grayish) & 0x00FFFFFF | 0x40000000);
        backgroundPaint.setAntiAlias(true);
        return backgroundPaint;
    }

    private Paint getDefaultRipplePaint() {
        // Fill for the inner ripple, in the same cyan as the arc.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(this, R.color.light_cyan));
        paint.setAntiAlias(true);
        return paint;
    }


    /**
     * Replaced with a new TimerCircleRippleRenderer on every online onResume.
     */
    private Renderer currentRenderer;
    private FirebaseAnalytics firebaseAnalytics;
    MediaRecorder mediaRecorder;
    ApiInterface apiInterface;
    /**
     * Starts as "OK" and becomes "No sufficient internal memory" when a record tap finds too
     * little space.
     */
    private String msg = "OK";
    /**
     * filesize and availableheap are captured on each record tap that passes the memory check and
     * are forwarded to SpeechresultActivity; they stay empty strings until then.
     */
    private String filesize = "";
    private String availableram = "";
    private String availableheap = "";

    ApiClient apiClient;
    /**
     * Created in onCreate and replaced by UploadSpeech.onPreExecute, which onPostExecute then
     * dismisses.
     */
    private ProgressDialog progressDialog;

    /**
     * Upload task: the retry flag goes through doInBackground to uploadFile1, and the returned
     * JSON string picks a dialog on the UI thread.
     */
    private class UploadSpeech extends AsyncTask<String, Void, String> {
        boolean retry;

        private UploadSpeech(boolean retry) {
            this.retry = retry;
        }

        protected String doInBackground(String... urls) {
            return uploadFile1(retry);
        }

        /**
         * Both code 200 and code 204 with status "success" count as success and show a dialog that
         * finishes the activity; anything else shows a Retry dialog. A JSONException is only
         * logged, so no dialog appears, although the progress dialog has already been dismissed.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Logger.INSTANCE.d(TAG, "Speech Transcription response " + result);
            try {
                JSONObject jsonRootObject = new JSONObject(result);
                Logger.INSTANCE.d("TAG", jsonRootObject.toString());
                if (jsonRootObject.getInt("code") == 200 && jsonRootObject.getString("status").equals("success")) {
                    opendialog("Transcription Successful", 1);
                } else if (jsonRootObject.getInt("code") == 204 && jsonRootObject.getString("status").equals("success")) {
                    opendialog("Transcription Successful", 1);
                } else {
                    opendialog("Transcription Not Successful", 0);
                }
            } catch (JSONException e) {
                Logger.INSTANCE.d(TAG, "e1" + e.toString());
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            // Made non-cancelable below so the user cannot dismiss it while the upload runs.
            progressDialog = new ProgressDialog(SpeechTestActivity.this);
            super.onPreExecute();
            progressDialog.setMessage("Submitting....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private String uploadFile1(boolean retry) {
        return null;
    }

    /**
     * Shows the opencamera layout as a non-cancelable dialog. check 0 appends ",Please try again.
     * " and relabels the button "Retry", which only dismisses. check 1 shows the message as-is and
     * its button also finishes the activity. Any other value shows the message and only dismisses.
     */
    private void opendialog(String message, int check) {
        final View view = LayoutInflater.from(SpeechTestActivity.this).inflate(R.layout.opencamera, null);
        AlertDialog dialog = new AlertDialog.Builder(SpeechTestActivity.this).create();
        dialog.setView(view);
        dialog.setCancelable(false);
        TextView msg = view.findViewById(R.id.messagetext);
        Button cont = view.findViewById(R.id.continuee);
        if (check == 0) {
            msg.setText(message + ",Please try again. ");
            cont.setText("Retry");
        } else {
            msg.setText(message);
        }
        cont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (check == 1) {
                    finish();
                }
            }
        });

        dialog.show();
    }

    /**
     * Uploads the first recorded path and reports the result with alerts. A blocking "loading..."
     * dialog is shown first and is dismissed on response, on failure, or if building the request
     * throws.
     */
    private void submit() {
        final ProgressDialog progress;
        progress = ProgressDialog.show(SpeechTestActivity.this, "", "loading...");
        try {
            MyApplication.log(firebaseAnalytics, SpeechTestActivity.this, TAG, "SpeechTestActivity", "SubmitSpeech", "SubmitSpeech_response", "SubmitSpeech");

            // Rebuilt on each call so the client carries the access token current at submit time.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            // Depends on a recording having stored its path at index 0; if the list is null or
            // empty, the exception lands in the catch below, which dismisses the progress dialog
            // and only logs.
            File file = new File(ProfilePictureData.getInstance().getFilePathList().get(0));
            Logger.INSTANCE.e("fileerror", ProfilePictureData.getInstance().getFilePathList().get(0));

            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);

            MultipartBody.Part body = MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
            Logger.INSTANCE.e("fileerror", ProfilePictureData.getInstance().getFilePathList().get(0));

            Call<UploadPhotoModel> call = apiInterface.uploadSpeechFile(body);
            call.enqueue(new Callback<UploadPhotoModel>() {
                @Override
                public void onResponse(Call<UploadPhotoModel> call, Response<UploadPhotoModel> response) {
                    progress.dismiss();
                    // Only HTTP 200 is handled; any other status just dismisses the progress
                    // dialog with no message.
                    if (response.code() == 200) {

                        // Inside the body: code 200 uses micTestSuccess to choose the success
                        // alert or the record-again alert, 204 and 500 show record-again, and any
                        // other body code shows nothing.
                        if (response.body().getCode() == 200) {
                            boolean micTestSuccess = response.body().getData().getMicTestSuccess();
                            if (micTestSuccess) {
                                ConstantStaticFunction.showAlert(SpeechTestActivity.this, "", "Microphone test was successful");
                            } else
                                ConstantStaticFunction.showAlert1(SpeechTestActivity.this, "", "We were unable to hear any English words. Please try recording again.");
                        } else if (response.body().getCode() == 204) {
                            ConstantStaticFunction.showAlert1(SpeechTestActivity.this, "", "We were unable to hear any English words. Please try recording again.");
                        } else if (response.body().getCode() == 500) {
                            ConstantStaticFunction.showAlert1(SpeechTestActivity.this, "", "We were unable to hear any English words. Please try recording again.");
                        }


                    }
                }

                @Override
                public void onFailure(Call<UploadPhotoModel> call, Throwable t) {
                    progress.dismiss();
                    Logger.INSTANCE.e("error", t.getMessage());
                    ConstantStaticFunction.toast(SpeechTestActivity.this, "Unable to submit recording, please try again.");
                }
            });
        } catch (Exception e) {
            progress.dismiss();
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
    }


    /**
     * Returns true only when RECORD_AUDIO is granted; the storage check does not affect the
     * result.
     */
    public boolean checkPermissionForMicStorage() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        return result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Storage comes first and the microphone second; onRequestPermissionsResult relies on this
     * order for its grantResults indices.
     */
    private void requestPermissionForMicStorage() {
        // Requesting the permission

        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        }, RequestPermissionCodeForMicStorage);
    }

    /**
     * Binds views and creates the ApiClient; click handlers are attached in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked only below Android O; on newer versions the orientation is left to
        // the manifest and system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_speech);
        MyApplication.screenView(this, TAG, TAG, "open", "");

        ((MyApp) getApplication()).setInternetConnectionListener(this);

        crashlytics = FirebaseCrashlytics.getInstance();


        speechlimittextview = findViewById(R.id.speechlimittextview);
        speechrecordingtextview = findViewById(R.id.speechrecordingtextview);
        speechtestplaybutton = findViewById(R.id.speechtestplaybutton);
        voiceRippleView = findViewById(R.id.voiceRippleView);
        troublelay = findViewById(R.id.troublelay);
        notrouble = findViewById(R.id.notrouble);
        closeBtn = findViewById(R.id.closeBtn);
        yestrouble = findViewById(R.id.yestrouble);
        progressDialog = new ProgressDialog(this);
        // Kept for submit, which reads its access token when building the Retrofit client.
        apiClient=new ApiClient(this,TAG);


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Posts to the main looper so the dialog is built on the UI thread whatever thread reports the
     * loss. "Try Again" calls submit, which again reads path index 0.
     */
    @Override
    public void onInternetUnavailable() {

        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpeechTestActivity.this);
                alertDialog.setTitle("Alert");
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Unable to connect, please check you internet connection");
                alertDialog.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submit();
                    }
                });
                AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.show();
            }
        });

    }

    /**
     * Releases the player and restores the Play label, resets an active recording, and pauses the
     * static AudioTrack. It then removes the connectivity listener, which onResume registers
     * again.
     */
    @Override
    protected void onPause() {
        try {
            // If release throws, the catch still restores the Play label and icon.
            if (mediaPlayer != null) {
                speechtestplaybutton.setText("Play");
                speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_play_arrow_24, 0, 0, 0);
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
            speechtestplaybutton.setText("Play");
            speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_play_arrow_24, 0, 0, 0);
        }
        // Cleared whatever happened above, so the next mic tap after resuming is not blocked.
        isPlaying = false;

        try {
            if (voiceRippleView.isRecording()) {
                voiceRippleView.reset();
            }
        } catch (Exception e) {
            Logger.INSTANCE.d(TAG, e.toString());
        }

        if (at != null) {
            at.pause();
            at = null;
        }

        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    /**
     * Only shows a toast; a grant does not start recording, so the user must tap the mic again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Results follow the order passed to requestPermissions, so grantResults[0] is the
            // storage grant and grantResults[1] the microphone grant. "Permission Denied" shows
            // whenever the microphone is refused.
            case RequestPermissionCodeForMicStorage:
                if (grantResults.length > 0) {
                    boolean MicPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean StoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (!MicPermission) {
                        ConstantStaticFunction.toast(SpeechTestActivity.this, "Permission Denied");
                    } else {
                        ConstantStaticFunction.toast(SpeechTestActivity.this, "Permission Granted");
                    }
                }
                break;
        }
    }


    /**
     * Registers the connectivity listener again every time. When offline it only shows the
     * settings alert and skips all setup, so listeners and the renderer are installed on an online
     * resume only. Each online resume replaces the listeners and builds a new renderer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        if (!ConstantStaticFunction.isOnLine(this)) {
            AlertDialogManager.showAlertBox(SpeechTestActivity.this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(SpeechTestActivity.this));
        } else {
            crashlytics.log("Speech Test Activity");
            // firebaseAnalytics is assigned only here, and submit and the button handlers use it
            // for logging.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyApplication.log(firebaseAnalytics, SpeechTestActivity.this, TAG, "speechrecord", "testmicstoragerecord", "screen", "");
            voiceRippleView.setRecordingListener(new RecordingListener() {
                @Override
                public void onRecordingStarted() {
                    speechrecordingtextview.setText("Touch the mic to stop recording.");
                }

                @Override
                public void onRecordingStopped() {
                    // create returns null when the player cannot be built; the beep is then
                    // skipped. On completion it releases itself.
                    MediaPlayer mp = MediaPlayer.create(SpeechTestActivity.this, R.raw.beepbeep);
                    if (mp != null) {       //check is created
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        mp.start();
                    }
                    Uri uri = Uri.fromFile(new File(getFilenameWithoutHeader(0)));
                    if (uri != null) {
                        speechtestplaybutton.setVisibility(View.VISIBLE);
                        ArrayList<String> myArrayList = new ArrayList<>();
                        myArrayList.add(getFilenameWithoutHeader(0));
                        ProfilePictureData.getInstance().setFilePathList(myArrayList);
                    }
                    speechrecordingtextview.setText("Touch the mic to record.");
                }
            });
            voiceRippleView.setRippleSampleRate(VoiceRippleView.Rate.MEDIUM);
            voiceRippleView.setRippleDecayRate(VoiceRippleView.Rate.MEDIUM);
            voiceRippleView.setBackgroundRippleRatio(1.4);
            voiceRippleView.setRecordDrawable(ContextCompat.getDrawable(SpeechTestActivity.this, R.drawable.recording), ContextCompat.getDrawable(SpeechTestActivity.this, R.drawable.recording_stop));
            voiceRippleView.setIconSize(40);

            // Four paints in the order ripple, background, button, arc, followed by the renderer's
            // two numeric arguments.
            currentRenderer = new TimerCircleRippleRenderer(getDefaultRipplePaint(), getDefaultRippleBackgroundPaint(), getButtonPaint(), getArcPaint(), 30000, 0);
            if (currentRenderer instanceof TimerCircleRippleRenderer) {
                ((TimerCircleRippleRenderer) currentRenderer).setStrokeWidth(14);
            }
            voiceRippleView.setRenderer(currentRenderer);

            // The mic tap toggles recording. It is refused while playback runs, asks for
            // permission if the microphone is not granted, and refuses when the memory check
            // fails. Otherwise it stops an active recording or sets up a new one.
            voiceRippleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isPlaying) {
                            Toast.makeText(SpeechTestActivity.this, "Stop playing recording", Toast.LENGTH_SHORT).show();
                        } else {
                            if (checkPermissionForMicStorage()) {
                                // Getting total available internal memory size
                                if (ConstantStaticFunction.getAvailableInternalMemorySize() > 5) {
                                    filesize = String.valueOf(ConstantStaticFunction.getAvailableIntMem());
                                    availableheap = ConstantStaticFunction.availableheapsize();
                                    // A tap while recording only stops it; onRecordingStopped then
                                    // does the follow-up work.
                                    if (voiceRippleView.isRecording()) {
                                        voiceRippleView.stopRecording();
                                    } else if (!voiceRippleView.isRecording()) {
                                        // Clearing the list makes getFilenameWithoutHeader take
                                        // its null branch, so the new list holds only this
                                        // recording's path.
                                        ProfilePictureData.getInstance().setFilePathList(null);
                                        // A new MediaRecorder is made for each recording. Output
                                        // goes to the index-0 path ending .mp3, captured from the
                                        // CAMCORDER source as 3GPP with AMR-NB audio.
                                        mediaRecorder = new MediaRecorder();
                                        voiceRippleView.setMediaRecorder(mediaRecorder);
                                        voiceRippleView.setOutputFile(getFilenameWithoutHeader(0));
                                        voiceRippleView.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                                        voiceRippleView.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                                        voiceRippleView.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                                        // Recording starts only in the start beep's completion
                                        // callback, after the beep has finished playing; if the
                                        // beep cannot be created, recording starts at once.
                                        MediaPlayer mp = MediaPlayer.create(SpeechTestActivity.this, R.raw.beep);
                                        if (mp == null) {
                                            voiceRippleView.startRecording();
                                        } else {
                                            // start recording once the beep has finished
                                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mp.release();
                                                    voiceRippleView.startRecording();
                                                }
                                            });
                                            mp.start();
                                        }
                                    }
                                } else {
                                    if (SpeechTestActivity.this != null) {
                                        ConstantStaticFunction.toast(SpeechTestActivity.this, "No sufficient internal memory");
                                    }
                                    // Only the field changes here; nothing shown reads msg
                                    // afterwards.
                                    msg = "No sufficient internal memory";
                                }
                            } else {
                                requestPermissionForMicStorage();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while starting or stopping resets the ripple view; if reset
                        // also throws, both exceptions are logged together.
                        try {
                            voiceRippleView.reset();
                        } catch (Exception ex) {
                            Logger.INSTANCE.d(TAG, e.toString() + " . " + ex.toString());
                        }
                    }
                }
            });

            // Play and stop toggle. troublelay (the yes/no row) becomes visible on every tap, even
            // when recording blocks playback.
            speechtestplaybutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    troublelay.setVisibility(View.VISIBLE);
                    if (voiceRippleView.isRecording()) {
                        Toast.makeText(SpeechTestActivity.this, "Complete/Stop recording.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isPlaying) {
                            // A new MediaPlayer is made for each play of the fixed index-0 path.
                            // The completion listener releases it, clears the field and restores
                            // Play.
                            Uri uri = Uri.fromFile(new File(getFilenameWithoutHeader(0)));
                            if (uri != null) {
                                mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(SpeechTestActivity.this, uri);
                                    if (mediaPlayer != null) {
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                if (mp != null) {
                                                    mp.release();
                                                    mediaPlayer = null;
                                                    speechtestplaybutton.setText("Play");
                                                    speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_green, 0, 0, 0);
                                                    isPlaying = false;
                                                }
                                            }
                                        });
                                        // The label changes before prepare; if prepare throws
                                        // IOException, the catch releases the player and puts the
                                        // Play label back.
                                        speechtestplaybutton.setText("Stop");
                                        speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_pause_24, 0, 0, 0);
                                        // prepare is synchronous and runs on the UI thread, so it
                                        // blocks until the file is ready.
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                        isPlaying = true;
                                    }
                                } catch (IOException e) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                    speechtestplaybutton.setText("Play");
                                    speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_green, 0, 0, 0);
                                    Toast.makeText(SpeechTestActivity.this, "Unable to play.", Toast.LENGTH_SHORT).show();
                                    Logger.INSTANCE.e(TAG, "prepare() failed " + e.toString());
                                }
                            } else {
                                speechtestplaybutton.setText("Play");
                                speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_green, 0, 0, 0);
                                Toast.makeText(SpeechTestActivity.this, "File not available.", Toast.LENGTH_SHORT).show();
                                Logger.INSTANCE.e(TAG, "file not available");
                            }
                        } else {
                            // Stop branch: the player is stopped, released and cleared so that the
                            // next tap creates a new one.
                            try {
                                if (mediaPlayer != null) {
                                    // stop has its own try so that release still runs when stop
                                    // throws, for example when the player is not in a started
                                    // state.
                                    try {
                                        mediaPlayer.stop();
                                    } catch (Exception e) {

                                    }
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            } catch (Exception e) {
                                Logger.INSTANCE.e(TAG, e.toString());
                            }
                            speechtestplaybutton.setText("Play");
                            speechtestplaybutton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_green, 0, 0, 0);
                            isPlaying = false;
                        }
                    }
                }
            });
            // "Yes" uploads the index-0 file through submit only if it exists on disk; otherwise
            // it toasts and logs that the file is missing.
            yestrouble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.log(firebaseAnalytics, SpeechTestActivity.this, TAG, "speechrecord", "checkserverfortranscription", "screen", "");
                    File file = new File(ProfilePictureData.getInstance().getFilePathList().get(0));
                    if (file.exists()) {
                        submit();
                    } else {
                        ConstantStaticFunction.toast(SpeechTestActivity.this, "Audio File Is Missing Please Record Again ");
                        MyApplication.log(firebaseAnalytics, SpeechTestActivity.this, TAG, "speechrecord", "checkserverfortranscription", "screen", "Audio File Is Missing Please Record Again");

                    }

                }
            });
            // "No" opens SpeechresultActivity with the recorded path, status "Unsuccessful" and
            // the memory and heap strings from the last record tap, then finishes this screen.
            notrouble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.log(firebaseAnalytics, SpeechTestActivity.this, TAG, "speechrecord", "notworking", "screen", "");
                    Intent intent = new Intent(SpeechTestActivity.this, SpeechresultActivity.class);
                    String filename = null;
                    // A null first entry is sent as the path "Not Available".
                    if (ProfilePictureData.getInstance().getFilePathList().get(0) != null) {
                        filename = ProfilePictureData.getInstance().getFilePathList().get(0);
                        intent.putExtra("path", filename);
                    } else {
                        intent.putExtra("path", "Not Available");
                    }
                    intent.putExtra("status", "Unsuccessful");
                    intent.putExtra("memory", filesize);
                    intent.putExtra("heap", availableheap);
                    startActivity(intent);
                    finish();

                }
            });
        }
    }
}
