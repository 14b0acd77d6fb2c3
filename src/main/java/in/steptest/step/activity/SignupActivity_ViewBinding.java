/*
 * ButterKnife binding for SignupActivity: it looks up the three @BindView fields, the back button,
 * the resend label and the Google progress bar, in a root view, and sets them back to null on
 * unbind.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has the wrong
    // type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.resendPin = Utils.findRequiredViewAsType(source, R.id.resendPin, "field 'resendPin'", TextView.class);
    target.gprogress = Utils.findRequiredViewAsType(source, R.id.gprogress, "field 'gprogress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.resendPin = null;
    target.gprogress = null;
  }
}
