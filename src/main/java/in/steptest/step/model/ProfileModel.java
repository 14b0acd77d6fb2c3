/*
 * Holds the parsed reply of a profile request as plain Gson-mapped objects: an outer envelope with
 * code, message and status, a Data object with the account and address fields, and a UserProfile
 * object inside Data with the remaining profile answers. Gson fills each field from the JSON key
 * named in its @SerializedName, and the annotated field names, not the getters or setters, decide
 * which key goes where. The types share no state and need no call order. Every accessor only reads
 * or writes one field, so nothing is checked, converted or defaulted here.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields stay at their Java defaults until a parse or a setter fills them, so an object built with
 * new has null in every field.
 */
public class ProfileModel {

    /**
     * Boxed Integer, so a reply without a "code" key leaves null here rather than 0.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the reply has no "data" object; every read of Data or UserProfile must go through
     * this reference first.
     */
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * Kept exactly as the server sends it; no text is mapped to a status here.
     */
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A String, not an enum, so any value the server sends is accepted and stored unchanged.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Unboxing the result into an int throws NullPointerException when the key was absent, so
     * check for null before comparing it with a number.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored instance itself, so changes made through it show up in this envelope.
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
     * None of the setters check their argument; null is stored like any other value.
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
     * Static nested, so it can be built on its own with new ProfileModel.Data() without an
     * envelope instance.
     */
    public static class Data {

        /**
         * Kept as text, so any leading zeros or separators the server sends survive unchanged.
         */
        @Expose
        @SerializedName("aadhar_num")
        private String aadharNum;
        @Expose
        @SerializedName("account_type")
        private String accountType;
        @Expose
        @SerializedName("address_type")
        private String addressType;
        /**
         * Stored as the raw string with no date parsing; UserProfile has its own birthDate filled
         * from a different JSON object, and nothing keeps the two in step.
         */
        @Expose
        @SerializedName("birth_date")
        private String birthDate;
        /**
         * The address is split over city, country, postal code, state and three street lines, each
         * mapped to its own key and never joined here.
         */
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("country")
        private String country;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("gender")
        private String gender;
        @Expose
        @SerializedName("home_language")
        private String homeLanguage;
        /**
         * The key string must match the server spelling exactly; a mismatch leaves the field null
         * without any error.
         */
        @Expose
        @SerializedName("most_common_medium_of_instruction")
        private String mostCommonMediumOfInstruction;
        /**
         * Typed as String even though the name suggests a count; a numeric JSON value is read as
         * its text, so callers must parse it before doing arithmetic.
         */
        @Expose
        @SerializedName("num_langs_read_and_write")
        private String numLangsReadAndWrite;
        /**
         * Same typing as numLangsReadAndWrite: a reply value of 2 arrives as "2".
         */
        @Expose
        @SerializedName("num_langs_speak_or_understand")
        private String numLangsSpeakOrUnderstand;
        @Expose
        @SerializedName("occupation")
        private String occupation;
        /**
         * Held as free text with no format check.
         */
        @Expose
        @SerializedName("phone")
        private String phone;
        /**
         * Only stored; nothing here loads or validates the address it holds.
         */
        @Expose
        @SerializedName("photo_url")
        private String photoUrl;
        /**
         * A String, so postal codes with leading zeros keep them.
         */
        @Expose
        @SerializedName("postal_code")
        private String postalCode;
        @Expose
        @SerializedName("state")
        private String state;
        @Expose
        @SerializedName("stepathon_id")
        private String stepathonId;
        /**
         * The three street lines map to "street_1", "street_2" and "street_3"; a missing line
         * stays null rather than empty.
         */
        @Expose
        @SerializedName("street_1")
        private String street1;
        @Expose
        @SerializedName("street_2")
        private String street2;
        @Expose
        @SerializedName("street_3")
        private String street3;
        @Expose
        @SerializedName("user_name")
        private String userName;
        /**
         * Nested object mapped from "user_profile"; null when that key is absent.
         */
        @Expose
        @SerializedName("user_profile")
        private UserProfile userProfile;
        /**
         * Numeric-looking value kept as text, like the language counts.
         */
        @Expose
        @SerializedName("years_of_schooling")
        private String yearsOfSchooling;

