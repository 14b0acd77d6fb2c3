// Stand-in for MPAndroidChart's ILineDataSet: only what this app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** A data set a LineData holds; LineDataSet is the one kind there is. */
public interface ILineDataSet {
}
