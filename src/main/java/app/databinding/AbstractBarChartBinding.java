/*
 * Holds a single MPAndroidChart horizontal bar chart and no bound variables, so callers configure
 * and fill the chart themselves through the chart field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class AbstractBarChartBinding extends ViewDataBinding {
    public final HorizontalBarChart chart;

    protected AbstractBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      HorizontalBarChart chart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }
}
