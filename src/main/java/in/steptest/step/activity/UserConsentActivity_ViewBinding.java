/*
 * Connects the thirteen fields of UserConsentActivity to their views using ButterKnife's Unbinder
 * contract. The constructor fills each field from source by id and expected type, and unbind sets
 * every one of them back to null. No click listeners are attached here; the activity registers its
 * own in setOnClickListeners after binding.
 */
package in.steptest.step.activity;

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

public class UserConsentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null so that a second call can be
   * detected.
   */
  private UserConsentActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run, as onCreate
   * does before ButterKnife.bind.
   */
  @UiThread
  public UserConsentActivity_ViewBinding(UserConsentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserConsentActivity_ViewBinding(UserConsentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.userDetailLabel = Utils.findRequiredViewAsType(source, R.id.user_detail_label, "field 'userDetailLabel'", TextView.class);
    target.userDetails = Utils.findRequiredViewAsType(source, R.id.user_details, "field 'userDetails'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.emailLay = Utils.findRequiredViewAsType(source, R.id.email_lay, "field 'emailLay'", TextInputLayout.class);
    target.phoneLay = Utils.findRequiredViewAsType(source, R.id.phone_lay, "field 'phoneLay'", TextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextInputEditText.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rltv, "field 'relativeLayout'", RelativeLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConsentActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
