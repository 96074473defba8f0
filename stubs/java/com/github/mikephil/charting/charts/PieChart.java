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
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the entries of its data set as the slices of a disc, clockwise from the rotation angle,
 * each with its value (or its share in percent). A hole with a translucent ring round it can
 * show the data set's label. Dragging turns the disc, which keeps turning after a fling, slowed
 * by the friction coefficient each frame.
 */
public class PieChart extends Chart<PieData> {
    private final ValueFormatter plainFormatter = new ValueFormatter();
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;

    /** The disc of the last drawing, which taps and drags refer to. */
    private float centerX;
    private float centerY;
    private float radius;

    private float lastTouchAngle;
    private long lastTouchTime;
    private float angularVelocity;
    private long lastFlingFrame;
    private final Runnable fling = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            long elapsed = lastFlingFrame == 0L ? 16L : now - lastFlingFrame;
            lastFlingFrame = now;
            rotationAngle = (rotationAngle + angularVelocity * elapsed) % 360f;
            angularVelocity *= dragDecelerationFrictionCoef;
            invalidate();
            if (Math.abs(angularVelocity) > 0.001f) {
                postOnAnimation(this);
            } else {
                lastFlingFrame = 0L;
            }
        }
    };

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether slices are labelled with their share of the total in percent. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    /** Opacity, 0 to 255, of the ring round the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** Radius of the hole, in percent of the disc's. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Radius of the translucent ring round the hole, in percent of the disc's. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    /** Whether the hole shows the data set's label. */
    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** How much of its speed a flung disc keeps from one frame to the next, 0 (none) to 1. */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    private IPieDataSet dataSet() {
        return data.getDataSets().get(0);
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF content) {
        IPieDataSet set = dataSet();
        float shift = dp(set.getSelectionShift());
        centerX = content.centerX();
        centerY = content.centerY();
        radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        float total = total(set);
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        fillPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (sweep > gap) {
                float middle = (float) Math.toRadians(angle + sweep / 2f);
                float offset = isHighlighted(0, i) ? shift : 0f;
                float x = centerX + offset * (float) Math.cos(middle);
                float y = centerY + offset * (float) Math.sin(middle);
                fillPaint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(x - radius, y - radius, x + radius, y + radius),
                        angle + gap / 2f, sweep - gap, true, fillPaint);
            }
            angle += sweep;
        }
        float holeR = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            float ringR = radius * transparentCircleRadius / 100f;
            if (ringR > holeR) {
                fillPaint.setColor(transparentCircleColor);
                fillPaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, ringR, fillPaint);
            }
            fillPaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, holeR, fillPaint);
        }
        drawValues(canvas, set, total, holeR);
        if (drawHole && drawCenterText && set.getLabel() != null) {
            textPaint.setTextSize(dp(12f));
            textPaint.setColor(Color.DKGRAY);
            float width = textPaint.measureText(set.getLabel());
            canvas.drawText(set.getLabel(), centerX - width / 2f,
                    centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float total, float holeR) {
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : plainFormatter;
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        float textR = (holeR + radius) / 2f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = Math.abs(value) / total * 360f;
            if (value != 0f) {
                String text = formatter.getFormattedValue(usePercentValues ? Math.abs(value) / total * 100f : value);
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = centerX + textR * (float) Math.cos(middle);
                float y = centerY + textR * (float) Math.sin(middle);
                canvas.drawText(text, x - textPaint.measureText(text) / 2f,
                        y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            }
            angle += sweep;
        }
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        IPieDataSet set = dataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                items.add(new LegendItem(label, set.getColor(i)));
            }
        }
        return items;
    }

    /** The angle of a point round the centre, in degrees from three o'clock. */
    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return angle < 0f ? angle + 360f : angle;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        IPieDataSet set = dataSet();
        float total = total(set);
        float angle = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            start += Math.abs(entry.getValue()) / total * 360f;
            if (angle < start) {
                return new Highlight(i, entry.getValue(), 0, i);
            }
        }
        return null;
    }

    @Override
    protected MPPointF markerPosition(Highlight highlight) {
        IPieDataSet set = dataSet();
        float total = total(set);
        float angle = rotationAngle;
        for (int i = 0; i < highlight.getEntryIndex(); i++) {
            angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        }
        angle += Math.abs(set.getEntryForIndex(highlight.getEntryIndex()).getValue()) / total * 180f;
        double middle = Math.toRadians(angle);
        return new MPPointF(centerX + radius * (float) Math.cos(middle), centerY + radius * (float) Math.sin(middle));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotationEnabled && data != null && radius > 0f) {
            float angle = angleOf(event.getX(), event.getY());
            long now = event.getEventTime();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(fling);
                    angularVelocity = 0f;
                    lastFlingFrame = 0L;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float delta = ((angle - lastTouchAngle) % 360f + 540f) % 360f - 180f;
                    rotationAngle = (rotationAngle + delta) % 360f;
                    angularVelocity = now > lastTouchTime ? delta / (now - lastTouchTime) : angularVelocity;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragDecelerationFrictionCoef > 0f && Math.abs(angularVelocity) > 0.05f) {
                        postOnAnimation(fling);
                    }
                    break;
                default:
                    break;
            }
            lastTouchAngle = angle;
            lastTouchTime = now;
        }
        return super.onTouchEvent(event);
    }
}
