/*
 * Binds a WorkoutRearrangeActivity's views to its fields and sends clicks on its show button to
 * the activity's no-argument onViewClicked. unbind undoes both. The two-argument constructor looks
 * views up under a given root view. The one-argument form uses the window's decor view, so the
 * activity's content view must already be set. Every lookup is required and type-checked, so a
 * missing or wrongly typed view throws at bind time instead of leaving a field null.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.FlowLayout.FlowLayout;

public class WorkoutRearrangeActivity_ViewBinding implements Unbinder {
  private WorkoutRearrangeActivity target;

  /**
   * Keeps a reference to the show button so unbind can still remove its click listener after the
   * activity's field has been nulled.
   */
  private View view2131363114;

  @UiThread
  public WorkoutRearrangeActivity_ViewBinding(WorkoutRearrangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutRearrangeActivity_ViewBinding(final WorkoutRearrangeActivity target, View source) {
    this.target = target;

    View view;
    target.myView = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'myView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_btn, "field 'showBtn' and method 'onViewClicked'");
    target.showBtn = Utils.castView(view, R.id.show_btn, "field 'showBtn'", Button.class);
    view2131363114 = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.wordcloudAnswerFlowLayout = Utils.findRequiredViewAsType(source, R.id.wordcloud_answer_flow_layout, "field 'wordcloudAnswerFlowLayout'", FlowLayout.class);
    target.wordcloudAnswerlayout = Utils.findRequiredViewAsType(source, R.id.wordcloud_answerlayout, "field 'wordcloudAnswerlayout'", LinearLayout.class);
    target.wordcloudQuestionChoice = Utils.findRequiredViewAsType(source, R.id.wordcloud_question_choice, "field 'wordcloudQuestionChoice'", TextView.class);
    target.wordcloudChoiceFlowLayout = Utils.findRequiredViewAsType(source, R.id.wordcloud_choice_flow_layout, "field 'wordcloudChoiceFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutRearrangeActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myView = null;
    target.showBtn = null;
    target.wordcloudAnswerFlowLayout = null;
    target.wordcloudAnswerlayout = null;
    target.wordcloudQuestionChoice = null;
    target.wordcloudChoiceFlowLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity does not keep it reachable.
    view2131363114.setOnClickListener(null);
    view2131363114 = null;
  }
}
