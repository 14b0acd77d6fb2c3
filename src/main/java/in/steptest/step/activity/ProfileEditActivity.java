/*
 * Lets a user edit their profile. The form is filled from the launching intent, and spinner,
 * checkbox and radio listeners copy each choice into private string fields. The update button then
 * runs a chain of validators: name, background, phone, email, age, WhatsApp number and children's
 * ages. Each validator either stops with a toast and a field error or calls the next one, and the
 * last one calls updateNewProfile, which sends a single POST. If the phone differs from the
 * intent's phone, the button first requests an OTP, and OtpDialog calls back
 * onOTPVerificationSuccess, which writes the number into the intent and clicks the button again.
 * The children's ages live in childAges, are redrawn with a fresh adapter after each add or
 * remove, and are joined with commas for the request.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.adapter.ChildAgeListAdapter;
import in.steptest.step.dialogs.OtpDialog;
import in.steptest.step.model.ChangeGrantModel;
import in.steptest.step.model.CheckVersionModel;
import in.steptest.step.model.ChildAgeModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.SMSService;
import in.steptest.step.utility.Validation;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers for three callbacks: lost connectivity from MyApp, removal of a child-age row from
 * ChildAgeListAdapter, and OTP verification or resend from OtpDialog. Most of the form state lives
 * in the private string fields below, which the listeners fill and the validators read.
 */
