/*
 * Robolectric test of signing up with a phone number: from the login screen through the send-code
 * screen to the signup screen, which must fill in the PIN from the SMS by itself and go on to the
 * welcome screen. The SMS arrives the way the SMS Retriever API delivers it, as a broadcast with
 * the message text and a success status.
 */
package in.steptest.step;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import in.steptest.step.activity.LoginActivity;
import in.steptest.step.activity.SendOtpActivity;
import in.steptest.step.activity.SignupActivity;
import in.steptest.step.activity.WelcomeUserScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    @Test
    public void aNewUserSignsUpWithThePinTheSmsFillsIn() {
        String id = "9812345602";
        Host.launch(LoginActivity.class, null).findViewById(R.id.signup_btn).performClick();
        SendOtpActivity sendOtp = Host.next(SendOtpActivity.class);
        ((EditText) sendOtp.findViewById(R.id.email_text)).setText(id);
        sendOtp.findViewById(R.id.send_otp).performClick();
        SignupActivity signup = Host.next(SignupActivity.class);
        // The signup screen must show the id typed on the send-code screen.
        assertEquals(id, ((TextView) signup.findViewById(R.id.login_id)).getText().toString());
        // The broadcast carries the exact SMS the server sent to this id, so the screen has to
        // pull the PIN out of the message text itself.
        signup.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, Host.server().lastSms(id))
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS)));
        // The next screen is taken before the field check, because the PIN is filled in and the
        // welcome screen started as a result of the broadcast.
        Object next = Host.next();
        assertEquals(Host.server().lastPin(id), ((EditText) signup.findViewById(R.id.otp_text)).getText().toString());
        assertTrue(String.valueOf(next), next instanceof WelcomeUserScreenActivity);
    }
}
