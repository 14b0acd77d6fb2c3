/*
 * Gson target for a payment reply: a code and message plus a Data object whose only field is the
 * product name.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmResponse {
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
        @SerializedName("product_name")
        @Expose
        private String productName;

        /**
         * Null when product_name is missing; the caller also gets no Data at all when the "data"
         * key is absent.
         */
        public String getProductName() {
            return productName;
        }
    }
}
