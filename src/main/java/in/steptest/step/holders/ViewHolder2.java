/*
 * Holds the nested RecyclerView of an element row, found once by id at construction;
 * getElement_recycler hands it to binding code so it can set an adapter and data without another
 * lookup.
 */
package in.steptest.step.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.TestProAdapter;

/**
 * TestProAdapter's row of test elements, one of its ViewHolder kinds.
 */
public class ViewHolder2 extends TestProAdapter.ViewHolder {
    private final RecyclerView element_recycler;

    public ViewHolder2(View itemView) {
        super(itemView);
        element_recycler = itemView.findViewById(R.id.element_recycler);
    }

    public RecyclerView getElement_recycler() {
        return element_recycler;
    }
}
