/*
 * Holds one option row of the selectable MCQ list and handles its clicks. Tapping the card checks
 * or unchecks the option, the seek bar scrubs the shared media player, and the play button steps
 * the row's audio through idle, playing and paused. Selection is written both to the row colours
 * and to the bound SelectableItem, and playback state is written by adapter position to the static
 * AllQuestionFragment.audioStatusList, so SelectableAdapter can restore both when it rebinds. The
 * adapter must set the item field before any click or setChecked runs.
 */
package in.steptest.step.adapter.mcqadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.fragments.AllQuestionFragment;
import in.steptest.step.utility.MediaplayerUtils.AudioStatus;
import in.steptest.step.utility.MediaplayerUtils.MediaPlayerUtils;

import java.io.IOException;
import java.util.Map;

public class SelectableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Returned by SelectableAdapter as the view type, so each holder can tell its mode from
     * getItemViewType().
     */
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTI_SELECTION = 2;
    CheckedTextView checkedTextView;
    CardView checkedCardItem;
    SelectableItem item;
    private OnItemSelectedListener itemSelectedListener;
    private LinearLayout layout;
    public TextView timer;
    public SeekBar seekBar;
    ImageView imageOption;
    ImageView playButton;
    private Context context;
    private MediaPlayerUtils.Listener mediaListener;
    private Map<String, String> audioValues;

    LinearLayout audioLayout;

    public SelectableViewHolder(final MediaPlayerUtils.Listener mediaListener, View itemView, final OnItemSelectedListener listener, final boolean isMultiSelectionEnabled, final Map<String, String> audioValues) {
        super(itemView);
        this.context = context;
        this.mediaListener = mediaListener;
        this.itemSelectedListener = listener;
        this.audioValues = audioValues;
        this.checkedTextView = (CheckedTextView) itemView.findViewById(R.id.checkedTextItem);
        this.checkedCardItem = (CardView) itemView.findViewById(R.id.checkedCardItem);
        this.layout = (LinearLayout) itemView.findViewById(R.id.imagelayout5);
        this.audioLayout = (LinearLayout) itemView.findViewById(R.id.audioLayout);


        this.timer = (TextView) itemView.findViewById(R.id.timer);
        this.seekBar = (SeekBar) itemView.findViewById(R.id.seekbar);
        this.imageOption = (ImageView) itemView.findViewById(R.id.image_option);
        this.playButton = (ImageView) itemView.findViewById(R.id.playButton);

        checkedCardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a selected row in multi mode unchecks. In single mode a tap always checks,
                // and the adapter then clears the other rows. The listener is told in both cases.
                if (item.isSelected() && getItemViewType() == MULTI_SELECTION) {
                    setChecked(false);
                } else {
                    setChecked(true);
                }
                itemSelectedListener.onItemSelected(item, isMultiSelectionEnabled);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek the player. Programmatic setProgress calls during bind still
                // update the timer from MediaPlayerUtils below.
                if (fromUser) {
                    MediaPlayerUtils.applySeekBarValue(progress);
                }
                // The timer shows the shared player's position and duration, not this row's stored
                // values.
                timer.setText(formatTime(MediaPlayerUtils.getCurrentPosition(), MediaPlayerUtils.getTotalDuration()));


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position indexes both audioStatusList and the audioValues key,
                // matching how SelectableAdapter looked them up at bind.
                int position = getAdapterPosition();

                // When a row starts from idle, the media listener's onAudioComplete is called
                // first.
                if (AllQuestionFragment.audioStatusList.get(position).getAudioState() == AudioStatus.AUDIO_STATE.IDLE.ordinal()) {
                    mediaListener.onAudioComplete();
                }

                String valueAudio = audioValues.get("" + position);
                AudioStatus audioStatus = AllQuestionFragment.audioStatusList.get(position);
                // PLAYING pauses the shared player and PAUSED resumes it. Each change is stored
                // back in the list so that a rebind shows the same icon.
                if (audioStatus.getAudioState() == AudioStatus.AUDIO_STATE.PLAYING.ordinal()) {
                    playButton.setImageResource(R.drawable.ic_play_circle);
                    MediaPlayerUtils.pauseMediaPlayer();
                    audioStatus.setAudioState(AudioStatus.AUDIO_STATE.PAUSED.ordinal());
                    AllQuestionFragment.audioStatusList.set(position, audioStatus);
                } else if (audioStatus.getAudioState() == AudioStatus.AUDIO_STATE.PAUSED.ordinal()) {
                    playButton.setImageResource(R.drawable.ic_pause_circle);
                    MediaPlayerUtils.playMediaPlayer();
                    audioStatus.setAudioState(AudioStatus.AUDIO_STATE.PLAYING.ordinal());
                    AllQuestionFragment.audioStatusList.set(position, audioStatus);
                } else {
                    // The state becomes PLAYING before the start call. On IOException, the row
                    // goes back to IDLE with the play icon and the stored total is not updated.
                    playButton.setImageResource(R.drawable.ic_pause_circle);
                    audioStatus.setAudioState(AudioStatus.AUDIO_STATE.PLAYING.ordinal());
                    AllQuestionFragment.audioStatusList.set(position, audioStatus);

                    try {
                        MediaPlayerUtils.startAndPlayMediaPlayer(valueAudio, mediaListener);
                        audioStatus.setTotalDuration(MediaPlayerUtils.getTotalDuration());
                        AllQuestionFragment.audioStatusList.set(position, audioStatus);
                    } catch (IOException e) {
                        e.printStackTrace();
                        playButton.setImageResource(R.drawable.ic_play_circle);
                        audioStatus.setAudioState(AudioStatus.AUDIO_STATE.IDLE.ordinal());
                        AllQuestionFragment.audioStatusList.set(position, audioStatus);
                    }
                }
            }
        });
    }

    /**
     * Same conversion as SelectableAdapter.formatTime, from milliseconds to m:ss/m:ss, e.g. 5000
     * and 65000 give "0:05/1:05".
     */
    private String formatTime(long startMin, long endMin) {
        int sec = (int) (startMin / 1000);
        int min = (sec / 60);

        int sec1 = (int) (endMin / 1000);
        int min1 = (sec1 / 60);

        return String.format("%01d:%02d", min % 60, sec % 60) + "/" + String.format("%01d:%02d", min1 % 60, sec1 % 60);
    }

    /**
     * Colours the row for the new state and stores that state in the bound item and in the
     * CheckedTextView. The item must be non-null, and the adapter calls this on every bind with
     * the item's saved state.
     */
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            layout.setBackgroundColor(Color.parseColor("#35bfef"));
            checkedTextView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#FBFBFB"));
            checkedTextView.setTextColor(Color.parseColor("#606060"));
        }
        item.setSelected(isChecked);
        checkedTextView.setChecked(isChecked);
    }

    /**
     * Implemented by SelectableAdapter, which receives every card click and forwards it to its own
     * outer listener.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(SelectableItem item, boolean isMultiSelectionEnabled);
    }
}
