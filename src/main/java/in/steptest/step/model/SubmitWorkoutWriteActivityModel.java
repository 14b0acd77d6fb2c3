/*
 * Maps a JSON response into objects through Gson, shaped like the vocabulary model except that
 * each question entry carries only a word. The envelope of code, status and message wraps a Data
 * object with the questions, answer strings, score and score history, feedback and an
 * UpnextWorkout list. SerializedName ties each field to its JSON key. The nested classes are inner
 * classes, so each instance refers to its enclosing object.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so that serializing any inner Data or Questions instance can also write the
 * enclosing object it references.
 */
public class SubmitWorkoutWriteActivityModel implements Serializable {

    /**
     * Boxed Integer; null when code is missing, so check before unboxing.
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
     * Maps the data object; getData returns null when the response lacks a data key.
     */
    public class Data implements Serializable {

        /**
         * Each element of the question array is parsed into a Questions holding one word. Other
         * keys in those objects, such as a synonym, are dropped because no field maps them.
         */
        @SerializedName("question")
        @Expose
        private List<Questions> questionsList = null;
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

        /**
         * Null, not empty, when the score_history key is absent.
         */
        @SerializedName("score_history")
        @Expose
        private List<Integer> scoreHistory = null;

        @SerializedName("upnext_workout")
        @Expose
        private UpnextWorkout upnextWorkout;

        public List<Questions> getQuestionsList() {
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

        public List<Integer> getScoreHistory() {
            return scoreHistory;
        }

        public UpnextWorkout getUpnextWorkout() {
            return upnextWorkout;
        }

        public void setQuestionsList(List<Questions> questionsList) {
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

        public void setScoreHistory(List<Integer> scoreHistory) {
            this.scoreHistory = scoreHistory;
        }

        public void setUpnextWorkout(UpnextWorkout upnextWorkout) {
            this.upnextWorkout = upnextWorkout;
        }
        /**
         * Holds the word key of one question element; the field is null when that key is missing.
         */
        public class Questions implements Serializable{

            @SerializedName("word")
            @Expose
            private String word;

            public String getWord() {
                return word;
            }
            public void setWord(String word) {
                this.word = word;
            }
        }

        /**
         * The id key is an array of workout objects, not a number. The Boolean lock_status is null
         * when absent, so test it with Boolean.TRUE.equals instead of unboxing.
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
             * One next-workout entry; its boxed workoutId is null when workout_id is missing.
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
