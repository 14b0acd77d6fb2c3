/*
 * Copies the map's values into a list once, then builds each row from its answer: the verdict icon
 * and colour from the score, the answer text or a recording label, the correct answer and the
 * joined feedback. Play state is shared across rows through activePosition and the recording
 * player. A recording plays in this adapter's MediaPlayer, while the correct answer goes to the
 * listener, so activePosition with a null player marks a read-aloud. Each tap first stops both
 * players through stopMediaPlayer and releaseMediaPlayer, then starts the tapped control unless it
 * was the one playing.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.model.ReviewAnswerModel;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Shows each graded answer of an attempt in the map's key order: the question, the user's answer,
 * the correct answer and feedback, with a verdict icon. As in ReviewQuestions' counts, a score of
 * 1.0 is correct, 0.0 wrong and anything else ungraded. A recorded answer plays here; the correct
 * answer is read aloud by the listener. Only one of the two plays at a time.
 */
public class ReviewAnswersAdapter extends RecyclerView.Adapter<ReviewAnswersAdapter.ViewHolder> {

    private Context context;
    private List<ReviewAnswerModel.Data.ReviewData> answers;
    private OnInteractionListener listener;
    /**
     * Used by stopMediaPlayer to find the active row's holder and reset its controls.
     */
    private RecyclerView recyclerView;
    /**
     * Plays recordings only; it is null while nothing or a read-aloud is active.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The row whose recording or read-aloud control shows Pause, or -1.
     */
    private int activePosition = -1;

    public ReviewAnswersAdapter(Context context, TreeMap<String, ReviewAnswerModel.Data.ReviewData> answers,
                                OnInteractionListener listener, RecyclerView recyclerView) {
        this.context = context;
        // Values are taken in the map's iteration order; under natural String ordering "10" comes
        // before "2".
        this.answers = new ArrayList<>(answers.values());
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_layoutitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReviewAnswerModel.Data.ReviewData data = answers.get(position);
        ReviewAnswerModel.Data.ReviewData.Question question = data.getQuestion();
        ReviewAnswerModel.Data.ReviewData.Answers answer = data.getAnswers();

        // Numbered by list position, not by map key.
        holder.questionNo.setText("Q" + (position + 1));
        holder.questionText.setText(html(question.getQuestion()));

        // Boxed, so a missing score is null and falls to the ungraded branch; the comparisons are
        // exact, so 0.5 is also shown as ungraded, in grey.
        Double score = answer.getScore();
        if (score != null && score == 1.0) {
            holder.questionStatus.setImageResource(R.drawable.ic_success);
            holder.yourAns.setTextColor(Color.parseColor("#2E7D32"));
        } else if (score != null && score == 0.0) {
            holder.questionStatus.setImageResource(R.drawable.ic_wrong);
            holder.yourAns.setTextColor(Color.parseColor("#C62828"));
        } else {
            holder.questionStatus.setImageResource(R.drawable.ic_ungraded);
            holder.yourAns.setTextColor(Color.parseColor("#424242"));
        }

        String fileUrl = answer.getFileUrl();
        boolean recorded = !TextUtils.isEmpty(fileUrl);
        // Typed text wins over the recording label, and the recording button still shows whenever
        // a file url exists.
        if (!TextUtils.isEmpty(answer.getUserAnswer())) {
            holder.yourAns.setText(html(answer.getUserAnswer()));
        } else {
            holder.yourAns.setText(recorded ? "Recorded answer" : "Not answered");
        }
        holder.userPlayLay.setVisibility(recorded ? View.VISIBLE : View.GONE);

        // A non-empty list overrides the single answer and is joined: cat and dog give "cat /
        // dog".
        String correct = TextUtils.isEmpty(question.getCorrectAnswer1()) ? null : question.getCorrectAnswer1();
        if (question.getCorrectAnswers() != null && !question.getCorrectAnswers().isEmpty()) {
            correct = TextUtils.join(" / ", question.getCorrectAnswers());
        }
        // With no correct answer, the label, the text and the read-aloud button are all hidden.
        int correctVisibility = correct == null ? View.GONE : View.VISIBLE;
        holder.correctAnsText.setVisibility(correctVisibility);
        holder.correctAns.setVisibility(correctVisibility);
        holder.correctPlayLay.setVisibility(correctVisibility);
        // Markup is stripped, so the same plain text is shown and read aloud.
        String spoken = correct == null ? "" : html(correct).toString();
        holder.correctAns.setText(spoken);

        // Default feedback comes first, without markup, then the other feedback lines as they are,
        // one per line; the view hides when both are absent.
        List<String> feedback = new ArrayList<>();
        if (!TextUtils.isEmpty(question.getDefaultFeedback())) {
            feedback.add(html(question.getDefaultFeedback()).toString());
        }
        if (data.getLAfeedback() != null) {
            feedback.addAll(data.getLAfeedback());
        }
        holder.feedbackText.setVisibility(feedback.isEmpty() ? View.GONE : View.VISIBLE);
        holder.feedbackText.setText(TextUtils.join("\n", feedback));

        // A rebound row's read-aloud is stopped, as the listener still holds the old row's controls.
        if (position == activePosition && mediaPlayer == null) {
            listener.releaseMediaPlayer();
            activePosition = -1;
        }
        // A recycled row shows Play unless its recording is the one playing.
        showPlay(holder);
        // Only a recording player brings back Pause on rebind; a read-aloud at this position was
        // cleared just above.
        if (position == activePosition && mediaPlayer != null) {
            showPause(holder.yourPlay, holder.yourPlayStatus);
        }

        // The label is the play state: "Pause" means this control is playing, so a tap stops it.
        holder.userPlayLay.setOnClickListener(v -> {
            // Read before stopping, as stopMediaPlayer resets the active row's labels to Play.
            boolean playing = isPause(holder.yourPlayStatus);
            stopMediaPlayer();
            // Also stops any read-aloud, whichever row owns it.
            listener.releaseMediaPlayer();
            if (!playing) {
                playRecording(holder, fileUrl);
            }
        });
        holder.correctPlayLay.setOnClickListener(v -> {
            boolean playing = isPause(holder.correctPlayStatus);
            stopMediaPlayer();
            listener.releaseMediaPlayer();
            if (!playing) {
                // Set while mediaPlayer stays null, which is how a rebind recognises a read-aloud
                // row.
                activePosition = holder.getAdapterPosition();
                showPause(holder.correctPlay, holder.correctPlayStatus);
                listener.onClick(spoken, holder.correctPlay, holder.correctPlayStatus);
            }
        });
    }

