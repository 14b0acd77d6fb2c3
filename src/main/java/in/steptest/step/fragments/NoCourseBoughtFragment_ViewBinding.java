/*
 * Connects NoCourseBoughtFragment's view fields to the views of its inflated layout. The
 * constructor looks up each of the eight IDs in source and stores the view in the matching field,
 * and unbind sets all of them back to null. Utils.findRequiredViewAsType throws an exception
 * naming the field when an ID is missing or its view has another type, so the layout must contain
 * all eight.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.steptest.step.R;

public class NoCourseBoughtFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private NoCourseBoughtFragment target;

  @UiThread
  public NoCourseBoughtFragment_ViewBinding(NoCourseBoughtFragment target, View source) {
    this.target = target;

    target.courseMsgLabel = Utils.findRequiredViewAsType(source, R.id.courseMsgLabel, "field 'courseMsgLabel'", TextView.class);
    target.questLabel = Utils.findRequiredViewAsType(source, R.id.questLabel, "field 'questLabel'", TextView.class);
    target.questDesc = Utils.findRequiredViewAsType(source, R.id.questDesc, "field 'questDesc'", TextView.class);
    target.viewDemoBtn = Utils.findRequiredViewAsType(source, R.id.viewDemoBtn, "field 'viewDemoBtn'", Button.class);
    target.recommendedTitle = Utils.findRequiredViewAsType(source, R.id.recommendedTitle, "field 'recommendedTitle'", TextView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.recCoursesList = Utils.findRequiredViewAsType(source, R.id.recCoursesList, "field 'recCoursesList'", RecyclerView.class);
    target.recommendationLayout = Utils.findRequiredViewAsType(source, R.id.recommendationLayout, "field 'recommendationLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCourseBoughtFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseMsgLabel = null;
    target.questLabel = null;
    target.questDesc = null;
    target.viewDemoBtn = null;
    target.recommendedTitle = null;
    target.shimmerFrameLayout = null;
    target.recCoursesList = null;
    target.recommendationLayout = null;
  }
}
