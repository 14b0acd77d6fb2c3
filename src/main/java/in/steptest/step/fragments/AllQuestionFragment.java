/*
 * Builds one test question screen from the shared TestDataDetail singleton and turns the user's
 * input into an answer string. onCreateView binds the views and calls setQuestion, which reads the
 * current question, normalises its type into kind, and shows just the layout that kind needs, or
 * the expandable list when TestDataDetail holds a question list. Taps and typing then fill the
 * fragment's state: selected for option rows, chosenWords for word tiles, linkedAnswers for linked
 * questions, recording for speech, or the text field and spinner. Callers read that state through
 * getAnswer, getRecording and isLinked, and onDestroyView stops playback, recording and progress
 * updates before unbinding the views.
 */
package in.steptest.step.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.steptest.step.R;
import in.steptest.step.adapter.mcqadapter.SelectableAdapter;
import in.steptest.step.adapter.mcqadapter.SelectableItem;
import in.steptest.step.adapter.mcqadapter.SelectableViewHolder;
import in.steptest.step.model.MCQModel;
import in.steptest.step.model.QuestionModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MediaplayerUtils.AudioStatus;
import in.steptest.step.utility.MediaplayerUtils.MediaPlayerUtils;
import in.steptest.step.utility.FlowLayout.FlowLayout;
import in.steptest.step.utility.RippleView.VoiceRippleView;
import in.steptest.step.utility.RippleView.listener.RecordingListener;
import in.steptest.step.utility.RippleView.renderer.TimerCircleRippleRenderer;
import in.steptest.step.utility.TestDataDetail;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.viewall.DataModel;
import in.steptest.step.viewall.LinkedAdapter;
import in.steptest.step.viewall.NonScrollExpandableListView;
import in.steptest.step.viewall.PrepareData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Shows the question held by TestDataDetail and collects its answer. The question's "type" picks
 * the input: MCQ (one choice) or MS (several choices) as option rows with text, image or audio;
 * SA or LA typed with a word count; SP a recording; WC words tapped into a sentence; CLOZE words
 * tapped into the "[blank]"s of the question; DD a drop-down. Several next questions together are
 * linked questions, answered in an expandable list. Unknown types are typed answers.
 */
public class AllQuestionFragment extends Fragment implements SelectableViewHolder.OnItemSelectedListener, MediaPlayerUtils.Listener {
    /**
     * Tag for the log line written when playback of the recording fails.
     */
    private static final String TAG = "AllQuestionFragment";
    /**
     * One entry per option row of an audio question, read and written by SelectableAdapter and
     * SelectableViewHolder by row position.
     */
    public static List<AudioStatus> audioStatusList = new ArrayList<>();

