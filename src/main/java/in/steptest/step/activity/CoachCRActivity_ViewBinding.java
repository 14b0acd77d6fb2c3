/*
 * Looks up five views on the coach screen by id (two cards, a list, a button and a no-data panel)
 * and stores them straight into the activity's fields, then clears them on unbind. A missing id or
 * a view of another class makes the constructor throw with the field's name, so the layout and
 * these types must stay in step.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

/**
 * Binds CoachCRActivity's views. The Kotlin properties are @JvmField, so their fields are
 * assigned directly.
 */
public class CoachCRActivity_ViewBinding implements Unbinder {
  private CoachCRActivity target;

  @UiThread
  public CoachCRActivity_ViewBinding(CoachCRActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains these ids. The one-argument constructor passes the decor
   * view.
   */
  @UiThread
  public CoachCRActivity_ViewBinding(CoachCRActivity target, View source) {
    this.target = target;

    target.cr_title_lay = Utils.findRequiredViewAsType(source, R.id.cr_title_lay, "field 'cr_title_lay'", CardView.class);
    target.cr_ques_lay = Utils.findRequiredViewAsType(source, R.id.cr_ques_lay, "field 'cr_ques_lay'", CardView.class);
    target.parent_view = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent_view'", RecyclerView.class);
    target.start_learning = Utils.findRequiredViewAsType(source, R.id.start_learning, "field 'start_learning'", AppCompatButton.class);
    target.no_data_available = Utils.findRequiredViewAsType(source, R.id.no_data_available, "field 'no_data_available'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachCRActivity target = this.target;
    // target is read and cleared before the fields are nulled, so a second call throws instead of
    // nulling fields on an object that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cr_title_lay = null;
    target.cr_ques_lay = null;
    target.parent_view = null;
    target.start_learning = null;
    target.no_data_available = null;
  }
}
