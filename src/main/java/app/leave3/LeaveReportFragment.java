/*
 * Draws each leave account of the user as a pair of bars, allocated days and consumed days,
 * labelled by leave type name. On activity creation it gets a LeaveAccountViewModel, starts a
 * LeaveAccountListLoader with itself as listener, and observes the view model. onResult stores the
 * loaded list in the view model, and the observer then rebuilds the whole chart. onCreateView must
 * have run first so the binding exists, and the context saved in onAttach is used for both the
 * loader and the marker.
 */
package app.leave3;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.LeaveAccountDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.MapInfoWindow;
import app.databinding.AbstractBarChartBinding;
import app.leave.LeaveAccountListLoader;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * A fragment for representing leave balance as a bar chart
 */
public class LeaveReportFragment extends Fragment implements ResultListener {

    /**
     * Passed to the second data set, the one built from consumed days; the first set gets
     * Color.BLUE instead.
     */
    public static final int[] barColors = {
            Color.rgb(30, 186, 78),
    };

    private AbstractBarChartBinding binding;

    private LeaveAccountViewModel viewModel;

    private Context context;

    /**
     * <h1>Create new instance of {@link LeaveReportFragment}</h1>
     */
    public static LeaveReportFragment newInstance() {
        return new LeaveReportFragment();
    }

    /**
     * <h1>Populate leave account data on chart</h1>
     *
     * @param leaveAccounts
     *            leave accounts for the user
     */

    private void populateChart(List<LeaveAccountDTO> leaveAccounts) {
        // Configure the chart
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);

        // Create custom marker
        MarkerView mv = new MapInfoWindow(context, R.layout.custom_marker_view);
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv);

        // Create temporary data list for populating chart
        List<String> monthNames = new ArrayList<>();
        // A blank label is put first so that the type names sit at index 1 to n, the same values
        // the bar entries use as their first argument below.
        monthNames.add(" ");
        List<Integer> totalPlan = new ArrayList<>();
        List<Integer> totalVisit = new ArrayList<>();
        // The list must not be null, and every account must have a leave type, because its name is
        // read without a check. Allocated and consumed counts are kept in account order so that
        // index i of every list refers to the same account.
        for (LeaveAccountDTO c : leaveAccounts) {
            monthNames.add("" + c.getLeaveType().getName());
            totalPlan.add(c.getAllocated());
            totalVisit.add(c.getLeaveConsumed());
        }

        // Modify the legend
        Legend legend = binding.chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setYOffset(0f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(8f);
        legend.setEnabled(false);

        // Modify the x axis
        com.github.mikephil.charting.components.XAxis xAxis = binding.chart.getXAxis();
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(monthNames));
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(1.1f);
        xAxis.setAxisMaximum(monthNames.size());
        xAxis.setCenterAxisLabels(true);

        // Modify y axis
        com.github.mikephil.charting.components.YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(35.0f);
        leftAxis.setTextSize(13f);
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        binding.chart.getAxisRight().setEnabled(false);

        // **** Populate leave account data ///
        ArrayList<BarEntry> group1Entries = new ArrayList<>();
        ArrayList<BarEntry> group2Entries = new ArrayList<>();

        for (int i = 0; i< totalPlan.size(); i++) {
            // Entries get i + 1 and the count, so allocated counts [10, 5] give (1, 10) and (2,
            // 5), which line up with the labels at index 1 and 2.
            group1Entries.add(new BarEntry(i + 1, totalPlan.get(i)));
        }

        for (int i = 0; i< totalVisit.size(); i++) {
            group2Entries.add(new BarEntry(i + 1, totalVisit.get(i)));
        }

        // Create data set
        BarDataSet set1 = new BarDataSet(group1Entries, "Bar1");
        set1.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        set1.setColors(Color.BLUE);
        set1.setValueTextSize(13f);

        // Both data sets hold one entry per account in the same order, so the two bars of an
        // account pair up at the same position.
        BarDataSet set2 = new BarDataSet(group2Entries, "Bar2");
        set2.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        set2.setColors(barColors);
        set2.setValueTextSize(13f);

        BarData data = new BarData(set1, set2);
        data.setBarWidth(0.3f);

        // **** End populating leave account data ///
        binding.chart.setData(data);
        binding.chart.getAxisLeft().setAxisMinimum(0f);
        binding.chart.setDrawValueAboveBar(true);
        binding.chart.setScaleEnabled(false);
        binding.chart.groupBars(1, 0.4f, 0);
        binding.chart.invalidate();
    }

    private void observeLeaveAccounts(
            MutableLiveData<List<LeaveAccountDTO>> leaveAccounts) {
        // Observing with the view lifecycle owner stops callbacks once the view is gone, so the
        // binding is not used after that. Any list the view model already holds is delivered at
        // once, which redraws the chart after a configuration change.
        leaveAccounts.observe(
            getViewLifecycleOwner(),
            accounts -> populateChart(accounts));
    }

    private void observeViewModel() {
        observeLeaveAccounts(viewModel.getLeaveAccounts());
    }

    @Override
    public void onResult(Result res) {
        if (res == null) {
            return;
        }
        // Only results from LeaveAccountListLoader are handled; a result of any other type is
        // ignored.
        if (CollectionUtils.isEqual(res.getType(), LeaveAccountListLoader.classId)) {
            try {
                // An ErrorResult is thrown so it lands in the catch below, where it is only
                // printed and the view model keeps its earlier list.
                if (res.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<LeaveAccountDTO> leaveAccounts = (List<LeaveAccountDTO>)
                        res.getData();
                viewModel.setLeaveAccounts(leaveAccounts);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * <h1>Do stuff after activity (and fragment) creation</h1>
     *
     * @param savedInstanceState
     *            saved instance state
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the list survives configuration changes but is not shared
        // with other screens.
        viewModel = new ViewModelProvider(this).get(
                LeaveAccountViewModel.class);
        // Loading is started before observing; this order is fine because the view model keeps the
        // latest list and hands it to the observer when the observer registers.
        loadInitialData();
        observeViewModel();
    }

    private void loadInitialData(){
        fetchLeaveAccounts();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here because the loader and the chart marker are both created after attachment and
        // need it.
        this.context = context;
    }

    /**
     * <h1>Create fragment view</h1>
     *
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState saved instance state
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.user_leave_report_fragment,
                container,
                false);
        // Lets layout expressions observe LiveData with the fragment's view as lifecycle owner.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void fetchLeaveAccounts(){
        // A new loader is made on each call and asked for its next page; this fragment, passed as
        // listener, gets the outcome in onResult.
        new LeaveAccountListLoader(this.context,this).loadNextPage();
    }
}
