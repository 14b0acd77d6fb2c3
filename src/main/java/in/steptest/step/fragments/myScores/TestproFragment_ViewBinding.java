/*
 * Binds the annotated view fields of TestproFragment and releases them again. The constructor
 * looks up each view by id in the inflated source, checks its type and stores it on the fragment.
 * unbind sets those same fields back to null. The constructor runs first and unbind at most once;
 * a second unbind throws.
 */
package in.steptest.step.fragments.myScores;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.steptest.step.R;
import in.steptest.step.utility.RoundishImageView;

public class TestproFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private TestproFragment target;

  @UiThread
  public TestproFragment_ViewBinding(TestproFragment target, View source) {
    this.target = target;

    target.rupeeOffer = Utils.findRequiredViewAsType(source, R.id.rupeeOffer, "field 'rupeeOffer'", TextView.class);
    target.textOffer = Utils.findRequiredViewAsType(source, R.id.text_offer, "field 'textOffer'", TextView.class);
    target.textView55 = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'textView55'", TextView.class);
    target.textOriginal = Utils.findRequiredViewAsType(source, R.id.text_original, "field 'textOriginal'", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    // courseLogo must be a RoundishImageView in the layout, or the type check fails.
    target.courseLogo = Utils.findRequiredViewAsType(source, R.id.course_logo, "field 'courseLogo'", RoundishImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
    target.linearLayout7 = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'linearLayout7'", ConstraintLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.recomendedText = Utils.findRequiredViewAsType(source, R.id.recomended_text, "field 'recomendedText'", TextView.class);
    target.notest = Utils.findRequiredViewAsType(source, R.id.notest, "field 'notest'", ImageView.class);
    target.notestText = Utils.findRequiredViewAsType(source, R.id.notest_text, "field 'notestText'", TextView.class);
    target.shimmerViewContainerCh = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container_ch, "field 'shimmerViewContainerCh'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestproFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the fragment.
    this.target = null;

    // Setting each field to null lets the destroyed view tree be released while the fragment
    // itself lives on.
    target.rupeeOffer = null;
    target.textOffer = null;
    target.textView55 = null;
    target.textOriginal = null;
    target.actionText = null;
    target.guideline4 = null;
    target.courseLogo = null;
    target.titleText = null;
    target.tagText = null;
    target.linearLayout7 = null;
    target.productImage = null;
    target.card = null;
    target.recomendedText = null;
    target.notest = null;
    target.notestText = null;
    target.shimmerViewContainerCh = null;
  }
}
