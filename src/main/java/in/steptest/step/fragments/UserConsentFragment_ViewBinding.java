/*
 * Binds the views of a consent fragment's layout to that fragment's fields and later clears them.
 * The constructor looks up each view by id in source and assigns it to the matching field on
 * target. Any view that is missing or of another type makes the lookup fail. unbind nulls the same
 * fields and works only once per binding object.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;

public class UserConsentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks a binding that has already been cleared.
   */
  private UserConsentFragment target;

  @UiThread
  public UserConsentFragment_ViewBinding(UserConsentFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's name in its description, so a missing or wrongly typed view
    // reports which field it was meant for.
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.userDetailLabel = Utils.findRequiredViewAsType(source, R.id.user_details_label, "field 'userDetailLabel'", TextView.class);
    target.userDetails = Utils.findRequiredViewAsType(source, R.id.user_details, "field 'userDetails'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.emailLay = Utils.findRequiredViewAsType(source, R.id.email_holder, "field 'emailLay'", TextInputLayout.class);
    target.phoneLay = Utils.findRequiredViewAsType(source, R.id.phone_holder, "field 'phoneLay'", TextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextInputEditText.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.content_holder, "field 'relativeLayout'", RelativeLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConsentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer references the fragment.
    this.target = null;

    // Nulling every bound field lets the views be released while the fragment object may still
    // live on.
    target.yes = null;
    target.no = null;
    target.userDetailLabel = null;
    target.userDetails = null;
    target.email = null;
    target.emailLay = null;
    target.phoneLay = null;
    target.phone = null;
    target.relativeLayout = null;
    target.btnLayout = null;
    target.label = null;
    target.submit = null;
    target.skip = null;
  }
}
