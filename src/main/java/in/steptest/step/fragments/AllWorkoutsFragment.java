/*
 * Fetches the workout list from the server with Retrofit and shows it in a two-column grid, with a
 * shimmer placeholder until a successful response hides it. onCreateView binds the views, builds
 * the API client, registers the fragment as the application's connection listener and starts the
 * request. onResume and onPause restart and stop the shimmer and re-register or remove that
 * listener. On success, the response's id list fills the list field, which setRecyclerData hands
 * to a new adapter along with the lock status and lock message. A failed call shows a dialog that
 * cannot be dismissed and whose button repeats the request.
 */
package in.steptest.step.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.AllWorkoutrecyclerviewadapter;
import in.steptest.step.model.AllWorkoutModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The application object calls onInternetUnavailable on this fragment while it is registered, from
 * onCreateView and onResume until onPause.
 */
public class AllWorkoutsFragment extends Fragment implements InternetConnectionListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    ApiInterface apiInterface;

    /**
     * Set in onAttach from the host activity and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private static final String TAG ="AllWorkoutsFragment";
    /**
     * Created in onCreateView; getAllWorkout reads the access token from it, so a request can only
     * be made after the view has been created.
     */
    ApiClient apiClient;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * workrecycler and shimmerViewContainer are null.
     */
    Unbinder unbinder;
  @BindView(R.id.workrecycler)
  RecyclerView workrecycler;
  @BindView(R.id.shimmer_view_container)
  ShimmerFrameLayout shimmerViewContainer;
  /**
   * The adapter receives this same list object, and each element is a whole id list from the
   * response. It is cleared and refilled on every successful response before a new adapter is
   * built.
   */
  private ArrayList<List<AllWorkoutModel.Data.Id>>list=new ArrayList<>();
  private AllWorkoutrecyclerviewadapter workoutrecyclerviewadapter;
  private FirebaseAnalytics firebaseAnalytics;

    public AllWorkoutsFragment() {
        // Required empty public constructor
    }


    /**
     * Logs an analytics event, builds an ApiInterface with the current access token and enqueues
     * the call, so the result arrives later in the callback. It runs from onCreateView and again
     * from the dialog's Try Again button. An exception while building the request is only logged.
     */
    private void getAllWorkout() {
        try {
            MyApplication.log(firebaseAnalytics, getContext(), TAG, TAG, "GetAllWorkout", "GetALLWorkout_response", "GetAllWorkout");
            // The client is rebuilt on each call, so a retry asks apiClient for the token again.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<AllWorkoutModel> allWorkoutModelCall = apiInterface.getAllWorkout();
            allWorkoutModelCall.enqueue(new Callback<AllWorkoutModel>() {
                @Override
                public void onResponse(Call<AllWorkoutModel> call, Response<AllWorkoutModel> response) {
                    // Both the HTTP status and the body's own code and status must show success
                    // before the list is replaced. A 200 with any other body shows "Try again
                    // later" (the model has no message); any other status goes to the shared
                    // error display.
                    if (response.code() == 200) {
                        try {

                            // A null body or a null status throws inside this try and is only
                            // logged by the catch below, which leaves the shimmer running.
                            if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                // Clearing first means a retry replaces the earlier results
                                // instead of adding to them.
                                list.clear();
                                for (int i = 0; i < response.body().getData().getId().size(); i++) {

                                    list.add(response.body().getData().getId());
                                }
                                // This must follow the refill, because the new adapter is handed
                                // the list as it is now.
                                setRecyclerData(response.body().getData());
                                // The shimmer stops only on this path; every error branch leaves
                                // it animating over the empty grid.
                                shimmerViewContainer.stopShimmerAnimation();
                                shimmerViewContainer.setVisibility(View.GONE);
                            } else {
                                ConstantStaticFunction.toast(getActivity(), "Try again later");
                            }
                        }
                        catch (Exception e){
                            // Logs a fixed word and drops the exception's details.
                            Logger.INSTANCE.e(TAG,new String("transaction"));
                        }
                    } else {
                        // For any status other than 200, the error body goes to the shared error
                        // display.
                        ConstantStaticFunction.showError(response.errorBody(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<AllWorkoutModel> call, Throwable t) {
                    call.cancel();
                    Logger.INSTANCE.e("error", t.getMessage());
                    // Offline, the connection check has already shown this alert.
                    if (MyApp.getmInstance().isInternetAvailable()) {
                        onInternetUnavailable();
                    }
                }
            });

        } catch (Exception e) {
            Logger.INSTANCE.e("error", e.getMessage());
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AllWorkoutsFragment.
     */
    public static AllWorkoutsFragment newInstance(String param1, String param2) {
        AllWorkoutsFragment fragment = new AllWorkoutsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, giving it the shared list
     * and the lock status and lock message from the same response. A failure is logged as a stack
     * trace at debug level, and the grid keeps its previous adapter.
     */
    private void setRecyclerData(AllWorkoutModel.Data data) {
        try {
            workoutrecyclerviewadapter = new AllWorkoutrecyclerviewadapter(getContext(), list,data.getLockStatus(),data.getLock_message());
            workrecycler.setAdapter(workoutrecyclerviewadapter);
        } catch (Exception ex) {
            Logger.INSTANCE.d(TAG, Arrays.toString(ex.getStackTrace()));
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching throw, so this fragment can
        // only live in such an activity.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_all_workouts, container, false);
        // The bound fields must be used only after this line, since they are null until the bind.
        unbinder = ButterKnife.bind(this, v);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        apiClient = new ApiClient(getContext(), TAG);
        MyApplication.screenView(getContext(), TAG, TAG, "open", "");
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        workrecycler.setLayoutManager(gridLayoutManager);
        MyApplication.log(firebaseAnalytics, getContext(), TAG, TAG, TAG, "screen", "");
            ((MyApp) getActivity().getApplication()).setInternetConnectionListener(this);
        // Because the request starts here, the list is fetched again each time the view is
        // recreated.
        getAllWorkout();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper lets this be called from any thread, since the dialog has to
        // be built on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Alert");

                // Back and outside taps do not close the dialog, so Try Again, which reissues the
                // request, is the only way out.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getAllWorkout();
                    }
                });
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        shimmerViewContainer.stopShimmerAnimation();
            ((MyApp) getActivity().getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer also restarts after data has loaded, but by then its container is GONE.
        shimmerViewContainer.startShimmerAnimation();
            ((MyApp) getActivity().getApplication()).setInternetConnectionListener(this);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    }
