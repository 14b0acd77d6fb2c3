/*
 * Onboarding step asking whether the user is a parent; it reports 1 or 0 to the host's
 * OnBoardingSelectionListener. The yes, no and skip buttons share one click handler that decides
 * by the button's label.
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

public class IsParentFragment extends Fragment implements View.OnClickListener {

    private OnBoardingSelectionListener listener;
    private Context context;

    public IsParentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host activity does not implement
        // OnBoardingSelectionListener.
        listener = (OnBoardingSelectionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_is_parent, container, false);
        setOnClickListeners(view);
        return view;
    }

    private void setOnClickListeners(View view) {
        View btn1 = view.findViewById(R.id.yesBtn);
        btn1.setOnClickListener(this);

        View btn2 = view.findViewById(R.id.noBtn);
        btn2.setOnClickListener(this);

        View btn3 = view.findViewById(R.id.skipBtn);
        btn3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Button btn = (Button) v;
        // Only a label equal to "Yes", in any case, gives 1; the No and Skip buttons both give 0,
        // so the listener cannot tell them apart.
        if (btn.getText().toString().equalsIgnoreCase("Yes")) {
            listener.setIsParent(1);
        } else {
            listener.setIsParent(0);
        }
    }
}
