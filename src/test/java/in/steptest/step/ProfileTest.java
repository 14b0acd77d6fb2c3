/*
 * Robolectric tests of the profile screens: viewing and editing the profile, the code check when
 * the phone number changes, field validation, PIN reset, log-out, merging two accounts and the
 * help contacts. Each test logs in with StoreTest.session, opens ProfileActivity and moves on
 * through the activities that Host.next returns. The codes and PINs the app sends are read from
 * Host.server, so a test can type a wrong value first and then the right one. The edit path runs
 * ViewProfileActivity, then ProfileEditActivity, and after saving it goes back to the view screen
 * to check the stored values.
 */
package in.steptest.step;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.activity.HelpActivity;
import in.steptest.step.activity.LoginActivity;
import in.steptest.step.activity.LoginActivity2;
import in.steptest.step.activity.MergeAccountsActivity;
import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.activity.ProfileEditActivity;
import in.steptest.step.activity.ViewProfileActivity;
import in.steptest.step.utility.sharedpreference.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static in.steptest.step.Host.dialogText;
import static in.steptest.step.Host.text;
import static in.steptest.step.StoreTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The profile: view, edit, a new phone's code, PIN reset, log-out, merge, help. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Callers pass a whole window's decor view or a list row, so the same id can be found inside a
     * dialog, a form or one RecyclerView item.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Host.waitFor polls until the latest toast has exactly this text, since the toast appears
        // only after the app's network reply.
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code in the last SMS sent to the id. */
    private static String code(String id) {
        // The first run of digits after "Pin is: " is taken; if the SMS has no such text, the
        // assert fails the test at once instead of returning a null code.
        Matcher m = Pattern.compile("Pin is: (\\d+)").matcher(Host.server().lastSms(id));
        assertTrue(m.find());
        return m.group(1);
    }

    private static String other(String code) {
        // Gives a code sure to be wrong: "0000" for any code except "0000" itself, which gets
        // "1111". For example, other("4821") is "0000".
        return code.equals("0000") ? "1111" : "0000";
    }

    /** ProfileActivity -> ViewProfileActivity (loaded) -> ProfileEditActivity. */
    private static ProfileEditActivity edit(ProfileActivity profile) {
        // The view screen is loaded first, because the edit button is used only after its data has
        // arrived.
        ViewProfileActivity view = viewProfile(profile);
        view.findViewById(R.id.edit_page).performClick();
        ProfileEditActivity edit = Host.next(ProfileEditActivity.class);
        ((Spinner) edit.findViewById(R.id.wru_spinner)).setSelection(5);
        Host.settle(100);
        return edit;
    }

    private static ViewProfileActivity viewProfile(ProfileActivity profile) {
        profile.findViewById(R.id.view_profile_txt).performClick();
        ViewProfileActivity view = Host.next(ViewProfileActivity.class);
        // A non-empty name field marks that the profile request has answered and the screen is
        // filled.
        Host.waitFor(() -> !text(view, R.id.user_name_edittext).isEmpty());
        return view;
    }

    @Test
    public void anEditWithANewPhoneIsSavedOnceTheRightCodeVerifiesIt() {
        session("editor@example.com");
        ProfileActivity profile = Host.launch(ProfileActivity.class, null);
        ProfileEditActivity edit = edit(profile);
        // The decor view covers the whole window, so type can reach fields anywhere in the form.
        View form = edit.getWindow().getDecorView();
        type(form, R.id.userNameEdittext, "Asha Rao");
        ((Spinner) edit.findViewById(R.id.gender_spinner)).setSelection(1);
        ((Spinner) edit.findViewById(R.id.education_spinner)).setSelection(2);
        ((Spinner) edit.findViewById(R.id.parent_spinner)).setSelection(1);
        // Choosing the parent item shows child_age_list; the settle lets it lay out its first row
        // before getChildAt(0) is used.
        Host.settle(200);
        RecyclerView ages = edit.findViewById(R.id.child_age_list);
        type(ages.getChildAt(0), R.id.child_age, "6");
        // add_child_row adds a second age row; the two ages are later shown joined as "6,9".
        edit.findViewById(R.id.add_child_row).performClick();
        Host.settle(200);
        type(ages.getChildAt(1), R.id.child_age, "9");
        // A new phone number makes the save ask for a code, sent by SMS to that number and typed
        // into the "OTP validation" dialog.
        type(form, R.id.userPhonenoEdittext, "9876500011");
        edit.findViewById(R.id.userUpdateEdittext).performClick();
        Host.waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("OTP validation") != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        String code = code("9876500011");
        // A wrong code first must be refused with a toast and leave the dialog open for the right
        // one.
        type(otp.getWindow().getDecorView(), R.id.etx_otp, other(code));
        otp.findViewById(R.id.rl_verify).performClick();
        toast("That OTP is not correct.");
        type(otp.getWindow().getDecorView(), R.id.etx_otp, code);
        otp.findViewById(R.id.rl_verify).performClick();
        Host.waitFor(() -> dialogText().contains("Profile updated successfully"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK on the success alert finishes the edit screen, so the profile is viewed
        // afresh from ProfileActivity.
        Host.waitFor(edit::isFinishing);

        ViewProfileActivity view = viewProfile(profile);
        Host.waitFor(() -> text(view, R.id.user_name_edittext).equals("Asha Rao"));
        assertEquals("Female", text(view, R.id.gender_text));
        assertEquals("9876500011", text(view, R.id.user_phoneno_edittext));
        assertEquals("Yes", text(view, R.id.are_you_parent_edittext));
        assertEquals("6,9", text(view, R.id.how_old_if_student_edittext));
        // A student who leaves the purpose at its hint saves no purpose, at the first edit and at
        // one that starts from the saved background.
        assertEquals("", text(view, R.id.purpose_edittext));
        view.findViewById(R.id.edit_page).performClick();
        ProfileEditActivity again = Host.next(ProfileEditActivity.class);
        Host.settle(300);
        // Saving a second time with no changes starts from the stored values, which tests that a
        // saved background keeps the purpose empty.
        again.findViewById(R.id.userUpdateEdittext).performClick();
        Host.waitFor(() -> dialogText().contains("Profile updated successfully"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ViewProfileActivity saved = viewProfile(profile);
        Host.waitFor(() -> text(saved, R.id.user_name_edittext).equals("Asha Rao"));
        assertEquals("", text(saved, R.id.purpose_edittext));
    }

    @Test
    public void theCodeDialogKeepsItsNumberAndItsResendWhenTheScreenIsRecreated() {
        session("rotated@example.com");
        viewProfile(Host.launch(ProfileActivity.class, null)).findViewById(R.id.edit_page).performClick();
        // The edit screen is rebuilt from the started intent under an ActivityController, so it
        // can be recreated while the code dialog is open.
        ActivityController<ProfileEditActivity> screen = Robolectric.buildActivity(ProfileEditActivity.class, Host.started()).setup();
        ((Spinner) screen.get().findViewById(R.id.wru_spinner)).setSelection(5);
        Host.settle(100);
        type(screen.get().getWindow().getDecorView(), R.id.userPhonenoEdittext, "9876500042");
        screen.get().findViewById(R.id.userUpdateEdittext).performClick();
        Host.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("OTP validation") != null);
        ProfileEditActivity edit = screen.recreate().get();
        // After recreate the dialog fragment is found again by its tag; its label must still name
        // the number the code was sent to.
        Dialog otp = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("OTP validation")).getDialog();
        assertEquals("Enter the OTP sent to you on 9876500042", text(otp.findViewById(R.id.lbl_otp)).trim());
        otp.findViewById(R.id.txt_resend_otp).performClick();
        // Tapping resend closes the dialog instead of leaving it on screen.
        assertFalse(otp.isShowing());
    }

    @Test
    public void aSingleChildsAgeIsShownAndKeptAtTheNextEdit() {
        session("9876500031");
        ProfileActivity profile = Host.launch(ProfileActivity.class, null);
        ProfileEditActivity edit = edit(profile);
        // The login id is a phone number, so an email is typed here because the form refuses to
        // save without one.
        type(edit.getWindow().getDecorView(), R.id.userEmailidEdittext, "parent@example.com");
        ((Spinner) edit.findViewById(R.id.parent_spinner)).setSelection(1);
        Host.settle(200);
        type(((RecyclerView) edit.findViewById(R.id.child_age_list)).getChildAt(0), R.id.child_age, "6");
        edit.findViewById(R.id.userUpdateEdittext).performClick();
        Host.waitFor(() -> dialogText().contains("Profile updated successfully"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        viewProfile(profile).findViewById(R.id.edit_page).performClick();
        ProfileEditActivity again = Host.next(ProfileEditActivity.class);
        Host.settle(300);
        // The reopened form must prefill the single stored age into the first row.
        assertEquals("6", text(again, R.id.child_age));
        again.findViewById(R.id.userUpdateEdittext).performClick();
        Host.waitFor(() -> dialogText().contains("Profile updated successfully"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("6", text(viewProfile(profile), R.id.how_old_if_student_edittext));
    }

    @Test
    public void theFormRefusesAMissingOrBadEmailAndABadPhone() {
        session("9876500021");
        ProfileEditActivity edit = edit(Host.launch(ProfileActivity.class, null));
        edit.findViewById(R.id.userUpdateEdittext).performClick();
        // An empty email stops the save with a toast before any request is made.
        assertEquals("Please add your Email.", ShadowToast.getTextOfLatestToast());
        type(edit.getWindow().getDecorView(), R.id.userEmailidEdittext, "asha@@example");
        // Clearing old toasts makes the next assert check the toast from this click, not the one
        // left from the first.
        ShadowToast.reset();
        edit.findViewById(R.id.userUpdateEdittext).performClick();
        assertEquals("Please add your Email.", ShadowToast.getTextOfLatestToast());
        // A malformed address gives the same toast and also sets an error on the email field.
        assertEquals("Enter valid Email.", ((EditText) edit.findViewById(R.id.userEmailidEdittext)).getError().toString());

        type(edit.getWindow().getDecorView(), R.id.userPhonenoEdittext, "12345");
        edit.findViewById(R.id.userUpdateEdittext).performClick();
        assertEquals("Enter valid Mobile Number", ((EditText) edit.findViewById(R.id.userPhonenoEdittext)).getError().toString());
        Host.settle(300);
        // A phone number of only 5 digits is refused on the field, and no code dialog opens even
        // after a settle.
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("OTP validation"));
    }

    @Test
    public void aPinResetRetiresTheOldPin() {
        String id = "pinned@example.com";
        session(id);
        // The PIN issued at log-in is kept, so the test can check that it no longer works after
        // the reset.
        String old = Host.server().lastPin(id);
        Host.launch(ProfileActivity.class, null).findViewById(R.id.reset_pin).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("A new PIN has been sent to " + id));
        String pin = Host.server().lastPin(id);
        assertFalse(pin.equals(old));

        LoginActivity2 login = Host.launch(LoginActivity2.class, null);
        type(login.getWindow().getDecorView(), R.id.email_txt, id);
        type(login.getWindow().getDecorView(), R.id.otp_txt, old);
        login.findViewById(R.id.btn_login).performClick();
        // The old PIN must be refused, with a toast that points the user to Forgot PIN.
        toast("Wrong PIN for " + id + ". Use Forgot PIN to get a new one.");
        type(login.getWindow().getDecorView(), R.id.otp_txt, pin);
        login.findViewById(R.id.btn_login).performClick();
        // With the new PIN, log-in goes on to a next screen.
        assertNotNull(Host.next());
    }

    @Test
    public void loggingOutEndsTheSessionOnTheLoginScreen() {
        session("leaver@example.com");
        ProfileActivity profile = Host.launch(ProfileActivity.class, null);
        profile.findViewById(R.id.profile_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(Host.next(LoginActivity.class));
        // The stored session must no longer be marked as logged in.
        assertFalse(Session.getInstance(RuntimeEnvironment.getApplication(), "test").getIsLogin());
    }

    @Test
    public void mergingTakesTheOtherAccountsPin() {
        session("second@example.com");
        session("first@example.com");
        String first = Session.getInstance(RuntimeEnvironment.getApplication(), "test").getUser_id();
        Host.launch(ProfileActivity.class, null).findViewById(R.id.merge_accnt).performClick();
        MergeAccountsActivity merge = Host.next(MergeAccountsActivity.class);
        type(merge.getWindow().getDecorView(), R.id.secondary_id_edit_text, "second@example.com");
        merge.findViewById(R.id.merge_account_button).performClick();
        Host.waitFor(() -> merge.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        // The merge is confirmed with the PIN sent to the second account, so a wrong PIN is tried
        // first and must be refused.
        String pin = Host.server().lastPin("second@example.com");
        type(merge.getWindow().getDecorView(), R.id.otp_edit_text, other(pin));
        merge.findViewById(R.id.merge_account_button).performClick();
        toast("That PIN is not correct.");
        type(merge.getWindow().getDecorView(), R.id.otp_edit_text, pin);
        merge.findViewById(R.id.merge_account_button).performClick();
        toast("second@example.com is merged into your account.");

        session("second@example.com");
        // After the merge, logging in as the second account must give the first account's user id.
        assertEquals(first, Session.getInstance(RuntimeEnvironment.getApplication(), "test").getUser_id());
    }

    @Test
    public void helpShowsTheSupportContacts() {
        session("helped@example.com");
        Host.launch(ProfileActivity.class, null).findViewById(R.id.help_text).performClick();
        HelpActivity screen = Host.next(HelpActivity.class);
        String help = Host.text(screen);
        assertTrue(help, help.contains("help@acmeprep.example") && help.contains("+91 80 4000 1234"));
        // Without WhatsApp the phone opens the dialler, which needs no permission.
        screen.findViewById(R.id.whatsApp).performClick();
        // The click must start a dial intent for the support number instead of a WhatsApp one.
        Intent dial = Host.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 80 4000 1234", dial.getDataString());
    }
}
