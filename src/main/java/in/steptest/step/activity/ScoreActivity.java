/*
 * Shows the result screen after one practice exercise: the score and its change from the previous
 * attempt, a feedback icon and text, the right and user answers, a line chart of past scores, and
 * audio playback. onCreate reads all of this from the launching Intent and picks the layout and
 * the views to show. The first time the user leaves through Back or the finish button, related
 * products are fetched and may be opened. After that flag is set, the same actions collapse the
 * sliding panel or close the screen. One static MediaPlayer is shared by the user's recording
 * (playsound) and by speech synthesized with Amazon Polly (GetPollyVoices, then playPolly); each
 * new clip releases the previous player. Words marked in the extended feedback also become
 * tappable spans that speak themselves through the same Polly path.
 */
package in.steptest.step.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.DescribeVoicesRequest;
import com.amazonaws.services.polly.model.DescribeVoicesResult;
import com.amazonaws.services.polly.model.OutputFormat;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;
import com.amazonaws.services.polly.model.Voice;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import in.steptest.step.Chart.DayAxisValueFormatter;
import in.steptest.step.Chart.MyAxisValueFormatter;
import in.steptest.step.Chart.MyValueFormatter;
import in.steptest.step.R;
import in.steptest.step.adapter.QuestionsAdapter;
import in.steptest.step.model.ProductListModel;
import in.steptest.step.model.SubmitWorkout;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreActivity extends BaseActivity implements OnChartValueSelectedListener {
    private static final String TAG = "ScoreActivity";
    @BindView(R.id.scoreMainLayout)
    LinearLayout scoreMainLayout;
    @BindView(R.id.scoreFinishBtn)
    Button scoreFinishBtn;
    @BindView(R.id.userStatusTxt)
    TextView userStatusTxt;
    @BindView(R.id.scoreTxt)
    TextView scoreTxt;
    @BindView(R.id.scoreDiffrenceTxt)
    TextView scoreDiffrenceTxt;
    @BindView(R.id.answerTxt)
    TextView answerTxt;
    @BindView(R.id.useranswerTxt)
    TextView useranswerTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scoreImage)
    ImageView scoreImage;
    @BindView(R.id.statusImage)
    ImageView statusImage;
    @BindView(R.id.extendedFeedback)
    TextView extendedFeedback;
    @BindView(R.id.playCorrectAns)
    ImageView playCorrectAns;
    @BindView(R.id.playUserAns)
    ImageView playUserAns;
    @BindView(R.id.extendedFeedback0)
    TextView extendedFeedback0;
    @BindView(R.id.extendedFeedback2)
    TextView extendedFeedback2;
    @BindView(R.id.userPlayAnsLay)
    LinearLayout userPlayAnsLay;
    @BindView(R.id.correctPlayAnsLay)
    LinearLayout correctPlayAnsLay;
    @BindView(R.id.correctText)
    TextView correctText;
    @BindView(R.id.playCorrectText)
    TextView playCorrectText;
    @BindView(R.id.playText)
    TextView playText;
    @BindView(R.id.answerhead)
    TextView answerhead;
    @BindView(R.id.useranswerhead)
    TextView useranswerhead;
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    /**
     * Static, so it is shared by both play controls and outlives a single activity instance; every
     * play path releases the old player before creating a new one.
     */
    private static MediaPlayer mediaPlayer;
    private QuestionsAdapter adapter;
    @BindView(R.id.tryAgainBtn)
    Button tryAgainBtn;
    /**
     * type holds the "userstatus" extra and status holds the "Feedback" extra; status picks the
     * result icon and the colour of the user's answer in onCreate.
     */
    private String type = "", status = "";
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    private ArrayList<Integer> arrayList = new ArrayList<>();
    /**
     * Raw list filled from the "map" Integer extra, one score per past attempt in order, so the
     * last element is the current attempt. onCreate reads its size, so the extra must be present.
     */
    ArrayList scores;
    private int position = -1;
    /**
     * Set only when the activity_score_six layout is used; with the other layout it stays null,
     * and each panel check falls through to its else branch.
     */
    private SlidingUpPanelLayout slidingUpPanelLayout;
    /**
     * Gates leaving the screen: while false, Back and the finish button fetch related products
     * instead of closing. It is set to true on any server reply or failure, but not when the
     * device is offline.
     */
    private boolean isRecommendedProductsShown = false;
    ApiClient apiClient;
    private String userAnswer;
    private List<SubmitWorkout.Data.Questions> questionList;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Gives the top of the chart's y axis: the largest score plus 10. For scores [40, 55, 50] the
     * result is 65. An empty list makes get(0) throw, which is caught, and 10 is returned.
     */
    private static int maxImdes(ArrayList<Integer> xAxisList) {
        int max;
        try {
            max = xAxisList.get(0);
            for (int x : xAxisList) {
                if (max > x) continue;
                max = x;
            }
            return 10 + max;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return 10;
    }

    /**
     * Stops any clip by releasing the shared player and clearing the reference, so the next play
     * call starts from a null player.
     */
    private void checkMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Fetches related products once the user tries to leave. When offline, only a toast is shown
     * and the flag stays false, so the next Back press tries again.
     */
    private void getRelatedProducts() {
        try {
            if (!MyApp.getmInstance().isInternetAvailable()) {
                Toast.makeText(this, R.string.isNetAvail, Toast.LENGTH_SHORT).show();
            } else {
                showDialog();
                MyApplication.log(firebaseAnalytics, this, TAG, TAG, "callapi", "screen", "");
                apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                Call<ProductListModel> apiCall = apiInterface.getRelatedProducts();
                apiCall.enqueue(new Callback<ProductListModel>() {
                    @Override
                    public void onResponse(Call<ProductListModel> call, Response<ProductListModel> response) {
                        hideDialog();
                        // Set before the response is checked, so every later Back or finish press
                        // skips this fetch and leaves or collapses the panel instead.
                        isRecommendedProductsShown = true;
                        if (response.code() == 200) {
                            // A 200 reply is assumed to carry a body with a data list; an empty
                            // list goes straight to the finish path.
                            if (!response.body().getData().isEmpty()) {
                                startActivity(new Intent(ScoreActivity.this, RecommendedProductsActivity.class)
                                        .putExtra("data", (Serializable) response.body().getData())
                                        .putExtra("source", "quicksteps")
                                        .putExtra("module", getIntent().getStringExtra("module")));
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {
                                // Simulating the finish tap now runs onViewClicked with the flag
                                // already true, so the screen closes, or the expanded panel
                                // collapses.
                                scoreFinishBtn.callOnClick();
                            }
                        } else {
                            ConstantStaticFunction.showError(response.errorBody(), ScoreActivity.this);
                            scoreFinishBtn.callOnClick();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListModel> call, Throwable t) {
                        isRecommendedProductsShown = true;
                        hideDialog();
                        call.cancel();
                        scoreFinishBtn.callOnClick();
                        Logger.INSTANCE.e(TAG, t.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dismisses only while the activity is not finishing and the dialog is actually up, so calls
     * from late network callbacks do nothing after the screen has gone.
     */
    private void hideDialog() {
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Gives the bottom of the chart's y axis: the smallest score minus 5. For scores [40, 55, 50]
     * the result is 35. An empty list is caught through the thrown index exception, and 0 is
     * returned.
     */
    private static int minImdes(ArrayList<Integer> xAxisList) {
        int min;
        try {
            min = xAxisList.get(0);
            for (int x : xAxisList) {
                if (min < x) continue;
                min = x;
            }
            return min - 5;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Streams the user's recorded answer from the given URL and resets the user control to Play
     * when the clip ends or fails.
     */
    private void playsound(final String url) {
        Logger.INSTANCE.e("fileurl", url);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // prepareAsync() returns at once; playback starts when the data source is ready.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            // The completion handler releases the player it receives, but the static field still
            // points to it; later calls release it again before replacing it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (url != null) {
                        playText.setText("Play");
                        playUserAns.setImageResource(R.drawable.ic_play_button);
                    }
                    mp.release();
                }
            });
            // Returning false marks the error as not handled, so MediaPlayer then also calls the
            // completion listener, which releases the player.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ConstantStaticFunction.toast(ScoreActivity.this, "Media Player Error : " + what);
                    playText.setText("Play");
                    playUserAns.setImageResource(R.drawable.ic_play_button);
                    return false;
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
            playText.setText("Play");
            playUserAns.setImageResource(R.drawable.ic_play_button);
        }
    }

    /**
     * Lists the question breakdown only when the "questions" extra held at least one item;
     * otherwise the list view is hidden even if onCreate made it visible.
     */
    private void setAdapter() {
        try {
            if (questionList != null && questionList.size() > 0) {
                adapter = new QuestionsAdapter(this, questionList, userAnswer);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);

            } else
                recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.INSTANCE.e("setAdapter", e.getMessage());
        }

    }

    /**
     * Sets up the score-history chart. The y axis is bounded by minImdes and maxImdes over the
     * same scores, for example 35 to 65 for [40, 55, 50]. The x labels are hidden and the right
     * axis and legend are turned off. It then loads the points.
     */
    private void setLineChart(LineChart mLineChart) {
        // no description text
        mLineChart.getDescription().setEnabled(false);

        mLineChart.setPinchZoom(false);

        mLineChart.animateXY(2400, 2400);

        mLineChart.setDrawGridBackground(false);

        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mLineChart);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(false);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(getResources().getColor(R.color.white));
        // Casting is not needed here: the raw scores list is passed where a list of Integer is
        // expected, and each element is unboxed inside the helpers.
        leftAxis.setAxisMinimum(minImdes(scores));
        leftAxis.setAxisMaxValue(maxImdes(scores));
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(10f);

        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        setLineChartData(mLineChart);
    }

    /**
     * Turns scores into points (index, score): [40, 55, 50] becomes (0,40), (1,55), (2,50). If the
     * chart already has a data set, its values are replaced in place and the chart is told the
     * data changed; otherwise a styled filled bezier set is created.
     */
    private void setLineChartData(final LineChart mLineChart) {
        ArrayList<Entry> chartData = new ArrayList<Entry>();
        chartData.clear();

        try {
            // A failure while reading a score is only printed, so the chart keeps the points added
            // before it.
            for (int i = 0; i < scores.size(); i++)
                chartData.add(new Entry(i, (int) scores.get(i)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLineChart.getData() != null &&
                ((LineData) mLineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) mLineChart.getData()).getDataSetByIndex(0);
            set1.setValues(chartData);
            set1.setValueFormatter(new MyValueFormatter());
            ((LineData) mLineChart.getData()).notifyDataChanged();
            mLineChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(chartData, "DataSet 1");
            set1.setValueFormatter(new MyValueFormatter());
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.primary));
            set1.setCircleColor(getResources().getColor(R.color.white));
            set1.setLineWidth(0f);
            set1.setCircleRadius(4f);
            set1.setHighLightColor(Color.rgb(190, 190, 190));

            set1.setValueTextSize(9f);
            set1.setValueTextColor(getResources().getColor(R.color.white));
            set1.setFormLineWidth(1f);
            set1.setFormSize(15f);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


            set1.setDrawFilled(true);


            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);
            mLineChart.setData(new LineData(dataSets));
        }
    }

    /**
     * Same gate as the finish button: before the products fetch has run, Back triggers it instead
     * of leaving. After it has run, Back first collapses an expanded panel and only then leaves.
     */
    @Override
    public void onBackPressed() {
        if (isRecommendedProductsShown) {
            if (slidingUpPanelLayout != null && slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } else {
            getRelatedProducts();
        }
    }

    /**
     * Assumes onCreate has already built progressDialog; skips showing it once the activity is
     * finishing.
     */
    private void showDialog() {
        if (!isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title must happen before setContentView, which is called further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FirebaseCrashlytics.getInstance().log("Score Activity");
        apiClient = new ApiClient(this, "ScoreActivity");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        isRecommendedProductsShown = false;
        // The "isRwR" extra set to 1 selects the layout with the sliding panel and enables the
        // extended-feedback handling below.
        if (getIntent().getIntExtra("isRwR", 0) == 1) {
            setContentView(R.layout.activity_score_six);
            slidingUpPanelLayout = findViewById(R.id.sliding_layout);
        } else
            setContentView(R.layout.activity_score);
        // Binding must follow setContentView so every @BindView field resolves against the chosen
        // layout.
        ButterKnife.bind(this);

        MyApplication.screenView(this, TAG, TAG, "open", "");
        // The Polly client built here is used later by GetPollyVoices and playPolly, in the region
        // held by MY_REGION.
        credentialsProvider = ConstantStaticFunction.cognitoCredentials(this, "COGNITO_IDENTITY_POOL_ID", MY_REGION);
        client = ConstantStaticFunction.pollyClient(credentialsProvider);

        type = getIntent().getStringExtra("userstatus");

        scores = getIntent().getIntegerArrayListExtra("map");
        status = getIntent().getStringExtra("Feedback");

        userStatusTxt.setText(getIntent().getStringExtra("Feedback"));
        userAnswer = getIntent().getStringExtra("user_answer");
        questionList = (List<SubmitWorkout.Data.Questions>) getIntent().getSerializableExtra("questions");


        // A change is shown only when there are at least three scores. It compares the last score
        // with the one before: for [50, 60, 72] it shows "(+12)" with an up arrow in the positive
        // colour; for [50, 72, 60] it shows "(-12)" with a down arrow. Equal scores hide both.
        if (scores.size() > 2) {
            int sLast = 0;
            int sSecondLast = 0;
            // A cast failure leaves both values at 0, which takes the equal-score branch and hides
            // the change.
            try {
                sLast = (int) scores.get(scores.size() - 1);
                sSecondLast = (int) scores.get(scores.size() - 2);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sLast > sSecondLast) {
                scoreImage.setVisibility(View.VISIBLE);
                scoreDiffrenceTxt.setVisibility(View.VISIBLE);
                scoreDiffrenceTxt.setTextColor(getResources().getColor(R.color.positiveChange));
                scoreImage.setImageResource(R.drawable.ic_up_arrow);
                scoreTxt.setText(getIntent().getStringExtra("score"));
                scoreDiffrenceTxt.setText("(+" + (sLast - sSecondLast) + ")");
            } else if (sLast < sSecondLast) {
                scoreImage.setVisibility(View.VISIBLE);
                scoreDiffrenceTxt.setVisibility(View.VISIBLE);
                scoreImage.setImageResource(R.drawable.ic_down_arrow);
                scoreDiffrenceTxt.setTextColor(getResources().getColor(R.color.negativeChange));
                scoreTxt.setText(getIntent().getStringExtra("score"));
                scoreDiffrenceTxt.setText("(-" + (sSecondLast - sLast) + ")");
            } else if (sLast == sSecondLast) {
                scoreImage.setVisibility(View.GONE);
                scoreDiffrenceTxt.setVisibility(View.GONE);
                scoreTxt.setText(getIntent().getStringExtra("score"));

            }

        } else {
            scoreImage.setVisibility(View.GONE);
            scoreDiffrenceTxt.setVisibility(View.GONE);
            scoreTxt.setText(getIntent().getStringExtra("score"));
        }
        // The "answer" and "type" extras are dereferenced directly, so they must be present. A
        // non-empty answer shows either the question list (Reading) or the right and user answers
        // as text.
        if (!getIntent().getStringExtra("answer").equalsIgnoreCase("")) {
            if (getIntent().getStringExtra("type").equalsIgnoreCase("Reading"))
                recyclerView.setVisibility(View.VISIBLE);
            else {
                answerTxt.setVisibility(View.VISIBLE);
                answerhead.setVisibility(View.VISIBLE);
                useranswerhead.setVisibility(View.VISIBLE);
                useranswerTxt.setVisibility(View.VISIBLE);
                answerTxt.setText(getIntent().getStringExtra("answer"));
                useranswerTxt.setText(getIntent().getStringExtra("user_answer"));
            }

        } else {
            // With no text answer, Speech exercises show play controls instead. Both controls
            // appear when the user's recording URL is non-empty; only the correct-answer control
            // appears when it is empty. Any other type shows the question list.
            if (getIntent().getStringExtra("type").equalsIgnoreCase("Speech") && !getIntent().getStringExtra("user_answer").equalsIgnoreCase("")) {
                answerTxt.setVisibility(View.GONE);
                useranswerTxt.setVisibility(View.GONE);
                correctPlayAnsLay.setVisibility(View.VISIBLE);
                userPlayAnsLay.setVisibility(View.VISIBLE);
            } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Speech") && getIntent().getStringExtra("user_answer").equalsIgnoreCase("")) {
                answerTxt.setVisibility(View.GONE);
                useranswerTxt.setVisibility(View.VISIBLE);
                useranswerTxt.setText("");
                recyclerView.setVisibility(View.GONE);
                correctPlayAnsLay.setVisibility(View.VISIBLE);
                userPlayAnsLay.setVisibility(View.GONE);
            } else {
                answerhead.setVisibility(View.GONE);
                answerTxt.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                useranswerTxt.setVisibility(View.INVISIBLE);
                useranswerhead.setVisibility(View.INVISIBLE);
            }

        }

        // The status text picks the icon and the colour of the user's answer. Exact matches,
        // ignoring case, give the great or almost-there styles; any other text, including a
        // different wording, gets the negative style.
        if (status.equalsIgnoreCase("Great Job!")) {
            statusImage.setImageResource(R.drawable.ic_great);
            useranswerTxt.setTextColor(getResources().getColor(R.color.positiveChange));
        } else if (status.equalsIgnoreCase("Almost there")) {
            statusImage.setImageResource(R.drawable.ic_try);
            useranswerTxt.setTextColor(getResources().getColor(R.color.almost_there));
        } else {
            statusImage.setImageResource(R.drawable.ic_bad);
            useranswerTxt.setTextColor(getResources().getColor(R.color.negativeChange));
        }

        if (getIntent().getIntExtra("isRwR", 0) == 1) {
            if (getIntent().getStringExtra("extendedFeedback") != null) {
                // Line breaks written as <br> are removed before splitting; the single-part branch
                // below still shows the raw extra with them in place.
                String eFeed = getIntent().getStringExtra("extendedFeedback").replace("<br>", "");
                // The feedback is split on '|'. One part is shown whole in the middle view. With
                // more than one part, index 0 goes above, index 1 in the middle and index 2, when
                // present, below.
                String extendFeed[] = eFeed.split("\\|");
                if (extendFeed.length == 1) {
                    extendedFeedback.setText(getIntent().getStringExtra("extendedFeedback"));
                    extendedFeedback0.setText("");
                    extendedFeedback2.setText("");
                    extendedFeedback.setVisibility(View.VISIBLE);
                    extendedFeedback0.setVisibility(View.INVISIBLE);
                    extendedFeedback2.setVisibility(View.INVISIBLE);
                } else if (extendFeed.length > 1) {
                    // Marked spans in the middle part become anchor tags, so Html.fromHtml turns
                    // them into URL spans. setHtmlWithLinks then swaps each of them for a span
                    // that speaks the word.
                    extendFeed[1] = extendFeed[1].replace("<span class=\"pronounce\">", "<a href=\"http://www.google.com\" style=\"color: #FF0000\">");
                    extendFeed[1] = extendFeed[1].replace("</span>", "</a>");
                    extendedFeedback.setMovementMethod(LinkMovementMethod.getInstance());
                    extendedFeedback0.setText(Html.fromHtml(extendFeed[0]));
                    extendedFeedback.setText(Html.fromHtml(extendFeed[1]));
                    // For "A|B|C" the top view gets A, the middle gets B and the bottom gets C;
                    // for "A|B" the bottom view is cleared.
                    extendedFeedback2.setText(extendFeed.length > 2 ? Html.fromHtml(extendFeed[2]) : "");

                    extendedFeedback.setVisibility(View.VISIBLE);
                    extendedFeedback0.setVisibility(View.VISIBLE);
                    extendedFeedback2.setVisibility(View.VISIBLE);

                    setHtmlWithLinks(extendedFeedback, extendFeed[1]);
                }

            }
        }
        // The "isLaR" extra set to 1 overrides the feedback set above. It hides all three feedback
        // views, shows the question list and keeps only the correct-answer control, labelled
        // "Listen again", whose audio is the question text.
        if (getIntent().getIntExtra("isLaR", 0) == 1) {
            extendedFeedback.setText(getIntent().getStringExtra("question_text"));
            extendedFeedback0.setText("");
            extendedFeedback2.setText("");
            extendedFeedback.setVisibility(View.GONE);
            extendedFeedback0.setVisibility(View.GONE);
            extendedFeedback2.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            userPlayAnsLay.setVisibility(View.GONE);
            correctPlayAnsLay.setVisibility(View.VISIBLE);
            playCorrectText.setVisibility(View.GONE);
            correctText.setVisibility(View.VISIBLE);
            correctText.setText("Listen again");

        }

        // The chart is set up only with at least one score; for an empty list the axis helpers are
        // never reached.
        if (scores.size() > 0)
            setLineChart(mLineChart);

        // The label text is the play state: "Play" starts the user's recording and switches to
        // Pause, and any other label stops playback and switches back.
        userPlayAnsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (playText.getText().toString().equalsIgnoreCase("Play")) {
                    playText.setText("Pause");

                    playUserAns.setImageResource(R.drawable.ic_pause);
                    playsound(getIntent().getStringExtra("user_answer"));
                } else {
                    checkMedia();
                    playText.setText("Play");
                    playUserAns.setImageResource(R.drawable.ic_play_button);
                }
            }
        });
        // Same toggle for the correct answer, but the audio is synthesized from the
        // "question_text" extra on a background task instead of being streamed from a URL.
        correctPlayAnsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (playCorrectText.getText().toString().equalsIgnoreCase("Play")) {
                    playCorrectText.setText("Pause");
                    playCorrectAns.setImageResource(R.drawable.ic_pause);

                    new GetPollyVoices(getIntent().getStringExtra("question_text")).execute();
                } else {
                    checkMedia();
                    playCorrectText.setText("Play");
                    playCorrectAns.setImageResource(R.drawable.ic_play_button);
                }
            }
        });
        setAdapter();
    }

    /**
     * Dismissing here keeps the dialog window from staying attached after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Leaving the screen releases the shared player whichever control started it, so audio never
     * keeps playing in the background.
     */
    @Override
    protected void onPause() {
        try {
            // A clip that is playing or still being prepared is released. The correct-answer
            // control is reset to Play.
            if (mediaPlayer != null) {
                checkMedia();
                playCorrectText.setText("Play");
                playCorrectAns.setImageResource(R.drawable.ic_play_button);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * First tap runs the products fetch; once that has run, a tap collapses an expanded panel or
     * else closes the screen.
     */
    @OnClick(R.id.scoreFinishBtn)
    public void onViewClicked() {
        if (isRecommendedProductsShown) {
            if (slidingUpPanelLayout != null && slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                finish();
            }
        } else {
            getRelatedProducts();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!ConstantStaticFunction.isOnLine(this))
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(ScoreActivity.this));
    }


    /**
     * Restarts the same exercise type: the "module" extra picks the instruction screen and its
     * key, and this screen is then closed. A module name with no case does nothing, and a missing
     * extra makes the switch on a null string throw.
     */
    @OnClick(R.id.tryAgainBtn)
    public void onTryAgainClicked() {
        if (slidingUpPanelLayout != null && slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            switch (getIntent().getStringExtra("module")) {
                case "Match the Words":
                    startActivity(new Intent(ScoreActivity.this, InstructionVocabularyActivity.class).putExtra("key", "1").putExtra("type", "workout"));
                    finish();
                    break;
                case "Word in Context":
                    startActivity(new Intent(ScoreActivity.this, InstructionWriteActivity.class).putExtra("key", "3").putExtra("type", "workout"));
                    finish();
                    break;
                case "Read and respond":
                    startActivity(new Intent(ScoreActivity.this, InstructionReadingActivity.class).putExtra("key", "5").putExtra("type", "workout"));
                    finish();
                    break;
                case "Listen and respond":
                    startActivity(new Intent(ScoreActivity.this, InstructionListenActivity.class).putExtra("key", "6").putExtra("type", "workout"));
                    finish();
                    break;
                case "Rearrange":
                    startActivity(new Intent(ScoreActivity.this, InstructionRearrangeActivity.class).putExtra("key", "2").putExtra("type", "workout"));
                    finish();
                    break;
                case "Repeat with Rekha":
                    startActivity(new Intent(ScoreActivity.this, InstructionSpeechActivity.class).putExtra("key", "4").putExtra("type", "workout"));
                    finish();
                    break;
            }


        }
    }

    /**
     * Polly state, shared by the background voice lookup and playPolly. voices is kept after the
     * first successful lookup, so later plays skip the network call.
     */
    private AmazonPollyPresigningClient client;
    private List<Voice> voices;
    private Voice indianVoice;
    private CognitoCachingCredentialsProvider credentialsProvider;
    private static final Regions MY_REGION = Regions.AP_SOUTH_1;

    /**
     * Looks up Polly's voices off the main thread, then on the main thread picks the voice and
     * plays the given text. Each play of the correct answer or tap on a marked word runs a new
     * instance.
     */
    private class GetPollyVoices extends AsyncTask<Void, Void, Void> {

        private String text;

        public GetPollyVoices(String text) {
            this.text = text;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The lookup runs only while no list has been stored; a failed call is logged and
            // leaves voices null, so onPostExecute does nothing.
            if (voices == null) {
                DescribeVoicesRequest describeVoicesRequest = new DescribeVoicesRequest();
                DescribeVoicesResult describeVoicesResult;
                try {
                    describeVoicesResult = client.describeVoices(describeVoicesRequest);
                } catch (RuntimeException e) {
                    Logger.INSTANCE.e(TAG, "Unable to get available voices. " + e.getMessage());
                    return null;
                }

                // Create a list of voices
                voices = describeVoicesResult.getVoices();
                Logger.INSTANCE.i(TAG, "Available Polly voices: " + voices);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // Scans the whole list, so the last voice whose name matches is kept. If none matches,
            // indianVoice stays as before, possibly null, and playPolly falls back to a toast.
            if (voices != null) {

                // Pick the voice named "Raveena"
                for (int i = 0; i < voices.size(); i++) {
                    if (voices.get(i).getName().equalsIgnoreCase("Raveena")) {
                        indianVoice = voices.get(i);
                    }
                }

                playPolly(text);
            }


        }
    }

    /**
     * Builds a presigned request URL for MP3 speech in the chosen voice and streams it through the
     * shared MediaPlayer, so no audio file is downloaded first. Both the end of the clip and any
     * error put the correct-answer control back to Play.
     */
    public void playPolly(String text) {
        if (indianVoice != null) {
            Logger.INSTANCE.i(TAG, "text: " + text);

            // Create speech synthesis request.
            SynthesizeSpeechPresignRequest synthesizeSpeechPresignRequest =
                    new SynthesizeSpeechPresignRequest()
                            // Set text to synthesize.
                            .withText(text)
                            // Set voice.
                            .withVoiceId(indianVoice.getId())
                            // Set format to MP3.
                            .withOutputFormat(OutputFormat.Mp3);

            // Get the presigned URL for synthesized speech audio stream.
            URL presignedSynthesizeSpeechUrl =
                    client.getPresignedSynthesizeSpeechUrl(synthesizeSpeechPresignRequest);

            // Releasing the earlier player stops any clip still playing, including one from the
            // user's recording.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(presignedSynthesizeSpeechUrl.toString());
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playCorrectAns.setImageResource(R.drawable.ic_play_button);
                        playCorrectText.setText("Play");
                        mp.release();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ConstantStaticFunction.toast(getApplicationContext(), "Media Player Error : " + what);
                        playCorrectAns.setImageResource(R.drawable.ic_play_button);
                        playCorrectText.setText("Play");
                        return false;
                    }
                });
            } catch (Exception e) {
                Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                playCorrectAns.setImageResource(R.drawable.ic_play_button);
                playCorrectText.setText("Play");
            }


        } else {
            // Reached when no voice was selected; the control is reset so the user can try again.
            Toast.makeText(getApplicationContext(), " null ", Toast.LENGTH_SHORT).show();
            playCorrectAns.setImageResource(R.drawable.ic_play_button);
            playCorrectText.setText("Play");
        }
    }

    /**
     * Puts a ClickableSpan over the same range and flags as the given URL span, then removes the
     * URL span, so a tap speaks the text instead of opening the link. For "Say hello now" with a
     * link on "hello", the range is 4 to 9 and the spoken text is "hello".
     */
    protected void makeSpanClickable(final SpannableStringBuilder strBuilder, final URLSpan span) {
        final int start = strBuilder.getSpanStart(span);
        final int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // speak the clicked word
                new GetPollyVoices(strBuilder.toString().substring(start, end)).execute();
            }
        };

        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Converts the HTML to styled text and replaces every URL span with a speaking span. Without
     * the LinkMovementMethod set at the end, the TextView would not send taps to the spans.
     */
    protected void setHtmlWithLinks(TextView l, String text) {
        CharSequence current = Html.fromHtml(text); // current fromHtml returns spanned already
        SpannableStringBuilder builder = new SpannableStringBuilder(current);
        URLSpan[] currentSpans = builder.getSpans(0, current.length(), URLSpan.class);

        for (final URLSpan span : currentSpans) {
            makeSpanClickable(builder, span);
        }

        l.setText(builder);
        l.setMovementMethod(LinkMovementMethod.getInstance()); // to make clickable
    }

    /**
     * Required by OnChartValueSelectedListener; selecting a chart point does nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
