/*
 * Connects the six view fields of a CoachCallHistoryAdapter.CoachCallViewHolder to the views
 * inside its row layout, and later disconnects them. The constructor looks up each view under
 * source and stores it on the holder; unbind drops the holder reference and nulls the same fields,
 * and it may run only once.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class CoachCallHistoryAdapter$CoachCallViewHolder_ViewBinding implements Unbinder {
  private CoachCallHistoryAdapter.CoachCallViewHolder target;

  @UiThread
  public CoachCallHistoryAdapter$CoachCallViewHolder_ViewBinding(
      CoachCallHistoryAdapter.CoachCallViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under source, or it fails with a message
    // naming the field passed here.
    target.callTime = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTime'", TextView.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    target.callRecording = Utils.findRequiredViewAsType(source, R.id.call_recording, "field 'callRecording'", TextView.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playPause'", ImageView.class);
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timerTextView, "field 'timerTextView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachCallHistoryAdapter.CoachCallViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callTime = null;
    target.callStatus = null;
    target.callRecording = null;
    target.playPause = null;
    target.timerTextView = null;
    target.seekBar = null;
  }
}
