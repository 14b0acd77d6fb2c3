// Stand-in for the app's backend: the in-app notifications of content.json, per user: the list
// (notifications, which home's badge counts too), marking them read
// (readnotifications) and turning them off or on (checknotify).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class NotificationsArea {

    /** When each user first saw the notifications (their date). */
    private final Map<Integer, String> delivered = new HashMap<>();
    private final Set<Integer> read = new HashSet<>();
    private final Set<Integer> off = new HashSet<>();

    NotificationsArea(StandInServer server) {
        server.route("GET", "v3/notifications", c -> {
            if (off.contains(c.user.id)) return new Reply(204, "application/json", new byte[0]);
            String date = delivered.computeIfAbsent(c.user.id, k -> StandInServer.now());
            JsonObject map = new JsonObject();
            for (JsonElement e : server.content.getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("date", date);
                n.addProperty("unread", read.contains(c.user.id) ? 0 : 1);
                map.add(String.valueOf(map.size()), n);
            }
            JsonObject data = new JsonObject();
            data.addProperty("new_message", read.contains(c.user.id) ? 0 : map.size());
            data.add("notifications", map);
            return Reply.ok(map.size() + " notifications.", data);
        });
        server.route("GET", "v3/readnotifications", c -> {
            read.add(c.user.id);
            return Reply.ok("Notifications read.", null);
        });
        server.route("POST", "v3/checknotify", c -> {
            boolean on = c.field("notify_is_on").equals("1");
            if (on) off.remove(c.user.id);
            else off.add(c.user.id);
            JsonObject data = new JsonObject();
            data.addProperty("notify_is_on", on ? 1 : 0);
            return Reply.ok("Notifications are " + (on ? "on." : "off."), data);
        });
    }
}
