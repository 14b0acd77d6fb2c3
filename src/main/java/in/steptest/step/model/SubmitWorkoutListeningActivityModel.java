/*
 * Maps a submission reply with Gson into the same JSON shape as SubmitWorkout: code, message and
 * status around a data object. That object holds category, score, score history, feedback, given
 * and correct answers, the question list and the next workouts. Its nested classes are separate
 * types from those in SubmitWorkout. Objects decoded here cannot be assigned where SubmitWorkout
 * types are expected, even though their fields match. The whole tree implements Serializable, and
 * missing keys leave fields null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Nested types are non-static inner classes. Java serialization of an inner object therefore also
 * writes its enclosing objects.
 */
public class SubmitWorkoutListeningActivityModel implements Serializable {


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

    public void setCode(Integer code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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
     * Result record. Fields are only stored; this class computes nothing and checks no answers.
     */
    public class Data implements Serializable {

        @SerializedName("category")
        @Expose
        private String category;

        /**
         * The expected and given answers are plain Strings with no comparison done here.
         */
        @SerializedName("correct_answer")
        @Expose
        private String correct_answer;
        @SerializedName("feedback")
        @Expose
        private String feedback;

        /**
         * Boxed, so an absent score reads as null and unboxing it throws NullPointerException.
         */
        @SerializedName("score")
        @Expose
        private Integer score;
        /**
         * Keeps the score_history array order, one Integer per element. JSON null elements become
         * null entries.
         */
        @SerializedName("score_history")
        @Expose
        private List<Integer> scoreHistory = null;
        /**
         * Null when upnext_workout is absent from the reply.
         */
        @SerializedName("upnext_workout")
        @Expose
        private UpnextWorkout upnextWorkout;
        @SerializedName("user_answer")
        @Expose
        private String user_answer;

        /**
         * Bound to the JSON key question. Gson matches keys by name, so declaring this field last
         * does not affect decoding. Each element becomes a Questions pair of question and answer
         * text; the field is null when the key is absent.
         */
        @SerializedName("question")
        @Expose
        private List<Questions> questionsList = null;

        public String getCategory() {
            return category;
        }

        public String getCorrect_answer() {
            return correct_answer;
        }

        public String getFeedback() {
            return feedback;
        }


        /**
         * Returns the live list rather than a copy.
         */
        public List<Questions> getQuestionsList() {
            return questionsList;
        }


        public Integer getScore() {
            return score;
        }

        public List<Integer> getScoreHistory() {
            return scoreHistory;
        }

        public UpnextWorkout getUpnextWorkout() {
            return upnextWorkout;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCorrect_answer(String correct_answer) {
            this.correct_answer = correct_answer;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }


        public void setQuestionsList(List<Questions> questionsList) {
            this.questionsList = questionsList;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setScoreHistory(List<Integer> scoreHistory) {
            this.scoreHistory = scoreHistory;
        }

        public void setUpnextWorkout(UpnextWorkout upnextWorkout) {
            this.upnextWorkout = upnextWorkout;
        }


        /**
         * One question element, holding the question text and the answer text as separate Strings.
         */
        public class Questions implements Serializable {
            @SerializedName("answer")
            @Expose
            private String answer;
            @SerializedName("question")
            @Expose
            private String question;

            public String getAnswer() {
                return answer;
            }

            public String getQuestion() {
                return question;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

        }

        /**
         * Describes what follows this activity: a lock flag and the workouts listed under id.
         */
        public class UpnextWorkout implements Serializable {
            /**
             * Despite the key name id, this is an array of workout objects, each decoded into an
             * Id.
             */
            @SerializedName("id")
            @Expose
            private List<Id> id = null;
            @SerializedName("lock_status")
            @Expose
            private Boolean lockStatus;

            public List<Id> getId() {
                return id;
            }

            /**
             * May return null when lock_status is absent. Unboxing to boolean then throws
             * NullPointerException.
             */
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
             * One upcoming workout with its id, name and description. The id is a nullable
             * Integer.
             */
            public class Id implements Serializable {
                @SerializedName("workout_description")
                @Expose
                private String workoutDescription;
                @SerializedName("workout_id")
                @Expose
                private Integer workoutId;
                @SerializedName("workout_name")
                @Expose
                private String workoutName;

                public String getWorkoutDescription() {
                    return workoutDescription;
                }

                public Integer getWorkoutId() {
                    return workoutId;
                }

                public String getWorkoutName() {
                    return workoutName;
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
    }
}
