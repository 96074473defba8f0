/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central),
 * written from this app's calls: only the members its chart screens use.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Turns values into the texts a chart draws: the values of its entries and the labels of its
 * axes. Without a subclass, a value is written with up to two decimals and grouped thousands.
 */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    /** The label of an axis at the given value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
