/*
 * Maps a JSON response holding code, message, status and one data object onto nested Java objects,
 * each field bound to its JSON key through Gson's @SerializedName. The data nests downward:
 * ChallengeModel holds one Datum, Datum holds an optional CoachDetails and a TreeMap of UnitData
 * keyed by string, and each UnitData holds a list of CourseElement. Every nested type is a
 * non-static inner class, so each instance keeps a hidden reference to its enclosing object, and
 * Java serialization of an inner object also writes out that outer chain. The types hold no logic:
 * getters return the stored references and setters replace them without checks or copies.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

/**
 * Top-level envelope. Its boxed Integer and String fields stay null when a key is missing from the
 * JSON, so callers must null-check before unboxing code or comparing status.
 */
public class ChallengeModel implements Serializable{

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Status is free text, and nothing here restricts it to a fixed set of values, so comparisons
     * against it are plain string matches.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The data key must hold a single JSON object, not an array. When it is missing or null,
     * getData returns null, and every nested read must guard for that.
     */
    @SerializedName("data")
    @Expose
    private Datum data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored Datum itself, not a copy, so changes made through it affect this response
     * object.
     */
    public Datum getData() {
        return data;
    }

    public void setData(Datum data) {
        this.data = data;
    }


    /**
     * Body of the response. Because it is an inner class of ChallengeModel and is Serializable,
     * writing a Datum with Java serialization also writes the enclosing ChallengeModel, which is
     * Serializable too, so the whole chain stays writable.
     */
    public class Datum implements Serializable{

        /**
         * Open and close dates are kept as the raw JSON text. No parsing or format check happens
         * here, so any date logic must parse them itself.
         */
        @SerializedName("open_date")
        @Expose
        private String openDate;
        @SerializedName("close_date")
        @Expose
        private String closeDate;

        @SerializedName("course_type")
        @Expose
        private String challengeType;

        /**
         * Gson fills this as a TreeMap, so iteration follows String order of the keys, not numeric
         * order: keys 1, 2 and 10 come back as 1, 10, 2. A JSON object with a repeated key makes
         * Gson fail the parse with a duplicate key error, so after a successful parse each key
         * maps to one UnitData.
         */
        @SerializedName("units")
        @Expose
        private TreeMap<String,UnitData> units;

        @SerializedName("image_url")
        @Expose
        private String imageUrl;

        @SerializedName("course_id")
        @Expose
        private Integer courseId;
        /**
         * course_name and course_title are separate keys kept in separate fields, and nothing here
         * derives one from the other.
         */
        @SerializedName("course_name")
        @Expose
        private String courseName;
        /**
         * The domain key maps to a single String despite the plural field name, and no splitting
         * happens here.
         */
        @SerializedName("domain")
        @Expose
        private String domains;
        @SerializedName("unit_type")
        @Expose
        private String unitType;
        @SerializedName("challenge_message")
        @Expose
        private String challengeMessage;
        /**
         * Total and current unit counts are boxed Integers that stay null when absent. Arithmetic
         * such as challengeUnitNow divided by challengeUnitsTotal needs a null check before
         * unboxing and a zero check on the total.
         */
        @SerializedName("challenge_units_total")
        @Expose
        private Integer challengeUnitsTotal;
        @SerializedName("unit_now")
        @Expose
        private Integer challengeUnitNow;
        @SerializedName("course_description")
        @Expose
        private String courseDescription;
        /**
         * Here the JSON key and the field name are identical and unseparated, unlike most
         * neighbours, and the getter keeps that spelling too.
         */
        @SerializedName("totalnumberofattempts")
        @Expose
        private Integer totalnumberofattempts;
        /**
         * other_attempts is a separate boxed count from totalnumberofattempts, and nothing here
         * keeps the two consistent.
         */
        @SerializedName("other_attempts")
        @Expose
        private Integer otherAttempts;
        @SerializedName("course_title")
        @Expose
        private String courseTitle;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is missing or null in
         * the JSON.
         */
        @SerializedName("isEmailUpdate")
        @Expose
        private Boolean isEmailUpdate;

        @SerializedName("webisodes")
        @Expose
        private Integer webisodes;

