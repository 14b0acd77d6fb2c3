/*
 * Gson target holding only a code and a message; both are null when their keys are absent from the
 * reply.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer type of ApiInterface.sendQuestionFeedback; TestActivityMain shows its message.
 */
public class QuestionFeedbackModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
