// Stand-in for the app's backend: access. forgotpassword issues a PIN and "texts" it (server log
// and StandInServer.lastPin/lastSms); login checks it and creates the user on first log-in.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AccessArea {

    private final StandInServer server;
    private final JsonObject app;
    /** The centre whose code came with a PIN request for a centre's own login id. */
    private final Map<String, JsonObject> centreOf = new HashMap<>();

    AccessArea(StandInServer server) {
        this.server = server;
        this.app = server.content.getAsJsonObject("app");
        server.open("POST", "v3/forgotpassword", this::forgotPassword);
        server.open("POST", "v3/login", this::login);
        server.route("GET", "v3/lastlogin", this::lastLogin);
    }

    /** Fields user_name (e-mail, phone or a centre's login id) and center_code (for the latter). */
    private Reply forgotPassword(Call c) {
        String id = c.field("user_name");
        if (id.isEmpty()) return Reply.fail(400, 400, "Enter your e-mail or mobile number.");
        String key = User.key(id);
        if (!User.isEmail(id) && !User.isPhone(id) && server.user(id) == null) {
            JsonObject centre = centre(c.field("center_code"));
            if (centre == null) {
                return Reply.fail(400, 400, c.field("center_code").isEmpty()
                        ? id + " is not an e-mail or mobile number."
                        : "No centre has the code " + c.field("center_code") + ".");
            }
            centreOf.put(key, centre);
        }
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < app.get("pin_digits").getAsInt(); i++) pin.append(server.random.nextInt(10));
        server.pins.put(key, pin.toString());
        server.sendSms(id, app.get("sms_text").getAsString().replace("{pin}", pin));
        return Reply.ok("We have sent a PIN to " + id + ".", null);
    }

    /** Fields login_id and pin; the Google form sends social_domain, user_token, user_name, photo_url. */
    private Reply login(Call c) {
        String id = c.field("login_id");
        if (!c.field("social_domain").isEmpty()) return socialLogin(c, id);
        if (id.isEmpty() || c.field("pin").isEmpty()) {
            return Reply.fail(200, 400, "Enter your login id and PIN.");
        }
        String pin = server.pins.get(User.key(id));
        if (pin == null) {
            return Reply.fail(200, 401, "No PIN has been sent to " + id + ". Use Forgot PIN to get one.");
        }
        if (!pin.equals(c.field("pin"))) {
            return Reply.fail(200, 401, "Wrong PIN for " + id + ". Use Forgot PIN to get a new one.");
        }
        User user = server.user(id);
        if (user == null) user = create(id, centreOf.get(User.key(id)));
        return answer(user, server.newToken(user), "Welcome, " + user.get("user_name") + ".");
    }

    /** Google's token cannot be checked here: the account id and e-mail it names are taken as given. */
    private Reply socialLogin(Call c, String email) {
        if (!c.field("social_domain").equals("google")) {
            return Reply.fail(400, 400, "Sign-in with " + c.field("social_domain") + " is not offered.");
        }
        if (!User.isEmail(email) || c.field("user_token").isEmpty()) {
            return Reply.fail(400, 400, "Google sent no e-mail address or account id.");
        }
        User user = server.user(email);
        if (user == null) {
            user = create(email, null);
            if (!c.field("user_name").isEmpty()) user.profile.addProperty("user_name", c.field("user_name"));
            user.profile.addProperty("full_name", c.field("user_name"));
            user.profile.addProperty("photo_url", c.field("photo_url"));
        }
        return answer(user, server.newToken(user), "Welcome, " + user.get("user_name") + ".");
    }

    /** Answers with the data of the session the header names. */
    private Reply lastLogin(Call c) {
        c.user.profile.addProperty("last_login", StandInServer.now());
        return answer(c.user, c.header("access-token"), "Last log-in noted.");
    }

    private User create(String id, JsonObject centre) {
        JsonObject defaults = server.content.getAsJsonObject("new_user");
        User user = server.addUser(id);
        user.retail = defaults.get("is_retail").getAsBoolean();
        user.showLevelchoice = defaults.get("show_levelchoice").getAsBoolean();
        user.olympiad = defaults.get("is_olympiad").getAsBoolean();
        user.profile.addProperty("user_name", id);
        if (User.isEmail(id)) user.profile.addProperty("email", user.key);
        if (User.isPhone(id)) user.profile.addProperty("phone", user.key);
        JsonObject up = user.userProfile();
        up.addProperty("user_profile_id", user.id);
        up.addProperty("isMobVerified", User.isPhone(id));
        up.addProperty("created_at", StandInServer.now());
        up.addProperty("updated_at", StandInServer.now());
        if (centre != null) {
            user.retail = false;
            user.olympiad = centre.get("is_olympiad").getAsBoolean();
            up.add("org_id", centre.get("org_id"));
            up.add("org_name", centre.get("org_name"));
        }
        return user;
    }

    /** LoginModel: data holds the session and the flags the app routes by (model.Data). */
    private Reply answer(User user, String token, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("user_id", user.id);
        d.addProperty("user_name", user.get("user_name"));
        d.addProperty("user_pic", user.get("photo_url"));
        d.addProperty("email", user.get("email"));
        d.addProperty("phone", user.get("phone"));
        d.add("support_email", app.get("support_email"));
        d.add("support_phone", app.get("support_phone"));
        d.addProperty("onboarding", user.onboarding);
        d.addProperty("new_user", user.newUser);
        d.addProperty("show_levelchoice", user.showLevelchoice);
        d.addProperty("is_retail", user.retail);
        d.addProperty("is_olympiad", user.olympiad);
        user.newUser = false;
        return Reply.ok(message, d);
    }

    private JsonObject centre(String code) {
        for (JsonElement e : server.content.getAsJsonArray("centres")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }
}
