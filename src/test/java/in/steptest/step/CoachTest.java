/*
 * Drives the coach-course screens end to end under Robolectric against the test server at
 * Host.server(). Each test logs a user in, enrols them through CourseSeed, opens StepCoachActivity
 * with coach() and waits for the loaded course with loaded(), then clicks through dialogs and the
 * screens they start. The helpers it borrows from CourseTest (list, dialogWith, fragmentDialog)
 * poll with Host.waitFor until rows or dialogs appear, and assertStarted checks which screen an
 * intent names. Host.started and Host.next read the next activity the app started, so each check
 * follows the click that caused it. Picked serves a prepared file through a content provider, so
 * the upload dialog can be handed a picked document by URI.
 */
package in.steptest.step;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.activity.AboutCourseActivity;
import in.steptest.step.activity.AudioListActivity;
import in.steptest.step.activity.CoachCRActivity;
import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.activity.StepCoachActivity;
import in.steptest.step.activity.StepCoachTaskHistoryActivity;
import in.steptest.step.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import standin.CourseSeed;

import static in.steptest.step.Host.started;
import static in.steptest.step.CourseTest.assertStarted;
import static in.steptest.step.CourseTest.dialogWith;
import static in.steptest.step.CourseTest.fragmentDialog;
import static in.steptest.step.CourseTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coach course: calls, cancelling, tasks, recordings, grade, certificate, role form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CoachTest {

    /** The file the phone's file picker hands over. */
    public static class Picked extends ContentProvider {
        /**
         * Shared by every query and openFile call, which ignore the URI. Tests set it before each
         * pick, so swapping it changes what the next content URI resolves to.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row holding only the display name, so a reader of OpenableColumns.DISPLAY_NAME
            // sees the current file's name, for example "notes.exe" on the second pick.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{file.getName()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Read-only descriptor on the current file; it throws FileNotFoundException if that
            // file does not exist.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // The type is PDF for every URI, including the notes.exe pick, so that pick differs
            // from the accepted one only in name and content.
            return "application/pdf";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Starts the screen with the course id in the "COURSE_ID" extra and a fixed title; it returns
     * before the course has loaded, so callers pass the result to loaded().
     */
    static StepCoachActivity coach(int course) {
        return Host.launch(StepCoachActivity.class, new Intent(RuntimeEnvironment.getApplication(), StepCoachActivity.class)
                .putExtra("COURSE_ID", course).putExtra("TITLE", "Coach"));
    }

    /** The screen shows the course once loaded; the career course then asks for the role form. */
    static StepCoachActivity loaded(StepCoachActivity coach, boolean roleForm) {
        // original_view turning visible is the sign that the course data has arrived.
        Host.waitFor(() -> coach.findViewById(R.id.original_view).getVisibility() == View.VISIBLE);
        // Course 487 is passed with true in these tests, courses 13 and 507 with false; true
        // asserts that the next started screen is CoachCRActivity.
        if (roleForm) assertStarted(CoachCRActivity.class, started());
        return coach;
    }

    @Test
    public void aCoachUserFollowsTheirCallsHearsRecordingsAndFillsTheRoleForm() throws Exception {
        // A phone-number id enrolled in course 487, with home opened on the live-course tab.
        HomePageActivity home = CourseTest.home("9800017001", R.id.navigation_live_course, 487);
        Host.waitFor(() -> home.findViewById(R.id.startBtn) != null);
        home.findViewById(R.id.startBtn).performClick();
        // Starting the course opens the coach screen, and that screen opens the role form on top
        // of it, so both are taken in this order.
        StepCoachActivity coach = Host.next(StepCoachActivity.class);
        CoachCRActivity form = Host.next(CoachCRActivity.class);
        RecyclerView questions = list(form, R.id.parent_view, 3);
        // Picks item 2 in each of the three question spinners; the settle lets the selection
        // callbacks run before the form is submitted.
        for (int i = 0; i < 3; i++) ((Spinner) questions.getChildAt(i).findViewById(R.id.spinner)).setSelection(2);
        Host.settle(200);
        form.findViewById(R.id.start_learning).performClick();
        // The form finishes once its answers are sent, so the toast is checked only after that.
        Host.waitFor(form::isFinishing);
        assertEquals("Thanks! Your coach will plan your calls around this.", ShadowToast.getTextOfLatestToast());

        RecyclerView calls = list(coach, R.id.recycler_view, 2);
        String text = Host.text(coach);
        // One of four calls done shows as 25%: 1 / 4 = 0.25.
        assertTrue(text, text.contains("25%") && text.contains("1 call(s) completed out of 4")
                && text.contains("Your next call is scheduled on") && text.contains("Upcoming"));
        calls.getChildAt(0).findViewById(R.id.call_recording).performClick();
        AudioListActivity recordings = Host.next(AudioListActivity.class);
        // ShadowMediaPlayer only prepares sources registered with addMediaInfo; the 2000 ms length
        // shows as "0:02", which is what the wait below looks for.
        String first = Host.server().url() + "audio_files/coach_call_301a.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(2000, 0));
        View row = list(recordings, R.id.recstatus, 2).getChildAt(0);
        row.findViewById(R.id.play_pause).performClick();
        // The timer text ends with the total length once playback has begun.
        Host.waitFor(() -> ((TextView) row.findViewById(R.id.timerTextView)).getText().toString().endsWith("/ 0:02"));
    }

    @Test
    public void aCallNotYetPlannedIsScheduledAfterTheContactForm() throws Exception {
        String id = "coach.plan@example.com";
        Host.logIn(id);
        // Enrolled with the same last two arguments home() uses for its courses.
        CourseSeed.enrol(id, 13, 0, 1);
        StepCoachActivity coach = loaded(coach(13), false);
        // No call is planned yet, so no upcoming event is shown.
        assertEquals(View.GONE, coach.findViewById(R.id.upcoming_event).getVisibility());
        // Booking a call first asks for contact details; the dialog is found by its phone field.
        coach.findViewById(R.id.call_layout).performClick();
        Dialog contact = dialogWith(R.id.phone);
        ((EditText) contact.findViewById(R.id.email)).setText(id);
        ((EditText) contact.findViewById(R.id.phone)).setText("9876501313");
        ((EditText) contact.findViewById(R.id.name)).setText("Kiran Rao");
        // Confirming the contact form opens the booking page in WebViewActivity, with the link in
        // the "key" extra and a course-specific path.
        contact.findViewById(R.id.done).performClick();
        Intent calendar = started();
        assertStarted(WebViewActivity.class, calendar);
        assertTrue(calendar.getStringExtra("key"), calendar.getStringExtra("key").startsWith("https://calendly.example/acme-one-to-one?utm_campaign="));
    }

    @Test
    public void aCancelledCallsTaskIsUploadedAndTheNextCallScheduled() throws Exception {
        String id = "9800017002";
        Host.logIn(id);
        // The same course as the cancel-window test, but with 20 instead of 40 as the last
        // argument, so cancelling is allowed here.
        CourseSeed.enrol(id, 487, 7, 20);
        StepCoachActivity coach = loaded(coach(487), true);
        coach.findViewById(R.id.cancel_call).performClick();
        // The cancel dialog is a DialogFragment tagged "Cancel call", so it is found through the
        // fragment manager and may not be showing yet.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) fragmentDialog(coach, "Cancel call");
        Host.waitFor(dialog::isShowing);
        // The dialog's message is the 48-hour notice.
        assertEquals(coach.getString(R.string.step_coach_cancel_alert_48), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing confirm before a reason is typed leaves the dialog open; only the second press,
        // with R.id.reason filled in, cancels the call.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.reason)).setText("Travelling");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // Once cancelled, the screen loads again and again starts the role form, so loaded() is
        // called with true.
        loaded(coach, true);
        assertEquals(View.GONE, coach.findViewById(R.id.upcoming_event).getVisibility());
        coach.findViewById(R.id.call_layout).performClick();
        // With the call cancelled, booking is blocked by a "Task pending" alert instead of opening
        // the calendar.
        assertEquals("Task pending", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        coach.findViewById(R.id.submit_layout).performClick();
        // The task history lists one task, still pending.
        StepCoachTaskHistoryActivity tasks = Host.next(StepCoachTaskHistoryActivity.class);
        View task = list(tasks, R.id.history_list, 1).getChildAt(0);
        assertTrue(Host.text(task), Host.text(task).contains("Self-introduction\n") && Host.text(task).contains("Pending"));
        Picked.file = new File(Files.createTempDirectory("picked").toFile(), "answers.pdf");
        Files.write(Picked.file.toPath(), "My introduction".getBytes());
        // The provider is registered under the authority used by every content URI below, so each
        // pick resolves to whatever Picked.file is at that moment.
        Robolectric.setupContentProvider(Picked.class, "in.steptest.step.picked");
        task.findViewById(R.id.uploadassignment).performClick();
        androidx.appcompat.app.AlertDialog submit = (androidx.appcompat.app.AlertDialog) fragmentDialog(tasks, "Select file");
        Host.waitFor(submit::isShowing);
        submit.findViewById(R.id.open_files).performClick();
        // open_files starts a picker for a result; the test answers that request with the content
        // URI, as a file picker would.
        shadowOf(tasks).receiveResult(shadowOf(tasks).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://in.steptest.step.picked/answers.pdf")));
        // The submit button turns on only after an accepted file is read.
        Host.waitFor(() -> submit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // A file of a kind not taken, picked next, leaves nothing to submit.
        File answers = Picked.file;
        // Same folder, new name; the file itself need not exist for the name to be read.
        Picked.file = new File(answers.getParentFile(), "notes.exe");
        submit.findViewById(R.id.open_files).performClick();
        shadowOf(tasks).receiveResult(shadowOf(tasks).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://in.steptest.step.picked/notes.exe")));
        // The rejected pick shows the invalid-file notice and turns submit off.
        Host.waitFor(() -> submit.findViewById(R.id.invalid_file).getVisibility() == View.VISIBLE);
        assertFalse(submit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // Picking the PDF again turns submit back on, so an earlier rejection does not stay in
        // force.
        Picked.file = answers;
        submit.findViewById(R.id.open_files).performClick();
        shadowOf(tasks).receiveResult(shadowOf(tasks).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://in.steptest.step.picked/answers.pdf")));
        Host.waitFor(() -> submit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        submit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful upload ends in an alert with this title.
        Host.waitFor(() -> "Assignment submitted!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        View done = list(tasks, R.id.history_list, 1).getChildAt(0);
        // After the upload the row offers a reupload.
        Host.waitFor(() -> Host.text(done).contains("[Reupload]"));
        done.findViewById(R.id.downloadassignment).performClick();
        // Downloading the submitted file queues exactly one DownloadManager request.
        assertEquals(1, shadowOf((android.app.DownloadManager) tasks.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());
        tasks.findViewById(R.id.closeBtn).performClick();
        assertTrue(tasks.isFinishing());

        // A new coach screen for the same course now books a call rather than showing the
        // pending-task alert.
        coach = loaded(coach(487), true);
        coach.findViewById(R.id.call_layout).performClick();
        Intent calendar = started();
        assertStarted(WebViewActivity.class, calendar);
        assertTrue(calendar.getStringExtra("key"), calendar.getStringExtra("key").startsWith("https://calendly.example/acme-career-coach?utm_campaign="));
    }

    @Test
    public void cancellingKeepsToTheHoursBeforeTheCall() throws Exception {
        String id = "9800017003";
        Host.logIn(id);
        // Compared with the test above, only the last argument differs: 40 instead of 20.
        CourseSeed.enrol(id, 487, 7, 40);
        StepCoachActivity coach = loaded(coach(487), true);
        coach.findViewById(R.id.cancel_call).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // Here the cancel button raises an alert with the cancel_base_time text instead of the
        // cancel dialog.
        assertEquals(coach.getString(R.string.cancel_base_time), shadowOf(refused).getMessage().toString());

        // Enrolling the same user again with 0 as the third argument puts the call in the 24-hour
        // window.
        CourseSeed.enrol(id, 487, 0, 40);
        coach = loaded(coach(487), true);
        assertEquals("Cancel/Reschedule ?", ((TextView) coach.findViewById(R.id.cancel_call)).getText().toString());
        coach.findViewById(R.id.cancel_call).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) fragmentDialog(coach, "Cancel call");
        Host.waitFor(dialog::isShowing);
        assertEquals(coach.getString(R.string.step_coach_cancel_alert_24), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Inside this window, cancelling is disabled and rescheduling is preselected.
        assertFalse(dialog.findViewById(R.id.cancelRadio).isEnabled());
        assertTrue(((RadioButton) dialog.findViewById(R.id.rescheduleRadio)).isChecked());
        // Confirming opens the rescheduling link for the event in WebViewActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent calendar = started();
        assertStarted(WebViewActivity.class, calendar);
        assertTrue(calendar.getStringExtra("key"), calendar.getStringExtra("key").matches("https://calendly.com/reschedulings/evt-\\d+-302"));
    }

    @Test
    public void aGradeIsSetAndTheCertificateGiven() throws Exception {
        String id = "9800017004";
        Host.logIn(id);
        // Course 507 starts by asking for the grade in a dialog with a number picker.
        CourseSeed.enrol(id, 507, 0, 1);
        StepCoachActivity ielts = loaded(coach(507), false);
        Dialog grade = dialogWith(R.id.picker);
        // The label the picker shows is the class it posts, from the first class to the last.
        NumberPicker picker = grade.findViewById(R.id.picker);
        // The label is looked up at value minus minimum, so with a minimum of 1 and a value of 5
        // the label at index 4 must read "Class - 5"; the same check at the maximum shows the
        // labels stay aligned to the end.
        assertEquals("Class - " + picker.getValue(), picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
        picker.setValue(picker.getMaxValue());
        assertEquals("Class - " + picker.getValue(), picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
        // Choosing the grade restarts StepCoachActivity for course 507 and finishes this screen.
        grade.findViewById(R.id.done).performClick();
        Intent again = started();
        assertStarted(StepCoachActivity.class, again);
        assertEquals(507, again.getIntExtra("COURSE_ID", 0));
        assertTrue(ielts.isFinishing());

        // Enrolled again, this time in course 487 with 300 as the last argument, after which the
        // certificate button is shown.
        CourseSeed.enrol(id, 487, 0, 300);
        StepCoachActivity coach = loaded(coach(487), true);
        Host.waitFor(() -> coach.findViewById(R.id.get_certificate).isShown());
        coach.findViewById(R.id.get_certificate).performClick();
        // The certificate first asks for the name to print, in a dialog found by its input field.
        Dialog name = dialogWith(R.id.name_input);
        ((EditText) name.findViewById(R.id.name_input)).setText("Asha Rao");
        name.findViewById(R.id.done).performClick();
        Intent certificate = started();
        assertEquals(Intent.ACTION_VIEW, certificate.getAction());
        // The certificate opens as an ACTION_VIEW intent on a PDF URL with the course id and a
        // number in its name.
        assertTrue(certificate.getDataString(), certificate.getDataString().matches(".*/certificates/487-\\d+\\.pdf"));
        // Fetches that URL and checks the typed name appears in the certificate text.
        assertTrue(new String(new URL(certificate.getDataString()).openStream().readAllBytes()).contains("This certifies that Asha Rao"));
        // The course description opens AboutCourseActivity with the course's text.
        coach.findViewById(R.id.course_desc).performClick();
        assertTrue(Host.text(Host.next(AboutCourseActivity.class)).contains("Four calls with your coach for work English."));
    }
}
