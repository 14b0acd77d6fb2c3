// Stand-in for the app's backend: the certificates issued to each user (listcertificates). A
// course test that is passed issues one through issue(), served as text; a coach course's is a
// PDF (CoachArea). Each is served under certificates/{name} (serve).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class CertificateArea {

    private final StandInServer server;
    /** Certificates by user id, oldest first, in CertificateModel.Datum's shape. */
    private final Map<Integer, JsonArray> issued = new HashMap<>();
    /** Each certificate's file by name. */
    private final Map<String, Reply> files = new HashMap<>();

    CertificateArea(StandInServer server) {
        this.server = server;
        server.route("GET", "v3/listcertificates", c -> {
            JsonArray list = issued.getOrDefault(c.user.id, new JsonArray());
            return Reply.ok(list.size() + " certificates.", list);
        });
        server.open("GET", "certificates/{name}", c -> files.getOrDefault(c.params.get("name"),
                Reply.fail(404, 404, "There is no certificate " + c.params.get("name") + ".")));
    }

    /** Serves the file under certificates/{name}; answers its address. */
    String serve(String name, String type, byte[] body) {
        files.put(name, new Reply(200, type, body));
        return server.url() + "certificates/" + name;
    }

    /** Issues the user a certificate for the course, dated now; answers its address. */
    String issue(User user, String courseName) {
        String id = server.hex(8);
        JsonObject cert = new JsonObject();
        cert.addProperty("course_name", courseName);
        cert.addProperty("attempt_date", StandInServer.now().substring(0, 10));
        String text = "Certificate of completion\n" + user.get("full_name") + " (" + user.get("user_name") + ")\n"
                + courseName + "\n" + cert.get("attempt_date").getAsString() + "\n";
        cert.addProperty("cert_url", serve(id, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8)));
        issued.computeIfAbsent(user.id, k -> new JsonArray()).add(cert);
        return cert.get("cert_url").getAsString();
    }
}
