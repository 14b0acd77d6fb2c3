/*
 * Shows the options of a question as selectable mcq_item rows, in single- or multi-selection mode,
 * with each option shown as an image, an audio player or text. The constructor wraps every
 * MCQModel in an unselected SelectableItem. Bind copies that item's selection onto the
 * SelectableViewHolder and, for audio rows, reads playback state by row position from the static
 * AllQuestionFragment.audioStatusList. Holders report clicks back to this adapter, which in single
 * mode clears other selections and rebinds before passing the event to the outer listener.
 */
package in.steptest.step.adapter.mcqadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.fragments.AllQuestionFragment;
import in.steptest.step.model.MCQModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.MediaplayerUtils.AudioStatus;
import in.steptest.step.utility.MediaplayerUtils.MediaPlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SelectableAdapter extends RecyclerView.Adapter implements SelectableViewHolder.OnItemSelectedListener {

    /**
     * Holds selection state across rebinds. The holder writes into these items through setChecked,
     * and single mode clears them in onItemSelected.
     */
    private final List<SelectableItem> mValues;
    private SelectableViewHolder.OnItemSelectedListener listener;
    private boolean isMultiSelectionEnabled;
    private Context context;
    private boolean isImageMS;
    private boolean isAudioMS;
    private MediaPlayerUtils.Listener mediaListener;
    /**
     * Audio URLs keyed by row position as a string, e.g. "0" or "1". A non-empty map is what turns
     * audio rows on.
     */
    private final Map<String, String> audioValues;

    public SelectableAdapter(Context context,
                             SelectableViewHolder.OnItemSelectedListener listener,
                             List<MCQModel> values, boolean isMultiSelectionEnabled,
                             boolean isImageMS,boolean isAudioMS, Map<String,String> audioValues,
                             MediaPlayerUtils.Listener mediaListener) {
        this.listener = listener;
        this.context = context;
        this.isMultiSelectionEnabled = isMultiSelectionEnabled;
        this.isImageMS = isImageMS;
        this.isAudioMS = isAudioMS;
        this.mediaListener = mediaListener;
        mValues = new ArrayList<>();
        for (MCQModel value : values) {
            mValues.add(new SelectableItem(value, false));
        }

        this.audioValues = audioValues;

    }

    @NotNull
    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mcq_item, parent, false);

        return new SelectableViewHolder(mediaListener, v, this, isMultiSelectionEnabled,audioValues);
    }


    /**
     * Formats two millisecond values as m:ss/m:ss, e.g. 75000 and 200000 give "1:15/3:20". Minutes
     * wrap at 60, so 3600000 ms shows as "0:00".
     */
    private String formatTime(long startMin, long endMin) {
        int sec = (int) (startMin / 1000);
        int min = (sec / 60);

        int sec1 = (int) (endMin / 1000);
        int min1 = (sec1 / 60);

        return String.format("%01d:%02d", min % 60, sec % 60) + "/" + String.format("%01d:%02d", min1 % 60, sec1 % 60);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The holder reads this back through getItemViewType() to decide whether a click can
        // uncheck a row that is already selected.
        return (isMultiSelectionEnabled) ? SelectableViewHolder.MULTI_SELECTION :  SelectableViewHolder.SINGLE_SELECTION;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectableViewHolder mholder = (SelectableViewHolder) holder;
        SelectableItem item = mValues.get(position);
        String text = item.getOptionText();
        String optionUrl = item.getOptionUrl();

        mholder.checkedTextView.setText(text);

        // Both branches set the same visibility and differ only in which theme choice indicator
        // they resolve. The image flag wins over audio, and audio also needs a non-empty
        // audioValues map; otherwise plain text is shown.
        if (isMultiSelectionEnabled) {


            TypedValue value = new TypedValue();
            if (isImageMS) {
                mholder.imageOption.setVisibility(View.VISIBLE);
                mholder.checkedTextView.setVisibility(View.GONE);
                mholder.audioLayout.setVisibility(View.GONE);
                GlideApp.with(context).load(optionUrl).placeholder(R.drawable.ic_no_logo).error(R.drawable.ic_no_logo).into(mholder.imageOption);
            } else if (isAudioMS && audioValues.size() > 0) {
                mholder.imageOption.setVisibility(View.GONE);
                mholder.checkedTextView.setVisibility(View.GONE);
                mholder.audioLayout.setVisibility(View.VISIBLE);
            } else {
                mholder.imageOption.setVisibility(View.GONE);
                mholder.checkedTextView.setVisibility(View.VISIBLE);
                mholder.audioLayout.setVisibility(View.GONE);
            }
            mholder.checkedTextView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, value, true);

        } else {
            TypedValue value = new TypedValue();
            if (isImageMS) {
                mholder.imageOption.setVisibility(View.VISIBLE);
                mholder.checkedTextView.setVisibility(View.GONE);
                mholder.audioLayout.setVisibility(View.GONE);
                GlideApp.with(context).load(optionUrl).placeholder(R.drawable.ic_no_logo).error(R.drawable.ic_no_logo).into(mholder.imageOption);
            } else if (isAudioMS && audioValues.size() > 0) {
                mholder.imageOption.setVisibility(View.GONE);
                mholder.checkedTextView.setVisibility(View.GONE);
                mholder.audioLayout.setVisibility(View.VISIBLE);
            } else {
                mholder.imageOption.setVisibility(View.GONE);
                mholder.checkedTextView.setVisibility(View.VISIBLE);
                mholder.audioLayout.setVisibility(View.GONE);
            }
            mholder.checkedTextView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, value, true);
        }

        // The item must be set before setChecked, which writes the selection back into it.
        mholder.item = item;
        mholder.setChecked(item.isSelected());
        if (isAudioMS && audioValues.size() > 0) {

            // Needs an entry for this position in both audioValues and audioStatusList.
            String valueAudio = audioValues.get("" + position);
            String audioFileName = valueAudio.substring(valueAudio.lastIndexOf("/") + 1, valueAudio.length());

            // Any state other than IDLE restores the saved duration and position and enables
            // seeking. An idle row shows zero progress with the stored total and cannot be
            // dragged.
            if (AllQuestionFragment.audioStatusList.get(position).getAudioState() != AudioStatus.AUDIO_STATE.IDLE.ordinal()) {
                mholder.seekBar.setMax(AllQuestionFragment.audioStatusList.get(position).getTotalDuration());
                mholder.seekBar.setProgress(AllQuestionFragment.audioStatusList.get(position).getCurrentValue());
                // Set after setProgress, whose change listener in the holder rewrites the timer
                // from the shared player, so this value is what the row ends with.
                mholder.timer.setText(formatTime(AllQuestionFragment.audioStatusList.get(position).getCurrentValue(), AllQuestionFragment.audioStatusList.get(position).getTotalDuration()));
                mholder.seekBar.setEnabled(true);
            } else {
                mholder.seekBar.setProgress(0);
                mholder.timer.setText(formatTime(0, AllQuestionFragment.audioStatusList.get(position).getTotalDuration()));
                mholder.seekBar.setEnabled(false);

            }

            // Idle and paused rows offer play, and any other state shows pause, matching the
            // toggle in the holder's play button listener.
            if (AllQuestionFragment.audioStatusList.get(position).getAudioState() == AudioStatus.AUDIO_STATE.IDLE.ordinal() ||
                    AllQuestionFragment.audioStatusList.get(position).getAudioState() == AudioStatus.AUDIO_STATE.PAUSED.ordinal()) {

                mholder.playButton.setImageResource(R.drawable.ic_play_circle);
            } else {
                mholder.playButton.setImageResource(R.drawable.ic_pause_circle);
            }
        }
    }

    @Override
    public void onItemSelected(SelectableItem item, boolean isMultiSelectionEnabled) {
        // In single mode every other selected item is cleared and the whole list rebinds so that
        // their colours update. In multi mode the row already updated itself in setChecked, so no
        // rebind happens.
        if (!this.isMultiSelectionEnabled) {
            for (SelectableItem it : mValues) {
                if (!it.equals(item) && it.isSelected()) {
                    it.setSelected(false);
                } else if (it.equals(item) && item.isSelected()) {
                    it.setSelected(true);
                }
            }
            notifyDataSetChanged();
        }
        // Forwarded in both modes, after any clearing, so the outer listener sees the final
        // selection.
        listener.onItemSelected(item, isMultiSelectionEnabled);
    }
}
