/*
 * Binds TransactionActivity's views and click handling using ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id and casts it into the activity's field. For four
 * of those views it keeps the view in a field and attaches a debouncing click listener that
 * forwards to the activity's onViewClicked. unbind later nulls the activity's fields and detaches
 * those listeners, so it must run after the constructor and only once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class TransactionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private TransactionActivity target;

  private View view7f0a0210;

  private View view7f0a0592;

  private View view7f0a0260;

  private View view7f0a0324;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view7f0a0592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other three listeners, this one calls the no-argument onViewClicked overload, so
    // the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.gif_image_view, "field 'gifImageView' and method 'onViewClicked'");
    target.gifImageView = Utils.castView(view, R.id.gif_image_view, "field 'gifImageView'", ImageView.class);
    view7f0a0260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // completionText gets no click listener, so no view reference is kept for it.
    target.completionText = Utils.findRequiredViewAsType(source, R.id.completion_text, "field 'completionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoiceTxt, "field 'invoiceTxt' and method 'onViewClicked'");
    target.invoiceTxt = Utils.castView(view, R.id.invoiceTxt, "field 'invoiceTxt'", TextView.class);
    view7f0a0324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.submitBtn = null;
    target.gifImageView = null;
    target.completionText = null;
    target.invoiceTxt = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a0592.setOnClickListener(null);
    view7f0a0592 = null;
    view7f0a0260.setOnClickListener(null);
    view7f0a0260 = null;
    view7f0a0324.setOnClickListener(null);
    view7f0a0324 = null;
  }
}
