/*
 * Shows a coach's call history as a RecyclerView list, one row per call. addItems swaps in a new
 * list and redraws. onBindViewHolder then labels each row as upcoming or past from the call
 * status, and as a live meeting or an audio call from the call type. It also makes the recording
 * label a link only when there is something to open. Tapping an enabled label either opens the
 * meeting URL in an outside viewer or starts AudioListActivity with the row's audio files. Each
 * holder remembers its layout's default text colours so that rebinding can undo the colour changes
 * made for an earlier row.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.activity.AudioListActivity;
import in.steptest.step.model.CoachCallHistoryModel;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.ArrayList;
import java.util.List;

public class CoachCallHistoryAdapter extends RecyclerView.Adapter<CoachCallHistoryAdapter.CoachCallViewHolder> {

    private Context context;
    /**
     * Owned by the adapter: it is created empty in the constructor and is only refilled by
     * addItems.
     */
    private List<CoachCallHistoryModel.CallData> list;

    public CoachCallHistoryAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    /**
     * The entries are copied in after a clear, so the caller's list object is not kept. An empty
     * input leaves zero rows. notifyDataSetChanged redraws every row rather than animating
     * changes.
     */
    public void addItems(List<CoachCallHistoryModel.CallData> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CoachCallViewHolder holder, int position) {

        // Only the part before " to " is kept. For example, "10:00 AM to 10:30 AM" becomes "10:00
        // AM". A value without " to " passes through whole.
        String call_specific_time = list.get(position).getCall_time().split(" to ")[0];

        holder.callTime.setText(ConstantStaticFunction.getSophisticatedDate(call_specific_time));
        // A reused holder may still carry the orange "Upcoming" colour or the action colour from
        // its last row. Resetting both labels to the saved layout colours first means only the
        // branches below decide the colour.
        holder.callStatus.setTextColor(holder.defaultStatusColors);
        holder.callRecording.setTextColor(holder.defaultRecordingColors);

        // A non-empty status marks a call that already happened, and the status text is shown as
        // is. An empty status falls through to the upcoming case.
        if (list.get(position).getCall_status().length()>0) {
            holder.callStatus.setText(list.get(position).getCall_status());

            // PREVIOUS/TAKEN CALL
            if (list.get(position).getCall_status().equalsIgnoreCase("No Show")) {
                holder.callRecording.setText("--n/a--");
                holder.callRecording.setEnabled(false);
            }
            else if (list.get(position).getCallType() == 1) { // If live meeting
                if (list.get(position).getCallUrl().length()>0) { // meeting url available
                    holder.callRecording.setText("Re-watch meeting");
                    holder.callRecording.setEnabled(true);
                }
                else {
                    holder.callRecording.setText("--n/a--");
                    holder.callRecording.setEnabled(false);
                }
            }
            else { // If audio call
                if (list.get(position).getCallRecording().length()>0) { // audio url available
                    // Html.fromHtml draws the label underlined so it reads as a link. This is the
                    // only branch that changes its text colour from the layout default.
                    holder.callRecording.setText(Html.fromHtml("<u>Listen to call recording(s)</u>"));
                    holder.callRecording.setTextColor(context.getResources().getColor(R.color.colorActionText));
                    holder.callRecording.setEnabled(true);
                }
                else {
                    holder.callRecording.setText("--n/a--");
                    holder.callRecording.setEnabled(false);
                }
            }
        }
        else { // UPCOMING CALL
            // An upcoming audio call has nothing to open yet, so only an upcoming live meeting
            // gets an enabled "join" label.
            holder.callStatus.setText("Upcoming");
            holder.callStatus.setTextColor(context.getResources().getColor(R.color.colorOrange));

            if (list.get(position).getCallType() == 1) { // if live meeting
                holder.callRecording.setText("Click here to join");
                holder.callRecording.setEnabled(true);
            }
            else { // audio call later
                holder.callRecording.setText("--n/a--");
                holder.callRecording.setEnabled(false);
            }
        }

        // The listener is set on every row, but a disabled TextView does not perform clicks, so
        // only the enabled labels chosen above lead anywhere. The branch repeats the same
        // call-type test as the labels: type 1 opens getCallUrl through ACTION_VIEW, and any other
        // type opens the audio list.
        holder.callRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getCallType() == 1) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(list.get(position).getCallUrl()));
                    context.startActivity(i);
                }
                else {
                    String[] links = list.get(position).getAudioFiles().split(",");
                    // The full comma-separated audio file string is passed unchanged under the
                    // "audio_files" extra. AudioListActivity receives the raw string, not the
                    // split array.
                    context.startActivity(new Intent(context, AudioListActivity.class).putExtra("audio_files", list.get(position).getAudioFiles()));
                }
            }
        });
    }


    @Override
    public @NonNull
    CoachCallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_coach_call, parent, false);
        return new CoachCallViewHolder(view);
    }

    public class CoachCallViewHolder extends RecyclerView.ViewHolder {

        private ColorStateList defaultStatusColors;
        private ColorStateList defaultRecordingColors;

        /**
         * ButterKnife.bind must run first, because callStatus and callRecording are null until it
         * does. Their text colours are read right after binding, before any bind can alter them,
         * so they hold the layout's own defaults.
         */
        public CoachCallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultStatusColors = callStatus.getTextColors();
            defaultRecordingColors = callRecording.getTextColors();
        }

        @BindView(R.id.call_time)
        public TextView callTime;
        @BindView(R.id.call_status)
        TextView callStatus;
        @BindView(R.id.call_recording)
        TextView callRecording;
        @BindView(R.id.play_pause)
        ImageView playPause;
        @BindView(R.id.timerTextView)
        TextView timerTextView;
        @BindView(R.id.seekBar)
        SeekBar seekBar;


    }

}
