/*
 * Robolectric tests that drive the microphone test and the internet speed test from the profile
 * screen. The record helper logs in with StoreTest.session, grants permissions and starts a
 * recording. It then writes the given bytes where the recorder's file goes, stops, and plays the
 * file back, so each microphone test only adds the answer to "Could you hear your recording
 * clearly?". The speed helper holds the shared server's lock for a chosen time before the speed
 * screen's requests can be answered, and returns the rating line the screen shows. Host.waitFor
 * runs the main looper between steps while the network answers on other threads.
 */
package in.steptest.step;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.activity.SpeechTestActivity;
import in.steptest.step.activity.SpeechresultActivity;
import in.steptest.step.activity.Speed_TestActivity;
import in.steptest.step.utility.RippleView.VoiceRippleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.StandInServer;

import static in.steptest.step.Host.dialogText;
import static in.steptest.step.Host.text;
import static in.steptest.step.StoreTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The microphone test and the network speed test. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCheckTest {

    @Before
    public void phone() {
        // Every media source the shadow player opens reports a 300 ms duration and no preparation
        // delay, so playback ends on its own soon after Play and the button goes back to Play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Registers 100000 blocks, 50000 free and 50000 available, for the data directory, so any
        // storage figures the app reads are non-zero.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Records (the file the recorder would write holds the bytes given) and plays it back. */
    private static SpeechTestActivity record(String loginId, byte[] sound) throws IOException {
        // The session is set before the profile screen is launched, so it opens as that user.
        session(loginId);
        grant();
        Host.launch(ProfileActivity.class, null).findViewById(R.id.microphone_test_txt).performClick();
        SpeechTestActivity speech = Host.next(SpeechTestActivity.class);
        VoiceRippleView mic = speech.findViewById(R.id.voiceRippleView);
        // The first click starts recording, and isRecording turns true only after the app has set
        // up the recorder.
        mic.performClick();
        Host.waitFor(mic::isRecording);
        File file = new File(speech.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AudioRecorder/STEP-IDspeechtest0.mp3");
        // Written between the two clicks, so these bytes stand in the recorder's file when it
        // stops and are what is played back and uploaded.
        Files.write(file.toPath(), sound);
        // The second click stops the recording, and only after that does the play button become
        // visible.
        mic.performClick();
        Host.waitFor(() -> speech.findViewById(R.id.speechtestplaybutton).getVisibility() == View.VISIBLE);
        speech.findViewById(R.id.speechtestplaybutton).performClick();
        // The label reads Stop right after the click and goes back to Play once the 300 ms media
        // from @Before has run out.
        assertEquals("Stop", text(speech, R.id.speechtestplaybutton));
        Host.waitFor(() -> text(speech, R.id.speechtestplaybutton).equals("Play"));
        return speech;
    }

    @Test
    public void aRecordingIsPlayedBackAndUploaded() throws IOException {
        // Non-empty bytes, so answering Yes leads to the success dialog.
        SpeechTestActivity speech = record("speaker@example.com", new byte[]{35, 33, 65, 77, 82, 10, 12, 40});
        // Yes is the recording heard well: it is uploaded.
        assertTrue(Host.text(speech).contains("Could you hear your recording clearly?\nYes\nNo"));
        speech.findViewById(R.id.yestrouble).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("Microphone test was successful"));
    }

    @Test
    public void theMicRecordsAgainAfterTheScreenIsPausedDuringPlayback() throws IOException {
        // The playback in record has already ended, so this click starts a second one that is
        // still running when the screen is paused.
        SpeechTestActivity speech = record("replayer@example.com", new byte[]{1, 2, 3});
        speech.findViewById(R.id.speechtestplaybutton).performClick();
        assertEquals("Stop", text(speech, R.id.speechtestplaybutton));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(speech);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(speech);
        // Earlier toasts are cleared, so the assertNull below proves that this click on the mic
        // raised no toast.
        ShadowToast.reset();
        VoiceRippleView mic = speech.findViewById(R.id.voiceRippleView);
        mic.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        Host.waitFor(mic::isRecording);
    }

    @Test
    public void anEmptyRecordingIsNotASuccess() throws IOException {
        // An empty file still goes through recording and playback, but Yes leads to the no-words
        // dialog instead of success.
        SpeechTestActivity speech = record("silent@example.com", new byte[0]);
        speech.findViewById(R.id.yestrouble).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogText().contains("We were unable to hear any English words. Please try recording again."));
    }

    @Test
    public void noTroubleShowsTheRecordingsDetails() throws IOException {
        SpeechTestActivity speech = record("untroubled@example.com", new byte[]{1, 2, 3});
        speech.findViewById(R.id.notrouble).performClick();
        SpeechresultActivity result = Host.next(SpeechresultActivity.class);
        assertEquals("Successful", text(result, R.id.uploadstatus));
        assertTrue(text(result, R.id.filesize).length() > 0);
        assertTrue(text(result, R.id.availableheap).endsWith("MB"));
    }

    @Test
    public void aDeniedMicrophoneGetsThePermissionDialog() {
        // No grant() here, so the app lacks RECORD_AUDIO; it shows its own dialog and starts no
        // screen, not even the system's permission request.
        session("unheard@example.com");
        Host.launch(ProfileActivity.class, null).findViewById(R.id.microphone_test_txt).performClick();
        assertTrue(dialogText().contains("Please allow the microphone to record your answer."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens the speed test while the stand-in holds its answers back for the given time. */
    private static String speed(String loginId, long delay) throws InterruptedException {
        session(loginId);
        grant();
        ProfileActivity profile = Host.launch(ProfileActivity.class, null);
        Activity test;
        StandInServer server = Host.server();
        // While this thread holds the server's lock for delay ms, the server holds its answers
        // back, so the download the screen times lasts at least that long; the click and the next
        // screen happen inside, so the request is already waiting.
        synchronized (server) {
            profile.findViewById(R.id.speech_test_txt).performClick();
            test = Host.next(Speed_TestActivity.class);
            Thread.sleep(delay);
        }
        Host.waitFor(() -> text(test, R.id.title).startsWith("Your internet speed is"));
        return text(test, R.id.title);
    }

    @Test
    public void theSpeedTestRatesTheSoundFilesDownload() throws InterruptedException {
        String rating = speed("fast@example.com", 0);
        // With no delay the rating is "very good" or "good", in Mbps or Kbps.
        assertTrue(rating, rating.matches("Your internet speed is (very good|good) \\([0-9.]+ (Mbps|Kbps)\\)"));
    }

    @Test
    public void aSlowerDownloadRatesGoodThenTooLow() throws InterruptedException {
        // A 200 ms hold still rates "good" in Kbps, while an 800 ms hold rates "too low".
        assertTrue(speed("slower@example.com", 200).matches("Your internet speed is good \\([0-9.]+ Kbps\\)"));
        assertTrue(speed("slowest@example.com", 800).matches("Your internet speed is too low \\([0-9.]+ Kbps\\)"));
    }

    @Test
    public void aFailedDownloadIsNotRatedGood() throws InterruptedException {
        // The shared server is started first, and only then is step.audio.url read.
        Host.server();
        String files = System.getProperty("step.audio.url");
        // Appending missing/ points the sound-file download at a path that fails.
        System.setProperty("step.audio.url", files + "missing/");
        try {
            assertEquals("Your internet speed is too low ()", speed("nofile@example.com", 0));
        } finally {
            // The property is restored even when the assertion fails, since later tests in this
            // JVM read it.
            System.setProperty("step.audio.url", files);
        }
    }
}
