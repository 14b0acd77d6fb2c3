/*
 * Gson target for the user's orders: a code and status plus a list with one Datum per order,
 * giving the product name, licence and bill.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Datum per order; bill is the bill's download URL, "" when there is none.
 */
public class PurchasesModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("licence")
        @Expose
        private String license;
        @SerializedName("bill")
        @Expose
        private String bill;

        public String getProductName() {
            return productName;
        }

        public String getLicense() {
            return license;
        }

        public String getBill() {
            return bill;
        }
    }
}
