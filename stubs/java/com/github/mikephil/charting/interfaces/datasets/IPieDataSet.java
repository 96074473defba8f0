/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central),
 * written from this app's calls: only the members its chart screens use.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/** A data set drawn as the slices of a pie. */
public interface IPieDataSet extends IDataSet<PieEntry> {
    /** Gap between two slices, in dp. */
    float getSliceSpace();

    /** How far a selected slice moves out of the pie, in dp. */
    float getSelectionShift();
}
