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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the entries of its data sets as bars: x along the x axis, from zero to y along the value
 * axis, with axis labels, grid lines and each bar's value. Pinching zooms (both axes together
 * with pinch zoom, else each by its own spread) and dragging then moves the zoomed view.
 */
public class BarChart extends Chart<BarData> {
    private static final float MAX_ZOOM = 20f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ValueFormatter plainFormatter = new ValueFormatter();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private float zoomX = 1f;
    private float zoomY = 1f;
    private float shiftX;
    private float shiftY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    /** The plot and the visible ranges of the last drawing, which taps and drags refer to. */
    private final RectF plot = new RectF();
    private float xLo;
    private float xHi;
    private float yLo;
    private float yHi;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector);
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
                pan(distanceX, distanceY);
                return true;
            }
        });
    }

    /** Whether the bars lie along the view, x running down and values to the right. */
    protected boolean isHorizontal() {
        return false;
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

    /** Whether a pale full-height bar is drawn behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Whether the plot area is filled in light grey. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Whether a bar's value is written beyond its end rather than just inside it. */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** Whether pinching zooms both axes by the same factor. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Whether pinching zooms at all. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
        if (!enabled) {
            zoomX = 1f;
            zoomY = 1f;
        }
    }

    /** Places the bars of the data sets side by side from fromX, as BarData.groupBars does. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data != null) {
            data.groupBars(fromX, groupSpace, barSpace);
        }
    }

    /** The axis the values are drawn against: the left one unless only the right is shown. */
    private YAxis valueAxis() {
        return !axisLeft.isEnabled() && axisRight.isEnabled() ? axisRight : axisLeft;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF content) {
        float barWidth = data.getBarWidth();
        float fullXLo = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin() - barWidth / 2f;
        float fullXHi = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax() + barWidth / 2f;
        YAxis valueAxis = valueAxis();
        float fullYLo = valueAxis.getAxisMinimum() != null ? valueAxis.getAxisMinimum() : Math.min(0f, data.getYMin());
        float fullYHi;
        if (valueAxis.getAxisMaximum() != null) {
            fullYHi = valueAxis.getAxisMaximum();
        } else {
            fullYHi = Math.max(data.getYMax(), fullYLo + 1f);
            fullYHi += (fullYHi - fullYLo) * valueAxis.getSpaceTop() / 100f;
        }
        if (fullXHi <= fullXLo) {
            fullXHi = fullXLo + 1f;
        }
        float xSpan = (fullXHi - fullXLo) / zoomX;
        float ySpan = (fullYHi - fullYLo) / zoomY;
        shiftX = clamp(shiftX, 0f, fullXHi - fullXLo - xSpan);
        shiftY = clamp(shiftY, 0f, fullYHi - fullYLo - ySpan);
        xLo = fullXLo + shiftX;
        xHi = xLo + xSpan;
        yLo = fullYLo + shiftY;
        yHi = yLo + ySpan;

        float[] valueTicks = ticks(valueAxis, yLo, yHi, 6);
        List<String> valueLabels = labels(valueAxis, valueTicks);
        float[] xTicks = ticks(xAxis, xLo, xHi, isHorizontal() ? 8 : 6);
        List<String> xLabels = labels(xAxis, xTicks);
        layoutPlot(content, valueLabels, xLabels);

        if (drawGridBackground) {
            fillPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, fillPaint);
        }
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(dp(0.75f));
        if (valueAxis.isDrawGridLinesEnabled()) {
            for (float tick : valueTicks) {
                drawAcross(canvas, tick, false);
            }
        }
        if (xAxis.isDrawGridLinesEnabled()) {
            for (float tick : xTicks) {
                drawAcross(canvas, tick + labelShift(xAxis, xTicks), true);
            }
        }

        int save = canvas.save();
        canvas.clipRect(plot);
        drawBars(canvas, barWidth);
        canvas.restoreToCount(save);

        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(dp(1f));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            drawAcross(canvas, Math.max(yLo, Math.min(0f, yHi)), false);
        }
        if (valueAxis.isEnabled() && valueAxis.isDrawAxisLineEnabled()) {
            drawAcross(canvas, valueAxis == axisRight ? xHi : xLo, true);
        }
        drawValueLabels(canvas, valueTicks, valueLabels);
        drawXLabels(canvas, xTicks, xLabels);
    }

    /** Sets the plot inside content, leaving room for the labels of the axes that are shown. */
    private void layoutPlot(RectF content, List<String> valueLabels, List<String> xLabels) {
        plot.set(content);
        float gap = dp(4f);
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelWidth = widest(xLabels);
        float xLabelHeight = textPaint.getFontSpacing();
        boolean xAtStart = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (!axis.isEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
                continue;
            }
            textPaint.setTextSize(dp(axis.getTextSize()));
            float room = isHorizontal() ? textPaint.getFontSpacing() + gap
                    : Math.max(dp(axis.getMinWidth()), widest(valueLabels) + gap);
            if (axis == axisLeft) {
                if (isHorizontal()) {
                    plot.top += room;
                } else {
                    plot.left += room;
                }
            } else if (isHorizontal()) {
                plot.bottom -= room;
            } else {
                plot.right -= room;
            }
        }
        if (xAxis.isEnabled()) {
            if (isHorizontal()) {
                if (xAtStart) {
                    plot.right -= xLabelWidth + gap;
                } else {
                    plot.left += xLabelWidth + gap;
                }
            } else if (xAtStart) {
                plot.top += xLabelHeight + gap;
            } else {
                plot.bottom -= xLabelHeight + gap;
            }
        }
        // Room for the value written beyond the longest bar.
        plot.top += isHorizontal() ? 0f : dp(2f);
    }

    private void drawBars(Canvas canvas, float barWidth) {
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (drawBarShadow) {
                    fillPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(barRect(entry.getX(), barWidth, yLo, yHi), fillPaint);
                }
                RectF bar = barRect(entry.getX(), barWidth, 0f, entry.getY());
                fillPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, fillPaint);
                if (isHighlighted(s, i)) {
                    fillPaint.setColor(Color.argb(70, 0, 0, 0));
                    canvas.drawRect(bar, fillPaint);
                }
            }
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : plainFormatter;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                drawBarValue(canvas, formatter.getFormattedValue(entry.getY()), barRect(entry.getX(), barWidth, 0f, entry.getY()),
                        entry.getY() < 0f);
            }
        }
    }

    private void drawBarValue(Canvas canvas, String text, RectF bar, boolean negative) {
        float gap = dp(3f);
        float width = textPaint.measureText(text);
        if (isHorizontal()) {
            boolean outside = drawValueAboveBar != negative;
            float x = outside ? bar.right + gap : bar.right - gap - width;
            canvas.drawText(text, x, bar.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        } else {
            boolean outside = drawValueAboveBar != negative;
            float y = outside ? bar.top - gap : bar.top + gap - textPaint.ascent();
            canvas.drawText(text, bar.centerX() - width / 2f, y, textPaint);
        }
    }

    /** The bar at x, width barWidth, from value from to value to, in pixels. */
    private RectF barRect(float x, float barWidth, float from, float to) {
        float start = xToPixel(x - barWidth / 2f);
        float end = xToPixel(x + barWidth / 2f);
        float base = valueToPixel(Math.min(from, to));
        float tip = valueToPixel(Math.max(from, to));
        return isHorizontal()
                ? new RectF(base, Math.min(start, end), tip, Math.max(start, end))
                : new RectF(Math.min(start, end), tip, Math.max(start, end), base);
    }

    /** Pixel of an x value along the x axis. */
    private float xToPixel(float x) {
        float fraction = (x - xLo) / (xHi - xLo);
        return isHorizontal() ? plot.top + fraction * plot.height() : plot.left + fraction * plot.width();
    }

    /** Pixel of a value along the value axis. */
    private float valueToPixel(float value) {
        float fraction = (value - yLo) / (yHi - yLo);
        return isHorizontal() ? plot.left + fraction * plot.width() : plot.bottom - fraction * plot.height();
    }

    /** A line across the plot at an x value (alongX) or at a value. */
    private void drawAcross(Canvas canvas, float at, boolean alongX) {
        if (alongX == isHorizontal()) {
            float y = alongX ? xToPixel(at) : valueToPixel(at);
            if (y >= plot.top - 0.5f && y <= plot.bottom + 0.5f) {
                canvas.drawLine(plot.left, y, plot.right, y, linePaint);
            }
        } else {
            float x = alongX ? xToPixel(at) : valueToPixel(at);
            if (x >= plot.left - 0.5f && x <= plot.right + 0.5f) {
                canvas.drawLine(x, plot.top, x, plot.bottom, linePaint);
            }
        }
    }

    private void drawValueLabels(Canvas canvas, float[] ticks, List<String> labels) {
        float gap = dp(4f);
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setColor(Color.DKGRAY);
            for (int i = 0; i < ticks.length; i++) {
                String label = labels.get(i);
                float width = textPaint.measureText(label);
                float at = valueToPixel(ticks[i]);
                if (isHorizontal()) {
                    boolean top = axis == axisLeft;
                    float y = top != inside ? plot.top - gap - textPaint.descent() : plot.bottom + gap - textPaint.ascent();
                    canvas.drawText(label, at - width / 2f, y, textPaint);
                } else {
                    boolean left = axis == axisLeft;
                    float x = left != inside ? plot.left - gap - width : plot.right + gap;
                    canvas.drawText(label, x, at - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
                }
            }
        }
    }

    private void drawXLabels(Canvas canvas, float[] ticks, List<String> labels) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float gap = dp(4f);
        boolean atStart = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(Color.DKGRAY);
        float shift = labelShift(xAxis, ticks);
        for (int i = 0; i < ticks.length; i++) {
            float value = ticks[i] + shift;
            if (value < xLo || value > xHi) {
                continue;
            }
            String label = labels.get(i);
            float width = textPaint.measureText(label);
            float at = xToPixel(value);
            if (isHorizontal()) {
                float x = atStart ? plot.right + gap : plot.left - gap - width;
                canvas.drawText(label, x, at - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            } else {
                float y = atStart ? plot.top - gap - textPaint.descent() : plot.bottom + gap - textPaint.ascent();
                canvas.drawText(label, at - width / 2f, y, textPaint);
            }
        }
    }

    /** Half a step when the axis centres its labels between its values, else nothing. */
    private static float labelShift(AxisBase axis, float[] ticks) {
        if (!axis.isCenterAxisLabelsEnabled() || ticks.length < 2) {
            return 0f;
        }
        return (ticks[1] - ticks[0]) / 2f;
    }

    /**
     * The values from lo to hi an axis labels: a round step giving at most about count labels,
     * never finer than the granularity while that is enabled.
     */
    private static float[] ticks(AxisBase axis, float lo, float hi, int count) {
        if (!(hi > lo)) {
            return new float[0];
        }
        double raw = (hi - lo) / Math.max(1, count);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double factor : new double[] {1, 2, 2.5, 5, 10}) {
            step = factor * magnitude;
            if (step >= raw) {
                break;
            }
        }
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        List<Float> values = new ArrayList<>();
        for (double value = Math.ceil(lo / step) * step; value <= hi + step * 1e-6; value += step) {
            values.add((float) value);
        }
        float[] ticks = new float[values.size()];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = values.get(i);
        }
        return ticks;
    }

    private List<String> labels(AxisBase axis, float[] ticks) {
        ValueFormatter formatter = axis.getValueFormatter() != null ? axis.getValueFormatter() : plainFormatter;
        List<String> labels = new ArrayList<>();
        for (float tick : ticks) {
            labels.add(formatter.getAxisLabel(tick, axis));
        }
        return labels;
    }

    private float widest(List<String> labels) {
        float widest = 0f;
        for (String label : labels) {
            widest = Math.max(widest, textPaint.measureText(label));
        }
        return widest;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        for (IBarDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                items.add(new LegendItem(set.getLabel(), set.getColor(0)));
            }
        }
        return items;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (barRect(entry.getX(), data.getBarWidth(), yLo, yHi).contains(x, y)) {
                    return new Highlight(entry.getX(), entry.getY(), s, i);
                }
            }
        }
        return null;
    }

    @Override
    protected MPPointF markerPosition(Highlight highlight) {
        RectF bar = barRect(highlight.getX(), data.getBarWidth(), 0f, highlight.getY());
        boolean negative = highlight.getY() < 0f;
        return isHorizontal()
                ? new MPPointF(negative ? bar.left : bar.right, bar.centerY())
                : new MPPointF(bar.centerX(), negative ? bar.bottom : bar.top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (scaleEnabled && data != null) {
            handled = scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress() && (zoomX > 1f || zoomY > 1f)) {
                handled |= panDetector.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event) || handled;
    }

    /** Zooms about the pinch's focus, keeping the value under it in place. */
    private void zoom(ScaleGestureDetector detector) {
        float factorAlong;
        float factorAcross;
        if (pinchZoom) {
            factorAlong = detector.getScaleFactor();
            factorAcross = factorAlong;
        } else {
            float spreadX = ratio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
            float spreadY = ratio(detector.getCurrentSpanY(), detector.getPreviousSpanY());
            factorAlong = isHorizontal() ? spreadY : spreadX;
            factorAcross = isHorizontal() ? spreadX : spreadY;
        }
        float xFocus = isHorizontal() ? (detector.getFocusY() - plot.top) / plot.height()
                : (detector.getFocusX() - plot.left) / plot.width();
        float yFocus = isHorizontal() ? (detector.getFocusX() - plot.left) / plot.width()
                : (plot.bottom - detector.getFocusY()) / plot.height();
        float newZoomX = clamp(zoomX * factorAlong, 1f, MAX_ZOOM);
        float newZoomY = clamp(zoomY * factorAcross, 1f, MAX_ZOOM);
        float xSpan = xHi - xLo;
        float ySpan = yHi - yLo;
        shiftX += xFocus * (xSpan - xSpan * zoomX / newZoomX);
        shiftY += yFocus * (ySpan - ySpan * zoomY / newZoomY);
        zoomX = newZoomX;
        zoomY = newZoomY;
        invalidate();
    }

    private static float ratio(float current, float previous) {
        return previous > 0f ? current / previous : 1f;
    }

    /** Moves the zoomed view with a drag of (distanceX, distanceY) pixels. */
    private void pan(float distanceX, float distanceY) {
        float along = isHorizontal() ? distanceY / plot.height() : distanceX / plot.width();
        float across = isHorizontal() ? distanceX / plot.width() : -distanceY / plot.height();
        shiftX += along * (xHi - xLo);
        shiftY += across * (yHi - yLo);
        invalidate();
    }
}
