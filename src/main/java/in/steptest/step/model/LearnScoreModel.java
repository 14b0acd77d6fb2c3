/*
 * Gson target for learning progress: a code, status and message plus a map from skill key to
 * ScoreData, which holds completed and available counts and a percent.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * "data" maps skill letters (L, S, R, W, G, V, O) to their progress.
 */
public class LearnScoreModel {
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
    private HashMap<String, ScoreData> data;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, ScoreData> getData() {
        return data;
    }

    public static class ScoreData {
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("completed")
        @Expose
        private int completed;
        @SerializedName("available")
        @Expose
        private int available;
        @SerializedName("percent")
        @Expose
        private int percent;

        public String getKey() {
            return key;
        }

        public int getCompleted() {
            return completed;
        }

        public int getAvailable() {
            return available;
        }

        /**
         * percent is taken as sent, not computed from completed and available. For 3 of 12 it
         * holds whatever the server sends, which need not be 25.
         */
        public int getPercent() {
            return percent;
        }
    }
}
