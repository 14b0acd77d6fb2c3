// Stand-in for MPAndroidChart's LineData: only what this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The data sets of a LineChart and the bounds of all their points. */
public class LineData {
    private final List<ILineDataSet> sets;
    private float xMin, xMax, yMin, yMax;

    public LineData(List<ILineDataSet> sets) {
        this.sets = sets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return sets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return sets.get(index);
    }

    /** Recomputes the bounds after a set's values were replaced. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet s : sets) {
            for (Entry e : ((LineDataSet) s).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
    }

    /** {xMin, xMax, yMin, yMax}, or null when there are no points. */
    public float[] getBounds() {
        return xMin > xMax ? null : new float[]{xMin, xMax, yMin, yMax};
    }
}
