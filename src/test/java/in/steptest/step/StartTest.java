/*
 * Robolectric check that the splash screen, with no one logged in, moves on to LoginActivity.
 */
package in.steptest.step;

import in.steptest.step.activity.LoginActivity;
import in.steptest.step.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withNoSessionTheAppOpensTheLoginScreen() {
        Host.launch(SplashScreen.class, null);
        assertNotNull(Host.next(LoginActivity.class));
    }
}
