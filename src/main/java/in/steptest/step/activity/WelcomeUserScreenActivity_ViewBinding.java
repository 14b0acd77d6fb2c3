/*
 * Binds WelcomeUserScreenActivity's continue button and description text from the layout, and
 * nulls both in unbind. No listener is attached here, because the activity registers its own.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class WelcomeUserScreenActivity_ViewBinding implements Unbinder {
  private WelcomeUserScreenActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public WelcomeUserScreenActivity_ViewBinding(WelcomeUserScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeUserScreenActivity_ViewBinding(WelcomeUserScreenActivity target, View source) {
    this.target = target;

    // A missing id or a widget with a different class makes the lookup throw, naming the quoted
    // field.
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
    target.welcomeDesc = Utils.findRequiredViewAsType(source, R.id.welcome_desc, "field 'welcomeDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    WelcomeUserScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.welcomeDesc = null;
  }
}
