/*
 * Maps a submission reply with Gson into an envelope of code, message and status around a data
 * object. That object holds category, score, score history, feedback, given and correct answers,
 * the next workouts and a question list. Unlike the other submission models, each element of the
 * question array here carries only correct_sentence, and Gson ignores any other keys those
 * elements contain. All classes implement Serializable, and absent keys leave fields null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Nested types are non-static inner classes. Serializing an inner object also writes the enclosing
 * objects through the hidden outer reference.
 */
public class SubmitWorkoutRearrangeActivityModel implements Serializable {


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
     * Result record, stored as received with no scoring or answer checks in this class.
     */
    public class Data implements Serializable {

        @SerializedName("category")
        @Expose
        private String category;

        /**
         * Raw Strings, compared nowhere in this class.
         */
        @SerializedName("correct_answer")
        @Expose
        private String correct_answer;
        @SerializedName("feedback")
        @Expose
        private String feedback;

        /**
         * Boxed; null when absent, so unbox only after a null check.
         */
        @SerializedName("score")
        @Expose
        private Integer score;
        /**
         * One Integer per score_history element, in array order. A JSON null element stays a null
         * entry.
         */
        @SerializedName("score_history")
        @Expose
        private List<Integer> scoreHistory = null;
        @SerializedName("upnext_workout")
        @Expose
        private UpnextWorkout upnextWorkout;
        @SerializedName("user_answer")
        @Expose
        private String user_answer;

        /**
         * Bound to the key question. Because the Questions type here only declares
         * correct_sentence, each array element keeps just that value.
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
         * Returns the stored list, not a copy. It is null when the reply had no question key.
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
         * One question element reduced to its correct sentence.
         */
        public class Questions implements Serializable {
            /**
             * Null when an element lacks correct_sentence.
             */
            @SerializedName("correct_sentence")
            @Expose
            private String correctSentence;


            public String getcorrectSentence() {
                return correctSentence;
            }


            public void setcorrectSentence(String correctSentence) {
                this.correctSentence = correctSentence;
            }


        }

        /**
         * Next-workout block: a lock flag plus the list of workouts under the key id.
         */
        public class UpnextWorkout implements Serializable {
            /**
             * An array of workout objects despite the key name id. Each element decodes into an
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
             * Three possible values: true, false, or null when lock_status is absent.
             * Boolean.TRUE.equals reads null as false.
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
             * One upcoming workout. workoutId is a nullable Integer, while the name and
             * description are Strings.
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
