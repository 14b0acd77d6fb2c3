/*
 * Process-wide holder of a list of MCQModel and one int, reached through a single eagerly created
 * instance. Data set by one screen stays readable by any other until it is replaced or cleared.
 */
package in.steptest.step.utility;

import in.steptest.step.model.MCQModel;

import java.util.List;

public class McqList {
    private static final String TAG = "McqList";
    private static McqList newinstance = new McqList();
    /**
     * Stores the caller's list reference, not a copy; null until setListData is called.
     */
    private List<MCQModel> newlist;
    /**
     * Defaults to 0 until setNumber is called.
     */
    private int number;

    private McqList(){
    }

    public static McqList getInstance()
    {
        return newinstance;
    }

    public void cleardata()
    {
        // Empties the shared list in place, which also empties the list the caller passed to
        // setListData; does nothing when no list is set.
        if(newlist != null)
            newlist.clear();
    }

    public List<MCQModel> getListData(){
        return newlist;
    }

    public int getnumber(){
        return number;
    }

    public void setListData(List<MCQModel> list){
        this.newlist = list;
    }

    public void setNumber(int numberVal){
        this.number = numberVal;
    }
}
