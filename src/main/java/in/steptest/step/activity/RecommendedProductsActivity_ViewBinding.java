/*
 * Finds RecommendedProductsActivity's course pager in a root view and puts it in the activity's
 * field; unbind drops the reference so the view is not held past the binding.
 */
package in.steptest.step.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

/**
 * Binds RecommendedProductsActivity's pager. The Kotlin property is @JvmField, so its field is
 * assigned directly.
 */
public class RecommendedProductsActivity_ViewBinding implements Unbinder {
  private RecommendedProductsActivity target;

  @UiThread
  public RecommendedProductsActivity_ViewBinding(RecommendedProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedProductsActivity_ViewBinding(RecommendedProductsActivity target, View source) {
    this.target = target;

    // The description names the field in the error raised when the id is missing or is not a
    // ViewPager2.
    target.viewPagerCourse = Utils.findRequiredViewAsType(source, R.id.viewpager_course, "field 'viewPagerCourse'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedProductsActivity target = this.target;
    // A second unbind throws rather than passing silently, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerCourse = null;
  }
}
