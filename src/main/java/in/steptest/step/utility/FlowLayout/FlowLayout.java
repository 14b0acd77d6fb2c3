/*
 * Measures and positions children in wrapping rows, both passes using the same break rule on each
 * child's measured size plus margins. onMeasure adds up the rows to size the view. onLayout must
 * run after it, because it reuses the measured sizes. It regroups the children into rows against
 * the final width, then shifts each row and each child by a gravity offset. The container gravity
 * field and each child's LayoutParams gravity are the only settings read.
 */
package in.steptest.step.utility.FlowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import in.steptest.step.R;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * android:gravity places the rows (horizontally within the width, vertically as a block);
 * a child's android:layout_gravity places it vertically within its row. Children may come with
 * any LayoutParams; their size and margins are kept.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Used unless android:gravity is set, so rows start at the top and start edge.
     */
    private int gravity = Gravity.START | Gravity.TOP;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The current field value is the fallback. The TypedArray must be recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutActivity, defStyleAttr, 0);
        gravity = a.getInt(R.styleable.FlowLayoutActivity_android_gravity, gravity);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Room for one row inside the padding. In UNSPECIFIED mode this size is no limit, so
        // wrapping is skipped below.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0, height = 0, lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Passing 0 as used width measures each child against the whole inner width, not the
            // space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The cast holds because checkLayoutParams accepts only this type, so ViewGroup
            // converts other params through generateLayoutParams when a child is added.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps at least one child per row, even one wider than maxWidth.
            // Example: maxWidth 300 with children 120, 120 and 120 gives a first row of 240, since
            // 360 > 300 sends the third child to a second row.
            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize takes an EXACTLY size as given and caps the content size under AT_MOST.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually granted, so rows can differ from onMeasure when the parent gave
        // another size.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        List<List<View>> lines = new ArrayList<>();
        List<Integer> lineWidths = new ArrayList<>();
        List<Integer> lineHeights = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0, lineHeight = 0, totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as onMeasure, without the UNSPECIFIED exception. The isEmpty check
            // keeps every row non-empty except a final one.
            if (!line.isEmpty() && lineWidth + childWidth > maxWidth) {
                lines.add(line);
                lineWidths.add(lineWidth);
                lineHeights.add(lineHeight);
                totalHeight += lineHeight;
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // With no visible children this adds one empty row of width and height 0, which the loops
        // below handle.
        lines.add(line);
        lineWidths.add(lineWidth);
        lineHeights.add(lineHeight);
        totalHeight += lineHeight;

        // Turns START and END into LEFT and RIGHT for the layout direction, so the RIGHT
        // comparison below also works right to left. Vertical bits are not affected by direction.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        // Example: inner height 500 and rows totalling 200 with CENTER_VERTICAL start at padding
        // plus 150.
        int top = getPaddingTop() + offset(gravity & Gravity.VERTICAL_GRAVITY_MASK,
                b - t - getPaddingTop() - getPaddingBottom() - totalHeight, Gravity.CENTER_VERTICAL, Gravity.BOTTOM);
        for (int i = 0; i < lines.size(); i++) {
            // free is the row's unused width. It is negative when a single child is wider than
            // maxWidth, which shifts a centred or right-aligned child left. Example: maxWidth 300,
            // row 240, centred gives 30.
            int left = getPaddingLeft() + offset(absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK,
                    maxWidth - lineWidths.get(i), Gravity.CENTER_HORIZONTAL, Gravity.RIGHT);
            for (View child : lines.get(i)) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // Places the child within its row's height. Example: row 60, child 40 including
                // margins, BOTTOM gives 20. NO_GRAVITY gives 0, the row top.
                int childTop = top + lp.topMargin + offset(lp.gravity & Gravity.VERTICAL_GRAVITY_MASK,
                        lineHeights.get(i) - childHeight, Gravity.CENTER_VERTICAL, Gravity.BOTTOM);
                int childLeft = left + lp.leftMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                // Advances by the full width with margins, matching the sum used to build
                // lineWidths.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Rows stack with no gap between them.
            top += lineHeights.get(i);
        }
    }

    /**
     * The start offset of content within free space: half of it when centred, all of it at the
     * far end, none otherwise.
     */
    private static int offset(int gravity, int free, int center, int end) {
        // Integer division truncates: free 31 gives 15, and -31 gives -15.
        if (gravity == center) return free / 2;
        if (gravity == end) return free;
        return 0;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // A false result makes ViewGroup convert the params through generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for children inflated from XML, so layout_gravity and margins are read.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are kept only when the source carries them; otherwise only width and height are
        // copied.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /**
         * NO_GRAVITY places the child at the top of its row.
         */
        public int gravity = Gravity.NO_GRAVITY;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Only layout_gravity is read here; super already read size and margins.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
            gravity = a.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
