/*
 * Gson target for a coupon check: a code and message plus a Data object carrying the result and
 * the discounted price.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * result is "valid" for a usable coupon; discounted_price is a decimal number in a String.
 */
public class CouponResponseModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("result")
        @Expose
        private String result;
        @SerializedName("discounted_price")
        @Expose
        private String discountedPrice;

        public String getResult() {
            return result;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }
    }
}
