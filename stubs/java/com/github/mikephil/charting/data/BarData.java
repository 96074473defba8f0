/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central),
 * written from this app's calls: only the members its chart screens use.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bar data sets and the width of a bar, in units of the x axis. */
public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Places the bars of the sets side by side: the entries at the same index form a group, the
     * groups follow each other from fromX, each as wide as its bars and barSpace around each bar
     * plus groupSpace, and each entry is moved to the middle of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = getDataSetCount();
        int groupCount = 0;
        for (IBarDataSet set : getDataSets()) {
            groupCount = Math.max(groupCount, set.getEntryCount());
        }
        float groupWidth = setCount * (barWidth + barSpace) + groupSpace;
        for (int group = 0; group < groupCount; group++) {
            float barStart = fromX + group * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : getDataSets()) {
                barStart += barSpace / 2f;
                if (group < set.getEntryCount()) {
                    set.getEntryForIndex(group).setX(barStart + barWidth / 2f);
                }
                barStart += barWidth + barSpace / 2f;
            }
        }
    }
}
