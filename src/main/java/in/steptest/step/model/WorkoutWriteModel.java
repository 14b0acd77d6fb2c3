/*
 * Gson response model for a writing workout, with the same envelope (code, data, message, status)
 * and the same Data and Workout shapes as the vocabulary model. It differs only in WorkoutParam,
 * which pairs each word with a list of sense strings instead of one synonym. Absent JSON keys
 * leave fields null, and the getters return stored references unchanged, so callers null-check
 * each level as they descend from getData().
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope whose fields mirror the vocabulary response exactly, so both can be read with the same
 * checks on code and status.
 */
public class WorkoutWriteModel {

    /**
     * Boxed so a missing "code" key is null rather than 0.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null when the response carries no "data" object.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Attempt payload: attempt id, workout metadata and the list of words to write about.
     */
    public class Data {

        @SerializedName("workout_attempt_id")
        @Expose
        private Integer workoutAttemptId;
        /**
         * Null unless the response includes "workout_params"; Gson does not replace it with an
         * empty list.
         */
        @SerializedName("workout_params")
        @Expose
        private List<WorkoutParam> workoutParams = null;
        @SerializedName("workout")
        @Expose
        private Workout workout;

        public Workout getWorkout() {
            return workout;
        }

        public Integer getWorkoutAttemptId() {
            return workoutAttemptId;
        }

        /**
         * Hands back the stored list itself, not a copy.
         */
        public List<WorkoutParam> getWorkoutParams() {
            return workoutParams;
        }

        public void setWorkout(Workout workout) {
            this.workout = workout;
        }

        public void setWorkoutAttemptId(Integer workoutAttemptId) {
            this.workoutAttemptId = workoutAttemptId;
        }

        public void setWorkoutParams(List<WorkoutParam> workoutParams) {
            this.workoutParams = workoutParams;
        }

        /**
         * Workout metadata, one field per JSON key, copied without checks.
         */
        public class Workout {

            @SerializedName("workout_id")
            @Expose
            private Integer workoutId;
            @SerializedName("workout_name")
            @Expose
            private String workoutName;
            @SerializedName("workout_description")
            @Expose
            private String workoutDescription;
            @SerializedName("time_limit")
            @Expose
            private Integer timeLimit;
            @SerializedName("total_trials")
            @Expose
            private Integer totalTrials;
            @SerializedName("domain")
            @Expose
            private String domain;
            @SerializedName("type")
            @Expose
            private String type;
            @SerializedName("min_level")
            @Expose
            private Integer minLevel;
            @SerializedName("max_level")
            @Expose
            private Integer maxLevel;
            /**
             * Integer flag; a boolean in the JSON would not parse into this field.
             */
            @SerializedName("is_active")
            @Expose
            private Integer isActive;
            /**
             * Raw timestamp strings, left unparsed.
             */
            @SerializedName("created_at")
            @Expose
            private String createdAt;
            @SerializedName("updated_at")
            @Expose
            private String updatedAt;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDomain() {
                return domain;
            }

            public Integer getIsActive() {
                return isActive;
            }

            public Integer getMaxLevel() {
                return maxLevel;
            }

            public Integer getMinLevel() {
                return minLevel;
            }

            public Integer getTimeLimit() {
                return timeLimit;
            }

            public Integer getTotalTrials() {
                return totalTrials;
            }

            public String getType() {
                return type;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getWorkoutDescription() {
                return workoutDescription;
            }

            public Integer getWorkoutId() {
                return workoutId;
            }

            public String getWorkoutName() {
                return workoutName;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setIsActive(Integer isActive) {
                this.isActive = isActive;
            }

            public void setMaxLevel(Integer maxLevel) {
                this.maxLevel = maxLevel;
            }

            public void setMinLevel(Integer minLevel) {
                this.minLevel = minLevel;
            }

            public void setTimeLimit(Integer timeLimit) {
                this.timeLimit = timeLimit;
            }

            public void setTotalTrials(Integer totalTrials) {
                this.totalTrials = totalTrials;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setWorkoutDescription(String workoutDescription) {
                this.workoutDescription = workoutDescription;
            }

            public void setWorkoutId(Integer workoutId) {
                this.workoutId = workoutId;
            }

            public void setWorkoutName(String workoutName) {
                this.workoutName = workoutName;
            }

        }
        /**
         * One word entry: the word plus a list of its senses, either of which may be null.
         */
        public class WorkoutParam {
            /**
             * Starts null, so a response without "senses" leaves getSenses() returning null.
             */
            @SerializedName("senses")
            @Expose
            private List<String> senses = null;

            public List<String> getSenses() {
                return senses;
            }

            /**
             * Declared after a getter, which makes no difference to Gson, since it maps fields by
             * annotation and not by source order.
             */
            @SerializedName("word")
            @Expose
            private String word;

            public void setSenses(List<String> senses) {
                this.senses = senses;
            }

            public String getWord() {
                return word;
            }


            public void setWord(String word) {
                this.word = word;
            }

        }

    }
}
