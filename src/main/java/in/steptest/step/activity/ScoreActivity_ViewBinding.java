/*
 * Binds the views of the score screen into a ScoreActivity's fields and routes clicks on two
 * buttons to activity methods. Built from the activity alone, it searches the window's decor view.
 * The two-argument constructor finds each view by id; for the finish and try-again buttons it also
 * keeps the raw view in this binder and attaches a click listener. unbind nulls every activity
 * field, then detaches both listeners through the kept views, so the binder must stay alive until
 * unbind is called.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import in.steptest.step.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set to null once unbind has run so a second unbind throws.
   */
  private ScoreActivity target;

  /**
   * The binder keeps its own reference to the finish button because unbind clears the activity's
   * field before it removes the listener.
   */
  private View scoreFinishView;

  /**
   * Same role as scoreFinishView, for the try-again button.
   */
  private View tryAgainView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.scoreImage = Utils.findRequiredViewAsType(source, R.id.score_image, "field 'scoreImage'", ImageView.class);
    target.answerTxt = Utils.findRequiredViewAsType(source, R.id.answer_txt, "field 'answerTxt'", TextView.class);
    target.useranswerhead = Utils.findRequiredViewAsType(source, R.id.useranswerhead, "field 'useranswerhead'", TextView.class);
    target.useranswerTxt = Utils.findRequiredViewAsType(source, R.id.useranswer_txt, "field 'useranswerTxt'", TextView.class);
    target.scoreDiffrenceTxt = Utils.findRequiredViewAsType(source, R.id.score_diffrence_txt, "field 'scoreDiffrenceTxt'", TextView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'scoreTxt'", TextView.class);
    target.userStatusTxt = Utils.findRequiredViewAsType(source, R.id.user_status_txt, "field 'userStatusTxt'", TextView.class);
    target.answerhead = Utils.findRequiredViewAsType(source, R.id.answerhead, "field 'answerhead'", TextView.class);
    // The view is fetched uncast first so the same object can receive a listener. castView then
    // checks that it is a Button and fails with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.score_finish_btn, "field 'scoreFinishBtn' and method 'onViewClicked'");
    target.scoreFinishBtn = Utils.castView(view, R.id.score_finish_btn, "field 'scoreFinishBtn'", Button.class);
    scoreFinishView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view argument is ignored; every click goes to the same method.
        target.onViewClicked();
      }
    });
    // Follows the same fetch, cast, store and listen steps as the finish button, routing to
    // onTryAgainClicked.
    view = Utils.findRequiredView(source, R.id.try_again_btn, "field 'tryAgainBtn' and method 'onTryAgainClicked'");
    target.tryAgainBtn = Utils.castView(view, R.id.try_again_btn, "field 'tryAgainBtn'", Button.class);
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
    target.scoreMainLayout = Utils.findRequiredViewAsType(source, R.id.score_main_layout, "field 'scoreMainLayout'", LinearLayout.class);
    // The layout id chart is bound to a LineChart from the MPAndroidChart library, so the layout
    // must declare that class.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    // Several ids differ from their field names (play_btn1 to playUserAns, play_text_title to
    // playCorrectText), so renaming an id in the layout means changing it here too.
    target.playUserAns = Utils.findRequiredViewAsType(source, R.id.play_btn1, "field 'playUserAns'", ImageView.class);
    target.playText = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'playText'", TextView.class);
    target.userPlayAnsLay = Utils.findRequiredViewAsType(source, R.id.user_play_ans_lay, "field 'userPlayAnsLay'", LinearLayout.class);
    target.playCorrectAns = Utils.findRequiredViewAsType(source, R.id.playCorrect_btn, "field 'playCorrectAns'", ImageView.class);
    target.playCorrectText = Utils.findRequiredViewAsType(source, R.id.play_text_title, "field 'playCorrectText'", TextView.class);
    target.correctPlayAnsLay = Utils.findRequiredViewAsType(source, R.id.correct_play_ans_lay, "field 'correctPlayAnsLay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_score_activity, "field 'recyclerView'", RecyclerView.class);
    target.extendedFeedback = Utils.findRequiredViewAsType(source, R.id.extended_feedback, "field 'extendedFeedback'", TextView.class);
    target.extendedFeedback0 = Utils.findRequiredViewAsType(source, R.id.extended_feedback0, "field 'extendedFeedback0'", TextView.class);
    target.extendedFeedback2 = Utils.findRequiredViewAsType(source, R.id.extended_feedback2, "field 'extendedFeedback2'", TextView.class);
    target.correctText = Utils.findRequiredViewAsType(source, R.id.correct_text, "field 'correctText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreImage = null;
    target.answerTxt = null;
    target.useranswerhead = null;
    target.useranswerTxt = null;
    target.scoreDiffrenceTxt = null;
    target.scoreTxt = null;
    target.userStatusTxt = null;
    target.answerhead = null;
    target.scoreFinishBtn = null;
    target.tryAgainBtn = null;
    target.scoreMainLayout = null;
    target.mLineChart = null;
    target.statusImage = null;
    target.playUserAns = null;
    target.playText = null;
    target.userPlayAnsLay = null;
    target.playCorrectAns = null;
    target.playCorrectText = null;
    target.correctPlayAnsLay = null;
    target.recyclerView = null;
    target.extendedFeedback = null;
    target.extendedFeedback0 = null;
    target.extendedFeedback2 = null;
    target.correctText = null;

    // Listeners are removed through the binder's own references, because the activity fields are
    // already null. A listener left attached would keep the activity reachable from the button
    // view.
    scoreFinishView.setOnClickListener(null);
    scoreFinishView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
