/*
 * Stores one integer version code in its own private file, update_preference, through a lazily
 * created shared instance. getVersionCode returns 0 until setVersionCode has committed a value.
 * Because the file is separate from stepv2_pref, Session.logout leaves it intact.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePreference {
    private String TAG;
    private Context context;

    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private static UpdatePreference updatePreference;
    private static final String PREF_NAME = "update_preference";
    private static String VERSION_CODE = "version_code";

    private UpdatePreference(Context context, String TAG) {
        this.context = context;
        this.TAG = "UpdatePreference " + TAG;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Only the first caller's context and tag are used; arguments from later calls are ignored.
     */
    public static UpdatePreference getInstance(Context context, String TAG) {
        if (updatePreference == null) {
            updatePreference = new UpdatePreference(context, TAG);
        }
        return updatePreference;
    }

    public int getVersionCode() {
        return pref.getInt(VERSION_CODE, 0);
    }

    public void setVersionCode(int versionCode) {
        editor.putInt(VERSION_CODE, versionCode);
        editor.commit();
    }
}
