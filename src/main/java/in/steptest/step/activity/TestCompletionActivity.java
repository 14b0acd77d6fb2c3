/*
 * Shows the result screen after a test element ends, using the test result cached in the
 * TestDataDetail singleton, the intent extras and three Retrofit calls. onCreate reads the extras
 * and picks one of two layouts: the dailystep layout when course_id is 0 and element_id is 246,
 * otherwise the standard one. It then binds the views, sets the message text and runs setData,
 * which fills in the score, certificate, promo card and submit button label before wiring the
 * click listeners. fetchinstruction then decides whether review answers can be opened.
 * getRelatedProducts fills an auto-sliding product carousel in the dailystep layout. A receiver
 * posts a notification when a certificate download finishes.
 */
package in.steptest.step.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.adapter.SliderAdapter;
import in.steptest.step.model.FetchInstructionModel;
import in.steptest.step.model.MyCourseModel;
import in.steptest.step.model.ProductListModel;
import in.steptest.step.model.QuestionModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.RoundishImageView;
import in.steptest.step.utility.TestDataDetail;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose submit button routes by its own label text, so any code that sets that label also
 * decides what the next tap does.
 */
public class TestCompletionActivity extends BaseActivity {

    /**
     * Simple class name, used as the log tag and as the screen name in analytics calls.
     */
    private static final String TAG = TestCompletionActivity.class.getSimpleName();

