/*
 * Top-level wrapper whose one key, "ielts", Gson maps to an Ielts object. getIelts returns null if
 * that key is missing.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonResponseIELTS implements Serializable {
    @SerializedName("ielts")
    @Expose
    private Ielts ielts;

    public Ielts getIelts() {
        return ielts;
    }

    public void setIelts(Ielts ielts) {
        this.ielts = ielts;
    }
}
