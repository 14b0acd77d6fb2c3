package in.steptest.step.Chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis of the score history chart. ScoreActivity plots the n-th score of the history at x = n,
 * counting from 0, so x 0 is labelled "Attempt 1".
 */
public class DayAxisValueFormatter extends ValueFormatter {

    /**
     * The chart is taken to match the library's formatter; the label depends on the value only.
     */
    public DayAxisValueFormatter(LineChart chart) {
    }

    @Override
    public String getFormattedValue(float value) {
        return "Attempt " + (Math.round(value) + 1);
    }
}
