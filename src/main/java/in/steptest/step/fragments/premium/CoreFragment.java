/*
 * Shows the signed-in user's product list with four category chips that filter it, a profile
 * picture, an unread-notification badge and a chat button. onCreateView binds the views, builds
 * the adapter over filteredItems and registers the fragment as the app's connection listener. It
 * then starts three independent asynchronous requests for the profile, the products and the
 * notification count. getProducts fills allItems as the master copy and filteredItems as the
 * displayed copy. onClick edits filterItems, rebuilds filteredItems from allItems and sets a new
 * adapter, and updateFilterUI restyles the chips from filterItems. The listener is set in
 * onCreateView and onResume and removed in onPause.
 */
package in.steptest.step.fragments.premium;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import in.steptest.step.R;
import in.steptest.step.activity.NotificationsActivity;
import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.adapter.recyclerviewadapter.CoreFragmentAdapter;
import in.steptest.step.model.NotificationModel;
import in.steptest.step.model.ProductListModel;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.utility.GlideApp;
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

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoreFragment extends Fragment implements InternetConnectionListener, View.OnClickListener {
    /**
     * Used as the log tag and screen name, and passed to ApiClient and Session.
     */
    private static String TAG = CoreFragment.class.getSimpleName();
    @BindView(R.id.scoreGroup)
    ConstraintLayout scoreGroup;
    @BindView(R.id.userimageView)
    CircleImageView userimageView;
    @BindView(R.id.coreRecycler)
    RecyclerView coreRecycler;
    @BindView(R.id.chatSupport)
    FloatingActionButton chatSupport;
    @BindView(R.id.shimmer_view_container_ch)
    ShimmerFrameLayout shimmerViewContainerCh;
    /**
     * Bound views become null after onDestroyView, so network callbacks that arrive later must
     * allow for that, as the notification callbacks do.
     */
    @BindView(R.id.notification_number)
    TextView notificationNumber;
    @BindView(R.id.all_courses)
    TextView allCourses;
    @BindView(R.id.coach_courses)
    TextView coachCourses;
    @BindView(R.id.live_courses)
    TextView liveCourses;
    @BindView(R.id.online_courses)
    TextView onlineCourses;
    ApiInterface apiInterface;
    ApiClient apiClient;
    Unbinder unbinder;
    /**
     * The list the adapter displays. It is refilled in place rather than replaced, so every
     * adapter created here keeps pointing at the same list object.
     */
    List filteredItems = new ArrayList();
    /**
     * Unfiltered products from the last successful product response. Every filter pass rebuilds
     * filteredItems from this list.
     */
    List allItems = new ArrayList();
    private FirebaseAnalytics firebaseAnalytics;
    private CoreFragmentAdapter fragmentAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by settingLayoutData. Each stays an empty string until the server returns a non-empty
     * value for it.
     */
    private String uname = "";
    private String uphone = "";
    private String umail = "";
    /**
     * The last unread count is kept across calls, so a 200 response whose body is not a success
     * re-applies the previous count.
     */
    private int notifications = 0;
    /**
     * Selected chip keys. After onClick this holds either exactly "all" or a non-empty mix of
     * "coach", "live" and "online", never "all" together with another key.
     */
    private List<String> filterItems = new ArrayList<>();

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_completepremium, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views. A later onCreateView
        // binds them again.
        unbinder = ButterKnife.bind(this, rootView);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        apiClient = new ApiClient(getActivity(), TAG);
        MyApplication.screenView(getContext(), TAG, TAG, "open", "");
        coreRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        coreRecycler.setHasFixedSize(true);
        // The adapter wraps filteredItems directly, so getProducts can refill that list and just
        // call notifyDataSetChanged.
        fragmentAdapter = new CoreFragmentAdapter(getActivity(), filteredItems);
        coreRecycler.setAdapter(fragmentAdapter);
        coreRecycler.setNestedScrollingEnabled(false);
        ((MyApp) getActivity().getApplication()).setInternetConnectionListener(this);
        // All three requests are asynchronous. setClick runs before any response arrives, so a
        // chip tap made before the products load filters an empty allItems.
        getData();
        getNotificationNumber();
        setClick();
        return rootView;
    }

    private void getData() {
        // A non-null picture path other than the empty string loads through Glide, with the
        // default drawable as both placeholder and error image. Any other value sets the default
        // drawable directly.
        if (Session.getInstance(getActivity(), TAG).getUser_pic() != null && !Session.getInstance(getActivity(), TAG).getUser_pic().equalsIgnoreCase(""))
            GlideApp.with(this).load(Session.getInstance(getActivity(), TAG).getUser_pic()).placeholder(R.drawable.defult_profile).error(R.drawable.defult_profile).into(userimageView);
        else {
            userimageView.setImageResource(R.drawable.defult_profile);
        }
        // getData is also the retry path of the offline dialog. A retry therefore reloads the
        // picture, the profile and the products, but not the notification count.
        getProfileInfo();
        getProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper lets this method be called from any thread while the dialog
        // is still built and shown on the UI thread. If the fragment has lost its activity, the
        // failure is only printed.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle("Alert");
                // The dialog cannot be dismissed by back or an outside tap, so its only exit is
                // Try Again, which reruns getData.
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Unable to connect, please check you internet connection");
                alertDialog.setPositiveButton("Try Again", (dialog, which) -> {
                    getData();
                });
                alertDialog.create().show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void getNotificationNumber() {
        // Each request builds its client with the access token current at the time of the call.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<NotificationModel> call = apiInterface.getNotifications();
        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onFailure(@NotNull Call<NotificationModel> call, @NotNull Throwable t) {
                // On failure the badge is hidden. The null check covers a view that has already
                // been unbound.
                try {
                    if (notificationNumber != null)
                        notificationNumber.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponse(@NotNull Call<NotificationModel> call, @NotNull Response<NotificationModel> response) {
                // Only an HTTP 200 with a body touches the badge. Other codes leave it as it was.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // For example, a success body with newMessage 3 shows "3", and 0 hides
                            // the badge.
                            if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                notifications = response.body().getData().getNewMessage();
                            }
                            if (notifications == 0) {
                                notificationNumber.setVisibility(View.GONE);
                            } else {
                                notificationNumber.setText(String.valueOf(notifications));
                                notificationNumber.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            if (notificationNumber != null)
                                notificationNumber.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void getProducts() {
        try {
            MyApplication.log(firebaseAnalytics, getActivity(), "PremiumActivity", "PurchasesActivity", "GetWorkoutWrite", "GetWorkoutWrite_response", "GetWorkoutWrite");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<ProductListModel> call = apiInterface.getProductList();
            call.enqueue(new Callback<ProductListModel>() {
                @Override
                public void onResponse(@NotNull Call<ProductListModel> call, @NotNull Response<ProductListModel> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                // Both lists get the same data. The filter resets to "all" so the
                                // chips and the list agree after a reload, even if another chip
                                // had been selected.
                                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                    filteredItems.clear();
                                    filteredItems.addAll(response.body().getData());
                                    allItems.clear();
                                    allItems.addAll(response.body().getData());
                                    filterItems.clear();
                                    filterItems.add("all");
                                    updateFilterUI();
                                    // A plain notify is enough because any adapter set by onClick
                                    // also wraps this same filteredItems list.
                                    fragmentAdapter.notifyDataSetChanged();
                                } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                                    ConstantStaticFunction.toast(getActivity(), "No content - no products to show");
                                }
                                // This runs after either branch, so the shimmer stops for any 200
                                // body. A failure or another HTTP code leaves it running.
                                shimmerViewContainerCh.stopShimmerAnimation();
                                shimmerViewContainerCh.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
                            }
                        }
                    } else if (response.body() != null && response.code() == 204) {
                        ConstantStaticFunction.toast(getActivity(), "No content - no products to show");

                    }
                }

                @Override
                public void onFailure(Call<ProductListModel> call, Throwable t) {
                    Logger.INSTANCE.e("error", Arrays.toString(t.getStackTrace()));
                    // Offline, the connection check has already shown this alert.
                    if (MyApp.getmInstance().isInternetAvailable()) {
                        onInternetUnavailable();
                    }
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Profile values are stored only for an HTTP 200 body with code 200 and status "success".
     * Any other such body shows its message; every other response goes to showError.
     */
    private void getProfileInfo() {
        MyApplication.log(firebaseAnalytics, getContext(), ProfileActivity.class.getSimpleName(), ProfileActivity.class.getSimpleName(), "GetProfile", "getProfilr_response", "GetProfile");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ProfileModel> call = apiInterface.getProfileData();
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            // Only non-empty profile values overwrite the stored ones.
                            settingLayoutData(response.body().getData());
                        } else {
                            // The server's message is shown only while the fragment is still
                            // attached to a context.
                            if (getContext() != null)
                                ConstantStaticFunction.toast(getContext(), response.body().getMessage());
                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), getContext());
                    }
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), getContext());
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                // A profile failure is only logged, with no message to the user.
                Logger.INSTANCE.e("error", Arrays.toString(t.getStackTrace()));
            }
        });
    }


    private void setClick() {
        // All four chips share this fragment's onClick, which tells them apart by view id.
        allCourses.setOnClickListener(this);
        coachCourses.setOnClickListener(this);
        liveCourses.setOnClickListener(this);
        onlineCourses.setOnClickListener(this);
        userimageView.setOnClickListener(view -> {
            MyApplication.onClickEvent(getContext(), "HomePageActivity", TAG, "userimage", "ProfileActivity", "click_userimg", "");
            Intent intent = new Intent(getActivity(), ProfileActivity.class);
            String transitionName = getString(R.string.transition_string);
            // This is a shared-element transition on the profile picture. The opened screen must
            // give its view the same transition name for the animation to link them.
            ActivityOptionsCompat activityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                            userimageView,
                            transitionName);
            ContextCompat.startActivity(getActivity(), intent,
                    activityOptionsCompat.toBundle());
        });

        chatSupport.setOnClickListener(view -> {
            // Opens the chat page in whatever app handles ACTION_VIEW for that web address.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
            startActivity(intent);
        });
        // Tapping the badge logs a click event and opens the notifications screen.
        notificationNumber.setOnClickListener(view -> {
            MyApplication.onClickEvent(getContext(), "CoreFragment", TAG, "notification", "NotificationActivity", "open", "success");
            startActivity(new Intent(getActivity(), NotificationsActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder animation restarts on every resume. It is stopped only by a 200 product
        // response, after which the container is already hidden.
        shimmerViewContainerCh.startShimmerAnimation();
        ((MyApp) requireActivity().getApplication()).setInternetConnectionListener(this);
    }

    /**
     * Each field is copied only when non-empty. For example, a full name of "" leaves uname
     * unchanged.
     */
    private void settingLayoutData(ProfileModel.Data data) {
        if (!TextUtils.isEmpty(data.getFullName()))
            uname = data.getFullName();
        if (!TextUtils.isEmpty(data.getEmail()))
            umail = data.getEmail();
        if (!TextUtils.isEmpty(data.getPhone()))
            uphone = data.getPhone();
    }

    private void updateFilterUI() {
        // "all" wins: its chip is active and the other three are inactive whatever else the list
        // holds. Otherwise each chip is active exactly when its key is present.
        if (filterItems.contains("all")) {
            allCourses.setBackground(getResources().getDrawable(R.drawable.all_courses_active));
            allCourses.setTextColor(getResources().getColor(R.color.white));
            coachCourses.setBackground(getResources().getDrawable(R.drawable.all_courses));
            coachCourses.setTextColor(getResources().getColor(R.color.textcolor));
            liveCourses.setBackground(getResources().getDrawable(R.drawable.all_courses));
            liveCourses.setTextColor(getResources().getColor(R.color.textcolor));
            onlineCourses.setBackground(getResources().getDrawable(R.drawable.all_courses));
            onlineCourses.setTextColor(getResources().getColor(R.color.textcolor));
        } else {
            allCourses.setBackground(getResources().getDrawable(R.drawable.all_courses));
            allCourses.setTextColor(getResources().getColor(R.color.textcolor));
            if (filterItems.contains("coach")) {
                coachCourses.setBackground(getResources().getDrawable(R.drawable.all_courses_active));
                coachCourses.setTextColor(getResources().getColor(R.color.white));
            } else {
                coachCourses.setBackground(getResources().getDrawable(R.drawable.all_courses));
                coachCourses.setTextColor(getResources().getColor(R.color.textcolor));
            }
            if (filterItems.contains("live")) {
                liveCourses.setBackground(getResources().getDrawable(R.drawable.all_courses_active));
                liveCourses.setTextColor(getResources().getColor(R.color.white));
            } else {
                liveCourses.setBackground(getResources().getDrawable(R.drawable.all_courses));
                liveCourses.setTextColor(getResources().getColor(R.color.textcolor));
            }
            if (filterItems.contains("online")) {
                onlineCourses.setBackground(getResources().getDrawable(R.drawable.all_courses_active));
                onlineCourses.setTextColor(getResources().getColor(R.color.white));
            } else {
                onlineCourses.setBackground(getResources().getDrawable(R.drawable.all_courses));
                onlineCourses.setTextColor(getResources().getColor(R.color.textcolor));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_courses:
                filterItems.clear();
                filterItems.add("all");
                filteredItems.clear();
                filteredItems.addAll(allItems);
                break;
            case R.id.coach_courses:
                if (filterItems.contains("all")) {
                    filterItems.remove("all");
                }
                if (filterItems.contains("coach")) {
                    filterItems.remove("coach");
                } else
                    filterItems.add("coach");
                break;
            case R.id.live_courses:
                if (filterItems.contains("all")) {
                    filterItems.remove("all");
                }
                if (filterItems.contains("live")) {
                    filterItems.remove("live");
                } else
                    filterItems.add("live");
                break;
            case R.id.online_courses:
                if (filterItems.contains("all")) {
                    filterItems.remove("all");
                }
                if (filterItems.contains("online")) {
                    filterItems.remove("online");
                } else
                    filterItems.add("online");
                break;
        }
        // An empty selection collapses back to "all", so the list never shows zero chips selected.
        if (filterItems.size() == 0 || (filterItems.size() == 1 && filterItems.contains("all"))) {
            filterItems.clear();
            filterItems.add("all");
            filteredItems.clear();
            filteredItems.addAll(allItems);
        } else {
            // For each selected key in selection order, the loop walks allItems and adds items
            // whose category contains the key as a case-sensitive substring. The contains check
            // keeps an item matching several keys from being added twice. For example, with keys
            // [live, coach] and products A "coach", B "live,coach" and C with no category, the
            // result is B, then A, then C.
            filteredItems.clear();
            // "online" also matches webisode products
            for (int i = 0; i < filterItems.size(); i++) {
                for (ProductListModel.Datum item : (List<ProductListModel.Datum>) allItems) {
                    if (((item.getProductCategory() != null && item.getProductCategory().contains(filterItems.get(i))) || (item.getProductCategory() != null && filterItems.get(i).equalsIgnoreCase("online") && item.getProductCategory().contains("webisode"))) && !filteredItems.contains(item))
                        filteredItems.add(item);
                }
            }
            // products without a category are always shown
            for (ProductListModel.Datum item : (List<ProductListModel.Datum>) allItems) {
                if (item.getProductCategory() == null && !filteredItems.contains(item))
                    filteredItems.add(item);
            }
        }
        // A new adapter over the same list is set on each tap, which rebinds the whole list
        // instead of notifying changes.
        fragmentAdapter = new CoreFragmentAdapter(getActivity(), filteredItems);
        coreRecycler.setAdapter(fragmentAdapter);
        updateFilterUI();
    }

    /**
     * Removes the connection listener registered in onCreateView and onResume.
     */
    @Override
    public void onPause() {
        // While paused, the fragment gets no offline dialog until onResume registers it again.
        super.onPause();
        ((MyApp) requireActivity().getApplication()).removeInternetConnectionListener();
    }
}
