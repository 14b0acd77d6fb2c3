package in.steptest.step.Chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Label drawn above each point of the score history chart: the score as a whole number.
 */
public class MyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
