/*
 * Maps the envelope of a response whose data holds a workout record, an attempt id and a list of
 * params. Each param pairs a correct sentence with a list of shuffled strings. Gson fills the
 * nested inner classes from the keys in their @SerializedName, going from the envelope to Data,
 * then to Workout and to each WorkoutParam. The params list keeps the JSON array order, and each
 * shuffled list keeps its own array order. A missing key leaves its field null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutRearrangeModel {

    @SerializedName("code")
    @Expose
    private Integer code;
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
     * This is a non-static inner class. Building it outside deserialization takes an envelope
     * instance, as in model.new Data().
     */
    public class Data {

        @SerializedName("workout")
        @Expose
        private Workout workout;
        /**
         * The attempt id is a boxed Integer, so it is null if "workout_attempt_id" is absent.
         */
        @SerializedName("workout_attempt_id")
        @Expose
        private Integer workoutAttemptId;
        /**
         * Here "workout_params" is an array of objects, unlike the single object in the read model
         * and the string array in the speech model. It starts null, so an absent key gives null
         * rather than an empty list.
         */
        @SerializedName("workout_params")
        @Expose
        private List<WorkoutParam> workoutParams = null;

        public Workout getWorkout() {
            return workout;
        }

        public Integer getWorkoutAttemptId() {
            return workoutAttemptId;
        }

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
         * This class shadows the top-level Workout model inside Data, so Workout in this class
         * means this inner type, with twelve fields and no reading_time.
         */
        public class Workout {

            @SerializedName("created_at")
            @Expose
            private String createdAt;
            @SerializedName("domain")
            @Expose
            private String domain;
            /**
             * is_active is an integer from JSON, not a Boolean.
             */
            @SerializedName("is_active")
            @Expose
            private Integer isActive;
            @SerializedName("max_level")
            @Expose
            private Integer maxLevel;
            @SerializedName("min_level")
            @Expose
            private Integer minLevel;
            /**
             * time_limit and total_trials are copied as sent. This model applies no unit or bounds
             * to them.
             */
            @SerializedName("time_limit")
            @Expose
            private Integer timeLimit;
            @SerializedName("total_trials")
            @Expose
            private Integer totalTrials;
            @SerializedName("type")
            @Expose
            private String type;
            @SerializedName("updated_at")
            @Expose
            private String updatedAt;
            @SerializedName("workout_description")
            @Expose
            private String workoutDescription;
            @SerializedName("workout_id")
            @Expose
            private Integer workoutId;
            @SerializedName("workout_name")
            @Expose
            private String workoutName;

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
         * Pairs the correct_sentence string with the shuffled string list from one element of the
         * params array. Nothing here checks one against the other.
         */
        public class WorkoutParam {

            @SerializedName("correct_sentence")
            @Expose
            private String correctSentence;
            /**
             * Null when "shuffled" is missing. Otherwise the list keeps the JSON array order, and
             * any comparison with correctSentence must be done by the caller.
             */
            @SerializedName("shuffled")
            @Expose
            private List<String> shuffled = null;

            public String getCorrectSentence() {
                return correctSentence;
            }

            public List<String> getShuffled() {
                return shuffled;
            }

            public void setCorrectSentence(String correctSentence) {
                this.correctSentence = correctSentence;
            }

            public void setShuffled(List<String> shuffled) {
                this.shuffled = shuffled;
            }

        }
    }

}
