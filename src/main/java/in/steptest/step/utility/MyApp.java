/*
 * Application subclass that installs MultiDex, starts several SDKs in onCreate, and exposes itself
 * through a static accessor. It also offers a connectivity check and holds one
 * InternetConnectionListener slot that other code sets and clears.
 */
package in.steptest.step.utility;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.valmenex.redscreenofdeath.RedScreenOfDeath;

import in.steptest.step.utility.interfaces.InternetConnectionListener;

public class MyApp extends Application {

    /**
     * Assigned at the end of onCreate, so getmInstance() returns null if called before onCreate
     * finishes.
     */
    private static MyApp mInstance;

    /**
     * Holds one listener at a time; setting a new one replaces the old one.
     */
    public InternetConnectionListener mInternetConnectionListener;

    public static MyApp getmInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Done in attachBaseContext so the extra dex files load before onCreate runs any code.
        MultiDex.install(this);
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports connected; it does not check that a
        // server can be reached.
        return (info != null && info.isConnected());
    }

    @Override
    public void onCreate() {
        // Registered before super.onCreate() so the callbacks are in place before any activity
        // starts.
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        /* Initializing RedScreenOfDeath */
        RedScreenOfDeath.init(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        /* Initializing Face Book sdk */
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AndroidNetworking.initialize(getApplicationContext());
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            CleverTapAPI.createNotificationChannel(getApplicationContext(), "STEP", "STEP", "STEP", NotificationManager.IMPORTANCE_MAX, true);
        }

        mInstance = this;
    }

    /**
     * Clears the slot; code that reads the field must check for null.
     */
    public void removeInternetConnectionListener(){
        this.mInternetConnectionListener = null;
    }

    public void setInternetConnectionListener(InternetConnectionListener internetConnectionListener){
        this.mInternetConnectionListener = internetConnectionListener;
    }

}
