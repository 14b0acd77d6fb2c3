/*
 * Wires each view field of ViewProfileActivity to its widget in the profile layout and later
 * clears those fields again. The constructor looks up every id under a root view, checks that the
 * widget has the expected class, and stores it straight into the activity's field. unbind reverses
 * this by nulling the same fields. The binding holds the activity in target between the two calls,
 * so unbind is meant to run once after construction, and a second call throws. No click listeners
 * are attached here, so unbind has no listeners to detach.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;

public class ViewProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is what marks the bindings as
   * cleared, and the guard at the start of unbind relies on that.
   */
  private ViewProfileActivity target;

  /**
   * Searches from the window's decor view, so it only works after setContentView has put the
   * profile layout into the window. Before that, the required lookups find nothing and throw.
   */
  @UiThread
  public ViewProfileActivity_ViewBinding(ViewProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any root view. Every lookup is required: if an id is missing under source, or its
   * widget has a different class, Butterknife's Utils throws an exception whose message includes
   * the quoted field description. Fields after the failing line are then left unset.
   */
  @UiThread
  public ViewProfileActivity_ViewBinding(ViewProfileActivity target, View source) {
    this.target = target;

    target.backfromview = Utils.findRequiredViewAsType(source, R.id.backfromview, "field 'backfromview'", ImageView.class);
    // Most inputs come in pairs, an inner TextInputEditText and its enclosing TextInputLayout,
    // each bound by its own id. Renaming either id in the layout means changing the matching line
    // here.
    target.userNameEdittext = Utils.findRequiredViewAsType(source, R.id.user_name_edittext, "field 'userNameEdittext'", TextInputEditText.class);
    target.userNamelay = Utils.findRequiredViewAsType(source, R.id.user_namelay, "field 'userNamelay'", TextInputLayout.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'genderText'", TextInputEditText.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'genderSpinner'", TextInputLayout.class);
    target.dobtext = Utils.findRequiredViewAsType(source, R.id.dobtext, "field 'dobtext'", TextInputEditText.class);
    target.callenderedit = Utils.findRequiredViewAsType(source, R.id.callenderedit, "field 'callenderedit'", TextInputLayout.class);
    target.wruOthers = Utils.findRequiredViewAsType(source, R.id.wru_others, "field 'wruOthers'", TextInputLayout.class);
    target.userPhonenoEdittext = Utils.findRequiredViewAsType(source, R.id.user_phoneno_edittext, "field 'userPhonenoEdittext'", TextInputEditText.class);
    target.userPhonelay = Utils.findRequiredViewAsType(source, R.id.user_phonelay, "field 'userPhonelay'", TextInputLayout.class);
    target.userEmailidEdittext = Utils.findRequiredViewAsType(source, R.id.user_emailid_edittext, "field 'userEmailidEdittext'", TextInputEditText.class);
    target.userEmailLay = Utils.findRequiredViewAsType(source, R.id.user_emailLay, "field 'userEmailLay'", TextInputLayout.class);
    target.educationText = Utils.findRequiredViewAsType(source, R.id.education_text, "field 'educationText'", TextInputEditText.class);
    target.educationSpinner = Utils.findRequiredViewAsType(source, R.id.education_spinner, "field 'educationSpinner'", TextInputLayout.class);
    // The two radio buttons are bound one by one, and their RadioGroup is bound separately on the
    // next lines. The activity can therefore reach either the single buttons or the group.
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radioYes, "field 'radioYes'", RadioButton.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radioNo, "field 'radioNo'", RadioButton.class);
    target.mediumgroup = Utils.findRequiredViewAsType(source, R.id.mediumgroup, "field 'mediumgroup'", RadioGroup.class);
    // Each checkbox is bound to its own field by its own id.
    target.receiveEmailSMSUpdates = Utils.findRequiredViewAsType(source, R.id.receiveEmailSMSUpdates, "field 'receiveEmailSMSUpdates'", CheckBox.class);
    target.grammarCheck = Utils.findRequiredViewAsType(source, R.id.grammarCheck, "field 'grammarCheck'", CheckBox.class);
    target.vocabCheck = Utils.findRequiredViewAsType(source, R.id.vocabCheck, "field 'vocabCheck'", CheckBox.class);
    target.speakCheck = Utils.findRequiredViewAsType(source, R.id.speakCheck, "field 'speakCheck'", CheckBox.class);
    target.writeCheck = Utils.findRequiredViewAsType(source, R.id.writeCheck, "field 'writeCheck'", CheckBox.class);
    target.readCheck = Utils.findRequiredViewAsType(source, R.id.readCheck, "field 'readCheck'", CheckBox.class);
    target.listCheck = Utils.findRequiredViewAsType(source, R.id.listCheck, "field 'listCheck'", CheckBox.class);
    target.userTypetext = Utils.findRequiredViewAsType(source, R.id.user_typetext, "field 'userTypetext'", TextView.class);
    target.option3Text = Utils.findRequiredViewAsType(source, R.id.option3_text, "field 'option3Text'", TextInputEditText.class);
    target.option3Lay = Utils.findRequiredViewAsType(source, R.id.option3lay, "field 'option3Lay'", TextInputLayout.class);
    target.option2Text = Utils.findRequiredViewAsType(source, R.id.option2_text, "field 'option2Text'", TextInputEditText.class);
    target.option2Lay = Utils.findRequiredViewAsType(source, R.id.option2lay, "field 'option2Lay'", TextInputLayout.class);
    target.option1Text = Utils.findRequiredViewAsType(source, R.id.option1_text, "field 'option1Text'", TextInputEditText.class);
    target.option1Lay = Utils.findRequiredViewAsType(source, R.id.option1lay, "field 'option1Lay'", TextInputLayout.class);
    target.graduationdayText = Utils.findRequiredViewAsType(source, R.id.graduationday_text, "field 'graduationdayText'", TextInputEditText.class);
    target.graduationdayLay = Utils.findRequiredViewAsType(source, R.id.graduationdaylay, "field 'graduationdayLay'", TextInputLayout.class);
    // Container views, a ConstraintLayout and a ScrollView, are bound the same way as the inputs,
    // with the same class check.
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.edit_profile, "field 'editProfile'", ConstraintLayout.class);
    target.profilescroll = Utils.findRequiredViewAsType(source, R.id.profilescroll, "field 'profilescroll'", ScrollView.class);
    target.rwuText = Utils.findRequiredViewAsType(source, R.id.rwu_text, "field 'rwuText'", TextInputEditText.class);
    target.purposeEditText = Utils.findRequiredViewAsType(source, R.id.purpose_edittext, "field 'purposeEditText'", TextInputEditText.class);
    target.otherPurposeEditText = Utils.findRequiredViewAsType(source, R.id.other_purpose_edittext, "field 'otherPurposeEditText'", TextInputEditText.class);
    target.otherPurposeLayout = Utils.findRequiredViewAsType(source, R.id.other_purpose_layout, "field 'otherPurposeLayout'", TextInputLayout.class);
    target.areYouParentEditText = Utils.findRequiredViewAsType(source, R.id.are_you_parent_edittext, "field 'areYouParentEditText'", TextInputEditText.class);
    target.howOldEditText = Utils.findRequiredViewAsType(source, R.id.how_old_if_student_edittext, "field 'howOldEditText'", TextInputEditText.class);
    target.howOldLayout = Utils.findRequiredViewAsType(source, R.id.how_old_if_student_layout, "field 'howOldLayout'", TextInputLayout.class);
    target.userWhatsappEdittext = Utils.findRequiredViewAsType(source, R.id.user_whatsapp_edittext, "field 'userWhatsappEdittext'", TextInputEditText.class);
    target.userWhatsappLayout = Utils.findRequiredViewAsType(source, R.id.user_whatsapplay, "field 'userWhatsappLayout'", TextInputLayout.class);
    target.receiveWhatsappUpdates = Utils.findRequiredViewAsType(source, R.id.receive_whatsapp_updates, "field 'receiveWhatsappUpdates'", CheckBox.class);
    target.editPage = Utils.findRequiredViewAsType(source, R.id.edit_page, "field 'editPage'", TextView.class);
    target.backgroundDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.background_desc_layout, "field 'backgroundDescriptionLayout'", TextInputLayout.class);
    // Any field added to the activity with a binding here also needs a matching null assignment in
    // unbind, or the activity keeps a reference to it after unbinding.
    target.backgroundDescriptionEdittext = Utils.findRequiredViewAsType(source, R.id.background_desc_edittext, "field 'backgroundDescriptionEdittext'", TextInputEditText.class);
  }

  /**
   * Nulls every field the constructor set, in the same order, so the activity no longer holds
   * references into the view hierarchy. Any activity code that touches these fields afterwards
   * gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The member is copied to a local and cleared before the fields are nulled. A second call then
    // sees null and throws IllegalStateException instead of repeating the work.
    ViewProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must stay in step with the constructor's assignments; a field bound there but
    // missing here stays referenced after unbind.
    target.backfromview = null;
    target.userNameEdittext = null;
    target.userNamelay = null;
    target.genderText = null;
    target.genderSpinner = null;
    target.dobtext = null;
    target.callenderedit = null;
    target.wruOthers = null;
    target.userPhonenoEdittext = null;
    target.userPhonelay = null;
    target.userEmailidEdittext = null;
    target.userEmailLay = null;
    target.educationText = null;
    target.educationSpinner = null;
    target.radioYes = null;
    target.radioNo = null;
    target.mediumgroup = null;
    target.receiveEmailSMSUpdates = null;
    target.grammarCheck = null;
    target.vocabCheck = null;
    target.speakCheck = null;
    target.writeCheck = null;
    target.readCheck = null;
    target.listCheck = null;
    target.userTypetext = null;
    target.option3Text = null;
    target.option3Lay = null;
    target.option2Text = null;
    target.option2Lay = null;
    target.option1Text = null;
    target.option1Lay = null;
    target.graduationdayText = null;
    target.graduationdayLay = null;
    target.editProfile = null;
    target.profilescroll = null;
    target.rwuText = null;
    target.purposeEditText = null;
    target.otherPurposeEditText = null;
    target.otherPurposeLayout = null;
    target.areYouParentEditText = null;
    target.howOldEditText = null;
    target.howOldLayout = null;
    target.userWhatsappEdittext = null;
    target.userWhatsappLayout = null;
    target.receiveWhatsappUpdates = null;
    target.editPage = null;
    target.backgroundDescriptionLayout = null;
    target.backgroundDescriptionEdittext = null;
  }
}
