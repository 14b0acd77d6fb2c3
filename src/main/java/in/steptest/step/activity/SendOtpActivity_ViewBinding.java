/*
 * Assigns SendOtpActivity's back and gprogress fields from the views with matching ids, searched
 * from the window's decor view by default, and sets them to null again on unbind.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class SendOtpActivity_ViewBinding implements Unbinder {
  private SendOtpActivity target;

  @UiThread
  public SendOtpActivity_ViewBinding(SendOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendOtpActivity_ViewBinding(SendOtpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, naming the field
    // in its message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.gprogress = Utils.findRequiredViewAsType(source, R.id.gprogress, "field 'gprogress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOtpActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.gprogress = null;
  }
}
