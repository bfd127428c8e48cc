// Stand-in for MPAndroidChart's XAxis: stores position, label centring and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean centerAxisLabels;
    private IndexAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    /**
     * Accepts only IndexAxisValueFormatter here, where MPAndroidChart's axes take any
     * IAxisValueFormatter.
     */
    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
