/*
 * Shows the first login page by inflating a static layout. attachToRoot is false because the
 * fragment manager adds the view to the container itself.
 */
package in.steptest.step.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.steptest.step.R;

public class LoginPageFragment1 extends Fragment {
    public LoginPageFragment1() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loginpage_fragment_1, container, false);
    }
}
