/*
 * Binds the views of WorkoutListeningActivity's layout to its fields and later releases them. A
 * constructor looks up each view id under a root view, casts it to the field's type and stores it
 * on the activity. unbind then sets every one of those fields back to null and detaches the
 * binding. So the binding has to be created after the layout exists, and unbind can succeed only
 * once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class WorkoutListeningActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding filled. It is null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private WorkoutListeningActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public WorkoutListeningActivity_ViewBinding(WorkoutListeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another type, throws before the remaining
   * fields are set. The quoted string only names the field in that error.
   */
  @UiThread
  public WorkoutListeningActivity_ViewBinding(WorkoutListeningActivity target, View source) {
    this.target = target;

    target.recorderText = Utils.findRequiredViewAsType(source, R.id.recorder_text, "field 'recorderText'", TextView.class);
    target.speechquestionLayout = Utils.findRequiredViewAsType(source, R.id.speechquestion_layout, "field 'speechquestionLayout'", ConstraintLayout.class);
    target.myView = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'myView'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.questionProgress = Utils.findRequiredViewAsType(source, R.id.progress_question, "field 'questionProgress'", ProgressBar.class);
    target.playBtn2 = Utils.findRequiredViewAsType(source, R.id.playBtn2, "field 'playBtn2'", ImageView.class);
    target.quesstionCount = Utils.findRequiredViewAsType(source, R.id.quesstion_count, "field 'quesstionCount'", TextView.class);
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", TextView.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", Button.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", Button.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", Button.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", Button.class);
    target.mcqLay = Utils.findRequiredViewAsType(source, R.id.mcq_lay, "field 'mcqLay'", ConstraintLayout.class);
    target.answerEdittext = Utils.findRequiredViewAsType(source, R.id.answer_edittext, "field 'answerEdittext'", EditText.class);
    target.ques2 = Utils.findRequiredViewAsType(source, R.id.ques2, "field 'ques2'", ImageView.class);
    target.ques1 = Utils.findRequiredViewAsType(source, R.id.ques1, "field 'ques1'", ImageView.class);
    target.ques3 = Utils.findRequiredViewAsType(source, R.id.ques3, "field 'ques3'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.optionLay = Utils.findRequiredViewAsType(source, R.id.optionLay, "field 'optionLay'", ConstraintLayout.class);
    target.playstatus = Utils.findRequiredViewAsType(source, R.id.playstatus, "field 'playstatus'", TextView.class);
  }

  /**
   * Releases the activity's references to its views so they can be collected once the activity is
   * done with them.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkoutListeningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the null check above instead of
    // clearing fields again.
    this.target = null;

    // Each field filled by the constructor is cleared here; a field added to one list needs the
    // matching line in the other.
    target.recorderText = null;
    target.speechquestionLayout = null;
    target.myView = null;
    target.btnSubmit = null;
    target.questionProgress = null;
    target.playBtn2 = null;
    target.quesstionCount = null;
    target.textQuestion = null;
    target.option4 = null;
    target.option2 = null;
    target.option1 = null;
    target.option3 = null;
    target.mcqLay = null;
    target.answerEdittext = null;
    target.ques2 = null;
    target.ques1 = null;
    target.ques3 = null;
    target.cardView = null;
    target.optionLay = null;
    target.playstatus = null;
  }
}
