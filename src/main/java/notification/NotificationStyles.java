/*
 * Creates a new decorated media custom-view style for building notifications.
 */
package notification;

import android.app.Notification;

public abstract class NotificationStyles {

    public static Notification.DecoratedMediaCustomViewStyle mediaStyle() {

        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
