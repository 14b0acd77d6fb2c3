/*
 * Keeps one MediaPlayer and the adapter position it belongs to, and redraws every row from that
 * shared state when it is bound. A tap goes to onPlayClick, which releases any earlier player
 * through stop, prepares the new url asynchronously and, once prepared, starts it and rebinds the
 * row so it shows Pause. While audio plays, a runnable on the main thread refreshes the visible
 * playing row every 500 ms. The seek bar works in milliseconds, so its progress goes straight to
 * seekTo.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;

import java.util.List;
import java.util.Locale;

/**
 * Lists a coach call's recordings, one url per row, each with play/pause, a seek bar and its time.
 * One recording plays at a time, and playback ends when the list leaves the screen.
 */
public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.ViewHolder> {

    private Context context;
    /**
     * Raw list of url Strings, as AudioListActivity splits them; an empty entry cannot be played.
     */
    private List audioFiles;
    /**
     * Used to find the playing row's holder; a row scrolled off screen has none, so its progress
     * is not drawn until it is bound again.
     */
    private RecyclerView recyclerView;
    private MediaPlayer mediaPlayer;
    /**
     * True only between the prepared callback and the next stop; getDuration, seekTo and the live
     * progress are reached only while it holds.
     */
    private boolean prepared;
    /**
     * Position of the row that owns mediaPlayer, or -1; it is set when preparation begins, before
     * prepared turns true.
     */
    private int playingPosition = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Moves the playing row's seek bar and time while it plays, and stops itself on pause.
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                // Null when the row is off screen, which the instanceof check also rejects.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(playingPosition);
                if (holder instanceof ViewHolder) {
                    showProgress((ViewHolder) holder, true);
                }
                // Reposts only while playing, so a pause, completion or stop ends the loop at its
                // next run.
                handler.postDelayed(this, 500);
            }
        }
    };

    public AudioListAdapter(Context context, List audioFiles, RecyclerView recyclerView) {
        this.context = context;
        this.audioFiles = audioFiles;
        this.recyclerView = recyclerView;
        // The list leaves the window when its screen closes; the player is released then.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stop();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Trimming makes a whitespace-only entry count as empty, so its button is disabled below
        // and the row can't reach onPlayClick.
        String url = String.valueOf(audioFiles.get(position)).trim();
        boolean active = position == playingPosition;

        holder.title.setText("Recording " + (position + 1));
        holder.playPause.setEnabled(url.length() > 0);
        // Prepared is true only while a player exists, so the short-circuit keeps isPlaying from
        // being called on null.
        holder.playPause.setImageResource(active && prepared && mediaPlayer.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play_button);
        holder.seekBar.setEnabled(active && prepared);
        showProgress(holder, active && prepared);

        holder.playPause.setOnClickListener(v -> onPlayClick(holder.getAdapterPosition(), url));
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips the setProgress calls made by showProgress, so drawing doesn't
                // seek the player; the position check keeps a recycled row's bar from moving
                // another recording.
                if (fromUser && prepared && holder.getAdapterPosition() == playingPosition) {
                    mediaPlayer.seekTo(progress);
                    showProgress(holder, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * A tap on the playing row pauses or resumes it; a tap on another row stops the current one
     * and starts that row's recording once it is prepared.
     */
    private void onPlayClick(int position, String url) {
        // A tap on the active row before it is prepared does nothing.
        if (position == playingPosition) {
            if (prepared) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    start();
                }
                notifyItemChanged(position);
            }
            return;
        }
        // Must run before playingPosition is reassigned, as stop rebinds the previous row from the
        // old value and resets the field to -1.
        stop();
        playingPosition = position;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                start();
                notifyItemChanged(playingPosition);
            });
            // Completion releases the player, so the row goes back to Play and 0:00.
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
                stop();
                // Returning true marks the error handled, so the completion listener is not called
                // as well.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
            stop();
        }
    }

    private void start() {
        mediaPlayer.start();
        // Removing first keeps a resume from running two update loops.
        handler.removeCallbacks(progressUpdate);
        handler.post(progressUpdate);
    }

    private void stop() {
        handler.removeCallbacks(progressUpdate);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        // The old position is kept so the row is rebound after the reset and then draws as
        // inactive.
        int old = playingPosition;
        playingPosition = -1;
        if (old >= 0) {
            notifyItemChanged(old);
        }
    }

    private void showProgress(ViewHolder holder, boolean active) {
        if (active) {
            // Duration and position are both in milliseconds, matching the bar's range; at 95000
            // of 180000 the timer reads 1:35 / 3:00.
            int duration = mediaPlayer.getDuration();
            holder.seekBar.setMax(duration);
            holder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            holder.timer.setText(format(mediaPlayer.getCurrentPosition()) + " / " + format(duration));
        } else {
            // An inactive row shows only the start time, since no player belongs to it.
            holder.seekBar.setProgress(0);
            holder.timer.setText(format(0));
        }
    }

    /**
     * Milliseconds as minutes and seconds: 95000 gives "1:35".
     */
    private static String format(int millis) {
        int seconds = millis / 1000;
        // The English locale keeps ASCII digits on any device; %02d pads seconds, so 65000 gives
        // 1:05.
        return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public int getItemCount() {
        return audioFiles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, timer;
        ImageView playPause;
        SeekBar seekBar;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            playPause = itemView.findViewById(R.id.play_pause);
            seekBar = itemView.findViewById(R.id.seekBar);
            timer = itemView.findViewById(R.id.timerTextView);
        }
    }
}
