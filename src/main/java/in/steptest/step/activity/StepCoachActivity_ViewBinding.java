/*
 * Attaches StepCoachActivity's view fields to the views in its layout and detaches them later. The
 * constructor looks up each id under the source view with ButterKnife's findRequiredViewAsType,
 * which throws an exception naming the field if the view is missing or has another type, and
 * stores the result in the activity field. The one-argument constructor uses the window's decor
 * view as the source, so the activity's content view must already be set. unbind clears the target
 * reference and all bound fields, and a second unbind throws.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.steptest.step.R;
import in.steptest.step.utility.RoundishImageView;

public class StepCoachActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StepCoachActivity target;

  @UiThread
  public StepCoachActivity_ViewBinding(StepCoachActivity target) {
    // The decor view holds the whole window hierarchy, so any id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepCoachActivity_ViewBinding(StepCoachActivity target, View source) {
    this.target = target;

    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", RelativeLayout.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", RelativeLayout.class);
    target.scheduleMsg = Utils.findRequiredViewAsType(source, R.id.schedule_msg, "field 'scheduleMsg'", TextView.class);
    target.calls = Utils.findRequiredViewAsType(source, R.id.calls, "field 'calls'", TextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'courseDesc'", TextView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", RelativeLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.shimmerCallHistory = Utils.findRequiredViewAsType(source, R.id.shimmer_call_history, "field 'shimmerCallHistory'", ShimmerFrameLayout.class);
    target.originalView = Utils.findRequiredViewAsType(source, R.id.original_view, "field 'originalView'", RelativeLayout.class);
    target.cancelCall = Utils.findRequiredViewAsType(source, R.id.cancel_call, "field 'cancelCall'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view with id logo must be a RoundishImageView or a subclass, or the lookup fails.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", RoundishImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.courseProgress = Utils.findRequiredViewAsType(source, R.id.course_progress, "field 'courseProgress'", TextView.class);
    target.upcomingEvent = Utils.findRequiredViewAsType(source, R.id.upcoming_event, "field 'upcomingEvent'", CardView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.getCertificate = Utils.findRequiredViewAsType(source, R.id.get_certificate, "field 'getCertificate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepCoachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.callLayout = null;
    target.submitLayout = null;
    target.scheduleMsg = null;
    target.calls = null;
    target.courseDesc = null;
    target.courseTitle = null;
    target.placeholder = null;
    target.shimmerFrameLayout = null;
    target.shimmerCallHistory = null;
    target.originalView = null;
    target.cancelCall = null;
    target.root = null;
    target.recyclerView = null;
    target.logo = null;
    target.progress = null;
    target.courseProgress = null;
    target.upcomingEvent = null;
    target.noData = null;
    target.getCertificate = null;
  }
}
