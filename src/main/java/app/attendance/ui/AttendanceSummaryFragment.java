/*
 * Renders one row per market summary from the activity-scoped AttendanceSummaryByMarketViewModel
 * into a container, followed by a bold totals row. The summaries LiveData is observed with the
 * view lifecycle, and each delivery clears and rebuilds the container, so rows never accumulate
 * across updates.
 */
package app.attendance.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.AttendanceSummaryByMarketDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.AttendanceSummaryBinding;
import app.databinding.AttendanceSummaryByMarketBinding;

import java.util.List;
import java.util.Locale;

/**
 * This class is responsible for showing an instance of an Attendance summary fragment.
 */
public class AttendanceSummaryFragment extends Fragment {

    private Context context;
    private AttendanceSummaryByMarketBinding binding;
    /**
     * Obtained from the activity, so its summaries are shared with other fragments of the same
     * activity.
     */
    private AttendanceSummaryByMarketViewModel filterViewModel;


    /**
     * Null entries are skipped and null counts add nothing. For example, (10 users, 8 attended)
     * and (5, null) total 15 and 8.
     */
    private void showSummaries(List<AttendanceSummaryByMarketDTO> summaries) {
        // Detaches all views from the layout.
        binding.summaryContainer.removeAllViews();
        // An empty or null list leaves the container empty, with no totals row either.
        if (CollectionUtils.isNotEmpty(summaries)) {
            int totalUserCount = 0;
            int totalAttendedCount = 0;
            for (AttendanceSummaryByMarketDTO summary : summaries) {
                if (summary == null)
                    continue;
                // Inflated without a parent, and then added to the container explicitly below.
                AttendanceSummaryBinding rowBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(context), R.layout.attendance_summary_by_market_list_item, null, false);
                rowBinding.setSummary(summary);
                binding.summaryContainer.addView(rowBinding.getRoot());
                if (summary.getUserCount() != null) {
                    totalUserCount += summary.getUserCount();
                }
                if (summary.getAttendedCount() != null) {
                    totalAttendedCount += summary.getAttendedCount();
                }
            }
            // Summary row
            LinearLayout summaryRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.attendance_summary_by_market_list_item, null);
            TextView tvName = summaryRow.findViewById(R.id.tv_name);
            TextView tvUserCount = summaryRow.findViewById(R.id.tv_user_count);
            TextView tvAttendedCount = summaryRow.findViewById(R.id.tv_attended_count);
            tvName.setText(R.string.common_total);
            // Locale.US keeps the totals in ASCII digits.
            tvUserCount.setText(String.format(Locale.US, "%d", totalUserCount));
            tvAttendedCount.setText(String.format(Locale.US, "%d", totalAttendedCount));
            tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);
            tvUserCount.setTypeface(tvUserCount.getTypeface(), Typeface.BOLD);
            tvAttendedCount.setTypeface(tvAttendedCount.getTypeface(), Typeface.BOLD);
            binding.summaryContainer.addView(summaryRow);
        }
    }

    private void loadSummaries() {
        observeSummaries(filterViewModel.getSummaries());
    }


    private void observeSummaries(LiveData<List<AttendanceSummaryByMarketDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showSummaries);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AttendanceSummaryViewModel viewModel = new ViewModelProvider(this).get(AttendanceSummaryViewModel.class);
        // Must be assigned before loadSummaries, which reads it.
        filterViewModel = new ViewModelProvider(requireActivity()).get(AttendanceSummaryByMarketViewModel.class);
        binding.setViewModel(filterViewModel);
        // Runs after onCreateView, so getViewLifecycleOwner is available for the observer.
        loadSummaries();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.attendance_summary_by_market_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
