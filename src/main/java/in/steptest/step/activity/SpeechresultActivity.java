/*
 * Shows the outcome of a speech recording test, using extras from the launching Intent. When
 * "status" is "Success" it shows the recognised text. Otherwise it shows a diagnostic panel with
 * the upload status, file size and heap values, plus a retry button. OK closes the screen, and
 * retry starts a new SpeechTestActivity and closes this one. Call and mail open support contact
 * flows, and onResume warns whenever the device is offline.
 */
package in.steptest.step.activity;

import static android.Manifest.permission.CALL_PHONE;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;

public class SpeechresultActivity extends BaseActivity {
    private static final String TAG = SpeechresultActivity.class.getSimpleName();
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Request code that lets onRequestPermissionsResult recognise the answer to
     * requestPermissionForCall.
     */
    public static final int RequestPermissionCodeForCall = 200;
    private TextView speechresult, uploadstatus, filesize, availableheap,availableram,call,mail;
    private Button btnok,retry;
    private LinearLayout layout;


    /**
     * Reads the current CALL_PHONE grant through the application context; the call listener uses
     * it to choose between placing the call and asking for permission.
     */
    private boolean checkPermissionForCall() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCodeForCall:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        ConstantStaticFunction.toast(SpeechresultActivity.this,"Permission Granted");
                    } else {
                        ConstantStaticFunction.toast(SpeechresultActivity.this,"Permission Denied");
                    }
                }
                break;
        }

    }

    private void requestPermissionForCall() {
        ActivityCompat.requestPermissions(SpeechresultActivity.this, new String[]{
                CALL_PHONE
        }, RequestPermissionCodeForCall);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_speechresult);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        speechresult = findViewById(R.id.speechresult);
        btnok = findViewById(R.id.btnok);
        layout = findViewById(R.id.layout);
        uploadstatus = findViewById(R.id.uploadstatus);
        filesize = findViewById(R.id.filesize);
        availableheap = findViewById(R.id.availableheap);
        availableram = findViewById(R.id.availableram);
        call = findViewById(R.id.call);
        mail = findViewById(R.id.mail);
        retry = findViewById(R.id.retry);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intent i = getIntent();
        // The "status" extra selects the branch. The success branch reads only "result", while the
        // failure branch reads "path", "memory" and "heap".
        if (i.getStringExtra("status").equals("Success")) {
            speechresult.setVisibility(View.VISIBLE);
            speechresult.setText(i.getStringExtra("result"));
        } else {
            layout.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            String path = i.getStringExtra("path");
            // Logs the failure to analytics once for each creation of this screen that takes the
            // failure branch.
            MyApplication.log(firebaseAnalytics,this,"SpeechTestActivity","speechrecord","notworking","screen","");
            // Only the exact text "Not Available" marks the upload as unsuccessful; any other path
            // counts as uploaded.
            if (path.equals("Not Available")) {

                uploadstatus.setText("Unsuccessful");
            } else {
                uploadstatus.setText("Successful");
            }
            filesize.setText(i.getStringExtra("memory"));
            availableheap.setText(i.getStringExtra("heap"));
        }
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh test and then finishes, so Back does not return to this stale
                // result.
                startActivity(new Intent(SpeechresultActivity.this, SpeechTestActivity.class));
                finish();
            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.log(firebaseAnalytics,
                        SpeechresultActivity.this, "testActivity", "speechtest", "feedback_popup",
                        "call_button", "");
                MyApplication.onClickEvent(SpeechresultActivity.this,
                        TAG, TAG, "call_btn", "Call Intent", "feedback_popup", "");
                // ACTION_CALL dials directly, so it needs CALL_PHONE. Without the grant, a tap
                // only triggers the permission request.
                if (checkPermissionForCall()) {

                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "5550100200"));
                    // Repeats the grant check on the activity context and returns without calling
                    // if the grant is missing.
                    if (ActivityCompat.checkSelfPermission(SpeechresultActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                } else {
                    requestPermissionForCall();
                }

            }
        });
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.onClickEvent(SpeechresultActivity.this,
                        "testActivity", "speechtest", "mail_btn",
                        "Mail Intent", "feedback_popup", "");
                MyApplication.log(firebaseAnalytics,SpeechresultActivity.this, "testActivity", "questionFragment", "feedback_popup", "mail_button", "");
                // Opens a chooser for apps that handle the message/rfc822 type, with the recipient
                // prefilled through EXTRA_EMAIL.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@learning.example"});
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Send mail..."));
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the dialer or the mail chooser.
        if (!ConstantStaticFunction.isOnLine(this)) {
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(this));
        }
    }

}
