/*
 * Draws one user's attendance report as a six-bar chart. onActivityCreated gets the view model,
 * styles the chart, starts the report request with this fragment as listener, and observes the
 * view model. onResult pushes a matching report into the view model, and the observer then redraws
 * the chart through showChart. Drawing uses the binding made in onCreateView and the context saved
 * in onAttach.
 */
package app.attendance.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.UserAttendanceReportDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.BarChartBinding3;

import attendance.UserAttendanceReport;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.adapters.MapInfoWindow;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import app.network.ResultListener;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import app.network.Result;

public class AttendanceReportFragment extends Fragment implements ResultListener {
    /**
     * One color per bar in bar order, so Present gets the first color and Holiday the sixth.
     */
    public static final int[] CHART_COLORS = {
            Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31), Color.rgb(179, 100, 53), Color.rgb(58, 95, 82)
    };

    private AttendanceReportViewModel viewModel;
    private BarChartBinding3 binding;
    private Context context;

    public static AttendanceReportFragment newInstance() {
        return new AttendanceReportFragment();
    }

    private void setupChart() {
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);
        MarkerView mv = new MapInfoWindow(context, R.layout.custom_marker_view);
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv);

        // The order must match the value order in showChart, since a bar at x = 2 reads label
        // index 2, which is Late.
        List<String> xValues = new ArrayList<>();
        // placeholder label for index 0; bar entries start at x = 1
        xValues.add("title");
        xValues.add("Present");
        xValues.add("Late");
        xValues.add("Short Leave");
        xValues.add("Absent");
        xValues.add("Leave");
        xValues.add("Holiday");

        binding.chart.getLegend().setEnabled(false);
        com.github.mikephil.charting.components.XAxis xAxis = binding.chart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

        // Granularity 1 keeps one label per whole x value, so the index formatter never gets a
        // position between two labels.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        binding.chart.getXAxis().setEnabled(true);
        binding.chart.getAxisRight().setEnabled(false);

        com.github.mikephil.charting.components.YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35);
        leftAxis.setTextSize(13);
        // The y range is fixed at 0 to 30 and does not adapt to the report's counts.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(30f);

        binding.chart.getAxisRight().setEnabled(false);
    }

    private void loadData() {
        startReportTask();
    }

    /**
     * Builds bars in the same order as the axis labels, with the i-th value placed at x = i + 1.
     * For example, Absent at list index 3 lands at x = 4, under the Absent label.
     */
    private void showChart(UserAttendanceReportDTO report) {
        if (report == null) return;
        ArrayList<BarEntry> yVals = new ArrayList<>();
        List<Integer> yValues = new ArrayList<>();
        yValues.add(report.getPresent());
        yValues.add(report.getLate());
        yValues.add(report.getShortLeave());
        yValues.add(report.getAbsent());
        yValues.add(report.getLeave());
        yValues.add(report.getHoliday());

        for (int i = 0; i < yValues.size(); i++) {
            BarEntry temp = new BarEntry(i + 1, yValues.get(i));
            yVals.add(temp);
        }

        BarDataSet set;
        set = new BarDataSet(yVals, context.getString(R.string.user_attendance_report));
        set.setColors(CHART_COLORS);
        set.setValueTextSize(20);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        data.setValueFormatter(new LargeValueFormatter());

        binding.chart.setData(data);
        // Forces a redraw with the data just set.
        binding.chart.invalidate();
    }

    private void startReportTask() {
        new UserAttendanceReport(context, this).loadNextPage();
    }

    private void observeReport() {
        observeData(viewModel.getReport());
    }

    private void observeData(LiveData<UserAttendanceReportDTO> data) {
        // Bound to the view lifecycle so the observer goes away with the view. LiveData replays
        // its latest value, so a report published before observing still reaches showChart.
        data.observe(getViewLifecycleOwner(), this::showChart);
    }

    @Override
    public void onResult(Result result) {
        // Results are matched by request code, so results of any other type reaching this listener
        // are ignored.
        if (CollectionUtils.isSameId(result.getType(), UserAttendanceReport.requestCode)) {
            try {
                // Any non-report payload, such as an error result, becomes an exception here, so
                // it is only logged and the chart stays unchanged.
                if (!(result.getData() instanceof UserAttendanceReportDTO)) throw new Exception();
                UserAttendanceReportDTO dto = (UserAttendanceReportDTO) result.getData();
                viewModel.publishReport(dto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before loadData, because onResult writes to it when the
        // request reports back.
        viewModel = new ViewModelProvider(this).get(AttendanceReportViewModel.class);
        setupChart();
        loadData();
        observeReport();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the marker view, the report request and string lookups.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.user_attendance_report_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
