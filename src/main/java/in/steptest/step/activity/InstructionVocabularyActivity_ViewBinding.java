/*
 * Binds the layout's views to InstructionVocabularyActivity's fields and routes clicks on the
 * button and the main layout to its onViewClicked. The constructor fills each bound field and
 * installs the listeners; unbind reverses that once and clears the references to the target and
 * the views.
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

public class InstructionVocabularyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private InstructionVocabularyActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View instructionBtnView;

  private View instructionMainLayoutView;

  @UiThread
  public InstructionVocabularyActivity_ViewBinding(InstructionVocabularyActivity target) {
    // With no source given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionVocabularyActivity_ViewBinding(final InstructionVocabularyActivity target,
      View source) {
    this.target = target;

    View view;
    target.instructionImg = Utils.findRequiredViewAsType(source, R.id.instruction_img, "field 'instructionImg'", ImageView.class);
    // Required lookups throw if the id is missing from the layout, so a layout change that drops a
    // view fails at bind time.
    view = Utils.findRequiredView(source, R.id.instruction_btn, "field 'instructionBtn' and method 'onViewClicked'");
    target.instructionBtn = Utils.castView(view, R.id.instruction_btn, "field 'instructionBtn'", Button.class);
    instructionBtnView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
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
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionVocabularyActivity target = this.target;
    // A second call fails here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instructionImg = null;
    target.instructionBtn = null;
    target.instructionMainLayout = null;
    target.workoutTitleTxt = null;
    target.workoutDesTxt = null;
    target.button1 = null;
    target.button2 = null;

    // Listeners are detached so the views no longer reach the activity through the anonymous
    // listeners.
    instructionBtnView.setOnClickListener(null);
    instructionBtnView = null;
    instructionMainLayoutView.setOnClickListener(null);
    instructionMainLayoutView = null;
  }
}
