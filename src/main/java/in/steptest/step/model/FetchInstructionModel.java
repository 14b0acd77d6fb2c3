/*
 * Gson target for a reply with the same envelope keys as DashboardModel: code, data, message and
 * status. Its data holds one element's instruction, theme, type, question count, time limit,
 * attempt ids and related flags. The nested Data class shadows the top-level model Data inside
 * this file, so the data field is always this inner type. Data is a non-static inner class, so
 * code that builds one directly needs an enclosing FetchInstructionModel instance. Unlike
 * DashboardModel, neither class here implements Serializable.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FetchInstructionModel {
        @SerializedName("code")
        @Expose
        private Integer code;
        /**
         * Null when the reply has no "data" key, so getData().getInstruction() throws
         * NullPointerException on such a reply.
         */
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
            @SerializedName("attempt_name")
            @Expose
            private String attemptName;
            /**
             * An Integer rather than a boolean, so eligibility arrives as a number, and it is null
             * when absent.
             */
            @SerializedName("cert_eligible")
            @Expose
            private Integer certEligible;
            @SerializedName("continue_attempt_id")
            @Expose
            private Integer continueAttemptId;
            /**
             * Typed Object, so Gson decides the runtime type from the payload. With default
             * settings a JSON number such as 12 becomes the Double 12.0, a string becomes a
             * String, and a nested object becomes a map, so readers must check the type before
             * casting.
             */
            @SerializedName("course_id")
            @Expose
            private Object courseId;
            /**
             * The null initializer is the value Java would assign anyway. A missing "domains" key
             * leaves it null, while an empty JSON array gives an empty list.
             */
            @SerializedName("domains")
            @Expose
            private List<String> domains = null;
            @SerializedName("element_id")
            @Expose
            private Integer elementId;
            @SerializedName("element_name")
            @Expose
            private String elementName;
            @SerializedName("element_theme")
            @Expose
            private String elementTheme;
            @SerializedName("element_type")
            @Expose
            private String elementType;
            /**
             * Numeric, not boolean, so it is read as a number, and it is null when absent.
             */
            @SerializedName("hide_start")
            @Expose
            private Integer hideStart;
            @SerializedName("instruction")
            @Expose
            private String instruction;
            /**
             * numberOfQuestions and timeLimit are boxed and may be null. Unboxing either, as in
             * int n = getNumberOfQuestions(), throws when its key was missing.
             */
            @SerializedName("number_of_questions")
            @Expose
            private Integer numberOfQuestions;
            /**
             * A single id from "review_attempt_id", separate from the "review_attempts" list
             * below.
             */
            @SerializedName("review_attempt_id")
            @Expose
            private Integer reviewAttemptId;
            /**
             * Declared as ArrayList rather than List, so Gson builds an ArrayList and the getter
             * returns that concrete type. It is null when the key is absent.
             */
            @SerializedName("review_attempts")
            @Expose
            private ArrayList<Integer> reviewAttempts = null;
            @SerializedName("time_limit")
            @Expose
            private Integer timeLimit;
            /**
             * Boxed Boolean with three states: true, false, or null when the reply omits
             * "user_speech_on".
             */
            @SerializedName("user_speech_on")
            @Expose
            private Boolean userSpeechOn;
            public String getAttemptName() {
                return attemptName;
            }

            public Integer getCertEligible() {
                return certEligible;
            }

            public Integer getContinueAttemptId() {
                return continueAttemptId;
            }

            public Object getCourseId() {
                return courseId;
            }

            public List<String> getDomains() {
                return domains;
            }

            public Integer getElementId() {
                return elementId;
            }

            public String getElementName() {
                return elementName;
            }

            public String getElementTheme() {
                return elementTheme;
            }

            public String getElementType() {
                return elementType;
            }

            public Integer getHideStart() {
                return hideStart;
            }

            public String getInstruction() {
                return instruction;
            }

            public Integer getNumberOfQuestions() {
                return numberOfQuestions;
            }

            public Integer getReviewAttemptId() {
                return reviewAttemptId;
            }

            public ArrayList<Integer> getReviewAttempts() {
                return reviewAttempts;
            }

            public Integer getTimeLimit() {
                return timeLimit;
            }

            public Boolean getUserSpeechOn() {
                return userSpeechOn;
            }

            public void setAttemptName(String attemptName) {
                this.attemptName = attemptName;
            }

            public void setCertEligible(Integer certEligible) {
                this.certEligible = certEligible;
            }

            public void setContinueAttemptId(Integer continueAttemptId) {
                this.continueAttemptId = continueAttemptId;
            }

            public void setCourseId(Object courseId) {
                this.courseId = courseId;
            }

            public void setDomains(List<String> domains) {
                this.domains = domains;
            }

            public void setElementId(Integer elementId) {
                this.elementId = elementId;
            }

            public void setElementName(String elementName) {
                this.elementName = elementName;
            }

            public void setElementTheme(String elementTheme) {
                this.elementTheme = elementTheme;
            }

            public void setElementType(String elementType) {
                this.elementType = elementType;
            }

            public void setHideStart(Integer hideStart) {
                this.hideStart = hideStart;
            }

            public void setInstruction(String instruction) {
                this.instruction = instruction;
            }

            public void setNumberOfQuestions(Integer numberOfQuestions) {
                this.numberOfQuestions = numberOfQuestions;
            }

            public void setReviewAttemptId(Integer reviewAttemptId) {
                this.reviewAttemptId = reviewAttemptId;
            }

            public void setReviewAttempts(ArrayList<Integer> reviewAttempts) {
                this.reviewAttempts = reviewAttempts;
            }

            public void setTimeLimit(Integer timeLimit) {
                this.timeLimit = timeLimit;
            }

            public void setUserSpeechOn(Boolean userSpeechOn) {
                this.userSpeechOn = userSpeechOn;
            }
        }
    }
