/*
 * Attendance summary: one tab per summary the user may see (AttendanceSummaryByMarketViewModel's
 * filter items; today the by-market page, AttendanceSummaryFragment), over the activity-scoped
 * view model that the pages draw from. On creation it clears old rows, sets the filter to today
 * and asks AttendanceSummary for the counts with it; the rows go to updateSummaries. A true value
 * on the view model's loading flag clears the rows and asks again with the filter then held.
 */
package com.dalveno.generic.ui.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.attendance.ui.AttendanceSummaryByMarketViewModel;
import app.databinding.AttendanceSummaryFragmentBinding;
import app.menu.MenuPagerAdapter;
import app.model2.AttendanceFilter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;

import attendance.AttendanceSummary;

import com.dalveno.generic.dto.AttendanceSummaryByMarketDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class AttendanceSummaryReportFragment extends Fragment implements ResultListener {

    private Context context;
    private AttendanceSummaryFragmentBinding binding;
    private AttendanceSummaryByMarketViewModel viewModel;

    private void applyTodayFilter() {
        AttendanceFilter filter = new AttendanceFilter();
        filter.setStartDate(Calendar.getInstance());
        filter.setEndDate(Calendar.getInstance());
        viewModel.postMessage(filter);
    }

    private void setupViewPager() {
        // Pages live in the child fragment manager, so they are nested in this fragment.
        binding.viewPager.setAdapter(new MenuPagerAdapter(getChildFragmentManager(), viewModel.getMarketFilterItems()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void loadSummaries() {
        AttendanceSummary presenter = new AttendanceSummary(context, this);
        presenter.setFilter(viewModel.getMessages().getValue());
        presenter.loadNextPage();
    }

    private void onRefreshChanged(Boolean refresh) {
        if (Boolean.TRUE.equals(refresh)) {
            viewModel.reset();
            loadSummaries();
        }
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isSameType(result.getType(), AttendanceSummary.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                viewModel.updateSummaries((List<AttendanceSummaryByMarketDTO>) result.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(AttendanceSummaryByMarketViewModel.class);
        // Rows left in the activity-scoped view model by an earlier visit are dropped first.
        viewModel.reset();
        applyTodayFilter();
        setupViewPager();
        loadSummaries();
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onRefreshChanged);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.attendance_summary_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
