/*
 * Holds the one ImageView of an image row, found once by id when the holder is built so binding
 * code can reach it through getImageView without searching the view tree again.
 */
package in.steptest.step.holders;

import android.view.View;
import android.widget.ImageView;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.TestProAdapter;

/**
 * TestProAdapter's image row, one of its ViewHolder kinds.
 */
public class ViewHolder1 extends TestProAdapter.ViewHolder {
    private final ImageView imageView;

    public ViewHolder1(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_item);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
