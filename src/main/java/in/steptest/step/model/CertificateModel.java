/*
 * Gson target for a certificate listing: a code and status plus a list in which each Datum gives a
 * course name, its attempt date and the certificate URL.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertificateModel {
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
        @SerializedName("course_name")
        @Expose
        private String courseName;
        @SerializedName("attempt_date")
        @Expose
        private String attemptDate;
        @SerializedName("cert_url")
        @Expose
        private String certUrl;

        public String getCourseName() {
            return courseName;
        }

        public String getAttemptDate() {
            return attemptDate;
        }

        public String getCertUrl() {
            return certUrl;
        }
    }
}
