/*
 * Turns a JSON reply into a tree of nested classes. The reply holds an envelope with a code, a
 * status and a message, plus a data object. That data object branches into an attempt record, a
 * list of next questions, a list of answered questions with their scores, a feedback flag, an
 * up-next element and a promoted product. Gson fills each field by reflection from the key named
 * in its @SerializedName, so the getters and setters take no part in parsing and hold no checks or
 * logic of their own. Instances share no state and need no call order, but every level can be
 * null, so readers walking down from getData() must guard each step.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Top-level envelope of the reply. Every nested type below is a non-static inner class, so Java
 * code that builds one by hand needs an enclosing instance, for example model.new Data() rather
 * than new Data().
 */
public class QuestionModel {
    /**
     * Boxed Integer, so a reply without a "code" key leaves this null rather than 0. Comparing it
     * with == against an int unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Kept as the raw JSON string, with no mapping to an enum. A caller that branches on it must
     * match the exact text the server sends, including case.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Holds the whole payload. When the key is missing or set to JSON null, this stays null, and
     * every chain such as getData().getAttempt() must check it first.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Top-level "message" key. It is separate from the "message" key inside data (bound in Data),
     * and the two can carry different text in the same reply.
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Returns the boxed value as parsed. A missing "code" key gives null here, not a default.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Plain assignment with no range check. Gson does not call this while parsing, because it
     * writes the field directly.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Hands out the same Data instance that this model holds, not a copy. Changes made through its
     * setters are therefore seen by every other holder of this model.
     */
    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference. Objects reached earlier through the old Data keep
     * pointing at the old tree.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns only the envelope-level message. For the one nested in the payload, use
     * getData().getMessage().
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload of the reply. Each field maps one key of the JSON "data" object, and keys that have
     * no matching field are skipped by Gson.
     */
    public class Data {
        /**
         * The JSON value under "show_feedback" is itself an object holding another "show_feedback"
         * key. So the flag text is read through getShowFeedback().getShowFeedback(), one level
         * deeper.
         */
        @SerializedName("show_feedback")
        @Expose
        private ShowFeedback showFeedback;

        /**
         * JSON key "product_promo" is bound to the field promoProduct. If the Java field is
         * renamed, parsing is unaffected, because the binding comes from the annotation and not
         * from the field name.
         */
        @SerializedName("product_promo")
        @Expose
        private PromoProduct promoProduct;

        /**
         * Single object under "upnext". It is not a list, so a reply carrying an array under this
         * key does not fit this field type.
         */
        @SerializedName("upnext")
        @Expose
        private Upnext upnext;

        /**
         * The attempt record. Its element_id is an Integer, while Upnext's element_id is a String,
         * even though the JSON key is the same.
         */
        @SerializedName("attempt")
        @Expose
        private Attempt attempt;

        /**
         * The explicit null initializer matches the default. The list stays null unless the reply
         * has a "next_question" array, so an empty array and a missing key give different results
         * (an empty list versus null).
         */
        @SerializedName("next_question")
        @Expose
        private List<NextQuestion> nextQuestion = null;

        /**
         * Array of answered entries. Each entry holds a question object and its own nested
         * "answers" object, so the path through the JSON is data.answers[i].answers.
         */
        @SerializedName("answers")
        @Expose
        private List<Answers> answers = null;

        /**
         * Double, so a whole JSON number such as 40 is read as 40.0. A fractional one such as 37.5
         * keeps its fraction.
         */
        @SerializedName("attempt_progress")
        @Expose
        private Double attemptProgress;

        /**
         * Boxed Integer. Compare it with equals or after a null check: == between two Integer
         * objects holds only inside the cached range -128 to 127.
         */
        @SerializedName("is_close")
        @Expose
        private Integer isClose;

        /**
         * Float holds about seven significant digits. A value such as 1234.5 is stored exactly,
         * but 12345678.9 loses its fraction.
         */
        @SerializedName("time_remaining")
        @Expose
        private Float timeRemaining;

        /**
         * The field name keeps the JSON-style underscore, and so do its getter and setter
         * (getQuestion_count). Callers must use that exact spelling.
         */
        @SerializedName("question_count")
        @Expose
        private Integer question_count;

        /**
         * Message carried inside the payload. It is independent of the envelope message in
         * QuestionModel.
         */
        @SerializedName("message")
        @Expose
        private String message;

        /**
         * Plain text of the "element_name" key in the payload. It is separate from the element
         * name inside Upnext.
         */
        @SerializedName("element_name")
        @Expose
        private String elementName;

        /**
         * Boxed count from "answer_count". It is null when the key is absent. Nothing here checks
         * it against the size of the answers list.
         */
        @SerializedName("answer_count")
        @Expose
        private Integer answerCount;

        /**
         * Returns the wrapper object, not the flag text. The text itself comes from the wrapper's
         * own getShowFeedback().
         */
        public ShowFeedback getShowFeedback() {
            return showFeedback;
        }

        public void setShowFeedback(ShowFeedback showFeedback) {
            this.showFeedback = showFeedback;
        }

        public Upnext getUpnext() {
            return upnext;
        }

        public void setUpnext(Upnext upnext) {
            this.upnext = upnext;
        }

        public Attempt getAttempt() {
            return attempt;
        }

        public void setAttempt(Attempt attempt) {
            this.attempt = attempt;
        }

        /**
         * The accessors appear in a different order from the fields. Order has no effect on Gson,
         * which binds by field name and annotation.
         */
        public PromoProduct getPromoProduct() {
            return promoProduct;
        }

        public void setPromoProduct(PromoProduct promoProduct) {
            this.promoProduct = promoProduct;
        }

        /**
         * Returns the live list reference, which may be null. Adding to or removing from it
         * changes the list held by this Data.
         */
        public List<NextQuestion> getNextQuestion() {
            return nextQuestion;
        }

        public void setNextQuestion(List<NextQuestion> nextQuestion) {
            this.nextQuestion = nextQuestion;
        }

        /**
         * Live list of answered entries, null when the reply has no "answers" array.
         */
        public List<Answers> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Answers> answers) {
            this.answers = answers;
        }

        /**
         * Returns the boxed Double as parsed. Unboxing a null into a double throws
         * NullPointerException.
         */
        public Double getAttemptProgress() {
            return attemptProgress;
        }

        public void setAttemptProgress(Double attemptProgress) {
            this.attemptProgress = attemptProgress;
        }

        /**
         * Raw integer flag from "is_close". No meaning is assigned to its values in this class.
         */
        public Integer getIsClose() {
            return isClose;
        }

        public void setIsClose(Integer isClose) {
            this.isClose = isClose;
        }

        /**
         * May be null. Callers that count down from it must handle a missing value before doing
         * arithmetic.
         */
        public Float getTimeRemaining() {
            return timeRemaining;
        }

        public void setTimeRemaining(Float timeRemaining) {
            this.timeRemaining = timeRemaining;
        }

        /**
         * Accessor kept in the same underscore spelling as the field.
         */
        public Integer getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(Integer question_count) {
            this.question_count = question_count;
        }

