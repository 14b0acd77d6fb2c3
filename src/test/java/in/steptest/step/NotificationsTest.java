/*
 * A Robolectric test that opens notifications from the profile screen, waits for the user's list,
 * and turns notifications off and back on. It then checks that a test notification shows the read
 * image and that tapping it starts the test's instructions with its course and element ids.
 */
package in.steptest.step;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.activity.NotificationsActivity;
import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.activity.TestInstructionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.steptest.step.Host.started;
import static in.steptest.step.StoreTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Notifications: that user's list, read, off and on, a test notification opens its test. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Looks only at rows the RecyclerView has attached, not at every adapter item, and returns
     * null when none has that message.
     */
    private static View row(RecyclerView list, String message) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.alertMessage)).getText().toString().equals(message)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void notificationsAreReadSwitchedOffAndOnAndOpenTheirTest() {
        session("notified@example.com");
        Host.launch(ProfileActivity.class, null).findViewById(R.id.notification_txt).performClick();
        NotificationsActivity screen = Host.next(NotificationsActivity.class);
        RecyclerView list = screen.findViewById(R.id.notification_recycler);
        String test = "Greetings test is open: take it now.";
        // The list loads over the network, so the test waits until both rows have been bound.
        Host.waitFor(() -> row(list, test) != null && row(list, "Your daily workout is ready.") != null);

        SwitchCompat toggle = screen.findViewById(R.id.toggleNotification);
        // Opening the list only shows the switch on: it sends no change and does not reload.
        Host.settle(300);
        assertTrue(toggle.isChecked());
        assertNotEquals("Notification is on", ShadowToast.getTextOfLatestToast());
        // Turning the switch off toasts "Notification is off" and, within 100 ms, empties the
        // list.
        toggle.setChecked(false);
        Host.waitFor(() -> "Notification is off".equals(ShadowToast.getTextOfLatestToast()));
        Host.settle(100);
        assertEquals(0, list.getAdapter().getItemCount());
        // Turning it back on reloads the list.
        toggle.setChecked(true);
        Host.waitFor(() -> row(list, test) != null);
        // The read image of the test row is visible.
        assertEquals(View.VISIBLE, row(list, test).findViewById(R.id.alertReadImage).getVisibility());

        row(list, test).findViewById(R.id.alertLayout).performClick();
        // Takes the started intent and does not build its screen.
        Intent opened = started();
        assertEquals(TestInstructionActivity.class.getName(), opened.getComponent().getClassName());
        // The ids come in the "test" bundle extra, as strings.
        assertEquals("11", opened.getBundleExtra("test").getString("course_id"));
        assertEquals("1111", opened.getBundleExtra("test").getString("element_id"));
    }
}
