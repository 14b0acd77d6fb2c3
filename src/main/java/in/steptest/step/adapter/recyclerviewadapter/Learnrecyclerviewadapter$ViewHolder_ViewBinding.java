/*
 * Wires the adapter row holder's nine annotated view fields to the views found by id in the row
 * view, and sets them back to null on unbind. The constructor must run first to fill the fields.
 * After that, unbind may run only once for a given binding object.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class Learnrecyclerviewadapter$ViewHolder_ViewBinding implements Unbinder {
  private Learnrecyclerviewadapter.ViewHolder target;

  @UiThread
  public Learnrecyclerviewadapter$ViewHolder_ViewBinding(Learnrecyclerviewadapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.learnLevelText = Utils.findRequiredViewAsType(source, R.id.learnLevelText, "field 'learnLevelText'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.learnScoreText = Utils.findRequiredViewAsType(source, R.id.learnScoreText, "field 'learnScoreText'", TextView.class);
    target.learnicon = Utils.findRequiredViewAsType(source, R.id.learnicon, "field 'learnicon'", ImageView.class);
    target.learnLayout = Utils.findRequiredViewAsType(source, R.id.learnLayout, "field 'learnLayout'", ConstraintLayout.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
    // Here the field name and the id differ: lockBtn is taken from iv_lock.
    target.lockBtn = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockBtn'", ImageView.class);
    target.certification = Utils.findRequiredViewAsType(source, R.id.certification, "field 'certification'", TextView.class);
    target.certImgview = Utils.findRequiredViewAsType(source, R.id.certImgview, "field 'certImgview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Learnrecyclerviewadapter.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null, so it throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the holder, even
    // while its views are being released.
    this.target = null;

    target.learnLevelText = null;
    target.textView8 = null;
    target.learnScoreText = null;
    target.learnicon = null;
    target.learnLayout = null;
    target.typeIcon = null;
    target.lockBtn = null;
    target.certification = null;
    target.certImgview = null;
  }
}
