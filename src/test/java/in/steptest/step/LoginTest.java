/*
 * Robolectric tests of the login screens. They cover a PIN login starting from the first screen, a
 * wrong PIN refused with a toast, and id and PIN validation with the centre dialog for a Step ID.
 * A last test has Google sign-in finish without success and checks that the login screen stays
 * usable. PINs come from Host.askPin, which reads them from the shared server after the app's
 * request is answered.
 */
package in.steptest.step;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.activity.LoginActivity;
import in.steptest.step.activity.LoginActivity2;
import in.steptest.step.activity.WelcomeUserScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aUserAsksForAPinAndLogsInWithIt() {
        // The first screen's button opens LoginActivity2, which has to be the next screen started.
        Host.launch(LoginActivity.class, null).findViewById(R.id.send_otp_btn).performClick();
        LoginActivity2 login = Host.next(LoginActivity2.class);
        ((EditText) login.findViewById(R.id.otp_txt)).setText(Host.askPin(login, "asha@example.com"));
        login.findViewById(R.id.btn_login).performClick();
        // A new email user goes to the welcome screen after logging in.
        assertTrue(Host.next() instanceof WelcomeUserScreenActivity);
    }

    @Test
    public void aWrongPinIsRefusedWithTheServersMessage() {
        LoginActivity2 login = Host.launch(LoginActivity2.class, null);
        String pin = Host.askPin(login, "9812345601");
        ((EditText) login.findViewById(R.id.otp_txt)).setText(pin.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn_login).performClick();
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Wrong PIN"));
        // A refused PIN starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedIdsAreRefusedAndACentreIdAsksForItsCentre() {
        LoginActivity2 login = Host.launch(LoginActivity2.class, null);
        TextInputLayout idLayout = login.findViewById(R.id.email_layout);
        // Each bad id is tried with both buttons, and the error is cleared first, so every
        // assertion sees an error set by this click; the id is the message if one fails.
        for (String id : new String[]{"", "asha@example", "5812345678", "98123"}) {
            for (int button : new int[]{R.id.generate_otp, R.id.btn_login}) {
                idLayout.setError(null);
                ((EditText) login.findViewById(R.id.email_txt)).setText(id);
                login.findViewById(button).performClick();
                assertEquals(id, "Please enter Email/Mobile Number", String.valueOf(idLayout.getError()));
            }
        }
        ((EditText) login.findViewById(R.id.email_txt)).setText("asha@example.com");
        // A valid id with an empty PIN field puts the error on the PIN layout instead.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter PIN/Licence Key",
                String.valueOf(((TextInputLayout) login.findViewById(R.id.otp_textinputlayout)).getError()));
        ((EditText) login.findViewById(R.id.email_txt)).setText("STEP1234");
        login.findViewById(R.id.generate_otp).performClick();
        // For an id like STEP1234, generate_otp opens the centre dialog, whose title is the id.
        assertEquals("STEP1234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_id)).getText().toString());
    }

    @Test
    public void theGoogleButtonOpensGooglesSignInWhoseFailureLeavesTheScreenUsable() {
        LoginActivity2 login = Host.launch(LoginActivity2.class, null);
        // This host has no Google Play services app for Google's screen to hand over to.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The progress view turns visible at once on the click, before Google's screen is started.
        login.findViewById(R.id.gooleplus_ll).performClick();
        View progress = login.findViewById(R.id.gloginprogress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        Activity google = Host.next(SignInHubActivity.class);
        // Without Play services, Google's screen finishes itself with a result.
        assertTrue(google.isFinishing());
        // Hands that result back to the login screen, which hides the progress view and stays
        // open.
        shadowOf(login).receiveResult(google.getIntent(), shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        assertEquals(View.GONE, progress.getVisibility());
        assertFalse(login.isFinishing());
    }
}
