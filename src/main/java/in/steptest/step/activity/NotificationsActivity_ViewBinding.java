/*
 * Assigns the notification screen's back button, list, alert text and toggle switch to the
 * activity's fields by id, and nulls them on unbind. Each lookup throws with the field's name if
 * the id is missing from the view tree or names a view of another class, so mismatches surface
 * when binding.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

/**
 * Binds NotificationsActivity's views. The Kotlin properties are @JvmField, so their fields are
 * assigned directly.
 */
public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.notification_recycler = Utils.findRequiredViewAsType(source, R.id.notification_recycler, "field 'notification_recycler'", RecyclerView.class);
    target.notification_alert = Utils.findRequiredViewAsType(source, R.id.notification_alert, "field 'notification_alert'", TextView.class);
    // The layout's view must be a SwitchCompat or a subclass of it, or the cast in this lookup
    // throws.
    target.toggleNotification = Utils.findRequiredViewAsType(source, R.id.toggleNotification, "field 'toggleNotification'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, so the fields are released exactly once.
    this.target = null;

    target.back_btn = null;
    target.notification_recycler = null;
    target.notification_alert = null;
    target.toggleNotification = null;
  }
}
