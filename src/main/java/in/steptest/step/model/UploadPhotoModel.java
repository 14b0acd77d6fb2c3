/*
 * Gson reads the reply's code and a nested data object holding one flag. Only getters exist, and
 * code is null when the reply has no code key.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of both uploads (micTest, user_tasks). An absent mic_test_success reads false.
 */
public class UploadPhotoModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null when the reply lacks a data key, so check getData before reading the flag.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("mic_test_success")
        @Expose
        private boolean micTestSuccess;

        public boolean getMicTestSuccess() {
            return micTestSuccess;
        }
    }
}
