// Stand-in for MPAndroidChart's AxisBase: stores the axis settings; nothing is drawn from them.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected boolean drawGridLines = true;
    protected float axisMinimum = Float.NaN;
    protected float axisMaximum = Float.NaN;

    /**
     * Only stores the value; MPAndroidChart's setGranularity also turns granularity on, which here
     * takes a separate setGranularityEnabled call.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
