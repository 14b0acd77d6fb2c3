/*
 * Carries numeric metrics parsed from the JSON keys mlr, wcm, word_count, syllable_count,
 * pte_score and ielts_score. Each is held as a nullable Double with a getter and setter, and
 * implementing Serializable lets the object go through Java serialization.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverallMetrics implements Serializable {


    @SerializedName("mlr")
    @Expose
    private Double mlr;
    @SerializedName("wcm")
    @Expose
    private Double wcm;
    /**
     * Counts are stored as Double, so a JSON 120 reads back as 120.0. Convert with intValue()
     * after a null check when an integer is needed.
     */
    @SerializedName("word_count")
    @Expose
    private Double word_count;
    @SerializedName("syllable_count")
    @Expose
    private Double syllable_count;
    @SerializedName("pte_score")
    @Expose
    private Double pte_score;
    @SerializedName("ielts_score")
    @Expose
    private Double ielts_score;

    public Double getIelts_score() {
        return ielts_score;
    }

    public Double getMlr() {
        return mlr;
    }

    public Double getPte_score() {
        return pte_score;
    }

    public Double getSyllable_count() {
        return syllable_count;
    }

    public Double getWcm() {
        return wcm;
    }

    public Double getWord_count() {
        return word_count;
    }

    public void setIelts_score(Double ielts_score) {
        this.ielts_score = ielts_score;
    }

    public void setMlr(Double mlr) {
        this.mlr = mlr;
    }

    public void setPte_score(Double pte_score) {
        this.pte_score = pte_score;
    }

    public void setSyllable_count(Double syllable_count) {
        this.syllable_count = syllable_count;
    }

    public void setWcm(Double wcm) {
        this.wcm = wcm;
    }

    public void setWord_count(Double word_count) {
        this.word_count = word_count;
    }

}
