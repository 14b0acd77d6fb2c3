// Stand-in for the app's backend: the user's profile (user_profile), as ProfileModel reads it.
package standin;

final class ProfileArea {

    ProfileArea(StandInServer server) {
        server.route("GET", "v3/user_profile",
                c -> Reply.ok("Profile of " + c.user.get("user_name") + ".", c.user.profile));
    }
}