        /**
         * Returns the payload-level message only.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getElementName() {
            return elementName;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        public Integer getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(Integer answerCount) {
            this.answerCount = answerCount;
        }

        /**
         * Attempt record. It mixes Integer ids, Float and Double levels paired with range strings,
         * a primitive double score, and two untyped fields. Each letter-prefixed level has its own
         * "_range" string next to it.
         */
        public class Attempt{
            /**
             * The ids in this class are all boxed Integers, so any of them can be null when its
             * key is missing.
             */
            @SerializedName("active_section_id")
            @Expose
            private Integer activeSectionId;
            /**
             * Integer id from "user_id". Values beyond 2147483647 do not fit in this type.
             */
            @SerializedName("user_id")
            @Expose
            private Integer userId;
            @SerializedName("course_id")
            @Expose
            private Integer courseId;
            @SerializedName("unit_id")
            @Expose
            private Integer unitId;
            /**
             * Typed Integer here, while the same key inside Upnext is bound to a String. The two
             * cannot be compared with equals without converting one side first.
             */
            @SerializedName("element_id")
            @Expose
            private Integer elementId;
            /**
             * Float level from "s_level", paired with the "s_level_range" text below it. The
             * number and the text are parsed independently and are not cross-checked here.
             */
            @SerializedName("s_level")
            @Expose
            private Float sLevel;
            /**
             * Kept as raw text. No parsing into bounds happens in this class.
             */
            @SerializedName("s_level_range")
            @Expose
            private String sLevelRange;
            @SerializedName("l_level")
            @Expose
            private Float lLevel;
            @SerializedName("l_level_range")
            @Expose
            private String lLevelRange;
            /**
             * The only level in the attempt typed Double rather than Float, so it keeps more
             * digits than the s, l, r and w levels.
             */
            @SerializedName("o_level")
            @Expose
            private Double oLevel;
            @SerializedName("o_level_range")
            @Expose
            private String oLevelRange;
            @SerializedName("r_level")
            @Expose
            private Float rLevel;
            @SerializedName("r_level_range")
            @Expose
            private String rLevelRange;
            /**
             * Primitive double, unlike every other number in this class. When the key is missing
             * or JSON null, it stays at its default 0.0, so a real score of zero cannot be told
             * apart from an absent one.
             */
            @SerializedName("ielts_score")
            @Expose
            private double ielts_score;
            @SerializedName("w_level")
            @Expose
            private Float wLevel;
            @SerializedName("w_level_range")
            @Expose
            private String wLevelRange;
            /**
             * Timestamp kept as a string, not parsed into a date type.
             */
            @SerializedName("start_time")
            @Expose
            private String startTime;
            /**
             * Declared as Object, so Gson stores whatever JSON shape arrives. That is a String for
             * text, a Double for any number, a Map for an object, a List for an array, a Boolean,
             * or null. Callers must test with instanceof before casting.
             */
            @SerializedName("submit_time")
            @Expose
            private Object submitTime;
            /**
             * Flag kept as a string rather than a Boolean. Checks against it depend on the exact
             * text sent.
             */
            @SerializedName("is_graded")
            @Expose
            private String isGraded;
            /**
             * String flag like is_graded. It is never converted to a Boolean here.
             */
            @SerializedName("is_cancelled")
            @Expose
            private String isCancelled;
            /**
             * Integer id of the attempt itself. This differs from currentQuestionId, which refers
             * to a question.
             */
            @SerializedName("attempt_id")
            @Expose
            private Integer attemptId;
            @SerializedName("attempt_name")
            @Expose
            private String attemptName;
            @SerializedName("updated_at")
            @Expose
            private String updatedAt;
            /**
             * String flag paired with certUrl below it. This class does not tie one to the other,
             * so either can be set without the other.
             */
            @SerializedName("show_cert")
            @Expose
            private String showCert;
            @SerializedName("cert_url")
            @Expose
            private String certUrl;
            @SerializedName("element_type")
            @Expose
            private String elementType;
            /**
             * Both "domains" and "skills" arrive as single strings, not lists. Any splitting is
             * left to the caller.
             */
            @SerializedName("domains")
            @Expose
            private String domains;
            @SerializedName("skills")
            @Expose
            private String skills;
            /**
             * Integer id from "current_question_id". It may be null when the key is absent.
             */
            @SerializedName("current_question_id")
            @Expose
            private Integer currentQuestionId;
            @SerializedName("platform")
            @Expose
            private String platform;
            /**
             * Free text taken as sent. Its structure is not parsed here.
             */
            @SerializedName("device_details")
            @Expose
            private String deviceDetails;

            public Integer getActiveSectionId() {
                return activeSectionId;
            }

            public void setActiveSectionId(Integer activeSectionId) {
                this.activeSectionId = activeSectionId;
            }

