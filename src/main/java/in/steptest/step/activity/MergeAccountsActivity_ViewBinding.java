/*
 * Fills MergeAccountsActivity's view fields by looking up each layout id under a root view and
 * casting it to the field's type. unbind later sets every one of those fields to null, and a
 * second unbind throws.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;

public class MergeAccountsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MergeAccountsActivity target;

  @UiThread
  public MergeAccountsActivity_ViewBinding(MergeAccountsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeAccountsActivity_ViewBinding(MergeAccountsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that failure.
    target.mergeAccountsBackImage = Utils.findRequiredViewAsType(source, R.id.merge_accounts_back_image, "field 'mergeAccountsBackImage'", ImageView.class);
    target.secondaryIdEditText = Utils.findRequiredViewAsType(source, R.id.secondary_id_edit_text, "field 'secondaryIdEditText'", EditText.class);
    target.secondaryIdTextInoutLayout = Utils.findRequiredViewAsType(source, R.id.secondary_id_text_inout_layout, "field 'secondaryIdTextInoutLayout'", TextInputLayout.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otp_edit_text, "field 'otpEditText'", EditText.class);
    target.otpTextInputLayout = Utils.findRequiredViewAsType(source, R.id.otp_text_input_layout, "field 'otpTextInputLayout'", TextInputLayout.class);
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otpLayout'", LinearLayout.class);
    target.mergeAccountButton = Utils.findRequiredViewAsType(source, R.id.merge_account_button, "field 'mergeAccountButton'", Button.class);
    target.linerLayoutMergeAccounts = Utils.findRequiredViewAsType(source, R.id.linerLayoutMergeAccounts, "field 'linerLayoutMergeAccounts'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeAccountsActivity target = this.target;
    // A second call finds target null and throws, so unbind is a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so later unbind calls hit the
    // exception above.
    this.target = null;

    target.mergeAccountsBackImage = null;
    target.secondaryIdEditText = null;
    target.secondaryIdTextInoutLayout = null;
    target.otpEditText = null;
    target.otpTextInputLayout = null;
    target.otpLayout = null;
    target.mergeAccountButton = null;
    target.linerLayoutMergeAccounts = null;
  }
}
