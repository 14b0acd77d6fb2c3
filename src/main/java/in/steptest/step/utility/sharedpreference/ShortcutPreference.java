/*
 * Persists one boolean under the key IsFirstTimeShortcut in a private preferences file; it reads
 * true until set. Each instance opens its own Editor.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class ShortcutPreference {
    private Context _context;
    private int PRIVATE_MODE = 0;

    // Shared Preferences
    private SharedPreferences pref;

    // Editor for Shared preferences
    private SharedPreferences.Editor editor;

    // Shared pref file name
    private static final String PREF_NAME = " in.steptest.step";

    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeShortcut";
    
    public ShortcutPreference(Context context) {
        this._context = context;
        // PREF_NAME begins with a space, which is part of the file name. Changing it would point
        // at a different file, and values stored under the old name would no longer be found.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

}
