package in.steptest.step.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.TestProAdapter;

/**
 * TestProAdapter's row of test elements. It is a TestProAdapter.ViewHolder, an inner class, so it
 * is built on a throwaway adapter: the holder uses nothing of it.
 */
public class ViewHolder2 extends TestProAdapter.ViewHolder {
    private final RecyclerView element_recycler;

    public ViewHolder2(View itemView) {
        new TestProAdapter(itemView.getContext(), new ArrayList<>(), null, false).super(itemView);
        element_recycler = itemView.findViewById(R.id.element_recycler);
    }

    public RecyclerView getElement_recycler() {
        return element_recycler;
    }
}
