/*
 * Attaches InstructionWriteActivity's views to its bound fields and sends clicks on the button and
 * the main layout to onViewClicked; unbind undoes this exactly once and drops the references.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class InstructionWriteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings were already cleared.
   */
  private InstructionWriteActivity target;

  /**
   * Retained so unbind can detach the listener from this view.
   */
  private View instructionBtnView;

  private View instructionMainLayoutView;

  @UiThread
  public InstructionWriteActivity_ViewBinding(InstructionWriteActivity target) {
    // Uses the window's decor view as the search root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionWriteActivity_ViewBinding(final InstructionWriteActivity target, View source) {
    this.target = target;

    View view;
    target.instructionImg = Utils.findRequiredViewAsType(source, R.id.instruction_img, "field 'instructionImg'", ImageView.class);
    // A missing required view throws at bind time, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.instruction_btn, "field 'instructionBtn' and method 'onViewClicked'");
    target.instructionBtn = Utils.castView(view, R.id.instruction_btn, "field 'instructionBtn'", Button.class);
    instructionBtnView = view;
    // Debouncing filters rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.instruction_main_layout, "field 'instructionMainLayout' and method 'onViewClicked'");
    target.instructionMainLayout = Utils.castView(view, R.id.instruction_main_layout, "field 'instructionMainLayout'", RelativeLayout.class);
    instructionMainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.workoutTitleTxt = Utils.findRequiredViewAsType(source, R.id.workout_title_txt, "field 'workoutTitleTxt'", TextView.class);
    target.workoutDesTxt = Utils.findRequiredViewAsType(source, R.id.workout_des_txt, "field 'workoutDesTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionWriteActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instructionImg = null;
    target.instructionBtn = null;
    target.instructionMainLayout = null;
    target.workoutTitleTxt = null;
    target.workoutDesTxt = null;

    // Detaching the listeners drops the views' references back to the activity.
    instructionBtnView.setOnClickListener(null);
    instructionBtnView = null;
    instructionMainLayoutView.setOnClickListener(null);
    instructionMainLayoutView = null;
  }
}
