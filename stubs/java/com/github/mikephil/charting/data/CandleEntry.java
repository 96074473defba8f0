/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central),
 * written from this app's calls: only the members its chart screens use.
 */
package com.github.mikephil.charting.data;

/** An entry of a price chart, whose value is the period's high. */
public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high) {
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
