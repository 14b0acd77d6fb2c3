package in.steptest.step;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives this installation a random UUID, made on first use and kept in SharedPreferences, so it
 * stays the same until the app's data is cleared. No hardware or account identifier is read.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    private final String uuid;

    public DeviceUuidFactory(Context context, Activity activity) {
        synchronized (DeviceUuidFactory.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String stored = prefs.getString(PREFS_DEVICE_ID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                prefs.edit().putString(PREFS_DEVICE_ID, stored).apply();
            }
            uuid = stored;
        }
    }

    public String getDeviceUuid() {
        return uuid;
    }
}
