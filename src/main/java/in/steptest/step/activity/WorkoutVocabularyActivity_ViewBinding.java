/*
 * Binds a WorkoutVocabularyActivity's recycler view, panel and two buttons, and routes clicks on
 * both buttons to the single onViewClicked(View), which tells them apart by id. unbind nulls the
 * fields and detaches both listeners so the released views no longer reference the activity.
 * Lookups are required and typed, so a missing id or a wrong view class throws during bind.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class WorkoutVocabularyActivity_ViewBinding implements Unbinder {
  private WorkoutVocabularyActivity target;

  /**
   * Each listener gets its own stored view, kept only so unbind can detach it.
   */
  private View view2131363114;

  private View view2131362771;

  @UiThread
  public WorkoutVocabularyActivity_ViewBinding(WorkoutVocabularyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutVocabularyActivity_ViewBinding(final WorkoutVocabularyActivity target,
      View source) {
    this.target = target;

    View view;
    target.myView = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'myView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_btn, "field 'showBtn' and method 'onViewClicked'");
    target.showBtn = Utils.castView(view, R.id.show_btn, "field 'showBtn'", Button.class);
    view2131363114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity's switch on its id can choose the branch.
        target.onViewClicked(p0);
      }
    });
    target.gridRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler_view, "field 'gridRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_button, "field 'myButton' and method 'onViewClicked'");
    target.myButton = Utils.castView(view, R.id.my_button, "field 'myButton'", Button.class);
    view2131362771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutVocabularyActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myView = null;
    target.showBtn = null;
    target.gridRecyclerView = null;
    target.myButton = null;

    view2131363114.setOnClickListener(null);
    view2131363114 = null;
    view2131362771.setOnClickListener(null);
    view2131362771 = null;
  }
}
