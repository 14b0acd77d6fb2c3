// Stand-in for the app's backend: what the home screen reads (mystep, with the level of the latest
// finished course test; mydashboard, courses, products) and the settings it sends (courses POST,
// fcminfo, checkspeech, updateSubscribe), computed from content.json and the user's state.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class HomeArea {

    private final StandInServer server;

    HomeArea(StandInServer server) {
        this.server = server;
        server.route("GET", "v3/mystep", this::myStep);
        server.route("GET", "v3/mydashboard", this::dashboard);
        server.route("POST", "v3/courses", this::setCourse);
        server.route("GET", "v3/products", c -> Reply.ok("Products.", server.content.get("products")));
        server.route("POST", "v3/fcminfo", this::fcmInfo);
        server.route("POST", "v3/checkspeech", this::checkSpeech);
        server.route("POST", "v3/updateSubscribe", this::updateSubscribe);
    }

    /** The courses the user holds (CourseArea.held). */
    List<JsonObject> courses(User user) {
        List<JsonObject> held = new ArrayList<>();
        for (Integer id : CourseArea.held(user).keySet()) held.add(CourseArea.content(server, id));
        return held;
    }

    private static String domain(JsonObject element) {
        return element.get("element_domain").getAsString().substring(0, 1).toUpperCase();
    }

    private static String type(JsonObject course) {
        return course.get("type").getAsString();
    }

    /** The element the daily card opens today (content daily_steps, one a day in turn). */
    private JsonObject dailyStep() {
        JsonArray ids = server.content.getAsJsonArray("daily_steps");
        int id = ids.get(LocalDate.now().getDayOfYear() % ids.size()).getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("course_id", 0);
        d.addProperty("element_id", id);
        d.addProperty("topic", "");
        for (JsonElement c : server.content.getAsJsonArray("courses")) {
            for (JsonObject e : CourseArea.elements(c.getAsJsonObject())) {
                if (e.get("element_id").getAsInt() == id) d.add("topic", e.get("element_name"));
            }
        }
        return d;
    }

    private Reply myStep(Call c) {
        JsonArray lessons = new JsonArray();
        JsonArray challenges = new JsonArray();
        for (JsonObject course : courses(c.user)) {
            if (type(course).equals("challenge")) {
                challenges.add(challenge(c.user, course));
            } else if (!CourseArea.elements(course).isEmpty()) {
                JsonObject e = CourseArea.elements(course).get(0);
                JsonObject l = new JsonObject();
                l.add("course_id", course.get("course_id"));
                l.addProperty("element_id", e.get("element_id").getAsString());
                l.add("element_name", e.get("element_name"));
                l.add("element_type", e.get("element_type"));
                l.addProperty("element_domain", domain(e));
                l.add("element_description", course.get("course_name"));
                l.addProperty("is_certificate", false);
                l.addProperty("lock_status", false);
                l.addProperty("lock_message", "");
                lessons.add(l);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement w : server.content.getAsJsonArray("workouts")) {
            JsonObject src = w.getAsJsonObject();
            JsonObject id = new JsonObject();
            id.add("workout_id", src.get("workout_id"));
            id.add("workout_name", src.get("workout_name"));
            id.add("domain", src.has("domain") ? src.get("domain") : src.get("type"));
            id.addProperty("workout_description", "");
            list.add(id);
        }
        JsonObject workout = new JsonObject();
        workout.addProperty("lock_status", false);
        workout.addProperty("lock_message", "");
        workout.add("workout", list);
        JsonObject upNext = new JsonObject();
        upNext.add("workout", workout);
        upNext.add("lesson", lessons);
        upNext.add("challenge", challenges);
        JsonObject d = new JsonObject();
        d.add("daily_step", dailyStep());
        d.addProperty("free_user", courses(c.user).isEmpty());
        // The user's latest finished course test: home's test tile shows its level and opens it.
        JsonObject last = c.user.attempts.stream().filter(a -> a.courseId != 0 && a.submitTime != null)
                .reduce((a, b) -> b).map(TestArea::attempt).orElse(null);
        d.addProperty("test_attempt_id", last == null ? 0 : last.get("attempt_id").getAsInt());
        d.add("upNext", upNext);
        d.addProperty("user_level", last == null ? 0 : last.get("o_level").getAsDouble());
        d.addProperty("user_level_range", last == null ? "Not assessed" : last.get("o_level_range").getAsString());
        d.addProperty("workout_score", c.user.workoutScores.values().stream().mapToInt(Integer::intValue).sum());
        return Reply.ok("Your STEP.", d);
    }

    /** A challenge runs a unit a week from the day the user joined. */
    private static JsonObject challenge(User user, JsonObject course) {
        LocalDate joined = LocalDate.parse(user.userProfile().get("created_at").getAsString().substring(0, 10));
        int units = course.getAsJsonArray("units").size();
        JsonObject ch = new JsonObject();
        ch.add("course_id", course.get("course_id"));
        ch.add("course_name", course.get("course_name"));
        ch.add("course_description", course.get("course_name"));
        ch.addProperty("challenge_unit_type", "week");
        ch.addProperty("challenge_units_total", units);
        ch.addProperty("unit_now", (int) ChronoUnit.WEEKS.between(joined, LocalDate.now()) + 1);
        ch.addProperty("challenge_message", "The challenge is over.");
        ch.addProperty("open_date", joined.toString());
        ch.addProperty("close_date", joined.plusWeeks(units).toString());
        ch.addProperty("image_url", "");
        ch.addProperty("webisodes", 0);
        ch.addProperty("totalnumberofattempts", 0);
        ch.addProperty("other_attempts", 0);
        return ch;
    }

    private Reply dashboard(Call c) {
        JsonArray upNext = new JsonArray();
        for (JsonObject course : courses(c.user)) {
            JsonObject t = new JsonObject();
            t.add("type", course.get("type"));
            t.add("course_id", course.get("course_id"));
            t.add("course_name", course.get("course_name"));
            t.add("course_title", course.get("course_name"));
            t.addProperty("course_logo", "");
            t.addProperty("course_video", "");
            t.addProperty("learning_outcomes", "");
            t.addProperty("lock_status", false);
            t.addProperty("lock_message", "");
            t.addProperty("review_answers", false);
            if (type(course).equals("coach")) {
                t.addProperty("element_domain", "C");
                t.add("total_calls", CoachArea.details(server, c.user, course, CourseArea.held(c.user)
                        .get(course.get("course_id").getAsInt())).get("total_calls"));
                t.addProperty("calls_completed", 0);
                t.addProperty("call_status", "");
                t.addProperty("call_time", "");
                t.addProperty("task_status", "");
            } else if (!type(course).equals("challenge") && !CourseArea.elements(course).isEmpty()) {
                JsonObject e = CourseArea.elements(course).get(0);
                t.add("element_id", e.get("element_id"));
                t.add("element_name", e.get("element_name"));
                t.add("element_type", e.get("element_type"));
                t.addProperty("element_domain", domain(e));
                t.add("element_description", course.get("course_name"));
                t.addProperty("reveal_date", LocalDate.now().toString());
            } else {
                continue;
            }
            upNext.add(t);
        }
        JsonObject app = server.content.getAsJsonObject("app");
        JsonObject d = new JsonObject();
        d.add("coachclassdemo", app.get("coach_class_demo"));
        d.add("liveclassdemo", app.get("live_class_demo"));
        d.add("daily_step", dailyStep());
        if (c.user.subscribed != null) d.addProperty("isSubscribe", c.user.subscribed);
        d.addProperty("show_dailystep", true);
        d.addProperty("show_quicksteps", true);
        d.add("upnext", upNext);
        return Reply.ok("Your dashboard.", d);
    }

    /**
     * Field course_id: the course the user opens, if they hold it or a product previews it (the store's preview opens a course before it is bought).
     */
    private Reply setCourse(Call c) {
        List<JsonObject> open = courses(c.user);
        for (JsonElement p : server.content.getAsJsonArray("products")) {
            JsonArray preview = p.getAsJsonObject().getAsJsonArray("preview_details");
            if (preview != null) preview.forEach(e -> open.add(CourseArea.content(server, e.getAsJsonObject().get("course_id").getAsInt())));
        }
        for (JsonObject course : open) {
            if (course.get("course_id").getAsString().equals(c.field("course_id"))) {
                JsonObject d = new JsonObject();
                d.add("course_id", course.get("course_id"));
                return Reply.ok(course.get("course_name").getAsString() + " is your active course.", d);
            }
        }
        return Reply.fail(400, 400, "You have no course " + c.field("course_id") + ".");
    }

    /** Fields fcm_token and app_instance_id. */
    private Reply fcmInfo(Call c) {
        if (c.field("fcm_token").isEmpty()) return Reply.fail(400, 400, "No FCM token.");
        return Reply.ok("FCM token saved.", null);
    }

    /** Field speech_is_on: 0 or 1. */
    private Reply checkSpeech(Call c) {
        if (!c.field("speech_is_on").matches("[01]")) return Reply.fail(400, 400, "speech_is_on must be 0 or 1.");
        return Reply.ok("Speech setting saved.", null);
    }

    /** Fields isSubscribe (0 or 1), email and phone (either may be empty; a given one is saved). */
    private Reply updateSubscribe(Call c) {
        String email = c.field("email");
        String phone = c.field("phone");
        if (!c.field("isSubscribe").matches("[01]")) return Reply.fail(400, 400, "isSubscribe must be 0 or 1.");
        if (!email.isEmpty() && !User.isEmail(email)) return Reply.fail(400, 400, email + " is not an e-mail address.");
        if (!phone.isEmpty() && !User.isPhone(phone)) return Reply.fail(400, 400, phone + " is not a mobile number.");
        if (!email.isEmpty()) c.user.profile.addProperty("email", User.key(email));
        if (!phone.isEmpty()) c.user.profile.addProperty("phone", User.key(phone));
        int choice = Integer.parseInt(c.field("isSubscribe"));
        c.user.subscribed = choice;
        c.user.userProfile().addProperty("isSubscribe", choice == 1);
        return Reply.ok(choice == 1 ? "You will hear from us." : "You will not get our updates.", null);
    }
}
