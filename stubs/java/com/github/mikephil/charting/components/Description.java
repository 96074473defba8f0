/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central),
 * written from this app's calls: only the members its chart screens use.
 */
package com.github.mikephil.charting.components;

/**
 * The description a chart writes in its lower right corner while enabled: the chart view's
 * content description.
 */
public class Description extends ComponentBase {

    public Description() {
        setTextSize(8f);
    }
}
