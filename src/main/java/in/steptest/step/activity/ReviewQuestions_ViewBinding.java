/*
 * Wires the views of the question-review screen into the fields of a ReviewQuestions activity, and
 * later clears them. The one-argument constructor uses the activity window's decor view as the
 * search root and passes it to the two-argument constructor, which looks up each view by id and
 * assigns it. unbind nulls the same fields and can run only once after construction.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.steptest.step.R;

public class ReviewQuestions_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks the bindings as already
   * cleared.
   */
  private ReviewQuestions target;

  @UiThread
  public ReviewQuestions_ViewBinding(ReviewQuestions target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewQuestions_ViewBinding(ReviewQuestions target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
    target.attemptIdText = Utils.findRequiredViewAsType(source, R.id.attemptIdText, "field 'attemptIdText'", TextView.class);
    target.takenOn = Utils.findRequiredViewAsType(source, R.id.takenOn, "field 'takenOn'", TextView.class);
    target.totalQuestions = Utils.findRequiredViewAsType(source, R.id.totalQuestions, "field 'totalQuestions'", TextView.class);
    target.wrongAns = Utils.findRequiredViewAsType(source, R.id.wrongAns, "field 'wrongAns'", TextView.class);
    target.correctAns = Utils.findRequiredViewAsType(source, R.id.correctAns, "field 'correctAns'", TextView.class);
    target.ungradedQuestions = Utils.findRequiredViewAsType(source, R.id.ungradedQuestions, "field 'ungradedQuestions'", TextView.class);
    target.reviewBackBtn = Utils.findRequiredViewAsType(source, R.id.reviewBackBtn, "field 'reviewBackBtn'", FloatingActionButton.class);
    target.reviewFrontBtn = Utils.findRequiredViewAsType(source, R.id.reviewFrontBtn, "field 'reviewFrontBtn'", FloatingActionButton.class);
    target.reviewRecycler = Utils.findRequiredViewAsType(source, R.id.reviewRecyclerView, "field 'reviewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first means a second call reaches the null check
    // and throws, rather than clearing the fields twice.
    ReviewQuestions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from touching views after unbinding.
    target.backBtn = null;
    target.typeIcon = null;
    target.attemptIdText = null;
    target.takenOn = null;
    target.totalQuestions = null;
    target.wrongAns = null;
    target.correctAns = null;
    target.ungradedQuestions = null;
    target.reviewBackBtn = null;
    target.reviewFrontBtn = null;
    target.reviewRecycler = null;
  }
}
