/*
 * Attaches AllWorkoutsFragment's recycler and shimmer fields to views found by id in an inflated
 * layout, and detaches them again. A lookup fails if its view is missing or of another class.
 * unbind nulls both fields.
 */
package in.steptest.step.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.steptest.step.R;

public class AllWorkoutsFragment_ViewBinding implements Unbinder {
  private AllWorkoutsFragment target;

  @UiThread
  public AllWorkoutsFragment_ViewBinding(AllWorkoutsFragment target, View source) {
    this.target = target;

    target.workrecycler = Utils.findRequiredViewAsType(source, R.id.workrecycler, "field 'workrecycler'", RecyclerView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllWorkoutsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workrecycler = null;
    target.shimmerViewContainer = null;
  }
}
