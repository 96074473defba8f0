/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central),
 * written from this app's calls: only the members its chart screens use.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * A chart view: it lays out the plot, its legend and description, and lets a tap select a value,
 * which the marker then shows. Subclasses draw the plot and find the value under a point.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    /** A line of the legend: a colour and its label. */
    protected static final class LegendItem {
        final String label;
        final int color;

        LegendItem(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerTap = true;
    private Highlight[] highlighted;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector tapDetector;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                onTap(event.getX(), event.getY());
                return true;
            }
        });
    }

    /** Shows the data; what was selected is cleared. Call invalidate to redraw. */
    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    /** Extra room, in dp, round the plot and its legend. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeft = left;
        this.extraTop = top;
        this.extraRight = right;
        this.extraBottom = bottom;
    }

    /** Selects these values, or none for null. */
    public void highlightValues(Highlight[] highlights) {
        this.highlighted = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    protected Highlight[] getHighlighted() {
        return highlighted;
    }

    protected boolean isHighlighted(int dataSetIndex, int entryIndex) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight highlight : highlighted) {
            if (highlight.getDataSetIndex() == dataSetIndex && highlight.getEntryIndex() == entryIndex) {
                return true;
            }
        }
        return false;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Draws the plot of the data inside content. */
    protected abstract void drawContent(Canvas canvas, RectF content);

    /** The lines of the legend. */
    protected abstract List<LegendItem> legendItems();

    /** The value drawn under the point, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The point of the selected value that the marker is drawn at. */
    protected abstract MPPointF markerPosition(Highlight highlight);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        drawDescription(canvas);
        if (data == null || !data.hasEntries()) {
            return;
        }
        List<LegendItem> items = legendItems();
        RectF content = new RectF(area);
        RectF legendBox = legend.isEnabled() && !items.isEmpty() ? placeLegend(items, area, content) : null;
        drawContent(canvas, content);
        if (legendBox != null) {
            drawLegend(canvas, items, legendBox);
        }
        drawMarkers(canvas);
    }

    private void drawDescription(Canvas canvas) {
        CharSequence text = getContentDescription();
        if (!description.isEnabled() || text == null || text.length() == 0) {
            return;
        }
        textPaint.setTextSize(dp(description.getTextSize()));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text.toString(), getWidth() - getPaddingRight() - dp(description.getXOffset()),
                getHeight() - getPaddingBottom() - dp(description.getYOffset()), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * The legend's box in the chart. Drawn inside, it lies in a corner of the plot; otherwise the
     * plot gives up the side (vertical legend) or the top or bottom (horizontal one) it takes.
     */
    private RectF placeLegend(List<LegendItem> items, RectF area, RectF content) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        float form = dp(legend.getFormSize());
        float lineHeight = Math.max(form, textPaint.getFontSpacing());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0f;
        float height = 0f;
        for (int i = 0; i < items.size(); i++) {
            float itemWidth = form * 1.5f + textPaint.measureText(items.get(i).label);
            if (vertical) {
                width = Math.max(width, itemWidth);
                height += lineHeight + (i > 0 ? dp(legend.getYEntrySpace()) : 0f);
            } else {
                width += itemWidth + (i > 0 ? dp(legend.getXEntrySpace()) : 0f);
                height = lineHeight;
            }
        }
        boolean right = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        boolean bottom = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM;
        float xOffset = dp(legend.getXOffset());
        float yOffset = dp(legend.getYOffset());
        RectF bounds = legend.isDrawInsideEnabled() ? content : area;
        float left = right ? bounds.right - xOffset - width : bounds.left + xOffset;
        float top = bottom ? bounds.bottom - yOffset - height : bounds.top + yOffset;
        if (!legend.isDrawInsideEnabled()) {
            if (vertical && right) {
                content.right = left - xOffset;
            } else if (vertical) {
                content.left = left + width + xOffset;
            } else if (bottom) {
                content.bottom = top - yOffset;
            } else {
                content.top = top + height + yOffset;
            }
        }
        return new RectF(left, top, left + width, top + height);
    }

    private void drawLegend(Canvas canvas, List<LegendItem> items, RectF box) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(Color.BLACK);
        float form = dp(legend.getFormSize());
        float lineHeight = Math.max(form, textPaint.getFontSpacing());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x = box.left;
        float y = box.top;
        for (LegendItem item : items) {
            float formTop = y + (lineHeight - form) / 2f;
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(item.color);
            canvas.drawRect(x, formTop, x + form, formTop + form, fillPaint);
            if (legend.getFormLineWidth() > 0f) {
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(dp(legend.getFormLineWidth()));
                fillPaint.setColor(darker(item.color));
                canvas.drawRect(x, formTop, x + form, formTop + form, fillPaint);
                fillPaint.setStyle(Paint.Style.FILL);
            }
            float textX = x + form * 1.5f;
            canvas.drawText(item.label, textX, y + (lineHeight - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
            if (vertical) {
                y += lineHeight + dp(legend.getYEntrySpace());
            } else {
                x = textX + textPaint.measureText(item.label) + dp(legend.getXEntrySpace());
            }
        }
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 7 / 10, Color.green(color) * 7 / 10,
                Color.blue(color) * 7 / 10);
    }

    private void drawMarkers(Canvas canvas) {
        if (marker == null || highlighted == null) {
            return;
        }
        for (Highlight highlight : highlighted) {
            Entry entry = entryFor(highlight);
            if (entry == null) {
                continue;
            }
            marker.refreshContent(entry, highlight);
            MPPointF point = markerPosition(highlight);
            marker.draw(canvas, point.x, point.y);
        }
    }

    /** The entry a highlight points at, or null when the data no longer has it. */
    protected Entry entryFor(Highlight highlight) {
        if (data == null || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = data.getDataSets().get(highlight.getDataSetIndex());
        if (highlight.getEntryIndex() >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(highlight.getEntryIndex());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tapDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A tap selects the value under it, or clears the selection when it hits none or the same. */
    private void onTap(float x, float y) {
        if (!highlightPerTap || data == null) {
            return;
        }
        Highlight hit = highlightAt(x, y);
        if (hit == null || isHighlighted(hit.getDataSetIndex(), hit.getEntryIndex())) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = new Highlight[] {hit};
            if (selectionListener != null) {
                selectionListener.onValueSelected(entryFor(hit), hit);
            }
        }
        invalidate();
    }
}
