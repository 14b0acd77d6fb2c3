/*
 * Maps the envelope of a response whose data holds a workout record, an attempt id and a list of
 * plain strings under "workout_params". Gson fills the envelope first, then Data, then the Workout
 * record that Data points to, using the keys in each @SerializedName. Unlike in the read and
 * rearrange models, Workout here is declared beside Data as a member of the envelope, not inside
 * Data. A missing key leaves its field null at every level.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutSpeechModel {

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
     * This is a non-static inner class of the envelope. Outside deserialization, it is created
     * with model.new Data().
     */
    public class Data {

        /**
         * The type Workout here resolves to WorkoutSpeechModel.Workout, the sibling member class,
         * which shadows the top-level Workout model of the same package.
         */
        @SerializedName("workout")
        @Expose
        private Workout workout;
        @SerializedName("workout_attempt_id")
        @Expose
        private Integer workoutAttemptId;
        /**
         * This is a flat array of strings, not objects. Each element is kept as one string in JSON
         * order, and an absent key gives null rather than an empty list.
         */
        @SerializedName("workout_params")
        @Expose
        private List<String> workoutParams = null;

        public Workout getWorkout() {
            return workout;
        }

        public Integer getWorkoutAttemptId() {
            return workoutAttemptId;
        }

        public List<String> getWorkoutParams() {
            return workoutParams;
        }

        public void setWorkout(Workout workout) {
            this.workout = workout;
        }

        public void setWorkoutAttemptId(Integer workoutAttemptId) {
            this.workoutAttemptId = workoutAttemptId;
        }

        public void setWorkoutParams(List<String> workoutParams) {
            this.workoutParams = workoutParams;
        }

    }

    /**
     * This class is also non-static, so it too needs an envelope instance to be created by hand.
     * Its twelve fields match the workout record of the instruction and rearrange models.
     */
    public class Workout {

        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("domain")
        @Expose
        private String domain;
        /**
         * is_active is stored as an Integer, not a Boolean, and is null when absent.
         */
        @SerializedName("is_active")
        @Expose
        private Integer isActive;
        /**
         * min_level and max_level are independent Integers, and this class does not compare them.
         */
        @SerializedName("max_level")
        @Expose
        private Integer maxLevel;
        @SerializedName("min_level")
        @Expose
        private Integer minLevel;
        @SerializedName("time_limit")
        @Expose
        private Integer timeLimit;
        @SerializedName("total_trials")
        @Expose
        private Integer totalTrials;
        /**
         * type is a raw string copied from JSON. No set of allowed values is enforced here.
         */
        @SerializedName("type")
        @Expose
        private String type;
        /**
         * created_at and updated_at remain unparsed strings.
         */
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
}
