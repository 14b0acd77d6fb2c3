/*
 * Models a response envelope with a numeric code, a message, a status string and a data object.
 * That data object holds a new-message count plus a map of notifications keyed by string. Each
 * notification has a date string, message text, an unread value and a target made of a name and
 * params carrying a course id and an element id. Code reaches a notification's ids by walking
 * getData, getNotifications, getTarget and getParams, and each step returns null when its JSON key
 * was absent.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class NotificationModel {

    /**
     * This is an Integer rather than an int, so an absent "code" key reads back as null, not 0.
     * Unboxing it into an int then throws NullPointerException.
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

    public class Data {

        /**
         * This is a primitive int, so an absent "new_message" key leaves 0 rather than null.
         */
        @SerializedName("new_message")
        @Expose
        private int newMessage;
        /**
         * Keys are the names in the JSON "notifications" object, each mapped to one parsed record.
         * A duplicate key makes Gson fail the parse.
         */
        @SerializedName("notifications")
        @Expose
        private Map<String, Notifications> notifications;

        public int getNewMessage() {
            return newMessage;
        }

        public Map<String, Notifications> getNotifications() {
            return notifications;
        }

        public void setNewMessage(int newMessage) {
            this.newMessage = newMessage;
        }

        public void setNotifications(Map<String, Notifications> notifications) {
            this.notifications = notifications;
        }

        public class Notifications {

            @SerializedName("date")
            @Expose
            private String date;
            @SerializedName("message")
            @Expose
            private String message;
            @SerializedName("target")
            @Expose
            private Target target;
            /**
             * Unlike newMessage this is a boxed Integer, so callers must handle null before
             * comparing it with a number.
             */
            @SerializedName("unread")
            @Expose
            private Integer unread;

            public String getDate() {
                return date;
            }

            public String getMessage() {
                return message;
            }

            public Target getTarget() {
                return target;
            }

            public Integer getUnread() {
                return unread;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setTarget(Target target) {
                this.target = target;
            }

            public void setUnread(Integer unread) {
                this.unread = unread;
            }

            /**
             * These nested classes are all non-static inner classes, so constructing one in Java
             * code needs an instance of each enclosing class first.
             */
            public class Target {

                @SerializedName("name")
                @Expose
                private String name;
                @SerializedName("params")
                @Expose
                private Params params;

                public String getName() {
                    return name;
                }

                public Params getParams() {
                    return params;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParams(Params params) {
                    this.params = params;
                }

                public class Params {

                    @SerializedName("course_id")
                    @Expose
                    private String courseId;
                    @SerializedName("element_id")
                    @Expose
                    private String elementId;

                    public String getCourseId() {
                        return courseId;
                    }

                    public String getElementId() {
                        return elementId;
                    }

                    public void setCourseId(String courseId) {
                        this.courseId = courseId;
                    }

                    public void setElementId(String elementId) {
                        this.elementId = elementId;
                    }
                }
            }
        }
    }
}
