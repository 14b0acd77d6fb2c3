/*
 * Runs an onboarding step that asks whether the user accepts notifications and reports the answer
 * to the host activity through OnBoardingSelectionListener.setUserConsentToNotification. "No"
 * reports false and "Skip" reports true, both with an empty channel and value. "Yes" hides the
 * question and slides in a form for the contact the user did not log in with: a phone number after
 * an email login, otherwise an email address, prefilled when a valid one is known. "Submit"
 * validates whichever field is showing and reports true with "email" or "phone" and the entered
 * text, or marks the field invalid.
 */
package in.steptest.step.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.steptest.step.R;
import in.steptest.step.listeners.OnBoardingSelectionListener;
import in.steptest.step.utility.Validation;
import in.steptest.step.utility.sharedpreference.Session;

public class UserConsentFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.yes)
    Button yes;

    @BindView(R.id.no)
    Button no;

    @BindView(R.id.skip)
    Button skip;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;

    @BindView(R.id.userDetailLabel)
    TextView userDetailLabel;

    @BindView(R.id.userDetails)
    LinearLayout userDetails;

    @BindView(R.id.phone)
    TextInputEditText phone;

    @BindView(R.id.email)
    TextInputEditText email;

    @BindView(R.id.emailLay)
    TextInputLayout emailLay;

    @BindView(R.id.phoneLay)
    TextInputLayout phoneLay;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    private OnBoardingSelectionListener listener;

    /**
     * Host context from onAttach, used to read the stored email from the session.
     */
    private Context context;

    private void setOnClickListeners(View v) {
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        skip.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        // The host must implement OnBoardingSelectionListener, or this cast throws
        // ClassCastException.
        listener = (OnBoardingSelectionListener) context;
    }

    private static final String TAG = "UserConsentFragment";
    /**
     * Phone number passed to the constructor. It is prefilled only if it passes
     * Validation.isValidPhone, and it stays empty for an instance made with the no-arg
     * constructor.
     */
    private String phoneNum = "";
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_consent, container, false);
        // The unbinder is kept so the bound fields are cleared when the view is destroyed.
        unbinder = ButterKnife.bind(this, root);

        // Listeners are set after binding, because they use the bound button fields.
        setOnClickListeners(root);

        return root;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated call harmless, since the binding itself throws
        // if it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public UserConsentFragment() {
        // Required empty public constructor
    }

    public UserConsentFragment(String phoneNum) {
        // phoneNum is held only in this field, not in the arguments, so an instance the system
        // recreates through the no-arg constructor starts with it empty.
        this.phoneNum = phoneNum;
    }


    @Override
    public void onClick(View v) {
        // Each button is handled by its view ID. A click from any other view has no effect.
        switch (v.getId()) {
            case R.id.yes:
                try {

                    label.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    // The form asks for the contact the user does not log in with: after an email
                    // login it asks for a phone, otherwise for an email.
                    if (Session.getInstance(getActivity(), TAG).getLoginType().equalsIgnoreCase("email")) {
                        emailLay.setVisibility(View.GONE);
                        phoneLay.setVisibility(View.VISIBLE);
                        if (Validation.isValidPhone(phoneNum)) {
                            phone.setText(phoneNum);
                        }
                        userDetailLabel.setText(getActivity().getResources().getString(R.string.need_phone_desc));
                    } else {
                        emailLay.setVisibility(View.VISIBLE);
                        phoneLay.setVisibility(View.GONE);
                        // The stored email is prefilled only if it passes
                        // Validation.emailValidation.
                        if (Validation.emailValidation(Session.getInstance(context, TAG).getEmail())) {
                            email.setText(Session.getInstance(context, TAG).getEmail());
                        }
                        userDetailLabel.setText(getActivity().getResources().getString(R.string.need_email_desc));
                    }

                    toggle(true);
                } catch (Exception e) {
                    // An exception here is only printed. The label and buttons hidden before it
                    // stay hidden.
                    e.printStackTrace();
                }
                break;

            case R.id.no:
                if (listener != null) {
                    // A refusal reports false with an empty channel and value.
                    listener.setUserConsentToNotification(false, "", "");
                }
                break;

            case R.id.skip:
                if (listener != null) {
                    // Skipping still reports consent as true, but with no contact details.
                    listener.setUserConsentToNotification(true, "", "");
                }
                break;

            case R.id.submit:
                if (listener != null) {
                    // The visible field layout decides what is validated. If neither is visible,
                    // nothing is reported.
                    if (emailLay.getVisibility() == View.VISIBLE) {
                        boolean emailValidation = Validation.emailValidation(email.getText().toString());
                        if (emailValidation) {
                            emailLay.setError(null);
                            listener.setUserConsentToNotification(true, "email", email.getText().toString());
                        } else {
                            // Invalid input only marks the field. The listener is not called, so
                            // the user can correct the entry and submit again.
                            emailLay.setError("Invalid email");
                        }
                    } else if (phoneLay.getVisibility() == View.VISIBLE) {
                        boolean phoneValidation = Validation.isValidPhone(phone.getText().toString());
                        if (phoneValidation) {
                            phoneLay.setError(null);
                            listener.setUserConsentToNotification(true, "phone", phone.getText().toString());
                        } else {
                            phoneLay.setError("Invalid phone");
                        }
                    }
                }
        }
    }

    /**
     * Shows or hides userDetails with a 600 ms slide from the bottom inside relativeLayout.
     * beginDelayedTransition must come before the visibility change, or that change is not
     * animated.
     */
    private void toggle(boolean show) {
        View view = userDetails;
        ViewGroup parent = relativeLayout;

        Slide transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(600);
        // Only userDetails slides. Other views in the parent change without the animation.
        transition.addTarget(R.id.userDetails);

        TransitionManager.beginDelayedTransition(parent, transition);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
