/*
 * Maps the envelope of a response whose data holds a workout record, an attempt id and a params
 * object made of an article string and a list of questions. Gson walks the nesting from
 * WorkoutReadModel to Data, then to Workout and WorkoutParams, then to Question, filling each
 * field from its @SerializedName key. Every nested type here is a non-static inner class, so
 * constructing one by hand needs an instance of its enclosing type. A missing key leaves its field
 * null at any level.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutReadModel {

    /**
     * The envelope has the same shape as the other workout response models: a numeric code, data,
     * a message and status text.
     */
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
    /**
     * Inside this class, the simple name Workout resolves to the inner Data.Workout below, not to
     * the top-level Workout model in the same package, because the member type shadows it.
     */
    public class Data {

        @SerializedName("workout")
        @Expose
        private Workout workout;
        /**
         * The attempt id is kept apart from the workout id. It is read as-is and is null if the
         * key is absent.
         */
        @SerializedName("workout_attempt_id")
        @Expose
        private Integer workoutAttemptId;
        /**
         * Here "workout_params" is a single object with an article and questions. The rearrange
         * and speech models map the same key as a list, so each response type needs its own Data
         * class.
         */
        @SerializedName("workout_params")
        @Expose
        private WorkoutParams workoutParams;

        public Workout getWorkout() {
            return workout;
        }

        public Integer getWorkoutAttemptId() {
            return workoutAttemptId;
        }

        public WorkoutParams getWorkoutParams() {
            return workoutParams;
        }

        public void setWorkout(Workout workout) {
            this.workout = workout;
        }

        public void setWorkoutAttemptId(Integer workoutAttemptId) {
            this.workoutAttemptId = workoutAttemptId;
        }

        public void setWorkoutParams(WorkoutParams workoutParams) {
            this.workoutParams = workoutParams;
        }

        /**
         * This matches the workout record of the other response models field for field, plus
         * reading_time, which only this version carries.
         */
        public class Workout {

            @SerializedName("created_at")
            @Expose
            private String createdAt;
            @SerializedName("domain")
            @Expose
            private String domain;
            @SerializedName("is_active")
            @Expose
            private Integer isActive;
            @SerializedName("max_level")
            @Expose
            private Integer maxLevel;
            @SerializedName("min_level")
            @Expose
            private Integer minLevel;
            /**
             * reading_time is an Integer copied as sent. This model applies no unit to it.
             */
            @SerializedName("reading_time")
            @Expose
            private Integer readingTime;
            @SerializedName("time_limit")
            @Expose
            private Integer timeLimit;
            @SerializedName("total_trials")
            @Expose
            private Integer totalTrials;
            @SerializedName("type")
            @Expose
            private String type;
            @SerializedName("updated_at")
            @Expose
            private String updatedAt;
            @SerializedName("workout_description")
            @Expose
            private String workoutDescription;
            @SerializedName("workout_id")
            @Expose
            private Integer workoutId;
            @SerializedName("workout_name")
            @Expose
            private String workoutName;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDomain() {
                return domain;
            }

            public Integer getIsActive() {
                return isActive;
            }

            public Integer getMaxLevel() {
                return maxLevel;
            }

            public Integer getMinLevel() {
                return minLevel;
            }

            public Integer getReadingTime() {
                return readingTime;
            }

            public Integer getTimeLimit() {
                return timeLimit;
            }

            public Integer getTotalTrials() {
                return totalTrials;
            }

            public String getType() {
                return type;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getWorkoutDescription() {
                return workoutDescription;
            }

            public Integer getWorkoutId() {
                return workoutId;
            }

            public String getWorkoutName() {
                return workoutName;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setIsActive(Integer isActive) {
                this.isActive = isActive;
            }

            public void setMaxLevel(Integer maxLevel) {
                this.maxLevel = maxLevel;
            }

            public void setMinLevel(Integer minLevel) {
                this.minLevel = minLevel;
            }

            public void setReadingTime(Integer readingTime) {
                this.readingTime = readingTime;
            }

            public void setTimeLimit(Integer timeLimit) {
                this.timeLimit = timeLimit;
            }

            public void setTotalTrials(Integer totalTrials) {
                this.totalTrials = totalTrials;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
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
        /**
         * Groups the article string with the question list from the same params object.
         */
        public class WorkoutParams {

            @SerializedName("article")
            @Expose
            private String article;
            /**
             * Starts null, so a response without "questions" gives null rather than an empty list.
             * Loop over it only after a null check.
             */
            @SerializedName("questions")
            @Expose
            private List<Question> questions = null;

            public String getArticle() {
                return article;
            }

            public List<Question> getQuestions() {
                return questions;
            }

            public void setArticle(String article) {
                this.article = article;
            }

            public void setQuestions(List<Question> questions) {
                this.questions = questions;
            }

            /**
             * One question, holding its text, its type string, its answer string and an options
             * list. The answer is a plain string, and nothing here checks it against the options.
             */
            public class Question {

                @SerializedName("answer")
                @Expose
                private String answer;
                @SerializedName("question")
                @Expose
                private String question;
                /**
                 * The question type is a raw string. This class does no branching on its values.
                 */
                @SerializedName("type")
                @Expose
                private String type;
                /**
                 * Null when the "options" key is absent or JSON null, so read it only after a null
                 * check. Otherwise the list keeps the order of the JSON array.
                 */
                @SerializedName("options")
                @Expose
                private List<String> options = null;

                public String getAnswer() {
                    return answer;
                }

                public List<String> getOptions() {
                    return options;
                }

                public String getQuestion() {
                    return question;
                }

                public String getType() {
                    return type;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setOptions(List<String> options) {
                    this.options = options;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }
        }
    }
}
