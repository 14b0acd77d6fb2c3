/*
 * Robolectric tests that drive the app's test screens against the server that Host sets up, from
 * the instruction screen through every question to the completion, score, review and certificate
 * screens. Each step clicks a view and then lets Host.waitFor poll until the reply from the server
 * shows on screen. Host.next hands over the activity that the click started. answerEveryKind is
 * shared by two tests, and it must be given a freshly started ten-question course test, because
 * its steps follow that test's question order. Each test logs in with its own address.
 */
package in.steptest.step;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.activity.CertificateActivity;
import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.activity.ReviewQuestions;
import in.steptest.step.activity.TestActivityMain;
import in.steptest.step.activity.TestCompletionActivity;
import in.steptest.step.activity.TestInstructionActivity;
import in.steptest.step.activity.TestScoreActivity;
import in.steptest.step.activity.UserConsentActivity;
import in.steptest.step.utility.TestDataDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.TestState;

import static in.steptest.step.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course test, daily test, a test's score and review; the timer and resuming. */
@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {

    /**
     * Measures the view at an exact width of 1000 and a height of at most 4000, then lays it out.
     * Until this is done, a RecyclerView or ExpandableListView has no bound rows:
     * findViewHolderForAdapterPosition returns null and getChildAt finds nothing.
     */
    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, v.getMeasuredHeight());
    }

    /** Opens the course test's instructions as its course screen does and starts (or continues) it. */
    private static TestActivityMain startCourseTest(String button) {
        // Course 11, element 1111, ten questions: the course test whose order answerEveryKind
        // follows.
        return startCourseTest(11, 1111, 10, button);
    }

    private static TestActivityMain startCourseTest(int course, int element, int questions, String button) {
        Context app = RuntimeEnvironment.getApplication();
        // A sticky battery broadcast is sent before the screen opens, so a read of
        // ACTION_BATTERY_CHANGED finds a level of 80 on a scale of 100.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        TestInstructionActivity instructions = Host.launch(TestInstructionActivity.class,
                new Intent(app, TestInstructionActivity.class).putExtra("course_id", course).putExtra("element_id", element));
        // The count ending in " 10" (for ten questions) shows that the test's details have come
        // back from the server.
        Host.waitFor(() -> text(instructions, R.id.no_ofques).endsWith(" " + questions));
        // The label tells a new test ("START") from one with saved progress ("CONTINUE"), and the
        // resume test depends on this difference.
        assertEquals(button, text(instructions, R.id.start_btn));
        instructions.findViewById(R.id.start_btn).performClick();
        return Host.next(TestActivityMain.class);
    }

    /** Taps Submit (or Next) and waits for the server's answer; returns the toast of a refusal. */
    private static String submit(TestActivityMain a) {
        // Clears the earlier toasts, so that the value returned belongs only to this tap; it is
        // null when nothing was refused.
        ShadowToast.reset();
        a.findViewById(R.id.submit_btn2).performClick();
        // The button is enabled again once the reply has been handled, so the wait ends only after
        // the server answers.
        Host.waitFor(() -> a.findViewById(R.id.submit_btn2).isEnabled());
        // Runs the work posted after the reply, such as the toast and the next question's views,
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void choose(Activity a, int... rows) {
        RecyclerView list = a.findViewById(R.id.selection_list);
        lay(list);
        // Rows are 0-based adapter positions. A row that has not been laid out has no holder, and
        // clicking it would throw.
        for (int row : rows) list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * For each word in turn, clicks the first child of the flow layout whose text matches it
     * exactly; a word that isn't found is skipped. Order matters: in the cloze, "are" and then
     * "morning" fill the blanks in that order.
     */
    private static void tap(Activity a, int cloud, String... words) {
        ViewGroup group = a.findViewById(cloud);
        for (String word : words) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (((TextView) group.getChildAt(i)).getText().toString().equals(word)) {
                    group.getChildAt(i).performClick();
                    break;
                }
            }
        }
    }

    /** Taps the download button: the file at the path is asked of DownloadManager, and its completion is told. */
    private static void download(Activity a, int button, String path) {
        a.findViewById(button).performClick();
        DownloadManager downloads = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The wait needs exactly one request, so the helper expects a single download from this
        // DownloadManager in a test.
        Host.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        String asked = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        // The request must start with the server's base URL plus the path, for example
        // "certificates/" or "files/STEP-report-42.txt".
        assertTrue(asked, asked.startsWith(Host.server().url() + path));
        // Plays back the completion broadcast for download id 0; the assertion then checks that
        // the app posted notification 455 with the text saying all downloads are done.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("All Download completed", shadowOf(shadowOf(notifications).getNotification(455)).getContentText());
    }

    /**
     * Answers each kind of question of the course test, some right, some wrong, each refused
     * first where its own check says it is not answered yet.
     */
    private static TestCompletionActivity answerEveryKind(TestActivityMain a) throws IOException {
        assertEquals("Question 1 of 10", text(a, R.id.txt_question_number));
        // Question 1 with nothing chosen: the toast refuses it and the question stays.
        assertEquals("Tap a choice", submit(a));
        // Question 1 (MCQ) takes the first choice, which is counted right.
        choose(a, 0);
        submit(a);
        // Question 2 (MS) takes only "Hello", while the key is "Hello|Good morning", so it is
        // counted wrong.
        choose(a, 0);
        submit(a);
        // Question 3 takes typed text, and an empty submit is refused with "Please write answer".
        assertEquals("Please write answer", submit(a));
        ((EditText) a.findViewById(R.id.answer_edittext)).setText("went");
        submit(a);
        ((EditText) a.findViewById(R.id.answer_edittext)).setText("I am Asha. I like tea.");
        // Question 4 is the long answer, which is not graded.
        submit(a);
        assertEquals("Say: Good morning, everyone.", text(a, R.id.txt_question));
        // Recording needs the RECORD_AUDIO grant, and a submit with no recording is still refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals("Record your answer", submit(a));
        // The first click starts the recording. The test then writes three bytes itself into the
        // file under Downloads/AudioRecorder, so that the second click, which stops recording,
        // leaves a file to upload.
        a.findViewById(R.id.recording_ripple_view).performClick();
        File folder = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AudioRecorder");
        try (FileOutputStream out = new FileOutputStream(new File(folder, "STEP-IDtest5005.3gp"))) {
            out.write(new byte[]{1, 2, 3});
        }
        a.findViewById(R.id.recording_ripple_view).performClick();
        submit(a);
        // Question 6 (word cloud): the words are tapped in the order of the answer.
        tap(a, R.id.wordcloud_choice_flow_layout, "I", "am", "happy");
        submit(a);
        tap(a, R.id.cloze_choicesflowlayout, "are");
        // With only one of its two blanks filled, the cloze is refused.
        assertEquals("Fill in the blanks in the passage.", submit(a));
        tap(a, R.id.cloze_choicesflowlayout, "morning");
        // The filled passage reads "Good are, how morning you?", and the cloze is scored wrong.
        assertEquals("Good are, how morning you?", text(a, R.id.cloze_anstext));
        submit(a);
        ((AppCompatSpinner) a.findViewById(R.id.spinner)).setSelection(2);
        submit(a);
        ExpandableListView linked = a.findViewById(R.id.elvMyListView);
        lay(linked);
        // Flat positions 2 and 4 link two items. The linked question gives two answers, one right
        // and one wrong, so ten answers come from nine screens.
        linked.performItemClick(linked.getChildAt(2), 2, 0);
        linked.performItemClick(linked.getChildAt(4), 4, 0);
        // Clicked directly rather than through submit(): the last answer leaves this screen for
        // TestCompletionActivity, so no re-enabled button is left to wait for.
        a.findViewById(R.id.submit_btn2).performClick();
        return Host.next(TestCompletionActivity.class);
    }

    @Test
    public void aCourseTestIsScoredAgainstItsKeys() throws IOException {
        Host.logIn("course.test@example.com");
        // Five right out of eight graded answers (the two ungraded ones are left out) gives 5/8 =
        // 62.5.
        TestCompletionActivity done = answerEveryKind(startCourseTest("START"));
        // Right: MCQ, SA, WC, DD, one linked; wrong: MS, CLOZE, the other linked; LA and SP ungraded.
        assertEquals("62.5", text(done, R.id.score_text));
        // The card recommends a product the user has not bought.
        Host.waitFor(() -> Host.text(done).contains("Spoken English Basics\nSpeak with confidence\n₹\n499\n₹\n999\nBUY NOW"));
        // The certificate request path starts with "certificates/".
        download(done, R.id.download_cert, "certificates/");
        // The profile's certificate link opens CertificateActivity, which lists the course once
        // its data loads.
        Host.launch(ProfileActivity.class, null).findViewById(R.id.certificate_txt).performClick();
        CertificateActivity certificates = Host.next(CertificateActivity.class);
        Host.waitFor(() -> Host.text(certificates).contains("Spoken English Basics"));
    }

    @Test
    public void theCoursesOtherTestsStartToo() {
        Host.logIn("other.tests@example.com");
        // Each pair holds a course id and an element id, and each test has 3 questions. None has
        // been attempted, so each one shows START.
        for (int[] test : new int[][]{{11, 1112}, {11, 1121}, {507, 50711}}) {
            assertEquals("Question 1 of 3", text(startCourseTest(test[0], test[1], 3, "START"), R.id.txt_question_number));
        }
    }

    @Test
    public void theDailyCardTakesTheDailyTestWithFeedback() {
        Host.logIn("daily.test@example.com");
        HomePageActivity home = Host.launch(HomePageActivity.class, null);
        // Home asks the user, who has not chosen about updates yet, for consent once the dashboard answers.
        Host.next(UserConsentActivity.class);
        // Tapping the daily card opens the daily test directly, without an instruction screen.
        home.findViewById(R.id.daily_step_card).performClick();
        TestActivityMain a = Host.next(TestActivityMain.class);
        // After the answer is submitted, the daily test shows its feedback and relabels the button
        // "Next", so the second submit moves on.
        choose(a, 1);
        submit(a);
        assertEquals("Next", text(a, R.id.submit_btn2));
        assertEquals("Large means big.", text(a, R.id.feedback));
        submit(a);
        tap(a, R.id.wordcloud_choice_flow_layout, "tea", "I", "like");
        submit(a);
        assertEquals("Your answer: tea I like", text(a, R.id.your_ans));
        submit(a);
        ((EditText) a.findViewById(R.id.answer_edittext)).setText("I wake up. I drink tea.");
        submit(a);
        // Clicked directly, as at the end of the course test, because the screen moves to
        // TestCompletionActivity.
        a.findViewById(R.id.submit_btn2).performClick();
        TestCompletionActivity done = Host.next(TestCompletionActivity.class);
        Host.waitFor(() -> done.findViewById(R.id.recomended_text2).getVisibility() == View.VISIBLE);
        // The store's five products are recommended.
        assertEquals(5, ((androidx.viewpager2.widget.ViewPager2) done.findViewById(R.id.viewPage)).getAdapter().getItemCount());
        // The daily test's completion button reads "OK".
        assertEquals("OK", text(done, R.id.submit_btn));
        // The daily step has no score and no certificate: neither shows.
        for (int id : new int[]{R.id.score_field, R.id.score_text, R.id.certificate_img})
            assertEquals(View.GONE, done.findViewById(id).getVisibility());
        // The test just taken can be reviewed.
        Host.waitFor(() -> done.findViewById(R.id.review_answers).getVisibility() == View.VISIBLE);
        done.findViewById(R.id.review_answers).performClick();
        Host.next(ReviewQuestions.class);
    }

    @Test
    public void whenTheTimeRunsOutTheTestEnds() throws IOException {
        Host.logIn("timer.test@example.com");
        TestActivityMain a = startCourseTest("START");
        // TestState.passTime moves the time the server keeps for this login on by 600, which
        // matches the ten minutes run on the app's clock next.
        TestState.passTime("timer.test@example.com", 600);
        // Running the main looper for ten minutes lets the countdown reach zero. This shows the
        // "Time is up" toast and opens the completion screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("Time is up", ShadowToast.getTextOfLatestToast());
        TestCompletionActivity done = Host.next(TestCompletionActivity.class);
        // Nothing was answered, so the score is 0.0.
        assertEquals("0.0", text(done, R.id.score_text));
        // Below 60% there is no certificate, and no certificate tile.
        assertNull(((ImageView) done.findViewById(R.id.certificate_img)).getDrawable());
    }

    @Test
    public void aTestLeftHalfwayContinuesWhereItStopped() {
        Host.logIn("resume.test@example.com");
        TestActivityMain a = startCourseTest("START");
        // Answers question 1 only. After finish() the attempt is left open, so the instructions
        // then offer CONTINUE.
        choose(a, 0);
        submit(a);
        a.finish();
        TestActivityMain again = startCourseTest("CONTINUE");
        // The test resumes at question 2 (the MS question), not at question 1.
        assertEquals("Question 2 of 10", text(again, R.id.txt_question_number));
        assertEquals("Which of these are greetings?", text(again, R.id.txt_question));
    }

    @Test
    public void theScoreShowsTheLevelsTheReportAndTheReviewedAnswers() throws IOException {
        Host.logIn("score.test@example.com");
        answerEveryKind(startCourseTest("START"));
        // Read straight after the test, before Home opens, because it names the report file that
        // the download must request.
        int attempt = TestDataDetail.getInstance().getAttemptId();
        HomePageActivity home = Host.launch(HomePageActivity.class, null);
        Host.next(UserConsentActivity.class);
        // Home shows the level band "60-70" for the score of 62.5.
        Host.waitFor(() -> text(home, R.id.levelHome).equals("60-70"));
        home.findViewById(R.id.testLay).performClick();
        TestScoreActivity score = Host.next(TestScoreActivity.class);
        Host.waitFor(() -> text(score, R.id.user_score).equals("62.5"));
        // The levels come in the order listening, speaking, reading, writing.
        assertEquals("100.0 0.0 50.0 0.0", text(score, R.id.l_level) + " " + text(score, R.id.s_level) + " "
                + text(score, R.id.r_level) + " " + text(score, R.id.w_level));

        download(score, R.id.downloadReport, "files/STEP-report-" + attempt + ".txt");

        score.findViewById(R.id.review_answers).performClick();
        ReviewQuestions review = Host.next(ReviewQuestions.class);
        Host.waitFor(() -> text(review, R.id.totalQuestions).equals("TOTAL - 10"));
        // 5 right, 3 wrong and 2 ungraded make the total of 10 that the review header shows.
        assertEquals("5 right, 3 wrong, 2 ungraded", text(review, R.id.correctAns) + " right, " + text(review, R.id.wrongAns)
                + " wrong, " + text(review, R.id.ungradedQuestions) + " ungraded");
        assertEquals(10, ((RecyclerView) review.findViewById(R.id.reviewRecyclerView)).getAdapter().getItemCount());
        // Each review row shows the question, the user's answer, and the key with its
        // "|"-separated alternatives.
        assertTrue(Host.text(review), Host.text(review).contains("Which of these are greetings?\nYour answer\nHello\nCorrect answer\nHello|Good morning"));
    }

    @Test
    public void aReviewOfAnAttemptTheServerDoesNotKnowStopsLoading() {
        Host.logIn("review.unknown@example.com");
        // Attempt 999999 is not on the server. The screen shows the server's message as a toast
        // and dismisses its loading dialog.
        Host.launch(ReviewQuestions.class, new Intent().putIntegerArrayListExtra("attempt_array", new ArrayList<>(Arrays.asList(999999))));
        Host.waitFor(() -> "No test attempt 999999 was found.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
