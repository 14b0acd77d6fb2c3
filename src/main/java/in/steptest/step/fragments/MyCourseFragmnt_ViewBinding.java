/*
 * Binds and clears the view fields of MyCourseFragmnt. The constructor looks up each of the six
 * views in the inflated layout by id and assigns it to the fragment, and unbind sets the same
 * fields to null. The fragment obtains this binding through ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hrskrs.instadotlib.InstaDotView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import in.steptest.step.R;

public class MyCourseFragmnt_ViewBinding implements Unbinder {
  private MyCourseFragmnt target;

  @UiThread
  public MyCourseFragmnt_ViewBinding(MyCourseFragmnt target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and its
    // error message uses the quoted field name.
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", RecyclerView.class);
    target.mycoursePicker = Utils.findRequiredViewAsType(source, R.id.mycourse_picker, "field 'mycoursePicker'", DiscreteScrollView.class);
    target.instaDotView = Utils.findRequiredViewAsType(source, R.id.instadot_view, "field 'instaDotView'", InstaDotView.class);
    target.courseLay = Utils.findRequiredViewAsType(source, R.id.course_lay, "field 'courseLay'", RelativeLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.viewTestsBtn = Utils.findRequiredViewAsType(source, R.id.viewTests_btn, "field 'viewTestsBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseFragmnt target = this.target;
    // A second unbind is refused, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the fragment be released and marks this binding as used.
    this.target = null;

    target.courseRecycler = null;
    target.mycoursePicker = null;
    target.instaDotView = null;
    target.courseLay = null;
    target.shimmerViewContainer = null;
    target.viewTestsBtn = null;
  }
}
