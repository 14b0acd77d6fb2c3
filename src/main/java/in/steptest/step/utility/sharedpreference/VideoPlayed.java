/*
 * Stores the URL of the played video under one key in a private preferences file, through one
 * process-wide instance whose single editor every write reuses and commits at once.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton remembering the video already played in the current test attempt. It is cleared
 * before each new attempt opens.
 */
public class VideoPlayed {
    private String TAG;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private static VideoPlayed videoPlayed;
    private static String PREF_NAME = "VideoPlayed", videoPlayedUrl = "videoPlayedUrl";

    private VideoPlayed(Context context, String TAG) {
        this.TAG = "VideoPlayed " + TAG;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Only the first call's context and TAG take effect; later calls return that same instance and
     * ignore both arguments.
     */
    public static VideoPlayed getInstance(Context context, String TAG) {
        if (videoPlayed == null)
            videoPlayed = new VideoPlayed(context, TAG);
        return videoPlayed;
    }

    /**
     * Removes every key in the file, not only the URL, and commit writes it before returning.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public void setOldVideo(String url) {
        editor.putString(videoPlayedUrl, url);
        editor.commit();
    }

    public String getUrl() {
        return pref.getString(videoPlayedUrl, "");
    }
}
