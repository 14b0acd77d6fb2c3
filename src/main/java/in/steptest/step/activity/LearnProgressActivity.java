/*
 * Loads the learner's progress scores from a remote API and shows them in a two-column grid.
 * onCreate builds the views, API client and progress dialog, registers the screen as the app's
 * connection listener, then calls fillPeople. fillPeople shows the dialog and enqueues the
 * myProgress request. On success the response map is flattened into progressBarModels in a fixed
 * key order and handed to a new LearnScoreAdapter; other outcomes end in a toast or an error
 * display. A failed request or a connection callback raises a non-cancelable alert whose "Try
 * Again" button reruns fillPeople, and the listener is set in onResume and removed in onPause.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.LearnScoreAdapter;
import in.steptest.step.model.LearnScoreModel;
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

public class LearnProgressActivity extends BaseActivity implements InternetConnectionListener {

    private static final String TAG = "LearnProgressActivity";

    @BindView(R.id.back_btn)
    ImageView backBtn;

    ApiClient apiClient;
    private RecyclerView recyclerView;
    private LearnScoreAdapter learnScoreAdapter;
    private ProgressDialog dial;
    ApiInterface apiInterface;
    /**
     * One list instance kept for the activity's lifetime; fillProgressBarModels clears and refills
     * it, and each new adapter is given this same instance.
     */
    private List<LearnScoreModel.ScoreData> progressBarModels;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_progress);
        ButterKnife.bind(this);
        // Created before fillPeople runs, because showDialog and hideDialog dereference it.
        dial = new ProgressDialog(this);
        recyclerView = findViewById(R.id.recycler_view);
        progressBarModels = new ArrayList<>();
        apiClient = new ApiClient(this, TAG);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Two cells per row, scrolling vertically; the seven score entries fill four rows, the
        // last holding one cell.
        GridLayoutManager layoutManager=new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        fillPeople();
    }

    private void fillPeople() {
        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "callapi", "screen", "");

        // Showing a dialog on an activity that is already finishing can fail, so the dialog is
        // skipped, but the request is still sent.
        if (!isFinishing()) {
            dial.setMessage("loading...");
            showDialog();
        }
        // The access token is read at each call, so every retry uses whatever token apiClient
        // returns at that moment.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<LearnScoreModel> call = apiInterface.myProgress();
        call.enqueue(new Callback<LearnScoreModel>() {
            @Override
            public void onResponse(Call<LearnScoreModel> call2, Response<LearnScoreModel> response) {
                // The dialog is dismissed before any branch, so every response outcome clears it.
                hideDialog();
                // Success needs three checks: HTTP 200, a body code of 200 and a body status equal
                // to "success" ignoring case, so "SUCCESS" also passes.
                if(response.code()==200) {
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                        MyApplication.log(firebaseAnalytics, LearnProgressActivity.this, TAG, TAG, "callapi", "screen", "success");
                        Logger.INSTANCE.e(TAG, response.body().getMessage());

                        fillProgressBarModels(response.body().getData());
                        // A fresh adapter is built on every success, so a retry replaces the
                        // previous one in the grid.
                        learnScoreAdapter = new LearnScoreAdapter(LearnProgressActivity.this,progressBarModels);
                        recyclerView.setAdapter(learnScoreAdapter);
                        learnScoreAdapter.notifyDataSetChanged();

                    } else if (response.body().getCode() == 400) {

                        // A body code of 400 and an HTTP 400 both lead to this same toast.
                        ConstantStaticFunction.toast(LearnProgressActivity.this, "Invalid Score Type");
                    } else {
                        // Any other body code shows the HTTP reason phrase from
                        // response.message(), not the body's own message.
                        ConstantStaticFunction.toast(LearnProgressActivity.this, response.message());
                    }
                }
                else if (response.code() == 400){
                    ConstantStaticFunction.toast(LearnProgressActivity.this, "Invalid Score Type");
                } else {

                    // HTTP codes other than 200 and 400 hand the raw error body to showError.
                    ConstantStaticFunction.showError(response.errorBody(), LearnProgressActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LearnScoreModel> call, Throwable t) {
                hideDialog();
                call.cancel();
                Logger.INSTANCE.e("error", t.getMessage());
                // Offline, the connection check has already shown this alert.
                if (!isFinishing() && MyApp.getmInstance().isInternetAvailable()) {
                    onInternetUnavailable();
                }
            }
        });
    }

    // Orders the scores by skill key for the grid
    private void fillProgressBarModels(HashMap<String, LearnScoreModel.ScoreData> data) {
        // Clearing first keeps a retry from appending a second set; afterwards the list always
        // holds exactly seven entries in this order, and a key absent from the map adds null in
        // its slot.
        progressBarModels.clear();
        progressBarModels.add(data.get("L"));
        progressBarModels.add(data.get("S"));
        progressBarModels.add(data.get("R"));
        progressBarModels.add(data.get("W"));
        progressBarModels.add(data.get("G"));
        progressBarModels.add(data.get("V"));
        progressBarModels.add(data.get("O"));

    }

    private void showDialog() {
        if (!isFinishing()) {
            if (!dial.isShowing()) {
                dial.show();
            }
        }
    }

    private void hideDialog() {
        if (!isFinishing()) {
            // Copies the field into a local and null-checks it before dismissing.
            Dialog dial = this.dial;
            if (dial != null && dial.isShowing()) {
                this.dial.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still on screen so it does not outlive the activity's window.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper builds the alert on the UI thread whichever thread calls this
        // method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnProgressActivity.this);
                builder.setTitle("Alert");
                // Without a cancel option, "Try Again" is the only way to close the alert, and
                // each press starts a new fillPeople request.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fillPeople();
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public void onResume() {
        // Re-registers on return to the foreground, undoing the removal done in onPause.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // Closing the activity leads to onDestroy, which dismisses any progress dialog still
        // showing.
        finish();
    }
}
