/*
 * Connects LearnProgressActivity's back button view to its backBtn field and to onViewClicked, and
 * undoes both on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up the view, casts it to ImageView and installs a debouncing click
 * listener. unbind clears the field and the listener, and it can succeed only once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class LearnProgressActivity_ViewBinding implements Unbinder {
  private LearnProgressActivity target;

  private View backBtnView;

  @UiThread
  public LearnProgressActivity_ViewBinding(LearnProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnProgressActivity_ViewBinding(final LearnProgressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists; the description names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnProgressActivity target = this.target;
    // target is nulled just below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
