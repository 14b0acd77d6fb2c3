/*
 * Collects a WhatsApp number during onboarding and hands it to the hosting activity. onAttach must
 * run first, because it stores the context and the listener that later steps use. onCreateView
 * inflates the layout, binds whatsApp and then wires the register button and a text watcher that
 * keeps a "+91" prefix. It also prefills the number from the session. On a register click the
 * prefix is stripped, and the rest is either checked and passed to the listener or rejected with a
 * toast.
 */
package in.steptest.step.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.listeners.OnBoardingSelectionListener;
import in.steptest.step.utility.sharedpreference.Session;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserWhatsappFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.whatsapp_number)
    EditText whatsApp;
    private Context context;
    private static final String TAG = "UserWhatsappFragment";
    /**
     * Set by casting the host context in onAttach, which throws ClassCastException if the host
     * does not implement the interface.
     */
    private OnBoardingSelectionListener listener;

    private boolean isValid(String mobile) {
        // Optional literal "0/91", then a digit from 6 to 9, then nine digits. Because of the
        // group-equals check and the caller's length-10 check, only a plain ten-digit form passes:
        // "9876543210" passes and "5876543210" fails.
        Pattern p = Pattern.compile("(0/91)?[6-9][0-9]{9}");
        Matcher m = p.matcher(mobile);
        return (m.find() && m.group().equals(mobile));
    }


    private void setOnClickListeners(View view) {
        View saveBtn = view.findViewById(R.id.btn_register);

        saveBtn.setOnClickListener(this);
        whatsApp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the country code prefix from being deleted
                if (s.toString().length() < 3) {
                    String text = s.toString();
                    whatsApp.setText(text.startsWith("+") || text.equals("91") ? "+91" : "+91" + text);
                    // setText leaves the cursor at the start, so it is moved to the end.
                    whatsApp.setSelection(whatsApp.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefills only when the stored phone is exactly 10 characters, adding the same prefix the
        // watcher keeps.
        if (Session.getInstance(context, "UserWhatsappFragment").getPhone().length() == 10) {
            whatsApp.setText("+91" + Session.getInstance(context, "UserWhatsappFragment").getPhone());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        listener = (OnBoardingSelectionListener) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register) {
            // replace removes every "+91" occurrence, not only the leading one.
            String phone = whatsApp.getText().toString().replace("+91", "");
            if (phone.length() == 10 && isValid(phone)) {
                listener.setWhatsAppNumber(phone);
            } else {
                Toast.makeText(context, "Please enter a valid phone number", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_whatsapp, container, false);
        // Must run before setOnClickListeners, which uses whatsApp.
        ButterKnife.bind(this, view);
        setOnClickListeners(view);
        return view;
    }

}
