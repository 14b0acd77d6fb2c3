/*
 * Loads the user's profile from the API with the stored access token and shows it in a read-only
 * form, putting "-NA-" in any blank field. onCreate builds the progress dialog and ApiClient,
 * registers for connectivity callbacks and starts getProfileInfo. A successful response stores the
 * UserProfile in model, and settingLayoutData copies its values into the string fields. setdata
 * then fills the views and calls helpers that lay out gender, the user-type section, medium
 * radios, skills and children. The edit link passes those cached strings and some model values as
 * extras to ProfileEditActivity and closes this screen; a lost connection shows a dialog whose
 * only button re-runs the fetch.
 */
package in.steptest.step.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.interfaces.InternetConnectionListener;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements InternetConnectionListener so that MyApp can call onInternetUnavailable on it while
 * it is registered, which is between onResume and onPause, plus from onCreate.
 */
public class ViewProfileActivity extends BaseActivity implements InternetConnectionListener {
    @BindView(R.id.editProfile)
    ConstraintLayout editProfile;
    @BindView(R.id.edit_page_1)
    TextView editPage;
    @BindView(R.id.user_type_text)
    TextView userTypetext;
    @BindView(R.id.back_main)
    ImageView backfromview;
    @BindView(R.id.profilescroll)
    ScrollView profilescroll;
    private static final String TAG = "ViewProfileActivity";
    /**
     * Starts as an empty UserProfile so model is never null, even if the edit handler runs before
     * any response. The first successful fetch replaces it.
     */
    private ProfileModel.Data.UserProfile model = new ProfileModel.Data.UserProfile();
    ApiInterface apiInterface;
    @BindView(R.id.user_name_edittext)
    TextInputEditText userNameEdittext;
    @BindView(R.id.user_name_lay)
    TextInputLayout userNamelay;
    @BindView(R.id.user_email_edittext)
    TextInputEditText userEmailidEdittext;
    @BindView(R.id.user_email_lay)
    TextInputLayout userEmailLay;
    @BindView(R.id.user_phone_edittext)
    TextInputEditText userPhonenoEdittext;
    @BindView(R.id.user_whatsapp_edittext)
    TextInputEditText userWhatsappEdittext;
    @BindView(R.id.user_whatsapp_lay)
    TextInputLayout userWhatsappLayout;
    @BindView(R.id.receive_whatsapp_checkbox)
    CheckBox receiveWhatsappUpdates;
    @BindView(R.id.receive_email_sms_checkbox)
    CheckBox receiveEmailSMSUpdates;
    @BindView(R.id.user_phone_lay)
    TextInputLayout userPhonelay;
    @BindView(R.id.gender_edittext)
    TextInputEditText genderText;
    @BindView(R.id.gender_dropdown_lay)
    TextInputLayout genderSpinner;
    @BindView(R.id.are_you_parent_edittext)
    TextInputEditText areYouParentEditText;
    @BindView(R.id.how_old_child)
    TextInputEditText howOldEditText;
    @BindView(R.id.how_old_text_input)
    TextInputLayout howOldLayout;
    @BindView(R.id.education_edittext)
    TextInputEditText educationText;
    @BindView(R.id.education_dropdown_lay)
    TextInputLayout educationSpinner;
    @BindView(R.id.options_option1)
    TextInputEditText option1Text;
    @BindView(R.id.option2_input_lay)
    TextInputLayout option2Lay;
    @BindView(R.id.options_option2)
    TextInputEditText option2Text;
    @BindView(R.id.option1_input_lay)
    TextInputLayout option1Lay;
    @BindView(R.id.option3_input_lay)
    TextInputLayout option3Lay;
    @BindView(R.id.options_option3)
    TextInputEditText option3Text;
    @BindView(R.id.user_background_description_edittext_text)
    TextInputEditText backgroundDescriptionEdittext;
    @BindView(R.id.background_description_text)
    TextInputLayout backgroundDescriptionLayout;
    @BindView(R.id.callenderedit)
    TextInputLayout callenderedit;
    @BindView(R.id.birthdate_edit)
    TextInputEditText dobtext;
    @BindView(R.id.mediumgroup)
    RadioGroup mediumgroup;
    @BindView(R.id.result_yes)
    RadioButton radioYes;
    @BindView(R.id.result_no)
    RadioButton radioNo;

