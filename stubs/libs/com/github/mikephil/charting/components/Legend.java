// Stand-in for MPAndroidChart's Legend: stores its layout settings; the chart lists labels itself.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition { BELOW_CHART_LEFT }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private boolean wordWrapEnabled;
    private float xEntrySpace = 6f;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }
}
