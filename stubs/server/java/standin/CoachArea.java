// Stand-in for the app's backend: the coach courses. A course's calls fall at fixed hours after
// the user's enrolment (content.json); the first call not yet over is booked, unless the user
// cancelled it (reschedule_coach_call). A call without its hours is not planned yet: none is
// booked for it, so the user schedules it. A call that is over leaves its recordings and its task
// (user_tasks, which takes the user's upload). Also the certificate (customcertificate, a PDF that
// CertificateArea serves) and the role form (updateuserrole).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CoachArea {

    /** Per user id: the schedule ids of the calls the user cancelled. */
    private static final Map<Integer, List<Integer>> cancelled = new HashMap<>();
    /** Per user id: the reschedules used. */
    private static final Map<Integer, Integer> used = new HashMap<>();
    /** Per user id: the uploaded task files by schedule id (file name, submitted date). */
    private static final Map<Integer, Map<Integer, String[]>> uploads = new HashMap<>();
    /** Per user id: the role chosen on the role form. */
    private static final Map<Integer, String> roles = new HashMap<>();

    private final StandInServer server;

    CoachArea(StandInServer server) {
        this.server = server;
        server.route("GET", "v3/coach_call_history", this::history);
        server.route("POST", "v3/reschedule_coach_call", this::cancel);
        server.route("POST", "v3/customcertificate", this::certificate);
        server.route("GET", "v3/user_tasks", this::tasks);
        server.route("POST", "v3/user_tasks", this::upload);
        server.route("POST", "v3/updateuserrole", this::role);
    }

    /** A one-page PDF that says who finished the course. */
    static byte[] pdf(String text) {
        String line = "This certifies that " + text.replaceAll("[()\\\\]", "") + " has completed the coach course.";
        String stream = "BT /F1 18 Tf 60 700 Td (" + line + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** One call of a course as the user has it now. */
    private static final class CallState {
        JsonObject call;
        long start;
        long end;
        /** "Completed", "InProgress", "Cancelled", or "" while ahead (or not planned). */
        String status = "";
        boolean booked;

        String time() {
            return CourseArea.time(start) + " to " + CourseArea.time(end);
        }
    }

    private static List<CallState> calls(StandInServer server, User user, JsonObject course, CourseArea.Enrolment enrolment) {
        long now = System.currentTimeMillis();
        long minutes = server.content.getAsJsonObject("coach").get("call_minutes").getAsLong();
        List<CallState> calls = new ArrayList<>();
        boolean bookedOne = false;
        for (JsonElement e : course.getAsJsonArray("calls")) {
            CallState s = new CallState();
            s.call = e.getAsJsonObject();
            calls.add(s);
            if (!s.call.has("hours_after_enrolment")) continue;
            s.start = enrolment.since + s.call.get("hours_after_enrolment").getAsLong() * 3600000L;
            s.end = s.start + minutes * 60000L;
            boolean off = cancelled.getOrDefault(user.id, List.of()).contains(s.call.get("schedule_id").getAsInt());
            s.status = off ? "Cancelled" : now >= s.end ? "Completed" : now >= s.start ? "InProgress" : "";
            if (!bookedOne && !off && now < s.end) s.booked = true;
            if (off || now < s.end) bookedOne = true;
        }
        return calls;
    }

    private static int reschedulesLeft(StandInServer server, User user) {
        return server.content.getAsJsonObject("coach").get("reschedules").getAsInt() - used.getOrDefault(user.id, 0);
    }

    /** ChallengeModel's coach_details for the user's course. */
    static JsonObject details(StandInServer server, User user, JsonObject course, CourseArea.Enrolment enrolment) {
        List<CallState> calls = calls(server, user, course, enrolment);
        int completed = 0;
        CallState booked = null;
        CallState last = null;
        String taskStatus = "Completed";
        for (CallState s : calls) {
            if (s.status.equals("Completed")) {
                completed++;
                if (s.call.has("task") && !uploads.getOrDefault(user.id, Map.of()).containsKey(s.call.get("schedule_id").getAsInt())) {
                    taskStatus = "";
                }
            }
            if (s.booked) booked = s;
            if (!s.status.isEmpty()) last = s;
        }
        int left = reschedulesLeft(server, user);
        boolean b2b = enrolment.orgId != 0;
        boolean tasks = false;
        for (CallState s : calls) tasks |= s.call.has("task");
        CallState current = booked != null ? booked : last != null ? last : calls.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("role_name", course.has("cr_questions") ? roles.getOrDefault(user.id, "") : "");
        if (course.has("cr_questions")) o.add("coach_crs_qstns", course.get("cr_questions"));
        o.addProperty("schedule_id", current.call.get("schedule_id").getAsInt());
        o.addProperty("call_time", booked == null ? "" : booked.time());
        o.addProperty("call_status", last == null ? "" : last.status);
        o.addProperty("event_id", "evt-" + user.id + "-" + current.call.get("schedule_id").getAsInt());
        o.addProperty("feedback_url", server.content.getAsJsonObject("coach").get("feedback_url").getAsString());
        o.addProperty("task_status", taskStatus);
        o.addProperty("is_b2b_user", b2b);
        o.addProperty("isReschedulable", !b2b && left > 0);
        o.addProperty("reschedule_count", left);
        o.addProperty("show_feedback", completed == calls.size());
        o.addProperty("total_calls", calls.size());
        o.addProperty("completed_calls", completed);
        o.addProperty("isCancelRequest", false);
        o.addProperty("show_tasks", tasks && completed < calls.size());
        return o;
    }

    /** The user's coach courses with their calls, in the order held. */
    private Map<JsonObject, List<CallState>> coachCourses(User user) {
        Map<JsonObject, List<CallState>> all = new LinkedHashMap<>();
        for (Map.Entry<Integer, CourseArea.Enrolment> held : CourseArea.held(user).entrySet()) {
            JsonObject course = CourseArea.content(server, held.getKey());
            if (course.has("calls")) all.put(course, calls(server, user, course, held.getValue()));
        }
        return all;
    }

    private Reply history(Call c) {
        JsonArray list = new JsonArray();
        for (List<CallState> calls : coachCourses(c.user).values()) {
            for (CallState s : calls) {
                if (s.status.isEmpty() && !s.booked) continue;
                List<String> urls = new ArrayList<>();
                if (s.status.equals("Completed") && s.call.has("recordings")) {
                    s.call.getAsJsonArray("recordings").forEach(r -> urls.add(server.url() + "audio_files/" + r.getAsString()));
                }
                JsonObject o = new JsonObject();
                o.addProperty("call_status", s.status);
                o.addProperty("call_time", s.time());
                o.addProperty("call_recording", urls.isEmpty() ? "" : urls.get(0));
                o.addProperty("call_url", "");
                o.addProperty("call_type", 0);
                o.addProperty("audio_files", String.join(",", urls));
                list.add(o);
            }
        }
        return Reply.ok("Your calls.", list);
    }

    /**
     * Cancels the booked call: only more than 24 hours before it starts, only while reschedules
     * are left; a cancellation less than 48 hours ahead uses one up.
     */
    private Reply cancel(Call c) {
        if (!c.field("reason_type").equals("Cancel")) return Reply.fail(400, 400, "Only a cancellation can be asked for here.");
        for (List<CallState> calls : coachCourses(c.user).values()) {
            for (CallState s : calls) {
                if (!s.booked || !c.field("schedule_id").equals(s.call.get("schedule_id").getAsString())) continue;
                long hours = (s.start - System.currentTimeMillis()) / 3600000L;
                if (hours <= 24) return Reply.fail(400, 400, "A call can be cancelled only more than 24 hours before it starts.");
                if (reschedulesLeft(server, c.user) <= 0) return Reply.fail(400, 400, "You have used all your cancellations.");
                if (hours <= 48) used.merge(c.user.id, 1, Integer::sum);
                cancelled.computeIfAbsent(c.user.id, k -> new ArrayList<>()).add(s.call.get("schedule_id").getAsInt());
                return Reply.ok("Your call is cancelled.", new JsonArray());
            }
        }
        return Reply.fail(400, 400, "There is no booked call " + c.field("schedule_id") + ".");
    }

    private Reply certificate(Call c) {
        for (Map.Entry<JsonObject, List<CallState>> course : coachCourses(c.user).entrySet()) {
            if (!c.field("course_id").equals(course.getKey().get("course_id").getAsString())) continue;
            if (c.field("fullname").isEmpty()) return Reply.fail(400, 400, "Enter your name.");
            for (CallState s : course.getValue()) {
                if (!s.status.equals("Completed")) return Reply.fail(400, 400, "The certificate comes once every call is done.");
            }
            String file = c.field("course_id") + "-" + c.user.id + ".pdf";
            JsonObject o = new JsonObject();
            o.addProperty("url", server.certificates.serve(file, "application/pdf", pdf(c.field("fullname"))));
            JsonArray list = new JsonArray();
            list.add(o);
            return Reply.ok("Certificate for " + c.field("fullname") + ".", list);
        }
        return Reply.fail(400, 400, "You have no coach course " + c.field("course_id") + ".");
    }

    /** The tasks of the calls that are over, the latest first. */
    private Reply tasks(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (List<CallState> calls : coachCourses(c.user).values()) {
            for (CallState s : calls) {
                if (!s.status.equals("Completed") || !s.call.has("task")) continue;
                JsonObject task = s.call.getAsJsonObject("task");
                String[] upload = uploads.getOrDefault(c.user.id, Map.of()).get(s.call.get("schedule_id").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("schedule_id", s.call.get("schedule_id").getAsInt());
                o.addProperty("task_name", task.get("task_name").getAsString());
                o.addProperty("task_assigned", CourseArea.time(s.end));
                o.addProperty("task_file", task.get("task_file").getAsString());
                o.addProperty("submitted_date", upload == null ? "" : upload[1]);
                o.addProperty("reviewed_file", "");
                o.addProperty("isReUploadable", true);
                list.add(0, o);
            }
        }
        return Reply.ok("Your tasks.", Reply.GSON.toJsonTree(list));
    }

    private Reply upload(Call c) {
        Call.Part file = c.files.get("task_file");
        if (file == null || file.data.length == 0) return Reply.fail(400, 400, "Choose a file to upload.");
        for (List<CallState> calls : coachCourses(c.user).values()) {
            for (CallState s : calls) {
                if (s.status.equals("Completed") && s.call.has("task") && c.field("schedule_id").equals(s.call.get("schedule_id").getAsString())) {
                    uploads.computeIfAbsent(c.user.id, k -> new HashMap<>())
                            .put(s.call.get("schedule_id").getAsInt(), new String[]{file.fileName, StandInServer.now()});
                    return Reply.ok("Your task " + file.fileName + " is submitted.", null);
                }
            }
        }
        return Reply.fail(400, 400, "There is no task for call " + c.field("schedule_id") + ".");
    }

    /** The answers are option positions of the course's questions: background, role, skill. */
    private Reply role(Call c) {
        for (JsonObject course : coachCourses(c.user).keySet()) {
            if (!course.has("cr_questions")) continue;
            JsonArray roleOptions = course.getAsJsonArray("cr_questions").get(1).getAsJsonObject().getAsJsonArray("options");
            for (String name : new String[]{"user_role", "user_skill", "user_background"}) {
                if (!c.field(name).matches("\\d+")) return Reply.fail(400, 400, "Answer every question.");
            }
            int role = Integer.parseInt(c.field("user_role"));
            if (role >= roleOptions.size()) return Reply.fail(400, 400, "Answer every question.");
            roles.put(c.user.id, roleOptions.get(role).getAsString());
            return Reply.ok("Thanks! Your coach will plan your calls around this.", null);
        }
        return Reply.fail(400, 400, "None of your courses has this form.");
    }
}
