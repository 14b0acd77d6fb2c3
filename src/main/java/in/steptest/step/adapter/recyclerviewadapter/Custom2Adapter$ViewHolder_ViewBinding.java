/*
 * Connects a Custom2Adapter.ViewHolder to the views inside its row layout. The constructor looks
 * up each required view by id, checks its type and stores it in the matching holder field. The
 * quoted field name is used in the error if a view is absent or of the wrong type. unbind reverses
 * this: it drops the holder reference and nulls every field it set. Construction must come first,
 * and unbind may run only once per instance.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.RippleView.VoiceRippleView;

public class Custom2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Custom2Adapter.ViewHolder target;

    @UiThread
    public Custom2Adapter$ViewHolder_ViewBinding(Custom2Adapter.ViewHolder target, View source) {
        this.target = target;

        // The order of these lookups does not matter, but every field listed here must also be
        // nulled in unbind.
        target.recordLay = Utils.findRequiredViewAsType(source, R.id.record_lay, "field 'recordLay'", LinearLayout.class);
        target.playStatusBtn = Utils.findRequiredViewAsType(source, R.id.play_status_btn, "field 'playStatusBtn'", ImageView.class);
        target.convConstraint = Utils.findRequiredViewAsType(source, R.id.conv_constraint, "field 'convConstraint'", ConstraintLayout.class);
        target.textconv = Utils.findRequiredViewAsType(source, R.id.textconv, "field 'textconv'", TextView.class);
        target.speechButton = Utils.findRequiredViewAsType(source, R.id.speech_button, "field 'speechButton'", ImageView.class);
        target.buttonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'buttonText'", TextView.class);
        target.speechLay = Utils.findRequiredViewAsType(source, R.id.speech_lay, "field 'speechLay'", LinearLayout.class);
        target.resetButn = Utils.findRequiredViewAsType(source, R.id.resetButn, "field 'resetButn'", Button.class);
        target.convRecordingripple = Utils.findRequiredViewAsType(source, R.id.convRecordingripple, "field 'convRecordingripple'", VoiceRippleView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
        target.dropDownLayout = Utils.findRequiredViewAsType(source, R.id.dropDownLayout, "field 'dropDownLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target into a local and clearing the field first means a second unbind call
        // finds null and throws instead of running again.
        Custom2Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the row's views be released while the holder object may still be
        // referenced.
        target.recordLay = null;
        target.playStatusBtn = null;
        target.convConstraint = null;
        target.textconv = null;
        target.speechButton = null;
        target.buttonText = null;
        target.speechLay = null;
        target.resetButn = null;
        target.convRecordingripple = null;
        target.spinner = null;
        target.dropDownLayout = null;
    }
}
