package in.steptest.step.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import in.steptest.step.R;

import java.util.Locale;

/**
 * Streams one audio url with play/pause and a seek bar. Playback starts as soon as the stream is
 * prepared. Close and back both tell the listener the dialog is gone; the player is released on
 * every dismissal.
 */
public class AudioPlayerDialog extends AppCompatDialogFragment {
    private String url;
    private OnDialogInteraction listener;
    private MediaPlayer mediaPlayer;
    private ImageView playPause;
    private SeekBar seekBar;
    private TextView timerText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Moves the seek bar and the time while the audio plays, and stops itself on pause.
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                showProgress();
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor for recreation; url and listener are then
     * null, so nothing plays.
     */
    public AudioPlayerDialog() {
    }

    public AudioPlayerDialog(String url, OnDialogInteraction listener) {
        this.url = url;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.audio_player, null);
        playPause = view.findViewById(R.id.play_pause);
        seekBar = view.findViewById(R.id.seekBar);
        timerText = view.findViewById(R.id.timer_text);

        // Disabled until the stream is prepared.
        playPause.setEnabled(false);
        seekBar.setEnabled(false);
        playPause.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPause.setImageResource(R.drawable.ic_play_button);
            } else {
                start();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    showProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        preparePlayer();

        return new AlertDialog.Builder(getActivity())
                .setTitle("Audio player")
                .setView(view)
                .setNegativeButton("Close", (dialog, which) -> {
                    if (listener != null) listener.onDialogClosed();
                })
                .create();
    }

    private void preparePlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                seekBar.setMax(mp.getDuration());
                seekBar.setEnabled(true);
                playPause.setEnabled(true);
                start();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                handler.removeCallbacks(progressUpdate);
                playPause.setImageResource(R.drawable.ic_play_button);
                mp.seekTo(0);
                showProgress();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(getActivity(), R.string.unable_to_play, Toast.LENGTH_SHORT).show();
                return true;
            });
            // Asynchronous, so a slow stream does not block the screen.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.unable_to_play, Toast.LENGTH_SHORT).show();
        }
    }

    private void start() {
        mediaPlayer.start();
        playPause.setImageResource(R.drawable.ic_pause);
        handler.removeCallbacks(progressUpdate);
        handler.post(progressUpdate);
    }

    private void showProgress() {
        int position = mediaPlayer.getCurrentPosition();
        seekBar.setProgress(position);
        timerText.setText(format(position) + " / " + format(mediaPlayer.getDuration()));
    }

    /**
     * Milliseconds as minutes and seconds: 95000 gives "1:35".
     */
    private static String format(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Back press or an outside touch closes the dialog like the Close button.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onDialogClosed();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        handler.removeCallbacks(progressUpdate);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Told when the user closes the dialog, so the caller can allow opening it again.
     */
    public interface OnDialogInteraction {
        void onDialogClosed();
    }
}