    private void playRecording(ViewHolder holder, String url) {
        // Set before the player exists, so the completion and error paths can find this row to
        // reset.
        activePosition = holder.getAdapterPosition();
        showPause(holder.yourPlay, holder.yourPlayStatus);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            // Starts as soon as preparation ends; recordings show no progress.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // Completion releases the player and returns the row to Play.
            mediaPlayer.setOnCompletionListener(mp -> stopMediaPlayer());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
                stopMediaPlayer();
                // True marks the error handled, so completion is not reported as well.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.unable_to_play, Toast.LENGTH_SHORT).show();
            stopMediaPlayer();
        }
    }

    /**
     * Releases the recording player, if any, and puts the playing row's controls back to Play.
     * The read-aloud player belongs to the listener, which releases it in releaseMediaPlayer.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Also runs when only a read-aloud was active, resetting that row's labels even though its
        // audio is the listener's to stop.
        if (activePosition >= 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(activePosition);
            // An off-screen row has no holder; with activePosition cleared, its next bind shows
            // Play.
            if (holder instanceof ViewHolder) {
                showPlay((ViewHolder) holder);
            }
            activePosition = -1;
        }
    }

    /**
     * Resets both controls of the row, as only one can show Pause.
     */
    private void showPlay(ViewHolder holder) {
        holder.yourPlay.setImageResource(R.drawable.ic_play_button);
        holder.yourPlayStatus.setText(R.string.play_text);
        holder.correctPlay.setImageResource(R.drawable.ic_play_button);
        holder.correctPlayStatus.setText(R.string.play_text);
    }

    private void showPause(ImageView icon, TextView status) {
        icon.setImageResource(R.drawable.ic_pause);
        status.setText(R.string.pause_text);
    }

    /**
     * The play state lives in the label text, so this check and showPause must use the same string
     * resource.
     */
    private boolean isPause(TextView status) {
        return status.getText().toString().equals(context.getString(R.string.pause_text));
    }

    private static CharSequence html(String text) {
        // Empty or null text gives an empty string without parsing.
        return TextUtils.isEmpty(text) ? "" : ConstantStaticFunction.fromHtml(text);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView questionNo, questionText, yourAns, yourPlayStatus, correctAnsText, correctAns, correctPlayStatus, feedbackText;
        ImageView questionStatus, yourPlay, correctPlay;
        View userPlayLay, correctPlayLay;

        public ViewHolder(View itemView) {
            super(itemView);
            questionNo = itemView.findViewById(R.id.question_no);
            questionStatus = itemView.findViewById(R.id.question_status);
            questionText = itemView.findViewById(R.id.question_text);
            yourAns = itemView.findViewById(R.id.your_ans);
            userPlayLay = itemView.findViewById(R.id.user_play_ans_lay);
            yourPlay = itemView.findViewById(R.id.your_ansplay);
            yourPlayStatus = itemView.findViewById(R.id.your_play_status);
            correctAnsText = itemView.findViewById(R.id.correct_ans_text);
            correctAns = itemView.findViewById(R.id.correct_ans);
            correctPlayLay = itemView.findViewById(R.id.correct_play_ans_lay);
            correctPlay = itemView.findViewById(R.id.correct_ansplay);
            correctPlayStatus = itemView.findViewById(R.id.correct_play_status);
            feedbackText = itemView.findViewById(R.id.feedback_text);
        }
    }

    public interface OnInteractionListener {
        /**
         * Reads text aloud; the listener puts icon and status back to Play when it finishes.
         */
        void onClick(String text, ImageView icon, TextView status);

        /**
         * Called before each new playback and when a read-aloud row is rebound, so it also runs
         * when nothing is being read.
         */
        void releaseMediaPlayer();
    }
}
