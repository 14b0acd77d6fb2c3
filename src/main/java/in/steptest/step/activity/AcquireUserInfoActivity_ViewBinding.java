/*
 * Binds the activity's container field to the FrameLayout with id userInfoFragmentContainer, found
 * in a given view tree. The one-argument constructor searches the activity window's decor view.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class AcquireUserInfoActivity_ViewBinding implements Unbinder {
  private AcquireUserInfoActivity target;

  @UiThread
  public AcquireUserInfoActivity_ViewBinding(AcquireUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcquireUserInfoActivity_ViewBinding(AcquireUserInfoActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.userInfoFragmentContainer, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquireUserInfoActivity target = this.target;
    // Unbind can run only once: it clears the stored target first, so a second call throws instead
    // of nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
