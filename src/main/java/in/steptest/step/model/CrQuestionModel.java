package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One coach onboarding question of ChallengeModel's "coach_crs_qstns". Serializable because the
 * list travels as an Intent extra to CoachCRActivity.
 */
public class CrQuestionModel implements Serializable {
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("options")
    @Expose
    private List<String> options;

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }
}
