// Stand-in for MPAndroidChart's ValueFormatter: only what this app calls.
package com.github.mikephil.charting.formatter;

/** Turns an axis or data value into the text the chart draws. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