    /**
     * Every field bound here is set by ButterKnife in onCreateView and cleared by
     * unbinder.unbind() in onDestroyView, so these views are only usable between those two calls.
     */
    @BindView(R.id.txt_source)
    TextView sourceText;
    @BindView(R.id.txt_question_number)
    TextView questionNumberText;
    @BindView(R.id.txt_question)
    TextView questionText;
    @BindView(R.id.txt_prompt)
    TextView promptText;
    @BindView(R.id.txt_time_details)
    TextView timeDetails;
    @BindView(R.id.recording_ripple_view)
    VoiceRippleView fragmentRecordingRippleView;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.play_text)
    TextView playText;
    @BindView(R.id.recorder_text)
    TextView recorderText;
    @BindView(R.id.speechquestion_layout)
    ConstraintLayout speechquestionLayout;
    @BindView(R.id.total_words)
    TextView totalWords;
    @BindView(R.id.answer_edittext)
    EditText answerEdittext;
    @BindView(R.id.word_divider)
    TextView wordDivider;
    @BindView(R.id.word_count_text)
    TextView wordCountText;
    @BindView(R.id.word_text)
    TextView wordText;
    @BindView(R.id.edittext_layout)
    ConstraintLayout edittextLayout;
    @BindView(R.id.wordcloud_reset)
    Button wordcloudReset;
    @BindView(R.id.wordcloud_answer_flow_layout)
    FlowLayout wordcloudAnswerFlowLayout;
    @BindView(R.id.wordcloudanswerlayout)
    CardView wordcloudAnswerlayout;
    @BindView(R.id.wordcloud_question_choice)
    TextView wordcloudQuestionChoice;
    @BindView(R.id.wordcloud_choice_flow_layout)
    FlowLayout wordcloudChoiceFlowLayout;
    @BindView(R.id.wordcloudchoiceslayout)
    ConstraintLayout wordcloudChoiceslayout;
    @BindView(R.id.cloze_reset)
    Button clozeReset;
    @BindView(R.id.cloze_answerflow_layout)
    FlowLayout clozeAnswerflowLayout;
    @BindView(R.id.cloze_answerlayout)
    CardView clozeAnswerlayout;
    @BindView(R.id.cloze_question_choice)
    TextView clozeQuestionchoice;
    @BindView(R.id.cloze_choicesflowlayout)
    FlowLayout clozeChoicesflowlayout;
    @BindView(R.id.cloze_choices_layout)
    ConstraintLayout clozeChoiceslayout;
    @BindView(R.id.cloze_anstext)
    TextView clozeAnstext;
    @BindView(R.id.cloze1_ans_text)
    TextView cloze1AnsText;
    @BindView(R.id.cloze1_reset)
    Button cloze1Reset;
    @BindView(R.id.cloze1_answerlayout)
    CardView cloze1Answerlayout;
    @BindView(R.id.recycler_Options)
    RecyclerView recyclerOptions;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.cloze2_answerlayout)
    CardView cloze2Answerlayout;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.cloze2_choicelayout)
    CardView cloze2Choicelayout;
    @BindView(R.id.question_vk_feedback_text_v_iew_1)
    TextView questionVKFeedbackTextVIew1;
    @BindView(R.id.fragment_question_speech_play_button_1)
    TextView fragmentQuestionSpeechPlayButton1;
    @BindView(R.id.question_vk_feedback_text_v_iew_2)
    TextView questionVKFeedbackTextVIew2;
    @BindView(R.id.fragment_question_speech_play_button_2)
    TextView fragmentQuestionSpeechPlayButton2;
    @BindView(R.id.question_vk_feedback_text_v_iew_3)
    TextView questionVKFeedbackTextVIew3;
    @BindView(R.id.fragment_question_speech_play_button_3)
    TextView fragmentQuestionSpeechPlayButton3;
    @BindView(R.id.fragment_question_speech_play_button_4)
    TextView fragmentQuestionSpeechPlayButton4;
    @BindView(R.id.question_vk_feedback_text_v_iew_5)
    TextView questionVKFeedbackTextVIew5;
    @BindView(R.id.fragment_question_speech_play_button_5)
    TextView fragmentQuestionSpeechPlayButton5;
    @BindView(R.id.fragment_question_vk_feedbacklayout)
    LinearLayout fragmentQuestionVKFeedbacklayout;
    @BindView(R.id.selection_list)
    RecyclerView selectionList;
    @BindView(R.id.mcq_layout)
    RelativeLayout mcqLayout;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.view19)
    View view19;
    @BindView(R.id.textView63)
    TextView textView63;
    @BindView(R.id.elvMyListView)
    NonScrollExpandableListView elvMyListView;
    @BindView(R.id.live_class)
    Button liveClass;

    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView releases the bound views.
     */
    private Unbinder unbinder;
    /**
     * Current question taken from TestDataDetail; when it is null nothing else is set up and
     * getAnswer returns null.
     */
    private QuestionModel.Data.NextQuestion question;
    /**
     * Upper-cased question type that every later branch switches on; "SA" when the type is empty.
     */
    private String kind;
    /**
     * Answer texts of the chosen options, in the order they were chosen.
     */
    private final List<String> selected = new ArrayList<>();
    /**
     * Words placed in the answer of a WC or CLOZE question, in order.
     */
    private final List<String> chosenWords = new ArrayList<>();
    /**
     * Number of "[blank]" markers in a cloze question, at least 1; it stays 0 for other kinds.
     */
    private int blanks;
    /**
     * Question id (as text) to chosen choice, for linked questions; null otherwise.
     */
    private Map<String, String> linkedAnswers;
    /**
     * Number of groups in the linked list; getAnswer needs that many entries in linkedAnswers
     * before it accepts the answer.
     */
    private int linkedCount;
    /**
     * Output file of the last recording started; its file name becomes the spoken answer.
     */
    private File recording;
    /**
     * Player for the user's own recording; it is non-null while that recording plays, and record
     * and playRecording use this as the playing flag.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Main-thread handler that runs audioProgress; all its callbacks are dropped in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * While an option's audio plays, copies the player's position into its row twice a second.
     */
    private final Runnable audioProgress = new Runnable() {
        @Override
        public void run() {
            // Only the first row in PLAYING state is updated; when no row plays, the runnable does
            // not post itself again, so the loop ends on its own.
            for (int i = 0; i < audioStatusList.size(); i++) {
                // selectionList is null once the views are unbound, so this check keeps a late run
                // from touching them.
                if (audioStatusList.get(i).getAudioState() == AudioStatus.AUDIO_STATE.PLAYING.ordinal() && selectionList != null) {
                    audioStatusList.get(i).setCurrentValue(MediaPlayerUtils.getCurrentPosition());
                    selectionList.getAdapter().notifyItemChanged(i);
                    handler.postDelayed(this, 500);
                    return;
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_all_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The views must be bound before setQuestion, which writes to them straight away.
        setQuestion();
        return view;
    }

    private void setQuestion() {
        TestDataDetail data = TestDataDetail.getInstance();
        question = data.getNextQuestionObject();
        // With no current question the layout stays as inflated.
        if (question == null)
            return;
        // Locale.ROOT keeps upper-casing independent of the device language, so a type such as
        // "mcq" matches "MCQ" on every device.
        kind = TextUtils.isEmpty(question.getType()) ? "SA" : question.getType().toUpperCase(Locale.ROOT);
        questionNumberText.setText("Question " + data.getQuestionNumber() + " of " + data.getTotalQuestions());
        sourceText.setText(data.getDomainType());
        // Each "[blank]" marker is shown as a line of underscores before the HTML is parsed.
        questionText.setText(ConstantStaticFunction.fromHtml(text(question.getQuestion()).replace("[blank]", "________")));
        promptText.setText(R.string.tap_choice_text);
        // A question list means linked questions; they take the whole answer area and the type
        // switch is skipped.
        if (data.getQuestionList() != null) {
            setLinked(data.getQuestionList());
            return;
        }
        switch (kind) {
            case "MCQ":
            case "MS":
                setChoices();
                break;
            case "SP":
                setSpeech(data.getRecordLength());
                break;
            case "WC":
                wordcloudChoiceslayout.setVisibility(View.VISIBLE);
                wordcloudQuestionChoice.setText(R.string.tap_choice_text);
                // Reset rebuilds both clouds from the word bank, which also empties chosenWords.
                wordcloudReset.setOnClickListener(v -> setWords(wordcloudChoiceFlowLayout, wordcloudAnswerFlowLayout));
                setWords(wordcloudChoiceFlowLayout, wordcloudAnswerFlowLayout);
                break;
            case "CLOZE":
                // Pattern.quote is needed because [ and ] are regex syntax; the loop counts every
                // marker, so "I [blank] to [blank]" gives 2.
                Matcher matcher = Pattern.compile(Pattern.quote("[blank]")).matcher(text(question.getQuestion()));
                while (matcher.find())
                    blanks++;
                // A passage without markers still needs one word, so an empty cloze answer is
                // never accepted.
                blanks = Math.max(blanks, 1);
                promptText.setText(R.string.cloze_passage_instruction);
                clozeChoiceslayout.setVisibility(View.VISIBLE);
                clozeQuestionchoice.setText(R.string.tap_choice_text);
                clozeReset.setOnClickListener(v -> setWords(clozeChoicesflowlayout, clozeAnswerflowLayout));
                setWords(clozeChoicesflowlayout, clozeAnswerflowLayout);
                break;
            case "DD":
                cloze2Choicelayout.setVisibility(View.VISIBLE);
                List<String> items = new ArrayList<>();
                // Position 0 holds the prompt, not an option, and getAnswer treats it as no
                // answer.
                items.add(getString(R.string.tap_choice_text));
                for (MCQModel option : options())
                    items.add(option.getOptionText());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                break;
            // Any other kind, including SA and LA, is a typed answer with a live word count.
            default:
                promptText.setVisibility(View.GONE);
                edittextLayout.setVisibility(View.VISIBLE);
                answerEdittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String typed = s.toString().trim();
                        // Words are runs of non-space text, so "  hi   there " gives 2; the empty
                        // check is needed because splitting "" yields one empty element, which
                        // would count as 1.
                        wordCountText.setText(String.valueOf(typed.isEmpty() ? 0 : typed.split("\\s+").length));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
        }
    }

    private static String text(String value) {
        // Maps null to "" so the string calls that follow never see null.
        return value == null ? "" : value;
    }

    /**
     * The choices A to E that have a text, an image or an audio file. An option's answer text is
     * its choice text, or its letter when it has none.
     */
    private List<MCQModel> options() {
        // Index i in both arrays stands for letter A plus i, and the audio map is keyed by that
        // index as text, so key "0" belongs to A.
        String[] texts = {question.getChoiceA(), question.getChoiceB(), question.getChoiceC(), question.getChoiceD(), question.getChoiceE()};
        String[] images = {question.getImageA(), question.getImageB(), question.getImageC(), question.getImageD(), question.getImageE()};
        Map<String, String> audio = question.getAudioChoices() == null ? new HashMap<>() : question.getAudioChoices();
        List<MCQModel> list = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            // A choice is kept when it has any of text, image or audio; one with only an image at
            // index 2 becomes an option whose answer text is "C".
            if (!TextUtils.isEmpty(texts[i]) || !TextUtils.isEmpty(images[i]) || audio.containsKey("" + i))
                list.add(new MCQModel(TextUtils.isEmpty(texts[i]) ? String.valueOf((char) ('A' + i)) : texts[i].trim(), images[i]));
        }
        return list;
    }

    private void setChoices() {
        mcqLayout.setVisibility(View.VISIBLE);
        List<MCQModel> options = options();
        boolean isImage = false;
        for (MCQModel option : options)
            isImage |= !TextUtils.isEmpty(option.getOptionUrl());
        Map<String, String> audio = question.getAudioChoices() == null ? new HashMap<>() : question.getAudioChoices();
        // A fresh list with one IDLE entry per option replaces the old one, so its positions line
        // up with the adapter's rows.
        audioStatusList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++)
            audioStatusList.add(new AudioStatus(AudioStatus.AUDIO_STATE.IDLE.ordinal(), 0));
        selectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is passed twice, once as the selection listener and once as the audio
        // listener; MS turns on multiple selection.
        selectionList.setAdapter(new SelectableAdapter(getContext(), this, options, kind.equals("MS"), isImage, !audio.isEmpty(), audio, this));
    }

    @Override
    public void onItemSelected(SelectableItem item, boolean isMultiSelectionEnabled) {
        // Single choice keeps at most one entry, the latest one.
        if (!isMultiSelectionEnabled)
            selected.clear();
        // Removing first keeps each text at most once; a re-selected option moves to the end and a
        // deselected one just leaves, so in MS choosing A, then C, then clearing A leaves [C].
        selected.remove(item.getOptionText());
        if (item.isSelected())
            selected.add(item.getOptionText());
    }

    /**
     * Called before an option's audio starts and when it ends: every row goes back to idle, and
     * the progress updates start again for the row about to play.
     */
    @Override
    public void onAudioComplete() {
        // Fresh IDLE entries replace every row, which also resets each row's position to 0.
        for (int i = 0; i < audioStatusList.size(); i++)
            audioStatusList.set(i, new AudioStatus(AudioStatus.AUDIO_STATE.IDLE.ordinal(), 0));
        if (selectionList != null)
            selectionList.getAdapter().notifyDataSetChanged();
        // Removing the pending run first keeps only one progress loop alive when the user switches
        // audio quickly.
        handler.removeCallbacks(audioProgress);
        handler.postDelayed(audioProgress, 500);
    }

    /**
     * Fills the choice cloud with the question's word bank (words separated by "|"); a tap moves a
     * word between the cloud and the answer. Also serves as the reset.
     */
    private void setWords(FlowLayout choices, FlowLayout answers) {
        choices.removeAllViews();
        answers.removeAllViews();
        chosenWords.clear();
        // The split pattern escapes | because a bare | is regex alternation; empty pieces are
        // skipped, so "go||went|" gives go and went.
        for (String word : text(question.getWordBank()).split("\\|")) {
            if (word.trim().isEmpty())
                continue;
            TextView chip = new TextView(getContext());
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding are in pixels, while the text size below is in dp.
            params.setMargins(8, 8, 8, 8);
            chip.setLayoutParams(params);
            chip.setPadding(20, 20, 20, 20);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            chip.setTextColor(getResources().getColor(R.color.wordcloud_choice_text_color));
            chip.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.wordcloud_choice_background));
            chip.setText(word.trim());
            chip.setOnClickListener(v -> {
                String chosen = chip.getText().toString();
                // Where the chip currently sits decides which way it moves.
                if (chip.getParent() == choices) {
                    // A cloze takes only as many words as it has blanks.
                    if (kind.equals("CLOZE") && chosenWords.size() >= blanks)
                        return;
                    choices.removeView(chip);
                    answers.addView(chip);
                    chosenWords.add(chosen);
                } else {
                    // The index is read before removal; answers and chosenWords gain and lose
                    // words at the same positions, so this index finds the matching word even when
                    // two chips carry the same text.
                    int index = answers.indexOfChild(chip);
                    answers.removeView(chip);
                    choices.addView(chip);
                    chosenWords.remove(index);
                }
                // Refreshes the cloze passage after every move; for other kinds showCloze returns
                // at once.
                showCloze();
            });
            choices.addView(chip);
        }
        // Draws the passage with all blanks empty after a build or reset.
        showCloze();
    }

    /**
     * Shows the cloze passage with the chosen words in its blanks, in order.
     */
    private void showCloze() {
        if (!kind.equals("CLOZE"))
            return;
        String passage = text(question.getQuestion());
        // Each word fills the next marker from the left, and quoteReplacement keeps a $ or \ in a
        // word literal; "I [blank] to [blank]" with [went] becomes "I <b><u>went</u></b> to
        // ________".
        for (String word : chosenWords)
            passage = passage.replaceFirst(Pattern.quote("[blank]"), Matcher.quoteReplacement("<b><u>" + word + "</u></b>"));
        clozeAnstext.setText(ConstantStaticFunction.fromHtml(passage.replace("[blank]", "________")));
    }

    private void setLinked(List<QuestionModel.Data.NextQuestion> questions) {
        questionText.setVisibility(View.GONE);
        // A question without source audio is a reading passage and gets the reading prompt.
        promptText.setText(TextUtils.isEmpty(question.getSourceAudioUrl()) ? R.string.linked_question_reading : R.string.linked_question);
        elvMyListView.setVisibility(View.VISIBLE);
        PrepareData prepareData = new PrepareData(questions, TestDataDetail.getInstance().getQuestionNumber());
        prepareData.prepareData();
        List<DataModel> groups = prepareData.getGroupData();
        LinkedHashMap<DataModel, List<DataModel>> children = prepareData.getChildData();
        LinkedAdapter adapter = new LinkedAdapter(getContext(), groups, children);
        elvMyListView.setAdapter(adapter);
        // Every group starts expanded so all choices are visible in the non-scrolling list.
        for (int i = 0; i < groups.size(); i++)
            elvMyListView.expandGroup(i);
        // Creating the map marks the fragment as linked for isLinked, getRecording and getAnswer.
        linkedAnswers = new LinkedHashMap<>();
        linkedCount = groups.size();
        elvMyListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The children's expanded flag serves as the selection mark: only the tapped child in
            // its group keeps it.
            List<DataModel> choices = children.get(groups.get(groupPosition));
            for (DataModel choice : choices)
                choice.setExpanded(false);
            choices.get(childPosition).setExpanded(true);
            // A later pick with the same question id replaces the earlier one instead of adding an
            // entry.
            linkedAnswers.put(choices.get(childPosition).getQid(), choices.get(childPosition).getName());
            adapter.notifyDataSetChanged();
            // Returning true marks the click as handled.
            return true;
        });
    }

    /**
     * Anti-aliased paint of one colour and style, used for the parts of the timer renderer.
     */
    private Paint paint(int color, Paint.Style style) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(style);
        return paint;
    }

    /**
     * The recorder stops by itself after the question's record length (60 s when none is given).
     */
    private void setSpeech(int seconds) {
        // Zero or negative lengths fall back to 60, and the same value drives both the text and
        // the timer.
        seconds = seconds > 0 ? seconds : 60;
        promptText.setText(R.string.record_answer);
        speechquestionLayout.setVisibility(View.VISIBLE);
        timeDetails.setVisibility(View.VISIBLE);
        timeDetails.setText("You have " + seconds + " seconds to answer.");
        int green = ContextCompat.getColor(requireContext(), R.color.green_color);
        Paint arc = paint(green, Paint.Style.STROKE);
        arc.setStrokeWidth(18f);
        TimerCircleRippleRenderer renderer = new TimerCircleRippleRenderer(paint(green, Paint.Style.FILL),
                paint(0x40000000 | (green & 0x00FFFFFF), Paint.Style.FILL), paint(Color.WHITE, Paint.Style.FILL), arc, 1000d * seconds, 0);
        renderer.setStrokeWidth(14);
        fragmentRecordingRippleView.setRippleSampleRate(VoiceRippleView.Rate.MEDIUM);
        fragmentRecordingRippleView.setRippleDecayRate(VoiceRippleView.Rate.MEDIUM);
        fragmentRecordingRippleView.setBackgroundRippleRatio(1.4);
        fragmentRecordingRippleView.setRecordDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_mic_white), ContextCompat.getDrawable(requireContext(), R.drawable.stop_icon));
        fragmentRecordingRippleView.setIconSize(40);
        fragmentRecordingRippleView.setRenderer(renderer);
        fragmentRecordingRippleView.setRecordingListener(new RecordingListener() {
            @Override
            public void onRecordingStarted() {
                recorderText.setText(R.string.recorder_is_on);
            }

            @Override
            public void onRecordingStopped() {
                recorderText.setText(R.string.record_answer);
            }
        });
        fragmentRecordingRippleView.setOnClickListener(v -> record());
        playBtn.setOnClickListener(v -> playRecording());
    }

    private void record() {
        // The checks run in order: playback blocks recording, then the microphone permission is
        // needed, then a tap on a running recorder stops it.
        if (mediaPlayer != null) {
            Toast.makeText(getContext(), "Stop playing recording", Toast.LENGTH_SHORT).show();
        } else if (!ConstantStaticFunction.checkPermissionForMicrophone(requireContext())) {
            ConstantStaticFunction.showPermissionDialog(requireContext(), "MICROPHONE", false);
        } else if (fragmentRecordingRippleView.isRecording()) {
            fragmentRecordingRippleView.stopRecording();
        } else {
            // The file sits in the app's own external files area under Downloads/AudioRecorder and
            // is named by question id, so a retake uses the same path.
            File folder = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AudioRecorder");
            folder.mkdirs();
            recording = new File(folder, "STEP-IDtest" + question.getQuestionId() + ".3gp");
            // The old take is deleted first so it is not kept alongside a new one.
            recording.delete();
            // Each take gets a new MediaRecorder writing 3GP with AMR narrowband audio from the
            // camcorder microphone source.
            fragmentRecordingRippleView.setMediaRecorder(new MediaRecorder());
            fragmentRecordingRippleView.setOutputFile(recording.getPath());
            fragmentRecordingRippleView.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            fragmentRecordingRippleView.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            fragmentRecordingRippleView.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            fragmentRecordingRippleView.startRecording();
        }
    }

    private void playRecording() {
        // The same button plays and stops, and playing is refused while recording.
        if (fragmentRecordingRippleView.isRecording()) {
            Toast.makeText(getContext(), R.string.stop_recording_prompt, Toast.LENGTH_SHORT).show();
        } else if (mediaPlayer != null) {
            stopPlaying();
        } else if (recording == null || !recording.exists()) {
            Toast.makeText(getContext(), R.string.file_not_available, Toast.LENGTH_SHORT).show();
        } else {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recording.getPath());
                // Completion releases the player and resets the label, so the next tap plays from
                // the start again.
                mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
                // prepare runs synchronously, which is acceptable for a local file.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playText.setText(R.string.stop_play);
            } catch (Exception e) {
                Logger.INSTANCE.e(TAG, e.toString());
                stopPlaying();
                Toast.makeText(getContext(), R.string.unable_to_play, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The guard skips the label when the view is not bound.
        if (playText != null)
            playText.setText(R.string.play_text);
    }

    public boolean isLinked() {
        // Linked mode is on exactly when setLinked has created the map.
        return linkedAnswers != null;
    }

    /**
     * The recording to upload for a spoken answer, else null.
     */
    public File getRecording() {
        // Linked questions and every other kind yield no file.
        return "SP".equals(kind) && linkedAnswers == null ? recording : null;
    }

    /**
     * The answer to send: the option text (MS: texts joined by "|"), the typed text, the
     * recording's file name, the sentence of words, the cloze words joined by "|", the drop-down
     * choice, or for linked questions a JSON object of question id to choice. Null, after telling
     * the user what is missing, when the question is not answered.
     */
    public String getAnswer() {
        if (question == null)
            return null;
        String answer;
        // Hint shown when the answer turns out empty; some kinds replace it below.
        int message = R.string.tap_choice_text;
        if (linkedAnswers != null) {
            // A partial set of linked answers counts as empty; once every group has one, the map
            // becomes a JSON object such as {"101":"went"}.
            answer = linkedAnswers.size() < linkedCount ? "" : new JSONObject(linkedAnswers).toString();
        } else {
            switch (kind) {
                case "MCQ":
                case "MS":
                    // An empty selection joins to "", which is rejected below.
                    answer = TextUtils.join("|", selected);
                    break;
                case "SP":
                    message = fragmentRecordingRippleView.isRecording() ? R.string.stop_recording_prompt : R.string.record_answer;
                    // A take counts only after recording has stopped and its file exists; the file
                    // name, not its path, is the answer.
                    answer = !fragmentRecordingRippleView.isRecording() && recording != null && recording.exists() ? recording.getName() : "";
                    break;
                case "WC":
                    answer = TextUtils.join(" ", chosenWords);
                    break;
                case "CLOZE":
                    message = R.string.cloze_passage_instruction;
                    // A word is needed for every blank: with 2 blanks, [went] is rejected and
                    // [went, home] gives "went|home".
                    answer = chosenWords.size() < blanks ? "" : TextUtils.join("|", chosenWords);
                    break;
                case "DD":
                    // Position 0 is the prompt row, so only a real option counts.
                    answer = spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : "";
                    break;
                default:
                    message = R.string.LA_error;
                    answer = answerEdittext.getText().toString().trim();
            }
        }
        // Every empty answer ends here with the hint chosen above.
        if (answer.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            return null;
        }
        return answer;
    }

    @Override
    public void onDestroyView() {
        // Pending progress updates go first, so none runs against views about to be unbound.
        handler.removeCallbacksAndMessages(null);
        // Stops any option audio held by the shared player.
        MediaPlayerUtils.releaseMediaPlayer();
        stopPlaying();
        // A running recording is reset rather than left writing after the screen is gone.
        if (fragmentRecordingRippleView.isRecording())
            fragmentRecordingRippleView.reset();
        // Unbinding comes last because the steps above still use bound views.
        unbinder.unbind();
        super.onDestroyView();
    }
}
