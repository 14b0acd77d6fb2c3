/*
 * Binds the four views of an MCQ review row into the fields of MCQReviewAdapter.ViewHolder, and
 * clears them again on unbind. The constructor looks up each view by ID in the row and fails on a
 * missing or wrongly typed view, naming the field in the message. Unbind drops the holder
 * reference first, so a second call throws instead of clearing twice.
 */
package in.steptest.step.adapter.mcqadapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class MCQReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCQReviewAdapter.ViewHolder target;

  @UiThread
  public MCQReviewAdapter$ViewHolder_ViewBinding(MCQReviewAdapter.ViewHolder target, View source) {
    // Kept so that unbind can later null the fields of this same holder.
    this.target = target;

    target.imagemsOption = Utils.findRequiredViewAsType(source, R.id.image_option, "field 'imagemsOption'", ImageView.class);
    target.checkedTextItem = Utils.findRequiredViewAsType(source, R.id.checkedTextItem, "field 'checkedTextItem'", CheckedTextView.class);
    target.imagelayout5 = Utils.findRequiredViewAsType(source, R.id.imagelayout5, "field 'imagelayout5'", LinearLayout.class);
    target.checkedCardItem = Utils.findRequiredViewAsType(source, R.id.checkedCardItem, "field 'checkedCardItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCQReviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagemsOption = null;
    target.checkedTextItem = null;
    target.imagelayout5 = null;
    target.checkedCardItem = null;
  }
}
