/*
 * Binds WelcomeActivity's skip text view and sends its clicks to onViewClicked, which starts the
 * network call. unbind nulls the field and detaches the listener, and the target null check stops
 * a second unbind.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept apart from target.skip so the listener can still be removed in unbind after the
   * activity's field has been nulled.
   */
  private View skipView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled, so a double tap does not start two requests or two progress dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;

    // Clearing the listener releases the anonymous class's reference to target through the view.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
