/*
 * Exposes a layout's BarChart as a public final field, passed in through the subclass constructor,
 * in a binding that declares no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding3 extends ViewDataBinding {
    // chart
    public final BarChart chart;

    protected BarChartBinding3(Object bindingComponent, View root, int localFieldCount, BarChart chart) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
    }
}
