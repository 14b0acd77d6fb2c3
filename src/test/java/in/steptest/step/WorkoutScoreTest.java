package in.steptest.step;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.activity.ActivityMyScores;
import in.steptest.step.activity.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.TestState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J10: the workout scores of the workouts the user submitted. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutScoreTest {

    @Test
    public void theScoresAreThoseOfTheWorkoutsSubmitted() throws IOException {
        String user = "workout.scores@example.com";
        Host.logIn(user);
        TestState.submitted(user, 2, 80);
        TestState.submitted(user, 2, 40);
        TestState.submitted(user, 6, 100);
        HomePageActivity home = Host.launch(HomePageActivity.class, null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the permission request home makes when it opens
        }
        home.findViewById(R.id.workoutScorelay).performClick();
        ActivityMyScores scores = Host.next(ActivityMyScores.class);
        RecyclerView list = scores.findViewById(R.id.scoreList);
        Host.waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 8000);
        StringBuilder rows = new StringBuilder();
        for (int i : new int[]{0, 1, 4, 6}) {
            rows.append(Host.text(list.findViewHolderForAdapterPosition(i).itemView).replace('\n', ' ')).append('/');
        }
        assertEquals("LISTENING:  100 Advanced /SPEAKING:  0 Not started /GRAMMAR:  80 Advanced /OVERALL:  90 Advanced /", rows.toString());
    }
}
