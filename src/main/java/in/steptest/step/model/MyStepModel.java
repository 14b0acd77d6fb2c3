/*
 * Holds the parsed form of a JSON reply with a top-level code, message and status around one data
 * object. Gson fills each field from the key named in its @SerializedName annotation. The data
 * object carries the daily step, a numeric user level with its range text, a workout score and an
 * up-next block. The up-next block holds one workout entry with its lock state, plus lists of
 * lessons and of challenges. Every class only stores values through plain getters and setters with
 * no checks or conversions, so a key missing from the reply leaves its field null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope of the reply; code and status arrive as separate keys and nothing here ties
 * one to the other, so callers must read each on its own.
 */
public class MyStepModel {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Boxed Integer, so a reply without "code" yields null here, and unboxing it straight into an
     * int throws NullPointerException.
     */
    public Integer getCode() {
        return this.code;
    }

    public Data getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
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
     * Static nested, so Gson or callers can create it without an enclosing MyStepModel instance.
     */
    public static class Data {
        @Expose
        @SerializedName("daily_step")
        private DailyStep dailyStep;
        @Expose
        @SerializedName("free_user")
        private Boolean freeUser;
        /**
         * Boxed like the other numbers, so an absent "test_attempt_id" reads back as null rather
         * than 0.
         */
        @Expose
        @SerializedName("test_attempt_id")
        private Integer testAttemptId;
        @Expose
        @SerializedName("upNext")
        private UpNext upNext;
        /**
         * The level comes as a Double while its range comes as ready-made text in userLevelRange;
         * nothing here derives one from the other.
         */
        @Expose
        @SerializedName("user_level")
        private Double userLevel;
        @Expose
        @SerializedName("user_level_range")
        private String userLevelRange;
        /**
         * Parsed as a single Integer; if the reply ever sends an object under "workout_score",
         * Gson cannot read it into an Integer and parsing of the whole reply fails.
         */
        @Expose
        @SerializedName("workout_score")
        private Integer workoutScore;


        public DailyStep getDailyStep() {
            return this.dailyStep;
        }

        /**
         * Null, false and true are three distinct results; Boolean.TRUE.equals(getFreeUser())
         * treats a missing key as false without risking an unboxing NullPointerException.
         */
        public Boolean getFreeUser() {
            return this.freeUser;
        }

        public Integer getTestAttemptId() {
            return this.testAttemptId;
        }

        public UpNext getUpNext() {
            return this.upNext;
        }

        public Double getUserLevel() {
            return this.userLevel;
        }

        public String getUserLevelRange() {
            return this.userLevelRange;
        }

        public Integer getWorkoutScore() {
            return this.workoutScore;
        }

        public void setDailyStep(DailyStep dailyStep) {
            this.dailyStep = dailyStep;
        }

        public void setFreeUser(Boolean freeUser) {
            this.freeUser = freeUser;
        }

        public void setTestAttemptId(Integer testAttemptId) {
            this.testAttemptId = testAttemptId;
        }

        public void setUpNext(UpNext upNext) {
            this.upNext = upNext;
        }

