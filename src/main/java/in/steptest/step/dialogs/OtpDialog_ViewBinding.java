/*
 * Finds six views of the OTP dialog's layout inside a given root view and stores them in the
 * dialog's fields, then clears those fields again on unbind. The constructor must run after the
 * layout is inflated, and unbind works once: a second call throws.
 */
package in.steptest.step.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.OtpEditText;

public class OtpDialog_ViewBinding implements Unbinder {
  private OtpDialog target;

  @UiThread
  public OtpDialog_ViewBinding(OtpDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException naming the field, so a layout mismatch fails here rather than at first
    // use.
    target.editText = Utils.findRequiredViewAsType(source, R.id.etx_otp, "field 'editText'", OtpEditText.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.lbl_otp, "field 'label'", TextView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.rl_verify, "field 'verify'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'close'", ImageView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.txt_resend_otp, "field 'resendOtp'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above instead of nulling
    // fields twice.
    this.target = null;

    target.editText = null;
    target.label = null;
    target.verify = null;
    target.close = null;
    target.resendOtp = null;
    target.progressBar = null;
  }
}
