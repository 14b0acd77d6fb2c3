/*
 * Gson target for a report reply: a code and status plus a Data object whose file_url gives the
 * report file's address.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("file_url")
        @Expose
        private String fileUrl;

        /**
         * Null when file_url is missing. getData() is itself null when "data" is absent, so it
         * must be checked first.
         */
        public String getFileUrl() {
            return fileUrl;
        }
    }
}
