/*
 * Binds StepCoachTaskHistoryActivity's five view fields to views found by id under a source view,
 * which defaults to the window's decor view, and clears them again in unbind. Each lookup uses
 * findRequiredViewAsType, so a missing or wrongly typed view fails binding with an exception
 * naming the field. A second unbind throws IllegalStateException because target is already null.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.steptest.step.R;

public class StepCoachTaskHistoryActivity_ViewBinding implements Unbinder {
  private StepCoachTaskHistoryActivity target;

  @UiThread
  public StepCoachTaskHistoryActivity_ViewBinding(StepCoachTaskHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepCoachTaskHistoryActivity_ViewBinding(StepCoachTaskHistoryActivity target, View source) {
    this.target = target;

    // The recyclerView field is bound to the history_list id, and the close field is bound to
    // closeBtn.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'recyclerView'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'close'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.No_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepCoachTaskHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.close = null;
    target.header = null;
    target.shimmerFrameLayout = null;
    target.noData = null;
  }
}
