/*
 * Shows the user's workout score in a text view and opens the scores screen when the score or its
 * image is tapped. onCreateView inflates the layout, binds the two views with ButterKnife, records
 * a screen view, then starts an asynchronous getmyStep request whose callback writes the score
 * into scoreHomeText. onDestroyView releases the bindings, so the reply can arrive after the views
 * are gone. That ordering is why the callback checks the text view before writing to it.
 */
package in.steptest.step.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.steptest.step.R;
import in.steptest.step.activity.ActivityMyScores;
import in.steptest.step.model.MyStepModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's workout score (from mystep); tapping the score or its image opens ActivityMyScores.
 */
public class PremiumFragment extends Fragment {

    /**
     * Serves as the log tag and also as the screen name and tag passed to screenView and
     * ApiClient.
     */
    private static final String TAG = "PremiumFragment";
    @BindView(R.id.scoreImg)
    ImageView scoreImg;
    @BindView(R.id.scoreHomeText)
    TextView scoreHomeText;
    private Unbinder unbinder;

    public PremiumFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // Must run before anything touches scoreImg or scoreHomeText; the returned Unbinder is
        // kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        MyApplication.screenView(getContext(), TAG, TAG, "open", "");
        ApiClient apiClient = new ApiClient(getContext(), TAG);
        // The call is enqueued, not executed, so onCreateView returns the view at once. Until the
        // reply arrives, the text shows whatever the layout set.
        ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class).getmyStep()
                .enqueue(new Callback<MyStepModel>() {
                    @Override
                    public void onResponse(Call<MyStepModel> call, Response<MyStepModel> response) {
                        // The views are null once onDestroyView has unbound them.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 200
                                && response.body().getData() != null && scoreHomeText != null) {
                            // The text changes only when the HTTP code is 200, the body code is
                            // 200 and data is present. Any other reply leaves the text unchanged
                            // and logs nothing.
                            scoreHomeText.setText(String.valueOf(response.body().getData().getWorkoutScore()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MyStepModel> call, Throwable t) {
                        // String.valueOf turns a null message into the text "null", so the logger
                        // is never handed null.
                        Logger.INSTANCE.e(TAG, String.valueOf(t.getMessage()));
                    }
                });
        return view;
    }

    @OnClick({R.id.scoreImg, R.id.scoreHomeText})
    public void onViewClicked(View view) {
        startActivity(new Intent(getContext(), ActivityMyScores.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this relies on onCreateView having run for
        // this view.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
