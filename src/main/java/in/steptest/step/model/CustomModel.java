/*
 * Plain holder for one item's text, audio and state values, with no JSON mapping. Other code fills
 * it through setters and reads it back through getters. The accessors have snake-style names such
 * as getAudio_status, while the fields they read and write are camelCase.
 */
package in.steptest.step.model;

public class CustomModel {
    /**
     * These fields are package-private, so code in this package can read or write them directly
     * and skip the accessors.
     */
    String text, type, audioUrl, originalText, selectedText;
    /**
     * Boxed Booleans start as null, not false, so unboxing an unset one, as in if
     * (m.getHighlight()), throws NullPointerException.
     */
    Boolean textStatus, audioStatus, highlight;
    /**
     * Primitive counters start at 0 until a setter runs.
     */
    int resetCount, recordLength;

    public Boolean getAudio_status() {
        return audioStatus;
    }

    public String getAudio_url() {
        return audioUrl;
    }

    public Boolean getHighlight() {
        return highlight;
    }

    public String getOriginal_text() {
        return originalText;
    }

    public int getRecord_length() {
        return recordLength;
    }

    public int getReset_count() {
        return resetCount;
    }

    public String getSelected_text() {
        return selectedText;
    }

    public String getText() {
        return text;
    }

    public Boolean getText_status() {
        return textStatus;
    }

    public String getType() {
        return type;
    }

    public void setAudio_status(Boolean audio_status) {
        this.audioStatus = audio_status;
    }

    public void setAudio_url(String audio_url) {
        this.audioUrl = audio_url;
    }

    public void setHighlight(Boolean highlight) {
        this.highlight = highlight;
    }

    public void setOriginal_text(String original_text) {
        this.originalText = original_text;
    }

    public void setRecord_length(int record_length) {
        this.recordLength = record_length;
    }

    public void setReset_count(int reset_count) {
        this.resetCount = reset_count;
    }

    public void setSelected_text(String selected_text) {
        this.selectedText = selected_text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_status(Boolean text_status) {
        this.textStatus = text_status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
