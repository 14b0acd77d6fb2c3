/*
 * Shows the second login page by inflating its static layout with no other logic. attachToRoot is
 * false because the fragment manager adds the returned view to the container itself.
 */
package in.steptest.step.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.steptest.step.R;

public class LoginPagefragment2 extends Fragment {
    private static final String TAG = LoginPagefragment2.class.getSimpleName();

    public LoginPagefragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loginpage_fragment_2, container, false);
    }
}
