// Stand-in for the app's backend: the microphone test (micTest). It keeps the recording it
// received and answers from it: a file with sound in it (any non-zero byte) is a success; an
// empty or silent one is not.
package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class MicTestArea {

    /** The last recording each user sent. */
    final Map<Integer, byte[]> recordings = new HashMap<>();

    MicTestArea(StandInServer server) {
        server.route("POST", "v3/micTest", c -> {
            Call.Part audio = c.files.get("audio");
            if (audio == null) return Reply.json(200, Reply.envelope(204, "success", "No recording was received."));
            recordings.put(c.user.id, audio.data);
            boolean sound = false;
            for (byte b : audio.data) sound |= b != 0;
            JsonObject data = new JsonObject();
            data.addProperty("mic_test_success", sound);
            return Reply.ok(sound ? "We could hear you." : "The recording is silent.", data);
        });
    }
}
