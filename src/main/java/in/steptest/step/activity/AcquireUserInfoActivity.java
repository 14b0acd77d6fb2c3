/*
 * Collects onboarding answers through a chain of fragment pages, which report back through the
 * OnBoardingSelectionListener callbacks. Each callback stores its answer in a field and shows the
 * next page, and the parent answer decides whether the children's-age page appears. The answers go
 * into the instance state and come back from it, so a recreated activity still holds them when the
 * consent page posts everything in a single request. A successful response marks onboarding done
 * in the session and replaces the task with the home screen. Any other outcome shows a message and
 * leaves the user on the consent page.
 */
package in.steptest.step.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.fragments.ChildrenAgeFragment;
import in.steptest.step.fragments.IsParentFragment;
import in.steptest.step.fragments.UserBackgroundFragment;
import in.steptest.step.fragments.UserConsentFragment;
import in.steptest.step.fragments.UserWhatsappFragment;
import in.steptest.step.listeners.OnBoardingSelectionListener;
import in.steptest.step.model.CheckVersionModel;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Onboarding questions, one page at a time: background, parent or not, the children's ages (parents
 * only), WhatsApp number and notification consent. The last answer posts them all, then home opens.
 * Back returns to the previous page.
 */
public class AcquireUserInfoActivity extends BaseActivity implements OnBoardingSelectionListener {

    private static final String TAG = "AcquireUserInfoActivity";
    @BindView(R.id.userInfoFragmentContainer)
    FrameLayout container;
    /**
     * These defaults are what gets posted for any answer that was never given, such as childrenAge
     * for a non-parent.
     */
    private String userType = "";
    private int isParent = 0;
    private String childrenAge = "";
    private String whatsAppNumber = "";
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acquire_user_info);
        ButterKnife.bind(this);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        // Only a fresh start shows the first page. After recreation the fragment manager restores
        // the current page and back stack itself, and calling showPage here would replace the
        // restored page with the first one.
        if (savedInstanceState == null) {
            showPage(new UserBackgroundFragment());
        } else {
            // The defaults match the fields' initial values, so a missing key behaves like an
            // unanswered question.
            userType = savedInstanceState.getString("userType", "");
            isParent = savedInstanceState.getInt("isParent", 0);
            childrenAge = savedInstanceState.getString("childrenAge", "");
            whatsAppNumber = savedInstanceState.getString("whatsAppNumber", "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userType", userType);
        outState.putInt("isParent", isParent);
        outState.putString("childrenAge", childrenAge);
        outState.putString("whatsAppNumber", whatsAppNumber);
    }

    /**
     * Every page after the first goes on the back stack.
     */
    private void showPage(Fragment page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), page);
        // The container is empty only for the first page, so that page is never on the back stack.
        // Back from it leaves the activity instead of showing an empty container.
        if (getSupportFragmentManager().findFragmentById(container.getId()) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void setUserBackground(String background) {
        userType = background;
        showPage(new IsParentFragment());
    }

    @Override
    public void setIsParent(int isParent) {
        this.isParent = isParent;
        // Only 1 leads to the age page. Any other value clears childrenAge, so ages entered before
        // going Back and answering no are not posted.
        if (isParent == 1) {
            showPage(new ChildrenAgeFragment());
        } else {
            childrenAge = "";
            showPage(new UserWhatsappFragment());
        }
    }

    @Override
    public void setChildrenAge(String childrenAge) {
        this.childrenAge = childrenAge;
        showPage(new UserWhatsappFragment());
    }

    @Override
    public void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = whatsAppNumber;
        showPage(new UserConsentFragment(whatsAppNumber));
    }

    @Override
    public void setUserConsentToNotification(boolean consent, String type, String value) {
        // The isFinishing check keeps the dialog from being shown on a window that is closing.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        ApiClient apiClient = new ApiClient(this, TAG);
        ApiInterface apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        // The WhatsApp flag is 1 only for a non-empty number, so "" sends 0 and "". A type of
        // "phone" sends value as the phone and "" as the email, "email" does the reverse, and any
        // other type sends both empty. type must not be null.
        apiInterface.postOnBoardingData(userType, isParent, childrenAge, whatsAppNumber.length() > 0 ? 1 : 0,
                whatsAppNumber, consent ? 1 : 0, type.equalsIgnoreCase("phone") ? value : "",
                type.equalsIgnoreCase("email") ? value : "").enqueue(new Callback<CheckVersionModel>() {
            @Override
            public void onResponse(Call<CheckVersionModel> call, Response<CheckVersionModel> response) {
                hideDialog();
                // Success needs HTTP 200 with a body and also a body code of 200. A different body
                // code shows the server's message; a non-200 status goes to showError with the
                // error body.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        goHome();
                    } else {
                        ConstantStaticFunction.toast(AcquireUserInfoActivity.this, response.body().getMessage());
                    }
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), AcquireUserInfoActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CheckVersionModel> call, Throwable t) {
                // Network or parsing failures only hide the dialog and toast the throwable's
                // message, so the user can try again from the same page.
                hideDialog();
                ConstantStaticFunction.toast(AcquireUserInfoActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Onboarding is done: the session routes the next start straight home, as after a log-in that
     * reports onboarding done.
     */
    private void goHome() {
        Session session = Session.getInstance(this, TAG);
        // Both flags are written before home starts, so the next launch skips both the level
        // choice and onboarding.
        session.saveShowLevel(false);
        session.saveIsOnBoarding(1);
        Intent intent = new Intent(AcquireUserInfoActivity.this, HomePageActivity.class);
        // NEW_TASK with CLEAR_TASK removes the onboarding pages and everything below them, so Back
        // from home cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void hideDialog() {
        // hideDialog skips dismissal while finishing. onDestroy then dismisses a dialog that is
        // still showing, so it does not outlive the window when the request ends late.
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
