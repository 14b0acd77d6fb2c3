/*
 * Shows the tests of one course that the user can take or review, plus one promoted product card.
 * onCreateView binds the views, sets up a vertical list and calls the my-test endpoint. The reply
 * is filtered by courseId into a flat list of course logo and element list entries, which goes to
 * TestProAdapter with the free-user flag. The adapter calls back into onTestItemSelected and
 * startTimer, and timers that run out redraw the list. While the fragment is resumed it is the
 * app's internet listener, so a lost connection shows a dialog whose button repeats the load.
 */
package in.steptest.step.fragments.myScores;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.activity.ProductDetailsActivity;
import in.steptest.step.activity.TestInstructionActivity;
import in.steptest.step.activity.TestScoreActivity;
import in.steptest.step.adapter.recyclerviewadapter.TestProAdapter;
import in.steptest.step.model.CheckVersionModel;
import in.steptest.step.model.MyTestModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.RoundishImageView;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestproFragment extends Fragment implements TestProAdapter.TestProListner, InternetConnectionListener {
    private static String TAG = "TestproFragment";
    @BindView(R.id.shimmer_view_container_ch)
    ShimmerFrameLayout shimmerViewContainerCh;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.recomended_text)
    TextView recomendedText;
    @BindView(R.id.notest)
    ImageView notest;
    @BindView(R.id.notest_text)
    TextView notestText;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after that every
     * annotated view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.course_logo)
    RoundishImageView courseLogo;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tagText)
    TextView tagText;
    @BindView(R.id.linearLayout7)
    ConstraintLayout linearLayout7;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.text_original)
    TextView textOriginal;
    @BindView(R.id.rupeeOffer)
    TextView rupeeOffer;
    @BindView(R.id.text_offer)
    TextView textOffer;
    @BindView(R.id.textView55)
    TextView textView55;
    @BindView(R.id.action_text)
    TextView actionText;
    private ApiInterface apiInterface;
    private TestProAdapter testProAdapter;
    private ApiClient apiClient;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Holds pairs in order: a course logo, then that test's element list. Each match adds two
     * entries, so the size is always even, and each successful load rebuilds it from empty.
     */
    private List<Object> items;
    /**
     * productid starts at 0 and only setPromodata changes it, so a card click before a promo loads
     * sends "0". courseId is 0 unless the one-argument constructor sets it.
     */
    private int productid = 0, courseId = 0;
    private LinearLayoutManager linearLayoutManager;
    private Boolean isfree;
    private Context context;
    /**
     * countDownTimer is only the most recently started timer, and onPause cancels just that one;
     * countDownTimers keeps every timer so onDestroyView can cancel them all.
     */
    private CountDownTimer countDownTimer;
    private final List<CountDownTimer> countDownTimers = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Leaves courseId at 0, so only tests whose first element has course id 0 are listed.
     */
    public TestproFragment() {

    }

    /**
     * Sets the course that fillPeople2 uses to filter the tests.
     */
    public TestproFragment(int courseId) {
       this.courseId=courseId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.testpro_fragment, container, false);
        recyclerView = view.findViewById(R.id.testpro_recycler_view);
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Binding has to come before card, the shimmer and the other annotated views are used
        // below.
        unbinder = ButterKnife.bind(this, view);
        items = new ArrayList<>();
        MyApplication.screenView(getContext(), TAG, TAG, "open", "");
        apiClient = new ApiClient(getContext(), TAG);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Opens product details for the promoted product with a shared-element transition on
        // productImage. The cast of getContext() to Activity needs the fragment to be attached to
        // an activity.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentt = new Intent(getContext(), ProductDetailsActivity.class);
                intentt.putExtra("productid", "" + productid);
                String transitionLogName = getContext().getString(R.string.activity_image_trans2);
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation((Activity) getContext(), productImage,
                                transitionLogName);
                ContextCompat.startActivity(getContext(), intentt, options.toBundle());
            }
        });

        ((MyApp) getActivity().getApplication()).setInternetConnectionListener(this);
        // The first load starts here; after that only the Try Again button in
        // onInternetUnavailable reloads.
        fillPeople2();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every timer so none can notify the adapter once the views are released; clearing
        // gives a recreated view an empty timer list.
        for (CountDownTimer timer : countDownTimers) timer.cancel();
        countDownTimers.clear();
        unbinder.unbind();
    }

    @Override
    public void onInternetUnavailable() {
        // Posted to the main looper so the dialog is built on the UI thread, whichever thread
        // calls this listener.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle("Alert");
                // Not cancelable, so the user has to press Try Again, which runs fillPeople2
                // again.
                builder1.setCancelable(false);
                builder1.setMessage("Unable to connect, please check you internet connection");
                builder1.setPositiveButton(
                        "Try Again",
                        (dialog, id) -> fillPeople2());

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches all of the user's tests with the stored access token and keeps those for courseId.
     * It then fills the list or the empty state and fills or hides the promo card. The shimmer is
     * stopped only on the success path.
     */
    private void fillPeople2() {
        MyApplication.log(firebaseAnalytics, getContext(), "TestProFragment", "TestProFragment", "callapi", "screen", "");
        // A new client is built on every call with the current access token.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.getMyTest().enqueue(new Callback<MyTestModel>() {
            @Override
            public void onResponse(Call<MyTestModel> call, Response<MyTestModel> response) {
                if (response.code() == 200) {
                    // A load only succeeds when the HTTP code is 200, the body code is 200 and the
                    // status equals "success" in any letter case. A 200 with any other body shows
                    // its message; any other HTTP code goes to showError.
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        try {
                            // Clearing first keeps a retry from adding the same tests twice.
                            items.clear();
                            for (MyTestModel.Data.Test doT2 : response.body().getData().getTests()) {
                                // A test is kept only if it has at least one element and its first
                                // element has course id courseId. For example, with courseId 7, a
                                // test whose first element is in course 7 adds two entries, while
                                // a test with no elements or in course 3 adds none.
                                if (doT2.getElements().size() > 0 && doT2.getElements().get(0).getCourseId() == courseId) {
                                    items.add(doT2.getCourseLogo());
                                    items.add(doT2.getElements());
                                }
                            }


                            // An empty result hides the list and shows the no-test image and text.
                            if (items.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                notest.setVisibility(View.GONE);
                                notestText.setVisibility(View.GONE);
                                // A new adapter is made on each load, with the free-user flag from
                                // the same response.
                                testProAdapter = new TestProAdapter(getActivity(), items, TestproFragment.this, response.body().getData().getFreeUser());
                                recyclerView.setAdapter(testProAdapter);
                                testProAdapter.notifyDataSetChanged();
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                notest.setVisibility(View.VISIBLE);
                                notestText.setVisibility(View.VISIBLE);
                            }
                            // TextUtils.isEmpty treats a null name as empty. A null PromoProduct
                            // throws here and lands in the catch below, which still stops the
                            // shimmer.
                            if (TextUtils.isEmpty(response.body().getData().getPromoProduct().getProductName())) {
                                card.setVisibility(View.GONE);
                                recomendedText.setVisibility(View.GONE);
                            } else {
                                setPromodata(response.body().getData().getPromoProduct());
                            }
                            // The shimmer is hidden only after the list and the promo card are
                            // both set.
                            shimmerViewContainerCh.stopShimmerAnimation();
                            shimmerViewContainerCh.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // Any exception in the success path ends here, such as null data or a
                            // null tests list. The list can then be left partly filled.
                            Logger.INSTANCE.d(TAG, "transaction");
                            e.printStackTrace();
                            // The views are gone when the answer comes after onDestroyView.
                            if (shimmerViewContainerCh != null) {
                                shimmerViewContainerCh.stopShimmerAnimation();
                                shimmerViewContainerCh.setVisibility(View.GONE);
                            }
                        }
                    } else if (response.body().getCode() == 400) {
                        // A 400 body and any other non-success body both show the server message
                        // as a toast, but only while the fragment has an activity.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 HTTP reply passes its error body to showError.
                    ConstantStaticFunction.showError(response.errorBody(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<MyTestModel> call, Throwable t) {
                // Offline, the connection check has already shown this alert.
                if (MyApp.getmInstance().isInternetAvailable()) {
                    onInternetUnavailable();
                }
            }
        });
    }

    /**
     * Fills the promo card and styles it by product type, compared without regard to letter case.
     * Each known type picks a background and may pick an image, and it chooses whether titleText
     * or courseLogo shows. A null or unknown type gets the horizon background with white text.
     * Last, the icon loads into courseLogo.
     */
    private void setPromodata(MyTestModel.Data.PromoProduct promodata) {
        card.setVisibility(View.VISIBLE);
        recomendedText.setVisibility(View.VISIBLE);
        titleText.setText(promodata.getProductName());
        tagText.setText((promodata.getProductTagLine()));
        textOriginal.setText("" + promodata.getOfferPrice());
        textOffer.setText("" + promodata.getOriginalPrice());
        // Kept for the card click, which sends it to ProductDetailsActivity.
        productid = promodata.getProductId();
        actionText.setText("BUY NOW");
        final Resources res = getContext().getResources();
        // The offer price views are shown only when the original price is above the offer price,
        // for example 999 over 499. This method only ever shows them and never sets them to GONE.
        if (promodata.getOriginalPrice() > promodata.getOfferPrice()) {
            rupeeOffer.setVisibility(View.VISIBLE);
            textOffer.setVisibility(View.VISIBLE);
        }

        // Every branch checks the type for null, so a null type falls through to the final else.
        if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("COACH")) {
            linearLayout7.setBackgroundColor(res.getColor(R.color.platinum));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.coach, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(res.getColor(R.color.white));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("LIVE")) {
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            linearLayout7.setBackgroundColor(res.getColor(R.color.tiffanyBlue));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.live_coach, null));
            tagText.setTextColor(res.getColor(R.color.white));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("LEARN")) {
            titleText.setVisibility(View.GONE);
            tagText.setTextColor(res.getColor(R.color.white));
            linearLayout7.setBackgroundColor(res.getColor(R.color.single));
            courseLogo.setVisibility(View.VISIBLE);
            productImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.learn, null));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("CHALLENGE")) {
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            linearLayout7.setBackgroundResource(R.drawable.topic_game_drawable);
            textOriginal.setTextColor(res.getColor(R.color.topic_color));
            textOffer.setTextColor(res.getColor(R.color.topic_color));
            textView55.setTextColor(res.getColor(R.color.topic_color));
            tagText.setTextColor(res.getColor(R.color.topic_color));
            rupeeOffer.setTextColor(res.getColor(R.color.topic_color));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("WORKOUTS")) {
            linearLayout7.setBackgroundResource(R.drawable.workout);
            courseLogo.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setTextColor(res.getColor(R.color.white));
            tagText.setTextColor(res.getColor(R.color.white));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("CERTIFICATE")) {
            linearLayout7.setBackgroundResource(R.drawable.certificate_bg);
            courseLogo.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.VISIBLE);
            productImage.setImageResource(R.drawable.ribbon);
            titleText.setTextColor(res.getColor(R.color.brown));
            textOriginal.setTextColor(res.getColor(R.color.brown));
            textOffer.setTextColor(res.getColor(R.color.brown));
            textView55.setTextColor(res.getColor(R.color.brown));
            tagText.setTextColor(res.getColor(R.color.brown));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("TEACHPRO")) {
            linearLayout7.setBackgroundColor(res.getColor(R.color.ultraviolet_v2));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.teaching, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(res.getColor(R.color.white));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("WORKPRO")) {
            linearLayout7.setBackgroundColor(res.getColor(R.color.circulation));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.workbook, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(res.getColor(R.color.white));
        } else if (promodata.getProductType() != null && promodata.getProductType().equalsIgnoreCase("LIVEJUNIOR")) {
            linearLayout7.setBackgroundColor(res.getColor(R.color.teal_blue));
            productImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.jnr_live_coach, null));
            titleText.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            tagText.setTextColor(res.getColor(R.color.white));
        } else {
            linearLayout7.setBackgroundColor(res.getColor(R.color.horizon));
            titleText.setTextColor(res.getColor(R.color.white));
            tagText.setTextColor(res.getColor(R.color.white));
        }
        // If the icon fails or is still loading, coach_logo shows instead. With both memory and
        // disk caching off, the icon is fetched again on every call.
        GlideApp.with(getContext())
                .load(promodata.getProductNewIcon())
                .placeholder(R.drawable.coach_logo)
                .error(R.drawable.coach_logo)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(courseLogo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the latest timer is cancelled here; earlier ones keep running until onDestroyView.
        if (countDownTimer != null) countDownTimer.cancel();
        ((MyApp) getActivity().getApplication()).removeInternetConnectionListener();
        // Stopped while paused; onResume starts it again.
        shimmerViewContainerCh.stopShimmerAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after a load has already hidden the container.
        shimmerViewContainerCh.startShimmerAnimation();
        ((MyApp) getActivity().getApplication()).setInternetConnectionListener(this);
    }

    /**
     * Called by the adapter when an element is tapped. A locked element shows its lock message. An
     * element with no attempt first makes the course active, then opens the instructions. An
     * attempted element opens its score screen.
     */
    @Override
    public void onTestItemSelected(MyTestModel.Data.Test.Element resource, Boolean isFreeUser) {
        if (resource.getLockStatus()) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setTitle("Alert");
            builder1.setMessage(resource.getLockMessage());
            builder1.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        } else {
            // A null attempt id means the test has not been taken; the event label then reads
            // "null-" followed by the course id.
            if (resource.getAttemptId() == null) {
                MyApplication.onClickEvent(getContext(), "HomePageActivity", TAG, "test_items", "TestInstructionActivity", resource.getAttemptId() + "-" + resource.getCourseId(), "");
                // Opening the instructions waits until the server confirms the course switch.
                setCourseActive(resource.getElementId(), resource.getCourseId());
            } else {
                // Passes the attempt details and the free-user flag that the adapter gave, so the
                // score screen can show this attempt.
                Intent intent = new Intent(getActivity(), TestScoreActivity.class);
                intent.putExtra("isfree", isFreeUser);
                intent.putExtra("attempt_id", resource.getAttemptId());
                intent.putExtra("submited_time", resource.getSubmitTime());
                intent.putExtra("course_id", resource.getCourseId());
                intent.putExtra("element_name", resource.getElementName());
                intent.putExtra("review_answers", resource.isReviewAnswers());
                MyApplication.onClickEvent(getContext(), "HomePageActivity", TAG, "test_items", "TestScoreActivity", resource.getAttemptId() + "-" + resource.getCourseId(), "");
                startActivity(intent);

            }


        }

    }

    /**
     * Asks the server to make courseid the active course, showing a blocking progress dialog
     * meanwhile. It opens TestInstructionActivity for elementid only when both the HTTP code and
     * the body code are 200. The course id passed on is the one the server returns, not the
     * argument.
     */
    public void setCourseActive(int elementid, int courseid) {
        try {
            // The dialog is dismissed in both onFailure and onResponse, so every outcome closes
            // it.
            final ProgressDialog progress = ProgressDialog.show(getContext(), "", "loading...");
            MyApplication.log(firebaseAnalytics, getContext(), "Dashboard", "homefragment", "getdashboardcontent", "fetch", "");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiInterface.setCourse(courseid).enqueue(new Callback<CheckVersionModel>() {
                @Override
                public void onFailure(Call<CheckVersionModel> call, Throwable t) {
                    // A failed request is logged and the dialog closed; the user sees no message.
                    call.cancel();
                    progress.dismiss();
                    Logger.INSTANCE.e("error", call.toString());
                }

                @Override
                public void onResponse(Call<CheckVersionModel> call, Response<CheckVersionModel> response) {
                    progress.dismiss();
                    // The null check on the body comes before reading its code; a 200 with no body
                    // goes to showError.
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getCode() == 200) {
                            Intent intent = new Intent(getActivity(), TestInstructionActivity.class);
                            intent.putExtra("element_id", elementid);
                            intent.putExtra("course_id", response.body().getData().getCourse_id());
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while starting the request is only printed.
            e.printStackTrace();
        }
    }

    /**
     * The adapter calls this with a date and a time, which are joined with one space. The timer's
     * length is whatever getDateDifferenceinDaysNonAbsolute returns for that string, ticking each
     * second. When the timer finishes it redraws the whole list.
     */
    @Override
    public void startTimer(String startdate, String endtime) {
        countDownTimer = new CountDownTimer(ConstantStaticFunction.getDateDifferenceinDaysNonAbsolute(startdate + " " + endtime), 1000) {
            // Ticks do nothing; only the finish matters.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (testProAdapter != null) {
                    testProAdapter.notifyDataSetChanged();
                }
            }
        };
        // Added to the list before it starts, so onDestroyView can cancel it even while it is
        // still running.
        countDownTimers.add(countDownTimer);
        countDownTimer.start();
    }
}
