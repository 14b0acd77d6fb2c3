/*
 * Connects a question row holder to its three text views, found by id in the row, and unbind nulls
 * them again. A lookup that finds no view, or finds one that is not a TextView, throws instead of
 * leaving a field null.
 */
package in.steptest.step.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class QuestionsAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionsAdapter.QuestionViewHolder target;

  @UiThread
  public QuestionsAdapter$QuestionViewHolder_ViewBinding(QuestionsAdapter.QuestionViewHolder target, View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.correctAns = Utils.findRequiredViewAsType(source, R.id.correct_ans, "field 'correctAns'", TextView.class);
    target.userAns = Utils.findRequiredViewAsType(source, R.id.user_ans, "field 'userAns'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAdapter.QuestionViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.correctAns = null;
    target.userAns = null;
  }
}
