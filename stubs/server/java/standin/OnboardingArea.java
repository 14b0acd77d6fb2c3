// Stand-in for the app's backend: onboarding. The answers go into the user's profile (user_profile
// reads them back) and onboarding is marked done, so the next log-in answers onboarding 1.
package standin;

import com.google.gson.JsonObject;

final class OnboardingArea {

    OnboardingArea(StandInServer server) {
        server.route("POST", "v3/onboarding", this::onboarding);
    }

    /** Fields user_type, isParent, childrenAge, receiveWhatsappNotification, whatsappNumber, isSubscribe, phone, email. */
    private Reply onboarding(Call c) {
        if (c.field("user_type").isEmpty() || !c.field("isParent").matches("[01]")) {
            return Reply.fail(400, 400, "Answer the onboarding questions first.");
        }
        JsonObject up = c.user.userProfile();
        up.addProperty("user_type", c.field("user_type"));
        up.addProperty("isParent", Integer.parseInt(c.field("isParent")));
        up.addProperty("childrenAge", c.field("childrenAge"));
        up.addProperty("receiveWhatsappNotification", "1".equals(c.field("receiveWhatsappNotification")) ? 1 : 0);
        up.addProperty("whatsappNumber", c.field("whatsappNumber"));
        up.addProperty("isSubscribe", "1".equals(c.field("isSubscribe")));
        c.user.subscribed = "1".equals(c.field("isSubscribe")) ? 1 : 0;
        up.addProperty("updated_at", StandInServer.now());
        if (!c.field("phone").isEmpty()) c.user.profile.addProperty("phone", c.field("phone"));
        if (!c.field("email").isEmpty()) c.user.profile.addProperty("email", c.field("email"));
        c.user.onboarding = 1;
        return Reply.ok("Thank you, your answers are saved.", null);
    }
}
