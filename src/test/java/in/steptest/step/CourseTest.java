/*
 * Tests the course screens under Robolectric: the element list in ChallengeActivity with its locks
 * and preview, the tests list, coached-course scheduling and grade, and the demos offered on home
 * when the user has no course. The static helpers here are also used by CoachTest. home() logs in,
 * enrols, grants permissions, launches HomePageActivity, checks that the consent screen started,
 * then switches the bottom-navigation tab. list, dialogWith and fragmentDialog poll with
 * Host.waitFor because rows and dialogs appear only after asynchronous loads, and assertStarted
 * compares the class named by an intent.
 */
package in.steptest.step;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.steptest.step.activity.AboutCourseActivity;
import in.steptest.step.activity.ChallengeActivity;
import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.activity.ProductDetailsActivity;
import in.steptest.step.activity.StepCoachActivity;
import in.steptest.step.activity.TestInstructionActivity;
import in.steptest.step.activity.TestProActivity;
import in.steptest.step.activity.TestScoreActivity;
import in.steptest.step.activity.UserConsentActivity;
import in.steptest.step.activity.VideoPlayerActivity;
import in.steptest.step.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.CourseSeed;

import static in.steptest.step.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's courses, their elements and tests, and the pages they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CourseTest {

    /**
     * Logs the user in, gives them the courses (bought an hour ago) and opens home on a tab; home
     * first asks the new user for consent.
     */
    static HomePageActivity home(String id, int tab, int... courses) throws Exception {
        Host.logIn(id);
        // Each course is enrolled with the arguments (0, 1); with no courses given, the user has
        // none.
        for (int course : courses) CourseSeed.enrol(id, course, 0, 1);
        // Storage, audio and notification permissions are granted before launch, so the screens
        // find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        HomePageActivity home = Host.launch(HomePageActivity.class, null);
        // The consent screen must be the first screen started; the tab is switched only after that
        // check.
        assertStarted(UserConsentActivity.class, started());
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        return home;
    }

    static void assertStarted(Class<? extends Activity> screen, Intent intent) {
        // The intent's text is the failure message; an intent with no component, such as an
        // ACTION_VIEW, compares as null and fails.
        assertEquals(intent.toString(), screen.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
    }

    static RecyclerView list(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        // Waits for exactly this many rows, not at least this many.
        Host.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** The shown dialog holding the view. */
    static Dialog dialogWith(int viewId) {
        // Dialogs shown earlier but since dismissed are skipped by the isShowing test.
        Host.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(viewId) != null));
        // The same test is applied again to pick the first matching dialog in the order shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null).findFirst().get();
    }

    static Dialog fragmentDialog(FragmentActivity screen, String tag) {
        Host.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The fragment can exist before its dialog is on screen, so callers wait for isShowing
        // themselves.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void aUserOpensTheirCourseItsTestsAndItsPages() throws Exception {
        String id = "j11.course@example.com";
        HomePageActivity home = home(id, R.id.navigation_online_course, 11);
        // Records element 1111, the first element in the list, as finished for this user.
        CourseSeed.finish(id, 1111, 70);
        Host.waitFor(() -> home.findViewById(R.id.startBtn) != null);
        home.findViewById(R.id.startBtn).performClick();
        ChallengeActivity course = Host.next(ChallengeActivity.class);
        RecyclerView elements = list(course, R.id.itemrecycler, 2);
        // The user is on unit 1: its name heads the course.
        assertEquals("Greetings", Host.text(course.findViewById(R.id.unitName)).trim());
        String text = Host.text(course);
        assertTrue(text, text.contains("25%") && text.contains("Greetings test\n") && text.contains("REVIEW") && text.contains("START >"));

        // The course screen asks for a phone in a contact dialog; OK saves it and closes the
        // dialog.
        Dialog contact = dialogWith(R.id.phone);
        ((EditText) contact.findViewById(R.id.phone)).setText("9876501234");
        contact.findViewById(R.id.ok).performClick();
        Host.waitFor(() -> !contact.isShowing());
        assertEquals("Your e-mail and phone are saved.", ShadowToast.getTextOfLatestToast());

        // The second row is element 1112, the test; it opens the test instructions with
        // isChallenge set.
        elements.getChildAt(1).performClick();
        Intent test = started();
        assertStarted(TestInstructionActivity.class, test);
        assertEquals(1112, test.getIntExtra("element_id", 0));
        assertTrue(test.getBooleanExtra("isChallenge", false));
        course.findViewById(R.id.courseDesc).performClick();
        assertTrue(Host.text(Host.next(AboutCourseActivity.class)).contains("Everyday English for greetings and small talk."));

        home.findViewById(R.id.viewTests_btn).performClick();
        TestProActivity tests = Host.next(TestProActivity.class);
        RecyclerView rows = list(tests, R.id.testpro_recycler_view, 2);
        // The second row of the tests list holds its own element list, which fills in separately.
        RecyclerView finished = (RecyclerView) ((android.view.ViewGroup) rows.getChildAt(1)).findViewById(R.id.element_recycler);
        Host.waitFor(() -> finished.getChildCount() == 4);
        text = Host.text(tests);
        assertTrue(text, text.contains("Taken on ") && text.contains("Get the rules right") && text.contains("BUY NOW"));
        // The fourth card carries a lock, so clicking it shows when it opens and starts nothing.
        assertEquals(View.VISIBLE, finished.getChildAt(3).findViewById(R.id.lock).getVisibility());
        finished.getChildAt(3).findViewById(R.id.mycard).performClick();
        assertLockedUntil("Test will be available at");
        finished.getChildAt(0).findViewById(R.id.mycard).performClick();
        Intent score = started();
        assertStarted(TestScoreActivity.class, score);
        // The first card is a finished test, so it opens its score for an attempt id.
        assertTrue(score.getIntExtra("attempt_id", 0) > 0);
    }

    @Test
    public void lockedElementsOpenNothingAndAPreviewOffersTheCourse() throws Exception {
        String id = "j11.lock@example.com";
        Host.logIn(id);
        // A preview of course 11 for product 21, opened without enrolment.
        ChallengeActivity preview = Host.launch(ChallengeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class)
                .putExtra("course_id", 11).putExtra("fromPreview", true).putExtra("productId", 21));
        list(preview, R.id.itemrecycler, 2).getChildAt(0).performClick();
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(preview.getString(R.string.String_Preview_Module_Message), shadowOf(buy).getMessage().toString());
        // The positive button of the preview alert opens the product's details.
        buy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent product = started();
        assertStarted(ProductDetailsActivity.class, product);
        // The product id, passed in as an int extra, arrives at the product screen as the string
        // "21".
        assertEquals("21", product.getStringExtra("productid"));

        CourseSeed.enrol(id, 11, 0, 1);
        ChallengeActivity course = Host.launch(ChallengeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class).putExtra("course_id", 11));
        RecyclerView elements = list(course, R.id.itemrecycler, 2);
        elements.getChildAt(1).performClick();
        // The second element stays locked until the first is finished: an alert is shown and no
        // screen starts.
        assertEquals("Finish Greetings test first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        elements.getChildAt(0).performClick();
        // The unlocked first element opens element 1111.
        assertEquals(1111, started().getIntExtra("element_id", 0));

        ((RecyclerView) course.findViewById(R.id.dayrecycler)).getChildAt(1).findViewById(R.id.content).performClick();
        Host.waitFor(() -> Host.text(elements).contains("Weekly review test"));
        elements.getChildAt(1).performClick();
        // That test is locked by time rather than by order, so the alert names when it opens.
        assertLockedUntil("Activity will be available at");
    }

    /** The alert names the date and time the element opens at, and nothing opens before. */
    static void assertLockedUntil(String message) {
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message is followed by a space and a date-time in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(shown, shown.matches(message + " \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Nothing must have started alongside the alert.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCoachedCourseAsksTheGradeShowsTheNextCallAndSchedules() throws Exception {
        String id = "j11.ielts@example.com";
        HomePageActivity home = home(id, R.id.navigation_live_course, 507);
        // Records element 50711 as finished for the course 507 user.
        CourseSeed.finish(id, 50711, 75);
        Host.waitFor(() -> home.findViewById(R.id.startBtn) != null);
        home.findViewById(R.id.startBtn).performClick();
        ChallengeActivity course = Host.next(ChallengeActivity.class);
        // The schedule sheet is a DialogFragment tagged "ChallengeActivity" on the course screen.
        Dialog sheet = fragmentDialog(course, "ChallengeActivity");
        Host.waitFor(() -> sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.scheduleMsg)).getText().toString().startsWith("Your next call is scheduled on "));

        Dialog contact = dialogWith(R.id.phone);
        ((EditText) contact.findViewById(R.id.phone)).setText("9876505070");
        contact.findViewById(R.id.ok).performClick();
        Host.waitFor(() -> !contact.isShowing());
        // The single element's schedule title opens the booking page.
        list(course, R.id.itemrecycler, 1).getChildAt(0).findViewById(R.id.schedule_title).performClick();
        Intent calendar = started();
        assertStarted(WebViewActivity.class, calendar);
        assertTrue(calendar.getStringExtra("key"), calendar.getStringExtra("key").startsWith("https://calendly.example/acme-ielts-coach?utm_campaign="));
        // The typed phone is passed with 91 in front of it: "9876505070" becomes a1=919876505070.
        assertTrue(calendar.getStringExtra("key").endsWith("a1=919876505070"));
        // The booking page is opened with the intent that was sent; after it, the course screen
        // shows the grade picker.
        Host.launch(WebViewActivity.class, calendar);

        Dialog grade = dialogWith(R.id.grade_picker);
        // Confirming the grade restarts StepCoachActivity for course 507 and finishes the course
        // screen.
        grade.findViewById(R.id.ok).performClick();
        Intent coach = started();
        assertStarted(StepCoachActivity.class, coach);
        assertEquals(507, coach.getIntExtra("COURSE_ID", 0));
        assertTrue(course.isFinishing());
    }

    @Test
    public void withNoCourseTheDemosPlay() throws Exception {
        String id = "j11.demo@example.com";
        // No courses are passed, so the live-course tab offers only the demo.
        HomePageActivity home = home(id, R.id.navigation_live_course);
        String audio = Host.server().url() + "audio_files/coach_demo.wav";
        // The demo audio on the test server is registered as 2000 ms long, which shows as "0:02".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Host.waitFor(() -> home.findViewById(R.id.viewDemoBtn) != null);
        View demo = home.findViewById(R.id.viewDemoBtn);
        demo.performClick();
        Dialog player = fragmentDialog(home, "Audio player");
        // The play button turns on once the audio is prepared, and by then the timer shows the
        // full length.
        Host.waitFor(() -> player.findViewById(R.id.play_pause).isEnabled());
        assertTrue(((TextView) player.findViewById(R.id.timer_text)).getText().toString().endsWith("/ 0:02"));
        ((androidx.appcompat.app.AlertDialog) player).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Closing the player with the negative button turns the demo button back on.
        Host.waitFor(demo::isEnabled);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_coach_course);
        // Switching tabs replaces the demo button with a new view, so the wait checks for a
        // different, non-null instance.
        Host.waitFor(() -> home.findViewById(R.id.viewDemoBtn) != demo && home.findViewById(R.id.viewDemoBtn) != null);
        home.findViewById(R.id.viewDemoBtn).performClick();
        // On the coach tab the demo opens VideoPlayerActivity with the video id in the "VIDEO"
        // extra.
        assertEquals("liveDemo42", Host.next(VideoPlayerActivity.class).getIntent().getStringExtra("VIDEO"));
    }
}
