/*
 * Maps a JSON response describing one test attempt into objects through Gson. The usual code,
 * status and message envelope wraps a Data object that holds an element name and an Attempt
 * record. Attempt fields are copied from their SerializedName keys without conversion, so times,
 * flags and ranges arrive as text and the levels as Double. Nothing here implements Serializable,
 * unlike the other models, so Java serialization of a TestScoreModel throws
 * NotSerializableException. Making it Serializable would need Data and Attempt changed as well,
 * since these inner classes carry their enclosing instance.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestScoreModel {
    /**
     * Boxed Integer; a missing code key leaves null, and unboxing that throws
     * NullPointerException.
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
     * getData is null when the response has no data key, and getAttempt is null when data has no
     * attempt key, so each step of the chain needs a null check.
     */
    public class Data {

        @SerializedName("attempt")
        @Expose
        private Attempt attempt;
        /**
         * Read from element_name at the data level, beside the attempt; Attempt separately carries
         * element_id and element_type.
         */
        @SerializedName("element_name")
        @Expose
        private String elementName;

        public Attempt getAttempt() {
            return attempt;
        }

        public void setAttempt(Attempt attempt) {
            this.attempt = attempt;
        }

        public String getElementName() {
            return elementName;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        /**
         * Each of the letters l, w, s, r and o has a pair of fields: a Double level from the
         * letter_level key and a String range from the letter_level_range key. Getter names
         * capitalise the letter, as in getLLevel and getLLevelRange.
         */
        public class Attempt {
            /**
             * attemptId, elementId, userId, activeSectionId and unitId are boxed Integers, so each
             * is null when its key is missing and must be checked before unboxing.
             */
            @SerializedName("attempt_id")
            @Expose
            private Integer attemptId;
            /**
             * Kept as raw text with no check that it forms a valid URL; null when cert_url is
             * absent.
             */
            @SerializedName("cert_url")
            @Expose
            private String certUrl;
            /**
             * A Double, so a JSON integer such as 5 arrives as 5.0, and a missing or null l_level
             * gives null; the w, s, r and o levels behave the same way.
             */
            @SerializedName("l_level")
            @Expose
            private Double lLevel;
            @SerializedName("element_id")
            @Expose
            private Integer elementId;
            /**
             * start_time, updated_at and submit_time stay unparsed strings, so any ordering or
             * time arithmetic requires the caller to parse them first.
             */
            @SerializedName("start_time")
            @Expose
            private String startTime;
            @SerializedName("updated_at")
            @Expose
            private String updatedAt;
            /**
             * Ranges are single strings, not split into bounds, so any numeric use needs the
             * caller to parse the text.
             */
            @SerializedName("w_level_range")
            @Expose
            private String wLevelRange;
            /**
             * show_cert, is_cancelled and is_graded are Strings, not Booleans, so callers compare
             * text. Gson's string reading turns a JSON true or false into the text "true" or
             * "false".
             */
            @SerializedName("show_cert")
            @Expose
            private String showCert;
            /**
             * domains and skills are each read as one string; a JSON array under either key would
             * fail to parse with a JsonSyntaxException.
             */
            @SerializedName("domains")
            @Expose
            private String domains;
            @SerializedName("element_type")
            @Expose
            private String elementType;
            @SerializedName("is_cancelled")
            @Expose
            private String isCancelled;
            @SerializedName("user_id")
            @Expose
            private Integer userId;
            @SerializedName("s_level_range")
            @Expose
            private String sLevelRange;
            @SerializedName("is_graded")
            @Expose
            private String isGraded;
            @SerializedName("r_level")
            @Expose
            private Double rLevel;
            @SerializedName("o_level_range")
            @Expose
            private String oLevelRange;
            @SerializedName("attempt_name")
            @Expose
            private String attemptName;
            @SerializedName("r_level_range")
            @Expose
            private String rLevelRange;
            @SerializedName("w_level")
            @Expose
            private Double wLevel;
            @SerializedName("active_section_id")
            @Expose
            private Integer activeSectionId;
            @SerializedName("submit_time")
            @Expose
            private String submitTime;
            @SerializedName("l_level_range")
            @Expose
            private String lLevelRange;
            @SerializedName("s_level")
            @Expose
            private Double sLevel;
            @SerializedName("o_level")
            @Expose
            private Double oLevel;
            @SerializedName("unit_id")
            @Expose
            private Integer unitId;
            @SerializedName("skills")
            @Expose
            private String skills;

            public Integer getAttemptId() {
                return attemptId;
            }

            public String getCertUrl() {
                return certUrl;
            }

            public Double getLLevel() {
                return lLevel;
            }

            public Integer getElementId() {
                return elementId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getWLevelRange() {
                return wLevelRange;
            }

            public String getShowCert() {
                return showCert;
            }

            public String getDomains() {
                return domains;
            }

            public String getElementType() {
                return elementType;
            }

            public String getIsCancelled() {
                return isCancelled;
            }

            public Integer getUserId() {
                return userId;
            }

            public String getSLevelRange() {
                return sLevelRange;
            }

            public String getIsGraded() {
                return isGraded;
            }

            public Double getRLevel() {
                return rLevel;
            }

            public String getOLevelRange() {
                return oLevelRange;
            }

            public String getAttemptName() {
                return attemptName;
            }

            public String getRLevelRange() {
                return rLevelRange;
            }

            public Double getWLevel() {
                return wLevel;
            }

            public Integer getActiveSectionId() {
                return activeSectionId;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getLLevelRange() {
                return lLevelRange;
            }

            public Double getSLevel() {
                return sLevel;
            }

            public Double getOLevel() {
                return oLevel;
            }

            public Integer getUnitId() {
                return unitId;
            }

            public String getSkills() {
                return skills;
            }

            public void setAttemptId(Integer attemptId) {
                this.attemptId = attemptId;
            }

            public void setCertUrl(String certUrl) {
                this.certUrl = certUrl;
            }

            public void setLLevel(Double lLevel) {
                this.lLevel = lLevel;
            }

            public void setElementId(Integer elementId) {
                this.elementId = elementId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setWLevelRange(String wLevelRange) {
                this.wLevelRange = wLevelRange;
            }

            public void setShowCert(String showCert) {
                this.showCert = showCert;
            }

            public void setDomains(String domains) {
                this.domains = domains;
            }

            public void setElementType(String elementType) {
                this.elementType = elementType;
            }

            public void setIsCancelled(String isCancelled) {
                this.isCancelled = isCancelled;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public void setSLevelRange(String sLevelRange) {
                this.sLevelRange = sLevelRange;
            }

            public void setIsGraded(String isGraded) {
                this.isGraded = isGraded;
            }

            public void setRLevel(Double rLevel) {
                this.rLevel = rLevel;
            }

            public void setOLevelRange(String oLevelRange) {
                this.oLevelRange = oLevelRange;
            }

            public void setAttemptName(String attemptName) {
                this.attemptName = attemptName;
            }

            public void setRLevelRange(String rLevelRange) {
                this.rLevelRange = rLevelRange;
            }

            public void setWLevel(Double wLevel) {
                this.wLevel = wLevel;
            }

            public void setActiveSectionId(Integer activeSectionId) {
                this.activeSectionId = activeSectionId;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public void setLLevelRange(String lLevelRange) {
                this.lLevelRange = lLevelRange;
            }

            public void setSLevel(Double sLevel) {
                this.sLevel = sLevel;
            }

            public void setOLevel(Double oLevel) {
                this.oLevel = oLevel;
            }

            public void setUnitId(Integer unitId) {
                this.unitId = unitId;
            }

            public void setSkills(String skills) {
                this.skills = skills;
            }

        }
    }
}
