/*
 * Checks the workout score screens. The first test submits workouts directly through the app's
 * Retrofit ApiInterface, signed with the logged-in user's token, then reads the rows of the My
 * Scores list opened from Home. The other two launch ScoreActivity with the extras a workout
 * screen passes and read what it renders. Lists are given a tall layout before rows are read,
 * because rows that are not laid out have no view holders.
 */
package in.steptest.step;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.activity.ActivityMyScores;
import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.activity.ScoreActivity;
import in.steptest.step.activity.UserConsentActivity;
import in.steptest.step.model.SubmitWorkout;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.webservices.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The workout scores of the workouts the user submitted. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutScoreTest {

    @Test
    public void theScoresAreThoseOfTheWorkoutsSubmitted() throws IOException {
        String user = "workout.scores@example.com";
        Host.logIn(user);
        // Submitted as the rearrange and listening screens submit them: 67, then 33, and 100.
        ApiInterface api = ApiClient.getClient(new ApiClient(RuntimeEnvironment.getApplication(), "test").getaccesstoken()).create(ApiInterface.class);
        // Each submission first fetches rearrange workout 2 for a new attempt id, then sends the
        // answer as the typed sentence.
        for (String answer : new String[]{"I walk school to every morning", "walk I school to every morning"}) {
            api.submitRearrangeWorkout(api.getRearrangeWorkout(2).execute().body().getData().getWorkoutAttemptId(), answer, null, "no", 30).execute();
        }
        // The listening answers are joined with "|", one per question, under an attempt id taken
        // from getReadWorkout(6).
        api.submitListeningWorkout(api.getReadWorkout(6).execute().body().getData().getWorkoutAttemptId(), "Mysore|4|At ten", null, "no", 30).execute();
        HomePageActivity home = Host.launch(HomePageActivity.class, null);
        Host.next(UserConsentActivity.class);
        home.findViewById(R.id.workoutScorelay).performClick();
        ActivityMyScores scores = Host.next(ActivityMyScores.class);
        RecyclerView list = scores.findViewById(R.id.scoreList);
        Host.waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // A height of 8000 binds every row up to position 6.
        list.layout(0, 0, 1000, 8000);
        StringBuilder rows = new StringBuilder();
        // Only rows 0, 1, 4 and 6 are checked. Newlines become spaces and "/" ends each row.
        for (int i : new int[]{0, 1, 4, 6}) {
            rows.append(Host.text(list.findViewHolderForAdapterPosition(i).itemView).replace('\n', ' ')).append('/');
        }
        // GRAMMAR shows 67, the first rearrange score, although 33 was submitted after it.
        assertEquals("LISTENING:  100 Advanced /SPEAKING:  0 Not started /GRAMMAR:  67 Intermediate /OVERALL:  84 Advanced /", rows.toString());
    }

    @Test
    public void aReadingScoreListsEveryQuestionWhenTheLastAnswersAreBlank() throws IOException {
        Host.logIn("reading.blank@example.com");
        ApiInterface api = ApiClient.getClient(new ApiClient(RuntimeEnvironment.getApplication(), "test").getaccesstoken()).create(ApiInterface.class);
        // "At six||" answers the first question and leaves the last two blank.
        SubmitWorkout.Data reply = api.submitReadWorkout(api.getReadWorkout(5).execute().body().getData().getWorkoutAttemptId(), "At six||", null, "no", 30)
                .execute().body().getData();
        // The extras WorkoutReadingActivity passes on.
        ScoreActivity score = Host.launch(ScoreActivity.class, new Intent()
                .putExtra("score", "" + reply.getScore()).putExtra("type", "Reading").putExtra("Feedback", reply.getFeedback())
                .putIntegerArrayListExtra("map", (ArrayList<Integer>) reply.getScoreHistory()).putExtra("userstatus", reply.getCategory())
                .putExtra("answer", reply.getCorrect_answer()).putExtra("user_answer", reply.getUser_answer())
                .putExtra("questions", (Serializable) reply.getQuestionsList()));
        RecyclerView list = score.findViewById(R.id.recycler_score_activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 8000);
        // The blank answers still list their key; here the key "His sister" appears for a question
        // left blank.
        assertTrue(Host.text(list), Host.text(list).contains("Correct ans : His sister"));
    }

    @Test
    public void aSpeechScoreShowsFeedbackInTwoParts() {
        // A read-aloud's extended feedback may come in two parts rather than three.
        ScoreActivity score = Host.launch(ScoreActivity.class, new Intent()
                .putIntegerArrayListExtra("map", new ArrayList<>(Arrays.asList(80))).putExtra("score", "80").putExtra("type", "Speech")
                .putExtra("Feedback", "Great Job!").putExtra("answer", "").putExtra("user_answer", "").putExtra("isRwR", 1)
                .putExtra("extendedFeedback", "Compare your recording with Rekha's.|Practise these words: <span class=\"pronounce\">morning</span>"));
        assertEquals("Compare your recording with Rekha's.", Host.text(score, R.id.extended_feedback0));
        assertEquals("Practise these words: morning", Host.text(score, R.id.extended_feedback));
    }
}
