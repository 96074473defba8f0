/*
 * Monthly attendance report: the attendance of the user (TYPE 2) or of the team (TYPE 3, and 4
 * from the dashboard's approval entry) over a date range, shown by an AttendanceListFragment of
 * that type in the list container. The range lives in the activity-scoped StatusViewModel's
 * session, which this screen sets to the current month when it is first created and binds to the
 * date range above the list; the filter dialog (MonthlyReportFilterDialogFragment) replaces the
 * session and raises the progress flag, on which the list reloads and the dates shown are rebound.
 * The team types let the filter choose a user role too (the view model's active flag).
 */
package com.dalveno.generic.ui.attendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.attendance.ui.MonthlyReportFilterDialogFragment;
import app.attendance.ui.StatusViewModel;
import app.databinding.AttendanceMonthlyReportFragmentBinding;
import app.model2.DateRangeInfo;
import app.util2.DateUtils;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import enums.ApprovalStatus;

public class AttendanceMonthlyReportFragment extends Fragment {

    private AttendanceMonthlyReportFragmentBinding binding;
    private StatusViewModel viewModel;
    /**
     * Set after the first onActivityCreated, so coming back to this instance keeps the range the
     * filter chose.
     */
    private boolean initialized = false;

    private void setMonthRange() {
        DateRangeInfo session = new DateRangeInfo();
        session.setFromDate(DateUtils.startOfMonth(Calendar.getInstance()));
        session.setToDate(DateUtils.endOfMonth(Calendar.getInstance()));
        viewModel.setSession(session);
    }

    private void showAttendanceList(int type) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.attendance_list_container, AttendanceListFragment.newInstance(type))
                .commit();
    }

    /**
     * The session is a plain field, so a new one from the filter reaches the dates shown only
     * through a rebind.
     */
    private void onFilterApplied(Boolean applied) {
        if (Boolean.TRUE.equals(applied)) {
            binding.invalidateAll();
        }
    }

    private void showFilterDialog() {
        MonthlyReportFilterDialogFragment.newInstance().show(getChildFragmentManager(), "filter");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int type = 2;
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("TYPE", 2);
        }
        viewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        viewModel.setActive(type == 3 || type == 4);
        if (!initialized) {
            // The session must hold the month before the list's first request reads it.
            setMonthRange();
            if (type == 4) viewModel.getSession().setStatus(ApprovalStatus.PENDING.getName());
            showAttendanceList(type);
        }
        binding.setViewModel(viewModel);
        viewModel.getProgressState().observe(getViewLifecycleOwner(), this::onFilterApplied);
        initialized = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.attendance_monthly_report_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * The search item is the list's: AttendanceListFragment filters its adapter from it.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.attendance_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
