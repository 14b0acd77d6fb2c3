/*
 * Binds LearnFragment's five annotated view fields and later releases them. The constructor looks
 * up each id in the inflated view and casts it to the field's type, failing if a view is missing
 * or has another type. unbind sets all five fields back to null and may be called once.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.steptest.step.R;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;

  @UiThread
  public LearnFragment_ViewBinding(LearnFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing or mistyped view reports which field
    // failed.
    target.upnext = Utils.findRequiredViewAsType(source, R.id.upnext, "field 'upnext'", FloatingActionButton.class);
    target.learnFragShimmer = Utils.findRequiredViewAsType(source, R.id.learnFragShimmer, "field 'learnFragShimmer'", ShimmerFrameLayout.class);
    target.errorLay = Utils.findRequiredViewAsType(source, R.id.errorLay, "field 'errorLay'", ConstraintLayout.class);
    target.progressImg = Utils.findRequiredViewAsType(source, R.id.progressImg, "field 'progressImg'", ImageView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.upnext = null;
    target.learnFragShimmer = null;
    target.errorLay = null;
    target.progressImg = null;
    target.errorMsg = null;
  }
}
