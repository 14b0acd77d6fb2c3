/*
 * Models a response envelope with code, message and status, whose data object pairs an attempt id
 * with a list of questions. Each question holds its text, a type, a segment, a level, an id, an
 * active string, a creation timestamp string, a list of correct answers and a choices object. The
 * choices object holds up to five options under the JSON keys "0" through "4". Every level is a
 * plain getter and setter pair, and nothing here validates or links the values.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnBoardingModel {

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

        @SerializedName("attempt")
        @Expose
        private Attempt attempt;
        /**
         * The explicit null matches the field's default. A missing "question_set" key or a JSON
         * null leaves it null, while an empty JSON array gives an empty list, so check for null
         * before iterating.
         */
        @SerializedName("question_set")
        @Expose
        private List<QuestionSet> questionSet = null;

        public Attempt getAttempt() {
            return attempt;
        }

        public List<QuestionSet> getQuestionSet() {
            return questionSet;
        }

        public void setAttempt(Attempt attempt) {
            this.attempt = attempt;
        }

        public void setQuestionSet(List<QuestionSet> questionSet) {
            this.questionSet = questionSet;
        }

        public class Attempt {

            /**
             * This is boxed, so a missing attempt_id reads back as null.
             */
            @SerializedName("attempt_id")
            @Expose
            private Integer attemptId;

            public Integer getAttemptId() {
                return attemptId;
            }

            public void setAttemptId(Integer attemptId) {
                this.attemptId = attemptId;
            }
        }

        public class QuestionSet {

            /**
             * "active" arrives as a string, not a boolean, so any test on it must compare text.
             */
            @SerializedName("active")
            @Expose
            private String active;
            /**
             * The options come as a JSON object keyed by position rather than as an array, which
             * is why Choices has one fixed field per key.
             */
            @SerializedName("choices")
            @Expose
            private Choices choices;
            /**
             * The entries are plain strings; nothing in this class ties them to the Choices
             * fields.
             */
            @SerializedName("correct_answers")
            @Expose
            private List<String> correctAnswers = null;
            @SerializedName("created_at")
            @Expose
            private String createdAt;
            /**
             * This is an Integer, so a fractional level such as 2.5 in the JSON fails the parse,
             * while 2 or 2.0 is accepted.
             */
            @SerializedName("level")
            @Expose
            private Integer level;
            @SerializedName("question")
            @Expose
            private String question;
            @SerializedName("question_id")
            @Expose
            private Integer questionId;
            @SerializedName("segment")
            @Expose
            private String segment;
            @SerializedName("type")
            @Expose
            private String type;

            public String getActive() {
                return active;
            }

            public Choices getChoices() {
                return choices;
            }

            public List<String> getCorrectAnswers() {
                return correctAnswers;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public Integer getLevel() {
                return level;
            }

            public String getQuestion() {
                return question;
            }

            public Integer getQuestionId() {
                return questionId;
            }

            public String getSegment() {
                return segment;
            }

            public String getType() {
                return type;
            }

            public void setActive(String active) {
                this.active = active;
            }

            public void setChoices(Choices choices) {
                this.choices = choices;
            }

            public void setCorrectAnswers(List<String> correctAnswers) {
                this.correctAnswers = correctAnswers;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setQuestionId(Integer questionId) {
                this.questionId = questionId;
            }

            public void setSegment(String segment) {
                this.segment = segment;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Each JSON key from "0" to "4" fills the matching field; absent keys stay null and
             * keys beyond "4" are ignored. For {"0":"cat","2":"dog"}, get0() returns "cat", get1()
             * returns null and get2() returns "dog".
             */
            public class Choices {

                @SerializedName("0")
                @Expose
                private String _0;
                @SerializedName("1")
                @Expose
                private String _1;
                @SerializedName("2")
                @Expose
                private String _2;
                @SerializedName("3")
                @Expose
                private String _3;
                @SerializedName("4")
                @Expose
                private String _4;

                public String get0() {
                    return _0;
                }

                public String get1() {
                    return _1;
                }

                public String get2() {
                    return _2;
                }

                public String get3() {
                    return _3;
                }

                public String get4() {
                    return _4;
                }

                public void set0(String _0) {
                    this._0 = _0;
                }

                public void set1(String _1) {
                    this._1 = _1;
                }

                public void set2(String _2) {
                    this._2 = _2;
                }

                public void set3(String _3) {
                    this._3 = _3;
                }

                public void set4(String _4) {
                    this._4 = _4;
                }

            }
        }
    }
}
