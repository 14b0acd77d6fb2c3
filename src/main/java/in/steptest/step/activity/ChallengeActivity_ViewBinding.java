/*
 * Binds eleven views from ChallengeActivity's layout to its fields by id and expected type, and
 * nulls the same fields again in unbind. No click handlers are attached, so unbinding only clears
 * the fields and the stored target. Each lookup fails immediately if the id is missing or the view
 * is of another type, so the layout and the field declarations must stay in step.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.steptest.step.R;
import in.steptest.step.utility.RoundishImageView;

public class ChallengeActivity_ViewBinding implements Unbinder {
  private ChallengeActivity target;

  @UiThread
  public ChallengeActivity_ViewBinding(ChallengeActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeActivity_ViewBinding(ChallengeActivity target, View source) {
    // Kept so unbind can reach the same activity and detect a repeated call.
    this.target = target;

    target.headerchallenge = Utils.findRequiredViewAsType(source, R.id.headerchallenge, "field 'headerchallenge'", CardView.class);
    target.bodychallenge = Utils.findRequiredViewAsType(source, R.id.bodychallenge, "field 'bodychallenge'", ConstraintLayout.class);
    target.shimmerViewContainerCh = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainerCh, "field 'shimmerViewContainerCh'", ShimmerFrameLayout.class);
    target.courseProgress = Utils.findRequiredViewAsType(source, R.id.courseProgress, "field 'courseProgress'", ProgressBar.class);
    target.unitName = Utils.findRequiredViewAsType(source, R.id.unitName, "field 'unitName'", TextView.class);
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.dividerView, "field 'dividerView'", TextView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, R.id.courseDesc, "field 'courseDesc'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", RoundishImageView.class);
    target.classesInfo = Utils.findRequiredViewAsType(source, R.id.classesInfo, "field 'classesInfo'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeActivity target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerchallenge = null;
    target.bodychallenge = null;
    target.shimmerViewContainerCh = null;
    target.courseProgress = null;
    target.unitName = null;
    target.dividerView = null;
    target.courseTitle = null;
    target.courseDesc = null;
    target.logo = null;
    target.classesInfo = null;
    target.unitText = null;
  }
}
