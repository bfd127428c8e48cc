// Stand-in for MPAndroidChart's Description: the type BarChart.setDescription takes.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
