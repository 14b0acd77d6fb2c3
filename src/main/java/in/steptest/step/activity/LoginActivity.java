/*
 * Shows a three-page swipeable intro with a dot indicator, plus two buttons that each start
 * another screen and finish this one. The pager and the indicator share PAGES, so the dot count
 * matches the page count. The indicator is set to page 0 at start and then follows every page
 * selection. Finishing on handoff keeps this screen off the back stack, so Back on the next screen
 * does not return here.
 */
package in.steptest.step.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.hrskrs.instadotlib.InstaDotView;

import in.steptest.step.R;
import in.steptest.step.fragments.LoginPageFragment1;
import in.steptest.step.fragments.LoginPageFragment3;
import in.steptest.step.fragments.LoginPagefragment2;
import in.steptest.step.utility.MyApplication;

/**
 * First screen of a user with no session: three intro pages with a dot for each, and the ways on
 * to sign up (SendOtpActivity) or log in (LoginActivity2). Both of those come back here by
 * starting this screen again, so it finishes when it hands over.
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * The adapter and the dots both use PAGES. Raising it needs a matching case in createFragment,
     * because every position from 2 upward gets the third page.
     */
    private static final int PAGES = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_intro);
        ViewPager2 viewPager = findViewById(R.id.login_viewpager);
        InstaDotView instaDotView = findViewById(R.id.instaDotView);
        Button signupBtn = findViewById(R.id.signup_btn);
        Button loginBtn = findViewById(R.id.send_otp_btn);
        MyApplication.screenView(this, TAG, TAG, "open", "");

        // The adapter is tied to this activity, so its fragment manager owns the pages and
        // recreates them by position.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new LoginPageFragment1();
                    case 1:
                        return new LoginPagefragment2();
                    // The default branch covers position 2, and also any position beyond it.
                    default:
                        return new LoginPageFragment3();
                }
            }

            @Override
            public int getItemCount() {
                return PAGES;
            }
        });
        instaDotView.setNoOfPages(PAGES);
        // Sets the first dot before any page change is reported, so the indicator is right on
        // first display.
        instaDotView.onPageChange(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                instaDotView.onPageChange(position);
            }
        });

        signupBtn.setOnClickListener(v -> {
            MyApplication.onClickEvent(this, TAG, TAG, "signup_btn", "SendOtpActivity", "open", "success");
            startActivity(new Intent(LoginActivity.this, SendOtpActivity.class));
            finish();
        });
        loginBtn.setOnClickListener(v -> {
            // The log-in button is bound from send_otp_btn, and its click is logged under
            // login_btn.
            MyApplication.onClickEvent(this, TAG, TAG, "login_btn", "LoginActivity2", "open", "success");
            startActivity(new Intent(LoginActivity.this, LoginActivity2.class));
            finish();
        });
    }
}
