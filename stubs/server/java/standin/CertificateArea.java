// Stand-in for the app's backend: the certificates issued to each user (listcertificates). A
// course test that is passed issues one through issue(); each is served as text under
// certificates/{id}.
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
    private final Map<String, String> texts = new HashMap<>();

    CertificateArea(StandInServer server) {
        this.server = server;
        server.route("GET", "v3/listcertificates", c -> {
            JsonArray list = issued.getOrDefault(c.user.id, new JsonArray());
            return Reply.ok(list.size() + " certificates.", list);
        });
        server.open("GET", "certificates/{id}", c -> texts.containsKey(c.params.get("id"))
                ? new Reply(200, "text/plain; charset=utf-8", texts.get(c.params.get("id")).getBytes(StandardCharsets.UTF_8))
                : Reply.fail(404, 404, "There is no certificate " + c.params.get("id") + "."));
    }

    /** Issues the user a certificate for the course, dated now; answers its address. */
    String issue(User user, String courseName) {
        String id = server.hex(8);
        JsonObject cert = new JsonObject();
        cert.addProperty("course_name", courseName);
        cert.addProperty("attempt_date", StandInServer.now().substring(0, 10));
        cert.addProperty("cert_url", server.url() + "certificates/" + id);
        issued.computeIfAbsent(user.id, k -> new JsonArray()).add(cert);
        texts.put(id, "Certificate of completion\n" + user.get("full_name") + " (" + user.get("user_name") + ")\n"
                + courseName + "\n" + cert.get("attempt_date").getAsString() + "\n");
        return cert.get("cert_url").getAsString();
    }
}
