package standin;

import java.io.IOException;

/** For tests only: time passing on a user's test attempts. */
public final class TestState {

    private TestState() {
    }

    /** The user's open test attempts run on as if that many seconds had passed. */
    public static void passTime(String loginId, int seconds) throws IOException {
        StandInServer server = StandInServer.shared();
        synchronized (server) {
            for (TestArea.Attempt a : server.user(loginId).attempts) {
                a.deadline -= seconds * 1000L;
            }
        }
    }
}
