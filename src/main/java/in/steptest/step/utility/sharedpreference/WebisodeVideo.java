/*
 * Remembers a single URL string in the private file WebisodeVideo through one lazily created
 * shared instance. setOldVideo overwrites any earlier URL, getUrl returns an empty string when
 * none is stored, and clear removes it.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class WebisodeVideo {
    private String TAG;
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private static WebisodeVideo videoPlayed;
    private static String PREF_NAME = "WebisodeVideo", videoPlayedUrl = "videoPlayedUrl";

    private WebisodeVideo(Context context, String TAG) {
        this.context = context;
        this.TAG = "WebisodeVideo " + TAG;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * The first call fixes the context and tag; later arguments go unused.
     */
    public static WebisodeVideo getInstance(Context context, String TAG) {
        if (videoPlayed == null)
            videoPlayed = new WebisodeVideo(context, TAG);
        return videoPlayed;
    }

    public void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * The value is committed immediately, so getUrl returns the new URL straight after this call.
     */
    public void setOldVideo(String url) {
        editor.putString(videoPlayedUrl, url);
        editor.commit();
    }

    public String getUrl() {
        return pref.getString(videoPlayedUrl, "");
    }
}
