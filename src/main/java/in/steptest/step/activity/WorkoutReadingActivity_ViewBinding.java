/*
 * Attaches the reading workout screen's views, including its submit progress bar and skip control,
 * to WorkoutReadingActivity's fields, and detaches them again. Construction resolves every id
 * under a root view and assigns the cast result to the matching field. unbind nulls those same
 * fields and forgets the activity. It must run at most once after construction.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class WorkoutReadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that owns the bound fields; set to null by unbind so that a second call can be
   * refused.
   */
  private WorkoutReadingActivity target;

  /**
   * Searches the window's decor view, which contains the content view only after setContentView
   * has run.
   */
  @UiThread
  public WorkoutReadingActivity_ViewBinding(WorkoutReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup must find a view of the stated class; otherwise an exception is thrown and the
   * binding is left part-way. The text argument identifies the field in that message.
   */
  @UiThread
  public WorkoutReadingActivity_ViewBinding(WorkoutReadingActivity target, View source) {
    this.target = target;

    target.minuteText = Utils.findRequiredViewAsType(source, R.id.minute_text, "field 'minuteText'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.questionLay = Utils.findRequiredViewAsType(source, R.id.question_lay, "field 'questionLay'", ConstraintLayout.class);
    target.questionProgress = Utils.findRequiredViewAsType(source, R.id.question_progress, "field 'questionProgress'", ProgressBar.class);
    target.quesstionCount = Utils.findRequiredViewAsType(source, R.id.quesstion_count, "field 'quesstionCount'", TextView.class);
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", Button.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", Button.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", Button.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", Button.class);
    target.optionsLay = Utils.findRequiredViewAsType(source, R.id.options_lay, "field 'optionsLay'", ConstraintLayout.class);
    target.ques1 = Utils.findRequiredViewAsType(source, R.id.ques1, "field 'ques1'", ImageView.class);
    target.ques2 = Utils.findRequiredViewAsType(source, R.id.ques2, "field 'ques2'", ImageView.class);
    target.ques3 = Utils.findRequiredViewAsType(source, R.id.ques3, "field 'ques3'", ImageView.class);
    target.submitProgress = Utils.findRequiredViewAsType(source, R.id.submit_progress, "field 'submitProgress'", ProgressBar.class);
    target.myView = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'myView'", LinearLayout.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'skipBtn'", TextView.class);
    target.cardView5 = Utils.findRequiredViewAsType(source, R.id.cardView5, "field 'cardView5'", CardView.class);
  }

  /**
   * Lets the activity's views be released after use; calling it a second time throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkoutReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call stops at the check
    // above.
    this.target = null;

    // Mirrors the constructor's assignments field for field; both lists must be kept in step.
    target.minuteText = null;
    target.questionText = null;
    target.questionLay = null;
    target.questionProgress = null;
    target.quesstionCount = null;
    target.textQuestion = null;
    target.btnSubmit = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.optionsLay = null;
    target.ques1 = null;
    target.ques2 = null;
    target.ques3 = null;
    target.submitProgress = null;
    target.myView = null;
    target.skipBtn = null;
    target.cardView5 = null;
  }
}
