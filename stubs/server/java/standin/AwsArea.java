// Stand-in for Amazon Cognito Identity and Amazon Polly, which the real AWS SDK in the app calls
// once "step.aws.url" points it here: identities and short-lived keys, the voice list of
// content.json, and the presigned speech URL (silent MP3 as long as the text takes to say).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class AwsArea {

    private final StandInServer server;
    private final Set<String> identities = new HashSet<>();
    /** Access key id -> identity it was issued to. */
    private final Map<String, String> keys = new HashMap<>();

    AwsArea(StandInServer server) {
        this.server = server;
        server.open("POST", "", this::cognito);
        server.open("GET", "v1/voices", this::voices);
        server.open("GET", "v1/speech", this::speech);
    }

    /** Cognito's JSON protocol: the operation is named by the X-Amz-Target header. */
    private Reply cognito(Call c) {
        String target = c.header("X-Amz-Target");
        if (!target.startsWith("AWSCognitoIdentityService.")) return null;
        JsonObject in = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject out = new JsonObject();
        switch (target.substring(target.indexOf('.') + 1)) {
            case "GetId": {
                String pool = in.has("IdentityPoolId") ? in.get("IdentityPoolId").getAsString() : "";
                if (pool.isEmpty()) return awsError(400, "ValidationException", "IdentityPoolId is required.");
                String region = pool.contains(":") ? pool.substring(0, pool.indexOf(':')) : "local";
                String id = region + ":" + UUID.randomUUID();
                identities.add(id);
                out.addProperty("IdentityId", id);
                break;
            }
            case "GetCredentialsForIdentity": {
                String id = in.has("IdentityId") ? in.get("IdentityId").getAsString() : "";
                if (!identities.contains(id)) {
                    return awsError(400, "ResourceNotFoundException", "Identity '" + id + "' not found.");
                }
                String keyId = "ASIA" + server.hex(8).toUpperCase(Locale.ROOT);
                keys.put(keyId, id);
                JsonObject creds = new JsonObject();
                creds.addProperty("AccessKeyId", keyId);
                creds.addProperty("SecretKey", server.hex(20));
                creds.addProperty("SessionToken", server.hex(32));
                creds.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
                out.addProperty("IdentityId", id);
                out.add("Credentials", creds);
                break;
            }
            default:
                return awsError(400, "UnknownOperationException", target + " is not answered here.");
        }
        return Reply.json(200, out).header("Content-Type", "application/x-amz-json-1.1");
    }

    private Reply voices(Call c) {
        if (!signed(c)) return unsigned();
        JsonObject out = new JsonObject();
        out.add("Voices", server.content.get("voices"));
        return Reply.json(200, out);
    }

    /** The presigned SynthesizeSpeech GET: Text, VoiceId and OutputFormat in the query. */
    private Reply speech(Call c) {
        if (!signed(c)) return unsigned();
        String text = c.query.getOrDefault("Text", "").trim();
        String voice = c.query.getOrDefault("VoiceId", "");
        if (text.isEmpty()) return awsError(400, "ValidationException", "Text is required.");
        boolean known = false;
        for (JsonElement v : server.content.getAsJsonArray("voices")) {
            known |= v.getAsJsonObject().get("Id").getAsString().equals(voice);
        }
        if (!known) return awsError(400, "ValidationException", "No voice has the id '" + voice + "'.");
        if (!"mp3".equals(c.query.get("OutputFormat"))) {
            return awsError(400, "ValidationException", "Only OutputFormat mp3 is served here.");
        }
        // MPEG-1 layer III, 32 kHz, 32 kbit/s, mono: 144-byte frames of 36 ms; all-zero side info
        // is silence. About 0.4 s a word.
        int frames = Math.max(28, text.split("\\s+").length * 11);
        byte[] mp3 = new byte[frames * 144];
        for (int i = 0; i < frames; i++) {
            mp3[i * 144] = (byte) 0xFF;
            mp3[i * 144 + 1] = (byte) 0xFB;
            mp3[i * 144 + 2] = (byte) 0x18;
            mp3[i * 144 + 3] = (byte) 0xC0;
        }
        return new Reply(200, "audio/mpeg", mp3);
    }

    /** Signed (header) or presigned (query) with a key this server issued. */
    private boolean signed(Call c) {
        String credential = c.query.containsKey("X-Amz-Credential") ? c.query.get("X-Amz-Credential")
                : c.header("Authorization").replaceAll(".*Credential=", "");
        return keys.containsKey(credential.split("/")[0]);
    }

    private static Reply unsigned() {
        return awsError(403, "UnrecognizedClientException",
                "The security token included in the request is invalid.");
    }

    private static Reply awsError(int status, String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("__type", type);
        o.addProperty("message", message);
        return Reply.json(status, o).header("x-amzn-ErrorType", type);
    }
}
