// Stand-in for MPAndroidChart's YAxis: only what this app calls.
package com.github.mikephil.charting.components;

/** A vertical axis; its labels are drawn outside the chart, beside the plot. */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private float min = Float.NaN, max = Float.NaN, spaceTop = 10f;

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaxValue(float max) {
        this.max = max;
    }

    public void setPosition(YAxisLabelPosition pos) {
        // The only position there is: nothing to change.
    }

    /** Extra room above the highest value, in percent of the range, when no maximum is set. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** The axis range {min, max}: the values set, else the data's with the top space added. */
    public float[] range(float dataMin, float dataMax) {
        float lo = Float.isNaN(min) ? dataMin : min;
        float hi = Float.isNaN(max) ? dataMax + (dataMax - lo) * spaceTop / 100f : max;
        return hi > lo ? new float[]{lo, hi} : new float[]{lo - 1, lo + 1};
    }
}
