/*
 * Shows the courses of one type in a horizontal scrolling picker with a page-dot indicator. Each
 * onResume shows the shimmer placeholder again and calls fillMyCourse. That method fetches all
 * courses through Retrofit, keeps those whose type matches the fragment's type, builds a
 * MyCourseAdapter over them and swaps the placeholder for the course layout. When no course
 * matches, the host activity is told through onNoCoursesFound; onAttach requires that host to
 * implement OnFragmentInteractionListener. Tapping a card opens ChallengeActivity through
 * openCourse, and the tests button opens TestProActivity for the centred card.
 */
package in.steptest.step.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hrskrs.instadotlib.InstaDotView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import in.steptest.step.R;
import in.steptest.step.activity.ChallengeActivity;
import in.steptest.step.activity.TestProActivity;
import in.steptest.step.adapter.recyclerviewadapter.MyCourseAdapter;
import in.steptest.step.model.MyCourseModel;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCourseFragmnt extends Fragment implements  MyCourseAdapter.MyCourseListener, InternetConnectionListener {

    /**
     * Used as the logging tag and as the screen and caller name passed to MyApplication, Session
     * and ApiClient.
     */
    private static String TAG = "MyCourseFragmnt";

    @BindView(R.id.course_recycler)
    RecyclerView courseRecycler;

    @BindView(R.id.mycourse_picker)
    DiscreteScrollView mycoursePicker;


    @BindView(R.id.instadot_view)
    InstaDotView instaDotView;

    @BindView(R.id.course_lay)
    RelativeLayout courseLay;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;

    Unbinder unbinder;
    ApiInterface apiInterface;
    ApiClient apiClient;
    private LinearLayoutManager linearLayoutManager;
    private MyCourseAdapter myCourseAdapter;
    /**
     * Holds the courses of this fragment's type from the last successful response. It is created
     * in onCreateView, cleared and refilled on each fetch, handed by reference to the adapter, and
     * indexed by openTests with the picker's current item.
     */
    private List<MyCourseModel.Datum> items;

    @BindView(R.id.viewTests_btn)
    Button viewTestsBtn;
    private FirebaseAnalytics firebaseAnalytics;


    public MyCourseFragmnt() {
        // Required empty public constructor
    }

    /**
     * Fetches courses asynchronously, so the callback runs after the call returns and may touch
     * views only while they are still bound. Called from onResume and again from the Try Again
     * button of the connection alert.
     */
    private void fillMyCourse() {
        MyApplication.log(firebaseAnalytics, getContext(), TAG, TAG, "callapi", "screen", "");
        // A new client is built on every call from the access token held by apiClient, which
        // onCreateView creates.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.getCourses().enqueue(new Callback<MyCourseModel>() {
            @Override
            public void onResponse(Call<MyCourseModel> call, Response<MyCourseModel> response) {
                try {

                    if (response.code() == 200) {
                        // The demo values are saved to Session whenever the HTTP code is 200, even
                        // if the body's own code or status reports a failure.
                        Session.getInstance(getActivity(), TAG).setCoachClassDemo(response.body().getCoachClassDemo());
                        Session.getInstance(getActivity(), TAG).setLiveClassDemo(response.body().getLiveClassDemo());

                        // The HTTP code and the body's code and status must all report success
                        // before the list is replaced; otherwise the body's message is shown as a
                        // toast.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                            // Cleared first so that a repeated fetch from onResume or Try Again
                            // does not append duplicates.
                            items.clear();

                            for (MyCourseModel.Datum datum : response.body().getData()) {

                                // The match ignores case: with type "coach", entries typed "Coach"
                                // or "COACH" are kept and "online" ones are dropped.
                                if (datum.getType().equalsIgnoreCase(type)) {
                                    items.add(datum);
                                }

                            }

                            if (items.size()>0) {

                                // The tests button shows only on the online tab and only when the
                                // session is marked retail; every other tab keeps it hidden. The
                                // null checks cover views cleared by onDestroyView before the
                                // response arrives.
                                if (type.equalsIgnoreCase("online") && viewTestsBtn != null) {
                                    if (!Session.getInstance(getContext(), TAG).getIsRetail()) {
                                        viewTestsBtn.setVisibility(View.GONE);
                                    } else {
                                        viewTestsBtn.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (viewTestsBtn != null) {
                                        viewTestsBtn.setVisibility(View.GONE);
                                    }
                                }

                                // An indicator failure is only logged, so the picker below is
                                // still filled.
                                try {
                                    // One dot per course, with the first dot highlighted to match
                                    // the picker's starting item.
                                    instaDotView.setNoOfPages(items.size());
                                    instaDotView.onPageChange(0);
                                }catch(Exception e){
                                    Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
                                }

                                try {
                                    myCourseAdapter = new MyCourseAdapter(getContext(),items, MyCourseFragmnt.this);

                                    mycoursePicker.setAdapter(myCourseAdapter);
                                    myCourseAdapter.notifyDataSetChanged();

                                    // The centred card stays at full size and its neighbours
                                    // shrink to 80%, scaled around their bottom centre.
                                    mycoursePicker.setItemTransformer(new ScaleTransformer.Builder()
                                            .setMaxScale(1f)
                                            .setMinScale(0.8f)
                                            .setPivotX(Pivot.X.CENTER)
                                            .setPivotY(Pivot.Y.BOTTOM)
                                            .build());

                                    // The placeholder is hidden and the content shown only after
                                    // the adapter is set, so an empty picker is never displayed.
                                    shimmerViewContainer.stopShimmerAnimation();
                                    shimmerViewContainer.setVisibility(View.GONE);
                                    courseLay.setVisibility(View.VISIBLE);

                                    mycoursePicker.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
                                        @Override
                                        public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

                                        }

                                        @Override
                                        public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

                                        }

                                        @Override
                                        public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrentHolder) {
                                            // Move the page indicator once the scroll passes halfway in either direction
                                            if (scrollPosition < 0) {
                                                // scrollPosition is negative in one direction and
                                                // positive in the other. For example, -0.6 becomes
                                                // 0.6, which passes 0.5 and moves the dot to
                                                // newPosition, while -0.4 leaves the dot where it
                                                // is.
                                                if (scrollPosition * -1 > .5) {
                                                    if (instaDotView != null) {
                                                        instaDotView.onPageChange(newPosition);
                                                    }
                                                }
                                            } else {
                                                if (scrollPosition > .5) {
                                                    if (instaDotView != null) {
                                                        instaDotView.onPageChange(newPosition);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Logger.INSTANCE.e(TAG, "error");
                                }
                            }else{
                                // No course matched, so the host is told which tab is empty: flag
                                // 1 for coach, 2 for live, 3 for online. Any other type sends
                                // nothing.
                                if(type.equalsIgnoreCase("coach") && mListener!=null){
                                    mListener.onNoCoursesFound(type,1);
                                }else if(type.equalsIgnoreCase("live") && mListener!=null){
                                    mListener.onNoCoursesFound(type,2);
                                }else if(type.equalsIgnoreCase("online") && mListener!=null){
                                    mListener.onNoCoursesFound(type,3);
                                }
                            }
                        } else {
                            ConstantStaticFunction.toast(getActivity(), response.body().getMessage());
                        }
                    } else {
                        // A reply whose HTTP code is not 200 is passed to showError together with
                        // its error body.
                        ConstantStaticFunction.showError(response.errorBody(), getActivity());
                    }

                } catch (Exception e) {
                    // Any exception in the handling, such as one from a null body or a null type,
                    // is printed and reported to Crashlytics so the callback does not crash.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onFailure(Call<MyCourseModel> call, Throwable t) {
                // Offline, the connection check has already shown this alert.
                if (MyApp.getmInstance().isInternetAvailable()) {
                    onInternetUnavailable();
                }
            }
        });
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_TYPE = "type";
    /**
     * The course type this fragment filters on, such as "coach", "live" or "online". The type
     * constructor sets it, and onCreate restores it from the arguments when the fragment is
     * recreated.
     */
    private String type;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Stores only the two param strings in the arguments; this path supplies no type.
     */
    public static MyCourseFragmnt newInstance(String param1, String param2) {
        MyCourseFragmnt fragment = new MyCourseFragmnt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens TestProActivity for the course at the picker's centre. It relies on items holding the
     * list the adapter shows, and the button only becomes visible after a successful fill.
     */
    private void openTests(){
        MyApplication.onClickEvent(getContext(),"HomePageActivity",TAG,
                "viewTests_startbtn", "TestProActivity", "click_viewTestbtn", "");
        startActivity(new Intent(getActivity(), TestProActivity.class)
                .putExtra("course_id", items.get(mycoursePicker.getCurrentItem()).getCourseId())
        );
    }

    /**
     * Keeps type in a field for this instance and also in the arguments, so the value survives
     * when the system recreates the fragment through the empty constructor.
     */
    public MyCourseFragmnt(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        setArguments(args);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; attaching to any other context throws immediately.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // A type already set by the constructor takes precedence; otherwise it is read from
            // the arguments.
            if (type == null) {
                type = getArguments().getString(ARG_TYPE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_course, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The list is created here, before any fetch can run, because onResume follows
        // onCreateView.
        items = new ArrayList<>();
        MyApplication.screenView(getContext(), TAG, TAG, "open", "");
        apiClient = new ApiClient(getContext(), TAG);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // courseRecycler gets a horizontal layout but no adapter here; the courses themselves go
        // into mycoursePicker.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        courseRecycler.setLayoutManager(linearLayoutManager);
        courseRecycler.setHasFixedSize(true);

        viewTestsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTests();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so callbacks that arrive later see null views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onInternetUnavailable() {

        // Posted to the main looper so the dialog is built on the UI thread, whichever thread
        // calls this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                builder.setTitle("Alert");
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                // The dialog is not cancelable, so Try Again, which reruns the fetch, is the only
                // way to close it.
                builder.setPositiveButton("Try Again", (dialog, which) -> {
                    fillMyCourse();

                });
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onPause() {
        // While the screen is not in front, it stops receiving connection events and stops the
        // shimmer; onResume restores both.
        super.onPause();
        ((MyApp) getActivity().getApplication()).removeInternetConnectionListener();
        shimmerViewContainer.stopShimmerAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MyApp) getActivity().getApplication()).setInternetConnectionListener(this);

        // Every resume shows the placeholder, hides the course layout and the button, then
        // refetches, so the content is refreshed each time the screen returns.
        shimmerViewContainer.setVisibility(View.VISIBLE);
        courseLay.setVisibility(View.INVISIBLE);
        shimmerViewContainer.startShimmerAnimation();
        viewTestsBtn.setVisibility(View.GONE);
        fillMyCourse();
    }

    @Override
    public void openCourse(MyCourseModel.Datum myCourseModel) {
        MyApplication.onClickEvent(getContext(),"HomePageActivity",TAG,
                "course_startbtn", "ChallengeActivity", "click_courselistitems", "");
        Intent i = new Intent(getContext(), ChallengeActivity.class);
        i.putExtra("course_id", myCourseModel.getCourseId());
        i.putExtra("TITLE", myCourseModel.getCourseTitle());
        i.putExtra("SKILLS", myCourseModel.getLearningOutcomes());
        i.putExtra("VIDEO", myCourseModel.getCourseVideo() != null ? myCourseModel.getCourseVideo() : "");
        // The cast needs getCourseDomains to return an ArrayList at runtime; any other List type
        // throws ClassCastException.
        i.putStringArrayListExtra("DOMAINS", (ArrayList<String>) myCourseModel.getCourseDomains());
        startActivity(i);
    }

    /**
     * Implemented by the host activity. onNoCoursesFound receives the type and its tab flag, 1, 2
     * or 3, from fillMyCourse.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onNoCoursesFound(String type,int tabFlag);
    }
}
