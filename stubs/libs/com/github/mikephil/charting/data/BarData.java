// Stand-in for MPAndroidChart's BarData: the data sets of a bar chart and their value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets = new ArrayList<>();
    private IValueFormatter valueFormatter;
    private boolean highlightEnabled = true;

    public void addDataSet(BarDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Kept on BarData alone; MPAndroidChart hands the formatter to every data set.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
