// Stand-in for the app's backend (and the other servers it calls) on this machine: a plain JDK
// http server that keeps its state in memory and answers from content.json and what the app sent.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * One server answers every address the app is pointed at (see {@link #setProperties()}):
 * the backend under /v3/, Cognito at / and Polly under /v1/, sound files under /audio_files/.
 * Each area registers its routes in its own class; add a new area to {@link #StandInServer(int)}.
 */
public final class StandInServer {

    /** Answers one request, or returns null to leave it to the next route (else 404). */
    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/", -1);
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private static StandInServer shared;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    /** The content file, with "{url}" replaced by {@link #url()}. */
    final JsonObject content;
    final SecureRandom random = new SecureRandom();

    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** The PIN in force for each login id (as User.key). */
    final Map<String, String> pins = new HashMap<>();
    private int nextUserId = 1001;
    /** Issues certificates (to users who pass a course test) and lists them. */
    final CertificateArea certificates;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        try (InputStream in = StandInServer.class.getResourceAsStream("content.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{url}", url());
            content = JsonParser.parseString(text).getAsJsonObject();
        }
        new AccessArea(this);
        new ProfileArea(this);
        new AwsArea(this);
        new FilesArea(this);
        new OnboardingArea(this);
        new HomeArea(this);
        new WorkoutArea(this);
        new TestArea(this);
        new StoreArea(this);
        certificates = new CertificateArea(this);
        new AccountArea(this);
        new NotificationsArea(this);
        new MicTestArea(this);
        new CourseArea(this);
        new CoachArea(this);
        new CoursesArea(this);
    }

    /** Starts a server on the port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        log("listening on " + server.url());
        return server;
    }

    /**
     * One server for the whole JVM, with the app's settings pointed at it. ApiClient keeps the
     * first Retrofit it builds, so tests should share this one rather than start their own.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            shared.setProperties();
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Points the app's URL settings (system properties read where each URL is used) here. */
    public void setProperties() {
        System.setProperty("step.api.url", url() + "v3/");
        System.setProperty("step.audio.url", url() + "audio_files/");
        System.setProperty("step.aws.url", "http://127.0.0.1:" + port());
    }

    /** The last PIN sent to this e-mail, phone or login id, or null. */
    public synchronized String lastPin(String loginId) {
        return pins.get(User.key(loginId));
    }

    /** The whole text of the last SMS sent to this login id, as the phone would receive it. */
    public synchronized String lastSms(String loginId) {
        return lastSms.get(User.key(loginId));
    }

    // ---- for the areas ----

    /** A route that needs a user known by the access-token header. Patterns: "v3/products/{id}". */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** A route anyone may call. */
    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    void sendSms(String loginId, String text) {
        lastSms.put(User.key(loginId), text);
        log("SMS to " + loginId + ": " + text);
    }

    User user(String loginId) {
        return usersByLogin.get(User.key(loginId));
    }

    User addUser(String loginId) {
        User user = new User(nextUserId++, loginId, content.getAsJsonObject("profile_template").deepCopy());
        usersByLogin.put(user.key, user);
        return user;
    }

    /** Ends the session of the token (log-out). */
    void endSession(String token) {
        usersByToken.remove(token);
    }

    /** Lets a second login id open the user's account (a merged account). */
    void alias(String loginId, User user) {
        usersByLogin.put(User.key(loginId), user);
    }

    String newToken(User user) {
        String token = hex(16);
        usersByToken.put(token, user);
        return token;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Times as the app parses them, seconds always written ("2026-12-18 21:11:00"). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/", "");
        Reply reply;
        try {
            Call call = new Call(ex, path);
            synchronized (this) {
                reply = dispatch(call, path.split("/", -1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(500, 500, "Stand-in error: " + e);
        }
        log(ex.getRequestMethod() + " /" + path + " -> " + reply.status);
        reply.send(ex);
    }

    private Reply dispatch(Call call, String[] segments) throws IOException {
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.pattern.length != segments.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String p = route.pattern[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), Call.decode(segments[i]));
                else match = p.equals(segments[i]);
            }
            if (!match) continue;
            call.params.putAll(params);
            if (route.needsUser) {
                call.user = usersByToken.get(call.header("access-token"));
                if (call.user == null) return Reply.fail(401, 401, "Your session has ended. Please log in again.");
            }
            Reply reply = route.handler.handle(call);
            if (reply != null) return reply;
        }
        return Reply.fail(404, 404, "The stand-in has no " + call.method + " /" + call.path);
    }

    /** Starts the server on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("point the app here with: -Dstep.api.url=" + server.url() + "v3/ -Dstep.audio.url="
                + server.url() + "audio_files/ -Dstep.aws.url=http://127.0.0.1:" + server.port());
    }
}
