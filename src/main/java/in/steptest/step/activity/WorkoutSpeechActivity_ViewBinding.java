/*
 * Binds six required views from a WorkoutSpeechActivity's layout to its fields, looking each one
 * up by id and checking its type, and clears them in unbind. This binding attaches no click
 * listeners. With the one-argument constructor, lookups run in the window's decor view, so the
 * content view must be set before binding.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.RippleView.VoiceRippleView;

public class WorkoutSpeechActivity_ViewBinding implements Unbinder {
  private WorkoutSpeechActivity target;

  @UiThread
  public WorkoutSpeechActivity_ViewBinding(WorkoutSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutSpeechActivity_ViewBinding(WorkoutSpeechActivity target, View source) {
    this.target = target;

    target.speechWoroutBtn = Utils.findRequiredViewAsType(source, R.id.speech_worout_btn, "field 'speechWoroutBtn'", Button.class);
    target.myView = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'myView'", LinearLayout.class);
    target.speechrecordingtextview = Utils.findRequiredViewAsType(source, R.id.speechrecordingtextview, "field 'speechrecordingtextview'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.speechtestrippleview = Utils.findRequiredViewAsType(source, R.id.speechtestrippleview, "field 'speechtestrippleview'", VoiceRippleView.class);
    target.speechtestplaybutton = Utils.findRequiredViewAsType(source, R.id.speechtestplaybutton, "field 'speechtestplaybutton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutSpeechActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call. After unbind the
    // activity's bound fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speechWoroutBtn = null;
    target.myView = null;
    target.speechrecordingtextview = null;
    target.questionText = null;
    target.speechtestrippleview = null;
    target.speechtestplaybutton = null;
  }
}
