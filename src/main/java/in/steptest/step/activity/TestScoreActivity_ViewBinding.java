/*
 * Connects the @BindView fields of TestScoreActivity to the views in its layout, and clears them
 * again. ButterKnife.bind(activity) creates this class; its constructor looks up each id in the
 * view tree and assigns the view to the matching field, and unbind later sets every field back to
 * null. The ids and field names here must stay in step with the annotations in TestScoreActivity.
 */
package in.steptest.step.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class TestScoreActivity_ViewBinding implements Unbinder {
  private TestScoreActivity target;

  @UiThread
  public TestScoreActivity_ViewBinding(TestScoreActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have set the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestScoreActivity_ViewBinding(TestScoreActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.reviewAnswers = Utils.findRequiredViewAsType(source, R.id.review_answers, "field 'reviewAnswers'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.elementName = Utils.findRequiredViewAsType(source, R.id.element_name, "field 'elementName'", TextView.class);
    target.submitedDate = Utils.findRequiredViewAsType(source, R.id.submited_date, "field 'submitedDate'", TextView.class);
    target.oLevel = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'oLevel'", TextView.class);
    target.lLevel = Utils.findRequiredViewAsType(source, R.id.l_level, "field 'lLevel'", TextView.class);
    target.sLevel = Utils.findRequiredViewAsType(source, R.id.s_level, "field 'sLevel'", TextView.class);
    target.rLevel = Utils.findRequiredViewAsType(source, R.id.r_level, "field 'rLevel'", TextView.class);
    target.wLevel = Utils.findRequiredViewAsType(source, R.id.w_level, "field 'wLevel'", TextView.class);
    target.gLevel = Utils.findRequiredViewAsType(source, R.id.g_level, "field 'gLevel'", TextView.class);
    target.vLevel = Utils.findRequiredViewAsType(source, R.id.v_level, "field 'vLevel'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.downloadReport = Utils.findRequiredViewAsType(source, R.id.downloadReport, "field 'downloadReport'", ImageView.class);
    target.reviewImage = Utils.findRequiredViewAsType(source, R.id.review_image, "field 'reviewImage'", ImageView.class);
    target.downloadReportText = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'downloadReportText'", TextView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.download_txt, "field 'downloadText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestScoreActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.reviewAnswers = null;
    target.backBtn = null;
    target.elementName = null;
    target.submitedDate = null;
    target.oLevel = null;
    target.lLevel = null;
    target.sLevel = null;
    target.rLevel = null;
    target.wLevel = null;
    target.gLevel = null;
    target.vLevel = null;
    target.webview = null;
    target.downloadReport = null;
    target.reviewImage = null;
    target.downloadReportText = null;
    target.downloadText = null;
  }
}
