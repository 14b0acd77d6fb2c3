/*
 * Sends analytics events from static helpers. Most of them turn their arguments into one named
 * event for Firebase Analytics, then push the same fields as a map to CleverTap, and some also
 * pass the Firebase bundle to the Facebook App Events logger. Every call gets the SDK instances
 * fresh and reads the user id and referrer data from the Session stored under "Application".
 * Nothing is kept in this class between calls. Firebase and Facebook are logged first, and the
 * CleverTap push runs only when its instance is non-null. The four ecommerce methods catch any
 * exception and record it with Crashlytics, the other methods let exceptions reach the caller, and
 * the last four methods log only to Facebook.
 */
package in.steptest.step.utility;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.utility.sharedpreference.Session;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no instance members, so callers use the static methods through the class name
 * and each call stands alone.
 */
public class MyApplication {

    /**
     * Logs a screen view as step_screen_viewed in Firebase and as step_app_screen_viewed in
     * CleverTap. The two names differ, so each backend has to be queried under its own name. Both
     * carry the same six fields, with app_type fixed to android.
     */
    public static void screenView(Context context, String activityName, String screenName, String action, String info) {
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("activity",activityName);
        params.putString("screen",screenName);
        params.putString("action",action);
        params.putString("app_type","android");
        params.putString("info",info);
        // The user id is read from the session at call time, so the event carries whatever id the
        // session holds at that moment.
        params.putString("user_id", Session.getInstance(context, "Application").getUser_id());
        firebaseAnalytics.logEvent("step_screen_viewed", params);

        // The CleverTap map repeats the bundle's keys and values, because CleverTap takes a Map
        // rather than a Bundle.
        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("activity",activityName);
        paramsClevertaPicker.put("screen",screenName);
        paramsClevertaPicker.put("action",action);
        paramsClevertaPicker.put("info",info);
        paramsClevertaPicker.put("app_type","android");
        paramsClevertaPicker.put("user_id", Session.getInstance(context, "Application").getUser_id());

        // CleverTap gets the application context, while Firebase got the caller's context.
        // getDefaultInstance can return null, so the push below is guarded.
        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        // A null instance drops only the CleverTap event, since the Firebase event above has
        // already been logged.
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_screen_viewed",paramsClevertaPicker);
        }
    }

    /**
     * Logs a click with its source, target, info and status as step_on_click in Firebase and as
     * step_app_on_click in CleverTap, with the same eight fields in both.
     */
    public static void onClickEvent(Context context, String activityName, String screenName, String source, String target, String info, String status) {
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("activity", activityName);
        params.putString("screen", screenName);
        params.putString("source", source);
        params.putString("target", target);
        params.putString("info", info);
        params.putString("app_type","android");
        params.putString("status", status);
        params.putString("user_id", Session.getInstance(context, "Application").getUser_id());

        // Firebase gets the name without the app_ part that the CleverTap name below has.
        firebaseAnalytics.logEvent("step_on_click", params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("activity", activityName);
        paramsClevertaPicker.put("screen", screenName);
        paramsClevertaPicker.put("source", source);
        paramsClevertaPicker.put("target", target);
        paramsClevertaPicker.put("info", info);
        paramsClevertaPicker.put("app_type","android");
        paramsClevertaPicker.put("status", status);
        paramsClevertaPicker.put("user_id", Session.getInstance(context, "Application").getUser_id());

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_on_click",paramsClevertaPicker);
        }
    }

    /**
     * Logs a login or signup to Firebase, Facebook and CleverTap, then calls CleverTap onUserLogin
     * with the same map. Unlike most methods here, app_type and app_version come from the caller
     * rather than being fixed.
     */
    public static void stepLogin(Context context, String user_name, String email, String phone, String login_type,
                                 String app_Type, String app_version, String login_status, String user_id, boolean isIs_signup,
                                 Integer orgId, String orgName) {
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        // Firebase and Facebook get the user_id argument, but the CleverTap map reads user_id from
        // the session. The two agree only if the session already holds the same id when this runs.
        params.putString("user_id",user_id);
        params.putString("user_name",user_name);
        params.putString("email",email);
        params.putString("phone",phone);
        params.putString("login_type",login_type);
        params.putString("app_type",app_Type);
        params.putString("app_version",app_version);
        params.putString("login_status",login_status);
        // The referrer URL, the referrer app version and the retail flag come from the session,
        // not from the arguments, and are read again for the CleverTap map.
        params.putString("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        params.putString("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());
        params.putBoolean("is_retail",Session.getInstance(context, "Application").getIsRetail());
        // putInt unboxes the Integer, so a null orgId throws NullPointerException here, before any
        // backend has been sent anything.
        params.putInt("org_id",orgId);
        params.putString("org_name",orgName);
        firebaseAnalytics.logEvent("step_app_login", params);

        // Facebook gets the same bundle under the same event name. The signup flag is not in this
        // bundle and reaches only CleverTap.
        AppEventsLogger.newLogger( context).logEvent("step_app_login", params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        // Unlike the bundle, this user_id comes from the session, as in the other methods.
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("user_name",user_name);
        paramsClevertaPicker.put("email",email);
        paramsClevertaPicker.put("phone",phone);
        paramsClevertaPicker.put("login_type",login_type);
        paramsClevertaPicker.put("app_type",app_Type);
        paramsClevertaPicker.put("app_version",app_version);
        paramsClevertaPicker.put("login_status",login_status);
        // This is the only use of isIs_signup, stored as a Boolean value in the map.
        paramsClevertaPicker.put("signup",isIs_signup);
        paramsClevertaPicker.put("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        paramsClevertaPicker.put("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());
        paramsClevertaPicker.put("is_retail",Session.getInstance(context, "Application").getIsRetail());
        paramsClevertaPicker.put("org_id",orgId);
        paramsClevertaPicker.put("org_name",orgName);

        // As in the other methods, a null CleverTap instance skips both the push and the login
        // call, while Firebase and Facebook have already logged.
        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if (clevertapDefaultInstance != null) {
            clevertapDefaultInstance.pushEvent("step_app_login", paramsClevertaPicker);
            // onUserLogin runs after pushEvent with the same map, so the login event is pushed
            // first. The second argument is this instance's own CleverTap id.
            clevertapDefaultInstance.onUserLogin(paramsClevertaPicker, clevertapDefaultInstance.getCleverTapID());
        }
    }

    /**
     * Records the user's stated background and purpose, with the phone, as step_user_background in
     * Firebase and as step_app_user_background in CleverTap.
     */
    public static void stepbackground(Context context,String background,String purpose,String phone){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("user_background",background);
        params.putString("user_purpose",purpose);
        params.putString("phone",phone);
        params.putString("app_type","android");
        // Only Firebase and CleverTap get this event; Facebook does not.
        firebaseAnalytics.logEvent("step_user_background",params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("user_background",background);
        paramsClevertaPicker.put("user_purpose",purpose);
        paramsClevertaPicker.put("phone",phone);
        paramsClevertaPicker.put("app_type","android");

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_user_background",paramsClevertaPicker);
        }
    }

    /**
     * Logs an app launch with the caller's device id and the session's referrer data, under
     * step_app_launch in both Firebase and CleverTap.
     */
    public static void stepapplaunch(Context context,String activity,String screen,String action,String info,String android_device_id){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("activity",activity);
        params.putString("screen",screen);
        params.putString("action",action);
        params.putString("info",info);
        // app_version is the fixed string 5.57 here and in isLoggedIn, profileupdated and
        // initiateChat, so each place has to be changed on its own. stepLogin and paymentStatus
        // take the version from the caller instead.
        params.putString("app_version","5.57");
        params.putString("android_device_id",android_device_id);
        params.putString("app_type","android");
        params.putString("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        params.putString("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());

        // Same event name in both backends, unlike the screen-view and click events.
        firebaseAnalytics.logEvent("step_app_launch",params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("activity",activity);
        paramsClevertaPicker.put("screen",screen);
        paramsClevertaPicker.put("action",action);
        paramsClevertaPicker.put("info",info);
        paramsClevertaPicker.put("app_version","5.57");
        paramsClevertaPicker.put("android_device_id",android_device_id);
        paramsClevertaPicker.put("app_type","android");
        paramsClevertaPicker.put("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        paramsClevertaPicker.put("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_launch",paramsClevertaPicker);
        }
    }

    /**
     * Logs a product detail view under step_app_product_detail, with the product id and name, to
     * Firebase, Facebook and CleverTap.
     */
    public static void productDetails(Context context,String product_id,String product_name){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("product_id",product_id);
        params.putString("product_name",product_name);
        params.putString("app_type","android");
        firebaseAnalytics.logEvent("step_app_product_detail",params);
        // A new Facebook logger is created on each call, and it is given the same bundle Firebase
        // logged.
        AppEventsLogger.newLogger( context).logEvent("step_app_product_detail", params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("product_id",product_id);
        paramsClevertaPicker.put("product_name",product_name);
        paramsClevertaPicker.put("app_type","android");

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_product_detail",paramsClevertaPicker);
        }

    }

    /**
     * Logs a payment outcome. The status argument decides whether every backend gets
     * step_app_payment_success or step_app_payment_failure, and the status string is also sent as
     * a field.
     */
    public static void paymentStatus(Context context,String app_version,String product_id,String coupon_code,String purchase_value,String status){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);
        // One Facebook logger is created up front and used in whichever branch below runs.
        AppEventsLogger fbLogger = AppEventsLogger.newLogger( context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("app_version",app_version);
        params.putString("app_type","android");
        params.putString("product_id",product_id);
        params.putString("coupon_code",coupon_code);
        params.putString("purchase_value",purchase_value);
        params.putString("status",status);
        params.putString("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        params.putString("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());

        // The check is a case-sensitive substring match, so payment_success picks the success
        // event and failed picks failure. A null status throws NullPointerException here, after
        // the bundle is built but before any event is logged.
        if(status.contains("success")){
            firebaseAnalytics.logEvent("step_app_payment_success",params);
            fbLogger.logEvent("step_app_payment_success", params);
        }else{
            firebaseAnalytics.logEvent("step_app_payment_failure",params);
            fbLogger.logEvent("step_app_payment_failure", params);
        }

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("app_version",app_version);
        paramsClevertaPicker.put("app_type","android");
        paramsClevertaPicker.put("product_id",product_id);
        paramsClevertaPicker.put("coupon_code",coupon_code);
        paramsClevertaPicker.put("purchase_value",purchase_value);
        paramsClevertaPicker.put("status",status);
        paramsClevertaPicker.put("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        paramsClevertaPicker.put("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            // The same substring check is repeated on the unchanged status, so CleverTap gets the
            // same success or failure choice as Firebase and Facebook.
            if(status.contains("success")){
                clevertapDefaultInstance.pushEvent("step_app_payment_success",paramsClevertaPicker);
            }else{
                clevertapDefaultInstance.pushEvent("step_app_payment_failure",paramsClevertaPicker);
            }

        }
    }

    /**
     * Logs a buy button press with the product id, name and price under step_app_buy_click in
     * Firebase, Facebook and CleverTap. The price stays the string the caller gave.
     */
    public static void buyClick(Context context,String product_id,String product_name,String product_price){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);
        AppEventsLogger fbLogger = AppEventsLogger.newLogger( context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("product_id",product_id);
        params.putString("product_name",product_name);
        params.putString("product_price",product_price);
        params.putString("app_type","android");
        params.putString("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        params.putString("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());
        // Firebase and Facebook get the same bundle; the CleverTap map below copies its fields.
        firebaseAnalytics.logEvent("step_app_buy_click",params);
        fbLogger.logEvent("step_app_buy_click", params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("product_id",product_id);
        paramsClevertaPicker.put("product_name",product_name);
        paramsClevertaPicker.put("product_price",product_price);
        paramsClevertaPicker.put("app_type","android");
        paramsClevertaPicker.put("Referrer_URL",Session.getInstance(context, "Application").getReferrelURL());
        paramsClevertaPicker.put("Referrer_app_version",Session.getInstance(context, "Application").getReferralAppVersion());

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_buy_click",paramsClevertaPicker);
        }

    }

    /**
     * Logs whether the user is logged in under step_app_is_logged_in to Firebase, Facebook and
     * CleverTap, along with the activity and info.
     */
    public static void isLoggedIn(Context context,String activity,String info,Boolean is_logged_in){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("activity",activity);
        params.putString("info",info);
        // putBoolean unboxes the Boolean, so a null is_logged_in throws NullPointerException
        // before any event is sent, even though the CleverTap map could hold a null.
        params.putBoolean("is_logged_in",is_logged_in);
        params.putString("app_version","5.57");
        params.putString("app_type","android");
        firebaseAnalytics.logEvent("step_app_is_logged_in",params);
        AppEventsLogger.newLogger(context).logEvent("step_app_is_logged_in", params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("activity",activity);
        paramsClevertaPicker.put("info",info);
        paramsClevertaPicker.put("is_logged_in",is_logged_in);
        paramsClevertaPicker.put("app_version","5.57");
        paramsClevertaPicker.put("app_type","android");

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_is_logged_in",paramsClevertaPicker);
        }

    }

    /**
     * Logs whether the profile was updated under step_app_profile_updated to Firebase, Facebook
     * and CleverTap, with the same layout as isLoggedIn.
     */
    public static void profileupdated(Context context,String activity,String info,Boolean is_profile_updated){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("activity",activity);
        params.putString("info",info);
        // As in isLoggedIn, a null is_profile_updated fails at this unboxing before anything is
        // logged.
        params.putBoolean("is_profile_updated",is_profile_updated);
        params.putString("app_version","5.57");
        params.putString("app_type","android");
        firebaseAnalytics.logEvent("step_app_profile_updated",params);
        AppEventsLogger.newLogger( context).logEvent("step_app_profile_updated", params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("activity",activity);
        paramsClevertaPicker.put("info",info);
        paramsClevertaPicker.put("is_profile_updated",is_profile_updated);
        paramsClevertaPicker.put("app_version","5.57");
        paramsClevertaPicker.put("app_type","android");

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_profile_updated",paramsClevertaPicker);
        }
    }

    /**
     * Logs the start of a chat under step_app_initiate_chat to Firebase, Facebook and CleverTap,
     * with the activity, screen, action and info fields and the fixed version.
     */
    public static void initiateChat(Context context,String activity,String screen,String action,String info){
        FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString("user_id",Session.getInstance(context, "Application").getUser_id());
        params.putString("activity",activity);
        params.putString("screen",screen);
        params.putString("action",action);
        params.putString("info",info);
        params.putString("app_version","5.57");
        params.putString("app_type","android");
        firebaseAnalytics.logEvent("step_app_initiate_chat",params);
        AppEventsLogger.newLogger( context).logEvent("step_app_initiate_chat", params);

        Map<String, Object> paramsClevertaPicker = new HashMap<>();
        paramsClevertaPicker.put("user_id",Session.getInstance(context, "Application").getUser_id());
        paramsClevertaPicker.put("activity",activity);
        paramsClevertaPicker.put("screen",screen);
        paramsClevertaPicker.put("action",action);
        paramsClevertaPicker.put("info",info);
        paramsClevertaPicker.put("app_version","5.57");
        paramsClevertaPicker.put("app_type","android");

        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(clevertapDefaultInstance != null){
            clevertapDefaultInstance.pushEvent("step_app_initiate_chat",paramsClevertaPicker);
        }
    }


    public static void log(FirebaseAnalytics firebaseAnalytics,Context context,String activity,String screen,String action,String event_action,String info){
        Bundle params = new Bundle();
        params.putString("activity",activity);
        params.putString("screen",screen);
        params.putString("action",action);
        params.putString("type",event_action);
        params.putString("info",info);
        params.putString("user_id", Session.getInstance(context, "Application").getUser_id());
    }

    //FIREBASE
    public static void viewItemEcom(Context context , int itemId , String itemName , String coupon , int price , String currency){
        // The try covers both backends. An exception, for example from the session lookup, is
        // printed, recorded in Crashlytics as a non-fatal, and the method returns normally. If the
        // exception comes after logEvent, Firebase keeps the event and CleverTap misses it.
        try {
            FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

            Bundle params = new Bundle();
            // item_id is sent as text, so itemId 42 becomes "42", while price is kept as an int.
            params.putString("item_id", String.valueOf(itemId));
            params.putString("item_name",itemName);
            params.putInt("price",price);
            params.putString("currency",currency);
            // affiliation holds the session's referrer URL, as in the other ecommerce methods.
            params.putString("affiliation",Session.getInstance(context, "Application").getReferrelURL());
            // view_item, select_promotion, begin_checkout and purchase are Firebase's recommended
            // ecommerce event names, and the same names are used in CleverTap.
            firebaseAnalytics.logEvent("view_item", params);

            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
            Map<String, Object> paramsClevertaPicker = new HashMap<>();
            paramsClevertaPicker.put("item_id",String.valueOf(itemId));
            paramsClevertaPicker.put("item_name",itemName);
            paramsClevertaPicker.put("price",price);
            paramsClevertaPicker.put("currency",currency);
            paramsClevertaPicker.put("affiliation",Session.getInstance(context, "Application").getReferrelURL());

            // Getting the instance inside the try means an exception from it is caught and
            // recorded too.
            if(clevertapDefaultInstance != null){
                clevertapDefaultInstance.pushEvent("view_item", paramsClevertaPicker);
            }
        }catch (Exception e){
            // The stack trace is printed locally and also sent to Crashlytics, so the failure
            // shows in both places while the caller carries on.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Logs a promotion selection as select_promotion. It has the same fields as viewItemEcom plus
     * the coupon and a separate int value, and it uses the same catch-and-record handling.
     */
    public static void selectPromotionEcom(Context context , int itemId , String itemName , String coupon , int price , String currency , int value){
        try {
            FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

            Bundle params = new Bundle();
            params.putString("item_id", String.valueOf(itemId));
            params.putString("item_name",itemName);
            params.putString("coupon",coupon);
            params.putInt("price",price);
            // value is sent next to price as its own int and is not worked out from price in this
            // method.
            params.putInt("value",value);
            params.putString("currency",currency);
            params.putString("affiliation",Session.getInstance(context, "Application").getReferrelURL());
            firebaseAnalytics.logEvent("select_promotion", params);

            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
            Map<String, Object> paramsClevertaPicker = new HashMap<>();
            paramsClevertaPicker.put("item_id",String.valueOf(itemId));
            paramsClevertaPicker.put("item_name",itemName);
            paramsClevertaPicker.put("coupon",coupon);
            paramsClevertaPicker.put("price",price);
            paramsClevertaPicker.put("value",value);
            paramsClevertaPicker.put("currency",currency);
            paramsClevertaPicker.put("affiliation",Session.getInstance(context, "Application").getReferrelURL());

            if(clevertapDefaultInstance != null){
                clevertapDefaultInstance.pushEvent("select_promotion", paramsClevertaPicker);
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Logs checkout start as begin_checkout. It adds the transaction id and value to the
     * select_promotion fields, and its try and catch match the other ecommerce methods.
     */
    public static void beginCheckOutEcom(Context context , int itemId , String itemName , String coupon , int price ,String currency , String transactionId , int value){
        try {
            FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

            Bundle params = new Bundle();
            params.putString("item_id", String.valueOf(itemId));
            params.putString("transaction_id",transactionId);
            params.putInt("value",value);
            params.putString("item_name",itemName);
            params.putString("coupon",coupon);
            params.putInt("price",price);
            params.putString("currency",currency);
            params.putString("affiliation",Session.getInstance(context, "Application").getReferrelURL());
            // Firebase gets the event before CleverTap is looked up, so an exception from that
            // lookup leaves only the Firebase event recorded.
            firebaseAnalytics.logEvent("begin_checkout", params);

            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
            Map<String, Object> paramsClevertaPicker = new HashMap<>();
            paramsClevertaPicker.put("item_id",String.valueOf(itemId));
            paramsClevertaPicker.put("transaction_id",transactionId);
            paramsClevertaPicker.put("item_name",itemName);
            paramsClevertaPicker.put("coupon",coupon);
            paramsClevertaPicker.put("price",price);
            paramsClevertaPicker.put("value",value);
            paramsClevertaPicker.put("currency",currency);
            paramsClevertaPicker.put("affiliation",Session.getInstance(context, "Application").getReferrelURL());

            if(clevertapDefaultInstance != null){
                clevertapDefaultInstance.pushEvent("begin_checkout", paramsClevertaPicker);
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Sends the same fields as beginCheckOutEcom, but under the purchase event name, to Firebase
     * and CleverTap.
     */
    public static void purchaseEcom(Context context , int itemId , String itemName , String coupon , int price , String currency , String transactionId , int value){
        try {
            FirebaseAnalytics firebaseAnalytics  = FirebaseAnalytics.getInstance(context);

            Bundle params = new Bundle();
            params.putString("item_id", String.valueOf(itemId));
            params.putString("transaction_id",transactionId);
            params.putInt("value",value);
            params.putString("item_name",itemName);
            params.putString("coupon",coupon);
            params.putInt("price",price);
            params.putString("currency",currency);
            params.putString("affiliation",Session.getInstance(context, "Application").getReferrelURL());
            // Ordering here matches beginCheckOutEcom: Firebase first, then the guarded CleverTap
            // push, all inside one try.
            firebaseAnalytics.logEvent("purchase", params);

            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());

            Map<String, Object> paramsClevertaPicker = new HashMap<>();
            paramsClevertaPicker.put("item_id",String.valueOf(itemId));
            paramsClevertaPicker.put("transaction_id",transactionId);
            paramsClevertaPicker.put("item_name",itemName);
            paramsClevertaPicker.put("coupon",coupon);
            paramsClevertaPicker.put("price",price);
            paramsClevertaPicker.put("value",value);
            paramsClevertaPicker.put("currency",currency);
            paramsClevertaPicker.put("affiliation",Session.getInstance(context, "Application").getReferrelURL());

            if(clevertapDefaultInstance != null){
                clevertapDefaultInstance.pushEvent("purchase",paramsClevertaPicker);
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    //FACEBOOK
    public static void logAddToWishlistEvent(
            Context context,
            String content,
            String contentId,
            String contentType,
            String currency,
            double price) {
        // Logs Facebook's add-to-wishlist event. price goes in as the event's value to sum rather
        // than inside the bundle, and the content fields and currency go in as parameters.
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString("fb_content", content);
        params.putString("fb_content_id", contentId);
        params.putString("fb_content_type", contentType);
        params.putString("fb_currency", currency);

        logger.logEvent("fb_mobile_add_to_wishlist", price, params);
    }

    /**
     * Logs Facebook's complete-registration event, with the registration method as its only
     * parameter and no value to sum.
     */
    public static void logCompleteRegistrationEvent(
            Context context,
            String registrationMethod) {

        Bundle params = new Bundle();
        AppEventsLogger logger = AppEventsLogger.newLogger(context);

        params.putString("fb_registration_method", registrationMethod);
        logger.logEvent("fb_mobile_complete_registration", params);
    }

    /**
     * Logs Facebook's initiated-checkout event with the content fields, item count, payment-info
     * flag and currency as parameters, and value as the sum.
     */
    public static void logInitiateCheckoutEvent(
            Context context,
            String content,
            String contentId,
            String contentType,
            int numItems,
            boolean paymentInfoAvailable,
            String currency,
            double value) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString("fb_content", content);
        params.putString("fb_content_id", contentId);
        params.putString("fb_content_type", contentType);
        params.putInt("fb_num_items", numItems);
        // The boolean is sent as an int, 1 for true and 0 for false.
        params.putInt("fb_payment_info_available", (paymentInfoAvailable) ? 1 : 0);
        params.putString("fb_currency", currency);
        logger.logEvent("fb_mobile_initiated_checkout", value, params);
    }

    /**
     * Logs a purchase through logPurchase, which takes the amount and a Currency object directly.
     * The bundle passed with them stays empty.
     */
    public static void logPurchaseEvent(
            Context context,
            Double purchaseAmount,
            Currency currency) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        // BigDecimal.valueOf unboxes the Double, so a null purchaseAmount throws
        // NullPointerException. It builds the value from the double's string form, so 19.99 stays
        // exactly 19.99 and does not become its longer binary expansion.
        logger.logPurchase(
                BigDecimal.valueOf(purchaseAmount),
                currency,
                params);
    }
}
