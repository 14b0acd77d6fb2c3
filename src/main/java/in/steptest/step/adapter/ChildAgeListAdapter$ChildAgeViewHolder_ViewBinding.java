/*
 * Connects a child-age row holder to its views and releases them: the constructor finds the label,
 * age field and remove label by id inside the row and assigns them to the holder, and unbind sets
 * those fields back to null so the holder no longer keeps the views.
 */
package in.steptest.step.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class ChildAgeListAdapter$ChildAgeViewHolder_ViewBinding implements Unbinder {
  private ChildAgeListAdapter.ChildAgeViewHolder target;

  @UiThread
  public ChildAgeListAdapter$ChildAgeViewHolder_ViewBinding(ChildAgeListAdapter.ChildAgeViewHolder target,
      View source) {
    this.target = target;

    target.childLabel = Utils.findRequiredViewAsType(source, R.id.child_label, "field 'childLabel'", TextView.class);
    target.childAge = Utils.findRequiredViewAsType(source, R.id.child_age, "field 'childAge'", EditText.class);
    target.removeLabel = Utils.findRequiredViewAsType(source, R.id.remove_label, "field 'removeLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildAgeListAdapter.ChildAgeViewHolder target = this.target;
    // Unbinding twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childLabel = null;
    target.childAge = null;
    target.removeLabel = null;
  }
}
