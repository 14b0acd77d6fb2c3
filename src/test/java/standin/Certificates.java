package standin;

import java.io.IOException;

/** For tests only: issues a certificate as a passed course test does. */
public final class Certificates {

    private Certificates() {
    }

    public static void issue(String loginId, String courseName) throws IOException {
        StandInServer server = StandInServer.shared();
        synchronized (server) {
            server.certificates.issue(server.user(loginId), courseName);
        }
    }
}
