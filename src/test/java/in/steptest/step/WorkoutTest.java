/*
 * Robolectric tests that go through each workout kind from its instruction screen: they answer it,
 * then check the score screen and the return to the instructions. Frames are paused before each
 * test, so slides and timers advance only as the main looper's clock is run. The instructions
 * helper logs in and launches a screen with the "key" extra as the workout id. withText finds
 * visible words to click by a depth-first search of the window. scored checks the ScoreActivity
 * and waits for the reloaded instructions to finish loading, so their reply is not left pending.
 */
package in.steptest.step;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;


import in.steptest.step.activity.ArrayListActivity;
import in.steptest.step.activity.InstructionListenActivity;
import in.steptest.step.activity.InstructionReadingActivity;
import in.steptest.step.activity.InstructionRearrangeActivity;
import in.steptest.step.activity.InstructionSpeechActivity;
import in.steptest.step.activity.InstructionVocabularyActivity;
import in.steptest.step.activity.InstructionWriteActivity;
import in.steptest.step.activity.ScoreActivity;
import in.steptest.step.activity.WorkoutListeningActivity;
import in.steptest.step.activity.WorkoutReadingActivity;
import in.steptest.step.activity.WorkoutRearrangeActivity;
import in.steptest.step.activity.WorkoutSpeechActivity;
import in.steptest.step.activity.WorkoutWriteActivity;
import in.steptest.step.utility.RippleView.VoiceRippleView;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Workout ids used as "key": 1 vocabulary, 2 rearrange, 3 write, 4 speech, 5 reading, 6 listening.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Frames come as the clock moves, so a workout's slide runs its time rather than at once.
     */
    @Before
    public void pauseFrames() {
        // Once paused, a frame is drawn only when the looper clock moves, so the timer test can
        // step by seconds.
        ShadowChoreographer.setPaused(true);
    }

    /** Logs in and opens the instruction screen as the home strip does; waits for its text. */
    private static <T extends Activity> T instructions(String loginId, Class<T> screen, String key, String name) {
        Host.logIn(loginId);
        // type "workout" plus the key sets which workout the instruction screen loads.
        T activity = Host.launch(screen, new Intent().putExtra("key", key).putExtra("type", "workout"));
        // Waits for the workout's name, which shows once the reply from the server has filled the
        // screen.
        Host.waitFor(() -> Host.text(activity).contains(name));
        return activity;
    }

    private static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first; returns the first visible TextView, including Buttons, whose text matches
     * exactly. Hidden views are skipped, so a word that has already been used and hidden is not
     * found again. Returns null if nothing matches.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The score screen shows the score, the feedback and a chart of the history; Try again goes back. */
    private static void scored(String score, String feedback, Class<? extends Activity> instructions) {
        ScoreActivity result = Host.next(ScoreActivity.class);
        assertEquals(score, Host.text(result.findViewById(R.id.score_txt)).trim());
        assertEquals(feedback, Host.text(result.findViewById(R.id.user_status_txt)).trim());
        LineChart chart = result.findViewById(R.id.chart);
        // The first point of the history chart must equal the score shown; for example "67" parses
        // to 67f, compared with a delta of 0.
        assertEquals(Float.parseFloat(score), ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues().get(0).getY(), 0);
        // Try again must open the given instruction screen.
        result.findViewById(R.id.try_again_btn).performClick();
        Host.next(instructions);
        // The instructions finish loading here, so their answer does not reach the next test.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vocabularyMatchesEveryPair() {
        Activity start = instructions("vocab.c@example.com", InstructionVocabularyActivity.class, "1", "Match the Words");
        start.findViewById(R.id.instruction_btn).performClick();
        ArrayListActivity workout = Host.next(ArrayListActivity.class);
        Host.waitFor(() -> withText(workout, "happy") != null);
        for (String[] pair : new String[][]{{"happy", "glad"}, {"big", "large"}, {"start", "begin"}}) {
            // Clicks the left word and then its match, and lets 700 ms pass so the pair's
            // animation ends before the next pair.
            withText(workout, pair[0]).performClick();
            withText(workout, pair[1]).performClick();
            Host.settle(700);
        }
        // The last two words match themselves and the screen submits.
        scored("100", "Great Job!", InstructionVocabularyActivity.class);
    }

    @Test
    public void rearrangeTakesDroppedAndTappedWords() {
        Activity start = instructions("rearrange.c@example.com", InstructionRearrangeActivity.class, "2", "Rearrange");
        start.findViewById(R.id.instruction_btn).performClick();
        WorkoutRearrangeActivity workout = Host.next(WorkoutRearrangeActivity.class);
        Host.waitFor(() -> withText(workout, "every") != null);
        // Only a strip slides up over the time limit: Submit shows from the start.
        assertNull(workout.findViewById(R.id.my_view).findViewById(R.id.show_btn));
        View answers = workout.findViewById(R.id.wordcloud_answerlayout);
        // DRAG_STARTED followed by DROP, with the "I" view as local state, places "I" in the
        // answer area by dragging rather than tapping.
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP}) {
            answers.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(withText(workout, "I")).build());
        }
        for (String word : "walk school to every morning".split(" ")) {
            withText(workout, word).performClick();
        }
        workout.findViewById(R.id.show_btn).performClick();
        ScoreActivity result = Host.next(ScoreActivity.class);
        assertEquals("I walk school to every morning", Host.text(result.findViewById(R.id.useranswer_txt)).trim());
        assertEquals("I walk to school every morning", Host.text(result.findViewById(R.id.answer_txt)).trim());
        assertEquals("67", Host.text(result.findViewById(R.id.score_txt)).trim());
    }

    @Test
    public void writeScoresTheWord() {
        Activity start = instructions("write.c@example.com", InstructionWriteActivity.class, "3", "Word in Context");
        start.findViewById(R.id.instruction_btn).performClick();
        WorkoutWriteActivity workout = Host.next(WorkoutWriteActivity.class);
        Host.waitFor(() -> Host.text(workout).contains("7 letter word"));
        // Only a strip slides up over the time limit: the question shows from the start.
        assertNull(workout.findViewById(R.id.myView).findViewById(R.id.questionTxt));
        ((EditText) workout.findViewById(R.id.answerEditext)).setText("Journey");
        workout.findViewById(R.id.showBtn).performClick();
        scored("100", "Great Job!", InstructionWriteActivity.class);
    }

    @Test
    public void readingAnswersThreeQuestions() {
        Activity start = instructions("read.c@example.com", InstructionReadingActivity.class, "5", "Read and respond");
        start.findViewById(R.id.button).performClick();
        WorkoutReadingActivity workout = Host.next(WorkoutReadingActivity.class);
        Host.waitFor(() -> Host.text(workout).contains("Ravi wakes at six"));
        // Skip ends the reading time early and shows the questions.
        workout.findViewById(R.id.skip_btn).performClick();
        // Each answer is chosen and submitted in turn. "His father" is wrong, so 2 of 3 gives 67.
        for (String answer : new String[]{"At six", "His father", "bananas"}) {
            withText(workout, answer).performClick();
            workout.findViewById(R.id.btn_submit).performClick();
        }
        ScoreActivity result = Host.next(ScoreActivity.class);
        // Lets 100 ms pass so that the answer list on the score screen is drawn.
        Host.settle(100);
        assertEquals("67", Host.text(result.findViewById(R.id.score_txt)).trim());
        assertTrue(Host.text(result).contains("Correct ans : At six"));
    }

    @Test
    public void readingSubmitsWhenItsTimeRunsOut() {
        Activity start = instructions("timer.c@example.com", InstructionReadingActivity.class, "5", "Read and respond");
        start.findViewById(R.id.button).performClick();
        WorkoutReadingActivity workout = Host.next(WorkoutReadingActivity.class);
        Host.waitFor(() -> Host.text(workout).contains("Ravi wakes at six"));
        // 60 s to read, then 120 s for the questions; nothing answered. A frame a second.
        ShadowChoreographer.setFrameDelay(Duration.ofSeconds(1));
        // 181 steps of one second each cover the 60 s of reading plus 120 s of questions, and one
        // more second to submit. At step 61 the reading time is over and the questions show.
        for (int i = 0; i < 181; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (i == 61) assertTrue(Host.text(workout).contains("When does Ravi wake up?"));
        }
        // The time ran out and the answers went: the button is off, so they cannot go twice.
        assertFalse(workout.findViewById(R.id.btn_submit).isEnabled());
        scored("0", "Keep practising", InstructionReadingActivity.class);
    }

    @Test
    public void listeningPlaysTheArticleThroughPollyAndScores() {
        // Every media source reports a duration of 1000 ms, so the article's playback ends and
        // Submit appears.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity start = instructions("listen.c@example.com", InstructionListenActivity.class, "6", "Listen and respond");
        start.findViewById(R.id.button).performClick();
        WorkoutListeningActivity workout = Host.next(WorkoutListeningActivity.class);
        // The loading dialog closes once the article has loaded.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        workout.findViewById(R.id.playBtn2).performClick();
        Host.waitFor(() -> workout.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE
                && Host.text(workout).contains("Play Again"));
        Button next = workout.findViewById(R.id.btn_submit);
        next.performClick();
        withText(workout, "Mysore").performClick();
        next.performClick();
        ((EditText) workout.findViewById(R.id.answer_edittext)).setText("Four");
        next.performClick();
        withText(workout, "At ten").performClick();
        next.performClick();
        // The key takes "four" or "4": the score screen shows "Four" as wrong, and the score counts it wrong too.
        scored("67", "Almost there", InstructionListenActivity.class);
    }

    @Test
    public void speechRecordsAndUploadsTheRepeat() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registers StatFs figures for the data directory: 1<<20 blocks, 1<<19 of them free and
        // available, so a free-space read there finds room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity start = instructions("speech.c@example.com", InstructionSpeechActivity.class, "4", "Repeat with Rekha");
        start.findViewById(R.id.instruction_btn).performClick();
        WorkoutSpeechActivity workout = Host.next(WorkoutSpeechActivity.class);
        VoiceRippleView mic = workout.findViewById(R.id.speechtestrippleview);
        // Recording starts without a tap once the screen opens.
        Host.waitFor(mic::isRecording);
        // Only a strip slides up over the time limit: Submit shows from the start.
        assertNull(workout.findViewById(R.id.my_view).findViewById(R.id.speech_worout_btn));
        // The recorder writes nothing here: 3.2 s of AMR-NB, the time the 8 words take.
        File take = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AudioRecorder/STEP-IDspeechtest0.mp3");
        // At AMR-NB's 12.2 kbit/s, which is 1525 bytes a second, 3.2 s comes to 4880 bytes.
        Files.write(take.toPath(), new byte[4880]);
        // A tap while recording stops it and keeps the written file as the take.
        mic.performClick();
        assertFalse(mic.isRecording());
        workout.findViewById(R.id.speech_worout_btn).performClick();
        ScoreActivity result = Host.next(ScoreActivity.class);
        // The speech score lists the words to practise, and the recording can be played back.
        assertTrue(Host.text(result).contains("Practise these words: morning, everyone, coming"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.user_play_ans_lay).getVisibility());
        assertEquals("100", Host.text(result.findViewById(R.id.score_txt)).trim());
    }

    @Test
    public void instructionsStopTheWorkoutOnceTheDaysTrialsAreUsedUp() throws IOException {
        Host.logIn("limit.c@example.com");
        ApiInterface api = ApiClient.getClient(new ApiClient(RuntimeEnvironment.getApplication(), "test").getaccesstoken()).create(ApiInterface.class);
        // Three fetches of workout 3 use up the day's trials; each one still returns 200.
        for (int i = 0; i < 3; i++) {
            assertEquals(200, api.getWriteWorkout(3).execute().code());
        }
        // Opened after the limit is reached, the instructions show the server's refusal in an
        // alert.
        InstructionWriteActivity start = Host.launch(InstructionWriteActivity.class, new Intent().putExtra("key", "3").putExtra("type", "workout"));
        String used = "You have used up all your trials for the day";
        // The progress dialog ("loading...") is an AlertDialog too: wait for the answer's alert.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && used.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Both the start button and the main layout are disabled, so the workout cannot be
        // started.
        assertFalse(start.findViewById(R.id.instruction_btn).isEnabled());
        assertFalse(start.findViewById(R.id.instruction_main_layout).isEnabled());
    }
}
