// Stand-in for the app's backend: the account. Saving the profile (user_profile POST/PUT), a new
// mobile number checked with an OTP (sendOTP/verifyOTP), a new PIN (resetpin), ending the session
// (logout), and merging a second account after its PIN (sendotp/mergeuser).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

final class AccountArea {

    /** Form fields saved under another profile key. */
    private static final Map<String, String> KEYS = Map.of("name", "full_name", "purpose", "primary_purpose");

    private final StandInServer server;
    /** The number and OTP sent to it, per user id, until verified. */
    private final Map<Integer, String[]> pendingPhone = new HashMap<>();
    /** The last number each user verified. */
    private final Map<Integer, String> verifiedPhone = new HashMap<>();
    /** The account each user asked to merge, until merged. */
    private final Map<Integer, User> pendingMerge = new HashMap<>();

    AccountArea(StandInServer server) {
        this.server = server;
        server.route("POST", "v3/user_profile", this::saveProfile);
        server.route("PUT", "v3/user_profile", this::saveProfile);
        server.route("POST", "v3/sendOTP", this::sendOtp);
        server.route("POST", "v3/verifyOTP", this::verifyOtp);
        server.route("GET", "v3/resetpin", this::resetPin);
        server.route("GET", "v3/logout", c -> {
            server.endSession(c.header("access-token"));
            return Reply.ok("Logged out.", null);
        });
        server.route("POST", "v3/sendotp", this::sendMergePin);
        server.route("POST", "v3/mergeuser", this::merge);
    }

    private String newPin() {
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < server.content.getAsJsonObject("app").get("pin_digits").getAsInt(); i++) {
            pin.append(server.random.nextInt(10));
        }
        return pin.toString();
    }

    private void text(String id, String pin) {
        server.sendSms(id, server.content.getAsJsonObject("app").get("sms_text").getAsString().replace("{pin}", pin));
    }

    /**
     * Every form of user_profile: each field is saved where the profile (or its user_profile) has
     * that key, in the key's own type. The profile forms' changed phone must be the one last
     * verified; the coach's contact form (verifyUserData, which sends is_olympiad) has no OTP step,
     * so its phone need only be one. The answer's data is the saved profile (ProfileModel.Data; the
     * CheckVersionModel forms ignore it).
     */
    private Reply saveProfile(Call c) {
        String phone = c.field("phone");
        boolean otp = !c.form.containsKey("is_olympiad");
        if (!otp && !User.isPhone(phone)) return Reply.fail(200, 400, phone + " is not a mobile number.");
        if (otp && !phone.isEmpty() && !User.key(phone).equals(User.key(c.user.get("phone")))
                && !User.key(phone).equals(verifiedPhone.get(c.user.id))) {
            return Reply.fail(200, 400, "Verify " + phone + " with the OTP sent to it first.");
        }
        for (Map.Entry<String, String> f : c.form.entrySet()) {
            String key = KEYS.getOrDefault(f.getKey(), f.getKey());
            for (JsonObject o : new JsonObject[]{c.user.profile, c.user.userProfile()}) {
                if (!o.has(key) || o.get(key).isJsonObject()) continue;
                String v = f.getValue().trim();
                JsonPrimitive old = o.getAsJsonPrimitive(key);
                if (old.isNumber()) o.addProperty(key, v.equals("true") ? 1 : v.equals("false") ? 0 : Integer.parseInt(v));
                else if (old.isBoolean()) o.addProperty(key, v.equals("true") || v.equals("1"));
                else o.addProperty(key, v);
            }
        }
        if (otp && !phone.isEmpty()) c.user.userProfile().addProperty("isMobVerified", true);
        c.user.userProfile().addProperty("updated_at", StandInServer.now());
        return Reply.ok("Profile saved.", c.user.profile);
    }

    /** Field mobile: an OTP "texted" to it (ChangeGrantModel). */
    private Reply sendOtp(Call c) {
        String mobile = c.field("mobile");
        if (!User.isPhone(mobile)) return Reply.fail(200, 400, "Enter a valid mobile number.");
        String otp = newPin();
        pendingPhone.put(c.user.id, new String[]{User.key(mobile), otp});
        text(mobile, otp);
        return Reply.ok("We have sent an OTP to " + mobile + ".", null);
    }

    /** Field otp: right only if it is the last one sent for this user's new number. */
    private Reply verifyOtp(Call c) {
        String[] pending = pendingPhone.get(c.user.id);
        if (pending == null || !pending[1].equals(c.field("otp"))) {
            return Reply.fail(200, 400, "That OTP is not correct.");
        }
        pendingPhone.remove(c.user.id);
        verifiedPhone.put(c.user.id, pending[0]);
        return Reply.ok(pending[0] + " is verified.", null);
    }

    /** A new PIN for the user's login id, "texted" to it; the old one no longer logs in. */
    private Reply resetPin(Call c) {
        String old = server.pins.get(c.user.key);
        String pin = newPin();
        while (pin.equals(old)) pin = newPin();
        server.pins.put(c.user.key, pin);
        text(c.user.key, pin);
        return Reply.ok("A new PIN has been sent to " + c.user.get("user_name") + ".", null);
    }

    /** Field user_name: another account's e-mail or phone; its PIN is "texted" to it. */
    private Reply sendMergePin(Call c) {
        User other = server.user(c.field("user_name"));
        if (other == null || other == c.user) {
            return Reply.fail(200, 404, "No other account uses " + c.field("user_name") + ".");
        }
        String pin = newPin();
        server.pins.put(other.key, pin);
        text(other.key, pin);
        pendingMerge.put(c.user.id, other);
        JsonObject data = new JsonObject();
        data.addProperty("id", other.id);
        return Reply.ok("We have sent a PIN to " + c.field("user_name") + ".", data);
    }

    /** Fields secondary_id and OTP: the PIN just sent; the other login id then opens this account. */
    private Reply merge(Call c) {
        User other = pendingMerge.get(c.user.id);
        if (other == null || !String.valueOf(other.id).equals(c.field("secondary_id"))) {
            return Reply.fail(200, 404, "Ask for the other account's PIN first.");
        }
        if (!c.field("OTP").equals(server.pins.get(other.key))) return Reply.fail(200, 400, "That PIN is not correct.");
        pendingMerge.remove(c.user.id);
        server.alias(other.key, c.user);
        return Reply.ok(other.get("user_name") + " is merged into your account.", null);
    }
}
