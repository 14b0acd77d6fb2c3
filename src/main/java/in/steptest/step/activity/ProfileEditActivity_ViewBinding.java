/*
 * Binds the forty-five widgets of a ProfileEditActivity layout into the activity's fields through
 * ButterKnife's Unbinder contract, each found by id and checked against the declared widget class.
 * No listeners are installed, so the binder holds nothing but the target reference, and unbind()
 * only reverses the field assignments. Construction runs on the UI thread after the layout exists,
 * and unbind() may run once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind(), which treats null as already
   * unbound.
   */
  private ProfileEditActivity target;

  /**
   * Searches the whole window from its decor view, so it must run after the content view is set; a
   * missing or mistyped view throws IllegalStateException naming the field.
   */
  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source with one call that both finds and casts; a failure part way
   * through leaves earlier fields set and later ones untouched, so a caller that catches the
   * exception gets a half-bound activity.
   */
  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // Text inputs are bound in two parts: the TextInputEditText that holds the text, and its
    // TextInputLayout wrapper in a separate field such as userNamelay or userEmailLay.
    target.userNameEdittext = Utils.findRequiredViewAsType(source, R.id.userNameEdittext, "field 'userNameEdittext'", TextInputEditText.class);
    target.userEmailidEdittext = Utils.findRequiredViewAsType(source, R.id.userEmailidEdittext, "field 'userEmailidEdittext'", TextInputEditText.class);
    target.userPhonenoEdittext = Utils.findRequiredViewAsType(source, R.id.userPhonenoEdittext, "field 'userPhonenoEdittext'", TextInputEditText.class);
    target.userWhatsappidEdittext = Utils.findRequiredViewAsType(source, R.id.userWhatsappidEdittext, "field 'userWhatsappidEdittext'", TextInputEditText.class);
    target.userWhatsappLay = Utils.findRequiredViewAsType(source, R.id.userWhatsappLay, "field 'userWhatsappLay'", TextInputLayout.class);
    // Bound as a Button despite its name, so the activity field must accept a Button.
    target.userUpdateEdittext = Utils.findRequiredViewAsType(source, R.id.userUpdateEdittext, "field 'userUpdateEdittext'", Button.class);
    target.userNamelay = Utils.findRequiredViewAsType(source, R.id.userNamelay, "field 'userNamelay'", TextInputLayout.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'genderSpinner'", Spinner.class);
    // callenderedit and graduateDatePicker are plain EditText fields, with no TextInputLayout
    // wrapper bound here.
    target.callenderedit = Utils.findRequiredViewAsType(source, R.id.callenderedit, "field 'callenderedit'", EditText.class);
    target.wruSpinner = Utils.findRequiredViewAsType(source, R.id.wru_spinner, "field 'wruSpinner'", Spinner.class);
    target.purposeSpinner = Utils.findRequiredViewAsType(source, R.id.purpose_spinner, "field 'purposeSpinner'", Spinner.class);
    target.parentSpinner = Utils.findRequiredViewAsType(source, R.id.parent_spinner, "field 'parentSpinner'", Spinner.class);
    target.userPhonelay = Utils.findRequiredViewAsType(source, R.id.userPhonelay, "field 'userPhonelay'", TextInputLayout.class);
    target.userEmailLay = Utils.findRequiredViewAsType(source, R.id.userEmailLay, "field 'userEmailLay'", TextInputLayout.class);
    target.educationSpinner = Utils.findRequiredViewAsType(source, R.id.education_spinner, "field 'educationSpinner'", Spinner.class);
    // radioYes and radioNo are bound alongside their group mediumgroup, so the activity can read
    // the selection either from the group or from each button.
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radioYes, "field 'radioYes'", RadioButton.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radioNo, "field 'radioNo'", RadioButton.class);
    target.mediumgroup = Utils.findRequiredViewAsType(source, R.id.medium_group, "field 'mediumgroup'", RadioGroup.class);
    // Several ids differ from their field names (grammer_check for grammarCheck, listen_check for
    // listCheck, editprofilebackbuttom for backicon, medium_group for mediumgroup); renaming
    // either side must keep the R.id reference matching the layout.
    target.grammarCheck = Utils.findRequiredViewAsType(source, R.id.grammer_check, "field 'grammarCheck'", CheckBox.class);
    target.vocabCheck = Utils.findRequiredViewAsType(source, R.id.vocab_check, "field 'vocabCheck'", CheckBox.class);
    target.speakCheck = Utils.findRequiredViewAsType(source, R.id.speak_check, "field 'speakCheck'", CheckBox.class);
    target.writeCheck = Utils.findRequiredViewAsType(source, R.id.write_check, "field 'writeCheck'", CheckBox.class);
    target.readCheck = Utils.findRequiredViewAsType(source, R.id.read_check, "field 'readCheck'", CheckBox.class);
    target.listCheck = Utils.findRequiredViewAsType(source, R.id.listen_check, "field 'listCheck'", CheckBox.class);
    // spinner1 to spinner3 each pair with an EditText, spinner1Other to spinner3Other, bound
    // below, in the same way that wruSpinner pairs with wruOthers.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", Spinner.class);
    target.userTypetext = Utils.findRequiredViewAsType(source, R.id.userTypetext, "field 'userTypetext'", TextView.class);
    target.graduateDatePicker = Utils.findRequiredViewAsType(source, R.id.graduate_datepicker, "field 'graduateDatePicker'", EditText.class);
    target.spinner1Other = Utils.findRequiredViewAsType(source, R.id.spinner1_other, "field 'spinner1Other'", EditText.class);
    target.spinner2Other = Utils.findRequiredViewAsType(source, R.id.spinner2_other, "field 'spinner2Other'", EditText.class);
    target.spinner3Other = Utils.findRequiredViewAsType(source, R.id.spinner3_other, "field 'spinner3Other'", EditText.class);
    target.wruOthers = Utils.findRequiredViewAsType(source, R.id.wru_others, "field 'wruOthers'", EditText.class);
    target.backicon = Utils.findRequiredViewAsType(source, R.id.editprofilebackbuttom, "field 'backicon'", ImageView.class);
    target.profilescroll = Utils.findRequiredViewAsType(source, R.id.profile_scroll_view, "field 'profilescroll'", ScrollView.class);
    target.childrenDetailLayout = Utils.findRequiredViewAsType(source, R.id.children_details_layout, "field 'childrenDetailLayout'", LinearLayout.class);
    // childAgeList is only bound as a RecyclerView; this binder sets neither its adapter nor its
    // layout manager.
    target.childAgeList = Utils.findRequiredViewAsType(source, R.id.child_age_list, "field 'childAgeList'", RecyclerView.class);
    target.addChildRow = Utils.findRequiredViewAsType(source, R.id.add_child_row, "field 'addChildRow'", TextView.class);
    target.receiveWhatsappNotif = Utils.findRequiredViewAsType(source, R.id.receive_whatsapp_notification, "field 'receiveWhatsappNotif'", CheckBox.class);
    target.receiveEmailSMSUpdates = Utils.findRequiredViewAsType(source, R.id.receive_email_sms_notification, "field 'receiveEmailSMSUpdates'", CheckBox.class);
    target.childrenDetailsText = Utils.findRequiredViewAsType(source, R.id.children_details_view, "field 'childrenDetailsText'", TextView.class);
    target.purposeEditLayout = Utils.findRequiredViewAsType(source, R.id.purpose_edit_layout, "field 'purposeEditLayout'", TextInputLayout.class);
    target.purposeUserEdittext = Utils.findRequiredViewAsType(source, R.id.purpose_user_edittext, "field 'purposeUserEdittext'", TextInputEditText.class);
    target.backgroundDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.background_description_layout, "field 'backgroundDescriptionLayout'", TextInputLayout.class);
    target.backgroundDescriptionEdittext = Utils.findRequiredViewAsType(source, R.id.background_description_edittext, "field 'backgroundDescriptionEdittext'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A repeat call sees the cleared target and throws, so each binder is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above fires on any later call.
    this.target = null;

    target.userNameEdittext = null;
    target.userEmailidEdittext = null;
    target.userPhonenoEdittext = null;
    target.userWhatsappidEdittext = null;
    target.userWhatsappLay = null;
    target.userUpdateEdittext = null;
    target.userNamelay = null;
    target.genderSpinner = null;
    target.callenderedit = null;
    target.wruSpinner = null;
    target.purposeSpinner = null;
    target.parentSpinner = null;
    target.userPhonelay = null;
    target.userEmailLay = null;
    target.educationSpinner = null;
    target.radioYes = null;
    target.radioNo = null;
    target.mediumgroup = null;
    target.grammarCheck = null;
    target.vocabCheck = null;
    target.speakCheck = null;
    target.writeCheck = null;
    target.readCheck = null;
    target.listCheck = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.userTypetext = null;
    target.graduateDatePicker = null;
    target.spinner1Other = null;
    target.spinner2Other = null;
    target.spinner3Other = null;
    target.wruOthers = null;
    target.backicon = null;
    target.profilescroll = null;
    target.childrenDetailLayout = null;
    target.childAgeList = null;
    target.addChildRow = null;
    target.receiveWhatsappNotif = null;
    target.receiveEmailSMSUpdates = null;
    target.childrenDetailsText = null;
    target.purposeEditLayout = null;
    target.purposeUserEdittext = null;
    target.backgroundDescriptionLayout = null;
    target.backgroundDescriptionEdittext = null;
  }
}
