/*
 * Hosts a TestproFragment, built for the course id passed in the starting intent, inside a single
 * FrameLayout container. onCreate sets the layout, binds views, registers with the application's
 * internet-connection listener slot and shows the fragment; onPause unregisters.
 */
package in.steptest.step.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.fragments.myScores.TestproFragment;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.interfaces.InternetConnectionListener;

public class TestProActivity extends BaseActivity implements InternetConnectionListener {

    @BindView(R.id.testinfo_container)
    FrameLayout testInfoContainer;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testpro);
        ButterKnife.bind(this);
        ((MyApp)getApplication()).setInternetConnectionListener(this);
        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        // A missing "course_id" extra yields 0, which is then passed to the fragment.
        loadFragment(new TestproFragment(getIntent().getIntExtra("course_id", 0)));

    }


    @Override
    public void onInternetUnavailable() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        ((MyApp)getApplication()).removeInternetConnectionListener();
    }


    private void loadFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();

        FragmentManager manager = getSupportFragmentManager();
        // With flag 0 this pops entries above the one named after the fragment's class and returns
        // true only if something was popped; on a fresh start the back stack is empty, so it
        // returns false.
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            // Targets the same container that is bound to testInfoContainer, replacing whatever
            // fragment it currently shows.
            ft.replace(R.id.testinfo_container, fragment);

            ft.commit();
        }
    }
}
