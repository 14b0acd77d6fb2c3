package standin;

import java.io.IOException;

/**
 * For tests: what a paid order or an organisation's licence, and a submitted test, leave in the
 * stand-in's state (those flows are other jobs').
 */
public final class CourseSeed {

    private static int attempts = 9000;

    private CourseSeed() {
    }

    /** The user holds the course since the given hours ago; orgId 0 = bought, else a licence. */
    public static void enrol(String loginId, int courseId, int orgId, double hoursAgo) throws IOException {
        CourseArea.enrol(StandInServer.shared().user(loginId), courseId, orgId,
                System.currentTimeMillis() - (long) (hoursAgo * 3600000L));
    }

    public static void finish(String loginId, int elementId, double score) throws IOException {
        CourseArea.finish(StandInServer.shared().user(loginId), elementId, ++attempts, score);
    }
}
