/*
 * Binds PremiumFragment's scoreImg and scoreHomeText views and routes a click on either to the
 * fragment's onViewClicked, passing the clicked view. DebouncingOnClickListener drops a click that
 * follows another too quickly. The views are also kept here so unbind can remove their click
 * listeners before dropping the references.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class PremiumFragment_ViewBinding implements Unbinder {
  private PremiumFragment target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View scoreImgView;

  private View scoreHomeTextView;

  @UiThread
  public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.scoreImg, "field 'scoreImg' and method 'onViewClicked'");
    target.scoreImg = Utils.castView(view, R.id.scoreImg, "field 'scoreImg'", ImageView.class);
    scoreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreHomeText, "field 'scoreHomeText' and method 'onViewClicked'");
    target.scoreHomeText = Utils.castView(view, R.id.scoreHomeText, "field 'scoreHomeText'", TextView.class);
    scoreHomeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumFragment target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreImg = null;
    target.scoreHomeText = null;

    scoreImgView.setOnClickListener(null);
    scoreImgView = null;
    scoreHomeTextView.setOnClickListener(null);
    scoreHomeTextView = null;
  }
}
