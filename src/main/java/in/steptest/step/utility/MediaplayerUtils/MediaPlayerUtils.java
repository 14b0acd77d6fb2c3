package in.steptest.step.utility.MediaplayerUtils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One shared player for the audio options of a question: starting a new file releases the one
 * before. Positions and durations are in milliseconds, 0 while nothing is loaded.
 */
public class MediaPlayerUtils {
    private static MediaPlayer mediaPlayer;

    public interface Listener {
        void onAudioComplete();
    }

    /**
     * Loads the file or URL synchronously and plays it; the listener hears when it ends.
     */
    public static void startAndPlayMediaPlayer(String audioUrl, final Listener listener) throws IOException {
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null)
                listener.onAudioComplete();
        });
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            releaseMediaPlayer();
            throw e;
        }
        mediaPlayer.start();
    }

    public static void pauseMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public static void playMediaPlayer() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    public static void applySeekBarValue(int position) {
        if (mediaPlayer != null)
            mediaPlayer.seekTo(position);
    }

    public static int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public static int getTotalDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public static void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
