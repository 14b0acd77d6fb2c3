/*
 * Plain holder of five strings for one entry, such as title, level and score, filled and read
 * through setters and getters with no JSON mapping. Level and score are strings, so any numbers in
 * them stay unparsed.
 */
package in.steptest.step.model;

public class LearnFragmentModel {
    String type,title,level,score,description;

    public String getDescription() {
        return description;
    }

    public String getLevel() {
        return level;
    }

    public String getScore() {
        return score;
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

    public void setLevel(String level) {
        this.level = level;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
