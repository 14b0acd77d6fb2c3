/*
 * Holds a course list response mapped from JSON with Gson: top-level code, message and status, two
 * demo strings, and a list of Datum entries, one per course. Each Datum carries identity, text,
 * media, schedule, progress counters and notification settings exactly as sent; nothing here
 * parses, checks or derives any value. Several Java names differ from their @SerializedName keys,
 * and the key, not the field or getter name, is what must match the server. Datum is a non-static
 * inner class, so building one by hand needs an enclosing MyCourseModel.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCourseModel {
    @Expose
    @SerializedName("coachclassdemo")
    private String coachClassDemo;
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;
    @Expose
    @SerializedName("liveclassdemo")
    private String liveClassDemo;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    public String getCoachClassDemo() {
        return coachClassDemo;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the held list itself, so changes made through it alter this model.
     */
    public List<Datum> getData() {
        return data;
    }

    public String getLiveClassDemo() {
        return liveClassDemo;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setCoachClassDemo(String coachClassDemo) {
        this.coachClassDemo = coachClassDemo;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setLiveClassDemo(String liveClassDemo) {
        this.liveClassDemo = liveClassDemo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Datum {
        @Expose
        @SerializedName("attempts_completed")
        private Integer attempts_completed;
        @Expose
        @SerializedName("attempts_possible")
        private Integer attemptaPossible;
        @Expose
        @SerializedName("calendly_url")
        private String calendly_url;
        @Expose
        @SerializedName("certification_tests")
        private Integer certificationTests;
        /**
         * Dates such as close_date, open_date, created_at and updated_at stay raw strings in
         * whatever format the server sends, so callers must parse them.
         */
        @Expose
        @SerializedName("close_date")
        private String closeDate;
        @Expose
        @SerializedName("completed_calls")
        private Integer completedCalls;
        @Expose
        @SerializedName("course_count")
        private Integer courseCount;
        @Expose
        @SerializedName("course_description")
        private String courseDescription;
        @Expose
        @SerializedName("course_domains")
        private List<String> courseDomains = null;
        @Expose
        @SerializedName("course_id")
        private Integer courseId;
        @Expose
        @SerializedName("course_name")
        private String courseName;
        @Expose
        @SerializedName("course_title")
        private String courseTitle;
        @Expose
        @SerializedName("course_type")
        private String courseType;
        @Expose
        @SerializedName("course_video")
        private String courseVideo;
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        @Expose
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * An Integer rather than a Boolean, so the flag arrives as a number, and it is null when
         * the key is missing.
         */
        @Expose
        @SerializedName("is_active")
        private Integer isActive;
        @SerializedName("learning_outcomes")
        private String learningOutcomes;
        @Expose
        @SerializedName("license_key")
        private String licenseKey;
        /**
         * A primitive int, so it can never be null: a missing or null notify_cessation leaves it
         * at 0, unlike the boxed Integer fields around it.
         */
        @Expose
        @SerializedName("notify_cessation")
        private int notifyCessation;
        @Expose
        @SerializedName("notify_frequency")
        private Integer notifyFrequency;
        @Expose
        @SerializedName("notify_is_on")
        private Boolean notifyIsOn;
        @Expose
        @SerializedName("open_date")
        private String openDate;
        @Expose
        @SerializedName("org_id")
        private Integer orgId;
        @Expose
        @SerializedName("organisation_name")
        private String organisationName;
        /**
         * Maps the key percentcomplete exactly as written and stores the value without any range
         * check, so nothing here keeps it within 0 to 100.
         */
        @Expose
        @SerializedName("percentcomplete")
        private Integer percentcomplete;
        @Expose
        @SerializedName("practice_sets")
        private Integer practiceSets;
        @Expose
        @SerializedName("progress_checks")
        private Integer progressChecks;
        /**
         * Read separately from completed_calls; no code here checks that the completed count stays
         * at or below the total.
         */
        @Expose
        @SerializedName("total_calls")
        private Integer totalCalls;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;
        @Expose
        @SerializedName("user_segment")
        private String userSegment;
        @Expose
        @SerializedName("webisodes")
        private Integer webisodes;

        public Integer getAttemptaPossible() {
            return attemptaPossible;
        }

        public Integer getAttempts_completed() {
            return attempts_completed;
        }

        /**
         * Accessor names follow the field spelling, so renaming this field to camelCase and its
         * accessors with it breaks their callers, even though the JSON key is unchanged.
         */
        public String getCalendly_url() {
            return calendly_url;
        }

        public Integer getCertificationTests() {
            return certificationTests;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public Integer getCompletedCalls() {
            return completedCalls;
        }

        public Integer getCourseCount() {
            return courseCount;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public List<String> getCourseDomains() {
            return courseDomains;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCourseVideo() {
            return courseVideo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getIsActive() {
            return isActive;
        }

        public String getLearningOutcomes() {
            return learningOutcomes;
        }

        public String getLicenseKey() {
            return licenseKey;
        }

        /**
         * Returns 0 both when the server sends 0 and when it omits the key, so those two cases
         * cannot be told apart here.
         */
        public int getNotifyCessation() {
            return notifyCessation;
        }

        public Integer getNotifyFrequency() {
            return notifyFrequency;
        }

        /**
         * Null when notify_is_on is absent, and unboxing it in a condition then throws;
         * Boolean.TRUE.equals on the result treats null as off.
         */
        public Boolean getNotifyIsOn() {
            return notifyIsOn;
        }

        public String getOpenDate() {
            return openDate;
        }

        public Integer getOrgId() {
            return orgId;
        }

        public String getOrganisationName() {
            return organisationName;
        }

        public Integer getPercentcomplete() {
            return percentcomplete;
        }

        public Integer getPracticeSets() {
            return practiceSets;
        }

        public Integer getProgressChecks() {
            return progressChecks;
        }

        public Integer getTotalCalls() {
            return totalCalls;
        }

        public String getType() {
            return type;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUserSegment() {
            return userSegment;
        }

        public Integer getWebisodes() {
            return webisodes;
        }

        public void setAttemptaPossible(Integer attemptaPossible) {
            this.attemptaPossible = attemptaPossible;
        }

        public void setAttempts_completed(Integer attempts_completed) {
            this.attempts_completed = attempts_completed;
        }

        public void setCalendly_url(String calendly_url) {
            this.calendly_url = calendly_url;
        }

        public void setCertificationTests(Integer certificationTests) {
            this.certificationTests = certificationTests;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public void setCompletedCalls(Integer completedCalls) {
            this.completedCalls = completedCalls;
        }

        public void setCourseCount(Integer courseCount) {
            this.courseCount = courseCount;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
        }

        public void setCourseDomains(List<String> courseDomains) {
            this.courseDomains = courseDomains;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setCourseVideo(String courseVideo) {
            this.courseVideo = courseVideo;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsActive(Integer isActive) {
            this.isActive = isActive;
        }

        public void setLearningOutcomes(String learningOutcomes) {
            this.learningOutcomes = learningOutcomes;
        }

        public void setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
        }

        /**
         * Takes a primitive, so callers cannot clear this setting to null the way they can with
         * the boxed fields.
         */
        public void setNotifyCessation(int notifyCessation) {
            this.notifyCessation = notifyCessation;
        }

        public void setNotifyFrequency(Integer notifyFrequency) {
            this.notifyFrequency = notifyFrequency;
        }

        public void setNotifyIsOn(Boolean notifyIsOn) {
            this.notifyIsOn = notifyIsOn;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

        public void setOrganisationName(String organisationName) {
            this.organisationName = organisationName;
        }

        /**
         * Stores the value as given, null or out of range included, and getPercentcomplete returns
         * it unchanged.
         */
        public void setPercentcomplete(Integer percentcomplete) {
            this.percentcomplete = percentcomplete;
        }

        public void setPracticeSets(Integer practiceSets) {
            this.practiceSets = practiceSets;
        }

        public void setProgressChecks(Integer progressChecks) {
            this.progressChecks = progressChecks;
        }

        public void setTotalCalls(Integer totalCalls) {
            this.totalCalls = totalCalls;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserSegment(String userSegment) {
            this.userSegment = userSegment;
        }

        public void setWebisodes(Integer webisodes) {
            this.webisodes = webisodes;
        }
    }
}
