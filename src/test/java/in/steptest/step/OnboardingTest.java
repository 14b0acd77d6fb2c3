/*
 * Robolectric tests that walk a new user through the onboarding questions shown after the welcome
 * screen: user type, parent yes or no, children's ages, WhatsApp number and the subscribe answer.
 * Each test taps through the question pages of AcquireUserInfoActivity and idles the main looper
 * after every tap, so the next page is already in userInfoFragmentContainer before it is checked.
 * The answers are then read back through the profile API to check what was stored. The tests also
 * check that a recreated screen keeps its page, that only parents get the ages page, that a short
 * number is refused, and that a second log-in skips onboarding.
 */
package in.steptest.step;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.steptest.step.activity.AcquireUserInfoActivity;
import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.fragments.ChildrenAgeFragment;
import in.steptest.step.fragments.UserWhatsappFragment;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** Logs a new user in and opens the questions from the welcome screen. */
    private static AcquireUserInfoActivity questions(String id) {
        // Host.logIn returns the screen shown after log-in; its continue_button opens the
        // questions, which Host.next then hands back as the started activity.
        Host.logIn(id).findViewById(R.id.continue_button).performClick();
        return Host.next(AcquireUserInfoActivity.class);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs the click's posted work, such as fragment transactions,
        // before the caller taps or checks the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page on show is whichever fragment sits in userInfoFragmentContainer, so tests check the
     * page by its fragment class.
     */
    private static Fragment page(AcquireUserInfoActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.userInfoFragmentContainer);
    }

    @Test
    public void aNewUserAnswersEveryPageAndTheNextLogInGoesHome() throws IOException {
        // The expected saved profile at the end follows these taps: bus gives user type "Bus", yes
        // gives isParent 1, age3 and age5 give "3,5", and the number is stored without its +91
        // prefix.
        AcquireUserInfoActivity info = questions("meera@example.com");
        tap(info, R.id.bus);
        tap(info, R.id.yesBtn);
        tap(info, R.id.age3);
        tap(info, R.id.age5);
        tap(info, R.id.continueBtn);
        ((EditText) info.findViewById(R.id.whatsapp_number)).setText("+919812345603");
        tap(info, R.id.btn_register);
        // Answering yes here leads to a submit page, and the saved subscribe flag is true; in the
        // recreate test, answering no goes straight home.
        tap(info, R.id.yes);
        tap(info, R.id.submit);
        Activity home = Host.next();
        assertTrue(home instanceof HomePageActivity);
        // Once home has read the dashboard, the consent given above is not asked again.
        Host.waitFor(() -> Host.text(home).contains("You have no course yet."));
        // peekNextStartedActivity gives null when nothing more was started, and String.valueOf
        // turns that into "null", so the check also passes when no screen was queued.
        assertFalse(String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()).contains("UserConsent"));
        // The profile is fetched with the access token that ApiClient reads for the "test"
        // session, so the assertion sees what the server stored, not what the screen shows.
        ProfileModel.Data.UserProfile saved = ApiClient.getClient(new ApiClient(info, "test").getaccesstoken())
                .create(ApiInterface.class).getProfileData().execute().body().getData().getUserProfile();
        assertEquals("Bus 1 3,5 9812345603 true", saved.getUserType() + " " + saved.getIsParent() + " "
                + saved.getChildrenAge() + " " + saved.getWhatsappNumber() + " " + saved.isSubscribe());
        // A second log-in with the same id must land on HomePageActivity, not on the welcome
        // screen, because onboarding is complete.
        assertTrue(Host.logIn("meera@example.com") instanceof HomePageActivity);
    }

    @Test
    public void aScreenRecreatedMidwayKeepsItsPageAndTheAnswersGiven() throws IOException {
        Host.logIn("9812345605").findViewById(R.id.continue_button).performClick();
        // The questions screen is built by hand from the intent that the continue click started,
        // so the ActivityController can recreate it later, as a configuration change would.
        ActivityController<AcquireUserInfoActivity> questions = Robolectric.buildActivity(AcquireUserInfoActivity.class, Host.started()).setup();
        tap(questions.get(), R.id.bus);
        tap(questions.get(), R.id.noBtn);
        // recreate() destroys and rebuilds the activity; the WhatsApp page must still be shown,
        // because the no answer skipped the ages page.
        AcquireUserInfoActivity info = questions.recreate().get();
        assertTrue(String.valueOf(page(info)), page(info) instanceof UserWhatsappFragment);
        ((EditText) info.findViewById(R.id.whatsapp_number)).setText("+919812345605");
        tap(info, R.id.btn_register);
        tap(info, R.id.no);
        assertTrue(Host.next() instanceof HomePageActivity);
        ProfileModel.Data.UserProfile saved = ApiClient.getClient(new ApiClient(info, "test").getaccesstoken())
                .create(ApiInterface.class).getProfileData().execute().body().getData().getUserProfile();
        // Only type, parent flag and number are compared, because this path answered no to
        // subscribing and never reached a submit page.
        assertEquals("Bus 0 9812345605", saved.getUserType() + " " + saved.getIsParent() + " " + saved.getWhatsappNumber());
    }

    @Test
    public void onlyAParentIsAskedTheChildrensAgesAndAShortWhatsAppNumberIsRefused() {
        AcquireUserInfoActivity info = questions("9812345604");
        tap(info, R.id.bus);
        tap(info, R.id.noBtn);
        assertTrue(page(info) instanceof UserWhatsappFragment);
        ((EditText) info.findViewById(R.id.whatsapp_number)).setText("+91981234560");
        tap(info, R.id.btn_register);
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(page(info) instanceof UserWhatsappFragment);
        info.onBackPressed();
        // The back press pops the page through the fragment manager; idling lets that pop finish,
        // so the yes tap hits the parent question again.
        shadowOf(Looper.getMainLooper()).idle();
        tap(info, R.id.yesBtn);
        assertTrue(page(info) instanceof ChildrenAgeFragment);
    }
}
