/*
 * Onboarding step in which the user picks up to eight children's age buttons and submits them as
 * one comma-joined string. The selection lives in a static list of button labels shared by all
 * instances. The no-argument constructor empties it; the string constructor replaces it with the
 * comma-separated values given. When the view is created, buttons whose labels are in the list are
 * drawn as selected. Clicks toggle labels in and out of the list and restyle the button, and
 * Continue sends the joined labels to the host's OnBoardingSelectionListener.
 */
package in.steptest.step.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import in.steptest.step.R;
import in.steptest.step.listeners.OnBoardingSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class ChildrenAgeFragment extends Fragment implements View.OnClickListener {
    private OnBoardingSelectionListener listener;
    private Context context;
    /**
     * Entries are compared with button text using equals, so a stored value preselects a button
     * only if it matches the label exactly. For example, "3, 4" splits into "3" and " 4", and the
     * leading space keeps " 4" from matching a label "4".
     */
    private static List<String> agesList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every prepareAgeString call, so nothing carries over between calls.
     */
    private static StringBuilder ageBuilder;

    public ChildrenAgeFragment() {
        // Required empty public constructor
        agesList = new ArrayList<>();
    }


    /**
     * A null or empty string leaves the list as it was; "3,4" makes it ["3","4"].
     */
    public ChildrenAgeFragment(String ageString) {
        if (ageString != null && ageString.length() > 0) {
            agesList.clear();
            String[] arrayAge = ageString.split(",");
            for (int i=0;i<arrayAge.length;i++){
                agesList.add(arrayAge[i]);
            }
        }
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

        View view = inflater.inflate(R.layout.fragment_children_age, container, false);
        setOnClickListeners(view);
        return view;
    }

    /**
     * Selected look: white text on the green rounded background.
     */
    private void onButtonAdded(Button btn) {
        btn.setTextColor(context.getResources().getColor(R.color.white));
        btn.setBackground(context.getResources().getDrawable(R.drawable.rounded_fill_green));
    }

    /**
     * Unselected look: black text on the input background, reversing onButtonAdded.
     */
    private void onButtonRemoved(Button btn) {
        btn.setTextColor(context.getResources().getColor(R.color.color_black));
        btn.setBackground(context.getResources().getDrawable(R.drawable.input_bg));
    }

    /**
     * Wires the Continue button and all nineteen age buttons, from below5 through age1 to age17
     * and over16, to this fragment's onClick. Each age button whose label is already in the list
     * is marked selected, which restores the selection shown on screen.
     */
    private void setOnClickListeners(View view) {

        // onClick recognises this button by its label, "Continue", not by its id.
        View backBtn = view.findViewById(R.id.continueBtn);
        backBtn.setOnClickListener(this);

        Button btn = view.findViewById(R.id.below5);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age1);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age2);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age3);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age4);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age5);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age6);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age7);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age8);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age9);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age10);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age11);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age12);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age13);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age14);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age15);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age16);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.age17);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }

        btn = view.findViewById(R.id.over16);
        btn.setOnClickListener(this);
        if (agesList.contains(btn.getText().toString())) {
            onButtonAdded(btn);
        }
    }

    /**
     * Appends each entry followed by a comma, so ["3","4"] gives "3,4," and an empty list gives
     * "". onClick strips the trailing comma.
     */
    private String prepareAgeString() {
        ageBuilder = new StringBuilder();

        if (agesList != null && agesList.size() != 0) {
            for (String age: agesList) {
                ageBuilder.append(age+",");
            }
            return ageBuilder.toString();
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        Button btn = (Button) v;

        // Buttons are told apart by their text, so this case-insensitive check must come before
        // the toggle branches.
        if (btn.getText().toString().equalsIgnoreCase("Continue")) {
            String ageString = prepareAgeString();
            // "3,4," becomes "3,4". An empty selection stays "" and is still passed to the
            // listener.
            if (ageString != null && ageString.length() > 0 && ageString.charAt(ageString.length() - 1) == ',') {
                ageString = ageString.substring(0, ageString.length() - 1);
            }
            listener.setChildrenAge(ageString);

        } else if (agesList.contains(btn.getText().toString())) {
            agesList.remove(btn.getText().toString());
            onButtonRemoved(btn);

        } else {
            // The ninth selection is refused with a toast, and the list and the button stay
            // unchanged.
            if (agesList.size() < 8) {
                agesList.add(btn.getText().toString());
                onButtonAdded(btn);

            } else {
                Toast.makeText(context, "Maximum 8 selections allowed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
