/*
 * Connects a ClozeConvAdapter.ViewHolder to its row layout. The constructor finds each required
 * child view by id, checks its type and stores it in the matching holder field, and unbind() sets
 * those fields back to null. unbind() may be called once per binding.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class ClozeConvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClozeConvAdapter.ViewHolder target;

  @UiThread
  public ClozeConvAdapter$ViewHolder_ViewBinding(ClozeConvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view there has a different type.
    target.ansTxt = Utils.findRequiredViewAsType(source, R.id.ans_txt, "field 'ansTxt'", TextView.class);
    target.answerStatus = Utils.findRequiredViewAsType(source, R.id.answer_status, "field 'answerStatus'", ImageView.class);
    target.playUsrAnsBtn = Utils.findRequiredViewAsType(source, R.id.play_usr_ans_btn, "field 'playUsrAnsBtn'", ImageView.class);
    target.playUserAnsTxt = Utils.findRequiredViewAsType(source, R.id.play_user_ans_txt, "field 'playUserAnsTxt'", TextView.class);
    target.playCrctAnsBtn = Utils.findRequiredViewAsType(source, R.id.play_crct_ans_btn, "field 'playCrctAnsBtn'", ImageView.class);
    target.correctAnsTxt = Utils.findRequiredViewAsType(source, R.id.correct_ans_txt, "field 'correctAnsTxt'", TextView.class);
    target.ytext = Utils.findRequiredViewAsType(source, R.id.ytext, "field 'ytext'", TextView.class);
    target.ctext = Utils.findRequiredViewAsType(source, R.id.ctext, "field 'ctext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeConvAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ansTxt = null;
    target.answerStatus = null;
    target.playUsrAnsBtn = null;
    target.playUserAnsTxt = null;
    target.playCrctAnsBtn = null;
    target.correctAnsTxt = null;
    target.ytext = null;
    target.ctext = null;
  }
}
