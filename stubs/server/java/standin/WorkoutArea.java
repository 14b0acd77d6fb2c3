// Stand-in for the app's backend: the six daily workouts. workoutinstructions and startWorkout
// count the day's trials against total_trials; submitWorkout scores the answer against the
// workout's key in content.json and keeps each user's score history. Speech recordings are kept
// and served back under /uploads/.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WorkoutArea {

    static final String USED_UP = "You have used up all your trials for the day";

    private static final class Attempt {
        final User user;
        final JsonObject workout;

        Attempt(User user, JsonObject workout) {
            this.user = user;
            this.workout = workout;
        }
    }

    private final StandInServer server;
    private final Map<String, Integer> trials = new HashMap<>();
    private final Map<String, List<Integer>> history = new HashMap<>();
    private final Map<Integer, Attempt> open = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextAttempt = 501;

    WorkoutArea(StandInServer server) {
        this.server = server;
        server.route("GET", "v3/workoutinstructions/{workout_id}", this::instructions);
        server.route("POST", "v3/startWorkout", this::start);
        server.route("POST", "v3/submitWorkout", this::submit);
        server.open("GET", "uploads/{name}", c -> uploads.containsKey(c.params.get("name"))
                ? new Reply(200, "audio/3gpp", uploads.get(c.params.get("name"))) : null);
    }

    private JsonObject workout(String id) {
        for (JsonElement w : server.content.getAsJsonArray("workouts")) {
            if (w.getAsJsonObject().get("workout_id").getAsString().equals(id)) return w.getAsJsonObject();
        }
        return null;
    }

    /** The workout as the models read it: its fields without the content's params and keys. */
    private static JsonObject fields(JsonObject w) {
        JsonObject o = w.deepCopy();
        for (String k : Arrays.asList("params", "key", "article", "questions")) o.remove(k);
        return o;
    }

    private String today(User user, JsonObject w) {
        return user.id + "/" + w.get("workout_id").getAsInt() + "/" + LocalDate.now();
    }

    private boolean usedUp(User user, JsonObject w) {
        return trials.getOrDefault(today(user, w), 0) >= w.get("total_trials").getAsInt();
    }

    private Reply instructions(Call c) {
        JsonObject w = workout(c.params.get("workout_id"));
        if (w == null) return Reply.fail(404, 404, "No workout has the id " + c.params.get("workout_id") + ".");
        if (usedUp(c.user, w)) return Reply.fail(400, 400, USED_UP);
        return Reply.ok("Workout instructions", fields(w));
    }

    private Reply start(Call c) {
        JsonObject w = workout(c.field("workout_id"));
        if (w == null) return Reply.fail(400, 400, "No workout has the id " + c.field("workout_id") + ".");
        if (usedUp(c.user, w)) return Reply.fail(400, 400, USED_UP);
        trials.merge(today(c.user, w), 1, Integer::sum);
        int id = nextAttempt++;
        open.put(id, new Attempt(c.user, w));
        JsonObject data = new JsonObject();
        data.add("workout", fields(w));
        data.addProperty("workout_attempt_id", id);
        data.add("workout_params", params(w));
        return Reply.ok("Workout started", data);
    }

    /** What the workout screen shows; answers stay here except where the task itself needs them. */
    private static JsonElement params(JsonObject w) {
        switch (w.get("type").getAsString()) {
            case "rearrange": {
                List<String> words = new ArrayList<>(Arrays.asList(w.get("key").getAsString().split(" ")));
                List<String> order = new ArrayList<>(words);
                while (order.equals(words)) Collections.shuffle(order);
                JsonObject p = new JsonObject();
                p.add("shuffled", Reply.GSON.toJsonTree(order));
                JsonArray a = new JsonArray();
                a.add(p);
                return a;
            }
            case "speech": {
                JsonArray a = new JsonArray();
                a.add(w.get("key").getAsString());
                return a;
            }
            case "read":
            case "listen": {
                JsonObject p = new JsonObject();
                p.add("article", w.get("article"));
                JsonArray qs = new JsonArray();
                for (JsonElement q : w.getAsJsonArray("questions")) {
                    JsonObject shown = q.getAsJsonObject().deepCopy();
                    shown.remove("answer");
                    qs.add(shown);
                }
                p.add("questions", qs);
                return p;
            }
            default:
                return w.get("params");
        }
    }

    private Reply submit(Call c) {
        Integer id = Integer.valueOf("0" + c.field("workout_attempt_id").replaceAll("\\D", ""));
        Attempt attempt = open.get(id);
        if (attempt == null || attempt.user != c.user) {
            return Reply.fail(400, 400, "This workout attempt is not open. Start the workout again.");
        }
        open.remove(id);
        JsonObject w = attempt.workout;
        JsonObject data = new JsonObject();
        String given = c.field("user_answer");
        int score;
        switch (w.get("type").getAsString()) {
            case "vocabulary": score = vocabulary(w, given, data); break;
            case "rearrange": score = rearrange(w, given, data); break;
            case "write": score = write(w, given, data); break;
            case "speech": score = speech(w, c.files.get("audio"), data); break;
            default: score = questions(w, given, data);
        }
        List<Integer> scores = history.computeIfAbsent(c.user.id + "/" + w.get("workout_id").getAsInt(), k -> new ArrayList<>());
        scores.add(score);
        c.user.workoutScores.merge(w.get("workout_id").getAsInt(), score, Math::max);
        data.addProperty("score", score);
        data.add("score_history", Reply.GSON.toJsonTree(scores));
        data.addProperty("feedback", score >= 80 ? "Great Job!" : score >= 50 ? "Almost there" : "Keep practising");
        data.addProperty("category", score >= 80 ? "Excellent" : score >= 50 ? "Good" : "Needs practice");
        return Reply.ok("Workout submitted", data);
    }

    private static String norm(String s) {
        return s.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    /** user_answer: the JSON list of pairs the user matched ({"synonym", "word"} in tap order). */
    private static int vocabulary(JsonObject w, String given, JsonObject data) {
        JsonArray key = w.getAsJsonArray("params");
        List<String> pairs = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        JsonArray matched = given.startsWith("[") ? JsonParser.parseString(given).getAsJsonArray() : new JsonArray();
        for (JsonElement e : matched) {
            JsonObject m = e.getAsJsonObject();
            String a = norm(m.get("word").getAsString()), b = norm(m.get("synonym").getAsString());
            pairs.add(a + "/" + b);
            pairs.add(b + "/" + a);
            shown.add(m.get("word").getAsString() + " - " + m.get("synonym").getAsString());
        }
        int right = 0;
        List<String> answer = new ArrayList<>();
        for (JsonElement e : key) {
            JsonObject k = e.getAsJsonObject();
            if (pairs.contains(norm(k.get("word").getAsString()) + "/" + norm(k.get("synonym").getAsString()))) right++;
            answer.add(k.get("word").getAsString() + " - " + k.get("synonym").getAsString());
        }
        data.add("question", key);
        data.addProperty("correct_answer", String.join(", ", answer));
        data.addProperty("user_answer", String.join(", ", shown));
        return Math.round(100f * right / key.size());
    }

    /** Words in their right place, as a share of the sentence. */
    private static int rearrange(JsonObject w, String given, JsonObject data) {
        String[] key = w.get("key").getAsString().split(" ");
        String[] words = given.trim().split("\\s+");
        int right = 0;
        for (int i = 0; i < Math.min(key.length, words.length); i++) {
            if (key[i].equalsIgnoreCase(words[i])) right++;
        }
        JsonObject q = new JsonObject();
        q.addProperty("correct_sentence", w.get("key").getAsString());
        JsonArray qs = new JsonArray();
        qs.add(q);
        data.add("question", qs);
        data.addProperty("correct_answer", w.get("key").getAsString());
        data.addProperty("user_answer", given.trim());
        return Math.round(100f * right / key.length);
    }

    private static int write(JsonObject w, String given, JsonObject data) {
        JsonObject p = w.getAsJsonArray("params").get(0).getAsJsonObject();
        JsonObject q = new JsonObject();
        q.add("word", p.get("word"));
        JsonArray qs = new JsonArray();
        qs.add(q);
        data.add("question", qs);
        data.addProperty("correct_answer", p.get("word").getAsString());
        data.addProperty("user_answer", given);
        return norm(given).equals(norm(p.get("word").getAsString())) ? 100 : 0;
    }

    /**
     * "a|b|c", one answer a question; a key may list accepted answers as "x|y". An answer is right
     * only as written (case too), the rule the score screen (QuestionsAdapter) colours it by.
     */
    private static int questions(JsonObject w, String given, JsonObject data) {
        String[] answers = given.split("\\|", -1);
        JsonArray qs = new JsonArray();
        List<String> key = new ArrayList<>();
        int right = 0, i = 0;
        for (JsonElement e : w.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String a = i < answers.length ? answers[i] : "";
            for (String accepted : q.get("answer").getAsString().split("\\|")) {
                if (accepted.equals(a)) {
                    right++;
                    break;
                }
            }
            JsonObject shown = new JsonObject();
            shown.add("question", q.get("question"));
            shown.add("answer", q.get("answer"));
            qs.add(shown);
            key.add(q.get("answer").getAsString().split("\\|")[0]);
            i++;
        }
        data.add("question", qs);
        data.addProperty("correct_answer", String.join("|", key));
        data.addProperty("user_answer", given);
        return Math.round(100f * right / qs.size());
    }

    /**
     * No speech recognition here: the recording is scored by its length against the time the
     * sentence takes to say (0.4 s a word, as the Polly stand-in speaks), at AMR-NB's 12.2 kbit/s.
     */
    private int speech(JsonObject w, Call.Part audio, JsonObject data) {
        String sentence = w.get("key").getAsString();
        JsonArray qs = new JsonArray();
        qs.add(sentence);
        data.add("question", qs);
        data.addProperty("correct_answer", "");
        List<String> hard = new ArrayList<>();
        for (String word : sentence.replaceAll("[^A-Za-z ]", "").split(" ")) {
            if (word.length() >= 6) hard.add("<span class=\"pronounce\">" + word + "</span>");
        }
        data.addProperty("extended_feedback", "Compare your recording with Rekha's.|Practise these words: "
                + String.join(", ", hard) + "|Tap a word to hear it.");
        if (audio == null || audio.data.length == 0) {
            data.addProperty("user_answer", "");
            return 0;
        }
        String name = server.hex(8) + ".3gp";
        uploads.put(name, audio.data);
        data.addProperty("user_answer", server.url() + "uploads/" + name);
        double said = audio.data.length / 1525.0;
        double expected = 0.4 * sentence.split(" ").length;
        return (int) Math.round(100 * Math.min(said, expected) / Math.max(said, expected));
    }
}
