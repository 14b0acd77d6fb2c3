/*
 * Models a response envelope with code, message and status whose data is a list of product
 * records. Each record holds names, descriptions, a tag line and tags, icon and video URLs, a
 * category and type, an id and an order number, and original and offer prices. It also holds a
 * level range, licence expiry days, integer practice and workout values, date strings and several
 * id lists kept as plain strings. Three fields are typed Object, so their runtime class depends on
 * what the JSON carried. Nothing is converted beyond Gson's type mapping, so the string fields
 * stay exactly as sent.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductListModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * A missing "data" key or a JSON null leaves this null, while an empty array gives an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getCode() {
        return code;
    }

    public List<Datum> getData() {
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

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is a non-static inner class, so creating one in Java code needs a ProductListModel
     * instance first.
     */
    public class Datum implements Serializable {

        /**
         * The value is kept as one string exactly as the JSON sent it; any list structure inside
         * the text is not parsed here.
         */
        @SerializedName("allowed_org_ids")
        @Expose
        private String allowedOrgIds;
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
        /**
         * Like allowed_org_ids, the lesson and test id lists arrive as single strings and are not
         * split here.
         */
        @SerializedName("lesson_ids")
        @Expose
        private String lessonIds;
        /**
         * This is an Integer, so a JSON number with a fraction, for example 30.5, fails the parse,
         * while 30 or 30.0 is accepted. An absent key reads as null.
         */
        @SerializedName("licence_expiry_days")
        @Expose
        private Integer licenceExpiryDays;
        /**
         * min_level and max_level are Integer here, whereas NewLearnModel keeps its level range as
         * Float, so a value like 2.5 fails to parse here.
         */
        @SerializedName("max_level")
        @Expose
        private Integer maxLevel;
        @SerializedName("min_level")
        @Expose
        private Integer minLevel;
        /**
         * Prices are whole numbers: a JSON 499 reads as 499, and Gson also accepts a quoted "499",
         * but 499.99 fails the parse. Comparing offerPrice with originalPrice needs null checks
         * first, since either may be missing.
         */
        @SerializedName("offer_price")
        @Expose
        private Integer offerPrice;
        @SerializedName("open_date")
        @Expose
        private String openDate;
        /**
         * This order number is boxed, so sorting records by it in natural Integer order throws
         * NullPointerException if any record lacks "order_no".
         */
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
        @SerializedName("product_category")
        @Expose
        private String productCategory;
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
         * This is typed Object, so Gson stores whatever the JSON held: a string as String, a
         * number as Double, an object as a map, an array as a list and null as null. A caller
         * expecting text must check the type with instanceof before casting.
         */
        @SerializedName("product_meta_desc")
        @Expose
        private Object productMetaDesc;
        @SerializedName("product_meta_img")
        @Expose
        private Object productMetaImg;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("product_new_icon")
        @Expose
        private String productNewIcon;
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
         * This is also typed Object and follows the same rule: a JSON "abc" yields a String, while
         * a JSON 5 yields the Double 5.0.
         */
        @SerializedName("product_video_url")
        @Expose
        private Object productVideoUrl;
        @SerializedName("test_ids")
        @Expose
        private String testIds;
        @SerializedName("type")
        @Expose
        private String type;
        /**
         * Timestamps in created_at, updated_at, open_date and expiry_date stay as strings; no date
         * parsing happens in this class.
         */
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

        public String getProductCategory() {
            return productCategory;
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

        /**
         * Returns the stored Object unchanged, so its runtime type can differ from one response to
         * the next.
         */
        public Object getProductMetaDesc() {
            return productMetaDesc;
        }

        public Object getProductMetaImg() {
            return productMetaImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNewIcon() {
            return productNewIcon;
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

        public String getType() {
            return type;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public Integer getWorkout() {
            return workout;
        }

        /**
         * The setters replace values after parsing and validate nothing, so a null or negative
         * value is stored as given.
         */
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

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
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

        public void setProductNewIcon(String productNewIcon) {
            this.productNewIcon = productNewIcon;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setWorkout(Integer workout) {
            this.workout = workout;
        }

    }
}
