/*
 * Maps a JSON response into objects through Gson, which fills each field from the key named in its
 * SerializedName annotation. The outer envelope carries code, status and message, and wraps a Data
 * object. Data holds the question list as bare strings, the user_answer and correct_answer
 * strings, a score with its history, feedback and extended_feedback texts, and an UpnextWorkout
 * listing further workouts. Expose only has an effect when the Gson instance is built to skip
 * fields without it. Every nested class is an inner (non-static) class, so each instance keeps a
 * hidden reference to its enclosing object, and building one by hand needs the form outer.new
 * Data().
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable matters beyond this class. Data and its inner classes hold a reference to their
 * enclosing instance, so serializing any of them also writes the enclosing objects. Without
 * Serializable here, serializing a Data would throw NotSerializableException.
 */
public class SubmitWorkoutSpeechActivityModel implements Serializable {

    /**
     * Boxed Integer, so a response without a code key leaves null here, and unboxing it, as in a
     * comparison with an int, throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }



    /**
     * Maps the object under the data key; a response with a missing or null data key makes getData
     * return null, so check it before reaching into these fields.
     */
    public class Data implements Serializable {

        /**
         * The question key is read as a list of plain strings, not of Questions objects, so a
         * response whose question array holds JSON objects fails to parse with a
         * JsonSyntaxException.
         */
        @SerializedName("question")
        @Expose
        private List<String> questionsList = null;
        @SerializedName("user_answer")
        @Expose
        private String user_answer;
        @SerializedName("correct_answer")
        @Expose
        private String correct_answer;
        @SerializedName("score")
        @Expose
        private Integer score;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("feedback")
        @Expose
        private String feedback;
        @SerializedName("extended_feedback")
        @Expose
        private String extendedFeedback;

        /**
         * Null rather than empty when score_history is absent, and elements can be null if the
         * JSON array contains nulls.
         */
        @SerializedName("score_history")
        @Expose
        private List<Integer> scoreHistory = null;

        @SerializedName("upnext_workout")
        @Expose
        private UpnextWorkout upnextWorkout;

        public List<String> getQuestionsList() {
            return questionsList;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public String getCorrect_answer() {
            return correct_answer;
        }

        public Integer getScore() {
            return score;
        }

        public String getCategory() {
            return category;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getExtendedFeedback() {
            return extendedFeedback;
        }

        public List<Integer> getScoreHistory() {
            return scoreHistory;
        }

        public UpnextWorkout getUpnextWorkout() {
            return upnextWorkout;
        }

        public void setQuestionsList(List<String> questionsList) {
            this.questionsList = questionsList;
        }

        public void setCorrect_answer(String correct_answer) {
            this.correct_answer = correct_answer;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public void setExtendedFeedback(String extendedFeedback) {
            this.extendedFeedback = extendedFeedback;
        }

        public void setScoreHistory(List<Integer> scoreHistory) {
            this.scoreHistory = scoreHistory;
        }

        public void setUpnextWorkout(UpnextWorkout upnextWorkout) {
            this.upnextWorkout = upnextWorkout;
        }



        /**
         * Maps one object holding a single question string, the object form of what questionsList
         * reads as bare strings.
         */
        public class Questions implements Serializable{
            @SerializedName("question")
            @Expose
            private String question;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

        }

        /**
         * The id key carries an array of workout objects, not a single number. lock_status is a
         * Boolean that stays null when absent, so Boolean.TRUE.equals(getLockStatus()) avoids the
         * NullPointerException that unboxing would raise.
         */
        public class UpnextWorkout implements Serializable {
            @SerializedName("id")
            @Expose
            private List<Id> id = null;
            @SerializedName("lock_status")
            @Expose
            private Boolean lockStatus;

            public List<Id> getId() {
                return id;
            }

            public Boolean getLockStatus() {
                return lockStatus;
            }

            public void setId(List<Id> id) {
                this.id = id;
            }

            public void setLockStatus(Boolean lockStatus) {
                this.lockStatus = lockStatus;
            }

            /**
             * One entry from the id array; workoutId is boxed, so an entry without workout_id
             * gives null from getWorkoutId.
             */
            public class Id implements Serializable {

                @SerializedName("workout_id")
                @Expose
                private Integer workoutId;
                @SerializedName("workout_name")
                @Expose
                private String workoutName;
                @SerializedName("workout_description")
                @Expose
                private String workoutDescription;

                public Integer getWorkoutId() {
                    return workoutId;
                }

                public String getWorkoutName() {
                    return workoutName;
                }

                public String getWorkoutDescription() {
                    return workoutDescription;
                }

                public void setWorkoutId(Integer workoutId) {
                    this.workoutId = workoutId;
                }

                public void setWorkoutName(String workoutName) {
                    this.workoutName = workoutName;
                }

                public void setWorkoutDescription(String workoutDescription) {
                    this.workoutDescription = workoutDescription;
                }
            }

        }
    }
}
