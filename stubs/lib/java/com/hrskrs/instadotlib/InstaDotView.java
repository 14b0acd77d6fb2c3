// Stand-in for InstaDotView: only what this app calls.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots, centred; the current page's dot is larger and dark, the others light. */
public class InstaDotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pages, current;

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoOfPages(int pages) {
        this.pages = Math.max(0, pages);
        current = Math.min(current, Math.max(0, pages - 1));
        requestLayout();
        invalidate();
    }

    public void onPageChange(int page) {
        if (page < 0 || page >= pages) return;
        current = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (pages * 12 * d) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((int) (12 * d) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, gap = 12 * d;
        float x = (getWidth() - (pages - 1) * gap) / 2f, y = getHeight() / 2f;
        // Every page gets its own evenly spaced dot, whereas InstaDotView itself shows only a
        // limited number of dots and shrinks the ones at the ends.
        for (int i = 0; i < pages; i++, x += gap) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, y, (i == current ? 4 : 3) * d, paint);
        }
    }
}
