/*
 * Binds TestProActivity's single FrameLayout container to its testInfoContainer field and clears
 * it on unbind, throwing if unbind is called twice.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class TestProActivity_ViewBinding implements Unbinder {
  private TestProActivity target;

  @UiThread
  public TestProActivity_ViewBinding(TestProActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestProActivity_ViewBinding(TestProActivity target, View source) {
    this.target = target;

    target.testInfoContainer = Utils.findRequiredViewAsType(source, R.id.testinfo_container, "field 'testInfoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testInfoContainer = null;
  }
}
