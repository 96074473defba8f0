/*
 * Draws a bar chart of order totals, one bar per order in list order. The chart is configured once
 * in setupChart, then the fragment observes the order list of the activity-scoped
 * OrderSummaryReportViewModel and rebuilds the chart data from each emitted list. setupChart runs
 * before loadOrders so data arriving from the observer lands on an already configured chart.
 */
package app.order2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.BarChartBinding2;

import java.util.ArrayList;
import java.util.List;

import app.binding.adapters.MapInfoWindow;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.util2.CollectionUtils;

public class OrderAmountChartFragment extends Fragment {

    private Context context;
    private BarChartBinding2 binding;
    private OrderSummaryReportViewModel viewModel;

    private void setupChart() {
        // The chart is drawn without description text, pinch zoom, bar shadows or grid background.
        binding.chart.getDescription().setEnabled(false);

        binding.chart.setPinchZoom(false);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);

        // Tapping a bar shows a marker inflated from custom_marker_view; the marker needs the
        // chart view to position itself.
        MarkerView mv = new MapInfoWindow(context, R.layout.custom_marker_view);
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv); // Set the marker to the chart

        // The legend sits inside the chart at the top right, stacked vertically, with small forms.
        Legend l = binding.chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setXOffset(0f);
        l.setYOffset(10f);
        l.setFormLineWidth(0f);
        l.setFormSize(8f);

        AxisBase xl = binding.chart.getXAxis();
        // Granularity 1 stops the x axis from labelling fractional positions, and the formatter
        // truncates each position to an integer, matching the whole-number x values set in
        // renderChart.
        xl.setGranularity(1f);
        xl.setGranularityEnabled(true);
        xl.setValueFormatter(
                new ValueFormatter() {
                    @Override
                    public String getAxisLabel(float value, AxisBase axis) {
                        return String.valueOf((int) value);
                    }
                }
        );

        YAxis leftAxis = binding.chart.getAxisLeft();
        // Left-axis values are abbreviated by LargeValueFormatter, start at zero and get a minimum
        // width of 35; the right axis is hidden.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setMinWidth(35f);
        leftAxis.setAxisMinimum(0f);

        binding.chart.getAxisRight().setEnabled(false);
    }

    private void renderChart(final List<OrderDTO> orders) {
        // A null or empty list leaves the chart untouched, so it keeps whatever data it showed
        // before.
        if (CollectionUtils.isNotEmpty(orders)) {
            ArrayList<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                // Bars are numbered from 1; three orders with totals 1200, 500 and 3000 become
                // bars at x 1, 2 and 3 with those heights.
                int x = i + 1;
                float y = (float) orders.get(i).getTotalAmount().doubleValue();
                values.add(new BarEntry(x, y));
            }

            // All bars form one data set in a single fixed color, labelled with the order_amount
            // string, and their value labels use the same large-value formatting.
            BarDataSet set1 = new BarDataSet(values, context.getString(R.string.order_amount));
            int startColor = Color.rgb(104, 241, 175);
            set1.setColor(startColor);
            BarData data = new BarData(set1);
            data.setValueFormatter(new LargeValueFormatter());
            binding.chart.setData(data);
            // invalidate makes the chart redraw with the new data.
            binding.chart.invalidate();
        }
    }

    private void loadOrders() {
        LiveData<List<OrderDTO>> orders = viewModel.getOrderList();
        observeOrders(orders);
    }

    private void observeOrders(final LiveData<List<OrderDTO>> orders) {
        // The view lifecycle owner removes this observer when the view is destroyed.
        orders.observe(
                getViewLifecycleOwner(),
                orderList -> {
                    renderChart(orderList);
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OrderAmountViewModel viewModel = new ViewModelProvider(this).get(OrderAmountViewModel.class);
        // Activity scope lets this fragment read the same order list as its sibling fragments.
        this.viewModel = new ViewModelProvider(requireActivity()).get(OrderSummaryReportViewModel.class);
        binding.setViewModel(this.viewModel);
        setupChart();
        loadOrders();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_summary_by_order_amount_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

}
