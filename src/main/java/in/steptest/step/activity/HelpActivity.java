/*
 * Reads the support e-mail and phone from the session once in onCreate and wires up one view for
 * each contact. A null or empty value hides its view, and when both are empty the help text is
 * replaced with a notice. Each tap is logged through MyApplication before control passes to
 * another app.
 */
package in.steptest.step.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import in.steptest.step.R;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.sharedpreference.Session;

/**
 * The support contacts the log-in stored in the session: the e-mail opens a mail app, the phone
 * opens WhatsApp (or the dialler). A contact the session lacks is hidden.
 */
public class HelpActivity extends BaseActivity {

    private static final String TAG = "HelpActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        Session session = Session.getInstance(this, TAG);
        String email = session.getSupportEmail();
        String phone = session.getSupportPhone();
        TextView mail = findViewById(R.id.mail);
        TextView whatsApp = findViewById(R.id.whatsApp);
        findViewById(R.id.helpClose).setOnClickListener(v -> finish());

        if (TextUtils.isEmpty(email)) {
            mail.setVisibility(View.GONE);
        } else {
            mail.setText(email);
            mail.setOnClickListener(v -> {
                MyApplication.onClickEvent(this, TAG, TAG, "mail", "Mail Intent", "open", "success");
                // The address goes into EXTRA_EMAIL as a one-element array because that extra
                // takes a String array. The chooser lets the user pick among apps that accept
                // message/rfc822.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Send mail..."));
            });
        }
        if (TextUtils.isEmpty(phone)) {
            whatsApp.setVisibility(View.GONE);
        } else {
            whatsApp.setText(phone);
            whatsApp.setOnClickListener(v -> {
                MyApplication.onClickEvent(this, TAG, TAG, "whatsApp", "WhatsApp", "open", "success");
                // The phone string is passed exactly as stored in the session, with no formatting.
                ConstantStaticFunction.openWhatsApp(this, phone);
            });
        }
        // When both contacts are empty both views are already hidden, so this text is the only
        // content left.
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            ((TextView) findViewById(R.id.helpText)).setText("No support contact is available.");
        }
    }
}
