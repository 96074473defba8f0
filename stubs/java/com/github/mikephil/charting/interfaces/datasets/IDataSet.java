/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central),
 * written from this app's calls: only the members its chart screens use.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** What a chart reads from a data set to draw it. */
public interface IDataSet<E extends Entry> {
    String getLabel();

    int getEntryCount();

    E getEntryForIndex(int index);

    /** The colour of the entry at the index; a set with fewer colours than entries repeats them. */
    int getColor(int index);

    /** The formatter of the values drawn on the chart, or null for the chart's own. */
    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    /** Size of the value texts, in dp. */
    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    void setValueTextColor(int color);
}
