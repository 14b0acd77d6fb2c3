/*
 * Binds the views of TestActivityMain's layout to that activity's fields and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * inside a root view, checks it against the field's type and assigns it straight into the
 * activity, so every field it writes must be visible from this package. The activity keeps those
 * references until unbind is called, which drops both the stored activity and every view field.
 * Binding must therefore happen after the layout is inflated, and each binding can be unbound only
 * once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.steptest.step.R;

/**
 * Holds no views itself: all its state is the activity fields it writes, plus the one reference to
 * that activity.
 */
public class TestActivityMain_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind treats a null value here as
   * proof that it already ran.
   */
  private TestActivityMain target;

  /**
   * Searches the window's decor view, which is the whole window hierarchy, so setContentView must
   * already have run; otherwise the first required lookup, imagescroll, fails.
   */
  @UiThread
  public TestActivityMain_ViewBinding(TestActivityMain target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets callers bind against any root view rather than the window. Each lookup below throws as
   * soon as an id is missing or its view has another class, and fields after that line stay
   * untouched while earlier ones are already written; for example, a layout without
   * R.id.timer_text2 stops at timerText2, leaving generalQuestionText and every later field
   * unassigned.
   */
  @UiThread
  public TestActivityMain_ViewBinding(TestActivityMain target, View source) {
    this.target = target;

    // The quoted string only labels the field in the failure message; the id and the Class
    // argument decide what is found and how it is checked.
    target.imagescroll = Utils.findRequiredViewAsType(source, R.id.imagescroll, "field 'imagescroll'", FloatingActionButton.class);
    target.mcqRecycler = Utils.findRequiredViewAsType(source, R.id.mcq_recycler, "field 'mcqRecycler'", RecyclerView.class);
    // A ConstraintLayout Group is a helper that acts on the views it references, so this field
    // reaches a set of views rather than a single widget.
    target.generalReviewgroup = Utils.findRequiredViewAsType(source, R.id.general_reviewgroup, "field 'generalReviewgroup'", Group.class);
    target.liveBtn = Utils.findRequiredViewAsType(source, R.id.live_btn, "field 'liveBtn'", Button.class);
    target.testquestionprogress = Utils.findRequiredViewAsType(source, R.id.testquestionprogress, "field 'testquestionprogress'", ProgressBar.class);
    target.timerImg = Utils.findRequiredViewAsType(source, R.id.timer_img, "field 'timerImg'", ImageView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timer_text, "field 'timerText'", TextView.class);
    target.question_text = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'question_text'", TextView.class);
    target.question_text_top = Utils.findRequiredViewAsType(source, R.id.question_text_top, "field 'question_text_top'", TextView.class);
    target.prompt_text_top = Utils.findRequiredViewAsType(source, R.id.prompt_text_top, "field 'prompt_text_top'", TextView.class);
    target.ques_layout_ll = Utils.findRequiredViewAsType(source, R.id.ques_layout_ll, "field 'ques_layout_ll'", LinearLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.helperButton = Utils.findRequiredViewAsType(source, R.id.helper_button, "field 'helperButton'", ImageView.class);
    target.testheader = Utils.findRequiredViewAsType(source, R.id.testheader, "field 'testheader'", ConstraintLayout.class);
    target.videoPlayImageView = Utils.findRequiredViewAsType(source, R.id.video_play_imageView, "field 'videoPlayImageView'", ImageView.class);
    target.videoviewLayout = Utils.findRequiredViewAsType(source, R.id.videoview_layout, "field 'videoviewLayout'", RelativeLayout.class);
    // timer, timerText and timerText2 come from three separate ids, so text meant for one of them
    // must be set on the matching field.
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.replayimg = Utils.findRequiredViewAsType(source, R.id.replayimg, "field 'replayimg'", ImageView.class);
    target.replayTxt = Utils.findRequiredViewAsType(source, R.id.replay_txt, "field 'replayTxt'", TextView.class);
    target.videolayout = Utils.findRequiredViewAsType(source, R.id.videolayout, "field 'videolayout'", ConstraintLayout.class);
    target.imageprogress = Utils.findRequiredViewAsType(source, R.id.imageprogress, "field 'imageprogress'", ProgressBar.class);
    target.queImage = Utils.findRequiredViewAsType(source, R.id.que_image, "field 'queImage'", ImageView.class);
    target.imagelayout = Utils.findRequiredViewAsType(source, R.id.imagelayout, "field 'imagelayout'", ConstraintLayout.class);
    target.yourAnsplay = Utils.findRequiredViewAsType(source, R.id.your_ansplay, "field 'yourAnsplay'", ImageView.class);
    target.correctAnsplay = Utils.findRequiredViewAsType(source, R.id.correct_ansplay, "field 'correctAnsplay'", ImageView.class);
    target.speechresponse = Utils.findRequiredViewAsType(source, R.id.speechresponse, "field 'speechresponse'", ConstraintLayout.class);
    target.framelayoutQuestionFragment = Utils.findRequiredViewAsType(source, R.id.framelayout_question_fragment, "field 'framelayoutQuestionFragment'", FrameLayout.class);
    target.questlayout = Utils.findRequiredViewAsType(source, R.id.questlayout, "field 'questlayout'", ConstraintLayout.class);
    target.testdatacontainer = Utils.findRequiredViewAsType(source, R.id.testdatacontainer, "field 'testdatacontainer'", RelativeLayout.class);
    target.testscrollview = Utils.findRequiredViewAsType(source, R.id.testscrollview, "field 'testscrollview'", ScrollView.class);
    target.submitBtn2 = Utils.findRequiredViewAsType(source, R.id.submit_btn2, "field 'submitBtn2'", Button.class);
    target.yourAns = Utils.findRequiredViewAsType(source, R.id.your_ans, "field 'yourAns'", TextView.class);
    target.correctAns = Utils.findRequiredViewAsType(source, R.id.correct_ans, "field 'correctAns'", TextView.class);
    target.reviewlay = Utils.findRequiredViewAsType(source, R.id.reviewlay, "field 'reviewlay'", ConstraintLayout.class);
    target.feedbackTxt = Utils.findRequiredViewAsType(source, R.id.feedback_txt, "field 'feedbackTxt'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    target.ansStatus = Utils.findRequiredViewAsType(source, R.id.ans_status, "field 'ansStatus'", ImageView.class);
    // Uses the untyped lookup, so any View class found at this id is accepted and no cast check
    // happens.
    target.ieltsFeedbackView = Utils.findRequiredView(source, R.id.ielts_feedback_view, "field 'ieltsFeedbackView'");
    target.yourAnsSpeechtext = Utils.findRequiredViewAsType(source, R.id.your_ans_speechtext, "field 'yourAnsSpeechtext'", TextView.class);
    target.corrAnsSpeechtext = Utils.findRequiredViewAsType(source, R.id.corr_ans_speechtext, "field 'corrAnsSpeechtext'", TextView.class);
    target.writtenYtext = Utils.findRequiredViewAsType(source, R.id.written_ytext, "field 'writtenYtext'", TextView.class);
    target.writtenCtext = Utils.findRequiredViewAsType(source, R.id.written_ctext, "field 'writtenCtext'", TextView.class);
    target.writtenFeedbackimage = Utils.findRequiredViewAsType(source, R.id.written_feedbackimage, "field 'writtenFeedbackimage'", ImageView.class);
    target.writtenYourans = Utils.findRequiredViewAsType(source, R.id.written_yourans, "field 'writtenYourans'", TextView.class);
    target.writtenCorrectans = Utils.findRequiredViewAsType(source, R.id.written_correctans, "field 'writtenCorrectans'", TextView.class);
    target.writtenFeedbacktest = Utils.findRequiredViewAsType(source, R.id.written_feedbacktest, "field 'writtenFeedbacktest'", TextView.class);
    target.generalreview = Utils.findRequiredViewAsType(source, R.id.generalreview, "field 'generalreview'", ConstraintLayout.class);
    target.timerText2 = Utils.findRequiredViewAsType(source, R.id.timer_text2, "field 'timerText2'", TextView.class);
    target.generalQuestionText = Utils.findRequiredViewAsType(source, R.id.general_question_text, "field 'generalQuestionText'", TextView.class);
    target.speechReviewQuestion = Utils.findRequiredViewAsType(source, R.id.speech_review_question, "field 'speechReviewQuestion'", TextView.class);
    target.yplayBtnText = Utils.findRequiredViewAsType(source, R.id.yplay_btn_text, "field 'yplayBtnText'", TextView.class);
    target.cPlayBtnText = Utils.findRequiredViewAsType(source, R.id.c_play_btn_text, "field 'cPlayBtnText'", TextView.class);
    target.speechConvreviewQues = Utils.findRequiredViewAsType(source, R.id.speech_convreview_ques, "field 'speechConvreviewQues'", TextView.class);
    target.speechConvRecycler = Utils.findRequiredViewAsType(source, R.id.speech_conv_recycler, "field 'speechConvRecycler'", RecyclerView.class);
    target.speechconvlayout = Utils.findRequiredViewAsType(source, R.id.speechconvlayout, "field 'speechconvlayout'", ConstraintLayout.class);
    // The field name and the id differ: mSeekBar is filled from R.id.mediacontroller_progress, so
    // renaming the field or the id means updating this line as well.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mediacontroller_progress, "field 'mSeekBar'", SeekBar.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playPause'", ImageButton.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", ImageView.class);
    // Last lookup; reaching the end of this constructor means every required id was found with a
    // compatible class.
    target.videoControl = Utils.findRequiredViewAsType(source, R.id.videoControl, "field 'videoControl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local first so the stored reference can be nulled before the view fields are
    // cleared.
    TestActivityMain target = this.target;
    // A second call on the same binding finds null here and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this also drops the binding's own link to the activity, so a binding object that is
    // still referenced does not keep the activity reachable.
    this.target = null;

    target.imagescroll = null;
    target.mcqRecycler = null;
    target.generalReviewgroup = null;
    target.liveBtn = null;
    target.testquestionprogress = null;
    target.timerImg = null;
    target.timerText = null;
    target.question_text = null;
    target.question_text_top = null;
    target.prompt_text_top = null;
    target.ques_layout_ll = null;
    target.closeBtn = null;
    target.helperButton = null;
    target.testheader = null;
    target.videoPlayImageView = null;
    target.videoviewLayout = null;
    target.timer = null;
    target.replayimg = null;
    target.replayTxt = null;
    target.videolayout = null;
    target.imageprogress = null;
    target.queImage = null;
    target.imagelayout = null;
    target.yourAnsplay = null;
    target.correctAnsplay = null;
    target.speechresponse = null;
    target.framelayoutQuestionFragment = null;
    target.questlayout = null;
    target.testdatacontainer = null;
    target.testscrollview = null;
    target.submitBtn2 = null;
    target.yourAns = null;
    target.correctAns = null;
    target.reviewlay = null;
    target.feedbackTxt = null;
    target.feedback = null;
    target.ansStatus = null;
    // Any code that still reads these fields after unbind will see null, so handlers that may run
    // late must check before use.
    target.ieltsFeedbackView = null;
    target.yourAnsSpeechtext = null;
    target.corrAnsSpeechtext = null;
    target.writtenYtext = null;
    target.writtenCtext = null;
    target.writtenFeedbackimage = null;
    target.writtenYourans = null;
    target.writtenCorrectans = null;
    target.writtenFeedbacktest = null;
    target.generalreview = null;
    target.timerText2 = null;
    target.generalQuestionText = null;
    target.speechReviewQuestion = null;
    target.yplayBtnText = null;
    target.cPlayBtnText = null;
    target.speechConvreviewQues = null;
    target.speechConvRecycler = null;
    target.speechconvlayout = null;
    target.mSeekBar = null;
    target.playPause = null;
    target.fullScreen = null;
    // Last field cleared; a field added to the constructor must also be added to this list or it
    // will keep its view after unbind.
    target.videoControl = null;
  }
}