    /*Skills....*/
    @BindView(R.id.check_g)
    CheckBox grammarCheck;
    @BindView(R.id.check_vocab)
    CheckBox vocabCheck;
    @BindView(R.id.check_s)
    CheckBox speakCheck;
    @BindView(R.id.check_w)
    CheckBox writeCheck;
    @BindView(R.id.check_r)
    CheckBox readCheck;
    @BindView(R.id.check_L)
    CheckBox listCheck;
    /*Graduation day....*/
    @BindView(R.id.list_grad)
    TextInputEditText graduationdayText;
    @BindView(R.id.graduation_year)
    TextInputLayout graduationdayLay;

    @BindView(R.id.purpose_input_lay)
    TextInputEditText purposeEditText;
    @BindView(R.id.user_type_others_edittext)
    TextInputEditText otherPurposeEditText;
    @BindView(R.id.other_purpose_input_lay)
    TextInputLayout otherPurposeLayout;
    @BindView(R.id.what_user_rwu_others_lay)
    TextInputLayout wruOthers;
    @BindView(R.id.what_user_rwu_text)
    TextInputEditText rwuText;
    /**
     * Cached display values, empty until a profile loads. Several are later assigned straight from
     * model getters and may become null, which the setters treat as empty through
     * TextUtils.isEmpty.
     */
    private String uname = "";
    private String uemail = "";
    private String uphone = "";
    private String uwhatsapp = "";
    private String ugender = "";
    private String utype = "";
    private String ubdate = "";
    private String ueduc = "";
    private String uiseng = "";
    private String uaspect = "";
    private String ugraduate = "";
    private String uprimary = "";
    private String ujob = "";
    private String ujobtype = "";
    private String uprepexam = "";
    ApiClient apiClient;
    ProgressDialog progressDialog;
    /**
     * Placeholder shown in any field whose value is null or empty.
     */
    private static final String NOTAVAILABLETXT = "-NA-";