            public Integer getUserId() {
                return userId;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public Integer getCourseId() {
                return courseId;
            }

            public void setCourseId(Integer courseId) {
                this.courseId = courseId;
            }

            public Integer getUnitId() {
                return unitId;
            }

            public void setUnitId(Integer unitId) {
                this.unitId = unitId;
            }

            public Integer getElementId() {
                return elementId;
            }

            public void setElementId(Integer elementId) {
                this.elementId = elementId;
            }

            /**
             * The getters mix naming styles: getSLevel has a capital S, while getsLevelRange has a
             * lower-case s. Gson ignores getters, so this affects only callers, who must use each
             * name exactly.
             */
            public Float getSLevel() {
                return sLevel;
            }

            public void setSLevel(Float sLevel) {
                this.sLevel = sLevel;
            }

            /**
             * Lower-case s after "get", unlike getSLevel above. Callers must spell it this way.
             */
            public String getsLevelRange() {
                return sLevelRange;
            }

            public void setsLevelRange(String sLevelRange) {
                this.sLevelRange = sLevelRange;
            }

            public Float getLLevel() {
                return lLevel;
            }

            public void setLLevel(Float lLevel) {
                this.lLevel = lLevel;
            }

            public String getlLevelRange() {
                return lLevelRange;
            }

            public void setlLevelRange(String lLevelRange) {
                this.lLevelRange = lLevelRange;
            }

            public Double getOLevel() {
                return oLevel;
            }

            public void setOLevel(Double oLevel) {
                this.oLevel = oLevel;
            }

            public String getoLevelRange() {
                return oLevelRange;
            }

            public void setoLevelRange(String oLevelRange) {
                this.oLevelRange = oLevelRange;
            }

            public Float getRLevel() {
                return rLevel;
            }

            public void setRLevel(Float rLevel) {
                this.rLevel = rLevel;
            }

            public String getrLevelRange() {
                return rLevelRange;
            }

            public void setrLevelRange(String rLevelRange) {
                this.rLevelRange = rLevelRange;
            }

            /**
             * Returns a primitive, so the result is never null. A missing key shows up as 0.0.
             */
            public double getIelts_score() {
                return ielts_score;
            }

            public void setIelts_score(double ielts_score) {
                this.ielts_score = ielts_score;
            }

            public Float getWLevel() {
                return wLevel;
            }

            public void setWLevel(Float wLevel) {
                this.wLevel = wLevel;
            }

            public String getwLevelRange() {
                return wLevelRange;
            }

            public void setwLevelRange(String wLevelRange) {
                this.wLevelRange = wLevelRange;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * Returns the untyped value as parsed. For example, a JSON number 5 comes back as the
             * Double 5.0, not as an Integer.
             */
            public Object getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(Object submitTime) {
                this.submitTime = submitTime;
            }

            /**
             * Returns the raw string. A null result means the key was missing or explicitly null.
             */
            public String getIsGraded() {
                return isGraded;
            }

            public void setIsGraded(String isGraded) {
                this.isGraded = isGraded;
            }

            public String getIsCancelled() {
                return isCancelled;
            }

            public void setIsCancelled(String isCancelled) {
                this.isCancelled = isCancelled;
            }

            public Integer getAttemptId() {
                return attemptId;
            }

            public void setAttemptId(Integer attemptId) {
                this.attemptId = attemptId;
            }

            public String getAttemptName() {
                return attemptName;
            }

            public void setAttemptName(String attemptName) {
                this.attemptName = attemptName;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getShowCert() {
                return showCert;
            }

            public void setShowCert(String showCert) {
                this.showCert = showCert;
            }

            public String getCertUrl() {
                return certUrl;
            }

            public void setCertUrl(String certUrl) {
                this.certUrl = certUrl;
            }

            public String getElementType() {
                return elementType;
            }

            public void setElementType(String elementType) {
                this.elementType = elementType;
            }

            public String getDomains() {
                return domains;
            }

            public void setDomains(String domains) {
                this.domains = domains;
            }

            public String getSkills() {
                return skills;
            }

            public void setSkills(String skills) {
                this.skills = skills;
            }

            public Integer getCurrentQuestionId() {
                return currentQuestionId;
            }

            public void setCurrentQuestionId(Integer currentQuestionId) {
                this.currentQuestionId = currentQuestionId;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getDeviceDetails() {
                return deviceDetails;
            }

            public void setDeviceDetails(String deviceDetails) {
                this.deviceDetails = deviceDetails;
            }

        }

        /**
         * Wrapper for the inner "show_feedback" key. The outer key of the same name in Data maps
         * to this object.
         */
        public class ShowFeedback{
            /**
             * The field is called showFeed, but its accessors are named after the JSON key.
             * Renaming the field leaves both the JSON binding and the accessors unchanged.
             */
            @SerializedName("show_feedback")
            @Expose
            private String showFeed;

            /**
             * Returns the text held in showFeed.
             */
            public String getShowFeedback() {
                return showFeed;
            }

            public void setShowFeedback(String showFeed) {
                this.showFeed = showFeed;
            }
        }
        /**
         * Up-next element description. Its element_id is a String here, and it carries a Boolean
         * lock flag with a message.
         */
        public class Upnext{
            /**
             * Integer course id. It is separate from the attempt's course id and is not checked
             * against it.
             */
            @SerializedName("course_id")
            @Expose
            private Integer courseId;
            @SerializedName("element_type")
            @Expose
            private String elementType;
            @SerializedName("element_name")
            @Expose
            private String elementName;
            /**
             * A String field. Gson reads a JSON number under this key as its text form, so a
             * numeric 12 arrives as "12".
             */
            @SerializedName("element_id")
            @Expose
            private String elementId;
            @SerializedName("element_domain")
            @Expose
            private String elementDomain;
            @SerializedName("element_description")
            @Expose
            private String elementDescription;
            /**
             * Boxed Boolean with three states: true, false, or null when the key is absent. An `if
             * (getLockStatus())` on a null value throws NullPointerException while unboxing.
             */
            @SerializedName("lock_status")
            @Expose
            private Boolean lockStatus;
            @SerializedName("lock_message")
            @Expose
            private String lockMessage;

            public Integer getCourseId() {
                return courseId;
            }

            public void setCourseId(Integer courseId) {
                this.courseId = courseId;
            }

            public String getElementType() {
                return elementType;
            }

            public void setElementType(String elementType) {
                this.elementType = elementType;
            }

            public String getElementName() {
                return elementName;
            }

            public void setElementName(String elementName) {
                this.elementName = elementName;
            }

            public String getElementId() {
                return elementId;
            }

            public void setElementId(String elementId) {
                this.elementId = elementId;
            }

            public String getElementDomain() {
                return elementDomain;
            }

            public void setElementDomain(String elementDomain) {
                this.elementDomain = elementDomain;
            }

            public String getElementDescription() {
                return elementDescription;
            }

            public void setElementDescription(String elementDescription) {
                this.elementDescription = elementDescription;
            }

            /**
             * Returns the boxed flag. Test it with Boolean.TRUE.equals(...) to treat null as
             * unlocked without throwing.
             */
            public Boolean getLockStatus() {
                return lockStatus;
            }

            public void setLockStatus(Boolean lockStatus) {
                this.lockStatus = lockStatus;
            }

            public String getLockMessage() {
                return lockMessage;
            }

            public void setLockMessage(String lockMessage) {
                this.lockMessage = lockMessage;
            }

        }
        /**
         * Promoted product details. The two prices are whole-number Integers, and every
         * descriptive field is kept as a plain string, including fields whose names suggest lists
         * or media.
         */
        public class PromoProduct {
            /**
             * Integer, so a fractional price such as 499.5 does not fit this field type. Any
             * arithmetic between the two prices needs both to be non-null before unboxing.
             */
            @SerializedName("offer_price")
            @Expose
            private Integer offerPrice;
            @SerializedName("original_price")
            @Expose
            private Integer originalPrice;
            @SerializedName("product_id")
            @Expose
            private Integer productId;
            @SerializedName("product_type")
            @Expose
            private String productType;
            @SerializedName("product_name")
            @Expose
            private String productName;
            @SerializedName("product_description")
            @Expose
            private String productDescription;
            @SerializedName("product_tag_line")
            @Expose
            private String productTagLine;
            /**
             * A single string, not a JSON array. If the server sends an array here, it does not
             * fit the declared type.
             */
            @SerializedName("product_tags")
            @Expose
            private String productTags;
            /**
             * URL text kept as is. It is not validated or parsed into a URL object.
             */
            @SerializedName("product_icon_url")
            @Expose
            private String productIconUrl;
            @SerializedName("product_bg_image")
            @Expose
            private String productBgImage;
            @SerializedName("product_summary")
            @Expose
            private String productSummary;
            @SerializedName("product_home_desc")
            @Expose
            private String productHomeDesc;
            @SerializedName("product_home_image")
            @Expose
            private String productHomeImage;
            /**
             * Like the other product_* fields, this is one string. Any structure inside it is left
             * to the caller.
             */
            @SerializedName("product_features")
            @Expose
            private String productFeatures;
            @SerializedName("product_new_icon")
            @Expose
            private String productNewIcon;
            @SerializedName("product_new_tag_line")
            @Expose
            private String productNewTagLine;
            @SerializedName("product_new_desc")
            @Expose
            private String productNewDesc;
            @SerializedName("product_video_url")
            @Expose
            private String productVideoUrl;
            @SerializedName("product_user_learn")
            @Expose
            private String productUserLearn;

            /**
             * Returns the boxed price, which is null when the key is missing.
             */
            public Integer getOfferPrice() {
                return offerPrice;
            }

            public void setOfferPrice(Integer offerPrice) {
                this.offerPrice = offerPrice;
            }

            public Integer getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(Integer originalPrice) {
                this.originalPrice = originalPrice;
            }

            public Integer getProductId() {
                return productId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public String getProductTagLine() {
                return productTagLine;
            }

            public void setProductTagLine(String productTagLine) {
                this.productTagLine = productTagLine;
            }

            public String getProductTags() {
                return productTags;
            }

            public void setProductTags(String productTags) {
                this.productTags = productTags;
            }

            public String getProductIconUrl() {
                return productIconUrl;
            }

            public void setProductIconUrl(String productIconUrl) {
                this.productIconUrl = productIconUrl;
            }

            public String getProductBgImage() {
                return productBgImage;
            }

            public void setProductBgImage(String productBgImage) {
                this.productBgImage = productBgImage;
            }

            public String getProductSummary() {
                return productSummary;
            }

            public void setProductSummary(String productSummary) {
                this.productSummary = productSummary;
            }

            public String getProductHomeDesc() {
                return productHomeDesc;
            }

            public void setProductHomeDesc(String productHomeDesc) {
                this.productHomeDesc = productHomeDesc;
            }

            public String getProductHomeImage() {
                return productHomeImage;
            }

            public void setProductHomeImage(String productHomeImage) {
                this.productHomeImage = productHomeImage;
            }

            public String getProductFeatures() {
                return productFeatures;
            }

            public void setProductFeatures(String productFeatures) {
                this.productFeatures = productFeatures;
            }

            public String getProductNewIcon() {
                return productNewIcon;
            }

            public void setProductNewIcon(String productNewIcon) {
                this.productNewIcon = productNewIcon;
            }

            public String getProductNewTagLine() {
                return productNewTagLine;
            }

            public void setProductNewTagLine(String productNewTagLine) {
                this.productNewTagLine = productNewTagLine;
            }

            public String getProductNewDesc() {
                return productNewDesc;
            }

            public void setProductNewDesc(String productNewDesc) {
                this.productNewDesc = productNewDesc;
            }

            public String getProductVideoUrl() {
                return productVideoUrl;
            }

            public void setProductVideoUrl(String productVideoUrl) {
                this.productVideoUrl = productVideoUrl;
            }

            public String getProductUserLearn() {
                return productUserLearn;
            }

            public void setProductUserLearn(String productUserLearn) {
                this.productUserLearn = productUserLearn;
            }

        }
        /**
         * Question to present next. It has five lettered choice and image slots, four numbered
         * correct-answer strings plus a correct_answers list, media sources, an audio choices map,
         * and two digit-keyed choice objects.
         */
        public class NextQuestion {

            /**
             * Integer id. It is the key that links this question to entries answered later.
             */
            @SerializedName("question_id")
            @Expose
            private Integer questionId;
            /**
             * Sub-type kept as raw text. No enum mapping is done here.
             */
            @SerializedName("ques_sub_type")
            @Expose
            private String quesSubType;
            @SerializedName("question")
            @Expose
            private String question;
            /**
             * The letter slots A to E are fixed fields. A JSON key such as choice_f has no field
             * and is dropped by Gson.
             */
            @SerializedName("choice_a")
            @Expose
            private String choiceA;
            @SerializedName("choice_b")
            @Expose
            private String choiceB;
            @SerializedName("choice_c")
            @Expose
            private String choiceC;
            @SerializedName("choice_d")
            @Expose
            private String choiceD;
            @SerializedName("choice_e")
            @Expose
            private String choiceE;
            /**
             * Image slots A to E parallel the text choices by letter. Nothing here keeps the two
             * sets in step.
             */
            @SerializedName("image_a")
            @Expose
            private String imageA;
            @SerializedName("image_b")
            @Expose
            private String imageB;
            @SerializedName("image_c")
            @Expose
            private String imageC;
            @SerializedName("image_d")
            @Expose
            private String imageD;
            @SerializedName("image_e")
            @Expose
            private String imageE;
            /**
             * The four numbered answers are bound separately from the correct_answers list further
             * down. Both can be filled from the same reply and are not merged.
             */
            @SerializedName("correct_answer_1")
            @Expose
            private String correctAnswer1;
            @SerializedName("correct_answer_2")
            @Expose
            private String correctAnswer2;
            @SerializedName("correct_answer_3")
            @Expose
            private String correctAnswer3;
            @SerializedName("correct_answer_4")
            @Expose
            private String correctAnswer4;
            /**
             * Source media fields are kept as plain strings. The class does not check whether they
             * hold a URL, HTML or anything else.
             */
            @SerializedName("source_audio_url")
            @Expose
            private String sourceAudioUrl;
            @SerializedName("source_image_url")
            @Expose
            private String sourceImageUrl;
            @SerializedName("source_text_or_html")
            @Expose
            private String sourceTextOrHtml;
            @SerializedName("source_youtube_video")
            @Expose
            private String sourceYoutubeVideo;
            /**
             * Start and end are boxed Integers from the reply. Their units are not defined in this
             * class, and either may be null.
             */
            @SerializedName("youtube_start")
            @Expose
            private Integer youtubeStart;
            @SerializedName("youtube_end")
            @Expose
            private Integer youtubeEnd;
            @SerializedName("prompt")
            @Expose
            private String prompt;
            /**
             * Boxed Integer from "record_length". It may be null when the key is absent.
             */
            @SerializedName("record_length")
            @Expose
            private Integer recordLength;
            /**
             * Integer level of the question. It is unrelated to the Float levels in Attempt.
             */
            @SerializedName("level")
            @Expose
            private Integer level;
            @SerializedName("segment")
            @Expose
            private String segment;
            @SerializedName("domain")
            @Expose
            private String domain;
            @SerializedName("created_at")
            @Expose
            private String createdAt;
            @SerializedName("updated_at")
            @Expose
            private String updatedAt;
            @SerializedName("written_by")
            @Expose
            private String writtenBy;
            /**
             * A flag kept as a string, as are "active" and the other yes/no-like fields in this
             * class.
             */
            @SerializedName("auto_graded")
            @Expose
            private String autoGraded;
            @SerializedName("default_feedback")
            @Expose
            private String defaultFeedback;
            @SerializedName("active")
            @Expose
            private String active;
            /**
             * Word bank kept as one string. Any splitting into words happens outside this class.
             */
            @SerializedName("word_bank")
            @Expose
            private String wordBank;
            @SerializedName("video_length")
            @Expose
            private Integer videoLength;
            /**
             * The linked ids are boxed Integers, null when the question has no link in the reply.
             */
            @SerializedName("linked_question_id")
            @Expose
            private Integer linkedQuestionId;
            @SerializedName("linked_answer_id")
            @Expose
            private Integer linkedAnswerId;
            @SerializedName("inactive_reason")
            @Expose
            private String inactiveReason;
            /**
             * Raw "type" text. It is separate from ques_sub_type above.
             */
            @SerializedName("type")
            @Expose
            private String type;
            @SerializedName("la_grading_on")
            @Expose
            private String laGradingOn;
            /**
             * A plain String here, so a JSON object under "karaoke_details" does not fit this
             * field type.
             */
            @SerializedName("karaoke_details")
            @Expose
            private String karaokeDetails;
            /**
             * Starts as an empty list when the object is built through its constructor, unlike the
             * twin field in Answers.Question, which starts null. The setter accepts null, so
             * callers cannot rely on a non-null value.
             */
            @SerializedName("correct_answers")
            @Expose
            private List<String> correctAnswers = new ArrayList<String>();
            /**
             * Map with String keys and values. Unlike the fixed five-slot choice classes, it takes
             * any number of keys. Gson fills a Map field with an insertion-ordered map, so entries
             * keep the order they appear in the JSON.
             */
            @SerializedName("audio_choices")
            @Expose
            private Map<String,String> audioChoices;
            /**
             * Object whose keys are the digits "0" to "4". A sixth key such as "5" has no matching
             * field and is dropped.
             */
            @SerializedName("imgchoices")
            @Expose
            private Imgchoices imgchoices;
            /**
             * Same digit-keyed shape as imgchoices but a separate type, so the two objects cannot
             * be swapped.
             */
            @SerializedName("choices")
            @Expose
            private Choices choices;

            public Integer getQuestionId() {
                return questionId;
            }

            public void setQuestionId(Integer questionId) {
                this.questionId = questionId;
            }

            public String getQuesSubType() {
                return quesSubType;
            }

            public void setQuesSubType(String quesSubType) {
                this.quesSubType = quesSubType;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getChoiceA() {
                return choiceA;
            }

            public void setChoiceA(String choiceA) {
                this.choiceA = choiceA;
            }

            public String getChoiceB() {
                return choiceB;
            }

            public void setChoiceB(String choiceB) {
                this.choiceB = choiceB;
            }

            public String getChoiceC() {
                return choiceC;
            }

            public void setChoiceC(String choiceC) {
                this.choiceC = choiceC;
            }

            public String getChoiceD() {
                return choiceD;
            }

            public void setChoiceD(String choiceD) {
                this.choiceD = choiceD;
            }

            public String getChoiceE() {
                return choiceE;
            }

            public void setChoiceE(String choiceE) {
                this.choiceE = choiceE;
            }

            public String getImageA() {
                return imageA;
            }

            public void setImageA(String imageA) {
                this.imageA = imageA;
            }

            public String getImageB() {
                return imageB;
            }

            public void setImageB(String imageB) {
                this.imageB = imageB;
            }

            public String getImageC() {
                return imageC;
            }

            public void setImageC(String imageC) {
                this.imageC = imageC;
            }

            public String getImageD() {
                return imageD;
            }

            public void setImageD(String imageD) {
                this.imageD = imageD;
            }

            public String getImageE() {
                return imageE;
            }

            public void setImageE(String imageE) {
                this.imageE = imageE;
            }

            public String getCorrectAnswer1() {
                return correctAnswer1;
            }

            public void setCorrectAnswer1(String correctAnswer1) {
                this.correctAnswer1 = correctAnswer1;
            }

            public String getCorrectAnswer2() {
                return correctAnswer2;
            }

            public void setCorrectAnswer2(String correctAnswer2) {
                this.correctAnswer2 = correctAnswer2;
            }

            public String getCorrectAnswer3() {
                return correctAnswer3;
            }

            public void setCorrectAnswer3(String correctAnswer3) {
                this.correctAnswer3 = correctAnswer3;
            }

            public String getCorrectAnswer4() {
                return correctAnswer4;
            }

            public void setCorrectAnswer4(String correctAnswer4) {
                this.correctAnswer4 = correctAnswer4;
            }

            public String getSourceAudioUrl() {
                return sourceAudioUrl;
            }

            public void setSourceAudioUrl(String sourceAudioUrl) {
                this.sourceAudioUrl = sourceAudioUrl;
            }

            public String getSourceImageUrl() {
                return sourceImageUrl;
            }

            public void setSourceImageUrl(String sourceImageUrl) {
                this.sourceImageUrl = sourceImageUrl;
            }

            public String getSourceTextOrHtml() {
                return sourceTextOrHtml;
            }

            public void setSourceTextOrHtml(String sourceTextOrHtml) {
                this.sourceTextOrHtml = sourceTextOrHtml;
            }

            public String getSourceYoutubeVideo() {
                return sourceYoutubeVideo;
            }

            public void setSourceYoutubeVideo(String sourceYoutubeVideo) {
                this.sourceYoutubeVideo = sourceYoutubeVideo;
            }

            public Integer getYoutubeStart() {
                return youtubeStart;
            }

            public void setYoutubeStart(Integer youtubeStart) {
                this.youtubeStart = youtubeStart;
            }

            public Integer getYoutubeEnd() {
                return youtubeEnd;
            }

            public void setYoutubeEnd(Integer youtubeEnd) {
                this.youtubeEnd = youtubeEnd;
            }

            public String getPrompt() {
                return prompt;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public Integer getRecordLength() {
                return recordLength;
            }

            public void setRecordLength(Integer recordLength) {
                this.recordLength = recordLength;
            }

            public Integer getLevel() {
                return level;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public String getSegment() {
                return segment;
            }

            public void setSegment(String segment) {
                this.segment = segment;
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getWrittenBy() {
                return writtenBy;
            }

            public void setWrittenBy(String writtenBy) {
                this.writtenBy = writtenBy;
            }

            public String getAutoGraded() {
                return autoGraded;
            }

            public void setAutoGraded(String autoGraded) {
                this.autoGraded = autoGraded;
            }

            public String getDefaultFeedback() {
                return defaultFeedback;
            }

            public void setDefaultFeedback(String defaultFeedback) {
                this.defaultFeedback = defaultFeedback;
            }

            public String getActive() {
                return active;
            }

            public void setActive(String active) {
                this.active = active;
            }

            public String getWordBank() {
                return wordBank;
            }

            public void setWordBank(String wordBank) {
                this.wordBank = wordBank;
            }

            public Integer getVideoLength() {
                return videoLength;
            }

            public void setVideoLength(Integer videoLength) {
                this.videoLength = videoLength;
            }

            public Integer getLinkedQuestionId() {
                return linkedQuestionId;
            }

            public void setLinkedQuestionId(Integer linkedQuestionId) {
                this.linkedQuestionId = linkedQuestionId;
            }

            public Integer getLinkedAnswerId() {
                return linkedAnswerId;
            }

            public void setLinkedAnswerId(Integer linkedAnswerId) {
                this.linkedAnswerId = linkedAnswerId;
            }

            public String getInactiveReason() {
                return inactiveReason;
            }

            public void setInactiveReason(String inactiveReason) {
                this.inactiveReason = inactiveReason;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLaGradingOn() {
                return laGradingOn;
            }

            public void setLaGradingOn(String laGradingOn) {
                this.laGradingOn = laGradingOn;
            }

            public String getKaraokeDetails() {
                return karaokeDetails;
            }

            public void setKaraokeDetails(String karaokeDetails) {
                this.karaokeDetails = karaokeDetails;
            }

            /**
             * Returns the live list. Adding to it changes this question's stored answers.
             */
            public List<String> getCorrectAnswers() {
                return correctAnswers;
            }

            /**
             * Replaces the initial empty list. Passing null makes the getter return null.
             */
            public void setCorrectAnswers(List<String> correctAnswers) {
                this.correctAnswers = correctAnswers;
            }

            /**
             * Null when the reply has no "audio_choices" object.
             */
            public Map<String, String> getAudioChoices() {
                return audioChoices;
            }

            public void setAudioChoices(Map<String, String> audioChoices) {
                this.audioChoices = audioChoices;
            }

            /**
             * Null when the reply has no "imgchoices" object. A non-null wrapper can still hold
             * null slots for missing digit keys.
             */
            public Imgchoices getImgchoices() {
                return imgchoices;
            }

            public void setImgchoices(Imgchoices imgchoices) {
                this.imgchoices = imgchoices;
            }

            public Choices getChoices() {
                return choices;
            }

            public void setChoices(Choices choices) {
                this.choices = choices;
            }

            /**
             * Five image slots keyed by the JSON digits "0" to "4". Each slot is null when its key
             * is absent.
             */
            public class Imgchoices {

                @SerializedName("0")
                @Expose
                private String imageChoice0;
                @SerializedName("1")
                @Expose
                private String imageChoice1;
                @SerializedName("2")
                @Expose
                private String imageChoice2;
                @SerializedName("3")
                @Expose
                private String imageChoice3;
                @SerializedName("4")
                @Expose
                private String imageChoice4;

                /**
                 * Accessors are named by the JSON digit key rather than the field. For example,
                 * get0() returns the value under key "0".
                 */
                public String get0() {
                    return imageChoice0;
                }

                public void set0(String imageChoice0) {
                    this.imageChoice0 = imageChoice0;
                }

                public String get1() {
                    return imageChoice1;
                }

                public void set1(String imageChoice1) {
                    this.imageChoice1 = imageChoice1;
                }

                public String get2() {
                    return imageChoice2;
                }

                public void set2(String imageChoice2) {
                    this.imageChoice2 = imageChoice2;
                }

                public String get3() {
                    return imageChoice3;
                }

                public void set3(String imageChoice3) {
                    this.imageChoice3 = imageChoice3;
                }

                public String get4() {
                    return imageChoice4;
                }

                public void set4(String imageChoice4) {
                    this.imageChoice4 = imageChoice4;
                }


            }

            /**
             * Five text slots keyed "0" to "4". It has the same shape as Imgchoices and
             * Answers.Question.ChoicesOption, but they are unrelated types.
             */
            public class Choices {

                /**
                 * Slot "0" maps to choice0. There is no link to the choiceA field of the enclosing
                 * question.
                 */
                @SerializedName("0")
                @Expose
                private String choice0;
                @SerializedName("1")
                @Expose
                private String choice1;
                @SerializedName("2")
                @Expose
                private String choice2;
                @SerializedName("3")
                @Expose
                private String choice3;
                @SerializedName("4")
                @Expose
                private String choice4;

                public String get0() {
                    return choice0;
                }

                public void set0(String choice0) {
                    this.choice0 = choice0;
                }

                public String get1() {
                    return choice1;
                }

                public void set1(String choice1) {
                    this.choice1 = choice1;
                }

                public String get2() {
                    return choice2;
                }

                public void set2(String choice2) {
                    this.choice2 = choice2;
                }

                public String get3() {
                    return choice3;
                }

                public void set3(String choice3) {
                    this.choice3 = choice3;
                }

                public String get4() {
                    return choice4;
                }

                public void set4(String choice4) {
                    this.choice4 = choice4;
                }
            }
        }
        /**
         * One answered entry. It pairs the question as stored, the user's answer record with its
         * scores, and a list of feedback strings.
         */
        public class Answers {
            /**
             * Answered question object. It uses Answers.Question, which is distinct from
             * NextQuestion even where the JSON keys match.
             */
            @SerializedName("question")
            @Expose
            private Question question;
            /**
             * The JSON key is "answers" while the field is answer, so the reply nests answers
             * inside each element of the outer answers array.
             */
            @SerializedName("answers")
            @Expose
            private AnswersClass answer;
            /**
             * The key "LAfeedback" is matched case-sensitively, so a reply using "lafeedback"
             * leaves this null.
             */
            @SerializedName("LAfeedback")
            @Expose
            private List<String> lAfeedback = null;

            public Question getQuestion() {
                return question;
            }

            public void setQuestion(Question question) {
                this.question = question;
            }

            /**
             * The getter is named after the JSON key, not the field, and returns the single
             * AnswersClass record.
             */
            public AnswersClass getAnswers() {
                return answer;
            }

            public void setAnswers(AnswersClass answer) {
                this.answer = answer;
            }

            /**
             * Live list reference, or null when the key is absent.
             */
            public List<String> getLAfeedback() {
                return lAfeedback;
            }

            public void setLAfeedback(List<String> lAfeedback) {
                this.lAfeedback = lAfeedback;
            }

            /**
             * Answered question. It carries the same keys as NextQuestion plus max_score,
             * video_size, match_percent and nlp_match_percent, and has no audio_choices. Its
             * choice objects use their own option types.
             */
            public class Question {
                @SerializedName("question_id")
                @Expose
                private Integer questionId;
                @SerializedName("ques_sub_type")
                @Expose
                private String quesSubType;
                @SerializedName("question")
                @Expose
                private String question;
                @SerializedName("choice_a")
                @Expose
                private String choiceA;
                @SerializedName("choice_b")
                @Expose
                private String choiceB;
                @SerializedName("choice_c")
                @Expose
                private String choiceC;
                @SerializedName("choice_d")
                @Expose
                private String choiceD;
                @SerializedName("choice_e")
                @Expose
                private String choiceE;
                @SerializedName("image_a")
                @Expose
                private String imageA;
                @SerializedName("image_b")
                @Expose
                private String imageB;
                @SerializedName("image_c")
                @Expose
                private String imageC;
                @SerializedName("image_d")
                @Expose
                private String imageD;
                @SerializedName("image_e")
                @Expose
                private String imageE;
                @SerializedName("correct_answer_1")
                @Expose
                private String correctAnswer1;
                @SerializedName("correct_answer_2")
                @Expose
                private String correctAnswer2;
                @SerializedName("correct_answer_3")
                @Expose
                private String correctAnswer3;
                @SerializedName("correct_answer_4")
                @Expose
                private String correctAnswer4;
                @SerializedName("source_audio_url")
                @Expose
                private String sourceAudioUrl;
                @SerializedName("source_image_url")
                @Expose
                private String sourceImageUrl;
                @SerializedName("source_text_or_html")
                @Expose
                private String sourceTextOrHtml;
                @SerializedName("source_youtube_video")
                @Expose
                private String sourceYoutubeVideo;
                @SerializedName("youtube_start")
                @Expose
                private Integer youtubeStart;
                @SerializedName("youtube_end")
                @Expose
                private Integer youtubeEnd;
                @SerializedName("prompt")
                @Expose
                private String prompt;
                @SerializedName("record_length")
                @Expose
                private Integer recordLength;
                @SerializedName("level")
                @Expose
                private Integer level;
                @SerializedName("segment")
                @Expose
                private String segment;
                @SerializedName("domain")
                @Expose
                private String domain;
                @SerializedName("created_at")
                @Expose
                private String createdAt;
                @SerializedName("updated_at")
                @Expose
                private String updatedAt;
                @SerializedName("written_by")
                @Expose
                private String writtenBy;
                @SerializedName("auto_graded")
                @Expose
                private String autoGraded;
                @SerializedName("default_feedback")
                @Expose
                private String defaultFeedback;
                @SerializedName("active")
                @Expose
                private String active;
                @SerializedName("word_bank")
                @Expose
                private String wordBank;
                @SerializedName("video_length")
                @Expose
                private Integer videoLength;
                @SerializedName("linked_question_id")
                @Expose
                private Integer linkedQuestionId;
                @SerializedName("linked_answer_id")
                @Expose
                private Integer linkedAnswerId;
                @SerializedName("inactive_reason")
                @Expose
                private String inactiveReason;
                @SerializedName("type")
                @Expose
                private String type;
                @SerializedName("la_grading_on")
                @Expose
                private String laGradingOn;
                @SerializedName("karaoke_details")
                @Expose
                private String karaokeDetails;
                /**
                 * Starts null, unlike NextQuestion's empty-list start. Check for null before
                 * iterating.
                 */
                @SerializedName("correct_answers")
                @Expose
                private List<String> correctAnswers = null;
                /**
                 * Typed as ImgchoicesOption, not NextQuestion.Imgchoices. Code that handles both
                 * kinds of question needs two branches, even though the JSON shape is identical.
                 */
                @SerializedName("imgchoices")
                @Expose
                private ImgchoicesOption imgchoices;
                /**
                 * Double maximum score for the question. It may be null when the key is absent.
                 */
                @SerializedName("max_score")
                @Expose
                private Double maxScore;
                /**
                 * Digit-keyed choice texts for the answered question, bound to ChoicesOption.
                 */
                @SerializedName("choices")
                @Expose
                private ChoicesOption choices;
                /**
                 * Only the answered-question form carries "video_size". NextQuestion has no such
                 * field.
                 */
                @SerializedName("video_size")
                @Expose
                private Integer videoSize;
                /**
                 * Integer percentages from "match_percent" and "nlp_match_percent". A fractional
                 * JSON value such as 72.5 does not fit these fields.
                 */
                @SerializedName("match_percent")
                @Expose
                private Integer matchPercent;
                @SerializedName("nlp_match_percent")
                @Expose
                private Integer nlpMatchPercent;

                public Integer getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(Integer questionId) {
                    this.questionId = questionId;
                }

                public String getQuesSubType() {
                    return quesSubType;
                }

                public void setQuesSubType(String quesSubType) {
                    this.quesSubType = quesSubType;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getChoiceA() {
                    return choiceA;
                }

                public void setChoiceA(String choiceA) {
                    this.choiceA = choiceA;
                }

                public String getChoiceB() {
                    return choiceB;
                }

                public void setChoiceB(String choiceB) {
                    this.choiceB = choiceB;
                }

                public String getChoiceC() {
                    return choiceC;
                }

                public void setChoiceC(String choiceC) {
                    this.choiceC = choiceC;
                }

                public String getChoiceD() {
                    return choiceD;
                }

                public void setChoiceD(String choiceD) {
                    this.choiceD = choiceD;
                }

                public String getChoiceE() {
                    return choiceE;
                }

                public void setChoiceE(String choiceE) {
                    this.choiceE = choiceE;
                }

                public String getImageA() {
                    return imageA;
                }

                public void setImageA(String imageA) {
                    this.imageA = imageA;
                }

                public String getImageB() {
                    return imageB;
                }

                public void setImageB(String imageB) {
                    this.imageB = imageB;
                }

                public String getImageC() {
                    return imageC;
                }

                public void setImageC(String imageC) {
                    this.imageC = imageC;
                }

                public String getImageD() {
                    return imageD;
                }

                public void setImageD(String imageD) {
                    this.imageD = imageD;
                }

                public String getImageE() {
                    return imageE;
                }

                public void setImageE(String imageE) {
                    this.imageE = imageE;
                }

                public String getCorrectAnswer1() {
                    return correctAnswer1;
                }

                public void setCorrectAnswer1(String correctAnswer1) {
                    this.correctAnswer1 = correctAnswer1;
                }

                public String getCorrectAnswer2() {
                    return correctAnswer2;
                }

                public void setCorrectAnswer2(String correctAnswer2) {
                    this.correctAnswer2 = correctAnswer2;
                }

                public String getCorrectAnswer3() {
                    return correctAnswer3;
                }

                public void setCorrectAnswer3(String correctAnswer3) {
                    this.correctAnswer3 = correctAnswer3;
                }

                public String getCorrectAnswer4() {
                    return correctAnswer4;
                }

                public void setCorrectAnswer4(String correctAnswer4) {
                    this.correctAnswer4 = correctAnswer4;
                }

                public String getSourceAudioUrl() {
                    return sourceAudioUrl;
                }

                public void setSourceAudioUrl(String sourceAudioUrl) {
                    this.sourceAudioUrl = sourceAudioUrl;
                }

                public String getSourceImageUrl() {
                    return sourceImageUrl;
                }

                public void setSourceImageUrl(String sourceImageUrl) {
                    this.sourceImageUrl = sourceImageUrl;
                }

                public String getSourceTextOrHtml() {
                    return sourceTextOrHtml;
                }

                public void setSourceTextOrHtml(String sourceTextOrHtml) {
                    this.sourceTextOrHtml = sourceTextOrHtml;
                }

                public String getSourceYoutubeVideo() {
                    return sourceYoutubeVideo;
                }

                public void setSourceYoutubeVideo(String sourceYoutubeVideo) {
                    this.sourceYoutubeVideo = sourceYoutubeVideo;
                }

                public Integer getYoutubeStart() {
                    return youtubeStart;
                }

                public void setYoutubeStart(Integer youtubeStart) {
                    this.youtubeStart = youtubeStart;
                }

                public Integer getYoutubeEnd() {
                    return youtubeEnd;
                }

                public void setYoutubeEnd(Integer youtubeEnd) {
                    this.youtubeEnd = youtubeEnd;
                }

                public String getPrompt() {
                    return prompt;
                }

                public void setPrompt(String prompt) {
                    this.prompt = prompt;
                }

                public Integer getRecordLength() {
                    return recordLength;
                }

                public void setRecordLength(Integer recordLength) {
                    this.recordLength = recordLength;
                }

                public Integer getLevel() {
                    return level;
                }

                public void setLevel(Integer level) {
                    this.level = level;
                }

                public String getSegment() {
                    return segment;
                }

                public void setSegment(String segment) {
                    this.segment = segment;
                }

                public String getDomain() {
                    return domain;
                }

                public void setDomain(String domain) {
                    this.domain = domain;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public String getUpdatedAt() {
                    return updatedAt;
                }

                public void setUpdatedAt(String updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public String getWrittenBy() {
                    return writtenBy;
                }

                public void setWrittenBy(String writtenBy) {
                    this.writtenBy = writtenBy;
                }

                public String getAutoGraded() {
                    return autoGraded;
                }

                public void setAutoGraded(String autoGraded) {
                    this.autoGraded = autoGraded;
                }

                public String getDefaultFeedback() {
                    return defaultFeedback;
                }

                public void setDefaultFeedback(String defaultFeedback) {
                    this.defaultFeedback = defaultFeedback;
                }

                public String getActive() {
                    return active;
                }

                public void setActive(String active) {
                    this.active = active;
                }

                public String getWordBank() {
                    return wordBank;
                }

                public void setWordBank(String wordBank) {
                    this.wordBank = wordBank;
                }

                public Integer getVideoLength() {
                    return videoLength;
                }

                public void setVideoLength(Integer videoLength) {
                    this.videoLength = videoLength;
                }

                /**
                 * Accessor placed next to getVideoLength. Order does not matter to Gson or to
                 * callers.
                 */
                public Integer getVideoSize() {
                    return videoSize;
                }

                public void setVideoSize(Integer videoSize) {
                    this.videoSize = videoSize;
                }

                public Integer getLinkedQuestionId() {
                    return linkedQuestionId;
                }

                public void setLinkedQuestionId(Integer linkedQuestionId) {
                    this.linkedQuestionId = linkedQuestionId;
                }

                public Integer getLinkedAnswerId() {
                    return linkedAnswerId;
                }

                public void setLinkedAnswerId(Integer linkedAnswerId) {
                    this.linkedAnswerId = linkedAnswerId;
                }

                public String getInactiveReason() {
                    return inactiveReason;
                }

                public void setInactiveReason(String inactiveReason) {
                    this.inactiveReason = inactiveReason;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getLaGradingOn() {
                    return laGradingOn;
                }

                public void setLaGradingOn(String laGradingOn) {
                    this.laGradingOn = laGradingOn;
                }

                public String getKaraokeDetails() {
                    return karaokeDetails;
                }

                public void setKaraokeDetails(String karaokeDetails) {
                    this.karaokeDetails = karaokeDetails;
                }

                /**
                 * Returns the list or null. Unlike NextQuestion, there is no empty default to fall
                 * back on.
                 */
                public List<String> getCorrectAnswers() {
                    return correctAnswers;
                }

                public void setCorrectAnswers(List<String> correctAnswers) {
                    this.correctAnswers = correctAnswers;
                }

                public ImgchoicesOption getImgchoices() {
                    return imgchoices;
                }

                public void setImgchoices(ImgchoicesOption imgchoices) {
                    this.imgchoices = imgchoices;
                }

                /**
                 * Returns the boxed maximum. Unboxing a null into a double throws
                 * NullPointerException.
                 */
                public Double getMaxScore() {
                    return maxScore;
                }

                public void setMaxScore(Double maxScore) {
                    this.maxScore = maxScore;
                }

                public ChoicesOption getChoices() {
                    return choices;
                }

                public void setChoices(ChoicesOption choices) {
                    this.choices = choices;
                }

                public Integer getMatchPercent() {
                    return matchPercent;
                }

                public void setMatchPercent(Integer matchPercent) {
                    this.matchPercent = matchPercent;
                }

                public Integer getNlpMatchPercent() {
                    return nlpMatchPercent;
                }

                public void setNlpMatchPercent(Integer nlpMatchPercent) {
                    this.nlpMatchPercent = nlpMatchPercent;
                }

                /**
                 * Shape for an object with start, stop, text and match keys. Gson fills it
                 * wherever this type is the declared target of a JSON object.
                 */
                public class KaraokeDetails {

                    /**
                     * Start and stop are boxed Integers. Their units are not defined here.
                     */
                    @SerializedName("start")
                    @Expose
                    private Integer start;
                    @SerializedName("stop")
                    @Expose
                    private Integer stop;
                    @SerializedName("text")
                    @Expose
                    private String text;
                    /**
                     * Integer match value. A fractional value does not fit.
                     */
                    @SerializedName("match")
                    @Expose
                    private Integer match;

                    public Integer getStart() {
                        return start;
                    }

                    public void setStart(Integer start) {
                        this.start = start;
                    }

                    public Integer getStop() {
                        return stop;
                    }

                    public void setStop(Integer stop) {
                        this.stop = stop;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public Integer getMatch() {
                        return match;
                    }

                    public void setMatch(Integer match) {
                        this.match = match;
                    }

                }
                /**
                 * Five image option slots keyed "0" to "4", accessed by get0() to get4().
                 */
                public class ImgchoicesOption {

                    /**
                     * Digit keys bind through the annotation, because a Java field name cannot
                     * begin with a digit.
                     */
                    @SerializedName("0")
                    @Expose
                    private String imgOption0;
                    @SerializedName("1")
                    @Expose
                    private String imgOption1;
                    @SerializedName("2")
                    @Expose
                    private String imgOption2;
                    @SerializedName("3")
                    @Expose
                    private String imgOption3;
                    @SerializedName("4")
                    @Expose
                    private String imgOption4;

                    public String get0() {
                        return imgOption0;
                    }

                    public void set0(String imgOption0) {
                        this.imgOption0 = imgOption0;
                    }

                    public String get1() {
                        return imgOption1;
                    }

                    public void set1(String imgOption1) {
                        this.imgOption1 = imgOption1;
                    }

                    public String get2() {
                        return imgOption2;
                    }

                    public void set2(String imgOption2) {
                        this.imgOption2 = imgOption2;
                    }

                    public String get3() {
                        return imgOption3;
                    }

                    public void set3(String imgOption3) {
                        this.imgOption3 = imgOption3;
                    }

                    public String get4() {
                        return imgOption4;
                    }

                    public void set4(String imgOption4) {
                        this.imgOption4 = imgOption4;
                    }
                }

                /**
                 * Five text option slots keyed "0" to "4". The shape matches NextQuestion.Choices,
                 * but the type is separate.
                 */
                public class ChoicesOption {

                    @SerializedName("0")
                    @Expose
                    private String choicesOption0;
                    @SerializedName("1")
                    @Expose
                    private String choicesOption1;
                    @SerializedName("2")
                    @Expose
                    private String choicesOption2;
                    @SerializedName("3")
                    @Expose
                    private String choicesOption3;
                    @SerializedName("4")
                    @Expose
                    private String choicesOption4;

                    public String get0() {
                        return choicesOption0;
                    }

                    public void set0(String choicesOption0) {
                        this.choicesOption0 = choicesOption0;
                    }

                    public String get1() {
                        return choicesOption1;
                    }

                    public void set1(String choicesOption1) {
                        this.choicesOption1 = choicesOption1;
                    }

                    public String get2() {
                        return choicesOption2;
                    }

                    public void set2(String choicesOption2) {
                        this.choicesOption2 = choicesOption2;
                    }

                    public String get3() {
                        return choicesOption3;
                    }

                    public void set3(String choicesOption3) {
                        this.choicesOption3 = choicesOption3;
                    }

                    public String get4() {
                        return choicesOption4;
                    }

                    public void set4(String choicesOption4) {
                        this.choicesOption4 = choicesOption4;
                    }

                }
            }
            /**
             * The user's answer record. It holds ids, a mix of Double and Integer scores, answer
             * text, a file URL, an untyped json_response, and a creation time.
             */
            public class AnswersClass {
                /**
                 * Section and question ids are boxed Integers. They are not checked against the
                 * enclosing question's id.
                 */
                @SerializedName("section_id")
                @Expose
                private Integer sectionId;
                @SerializedName("question_id")
                @Expose
                private Integer questionId;
                /**
                 * Double, so fractional scores such as 6.5 are kept as sent.
                 */
                @SerializedName("score")
                @Expose
                private Double score;
                /**
                 * The lt, dc and tr scores are Integers, so only whole values fit, unlike the
                 * Double score above.
                 */
                @SerializedName("lt_score")
                @Expose
                private Integer ltScore;
                @SerializedName("dc_score")
                @Expose
                private Integer dcScore;
                /**
                 * Integer pause time. Its unit is not defined in this class.
                 */
                @SerializedName("pause_time")
                @Expose
                private Integer pauseTime;
                /**
                 * Integer selector from "scoring_engine". Its values carry no meaning inside this
                 * class.
                 */
                @SerializedName("scoring_engine")
                @Expose
                private Integer scoringEngine;
                @SerializedName("tr_score")
                @Expose
                private Integer trScore;
                /**
                 * The user's answer kept as one string. "additional_user_answer" holds any second
                 * part separately.
                 */
                @SerializedName("user_answer")
                @Expose
                private String userAnswer;
                /**
                 * match_percent_1 is an Integer, while score_1 is a Double, so the first score may
                 * be fractional.
                 */
                @SerializedName("match_percent_1")
                @Expose
                private Integer matchPercent1;
                @SerializedName("score_1")
                @Expose
                private Double score1;
                @SerializedName("match_percent_2")
                @Expose
                private Integer matchPercent2;
                /**
                 * Integer, unlike score_1 which is Double. Only a whole value such as 7 fits under
                 * "score_2".
                 */
                @SerializedName("score_2")
                @Expose
                private Integer score2;
                /**
                 * Kept as a string. Any structure inside it is not parsed into KaraoKeAnswer here.
                 */
                @SerializedName("karaoke_answer")
                @Expose
                private String karaokeAnswer;
                /**
                 * URL text of an uploaded file, taken as sent.
                 */
                @SerializedName("file_url")
                @Expose
                private String  fileUrl;
                @SerializedName("additional_user_answer")
                @Expose
                private String additionalUserAnswer;
                /**
                 * JSON key "json_response" is bound to this Object field. Gson stores a nested
                 * object as a Map, an array as a List, numbers as Double, or text as a String.
                 */
                @SerializedName("json_response")
                @Expose
                private Object jsonResponseIELTS;
                @SerializedName("created_at")
                @Expose
                private String createdAt;
                /**
                 * Integer id of this answer record. It may be null when the key is absent.
                 */
                @SerializedName("answer_id")
                @Expose
                private Integer answerId;

                public Integer getSectionId() {
                    return sectionId;
                }

                public void setSectionId(Integer sectionId) {
                    this.sectionId = sectionId;
                }

                public Integer getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(Integer questionId) {
                    this.questionId = questionId;
                }

                /**
                 * Returns the boxed score, null when the key is missing.
                 */
                public Double getScore() {
                    return score;
                }

                public void setScore(Double score) {
                    this.score = score;
                }

                public Integer getLtScore() {
                    return ltScore;
                }

                public void setLtScore(Integer ltScore) {
                    this.ltScore = ltScore;
                }

                public Integer getDcScore() {
                    return dcScore;
                }

                public void setDcScore(Integer dcScore) {
                    this.dcScore = dcScore;
                }

                public Integer getPauseTime() {
                    return pauseTime;
                }

                public void setPauseTime(Integer pauseTime) {
                    this.pauseTime = pauseTime;
                }

                public Integer getScoringEngine() {
                    return scoringEngine;
                }

                public void setScoringEngine(Integer scoringEngine) {
                    this.scoringEngine = scoringEngine;
                }

                public Integer getTrScore() {
                    return trScore;
                }

                public void setTrScore(Integer trScore) {
                    this.trScore = trScore;
                }

                public String getUserAnswer() {
                    return userAnswer;
                }

                public void setUserAnswer(String userAnswer) {
                    this.userAnswer = userAnswer;
                }

                public Integer getMatchPercent1() {
                    return matchPercent1;
                }

                public void setMatchPercent1(Integer matchPercent1) {
                    this.matchPercent1 = matchPercent1;
                }

                public Double getScore1() {
                    return score1;
                }

                public void setScore1(Double score1) {
                    this.score1 = score1;
                }

                public Integer getMatchPercent2() {
                    return matchPercent2;
                }

                public void setMatchPercent2(Integer matchPercent2) {
                    this.matchPercent2 = matchPercent2;
                }

                /**
                 * Returns an Integer, so it cannot be assigned to a Double variable without
                 * conversion.
                 */
                public Integer getScore2() {
                    return score2;
                }

                public void setScore2(Integer score2) {
                    this.score2 = score2;
                }

                public String getKaraokeAnswer() {
                    return karaokeAnswer;
                }

                public void setKaraokeAnswer(String karaokeAnswer) {
                    this.karaokeAnswer = karaokeAnswer;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public String getAdditionalUserAnswer() {
                    return additionalUserAnswer;
                }

                public void setAdditionalUserAnswer(String additionalUserAnswer) {
                    this.additionalUserAnswer = additionalUserAnswer;
                }

                /**
                 * Untyped result. A caller reading fields from it must first check that it is a
                 * Map.
                 */
                public Object getJsonResponseIELTS() {
                    return jsonResponseIELTS;
                }

                public void setJsonResponseIELTS(Object jsonResponseIELTS) {
                    this.jsonResponseIELTS = jsonResponseIELTS;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public Integer getAnswerId() {
                    return answerId;
                }

                public void setAnswerId(Integer answerId) {
                    this.answerId = answerId;
                }

                /**
                 * Shape for an object with url, score, match, confidence and answer keys. Gson
                 * fills it only where this type is the declared target.
                 */
                public class KaraoKeAnswer {
                    @SerializedName("url")
                    @Expose
                    private String url;
                    /**
                     * Integer score, while AnswersClass's own score is a Double.
                     */
                    @SerializedName("score")
                    @Expose
                    private Integer score;
                    @SerializedName("match")
                    @Expose
                    private Integer match;
                    /**
                     * Confidence kept as a string rather than a number. Numeric comparison needs
                     * parsing first.
                     */
                    @SerializedName("confidence")
                    @Expose
                    private String confidence;
                    @SerializedName("answer")
                    @Expose
                    private String answer;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public Integer getScore() {
                        return score;
                    }

                    public void setScore(Integer score) {
                        this.score = score;
                    }

                    public Integer getMatch() {
                        return match;
                    }

                    public void setMatch(Integer match) {
                        this.match = match;
                    }

                    public String getConfidence() {
                        return confidence;
                    }

                    public void setConfidence(String confidence) {
                        this.confidence = confidence;
                    }

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }
                }

            }
        }
    }
}
