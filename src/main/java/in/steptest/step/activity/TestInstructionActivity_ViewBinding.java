/*
 * Binds TestInstructionActivity's ten layout views to its fields and releases them later under
 * ButterKnife's Unbinder contract. The constructor looks up, type-checks and assigns each view;
 * unbind nulls the same fields and refuses a second call.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class TestInstructionActivity_ViewBinding implements Unbinder {
  private TestInstructionActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content view must be set first or the
   * startBtn lookup fails.
   */
  @UiThread
  public TestInstructionActivity_ViewBinding(TestInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestInstructionActivity_ViewBinding(TestInstructionActivity target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing id or wrong class throws, leaving later fields
    // unassigned; the quoted text only labels the error.
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'startBtn'", Button.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
    target.instructiontext = Utils.findRequiredViewAsType(source, R.id.instructiontext, "field 'instructiontext'", TextView.class);
    target.lessonlogo = Utils.findRequiredViewAsType(source, R.id.lessonlogo, "field 'lessonlogo'", ImageView.class);
    target.topicText = Utils.findRequiredViewAsType(source, R.id.topic_text, "field 'topicText'", TextView.class);
    target.domainText = Utils.findRequiredViewAsType(source, R.id.domain_text, "field 'domainText'", TextView.class);
    target.noOfques = Utils.findRequiredViewAsType(source, R.id.no_ofques, "field 'noOfques'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.reviewAnswers = Utils.findRequiredViewAsType(source, R.id.review_answers, "field 'reviewAnswers'", TextView.class);
    target.reviewImg = Utils.findRequiredViewAsType(source, R.id.review_img, "field 'reviewImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestInstructionActivity target = this.target;
    // Null here means unbind already ran on this binding, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the layout while the activity object
    // lives on.
    target.startBtn = null;
    target.exitBtn = null;
    target.instructiontext = null;
    target.lessonlogo = null;
    target.topicText = null;
    target.domainText = null;
    target.noOfques = null;
    target.timeText = null;
    target.reviewAnswers = null;
    target.reviewImg = null;
  }
}
