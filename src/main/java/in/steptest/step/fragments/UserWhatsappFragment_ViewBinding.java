/*
 * Binds the WhatsApp fragment's number field from its layout and nulls it again on unbind, which
 * throws if it is called a second time.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class UserWhatsappFragment_ViewBinding implements Unbinder {
  private UserWhatsappFragment target;

  @UiThread
  public UserWhatsappFragment_ViewBinding(UserWhatsappFragment target, View source) {
    this.target = target;

    // Fails if the layout has no EditText with this id.
    target.whatsApp = Utils.findRequiredViewAsType(source, R.id.whatsapp_number, "field 'whatsApp'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWhatsappFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whatsApp = null;
  }
}
