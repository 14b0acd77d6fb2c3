/*
 * Runs a two-question profile questionnaire and posts the answers to the server. The same five
 * buttons answer both questions. `count` records which question is showing, `setData` relabels the
 * buttons, and each click stores the clicked button's text in `occupation` or `purpose`. An
 * optional phone number is checked, then `submitData` sends all three values. On success it
 * records them through `MyApplication.stepbackground` and replaces the whole task with
 * `HomePageActivity`. While resumed, the activity is the app's internet-connection listener, and
 * the alert it shows retries `submitData`.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.model.ProfileInfoModel;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.Validation;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInfoActivity extends BaseActivity implements InternetConnectionListener {

    /**
     * ButterKnife fills these view fields in `onCreate`'s bind call, so they are null until then.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.phone_text)
    TextInputEditText phoneText;
    @BindView(R.id.phone_lay)
    TextInputLayout phoneLay;
    @BindView(R.id.proceed_btn)
    android.widget.Button proceedBtn;
    @BindView(R.id.intro_lay)
    ConstraintLayout introLay;
    @BindView(R.id.question_profile)
    TextView questionProfile;
    private FirebaseAnalytics firebaseAnalytics;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    /**
     * Named `bttn3` but bound to `R.id.btn3`; it plays the same role as the other four buttons.
     */
    @BindView(R.id.btn3)
    Button bttn3;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.userDetailLay)
    ConstraintLayout userDetailLay;
    @BindView(R.id.phonelayout)
    ConstraintLayout phonelayout;
    /**
     * 0 means the buttons answer the first (occupation) question; 1 means the second (purpose).
     * Only the count == 0 branch of the click handlers increments it, so it goes 0 to 1 once and
     * stays there.
     */
    private int count = 0;

    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.headline)
    TextView headline;
    /**
     * Used as the Crashlytics log line, the `ApiClient` tag and the analytics screen name.
     */
    private String TAG = "ProfileInfoActivity";
    ApiClient apiClient;
    @BindView(R.id.continue_btn)
    Button continueBtn;
    @BindView(R.id.intro_1)
    ConstraintLayout intro1;

    /**
     * Both stay null until a button is chosen. They hold the button's displayed label, so the
     * value sent depends on the string resources of the current locale.
     */
    private String purpose;
    private String inputType;
    private String occupation;

    ApiInterface apiInterface;


    /**
     * Relabels the one set of five buttons for whichever question `count` selects. It runs from
     * `onCreate` and again right after `count` is incremented. The fifth button reads "others" in
     * both cases.
     */
    private void setData(){
        if (count == 0){
            questionProfile.setText(R.string.first_question);
            btn1.setText(R.string.student);
            btn2.setText(R.string.self_employeed);
            bttn3.setText(R.string.engineer);
            btn4.setText(R.string.acturial);
            btn5.setText(R.string.others);
        } else {
            questionProfile.setText(R.string.second_question);
            btn1.setText(R.string.transit_enterprise);
            btn2.setText(R.string.transforming_manuals);
            bttn3.setText(R.string.learning);
            btn4.setText(R.string.job_interview);
            btn5.setText(R.string.others);
        }
    }

    /**
     * Shows a modal progress dialog and sends `occupation`, `purpose` and the phone text (empty
     * string when the field is empty). The `ApiInterface` is rebuilt from `apiClient`'s current
     * access token on every call, including retries from the connectivity alert.
     */
    private void submitData(){
        final ProgressDialog pd = ProgressDialog.show(ProfileInfoActivity.this, "", "loading...");
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        String phoneNumber = (!TextUtils.isEmpty(phoneText.getText().toString())) ? phoneText.getText().toString() : "";
        Call<ProfileInfoModel> apiCall = apiInterface.userInfo(occupation, purpose, phoneNumber);
        apiCall.enqueue(new Callback<ProfileInfoModel>() {
            @Override
            public void onResponse(Call<ProfileInfoModel> call, final Response<ProfileInfoModel> response) {

                // Dismissed before any branching so the dialog closes whatever code comes back.
                pd.dismiss();
                // Success needs both HTTP 200 and a body code of 200. A body code other than 200
                // toasts the server's message, 400 hands the error body to `showError`, and any
                // other HTTP code only closes the dialog.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200) {
                        // The phone field is read again here, when the response arrives, rather
                        // than reusing the value that was sent.
                        MyApplication.stepbackground(ProfileInfoActivity.this, occupation, purpose, (TextUtils.isEmpty(phoneText.getText().toString())) ? "" : phoneText.getText().toString());
                        Intent i = new Intent(ProfileInfoActivity.this, HomePageActivity.class);
                        // `NEW_TASK` with `CLEAR_TASK` empties the back stack, so Back from the
                        // home page cannot return to this questionnaire.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(ProfileInfoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400) {
                    ConstantStaticFunction.showError(response.errorBody(), ProfileInfoActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ProfileInfoModel> call, Throwable t) {
                // No message is shown on failure; the dialog is closed and the call cancelled.
                pd.dismiss();
                call.cancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profie_info);

        // Must run before any view field is touched; every listener set below relies on it.
        ButterKnife.bind(ProfileInfoActivity.this);
        FirebaseCrashlytics.getInstance().log(TAG);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // `submitData` reads the access token from this client, so it has to exist before any
        // submit.
        apiClient = new ApiClient(ProfileInfoActivity.this, TAG);
        ((MyApp) getApplication()).setInternetConnectionListener(ProfileInfoActivity.this);
        MyApplication.screenView(ProfileInfoActivity.this,TAG,"UserBackgroundUpdate","open","");

        // An empty field submits without a number. Otherwise the text must be classified as
        // "phone" by `Validation.emailPhoneValidation` (case ignored); any other result sets an
        // error on `phoneLay` and sends nothing.
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneText.getText().toString())) {
                    MyApplication.log(firebaseAnalytics,ProfileInfoActivity.this,"phoneupdate", "phoneupdate","proceedtoUpdate", "without phonenumber", "");
                    MyApplication.onClickEvent(ProfileInfoActivity.this,TAG,"UserBackgroundUpdate",TAG,"HelpActivity","without_phonenumber","success");
                    submitData();
                } else {
                    inputType = Validation.emailPhoneValidation(phoneText.getText().toString());
                    if (inputType.equalsIgnoreCase("phone")) {
                        MyApplication.log(firebaseAnalytics,ProfileInfoActivity.this,"phoneupdate", "phoneupdate","proceedtoUpdate", "proceed", "");
                        MyApplication.onClickEvent(ProfileInfoActivity.this,TAG,"UserBackgroundUpdate",TAG,"HelpActivity","with_phonenumber","success");
                        submitData();
                    } else {
                        phoneLay.setEnabled(true);
                        phoneLay.setError("Please enter valid phone number");
                    }
                }
            }
        });

        // Leaves the intro screen for the question layout.
        continueBtn.setOnClickListener(v -> {
            intro1.setVisibility(View.GONE);
            userDetailLay.setVisibility(View.VISIBLE);
            MyApplication.onClickEvent(ProfileInfoActivity.this,TAG,"UserBackgroundUpdate","FirstQuestion","NextQuestion","","success");
        });

        // On the first question it stores the occupation, increments `count`, relabels via
        // `setData` and sets progress 50. On the second it stores the purpose, sets progress 75
        // and swaps `userDetailLay` for `introLay`.
        btn1.setOnClickListener(v -> {
            if (count == 0) {
                occupation = btn1.getText().toString();
                count++;
                setData();
                progressBar.setProgress(50);
            } else {
                purpose = btn1.getText().toString();
                progressBar.setProgress(75);
                introLay.setVisibility(View.VISIBLE);
                userDetailLay.setVisibility(View.GONE);
            }
        });

        // Same two-step handling as `btn1`, using this button's label.
        btn2.setOnClickListener(v -> {
            if (count == 0) {
                occupation = btn2.getText().toString();
                count++;
                setData();
                progressBar.setProgress(50);
            } else {
                purpose = btn2.getText().toString();
                progressBar.setProgress(75);
                introLay.setVisibility(View.VISIBLE);
                userDetailLay.setVisibility(View.GONE);
            }
        });

        // Same two-step handling as `btn1`, using this button's label.
        bttn3.setOnClickListener(v -> {
            if (count == 0) {
                occupation = bttn3.getText().toString();
                count++;
                setData();
                progressBar.setProgress(50);
            } else {
                purpose = bttn3.getText().toString();
                progressBar.setProgress(75);
                introLay.setVisibility(View.VISIBLE);
                userDetailLay.setVisibility(View.GONE);
            }
        });

        // Same two-step handling as `btn1`, using this button's label.
        btn4.setOnClickListener(v -> {
            if (count == 0) {
                occupation = btn4.getText().toString();
                count++;
                setData();
                progressBar.setProgress(50);
            } else {
                purpose = btn4.getText().toString();
                progressBar.setProgress(75);
                introLay.setVisibility(View.VISIBLE);
                userDetailLay.setVisibility(View.GONE);
            }
        });

        // Same two-step handling as `btn1`. "others" is stored as the literal label text.
        btn5.setOnClickListener(v -> {
            if (count == 0) {
                occupation = btn5.getText().toString();
                count++;
                setData();
                progressBar.setProgress(50);
            } else {
                purpose = btn5.getText().toString();
                progressBar.setProgress(75);
                introLay.setVisibility(View.VISIBLE);
                userDetailLay.setVisibility(View.GONE);
            }
        });

        // With `count` still 0, this labels the buttons for the first question; the bar starts at
        // 25 before any answer.
        setData();

        progressBar.setProgress(25);


        // The headline string resource holds HTML markup, converted by `fromHtml` before display.
        headline.setText(ConstantStaticFunction.fromHtml(getString(R.string.whats_you_background)));
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper lets this run from any thread, since the dialog must be built
        // and shown on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileInfoActivity.this);
                builder.setTitle("Alert");
                // Not cancelable, so the only way out is Try Again, which always calls
                // `submitData`.
                builder.setCancelable(false);
                builder.setMessage("Unable to connect, please check you internet connection");
                builder.setPositiveButton("Try Again",
                        (dialog, id) -> submitData());
                builder.create().show();
            }
        });
    }

    @Override
    public void onResume() {
        // Re-registers the listener that `onPause` removes, so connectivity alerts reach this
        // screen only while it is in the foreground.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(ProfileInfoActivity.this);
    }

    @Override
    public void onPause() {
        // Unregisters so a paused screen does not show the connectivity alert.
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

}
