/*
 * Connects a ProfileActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id, casts it to the declared widget class and stores
 * it in the activity's fields. For nineteen of those views it also installs a debouncing click
 * listener that forwards to the activity's single onViewClicked(View). The binder keeps its own
 * reference to each clickable view so that unbind() can still detach those listeners after the
 * activity's fields are cleared. Construction runs on the UI thread once the layout is in place,
 * and unbind() may run only once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.steptest.step.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it and unbind() clears it to null, which unbind()
   * then treats as the already-unbound marker.
   */
  private ProfileActivity target;

  /**
   * Binder-owned references to the nineteen clickable views, kept apart from the activity's fields
   * so unbind() can still reach them to remove listeners; each is non-null from construction until
   * unbind().
   */
  private View viewProfileCloseButton;

  private View viewProfileUserEmailTxtView;

  private View viewProfilePhoneTxtView;

  private View viewProfilePrivacyPolicy;

  private View viewProfileTerms;

  private View viewProfileLogout;

  private View viewProfileRateusTxt;

  private View viewSpeechTestTxt;

  private View viewShareAppTxt;

  private View viewMicrophoneTestTxt;

  private View viewHelpText;

  private View viewProfileEditIcon;

  private View viewCertificateTxt;

  private View viewPurchasesTxt;

  private View viewResetPin;

  private View viewMergeAccnt;

  private View viewChatSupport;

  private View viewViewProfileTxt;

  private View viewNotificationTxt;

  /**
   * Uses the window's decor view as the search root, so every id in the window is reachable; it
   * must be called after the activity has set its content view, or the required-view lookups below
   * throw.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view against source in a fixed order; the first lookup that finds no view, or a
   * view of the wrong class, throws IllegalStateException carrying the description string, leaving
   * the fields bound so far set and the rest untouched.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the raw lookup result is cast into the
    // activity field, saved into the matching binder field, then given a listener.
    View view;
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.profile_close_button, "field 'profileCloseButton' and method 'onViewClicked'");
    target.profileCloseButton = Utils.castView(view, R.id.profile_close_button, "field 'profileCloseButton'", ImageView.class);
    viewProfileCloseButton = view;
    // The anonymous listener captures the target parameter, not this.target, so it would keep
    // calling the activity even after unbind() clears this.target; unbind() therefore removes each
    // listener explicitly. DebouncingOnClickListener drops a click that arrives before the
    // re-enable posted by the previous debounced click has run, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one method, so onViewClicked must tell them apart by
        // v's id; a newly bound clickable view needs its id handled there.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in a single call and get no binder-owned
    // reference, so unbind() only nulls their activity fields.
    target.profileUserPhotoImageview = Utils.findRequiredViewAsType(source, R.id.profile_user_photo_imageview, "field 'profileUserPhotoImageview'", CircleImageView.class);
    target.profileUserNameTxtView = Utils.findRequiredViewAsType(source, R.id.profile_user_name_txt_view, "field 'profileUserNameTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_user_email_txt_view, "field 'profileUserEmailTxtView' and method 'onViewClicked'");
    target.profileUserEmailTxtView = Utils.castView(view, R.id.profile_user_email_txt_view, "field 'profileUserEmailTxtView'", TextView.class);
    viewProfileUserEmailTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_phone_txt_view, "field 'profilePhoneTxtView' and method 'onViewClicked'");
    target.profilePhoneTxtView = Utils.castView(view, R.id.profile_phone_txt_view, "field 'profilePhoneTxtView'", TextView.class);
    viewProfilePhoneTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_privacy_policy, "field 'profilePrivacyPolicy' and method 'onViewClicked'");
    target.profilePrivacyPolicy = Utils.castView(view, R.id.profile_privacy_policy, "field 'profilePrivacyPolicy'", TextView.class);
    viewProfilePrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_terms, "field 'profileTerms' and method 'onViewClicked'");
    target.profileTerms = Utils.castView(view, R.id.profile_terms, "field 'profileTerms'", TextView.class);
    viewProfileTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_logout, "field 'profileLogout' and method 'onViewClicked'");
    target.profileLogout = Utils.castView(view, R.id.profile_logout, "field 'profileLogout'", TextView.class);
    viewProfileLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version text is display-only and is bound without a listener, unlike its neighbours.
    target.profileAppVersionTxt = Utils.findRequiredViewAsType(source, R.id.profile_app_version_txt, "field 'profileAppVersionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_rateus_txt, "field 'profileRateusTxt' and method 'onViewClicked'");
    target.profileRateusTxt = Utils.castView(view, R.id.profile_rateus_txt, "field 'profileRateusTxt'", TextView.class);
    viewProfileRateusTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speech_test_txt, "field 'speechTestTxt' and method 'onViewClicked'");
    target.speechTestTxt = Utils.castView(view, R.id.speech_test_txt, "field 'speechTestTxt'", TextView.class);
    viewSpeechTestTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app_txt, "field 'shareAppTxt' and method 'onViewClicked'");
    target.shareAppTxt = Utils.castView(view, R.id.share_app_txt, "field 'shareAppTxt'", TextView.class);
    viewShareAppTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.microphone_test_txt, "field 'microphoneTestTxt' and method 'onViewClicked'");
    target.microphoneTestTxt = Utils.castView(view, R.id.microphone_test_txt, "field 'microphoneTestTxt'", TextView.class);
    viewMicrophoneTestTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_text, "field 'helpText' and method 'onViewClicked'");
    target.helpText = Utils.castView(view, R.id.help_text, "field 'helpText'", TextView.class);
    viewHelpText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit icon is cast to ImageView, so changing its layout element to a type that is not an
    // ImageView makes this throw at bind time.
    view = Utils.findRequiredView(source, R.id.profile_edit_icon, "field 'profileEditIcon' and method 'onViewClicked'");
    target.profileEditIcon = Utils.castView(view, R.id.profile_edit_icon, "field 'profileEditIcon'", ImageView.class);
    viewProfileEditIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_txt, "field 'certificateTxt' and method 'onViewClicked'");
    target.certificateTxt = Utils.castView(view, R.id.certificate_txt, "field 'certificateTxt'", TextView.class);
    viewCertificateTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchases_txt, "field 'purchasesTxt' and method 'onViewClicked'");
    target.purchasesTxt = Utils.castView(view, R.id.purchases_txt, "field 'purchasesTxt'", TextView.class);
    viewPurchasesTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pin, "field 'resetPin' and method 'onViewClicked'");
    target.resetPin = Utils.castView(view, R.id.reset_pin, "field 'resetPin'", TextView.class);
    viewResetPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_accnt, "field 'mergeAccnt' and method 'onViewClicked'");
    target.mergeAccnt = Utils.castView(view, R.id.merge_accnt, "field 'mergeAccnt'", TextView.class);
    viewMergeAccnt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_support, "field 'chatSupport' and method 'onViewClicked'");
    target.chatSupport = Utils.castView(view, R.id.chat_support, "field 'chatSupport'", TextView.class);
    viewChatSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile_txt, "field 'viewProfileTxt' and method 'onViewClicked'");
    // Cast to Button, unlike the TextView rows around it; the activity field's declared type must
    // accept a Button.
    target.viewProfileTxt = Utils.castView(view, R.id.view_profile_txt, "field 'viewProfileTxt'", Button.class);
    viewViewProfileTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // progressLoad and mergeGroup get no listener; a ConstraintLayout Group applies its visibility
    // to the views it references, so toggling mergeGroup shows or hides those members together.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'progressLoad'", ProgressBar.class);
    target.mergeGroup = Utils.findRequiredViewAsType(source, R.id.merge_group, "field 'mergeGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.notification_txt, "field 'notificationTxt' and method 'onViewClicked'");
    target.notificationTxt = Utils.castView(view, R.id.notification_txt, "field 'notificationTxt'", TextView.class);
    viewNotificationTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binder must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above rejects every later call.
    this.target = null;

    target.profileCloseButton = null;
    target.profileUserPhotoImageview = null;
    target.profileUserNameTxtView = null;
    target.profileUserEmailTxtView = null;
    target.profilePhoneTxtView = null;
    target.profilePrivacyPolicy = null;
    target.profileTerms = null;
    target.profileLogout = null;
    target.profileAppVersionTxt = null;
    target.profileRateusTxt = null;
    target.speechTestTxt = null;
    target.shareAppTxt = null;
    target.microphoneTestTxt = null;
    target.helpText = null;
    target.profileEditIcon = null;
    target.certificateTxt = null;
    target.purchasesTxt = null;
    target.resetPin = null;
    target.mergeAccnt = null;
    target.chatSupport = null;
    target.viewProfileTxt = null;
    target.progressLoad = null;
    target.mergeGroup = null;
    target.notificationTxt = null;

    // Listeners are removed through the binder's own references because the matching activity
    // fields were nulled just above; a null listener also stops the view from holding the
    // anonymous listener and, through it, the activity.
    viewProfileCloseButton.setOnClickListener(null);
    viewProfileCloseButton = null;
    viewProfileUserEmailTxtView.setOnClickListener(null);
    viewProfileUserEmailTxtView = null;
    viewProfilePhoneTxtView.setOnClickListener(null);
    viewProfilePhoneTxtView = null;
    viewProfilePrivacyPolicy.setOnClickListener(null);
    viewProfilePrivacyPolicy = null;
    viewProfileTerms.setOnClickListener(null);
    viewProfileTerms = null;
    viewProfileLogout.setOnClickListener(null);
    viewProfileLogout = null;
    viewProfileRateusTxt.setOnClickListener(null);
    viewProfileRateusTxt = null;
    viewSpeechTestTxt.setOnClickListener(null);
    viewSpeechTestTxt = null;
    viewShareAppTxt.setOnClickListener(null);
    viewShareAppTxt = null;
    viewMicrophoneTestTxt.setOnClickListener(null);
    viewMicrophoneTestTxt = null;
    viewHelpText.setOnClickListener(null);
    viewHelpText = null;
    viewProfileEditIcon.setOnClickListener(null);
    viewProfileEditIcon = null;
    viewCertificateTxt.setOnClickListener(null);
    viewCertificateTxt = null;
    viewPurchasesTxt.setOnClickListener(null);
    viewPurchasesTxt = null;
    viewResetPin.setOnClickListener(null);
    viewResetPin = null;
    viewMergeAccnt.setOnClickListener(null);
    viewMergeAccnt = null;
    viewChatSupport.setOnClickListener(null);
    viewChatSupport = null;
    viewViewProfileTxt.setOnClickListener(null);
    viewViewProfileTxt = null;
    viewNotificationTxt.setOnClickListener(null);
    viewNotificationTxt = null;
  }
}
