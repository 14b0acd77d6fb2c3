/*
 * Shows the graded answers of one or more test attempts, stepping through them with back and
 * forward buttons, and reads answer text aloud using Amazon Polly. onCreate reads the attempt ids
 * from the intent, starts at the first one and calls getAllReview, which fetches that attempt
 * through Retrofit and, on success, counts correct, wrong and ungraded answers, fills the header
 * and installs a fresh adapter. When the adapter reports a tap through onClick, GetPollyVoices
 * loads the voice list off the UI thread once, then playPolly streams an MP3 from a presigned URL
 * through a static MediaPlayer. The connectivity listener is registered in onCreate and onResume
 * and removed in onPause, which also stops playback.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.DescribeVoicesRequest;
import com.amazonaws.services.polly.model.DescribeVoicesResult;
import com.amazonaws.services.polly.model.OutputFormat;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;
import com.amazonaws.services.polly.model.Voice;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.ReviewAnswersAdapter;
import in.steptest.step.model.ReviewAnswerModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewQuestions extends BaseActivity implements ReviewAnswersAdapter.OnInteractionListener , InternetConnectionListener {

    private static final String TAG = "ReviewQuestions";

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.total_questions)
    TextView totalQuestions;
    @BindView(R.id.taken_on)
    TextView takenOn;
    @BindView(R.id.wrong_ans)
    TextView wrongAns;
    @BindView(R.id.correct_ans)
    TextView correctAns;
    @BindView(R.id.ungraded_questions)
    TextView ungradedQuestions;

    @BindView(R.id.attempt_id)
    TextView attemptIdText;

    @BindView(R.id.type_icon)
    ImageView typeIcon;


    @BindView(R.id.review_recycler)
    RecyclerView reviewRecycler;

    @BindView(R.id.review_front_btn)
    FloatingActionButton reviewFrontBtn;

    @BindView(R.id.review_back_btn)
    FloatingActionButton reviewBackBtn;

    /**
     * Id of the attempt on screen; the retry button in the offline dialog fetches it again.
     */
    int attemptId = 0;

    private ReviewAnswersAdapter reviewAnswersAdapter;
    private  ProgressDialog dial;
    private FirebaseAnalytics firebaseAnalytics;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Per-attempt tallies, reset to zero before each successful response is counted.
     */
    int correctCount = 0,wrongCount=0,ungradedCount = 0;
    ApiInterface apiInterface;
    ApiClient apiClient;
    /**
     * Static, so one player is shared by all instances; playPolly releases the previous player
     * before it creates a new one.
     */
    private static MediaPlayer mediaPlayer;

    private CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Used both to list voices in the background task and to presign speech URLs in playPolly.
     */
    private AmazonPollyPresigningClient client;

    // Region of AWS Polly
    private final Regions MY_REGION = Regions.AP_SOUTH_1;

    // List of Voices
    private List<Voice> voices;
    /**
     * Stays null until the background task finds a voice whose name matches; playPolly synthesizes
     * only while it is set.
     */
    private Voice indianVoice;


    /**
     * Answers of the current attempt keyed by string; as a TreeMap it iterates in sorted key
     * order, and it is handed to the adapter.
     */
    private TreeMap<String, ReviewAnswerModel.Data.ReviewData> newmap;
    private ReviewAnswerModel.Data.ReviewData reviewData;

    /**
     * Attempt ids from the intent; their order is the order the back and forward buttons walk
     * through.
     */
    private ArrayList<Integer> arrayList = new ArrayList<>();
    /**
     * Index into arrayList of the attempt on screen; stays -1 if the intent has no id list.
     */
    private int position = -1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_questions_activity);
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiClient = new ApiClient(this,TAG);



        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reviewRecycler.setLayoutManager(linearLayoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it skips relayout of itself.
        reviewRecycler.setHasFixedSize(true);




        // One progress dialog, reused by every fetch through showDialog and hideDialog.
        dial = new ProgressDialog(ReviewQuestions.this);
        MyApplication.log(firebaseAnalytics, ReviewQuestions.this, TAG, TAG, "showallanswersreview","screen", "");
        MyApplication.screenView(this,TAG, TAG,"open", "");
        ((MyApp) getApplication()).setInternetConnectionListener(ReviewQuestions.this);





        // Initialize the credentialsProvider object.
        credentialsProvider = ConstantStaticFunction.cognitoCredentials(
                ReviewQuestions.this,
                "ap-south-1:00000000-0000-0000-0000-000000000000", // Pool Id
                MY_REGION // Region
        );

        // Create a client that supports generation of presigned URLs.
        client = ConstantStaticFunction.pollyClient(credentialsProvider);

        // getIntegerArrayListExtra returns null when the extra is absent; then nothing is fetched
        // and both buttons keep their layout visibility.
        arrayList = getIntent().getIntegerArrayListExtra("attempt_array");

        if (arrayList != null) {
            Logger.INSTANCE.e("value",String.valueOf(arrayList.get(0)));
        }

        if (arrayList != null) {
            // With a single attempt there is nowhere to move, so both navigation buttons are
            // hidden.
            if (arrayList.size() == 1) {
                position = 0;
                reviewBackBtn.setVisibility(View.INVISIBLE);
                reviewFrontBtn.setVisibility(View.INVISIBLE);
                attemptId = arrayList.get(0);
                getAllReview(attemptId);

            } else {
                if (position == 0) {
                    reviewBackBtn.setVisibility(View.INVISIBLE);
                } else if (position == arrayList.size() - 1) {
                    reviewFrontBtn.setVisibility(View.INVISIBLE);
                }

                // Any list longer than one starts at its first id; getAllReview's response handler
                // sets the buttons for that position.
                attemptId = arrayList.get(0);

                position = 0;
                getAllReview(attemptId);

            }

        }


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 finish();
            }
        });

        reviewBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // Steps back only when not already at the first id. With three ids at position
                    // 2, a tap moves to position 1 and fetches arrayList.get(1).
                    if (position > 0) {

                        position = position - 1;

                        attemptId = arrayList.get(position);

                        getAllReview(attemptId);

                    }else{
                        reviewBackBtn.setVisibility(View.INVISIBLE);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        reviewFrontBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // Steps forward only while a later id exists; showing the back button first
                    // means it reappears after leaving the first position.
                    if (position < arrayList.size() - 1) {
                        reviewBackBtn.setVisibility(View.VISIBLE);
                        position = position + 1;
                        attemptId = arrayList.get(position);

                        getAllReview(attemptId);

                    }else{
                        reviewFrontBtn.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });



    }

    /**
     * Turns a server timestamp in "yyyy-MM-dd HH:mm:ss" form into day-month-year form
     * "dd-MM-yyyy", dropping the time. Locale.ENGLISH keeps parsing and formatting independent of
     * the device locale.
     */
    private String formatTime(String dateString){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));

        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String formattedDate = formatter.format(date);

        return formattedDate;
    }


    /**
     * Fetches the review for one attempt id and, on success, refreshes the header, the counts, the
     * navigation buttons and the list. The request runs asynchronously; this method returns before
     * any response arrives.
     */
    private void getAllReview(int id){

        try {
            MyApplication.log(firebaseAnalytics, ReviewQuestions.this,TAG, TAG, "getallreview", "apicall","getallreview");

            // Skips showing the dialog while the activity is finishing, since a window cannot be
            // shown for an activity that is going away.
            if(!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }

            // Builds the service with the access token current at call time, so each fetch uses
            // the latest token.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<ReviewAnswerModel> call = apiInterface.getAnswersReview(id);

            call.enqueue(new Callback<ReviewAnswerModel>() {
                @Override
                public void onResponse(Call<ReviewAnswerModel> call, Response<ReviewAnswerModel> response) {
                    // The dialog is hidden for every HTTP response before its code is checked.
                    hideDialog();
                    if (response.code() == 200) {
                        // Success needs HTTP 200, a body code of 200, and a status of "success" in
                        // any letter case.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            hideDialog();


                            // Sets the buttons from position: the last index hides forward; the
                            // first index hides back and shows forward when there is more than one
                            // id; any middle index shows both. With three ids, position 0 gives
                            // back hidden and forward shown, and position 2 gives forward hidden.
                            if (position == arrayList.size() - 1) {
                                reviewFrontBtn.setVisibility(View.INVISIBLE);
                            } else if (position < 1) {
                                reviewBackBtn.setVisibility(View.INVISIBLE);
                                if (arrayList.size() > 1) {
                                    reviewFrontBtn.setVisibility(View.VISIBLE);
                                }
                            } else {
                                reviewFrontBtn.setVisibility(View.VISIBLE);
                                reviewBackBtn.setVisibility(View.VISIBLE);
                            }


                            newmap = response.body().getData().getAnswers();

                            // Reset so the counts reflect only this attempt, not the one shown
                            // before.
                            correctCount = 0;
                            wrongCount = 0;
                            ungradedCount = 0;

                            for (String key : newmap.keySet()) {

                                // A score of exactly 1.0 counts as correct, exactly 0.0 as wrong,
                                // and anything else as ungraded. Scores 1.0, 0.0 and 0.5 give one
                                // of each.
                                if (newmap.get(key).getAnswers().getScore() == 1.0) {
                                    correctCount++;
                                } else if (newmap.get(key).getAnswers().getScore() == 0.0){
                                    wrongCount++;
                                }else{
                                    ungradedCount++;
                                }

                            }

                            // The total comes from the server's answer count rather than from the
                            // sum of the three tallies.
                            totalQuestions.setText("TOTAL - "+response.body().getData().getAnswerCount());
                            wrongAns.setText(String.valueOf(wrongCount));
                            correctAns.setText(String.valueOf(correctCount));
                            ungradedQuestions.setText(String.valueOf(ungradedCount));
                            takenOn.setText("Taken on "+formatTime(response.body().getData().getAttempt().getSubmitTime()));
                            attemptIdText.setText(String.valueOf(response.body().getData().getAttempt().getAttemptId()));

                            // An element type of "W", in any letter case, selects the writing
                            // icon; every other type gets the reading icon.
                            if(response.body().getData().getAttempt().getElementType().equalsIgnoreCase("W")){
                                typeIcon.setImageResource(R.drawable.ic_writing_test_theme_tab_icon);
                            }else{
                                typeIcon.setImageResource(R.drawable.reading_article_icon);
                            }


                            // A new adapter is built for each fetched attempt and replaces the
                            // previous one; it gets this activity as its interaction listener.
                            reviewAnswersAdapter = new ReviewAnswersAdapter(ReviewQuestions.this,newmap,ReviewQuestions.this,reviewRecycler);
                            reviewRecycler.setAdapter(reviewAnswersAdapter);
                            reviewAnswersAdapter.notifyDataSetChanged();

                        } else {
                            // A 200 response that the server marks as failed shows the server's
                            // own message.
                            ConstantStaticFunction.toast(ReviewQuestions.this, response.body().getMessage());
                        }
                    } else {
                        // Any HTTP code other than 200 hands the error body to showError.
                        ConstantStaticFunction.showError(response.errorBody(), ReviewQuestions.this);
                    }
                }

                @Override
                public void onFailure(Call<ReviewAnswerModel> call, Throwable t) {
                    hideDialog();
                    call.cancel();
                }
            });

        }catch (Exception e){

            Logger.INSTANCE.e(TAG,e.getMessage());

        }

    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is destroyed so it does not outlive its window.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }
    private void showDialog() {
        if(!isFinishing()) {
            // The isShowing check keeps a second fetch from showing the same dialog twice.
            if (!dial.isShowing()) {
                dial.show();
            }
        }
    }

    private void hideDialog() {
        if(!isFinishing()) {
            if (dial != null && dial.isShowing()) {
                dial.dismiss();
            }
        }
    }

    @Override
    public void onInternetUnavailable() {

        // Posting to the main looper makes the dialog be built on the UI thread, whatever thread
        // calls this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReviewQuestions.this);
                builder.setTitle("Alert");
                // Not cancelable, so the user can leave the dialog only through the retry button.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Retries the attempt currently selected, not necessarily the first one.
                        getAllReview(attemptId);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });


    }
    @Override
    public void onResume() {
        // Registers again because onPause removes the listener.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(ReviewQuestions.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
        // Stops the adapter's playback and releases the shared player; an IllegalStateException
        // from a player in the wrong state is only printed.
        try {
            if (reviewAnswersAdapter != null) {
                reviewAnswersAdapter.stopMediaPlayer();
                releaseMediaPlayer();
            }
        }catch (IllegalStateException illegalStateException){

            illegalStateException.printStackTrace();

        }

    }

    @Override
    public void onClick(String text, ImageView itemview,TextView correctplaystatus) {

        // Voice lookup is a blocking network call, so it runs in an AsyncTask and playback starts
        // from its onPostExecute.
        new GetPollyVoices(text,itemview,correctplaystatus).execute();

    }

    /**
     * Plays text with the selected voice by streaming synthesized MP3 audio, then resets the row's
     * play icon and label when playback ends. With no voice selected it skips synthesis and resets
     * the row at once.
     */
    public void playPolly(String text, final ImageView itemview, final TextView correctplaystatus) {

        URL presignedSynthesizeSpeechUrl;

        if (indianVoice != null) {
            Logger.INSTANCE.i("Adapter", "text: " + text);

            // Create speech synthesis request.
            SynthesizeSpeechPresignRequest synthesizeSpeechPresignRequest =
                    new SynthesizeSpeechPresignRequest()
                            .withText(text)
                            .withVoiceId(indianVoice.getId())
                            .withOutputFormat(OutputFormat.Mp3);

            // Get the presigned URL for synthesized speech audio stream.
            presignedSynthesizeSpeechUrl =
                    client.getPresignedSynthesizeSpeechUrl(synthesizeSpeechPresignRequest);





            // Releases the previous player so two answers never play at once.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // Create a media player to play the synthesized audio stream.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // Set media player's data source to previously obtained URL.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(presignedSynthesizeSpeechUrl.toString());
                // The stream is prepared asynchronously so the UI thread is not blocked;
                // playback starts once it is ready.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();

                // When playback ends, the row's icon and label go back to "Play" and the player is
                // released.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        itemview.setImageResource(R.drawable.ic_play_button);
                        correctplaystatus.setText("Play");
                        mediaPlayer.release();
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        ConstantStaticFunction.toast(ReviewQuestions.this.getApplicationContext(), "Media Player Error : " + what);
                        // Returning false makes MediaPlayer call the completion listener next, so
                        // an error also resets the row and releases the player.
                        return false;
                    }
                });
            } catch (Exception e) {

                Logger.INSTANCE.e("error",  Arrays.toString(e.getStackTrace()));

            }

        } else {



            Toast.makeText(getApplicationContext()," null ",Toast.LENGTH_SHORT).show();
            itemview.setImageResource(R.drawable.ic_play_button);
            correctplaystatus.setText("Play");
        }

    }



    /**
     * Loads the list of Polly voices on a background thread, then selects a voice and starts
     * playback on the UI thread. It keeps the tapped text and the row views it must update.
     */
    private class GetPollyVoices extends AsyncTask<Void, Void, Void> {

        private String text;
        private TextView correctplaystatus;
        private ImageView itemview;

        private GetPollyVoices(String text, ImageView itemview,TextView correctplaystatus) {
            this.text = text;
            this.itemview = itemview;
            this.correctplaystatus = correctplaystatus;
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // The voice list is fetched only once per activity; later taps skip the network call.
            if (voices == null) {
                // Create describe voices request.
                DescribeVoicesRequest describeVoicesRequest = new DescribeVoicesRequest();

                DescribeVoicesResult describeVoicesResult;
                try {
                    // Synchronously ask Amazon Polly to describe available TTS voices.
                    describeVoicesResult = client.describeVoices(describeVoicesRequest);
                } catch (RuntimeException e) {

                    Logger.INSTANCE.e(TAG, "Unable to get available voices. " + e.getMessage());
                    // Returning with voices still null makes onPostExecute skip playback.
                    return null;
                }
                voices = describeVoicesResult.getVoices();


                // Log a message with a list of available TTS voices.

                Logger.INSTANCE.i(TAG, "Available Polly voices: " + voices);
            }
            return null;
        }




        @Override
        protected void onPostExecute(Void aVoid) {

            // The loop does not stop at the first match, so the last voice whose name matches is
            // kept.
            if (voices != null) {
                for (int i = 0; i < voices.size(); i++) {

                    if (voices.get(i).getName().equalsIgnoreCase("Raveena")) {
                        indianVoice = voices.get(i);
                    }
                }

                // Runs even when no voice matched; playPolly then takes its no-voice branch and
                // resets the row.
                playPolly(text,itemview,correctplaystatus);
            }
        }
    }
    /**
     * Releases the shared static player if one exists; onPause calls it after stopping the
     * adapter's playback.
     */
    @Override
    public void releaseMediaPlayer() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }

}