        public void setUserLevel(Double userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserLevelRange(String userLevelRange) {
            this.userLevelRange = userLevelRange;
        }

        public void setWorkoutScore(Integer workoutScore) {
            this.workoutScore = workoutScore;
        }


        /**
         * Names one course element by its course id and element id, together with its topic text.
         */
        public static class DailyStep {
            @Expose
            @SerializedName("course_id")
            private Integer courseId;
            @Expose
            @SerializedName("element_id")
            private Integer elementId;
            @Expose
            @SerializedName("topic")
            private String topic;

            public Integer getCourseId() {
                return this.courseId;
            }

            /**
             * Integer here, while Lesson keeps its "element_id" as a String, so matching a daily
             * step to a lesson needs a conversion, e.g. 42 against "42".
             */
            public Integer getElementId() {
                return this.elementId;
            }

            public String getTopic() {
                return this.topic;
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
         * Static nested; groups what comes next for the user as one workout object and two lists.
         */
        public static class UpNext {
            @Expose
            @SerializedName("workout")
            private Workout workout;
            /**
             * Starts null and stays null when "lesson" is absent, while an empty JSON array gives
             * an empty list, so callers must handle both cases before iterating.
             */
            @Expose
            @SerializedName("lesson")
            private List<Lesson> lesson = null;
            @Expose
            @SerializedName("challenge")
            private List<ChallengeData> challenge = null;

            /**
             * Returns the stored list itself, so changes a caller makes to it show up in this
             * model.
             */
            public List<ChallengeData> getChallenge() {
                return challenge;
            }

            public List<Lesson> getLesson() {
                return lesson;
            }

            public Workout getWorkout() {
                return workout;
            }

            public void setChallenge(List<ChallengeData> challenge) {
                this.challenge = challenge;
            }

            public void setLesson(List<Lesson> lesson) {
                this.lesson = lesson;
            }

            public void setWorkout(Workout workout) {
                this.workout = workout;
            }


            /**
             * Wraps the workout entries with one lock flag and one lock message that apply to the
             * whole group.
             */
            public static class Workout {
                @Expose
                @SerializedName("lock_message")
                private String lockMessage;
                @Expose
                @SerializedName("lock_status")
                private Boolean lockStatus;
                @Expose
                @SerializedName("workout")
                private List<Id> id = null;

                public List<Id> getId() {
                    return this.id;
                }

                public String getLockMessage() {
                    return this.lockMessage;
                }

                /**
                 * Boxed Boolean; nothing forces lockMessage to be set when this is true, so either
                 * can arrive without the other.
                 */
                public Boolean getLockStatus() {
                    return this.lockStatus;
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
                 * One entry of the workout list, carrying its id, name, description and domain as
                 * separate keys.
                 */
                public static class Id {
                    @Expose
                    @SerializedName("domain")
                    private String domain;
                    @Expose
                    @SerializedName("workout_description")
                    private String workoutDescription;
                    @Expose
                    @SerializedName("workout_id")
                    private Integer workoutId;
                    @Expose
                    @SerializedName("workout_name")
                    private String workoutName;

                    public String getDomain() {
                        return this.domain;
                    }

                    public String getWorkoutDescription() {
                        return this.workoutDescription;
                    }

                    /**
                     * Integer here; a null result means the entry lacked "workout_id".
                     */
                    public Integer getWorkoutId() {
                        return this.workoutId;
                    }

                    public String getWorkoutName() {
                        return this.workoutName;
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


            /**
             * One upcoming lesson with its course, element details, lock state and a level band.
             */
            public static class Lesson {
                @Expose
                @SerializedName("course_id")
                private Integer courseId;
                @Expose
                @SerializedName("element_description")
                private String elementDescription;
                @Expose
                @SerializedName("element_domain")
                private String elementDomain;
                /**
                 * Kept as a String even though "course_id" beside it is an Integer.
                 */
                @Expose
                @SerializedName("element_id")
                private String elementId;
                @Expose
                @SerializedName("element_name")
                private String elementName;
                @Expose
                @SerializedName("element_type")
                private String elementType;
                /**
                 * The accessor pair is getIsCertificate/setIsCertificate, because the field name
                 * already starts with "is".
                 */
                @Expose
                @SerializedName("is_certificate")
                private Boolean isCertificate;
                @Expose
                @SerializedName("lock_message")
                private String lockMessage;
                @Expose
                @SerializedName("lock_status")
                private Boolean lockStatus;
                /**
                 * Min and max level arrive as separate keys, and nothing here checks that minLevel
                 * is at most maxLevel.
                 */
                @Expose
                @SerializedName("max_level")
                private Integer maxLevel;
                @Expose
                @SerializedName("min_level")
                private Integer minLevel;

                public Integer getCourseId() {
                    return this.courseId;
                }

                public String getElementDescription() {
                    return this.elementDescription;
                }

                public String getElementDomain() {
                    return this.elementDomain;
                }

                public String getElementId() {
                    return this.elementId;
                }

                public String getElementName() {
                    return this.elementName;
                }

                public String getElementType() {
                    return this.elementType;
                }

                public Boolean getIsCertificate() {
                    return this.isCertificate;
                }

                public String getLockMessage() {
                    return this.lockMessage;
                }

                public Boolean getLockStatus() {
                    return this.lockStatus;
                }

                public Integer getMaxLevel() {
                    return this.maxLevel;
                }

                public Integer getMinLevel() {
                    return this.minLevel;
                }

                public void setCourseId(Integer courseId) {
                    this.courseId = courseId;
                }

                public void setElementDescription(String elementDescription) {
                    this.elementDescription = elementDescription;
                }

                public void setElementDomain(String elementDomain) {
                    this.elementDomain = elementDomain;
                }

                public void setElementId(String elementId) {
                    this.elementId = elementId;
                }

                public void setElementName(String elementName) {
                    this.elementName = elementName;
                }

                public void setElementType(String elementType) {
                    this.elementType = elementType;
                }

                public void setIsCertificate(Boolean isCertificate) {
                    this.isCertificate = isCertificate;
                }

                public void setLockMessage(String lockMessage) {
                    this.lockMessage = lockMessage;
                }

                public void setLockStatus(Boolean lockStatus) {
                    this.lockStatus = lockStatus;
                }

                public void setMaxLevel(Integer maxLevel) {
                    this.maxLevel = maxLevel;
                }

                public void setMinLevel(Integer minLevel) {
                    this.minLevel = minLevel;
                }

            }

            /**
             * A non-static inner class, unlike its siblings, so Java code outside UpNext must
             * create it through an existing instance, as upNext.new ChallengeData().
             */
            public class ChallengeData {
                @Expose
                @SerializedName("challenge_message")
                private String challengeMessage;

                /**
                 * Reads the JSON key "unit_now", but its accessors are named getChallengeDayNow
                 * and setChallengeDayNow, so a search by field name will not find them.
                 */
                @Expose
                @SerializedName("unit_now")
                private Integer challengeUnitNow;


                @Expose
                @SerializedName("challenge_unit_type")
                private String challengeUnitType;
                @Expose
                @SerializedName("challenge_units_total")
                private Integer challengeUnitsTotal;
                /**
                 * Open and close dates stay as raw strings; no date parsing or comparison happens
                 * here.
                 */
                @Expose
                @SerializedName("close_date")
                private String closeDate;
                @Expose
                @SerializedName("course_description")
                private String courseDescription;
                @Expose
                @SerializedName("course_id")
                private Integer courseId;
                @Expose
                @SerializedName("course_name")
                private String courseName;

                @Expose
                @SerializedName("image_url")
                private String imageUrl;
                @Expose
                @SerializedName("open_date")
                private String openDate;
                @Expose
                @SerializedName("other_attempts")
                private Integer otherAttempts;
                /**
                 * The field name matches its all-lowercase key; otherAttempts comes from its own
                 * key and nothing here adds the two or checks one against the other.
                 */
                @Expose
                @SerializedName("totalnumberofattempts")
                private Integer totalnumberofattempts;
                @Expose
                @SerializedName("webisodes")
                private Integer webisodes;

                /**
                 * Returns the value parsed from "unit_now", e.g. 3 when the reply sends
                 * "unit_now": 3.
                 */
                public Integer getChallengeDayNow() {
                    return challengeUnitNow;
                }

                public String getChallengeMessage() {
                    return challengeMessage;
                }

                public String getChallengeUnitType() {
                    return challengeUnitType;
                }

                public Integer getChallengeUnitsTotal() {
                    return challengeUnitsTotal;
                }

                public String getCloseDate() {
                    return closeDate;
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

                public String getImageUrl() {
                    return imageUrl;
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

                public Integer getWebisodes() {
                    return webisodes;
                }

                /**
                 * Writes challengeUnitNow despite the day-based name, so it changes the same value
                 * that getChallengeDayNow returns.
                 */
                public void setChallengeDayNow(Integer challengeUnitNow) {
                    this.challengeUnitNow = challengeUnitNow;
                }

                public void setChallengeMessage(String challengeMessage) {
                    this.challengeMessage = challengeMessage;
                }

                public void setChallengeUnitType(String challengeUnitType) {
                    this.challengeUnitType = challengeUnitType;
                }

                public void setChallengeUnitsTotal(Integer challengeUnitsTotal) {
                    this.challengeUnitsTotal = challengeUnitsTotal;
                }

                public void setCloseDate(String closeDate) {
                    this.closeDate = closeDate;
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

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setOpenDate(String openDate) {
                    this.openDate = openDate;
                }

                public void setOtherAttempts(Integer otherAttempts) {
                    this.otherAttempts = otherAttempts;
                }

                public void setTotalnumberofattempts(Integer totalnumberofattempts) {
                    this.totalnumberofattempts = totalnumberofattempts;
                }

                public void setWebisodes(Integer webisodes) {
                    this.webisodes = webisodes;
                }
            }
        }

        /**
         * Maps six lettered score keys plus "total_score" into Integers; nothing here computes the
         * total, so a reply with g_score 3 and l_score 4 yields total 7 only if the server sends
         * 7.
         */
        public static class WorkoutScore {
            @Expose
            @SerializedName("g_score")
            private Integer gScore;
            @Expose
            @SerializedName("l_score")
            private Integer lScore;
            @Expose
            @SerializedName("r_score")
            private Integer rScore;
            @Expose
            @SerializedName("s_score")
            private Integer sScore;
            @Expose
            @SerializedName("total_score")
            private Integer totalScore;
            @Expose
            @SerializedName("v_score")
            private Integer vScore;
            @Expose
            @SerializedName("w_score")
            private Integer wScore;

            /**
             * Accessor names capitalise the letter after "get", so field gScore is read through
             * getGScore and written through setGScore.
             */
            public Integer getGScore() {
                return this.gScore;
            }

            public Integer getLScore() {
                return this.lScore;
            }

            public Integer getRScore() {
                return this.rScore;
            }

            public Integer getSScore() {
                return this.sScore;
            }

            public Integer getTotalScore() {
                return this.totalScore;
            }

            public Integer getVScore() {
                return this.vScore;
            }

            public Integer getWScore() {
                return this.wScore;
            }

            public void setGScore(Integer gScore) {
                this.gScore = gScore;
            }

            public void setLScore(Integer lScore) {
                this.lScore = lScore;
            }

            public void setRScore(Integer rScore) {
                this.rScore = rScore;
            }

            public void setSScore(Integer sScore) {
                this.sScore = sScore;
            }

            public void setTotalScore(Integer totalScore) {
                this.totalScore = totalScore;
            }

            public void setVScore(Integer vScore) {
                this.vScore = vScore;
            }

            public void setWScore(Integer wScore) {
                this.wScore = wScore;
            }

        }
    }
}
