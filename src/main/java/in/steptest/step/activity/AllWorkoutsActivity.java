/*
 * Fetches the workout catalogue from the API when opened and shows it in a two-column grid.
 * onCreate builds the progress dialog, API client and grid, registers as the app's connectivity
 * listener and starts getAllWorkout. The Retrofit callback hides the dialog and passes a 200
 * response to checkResponse, which fills list and sets an adapter carrying the lock status and
 * lock message. Failures and the connectivity callback show a non-cancelable alert whose Try Again
 * button repeats the request. The listener is set in onCreate and onResume and removed in onPause.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class AllWorkoutsActivity extends BaseActivity implements InternetConnectionListener {

    private static final String TAG = "AllWorkoutsActivity";
    private static final String ERRORTXT = "error";

    ApiInterface apiInterface;
    ApiClient apiClient;
    @BindView(R.id.backimg)
    ImageView backimg;
    private RecyclerView recyclerView;
    private ProgressDialog dial;
    /**
     * Outer list handed to the adapter. It is cleared on each successful response, so a retry does
     * not append to earlier results.
     */
    private ArrayList<List<AllWorkoutModel.Data.Id>> list = new ArrayList<>();
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Needs a non-null body; both code 200 and a case-insensitive "success" status are required,
     * otherwise "Try again later" is shown.
     */
    private void checkResponse(Response<AllWorkoutModel> response) {
        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
            list.clear();
            try {
                if (!response.body().getData().getId().isEmpty()) {
                    // Each pass appends the same id list. An id list of three workouts therefore
                    // gives list three entries, each holding that whole list.
                    for (int i = 0; i < response.body().getData().getId().size(); i++) {
                        list.add(response.body().getData().getId());
                    }
                    // The first workout of the first entry must have a non-empty name before an
                    // adapter is set; otherwise the grid keeps whatever adapter it had.
                    // get(0).get(0) cannot go out of range because the emptiness check above
                    // passed.
                    if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).get(0).getWorkoutName())) {
                        AllWorkoutrecyclerviewadapter allWorkoutrecyclerviewadapter = new AllWorkoutrecyclerviewadapter(this, list, response.body().getData().getLockStatus(), response.body().getData().getLock_message());
                        recyclerView.setAdapter(allWorkoutrecyclerviewadapter);
                    }
                }
            } catch (Exception e) {
                // Any exception from the chained getters, such as a null data object, is logged
                // here and leaves the grid unchanged.
                Logger.INSTANCE.d(ERRORTXT, Arrays.toString(e.getStackTrace()));
            }
        } else {
            ConstantStaticFunction.toast(AllWorkoutsActivity.this, "Try again later");
        }

    }

    private void getAllWorkout() {
        try {
            MyApplication.log(firebaseAnalytics, this, TAG, TAG, "GetAllWorkout", "GetALLWorkout_response", "GetAllWorkout");
            // The dialog is shown only while the activity is not finishing, since showing a dialog
            // on a closing window can fail.
            if (!isFinishing()) {
                dial.setMessage("loading...");
                showDialog();
            }
            // A new service is built on every call with the token apiClient returns at that
            // moment, so a retry uses the current token.
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<AllWorkoutModel> call = apiInterface.getAllWorkout();
            call.enqueue(new Callback<AllWorkoutModel>() {
                @Override
                public void onFailure(Call<AllWorkoutModel> call, Throwable t) {
                    hideDialog();
                    call.cancel();
                    Logger.INSTANCE.e(ERRORTXT, t.getMessage());
                    // Offline, the connection check has already shown this alert.
                    if (!isFinishing() && MyApp.getmInstance().isInternetAvailable()) {
                        onInternetUnavailable();
                    }
                }

                @Override
                public void onResponse(Call<AllWorkoutModel> call, Response<AllWorkoutModel> response) {
                    hideDialog();

                    // Non-200 HTTP codes go to showError with the error body. A 200 reply still
                    // has its body's own code and status checked in checkResponse.
                    if (response.code() == 200) {
                        checkResponse(response);
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), AllWorkoutsActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or enqueuing the request, and hides the dialog so it
            // is not left spinning.
            hideDialog();
            Logger.INSTANCE.e(ERRORTXT, e.getMessage());
        }
    }

    private void hideDialog() {
        // Dismissal is skipped on a finishing activity; onDestroy dismisses any dialog still
        // showing.
        if (!isFinishing()) {
            if (null != dial && dial.isShowing())
                dial.dismiss();
        }
    }

    private void showDialog() {
        if (!isFinishing()) {
            // Skips show() when the dialog is already visible, for example when Try Again starts a
            // request during loading.
            if (!dial.isShowing())
                dial.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView, or the window rejects it; the 500 ms fade
        // becomes the enter transition.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Transition fade = new Fade();
        fade.setDuration(500);
        getWindow().setEnterTransition(fade);

        setContentView(R.layout.activity_all_workouts);
        ButterKnife.bind(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiClient = new ApiClient(this, TAG);
        recyclerView = findViewById(R.id.recyclerView6);
        dial = new ProgressDialog(this);

        MyApp myApplication = (MyApp) getApplication();
        // Registering here, before onResume, lets connectivity callbacks reach this activity
        // during the first request.
        myApplication.setInternetConnectionListener(this);

        // Two columns, scrolling vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        MyApplication.log(firebaseAnalytics, this, TAG, TAG, TAG, "screen", "");
        MyApplication.screenView(this, TAG, TAG, "open", "");

        getAllWorkout();

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible progress dialog before the window is destroyed so the dialog
        // does not leak.
        if (null != dial && dial.isShowing())
            dial.dismiss();
        super.onDestroy();
    }

    @Override
    public void onInternetUnavailable() {
        // Posts to the main looper so the dialog is built on the UI thread, whichever thread calls
        // this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(AllWorkoutsActivity.this);
                builder.setTitle("Alert");
                // The alert cannot be dismissed by Back or an outside touch. Its only button
                // reissues getAllWorkout, which shows the progress dialog again.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");

                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getAllWorkout();
                    }
                });

                final AlertDialog alert = builder.create();

                alert.show();

            }
        });
    }

    @Override
    public void onResume() {
        // Registers again on every resume because onPause removes the listener.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }
}
