/*
 * Abstract data-binding base that exposes the chart view as a public final field and holds the
 * report model in a protected field for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import app.order2.OrderSummaryReportViewModel;

/**
 * This binding covers a layout holding one BarChart. The report model comes through setViewModel.
 */
public abstract class BarChartBinding2 extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass does.
   */
  protected OrderSummaryReportViewModel viewModel;

  protected BarChartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  public abstract void setViewModel(OrderSummaryReportViewModel viewModel);
}
