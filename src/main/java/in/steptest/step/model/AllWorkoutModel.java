/*
 * Gson target for a workout-list reply: a code and status envelope around a Data object that holds
 * the workouts plus a lock flag and message. Any key missing from the JSON leaves its field null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same workout list shape as MyStepModel's workout: the list is under "workout".
 */
public class AllWorkoutModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("workout")
        @Expose
        private List<Id> id;
        @SerializedName("lock_status")
        @Expose
        private Boolean lockStatus;
        @SerializedName("lock_message")
        @Expose
        private String lockMessage;

        public List<Id> getId() {
            return id;
        }

        public Boolean getLockStatus() {
            return lockStatus;
        }

        /**
         * The getter's name differs from the field's, but it simply returns lockMessage.
         */
        public String getLock_message() {
            return lockMessage;
        }

        public static class Id {
            @SerializedName("workout_name")
            @Expose
            private String workoutName;
            @SerializedName("domain")
            @Expose
            private String domain;

            public String getWorkoutName() {
                return workoutName;
            }

            public String getDomain() {
                return domain;
            }
        }
    }
}
