// Stand-in for the app's backend: one user account, kept in memory. The profile object is what
// user_profile answers (ProfileModel.Data's shape); the flags are what login answers.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class User {

    final int id;
    /**
     * The login id as key(): e-mail in lower case, phone as its last 10 digits, any other id in
     * upper case without spaces.
     */
    final String key;
    final JsonObject profile;
    /** True until the first log-in that created the user has answered. */
    boolean newUser = true;
    int onboarding;
    boolean retail;
    boolean showLevelchoice;
    boolean olympiad;
    /** The consent the user chose for updates (1 or 0), at onboarding or later; null until they choose. */
    Integer subscribed;
    /** Products the user bought (a paid order): they hold those products' courses. */
    final Set<Integer> products = new LinkedHashSet<>();
    /** The best score of each workout id the user submitted. */
    final Map<Integer, Integer> workoutScores = new HashMap<>();
    /** The user's test attempts, oldest first: TestArea keeps them; mystep and myTest may read them. */
    final List<TestArea.Attempt> attempts = new ArrayList<>();

    User(int id, String loginId, JsonObject profile) {
        this.id = id;
        this.key = key(loginId);
        this.profile = profile;
    }

    JsonObject userProfile() {
        return profile.getAsJsonObject("user_profile");
    }

    String get(String name) {
        return profile.has(name) && !profile.get(name).isJsonNull() ? profile.get(name).getAsString() : "";
    }

    static boolean isEmail(String id) {
        return id.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A 10-digit mobile number, optionally with +91 or 0 before it and spaces or dashes inside. */
    static boolean isPhone(String id) {
        return id.replaceAll("[\\s-]", "").matches("(\\+91|0)?[6-9]\\d{9}");
    }

    static String key(String loginId) {
        String id = loginId == null ? "" : loginId.trim();
        if (isEmail(id)) return id.toLowerCase(Locale.ROOT);
        if (isPhone(id)) {
            String digits = id.replaceAll("\\D", "");
            return digits.substring(digits.length() - 10);
        }
        return id.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }
}
