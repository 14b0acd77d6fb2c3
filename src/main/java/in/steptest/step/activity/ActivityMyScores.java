/*
 * Shows the scores screen. After the layout is inflated and views are bound, a
 * WorkoutScorefragment is placed in the fragment container, and the back image closes the
 * activity.
 */
package in.steptest.step.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.fragments.myScores.WorkoutScorefragment;

public class ActivityMyScores extends BaseActivity {
    @BindView(R.id.imgBack)
    ImageView backBtn;
    FrameLayout fragmentContainer;

    private void displayView() {
        showFragment(new WorkoutScorefragment(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_scores);

        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // backBtn stays null until then.
        ButterKnife.bind(this);

        fragmentContainer = findViewById(R.id.fragment_container);

        displayView();

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Replaces whatever fragment occupies fragment_container and tags it with the fragment's fully
     * qualified class name, so it can be found by that tag. commit() schedules the change instead
     * of running it at once.
     */
    public void showFragment(Fragment fragment, int addToBackstack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
        transaction.commit();
    }
}
