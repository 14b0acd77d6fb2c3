/*
 * Keeps one boolean under the key tokenRefreshed in the private preferences file
 * Stepv2FirebaseHelper. A single lazily created instance is shared across the process, and every
 * write goes through one cached Editor and is committed at once.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseHelper {
    private String TAG;
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private static FirebaseHelper helper;
    private static String PREF_NAME = "Stepv2FirebaseHelper", firebaseId = "firebaseId", firebaseToken = "firebaseToken";
    private static String tokenRefreshed = "tokenRefreshed";

    private FirebaseHelper(Context context, String TAG) {
        this.context = context;
        this.TAG = "Address " + TAG;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Only the first call builds the instance; later calls return that same object, and their
     * context and tag go unused.
     */
    public static FirebaseHelper getInstance(Context context, String TAG) {
        if (helper == null)
            helper = new FirebaseHelper(context, TAG);
        return helper;
    }

    public void clearHelper() {
        editor.clear();
        editor.commit();
    }

    public void createFirebaseHelper(boolean refreshed) {
        editor.putBoolean(tokenRefreshed, refreshed);
        editor.commit();
    }

    /**
     * Returns true until false has been stored, and again after clearHelper empties the file.
     */
    public boolean isTokenRefreshed() {
        return pref.getBoolean(tokenRefreshed, true);
    }
}
