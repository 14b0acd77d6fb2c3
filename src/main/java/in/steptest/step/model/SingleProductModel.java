/*
 * Holds one product response decoded by Gson: an envelope of code, message and status around a
 * Data record, whose preview_details array becomes a list of PreviewDetails. Each field is bound
 * to its JSON key by @SerializedName, so the Java field name can change freely but the key string
 * must match what the server sends. The classes only store and return values, with no validation,
 * defaults or derived state. Any key a response omits, or sends as JSON null, reads back as null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope. getData() returns null when the response has no data key, so check it before
 * reading any product field.
 */
public class SingleProductModel {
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

    /**
     * Returns the boxed Integer as parsed. Unboxing it into an int when code was absent throws
     * NullPointerException.
     */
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
     * Product record. As a non-static inner class, creating one directly in Java needs an
     * enclosing instance, as in model.new Data().
     */
    public class Data {

        /**
         * The id-style values (allowed_org_ids, hide_course_id, lesson_ids, pre_req_course_id,
         * test_ids) are kept exactly as the JSON string value; this class does no splitting or
         * number parsing on them.
         */
        @SerializedName("allowed_org_ids")
        @Expose
        private String allowedOrgIds;
        /**
         * Dates and timestamps stay unparsed Strings, so comparing or formatting them needs
         * parsing first.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("grants")
        @Expose
        private String grants;
        @SerializedName("hide_course_id")
        @Expose
        private String hideCourseId;
        @SerializedName("lesson_ids")
        @Expose
        private String lessonIds;
        /**
         * Gson fills these Integer fields from a JSON number or a numeric string. A fractional or
         * out-of-int-range value makes decoding of the whole response fail rather than just this
         * field.
         */
        @SerializedName("licence_expiry_days")
        @Expose
        private Integer licenceExpiryDays;
        @SerializedName("max_level")
        @Expose
        private Integer maxLevel;
        @SerializedName("min_level")
        @Expose
        private Integer minLevel;
        /**
         * offer_price and original_price are stored independently as whole numbers. Nothing here
         * checks how they relate, such as the offer being below the original.
         */
        @SerializedName("offer_price")
        @Expose
        private Integer offerPrice;
        @SerializedName("open_date")
        @Expose
        private String openDate;
        @SerializedName("order_no")
        @Expose
        private Integer orderNo;
        @SerializedName("original_price")
        @Expose
        private Integer originalPrice;
        @SerializedName("practice")
        @Expose
        private Integer practice;
        @SerializedName("pre_req_course_id")
        @Expose
        private String preReqCourseId;
        /**
         * Bound to the key preview_details. For a List field Gson creates an ArrayList, but the
         * field stays null when the key is missing, so null-check it before iterating.
         */
        @SerializedName("preview_details")
        @Expose
        private List<PreviewDetails> previewDetailsList = null;
        @SerializedName("product_description")
        @Expose
        private String productDescription;
        @SerializedName("product_icon_url")
        @Expose
        private String productIconUrl;
        @SerializedName("product_id")
        @Expose
        private Integer productId;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON. A string becomes
         * String, a number Double, an object a LinkedTreeMap, an array an ArrayList, and null
         * stays null. Check the type before casting.
         */
        @SerializedName("product_meta_desc")
        @Expose
        private Object productMetaDesc;
        /**
         * Same Object mapping as productMetaDesc.
         */
        @SerializedName("product_meta_img")
        @Expose
        private Object productMetaImg;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("product_new_tag_line")
        @Expose
        private String productNewtagline;
        @SerializedName("product_tag_line")
        @Expose
        private String productTagLine;
        @SerializedName("product_tags")
        @Expose
        private String productTags;
        @SerializedName("product_type")
        @Expose
        private String productType;
        /**
         * Same Object mapping as productMetaDesc, so a URL arrives as a String only when the JSON
         * value is a string.
         */
        @SerializedName("product_video_url")
        @Expose
        private Object productVideoUrl;
        @SerializedName("test_ids")
        @Expose
        private String testIds;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("workout")
        @Expose
        private Integer workout;

