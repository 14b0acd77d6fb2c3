/*
 * Plain holder for an answer status and three related strings, with no parsing or checks.
 */
package in.steptest.step.model;

public class ClozeConvModel {
    /**
     * The fields have no Gson annotations, so Gson would key JSON by these field names, not by the
     * underscored accessor names. ansStatus is boxed and may be null.
     */
    Boolean ansStatus;
    String answerText;
    String correctAnsText;
    String userAnsLink;

    public Boolean getAns_status() {
        return ansStatus;
    }

    public String getAnswer_text() {
        return answerText;
    }

    public String getCorrect_anstext() {
        return correctAnsText;
    }

    public String getUserans_link() {
        return userAnsLink;
    }

    public void setAns_status(Boolean ansStatus) {
        this.ansStatus = ansStatus;
    }

    public void setAnswer_text(String answerText) {
        this.answerText = answerText;
    }

    public void setCorrect_anstext(String correctAnsText) {
        this.correctAnsText = correctAnsText;
    }

    public void setUserans_link(String userAnsLink) {
        this.userAnsLink = userAnsLink;
    }
}
