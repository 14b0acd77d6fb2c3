package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.RoundishImageView;

/**
 * Binds only courseLogo and linearLayout7. The holder finds its other views itself with
 * findViewById.
 */
public class CoreFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CoreFragmentAdapter.MyViewHolder target;

  @UiThread
  public CoreFragmentAdapter$MyViewHolder_ViewBinding(CoreFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.courseLogo = Utils.findRequiredViewAsType(source, R.id.courseLogo, "field 'courseLogo'", RoundishImageView.class);
    target.linearLayout7 = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'linearLayout7'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoreFragmentAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseLogo = null;
    target.linearLayout7 = null;
  }
}
