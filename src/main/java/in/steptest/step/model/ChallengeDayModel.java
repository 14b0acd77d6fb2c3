package in.steptest.step.model;

/**
 * Plain holder built by ChallengeActivity for each unit; not read from JSON.
 */
public class ChallengeDayModel {

    private String date;
    private String status;
    private String day;

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getDay() {
        return day;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
