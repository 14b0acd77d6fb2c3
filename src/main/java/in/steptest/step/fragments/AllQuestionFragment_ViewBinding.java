/*
 * Looks up every view the question fragment uses in the fragment's inflated layout and assigns
 * each one to the matching fragment field; unbind later nulls those same fields. Because each
 * lookup is required, the one layout must contain the speech, typed-answer, word-cloud, cloze,
 * option-list, feedback and list sections together, even if only some are shown for a question.
 * The constructor must run after inflation, on the UI thread, and before the fragment touches any
 * of these fields. unbind must be called at most once.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;
import in.steptest.step.utility.FlowLayout.FlowLayout;
import in.steptest.step.utility.RippleView.VoiceRippleView;
import in.steptest.step.viewall.NonScrollExpandableListView;

public class AllQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private AllQuestionFragment target;

  /**
   * source is the root of the inflated layout, and every id below is searched inside it.
   */
  @UiThread
  public AllQuestionFragment_ViewBinding(AllQuestionFragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the field if the id is absent or the view has
    // a different class, so a layout without one of these ids cannot be bound at all.
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.txt_source, "field 'sourceText'", TextView.class);
    target.questionNumberText = Utils.findRequiredViewAsType(source, R.id.txt_question_number, "field 'questionNumberText'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'questionText'", TextView.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.txt_prompt, "field 'promptText'", TextView.class);
    target.timeDetails = Utils.findRequiredViewAsType(source, R.id.txt_time_details, "field 'timeDetails'", TextView.class);
    // Bound as the VoiceRippleView type, so the view with this id must be that class or a subclass
    // for the cast to succeed.
    target.fragmentRecordingRippleView = Utils.findRequiredViewAsType(source, R.id.recording_ripple_view, "field 'fragmentRecordingRippleView'", VoiceRippleView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.playText = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'playText'", TextView.class);
    target.recorderText = Utils.findRequiredViewAsType(source, R.id.recorder_text, "field 'recorderText'", TextView.class);
    // Recording section: the ripple view, play button and texts above sit under this layout in the
    // fragment's use.
    target.speechquestionLayout = Utils.findRequiredViewAsType(source, R.id.speechquestion_layout, "field 'speechquestionLayout'", ConstraintLayout.class);
    target.totalWords = Utils.findRequiredViewAsType(source, R.id.total_words, "field 'totalWords'", TextView.class);
    // Typed-answer section: the answer field, word counts and their container.
    target.answerEdittext = Utils.findRequiredViewAsType(source, R.id.answer_edittext, "field 'answerEdittext'", EditText.class);
    target.wordDivider = Utils.findRequiredViewAsType(source, R.id.word_divider, "field 'wordDivider'", TextView.class);
    target.wordCountText = Utils.findRequiredViewAsType(source, R.id.word_count_text, "field 'wordCountText'", TextView.class);
    target.wordText = Utils.findRequiredViewAsType(source, R.id.word_text, "field 'wordText'", TextView.class);
    target.edittextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittextLayout'", ConstraintLayout.class);
    // Word-cloud section: reset button, answer flow layout and card, choice prompt, choice flow
    // layout and its container.
    target.wordcloudReset = Utils.findRequiredViewAsType(source, R.id.wordcloud_reset, "field 'wordcloudReset'", Button.class);
    // FlowLayout here is the app's own class, not a platform widget, so the layout must declare
    // that class for this id.
    target.wordcloudAnswerFlowLayout = Utils.findRequiredViewAsType(source, R.id.wordcloud_answer_flow_layout, "field 'wordcloudAnswerFlowLayout'", FlowLayout.class);
    target.wordcloudAnswerlayout = Utils.findRequiredViewAsType(source, R.id.wordcloudanswerlayout, "field 'wordcloudAnswerlayout'", CardView.class);
    target.wordcloudQuestionChoice = Utils.findRequiredViewAsType(source, R.id.wordcloud_question_choice, "field 'wordcloudQuestionChoice'", TextView.class);
    target.wordcloudChoiceFlowLayout = Utils.findRequiredViewAsType(source, R.id.wordcloud_choice_flow_layout, "field 'wordcloudChoiceFlowLayout'", FlowLayout.class);
    target.wordcloudChoiceslayout = Utils.findRequiredViewAsType(source, R.id.wordcloudchoiceslayout, "field 'wordcloudChoiceslayout'", ConstraintLayout.class);
    // Cloze section with its own reset, answer and choice flow layouts, separate from the
    // word-cloud set.
    target.clozeReset = Utils.findRequiredViewAsType(source, R.id.cloze_reset, "field 'clozeReset'", Button.class);
    target.clozeAnswerflowLayout = Utils.findRequiredViewAsType(source, R.id.cloze_answerflow_layout, "field 'clozeAnswerflowLayout'", FlowLayout.class);
    target.clozeAnswerlayout = Utils.findRequiredViewAsType(source, R.id.cloze_answerlayout, "field 'clozeAnswerlayout'", CardView.class);
    target.clozeQuestionchoice = Utils.findRequiredViewAsType(source, R.id.cloze_question_choice, "field 'clozeQuestionchoice'", TextView.class);
    target.clozeChoicesflowlayout = Utils.findRequiredViewAsType(source, R.id.cloze_choicesflowlayout, "field 'clozeChoicesflowlayout'", FlowLayout.class);
    target.clozeChoiceslayout = Utils.findRequiredViewAsType(source, R.id.cloze_choices_layout, "field 'clozeChoiceslayout'", ConstraintLayout.class);
    target.clozeAnstext = Utils.findRequiredViewAsType(source, R.id.cloze_anstext, "field 'clozeAnstext'", TextView.class);
    // Views whose names carry the cloze1 prefix; the option list bound next sits alongside them.
    target.cloze1AnsText = Utils.findRequiredViewAsType(source, R.id.cloze1_ans_text, "field 'cloze1AnsText'", TextView.class);
    target.cloze1Reset = Utils.findRequiredViewAsType(source, R.id.cloze1_reset, "field 'cloze1Reset'", Button.class);
    target.cloze1Answerlayout = Utils.findRequiredViewAsType(source, R.id.cloze1_answerlayout, "field 'cloze1Answerlayout'", CardView.class);
    target.recyclerOptions = Utils.findRequiredViewAsType(source, R.id.recycler_Options, "field 'recyclerOptions'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // Views whose names carry the cloze2 prefix: answer card, second list and spinner, with their
    // own choice card.
    target.cloze2Answerlayout = Utils.findRequiredViewAsType(source, R.id.cloze2_answerlayout, "field 'cloze2Answerlayout'", CardView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    // Requires the AppCompat spinner class; a plain Spinner with this id fails the cast.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    target.cloze2Choicelayout = Utils.findRequiredViewAsType(source, R.id.cloze2_choicelayout, "field 'cloze2Choicelayout'", CardView.class);
    // Feedback rows pair a text view with a play text view; slot 4 binds only the play view, as no
    // feedback text view with suffix 4 is looked up.
    target.questionVKFeedbackTextVIew1 = Utils.findRequiredViewAsType(source, R.id.question_vk_feedback_text_v_iew_1, "field 'questionVKFeedbackTextVIew1'", TextView.class);
    target.fragmentQuestionSpeechPlayButton1 = Utils.findRequiredViewAsType(source, R.id.fragment_question_speech_play_button_1, "field 'fragmentQuestionSpeechPlayButton1'", TextView.class);
    target.questionVKFeedbackTextVIew2 = Utils.findRequiredViewAsType(source, R.id.question_vk_feedback_text_v_iew_2, "field 'questionVKFeedbackTextVIew2'", TextView.class);
    target.fragmentQuestionSpeechPlayButton2 = Utils.findRequiredViewAsType(source, R.id.fragment_question_speech_play_button_2, "field 'fragmentQuestionSpeechPlayButton2'", TextView.class);
    target.questionVKFeedbackTextVIew3 = Utils.findRequiredViewAsType(source, R.id.question_vk_feedback_text_v_iew_3, "field 'questionVKFeedbackTextVIew3'", TextView.class);
    target.fragmentQuestionSpeechPlayButton3 = Utils.findRequiredViewAsType(source, R.id.fragment_question_speech_play_button_3, "field 'fragmentQuestionSpeechPlayButton3'", TextView.class);
    target.fragmentQuestionSpeechPlayButton4 = Utils.findRequiredViewAsType(source, R.id.fragment_question_speech_play_button_4, "field 'fragmentQuestionSpeechPlayButton4'", TextView.class);
    target.questionVKFeedbackTextVIew5 = Utils.findRequiredViewAsType(source, R.id.question_vk_feedback_text_v_iew_5, "field 'questionVKFeedbackTextVIew5'", TextView.class);
    target.fragmentQuestionSpeechPlayButton5 = Utils.findRequiredViewAsType(source, R.id.fragment_question_speech_play_button_5, "field 'fragmentQuestionSpeechPlayButton5'", TextView.class);
    // Container of the feedback rows bound above.
    target.fragmentQuestionVKFeedbacklayout = Utils.findRequiredViewAsType(source, R.id.fragment_question_vk_feedbacklayout, "field 'fragmentQuestionVKFeedbacklayout'", LinearLayout.class);
    // List and container of the option section named mcq.
    target.selectionList = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'selectionList'", RecyclerView.class);
    target.mcqLayout = Utils.findRequiredViewAsType(source, R.id.mcq_layout, "field 'mcqLayout'", RelativeLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // Bound with findRequiredView rather than the typed variant, so any View class is accepted and
    // no cast can fail.
    target.view19 = Utils.findRequiredView(source, R.id.view19, "field 'view19'");
    target.textView63 = Utils.findRequiredViewAsType(source, R.id.textView63, "field 'textView63'", TextView.class);
    // The app's own expandable list class is required for this id.
    target.elvMyListView = Utils.findRequiredViewAsType(source, R.id.elvMyListView, "field 'elvMyListView'", NonScrollExpandableListView.class);
    // Last lookup; if any earlier one throws, this constructor ends there and the fields after it
    // keep their previous values.
    target.liveClass = Utils.findRequiredViewAsType(source, R.id.live_class, "field 'liveClass'", Button.class);
  }

  /**
   * Nulls every field assigned in the constructor, so the fragment stops holding views it no
   * longer shows; any later read of these fields gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllQuestionFragment target = this.target;
    // A second call finds target already null and throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call, even one made after an exception in the
    // lines below, is still detected.
    this.target = null;

    // Fields are cleared in the order they were bound; a field added to the constructor needs a
    // matching line here.
    target.sourceText = null;
    target.questionNumberText = null;
    target.questionText = null;
    target.promptText = null;
    target.timeDetails = null;
    target.fragmentRecordingRippleView = null;
    target.playBtn = null;
    target.playText = null;
    target.recorderText = null;
    target.speechquestionLayout = null;
    target.totalWords = null;
    target.answerEdittext = null;
    target.wordDivider = null;
    target.wordCountText = null;
    target.wordText = null;
    target.edittextLayout = null;
    target.wordcloudReset = null;
    target.wordcloudAnswerFlowLayout = null;
    target.wordcloudAnswerlayout = null;
    target.wordcloudQuestionChoice = null;
    target.wordcloudChoiceFlowLayout = null;
    target.wordcloudChoiceslayout = null;
    target.clozeReset = null;
    target.clozeAnswerflowLayout = null;
    target.clozeAnswerlayout = null;
    target.clozeQuestionchoice = null;
    target.clozeChoicesflowlayout = null;
    target.clozeChoiceslayout = null;
    target.clozeAnstext = null;
    target.cloze1AnsText = null;
    target.cloze1Reset = null;
    target.cloze1Answerlayout = null;
    target.recyclerOptions = null;
    target.cardView = null;
    target.cloze2Answerlayout = null;
    target.recyclerView2 = null;
    target.spinner = null;
    target.cloze2Choicelayout = null;
    target.questionVKFeedbackTextVIew1 = null;
    target.fragmentQuestionSpeechPlayButton1 = null;
    target.questionVKFeedbackTextVIew2 = null;
    target.fragmentQuestionSpeechPlayButton2 = null;
    target.questionVKFeedbackTextVIew3 = null;
    target.fragmentQuestionSpeechPlayButton3 = null;
    target.fragmentQuestionSpeechPlayButton4 = null;
    target.questionVKFeedbackTextVIew5 = null;
    target.fragmentQuestionSpeechPlayButton5 = null;
    target.fragmentQuestionVKFeedbacklayout = null;
    target.selectionList = null;
    target.mcqLayout = null;
    target.constraintlayout = null;
    target.scrollview = null;
    // view19 is nulled like the typed fields even though it was bound without a class check.
    target.view19 = null;
    target.textView63 = null;
    target.elvMyListView = null;
    target.liveClass = null;
  }
}