        /**
         * The link is kept as raw text with no URL validation.
         */
        @SerializedName("calendly_url")
        @Expose
        private String calendlyURL;

        @SerializedName("learning_outcomes")
        @Expose
        private String learningOutcomes;

        /**
         * Nested object that is null when coach_details is absent or null, so callers of
         * getCoachDetails must guard before reading its fields.
         */
        @SerializedName("coach_details")
        @Expose
        private CoachDetails coachDetails;

        @SerializedName("course_video")
        @Expose
        private String courseVideo;

        /**
         * Primitive boolean, so a missing key leaves it false. Gson also skips a JSON null for a
         * primitive field, leaving false rather than failing.
         */
        @SerializedName("show_grade_popup")
        @Expose
        private boolean showGradePopup;

        public String getCalendlyURL() {
            return calendlyURL;
        }

        public String getChallengeMessage() {
            return challengeMessage;
        }

        public String getChallengeType() {
            return challengeType;
        }

        /**
         * May return null. Unboxing the result into an int throws NullPointerException when
         * unit_now was absent.
         */
        public Integer getChallengeUnitNow() {
            return challengeUnitNow;
        }

        public Integer getChallengeUnitsTotal() {
            return challengeUnitsTotal;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public CoachDetails getCoachDetails() {
            return coachDetails;
        }

        public String getCourseDescription() {
            return courseDescription;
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

        public String getCourseVideo() {
            return courseVideo;
        }

        public String getDomains() {
            return domains;
        }

        /**
         * Returns the boxed value. Using it directly in a condition such as if (getEmailUpdate())
         * throws NullPointerException when the key was absent.
         */
        public Boolean getEmailUpdate() {
            return isEmailUpdate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLearningOutcomes() {
            return learningOutcomes;
        }

        public String getOpenDate() {
            return openDate;
        }

        public Integer getOtherAttempts() {
            return otherAttempts;
        }

        public Integer getTotalnumberofattempts() {
            return totalnumberofattempts;
        }

        public String getUnitType() {
            return unitType;
        }

        /**
         * Returns the stored TreeMap itself, not a copy, so any change a caller makes to it is
         * seen by every other holder of this Datum.
         */
        public TreeMap<String, UnitData> getUnits() {
            return units;
        }

        public Integer getWebisodes() {
            return webisodes;
        }

        public boolean isShowGradePopup() {
            return showGradePopup;
        }

        public void setCalendlyURL(String calendlyURL) {
            this.calendlyURL = calendlyURL;
        }

        public void setChallengeMessage(String challengeMessage) {
            this.challengeMessage = challengeMessage;
        }

        public void setChallengeType(String challengeType) {
            this.challengeType = challengeType;
        }

        public void setChallengeUnitNow(Integer challengeUnitNow) {
            this.challengeUnitNow = challengeUnitNow;
        }

        public void setChallengeUnitsTotal(Integer challengeUnitsTotal) {
            this.challengeUnitsTotal = challengeUnitsTotal;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public void setCoachDetails(CoachDetails coachDetails) {
            this.coachDetails = coachDetails;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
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

        public void setCourseVideo(String courseVideo) {
            this.courseVideo = courseVideo;
        }

        public void setDomains(String domains) {
            this.domains = domains;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLearningOutcomes(String learningOutcomes) {
            this.learningOutcomes = learningOutcomes;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public void setOtherAttempts(Integer otherAttempts) {
            this.otherAttempts = otherAttempts;
        }

        public void setShowGradePopup(boolean showGradePopup) {
            this.showGradePopup = showGradePopup;
        }

        public void setTotalnumberofattempts(Integer totalnumberofattempts) {
            this.totalnumberofattempts = totalnumberofattempts;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        /**
         * Accepts only a TreeMap, which keeps the sorted-key order described on the field. The
         * reference itself is stored, so later changes by the caller show through.
         */
        public void setUnits(TreeMap<String, UnitData> units) {
            this.units = units;
        }

        public void setWebisodes(Integer webisodes) {
            this.webisodes = webisodes;
        }

        /**
         * Coach session details nested in Datum. As an inner class, serializing one also writes
         * its Datum and that Datum's ChallengeModel.
         */
        public class CoachDetails implements Serializable {
            @SerializedName("role_name")
            @Expose
            private String roleName;

            /**
             * Primitive int, so a missing schedule_id reads as 0, which cannot be told apart from
             * a real id of 0.
             */
            @SerializedName("schedule_id")
            @Expose
            private int scheduleId;

            @SerializedName("call_time")
            @Expose
            private String callTime;

            @SerializedName("call_status")
            @Expose
            private String callStatus;

            /**
             * The event id and feedback URL are kept as raw strings, independent of the separate
             * showFeedback boolean.
             */
            @SerializedName("event_id")
            @Expose
            private String eventId;

            @SerializedName("feedback_url")
            @Expose
            private String feedbackUrl;

            @SerializedName("task_status")
            @Expose
            private String taskStatus;

            /**
             * The JSON key is is_b2b_user, but the field and accessors use isB2BUser, isB2BUser()
             * and setB2BUser. The annotation, not the name, drives the mapping.
             */
            @SerializedName("is_b2b_user")
            @Expose
            private boolean isB2BUser;

            /**
             * This key is camelCase, unlike the snake_case keys around it. It must match the JSON
             * exactly, or the flag stays false.
             */
            @SerializedName("isReschedulable")
            @Expose
            private boolean isReschedulable;

            @SerializedName("reschedule_count")
            @Expose
            private int rescheduleCount;

            /**
             * Gson fills this list from the coach_crs_qstns array in array order. It stays null,
             * not empty, when the key is absent.
             */
            @SerializedName("coach_crs_qstns")
            @Expose
            private List<CrQuestionModel> crQuestionModelList;

            @SerializedName("show_feedback")
            @Expose
            private boolean showFeedback;

            /**
             * Call counts are primitive ints that default to 0. A ratio of completedCalls to
             * totalCalls needs a zero check, because a missing total_calls gives 0.
             */
            @SerializedName("total_calls")
            @Expose
            private int totalCalls;

            @SerializedName("completed_calls")
            @Expose
            private int completedCalls;

            @SerializedName("isCancelRequest")
            @Expose
            private boolean isCancelRequest;

            @SerializedName("show_tasks")
            @Expose
            private boolean showTasks;


            public String getCallStatus() {
                return callStatus;
            }

            public String getCallTime() {
                return callTime;
            }

            public int getCompletedCalls() {
                return completedCalls;
            }

            /**
             * Returns the stored list itself, so edits by the caller change this object's state.
             */
            public List<CrQuestionModel> getCrQuestionModelList() {
                return crQuestionModelList;
            }

            public String getEventId() {
                return eventId;
            }

            public String getFeedbackUrl() {
                return feedbackUrl;
            }

            /**
             * Returns 0 both when there were no reschedules and when the reschedule_count key was
             * missing.
             */
            public int getRescheduleCount() {
                return rescheduleCount;
            }

            public String getRoleName() {
                return roleName;
            }

            public int getScheduleId() {
                return scheduleId;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public int getTotalCalls() {
                return totalCalls;
            }

            public boolean isB2BUser() {
                return isB2BUser;
            }

            public boolean isCancelRequest() {
                return isCancelRequest;
            }

            public boolean isReschedulable() {
                return isReschedulable;
            }

            public boolean isShowFeedback() {
                return showFeedback;
            }

            public boolean isShowTasks() {
                return showTasks;
            }

            /**
             * The parameter name differs from the field, so the bare assignment writes the field
             * isB2BUser without needing this.
             */
            public void setB2BUser(boolean b2BUser) {
                isB2BUser = b2BUser;
            }

            public void setCallStatus(String callStatus) {
                this.callStatus = callStatus;
            }

            public void setCallTime(String callTime) {
                this.callTime = callTime;
            }

            /**
             * Same pattern as setB2BUser: the bare name isCancelRequest is the field, set from the
             * differently named parameter.
             */
            public void setCancelRequest(boolean cancelRequest) {
                isCancelRequest = cancelRequest;
            }

            public void setCompletedCalls(int completedCalls) {
                this.completedCalls = completedCalls;
            }

            public void setCrQuestionModelList(List<CrQuestionModel> crQuestionModelList) {
                this.crQuestionModelList = crQuestionModelList;
            }

            public void setEventId(String eventId) {
                this.eventId = eventId;
            }

            public void setFeedbackUrl(String feedbackUrl) {
                this.feedbackUrl = feedbackUrl;
            }

            public void setReschedulable(boolean reschedulable) {
                isReschedulable = reschedulable;
            }

            public void setRescheduleCount(int rescheduleCount) {
                this.rescheduleCount = rescheduleCount;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setScheduleId(int scheduleId) {
                this.scheduleId = scheduleId;
            }

            public void setShowFeedback(boolean showFeedback) {
                this.showFeedback = showFeedback;
            }

            public void setShowTasks(boolean showTasks) {
                this.showTasks = showTasks;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setTotalCalls(int totalCalls) {
                this.totalCalls = totalCalls;
            }
        }


        /**
         * One value of Datum's units map. The map key is not stored here, and nothing in this
         * class ties unitId to that key.
         */
        public class UnitData implements Serializable{
            @SerializedName("unit_id")
            @Expose
            private Integer unitId;
            @SerializedName("unit_name")
            @Expose
            private String unitName;
            @SerializedName("unit_description")
            @Expose
            private String unitDescription;
            /**
             * A second course_id at unit level, separate from Datum's courseId. No code here
             * checks that the two agree.
             */
            @SerializedName("course_id")
            @Expose
            private Integer courseId;
            @SerializedName("unit_open_date")
            @Expose
            private String unitOpenDate;
            @SerializedName("unit_expiry_date")
            @Expose
            private String unitExpiryDate;
            @SerializedName("unit_type")
            @Expose
            private String unitType;
            /**
             * The explicit null initializer matches the default. The list stays null when
             * course_elements is absent, and otherwise keeps the JSON array order.
             */
            @SerializedName("course_elements")
            @Expose
            private List<CourseElement> courseElements = null;

            public List<CourseElement> getCourseElements() {
                return courseElements;
            }

            public Integer getCourseId() {
                return courseId;
            }

            public String getUnitDescription() {
                return unitDescription;
            }

            public String getUnitExpiryDate() {
                return unitExpiryDate;
            }

            public Integer getUnitId() {
                return unitId;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getUnitOpenDate() {
                return unitOpenDate;
            }

            public String getUnitType() {
                return unitType;
            }

            /**
             * Stores the given list reference. Passing null brings back the absent state that
             * callers of getCourseElements must handle.
             */
            public void setCourseElements(List<CourseElement> courseElements) {
                this.courseElements = courseElements;
            }

            public void setCourseId(Integer courseId) {
                this.courseId = courseId;
            }

            public void setUnitDescription(String unitDescription) {
                this.unitDescription = unitDescription;
            }

            public void setUnitExpiryDate(String unitExpiryDate) {
                this.unitExpiryDate = unitExpiryDate;
            }

            public void setUnitId(Integer unitId) {
                this.unitId = unitId;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setUnitOpenDate(String unitOpenDate) {
                this.unitOpenDate = unitOpenDate;
            }

            public void setUnitType(String unitType) {
                this.unitType = unitType;
            }


            /**
             * One element inside a unit, three inner levels deep. Serializing it also writes its
             * UnitData, Datum and ChallengeModel, since each inner instance holds its enclosing
             * one.
             */
            public class CourseElement implements Serializable{
                @SerializedName("elementID")
                @Expose
                private Integer elementID;
                @SerializedName("element_name")
                @Expose
                private String elementName;
                @SerializedName("element_description")
                @Expose
                private String elementDescription;

                @SerializedName("element_type")
                @Expose
                private String elementType;

                /**
                 * The lock flag is a boxed Boolean, so it can be null as well as true or false.
                 * The lock message beside it is plain text.
                 */
                @SerializedName("element_lock_status")
                @Expose
                private Boolean elementLockStatus;

                @SerializedName("element_lock_message")
                @Expose
                private String elementLockMessage;

                /**
                 * Completion counters are boxed Integers that are null when absent. For example,
                 * elementsCompleted 3 of elementsPossible 5 only becomes the fraction 0.6 after
                 * the caller checks both for null and the second for 0.
                 */
                @SerializedName("completion_count")
                @Expose
                private Integer completionCount;

                @SerializedName("elements_possible")
                @Expose
                private Integer elementsPossible;

                @SerializedName("elements_completed")
                @Expose
                private Integer elementsCompleted;

                /**
                 * The list keeps JSON array order, not orderNo order. Sorting by orderNo needs
                 * explicit code that also handles null values.
                 */
                @SerializedName("order_no")
                @Expose
                private Integer orderNo;

                @SerializedName("day_to_reveal")
                @Expose
                private Integer dayToReveal;
                @SerializedName("is_adaptive_mystery")
                @Expose
                private Boolean isAdaptiveMystery;
                @SerializedName("just_for_me")
                @Expose
                private Boolean justForMe;

                @SerializedName("element_theme")
                @Expose
                private String elementTheme;

                @SerializedName("purchase_status")
                @Expose
                private Integer purchaseStatus;

                /**
                 * Prerequisite ids arrive as one String, and no splitting into separate ids is
                 * done here.
                 */
                @SerializedName("pre_req_ids")
                @Expose
                private String preReqIds;

                /**
                 * totalAttempts and bonusIncrement are boxed Integers and bonusAttemptType is
                 * text. Nothing here combines them.
                 */
                @SerializedName("total_attempts")
                @Expose
                private Integer totalAttempts;

                @SerializedName("bonus_attempt_type")
                @Expose
                private String bonusAttemptType;

                @SerializedName("bonus_increment")
                @Expose
                private Integer bonusIncrement;

                @SerializedName("attempt_name")
                @Expose
                private String attemptName;

                /**
                 * Primitive boolean, so it is false when review_answers is missing or null.
                 */
                @SerializedName("review_answers")
                @Expose
                private boolean reviewAnswers;

                @SerializedName("thumbnail_image")
                @Expose
                private String thumbNail;

                /**
                 * Reveal date and time are separate raw strings, not combined or parsed here.
                 */
                @SerializedName("reveal_date")
                @Expose
                private String revealDate;

                @SerializedName("reveal_time")
                @Expose
                private String revealTime;

                /**
                 * The key Coach_call starts with a capital C, and the field copies that spelling.
                 * is_coach_call below is a different key held in its own Integer, and nothing
                 * links the two.
                 */
                @SerializedName("Coach_call")
                @Expose
                private Integer Coach_call;

                @SerializedName("is_coach_call")
                @Expose
                private Integer is_coach_call;

                @SerializedName("call_status")
                private Integer call_status;

                public Integer getCall_status() {
                    return call_status;
                }


                /**
                 * Primitive double, so a missing ielts_score reads as 0.0 and cannot be told apart
                 * from a real score of zero.
                 */
                @SerializedName("ielts_score")
                @Expose
                private double ielts_score;

                @SerializedName("element_domain")
                @Expose
                private String elementDomain;

                public String getElementDomain() {
                    return elementDomain;
                }

                public void setElementDomain(String elementDomain) {
                    this.elementDomain = elementDomain;
                }

                public double getIelts_score() {
                    return ielts_score;
                }

                public Integer getIs_coach_call() {
                    return is_coach_call;
                }

                public void setIs_coach_call(Integer is_coach_call) {
                    this.is_coach_call = is_coach_call;
                }

                /**
                 * Returns the value read from the capital-C Coach_call key, or null when that key
                 * was absent.
                 */
                public Integer getCoach_call() {
                    return Coach_call;
                }

                public String getRevealDate() {
                    return revealDate;
                }

                public String getRevealTime() {
                    return revealTime;
                }

                public void setRevealDate(String revealDate) {
                    this.revealDate = revealDate;
                }

                public void setRevealTime(String revealTime) {
                    this.revealTime = revealTime;
                }

                /**
                 * The bare name Coach_call on the left is the field, and the lowercase parameter
                 * coach_call is a different identifier.
                 */
                public void setCoach_call(Integer coach_call) {
                    Coach_call = coach_call;
                }

                public String getThumbNail() {
                    return thumbNail;
                }



                public boolean isReviewAnswers() {
                    return reviewAnswers;
                }

                public void setReviewAnswers(boolean reviewAnswers) {
                    this.reviewAnswers = reviewAnswers;
                }

                public void setThumbNail(String thumbNail) {
                    this.thumbNail = thumbNail;
                }


                public String getAttemptName() {
                    return attemptName;
                }

                public String getBonusAttemptType() {
                    return bonusAttemptType;
                }

                public Integer getBonusIncrement() {
                    return bonusIncrement;
                }

                public void setAttemptName(String attemptName) {
                    this.attemptName = attemptName;
                }

                public void setBonusAttemptType(String bonusAttemptType) {
                    this.bonusAttemptType = bonusAttemptType;
                }

                public void setBonusIncrement(Integer bonusIncrement) {
                    this.bonusIncrement = bonusIncrement;
                }

                public String getPreReqIds() {
                    return preReqIds;
                }

                public void setPreReqIds(String preReqIds) {
                    this.preReqIds = preReqIds;
                }

                public Integer getPurchaseStatus() {
                    return purchaseStatus;
                }

                public void setPurchaseStatus(Integer purchaseStatus) {
                    this.purchaseStatus = purchaseStatus;
                }

                public Integer getTotalAttempts() {
                    return totalAttempts;
                }

                public void setTotalAttempts(Integer totalAttempts) {
                    this.totalAttempts = totalAttempts;
                }

                public Integer getElementsCompleted() {
                    return elementsCompleted;
                }

                public Integer getElementsPossible() {
                    return elementsPossible;
                }

                public void setElementsCompleted(Integer elementsCompleted) {
                    this.elementsCompleted = elementsCompleted;
                }

                public void setElementsPossible(Integer elementsPossible) {
                    this.elementsPossible = elementsPossible;
                }

                public String getElementTheme() {
                    return elementTheme;
                }

                public void setElementTheme(String elementTheme) {
                    this.elementTheme = elementTheme;
                }

                public Integer getOrderNo() {
                    return orderNo;
                }

                public Boolean getIsAdaptiveMystery() {
                    return isAdaptiveMystery;
                }

                public void setIsAdaptiveMystery(Boolean isAdaptiveMystery) {
                    this.isAdaptiveMystery = isAdaptiveMystery;
                }

                public Boolean getJustForMe() {
                    return justForMe;
                }

                public void setJustForMe(Boolean justForMe) {
                    this.justForMe = justForMe;
                }

                public Integer getDayToReveal() {
                    return dayToReveal;
                }

                public void setDayToReveal(Integer dayToReveal) {
                    this.dayToReveal = dayToReveal;
                }

                public void setOrderNo(Integer orderNo) {
                    this.orderNo = orderNo;
                }

                public Integer getCompletionCount() {
                    return completionCount;
                }

                public void setCompletionCount(Integer completionCount) {
                    this.completionCount = completionCount;
                }

                public Boolean getElementLockStatus() {
                    return elementLockStatus;
                }

                public String getElementLockMessage() {
                    return elementLockMessage;
                }

                public void setElementLockStatus(Boolean elementLockStatus) {
                    this.elementLockStatus = elementLockStatus;
                }

                public void setElementLockMessage(String elementLockMessage) {
                    this.elementLockMessage = elementLockMessage;
                }

                public String getElementType() {
                    return elementType;
                }

                public void setElementType(String elementType) {
                    this.elementType = elementType;
                }

                public Integer getElementID() {
                    return elementID;
                }

                public String getElementDescription() {
                    return elementDescription;
                }

                public String getElementName() {
                    return elementName;
                }

                public void setElementID(Integer elementID) {
                    this.elementID = elementID;
                }

                public void setElementDescription(String elementDescription) {
                    this.elementDescription = elementDescription;
                }

                public void setElementName(String elementName) {
                    this.elementName = elementName;
                }

                public void setCall_status(Integer call_status) {
                    this.call_status = call_status;
                }

                /**
                 * Setter for the primitive score. There is no range check, so any double,
                 * including a negative value or NaN, is stored.
                 */
                public void setIelts_score(double ielts_score) {
                    this.ielts_score = ielts_score;
                }
            }


        }


    }

}