    /**
     * Assigned in onCreate only after getRelatedProducts has already run, so that early call
     * receives whatever the field holds at that point.
     */
    private FirebaseAnalytics firebaseAnalytics;
    @BindView(R.id.successText)
    TextView successText;
    @BindView(R.id.completionText)
    TextView completionText;
    @BindView(R.id.success_img)
    ImageView successImg;
    @BindView(R.id.messageText)
    TextView messageText;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.cert_img)
    ImageView certImg;
    @BindView(R.id.score_text)
    TextView scoreText;
    @BindView(R.id.reviewImg)
    ImageView reviewImg;
    @BindView(R.id.review_answers)
    TextView reviewAnswers;
    @BindView(R.id.certificate_text)
    TextView certificateText;
    @BindView(R.id.recomended_text2)
    TextView recomendedText2;
    @BindView(R.id.submitText)
    TextView actionText;
    @BindView(R.id.download_cert)
    ImageView downloadCert;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.course_logo)
    RoundishImageView courseLogo;
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.tagText)
    TextView tagText;
    @BindView(R.id.linearLayout7)
    ConstraintLayout linearLayout7;
    @BindView(R.id.textOriginal)
    TextView textOriginal;
    @BindView(R.id.textOffer)
    TextView textOffer;

    @BindView(R.id.rupeeOffer)
    TextView rupeeOffer;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.viewDivide)
    View viewDivide;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.scoreField)
    TextView scoreField;
    /**
     * Not bound by ButterKnife; onCreate looks it up by id only in the dailystep layout, so it
     * stays null with the standard layout.
     */
    ViewPager2 viewPager;
    @BindView(R.id.exitBtn)
    ImageView exitBtn;
    /**
     * Created in setUpViewPager, so it stays null unless the carousel was built; onPause and
     * onResume check for null before using it.
     */
    private Handler handler;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Product opened by the promo card; stays 0 unless setPromodata runs.
     */
    private int productid = 0;
    private TestDataDetail data;
    private ProgressDialog dial;
    private String urlString;
    /**
     * Read from the intent with a default of 0; the pair 0 and 246 selects the dailystep layout,
     * and course 507 turns on the score-threshold behaviour.
     */
    private int course_id, element_id;
    /**
     * Left null unless the cached up-next object exists and has a non-null course id;
     * setUpnextData and the submit listener depend on that.
     */
    private QuestionModel.Data.Upnext model;
    private QuestionModel.Data.PromoProduct promomodel;
    ApiInterface apiInterface;
    ApiClient apiClient;
    /**
     * Raw list of attempt ids filled by fetchinstruction and later passed as an Integer list extra
     * to ReviewQuestions.
     */
    ArrayList reviewAttempts = new ArrayList<>();
    /**
     * Gates the carousel timer in onPause and onResume; both onCreate and setData set it for the
     * dailystep case.
     */
    private boolean isDailyStep = false;
    /**
     * When true, tapping OK only closes this screen and does not start a new one.
     */
    private boolean fromPreview = false;

    /**
     * Copy of the carousel data, kept so slideRunnable knows the last index to wrap from.
     */
    List products = new ArrayList<>();

    /**
     * Moves the carousel one page forward and wraps from the last page back to the first,
     * animating both moves. With 3 products it goes 0 to 1 to 2 to 0. It runs only after
     * setUpViewPager has filled products and created the handler.
     */
    private Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // The comparison uses products.size(), so products must hold the same list that the
            // adapter was given.
            if (viewPager.getCurrentItem() == products.size() - 1) {
                viewPager.setCurrentItem(0, true);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy. It reacts to every DownloadManager
     * completion broadcast and posts one fixed local notification.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @SuppressLint({"ResourceAsColor", "NewApi"})
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationCompat.Builder builder;

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String NOTIFICATION_CHANNEL_ID = "STEP";
            // The download id defaults to -1 when the extra is absent; it is only logged and never
            // used to filter.
            long receivedID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Logger.INSTANCE.e("IN", String.valueOf(receivedID));
            Logger.INSTANCE.e("INSIDE", String.valueOf(receivedID));
            builder = new NotificationCompat.Builder(TestCompletionActivity.this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("STEP")
                    .setSound(alarmSound)
                    .setNumber(1)
                    .setColor(255)
                    .setBadgeIconType(R.drawable.dot_gray)
                    .setContentText("All Download completed");
            NotificationManager r = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only on API 26 and up. Creating a channel that already
            // exists with the same id just updates it, so repeating this on each broadcast is
            // harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "STEP", NotificationManager.IMPORTANCE_DEFAULT);
                r.createNotificationChannel(notificationChannel);
            }
            // A fixed notification id means each new completion replaces the earlier notification
            // instead of stacking another one.
            r.notify(455, builder.build());
        }
    };
    /**
     * Fetches the element's instruction data only to learn which past attempts can be reviewed.
     * The result shows or hides the review answers text and icon.
     */
    private void fetchinstruction(int element_id, int course_id) {
        // Clearing first stops repeated calls from adding the same attempts twice.
        reviewAttempts.clear();
        MyApplication.log(firebaseAnalytics, TestCompletionActivity.this, TAG, TAG, "fetchinstruction", "fetchinstruction", "");
        try {
            // showDialog also checks isFinishing; this outer check skips setting the message as
            // well.
            if (!TestCompletionActivity.this.isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.fetchInstructions(element_id, course_id).enqueue(new Callback<FetchInstructionModel>() {
                @Override
                public void onResponse(Call<FetchInstructionModel> call, Response<FetchInstructionModel> response) {
                    // The dialog is hidden before any branch runs, so every server outcome removes
                    // it.
                    hideDialog();
                    if (response.code() == 200) {
                        MyApplication.log(firebaseAnalytics, TestCompletionActivity.this, TAG, TAG, "success", "fetch_instruction", "");
                        // The HTTP status and the body's own code and status are checked
                        // separately. A 200 response can still carry a 204 or 203 failure, which
                        // is shown as a toast.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            try {
                                reviewAttempts.addAll(response.body().getData().getReviewAttempts());
                                if (reviewAttempts.isEmpty()) {
                                    reviewAnswers.setVisibility(View.INVISIBLE);
                                    reviewImg.setVisibility(View.INVISIBLE);
                                } else {
                                    // The review_answers extra defaults to true. A caller has to
                                    // pass false explicitly to hide review even when attempts
                                    // exist.
                                    boolean isFreemuch = getIntent().getBooleanExtra("review_answers", true);
                                    if(!isFreemuch) {
                                        reviewAnswers.setVisibility(View.INVISIBLE);
                                        reviewImg.setVisibility(View.INVISIBLE);
                                    } else {
                                        reviewAnswers.setVisibility(View.VISIBLE);
                                        reviewImg.setVisibility(View.VISIBLE);
                                    }
                                }
                            }catch (Exception e){
                                Logger.INSTANCE.e("error",Arrays.toString(e.getStackTrace()));
                            }
                        } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("fail")) {
                            Toast.makeText(TestCompletionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getCode() == 203 && response.body().getStatus().equalsIgnoreCase("fail")) {
                            Toast.makeText(TestCompletionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.code() == 203) {
                        try {
                            // On an HTTP 203 response the message is compared with a fixed text,
                            // but no action follows. Only an exception raised while reading the
                            // body is surfaced, as a long toast.
                            if (response.body().getMessage().equalsIgnoreCase("Please complete your background profile information to proceed further.")) {

                            }
                        } catch (Exception e) {
                            Toast.makeText(TestCompletionActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // Any other HTTP status hands the error body to the shared error display.
                        ConstantStaticFunction.showError(response.errorBody(), TestCompletionActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<FetchInstructionModel> call, Throwable t) {
                    hideDialog();
                    ConstantStaticFunction.toast(TestCompletionActivity.this, t.getMessage());
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.getMessage());
        }
    }

    /**
     * Used when OK is tapped for course 507. It stores two demo flags in Session, then searches
     * the user's courses for id 507 and opens ChallengeActivity for it.
     */
    private void fillMyCourse() {

        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "callapi", "screen", "");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.getCourses().enqueue(new Callback<MyCourseModel>() {
            @Override
            public void onResponse(Call<MyCourseModel> call, Response<MyCourseModel> response) {
                try {
                    if (response.code() == 200) {
                        // Both Session flags are written before the body code is checked, so they
                        // are saved even when the status is not success.
                        Session.getInstance(TestCompletionActivity.this, TAG).setCoachClassDemo(response.body().getCoachClassDemo());

                        Session.getInstance(TestCompletionActivity.this, TAG).setLiveClassDemo(response.body().getLiveClassDemo());
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                            for (MyCourseModel.Datum object : response.body().getData()) {
                                // Only the first course with id 507 is used. The break stops the
                                // loop after finish. When no course matches, the user stays on
                                // this screen.
                                if (object.getCourseId() == 507) {
                                    Intent intent = new Intent(TestCompletionActivity.this, ChallengeActivity.class);
                                    intent.putExtra("course_id", object.getCourseId());
                                    intent.putExtra("TITLE", object.getCourseTitle());
                                    intent.putExtra("SKILLS", object.getLearningOutcomes());
                                    // A null video becomes an empty string, so ChallengeActivity
                                    // always receives a non-null VIDEO extra.
                                    intent.putExtra("VIDEO", object.getCourseVideo() != null ? object.getCourseVideo() : "");
                                    // The cast requires getCourseDomains to return an ArrayList.
                                    // Any other List type throws ClassCastException, which the
                                    // outer catch records in Crashlytics.
                                    intent.putStringArrayListExtra("DOMAINS", (ArrayList<String>) object.getCourseDomains());
                                    startActivity(intent);
                                    finish();
                                    break;
                                }
                            }

                        } else {
                            ConstantStaticFunction.toast(TestCompletionActivity.this, response.body().getMessage());

                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), TestCompletionActivity.this);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onFailure(Call<MyCourseModel> call, Throwable t) {
                ConstantStaticFunction.toast(TestCompletionActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Loads the carousel products in the dailystep layout. It shows a shimmer placeholder while
     * the request runs and swaps in the pager when products arrive.
     */
    private void getRelatedProducts() {

        try {
            // When offline, only a toast appears. The pager and shimmer keep their layout state,
            // and no request is made.
            if (!MyApp.getmInstance().isInternetAvailable()) {
                Toast.makeText(this, R.string.no_intenet_connection, Toast.LENGTH_SHORT).show();
            } else {
                viewPager.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmerAnimation();
                MyApplication.log(firebaseAnalytics, TestCompletionActivity.this, TAG, TAG, "callapi", "screen", "");
                apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                apiInterface.getRelatedProducts().enqueue(new Callback<ProductListModel>() {
                    @Override
                    public void onResponse(Call<ProductListModel> call, Response<ProductListModel> response) {
                        if (response.code() == 200) {
                            shimmerFrameLayout.stopShimmerAnimation();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            // The pager is built only for a non-empty list, which is what lets
                            // slideRunnable rely on size minus one as a valid index.
                            if (response.body().getData().size() > 0) {
                                recomendedText2.setVisibility(View.VISIBLE);
                                viewPager.setVisibility(View.VISIBLE);
                                setUpViewPager(response.body().getData());
                            } else {
                                recomendedText2.setVisibility(View.INVISIBLE);
                                viewPager.setVisibility(View.GONE);
                            }
                        } else {
                            shimmerFrameLayout.stopShimmerAnimation();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            ConstantStaticFunction.showError(response.errorBody(), TestCompletionActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListModel> call, Throwable t) {
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        // Cancelling a call that has already failed has no effect on the outcome;
                        // the error is only logged.
                        call.cancel();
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
     * Safe to call when the dialog is null or already hidden, and skipped entirely while the
     * activity is finishing.
     */
    private void hideDialog() {
        if (!TestCompletionActivity.this.isFinishing()) {
            if (dial != null && dial.isShowing())
                dial.dismiss();
        }
    }

    /*
     * Bind the test result data on view
     * */
    @SuppressLint("SetTextI18n")
    private void setData() {
        // Reads the same singleton instance that onCreate used, so the result must be stored
        // before this screen starts.
        data = TestDataDetail.getInstance();
        Logger.INSTANCE.d(TAG, "cert url " + data.getCertUrl() + " type " + data.getElementType().equalsIgnoreCase("S"));
        try {
            // Reading the up-next and promo objects can throw on missing data. Errors are logged,
            // and model or promomodel stay null.
            if (data.getUpnextObject() != null)
                if (data.getUpnextObject().getCourseId() != null) {
                    model = data.getUpnextObject();
                }
            promomodel = data.getPromoData();
        }catch (Exception e){
            Logger.INSTANCE.e("error",Arrays.toString(e.getStackTrace()));
        }
        // Any non-empty element name replaces the layout's default completion text.
        if (!data.getElementName().equalsIgnoreCase("")) {
            completionText.setText("You have completed this activity.");
        }

        // The branches are chosen by element type. "S" shows a score and possibly a certificate,
        // "D" shows only the completion image, and other types change nothing here.
        if (data.getElementType().equalsIgnoreCase("S")) {
            // A non-empty certificate URL swaps the success image for the download control. The
            // URL itself is read again from data when the download is tapped.
            if (!TextUtils.isEmpty(data.getCertUrl())) {
                successImg.setVisibility(View.GONE);
                viewDivide.setVisibility(View.GONE);
                downloadCert.setVisibility(View.VISIBLE);
                certificateText.setVisibility(View.VISIBLE);
                // Whether this group is visible depends only on the Session retail flag, and the
                // same rule is applied in both certificate branches.
                if (!Session.getInstance(this, TAG).getIsRetail()) {
                    group.setVisibility(View.GONE);
                } else {
                    group.setVisibility(View.VISIBLE);
                }

                certImg.setImageResource(R.drawable.cert_placeholder);
                urlString = data.getCertUrl();
            } else {
                successImg.setVisibility(View.VISIBLE);
                viewDivide.setVisibility(View.GONE);
                downloadCert.setVisibility(View.GONE);
                certificateText.setVisibility(View.GONE);

                if (!Session.getInstance(this, TAG).getIsRetail()) {
                    group.setVisibility(View.GONE);
                } else {
                    group.setVisibility(View.VISIBLE);
                }


                // With no certificate, the score is restyled: a red label reading STEP SCORE with
                // larger text.
                scoreField.setTextColor(getResources().getColor(R.color.border_red));
                scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                scoreField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                scoreField.setText("STEP SCORE");
                scoreText.setTextColor(getResources().getColor(R.color.light_red));
            }
            // The attempt is taken from the cached Retrofit response body, cast to QuestionModel.
            // A free attempt shows its level range text instead of the numeric score.
            QuestionModel.Data.Attempt attempt = ((QuestionModel) data.getResponse()
                    .body()).getData().getAttempt();
            if(attempt.getAttemptName().equalsIgnoreCase("free")) {
                scoreText.setText(attempt.getoLevelRange());
            } else {
                scoreText.setText(String.valueOf(data.getAttemptScore()));
            }

        } else if (data.getElementType().equalsIgnoreCase("D")) {
            downloadCert.setVisibility(View.GONE);
            certificateText.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            successImg.setVisibility(View.VISIBLE);
            viewDivide.setVisibility(View.VISIBLE);
            completionText.setText("You have completed this activity.");
        }

        // Runs after the element-type branches so it overrides their completion text. For course
        // 507, an attempt scoring below 60 shows the scored percentage and the 60 percent goal,
        // for example "You scored 45%".
        if (course_id == 507 && ((QuestionModel) data.getResponse().body())
                .getData().getAttempt().getIelts_score() < 60) {
            completionText.setText("Score 60% or above in this module to book your next Coach call. \n You scored " + ((QuestionModel) data.getResponse().body())
                    .getData().getAttempt().getIelts_score() + "%");
        }

        try {
            // A null promomodel throws here and is caught, so the promo card keeps its layout
            // defaults.
            if (!TextUtils.isEmpty(promomodel.getProductName())) {
                setPromodata(data.getPromoData());
            }
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }

        // The dailystep case forces the OK label and skips setUpnextData. The button therefore
        // leads home, or just closes when fromPreview is true.
        if (course_id == 0 && element_id == 246) {
            submitBtn.setText("OK");
            viewDivide.setVisibility(View.GONE);
            isDailyStep = true;
        } else {
            setUpnextData(model);
        }


        // Checked last so that a caller-supplied message overrides the visibility set earlier for
        // the group and completion text.
        if (!messageText.getText().toString().isEmpty()) {
            group.setVisibility(View.GONE);
            completionText.setVisibility(View.GONE);
        }
        // Listeners are attached after the button label is final, because the submit listener
        // branches on that label.
        setOnClickListner();
    }

    /*
     *Set onclick listner on views
     * */
    private void setOnClickListner() {
        // Dispatches on the label text written by setData and setUpnextData. Every path there ends
        // in OK, Redo Module or NEXT LESSON, and the last is only set when model is non-null.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitBtn.getText().toString().equalsIgnoreCase("OK")) {
                    MyApplication.onClickEvent(TestCompletionActivity.this, TAG, "TestCompletionActivity", "submit_btn", "HomePageActivity", "OK", "success");
                    if (fromPreview) {
                        finish();
                    } else {
                        // For course 507, OK goes through fillMyCourse, which only navigates after
                        // the course list returns. Every other course goes straight to the home
                        // page.
                        if (course_id == 507) {
                            fillMyCourse();
                        } else {
                            Intent intent = new Intent(TestCompletionActivity.this, HomePageActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else if (submitBtn.getText().toString().equalsIgnoreCase("Redo Module")) {
                    // The analytics label joins the course and element ids, for example course 12
                    // and element 34 give "12-34".
                    MyApplication.onClickEvent(TestCompletionActivity.this, TAG, "TestCompletionActivity", "submit_btn", "TestInstructionActivity", course_id + "-" + Integer.parseInt(String.valueOf(element_id)), "success");
                    // Redo restarts the same element by sending the current ids back to
                    // TestInstructionActivity.
                    Intent intent = new Intent(TestCompletionActivity.this, TestInstructionActivity.class);
                    intent.putExtra("element_id", element_id);
                    intent.putExtra("course_id", course_id);
                    startActivity(intent);
                    finish();
                } else {
                    // A locked next lesson only shows the lock message and stays on this screen.
                    if (model.getLockStatus()) {
                        ConstantStaticFunction.toast(TestCompletionActivity.this, model.getLockMessage());
                    } else {
                        MyApplication.onClickEvent(TestCompletionActivity.this, TAG, "TestCompletionActivity", "submit_btn", "TestInstructionActivity", model.getCourseId() + "-" + Integer.parseInt(model.getElementId().trim()), "success");
                        Intent intent = new Intent(TestCompletionActivity.this, TestInstructionActivity.class);
                        // The element id arrives as a string and is trimmed before parsing; a
                        // non-numeric value throws NumberFormatException, which this listener does
                        // not catch.
                        intent.putExtra("element_id", Integer.parseInt(model.getElementId().trim()));
                        intent.putExtra("course_id", model.getCourseId());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.log(firebaseAnalytics, TestCompletionActivity.this, "testCompletion", "thankyou", "close", "screen", "");
                finish();
            }
        });
        downloadCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.onClickEvent(TestCompletionActivity.this, TAG, "TestCompletionActivity", "download_cert", "Downloadcert", "", "success");
               // Downloads the certificate URL cached in data; this control is only made visible
               // when that URL is non-empty.
               download1(data.getCertUrl());
            }
        });
        // Opens the promoted product with a shared-element transition on productImage. With no
        // promo, productid is still 0 and is sent as "0".
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.onClickEvent(TestCompletionActivity.this, TAG, "TestCompletionActivity", "promo_item", "ProductDetailsActivity", productid + "", "success");

                Intent intent = new Intent(TestCompletionActivity.this, ProductDetailsActivity.class);
                intent.putExtra("productid", productid + "");
                String transitionName = getString(R.string.transition_string);
                ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(TestCompletionActivity.this, productImage, transitionName);
                ContextCompat.startActivity(TestCompletionActivity.this, intent, transitionActivityOptions.toBundle());
                finish();
            }
        });
    }

    /*
     * @param promoData
     * app product promotion
     * */
    private void setPromodata(QuestionModel.Data.PromoProduct promoData) {
        // Fills the promo card from the product. The product type then picks the background, image
        // and text colours, and a null or unmatched type falls through to the final default
        // branch.
        titleText.setText(promoData.getProductName());
        tagText.setText(promoData.getProductTagLine());
        textOriginal.setText("" + promoData.getOfferPrice());
        textOffer.setText("" + promoData.getOriginalPrice());
        productid = promoData.getProductId();
        actionText.setText("BUY NOW");
        Resources resources = getResources();

        // The struck price and its rupee label are only made visible when the original price is
        // higher than the offer; otherwise they keep their layout visibility.
        if (promoData.getOriginalPrice() > promoData.getOfferPrice()) {
            rupeeOffer.setVisibility(View.VISIBLE);
            textOffer.setVisibility(View.VISIBLE);
        }

        if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("COACH")) {
            linearLayout7.setBackgroundColor(resources.getColor(R.color.black_97));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.coach_remove_mo, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(resources.getColor(R.color.white));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("LIVE")) {
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            linearLayout7.setBackgroundColor(resources.getColor(R.color.purple));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.live_classes_remove, null));
            tagText.setTextColor(resources.getColor(R.color.white));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("LEARN")) {
            titleText.setVisibility(View.GONE);
            tagText.setTextColor(resources.getColor(R.color.white));
            linearLayout7.setBackgroundColor(resources.getColor(R.color.purple_user_message));
            courseLogo.setVisibility(View.VISIBLE);
            productImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.courses_remove_mo, null));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("CHALLENGE")) {
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            linearLayout7.setBackgroundResource(R.drawable.layout_gradient_background);
            textOriginal.setTextColor(resources.getColor(R.color.black));
            textOffer.setTextColor(resources.getColor(R.color.black));
            tagText.setTextColor(resources.getColor(R.color.black));
            rupeeOffer.setTextColor(resources.getColor(R.color.black));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("WORKOUTS")) {
            linearLayout7.setBackgroundResource(R.drawable.workout_bg);
            courseLogo.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setTextColor(resources.getColor(R.color.white));
            tagText.setTextColor(resources.getColor(R.color.white));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("CERTIFICATE")) {
            linearLayout7.setBackgroundResource(R.drawable.bronze_bg);
            courseLogo.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.VISIBLE);
            productImage.setImageResource(R.drawable.bronze_medal);
            titleText.setTextColor(resources.getColor(R.color.border_red));
            textOriginal.setTextColor(resources.getColor(R.color.border_red));
            textOffer.setTextColor(resources.getColor(R.color.border_red));
            tagText.setTextColor(resources.getColor(R.color.border_red));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("TEACHPRO")) {
            linearLayout7.setBackgroundColor(resources.getColor(R.color.black_56));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.radial_star, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(resources.getColor(R.color.white));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("WORKPRO")) {
            linearLayout7.setBackgroundColor(resources.getColor(R.color.negative));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_workpro_card, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(resources.getColor(R.color.white));
        } else if (promoData.getProductType() != null && promoData.getProductType().equalsIgnoreCase("LIVEJUNIOR")) {
            linearLayout7.setBackgroundColor(resources.getColor(R.color.purple_38));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.live_junior_remove_mo, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(resources.getColor(R.color.white));
        } else {
            linearLayout7.setBackgroundColor(resources.getColor(R.color.blue_daily));
            titleText.setTextColor(resources.getColor(R.color.white));
            tagText.setTextColor(resources.getColor(R.color.white));
        }
        // The product icon skips both the memory and disk caches, so it is fetched again each
        // time. The placeholder is shown while it loads and on failure.
        GlideApp.with(this).load(promoData.getProductNewIcon())
                .placeholder(R.drawable.remo_mo_black)
                .error(R.drawable.remo_mo_black)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(courseLogo);
    }

    /*
     * @param dataList
     * Bind the data on slider adapter
     * */
    private void setUpViewPager(List<ProductListModel.Datum> dataList) {
        // Copies the list into products before building the adapter, so slideRunnable's wrap index
        // matches the pages.
        products.clear();
        products.addAll(dataList);
        // The handler created here is the one that onPause and onResume use to stop and restart
        // auto-sliding.
        handler = new Handler();
        viewPager.setAdapter(new SliderAdapter(dataList, viewPager, TestCompletionActivity.this,"dailystep", "dailystep"));
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; overscroll is turned off there,
        // because the pager view itself does not draw the edge effect.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();
                if (position < -1) { // [-Infinity,-1)
                    page.setAlpha(0); // This page is way off-screen to the left.
                } else if (position <= 1) { // Modify the default slide transition to shrink the page as well
                    // The scale shrinks linearly with distance from centre and stops at 0.85.
                    // Position 0.1 gives 0.9, and any position at or beyond 0.15 gives 0.85.
                    float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                    // Margins are half the size lost to scaling. For a 1000 by 400 page at
                    // position 0.1, horzMargin is 50 and vertMargin is 20.
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Pages on each side are pulled toward the centre. Using the margins above, a
                    // page at 0.1 moves by -50 + 10 = -40.
                    if (position < 0) {
                        page.setTranslationX(horzMargin - vertMargin / 2);
                    } else {
                        page.setTranslationX(-horzMargin + vertMargin / 2);
                    }
                    // Scale the page down (between 0.85 and 1)
                    page.setScaleX(scaleFactor);
                    // Alpha maps the scale from 0.85 to 1 onto the range 0.5 to 1. A scale of 0.9
                    // gives 0.5 + (0.05 / 0.15) * 0.5, which is about 0.67.
                    page.setScaleY(scaleFactor);
                    // Fade the page relative to its size.
                    page.setAlpha(0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f)));
                } else { // This page is way off-screen to the right.
                    page.setAlpha(0);
                }
            }
        });
        viewPager.setPageTransformer(compositePageTransformer);
        // Each page selection reschedules slideRunnable 4 seconds later, and slideRunnable's own
        // page change triggers the next one, which keeps the carousel advancing.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Removing first keeps at most one pending advance from this callback, so a manual
                // swipe restarts the 4-second wait.
                handler.removeCallbacks(slideRunnable);
                handler.postDelayed(slideRunnable, 4000);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setUpnextData(QuestionModel.Data.Upnext model) {
        try {
            if (model != null) {
                if (model.getLockStatus()) {
                    submitBtn.setText("OK");
                }else if (course_id == 507) {
                    // The threshold is strict: a score of 59 gives Redo Module and 60 gives OK.
                    if (((QuestionModel) data.getResponse().body()).getData().getAttempt().getIelts_score() < 60) {
                        submitBtn.setText("Redo Module");
                    } else {
                        submitBtn.setText("OK");
                    }
                } else {
                    submitBtn.setText("NEXT LESSON: " + model.getElementName());
                }
            } else if (!messageText.getText().toString().isEmpty()) {
                submitBtn.setText("Redo Module");
            } else {
                submitBtn.setText("OK");
            }
        } catch (Exception e) {
            submitBtn.setText("OK");
        }
    }


    /**
     * Requires dial to be created already; onCreate creates it before calling fetchinstruction.
     */
    private void showDialog() {
        if (!TestCompletionActivity.this.isFinishing()) {
            if (!dial.isShowing())
                dial.show();
        }
    }

    /**
     * Queues the file with the system DownloadManager over Wi-Fi or mobile data, roaming included.
     * It is saved under a STEP_Certificate folder in public Downloads.
     */
    public void download1(String url) {
        // The file name is whatever follows the last slash: ".../files/cert_12.pdf" gives
        // "cert_12.pdf". A URL without a slash gives back the whole string.
        String filename = url.substring(url.lastIndexOf('/') + 1);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(filename);
        request.setDescription("Downloading " + filename);
        request.setAllowedOverRoaming(true);
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        // The system shows its own progress and completion notification; downloadReceiver adds a
        // separate app notification when the download finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/STEP_Certificate//" + filename);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
    /*
     * @param savedInstanceState
     *executes firstly on activity
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to 0 and false, which sends the screen down the standard,
        // non-preview path.
        course_id = getIntent().getIntExtra("course_id", 0);
        element_id = getIntent().getIntExtra("element_id", 0);
        fromPreview = getIntent().getBooleanExtra("fromPreview",false);
        apiClient = new ApiClient(TestCompletionActivity.this, "TestCActivity");

        // The dailystep layout is the only one with the pager and shimmer, so they are looked up
        // here and the product request starts before ButterKnife binds the rest. The request's
        // callback runs later on the main thread, after binding is done.
        if (course_id == 0 && element_id == 246) {
            setContentView(R.layout.activity_test_completion_dailystep);
            viewPager = findViewById(R.id.viewPage);
            shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
            getRelatedProducts();
            isDailyStep = true;
        } else {
            setContentView(R.layout.activity_test_completion);
            isDailyStep = false;
        }
        // Binding must follow setContentView, because the bound ids have to be present in the
        // inflated layout.
        ButterKnife.bind(this);
        // From API 33 a receiver can be registered with an export flag. RECEIVER_EXPORTED lets
        // broadcasts sent from outside this app's process, such as DownloadManager's, reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }


        // The message is set before setData because setData and setUpnextData read messageText to
        // pick visibility and the button label.
        if (getIntent().getStringExtra("message") != null && !getIntent().getStringExtra("message").isEmpty()) {
            messageText.setText(getIntent().getStringExtra("message"));
        } else {
            messageText.setText("");
        }

        data = TestDataDetail.getInstance();

        if (course_id == 507 && ((QuestionModel) data.getResponse().body())
                .getData().getAttempt().getIelts_score() < 60) {
            GlideApp.with(this).load(R.drawable.sad_animation_gif).into(successImg);
        } else if (messageText.getText().toString().isEmpty()) {
            GlideApp.with(this).load(R.drawable.success_mo).into(successImg);
        } else {
            GlideApp.with(this).load(R.drawable.todos_icon).into(successImg);
        }

        FirebaseCrashlytics.getInstance().log("Test Completion Activity");
        // The dialog cannot be cancelled by the user, so hideDialog is the only way it closes.
        dial = new ProgressDialog(this);
        dial.setCancelable(false);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyApplication.log(firebaseAnalytics, this, "testCompletion", "thankyou", "open", "screen", "");
        // setData must run before fetchinstruction starts its request, so that the labels and
        // listeners exist before the review controls are toggled.
        setData();
        fetchinstruction(element_id, course_id);
        reviewAnswers.setOnClickListener(v -> {

            try {
                Logger.INSTANCE.e("status", String.valueOf(reviewAttempts.get(0)));
                MyApplication.onClickEvent(TestCompletionActivity.this, TAG, "TestInstructionActivity", "reviewAnswers", "ReviewQuestions", "", "success");
                if (!reviewAttempts.isEmpty()) {
                    // The dailystep screen sends only the first attempt id for review, while other
                    // elements send the whole list.
                    if (course_id == 0 && element_id == 246) {
                        ArrayList<Integer> items = new ArrayList<>();
                        items.add((Integer) reviewAttempts.get(0));
                        Intent intent = new Intent(TestCompletionActivity.this, ReviewQuestions.class);
                        intent.putIntegerArrayListExtra("attempt_array", items);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TestCompletionActivity.this, ReviewQuestions.class);
                        intent.putIntegerArrayListExtra("attempt_array", reviewAttempts);
                        startActivity(intent);
                    }
                }
            } catch (Exception error) {
                Logger.INSTANCE.e(TAG, error.getMessage());
            }
        });
        ConstantStaticFunction.requestInAppReviews(TestCompletionActivity.this, TAG);
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed before teardown so a showing dialog does not outlive the
        // activity's window.
        if (dial != null && dial.isShowing())
            dial.dismiss();
        super.onDestroy();
        // Pairs with the single registration in onCreate, so the receiver is unregistered exactly
        // once per instance.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops auto-sliding while the screen is hidden; only the dailystep carousel ever creates
        // the handler.
        if (handler != null && isDailyStep) {
            handler.removeCallbacks(slideRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the 4-second advance when the screen returns; before the carousel exists the
        // handler is null and nothing is posted.
        if (handler != null && isDailyStep) {
            handler.postDelayed(slideRunnable, 4000);
        }
    }

}
