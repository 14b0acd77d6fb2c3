/*
 * Holds the parsed form of a JSON reply listing a user's tests: a top-level code, message and
 * status around a data object. That object carries a free-user flag, one promoted product and a
 * list of tests, and each test holds a list of elements. Gson maps every field from the key in its
 * @SerializedName annotation, and the classes only store and return values. An absent key
 * therefore leaves a null field, except for the one primitive flag, which stays false. Each nested
 * type is a non-static inner class, so any instance built in Java code needs an instance of the
 * enclosing type.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same envelope shape as the step reply: numeric code, message, status and a data object, each
 * read from its own key.
 */
public class MyTestModel {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;



    public Integer getCode() {
        return this.code;
    }



    /**
     * Returns null when the reply has no "data" key, so callers should check it before reading
     * tests or the promo product.
     */
    public Data getData() {return this.data;}



    public String getMessage() {
        return this.message;
    }



    public String getStatus() {
        return this.status;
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
     * Non-static inner class, so Java code outside must create it as myTestModel.new Data() rather
     * than new Data().
     */
    public  class Data {
        @Expose
        @SerializedName("free_user")
        private Boolean freeUser;
        @Expose
        @SerializedName("promo_product")
        private PromoProduct promoProduct;
        /**
         * Null until set and still null when "tests" is absent, while an empty JSON array gives an
         * empty list; both cases need handling before looping.
         */
        @Expose
        @SerializedName("tests")
        private List<Test> tests = null;


        /**
         * Boxed Boolean, so a missing "free_user" gives null rather than false.
         */
        public Boolean getFreeUser() {
            return freeUser;
        }

        public PromoProduct getPromoProduct() {
            return promoProduct;
        }

        public List<Test> getTests() {
            return tests;
        }

        public void setFreeUser(Boolean freeUser) {
            this.freeUser = freeUser;
        }

        public void setPromoProduct(PromoProduct promoProduct) {
            this.promoProduct = promoProduct;
        }

        public void setTests(List<Test> tests) {
            this.tests = tests;
        }

        /**
         * Describes one promoted product; all text and image fields are plain strings, and the two
         * prices are Integers.
         */
        public class PromoProduct {
            @Expose
            @SerializedName("offer_price")
            private Integer offerPrice;
            /**
             * Nothing here compares offer and original price, so any discount is left to the
             * caller, e.g. originalPrice 999 and offerPrice 499 give a difference of 500.
             */
            @Expose
            @SerializedName("original_price")
            private Integer originalPrice;
            @Expose
            @SerializedName("product_bg_image")
            private String productBgImage;
            @Expose
            @SerializedName("product_description")
            private String productDescription;
            /**
             * Features, and the tags further down, arrive as single strings; any splitting into
             * separate items is left to whoever reads them.
             */
            @Expose
            @SerializedName("product_features")
            private String productFeatures;
            @Expose
            @SerializedName("product_home_desc")
            private String productHomeDesc;
            @Expose
            @SerializedName("product_home_image")
            private String productHomeImage;
            /**
             * Icon, image and video addresses are stored exactly as received, with no format
             * check.
             */
            @Expose
            @SerializedName("product_icon_url")
            private String productIconUrl;
            @Expose
            @SerializedName("product_id")
            private Integer productId;
            @Expose
            @SerializedName("product_name")
            private String productName;
            @Expose
            @SerializedName("product_new_desc")
            private String productNewDesc;
            @Expose
            @SerializedName("product_new_icon")
            private String productNewIcon;
            @Expose
            @SerializedName("product_new_tag_line")
            private String productNewTagLine;
            @Expose
            @SerializedName("product_summary")
            private String productSummary;
            @Expose
            @SerializedName("product_tag_line")
            private String productTagLine;
            @Expose
            @SerializedName("product_tags")
            private String productTags;
            @Expose
            @SerializedName("product_type")
            private String productType;
            @Expose
            @SerializedName("product_user_learn")
            private String productUserLearn;
            @Expose
            @SerializedName("product_video_url")
            private String productVideoUrl;

            public Integer getOfferPrice() {
                return this.offerPrice;
            }

            public Integer getOriginalPrice() {
                return this.originalPrice;
            }

            public String getProductBgImage() {
                return this.productBgImage;
            }

            public String getProductDescription() {
                return this.productDescription;
            }

            public String getProductFeatures() {
                return this.productFeatures;
            }

            public String getProductHomeDesc() {
                return this.productHomeDesc;
            }

            public String getProductHomeImage() {
                return this.productHomeImage;
            }

            public String getProductIconUrl() {
                return this.productIconUrl;
            }

            public Integer getProductId() {
                return this.productId;
            }

            public String getProductName() {
                return this.productName;
            }

            public String getProductNewDesc() {
                return this.productNewDesc;
            }

            public String getProductNewIcon() {
                return this.productNewIcon;
            }

            public String getProductNewTagLine() {
                return this.productNewTagLine;
            }

            public String getProductSummary() {
                return this.productSummary;
            }

            public String getProductTagLine() {
                return this.productTagLine;
            }

            public String getProductTags() {
                return this.productTags;
            }

            public String getProductType() {
                return this.productType;
            }

            public String getProductUserLearn() {
                return this.productUserLearn;
            }

            public String getProductVideoUrl() {
                return this.productVideoUrl;
            }

            public void setOfferPrice(Integer offerPrice) {
                this.offerPrice = offerPrice;
            }

            public void setOriginalPrice(Integer originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setProductBgImage(String productBgImage) {
                this.productBgImage = productBgImage;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public void setProductFeatures(String productFeatures) {
                this.productFeatures = productFeatures;
            }

            public void setProductHomeDesc(String productHomeDesc) {
                this.productHomeDesc = productHomeDesc;
            }

            public void setProductHomeImage(String productHomeImage) {
                this.productHomeImage = productHomeImage;
            }

            public void setProductIconUrl(String productIconUrl) {
                this.productIconUrl = productIconUrl;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductNewDesc(String productNewDesc) {
                this.productNewDesc = productNewDesc;
            }

            public void setProductNewIcon(String productNewIcon) {
                this.productNewIcon = productNewIcon;
            }

            public void setProductNewTagLine(String productNewTagLine) {
                this.productNewTagLine = productNewTagLine;
            }

            public void setProductSummary(String productSummary) {
                this.productSummary = productSummary;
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

            public void setProductUserLearn(String productUserLearn) {
                this.productUserLearn = productUserLearn;
            }

            public void setProductVideoUrl(String productVideoUrl) {
                this.productVideoUrl = productVideoUrl;
            }

        }

        /**
         * One test entry: its close date as raw text, a logo string and the list of elements
         * inside it.
         */
        public class Test {
            @Expose
            @SerializedName("close_date")
            private String closeDate;
            @Expose
            @SerializedName("course_logo")
            private String courseLogo;
            /**
             * Null when "elements" is absent and empty for an empty array, like the tests list
             * above.
             */
            @Expose
            @SerializedName("elements")
            private List<Element> elements = null;

            public String getCloseDate() {
                return this.closeDate;
            }

            public String getCourseLogo() {
                return this.courseLogo;
            }

            public List<Element> getElements() {
                return this.elements;
            }

            public void setCloseDate(String closeDate) {
                this.closeDate = closeDate;
            }

            public void setCourseLogo(String courseLogo) {
                this.courseLogo = courseLogo;
            }

            public void setElements(List<Element> elements) {
                this.elements = elements;
            }

            /**
             * One element of a test, holding attempt, course and element ids, lock state, an
             * o-level with its range text, reveal and submit times and the review flag.
             */
            public class Element {
                @Expose
                @SerializedName("attempt_id")
                private Integer attemptId;
                @Expose
                @SerializedName("course_id")
                private Integer courseId;
                @Expose
                @SerializedName("element_description")
                private String elementDescription;
                @Expose
                @SerializedName("element_domain")
                private String elementDomain;
                /**
                 * Integer here, while the lesson model in MyStepModel keeps "element_id" as a
                 * String.
                 */
                @Expose
                @SerializedName("element_id")
                private Integer elementId;
                @Expose
                @SerializedName("element_name")
                private String elementName;
                /**
                 * Its accessors are getCertificate and setCertificate, not getIsCertificate as in
                 * MyStepModel's Lesson.
                 */
                @Expose
                @SerializedName("is_certificate")
                private Boolean isCertificate;
                @Expose
                @SerializedName("lock_message")
                private String lockMessage;
                @Expose
                @SerializedName("lock_status")
                private Boolean lockStatus;
                /**
                 * A Double level paired with its range as separate text; neither is derived from
                 * the other here.
                 */
                @Expose
                @SerializedName("o_level")
                private Double oLevel;
                @Expose
                @SerializedName("o_level_range")
                private String oLevelRange;
                /**
                 * Reveal date, reveal time and submit time are kept as separate raw strings;
                 * combining or parsing them is left to the reader.
                 */
                @Expose
                @SerializedName("reveal_date")
                private String revealDate;
                @Expose
                @SerializedName("reveal_time")
                private String revealTime;
                /**
                 * Primitive boolean, so it can never be null: a reply without "review_answers"
                 * leaves it false, indistinguishable from an explicit false.
                 */
                @Expose
                @SerializedName("review_answers")
                private boolean reviewAnswers;
                @Expose
                @SerializedName("submit_time")
                private String submitTime;
                /**
                 * Kept as a String even though the other ids in this class are Integers.
                 */
                @Expose
                @SerializedName("unit_id")
                private String unitId;



                public Integer getAttemptId() {
                    return this.attemptId;
                }

                public Boolean getCertificate() {
                    return isCertificate;
                }

                public Integer getCourseId() {
                    return this.courseId;
                }

                public String getElementDescription() {
                    return this.elementDescription;
                }

                public String getElementDomain() {
                    return this.elementDomain;
                }

                public Integer getElementId() {
                    return this.elementId;
                }

                public String getElementName() {
                    return this.elementName;
                }


                public String getLockMessage() {
                    return this.lockMessage;
                }

                public Boolean getLockStatus() {
                    return this.lockStatus;
                }

                public String getRevealDate() {
                    return this.revealDate;
                }

                public String getRevealTime() {
                    return this.revealTime;
                }

                public String getSubmitTime() {
                    return this.submitTime;
                }

                public String getUnitId() {
                    return this.unitId;
                }

                /**
                 * The accessor keeps the lowercase "o" after "get", so getoLevel and setoLevel are
                 * the names to search for.
                 */
                public Double getoLevel() {
                    return oLevel;
                }

                public String getoLevelRange() {
                    return oLevelRange;
                }

                /**
                 * Uses the "is" form because the field is a primitive boolean.
                 */
                public boolean isReviewAnswers() {
                    return reviewAnswers;
                }

                public void setAttemptId(Integer attemptId) {
                    this.attemptId = attemptId;
                }

                /**
                 * Assigns without "this." because the parameter name, certificate, differs from
                 * the field name.
                 */
                public void setCertificate(Boolean certificate) {
                    isCertificate = certificate;
                }

                public void setCourseId(Integer courseId) {
                    this.courseId = courseId;
                }

                public void setElementDescription(String elementDescription) {
                    this.elementDescription = elementDescription;
                }

                public void setElementDomain(String elementDomain) {
                    this.elementDomain = elementDomain;
                }

                public void setElementId(Integer elementId) {
                    this.elementId = elementId;
                }

                public void setElementName(String elementName) {
                    this.elementName = elementName;
                }

                public void setLockMessage(String lockMessage) {
                    this.lockMessage = lockMessage;
                }

                public void setLockStatus(Boolean lockStatus) {
                    this.lockStatus = lockStatus;
                }

                public void setRevealDate(String revealDate) {
                    this.revealDate = revealDate;
                }

                public void setRevealTime(String revealTime) {
                    this.revealTime = revealTime;
                }

                public void setReviewAnswers(boolean reviewAnswers) {
                    this.reviewAnswers = reviewAnswers;
                }

                public void setSubmitTime(String submitTime) {
                    this.submitTime = submitTime;
                }

                public void setUnitId(String unitId) {
                    this.unitId = unitId;
                }

                public void setoLevel(Double oLevel) {
                    this.oLevel = oLevel;
                }

                public void setoLevelRange(String oLevelRange) {
                    this.oLevelRange = oLevelRange;
                }
            }

        }
    }

}
