/*
 * Pairs a phone string with a quality score from JSON; the class is package-private, so only code
 * in this package can name it.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class PhonemesItem implements Serializable {

    /**
     * This is a primitive double, so an absent quality_score leaves 0.0 rather than null.
     */
    @SerializedName("quality_score")
    @Expose
    private double qualityScore;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getPhone() {
        return phone;
    }

    public double getQualityScore() {
        return qualityScore;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQualityScore(double qualityScore) {
        this.qualityScore = qualityScore;
    }
}
