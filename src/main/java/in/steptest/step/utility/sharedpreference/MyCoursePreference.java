/*
 * Persists one first-launch boolean in the private preferences file stepv2_courseguide. Each
 * instance opens the file and one Editor in its constructor.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class MyCoursePreference {
    Context context;

    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file is private to the app.
     */
    int privateMode = 0;
        SharedPreferences preferences;
    SharedPreferences.Editor editor;
    // Shared preferences file name
    private static final String PREF_NAME = "stepv2_courseguide";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public MyCoursePreference(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences(PREF_NAME, privateMode);
        editor = preferences.edit();
    }

    /**
     * Returns true until setFirstTimeLaunch has stored a value.
     */
    public boolean isFirstTimeLaunch() {
        return preferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }
}
