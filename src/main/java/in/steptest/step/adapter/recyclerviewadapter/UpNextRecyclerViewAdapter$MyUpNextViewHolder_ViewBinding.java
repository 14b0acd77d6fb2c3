/*
 * Looks up the five child views of an up-next row by id and stores them in the holder's fields,
 * then nulls them all again on unbind. The constructor must run before the adapter touches any
 * field, and unbind may be called only once.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class UpNextRecyclerViewAdapter$MyUpNextViewHolder_ViewBinding implements Unbinder {
  private UpNextRecyclerViewAdapter.MyUpNextViewHolder target;

  @UiThread
  public UpNextRecyclerViewAdapter$MyUpNextViewHolder_ViewBinding(
      UpNextRecyclerViewAdapter.MyUpNextViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row layout or the view is not of
    // the requested type. The message names the field, so the layout and the holder's fields must
    // change together.
    target.elementName = Utils.findRequiredViewAsType(source, R.id.elementName, "field 'elementName'", TextView.class);
    target.elementDes = Utils.findRequiredViewAsType(source, R.id.elementDes, "field 'elementDes'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.lockImg, "field 'lockImg'", ImageView.class);
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpNextRecyclerViewAdapter.MyUpNextViewHolder target = this.target;
    // A second unbind fails here instead of being ignored, because the target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elementName = null;
    target.elementDes = null;
    target.card = null;
    target.lockImg = null;
    target.typeImage = null;
  }
}
