/*
 * Shows a consent screen that records whether the user agrees to subscribe. When the stored
 * profile lacks a valid phone or email, it collects the missing one before sending. onCreate binds
 * the views, builds a non-cancelable progress dialog and routes the four buttons to onClick, which
 * decides what to send. Every send goes through updateSubscribe, which checks connectivity, shows
 * the dialog and posts the choice through Retrofit; a fully successful reply closes the screen. A
 * missing connection before a request, or a failure during one, ends in onInternetUnavailable's
 * alert while the screen stays open.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.ChangeGrantModel;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.Validation;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserConsentActivity extends BaseActivity implements View.OnClickListener, InternetConnectionListener {

    /**
     * Passed as the caller tag to ApiClient and Session.getInstance.
     */
    private static final String TAG = "UserConsentActivity";
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.no)
    Button no;
    @BindView(R.id.user_detail_label)
    TextView userDetailLabel;
    @BindView(R.id.user_details)
    LinearLayout userDetails;
    @BindView(R.id.email)
    TextInputEditText email;
    @BindView(R.id.email_lay)
    TextInputLayout emailLay;
    @BindView(R.id.phone_lay)
    TextInputLayout phoneLay;
    @BindView(R.id.phone)
    TextInputEditText phone;
    @BindView(R.id.rltv)
    RelativeLayout relativeLayout;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.skip)
    Button skip;
    /**
     * Created in onCreate, so showDialog must not run before it; showDialog, hideDialog and
     * onDestroy all share it.
     */
    ProgressDialog progressDialog;
    ApiClient apiClient;
    ApiInterface apiInterface;

    private void hideDialog() {
        // Skipped when the activity is finishing, and in that case a response arriving late leaves
        // the dialog for onDestroy to dismiss.
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    private void setOnClickListeners() {
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        skip.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void showDialog() {
        if (!isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Slides the details panel in from the bottom over 600 ms. beginDelayedTransition must be
     * called before the visibility change so that the change is animated, and the transition
     * targets only the user_details view.
     */
    private void toggle(boolean show) {
        View sheet = userDetails;
        final RelativeLayout transitionsContainer = relativeLayout;
        final Slide transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(600);
        transition.addTarget(R.id.user_details);
        TransitionManager.beginDelayedTransition(transitionsContainer, transition);
        sheet.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateSubscribe(boolean isTrue, String s, String emailType) {
        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            if (!isFinishing()) {
                showDialog();
            }
            // A new client and interface are built for each request, using the access token
            // ApiClient returns at that moment.
            apiClient = new ApiClient(UserConsentActivity.this, TAG);
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            Call<ChangeGrantModel> grant = apiInterface.updateSubscribe(isTrue ? 1 : 0,
                    emailType.equalsIgnoreCase("email") ? s : "", emailType.equalsIgnoreCase("phone") ? s : "");
            grant.enqueue(new Callback<ChangeGrantModel>() {
                @Override
                public void onFailure(Call<ChangeGrantModel> call, Throwable t) {
                    // On a network failure the dialog is hidden and the connection alert is shown.
                    // The screen stays open.
                    hideDialog();
                    onInternetUnavailable();
                }

                @Override
                public void onResponse(Call<ChangeGrantModel> call, Response<ChangeGrantModel> response) {
                    hideDialog();
                    // Success needs two checks: the HTTP status must be 200 and the body's own
                    // code must also be 200 before the screen closes. A body with any other code
                    // keeps the screen open and shows that body's message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            finish();
                        } else {
                            ConstantStaticFunction.toast(UserConsentActivity.this, response.body().getMessage());
                        }
                    } else {
                        // Any HTTP status other than 200 hands the error body to the shared error
                        // display.
                        ConstantStaticFunction.showError(response.errorBody(), UserConsentActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // No sends a refusal with no contact. Skip sends consent with no contact. Yes may send
        // consent at once, and submit sends consent with the contact the user typed.
        switch (view.getId()) {
            case R.id.no:
                updateSubscribe(false, "", "");
                break;
            case R.id.yes:
                try {
                    // When the stored phone and email both pass validation, consent is sent at
                    // once and the form is never shown.
                    if (Validation.isValidPhone(Session.getInstance(this, TAG).getPhone()) &&
                            Validation.emailValidation(Session.getInstance(this, TAG).getEmail())) {
                        updateSubscribe(true, "", "");
                        return;
                    }
                    label.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    // Asks for the contact the user did not log in with: an email login shows the
                    // phone field, and any other login type shows the email field. Exactly one
                    // field is left visible, and submit relies on that.
                    if (Session.getInstance(this, TAG).getLoginType().equalsIgnoreCase("email")) {
                        emailLay.setVisibility(View.GONE);
                        phoneLay.setVisibility(View.VISIBLE);
                        userDetailLabel.setText(getResources().getString(R.string.enter_phone));
                    } else {
                        emailLay.setVisibility(View.VISIBLE);
                        phoneLay.setVisibility(View.GONE);
                        userDetailLabel.setText(getResources().getString(R.string.enter_email));
                    }
                    toggle(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.skip:
                updateSubscribe(true, "", "");
                break;
            case R.id.submit:
                // Only the visible field is checked and sent. A failed check sets an error on its
                // layout and sends nothing, and a passing check clears that error first. If
                // neither field is visible, submit does nothing.
                if (emailLay.getVisibility() == View.VISIBLE) {
                    if (Validation.emailValidation(email.getText().toString())) {
                        emailLay.setError(null);
                        updateSubscribe(true, email.getText().toString(), "email");
                    } else {
                        emailLay.setError("Invalid email");
                    }
                } else if (phoneLay.getVisibility() == View.VISIBLE) {
                    if (Validation.isValidPhone(phone.getText().toString())) {
                        phoneLay.setError(null);
                        updateSubscribe(true, phone.getText().toString(), "phone");
                    } else {
                        phoneLay.setError("Invalid phone");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_consent_screen);
        ButterKnife.bind(this);
        // Touches outside the window do not close the screen, so the user has to choose with the
        // buttons.
        setFinishOnTouchOutside(false);
        progressDialog = new ProgressDialog(this);
        // Because the dialog is non-cancelable, the back key cannot dismiss it while a request is
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        setOnClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper builds the alert on the UI thread, whichever thread calls
        // this.
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(UserConsentActivity.this);
                        builder.setTitle("Alert");
                        builder.setCancelable(false);
                        builder.setMessage("Unable to connect, please check you internet connection");
                        // The button only dismisses the alert; to retry, the user presses one of
                        // the screen's buttons again.
                        builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
    }
}
