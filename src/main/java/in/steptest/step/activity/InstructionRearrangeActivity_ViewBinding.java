/*
 * Connects InstructionRearrangeActivity's annotated fields to views in a layout and sends clicks
 * on its button and main layout to onViewClicked. The constructor finds each view by id under the
 * given source view. It keeps its own references to the two clickable views so unbind can detach
 * their listeners. unbind may run only once.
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

public class InstructionRearrangeActivity_ViewBinding implements Unbinder {
  private InstructionRearrangeActivity target;

  private View instructionBtnView;

  private View instructionMainLayoutView;

  @UiThread
  public InstructionRearrangeActivity_ViewBinding(InstructionRearrangeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionRearrangeActivity_ViewBinding(final InstructionRearrangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.instructionImg = Utils.findRequiredViewAsType(source, R.id.instruction_img, "field 'instructionImg'", ImageView.class);
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.instruction_btn, "field 'instructionBtn' and method 'onViewClicked'");
    target.instructionBtn = Utils.castView(view, R.id.instruction_btn, "field 'instructionBtn'", Button.class);
    instructionBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts the workout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.instruction_main_layout, "field 'instructionMainLayout' and method 'onViewClicked'");
    target.instructionMainLayout = Utils.castView(view, R.id.instruction_main_layout, "field 'instructionMainLayout'", RelativeLayout.class);
    instructionMainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workoutTitleTxt = Utils.findRequiredViewAsType(source, R.id.workout_title_txt, "field 'workoutTitleTxt'", TextView.class);
    target.workoutDesTxt = Utils.findRequiredViewAsType(source, R.id.workout_des_txt, "field 'workoutDesTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionRearrangeActivity target = this.target;
    // target is cleared before any other work, so a second call fails here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instructionImg = null;
    target.instructionBtn = null;
    target.instructionMainLayout = null;
    target.workoutTitleTxt = null;
    target.workoutDesTxt = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    instructionBtnView.setOnClickListener(null);
    instructionBtnView = null;
    instructionMainLayoutView.setOnClickListener(null);
    instructionMainLayoutView = null;
  }
}
