/*
 * Holds two lists, under the JSON keys "phonemes" and "words", which Gson fills with PhonemesItem
 * and WordsItem elements. Ielts reaches it through its "detailed" key.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Detailed implements Serializable {
    @SerializedName("phonemes")
    @Expose
    private List<PhonemesItem> phonemesItemList;
    @SerializedName("words")
    @Expose
    private List<WordsItem> wordsItemList;

    public List<PhonemesItem> getPhonemesItemList() {
        return phonemesItemList;
    }

    /**
     * The accessors are getWords and setWords although the field is wordsItemList. Either list is
     * null when its key is absent.
     */
    public List<WordsItem> getWords() {
        return wordsItemList;
    }

    public void setPhonemesItemList(List<PhonemesItem> phonemesItemList) {
        this.phonemesItemList = phonemesItemList;
    }

    public void setWords(List<WordsItem> wordsItemList) {
        this.wordsItemList = wordsItemList;
    }
}
