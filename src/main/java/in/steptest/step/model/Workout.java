/*
 * Holds one JSON response fragment parsed with Gson: a list of workout entries under "id", plus a
 * lock message and a lock flag. Each annotated field is filled from the JSON key named in its
 * @SerializedName. The nested Id type describes one element of that list. A key that is absent
 * leaves its field null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Workout {

    /**
     * The "id" key carries an array of entry objects, not a single identifier. Because the field
     * starts as null, a response without this key yields null rather than an empty list, so
     * callers must check for null before iterating.
     */
    @SerializedName("id")
    @Expose
    private List<Id> id = null;
    @SerializedName("lock_message")
    @Expose
    private String lockMessage;
    /**
     * This is a boxed Boolean, so it is null when "lock_status" is missing or JSON null. Unboxing
     * it to boolean without a null check throws.
     */
    @SerializedName("lock_status")
    @Expose
    private Boolean lockStatus;

    public List<Id> getId() {
        return id;
    }

    public String getLockMessage() {
        return lockMessage;
    }

    public Boolean getLockStatus() {
        return lockStatus;
    }

    public void setId(List<Id> id) {
        this.id = id;
    }

    public void setLockMessage(String lockMessage) {
        this.lockMessage = lockMessage;
    }

    public void setLockStatus(Boolean lockStatus) {
        this.lockStatus = lockStatus;
    }

    /**
     * This class is static nested, so it can be created without a Workout instance. Gson builds
     * one per element of the "id" array.
     */
    public static class Id {

        @SerializedName("domain")
        @Expose
        private String domain;
        @SerializedName("workout_description")
        @Expose
        private String workoutDescription;
        @SerializedName("workout_id")
        @Expose
        private Integer workoutId;
        @SerializedName("workout_name")
        @Expose
        private String workoutName;

        public String getDomain() {
            return domain;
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

        public void setDomain(String domain) {
            this.domain = domain;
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
