// Stand-in for the app's backend: course tests and the daily test (instructions, attempts that
// start, resume and run out of time, answers scored against the content's keys, the score, the
// report and the review of an attempt, question feedback), related products, and myScore from
// the workouts the user submitted. A finished course test counts on its course (CourseArea) and
// a passed one issues the course's certificate (CertificateArea).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TestArea {

    /** One attempt at a test element; a user's attempts are in User.attempts (mystep and myTest read them). */
    static final class Attempt {
        final int id;
        final int userId;
        final int courseId;
        final JsonObject element;
        /** The questions in the order asked; linked questions (same linked_question_id) together. */
        final List<List<JsonObject>> items = new ArrayList<>();
        /** The index of the item asked next. */
        int next;
        /** The answers object of each question answered, by question_id, in order. */
        final Map<Integer, JsonObject> answers = new LinkedHashMap<>();
        /** The answers graded by the last submission, for the app's feedback. */
        JsonArray graded = new JsonArray();
        final String startTime = StandInServer.now();
        /** The moment the time limit runs out (System.currentTimeMillis), 0 if untimed. */
        long deadline;
        /** Set when the attempt is over. */
        String submitTime;
        /** The certificate it earned (CertificateArea), or null. */
        String certUrl;

        Attempt(int id, int userId, int courseId, JsonObject element) {
            this.id = id;
            this.userId = userId;
            this.courseId = courseId;
            this.element = element;
        }

        int elementId() {
            return element.get("element_id").getAsInt();
        }

        boolean expired() {
            return deadline > 0 && System.currentTimeMillis() >= deadline;
        }
    }

    private static final List<String> SKILLS = Arrays.asList("l", "s", "r", "w");
    private static final Map<String, String> WORKOUT_SKILL = Map.of("listen", "l", "speech", "s", "read", "r",
            "write", "w", "rearrange", "g", "vocabulary", "v");

    private final StandInServer server;
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextAttemptId = 7001;
    private int nextAnswerId = 1;

    TestArea(StandInServer server) {
        this.server = server;
        server.route("GET", "v3/fetchinstructions/{course_id}/{element_id}", this::instructions);
        server.route("POST", "v3/startAttempt", this::start);
        server.route("POST", "v3/submitAnswer", this::submit);
        server.route("GET", "v3/fetchattempt/{attempt_id}", c -> withAttempt(c, a -> state(c.user, a, false)));
        server.route("GET", "v3/fetchattempt/{attempt_id}/0", c -> withAttempt(c, this::score));
        server.route("GET", "v3/fetchattempt/{attempt_id}/1", c -> withAttempt(c, this::review));
        server.route("GET", "v3/detailreport/{attempt_id}", c -> withAttempt(c, this::report));
        server.route("POST", "v3/questionFeedback", this::feedback);
        server.route("GET", "v3/relatedproducts", this::relatedProducts);
        server.route("GET", "v3/myScore", this::myScore);
        server.open("GET", "files/{name}", c -> files.containsKey(c.params.get("name"))
                ? new Reply(200, c.params.get("name").endsWith(".txt") ? "text/plain; charset=utf-8" : "audio/3gpp", files.get(c.params.get("name")))
                : Reply.fail(404, 404, "No such file."));
    }

    // ---- content ----

    /** The element of the course (course 0: the daily test), or null. */
    private JsonObject element(int courseId, int elementId) {
        for (JsonObject e : elements(courseId)) {
            if (e.get("element_id").getAsInt() == elementId) return e;
        }
        return null;
    }

    private List<JsonObject> elements(int courseId) {
        List<JsonObject> list = new ArrayList<>();
        if (courseId == 0) {
            list.add(server.content.getAsJsonObject("daily_test"));
            return list;
        }
        JsonObject course = CourseArea.content(server, courseId);
        return course == null ? list : CourseArea.elements(course);
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static List<JsonObject> questions(JsonObject element) {
        List<JsonObject> list = new ArrayList<>();
        if (element.has("questions")) {
            for (JsonElement q : element.getAsJsonArray("questions")) list.add(q.getAsJsonObject());
        }
        return list;
    }

    // ---- attempts ----

    /** The user's attempt at the element that is still open (an expired one is closed here), or null. */
    private Attempt open(User user, int courseId, int elementId) {
        for (Attempt a : user.attempts) {
            if (a.submitTime != null || a.courseId != courseId || a.elementId() != elementId) continue;
            if (!a.expired()) return a;
            close(user, a);
        }
        return null;
    }

    /**
     * Ends the attempt. A course element's attempt counts as the element finished (CourseArea);
     * one at an element that gives certificates earns the course's certificate with 60% or more.
     */
    private void close(User user, Attempt a) {
        a.submitTime = StandInServer.now();
        if (a.courseId == 0) return;
        double score = levels(a).get("o");
        CourseArea.finish(user, a.elementId(), a.id, score);
        if (text(a.element, "cert_eligible").equals("1") && score >= 60) {
            a.certUrl = server.certificates.issue(user, text(CourseArea.content(server, a.courseId), "course_name"));
        }
    }

    private Reply instructions(Call c) {
        int courseId = Integer.parseInt(c.params.get("course_id"));
        int elementId = Integer.parseInt(c.params.get("element_id"));
        JsonObject e = element(courseId, elementId);
        if (e == null) return Reply.fail(404, 404, "There is no such test.");
        Attempt open = open(c.user, courseId, elementId);
        JsonArray reviews = new JsonArray();
        for (Attempt a : c.user.attempts) {
            if (a.submitTime != null && a.courseId == courseId && a.elementId() == elementId) reviews.add(a.id);
        }
        JsonArray domains = new JsonArray();
        for (JsonObject q : questions(e)) {
            if (!domains.contains(q.get("domain"))) domains.add(q.get("domain"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("attempt_name", courseId == 0 ? "daily" : "test");
        d.addProperty("cert_eligible", text(e, "cert_eligible").equals("1") ? 1 : 0);
        d.addProperty("continue_attempt_id", open == null ? 0 : open.id);
        d.addProperty("course_id", courseId);
        d.add("domains", domains);
        d.addProperty("element_id", elementId);
        d.addProperty("element_name", text(e, "element_name"));
        d.addProperty("element_type", text(e, "element_type"));
        d.addProperty("instruction", "Answer each question, then tap Submit.");
        d.addProperty("number_of_questions", questions(e).size());
        d.add("review_attempts", reviews);
        d.addProperty("time_limit", e.has("time_limit") ? e.get("time_limit").getAsInt() : 0);
        return Reply.ok("Instructions.", d);
    }

    /** Fields course_id, element_id: resumes the user's open attempt at the element, else starts one. */
    private Reply start(Call c) {
        int courseId = Integer.parseInt(c.field("course_id"));
        int elementId = Integer.parseInt(c.field("element_id"));
        JsonObject e = element(courseId, elementId);
        if (e == null || questions(e).isEmpty()) return Reply.fail(404, 404, "There is no such test.");
        Attempt a = open(c.user, courseId, elementId);
        if (a == null) {
            a = new Attempt(nextAttemptId++, c.user.id, courseId, e);
            Map<String, List<JsonObject>> linked = new HashMap<>();
            for (JsonObject q : questions(e)) {
                String link = text(q, "linked_question_id");
                List<JsonObject> item = link.isEmpty() ? null : linked.get(link);
                if (item == null) {
                    item = new ArrayList<>();
                    a.items.add(item);
                    if (!link.isEmpty()) linked.put(link, item);
                }
                item.add(q);
            }
            if (e.has("time_limit") && e.get("time_limit").getAsInt() > 0) {
                a.deadline = System.currentTimeMillis() + e.get("time_limit").getAsInt() * 60000L;
            }
            c.user.attempts.add(a);
        }
        return state(c.user, a, false);
    }

    private interface AttemptReply {
        Reply answer(Attempt a);
    }

    /** Finds the user's attempt named by the path's attempt_id; an expired one is closed first. */
    private Reply withAttempt(Call c, AttemptReply reply) {
        String id = c.params.containsKey("attempt_id") ? c.params.get("attempt_id") : c.field("attempt_id");
        for (Attempt a : c.user.attempts) {
            if (String.valueOf(a.id).equals(id)) {
                if (a.submitTime == null && a.expired()) close(c.user, a);
                return reply.answer(a);
            }
        }
        return Reply.fail(404, 404, "No test attempt " + id + " was found.");
    }

    /**
     * Form or multipart: question_id, user_answer (linked: a JSON object of question id to
     * answer, is_linked_ques 1), pause_time, a recording as the file part "file".
     */
    private Reply submit(Call c) {
        return withAttempt(c, a -> {
            if (a.submitTime != null) return state(c.user, a, true);
            List<JsonObject> item = a.items.get(a.next);
            if (!text(item.get(0), "question_id").equals(c.field("question_id"))) {
                return Reply.fail(400, 400, "That question is not the one being asked.");
            }
            a.graded = new JsonArray();
            JsonObject linked = "1".equals(c.field("is_linked_ques"))
                    ? JsonParser.parseString(c.field("user_answer")).getAsJsonObject() : null;
            for (JsonObject q : item) {
                String answer = linked == null ? c.field("user_answer") : text(linked, text(q, "question_id"));
                JsonObject ans = new JsonObject();
                ans.addProperty("answer_id", nextAnswerId++);
                ans.addProperty("question_id", q.get("question_id").getAsInt());
                ans.addProperty("user_answer", answer);
                ans.addProperty("pause_time", c.field("pause_time").isEmpty() ? 0 : Integer.parseInt(c.field("pause_time")));
                ans.addProperty("created_at", StandInServer.now());
                Call.Part file = c.files.get("file");
                if (file != null && file.data.length > 0) {
                    String name = "attempt" + a.id + "-" + file.fileName;
                    files.put(name, file.data);
                    ans.addProperty("file_url", server.url() + "files/" + name);
                }
                ans.addProperty("score", score(q, answer, ans.has("file_url")));
                a.answers.put(q.get("question_id").getAsInt(), ans);
                a.graded.add(answered(q, ans));
            }
            if (++a.next == a.items.size()) close(c.user, a);
            return state(c.user, a, true);
        });
    }

    /**
     * 1 right, 0 wrong, -1 not graded (long answers, recordings, questions without keys). A
     * choice of several (MS) is right when the set of "|"-separated texts is the key's; any
     * other answer when it is one of the keys, ignoring case, spacing and end punctuation.
     */
    private static double score(JsonObject q, String answer, boolean recorded) {
        String type = text(q, "type").toUpperCase(Locale.ROOT);
        if (type.equals("LA") || type.equals("SP") || !q.has("correct_answers")) return -1;
        for (JsonElement key : q.getAsJsonArray("correct_answers")) {
            if (type.equals("MS") ? parts(key.getAsString()).equals(parts(answer)) : norm(key.getAsString()).equals(norm(answer))) return 1;
        }
        return 0;
    }

    private static String norm(String s) {
        return s.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ").replaceAll("[.!?]+$", "");
    }

    private static HashSet<String> parts(String s) {
        HashSet<String> set = new HashSet<>();
        for (String p : s.split("\\|")) set.add(norm(p));
        return set;
    }

    /** A graded answer as the app reads it: the question with its keys, the answer, feedback. */
    private static JsonObject answered(JsonObject q, JsonObject ans) {
        JsonObject o = new JsonObject();
        JsonObject question = q.deepCopy();
        question.addProperty("max_score", 1);
        JsonArray keys = q.has("correct_answers") ? q.getAsJsonArray("correct_answers") : new JsonArray();
        question.addProperty("correct_answer_1", keys.size() > 0 ? keys.get(0).getAsString() : "");
        o.add("question", question);
        o.add("answers", ans);
        JsonArray feedback = new JsonArray();
        if (text(q, "type").equalsIgnoreCase("LA")) {
            String words = text(ans, "user_answer").trim();
            feedback.add("You wrote " + (words.isEmpty() ? 0 : words.split("\\s+").length) + " words; your teacher will grade it.");
        }
        o.add("LAfeedback", feedback);
        return o;
    }

    /** A question as it is asked: without its keys, with choices numbered as linked questions read them. */
    private static JsonObject asked(JsonObject q) {
        JsonObject o = q.deepCopy();
        o.remove("correct_answers");
        JsonObject choices = new JsonObject();
        for (int i = 0; i < 5; i++) {
            String choice = text(q, "choice_" + (char) ('a' + i));
            if (!choice.isEmpty()) choices.addProperty(String.valueOf(i), choice);
        }
        o.add("choices", choices);
        o.add("imgchoices", new JsonObject());
        return o;
    }

    /** Percent right of the graded answers, overall and per skill (l, s, r, w by question domain). */
    private static Map<String, Double> levels(Attempt a) {
        Map<String, double[]> sums = new HashMap<>();
        for (List<JsonObject> item : a.items) {
            for (JsonObject q : item) {
                JsonObject ans = a.answers.get(q.get("question_id").getAsInt());
                if (ans == null || ans.get("score").getAsDouble() < 0) continue;
                String skill = text(q, "domain").isEmpty() ? "" : text(q, "domain").substring(0, 1).toLowerCase(Locale.ROOT);
                for (String key : new String[]{"o", skill}) {
                    double[] sum = sums.computeIfAbsent(key, k -> new double[2]);
                    sum[0] += ans.get("score").getAsDouble();
                    sum[1]++;
                }
            }
        }
        Map<String, Double> levels = new HashMap<>();
        for (String key : new String[]{"o", "l", "s", "r", "w"}) {
            double[] sum = sums.get(key);
            levels.put(key, sum == null ? 0 : Math.round(sum[0] * 1000 / sum[1]) / 10.0);
        }
        return levels;
    }

    /** The attempt with its levels (overall o, and l, s, r, w), as the app's models read it. */
    static JsonObject attempt(Attempt a) {
        JsonObject o = new JsonObject();
        Map<String, Double> levels = levels(a);
        o.addProperty("attempt_id", a.id);
        o.addProperty("user_id", a.userId);
        o.addProperty("course_id", a.courseId);
        o.addProperty("element_id", a.elementId());
        o.addProperty("element_type", text(a.element, "element_type"));
        o.addProperty("attempt_name", a.courseId == 0 ? "daily" : "test");
        o.addProperty("start_time", a.startTime);
        o.addProperty("submit_time", a.submitTime);
        o.addProperty("is_graded", a.submitTime == null ? "N" : "Y");
        o.addProperty("is_cancelled", "N");
        o.addProperty("show_cert", a.certUrl != null ? "Y" : "N");
        o.addProperty("cert_url", a.certUrl != null ? a.certUrl : "");
        o.addProperty("ielts_score", levels.get("o"));
        for (Map.Entry<String, Double> level : levels.entrySet()) {
            o.addProperty(level.getKey() + "_level", level.getValue());
            int band = (int) Math.min(90, Math.floor(level.getValue() / 10) * 10);
            o.addProperty(level.getKey() + "_level_range", band + "-" + (band + 10));
        }
        return o;
    }

    /** The attempt as TestActivityMain goes on with it (QuestionModel). */
    private Reply state(User user, Attempt a, boolean withGraded) {
        JsonObject d = new JsonObject();
        d.add("attempt", attempt(a));
        JsonArray next = new JsonArray();
        if (a.submitTime == null) {
            for (JsonObject q : a.items.get(a.next)) next.add(asked(q));
        }
        d.add("next_question", next);
        d.add("answers", withGraded ? a.graded : new JsonArray());
        JsonObject feedback = new JsonObject();
        feedback.addProperty("show_feedback", text(a.element, "show_feedback").isEmpty() ? "N" : text(a.element, "show_feedback"));
        d.add("show_feedback", feedback);
        d.addProperty("attempt_progress", 100.0 * a.next / a.items.size());
        d.addProperty("time_remaining", a.submitTime == null && a.deadline > 0 ? Math.max(0, (a.deadline - System.currentTimeMillis()) / 1000.0) : 0);
        d.addProperty("question_count", questions(a.element).size());
        d.addProperty("answer_count", a.answers.size());
        d.addProperty("element_name", text(a.element, "element_name"));
        d.addProperty("message", "");
        List<JsonObject> elements = elements(a.courseId);
        int at = elements.indexOf(a.element);
        if (a.submitTime != null && a.courseId != 0 && at + 1 < elements.size()) {
            JsonObject e = elements.get(at + 1);
            JsonObject up = new JsonObject();
            up.addProperty("course_id", a.courseId);
            up.addProperty("element_id", String.valueOf(e.get("element_id").getAsInt()));
            up.addProperty("element_type", text(e, "element_type"));
            up.addProperty("element_name", text(e, "element_name"));
            up.addProperty("element_domain", text(e, "element_domain"));
            up.addProperty("lock_status", false);
            up.addProperty("lock_message", "");
            d.add("upnext", up);
        }
        // A finished test recommends a product (the completion screen's card).
        if (a.submitTime != null) d.add("product_promo", CourseArea.promo(server, user));
        return Reply.ok(a.submitTime == null ? "Next question." : "Test complete.", d);
    }

    private static Reply notDone(Attempt a) {
        return Reply.fail(404, 404, "Test attempt " + a.id + " is not finished yet.");
    }

    /** The attempt's levels (TestScoreModel). */
    private Reply score(Attempt a) {
        if (a.submitTime == null) return notDone(a);
        JsonObject d = new JsonObject();
        d.add("attempt", attempt(a));
        d.addProperty("element_name", text(a.element, "element_name"));
        return Reply.ok("Score.", d);
    }

    /** Each answer with its question and keys, keyed "01", "02"… in the order asked (ReviewAnswerModel). */
    private Reply review(Attempt a) {
        if (a.submitTime == null) return notDone(a);
        JsonObject answers = new JsonObject();
        for (List<JsonObject> item : a.items) {
            for (JsonObject q : item) {
                JsonObject ans = a.answers.get(q.get("question_id").getAsInt());
                if (ans != null) answers.add(String.format("%02d", answers.size() + 1), answered(q, ans));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("answer_count", a.answers.size());
        d.add("answers", answers);
        d.add("attempt", attempt(a));
        d.addProperty("element_name", text(a.element, "element_name"));
        return Reply.ok("Review.", d);
    }

    /** Writes the attempt's report as a text file and answers its address (ReportModel). */
    private Reply report(Attempt a) {
        if (a.submitTime == null) return notDone(a);
        JsonObject at = attempt(a);
        StringBuilder s = new StringBuilder(text(a.element, "element_name") + "\nTaken on " + a.submitTime
                + "\nScore: " + text(at, "o_level") + "\n");
        for (String skill : SKILLS) s.append(skill.toUpperCase(Locale.ROOT)).append(" level: ").append(text(at, skill + "_level")).append('\n');
        String name = "STEP-report-" + a.id + ".txt";
        files.put(name, s.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject d = new JsonObject();
        d.addProperty("file_url", server.url() + "files/" + name);
        return Reply.ok("Report ready.", d);
    }

    /** The store's products, without their coupon codes (ProductListModel). */
    private Reply relatedProducts(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.content.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("coupons");
            list.add(p);
        }
        return Reply.ok(list.size() + " products.", list);
    }

    /** Fields attempt_id, question_id, feedback. */
    private Reply feedback(Call c) {
        if (c.field("feedback").isEmpty()) return Reply.fail(400, 400, "Tell us what is wrong with the question.");
        return withAttempt(c, a -> {
            StandInServer.log("question feedback on " + c.field("question_id") + ": " + c.field("feedback"));
            return Reply.ok("Thank you, we will look into question " + c.field("question_id") + ".", null);
        });
    }

    /**
     * The user's workout scores per skill (ProgressBarModel): the average of the best scores of
     * the workouts submitted, by the workout's domain (else type) in the content, and over all.
     */
    private Reply myScore(Call c) {
        Map<String, int[]> sums = new HashMap<>();
        for (JsonElement w : server.content.getAsJsonArray("workouts")) {
            Integer score = c.user.workoutScores.get(w.getAsJsonObject().get("workout_id").getAsInt());
            if (score == null) continue;
            String domain = text(w.getAsJsonObject(), "domain");
            String skill = domain.isEmpty() ? WORKOUT_SKILL.get(text(w.getAsJsonObject(), "type")) : domain.substring(0, 1);
            for (String key : new String[]{"total", skill}) {
                int[] sum = sums.computeIfAbsent(key, k -> new int[2]);
                sum[0] += score;
                sum[1]++;
            }
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"l", "s", "r", "w", "g", "v", "total"}) {
            int[] sum = sums.get(key);
            int average = sum == null ? 0 : Math.round((float) sum[0] / sum[1]);
            JsonObject score = new JsonObject();
            score.addProperty("percentage", average);
            score.addProperty("score", average);
            score.addProperty("proficiency", sum == null ? "Not started" : average < 40 ? "Beginner" : average < 70 ? "Intermediate" : "Advanced");
            score.addProperty("key", key + "_score");
            d.add(key + "_score", score);
        }
        return Reply.ok("Your workout scores.", d);
    }
}
