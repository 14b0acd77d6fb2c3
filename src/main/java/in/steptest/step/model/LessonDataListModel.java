/*
 * Holds a lesson list response mapped to and from JSON with Gson. The top level carries a code,
 * message and status, plus a nested data object holding a url and a list of per-element entries
 * with completion and lock fields. The @SerializedName keys fix the JSON names, so the keys, not
 * the Java field names, must match the server. Data and LessonId are non-static inner classes, so
 * code that builds one by hand needs an enclosing instance, as in outer.new Data().
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonDataListModel {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("data")
    private LessonDataListModel.Data data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    public Integer getCode() {
        return code;
    }

    public LessonDataListModel.Data getData() {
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

    public void setData(LessonDataListModel.Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Data {
        @Expose
        @SerializedName("lesson_ids")
        private List<LessonId> lessonIds = null;
        @Expose
        @SerializedName("url")
        private String url;

        public List<LessonId> getLessonIds() {
            return lessonIds;
        }

        public String getUrl() {
            return url;
        }

        public void setLessonIds(List<LessonId> lessonIds) {
            this.lessonIds = lessonIds;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public class LessonId {

            @Expose
            @SerializedName("element_id")
            private String elementId;
            @Expose
            @SerializedName("is_complete")
            private Boolean isComplete;
            @Expose
            @SerializedName("lock_message")
            private String lockMessage = "";
            @Expose
            @SerializedName("lock_status")
            private Boolean lockStatus = true;

            public Boolean getComplete() {
                return isComplete;
            }

            public String getElementId() {
                return elementId;
            }

            public String getLockMessage() {
                return lockMessage;
            }

            public Boolean getLockStatus() {
                return lockStatus;
            }

            public void setComplete(Boolean complete) {
                isComplete = complete;
            }

            public void setElementId(String elementId) {
                this.elementId = elementId;
            }

            public void setLockMessage(String lockMessage) {
                this.lockMessage = lockMessage;
            }

            public void setLockStatus(Boolean lockStatus) {
                this.lockStatus = lockStatus;
            }
        }
    }
}
