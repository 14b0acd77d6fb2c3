/*
 * Persists one first-launch boolean in the private preferences file stepv2_guide. The key matches
 * MyCoursePreference's, but the file differs, so the two flags are independent.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    Context context;

    int privateMode = 0;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    // Shared preferences file name
    private static final String PREF_NAME = "stepv2_guide";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PreferenceManager(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences(PREF_NAME, privateMode);
        editor = preferences.edit();
    }

    public boolean isFirstTimeLaunch() {
        return preferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /**
     * commit writes to disk before returning, so the flag survives even if the process ends right
     * after.
     */
    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }
}
