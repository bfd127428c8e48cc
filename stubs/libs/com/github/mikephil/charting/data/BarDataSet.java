// Stand-in for MPAndroidChart's BarDataSet: a labelled, coloured list of bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);

    /**
     * Keeps the list only; MPAndroidChart also computes the entries' minimum and maximum here.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<BarEntry>();
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