public class ProfileEditActivity extends BaseActivity implements
        InternetConnectionListener, ChildAgeListAdapter.ChildrenLayoutListener, OtpDialog.OnDialogInteraction {
    /**
     * Used as the screen and event name in analytics calls and as the tag handed to ApiClient and
     * Session.
     */
    private static String TAG = "ProfileEditActivity";
    @BindView(R.id.edit_user_name)
    TextInputEditText userNameEdittext;
    @BindView(R.id.edittext_user_phoneno_lay)
    TextInputLayout userPhonelay;
    @BindView(R.id.edittext_user_email_lay)
    TextInputLayout userEmailLay;
    @BindView(R.id.edittext_user_whatsappid_lay)
    TextInputLayout userWhatsappLay;
    @BindView(R.id.edit_user_phoneno)
    TextInputEditText userPhonenoEdittext;
    @BindView(R.id.edit_user_whatsappid)
    TextInputEditText userWhatsappidEdittext;
    @BindView(R.id.edit_user_email)
    TextInputEditText userEmailidEdittext;
    @BindView(R.id.receiveWhatsappNotif)
    CheckBox receiveWhatsappNotif;
    @BindView(R.id.receiveEmailSMSUpdates)
    CheckBox receiveEmailSMSUpdates;
    @BindView(R.id.profile_update)
    Button userUpdateEdittext;
    @BindView(R.id.edittext_datepicker)
    EditText callenderedit;
    @BindView(R.id.backicon)
    ImageView backicon;
    @BindView(R.id.wruOthers)
    EditText wruOthers;
    /**
     * Created non-cancelable in onCreate and shared by the OTP request and the profile update.
     * showDialog and hideDialog leave it alone once the activity is finishing, and onDestroy
     * dismisses it if it is still showing.
     */
    ProgressDialog progressDialog;
    ChildAgeListAdapter childAgeAdapter;
    /**
     * Holds one row per child, numbered from 1 by childIndex. It starts with one default row from
     * setAdapter, is replaced by the intent's ages for a parent, and is handed to a new
     * ChildAgeListAdapter after every add or remove.
     */
    List<ChildAgeModel> childAges = new ArrayList<>();
    @BindView(R.id.childAgeList)
    RecyclerView childAgeList;
    @BindView(R.id.addChildRow)
    TextView addChildRow;
    @BindView(R.id.childrenDetailLayout)
    LinearLayout childrenDetailLayout;
    @BindView(R.id.profilescroll)
    ScrollView profilescroll;
    @BindView(R.id.backgroundDescriptionEdittext)
    TextInputEditText backgroundDescriptionEdittext;
    @BindView(R.id.backgroundDescriptionLayout)
    TextInputLayout backgroundDescriptionLayout;
    @BindView(R.id.spinner1Other)
    EditText spinner1Other;
    @BindView(R.id.spinner2Other)
    EditText spinner2Other;
    @BindView(R.id.spinner3Other)
    EditText spinner3Other;
    @BindView(R.id.childrenDetailsText)
    TextView childrenDetailsText;
    @BindView(R.id.graduateDatePicker)
    EditText graduateDatePicker;
    @BindView(R.id.userNamelay)
    TextInputLayout userNamelay;
    @BindView(R.id.mediumgroup)
    RadioGroup mediumgroup;
    @BindView(R.id.radioYes)
    RadioButton radioYes;
    @BindView(R.id.radioNo)
    RadioButton radioNo;
    @BindView(R.id.grammar_check)
    CheckBox grammarCheck;
    @BindView(R.id.vocab_check)
    CheckBox vocabCheck;
    @BindView(R.id.speak_check)
    CheckBox speakCheck;
    @BindView(R.id.write_check)
    CheckBox writeCheck;
    @BindView(R.id.read_check)
    CheckBox readCheck;
    @BindView(R.id.list_check)
    CheckBox listCheck;
    @BindView(R.id.userTypetext)
    TextView userTypetext;
    @BindView(R.id.educationSpinner)
    Spinner educationSpinner;
    @BindView(R.id.genderSpinner)
    Spinner genderSpinner;
    @BindView(R.id.wruSpinner)
    Spinner wruSpinner;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    @BindView(R.id.parentSpinner)
    Spinner parentSpinner;
    @BindView(R.id.purposeEditLayout)
    TextInputLayout purposeEditLayout;
    @BindView(R.id.purposeSpinner)
    Spinner purposeSpinner;
    @BindView(R.id.purposeUserEdittext)
    TextInputEditText purposeUserEdittext;

    String placeholder = "";
    /**
     * Rebuilt from ApiClient.getClient with the current access token right before each request,
     * instead of once at startup.
     */
    ApiInterface apiService;
    /**
     * Created in onCreate and replaced with a new instance each time an OTP is requested.
     * updateNewProfile reads its access token, so onCreate must have set it before the button can
     * submit.
     */
    ApiClient apiClient;
    private DatePickerDialog mDatePickerDialog;
    /**
     * Graduation date picker, opened by touching graduateDatePicker. Its minimum date is the
     * moment it was built, so only today or later can be chosen.
     */
    private DatePickerDialog mdatePicker;
    private String selected = "";
    /**
     * Empty until the first setSpinnerData call copies the intent's user_type. After that it holds
     * the text of the chosen background item, which steers every spinner handler and validator.
     */
    private String user_type = "";
    private String phone = "";
    private String whatsapp = "";
    private String email = "";
    private String name = "";
    /**
     * Holds a one-letter code set by setGenderData or, before any selection, whatever the intent's
     * gender extra contained. setSpinnerData accepts either form when it restores the spinner.
     */
    private String gender = "";
    private String birth_date = "";
    private String user_education = "";
    private String is_english = "";
    private String aspect_develop = "";
    private String graduate_year = "";
    /**
     * Filled from the intent, then overwritten by spinner selections. An empty string means no
     * purpose has been chosen, and onWRuSpinnerClicked clears it whenever the background changes.
     */
    private String primary_purpose = "";
    private String user_job = "";
    private String job_type = "";
    private String preparing_exam = "";
    private String skills = "";
    /**
     * Sent as 1 or 0. It is set from the intent's isParent extra in onCreate, then by
     * setParentSpinnerData whenever the parent spinner reports a choice.
     */
    private boolean isParent = false;
    /**
     * Names of the English aspects currently ticked, kept in step with the six checkboxes. It is
     * null until onCreate creates it, so the setCheckBox listeners and setDataAspectToDevelop must
     * run after that point.
     */
    private List<String> aspect_develop_list;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Number for which the server last accepted an OTP request. Once it passes
     * Validation.isValidPhone, setData puts it in the phone field instead of the intent's phone.
     */
    private String newMobile = "";
    /**
     * Static, so every instance of this activity shares one value. onCreate loads it from the
     * intent, onOTPVerificationSuccess sets it to true, and updateNewProfile sends it with the
     * profile.
     */
    private static boolean isMobVerified;

    /**
     * Accepts only ages from 1 to 17 inclusive. It stops at the first bad row and shows a single
     * toast, so ages 4 and 18 fail on the second row. An empty or null list counts as valid. Every
     * row is checked whether or not the user chose to be a parent, and the same ages go into the
     * request either way.
     */
    private boolean areChildrenAgeValid() {
        boolean isValid = true;
        if (childAges != null && childAges.size() > 0) {
            for (ChildAgeModel childAge :
                    childAges) {
                if (childAge.getAge() < 1 || childAge.getAge() > 17) {
                    isValid = false;
                    Toast.makeText(this, "Please enter a valid age", Toast.LENGTH_SHORT).show();
                    break;
                }
            }

        }
        return isValid;
    }

    /**
     * Reads callenderedit as a whole number of years and rejects anything outside 1 to 99 with an
     * inline error. An empty field skips the check. Passing moves on to checkWhatsAppNumber, the
     * next link in the validation chain.
     */
    private void checkAge() {
        if (!TextUtils.isEmpty(callenderedit.getText().toString())) {
            // Integer.parseInt throws NumberFormatException on text that is not a plain integer,
            // for example text containing hyphens. The exception leaves this chain and is caught
            // by the update button's try block, so no request is sent.
            int age = Integer.parseInt(callenderedit.getText().toString());
            if (age > 99 || age < 1) {
                callenderedit.setError("Enter a valid age");
                callenderedit.requestFocus();
                return;
            }
        }
        checkWhatsAppNumber();
    }

    private void checkCompetitive() {
        if (!TextUtils.isEmpty(preparing_exam)) {
            if (preparing_exam.equalsIgnoreCase("Others")) {
                if (!TextUtils.isEmpty(spinner1Other.getText().toString())) {
                    preparing_exam = spinner1Other.getText().toString();
                    updateNewProfile();
                } else {
                    Toast.makeText(this, "Please choose which competitive exam you are preparing for.", Toast.LENGTH_SHORT).show();
                }
            } else updateNewProfile();
        } else {
            Toast.makeText(this, "Please choose which competitive exam you are preparing for.", Toast.LENGTH_SHORT).show();
            scrollToSpinner1();
            spinner1.performClick();
        }
    }

    /**
     * Email step of the chain: the field must be non-empty and pass Validation.emailValidation
     * before checkAge runs. The email is not stored here; updateNewProfile reads it from the field
     * again when it builds the request.
     */
    private void checkEmailvalid() {
        if (!TextUtils.isEmpty(userEmailidEdittext.getText().toString())) {
            userEmailidEdittext.setError(null);

            if (Validation.emailValidation(userEmailidEdittext.getText().toString())) {
                userEmailidEdittext.setError(null);
                checkAge();
            } else {
                Toast.makeText(this, "Please add your Email.", Toast.LENGTH_SHORT).show();
                userEmailidEdittext.requestFocus();
                userEmailidEdittext.setError("Enter valid Email.");
            }
        } else {
            Toast.makeText(this, "Please add your Email.", Toast.LENGTH_SHORT).show();
            userEmailidEdittext.requestFocus();
            userEmailidEdittext.setError("Enter valid Email.");
        }
    }

    private void checkIsEnglish() {
        if (!TextUtils.isEmpty(is_english)) {
            if (!aspect_develop_list.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (String aspect :
                        aspect_develop_list) {
                    builder.append(aspect).append("|");
                }
                aspect_develop = builder.toString();
                if (user_type.equalsIgnoreCase("Student")) {
                    checkStudent();
                } else if (user_type.equalsIgnoreCase("Working Professional")) {
                    checkWorkingProfs();
                } else if (user_type.equalsIgnoreCase("Competitive Exam Aspirant")) {
                    checkCompetitive();
                } else if (user_type.equalsIgnoreCase("Others")) {
                    checkOthers();
                } else {
                    checkOthers();
                }
            } else {
                Toast.makeText(this, "Please choose aspects of English you would like to develop.",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please select your medium of  education.", Toast.LENGTH_SHORT).show();

            scrollToEnglish();
        }
    }

    private void checkOthers() {
        if (!TextUtils.isEmpty(primary_purpose)) {
            if (primary_purpose.equalsIgnoreCase("Others")) {
                if (!TextUtils.isEmpty(spinner1Other.getText().toString())) {
                    primary_purpose = spinner1Other.getText().toString();
                    updateNewProfile();
                } else {
                    Toast.makeText(this, "Please select primary purpose of using STEP.",
                            Toast.LENGTH_SHORT).show();

                }
            } else updateNewProfile();
        } else {
            Toast.makeText(this, "Please select primary purpose of using STEP.", Toast.LENGTH_SHORT).show();
            scrollToSpinner1();
            spinner1.performClick();
        }
    }

    private void checkStudent() {
        if (!TextUtils.isEmpty(graduate_year)) {
            if (!TextUtils.isEmpty(primary_purpose)) {
                if (primary_purpose.equalsIgnoreCase("Others")) {
                    if (!TextUtils.isEmpty(spinner1Other.getText().toString())) {
                        primary_purpose = spinner1Other.getText().toString();
                        updateNewProfile();
                    } else {
                        Toast.makeText(this, "Please select primary purpose of using STEP.", Toast.LENGTH_SHORT).show();
                    }
                } else updateNewProfile();
            } else {
                Toast.makeText(this, "Please select primary purpose of using STEP.", Toast.LENGTH_SHORT).show();
                scrollToSpinner1();
                spinner1.performClick();
            }
        } else {
            Toast.makeText(this, "Please select your year of graduation.", Toast.LENGTH_SHORT).show();

        }
    }

    private void checkUserJobElse() {
        if (!TextUtils.isEmpty(primary_purpose)) {
            if (primary_purpose.equalsIgnoreCase("Others")) {
                if (!TextUtils.isEmpty(spinner3Other.getText().toString())) {
                    primary_purpose = spinner3Other.getText().toString();
                    updateNewProfile();
                } else {
                    Toast.makeText(this, "Please select primary purpose of using STEP.", Toast.LENGTH_SHORT).show();
                }
            } else updateNewProfile();
        } else {
            Toast.makeText(this, "Please select primary purpose of using STEP.", Toast.LENGTH_SHORT).show();
            scrollToSpinner3();
            spinner3.performClick();
        }
    }

    private void checkUserJobOthers() {
        if (!TextUtils.isEmpty(spinner1Other.getText().toString())) {
            user_job = spinner1Other.getText().toString();
            if (!TextUtils.isEmpty(primary_purpose)) {
                if (primary_purpose.equalsIgnoreCase("Others")) {
                    if (!TextUtils.isEmpty(spinner3Other.getText().toString())) {
                        primary_purpose = spinner3Other.getText().toString();
                        updateNewProfile();
                    } else {
                        Toast.makeText(this, "Please select primary purpose of using STEP.", Toast.LENGTH_SHORT).show();

                    }
                } else updateNewProfile();
            } else {
                Toast.makeText(this, "Please select primary purpose of using STEP.", Toast.LENGTH_SHORT).show();
                scrollToSpinner3();
                spinner3.performClick();
            }
        } else {
            Toast.makeText(this, "Please choose " +
                    "What do you do.", Toast.LENGTH_SHORT).show();
            scrollToSpinner1();
            spinner1.performClick();
        }

    }

    /**
     * Last validation step before the request. A non-empty WhatsApp field must pass
     * Validation.isValidPhone and is then copied into whatsapp. An empty field is allowed only
     * when the WhatsApp notification box is unticked, and whatsapp then keeps its earlier value.
     * Both paths need areChildrenAgeValid to pass before calling updateNewProfile.
     */
    private void checkWhatsAppNumber() {
        if (!TextUtils.isEmpty(userWhatsappidEdittext.getText().toString())) {
            userWhatsappidEdittext.setError(null);
            if (Validation.isValidPhone(userWhatsappidEdittext.getText().toString())) {
                whatsapp = userWhatsappidEdittext.getText().toString();
                userWhatsappidEdittext.setError(null);
                // A failed age check has already shown its own toast, so nothing more is done
                // here.
                if (areChildrenAgeValid()) {
                    updateNewProfile();

                }

            } else {
                Toast.makeText(this, "Please add a valid phone number.", Toast.LENGTH_SHORT).show();
                userWhatsappidEdittext.requestFocus();
                userWhatsappidEdittext.setError("Enter valid Mobile Number");

            }
        } else {
            if (areChildrenAgeValid()) {
                if (!receiveWhatsappNotif.isChecked()) {
                    updateNewProfile();
                } else {
                    Toast.makeText(this, "Please add a valid phone number.", Toast.LENGTH_SHORT).show();
                    userWhatsappidEdittext.requestFocus();
                    userWhatsappidEdittext.setError("Enter valid Mobile Number");
                }
            }
        }

    }

    private void checkWorkingProfs() {
        if (!TextUtils.isEmpty(user_job)) {
            if (user_job.equalsIgnoreCase("Others")) {
                checkUserJobOthers();
            } else checkUserJobElse();

        } else {
            Toast.makeText(this, "Please choose " +
                    "What do you do.", Toast.LENGTH_SHORT).show();
            scrollToSpinner1();
            spinner1.performClick();
        }
    }

    private void focusOnHEView() {
        new Handler().post(() -> profilescroll.smoothScrollTo(0, educationSpinner.getBottom()));
    }

    /**
     * Posting through a Handler defers the scroll to a later pass of the main message queue, after
     * the current event has finished. The spinner's bottom position is therefore read from the
     * laid-out view.
     */
    private void focusOnWRUView() {
        new Handler().post(new Runnable() {
            public void run() {
                profilescroll.smoothScrollTo(0, wruSpinner.getBottom());
            }
        });
    }

    /**
     * Joins the ages in list order with commas and trims the final comma. For ages 3, 7 and 12 the
     * builder holds 3,7,12, with a trailing comma, and the result is 3,7,12. An empty or null list
     * gives an empty string.
     */
    private String getChildrenAge() {
        String childrenAge = "";
        StringBuilder builder = new StringBuilder(childrenAge);
        if (childAges != null && childAges.size() > 0) {
            for (ChildAgeModel model :
                    childAges) {
                builder.append(model.getAge() + ",");
            }


        }
        childrenAge = builder.toString();
        // Only one trailing comma is removed. The string is never null here, since it comes from
        // StringBuilder.toString.
        if (childrenAge != null && childrenAge.length() > 0 && childrenAge.charAt(childrenAge.length() - 1) == ',') {
            childrenAge = childrenAge.substring(0, childrenAge.length() - 1);
        }
        return childrenAge;
    }

    /**
     * Asks the server to send an OTP to a new number before the profile may be saved. Without a
     * connection it calls onInternetUnavailable instead. If both the HTTP code and the body code
     * are 200, it records the number in newMobile and opens OtpDialog, whose callbacks come back
     * to onOTPVerificationSuccess or onResendClick. Any other body code only shows the server
     * message.
     */
    private void getOTPtoVerifyMobile(String mobile) {
        MyApplication.log(firebaseAnalytics, this, TAG, TAG, "apiCall", "Post", "GetOTP");

        if (!MyApp.getmInstance().isInternetAvailable()) {
            onInternetUnavailable();
        } else {
            progressDialog.setMessage("Loading...");
            showDialog();
            SMSService smsService = new SMSService();
            smsService.startSmsListener(this);
            // A fresh ApiClient replaces the one from onCreate. updateNewProfile later uses
            // whichever instance is current.
            apiClient = new ApiClient(this, TAG);
            apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            apiService.sendOTPtoUpdate(mobile).enqueue(new Callback<ChangeGrantModel>() {
                @Override
                public void onResponse(Call<ChangeGrantModel> call, Response<ChangeGrantModel> response) {
                    hideDialog();
                    // The status is checked at two levels: the HTTP code first, then the code
                    // field inside the body. A non-200 HTTP response goes to
                    // ConstantStaticFunction.showError with its error body.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            ConstantStaticFunction.toast(ProfileEditActivity.this, response.body().getMessage());
                            // Stored only after the server accepts, so setData on a later onResume
                            // shows the number that is awaiting verification.
                            newMobile = mobile;

                            // The dialog receives the number and reports back through the
                            // OnDialogInteraction methods this activity implements.
                            new OtpDialog(mobile, ProfileEditActivity.this).show(getSupportFragmentManager(), "OTP validation");
                        } else {
                            ConstantStaticFunction.toast(ProfileEditActivity.this, response.body().getMessage());

                        }
                    } else {
                        ConstantStaticFunction.showError(response.errorBody(), ProfileEditActivity.this);

                    }
                }

                @Override
                public void onFailure(Call<ChangeGrantModel> call, Throwable t) {
                    hideDialog();
                    ConstantStaticFunction.toast(ProfileEditActivity.this, t.getMessage());
                }
            });
        }

    }

    /**
     * Does nothing when the dialog is null or already hidden, and nothing at all once the activity
     * is finishing.
     */
    private void hideDialog() {
        if (!isFinishing()) {
            if (progressDialog != null) if (progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * Stores the chosen exam, or an empty string when the chosen text matches the spinner's hint
     * ignoring case, so the hint is never kept as an answer.
     */
    private void onExamAspirantPrepExam(String selectedItem, String hint) {

        if (selectedItem.equalsIgnoreCase(hint)) {
            preparing_exam = "";
        } else {
            preparing_exam = selectedItem;

        }
    }

    /**
     * Uses the same hint rule for the primary purpose. Text equal to the hint clears
     * primary_purpose; anything else, including Others, is stored as chosen.
     */
    private void onPrimaryPurpose(String selectedItem, String hint) {
        if (selectedItem.equalsIgnoreCase(hint)) {
            primary_purpose = "";
        } else {
            primary_purpose = selectedItem;
        }

    }

    /**
     * Spinner 3 has a meaning only for working professionals, where it holds the primary purpose.
     * For other backgrounds the selection changes only the views. Any choice other than Others
     * hides spinner3Other with INVISIBLE, which keeps its space in the layout.
     */
    private void onSpiner3Selected(String selectedItem, String hint) {
        if (selectedItem.equalsIgnoreCase("Others")) {
            spinner3Other.setHint(hint);
            if (user_type.equalsIgnoreCase("Working Professional")) {
                onPrimaryPurpose(selectedItem, hint);
            }
        } else {
            if (user_type.equalsIgnoreCase("Working Professional")) {
                onPrimaryPurpose(selectedItem, hint);
            }
            spinner3Other.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * What spinner 1 means depends on user_type: the primary purpose for students, the job for
     * working professionals, the exam for competitive exam aspirants, and the primary purpose for
     * every other background. Both branches route the same way. The only difference is that Others
     * sets the hint on spinner1Other, while any other choice hides it with GONE.
     */
    private void onSpinner1Selected(String selectedItem, String hint) {
        if (selectedItem.equalsIgnoreCase("Others")) {
            spinner1Other.setHint(hint);
            if (user_type.equalsIgnoreCase("Student")) {
                onStudentSelected(selectedItem, hint);
            } else if (user_type.equalsIgnoreCase("Working Professional")) {
                onWorkingUserJob(selectedItem, hint);
            } else if (user_type.equalsIgnoreCase("Competitive Exam Aspirant")) {
                onExamAspirantPrepExam(selectedItem, hint);
            } else {
                onPrimaryPurpose(selectedItem, hint);
            }
        } else {
            if (user_type.equalsIgnoreCase("Student")) {
                onPrimaryPurpose(selectedItem, hint);
            } else if (user_type.equalsIgnoreCase("Working Professional")) {
                onWorkingUserJob(selectedItem, hint);
            } else if (user_type.equalsIgnoreCase("Competitive Exam Aspirant")) {
                onExamAspirantPrepExam(selectedItem, hint);
            } else {
                onPrimaryPurpose(selectedItem, hint);
            }
            spinner1Other.setVisibility(View.GONE);
        }
    }

    /**
     * Spinner 2 is the job function for working professionals and the exam section for competitive
     * exam aspirants; other backgrounds ignore it. In both cases, text equal to the hint becomes
     * an empty value.
     */
    private void onSpinner2Selected(String selectedItem, String hint) {
        if (selectedItem.equalsIgnoreCase("Others")) {
            spinner2Other.setHint(hint);
            if (user_type.equalsIgnoreCase("Working Professional")) {
                onWorkingJobType(selectedItem, hint);
            } else if (user_type.equalsIgnoreCase("Competitive Exam Aspirant")) {
                if (selectedItem.equalsIgnoreCase(hint)) {
                    skills = "";
                } else {
                    skills = selectedItem;
                }
            }
        } else {
            if (user_type.equalsIgnoreCase("Working Professional")) {
                onWorkingJobType(selectedItem, hint);
            } else if (user_type.equalsIgnoreCase("Competitive Exam Aspirant")) {
                skills = selectedItem.equalsIgnoreCase(hint) ? "" : selectedItem;
            }
            spinner2Other.setVisibility(View.GONE);
        }
    }

    private void onStudentSelected(String selectedItem, String hint) {
        if (selectedItem.equalsIgnoreCase(hint)) {
            primary_purpose = "";
        } else {
            primary_purpose = selectedItem;
        }

    }

    /**
     * Runs whenever a background is chosen, including the selection that setSpinnerData restores
     * from the intent. It first clears every answer that depends on the background and empties the
     * three free-text fields. It then relabels the section and reloads spinner1 to spinner3 with
     * the arrays for that background. Each branch sets visibility only for the views it names, so
     * any view it leaves out keeps the state an earlier choice gave it.
     */
    private void onWRuSpinnerClicked(String selectedItem) {

        user_type = selectedItem;
        Logger.INSTANCE.e("user_type", user_type);
        // Clearing here keeps an answer given under one background from being sent under another.
        // For example, a job chosen as a working professional does not survive a switch to
        // Student.
        primary_purpose = "";
        preparing_exam = "";
        job_type = "";
        user_job = "";

        skills = "";
        spinner3Other.setText(null);
        spinner2Other.setText(null);
        spinner1Other.setText(null);
        if (user_type.equalsIgnoreCase("Working Professional")) {
            wruOthers.setText(null);
            userTypetext.setText("Job-related Information");
            graduateDatePicker.setVisibility(View.GONE);
            wruOthers.setVisibility(View.GONE);
            spinner1Other.setVisibility(View.GONE);
            spinner2Other.setVisibility(View.GONE);
            spinner3Other.setVisibility(View.INVISIBLE);
            backgroundDescriptionLayout.setVisibility(View.GONE);
            // setSpinnerData also installs a new adapter and item listener, so these calls replace
            // what the spinners had before. The three hints are passed identically to all three
            // calls because each spinner's handler reads the hint for its own position: spinner1
            // the first, spinner2 the second, spinner3 the third.
            try {
                setSpinnerData(R.array.work_details1, spinner1, "What do you do?",
                        "Job Functions?", "Your Primary purpose of using STEP is?");
                setSpinnerData(R.array.work_details2, spinner2, "What do you do?",
                        "Job Functions?", "Your Primary purpose of using STEP is?");
                setSpinnerData(R.array.work_details3, spinner3, "What do you do?",
                        "Job Functions?", "Your Primary purpose of using STEP is?");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (user_type.equalsIgnoreCase("Competitive Exam Aspirant")) {
            userTypetext.setText("Competitive Exam-related Information");
            wruOthers.setText(null);
            graduateDatePicker.setVisibility(View.GONE);
            wruOthers.setVisibility(View.GONE);
            // Only spinner1 and spinner2 are loaded for this background. spinner3 stays INVISIBLE,
            // and the third hint argument is empty.
            spinner3.setVisibility(View.INVISIBLE);
            spinner1Other.setVisibility(View.GONE);
            spinner2Other.setVisibility(View.GONE);
            spinner3Other.setVisibility(View.INVISIBLE);
            backgroundDescriptionLayout.setVisibility(View.GONE);
            try {
                setSpinnerData(R.array.competitive_exams, spinner1, "Which competitive exam/s are you preparing " +
                                "for?",
                        "Which section are you hoping STEP can help you with?", "");
                setSpinnerData(R.array.competitive_exams_details, spinner2, "Which competitive exam/s are you " +
                                "preparing for?",
                        "Which section are you hoping STEP can help you with?", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (user_type.equalsIgnoreCase("Student")) {
            wruOthers.setVisibility(View.GONE);
            wruOthers.setText(null);
            userTypetext.setText("Student-related information");
            spinner2.setVisibility(View.GONE);
            spinner3.setVisibility(View.INVISIBLE);
            spinner1Other.setVisibility(View.GONE);
            spinner2Other.setVisibility(View.GONE);
            spinner3Other.setVisibility(View.INVISIBLE);
            backgroundDescriptionLayout.setVisibility(View.GONE);
            try {
                setSpinnerData(R.array.reason_io_using_step, spinner1, "Your Primary purpose " +
                        "of using STEP is?", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (user_type.equalsIgnoreCase("Others")) {
            wruOthers.setHint("Who are you?");
            userTypetext.setText("More information about you");
            graduateDatePicker.setVisibility(View.GONE);
            spinner2.setVisibility(View.GONE);
            spinner3.setVisibility(View.INVISIBLE);
            spinner1Other.setVisibility(View.GONE);
            spinner2Other.setVisibility(View.GONE);
            spinner3Other.setVisibility(View.INVISIBLE);
            backgroundDescriptionLayout.setVisibility(View.GONE);
            try {
                setSpinnerData(R.array.reason_io_using_step, spinner1, "Your Primary purpose " +
                        "of using STEP is?", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            wruOthers.setVisibility(View.GONE);
            userTypetext.setText("More information about you");
            graduateDatePicker.setVisibility(View.GONE);
            spinner2.setVisibility(View.GONE);
            spinner3.setVisibility(View.INVISIBLE);
            backgroundDescriptionLayout.setVisibility(View.GONE);
            try {
                setSpinnerData(R.array.reason_io_using_step, spinner1, "Your Primary purpose " +
                        "of using STEP is?", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Hint text clears job_type; anything else, Others included, is stored as chosen.
     */
    private void onWorkingJobType(String selectedItem, String hint) {
        if (selectedItem.equalsIgnoreCase(hint)) {
            job_type = "";
        } else {
            job_type = selectedItem;
        }
    }

    /**
     * Hint text clears user_job; anything else, Others included, is stored as chosen, and the
     * validators then look at spinner1Other.
     */
    private void onWorkingUserJob(String selectedItem, String hint) {
        if (selectedItem.equalsIgnoreCase(hint)) {
            user_job = "";
        } else {
            user_job = selectedItem;
        }
    }


    private void scrollToEnglish() {
        new Handler().post(() -> profilescroll.smoothScrollTo(0, radioYes.getBottom()));
    }

    private void scrollToSpinner1() {
        new Handler().post(new Runnable() {
            public void run() {
                profilescroll.smoothScrollTo(0, spinner1.getBottom());
            }
        });
    }

    private void scrollToSpinner3() {
        new Handler().post(new Runnable() {
            public void run() {
                profilescroll.smoothScrollTo(0, spinner3.getBottom());
            }
        });
    }

    /**
     * Starts the list with one default row (age 1, index 1) so one child entry is always shown,
     * and wires the add button. Each add appends an age-1 row numbered one past the current size
     * and rebuilds the adapter. The button hides once there are 8 rows, which caps additions
     * through it at 8.
     */
    private void setAdapter() {
        ChildAgeModel m = new ChildAgeModel();
        m.setAge(1);
        m.setChildIndex(1);
        childAges.add(m);
        childAgeList.setLayoutManager(new LinearLayoutManager(this));
        childAgeList.setHasFixedSize(true);
        childAgeAdapter = new ChildAgeListAdapter(this, childAges);
        childAgeList.setAdapter(childAgeAdapter);

        addChildRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChildAgeModel m = new ChildAgeModel();
                m.setAge(1);
                m.setChildIndex(childAges.size() + 1);
                childAges.add(m);
                childAgeAdapter = new ChildAgeListAdapter(ProfileEditActivity.this, childAges);
                childAgeList.setAdapter(childAgeAdapter);
                if (childAges.size() >= 8) {

                    addChildRow.setVisibility(View.GONE);
                } else addChildRow.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Keeps aspect_develop_list in step with one checkbox. The listener fires only when the
     * checked state actually changes, so ticking adds the name once and unticking removes it.
     * setDataAspectToDevelop relies on this: it ticks boxes, then checks the list before adding
     * the name itself.
     */
    private void setCheckBox(CheckBox checkBox, String aspectName) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    aspect_develop_list.add(aspectName);
                    Logger.INSTANCE.e("added", aspectName);
                } else if (aspect_develop_list.contains(aspectName)) {
                    aspect_develop_list.remove(aspectName);
                    Logger.INSTANCE.e("removed", aspectName);
                }
            }
        });
    }

    /**
     * Copies profile values from the launching intent into the views. It runs on every onResume,
     * so each return to the screen writes the intent's name, phone and email/SMS flag over what is
     * shown. The email, birth date, graduation date and English medium are written only when their
     * extras are non-empty.
     */
    private void setData() {
        userNameEdittext.setText(getIntent().getStringExtra("name"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("email")))
            userEmailidEdittext.setText(getIntent().getStringExtra("email"));

        // A newly requested number takes priority over the stored one, so the field keeps the
        // number under OTP verification when the screen resumes. Setting the text here also fires
        // the phone TextWatcher, which copies it into the WhatsApp field when that box is ticked.
        if (Validation.isValidPhone(newMobile)) {
            userPhonenoEdittext.setText(newMobile);
        } else {
            userPhonenoEdittext.setText(getIntent().getStringExtra("phone"));
        }
        // The notification box is restored only when a WhatsApp extra exists. A whatsappnotif
        // value of 1 ticks it, and the box's listener then shows the WhatsApp layout.
        if (getIntent().getStringExtra("whatsapp") != null) {
            userWhatsappidEdittext.setText(getIntent().getStringExtra("whatsapp"));
            receiveWhatsappNotif.setChecked(getIntent().getIntExtra("whatsappnotif", 0) == 1);
        }
        receiveEmailSMSUpdates.setChecked(getIntent().getBooleanExtra("isSubscribed", false));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("birth_date")))
            callenderedit.setText(getIntent().getStringExtra("birth_date"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("graduate_year")))
            graduateDatePicker.setText(getIntent().getStringExtra("graduate_year"));
        // Only the section title is set here. The spinners and dependent fields follow from the
        // wruSpinner selection that setSpinnerData restores. Any type other than the three named
        // ones gets the generic title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("user_type"))) {
            switch (getIntent().getStringExtra("user_type")) {
                case "Student":
                    userTypetext.setText("Student-related information");
                    break;
                case "Working Professional":
                    userTypetext.setText("Job-related Information");
                    break;
                case "Competitive Exam Aspirant":
                    userTypetext.setText("Competitive Exam-related Information");
                    break;
                default:
                    userTypetext.setText("More information about you");
                    break;
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("is_english_medium"))) {
            setdataIfEnglish();
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aspect_to_develop"))) {
            setDataAspectToDevelop();

        }
    }

    /**
     * Uses substring matching, ticking each box whose aspect name appears anywhere in the stored
     * string. A value containing Grammar and Speaking ticks those two boxes. The contains check
     * prevents a second copy when the box listener has already added the name.
     */
    private void setDataAspectToDevelop() {
        String devaspect = getIntent().getStringExtra("aspect_to_develop");

        if (devaspect.contains("Grammar")) {
            grammarCheck.setChecked(true);
            if (!aspect_develop_list.contains("Grammar")) {
                aspect_develop_list.add("Grammar");
            }
        }
        if (devaspect.contains("Vocabulary")) {
            vocabCheck.setChecked(true);
            if (!aspect_develop_list.contains("Vocabulary")) {
                aspect_develop_list.add("Vocabulary");
            }
        }
        if (devaspect.contains("Speaking")) {
            speakCheck.setChecked(true);
            if (!aspect_develop_list.contains("Speaking")) {
                aspect_develop_list.add("Speaking");
            }
        }
        if (devaspect.contains("Writing")) {
            writeCheck.setChecked(true);
            if (!aspect_develop_list.contains("Writing")) {
                aspect_develop_list.add("Writing");
            }
        }
        if (devaspect.contains("Reading")) {
            readCheck.setChecked(true);
            if (!aspect_develop_list.contains("Reading")) {
                aspect_develop_list.add("Reading");
            }
        }
        if (devaspect.contains("Listening")) {
            listCheck.setChecked(true);
            if (!aspect_develop_list.contains("Listening")) {
                aspect_develop_list.add("Listening");
            }
        }


    }

    /**
     * Builds the two date dialogs once, both opening on the current date. Each listener formats
     * the picked day with the yyyy-MM-dd pattern, writes it into its field and keeps it in a field
     * for the request.
     */
    private void setDateTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Calendar.set takes the zero-based month that DatePicker reports, so no
                // adjustment is needed before formatting.
                newDate.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat dateFormat_new = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String newdate = dateFormat_new.format(newDate.getTime());
                callenderedit.setText(newdate);
                birth_date = newdate;

            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        Calendar newCalendar1 = Calendar.getInstance();
        mdatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat dateFormat_new = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String newdate = dateFormat_new.format(newDate.getTime());
                graduateDatePicker.setText(newdate);
                graduate_year = newdate;

            }
        }, newCalendar1.get(Calendar.YEAR), newCalendar1.get(Calendar.MONTH), newCalendar1.get(Calendar.DAY_OF_MONTH));
        // The minimum is taken when the dialog is built, so the graduation date can only be today
        // or later.
        mdatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
    }

    /**
     * Maps the spinner text to the one-letter code sent to the server. Rather not say and any
     * unknown text both become O.
     */
    private void setGenderData(String selectedItem) {
        if (selectedItem.equalsIgnoreCase("Male")) {
            gender = "M";
        } else if (selectedItem.equalsIgnoreCase("Female")) {
            gender = "F";
        } else if (selectedItem.equalsIgnoreCase("Transgender")) {
            gender = "T";
        } else if (selectedItem.equalsIgnoreCase("Rather not say")) {
            gender = "O";
        } else {
            gender = "O";
        }
    }

    /**
     * Choosing Yes shows the children's age list and enables its label; any other choice hides
     * them. The rows in childAges are kept either way.
     */
    private void setParentSpinnerData(String selectedItem) {
        if (selectedItem.equalsIgnoreCase("Yes")) {
            childrenDetailsText.setEnabled(true);
            childrenDetailLayout.setVisibility(View.VISIBLE);
            isParent = true;
        } else {
            childrenDetailsText.setEnabled(false);
            childrenDetailLayout.setVisibility(View.GONE);
            isParent = false;
        }

    }

    /**
     * Stores the chosen purpose directly, including Others. Only Others shows purposeEditLayout,
     * whose text goes in its own request field next to primary_purpose.
     */
    private void setPurposeSpinnerData(String selectedItem) {
        primary_purpose = selectedItem;
        if (selectedItem.equalsIgnoreCase("Others")) {
            purposeEditLayout.setVisibility(View.VISIBLE);
        } else {
            purposeEditLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills a spinner from a string array resource and attaches the shared selection listener.
     * Position 0 of the array acts as a hint: it is disabled and drawn in gray. Next, it loads
     * gender, user_type, user_education and primary_purpose from the intent if they are still
     * empty. Finally, it restores the saved choice when the spinner is one of the four that hold
     * those values. The restore indexes assume the order of the array resources, with the hint at
     * 0.
     */
    private void setSpinnerData(int arrayId, final Spinner spinner, final String spinnerHint1,
                                final String spinnerHint2, final String spinnerHint3) {
        final List<String> genderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        // Each spinner gets its own listener, and the handler tells spinners apart by comparing
        // references with the bound fields. The setSelection calls below also reach this listener,
        // so restoring a value runs the same handler as a user choice.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItemText = (String) adapterView.getItemAtPosition(i);
                // If user change the default selection
                // First item is disable and it is used for hint
                if (!selectedItemText.equalsIgnoreCase(spinnerHint1)) {
                    // The filter compares with spinnerHint1 only. For spinner2 and spinner3, their
                    // own hint item therefore reaches onSpinner2Selected or onSpiner3Selected,
                    // where the hint check clears the value.
                    if (spinner == wruSpinner) {
                        onWRuSpinnerClicked(selectedItemText);
                    } else if (spinner == spinner1) {
                        onSpinner1Selected(selectedItemText, spinnerHint1);
                    } else if (spinner == spinner2) {
                        onSpinner2Selected(selectedItemText, spinnerHint2);
                    } else if (spinner == spinner3) {
                        onSpiner3Selected(selectedItemText, spinnerHint3);
                    } else if (spinner == educationSpinner) {
                        user_education = selectedItemText;
                    } else if (spinner == genderSpinner) {
                        setGenderData(selectedItemText);
                    } else if (spinner == purposeSpinner) {
                        setPurposeSpinnerData(selectedItemText);
                    } else if (spinner == parentSpinner) {
                        setParentSpinnerData(selectedItemText);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // These four initializations run on every call, whatever the spinner, so the first
        // setSpinnerData call in onCreate already loads all four values from the intent. A value
        // already chosen is kept.
        if (gender == null || gender.length() == 0) {
            if (getIntent().getStringExtra("gender") != null) {
                gender = getIntent().getStringExtra("gender");
            } else gender = "";
        }
        if (spinner == genderSpinner) {
            if (gender != null) {
                switch (gender) {
                    case "M":
                    case "Male":
                        // Positions follow the gender array after its hint. For example, an intent
                        // gender of F selects position 1, and that selection event runs
                        // setGenderData with the item's text.
                        spinner.setSelection(2);
                        break;
                    case "F":
                    case "Female":
                        spinner.setSelection(1);
                        break;
                    case "T":
                    case "Transgender":
                        spinner.setSelection(3);
                        break;
                    case "Rather not say":
                    case "O":
                        spinner.setSelection(4);
                        break;
                    default:
                        spinner.setSelection(0);
                        break;
                }
            }
        }
        if (user_type == null || user_type.length() == 0) {
            if (getIntent().getStringExtra("user_type") != null) {
                user_type = getIntent().getStringExtra("user_type");
            } else user_type = "";
        }
        // Background positions 1 to 8 follow the working_status array. An unknown or empty type
        // selects the hint at 0, which the listener ignores, so user_type stays as loaded.
        if (spinner == wruSpinner) {
            if (user_type != null) {
                switch (user_type) {
                    case "Working Professional":
                        spinner.setSelection(1);
                        break;
                    case "Competitive Exam Aspirant":
                        spinner.setSelection(2);
                        break;
                    case "Job Seeker":
                        spinner.setSelection(3);
                        break;
                    case "Teacher/Trainer":
                        spinner.setSelection(4);
                        break;
                    case "Student":
                        spinner.setSelection(5);
                        break;
                    case "Homemaker":
                        spinner.setSelection(6);
                        break;
                    case "Retired Personnel":
                        spinner.setSelection(7);
                        break;
                    case "Others":
                        spinner.setSelection(8);
                        break;
                    default:
                        spinner.setSelection(0);
                        break;
                }

            }
        }

        if (user_education == null || user_education.length() == 0) {
            if (getIntent().getStringExtra("user_education") != null) {
                user_education = getIntent().getStringExtra("user_education");
            } else user_education = "";
        }
        // Unknown education text selects the hint, so user_education keeps the intent value until
        // the user picks an item.
        if (spinner == educationSpinner) {
            if (user_education != null) {
                switch (user_education) {
                    case "Post Graduation":
                        spinner.setSelection(1);
                        break;
                    case "Under Graduation":
                        spinner.setSelection(2);
                        break;
                    case "Diploma":
                        spinner.setSelection(3);
                        break;
                    case "SSC / HSC":
                        spinner.setSelection(4);
                        break;
                    case "6th grade to 10th grade":
                        spinner.setSelection(5);
                        break;
                    case "1st to 5th grade":
                        spinner.setSelection(6);
                        break;
                    default:
                        spinner.setSelection(0);
                        break;
                }

            }
        }
        if (primary_purpose == null || primary_purpose.length() == 0) {
            if (getIntent().getStringExtra("primary_purpose") != null) {
                primary_purpose = getIntent().getStringExtra("primary_purpose");
            } else primary_purpose = "";
        }
        // The purpose positions follow reason_io_using_step, with Others at 9. The restored
        // selection reaches setPurposeSpinnerData, which shows the free-text layout for Others.
        if (spinner == purposeSpinner) {
            if (primary_purpose != null) {
                switch (primary_purpose) {
                    case "To prepare for a competitive exam":
                        spinner.setSelection(1);
                        break;
                    case "To get a job":
                        spinner.setSelection(2);
                        break;
                    case "To move to a better job":
                        spinner.setSelection(3);
                        break;
                    case "To pursue higher studies":
                        spinner.setSelection(4);
                        break;
                    case "To communicate better with my friends":
                        spinner.setSelection(5);
                        break;
                    case "To communicate better with my colleagues":
                        spinner.setSelection(6);
                        break;
                    case "To enjoy English TV shows and Movies better":
                        spinner.setSelection(7);
                        break;
                    case "To read the Newspaper well":
                        spinner.setSelection(8);
                        break;
                    case "Others":
                        spinner.setSelection(9);
                        break;
                    default:
                        spinner.setSelection(0);
                        break;
                }
            }
        }
    }

    /**
     * Sets the radio buttons and is_english from the string extra. Only true or false, ignoring
     * case, are recognised; anything else clears is_english. Checking a button here also fires the
     * mediumgroup listener, which stores the same value.
     */
    private void setdataIfEnglish() {
        if (getIntent().getStringExtra("is_english_medium").equalsIgnoreCase("true")) {
            radioYes.setChecked(true);
            radioNo.setChecked(false);
            is_english = "true";
        } else if (getIntent().getStringExtra("is_english_medium").equalsIgnoreCase("false")) {
            radioYes.setChecked(false);
            radioNo.setChecked(true);
            is_english = "false";
        } else {
            is_english = "";
        }
    }

    /**
     * Shows the shared progress dialog unless the activity is finishing or the dialog is already
     * up, so a second request does not call show again.
     */
    private void showDialog() {
        if (!this.isFinishing()) {    //show dialog
            if (!progressDialog.isShowing()) progressDialog.show();

        }
    }

    /**
     * Sends the edited profile in one POST and handles the reply. The birth field is sent as the
     * raw text of callenderedit and the children's ages as the list from getChildrenAge. An empty
     * email is sent as an empty string. The parent, WhatsApp notification and email/SMS flags are
     * each sent as 1 or 0. It reuses apiClient from onCreate or from the latest OTP request.
     */
    private void updateNewProfile() {
        progressDialog.setMessage("Loading...");
        showDialog();
        apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiService.postNewProfile(callenderedit.getText().toString(),
                getChildrenAge(),
                TextUtils.isEmpty(userEmailidEdittext.getText().toString()) ? "" :
                        userEmailidEdittext.getText().toString(), name, gender, isParent ? 1 : 0, phone,
                primary_purpose, purposeUserEdittext.getText().toString(), receiveWhatsappNotif.isChecked() ? 1 : 0,
                user_type, whatsapp, isMobVerified, receiveEmailSMSUpdates.isChecked() ? 1 : 0).enqueue(new Callback<CheckVersionModel>() {
            @Override
            public void onResponse(Call<CheckVersionModel> call, Response<CheckVersionModel> response) {
                hideDialog();

                if (response.code() == 200) {
                    // Success needs body code 200 and a status of success, ignoring case. A body
                    // with code 200 but another status matches neither branch, so the only visible
                    // effect is that the progress dialog closes.
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        Logger.INSTANCE.d("Profile", response.body().toString());
                        MyApplication.log(ProfileEditActivity.this.firebaseAnalytics, ProfileEditActivity.this, "ProfileEdit", "ProfileEdit_Screen", "success", "profile_edit", "profileEdit_response");
                        MyApplication.profileupdated(ProfileEditActivity.this, TAG, "onProfileUpdate", true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEditActivity.this);
                        builder.setTitle("Profile Update");
                        builder.setMessage("Profile updated successfully");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Pressing OK on the success dialog ends the activity and returns
                                // the user to the previous screen.
                                finish();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                        // The Session copies of email, phone and name are refreshed right after
                        // the dialog appears, before the user presses OK.
                        Session.getInstance(ProfileEditActivity.this, TAG).setEmail(userEmailidEdittext.getText().toString());
                        Session.getInstance(ProfileEditActivity.this, TAG).setPhone(phone);
                        Session.getInstance(ProfileEditActivity.this, TAG).setName(name);
                    } else if (response.body().getCode() != 200) {
                        Toast.makeText(ProfileEditActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // HTTP errors go to ConstantStaticFunction.showError with the error body.
                    // Network failures reach onFailure, which shows the throwable's message.
                    ConstantStaticFunction.showError(response.errorBody(), ProfileEditActivity.this);

                }
            }

            @Override
            public void onFailure(Call<CheckVersionModel> call, Throwable t) {
                hideDialog();
                ConstantStaticFunction.toast(ProfileEditActivity.this, t.getMessage());
            }
        });
    }

    private void updateProfile() {
        apiService = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        apiService.postProfile(name, gender, TextUtils.isEmpty(userEmailidEdittext.getText().toString()) ? "" :
                        userEmailidEdittext.getText().toString(), phone, user_type, birth_date,
                user_education, is_english, aspect_develop, graduate_year, primary_purpose,
                user_job, job_type, preparing_exam, skills, isParent, getChildrenAge(), whatsapp, receiveWhatsappNotif.isChecked()).enqueue(new Callback<CheckVersionModel>() {
            @Override
            public void onResponse(Call<CheckVersionModel> call, Response<CheckVersionModel> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        Logger.INSTANCE.d("Profile", response.body().toString());
                        MyApplication.log(ProfileEditActivity.this.firebaseAnalytics, ProfileEditActivity.this, "ProfileEdit", "ProfileEdit_Screen", "success", "profile_edit", "profileEdit_response");
                        MyApplication.profileupdated(ProfileEditActivity.this, TAG, "onProfileUpdate", true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEditActivity.this);
                        builder.setTitle("Profile Update");
                        builder.setMessage("Profile updated successfully");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                        Session.getInstance(ProfileEditActivity.this, TAG).setEmail(userEmailidEdittext.getText().toString());
                        Session.getInstance(ProfileEditActivity.this, TAG).setPhone(phone);
                        Session.getInstance(ProfileEditActivity.this, TAG).setName(name);
                    } else if (response.body().getCode() != 200) {
                        Toast.makeText(ProfileEditActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), ProfileEditActivity.this);

                }
            }

            @Override
            public void onFailure(Call<CheckVersionModel> call, Throwable t) {
                progressDialog.dismiss();
                ConstantStaticFunction.toast(ProfileEditActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Phone step of the chain. The field must be non-empty and pass Validation.isValidPhone; only
     * then is its text copied into phone and checkEmailvalid called. On failure the field gets
     * focus and an inline error.
     */
    private void validate2() {
        if (!TextUtils.isEmpty(userPhonenoEdittext.getText().toString())) {
            userPhonenoEdittext.setError(null);
            if (Validation.isValidPhone(userPhonenoEdittext.getText().toString())) {
                phone = userPhonenoEdittext.getText().toString();
                userPhonenoEdittext.setError(null);
                checkEmailvalid();
            } else {
                Toast.makeText(this, "Please add your phone number.", Toast.LENGTH_SHORT).show();
                userPhonenoEdittext.requestFocus();
                userPhonenoEdittext.setError("Enter valid Mobile Number");
            }
        } else {
            Toast.makeText(this, "Please add your phone number.", Toast.LENGTH_SHORT).show();
            userPhonenoEdittext.requestFocus();
            userPhonenoEdittext.setError("Enter valid Mobile Number");
        }

    }


    /**
     * Entry point of the validation chain, called by the update button when the phone is
     * unchanged. It stores the name, requires a background, then calls validate2. Each step either
     * stops with a toast and an error marker or calls the next one.
     */
    private void validatedata() {
        if (!TextUtils.isEmpty(userNameEdittext.getText().toString())) {
            name = userNameEdittext.getText().toString();
            userNameEdittext.setError(null);
            if (!TextUtils.isEmpty(user_type)) {
                if (user_type.equalsIgnoreCase("Others")) {
                    if (!TextUtils.isEmpty(backgroundDescriptionEdittext.getText().toString())) {
                        validate2();
                    } else {
                        validate2();
                    }
                } else {
                    // This text is treated the same as an empty background.
                    if (user_type.equalsIgnoreCase("Select your background")) {
                        Toast.makeText(this, "Please select your background.", Toast.LENGTH_SHORT).show();
                        focusOnWRUView();
                    } else validate2();
                }

            } else {
                Toast.makeText(this, "Please select your background.", Toast.LENGTH_SHORT).show();
                focusOnWRUView();
            }

        } else {
            Toast.makeText(this, "Please Enter your name.", Toast.LENGTH_SHORT).show();
            userNameEdittext.requestFocus();
            userNameEdittext.setError("Enter name");
        }

    }

    /**
     * ButterKnife binding must come before any view field is used. aspect_develop_list, apiClient
     * and the progress dialog must exist before onResume calls setData and before the first click.
     * After those, the spinners are loaded, then a parent's children's ages, the date dialogs and
     * the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Read once here into the static flag; onOTPVerificationSuccess later sets it to true for
        // a new number.
        isMobVerified = getIntent().getBooleanExtra("isMobVerified", false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        MyApplication.log(firebaseAnalytics, this, "ProfileEdit", "ProfileEdit_Screen", "open", "screen", "");

        apiClient = new ApiClient(this, TAG);

        ((MyApp) getApplication()).setInternetConnectionListener(this);

        aspect_develop_list = new ArrayList<>();
        // setAdapter runs before the parent block below, so childAgeList already has a layout
        // manager and a default row when the stored ages replace it.
        setAdapter();
        try {
            setSpinnerData(R.array.gender, genderSpinner, "Gender", "", "");
            setSpinnerData(R.array.working_status, wruSpinner, "Your Background", "", "");
            setSpinnerData(R.array.highest_education, educationSpinner, "Highest education", "", "");
            setSpinnerData(R.array.reason_io_using_step, purposeSpinner, "Your Primary purpose of using STEP is?", "",
                    "");
            setSpinnerData(R.array.options, parentSpinner, "Are you a parent?", "", "");

            // The isParent extra is an int where 1 means parent. Positions 1 and 2 of
            // parentSpinner are the two entries after the hint, and the resulting selection event
            // runs setParentSpinnerData, which may set isParent again from the item text.
            isParent = getIntent().getIntExtra("isParent", 0) == 1;
            if (isParent) {
                parentSpinner.setSelection(1);
                String allChildrenAge = "";
                if (getIntent().getStringExtra("childrenAge") != null)
                    allChildrenAge = getIntent().getStringExtra("childrenAge");
                StringBuilder builder = new StringBuilder(allChildrenAge);

                // Trims one trailing comma before splitting. For 4,9 with a trailing comma, the
                // result is 4,9, which gives rows aged 4 and 9 with indices 1 and 2.
                if (builder != null && builder.length() > 0 && builder.charAt(builder.length() - 1)
                        == ',') {
                    allChildrenAge = builder.substring(0, allChildrenAge.length() - 1);
                }
                String[] childAgeString = allChildrenAge.split(",");

                // The default single row from setAdapter is replaced whenever the stored string
                // is not empty. An empty string leaves that default row in place. A
                // non-numeric entry makes parseInt throw, and the surrounding catch ends this
                // block.
                if (childAgeString != null && !TextUtils.isEmpty(allChildrenAge)) {
                    childAges.clear();
                    for (int i = 0; i < childAgeString.length; i++) {
                        ChildAgeModel model = new ChildAgeModel();
                        model.setAge(Integer.parseInt(childAgeString[i]));
                        model.setChildIndex(i + 1);
                        childAges.add(model);
                    }
                    childAgeAdapter = new ChildAgeListAdapter(this, childAges);
                    childAgeList.setAdapter(childAgeAdapter);
                }

            } else parentSpinner.setSelection(2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both date dialogs must exist before the touch listener below can show mdatePicker.
        setDateTimeField();

        // Every touch event, down and up alike, calls show on the same dialog. Returning false
        // lets the field handle the touch as usual.
        graduateDatePicker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mdatePicker.show();
                selected = "grduate";
                return false;
            }
        });

        // Keeps is_english in step with the radio buttons. A cleared group reports -1, which falls
        // to the default case.
        mediumgroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioYes:
                    is_english = "true";
                    break;
                case R.id.radioNo:
                    is_english = "false";
                    break;
                default:
                    is_english = "";
                    break;
            }
        });
        // Each box maps to one aspect name in aspect_develop_list. The listeners must be in place
        // before onResume calls setData so that restored ticks are recorded.
        setCheckBox(grammarCheck, "Grammar");
        setCheckBox(vocabCheck, "Vocabulary");
        setCheckBox(speakCheck, "Speaking");
        setCheckBox(writeCheck, "Writing");
        setCheckBox(readCheck, "Reading");
        setCheckBox(listCheck, "Listening");
        // Comparing the phone field with the intent's phone decides whether to save directly or
        // verify a new number first. An invalid new number gets only an inline error. Exceptions
        // thrown anywhere in the synchronous validation chain, such as parseInt in checkAge, are
        // caught here and printed.
        userUpdateEdittext.setOnClickListener(view -> {
            try {
                if (userPhonenoEdittext.getText().toString().equals(getIntent().getStringExtra("phone")))
                    validatedata();
                else {
                    if (Validation.isValidPhone(userPhonenoEdittext.getText().toString()))
                        getOTPtoVerifyMobile(userPhonenoEdittext.getText().toString());
                    else {
                        userPhonenoEdittext.requestFocus();
                        userPhonenoEdittext.setError("Enter valid Mobile Number");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The back icon closes the screen without saving.
        backicon.setOnClickListener(view -> finish());

        // Setting the phone text from setData also passes through this watcher, so a restored
        // number reaches a ticked WhatsApp field too.
        userPhonenoEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // on phone number changed automatically a change on whatsapp number if user has checked it already..
                if (userWhatsappidEdittext.getVisibility() == View.VISIBLE && receiveWhatsappNotif.isChecked()) {
                    userWhatsappidEdittext.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Ticking shows the WhatsApp layout and fills it with the current phone number if there is
        // one. Unticking only hides the layout, so any number in it stays, and checkWhatsAppNumber
        // still validates it when non-empty.
        receiveWhatsappNotif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    userWhatsappLay.setVisibility(View.VISIBLE);
                    if (userPhonenoEdittext.getText().toString().length() > 0) {
                        userWhatsappidEdittext.setText(userPhonenoEdittext.getText().toString());
                    }
                } else {
                    userWhatsappLay.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Dismissing before super.onDestroy keeps a showing progress dialog from outliving its window.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * Posts to the main looper so the alert is built on the UI thread, whichever thread reports
     * the lost connection. Try Again repeats the update button's click handler, which starts over
     * from the phone comparison.
     */
    @Override
    public void onInternetUnavailable() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Unable to connect, please check you internet connection");
            builder.setPositiveButton("Try Again", (dialog, which) -> userUpdateEdittext.callOnClick());
            AlertDialog alert11 = builder.create();
            alert11.show();
        });
    }

    /**
     * Called by OtpDialog after the new number is verified. Writing the number into the intent's
     * phone extra makes the button's comparison pass, so the simulated click goes straight into
     * validatedata and then the save. Later setData calls also show this number.
     */
    @Override
    public void onOTPVerificationSuccess() {
        try {
            isMobVerified = true;
            getIntent().putExtra("phone", userPhonenoEdittext.getText().toString());
            userUpdateEdittext.callOnClick();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * The connectivity listener is held only while the screen is in the foreground; onResume
     * registers it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }

    /**
     * Removes the row at the adapter position, renumbers the rest from 1 and rebuilds the adapter.
     * With three rows, removing position 1 leaves the old first and third rows with indices 1 and
     * 2. The add button reappears once fewer than 8 rows remain.
     */
    @Override
    public void onRemoveChildLayout(int pos) {
        childAges.remove(pos);
        for (int i = 0; i < childAges.size(); i++) {
            childAges.get(i).setChildIndex(i + 1);
        }
        if (childAges.size() >= 8) {
            addChildRow.setVisibility(View.GONE);
        } else addChildRow.setVisibility(View.VISIBLE);
        childAgeAdapter = new ChildAgeListAdapter(this, childAges);
        childAgeList.setAdapter(childAgeAdapter);
    }

    /**
     * Requests a new OTP for whatever number is now in the phone field, which may differ from the
     * first one if the user edited it meanwhile.
     */
    @Override
    public void onResendClick() {
        try {
            if (Validation.isValidPhone(userPhonenoEdittext.getText().toString()))
                getOTPtoVerifyMobile(userPhonenoEdittext.getText().toString());
            else {
                userPhonenoEdittext.requestFocus();
                userPhonenoEdittext.setError("Enter valid Mobile Number");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Registers the connectivity listener again, refreshes the form from the intent through
     * setData, and warns through AlertDialogManager when ConstantStaticFunction.isOnLine reports
     * no connection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        setData();
        if (!ConstantStaticFunction.isOnLine(this))
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(this));
    }
}
