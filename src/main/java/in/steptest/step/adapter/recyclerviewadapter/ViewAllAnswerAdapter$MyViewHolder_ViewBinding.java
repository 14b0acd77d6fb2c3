/*
 * Resolves the nine child views of an answer-review row into the holder's fields when constructed,
 * and sets each of them back to null on unbind. The holder reference is kept only between those
 * two steps, and a null reference marks the binding as already cleared.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class ViewAllAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state is what makes a second unbind
   * fail.
   */
  private ViewAllAnswerAdapter.MyViewHolder target;

  @UiThread
  public ViewAllAnswerAdapter$MyViewHolder_ViewBinding(ViewAllAnswerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws immediately if the id is missing from the row layout or the view has
    // another type, naming the field in the message. The review layout and the holder's fields
    // must therefore stay in step.
    target.yourAns = Utils.findRequiredViewAsType(source, R.id.yourAns, "field 'yourAns'", TextView.class);
    target.yourAnsText = Utils.findRequiredViewAsType(source, R.id.yourAnsText, "field 'yourAnsText'", TextView.class);
    target.correctAnsText = Utils.findRequiredViewAsType(source, R.id.correctAnsText, "field 'correctAnsText'", TextView.class);
    target.correctAns = Utils.findRequiredViewAsType(source, R.id.correctAns, "field 'correctAns'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionText'", TextView.class);
    target.questionStatus = Utils.findRequiredViewAsType(source, R.id.questionStatus, "field 'questionStatus'", ImageView.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedbackText, "field 'feedbackText'", TextView.class);
    target.questionCard = Utils.findRequiredViewAsType(source, R.id.questionCard, "field 'questionCard'", CardView.class);
    // The group is looked up like any single view. The adapter then shows or hides the whole
    // feedback block through it in one call.
    target.feedbackGroup = Utils.findRequiredViewAsType(source, R.id.feedbackGroup, "field 'feedbackGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllAnswerAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to any of
    // the row's views.
    target.yourAns = null;
    target.yourAnsText = null;
    target.correctAnsText = null;
    target.correctAns = null;
    target.questionText = null;
    target.questionStatus = null;
    target.feedbackText = null;
    target.questionCard = null;
    target.feedbackGroup = null;
  }
}
