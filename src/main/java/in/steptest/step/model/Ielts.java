/*
 * Holds one scoring result as Gson reads it: a Detailed breakdown under "detailed", an
 * OverallMetrics object under "overall_metrics" and the score under "overall_score".
 * JsonResponseIELTS wraps it under the "ielts" key.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ielts implements Serializable {
    @SerializedName("detailed")
    @Expose
    private Detailed detailed;
    @SerializedName("overall_metrics")
    @Expose
    private OverallMetrics overallMetrics;
    /**
     * The score is kept as the String sent in the payload, and is null when absent.
     */
    @SerializedName("overall_score")
    @Expose
    private String overall_score;

    public Detailed getDetailed() {
        return detailed;
    }

    public OverallMetrics getOverallMetrics() {
        return overallMetrics;
    }

    public String getOverall_score() {
        return overall_score;
    }

    public void setDetailed(Detailed detailed) {
        this.detailed = detailed;
    }

    public void setOverallMetrics(OverallMetrics overallMetrics) {
        this.overallMetrics = overallMetrics;
    }

    public void setOverall_score(String overall_score) {
        this.overall_score = overall_score;
    }
}
