/*
 * Binds the activity's backBtn field to the ImageView with id imgBack, searching the decor view
 * when only the activity is given. unbind nulls the field and may be called once; a second call
 * throws because the target is already cleared.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class ActivityMyScores_ViewBinding implements Unbinder {
  private ActivityMyScores target;

  @UiThread
  public ActivityMyScores_ViewBinding(ActivityMyScores target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyScores_ViewBinding(ActivityMyScores target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyScores target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
  }
}
