/*
 * Binds sixteen views of the product details screen to the activity's fields. Four of them also
 * get click listeners that all call the same onViewClicked(View), passing the clicked view. Those
 * four views are also kept in this binding's own fields, so unbind can still reach them to remove
 * the listeners after the activity's fields are nulled. Any lookup throws with the field's name if
 * a view is missing or of the wrong class. unbind nulls the activity's fields first, then detaches
 * the listeners, and can run only once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.steptest.step.R;

/**
 * ButterKnife binding for ProductDetailsActivity. buyButton, backIcon, applyButton and
 * previewCourse are also routed to onViewClicked(View).
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * This field and the three like it hold the clickable views separately, because the activity's
   * fields are nulled before the listeners are removed.
   */
  private View buyButtonView;

  private View backIconView;

  private View applyButtonView;

  private View previewCourseView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can refer to it.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports that the click
    // handler also depends on it.
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onViewClicked'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    buyButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this and every other debounced
    // view, until the main thread runs its re-enable step. A rapid double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIcon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.backIcon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onViewClicked'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step. Lookups run in order, and the
    // first failure stops the rest.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTxt'", TextView.class);
    target.originalPriceTxt = Utils.findRequiredViewAsType(source, R.id.original_price_txt, "field 'originalPriceTxt'", TextView.class);
    target.productDescriptionTxt = Utils.findRequiredViewAsType(source, R.id.product_description_txt, "field 'productDescriptionTxt'", TextView.class);
    target.offerbalanceTxt = Utils.findRequiredViewAsType(source, R.id.offerbalance_txt, "field 'offerbalanceTxt'", TextView.class);
    target.couponEditTxt = Utils.findRequiredViewAsType(source, R.id.couponEditTxt, "field 'couponEditTxt'", EditText.class);
    target.offerLayout = Utils.findRequiredViewAsType(source, R.id.offer_layout, "field 'offerLayout'", LinearLayout.class);
    target.offerPriceTxt = Utils.findRequiredViewAsType(source, R.id.offerPrice_txt, "field 'offerPriceTxt'", TextView.class);
    target.offerTxt = Utils.findRequiredViewAsType(source, R.id.offer_txt, "field 'offerTxt'", TextView.class);
    target.chatSupport = Utils.findRequiredViewAsType(source, R.id.chat_support, "field 'chatSupport'", FloatingActionButton.class);
    // previewCourse is the fourth clickable view and gets the same listener as the other three.
    view = Utils.findRequiredView(source, R.id.previewCourse, "field 'previewCourse' and method 'onViewClicked'");
    target.previewCourse = Utils.castView(view, R.id.previewCourse, "field 'previewCourse'", Button.class);
    previewCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productNewTag = Utils.findRequiredViewAsType(source, R.id.product_new_tag, "field 'productNewTag'", TextView.class);
    target.productTagTxt = Utils.findRequiredViewAsType(source, R.id.product_tag, "field 'productTagTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views that belong to the layout.
    target.buyButton = null;
    target.backIcon = null;
    target.applyButton = null;
    target.constraintLayout = null;
    target.productNameTxt = null;
    target.originalPriceTxt = null;
    target.productDescriptionTxt = null;
    target.offerbalanceTxt = null;
    target.couponEditTxt = null;
    target.offerLayout = null;
    target.offerPriceTxt = null;
    target.offerTxt = null;
    target.chatSupport = null;
    target.previewCourse = null;
    target.productNewTag = null;
    target.productTagTxt = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to the activity.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    previewCourseView.setOnClickListener(null);
    previewCourseView = null;
  }
}