        public String getAllowedOrgIds() {
            return allowedOrgIds;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getGrants() {
            return grants;
        }

        public String getHideCourseId() {
            return hideCourseId;
        }

        public String getLessonIds() {
            return lessonIds;
        }

        public Integer getLicenceExpiryDays() {
            return licenceExpiryDays;
        }

        public Integer getMaxLevel() {
            return maxLevel;
        }

        public Integer getMinLevel() {
            return minLevel;
        }

        public Integer getOfferPrice() {
            return offerPrice;
        }

        public String getOpenDate() {
            return openDate;
        }

        public Integer getOrderNo() {
            return orderNo;
        }

        public Integer getOriginalPrice() {
            return originalPrice;
        }

        public Integer getPractice() {
            return practice;
        }

        public String getPreReqCourseId() {
            return preReqCourseId;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
         * this Data.
         */
        public List<PreviewDetails> getPreviewDetailsList() {
            return previewDetailsList;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getProductIconUrl() {
            return productIconUrl;
        }

        public Integer getProductId() {
            return productId;
        }

        public Object getProductMetaDesc() {
            return productMetaDesc;
        }

        public Object getProductMetaImg() {
            return productMetaImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNewtagline() {
            return productNewtagline;
        }

        public String getProductTagLine() {
            return productTagLine;
        }

        public String getProductTags() {
            return productTags;
        }

        public String getProductType() {
            return productType;
        }

        public Object getProductVideoUrl() {
            return productVideoUrl;
        }

        public String getTestIds() {
            return testIds;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public Integer getWorkout() {
            return workout;
        }

        public void setAllowedOrgIds(String allowedOrgIds) {
            this.allowedOrgIds = allowedOrgIds;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setGrants(String grants) {
            this.grants = grants;
        }

        public void setHideCourseId(String hideCourseId) {
            this.hideCourseId = hideCourseId;
        }

        public void setLessonIds(String lessonIds) {
            this.lessonIds = lessonIds;
        }

        public void setLicenceExpiryDays(Integer licenceExpiryDays) {
            this.licenceExpiryDays = licenceExpiryDays;
        }

        public void setMaxLevel(Integer maxLevel) {
            this.maxLevel = maxLevel;
        }

        public void setMinLevel(Integer minLevel) {
            this.minLevel = minLevel;
        }

        public void setOfferPrice(Integer offerPrice) {
            this.offerPrice = offerPrice;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public void setOrderNo(Integer orderNo) {
            this.orderNo = orderNo;
        }

        public void setOriginalPrice(Integer originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPractice(Integer practice) {
            this.practice = practice;
        }

        public void setPreReqCourseId(String preReqCourseId) {
            this.preReqCourseId = preReqCourseId;
        }

        /**
         * Keeps the passed reference. Later changes to that list are visible through
         * getPreviewDetailsList.
         */
        public void setPreviewDetailsList(List<PreviewDetails> previewDetailsList) {
            this.previewDetailsList = previewDetailsList;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public void setProductIconUrl(String productIconUrl) {
            this.productIconUrl = productIconUrl;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductMetaDesc(Object productMetaDesc) {
            this.productMetaDesc = productMetaDesc;
        }

        public void setProductMetaImg(Object productMetaImg) {
            this.productMetaImg = productMetaImg;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNewtagline(String productNewtagline) {
            this.productNewtagline = productNewtagline;
        }

        public void setProductTagLine(String productTagLine) {
            this.productTagLine = productTagLine;
        }

        public void setProductTags(String productTags) {
            this.productTags = productTags;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProductVideoUrl(Object productVideoUrl) {
            this.productVideoUrl = productVideoUrl;
        }

        public void setTestIds(String testIds) {
            this.testIds = testIds;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setWorkout(Integer workout) {
            this.workout = workout;
        }
    }

    /**
     * One element of the preview_details array, describing a course by id, name, title, domain and
     * description. Being a non-static inner class, it carries a hidden reference to an enclosing
     * SingleProductModel.
     */
    public class PreviewDetails implements Serializable {

        @SerializedName("course_description")
        @Expose
        private String courseDescription;
        @SerializedName("course_domain")
        @Expose
        private String courseDomain;
        /**
         * Boxed, so it is null when course_id is absent. Unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("course_id")
        @Expose
        private Integer courseId;
        @SerializedName("course_name")
        @Expose
        private String courseName;
        @SerializedName("course_title")
        @Expose
        private String courseTitle;

        public String getCourseDescription() {
            return courseDescription;
        }

        public String getCourseDomain() {
            return courseDomain;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
        }

        public void setCourseDomain(String courseDomain) {
            this.courseDomain = courseDomain;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

    }
}
