package in.steptest.step.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's screens. It sets no content view and does not touch the window,
 * so subclasses may still call requestWindowFeature after super.onCreate.
 */
public class BaseActivity extends AppCompatActivity {
}
