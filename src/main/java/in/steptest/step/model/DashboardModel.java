/*
 * Maps a JSON reply of code, data, message and status with Gson. Its data holds demo strings,
 * flags, an optional DailyStep and a list of UpNext entries. Each @SerializedName fixes the JSON
 * key, so a Java field can be renamed freely, but the key string must match the payload exactly.
 * @Expose only matters when the Gson instance is built to exclude fields without it. Every class
 * here implements Serializable, so the whole tree can go through Java serialization. Fields
 * missing from the JSON keep their defaults: null for boxed types, and false, 0 or 0.0 for
 * primitives.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DashboardModel implements Serializable {

    /**
     * Boxed Integer, so a reply without "code" gives null from getCode, and comparing it with ==
     * against an int unboxes it and throws.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * This type resolves to the nested DashboardModel.Data, not the top-level
     * in.steptest.step.model.Data, because the member class shadows it inside this file.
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
     * Non-static inner class, so building one in code needs an enclosing instance, as in
     * dashboard.new Data(). Java serialization of a Data also writes the DashboardModel it is
     * bound to.
     */
    public class Data implements Serializable {
        /**
         * The JSON key is lower case without separators while the field is camelCase;
         * "liveclassdemo" below follows the same pattern.
         */
        @SerializedName("coachclassdemo")
        @Expose
        private String coachClassDemo;

        @SerializedName("daily_step")
        @Expose
        private DailyStep dailyStep;

        /**
         * The JSON key "isSubscribe" differs from the field name. The value is an Integer, not a
         * boolean, so it is read as a number and is null when the key is missing.
         */
        @SerializedName("isSubscribe")
        @Expose
        private Integer isSubscribed;

        @SerializedName("liveclassdemo")
        @Expose
        private String liveClassDemo;

        /**
         * Primitive booleans read false when the key is absent, so for both show flags a missing
         * key and an explicit false look the same.
         */
        @SerializedName("show_dailystep")
        @Expose
        private boolean showDailyStep;

        @SerializedName("show_quicksteps")
        @Expose
        private boolean showQuickSteps;

        /**
         * Null when the reply has no "upnext" key, while an empty JSON array gives an empty list,
         * so readers have to handle both cases.
         */
        @SerializedName("upnext")
        @Expose
        private List<UpNext> upNext;

        public String getCoachClassDemo() {
            return coachClassDemo;
        }

        public DailyStep getDailyStep() {
            return dailyStep;
        }

        public Integer getIsSubscribed() {
            return isSubscribed;
        }

        public String getLiveClassDemo() {
            return liveClassDemo;
        }

        public List<UpNext> getUpNext() {
            return upNext;
        }

        /**
         * These getters use the is- prefix because the fields are primitive boolean, unlike the
         * boxed Integer read through getIsSubscribed.
         */
        public boolean isShowDailyStep() {
            return showDailyStep;
        }

        public boolean isShowQuickSteps() {
            return showQuickSteps;
        }

        public void setCoachClassDemo(String coachClassDemo) {
            this.coachClassDemo = coachClassDemo;
        }

        public void setDailyStep(DailyStep dailyStep) {
            this.dailyStep = dailyStep;
        }

        public void setIsSubscribed(Integer isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public void setLiveClassDemo(String liveClassDemo) {
            this.liveClassDemo = liveClassDemo;
        }

        public void setShowDailyStep(boolean showDailyStep) {
            this.showDailyStep = showDailyStep;
        }

        public void setShowQuickSteps(boolean showQuickSteps) {
            this.showQuickSteps = showQuickSteps;
        }

        public void setUpNext(List<UpNext> upNext) {
            this.upNext = upNext;
        }
    }

    /**
     * Static nested class, unlike Data and UpNext, so it can be built without a DashboardModel
     * instance.
     */
    public static class DailyStep implements Serializable {
        /**
         * Both ids are boxed, so an absent key gives null rather than 0.
         */
        @SerializedName("course_id")
        @Expose
        private Integer courseId;

        @SerializedName("element_id")
        @Expose
        private Integer elementId;

        @SerializedName("topic")
        @Expose
        private String topic;

        public Integer getCourseId() {
            return courseId;
        }

        public Integer getElementId() {
            return elementId;
        }

        public String getTopic() {
            return topic;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setElementId(Integer elementId) {
            this.elementId = elementId;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }

    /**
     * Inner class like Data, so new instances need an enclosing DashboardModel. Gson fills one for
     * each element of the "upnext" array.
     */
    public class UpNext implements Serializable {
        @SerializedName("attempt_id")
        @Expose
        private Integer attemptId;

        /**
         * This field, call_time and task_status keep the JSON's snake case in both field and
         * getter names, unlike most other fields in this class.
         */
        @SerializedName("call_status")
        @Expose
        private String call_status;

        @SerializedName("call_time")
        @Expose
        private String call_time;

        /**
         * JSON "calls_completed" maps to completedCalls. As a primitive int it reads 0 when
         * absent, the same as a real count of zero. totalCalls behaves the same way, so any ratio
         * such as 3 of 5 has to guard a totalCalls of 0, since integer division by zero throws
         * ArithmeticException.
         */
        @SerializedName("calls_completed")
        @Expose
        private int completedCalls;

        @SerializedName("course_id")
        @Expose
        private Integer courseId;

        @SerializedName("course_logo")
        @Expose
        private String courseLogo;

        @SerializedName("course_name")
        @Expose
        private String courseName;

        @SerializedName("course_title")
        @Expose
        private String courseTitle;

        @SerializedName("course_video")
        @Expose
        private String courseVideo;

        @SerializedName("element_description")
        @Expose
        private String elementDescription;

        @SerializedName("element_domain")
        @Expose
        private String elementDomain;

        @SerializedName("element_id")
        @Expose
        private Integer elementId;

        @SerializedName("element_name")
        @Expose
        private String elementName;

        @SerializedName("element_type")
        @Expose
        private String elementType;

        /**
         * This date, reveal_date and call_time are kept as raw strings, and this class parses none
         * of them.
         */
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;

        /**
         * Kept as a String, not a boolean, so its text comes straight from the payload.
         */
        @SerializedName("is_certificate")
        @Expose
        private String isCertificate;

        /**
         * Because the field name starts with "is", its accessors are isSubmitAssignment and
         * setSubmitAssignment rather than getIsSubmitAssignment.
         */
        @SerializedName("isSubmitAssignment")
        @Expose
        private boolean isSubmitAssignment;

        @SerializedName("learning_outcomes")
        @Expose
        private String learningOutcomes;

        @SerializedName("lock_message")
        @Expose
        private String lockMessage;

        /**
         * False when absent, so an entry missing "lock_status" reads the same as one that sends an
         * explicit false.
         */
        @SerializedName("lock_status")
        @Expose
        private boolean lockStatus;

        /**
         * Primitive doubles default to 0.0, so a missing "min_level" and "max_level" give a range
         * of 0.0 to 0.0. A JSON integer such as 4 is read as 4.0.
         */
        @SerializedName("max_level")
        @Expose
        private double maxLevel;

        @SerializedName("min_level")
        @Expose
        private double minLevel;

        @SerializedName("reveal_date")
        @Expose
        private String revealDate;

        /**
         * Boxed Boolean, unlike the other flags in this class, so it has three states: true,
         * false, and null when absent.
         */
        @SerializedName("review_answers")
        @Expose
        private Boolean reviewAnswers;

        @SerializedName("show_tasks")
        @Expose
        private boolean showTasks;

        @SerializedName("task_status")
        @Expose
        private String task_status;

        @SerializedName("total_calls")
        @Expose
        private int totalCalls;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * unitId and unitOrder are boxed and may be null, so sorting entries by unitOrder needs a
         * null check before unboxing.
         */
        @SerializedName("unit_id")
        @Expose
        private Integer unitId;

        @SerializedName("unit_order")
        @Expose
        private Integer unitOrder;

        public Integer getAttemptId() {
            return attemptId;
        }

        public String getCall_status() {
            return call_status;
        }

        public String getCall_time() {
            return call_time;
        }

        public int getCompletedCalls() {
            return completedCalls;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public String getCourseLogo() {
            return courseLogo;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCourseVideo() {
            return courseVideo;
        }

        public String getElementDescription() {
            return elementDescription;
        }

        public String getElementDomain() {
            return elementDomain;
        }

        public Integer getElementId() {
            return elementId;
        }

        public String getElementName() {
            return elementName;
        }

        public String getElementType() {
            return elementType;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getIsCertificate() {
            return isCertificate;
        }

        public String getLearningOutcomes() {
            return learningOutcomes;
        }

        public String getLockMessage() {
            return lockMessage;
        }

        public double getMaxLevel() {
            return maxLevel;
        }

        public double getMinLevel() {
            return minLevel;
        }

        public String getRevealDate() {
            return revealDate;
        }

        public Boolean getReviewAnswers() {
            return reviewAnswers;
        }

        public String getTask_status() {
            return task_status;
        }

        public int getTotalCalls() {
            return totalCalls;
        }

        public String getType() {
            return type;
        }

        public Integer getUnitId() {
            return unitId;
        }

        public Integer getUnitOrder() {
            return unitOrder;
        }

        public boolean isLockStatus() {
            return lockStatus;
        }

        public boolean isShowTasks() {
            return showTasks;
        }

        public boolean isSubmitAssignment() {
            return isSubmitAssignment;
        }

        public void setAttemptId(Integer attemptId) {
            this.attemptId = attemptId;
        }

        public void setCall_status(String call_status) {
            this.call_status = call_status;
        }

        public void setCall_time(String call_time) {
            this.call_time = call_time;
        }

        public void setCompletedCalls(int completedCalls) {
            this.completedCalls = completedCalls;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setCourseLogo(String courseLogo) {
            this.courseLogo = courseLogo;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public void setCourseVideo(String courseVideo) {
            this.courseVideo = courseVideo;
        }

        public void setElementDescription(String elementDescription) {
            this.elementDescription = elementDescription;
        }

        public void setElementDomain(String elementDomain) {
            this.elementDomain = elementDomain;
        }

        public void setElementId(Integer elementId) {
            this.elementId = elementId;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        public void setElementType(String elementType) {
            this.elementType = elementType;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setIsCertificate(String isCertificate) {
            this.isCertificate = isCertificate;
        }

        public void setLearningOutcomes(String learningOutcomes) {
            this.learningOutcomes = learningOutcomes;
        }

        public void setLockMessage(String lockMessage) {
            this.lockMessage = lockMessage;
        }

        public void setLockStatus(boolean lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMaxLevel(double maxLevel) {
            this.maxLevel = maxLevel;
        }

        public void setMinLevel(double minLevel) {
            this.minLevel = minLevel;
        }

        public void setRevealDate(String revealDate) {
            this.revealDate = revealDate;
        }

        public void setShowTasks(boolean showTasks) {
            this.showTasks = showTasks;
        }

        /**
         * The assignment needs no this. because the parameter name submitAssignment differs from
         * the field name isSubmitAssignment.
         */
        public void setSubmitAssignment(boolean submitAssignment) {
            isSubmitAssignment = submitAssignment;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public void setTotalCalls(int totalCalls) {
            this.totalCalls = totalCalls;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnitId(Integer unitId) {
            this.unitId = unitId;
        }

        public void setUnitOrder(Integer unitOrder) {
            this.unitOrder = unitOrder;
        }
    }
}
