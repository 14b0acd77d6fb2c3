/*
 * Models a response envelope with code, message and status. Its data object carries a CHECKSUMHASH
 * string, a transaction id, a txnToken, an integer payt_STATUS and a params object. Params holds
 * order, customer and contact fields plus a price string and its own TXN_TOKEN, so a token can
 * appear at two levels of the JSON. Values are copied field by field from the keys named in each
 * annotation, with nothing checked or derived here.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {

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

    public Integer getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Data {

        /**
         * The key is upper case in the JSON, and the field keeps that spelling with a lower-case
         * first letter. getCHECKSUMHASH and setCHECKSUMHASH follow the same spelling.
         */
        @SerializedName("CHECKSUMHASH")
        @Expose
        private String cHECKSUMHASH;
        @SerializedName("params")
        @Expose
        private Params params;
        @SerializedName("payt_STATUS")
        @Expose
        private Integer paytSTATUS;
        @SerializedName("trans_id")
        @Expose
        private String transId;
        /**
         * Only a getter exists, so this value comes from the JSON "txnToken" key and cannot be
         * changed through a setter.
         */
        @SerializedName("txnToken")
        @Expose
        private String txnToken;

        public String getCHECKSUMHASH() {
            return cHECKSUMHASH;
        }

        public Params getParams() {
            return params;
        }

        /**
         * This is boxed, so a missing payt_STATUS reads as null. Comparing it with == against
         * another Integer compares references, so use equals or intValue() instead.
         */
        public Integer getPaytSTATUS() {
            return paytSTATUS;
        }

        public String getTransId() {
            return transId;
        }

        public String getTxnToken() {
            return txnToken;
        }

        public void setCHECKSUMHASH(String cHECKSUMHASH) {
            this.cHECKSUMHASH = cHECKSUMHASH;
        }

        public void setParams(Params params) {
            this.params = params;
        }

        public void setPaytSTATUS(Integer paytSTATUS) {
            this.paytSTATUS = paytSTATUS;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }

        public class Params {

            @SerializedName("MSISDN")
            @Expose
            private String mSISDN;
            @SerializedName("EMAIL")
            @Expose
            private String eMAIL;
            @SerializedName("ORDER_ID")
            @Expose
            private String oRDERID;
            /**
             * The price is a string here, unlike the Integer prices in ProductListModel.
             * Arithmetic on it needs parsing, which throws NumberFormatException on non-numeric
             * text.
             */
            @SerializedName("price")
            @Expose
            private String price;
            @SerializedName("CUST_ID")
            @Expose
            private String cUSTID;
            /**
             * This maps from "TXN_TOKEN", which is a separate key from the outer "txnToken". Like
             * that field, it has only a getter.
             */
            @SerializedName("TXN_TOKEN")
            @Expose
            private String txnToken;

            public String getCUSTID() {
                return cUSTID;
            }

            public String getEMAIL() {
                return eMAIL;
            }

            public String getMSISDN() {
                return mSISDN;
            }

            public String getORDERID() {
                return oRDERID;
            }

            public String getPrice() {
                return price;
            }

            public String getTxnToken() {
                return txnToken;
            }

            public void setCUSTID(String cUSTID) {
                this.cUSTID = cUSTID;
            }

            public void setEMAIL(String eMAIL) {
                this.eMAIL = eMAIL;
            }

            public void setMSISDN(String mSISDN) {
                this.mSISDN = mSISDN;
            }

            public void setORDERID(String oRDERID) {
                this.oRDERID = oRDERID;
            }

            public void setPrice(String price) {
                this.price = price;
            }

        }
    }
}
