/*
 * Shows a welcome message chosen by a Session flag, together with a continue button that opens
 * AcquireUserInfoActivity. The activity is its own click listener, registered in onCreate after
 * ButterKnife has bound the button. onInternetUnavailable posts its alert to the main looper, so
 * the dialog is built on the UI thread whichever thread invokes the callback.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;

public class WelcomeUserScreenActivity extends BaseActivity implements InternetConnectionListener, View.OnClickListener {

    private static final String TAG = "WelcomeUserScreenActivity";
    @BindView(R.id.continue_button)
    Button continueButton;
    @BindView(R.id.welcome_desc)
    TextView welcomeDesc;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onClick(View view) {
        // Only the continue button is handled, and any other view id is ignored. This activity is
        // not finished, so pressing back in AcquireUserInfoActivity returns here.
        switch (view.getId()) {
            case R.id.continue_button:
                startActivity(new Intent(WelcomeUserScreenActivity.this, AcquireUserInfoActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_user_screen);
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Must follow ButterKnife.bind, because continueButton is null until then.
        continueButton.setOnClickListener(this);
        Session session = Session.getInstance(this, TAG);
        // A true flag shows the welcome_desc_under_nine text, and false shows
        // welcome_desc_under_nine_over.
        if (session.getIsShowLevel())
            welcomeDesc.setText(getResources().getString(R.string.welcome_desc_under_nine));
        else
            welcomeDesc.setText(getResources().getString(R.string.welcome_desc_under_nine_over));
    }


    @Override
    public void onInternetUnavailable() {
        // Building and showing the dialog happen inside the posted runnable, so they always run on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeUserScreenActivity.this);
            builder.setTitle("Alert");
            // The dialog cannot be dismissed with back or an outside tap. Pressing Try again only
            // closes it, because the listener body is empty.
            builder.setCancelable(false);

            builder.setMessage("Unable to connect, please check you internet connection");

            builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