        /**
         * All getters here return the field as stored, so an absent key always comes back as null.
         */
        public String getAadharNum() {
            return aadharNum;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAddressType() {
            return addressType;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Returns the name as sent, with no trimming or casing.
         */
        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getHomeLanguage() {
            return homeLanguage;
        }

        public String getMostCommonMediumOfInstruction() {
            return mostCommonMediumOfInstruction;
        }

        public String getNumLangsReadAndWrite() {
            return numLangsReadAndWrite;
        }

        public String getNumLangsSpeakOrUnderstand() {
            return numLangsSpeakOrUnderstand;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getState() {
            return state;
        }

        /**
         * Returns the raw identifier string unchanged.
         */
        public String getStepathonId() {
            return stepathonId;
        }

        public String getStreet1() {
            return street1;
        }

        public String getStreet2() {
            return street2;
        }

        public String getStreet3() {
            return street3;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * May be null even when Data itself is present, so guard before reading any profile field.
         */
        public UserProfile getUserProfile() {
            return userProfile;
        }

        public String getYearsOfSchooling() {
            return yearsOfSchooling;
        }

        /**
         * Setters only assign; they do not touch sibling fields such as the duplicate birthDate in
         * UserProfile.
         */
        public void setAadharNum(String aadharNum) {
            this.aadharNum = aadharNum;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAddressType(String addressType) {
            this.addressType = addressType;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHomeLanguage(String homeLanguage) {
            this.homeLanguage = homeLanguage;
        }

        public void setMostCommonMediumOfInstruction(String mostCommonMediumOfInstruction) {
            this.mostCommonMediumOfInstruction = mostCommonMediumOfInstruction;
        }

        public void setNumLangsReadAndWrite(String numLangsReadAndWrite) {
            this.numLangsReadAndWrite = numLangsReadAndWrite;
        }

        public void setNumLangsSpeakOrUnderstand(String numLangsSpeakOrUnderstand) {
            this.numLangsSpeakOrUnderstand = numLangsSpeakOrUnderstand;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStepathonId(String stepathonId) {
            this.stepathonId = stepathonId;
        }

        public void setStreet1(String street1) {
            this.street1 = street1;
        }

        public void setStreet2(String street2) {
            this.street2 = street2;
        }

        public void setStreet3(String street3) {
            this.street3 = street3;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Stores the reference given, so later edits to that UserProfile object are seen through
         * this Data.
         */
        public void setUserProfile(UserProfile userProfile) {
            this.userProfile = userProfile;
        }

        public void setYearsOfSchooling(String yearsOfSchooling) {
            this.yearsOfSchooling = yearsOfSchooling;
        }


        /**
         * Static nested inside Data, so it can be created with new ProfileModel.Data.UserProfile()
         * without a Data instance.
         */
        public static class UserProfile {

            /**
             * Age is text here; a JSON number such as 25 is stored as "25".
             */
            @Expose
            @SerializedName("age")
            private String age;
            @Expose
            @SerializedName("aspect_to_develop")
            private String aspectToDevelop;
            /**
             * Filled from the "birth_date" key inside "user_profile", separate from
             * Data.birthDate.
             */
            @Expose
            @SerializedName("birth_date")
            private String birthDate;
            /**
             * This key is camelCase while most are snake_case; the annotation must keep the exact
             * server spelling.
             */
            @Expose
            @SerializedName("childrenAge")
            private String childrenAge;
            /**
             * Creation and update stamps are kept as raw strings with no parsing or time-zone
             * handling.
             */
            @Expose
            @SerializedName("created_at")
            private String createdAt;
            @Expose
            @SerializedName("gender")
            private String gender;
            @Expose
            @SerializedName("graduate_year")
            private String graduateYear;
            /**
             * Stored as a String, so the server's form of the flag is kept as text rather than
             * turned into a boolean.
             */
            @Expose
            @SerializedName("is_english_medium")
            private String isEnglishMedium;
            /**
             * Primitive boolean: a reply without "isMobVerified" leaves false, so absent and false
             * cannot be told apart.
             */
            @Expose
            @SerializedName("isMobVerified")
            private boolean isMobVerified;
            /**
             * Primitive int: an absent key leaves 0, which reads the same as an explicit 0.
             */
            @Expose
            @SerializedName("isParent")
            private int isParent;
            /**
             * Same default rule as isMobVerified: a missing key reads as false.
             */
            @Expose
            @SerializedName("isSubscribe")
            private boolean isSubscribe;
            @Expose
            @SerializedName("job_type")
            private String jobType;
            @Expose
            @SerializedName("occupation")
            private String occupation;
            /**
             * Boxed, so an absent organisation id stays null rather than 0.
             */
            @Expose
            @SerializedName("org_id")
            private Integer orgId;
            @Expose
            @SerializedName("org_name")
            private String orgName;
            @Expose
            @SerializedName("preparing_exam")
            private String preparingExam;
            @Expose
            @SerializedName("primary_purpose")
            private String primaryPurpose;
            /**
             * Kept apart from primaryPurpose; the code never merges the two.
             */
            @Expose
            @SerializedName("primary_purpose_other")
            private String primaryPurposeOther;
            /**
             * The Java name is shorter than the JSON key "receiveWhatsappNotification"; only the
             * annotation ties them together. Being a primitive int, it reads 0 when the key is
             * absent.
             */
            @Expose
            @SerializedName("receiveWhatsappNotification")
            private int receiveWhatsappNotif;
            @Expose
            @SerializedName("skills")
            private String skills;
            @Expose
            @SerializedName("updated_at")
            private String updatedAt;
            @Expose
            @SerializedName("user_education")
            private String userEducation;
            @Expose
            @SerializedName("user_job")
            private String userJob;
            /**
             * Boxed Integer; null when the key is missing.
             */
            @Expose
            @SerializedName("user_profile_id")
            private Integer userProfileId;
            @Expose
            @SerializedName("user_purpose")
            private String userPurpose;
            @Expose
            @SerializedName("user_type")
            private String userType;
            /**
             * Kept as text, separate from Data.phone, with no format check.
             */
            @Expose
            @SerializedName("whatsappNumber")
            private String whatsappNumber;

            public String getAge() {
                return age;
            }

            public String getAspectToDevelop() {
                return aspectToDevelop;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public String getChildrenAge() {
                return childrenAge;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getGender() {
                return gender;
            }

            public String getGraduateYear() {
                return graduateYear;
            }

            public String getIsEnglishMedium() {
                return isEnglishMedium;
            }

            /**
             * Returns the primitive, so 0 covers both "sent as 0" and "not sent".
             */
            public int getIsParent() {
                return isParent;
            }

            public String getJobType() {
                return jobType;
            }

            public String getOccupation() {
                return occupation;
            }

            public Integer getOrgId() {
                return orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getPreparingExam() {
                return preparingExam;
            }

            public String getPrimaryPurpose() {
                return primaryPurpose;
            }

            public String getPrimaryPurposeOther() {
                return primaryPurposeOther;
            }

            /**
             * Returns 0 when the reply did not include the notification key.
             */
            public int getReceiveWhatsappNotif() {
                return receiveWhatsappNotif;
            }

            public String getSkills() {
                return skills;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUserEducation() {
                return userEducation;
            }

            public String getUserJob() {
                return userJob;
            }

            public Integer getUserProfileId() {
                return userProfileId;
            }

            public String getUserPurpose() {
                return userPurpose;
            }

            public String getUserType() {
                return userType;
            }

            public String getWhatsappNumber() {
                return whatsappNumber;
            }

            /**
             * Boolean getters use the is prefix on an is-named field; Gson reads the field
             * directly, so accessor names have no effect on the JSON keys.
             */
            public boolean isMobVerified() {
                return isMobVerified;
            }

            public boolean isSubscribe() {
                return isSubscribe;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setAspectToDevelop(String aspectToDevelop) {
                this.aspectToDevelop = aspectToDevelop;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public void setChildrenAge(String childrenAge) {
                this.childrenAge = childrenAge;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setGraduateYear(String graduateYear) {
                this.graduateYear = graduateYear;
            }

            public void setIsEnglishMedium(String isEnglishMedium) {
                this.isEnglishMedium = isEnglishMedium;
            }

            public void setIsParent(int isParent) {
                this.isParent = isParent;
            }

            public void setJobType(String jobType) {
                this.jobType = jobType;
            }

            /**
             * Writes isMobVerified even though the setter name drops the is prefix.
             */
            public void setMobVerified(boolean mobVerified) {
                isMobVerified = mobVerified;
            }

            public void setOccupation(String occupation) {
                this.occupation = occupation;
            }

            public void setOrgId(Integer orgId) {
                this.orgId = orgId;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setPreparingExam(String preparingExam) {
                this.preparingExam = preparingExam;
            }

            public void setPrimaryPurpose(String primaryPurpose) {
                this.primaryPurpose = primaryPurpose;
            }

            public void setPrimaryPurposeOther(String primaryPurposeOther) {
                this.primaryPurposeOther = primaryPurposeOther;
            }

            public void setReceiveWhatsappNotif(int receiveWhatsappNotif) {
                this.receiveWhatsappNotif = receiveWhatsappNotif;
            }

            public void setSkills(String skills) {
                this.skills = skills;
            }

            /**
             * Writes isSubscribe; as with setMobVerified, the setter name has no bearing on
             * parsing.
             */
            public void setSubscribe(boolean subscribe) {
                isSubscribe = subscribe;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserEducation(String userEducation) {
                this.userEducation = userEducation;
            }

            public void setUserJob(String userJob) {
                this.userJob = userJob;
            }

            public void setUserProfileId(Integer userProfileId) {
                this.userProfileId = userProfileId;
            }

            public void setUserPurpose(String userPurpose) {
                this.userPurpose = userPurpose;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            /**
             * Last setter; like the rest, it stores the value without checks.
             */
            public void setWhatsappNumber(String whatsappNumber) {
                this.whatsappNumber = whatsappNumber;
            }
        }

    }
}
