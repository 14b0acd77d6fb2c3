/*
 * Holds the signed-in user's session and assorted app settings in the private file stepv2_pref,
 * reached through one lazily created shared instance. createSession writes the login flag and the
 * user fields in a single commit. Each setter updates one key and commits at once. The getters
 * read with fixed defaults: "" for strings, 0 for ints, and true or false depending on the flag.
 * logout wipes the whole file, and word cards are kept there as one JSON string.
 */
package in.steptest.step.utility.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Session {
    private String TAG;
    private Context context;

    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    /**
     * This static field shares the class's name, so inside this class Session.x resolves through
     * the field. Because the members read that way are static, they resolve even while the field
     * is null.
     */
    private static Session Session;
    private static String PREF_NAME = "stepv2_pref";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static String token = "token";
    private static String email = "email";
    private static String phone = "phone";
    private static String user_name = "name";
    private static String user_pic = "user_pic";
    private static String LoginType = "LoginType";
    private static String LatestAppVersionCode = "LatestAppVersionCode";
    private static String LiveClassDemo = "LiveClassDemo";
    private static String coachClassDemo = "coachClassDemo";
    private static String userId = "user_id";
    private static String showlevel = "IsShowLevel";
    private static String iswelcome = "ISWelcome";
    private static String isRetail = "IsRetail";
    private static String SupportEmail = "SupportEmail";
    private static String SupportPhone = "SupportPhone";
    private static String ReferralAppVersion = "ReferralAppVersion";
    private static String ReferrelURL = "ReferrelURL";
    private static String LastReviewPoppedUp = "LastReviewPoppedUp";
    private static String isOlympiad = "isOlympiad";
    private static String isFreeUser = "isFreeUser";
    private static String WordCards = "WordCards";
    private static String isOnboarding = "isOnboarding";
    private static String isOnboardingTestCompleted = "isOnboardingTestCompleted";
    private static String current_course_id = "current_course_id";


    private Session(Context context, String TAG) {
        this.context = context;
        this.TAG = "Session " + TAG;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Only the first call's context and tag are used; every later call gets the same instance,
     * whatever it passes.
     */
    public static Session getInstance(Context context, String TAG) {
        if (Session == null)
            Session = new Session(context, TAG);
        return Session;
    }

    /**
     * The parameters shadow the key constants of the same names, so the qualified Session.* forms
     * select the keys while the bare names are the values. The Boolean arguments are unboxed for
     * putBoolean, so a null one throws NullPointerException and the commit below is not reached.
     */
    public void createSession(String token, String user_id, String name, String user_pic, Boolean isWelcome,
                              Boolean isShowlevel, Boolean isRetail, String email, String phone, Boolean isOlympiad) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(Session.token, token);
        editor.putString(Session.userId, user_id);
        editor.putString(Session.user_name, name);
        editor.putString(Session.user_pic, user_pic);
        editor.putString(Session.email, email);
        editor.putString(Session.phone, phone);
        editor.putBoolean(Session.iswelcome, isWelcome);
        editor.putBoolean(Session.showlevel, isShowlevel);
        editor.putBoolean(Session.isRetail, isRetail);
        editor.putBoolean(Session.isOlympiad, isOlympiad);
        // All eleven values are applied together by this one commit.
        editor.commit();
    }

    public String getToken() {
        return pref.getString(token, "");
    }

    /**
     * False until createSession has run, and false again after logout.
     */
    public boolean getIsLogin() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public String getEmail() {
        return pref.getString(email, "");
    }

    public String getPhone() {
        return pref.getString(phone, "");
    }

    public String getUser_name() {
        return pref.getString(user_name, "");
    }

    public String getUser_id() {
        return pref.getString(userId, "");
    }

    public String getUser_pic() {
        return pref.getString(user_pic, "");
    }

    public String getLiveClassDemo() {
        return pref.getString(LiveClassDemo, "");
    }

    public String getCoachClassDemo() {
        return pref.getString(coachClassDemo, "");
    }

    public String getLoginType() {
        return pref.getString(LoginType, "");
    }

    /**
     * Returns a boxed Integer, which is 0 when no version code has been stored.
     */
    public Integer getLatestAppVersionCode() {
        return pref.getInt(LatestAppVersionCode, 0);
    }

    public void setName(String name) {
        editor.putString(user_name, name);
        editor.commit();
    }

    /**
     * Stored as an int rather than a boolean; getIsOnboarding returns 0 until a value is set.
     */
    public void saveIsOnBoarding(int onBoarding) {
        editor.putInt(isOnboarding, onBoarding);
        editor.commit();
    }

    public int getIsOnboarding() {
        return pref.getInt(isOnboarding, 0);
    }
    public void saveIsOnBoardingTestCompleted(boolean completed) {
        editor.putBoolean(isOnboardingTestCompleted, completed);
        editor.commit();
    }
    public boolean getIsOnboardingtestCompleted() {
        return pref.getBoolean(isOnboardingTestCompleted, false);
    }

    /**
     * Defaults to true when never stored, as do getIsWelcome and getIsRetail. The login,
     * free-user, onboarding-test and olympiad flags default to false instead.
     */
    public Boolean getIsShowLevel() {
        return pref.getBoolean(showlevel, true);
    }

    public Boolean getIsWelcome() {
        return pref.getBoolean(iswelcome, true);
    }

    public void saveisWelcome(Boolean isWelcome) {
        editor.putBoolean(iswelcome, isWelcome);
        editor.commit();
    }

    public Boolean getIsRetail() {
        return pref.getBoolean(isRetail, true);
    }

    public void saveShowLevel(Boolean isShowlevel) {
        editor.putBoolean(showlevel, isShowlevel);
        editor.commit();
    }

    public String getSupportEmail() {
        return pref.getString(SupportEmail, "");
    }

    public void setSupportEmail(String supportEmail) {
        this.editor.putString(SupportEmail, supportEmail);
        this.editor.commit();
    }

    /**
     * Clears every key in stepv2_pref, not only the login fields. Support contacts, referral data,
     * the review marker, the demos, the version code and the word cards all return to their
     * defaults.
     */
    public void logout() {
        editor.clear();
        editor.commit();
    }

    public String getReferralAppVersion() {
        return pref.getString(ReferralAppVersion, "");
    }

    public void setReferralAppVersion(String referralAppVersion) {
        editor.putString(ReferralAppVersion, referralAppVersion);
        editor.commit();
    }

    public String getSupportPhone() {
        return pref.getString(SupportPhone, "");
    }

    public void setSupportPhone(String supportPhone) {
        this.editor.putString(SupportPhone, supportPhone);
        this.editor.commit();
    }

    public String getReferrelURL() {
        return pref.getString(ReferrelURL, "");
    }

    public void setReferrelURL(String referrelURL) {
        editor.putString(ReferrelURL, referrelURL);
        editor.commit();
    }

    public String getLastReviewPoppedUp() {
        return pref.getString(LastReviewPoppedUp, "");
    }

    public void setLastReviewPoppedUp(String lastReviewPoppedUp) {
        editor.putString(LastReviewPoppedUp, lastReviewPoppedUp);
        editor.commit();
    }

    /**
     * The Integer is unboxed for putInt, so a null argument throws NullPointerException.
     */
    public void setLatestAppVersionCode(Integer latestAppVersionCode) {
        editor.putInt(LatestAppVersionCode, latestAppVersionCode);
        editor.commit();
    }

    public void setIsFreeUser(boolean value) {
        editor.putBoolean(isFreeUser, value);
        editor.commit();
    }

    /**
     * Returns false for a user never marked.
     */
    public Boolean getIsFreeUser() {
        Boolean value = pref.getBoolean(isFreeUser, false);
        return value;
    }

    public void setLiveClassDemo(String demo) {
        editor.putString(LiveClassDemo, demo);
        editor.commit();
    }

    public void setCoachClassDemo(String demo) {
        editor.putString(coachClassDemo, demo);
        editor.commit();
    }

    public void setPhone(String number) {
        editor.putString(phone, number);
        editor.commit();
    }

    public void setEmail(String email) {
        this.editor.putString(Session.email, email);
        this.editor.commit();
    }

    public void setLoginType(String type) {
        editor.putString(LoginType, type);
        editor.commit();
    }


    public Boolean getIsOlympiad() {
        return pref.getBoolean(isOlympiad, false);
    }


    /**
     * Works as a read-modify-write: it loads the whole map, adds or replaces one entry, and
     * rewrites the entire JSON string. A word already present keeps only the new definition. For
     * example, stored {"a":"x"} plus ("a","y") gives {"a":"y"}, and adding ("b","z") then gives
     * {"a":"y","b":"z"}. The map is written with org.json and read back with Gson, in both cases
     * as a flat JSON object of strings.
     */
    public void setWordCards(String word, String definition) {
        Map<String, String> words = getWordCards();
        if (words == null) {
            words = new HashMap<>();
        }
        words.put(word, definition);

        JSONObject jsonObject = new JSONObject(words);
        editor.putString(WordCards, jsonObject.toString());
        editor.commit();
    }

    public Map<String, String> getWordCards() {
        Map<String, String> words;
        // An empty stored string makes Gson return null, which the check below turns into an empty
        // map, so callers always get a non-null HashMap they can modify.
        String jsonDictionary = pref.getString(WordCards, "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type, so Gson
        // builds that map with string values.
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        words = gson.fromJson(jsonDictionary, type);
        if (words == null) {
            words = new HashMap<>();
        }
        return words;
    }

}
