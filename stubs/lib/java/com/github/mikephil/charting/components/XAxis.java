// Stand-in for MPAndroidChart's XAxis: only what this app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn below the chart. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition pos) {
        // The only position there is: nothing to change.
    }
}
