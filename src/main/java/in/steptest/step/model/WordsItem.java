/*
 * Holds one word and its quality_score, read by Gson; qualityScore is a primitive double, so a
 * missing key leaves 0.0 rather than null.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WordsItem implements Serializable {

	@SerializedName("quality_score")
	@Expose
	private double qualityScore;
	@SerializedName("word")
	@Expose
	private String word;

	public double getQualityScore(){
		return qualityScore;
	}

	public String getWord(){
		return word;
	}

	public void setQualityScore(double qualityScore) {
		this.qualityScore = qualityScore;
	}

	public void setWord(String word) {
		this.word = word;
	}
}
