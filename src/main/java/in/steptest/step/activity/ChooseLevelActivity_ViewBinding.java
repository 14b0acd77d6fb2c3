/*
 * Connects the three level-choice layouts to the activity's fields, and unbind disconnects them
 * again. The constructor looks each layout up by id and throws an error naming the field if a view
 * is missing or of the wrong type. unbind nulls the same fields and may run only once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

/**
 * Binds the three level choices of ChooseLevelActivity.
 */
public class ChooseLevelActivity_ViewBinding implements Unbinder {
  /**
   * This field is cleared by unbind and also serves as the marker that bindings are still live.
   */
  private ChooseLevelActivity target;

  @UiThread
  public ChooseLevelActivity_ViewBinding(ChooseLevelActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLevelActivity_ViewBinding(ChooseLevelActivity target, View source) {
    this.target = target;

    target.elementaryChoose = Utils.findRequiredViewAsType(source, R.id.elementaryChoose, "field 'elementaryChoose'", LinearLayout.class);
    target.intermediateChoose = Utils.findRequiredViewAsType(source, R.id.intermediateChoose, "field 'intermediateChoose'", LinearLayout.class);
    target.advanceChoose = Utils.findRequiredViewAsType(source, R.id.advanceChoose, "field 'advanceChoose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLevelActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elementaryChoose = null;
    target.intermediateChoose = null;
    target.advanceChoose = null;
  }
}
