// Stand-in for the app's backend: one course of the user (courses/{id}: units, elements with their
// locks, reveal times and the progress kept for the user), the user's tests (myTest), the grade
// (change_grant) and the contact update (updateEmailPhone).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CourseArea {

    /** A course the user holds: since when (epoch ms) and the organisation that gave it (0 = bought). */
    static final class Enrolment {
        final long since;
        final int orgId;

        Enrolment(long since, int orgId) {
            this.since = since;
            this.orgId = orgId;
        }
    }

    /** Per user id: the courses held, by course id. A paid order or an organisation's licence adds one. */
    static final Map<Integer, Map<Integer, Enrolment>> enrolments = new HashMap<>();
    /** Per user id: the finished elements, each with its attempt (attempt_id, submit_time, score). */
    static final Map<Integer, Map<Integer, JsonObject>> finished = new HashMap<>();
    static final Map<Integer, String> grades = new HashMap<>();

    private final StandInServer server;
    /** The server whose content held() reads (one per JVM). */
    private static StandInServer at;

    CourseArea(StandInServer server) {
        this.server = server;
        at = server;
        server.route("GET", "v3/courses/{course_id}", this::course);
        server.route("GET", "v3/myTest", this::myTest);
        server.route("POST", "v3/change_grant", this::changeGrant);
        server.route("POST", "v3/updateEmailPhone", this::updateEmailPhone);
    }

    static void enrol(User user, int courseId, int orgId, long since) {
        enrolments.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).put(courseId, new Enrolment(since, orgId));
    }

    /** Called when the user submits an element's test. */
    static void finish(User user, int elementId, int attemptId, double score) {
        JsonObject attempt = new JsonObject();
        attempt.addProperty("attempt_id", attemptId);
        attempt.addProperty("submit_time", StandInServer.now());
        attempt.addProperty("score", score);
        finished.computeIfAbsent(user.id, k -> new HashMap<>()).put(elementId, attempt);
    }

    /**
     * The courses the user holds: those enrolled, plus, from the day they are first asked for, the
     * courses of the user's centre (a non-retail user) and of the products the user bought.
     */
    static Map<Integer, Enrolment> held(User user) {
        for (JsonElement c : at.content.getAsJsonArray("courses")) {
            JsonObject course = c.getAsJsonObject();
            int id = course.get("course_id").getAsInt();
            if (enrolments.getOrDefault(user.id, Map.of()).containsKey(id)) continue;
            for (JsonElement e : at.content.getAsJsonArray("centres")) {
                JsonObject centre = e.getAsJsonObject();
                if (!user.retail && centre.get("org_id").equals(user.userProfile().get("org_id"))
                        && centre.getAsJsonArray("course_ids").contains(course.get("course_id"))) {
                    enrol(user, id, centre.get("org_id").getAsInt(), System.currentTimeMillis());
                }
            }
            if (course.has("product_id") && user.products.contains(course.get("product_id").getAsInt())) {
                enrol(user, id, 0, System.currentTimeMillis());
            }
        }
        return enrolments.getOrDefault(user.id, new LinkedHashMap<>());
    }

    static JsonObject content(StandInServer server, int courseId) {
        for (JsonElement c : server.content.getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("course_id").getAsInt() == courseId) return c.getAsJsonObject();
        }
        return null;
    }

    static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(StandInServer.TIME);
    }

    /** The enrolment's open date, and its close date the coach's validity_days later. */
    static void dates(StandInServer server, JsonObject o, Enrolment enrolment) {
        o.addProperty("open_date", time(enrolment.since));
        o.addProperty("close_date", time(enrolment.since + server.content.getAsJsonObject("coach")
                .get("validity_days").getAsLong() * 86400000L));
    }

    static String text(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    static List<JsonObject> elements(JsonObject course) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement unit : course.getAsJsonArray("units")) {
            for (JsonElement e : unit.getAsJsonObject().getAsJsonArray("elements")) all.add(e.getAsJsonObject());
        }
        return all;
    }

    /** How many of the course's elements the user has finished. */
    static int done(User user, JsonObject course) {
        Map<Integer, JsonObject> done = finished.getOrDefault(user.id, Map.of());
        int n = 0;
        for (JsonObject e : elements(course)) if (done.containsKey(e.get("element_id").getAsInt())) n++;
        return n;
    }

    /**
     * Held: an element is locked until it opens and the elements its pre_req_ids name are finished.
     * Not held (a preview): every element is locked but those marked free.
     */
    private String lock(JsonObject element, JsonObject course, Enrolment enrolment, Map<Integer, JsonObject> done) {
        if (enrolment == null) {
            return element.has("free") && element.get("free").getAsBoolean() ? null : "Buy the course to unlock this activity.";
        }
        long opens = revealed(element, enrolment);
        if (opens > System.currentTimeMillis()) return "This activity opens on " + time(opens) + ".";
        List<String> missing = new ArrayList<>();
        for (String id : text(element, "pre_req_ids").split(",")) {
            if (id.isBlank() || done.containsKey(Integer.parseInt(id.trim()))) continue;
            for (JsonObject e : elements(course)) {
                if (e.get("element_id").getAsInt() == Integer.parseInt(id.trim())) missing.add(text(e, "element_name"));
            }
        }
        return missing.isEmpty() ? null : "Finish " + String.join(", ", missing) + " first.";
    }

    /** When an element opens: its reveal_days (none: 0) after the enrolment; in a preview, now. */
    private static long revealed(JsonObject element, Enrolment enrolment) {
        return (enrolment == null ? System.currentTimeMillis() : enrolment.since)
                + (element.has("reveal_days") ? element.get("reveal_days").getAsLong() : 0) * 86400000L;
    }

    private static void reveal(JsonObject o, JsonObject element, Enrolment enrolment) {
        String[] at = time(revealed(element, enrolment)).split(" ");
        o.addProperty("reveal_date", at[0]);
        o.addProperty("reveal_time", at[1]);
    }

    private Reply course(Call c) {
        int id = Integer.parseInt(c.params.get("course_id"));
        JsonObject course = content(server, id);
        if (course == null) return Reply.fail(404, 404, "There is no course " + id + ".");
        Enrolment enrolment = held(c.user).get(id);
        Map<Integer, JsonObject> done = finished.getOrDefault(c.user.id, Map.of());
        JsonObject units = new JsonObject();
        int key = 0;
        int now = 0;
        for (JsonElement u : course.getAsJsonArray("units")) {
            JsonObject unit = u.getAsJsonObject();
            JsonArray elements = new JsonArray();
            key++;
            for (JsonElement e : unit.getAsJsonArray("elements")) {
                JsonObject el = e.getAsJsonObject();
                int elementId = el.get("element_id").getAsInt();
                JsonObject attempt = done.get(elementId);
                String lock = lock(el, course, enrolment, done);
                if (attempt == null && now == 0) now = key;
                JsonObject o = new JsonObject();
                o.addProperty("elementID", elementId);
                o.addProperty("element_name", text(el, "element_name"));
                o.addProperty("element_description", text(el, "element_description"));
                o.addProperty("element_type", text(el, "element_type"));
                o.addProperty("element_domain", text(el, "element_domain"));
                o.addProperty("element_lock_status", lock != null);
                o.addProperty("element_lock_message", lock == null ? "" : lock);
                o.addProperty("elements_possible", 1);
                o.addProperty("elements_completed", attempt == null ? 0 : 1);
                o.addProperty("purchase_status", enrolment == null ? 0 : 1);
                o.addProperty("pre_req_ids", text(el, "pre_req_ids"));
                o.addProperty("review_answers", attempt != null);
                o.addProperty("thumbnail_image", "");
                o.addProperty("Coach_call", el.has("coach_call") ? el.get("coach_call").getAsInt() : 0);
                o.addProperty("call_status", 0);
                o.addProperty("ielts_score", attempt == null ? 0 : attempt.get("score").getAsDouble());
                reveal(o, el, enrolment);
                elements.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("unit_id", unit.get("unit_id").getAsInt());
            o.addProperty("unit_name", text(unit, "unit_name"));
            o.addProperty("unit_type", "Unit");
            o.addProperty("course_id", id);
            o.add("course_elements", elements);
            units.add(String.valueOf(key), o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("course_id", id);
        data.addProperty("course_name", text(course, "course_name"));
        data.addProperty("course_title", text(course, "course_title"));
        data.addProperty("course_description", text(course, "course_description"));
        data.addProperty("course_type", text(course, "course_type"));
        data.addProperty("image_url", text(course, "image_url"));
        data.addProperty("course_video", text(course, "course_video"));
        data.addProperty("learning_outcomes", text(course, "learning_outcomes"));
        data.addProperty("calendly_url", text(course, "calendly_url"));
        List<String> domains = new ArrayList<>();
        course.getAsJsonArray("course_domains").forEach(d -> domains.add(d.getAsString()));
        data.addProperty("domain", String.join("|", domains));
        data.addProperty("unit_now", now == 0 ? key : now);
        data.addProperty("challenge_units_total", key);
        data.add("units", units);
        data.addProperty("isEmailUpdate", c.user.get("email").isEmpty() || c.user.get("phone").isEmpty());
        data.addProperty("show_grade_popup", enrolment != null && course.has("asks_grade") && !grades.containsKey(c.user.id));
        if (enrolment != null) {
            dates(server, data, enrolment);
            if (course.has("calls")) data.add("coach_details", CoachArea.details(server, c.user, course, enrolment));
        }
        return Reply.ok(text(course, "course_name") + ".", data);
    }

    private Reply myTest(Call c) {
        Map<Integer, JsonObject> done = finished.getOrDefault(c.user.id, Map.of());
        JsonArray tests = new JsonArray();
        for (Map.Entry<Integer, Enrolment> held : held(c.user).entrySet()) {
            JsonObject course = content(server, held.getKey());
            JsonArray elements = new JsonArray();
            for (JsonElement u : course.getAsJsonArray("units")) {
                for (JsonElement e : u.getAsJsonObject().getAsJsonArray("elements")) {
                    JsonObject el = e.getAsJsonObject();
                    JsonObject attempt = done.get(el.get("element_id").getAsInt());
                    String lock = lock(el, course, held.getValue(), done);
                    JsonObject o = new JsonObject();
                    o.add("attempt_id", attempt == null ? null : attempt.get("attempt_id"));
                    o.addProperty("course_id", held.getKey());
                    o.addProperty("element_id", el.get("element_id").getAsInt());
                    o.addProperty("element_name", text(el, "element_name"));
                    o.addProperty("element_description", text(el, "element_description"));
                    o.addProperty("element_domain", text(el, "element_domain"));
                    o.addProperty("is_certificate", false);
                    o.addProperty("lock_status", lock != null);
                    o.addProperty("lock_message", lock == null ? "" : lock);
                    if (attempt != null) o.addProperty("submit_time", attempt.get("submit_time").getAsString().replace(' ', 'T'));
                    o.add("o_level", attempt == null ? null : attempt.get("score"));
                    o.addProperty("review_answers", attempt != null);
                    o.addProperty("unit_id", String.valueOf(u.getAsJsonObject().get("unit_id").getAsInt()));
                    reveal(o, el, held.getValue());
                    elements.add(o);
                }
            }
            JsonObject test = new JsonObject();
            test.addProperty("course_logo", text(course, "image_url"));
            test.add("elements", elements);
            tests.add(test);
        }
        JsonObject data = new JsonObject();
        data.addProperty("free_user", held(c.user).isEmpty());
        data.add("promo_product", promo(server, c.user));
        data.add("tests", tests);
        return Reply.ok("Your tests.", data);
    }

    /** The first product the user neither bought nor holds the course of, empty if none. */
    static JsonObject promo(StandInServer server, User user) {
        JsonObject promo = new JsonObject();
        for (JsonElement p : server.content.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (user.products.contains(product.get("product_id").getAsInt())
                    || product.has("course_id") && held(user).containsKey(product.get("course_id").getAsInt())) continue;
            for (String name : new String[]{"product_id", "product_name", "product_type", "product_tag_line", "original_price", "offer_price"}) {
                promo.add(name, product.get(name));
            }
            promo.addProperty("product_new_icon", "");
            break;
        }
        return promo;
    }

    /** The grade is for the user's course that asks for one; the answer names that course. */
    private Reply changeGrant(Call c) {
        if (!c.field("grade").matches("\\d{1,2}")) return Reply.fail(400, 400, "Choose your class.");
        for (Integer id : held(c.user).keySet()) {
            if (content(server, id).has("asks_grade")) {
                grades.put(c.user.id, c.field("grade"));
                JsonObject data = new JsonObject();
                data.addProperty("course_id", String.valueOf(id));
                return Reply.ok("Your class is saved.", data);
            }
        }
        return Reply.fail(400, 400, "None of your courses asks for a class.");
    }

    private Reply updateEmailPhone(Call c) {
        String phone = c.field("phone");
        String email = c.field("email");
        if (!User.isEmail(email) || !phone.matches("[6-9]\\d{9}")) {
            return Reply.fail(400, 400, "Enter a valid e-mail and a 10-digit mobile number.");
        }
        c.user.profile.addProperty("email", email);
        c.user.profile.addProperty("phone", phone);
        return Reply.ok("Your e-mail and phone are saved.", null);
    }
}
