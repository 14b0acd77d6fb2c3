/*
 * Wires `ProfileInfoActivity`'s annotated view fields to the views of its layout and clears them
 * again. The constructor looks up each id under a root view and assigns the result straight into
 * the activity's field; `unbind` nulls the same fields. Direct assignment is why those fields are
 * package-visible rather than private.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;

public class ProfileInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; null afterwards marks the binding as cleared.
   */
  private ProfileInfoActivity target;

  @UiThread
  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is missing from the layout or the view is not the
    // given class. The quoted field name appears in that failure message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextInputEditText.class);
    target.phoneLay = Utils.findRequiredViewAsType(source, R.id.phone_lay, "field 'phoneLay'", TextInputLayout.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.proceed_btn, "field 'proceedBtn'", Button.class);
    target.introLay = Utils.findRequiredViewAsType(source, R.id.intro_lay, "field 'introLay'", ConstraintLayout.class);
    target.questionProfile = Utils.findRequiredViewAsType(source, R.id.question_profile, "field 'questionProfile'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    // The `btn3` view goes into the field named `bttn3`.
    target.bttn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'bttn3'", Button.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", Button.class);
    target.userDetailLay = Utils.findRequiredViewAsType(source, R.id.userDetailLay, "field 'userDetailLay'", ConstraintLayout.class);
    target.phonelayout = Utils.findRequiredViewAsType(source, R.id.phonelayout, "field 'phonelayout'", ConstraintLayout.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", Button.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", Button.class);
    target.intro1 = Utils.findRequiredViewAsType(source, R.id.intro_1, "field 'intro1'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInfoActivity target = this.target;
    // A second call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state check above catches any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views. The list matches the
    // constructor's one-for-one, and `@CallSuper` requires overrides to call this.
    target.progressBar = null;
    target.skip = null;
    target.phoneText = null;
    target.phoneLay = null;
    target.proceedBtn = null;
    target.introLay = null;
    target.questionProfile = null;
    target.btn1 = null;
    target.btn2 = null;
    target.bttn3 = null;
    target.btn4 = null;
    target.userDetailLay = null;
    target.phonelayout = null;
    target.btn5 = null;
    target.headline = null;
    target.continueBtn = null;
    target.intro1 = null;
  }
}
