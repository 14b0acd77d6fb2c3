/*
 * Represents one multiple-choice option as a text and a URL, with equality and hashing based on
 * the text alone.
 */
package in.steptest.step.model;

import java.util.Objects;

public class MCQModel {

    private String optionText;
    private String optionUrl;

    public MCQModel(String optionText, String optionUrl) {
        this.optionText = optionText;
        this.optionUrl = optionUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MCQModel other = (MCQModel) obj;
        return other.getOptionText().equals(this.getOptionText());
    }

    public String getOptionText() {
        return optionText;
    }

    public String getOptionUrl() {
        return optionUrl;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(optionText);
    }

    /**
     * Changing the text of an option held in a hash set or map changes its hash, so remove it
     * before the change and re-add it after.
     */
    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setOptionUrl(String optionUrl) {
        this.optionUrl = optionUrl;
    }
}
