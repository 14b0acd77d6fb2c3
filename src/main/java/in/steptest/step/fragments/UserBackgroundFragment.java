/*
 * Lets the user pick a background on an onboarding step. Each of the eight option views sends its
 * own button label to the host activity through OnBoardingSelectionListener.setUserBackground. The
 * host is taken in onAttach, so it must implement that listener, and every option view must be a
 * Button because onClick casts to one.
 */
package in.steptest.step.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import in.steptest.step.R;
import in.steptest.step.listeners.OnBoardingSelectionListener;

public class UserBackgroundFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private OnBoardingSelectionListener listener;

    private void setOnClickListeners(View v) {
        v.findViewById(R.id.truck).setOnClickListener(this);
        v.findViewById(R.id.auto).setOnClickListener(this);
        v.findViewById(R.id.bus).setOnClickListener(this);
        v.findViewById(R.id.minivan).setOnClickListener(this);
        v.findViewById(R.id.motorcycle).setOnClickListener(this);
        v.findViewById(R.id.bike).setOnClickListener(this);
        v.findViewById(R.id.scooty).setOnClickListener(this);
        v.findViewById(R.id.multipleVehicles).setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement OnBoardingSelectionListener makes this cast throw
        // ClassCastException when the fragment attaches.
        listener = (OnBoardingSelectionListener) context;
    }

    @Override
    public void onClick(View v) {
        Button button = (Button) v;
        // The displayed text is the value reported, so changing a label in the layout changes what
        // is sent.
        listener.setUserBackground(button.getText().toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_background, container, false);
        setOnClickListeners(root);
        return root;
    }


}
