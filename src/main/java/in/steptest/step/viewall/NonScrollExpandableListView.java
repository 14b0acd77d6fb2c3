/*
 * Makes an expandable list report the full height of all its rows when measured.
 */
package in.steptest.step.viewall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    // Measure with the largest possible height so every row is laid out and the list itself never scrolls
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the value inside the size bits of a MeasureSpec; AT_MOST
        // lets the list take only what its rows need.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // Storing the measured height in the layout params keeps the parent laying the view out at
        // that full height.
        params.height = getMeasuredHeight();
    }


    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
    }
}
