/*
 * Gson target for score progress: a code, status and message plus a map from score name to a
 * Score, each holding a percentage, a score, a proficiency label and its own key.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * "data" maps l_score, s_score, r_score, w_score, g_score, v_score and total_score to a Score.
 */
public class ProgressBarModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private HashMap<String, Score> data;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, Score> getData() {
        return data;
    }

    public static class Score {
        @SerializedName("percentage")
        @Expose
        private int percentage;
        @SerializedName("score")
        @Expose
        private int score;
        @SerializedName("proficiency")
        @Expose
        private String proficiency;
        /**
         * Each Score carries its own key field in addition to the map key it is stored under.
         */
        @SerializedName("key")
        @Expose
        private String key;

        public int getPercentage() {
            return percentage;
        }

        public int getScore() {
            return score;
        }

        public String getProficiency() {
            return proficiency;
        }

        public String getKey() {
            return key;
        }
    }
}
