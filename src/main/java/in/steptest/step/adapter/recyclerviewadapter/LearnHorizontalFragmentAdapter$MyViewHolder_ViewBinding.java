/*
 * ButterKnife binding for LearnHorizontalFragmentAdapter.MyViewHolder. The constructor finds the
 * twelve annotated views in the row and stores each in the holder's matching field, and unbind
 * releases them again. The holder's constructor runs this binding before any data is bound, and
 * onBindViewHolder reads these fields directly.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class LearnHorizontalFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private LearnHorizontalFragmentAdapter.MyViewHolder target;

  @UiThread
  public LearnHorizontalFragmentAdapter$MyViewHolder_ViewBinding(
      LearnHorizontalFragmentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the id is missing from the
    // row view or the view is not of the requested class. The ids here must therefore match the
    // row_new_learnforth layout that the adapter inflates.
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.leveltxt = Utils.findRequiredViewAsType(source, R.id.New_level_txt, "field 'leveltxt'", TextView.class);
    target.progressbarlearn = Utils.findRequiredViewAsType(source, R.id.progressbar_learn, "field 'progressbarlearn'", ProgressBar.class);
    target.elementDescription = Utils.findRequiredViewAsType(source, R.id.learn_data_description_tv, "field 'elementDescription'", TextView.class);
    target.elementName = Utils.findRequiredViewAsType(source, R.id.learn_data_tv, "field 'elementName'", TextView.class);
    target.questionNo = Utils.findRequiredViewAsType(source, R.id.question_no, "field 'questionNo'", TextView.class);
    target.domainIcon = Utils.findRequiredViewAsType(source, R.id.domain_icon, "field 'domainIcon'", ImageView.class);
    target.constraintBack = Utils.findRequiredViewAsType(source, R.id.constraint_back, "field 'constraintBack'", ConstraintLayout.class);
    target.learncard = Utils.findRequiredViewAsType(source, R.id.learn_card, "field 'learncard'", CardView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.lock_img, "field 'lockImg'", ImageView.class);
    target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a second unbind call finds null and throws
    // IllegalStateException instead of running again.
    LearnHorizontalFragmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps its row's views reachable.
    target.level = null;
    target.leveltxt = null;
    target.progressbarlearn = null;
    target.elementDescription = null;
    target.elementName = null;
    target.questionNo = null;
    target.domainIcon = null;
    target.constraintBack = null;
    target.learncard = null;
    target.typeImg = null;
    target.lockImg = null;
    target.completed = null;
  }
}
