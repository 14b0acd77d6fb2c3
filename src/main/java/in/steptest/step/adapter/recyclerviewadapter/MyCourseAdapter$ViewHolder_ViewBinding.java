/*
 * Binds each view field of MyCourseAdapter.ViewHolder to its widget in a card layout, and later
 * clears those fields. ButterKnife.bind in the holder's constructor finds this class by its name
 * and runs its constructor. The constructor looks up each id under the given root view and casts
 * the result to the field's type. unbind first drops the stored holder reference and then nulls
 * every field, so the holder no longer refers to the views. It can run only once per binding.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.RoundishImageView;

/**
 * Keeps the holder it filled so that unbind can reach it later. Through the Unbinder interface,
 * callers can release the views without knowing the holder's fields.
 */
public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; a null value afterwards marks the bindings as
   * cleared.
   */
  private MyCourseAdapter.ViewHolder target;

  /**
   * Must run on the main thread, as the annotation states. Fills all 33 view fields in a single
   * pass, in the same order that unbind later clears them.
   */
  @UiThread
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view is
    // not of the stated class. The quoted field description goes into the message, so the inflated
    // layout must contain every one of these ids.
    target.activitiesText = Utils.findRequiredViewAsType(source, R.id.activitiesText, "field 'activitiesText'", TextView.class);
    target.othersIcon = Utils.findRequiredViewAsType(source, R.id.othersIcon, "field 'othersIcon'", ImageView.class);
    target.othersText = Utils.findRequiredViewAsType(source, R.id.othersText, "field 'othersText'", TextView.class);
    target.webisodeCount = Utils.findRequiredViewAsType(source, R.id.webisodeCount, "field 'webisodeCount'", TextView.class);
    target.practicetestCount = Utils.findRequiredViewAsType(source, R.id.practicetestCount, "field 'practicetestCount'", TextView.class);
    target.certProgressCount = Utils.findRequiredViewAsType(source, R.id.certProgressCount, "field 'certProgressCount'", TextView.class);
    target.listIcon = Utils.findRequiredViewAsType(source, R.id.listIcon, "field 'listIcon'", ImageView.class);
    target.speakIcon = Utils.findRequiredViewAsType(source, R.id.speakIcon, "field 'speakIcon'", ImageView.class);
    target.readIcon = Utils.findRequiredViewAsType(source, R.id.readIcon, "field 'readIcon'", ImageView.class);
    target.writeIcon = Utils.findRequiredViewAsType(source, R.id.writeIcon, "field 'writeIcon'", ImageView.class);
    target.grammarIcon = Utils.findRequiredViewAsType(source, R.id.grammarIcon, "field 'grammarIcon'", ImageView.class);
    target.vocabIcon = Utils.findRequiredViewAsType(source, R.id.vocabIcon, "field 'vocabIcon'", ImageView.class);
    target.listeningText = Utils.findRequiredViewAsType(source, R.id.listeningText, "field 'listeningText'", TextView.class);
    target.speakingText = Utils.findRequiredViewAsType(source, R.id.speakingText, "field 'speakingText'", TextView.class);
    target.readingText = Utils.findRequiredViewAsType(source, R.id.readingText, "field 'readingText'", TextView.class);
    target.writingText = Utils.findRequiredViewAsType(source, R.id.writingText, "field 'writingText'", TextView.class);
    target.grammarText = Utils.findRequiredViewAsType(source, R.id.grammarText, "field 'grammarText'", TextView.class);
    target.vocabText = Utils.findRequiredViewAsType(source, R.id.vocabText, "field 'vocabText'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    // The requested class must match the holder's declared field type: a ProgressBar here, the
    // RoundishImageView subclass for courseLogo, and TableRow for the row groups below.
    target.courseProgress = Utils.findRequiredViewAsType(source, R.id.courseProgress, "field 'courseProgress'", ProgressBar.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'expiryDate'", TextView.class);
    target.courseProgessCount = Utils.findRequiredViewAsType(source, R.id.courseProgessCount, "field 'courseProgessCount'", TextView.class);
    target.courseConsLayout = Utils.findRequiredViewAsType(source, R.id.courseConsLayout, "field 'courseConsLayout'", ConstraintLayout.class);
    target.courseLogo = Utils.findRequiredViewAsType(source, R.id.courseLogo, "field 'courseLogo'", RoundishImageView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", Button.class);
    target.call_row = Utils.findRequiredViewAsType(source, R.id.call_row, "field 'call_row'", TableRow.class);
    target.valid_row = Utils.findRequiredViewAsType(source, R.id.valid_row, "field 'valid_row'", TableRow.class);
    target.videorow = Utils.findRequiredViewAsType(source, R.id.videorow, "field 'videorow'", TableRow.class);
    target.practise_row = Utils.findRequiredViewAsType(source, R.id.practise_row, "field 'practise_row'", TableRow.class);
    target.cert_row = Utils.findRequiredViewAsType(source, R.id.cert_row, "field 'cert_row'", TableRow.class);
    target.skillsRow = Utils.findRequiredViewAsType(source, R.id.skillsRow, "field 'skillsRow'", TableRow.class);
    target.validDate = Utils.findRequiredViewAsType(source, R.id.validDate, "field 'validDate'", TextView.class);
    target.callCount = Utils.findRequiredViewAsType(source, R.id.callCount, "field 'callCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the stored reference be cleared first and the fields reset afterwards
    // through that copy.
    this.target = null;

    // Nulls the fields in the same order they were assigned, dropping all of the holder's
    // references to its views.
    target.activitiesText = null;
    target.othersIcon = null;
    target.othersText = null;
    target.webisodeCount = null;
    target.practicetestCount = null;
    target.certProgressCount = null;
    target.listIcon = null;
    target.speakIcon = null;
    target.readIcon = null;
    target.writeIcon = null;
    target.grammarIcon = null;
    target.vocabIcon = null;
    target.listeningText = null;
    target.speakingText = null;
    target.readingText = null;
    target.writingText = null;
    target.grammarText = null;
    target.vocabText = null;
    target.companyName = null;
    target.courseProgress = null;
    target.expiryDate = null;
    target.courseProgessCount = null;
    target.courseConsLayout = null;
    target.courseLogo = null;
    target.startBtn = null;
    target.call_row = null;
    target.valid_row = null;
    target.videorow = null;
    target.practise_row = null;
    target.cert_row = null;
    target.skillsRow = null;
    target.validDate = null;
    target.callCount = null;
  }
}
