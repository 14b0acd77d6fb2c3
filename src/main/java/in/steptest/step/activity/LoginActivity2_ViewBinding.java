/*
 * Looks up LoginActivity2's progress bar under a root view and stores it in the activity's field;
 * unbind clears that field again, and a binding can be unbound only once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

/**
 * Binds the Google sign-in progress bar of LoginActivity2.
 */
public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
    this.target = target;

    target.gloginprogress = Utils.findRequiredViewAsType(source, R.id.gloginprogress, "field 'gloginprogress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gloginprogress = null;
  }
}
