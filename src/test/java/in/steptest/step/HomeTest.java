/*
 * Robolectric tests of the home screen for three kinds of user: a centre user who logs in through
 * the centre-code dialog, a retail user with no course, and a user who answers the consent screen.
 * Helpers switch bottom-navigation tabs and wait for the right fragment and text. Others check
 * that a course card spans its picker, search the view tree by class name, and wait for texts
 * while reporting the screen's content on a timeout. The PIN is read back from the shared server
 * with lastPin, and each screen the app starts is taken with Host.next.
 */
package in.steptest.step;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.steptest.step.activity.ChallengeActivity;
import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.activity.LoginActivity2;
import in.steptest.step.activity.SplashScreen;
import in.steptest.step.activity.UserConsentActivity;
import in.steptest.step.fragments.HomeFragment;
import in.steptest.step.fragments.MyCourseFragmnt;
import in.steptest.step.fragments.NoCourseBoughtFragment;
import in.steptest.step.fragments.premium.CoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A centre's user logs in with their Step ID and the centre code the app's dialog asks for. */
    private static void logInAtCentre(String stepId) {
        // An id such as a centre's Step ID makes generate_otp open a dialog asking for the centre
        // code, and submitting that code is what sends the PIN.
        LoginActivity2 login = Host.launch(LoginActivity2.class, null);
        ((EditText) login.findViewById(R.id.email_txt)).setText(stepId);
        login.findViewById(R.id.generate_otp).performClick();
        Dialog centre = ShadowDialog.getLatestDialog();
        ((EditText) centre.findViewById(R.id.des_id)).setText("RSC101");
        centre.findViewById(R.id.submit_id).performClick();
        // The PIN request is answered on another thread, so the test waits until the server holds
        // a PIN for the id.
        Host.waitFor(() -> Host.server().lastPin(stepId) != null);
        ((EditText) login.findViewById(R.id.otp_txt)).setText(Host.server().lastPin(stepId));
        login.findViewById(R.id.btn_login).performClick();
        // HomePage must be the next screen started, or Host.next(Class) throws.
        Host.next(HomePageActivity.class);
    }

    private static void tab(HomePageActivity home, int item, Class<?> fragment, String shows) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // The fragment can be in the container before its data arrives, so the wait needs both the
        // fragment's class and the expected text.
        Host.waitFor(() -> fragment.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container))
                && Host.text(home).contains(shows));
    }

    /** The tab's course card keeps the picker's width, less its margins, as layouts come and go. */
    private static void fullWidthCard(HomePageActivity home) {
        // Lets pending layout passes and delayed work run for 300 ms before positions are read.
        Host.settle(300);
        ViewGroup picker = home.findViewById(R.id.mycourse_picker);
        View card = picker.getChildAt(0);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        // The first child's left equals its left margin, and its right equals the picker width
        // minus its right margin, so the card spans the picker.
        assertEquals(margins.leftMargin, card.getLeft());
        assertEquals(picker.getWidth() - margins.rightMargin, card.getRight());
    }

    /**
     * Depth-first search that matches any view whose class name contains the string, visible or
     * not, unlike Host.text, which skips views that are not visible.
     */
    private static boolean hasView(View view, String className) {
        if (view.getClass().getName().contains(className)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasView(((ViewGroup) view).getChildAt(i), className)) return true;
            }
        }
        return false;
    }

    /** Waits until the screen shows every text; on a timeout the error carries what it shows. */
    private static void see(Activity screen, String... texts) {
        try {
            // The method reference reads Host.text(screen) once on each poll, and all the texts
            // are then checked against that one snapshot.
            Host.waitFor(() -> java.util.Arrays.stream(texts).allMatch(Host.text(screen)::contains));
        } catch (AssertionError e) {
            // The timeout error is kept as the cause, and the message shows the last screen
            // content for diagnosis.
            throw new AssertionError("screen shows:\n" + Host.text(screen), e);
        }
    }

    @Before
    public void grantPermissions() {
        // Granted before every test, so no permission prompt comes between the screens the tests
        // expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void withASessionTheAppOpensHomeWithTheCentresCourses() {
        logInAtCentre("RSC1A001");
        // The login above left a session, so the splash screen goes straight to the home page.
        Host.launch(SplashScreen.class, null);
        HomePageActivity home = Host.next(HomePageActivity.class);
        // A centre user's bottom navigation has no core-class item.
        assertNull(((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getMenu().findItem(R.id.navigation_core_class));
        see(home, "Riverside School", "1 Progress test");
        // Both the coach tab and the live tab use MyCourseFragmnt, and each one's card is checked
        // after its layout.
        tab(home, R.id.navigation_coach_course, MyCourseFragmnt.class, "0 Progress test");
        fullWidthCard(home);
        tab(home, R.id.navigation_live_course, MyCourseFragmnt.class, "4 calls");
        fullWidthCard(home);
        tab(home, R.id.navigation_home, HomeFragment.class, "Week 1/2");
        see(home, "Greetings test", "Daily STEP");
        // Up Next is the dashboard's list: its live lesson shows the day it opens.
        Host.settle(1000);
        // Host.text puts each TextView on its own line, which the pattern relies on.
        String upNext = Host.text(home.findViewById(R.id.learnRecycler));
        // (?s) lets .* span lines, and the date must look like two digits, a three-letter month
        // word and a four-digit year.
        assertTrue(upNext, upNext.matches("(?s).*Talking about the weather\non \\d\\d-\\w{3}-\\d{4}\n.*"));
        // The badge text plus the newline that Host.text appends.
        assertTrue(Host.text(home.findViewById(R.id.notification_number)).equals("2\n"));
        assertNotNull(Host.next(UserConsentActivity.class));
        View challenge = home.findViewById(R.id.daydata);
        while (!(challenge.getParent() instanceof RecyclerView)) challenge = (View) challenge.getParent();
        challenge.performClick();
        see(Host.next(ChallengeActivity.class), "Week 1");
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // tall enough for the store to show the live product, its third
    public void aRetailUserSeesScoresWorkoutsTheTourTheStoreAndProductsForTabsWithoutCourses() {
        // An email login with no centre, so this user has no course.
        Host.logIn("ravi.home@example.com");
        HomePageActivity home = Host.launch(HomePageActivity.class, null);
        see(home, "Match the Words", "You have no course yet.");
        String text = Host.text(home);
        assertTrue(text, text.contains("QuickSTEPs Score\n0\n") && text.contains("Not assessed"));
        // The tour's prompt is found by class name anywhere under the decor view, because it is
        // not reached through an id.
        Host.waitFor(() -> hasView(home.getWindow().getDecorView(), "PromptView"));
        home.findViewById(R.id.buyCourse).performClick();
        Host.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CoreFragment);
        see(home, "Speak with confidence", "Talk with a teacher every week");
        tab(home, R.id.navigation_coach_course, NoCourseBoughtFragment.class, "Talk with a teacher every week");
        // The coach tab's product list leaves out the product the store showed for the other tab.
        assertFalse(Host.text(home).contains("Speak with confidence"));
    }

    @Test
    public void theConsentChoiceIsWhatTheDashboardReportsNext() {
        Host.logIn("9812345670");
        Host.launch(HomePageActivity.class, null);
        UserConsentActivity consent = Host.next(UserConsentActivity.class);
        // Choosing yes makes the email field required, and an invalid address keeps the screen
        // open.
        consent.findViewById(R.id.yes).performClick();
        ((EditText) consent.findViewById(R.id.email)).setText("not-an-email");
        consent.findViewById(R.id.submit).performClick();
        assertFalse(consent.isFinishing());
        ((EditText) consent.findViewById(R.id.email)).setText("meera@example.com");
        consent.findViewById(R.id.submit).performClick();
        // A valid address lets the screen finish once the server has answered.
        Host.waitFor(consent::isFinishing);
        Activity again = Host.launch(HomePageActivity.class, null);
        see(again, "Match the Words");
        Host.settle(1000);
        // Host.next already took the first consent intent, so nothing started within the 1000 ms
        // settle means home does not ask again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
