package in.steptest.step;

import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.activity.SplashScreen;
import in.steptest.step.activity.WelcomeUserScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aUserLogsInWithThePinSentToThem() {
        Object screen = Host.logIn("asha@example.com");
        assertTrue(String.valueOf(screen), screen instanceof WelcomeUserScreenActivity || screen instanceof HomePageActivity);
    }
}
