/*
 * Shows the screen for a user who has bought no course of a given type ("live", "online" or
 * "coach"). onCreateView binds the views, fills the labels and demo button for that type through
 * setProperDataForType, then fetches the product list with getProducts. The Retrofit callback
 * filters the products by type into filteredProducts, hands them to a new CoreFragmentAdapter and
 * stops the shimmer placeholder. While resumed, the fragment is registered with the application as
 * its InternetConnectionListener, and onInternetUnavailable offers a retry that calls getProducts
 * again. The coach demo opens an AudioPlayerDialog, whose onDialogClosed callback re-enables the
 * demo button.
 */
package in.steptest.step.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.activity.VideoPlayerActivity;
import in.steptest.step.adapter.recyclerviewadapter.CoreFragmentAdapter;
import in.steptest.step.dialogs.AudioPlayerDialog;
import in.steptest.step.model.ProductListModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoCourseBoughtFragment extends Fragment implements InternetConnectionListener , AudioPlayerDialog.OnDialogInteraction{
    private static String TAG = "NoCourseFragment";

    @BindView(R.id.courseMsgLabel)
    TextView courseMsgLabel;
    @BindView(R.id.questLabel)
    TextView questLabel;

    @BindView(R.id.questDesc)
    TextView questDesc;
    @BindView(R.id.viewDemoBtn)
    Button viewDemoBtn;
    @BindView(R.id.recommendedTitle)
    TextView recommendedTitle;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.recCoursesList)
    RecyclerView recCoursesList;

    private LinearLayoutManager linearLayoutManager;

    ApiInterface apiInterface;
    ApiClient apiClient;
    /**
     * Products whose category matches type, in server order. Every adapter is given this same list
     * object, so it is cleared and refilled rather than replaced.
     */
    List<ProductListModel.Datum> filteredProducts = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Full product list from the last successful response, read only while filtering into
     * filteredProducts.
     */
    List<ProductListModel.Datum> allProducts = new ArrayList<>();


    @BindView(R.id.recommendationLayout)
    RelativeLayout recommendationLayout;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * The adapter made in onCreateView starts empty, and each successful response replaces it with
     * a new one.
     */
    private CoreFragmentAdapter fragmentAdapter;

    public NoCourseBoughtFragment() {
    }

    /**
     * Requests the product list asynchronously. apiClient must already be set by onCreateView,
     * because its access token builds the client. Results reach filteredProducts and the
     * RecyclerView only through the callback.
     */
    private void getProducts() {

        try {

            // Logs an analytics event before the request is sent.
            MyApplication.log(firebaseAnalytics, getActivity(), "PremiumActivity", "PurchasesActivity", "GetWorkoutWrite", "GetWorkoutWrite_response", "GetWorkoutWrite");

            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<ProductListModel> call = apiInterface.getProductList();
            call.enqueue(new Callback<ProductListModel>() {
                @Override
                public void onResponse(@NotNull Call<ProductListModel> call, @NotNull Response<ProductListModel> response) {
                    // There are two checks: first the HTTP status and body, then the code and
                    // status inside the body. Only a body code of 200 with status "success" (in
                    // any case) fills the list.
                    if (response.code() == 200 && response.body() != null) {
                        try {
                            if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                allProducts.clear();
                                allProducts.addAll(response.body().getData());
                                filteredProducts.clear();
                                for (ProductListModel.Datum d : allProducts) {
                                    // A product is kept if its category is null or contains type.
                                    // Otherwise it is skipped, except that for type "online" a
                                    // category containing "webisode" is also kept. For example,
                                    // with type "online", "online-course" and "webisode" are kept
                                    // and "coach" is skipped; with type "live", "webisode" is
                                    // skipped.
                                    if (d.getProductCategory() != null && ( d.getProductCategory() == null || !d.getProductCategory().contains(type))) {
                                        if(!type.equalsIgnoreCase("online") || (d.getProductCategory() == null || !d.getProductCategory().contains("webisode"))){
                                            continue;
                                        }

                                    }
                                    filteredProducts.add(d);
                                }

                                // A fresh adapter over the refilled filteredProducts makes the
                                // RecyclerView show the new contents.
                                fragmentAdapter = new CoreFragmentAdapter(getActivity(), filteredProducts);
                                recCoursesList.setAdapter(fragmentAdapter);
                            } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                                ConstantStaticFunction.toast(getActivity(), "No content - no products to show");
                            }

                            // The shimmer is stopped and hidden only here, after an HTTP 200 body
                            // has been handled. On failure, on an HTTP 204, or if an exception is
                            // thrown above, it keeps running.
                            shimmerFrameLayout.stopShimmerAnimation();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // An exception while reading the body, such as a null status, is only
                            // logged, and the shimmer is left running.
                            Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
                        }

                    } else if (response.body() != null && response.code() == 204) {
                        // Reached when the HTTP status is not 200 or the body is null. Only an
                        // HTTP 204 that still carries a body shows this toast; every other case is
                        // silent.
                        ConstantStaticFunction.toast(getActivity(), "No content - no products to show");
                    }
                }

                @Override
                public void onFailure(Call<ProductListModel> call, Throwable t) {
                    Logger.INSTANCE.e("error", Arrays.toString(t.getStackTrace()));
                    // Offline, the connection check has already shown this alert.
                    if (MyApp.getmInstance().isInternetAvailable()) {
                        // Shows the retry dialog, whose button calls getProducts again.
                        onInternetUnavailable();
                    }
                }
            });

        } catch (Exception e) {
            // Errors thrown while building the client or queueing the call are only logged. No
            // request is made and no dialog is shown.
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }


    }

    /**
     * Argument key under which the constructor stores type and onCreateView reads it back.
     */
    private static final String ARG_TYPE = "type";
    /**
     * Expected to be "live", "online" or "coach". It selects both the screen texts and the product
     * filter.
     */
    private String type;

    /**
     * The type is kept in the arguments too, so a fragment that the system recreates through the
     * no-arg constructor reads it back in onCreateView.
     */
    public NoCourseBoughtFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        setArguments(args);
    }

    /**
     * Sets the texts and demo button for type and attaches the demo click handler. An unknown type
     * leaves the texts and button as the layout defines them, and the attached handler then does
     * nothing.
     */
    private void setProperDataForType(String type) {
        try {
            // A null type throws NullPointerException at this switch. The catch below reports it,
            // and the button is left with no handler.
            switch (type) {
                case "live":
                    courseMsgLabel.setText(getActivity().getResources().getString(R.string.recommended_live_course));
                    questLabel.setText(getActivity().getResources().getString(R.string.quest_live_course));
                    questDesc.setText(getActivity().getResources().getString(R.string.quest_desc_1));
                    recommendedTitle.setText(getActivity().getResources().getString(R.string.recommended_live_classes_desc));
                    viewDemoBtn.setVisibility(View.VISIBLE);
                    viewDemoBtn.setText(getActivity().getResources().getString(R.string.view_demo_live));
                    break;
                case "online":
                    courseMsgLabel.setText(getActivity().getResources().getString(R.string.recommended_online_course));
                    questLabel.setText(getActivity().getResources().getString(R.string.quest_online_course));
                    questDesc.setText(getActivity().getResources().getString(R.string.quest_desc_3));
                    recommendedTitle.setText(getActivity().getResources().getString(R.string.recommended_online_classes_desc));
                    // The online type has no demo, so the button is hidden.
                    viewDemoBtn.setVisibility(View.GONE);
                    break;
                case "coach":
                    courseMsgLabel.setText(getActivity().getResources().getString(R.string.recommended_coach_course));
                    questLabel.setText(getActivity().getResources().getString(R.string.quest_coach_course));
                    questDesc.setText(getActivity().getResources().getString(R.string.quest_desc_2));
                    recommendedTitle.setText(getActivity().getResources().getString(R.string.recommended_coach_classes_desc));
                    viewDemoBtn.setVisibility(View.VISIBLE);
                    viewDemoBtn.setText(getActivity().getResources().getString(R.string.view_demo_coach));
                    break;
            }

            viewDemoBtn.setOnClickListener((view) -> {
                String liveClassDemoLink;

                // The handler switches on the same type that was passed to this method.
                switch (type) {
                    case "coach":
                        // if clicked on audio demo

                        // for disabling multiple clicks
                        viewDemoBtn.setEnabled(false);
                        // The button stays disabled and dimmed until onDialogClosed restores it.
                        viewDemoBtn.setAlpha(0.5f);

                        // The dialog opens only when a coach demo link is stored in the session.
                        // It receives this fragment for the closing callback.
                        if (Session.getInstance(getActivity(), TAG).getCoachClassDemo().length() > 0) {
                            new AudioPlayerDialog(Session.getInstance(getActivity(), TAG).getCoachClassDemo(), this).show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "Audio player");
                        }
                        break;
                    case "live":
                        // live class demo video
                        liveClassDemoLink = Session.getInstance(getActivity(), TAG).getLiveClassDemo();

                        if (liveClassDemoLink.length() > 0) {
                            String videoId = liveClassDemoLink.replace("?rel=0" , "").replace("https://www.youtube.com/watch?v=", "");

                            getContext().startActivity(new Intent(getActivity(), VideoPlayerActivity.class)
                                    .putExtra("VIDEO", videoId));

                            // Replaces the default activity transition with a fade.
                            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                        break;
                }
            });


        } catch (Exception e) {
            // Any error here, including a null type or a detached activity, is printed and
            // reported to Crashlytics instead of crashing the screen.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_no_course, container, false);

        // Binding has to come before any use of the view fields below. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // apiClient must exist before getProducts, which reads its access token.
        apiClient = new ApiClient(getActivity(), TAG);

        MyApplication.screenView(getContext(), TAG, TAG, "open", "");

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recCoursesList.setLayoutManager(linearLayoutManager);
        recCoursesList.setHasFixedSize(true);

        // An empty adapter is attached at once, so the list has one before the response arrives.
        // getProducts later replaces it.
        fragmentAdapter = new CoreFragmentAdapter(getActivity(), filteredProducts);
        recCoursesList.setAdapter(fragmentAdapter);
        recCoursesList.setNestedScrollingEnabled(true);

        // type is read back from the arguments before it is used, so a recreated fragment gets it
        // too. Without arguments, the field keeps whatever the constructor set.
        if (getArguments() != null) type = getArguments().getString(ARG_TYPE);
        setProperDataForType(type);
        getProducts();

        //hide if not retail
        if (!Session.getInstance(getContext(), TAG).getIsRetail()){
            // Users who are not retail do not see the recommendation section, although the
            // products are still fetched above.
            recommendationLayout.setVisibility(View.GONE);
        }




        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView by setting each bound field to null.
        unbinder.unbind();
    }

    @Override
    public void onDialogClosed() {
        // Undoes the disabling and dimming applied when the coach demo was clicked.
        viewDemoBtn.setEnabled(true);
        viewDemoBtn.setAlpha(1f);
    }

    @Override
    public void onInternetUnavailable() {

        // Posting to the main looper means the dialog is built on the UI thread, whichever thread
        // reports the lost connection.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Alert");
                // The dialog cannot be dismissed by cancelling, so the user leaves it through Try
                // Again, which refetches.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again", (dialog, which) -> {
                    getProducts();
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                // Errors, such as having no activity once detached, are printed, and no dialog
                // appears.
                e.printStackTrace();
            }
        });

    }

    @Override
    public void onPause() {
        // The connection listener is removed while paused and set again in onResume, so connection
        // alerts reach only a resumed fragment.
        super.onPause();
        ((MyApp) Objects.requireNonNull(getActivity()).getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the placeholder animation, which a successful response later stops and hides.
        shimmerFrameLayout.startShimmerAnimation();
        ((MyApp) Objects.requireNonNull(getActivity()).getApplication()).setInternetConnectionListener(this);

    }


}
