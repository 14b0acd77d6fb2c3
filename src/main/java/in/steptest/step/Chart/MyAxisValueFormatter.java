package in.steptest.step.Chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Y axis of the score history chart: scores are whole numbers, so 42.0 is labelled "42".
 */
public class MyAxisValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
