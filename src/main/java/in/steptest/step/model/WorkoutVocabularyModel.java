/*
 * Gson response model for a vocabulary workout, made of an envelope (code, data, message, status)
 * that wraps one Data object. Data holds the attempt id, the workout's metadata and a list of
 * word/synonym pairs. Gson fills each field from the JSON key named in its @SerializedName and
 * leaves absent keys null, so every getter here can return null. The types hold no logic: callers
 * read the tree top-down, from getData() to getWorkout() or getWorkoutParams().
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope; data is only meaningful when the server returns it, so check getData() for
 * null before going deeper.
 */
public class WorkoutVocabularyModel {

    /**
     * Boxed Integer rather than int, so a missing "code" key reads as null instead of 0.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Payload object; stays null when the response has no "data" key or it is JSON null.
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
     * Payload of a vocabulary attempt, grouping the attempt id, the workout description and its
     * word list.
     */
    public class Data {

        @SerializedName("workout_attempt_id")
        @Expose
        private Integer workoutAttemptId;
        /**
         * The explicit null matches Gson's default, so a response without "workout_params" yields
         * null, not an empty list.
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
         * Returns the stored list itself, so changes made by a caller are seen by every later
         * reader of this model.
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
         * Workout metadata, copied one field per JSON key with no validation or conversion.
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
            /**
             * Level bounds are kept exactly as sent; nothing here checks that minLevel is at most
             * maxLevel.
             */
            @SerializedName("min_level")
            @Expose
            private Integer minLevel;
            @SerializedName("max_level")
            @Expose
            private Integer maxLevel;
            /**
             * Numeric flag, stored as Integer; a JSON true/false here would not fit Gson's Integer
             * adapter and would fail parsing.
             */
            @SerializedName("is_active")
            @Expose
            private Integer isActive;
            /**
             * Timestamps are kept as raw strings; any date parsing is up to the caller.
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
         * One entry of "workout_params": a word paired with a single synonym string, both possibly
         * null.
         */
        public class WorkoutParam {

            @SerializedName("synonym")
            @Expose
            private String synonym;
            @SerializedName("word")
            @Expose
            private String word;

            public String getSynonym() {
                return synonym;
            }

            public String getWord() {
                return word;
            }

            public void setSynonym(String synonym) {
                this.synonym = synonym;
            }

            public void setWord(String word) {
                this.word = word;
            }

        }

    }
}
