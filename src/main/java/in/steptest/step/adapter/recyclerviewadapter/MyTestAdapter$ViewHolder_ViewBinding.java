/*
 * Binds each view field of a MyTestAdapter.ViewHolder to the matching child of the inflated item
 * layout, and clears those fields later. The constructor fills the holder's fields in one pass
 * from the source view. unbind detaches the holder and nulls the same fields, and it may be called
 * only once per binding.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class MyTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyTestAdapter.ViewHolder target;

  @UiThread
  public MyTestAdapter$ViewHolder_ViewBinding(MyTestAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or its view is not of the
    // given class, so a layout mismatch surfaces at bind time rather than as a later null.
    target.releaseDate = Utils.findRequiredViewAsType(source, R.id.release_date, "field 'releaseDate'", TextView.class);
    target.elementName = Utils.findRequiredViewAsType(source, R.id.element_name, "field 'elementName'", TextView.class);
    target.elementDescription = Utils.findRequiredViewAsType(source, R.id.element_description, "field 'elementDescription'", TextView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.scoreview = Utils.findRequiredViewAsType(source, R.id.scoreview, "field 'scoreview'", LinearLayout.class);
    target.certimage = Utils.findRequiredViewAsType(source, R.id.certimage, "field 'certimage'", ImageView.class);
    target.layoutprobackground = Utils.findRequiredViewAsType(source, R.id.layoutprobackground, "field 'layoutprobackground'", ConstraintLayout.class);
    target.mycard = Utils.findRequiredViewAsType(source, R.id.mycard, "field 'mycard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call throws above instead of nulling the fields
    // twice.
    this.target = null;

    target.releaseDate = null;
    target.elementName = null;
    target.elementDescription = null;
    target.lock = null;
    target.viewDetails = null;
    target.scoreText = null;
    target.scoreview = null;
    target.certimage = null;
    target.layoutprobackground = null;
    target.mycard = null;
  }
}
