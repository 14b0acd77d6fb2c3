/*
 * Connects WorkoutWriteActivity's annotated fields to views found by id under a root view and
 * routes clicks on the submit button to onViewClicked; unbind later clears those fields and the
 * listener.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class WorkoutWriteActivity_ViewBinding implements Unbinder {
  private WorkoutWriteActivity target;

  private View showBtnView;

  @UiThread
  public WorkoutWriteActivity_ViewBinding(WorkoutWriteActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutWriteActivity_ViewBinding(final WorkoutWriteActivity target, View source) {
    this.target = target;

    View view;
    target.questionTxt = Utils.findRequiredViewAsType(source, R.id.questionTxt, "field 'questionTxt'", TextView.class);
    target.answerEditext = Utils.findRequiredViewAsType(source, R.id.answerEditext, "field 'answerEditext'", EditText.class);
    target.myView = Utils.findRequiredViewAsType(source, R.id.myView, "field 'myView'", LinearLayout.class);
    // Required lookups throw when the id is missing from the layout instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.showBtn, "field 'showBtn' and method 'onViewClicked'");
    target.showBtn = Utils.castView(view, R.id.showBtn, "field 'showBtn'", Button.class);
    // Kept so unbind can still remove the listener after target.showBtn is cleared.
    showBtnView = view;
    // The debouncing listener drops further clicks until the first one has been handled, which
    // limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutWriteActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTxt = null;
    target.answerEditext = null;
    target.myView = null;
    target.showBtn = null;

    showBtnView.setOnClickListener(null);
    showBtnView = null;
  }
}
