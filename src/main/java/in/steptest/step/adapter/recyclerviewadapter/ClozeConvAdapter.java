/*
 * Shows a user's answers to a cloze exercise, one row per ClozeConvModel, marking each answer
 * right or wrong. Each row lets the user play back their own recording and, for a wrong answer,
 * hear the correct text. Recordings stream through one static MediaPlayer shared by every adapter
 * instance, and playingHolder remembers the last row started so that starting a different row
 * resets it. Correct-answer playback goes through ClozeSpeechListener, which receives the row's
 * button and label. Each play button toggles on its label: Play starts playback and switches the
 * label to Stop, and any other text releases the player and switches it back.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.model.ClozeConvModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClozeConvAdapter extends RecyclerView.Adapter<ClozeConvAdapter.ViewHolder> {

    private Context context;
    List models;
    /**
     * Static, so one player serves all adapters; starting a new recording always releases the
     * previous player first.
     */
    private static MediaPlayer mediaPlayer;
    private ViewHolder playingHolder;

    ClozeConvAdapter.ClozeSpeechListener speechListener;
    public interface ClozeSpeechListener{
        void onClickCloze(String ques, ImageView callbackView, TextView textView);

    }
    public ClozeConvAdapter(Context context,List<in.steptest.step.model.ClozeConvModel> list,ClozeSpeechListener clozeConvModel){
        this.context=context;
        this.models=list;
        this.speechListener=clozeConvModel;
    }

    /**
     * Releases any earlier player before building a new one, so at most one recording plays.
     * Preparation is asynchronous; playback starts once the source is ready.
     */
    private void playsound(String fileurl,ViewHolder holder){

        Logger.INSTANCE.e("fileurl", fileurl);
        // The old player is released before a new one is created. The previous row is reset only
        // when it is a different holder, because the caller has already set this holder's label to
        // Stop.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            if (playingHolder != null && playingHolder != holder) {
                playingHolder.playUserAnsTxt.setText(context.getString(R.string.String_Play));
                playingHolder.playUsrAnsBtn.setImageResource(R.drawable.play_blue);
            }
        }
        playingHolder = holder;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileurl);
            // Playback starts in the prepared callback, because prepareAsync returns before the
            // source is ready.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            // When playback finishes, the row goes back to Play and the finished player is
            // released; the lambda parameter is that player, not the static field.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (fileurl != null) {
                    holder.playUserAnsTxt.setText(context.getString(R.string.String_Play));
                    holder.playUsrAnsBtn.setImageResource(R.drawable.play_blue);
                }
                mediaPlayer.release();
            });
            // Returning false makes MediaPlayer call the completion listener after the toast,
            // which resets the row and releases the player.
            mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                ConstantStaticFunction.toast(context, "Media Player Error : " + what);
                return false;
            });

        } catch (Exception e) {
            // If setup fails, for example on a bad URL, the row goes back to Play and a toast
            // shows the error, instead of leaving a Stop label with nothing playing.
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
            holder.playUserAnsTxt.setText(context.getString(R.string.String_Play));
            holder.playUsrAnsBtn.setImageResource(R.drawable.play_blue);
            ConstantStaticFunction.toast(context, "Media Player Error : " + e.getMessage());

        }

    }
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_cloze_conversation, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // models is a raw List, so each item is cast back to ClozeConvModel.
        ClozeConvModel model= (ClozeConvModel) models.get(position);

        holder.ansTxt.setText(ConstantStaticFunction.fromHtml(model.getAnswer_text()));
        // A correct answer hides the correct-answer label with INVISIBLE, which keeps its space,
        // and hides ctext and its play button with GONE; ytext turns green here and red for a
        // wrong answer.
        if(model.getAns_status()){
            holder.answerStatus.setImageResource(R.drawable.right);
            holder.ctext.setVisibility(View.GONE);
            holder.playCrctAnsBtn.setVisibility(View.GONE);
            holder.correctAnsTxt.setVisibility(View.INVISIBLE);
            holder.ytext.setTextColor(Color.parseColor("#7edf00"));

        }else{
            holder.answerStatus.setImageResource(R.drawable.incorrect);
            holder.ctext.setVisibility(View.VISIBLE);
            holder.playCrctAnsBtn.setVisibility(View.VISIBLE);
            holder.correctAnsTxt.setVisibility(View.VISIBLE);
            holder.ytext.setTextColor(Color.parseColor("#ff0004"));
        }

        holder.playUsrAnsBtn.setOnClickListener(v -> {

            // A label reading Play, compared ignoring case, means the row is idle: it switches to
            // Stop first, then starts streaming the user's recording.
            if(holder.playUserAnsTxt.getText().toString().equalsIgnoreCase("Play")){
                holder.playUserAnsTxt.setText(context.getString(R.string.String_Stop));
                holder.playUsrAnsBtn.setImageResource(R.drawable.stop_recording_icon);
                playsound(model.getUserans_link(), holder);

            }else{
                // Stop releases the shared player and sets it to null, so the next play builds a
                // fresh one.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                holder.playUserAnsTxt.setText(context.getString(R.string.String_Play));
                holder.playUsrAnsBtn.setImageResource(R.drawable.play_blue);
            }
        });

        holder.playCrctAnsBtn.setOnClickListener(v -> {
            if(holder.correctAnsTxt.getText().toString().equalsIgnoreCase(context.getString(R.string.String_Play))){
                holder.correctAnsTxt.setText(context.getString(R.string.String_Stop));
                holder.playCrctAnsBtn.setImageResource(R.drawable.stop_recording_icon);
                // The correct answer is played through the listener from its text, not from a
                // recording; the listener receives this row's button and label.
                speechListener.onClickCloze(model.getCorrect_anstext(), holder.playCrctAnsBtn, holder.correctAnsTxt);
            }else{
                // Because the player is shared, stopping here also releases any user recording
                // still playing.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                holder.correctAnsTxt.setText(context.getString(R.string.String_Play));
                holder.playCrctAnsBtn.setImageResource(R.drawable.play_blue);
            }
        });



    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ans_txt)
        TextView ansTxt;
        @BindView(R.id.answer_status)
        ImageView answerStatus;
        @BindView(R.id.play_usr_ans_btn)
        ImageView playUsrAnsBtn;
        @BindView(R.id.play_user_ans_txt)
        TextView playUserAnsTxt;
        @BindView(R.id.play_crct_ans_btn)
        ImageView playCrctAnsBtn;
        @BindView(R.id.correct_ans_txt)
        TextView correctAnsTxt;
        @BindView(R.id.ytext)
        TextView ytext;
        @BindView(R.id.ctext)
        TextView ctext;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // ClozeConvAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }
}