    /**
     * Reads the error body as JSON and toasts its "message" value. If the body is not JSON, lacks
     * that key or is null, the resulting exception's message is toasted instead. body.string()
     * consumes the stream, so it can be read only once per response.
     */
    private void checkError(ResponseBody body) {
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds a new ApiInterface with the current access token on every call and enqueues the
     * request asynchronously. It is called from onCreate and again from the "Try Again" button of
     * the connectivity dialog.
     */
    private void getProfileInfo() {
        showDialog();
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ProfileModel> call = apiInterface.getProfileData();
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                // Dismissing first closes the spinner on every outcome, including error bodies.
                hideDialog();
                // Success needs three things: HTTP 200, a body code of 200, and a status of
                // "success" in any case. A 200 with any other body shows its message; any other
                // status goes to checkError.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200 &&
                            response.body().getStatus().equalsIgnoreCase("success")) {
                        // model must be assigned before settingLayoutData runs, because that
                        // method and all the setters read most values from model rather than from
                        // data.
                        model = response.body().getData().getUserProfile();
                        settingLayoutData(response.body().getData());
                    } else {
                        Toast.makeText(ViewProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    checkError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                hideDialog();
                // A transport failure is only logged and the form keeps its layout defaults. The
                // user-facing retry comes from onInternetUnavailable.
                Logger.INSTANCE.e("error", t.getMessage());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible spinner so its window is not left attached to a destroyed
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void hideDialog() {
        // Skips dismissal while finishing, so a late response does not touch the dialog; onDestroy
        // handles that case.
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {

                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        ButterKnife.bind(this);
        // The dialog must exist before getProfileInfo, because showDialog calls isShowing on it
        // without a null check.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        progressDialog.setCancelable(false);
        MyApplication.screenView(this, TAG, "view_profile", "open", "");
        // apiClient must be created before getProfileInfo, which reads the access token from it.
        apiClient = new ApiClient(this, TAG);
        ((MyApp) getApplication()).setInternetConnectionListener(this);
        getProfileInfo();
        editPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the link stops a second tap from launching a second edit screen before
                // this one finishes.
                editPage.setEnabled(false);
                MyApplication.onClickEvent(ViewProfileActivity.this, TAG, "Profilepage", "editProfile", "EditProfileActivity", "open", "success");
                Intent i = new Intent(ViewProfileActivity.this, ProfileEditActivity.class);
                // Cached strings are empty if the profile has not loaded yet. The WhatsApp flag,
                // parent data, "other" purpose, verification and subscription values come directly
                // from model.
                i.putExtra("name", uname);
                i.putExtra("email", uemail);
                i.putExtra("phone", uphone);
                i.putExtra("whatsapp", uwhatsapp);
                i.putExtra("whatsappnotif", model.getReceiveWhatsappNotif());
                i.putExtra("gender", ugender);
                i.putExtra("user_type", utype);
                i.putExtra("birth_date", ubdate);
                i.putExtra("user_education", ueduc);
                i.putExtra("is_english_medium", uiseng);
                i.putExtra("aspect_to_develop", uaspect);
                i.putExtra("graduate_year", ugraduate);
                i.putExtra("primary_purpose", uprimary);
                i.putExtra("primary_purpose_other", model.getPrimaryPurposeOther());
                i.putExtra("user_job", ujob);
                i.putExtra("job_type", ujobtype);
                i.putExtra("preparing_exam", uprepexam);
                i.putExtra("isParent", model.getIsParent());
                i.putExtra("childrenAge", model.getChildrenAge());
                i.putExtra("isMobVerified", model.isMobVerified());

                i.putExtra("isSubscribed", model.isSubscribe());

                startActivity(i);
                // Finishes so this screen is not left underneath the edit screen.
                finish();
            }
        });

        backfromview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void settingLayoutData(ProfileModel.Data data) {
        try {
            String fullname = data.getFullName();
            if (fullname == null)
                fullname = "";
            if (fullname.contains("@")) {
                uname = data.getUserName();
            } else if (Pattern.compile("[0-9]").matcher(fullname).find() && fullname.matches("^[0-9]+$")) {
                uname = data.getUserName();
            } else if (TextUtils.isEmpty(fullname)) {
                uname = data.getUserName();
            } else {
                uname = data.getFullName();
            }
            // Email and phone come from data, not model. Blank values leave the previous cached
            // value, which is "" on first load.
            if (!TextUtils.isEmpty(data.getEmail())) {
                uemail = data.getEmail();
            }
            if (!TextUtils.isEmpty(data.getPhone())) {
                uphone = data.getPhone();
            }
            // The WhatsApp number comes from model and, like email, is only taken when non-empty.
            if (!TextUtils.isEmpty(model.getWhatsappNumber())) {
                uwhatsapp = model.getWhatsappNumber();
            }
            // The remaining fields are copied unconditionally, so nulls pass through and later
            // show as "-NA-".
            ugender = model.getGender();
            utype = model.getUserType();
            ubdate = model.getAge();
            ueduc = model.getUserEducation();
            uiseng = model.getIsEnglishMedium();
            uaspect = model.getAspectToDevelop();
            ugraduate = model.getGraduateYear();
            uprimary = model.getPrimaryPurpose();
            ujob = model.getUserJob();
            ujobtype = model.getJobType();
            uprepexam = model.getPreparingExam();
            // Any exception, for example a null data or model, is printed and the views keep
            // whatever they already showed.
            setdata();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Fills the plain text fields first, then the checkboxes, then delegates to section helpers.
     * The order matters: setGraduationdata can hide or relabel rows filled just above it.
     */
    private void setdata() {
        if (!TextUtils.isEmpty(uname)) {
            userNameEdittext.setText(uname);
        } else {
            userNameEdittext.setText(NOTAVAILABLETXT);
        }
        if (!TextUtils.isEmpty(uemail)) {
            userEmailidEdittext.setText(uemail);
        } else {
            userEmailidEdittext.setText(NOTAVAILABLETXT);
        }
        if (!TextUtils.isEmpty(uphone)) {
            userPhonenoEdittext.setText(uphone);
        } else {
            userPhonenoEdittext.setText(NOTAVAILABLETXT);
        }
        if (!TextUtils.isEmpty(uwhatsapp)) {
            userWhatsappEdittext.setText(uwhatsapp);
        } else {
            userWhatsappEdittext.setText(NOTAVAILABLETXT);
        }
        // The WhatsApp flag is an int where only 1 means on. Any other value unchecks the box and
        // hides the number row.
        receiveWhatsappUpdates.setChecked(model.getReceiveWhatsappNotif() == 1);
        receiveEmailSMSUpdates.setChecked(model.isSubscribe());
        // The email/SMS box is removed when not subscribed, so it is only ever seen checked.
        if (!model.isSubscribe())
            receiveEmailSMSUpdates.setVisibility(View.GONE);
        userWhatsappLayout.setVisibility(model.getReceiveWhatsappNotif() == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(ueduc)) {
            educationText.setText(ueduc);
        } else {
            educationText.setText(NOTAVAILABLETXT);
        }
        setGender();
        if (!TextUtils.isEmpty(ubdate)) {
            dobtext.setText(ubdate);
        } else {
            dobtext.setText(NOTAVAILABLETXT);
        }
        if (!TextUtils.isEmpty(ugraduate)) {
            graduationdayText.setText(ugraduate);
        } else {
            graduationdayText.setText(NOTAVAILABLETXT);
        }
        setGraduationdata();
        setRadiodata();
        setSkillsdata();
        setChildrenData();

    }

    /**
     * Any isParent value other than 0 counts as "Yes" and shows the ages row. One trailing comma
     * is stripped, so "5,8," becomes "5,8", while "5,8,," becomes "5,8,".
     */
    private void setChildrenData() {
        if (model.getIsParent() == 0) {
            howOldLayout.setVisibility(View.GONE);
            areYouParentEditText.setText("No");
        } else {
            howOldLayout.setVisibility(View.VISIBLE);
            areYouParentEditText.setText("Yes");
            String childrenAge = model.getChildrenAge();
            if (childrenAge != null && childrenAge.length() > 0 && childrenAge.charAt(childrenAge.length() - 1) == ',') {
                childrenAge = childrenAge.substring(0, childrenAge.length() - 1);
            }
            howOldEditText.setText(TextUtils.isEmpty(childrenAge) ? NOTAVAILABLETXT : childrenAge);
        }
        // The purpose text decides the "other" row: "Others" in any case shows the free-text
        // value, or "-NA-" when it is null. Any other value hides that row.
        purposeEditText.setText(model.getPrimaryPurpose());
        if (purposeEditText.getText().toString().equalsIgnoreCase("Others")) {
            otherPurposeEditText.setText(model.getPrimaryPurposeOther() == null ? NOTAVAILABLETXT : model.getPrimaryPurposeOther());
        } else {
            otherPurposeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps single-letter codes M, F, T and O to labels. A non-empty unknown code sets nothing and
     * leaves the field as the layout had it.
     */
    private void setGender() {
        try {
            if (!TextUtils.isEmpty(ugender)) {
                if ("M".equals(ugender)) {
                    genderText.setText("Male");
                } else if ("F".equals(ugender)) {
                    genderText.setText("Female");
                } else if ("T".equals(ugender)) {
                    genderText.setText("Transgender");
                } else if ("O".equals(ugender)) {
                    genderText.setText("Rather not say");
                }
            } else {
                genderText.setText(NOTAVAILABLETXT);
            }
        } catch (Exception e) {
            genderText.setText(NOTAVAILABLETXT);
        }
    }

    /**
     * Only "true" or "false", in any case, change the radios. Any other non-empty value leaves
     * both as the layout default.
     */
    private void setRadiodata() {
        if (!TextUtils.isEmpty(uiseng)) {
            if (uiseng.equalsIgnoreCase("true")) {
                radioYes.setChecked(true);
                radioNo.setChecked(false);
            } else if (uiseng.equalsIgnoreCase("false")) {
                radioYes.setChecked(false);
                radioNo.setChecked(true);

            }
        }

    }

    /**
     * Uses substring matching, so "Speaking,Reading" checks two boxes. Boxes are only ever checked
     * here, never cleared, so a repeated load adds to earlier checks.
     */
    private void setSkillsdata() {
        if (!TextUtils.isEmpty(uaspect)) {
            String skilltoimprove = uaspect;

            if (skilltoimprove.contains("Grammar")) {
                grammarCheck.setChecked(true);
            }
            if (skilltoimprove.contains("Vocabulary")) {
                vocabCheck.setChecked(true);
            }
            if (skilltoimprove.contains("Speaking")) {
                speakCheck.setChecked(true);
            }
            if (skilltoimprove.contains("Writing")) {
                writeCheck.setChecked(true);
            }
            if (skilltoimprove.contains("Reading")) {
                readCheck.setChecked(true);
            }
            if (skilltoimprove.contains("Listening")) {
                listCheck.setChecked(true);
            }
        }

    }

    /**
     * Picks the user-type section by an exact, case-sensitive match on utype. Any unmatched type
     * uses the generic layout in default.
     */
    private void setGraduationdata() {
        if (!TextUtils.isEmpty(utype)) {
            rwuText.setText(utype);
            switch (utype) {
                case "Student":
                    setStudentdata();
                    break;
                case "Working Professional":
                    setWorkingProfData();
                    break;
                case "Competitive Exam Aspirant":
                    setCompetitiveExamdata();
                    break;
                case "Others":
                    // "Others" also hides the background description, then falls through into the
                    // generic layout below.
                    backgroundDescriptionLayout.setVisibility(View.GONE);
                    // continues with the generic layout below
                default:
                    // Generic layout: only option 1 is shown, holding the primary purpose. Option
                    // 3 is INVISIBLE rather than GONE, so it still takes up its space.
                    userTypetext.setText("More information about you");
                    graduationdayLay.setVisibility(View.GONE);
                    option2Lay.setVisibility(View.GONE);
                    option3Lay.setVisibility(View.INVISIBLE);
                    option1Lay.setHint("Your Primary purpose of using STEP is?*");
                    if (!TextUtils.isEmpty(uprimary)) {
                        option1Text.setText(uprimary);
                    } else {
                        option1Text.setText(NOTAVAILABLETXT);
                    }
                    break;
            }
        } else {
            // No user type hides graduation and all three option rows.
            rwuText.setText(NOTAVAILABLETXT);
            graduationdayLay.setVisibility(View.GONE);
            option1Lay.setVisibility(View.GONE);
            option2Lay.setVisibility(View.GONE);
            option3Lay.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The exam answer comes from the profile, but the section answer comes from a "skills" extra
     * on the intent that launched this activity. It shows "-NA-" when that extra is absent.
     */
    private void setCompetitiveExamdata() {
        userTypetext.setText("Competitive Exam-related Information");
        graduationdayLay.setVisibility(View.GONE);
        option3Lay.setVisibility(View.INVISIBLE);
        option1Lay.setHint("Which competitive exam/s are you preparing for?");
        if (!TextUtils.isEmpty(uprepexam)) {
            option1Text.setText(uprepexam);
        } else {
            option1Text.setText(NOTAVAILABLETXT);
        }
        option2Lay.setHint("Which section are you hoping STEP can help you with?");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("skills"))) {
            option2Text.setText(getIntent().getStringExtra("skills"));
        } else {
            option2Text.setText(NOTAVAILABLETXT);
        }
    }

    /**
     * Working professionals get all three option rows, for job, job function and primary purpose,
     * which none of the other sections do. Only graduation year is hidden.
     */
    private void setWorkingProfData() {
        userTypetext.setText("Job-related Information");
        graduationdayLay.setVisibility(View.GONE);

        option1Lay.setHint("What do you do?");
        if (!TextUtils.isEmpty(ujob)) {
            option1Text.setText(ujob);
        } else {
            option1Text.setText(NOTAVAILABLETXT);
        }
        option2Lay.setHint("Job Functions?");
        if (!TextUtils.isEmpty(ujobtype)) {
            option2Text.setText(ujobtype);
        } else {
            option2Text.setText(NOTAVAILABLETXT);
        }
        option3Lay.setHint("Your Primary purpose of using STEP is?*");
        if (!TextUtils.isEmpty(uprimary)) {
            option3Text.setText(uprimary);
        } else {
            option3Text.setText(NOTAVAILABLETXT);
        }
    }

    /**
     * Students keep the graduation row visible and get only option 1, the primary purpose. The
     * graduation text repeats what setdata already wrote.
     */
    private void setStudentdata() {
        userTypetext.setText("Student-related information");
        option2Lay.setVisibility(View.GONE);
        option3Lay.setVisibility(View.INVISIBLE);
        option1Lay.setHint("Your Primary purpose of using STEP is?*");
        if (!TextUtils.isEmpty(ugraduate)) {
            graduationdayText.setText(ugraduate);
        } else {
            graduationdayText.setText(NOTAVAILABLETXT);
        }
        if (!TextUtils.isEmpty(uprimary)) {
            option1Text.setText(uprimary);
        } else {
            option1Text.setText(NOTAVAILABLETXT);
        }

    }

    /**
     * Shows the spinner only when it is not already up and the activity is not finishing. This
     * relies on onCreate having created it.
     */
    private void showDialog() {
        if (!isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onInternetUnavailable() {
        // Posting to the main looper lets the listener be invoked from any thread while the dialog
        // is still built on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert_box = new AlertDialog.Builder(ViewProfileActivity.this);
                alert_box.setTitle("Alert");
                // The dialog cannot be cancelled, so "Try Again", which re-runs getProfileInfo, is
                // its only exit. Each callback builds a new dialog.
                alert_box.setCancelable(false);
                alert_box.setMessage("Unable to connect, please check you internet connection");
                alert_box.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getProfileInfo();
                    }
                });
                AlertDialog alertDialog = alert_box.create();
                alertDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        // Re-registers on every resume because onPause removes the listener, so callbacks arrive
        // only while this screen is in the foreground.
        super.onResume();
        ((MyApp) getApplication()).setInternetConnectionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApp) getApplication()).removeInternetConnectionListener();
    }
}
