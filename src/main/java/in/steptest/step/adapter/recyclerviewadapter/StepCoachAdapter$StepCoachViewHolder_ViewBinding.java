/*
 * Binds the three text views of a StepCoachViewHolder from its item view and later releases them.
 * The constructor fills the holder's fields and unbind clears them. unbind may run only once per
 * binding, because a second call finds the target already null and throws.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class StepCoachAdapter$StepCoachViewHolder_ViewBinding implements Unbinder {
  private StepCoachAdapter.StepCoachViewHolder target;

  @UiThread
  public StepCoachAdapter$StepCoachViewHolder_ViewBinding(StepCoachAdapter.StepCoachViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name goes into that error message.
    target.taskName = Utils.findRequiredViewAsType(source, R.id.assignmentname, "field 'taskName'", TextView.class);
    target.assignDate = Utils.findRequiredViewAsType(source, R.id.assigndate, "field 'assignDate'", TextView.class);
    target.submitDate = Utils.findRequiredViewAsType(source, R.id.submitdate, "field 'submitDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepCoachAdapter.StepCoachViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskName = null;
    target.assignDate = null;
    target.submitDate = null;
  }
}
