// Stand-in for MPAndroidChart's LineChart: only what this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws its data sets as lines on a Canvas: left axis labels and grid, x grid and labels below,
 * animated in from the left and from the bottom. No touch, zoom, legend, description or right axis.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private LineData data;
    private boolean drawGridBackground;
    private float phaseX = 1f, phaseY = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** This chart takes no touch input, so there is nothing to zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int millis, boolean x) {
        // ValueAnimator's default accelerate-decelerate interpolator shapes each phase here,
        // whereas MPAndroidChart's animateXY without an easing argument runs the phases linearly.
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(millis);
        a.addUpdateListener(v -> {
            if (x) phaseX = (float) v.getAnimatedValue();
            else phaseY = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(10 * d);
        float[] b = data == null ? null : data.getBounds();
        if (b == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = b[0], xMax = b[1];
        if (xMax == xMin) {
            xMin -= 1;
            xMax += 1;
        }
        float[] y = axisLeft.range(b[2], b[3]);
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float labelWidth = 0;
        // Six y labels always sit at exact fifths of the axis range, whereas MPAndroidChart by
        // default rounds the label interval to a tidy step, so its labels can differ.
        for (int i = 0; yLabels && i <= 5; i++)
            labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getFormattedLabel(y[0] + (y[1] - y[0]) * i / 5)));
        RectF box = new RectF(getPaddingLeft() + labelWidth + 8 * d, getPaddingTop() + 16 * d,
                getWidth() - getPaddingRight() - 8 * d, getHeight() - getPaddingBottom() - (xLabels ? 16 : 4) * d);
        if (box.width() <= 0 || box.height() <= 0) return;
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(box, paint);
        }
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; axisLeft.isEnabled() && i <= 5; i++) {
            float py = box.bottom - box.height() * i / 5;
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(box.left, py, box.right, py, paint);
            paint.setColor(axisLeft.getTextColor());
            if (yLabels) canvas.drawText(axisLeft.getFormattedLabel(y[0] + (y[1] - y[0]) * i / 5), box.left - 4 * d, py + 4 * d, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(1, (float) Math.ceil((xMax - xMin) / 6));
        for (float v = (float) Math.ceil(xMin); xAxis.isEnabled() && v <= xMax; v += step) {
            float px = box.left + box.width() * (v - xMin) / (xMax - xMin);
            paint.setColor(Color.LTGRAY);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, box.top, px, box.bottom, paint);
            paint.setColor(xAxis.getTextColor());
            // X labels are always drawn below the plot, whereas MPAndroidChart's XAxis defaults to
            // the top and needs setPosition(BOTTOM) for this placement.
            if (xLabels) canvas.drawText(xAxis.getFormattedLabel(v), px, box.bottom + 12 * d, paint);
        }
        Matrix toPixels = new Matrix();
        toPixels.setTranslate(-xMin, -y[0]);
        toPixels.postScale(box.width() / (xMax - xMin), -box.height() * phaseY / (y[1] - y[0]));
        toPixels.postTranslate(box.left, box.bottom);
        canvas.save();
        canvas.clipRect(0, 0, box.left + box.width() * phaseX + 8 * d, getHeight());
        for (int i = 0; i < data.getDataSetCount(); i++)
            ((LineDataSet) data.getDataSetByIndex(i)).draw(canvas, toPixels, box.bottom, d);
        canvas.restore();
    }
}
