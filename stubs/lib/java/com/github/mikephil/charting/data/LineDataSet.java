// Stand-in for MPAndroidChart's LineDataSet: only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The points of one line and how they are drawn: line, fill below it, circles, values. */
public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private List<Entry> values;
    private ValueFormatter formatter;
    private int color = Color.BLUE, circleColor = Color.BLUE, valueTextColor = Color.BLACK;
    private float lineWidth = 1f, circleRadius = 4f, valueTextSize = 9f;
    private boolean drawFilled;
    private Mode mode = Mode.LINEAR;

    /** The label names the set in a legend, which this stand-in does not draw. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Width in dp; 0 draws the thinnest line the device can. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    // Icons, tap highlights and legend forms are not drawn by this stand-in.
    public void setDrawIcons(boolean enabled) {
    }

    public void setHighLightColor(int color) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormSize(float size) {
    }

    /** Draws the set; toPixels maps values to pixels, baseline is the pixel y of the axis minimum. */
    public void draw(Canvas canvas, Matrix toPixels, float baseline, float density) {
        int n = values.size();
        if (n == 0) return;
        float[] p = new float[n * 2];
        for (int i = 0; i < n; i++) {
            p[2 * i] = values.get(i).getX();
            p[2 * i + 1] = values.get(i).getY();
        }
        toPixels.mapPoints(p);
        Path line = new Path();
        line.moveTo(p[0], p[1]);
        for (int i = 2; i < p.length; i += 2) {
            if (mode == Mode.HORIZONTAL_BEZIER) {
                float mid = (p[i - 2] + p[i]) / 2;
                line.cubicTo(mid, p[i - 1], mid, p[i + 1], p[i], p[i + 1]);
            } else {
                line.lineTo(p[i], p[i + 1]);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        if (drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(p[p.length - 2], baseline);
            fill.lineTo(p[0], baseline);
            fill.close();
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(valueTextSize * density);
        for (int i = 0; i < n; i++) {
            float x = p[2 * i], y = p[2 * i + 1], v = values.get(i).getY();
            paint.setColor(circleColor);
            canvas.drawCircle(x, y, circleRadius * density, paint);
            paint.setColor(valueTextColor);
            String text = formatter != null ? formatter.getFormattedValue(v) : String.valueOf(v);
            canvas.drawText(text, x, y - (circleRadius + 4) * density, paint);
        }
    }
}
