/*
 * Shows the level passed in the score extra and, when continue is tapped, clears the task and
 * opens the home screen. A missing extra shows the label with nothing after it, as in "Your
 * starting level: ".
 */
package in.steptest.step.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import in.steptest.step.R;
import in.steptest.step.utility.MyApplication;

/**
 * End of the level choice: shows the starting level ChooseLevelActivity sent as "score" and goes
 * home.
 */
public class OnBoardingCompletion extends BaseActivity {

    private static final String TAG = "OnBoardingCompletion";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding_completion);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        String score = getIntent().getStringExtra("score");
        ((TextView) findViewById(R.id.level_txt)).setText("Your starting level: " + (score != null ? score : ""));
        // CLEAR_TASK drops this screen and the level choice beneath it, so Back from home cannot
        // return to them.
        findViewById(R.id.continueBtn).setOnClickListener(v -> {
            Intent intent = new Intent(OnBoardingCompletion.this, HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
