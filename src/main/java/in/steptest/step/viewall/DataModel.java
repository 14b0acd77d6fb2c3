/*
 * Holds one row of the question list: either a group row for a question or a child row for one of
 * its answer choices, with the flags and display data the adapter reads.
 */
package in.steptest.step.viewall;

public class DataModel {

    private String name;
    private String imgUrl;

    /**
     * Groups are built with hasChildren and isGroup set and choices with both clear; isExpanded on
     * a choice makes the adapter give it a light grey background.
     */
    private boolean hasChildren, isGroup, isExpanded;
    /**
     * Question id as a string; choice rows carry their parent question's id.
     */
    private String qid;
    private int qNumber;


    public DataModel(String name, boolean hasChildren, boolean isGroup,
                     boolean isExpanded, String imgUrl, String qid, int qNumber) {
        this.name = name;
        this.hasChildren = hasChildren;
        this.isGroup = isGroup;
        this.isExpanded = isExpanded;
        this.imgUrl=imgUrl;
        this.qid=qid;
        this.qNumber=qNumber;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public int getQNumber() {
        return qNumber;
    }

    public void setQNumber(int qNumber) {
        this.qNumber = qNumber;
    }
    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setName(String name) {
        this.name = name;
    }
}
