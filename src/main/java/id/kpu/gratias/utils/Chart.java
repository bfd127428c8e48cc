/*
 * Draws a vote-count bar chart with MPAndroidChart: each candidate pair in the list becomes its
 * own single-bar data set, placed at its order number, coloured from a fixed palette and named in
 * the legend. Vote values come from a map keyed by the order number as text, and a missing key
 * draws a zero-height bar. Bar labels use a formatter that shows at most two decimals.
 */
package id.kpu.gratias.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import id.kpu.gratias.R;
import id.kpu.gratias.parcelable.Paslon;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Chart {

    /**
     * Prints bar values with up to two decimals and no trailing zeros, so 1520.0 shows as "1520"
     * and 12.5 as "12.5".
     */
    private class MyValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###.##");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }
    }

    public void setupChartPerolehanSuara(final Context context, BarChart chart, Map<String, Float> values, List<Paslon> paslons) {
        int dataSetLen = paslons.size();
        int[] colorArr = {
                Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.YELLOW,
                Color.CYAN,
                Color.MAGENTA
        };
        String[] kategoriPasangan = new String[]{
                context.getResources().getString(R.string.chart_legend),
        };

        // Set Kategori pasangan
        List<String> xValues = new ArrayList<>(
                Arrays.asList(kategoriPasangan)
        );

        // Setup X-axis.
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps x labels at whole positions, in line with bars at integer order
        // numbers.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        // Bounded by the number of paslons, even when values misses some: three paslons give a
        // maximum of 4, leaving room right of the bar at x = 3.
        xAxis.setAxisMaximum(((dataSetLen + 1) * 1f));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

        // Setup For Y-axis - Right
        chart.getAxisRight().setEnabled(true);

        // Setup For Y-axis - Left
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        // Leaves 35 percent headroom above the tallest bar for its value label; the zero minimum
        // starts bars at the baseline and granularity 1 keeps ticks at whole vote counts.
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f);
        yAxis.setGranularity(1.0f);


        List<BarDataSet> dataSetList = new ArrayList<>();

        for (int i = 0; i < dataSetLen; i++) {
            Paslon paslon = paslons.get(i);

            ArrayList<BarEntry> entries = new ArrayList<>();

            float val = 0f;
            // The containsKey check avoids unboxing a null Float for a candidate absent from
            // values; that candidate keeps 0.
            if (values.containsKey(String.valueOf(paslon.getNoUrut()))) {
                val = values.get(String.valueOf(paslon.getNoUrut()));
            }

            float x = paslon.getNoUrut();
            float y = val;

            entries.add(new BarEntry(x, y));

            // ngambil color
            int currentColor = colorArr[paslon.getNoUrut() - 1];

            // One data set per candidate gives each bar its own colour and legend entry, such as
            // "No urut 2".
            BarDataSet dataSet = new BarDataSet(entries, "No urut " + paslon.getNoUrut());
            dataSet.setColor(currentColor);
            dataSetList.add(dataSet);
        }

        BarData barData = new BarData();

        for (BarDataSet dataSet : dataSetList) {
            barData.addDataSet(dataSet);
        }

        barData.setValueFormatter(new MyValueFormatter());

        // disabled touch listen
        chart.setTouchEnabled(false);
        chart.setData(barData);
        // getData returns the data only after setData, so highlighting is switched off here, once
        // the data is attached.
        chart.getData().setHighlightEnabled(false);

        // hide right axis
        chart.getAxisRight().setEnabled(false);
        chart.setDescription(null);
        chart.invalidate();
        chart.setFitBars(true);


        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setWordWrapEnabled(true);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setXEntrySpace(25f);
    }
}
