/*
 * Plain holder of three package-private strings, set and read through matching accessors. Each one
 * is null until its setter runs.
 */
package in.steptest.step.model;

public class LearnModel {
    String learntext,type,learntype;

    public String getLearntext() {
        return learntext;
    }

    public String getLearntype() {
        return learntype;
    }

    public String getType() {
        return type;
    }

    public void setLearntext(String learntext) {
        this.learntext = learntext;
    }

    public void setLearntype(String learntype) {
        this.learntype = learntype;
    }

    public void setType(String type) {
        this.type = type;
    }
}
