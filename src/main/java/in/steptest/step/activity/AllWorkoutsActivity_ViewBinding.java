/*
 * Binds the activity's backimg field to the ImageView with id backimg, searching the decor view
 * when only the activity is given. unbind nulls that field and may be called once; a second call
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

public class AllWorkoutsActivity_ViewBinding implements Unbinder {
  private AllWorkoutsActivity target;

  @UiThread
  public AllWorkoutsActivity_ViewBinding(AllWorkoutsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllWorkoutsActivity_ViewBinding(AllWorkoutsActivity target, View source) {
    this.target = target;

    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllWorkoutsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
  }
}
