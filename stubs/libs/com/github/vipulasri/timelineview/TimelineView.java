// Stand-in for the TimelineView library: a marker with its line above and/or below it.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;
    private Drawable marker;
    private boolean drawTopLine = true;
    private boolean drawBottomLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * Reads nothing from attrs, unlike the library, which takes the marker, its size and the line
     * colours from XML attributes; here the marker is always 20dp and the line grey until
     * setMarker.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = Math.round(20 * density);
        linePaint.setColor(0xFF9E9E9E);
        linePaint.setStrokeWidth(2 * density);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void setMarker(Drawable marker, int color) {
        this.marker = marker != null ? marker.mutate() : null;
        if (this.marker != null) {
            this.marker.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        linePaint.setColor(color);
        invalidate();
    }

    public void initLine(int viewType) {
        drawTopLine = viewType == NORMAL || viewType == END;
        drawBottomLine = viewType == NORMAL || viewType == START;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = markerSize + getPaddingLeft() + getPaddingRight();
        int h = markerSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        int size = Math.min(markerSize, Math.min(width, height));
        int markerLeft = left + (width - size) / 2;
        int markerTop = top + (height - size) / 2;
        float centreX = left + width / 2f;
        if (drawTopLine) {
            canvas.drawLine(centreX, 0, centreX, markerTop, linePaint);
        }
        if (drawBottomLine) {
            canvas.drawLine(centreX, markerTop + size, centreX, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(markerLeft, markerTop, markerLeft + size, markerTop + size);
            marker.draw(canvas);
        }
    }
}
