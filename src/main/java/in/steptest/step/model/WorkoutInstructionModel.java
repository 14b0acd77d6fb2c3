/*
 * Maps a response envelope that holds a numeric code, a status string, a message and one nested
 * data object with a single workout's settings. Gson fills each field from the JSON key in its
 * @SerializedName. The @Expose marks matter only when the Gson instance is built to exclude fields
 * without them. A key that is not present leaves its field null, including data itself, so readers
 * should check getData() before using the inner getters.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkoutInstructionModel {

    /**
     * Code and status are separate fields: code is the number from "code" and status is the text
     * from "status". Neither is checked against the other here.
     */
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
     * This is a non-static inner class, so code outside this type must create it through an
     * envelope instance, as in model.new Data().
     */
    public class Data {

        /**
         * created_at and updated_at stay raw strings. No date parsing happens in this model, so
         * format handling belongs to the caller.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("domain")
        @Expose
        private String domain;
        /**
         * "is_active" arrives as an integer, not a boolean, and is stored as given. Any meaning
         * beyond the number is left to callers.
         */
        @SerializedName("is_active")
        @Expose
        private Integer isActive;
        /**
         * min_level and max_level are separate Integers, and nothing here checks that min does not
         * exceed max.
         */
        @SerializedName("max_level")
        @Expose
        private Integer maxLevel;
        @SerializedName("min_level")
        @Expose
        private Integer minLevel;
        /**
         * time_limit and total_trials are plain Integers copied from JSON. No unit or range is
         * applied here.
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
}
