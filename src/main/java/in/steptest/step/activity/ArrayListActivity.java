/*
 * Runs a timed vocabulary matching drill. getVocabulary fetches word–synonym pairs, and setData
 * shuffles their texts onto up to eight buttons, then starts a countdown and a slide-up animation
 * of the same length. Each tap appends a button's text to the current selection. After two taps,
 * compare checks the joined text against both orderings of every pair: it hides and records a
 * correct pair, or flashes and resets a wrong one. submitAnswer posts the recorded pairs with the
 * time spent, and a success opens ScoreActivity; status remembers which request to repeat after a
 * lost connection.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.SubmitWorkoutVocabularyActivityModel;
import in.steptest.step.model.WorkoutVocabularyModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArrayListActivity extends BaseActivity implements View.OnClickListener, InternetConnectionListener {



    private static final String TAG = "ArrayListActivity";
    private static final String WORKACT = "WorkoutVocabularyActivity";

    /**
     * Created in setData from the workout's time limit; submitAnswer and onDestroy cancel it.
     */
    private MyCountDownTimer timer;

    private Button button1, button2, button3, button4, button5, button6, button7, button8;
    /**
     * Holds the same eight buttons in order; setData and the compare methods address buttons by
     * their index in this list.
     */
    private ArrayList<Button> buttons = new ArrayList<>();
    private String s1 = "";
    /**
     * val and count hold the joined texts and the tap count of the current selection; compare
     * resets both, together with idArray, after every second tap.
     */
    private String val = "";
    private int count = 0;
    /**
     * Number of pairs in the loaded workout; once arrayList reaches this size, every pair has been
     * matched.
     */
    private int listSize = 0;
    /**
     * Holds both orderings of each pair's texts joined together, so a selection matches whichever
     * word was tapped first.
     */
    private ArrayList<String> answerCompareList = new ArrayList<>();

    private ProgressDialog dial;
    ApiInterface apiInterface;
    ApiClient apiClient;
    /**
     * Texts of all pairs, two per pair, shuffled before they are put on the buttons.
     */
    private List<String> animals = new ArrayList<>();
    private LinearLayout myView;

    Handler handler = new Handler();
    /**
     * Texts tapped in the current selection, in tap order.
     */
    private ArrayList<String> idArray = new ArrayList<>();
    /**
     * One JSON object per correctly matched pair; its string form is the answer payload that
     * submitAnswer sends.
     */
    private ArrayList<JSONObject> arrayList = new ArrayList<JSONObject>();
    /**
     * Static, so the value is shared by every instance of this activity; it is reset to 0 after a
     * successful submit.
     */
    private static int workoutId;
    private static int animationTime;
    /**
     * Stays true until the user submits or all pairs are matched. While true, the end of the slide
     * animation submits and reports the full time limit instead of elapsedSeconds.
     */
    private boolean flag = true;
    /**
     * Seconds since the countdown started, updated on each tick.
     */
    int elapsedSeconds = 0;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Set to "fetch" or "post", so the retry button in onInternetUnavailable knows which request
     * to repeat.
     */
    private String status = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        apiClient = new ApiClient(this,TAG);
        dial = new ProgressDialog(this);

        MyApplication.screenView(this,"ArrayListActivity","ArrayListActivity","open", "WorkoutVocabulary");

        ((MyApp) getApplication()).setInternetConnectionListener(this);

        button1 = (Button) findViewById(R.id.btn1);
        button2 = (Button) findViewById(R.id.btn2);
        button3 = (Button) findViewById(R.id.btn3);
        button4 = (Button) findViewById(R.id.btn4);
        button5 = (Button) findViewById(R.id.btn5);
        button6 = (Button) findViewById(R.id.btn6);
        button7 = (Button) findViewById(R.id.btn7);
        button8 = (Button) findViewById(R.id.btn8);
        Button btn_mySubmit = (Button) findViewById(R.id.btn_submit);
         myView =  findViewById(R.id.ll);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        btn_mySubmit.setOnClickListener(this);

        // Adding the buttons in this order makes buttons.get(i) the (i+1)th button, which setData
        // relies on when it places texts in order.
        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button3);
        buttons.add(button4);
        buttons.add(button5);
        buttons.add(button6);
        buttons.add(button7);
        buttons.add(button8);


        // Loading starts at once; setData fills the buttons when the response arrives.
        getVocabulary();

    }





    @Override
    public void onClick(View v) {
        // Every word-button case runs the same steps: mark the button selected, count the tap,
        // record its text, append it to val, then check whether a pair is complete. A second tap
        // on the same button also counts, giving val that text twice.
        switch (v.getId()) {
            case R.id.btn1:
                button1.setSelected(true);
                button1.setPressed(false);
                count = count + 1;
                idArray.add(button1.getText().toString());
                s1 = button1.getText().toString();
                val = val + s1;
                check(count, val);

                break;
            case R.id.btn2:
                button2.setSelected(true);
                button2.setPressed(false);
                count = count + 1;
                idArray.add(button2.getText().toString());
                s1 = button2.getText().toString();
                val = val + s1;
                check(count, val);

                break;
            case R.id.btn3:
                button3.setSelected(true);
                button3.setPressed(false);
                count = count + 1;
                idArray.add(button3.getText().toString());
                s1 = button3.getText().toString();
                val = val + s1;
                check(count, val);

                break;
            case R.id.btn4:
                button4.setSelected(true);
                button4.setPressed(false);
                count = count + 1;
                idArray.add(button4.getText().toString());
                s1 = button4.getText().toString();
                val = val + s1;
                check(count, val);
                break;
            case R.id.btn5:
                button5.setSelected(true);
                button5.setPressed(false);
                count = count + 1;
                idArray.add(button5.getText().toString());
                s1 = button5.getText().toString();
                val = val + s1;
                check(count, val);
                break;

            case R.id.btn6:
                button6.setSelected(true);
                button6.setPressed(false);
                count = count + 1;
                idArray.add(button6.getText().toString());
                s1 = button6.getText().toString();
                val = val + s1;
                check(count, val);
                break;

            case R.id.btn7:
                button7.setSelected(true);
                button7.setPressed(false);
                count = count + 1;
                idArray.add(button7.getText().toString());
                s1 = button7.getText().toString();
                val = val + s1;
                check(count, val);
                break;

            case R.id.btn8:
                button8.setSelected(true);
                button8.setPressed(false);
                count = count + 1;
                idArray.add(button8.getText().toString());
                s1 = button8.getText().toString();
                val = val + s1;
                check(count, val);
                break;
            case R.id.btn_submit:

                // Clearing flag first makes submitAnswer report elapsedSeconds and stops the
                // animation end from submitting again.
                flag = false;
                submitAnswer();
                break;



        }
    }

    /**
     * Acts only on the second tap. The buttons are locked, so no third tap can join the selection
     * before compare resets it.
     */
    private void check(int scount, String values) {

        if (scount == 2) {
            buttonDisable();
            compare(values);
        }
    }

    private void compare(String values) {

        // Exact, case-sensitive match against both orderings. For example, tapping "large" then
        // "big" gives "largebig", which matches a big/large pair.
        for (int i = 0; i < answerCompareList.size(); i++) {
            // This is an exact test, like the wrong-guess branch below.
            if (answerCompareList.get(i).equals(values)) {
                // compareCheck is called for every button whose text equals a tapped text
                // (ignoring case). It gets the tap position k and the button index j, so both
                // buttons of the pair are handled and k is 0 for the first-tapped one.
                for (int j = 0; j < buttons.size(); j++) {
                    for (int k = 0; k < idArray.size(); k++) {
                        if (buttons.get(j).getText().toString().equalsIgnoreCase(idArray.get(k))) {

                            compareCheck(k, j);
                        }
                    }
                }


            }
        }
        // On a wrong pair, compareCheck2 flashes and resets every button whose text matches a
        // tapped text.
        if (!answerCompareList.contains(values)) {

            for (int j = 0; j < buttons.size(); j++) {
                for (int k = 0; k < idArray.size(); k++) {

                    compareCheck2(j, k);

                }
            }
        }
        // The reset runs synchronously, before any delayed callback, so the next selection starts
        // empty. compareCheck has already read idArray by this point.
        count = 0;
        val = "";
        idArray.clear();

    }

    /**
     * i is the tap position (0 or 1) and j the button index. The pair is recorded only for the
     * first-tapped button, so it is stored once. It is built right away because compare clears
     * idArray before the delayed block runs. The "synonym" key gets whichever text was tapped
     * first.
     */
    private void compareCheck(int i, int j) {

        if (i == 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("synonym",idArray.get(0));
                jsonObject.put("word",idArray.get(1));
                arrayList.add(jsonObject);
            } catch (JSONException e) {
                Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
            }
        }

        // After 500 ms the button is hidden and all buttons become clickable again.
        handler.postDelayed(() -> {
                buttons.get(j).setVisibility(View.INVISIBLE);
                buttonEnable();

            // Only the callback for the second-tapped button (i == 1) checks for completion. This
            // auto-submit fires when the number of recorded pairs equals the workout's pair count.
            if(listSize == arrayList.size() && i == 1){
                flag = false;
                submitAnswer();
            }

            // when only two buttons remain visible, select them automatically
            try {
                List<Integer> n = new ArrayList<Integer>();
                // This local count shadows the selection counter field of the same name.
                int count = 0;
                for(int l = 0; l < buttons.size(); l++) {
                    if(buttons.get(l).getVisibility() == View.VISIBLE) {
                        count++;
                        n.add(l);
                    }
                }
                // Clicking both remaining buttons runs onClick twice, so the final pair is
                // completed through the normal tap path.
                if(count == 2) {
                    for (int m = 0; m < n.size(); m++) {
                            buttons.get(n.get(m)).callOnClick();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }, 500);

    }

    /**
     * j is the button index and k the tap position. A matching button shows the selected card with
     * white text and fades out; after 1000 ms it returns to the normal card and its selected state
     * is cleared.
     */
    private void compareCheck2(final int j, final int k) {
        if (buttons.get(j).getText().toString().equalsIgnoreCase(idArray.get(k))) {

            buttons.get(j).setTextColor(getResources().getColor(R.color.white));
            buttons.get(j).setBackground(getResources().getDrawable(R.drawable.card_selected));

            Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            buttons.get(j).startAnimation(anim);

            handler.postDelayed(() -> {
                    buttons.get(j).setTextColor(getResources().getColor(R.color.colorTitle));
                    buttons.get(j).setSelected(false);
                    buttons.get(j).setPressed(false);
                    buttons.get(j).setBackground(getResources().getDrawable(R.drawable.card));
                // Buttons unlock only after this delay, so a new selection cannot start while the
                // wrong pair is still shown.
                buttonEnable();



            }, 1000);


        }
    }

    /**
     * Called on every second tap; the delayed callbacks in compareCheck and compareCheck2 undo it
     * through buttonEnable.
     */
    private void buttonDisable() {

        button1.setClickable(false);
        button2.setClickable(false);
        button3.setClickable(false);
        button4.setClickable(false);
        button5.setClickable(false);
        button6.setClickable(false);
        button7.setClickable(false);
        button8.setClickable(false);

    }

    private void buttonEnable() {
        button1.setClickable(true);
        button2.setClickable(true);
        button3.setClickable(true);
        button4.setClickable(true);
        button5.setClickable(true);
        button6.setClickable(true);
        button7.setClickable(true);
        button8.setClickable(true);

    }

    /**
     * Sends the recorded pairs for the current workoutId. flag decides the time reported: the full
     * time limit if the animation ended, or elapsedSeconds otherwise. Needs setData to have run,
     * since timer is created there; the outer catch logs any exception.
     */
    private void submitAnswer() {

        status = "post";

        try {

            timer.cancel();
            MyApplication.onClickEvent(this,"ArrayListActivity","WorkoutVocabularyActivity","submit_workout","SubmitWorkoutVocab_response", "APICall", "success");
            MyApplication.log(firebaseAnalytics,this,"WorkoutVocabularyActivity","WorkoutVocabularyActivity","SubmitWorkoutVocabulary","SubmitWorkoutWrite_response", "SubmitWorkoutVocabulary");

            if (!ArrayListActivity.this.isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }

            // A fresh client is built from the stored access token on every call.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<SubmitWorkoutVocabularyActivityModel> call = null;
            if(flag) {
                // arrayList.toString() gives a JSON-style array, such as
                // [{"synonym":"large","word":"big"}] for one pair, because each element prints as
                // compact JSON.
                call = apiInterface.submitVocabularyWorkout(workoutId, arrayList.toString(), null, "no", animationTime);
            } else {
                call = apiInterface.submitVocabularyWorkout(workoutId, arrayList.toString(), null, "no", elapsedSeconds);
            }
            call.enqueue(new Callback<SubmitWorkoutVocabularyActivityModel>() {
                @Override
                public void onResponse(Call<SubmitWorkoutVocabularyActivityModel> call, Response<SubmitWorkoutVocabularyActivityModel> response) {
                    hideDialog();
                    // Three checks run in turn: HTTP 200, then code 200 in the body, then a
                    // success status. A failure at either of the last two shows the body message;
                    // a non-200 HTTP reply goes to showError.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // Clearing the static values means a later instance starts with 0
                                // until its own setData runs.
                                workoutId = 0;
                                animationTime = 0;
                                List<Integer> scoreHistory = response.body().getData().getScoreHistory();
                                // ScoreActivity receives the score, feedback, history, category
                                // and both answers, plus the module extra passed on from this
                                // activity's own intent; this activity then finishes.
                                startActivity(new Intent(ArrayListActivity.this, ScoreActivity.class)
                                        .putExtra("score", "" + response.body().getData().getScore())
                                        .putExtra("type", "Vocabulary")
                                        .putExtra("Feedback",response.body().getData().getFeedback())
                                        .putIntegerArrayListExtra("map", (ArrayList<Integer>) scoreHistory)
                                        .putExtra("userstatus", response.body().getData().getCategory())
                                        .putExtra("answer", response.body().getData().getCorrect_answer())
                                        .putExtra("user_answer", response.body().getData().getUser_answer())
                                        .putExtra("module", getIntent().getStringExtra("module")));

                                finish();
                            } else {
                                ConstantStaticFunction.toast(ArrayListActivity.this, response.body().getMessage());
                            }
                        } else {
                            ConstantStaticFunction.toast(ArrayListActivity.this, response.body().getMessage());
                        }

                    } else {
                        ConstantStaticFunction.showError(response.errorBody(),ArrayListActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<SubmitWorkoutVocabularyActivityModel> call, Throwable e) {
                    hideDialog();
                    Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));

                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
        }


    }




    @Override
    public void onBackPressed() {
        // Back does not call super here, so only the confirmation alert is shown.
        ConstantStaticFunction.showAlert(ArrayListActivity.this, "Confirmation!", "Do you want to go back?");
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog, cancelling the timer and removing all posted callbacks stops
        // delayed button updates and the timer's finish from running against a destroyed activity.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Checking isShowing stops repeated calls from showing the dialog again.
     */
    private void showDialog() {
        if (!ArrayListActivity.this.isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    private void hideDialog() {
        if (!ArrayListActivity.this.isFinishing() && dial != null && dial.isShowing()) {
            dial.dismiss();
        }

    }

    /**
     * Sets status so a retry after a lost connection repeats this fetch. A successful reply goes
     * to setData; a network failure logs the error and shows a toast.
     */
    private void getVocabulary() {
        status = "fetch";
        try {

            MyApplication.log(firebaseAnalytics,this,"WorkoutVocabularyActivity","WorkoutVocabularyActivity","GetWorkoutVocabulary","GetWorkoutVocabulary_response", "GetWorkoutVocabulary");

            if (!ArrayListActivity.this.isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }

            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<WorkoutVocabularyModel> call = apiInterface.getVocabularyWorkout(1);

            call.enqueue(new Callback<WorkoutVocabularyModel>() {
                @Override
                public void onResponse(Call<WorkoutVocabularyModel> call, Response<WorkoutVocabularyModel> response) {
                    hideDialog();
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {

                                setData(response);

                            } else {
                                ConstantStaticFunction.toast(ArrayListActivity.this, response.body().getMessage());
                            }
                        } else {
                            ConstantStaticFunction.toast(ArrayListActivity.this, response.body().getMessage());
                        }

                    } else {
                        ConstantStaticFunction.showError(response.errorBody(),ArrayListActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<WorkoutVocabularyModel> call, Throwable e) {
                    hideDialog();
                    Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
                    ConstantStaticFunction.toast(ArrayListActivity.this, "Unable to load the question, please try again.");
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Rebuilds the texts and answer list from the response. Each parameter adds two texts, so at
     * most four parameters fit the eight buttons. Buttons past the last text keep their layout
     * visibility.
     */
    private void setData(Response<WorkoutVocabularyModel> response) {

        animals.clear();
        answerCompareList.clear();

        List<WorkoutVocabularyModel.Data.WorkoutParam> worklist = response.body().getData().getWorkoutParams();
        listSize = worklist.size();
        for (int i = 0; i < worklist.size(); i++) {

            animals.add(response.body().getData().getWorkoutParams().get(i).getSynonym());
            animals.add(response.body().getData().getWorkoutParams().get(i).getWord());
            // Both orders are stored, for example "biglarge" and "largebig", so compare accepts
            // either tap order.
            answerCompareList.add(response.body().getData().getWorkoutParams().get(i).getSynonym() + response.body().getData().getWorkoutParams().get(i).getWord());
            answerCompareList.add(response.body().getData().getWorkoutParams().get(i).getWord() + response.body().getData().getWorkoutParams().get(i).getSynonym());

        }
        // Shuffling spreads each pair's two texts across the buttons.
        Collections.shuffle(animals);

        for (int i = 0; i < animals.size(); i++) {
            buttons.get(i).setVisibility(View.VISIBLE);
            buttons.get(i).setText(animals.get(i));
        }

        workoutId = response.body().getData().getWorkoutAttemptId();
        // Time limit in seconds; it drives both the countdown and the slide animation.
        animationTime = response.body().getData().getWorkout().getTimeLimit();

        slideUp(myView);
        // Converts seconds to milliseconds and ticks once a second; for example, a limit of 60
        // gives 60000 ms.
        timer  =  new MyCountDownTimer(animationTime*1000, 1000);
        timer.start();

    }

    /**
     * Keeps elapsedSeconds current for a manual or auto submit and closes the activity when time
     * runs out.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated. For example, with a 60 s limit and 45500 ms left,
            // progress is 45 and elapsedSeconds is 15.
            int progress = (int) (millisUntilFinished/1000);
            elapsedSeconds = animationTime - progress;

        }

        @Override
        public void onFinish() {
            // Running out of time closes the activity; this method does not submit.
            finish();
        }
    }

    // slide the view from below itself to the current position
    public void slideUp(View view){

        // The view starts its own height below its place and arrives after the full time limit;
        // fillAfter keeps it there, and the animation's end acts as the time-up submit.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,0,
                view.getHeight(),0); // toYDelta
        animate.setDuration(animationTime*1000L);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // flag is still true only if nothing has been submitted yet, and this submit
                // reports the full time limit.
                if(flag) {
                    Logger.INSTANCE.d("SubmitAnswer", "SubmitAnswer3");
                    submitAnswer();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onInternetUnavailable() {

        // Posting to the main looper makes sure the dialog is built on the UI thread, whichever
        // thread calls this.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(ArrayListActivity.this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Unable to connect, please check you internet connection");
            builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Repeats whichever request was last started; any other status does nothing.
                    if (status.equalsIgnoreCase("fetch")) {
                        getVocabulary();
                    } else if (status.equalsIgnoreCase("post")) {
                        submitAnswer();
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        });

    }

    @Override
    public void onResume() {
        // Registers again on resume because onPause removes the listener, so connection alerts
        // come only while the activity is in front.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

}
