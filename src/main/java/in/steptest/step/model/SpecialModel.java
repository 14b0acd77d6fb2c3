/*
 * Plain holder for four Strings: title, description, price and type. It has no Gson annotations
 * and no constructor arguments, so values arrive only through the setters or direct field access.
 */
package in.steptest.step.model;

public class SpecialModel {
    /**
     * The fields are package-private, so classes in this package can assign them without the
     * setters. price is a String, so arithmetic needs parsing first.
     */
    String title;
    String description;
    String price;
    String type;

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
