// Stand-in for MPAndroidChart's BarChart: no bars; lists each data set's label and formatted value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint swatchPaint = new Paint();
    private final List<String> lines = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private BarData data;
    private Description description;
    private boolean touchEnabled = true;
    private boolean fitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Only stored here; MPAndroidChart's chart uses this flag to turn off its touch gestures such
     * as highlighting, dragging and zooming.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Only stored here; MPAndroidChart widens the x range by half a bar on each side so edge bars
     * are not cut off.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public BarData getData() {
        return data;
    }

    /**
     * Builds one text line per data set, "label: value, value", using the data's value formatter
     * with the set's index, instead of preparing bars as MPAndroidChart does.
     */
    public void setData(BarData data) {
        this.data = data;
        lines.clear();
        colors.clear();
        if (data != null) {
            IValueFormatter formatter = data.getValueFormatter();
            List<BarDataSet> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                BarDataSet set = sets.get(i);
                StringBuilder line = new StringBuilder(String.valueOf(set.getLabel())).append(": ");
                for (int j = 0; j < set.getEntryCount(); j++) {
                    BarEntry entry = set.getEntryForIndex(j);
                    if (j > 0) {
                        line.append(", ");
                    }
                    line.append(formatter != null
                            ? formatter.getFormattedValue(entry.getY(), entry, i, viewPortHandler)
                            : String.valueOf(entry.getY()));
                }
                lines.add(line.toString());
                colors.add(set.getColor());
            }
        }
        // MPAndroidChart sets no content description from the data; here the listed lines become
        // the view's content description.
        setContentDescription(lines.isEmpty() ? null : TextUtils.join("\n", lines));
        requestLayout();
        invalidate();
    }

    private float lineHeight() {
        return Math.max(textPaint.getFontSpacing(), textPaint.getTextSize() * 1.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float swatch = lineHeight();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, swatch * 1.5f + textPaint.measureText(line));
        }
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(lines.size() * lineHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = lineHeight();
        float x = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            swatchPaint.setColor(colors.get(i));
            canvas.drawRect(x, top + step * 0.2f, x + step * 0.6f, top + step * 0.8f, swatchPaint);
            canvas.drawText(lines.get(i), x + step * 1.5f, top - textPaint.ascent(), textPaint);
            top += step;
        }
    }
}
