package in.steptest.step.holders;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.TestProAdapter;

/**
 * TestProAdapter's image row. It is a TestProAdapter.ViewHolder, an inner class, so it is built
 * on a throwaway adapter: the holder uses nothing of it.
 */
public class ViewHolder1 extends TestProAdapter.ViewHolder {
    private final ImageView imageView;

    public ViewHolder1(View itemView) {
        new TestProAdapter(itemView.getContext(), new ArrayList<>(), null, false).super(itemView);
        imageView = itemView.findViewById(R.id.image_item);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
