/*
 * Holds a Gson-parsed response whose "data" object maps string keys to arrays of element records.
 * Each record carries identifiers, a type and description, a completion flag, a float level range,
 * a lock flag with its message and a domain. Callers read the map, then each list's records
 * through getters, and setters let code replace any value after parsing.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class NewLearnModel {

    /**
     * Keys and list contents come straight from the JSON "data" object. Because this is a HashMap,
     * iterating its keys follows hashing rather than the JSON order. Gson rejects a duplicate key
     * with a parse error, and a missing "data" key leaves this null.
     */
    @SerializedName("data")
    @Expose
    private HashMap<String, List<Data>> data;

    public HashMap<String, List<Data>> getData() {
        return data;
    }

    public void setData(HashMap<String, List<Data>> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so building one in Java code needs an enclosing instance,
     * as in outer.new Data().
     */
    public class Data {

        @SerializedName("element_id")
        @Expose
        private String elementId;
        @SerializedName("element_name")
        @Expose
        private String elementName;
        @SerializedName("element_type")
        @Expose
        private String elementType;
        @SerializedName("is_complete")
        @Expose
        private Boolean isComplete;
        @SerializedName("element_description")
        @Expose
        private String elementDescription;
        /**
         * A Float holds about seven significant digits, so a level such as 3.25 round-trips
         * exactly while long decimals are rounded.
         */
        @SerializedName("min_level")
        @Expose
        private Float minLevel;
        @SerializedName("max_level")
        @Expose
        private Float maxLevel;
        /**
         * Objects built with new start locked with an empty message; a lock_status or lock_message
         * value in the JSON replaces these starting values.
         */
        @SerializedName("lock_status")
        @Expose
        private Boolean lockStatus= Boolean.TRUE;
        @SerializedName("lock_message")
        @Expose
        private String lockMessage="";
        @SerializedName("element_domain")
        @Expose
        private String domain;

        /**
         * Reads the is_complete field; the accessor name drops the "is" prefix. It returns null
         * when the key was absent and no setter ran.
         */
        public Boolean getComplete() {
            return isComplete;
        }

        public String getDomain() {
            return domain;
        }

        public String getElementDescription() {
            return elementDescription;
        }

        public String getElementId() {
            return elementId;
        }

        public String getElementName() {
            return elementName;
        }

        public String getElementType() {
            return elementType;
        }

        public String getLockMessage() {
            return lockMessage;
        }

        public Boolean getLockStatus() {
            return lockStatus;
        }

        public Float getMaxLevel() {
            return maxLevel;
        }

        public Float getMinLevel() {
            return minLevel;
        }

        public void setComplete(Boolean complete) {
            isComplete = complete;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setElementDescription(String elementDescription) {
            this.elementDescription = elementDescription;
        }

        public void setElementId(String elementId) {
            this.elementId = elementId;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        public void setElementType(String elementType) {
            this.elementType = elementType;
        }

        public void setLockMessage(String lockMessage) {
            this.lockMessage = lockMessage;
        }

        public void setLockStatus(Boolean lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMaxLevel(Float maxLevel) {
            this.maxLevel = maxLevel;
        }

        public void setMinLevel(Float minLevel) {
            this.minLevel = minLevel;
        }
    }

}
