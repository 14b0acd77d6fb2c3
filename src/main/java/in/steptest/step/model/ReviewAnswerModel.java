/*
 * Holds the parsed reply for reviewing the answers of one attempt, as Gson-mapped objects: an
 * envelope with code, message and status, a Data object with an answer count, the attempt details
 * and a map of ReviewData entries. Each ReviewData pairs a Question with the user's Answers and an
 * optional list of feedback strings. Gson fills every field from the key in its @SerializedName.
 * All nested types are non-static inner classes, so each instance belongs to an enclosing one.
 * Accessors only read or write single fields and share no other state.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.TreeMap;

public class ReviewAnswerModel {

    /**
     * Boxed Integer; null when the reply has no "code" key, so check for null before unboxing.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the reply carries no "data" object; every path to answers and attempt goes through
     * it.
     */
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
     * Returns the stored boxed value; comparing it with an int unboxes it and throws on null.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Returns the live Data object, not a copy.
     */
    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Envelope setters assign without checks; null is stored as given.
     */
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
     * Non-static inner class, so code that builds one by hand needs an envelope instance, as in
     * envelope.new Data().
     */
    public  class Data {

        /**
         * Stored as sent; nothing here keeps it equal to the size of the answers map.
         */
        @Expose
        @SerializedName("answer_count")
        private Integer answerCount;
        /**
         * A TreeMap keeps the keys in String order, so iteration is lexicographic: keys "1", "2"
         * and "10" come out as "1", "10", "2". Parse the keys to numbers if numeric order is
         * needed.
         */
        @Expose
        @SerializedName("answers")
        private TreeMap<String, ReviewData> answers;
        /**
         * Attempt details sit in their own object, mapped from "attempt"; null when that key is
         * absent.
         */
        @Expose
        @SerializedName("attempt")
        private Attempt attempt;
        @Expose
        @SerializedName("element_name")
        private String elementName;

        public Integer getAnswerCount() {
            return answerCount;
        }

        /**
         * Returns the live map, so entries added or removed through it change this Data.
         */
        public TreeMap<String, ReviewData> getAnswers() {
            return answers;
        }

        public Attempt getAttempt() {
            return attempt;
        }

        public String getElementName() {
            return elementName;
        }

        public void setAnswerCount(Integer answerCount) {
            this.answerCount = answerCount;
        }

        /**
         * Keeps the caller's map by reference rather than copying it.
         */
        public void setAnswers(TreeMap<String, ReviewData> answers) {
            this.answers = answers;
        }

        public void setAttempt(Attempt attempt) {
            this.attempt = attempt;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        /**
         * Inner class of Data, so an instance made by hand needs a Data instance: data.new
         * Attempt().
         */
        public  class Attempt {

            /**
             * Boxed ids stay null when the server omits them.
             */
            @Expose
            @SerializedName("active_section_id")
            private Integer activeSectionId;
            @Expose
            @SerializedName("attempt_id")
            private Integer attemptId;
            @Expose
            @SerializedName("attempt_name")
            private String attemptName;
            /**
             * Kept as one raw string; nothing here splits it into parts.
             */
            @Expose
            @SerializedName("device_details")
            private String deviceDetails;
            /**
             * A single String even though the name is plural; any list inside it is left for
             * callers to split.
             */
            @Expose
            @SerializedName("domains")
            private String domains;
            @Expose
            @SerializedName("element_id")
            private Integer elementId;
            @Expose
            @SerializedName("element_type")
            private String elementType;
            /**
             * Boxed Double mapped from "o_level"; null when the key is absent.
             */
            @Expose
            @SerializedName("o_level")
            private Double oLevel;
            /**
             * Start and submit times are kept as raw strings, so any duration must be computed by
             * the caller after parsing.
             */
            @Expose
            @SerializedName("start_time")
            private String startTime;
            @Expose
            @SerializedName("submit_time")
            private String submitTime;
            @Expose
            @SerializedName("updated_at")
            private String updatedAt;
            @Expose
            @SerializedName("user_id")
            private Integer userId;

            public Integer getActiveSectionId() {
                return activeSectionId;
            }

            public Integer getAttemptId() {
                return attemptId;
            }

            public String getAttemptName() {
                return attemptName;
            }

            public String getDeviceDetails() {
                return deviceDetails;
            }

            public String getDomains() {
                return domains;
            }

            public Integer getElementId() {
                return elementId;
            }

            public String getElementType() {
                return elementType;
            }

            /**
             * Returns null when "o_level" was not sent; unboxing it to double would throw.
             */
            public Double getOLevel() {
                return oLevel;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public Integer getUserId() {
                return userId;
            }

            /**
             * Attempt setters only assign; none of them updates another field.
             */
            public void setActiveSectionId(Integer activeSectionId) {
                this.activeSectionId = activeSectionId;
            }

            public void setAttemptId(Integer attemptId) {
                this.attemptId = attemptId;
            }

            public void setAttemptName(String attemptName) {
                this.attemptName = attemptName;
            }

            public void setDeviceDetails(String deviceDetails) {
                this.deviceDetails = deviceDetails;
            }

            public void setDomains(String domains) {
                this.domains = domains;
            }

            public void setElementId(Integer elementId) {
                this.elementId = elementId;
            }

            public void setElementType(String elementType) {
                this.elementType = elementType;
            }

            public void setOLevel(Double oLevel) {
                this.oLevel = oLevel;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

        }


        /**
         * Value type of the answers map; as an inner class of Data, a hand-built one needs
         * data.new ReviewData().
         */
        public  class ReviewData {

            /**
             * Holds one Answers object, mapped from the "answers" key inside each map entry, and
             * is unrelated to the map field of the same name on Data.
             */
            @Expose
            @SerializedName("answers")
            private Answers answers;
            @Expose
            @SerializedName("question")
            private Question question;
            /**
             * Explicitly null, which is also the Java default; it stays null unless the entry
             * carries a "LAfeedback" array.
             */
            @Expose
            @SerializedName("LAfeedback")
            private List<String> lAfeedback = null;

            public Answers getAnswers() {
                return answers;
            }

            /**
             * Returns the stored list itself or null, so check before iterating.
             */
            public List<String> getLAfeedback() {
                return lAfeedback;
            }

            /**
             * Null when the entry has no "question" object.
             */
            public Question getQuestion() {
                return question;
            }

            public void setAnswers(Answers answers) {
                this.answers = answers;
            }

            public void setLAfeedback(List<String> lAfeedback) {
                this.lAfeedback = lAfeedback;
            }

            public void setQuestion(Question question) {
                this.question = question;
            }

            /**
             * Inner class of ReviewData; building one by hand needs reviewData.new Question().
             */
            public  class Question {

                /**
                 * Single correct answer kept alongside the correctAnswers list; the code keeps the
                 * two separate and never checks them against each other.
                 */
                @Expose
                @SerializedName("correct_answer_1")
                private String correctAnswer1;
                /**
                 * Null unless the JSON supplies a "correct_answers" array.
                 */
                @Expose
                @SerializedName("correct_answers")
                private List<String> correctAnswers = null;
                @Expose
                @SerializedName("default_feedback")
                private String defaultFeedback;
                @Expose
                @SerializedName("domain")
                private String domain;
                @Expose
                @SerializedName("karaoke_details")
                private String karaokeDetails;
                /**
                 * Boxed, so an absent level stays null.
                 */
                @Expose
                @SerializedName("level")
                private Integer level;
                /**
                 * Upper bound for the score field in Answers; nothing here compares the two or
                 * limits the score to it.
                 */
                @Expose
                @SerializedName("max_score")
                private Double maxScore;
                /**
                 * The field and its getter share the name of the enclosing type's accessor; this
                 * one holds the question text.
                 */
                @Expose
                @SerializedName("question")
                private String question;
                /**
                 * Same id also appears in Answers; the two are filled from their own objects and
                 * not linked by code.
                 */
                @Expose
                @SerializedName("question_id")
                private Integer questionId;
                @Expose
                @SerializedName("source_audio_url")
                private String sourceAudioUrl;
                /**
                 * Raw text or markup kept as one string; it is neither parsed nor escaped here.
                 */
                @Expose
                @SerializedName("source_text_or_html")
                private String sourceTextOrHtml;
                @Expose
                @SerializedName("type")
                private String type;

                public String getCorrectAnswer1() {
                    return correctAnswer1;
                }

                public List<String> getCorrectAnswers() {
                    return correctAnswers;
                }

                public String getDefaultFeedback() {
                    return defaultFeedback;
                }

                public String getDomain() {
                    return domain;
                }

                public String getKaraokeDetails() {
                    return karaokeDetails;
                }

                public Integer getLevel() {
                    return level;
                }

                public Double getMaxScore() {
                    return maxScore;
                }

                public String getQuestion() {
                    return question;
                }

                public Integer getQuestionId() {
                    return questionId;
                }

                public String getSourceAudioUrl() {
                    return sourceAudioUrl;
                }

                public String getSourceTextOrHtml() {
                    return sourceTextOrHtml;
                }

                public String getType() {
                    return type;
                }

                public void setCorrectAnswer1(String correctAnswer1) {
                    this.correctAnswer1 = correctAnswer1;
                }

                /**
                 * Stores the list reference given, without copying it.
                 */
                public void setCorrectAnswers(List<String> correctAnswers) {
                    this.correctAnswers = correctAnswers;
                }

                public void setDefaultFeedback(String defaultFeedback) {
                    this.defaultFeedback = defaultFeedback;
                }

                public void setDomain(String domain) {
                    this.domain = domain;
                }

                public void setKaraokeDetails(String karaokeDetails) {
                    this.karaokeDetails = karaokeDetails;
                }

                public void setLevel(Integer level) {
                    this.level = level;
                }

                public void setMaxScore(Double maxScore) {
                    this.maxScore = maxScore;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public void setQuestionId(Integer questionId) {
                    this.questionId = questionId;
                }

                /**
                 * Stores the string without checking that it is a usable address.
                 */
                public void setSourceAudioUrl(String sourceAudioUrl) {
                    this.sourceAudioUrl = sourceAudioUrl;
                }



                public void setSourceTextOrHtml(String sourceTextOrHtml) {
                    this.sourceTextOrHtml = sourceTextOrHtml;
                }



                public void setType(String type) {
                    this.type = type;
                }

            }
            /**
             * Inner class of ReviewData holding the user's response to the paired Question; needs
             * reviewData.new Answers() if built by hand.
             */
            public  class Answers {

                /**
                 * Extra answer text kept apart from userAnswer.
                 */
                @Expose
                @SerializedName("additional_user_answer")
                private String additionalUserAnswer;
                /**
                 * Boxed id, null when absent.
                 */
                @Expose
                @SerializedName("answer_id")
                private Integer answerId;
                @Expose
                @SerializedName("file_url")
                private String fileUrl;
                @Expose
                @SerializedName("karaoke_answer")
                private String karaokeAnswer;
                /**
                 * Mirrors Question.questionId for the same entry, but each is read from its own
                 * JSON object.
                 */
                @Expose
                @SerializedName("question_id")
                private Integer questionId;
                /**
                 * Boxed Double, so an unscored answer without "score" stays null rather than 0.0.
                 */
                @Expose
                @SerializedName("score")
                private Double score;
                /**
                 * Kept as the raw string the server returns, with no comparison against the
                 * correct answers.
                 */
                @Expose
                @SerializedName("user_answer")
                private String userAnswer;

                public String getAdditionalUserAnswer() {
                    return additionalUserAnswer;
                }

                public Integer getAnswerId() {
                    return answerId;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public String getKaraokeAnswer() {
                    return karaokeAnswer;
                }

                public Integer getQuestionId() {
                    return questionId;
                }

                /**
                 * May return null; unboxing it in arithmetic would throw.
                 */
                public Double getScore() {
                    return score;
                }

                public String getUserAnswer() {
                    return userAnswer;
                }

                public void setAdditionalUserAnswer(String additionalUserAnswer) {
                    this.additionalUserAnswer = additionalUserAnswer;
                }

                public void setAnswerId(Integer answerId) {
                    this.answerId = answerId;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setKaraokeAnswer(String karaokeAnswer) {
                    this.karaokeAnswer = karaokeAnswer;
                }

                public void setQuestionId(Integer questionId) {
                    this.questionId = questionId;
                }

                public void setScore(Double score) {
                    this.score = score;
                }

                /**
                 * Setters in Answers only assign, like all others in this model.
                 */
                public void setUserAnswer(String userAnswer) {
                    this.userAnswer = userAnswer;
                }

            }
        }
    }
}
