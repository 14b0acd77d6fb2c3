/*
 * Connects a slider card holder to its course logo and card container by id, and clears both on
 * unbind; the holder looks up its other card views itself. A missing view, or one of another type,
 * throws when the holder is built.
 */
package in.steptest.step.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.RoundishImageView;

public class SliderAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private SliderAdapter.SliderViewHolder target;

  @UiThread
  public SliderAdapter$SliderViewHolder_ViewBinding(SliderAdapter.SliderViewHolder target, View source) {
    this.target = target;

    target.courseLogo = Utils.findRequiredViewAsType(source, R.id.course_logo, "field 'courseLogo'", RoundishImageView.class);
    target.linearLayout7 = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'linearLayout7'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderAdapter.SliderViewHolder target = this.target;
    // Repeated unbind calls fail here once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseLogo = null;
    target.linearLayout7 = null;
  }
}
