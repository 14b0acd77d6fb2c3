/*
 * Connects the views of TestCompletionActivity's layout to that activity's fields and clears them
 * again through ButterKnife's Unbinder contract. The constructor resolves each id inside a root
 * view, checks its class and writes it into the activity; unbind reverses this by nulling the same
 * fields in the same order. Binding needs the layout already inflated, and each binding can be
 * unbound once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.RoundishImageView;

public class TestCompletionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TestCompletionActivity target;

  /**
   * Falls back to the window's decor view as root, so call it only after setContentView; an
   * earlier call fails at the first lookup, exitBtn.
   */
  @UiThread
  public TestCompletionActivity_ViewBinding(TestCompletionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched class throws at that line, so fields listed after it stay as they
   * were; the quoted label only names the field in the error.
   */
  @UiThread
  public TestCompletionActivity_ViewBinding(TestCompletionActivity target, View source) {
    this.target = target;

    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
    target.successText = Utils.findRequiredViewAsType(source, R.id.success_text, "field 'successText'", TextView.class);
    target.completionText = Utils.findRequiredViewAsType(source, R.id.completion_text, "field 'completionText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.successImg = Utils.findRequiredViewAsType(source, R.id.success_img, "field 'successImg'", ImageView.class);
    // Untyped lookup: viewDivide receives whatever View sits at R.id.view_divide, with no class
    // check.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.downloadCert = Utils.findRequiredViewAsType(source, R.id.download_cert, "field 'downloadCert'", ImageView.class);
    target.certificateText = Utils.findRequiredViewAsType(source, R.id.certificate_text, "field 'certificateText'", TextView.class);
    target.certImg = Utils.findRequiredViewAsType(source, R.id.certificate_img, "field 'certImg'", ImageView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.scoreField = Utils.findRequiredViewAsType(source, R.id.score_field, "field 'scoreField'", TextView.class);
    // A ConstraintLayout Group reaches the views it references as a set, for example to change
    // their visibility together.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.rupeeOffer = Utils.findRequiredViewAsType(source, R.id.rupee_offer, "field 'rupeeOffer'", TextView.class);
    target.textOffer = Utils.findRequiredViewAsType(source, R.id.text_offer, "field 'textOffer'", TextView.class);
    target.textOriginal = Utils.findRequiredViewAsType(source, R.id.text_original, "field 'textOriginal'", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    // RoundishImageView is the app's own class, so the layout must declare a view of that class or
    // a subclass at R.id.course_logo, or the type check fails.
    target.courseLogo = Utils.findRequiredViewAsType(source, R.id.course_logo, "field 'courseLogo'", RoundishImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    // Despite its name, linearLayout7 must be a ConstraintLayout in the layout, since that is the
    // class checked here.
    target.linearLayout7 = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'linearLayout7'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.recomendedText2 = Utils.findRequiredViewAsType(source, R.id.recomended_text2, "field 'recomendedText2'", TextView.class);
    target.reviewAnswers = Utils.findRequiredViewAsType(source, R.id.review_answers, "field 'reviewAnswers'", TextView.class);
    target.reviewImg = Utils.findRequiredViewAsType(source, R.id.review_img, "field 'reviewImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCompletionActivity target = this.target;
    // Throws on a second call rather than ignoring it, because the first call already nulled the
    // stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.successText = null;
    target.completionText = null;
    target.messageText = null;
    target.submitBtn = null;
    target.successImg = null;
    target.viewDivide = null;
    target.downloadCert = null;
    target.certificateText = null;
    target.certImg = null;
    target.scoreText = null;
    target.scoreField = null;
    target.group = null;
    target.rupeeOffer = null;
    target.textOffer = null;
    target.textOriginal = null;
    target.actionText = null;
    target.guideline4 = null;
    target.courseLogo = null;
    target.titleText = null;
    target.tagText = null;
    target.productImage = null;
    target.linearLayout7 = null;
    target.card = null;
    target.recomendedText2 = null;
    target.reviewAnswers = null;
    // After this the activity holds none of these views; code that touches them later must expect
    // null.
    target.reviewImg = null;
  }
}
