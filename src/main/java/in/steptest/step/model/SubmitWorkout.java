/*
 * Decodes the reply to a workout submission with Gson: an envelope of code, message and status
 * around a Data record. That record holds the score, score history, feedback, the given and
 * correct answers, question-and-answer pairs and the next workouts. The nested types mirror the
 * JSON nesting: upnext_workout carries a lock flag and a list of workout entries under the key id.
 * Every class in the tree implements Serializable, so a decoded reply can be written with Java
 * serialization. Keys the JSON omits leave their fields null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Data and its nested types are non-static inner classes. Serializing any of them also writes the
 * enclosing objects through the hidden outer reference, up to this envelope.
 */
public class SubmitWorkout implements Serializable {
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
     * Graded result of one submission. Every field is stored independently; nothing here computes
     * the score or checks answers.
     */
    public class Data implements Serializable {
        @SerializedName("category")
        @Expose
        private String category;

        /**
         * correct_answer and user_answer are kept as raw Strings, and this class does no
         * comparison between them.
         */
        @SerializedName("correct_answer")
        @Expose
        private String correct_answer;
        @SerializedName("feedback")
        @Expose
        private String feedback;
        /**
         * Bound to the JSON key question even though it holds a list. Each array element becomes a
         * Questions with its own question and answer text; the field is null when the key is
         * absent.
         */
        @SerializedName("question")
        @Expose
        private List<Questions> questionsList = null;
        /**
         * Boxed Integer: null when score is absent, and unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("score")
        @Expose
        private Integer score;
        /**
         * Each number in the score_history array becomes one Integer entry, in the array's order.
         * A JSON null element stays a null entry, so unbox entries with care.
         */
        @SerializedName("score_history")
        @Expose
        private List<Integer> scoreHistory = null;
        /**
         * Null when the reply has no upnext_workout object.
         */
        @SerializedName("upnext_workout")
        @Expose
        private UpnextWorkout upnextWorkout;
        @SerializedName("user_answer")
        @Expose
        private String user_answer;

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
         * Returns the stored list itself, so edits by the caller change this Data.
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
         * One element of the question array, pairing the question text with its answer text.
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
         * lock_status is a Boolean with three states: true, false, and null when absent.
         * Boolean.TRUE.equals(getLockStatus()) reads null as false without unboxing.
         */
        public class UpnextWorkout implements Serializable {
            /**
             * The key id holds an array of workout objects, not a single number. Each element
             * becomes an Id carrying workout id, name and description.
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
             * One upcoming workout. workoutId is an Integer and is null when workout_id is absent.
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
