/*
 * Shows the user's score breakdown as a vertical list and fetches it from the server each time the
 * fragment resumes. onCreateView builds the list, the loading dialog and the API client. onResume
 * registers the fragment as the app's connectivity listener and calls fillPeople, which shows the
 * dialog, enqueues the score request and, on success, refills progressBarModels before binding a
 * new adapter. onPause unregisters the listener, and onInternetUnavailable offers a retry that
 * repeats the same request.
 */
package in.steptest.step.fragments.myScores;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.WorkoutProgressAdapter;
import in.steptest.step.model.ProgressBarModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutScorefragment extends Fragment implements InternetConnectionListener {
    private static String TAG = "WorkoutScorefragment";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Context context;
    private WorkoutProgressAdapter progressAdapter;
    private List<ProgressBarModel.Score> progressBarModels;

    ProgressDialog progressDialog;
    ApiInterface apiInterface;
    ApiClient apiClient;

    private FirebaseAnalytics firebaseAnalytics;

    public WorkoutScorefragment() {
        // Required empty public constructor
    }



    /**
     * Success needs both HTTP 200 and a body whose code is 200 and whose status equals "success",
     * ignoring case. A body code of 400 and an HTTP 400 show the same toast. HTTP 204 shows
     * nothing. Any other result toasts the response message. The dialog is hidden first on every
     * response and on failure.
     */
    private void fillPeople() {
        MyApplication.log(firebaseAnalytics,getContext(), "WorkoutScoreFragments", "WorkoutScore","callapi","screen", "");
        showDialog();
        // A client is built on each call with the current access token, so apiClient must already
        // exist from onCreateView.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ProgressBarModel> call = apiInterface.getScore();
        call.enqueue(new Callback<ProgressBarModel>() {
            @Override
            public void onResponse(Call<ProgressBarModel> call, Response<ProgressBarModel> response) {
                hideDialog();
                if (response.code() == 200) {
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        MyApplication.log(firebaseAnalytics,getContext(),"WorkoutScoreFragments", "WorkoutScore","callapi","screen", "success");
                        Logger.INSTANCE.e(TAG, response.body().getMessage());
                        // The shared list is refilled before the new adapter is given it, so the
                        // adapter starts with this response's rows.
                        fillPeople2(response.body().getData());
                        progressAdapter = new WorkoutProgressAdapter(context, progressBarModels);
                        recyclerView.setAdapter(progressAdapter);
                        progressAdapter.notifyDataSetChanged();
                    } else if (response.body().getCode() == 400) {
                        ConstantStaticFunction.toast(getContext(), "Invalid Score Type");
                    } else {
                        ConstantStaticFunction.toast(getContext(), response.message());
                    }
                } else if (response.code() == 204) {
                    // No content: nothing to show
                } else if (response.code() == 400) {
                    ConstantStaticFunction.toast(getContext(), "Invalid Score Type");
                } else {
                    ConstantStaticFunction.toast(getContext(), response.message());
                }
            }
            @Override
            public void onFailure(Call<ProgressBarModel> call, Throwable t) {
                hideDialog();
                Logger.INSTANCE.e("error",t.getMessage());
            }
        });
    }

    /**
     * Clearing first keeps repeated resumes from piling up rows. The add order fixes the row
     * order: l, s, r, w, g, v, then total last. The list always ends with exactly seven entries,
     * because a key missing from the map adds a null row (HashMap.get returns null).
     */
    private void fillPeople2(HashMap<String, ProgressBarModel.Score> tinyDB) {
        progressBarModels.clear();
        progressBarModels.add(tinyDB.get("l_score"));
        progressBarModels.add(tinyDB.get("s_score"));
        progressBarModels.add(tinyDB.get("r_score"));
        progressBarModels.add(tinyDB.get("w_score"));
        progressBarModels.add(tinyDB.get("g_score"));
        progressBarModels.add(tinyDB.get("v_score"));
        progressBarModels.add(tinyDB.get("total_score"));
    }


    /**
     * The try block means a detached fragment, whose getActivity returns null, or a window error
     * is recorded to Crashlytics instead of crashing the response callback.
     */
    private void hideDialog() {
        try {
            if (!this.getActivity().isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    /**
     * Has the same guards as hideDialog. The isShowing check stops a second show while an earlier
     * request is still pending.
     */
    private void showDialog() {
        try {
            if (!this.getActivity().isFinishing()) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_scorefragment, container, false);
        recyclerView = view.findViewById(R.id.scoreList);
        // Created once per view and reused by fillPeople2 on every later fetch.
        progressBarModels = new ArrayList<ProgressBarModel.Score>();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        MyApplication.log(firebaseAnalytics,getContext(), "WorkoutScoreFragments", "WorkoutScore", "open","screen", "");
        MyApplication.screenView(getContext(),TAG,TAG,"open","");
        apiClient=new ApiClient(getContext(),TAG);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("loading...");
        // With cancel disabled, back cannot dismiss the dialog; only hideDialog closes it once the
        // request ends.
        progressDialog.setCancelable(false);
        return view;
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper runs the dialog code on the UI thread, whichever thread calls
        // this listener.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Unable to connect, please check you internet connection");
            builder.setPositiveButton("Try Again", (d, i) -> {

                // Retry reruns the whole fetch, which shows the loading dialog again.
                fillPeople();
            });

            final AlertDialog alert = builder.create();
            alert.show();
        });
    }
    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so connectivity alerts reach
        // this fragment only while it is resumed.
        super.onPause();
        ((MyApp)getActivity().getApplication()).removeInternetConnectionListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyApp)getActivity().getApplication()).setInternetConnectionListener(this);
        // Refetches every time the fragment returns to the foreground, not only on first display.
        fillPeople();
    }

}
