/*
 * Gson target for a reply with a code and message and a Data object holding one course id.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike CheckVersionModel, course_id is read as a String here.
 */
public class ChangeGrantModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("course_id")
        @Expose
        private String courseId;

        /**
         * Returns courseId. It is null when course_id is absent, and the caller sees no value at
         * all when data itself is absent.
         */
        public String getCourse_id() {
            return courseId;
        }
    }
}
