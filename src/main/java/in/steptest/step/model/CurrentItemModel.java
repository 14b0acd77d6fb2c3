/*
 * Holds five Strings for one item (title, description, action, type and dayData) with no parsing
 * or checks. The fields are package-private, so code in the same package can also set them
 * directly.
 */
package in.steptest.step.model;

public class CurrentItemModel {
    String title;
    String description;
    String action;
    String type;
    /**
     * dayData is read and written through getDaydata and setDaydata, whose lowercase d differs
     * from the field name.
     */
    String dayData;

    public String getAction() {
        return action;
    }

    public String getDaydata() {
        return dayData;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDaydata(String dayData) {
        this.dayData = dayData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
