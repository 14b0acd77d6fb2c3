// Stand-in for the app's backend: choosing the active course (POST courses; helper B's endpoint,
// written here because it was missing), as the product preview does before opening the course.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoursesPostArea {

    CoursesPostArea(StandInServer server) {
        server.route("POST", "v3/courses", c -> {
            for (JsonElement e : server.content.getAsJsonArray("courses")) {
                if (e.getAsJsonObject().get("course_id").getAsString().equals(c.field("course_id"))) {
                    c.user.profile.addProperty("active_course_id", e.getAsJsonObject().get("course_id").getAsInt());
                    JsonObject data = new JsonObject();
                    data.add("course_id", e.getAsJsonObject().get("course_id"));
                    return Reply.ok(e.getAsJsonObject().get("course_name").getAsString() + " is your active course.", data);
                }
            }
            return Reply.fail(200, 404, "There is no course " + c.field("course_id") + ".");
        });
    }
}
