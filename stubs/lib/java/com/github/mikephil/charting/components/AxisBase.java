// Stand-in for MPAndroidChart's AxisBase: only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Grid lines, labels and their formatter, shared by both axes. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, drawLabels = true;
    private ValueFormatter formatter;
    int textColor = Color.BLACK;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The label for a value: the formatter's text, or the value rounded to 0.1. */
    public String getFormattedLabel(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(Math.round(value * 10) / 10f);
    }
}
