// Stand-in for the app's backend: the list of the user's courses (GET courses), as MyCourseModel
// reads it (a centre's course with the centre's name), with the demo links of the courses the
// user may not have yet.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CoursesArea {

    CoursesArea(StandInServer server) {
        server.route("GET", "v3/courses", c -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, CourseArea.Enrolment> held : CourseArea.held(c.user).entrySet()) {
                JsonObject course = CourseArea.content(server, held.getKey());
                JsonObject o = new JsonObject();
                for (String name : new String[]{"course_id", "course_name", "course_title", "course_description", "type",
                        "course_type", "course_video", "image_url", "calendly_url", "learning_outcomes", "course_domains"}) {
                    o.add(name, course.get(name));
                }
                for (String name : new String[]{"webisodes", "practice_sets", "certification_tests", "progress_checks"}) {
                    o.addProperty(name, course.has(name) ? course.get(name).getAsInt() : 0);
                }
                int elements = CourseArea.elements(course).size();
                int done = CourseArea.done(c.user, course);
                o.addProperty("percentcomplete", elements == 0 ? 0 : done * 100 / elements);
                o.addProperty("attempts_possible", elements);
                o.addProperty("attempts_completed", done);
                JsonObject details = course.has("calls") ? CoachArea.details(server, c.user, course, held.getValue()) : new JsonObject();
                o.addProperty("total_calls", details.has("total_calls") ? details.get("total_calls").getAsInt() : 0);
                o.addProperty("completed_calls", details.has("completed_calls") ? details.get("completed_calls").getAsInt() : 0);
                CourseArea.dates(server, o, held.getValue());
                o.addProperty("org_id", held.getValue().orgId);
                for (JsonElement e : server.content.getAsJsonArray("centres")) {
                    if (e.getAsJsonObject().get("org_id").getAsInt() == held.getValue().orgId) {
                        o.add("organisation_name", e.getAsJsonObject().get("org_name"));
                    }
                }
                o.addProperty("is_active", 1);
                list.add(o);
            }
            JsonObject demos = server.content.getAsJsonObject("coach").getAsJsonObject("demos");
            JsonObject body = Reply.envelope(200, "success", "Your courses.");
            body.add("coachclassdemo", demos.get("coach"));
            body.add("liveclassdemo", demos.get("live"));
            body.add("data", list);
            return Reply.json(200, body);
        });
    }
}
