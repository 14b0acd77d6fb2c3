/*
 * Holds seven Strings (title, description, action text, an offer flag, two rupee amounts and a
 * type) with no parsing or checks. The getters use lowercase or underscored names that differ from
 * the fields.
 */
package in.steptest.step.model;

public class CoreModel {
    String title;
    String description;
    String actionText;
    /**
     * The offer flag and both rupee amounts are text, not booleans or numbers. Any comparison or
     * price arithmetic needs parsing by the caller and must handle null.
     */
    String isOffer;
    String offerRupee;
    String originalRupee;
    String type;

    public String getActiontext() {
        return actionText;
    }

    public String getDescription() {
        return description;
    }

    public String getIs_offer() {
        return isOffer;
    }

    public String getOfferrupee() {
        return offerRupee;
    }

    public String getOriginalrupee() {
        return originalRupee;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setActiontext(String actionText) {
        this.actionText = actionText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_offer(String isOffer) {
        this.isOffer = isOffer;
    }

    public void setOfferrupee(String offerRupee) {
        this.offerRupee = offerRupee;
    }

    public void setOriginalrupee(String originalRupee) {
        this.originalRupee = originalRupee;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
