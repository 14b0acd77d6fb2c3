package in.steptest.step.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.activity.ProfileEditActivity;
import in.steptest.step.model.ChangeGrantModel;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.OtpEditText;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the code sent to a new mobile number and checks it with verifyOTP. Only a reply whose
 * own code is 200 counts as verified; the dialog then closes and tells the listener. Resend hands
 * the request back to the listener, which opens a new dialog once a new code is sent.
 */
public class OtpDialog extends AppCompatDialogFragment {
    private static final String TAG = "OtpDialog";

    @BindView(R.id.etx_otp)
    OtpEditText editText;
    @BindView(R.id.lbl_otp)
    TextView label;
    @BindView(R.id.rl_verify)
    RelativeLayout verify;
    @BindView(R.id.img_close)
    ImageView close;
    @BindView(R.id.txt_resend_otp)
    TextView resendOtp;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String mobile;
    private OnDialogInteraction listener;

    /**
     * Fragments need a public no-argument constructor for recreation.
     */
    public OtpDialog() {
    }

    /**
     * The number is kept in the arguments and the listener is the host activity, so a dialog that
     * the system recreates through the no-argument constructor has both again.
     */
    public OtpDialog(String mobile, ProfileEditActivity activity) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mobile = requireArguments().getString("mobile");
        listener = (OnDialogInteraction) requireActivity();
        View view = getActivity().getLayoutInflater().inflate(R.layout.otp_dialog, null);
        ButterKnife.bind(this, view);

        label.setText(getString(R.string.otp_label) + " on " + mobile);
        close.setOnClickListener(v -> dismiss());
        resendOtp.setOnClickListener(v -> {
            dismiss();
            listener.onResendClick();
        });
        verify.setOnClickListener(v -> verifyOtp());

        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    private void verifyOtp() {
        String otp = editText.getText().toString().trim();
        if (otp.isEmpty()) {
            editText.setError("Enter OTP");
            return;
        }
        if (!MyApp.getmInstance().isInternetAvailable()) {
            Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        // Verify stays disabled while the request runs, so one code is sent once.
        verify.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        ApiClient apiClient = new ApiClient(getActivity(), TAG);
        ApiInterface apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiInterface.verifyOTP(otp).enqueue(new Callback<ChangeGrantModel>() {
            @Override
            public void onResponse(Call<ChangeGrantModel> call, Response<ChangeGrantModel> response) {
                // The dialog may have been closed while the request ran.
                if (!isAdded()) return;
                verify.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getCode() != null && response.body().getCode() == 200) {
                        dismiss();
                        listener.onOTPVerificationSuccess();
                    } else {
                        // A wrong code is cleared so it can be typed again.
                        editText.setText("");
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<ChangeGrantModel> call, Throwable t) {
                if (!isAdded()) return;
                verify.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface OnDialogInteraction {
        void onOTPVerificationSuccess();

        void onResendClick();
    }
}
