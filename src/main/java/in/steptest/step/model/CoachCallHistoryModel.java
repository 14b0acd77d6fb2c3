/*
 * Maps a call-history response onto Java objects: code, message and status at the top, and the
 * data key read as a JSON array of CallData entries kept in array order. Neither class implements
 * Serializable, so ObjectOutputStream would reject these objects as they stand. Getters return
 * stored references, and setters replace them without checks.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoachCallHistoryModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The data key lands in a field named list and must be a JSON array. A single object there
     * fails the parse, and a missing key leaves null rather than an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<CallData> list;


    public Integer getCode() {
        return code;
    }

    public List<CallData> getList() {
        return list;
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

    public void setList(List<CallData> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so each entry keeps a hidden reference to its CoachCallHistoryModel.
     */
    public class CallData {
        @SerializedName("call_status")
        @Expose
        private String call_status;
        @SerializedName("call_time")
        @Expose
        private String call_time;
        @SerializedName("call_recording")
        @Expose
        private String callRecording;
        @SerializedName("call_url")
        @Expose
        private String callUrl;
        /**
         * callType is a primitive int, so a missing call_type reads as 0. The recording, URL and
         * audio file values stay raw strings.
         */
        @SerializedName("call_type")
        @Expose
        private int callType;
        @SerializedName("audio_files")
        @Expose
                private String audioFiles;

        public String getAudioFiles() {
            return audioFiles;
        }

        public String getCallRecording() {
            return callRecording;
        }

        public int getCallType() {
            return callType;
        }

        public String getCallUrl() {
            return callUrl;
        }

        public String getCall_status() {
            return call_status;
        }

        public String getCall_time() {
            return call_time;
        }

        public void setAudioFiles(String audioFiles) {
            this.audioFiles = audioFiles;
        }

        public void setCallRecording(String callRecording) {
            this.callRecording = callRecording;
        }

        public void setCallType(int callType) {
            this.callType = callType;
        }

        public void setCallUrl(String callUrl) {
            this.callUrl = callUrl;
        }

        public void setCall_status(String call_status) {
            this.call_status = call_status;
        }

        public void setCall_time(String call_time) {
            this.call_time = call_time;
        }
    }
}
