package standin;

import java.io.IOException;

/** For tests only: time passing on a user's test attempts, and workouts the user submitted. */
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

    /** Records a workout's score as submitWorkout does: the best score of each workout counts. */
    public static void submitted(String loginId, int workoutId, int score) throws IOException {
        StandInServer server = StandInServer.shared();
        synchronized (server) {
            server.user(loginId).workoutScores.merge(workoutId, score, Math::max);
        }
    }
}
