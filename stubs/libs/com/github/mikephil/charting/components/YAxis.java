// Stand-in for MPAndroidChart's YAxis: stores the headroom above the top value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
