/*
 * Shows attendance records of one kind, given by the TYPE argument, and reloads them on demand.
 * onActivityCreated builds a fragment-scoped AttendanceCallback for the type and a StatusViewModel
 * shared through the activity. On first setup it writes today's range for type 1, then refreshData
 * resets the callback and runs an AttendanceList request with the shared session's filters. The
 * request reports back through onResult, which stores the list in the callback, and an observer of
 * that list pushes it into the adapter. Two shared flags trigger further reloads, and the menu's
 * search view filters the adapter.
 */
package com.dalveno.generic.ui.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.databinding.AttendanceListBinding;

import app.attendance.ui.AttendanceListAdapter;
import app.attendance.ui.StatusViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.model2.DateRangeInfo;

import attendance.AttendanceList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AttendanceListFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach and used for the layout manager, the divider, the adapter and each request.
     */
    private Context context;

    private AttendanceCallback viewModel;
    private StatusViewModel sharedViewModel;
    private AttendanceListBinding binding;

    private AttendanceListAdapter adapter;

    /**
     * Read from the arguments in onActivityCreated. The value 1 gets today's default range and a
     * one-row list; other values get neither.
     */
    private int type;

    /**
     * Set true at the end of the first onActivityCreated, so a later call on the same instance
     * keeps the shared range and skips the initial reload.
     */
    private boolean initialized = false;

    private void setDefaultDateRange() {
        // Runs on first setup for type 1 only. It overwrites the session's dates with the start
        // and end of today and keeps any other filters already stored in that session object.
        if (!initialized && type == 1) {
            DateRangeInfo dateRange = sharedViewModel.getSession();
            if (dateRange == null) {
                dateRange = new DateRangeInfo();
            }
            dateRange.setFromDate(DateUtils.getStartDate(Calendar.getInstance()));
            dateRange.setToDate(DateUtils.getEndDate(Calendar.getInstance()));
            sharedViewModel.setSession(dateRange);
        }
    }

    private void refreshData() {
        // Resets the callback's state before a new request is issued.
        viewModel.reset();
        showFilterDialog();
    }

    private void onRefreshRequested(Boolean refresh) {
        // Only a true value reloads. The error flag is then set back to false, so a false value
        // arriving here does nothing.
        if (refresh) {
            refreshData();
            sharedViewModel.setErrorState(false);
        }
    }

    private void onSyncRequested(Boolean sync) {
        if (sync) {
            refreshData();
            sharedViewModel.setProgressState(false);
        }
    }

    /**
     * The type travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, and onActivityCreated reads it back.
     */
    public static AttendanceListFragment newInstance(int type) {
        AttendanceListFragment fragment = new AttendanceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new AttendanceListAdapter(context);
        // Passes the same type to the adapter as its view mode.
        adapter.setViewMode(viewModel.getType());
        binding.recyclerView.setAdapter(adapter);
    }

    private void showFilterDialog() {
        // A new request object is built for each refresh, with this fragment as the listener whose
        // onResult receives the data.
        AttendanceList attendanceList = new AttendanceList(context, this);
        attendanceList.setAttendanceType(viewModel.getType());
        // Without a shared session, only the attendance type is set before execute.
        if (sharedViewModel.getSession() != null) {
            attendanceList.setFromDate(sharedViewModel.getSession().getFromDate());
            attendanceList.setToDate(sharedViewModel.getSession().getToDate());
            attendanceList.setApproveFilter(sharedViewModel.getSession().getStatus());
            attendanceList.setMarket(sharedViewModel.getSession().getMarket());
            // The role is optional, and only its id is passed on.
            if (sharedViewModel.getSession().getRoute() != null) {
                attendanceList.setUserRoleId(sharedViewModel.getSession().getRoute().getId());
            }
        }
        attendanceList.loadNextPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.attendance_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to 0 when the arguments or the TYPE key are missing.
        type = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("TYPE", 0);
        }
        AttendanceCallback.AttendanceListViewModelFactory factory = new AttendanceCallback.AttendanceListViewModelFactory(type);
        // Scoped to this fragment and built by a factory that receives the type, so each fragment
        // instance has its own list.
        viewModel = new ViewModelProvider(this, factory).get(AttendanceCallback.class);
        binding.setAdapter(viewModel);
        // Scoped to the activity, so the session range and both flags are the same object for
        // everything that asks the activity's provider.
        sharedViewModel =  new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        // Must run before refreshData, because showFilterDialog reads the session this writes.
        setDefaultDateRange();
        if (!initialized) refreshData();
        // Set up after the callback exists, because the adapter takes its type. The observers come
        // after it, so the first list finds an adapter.
        setupRecycler();
        observeData();
        initialized = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // The method onQueryTextChange filters the adapter with the query and returns false; onQueryTextSubmit ignores
                    // its text and returns false.
                    if (adapter != null) adapter.getFilter().filter(query);
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String newText) {
                    return false;
                }
            });
        } catch (Exception ex) {
        }
    }

    private void observeData() {
        observeList(viewModel.getAttendanceList());
        // The progress flag is wired to onSyncRequested and the error flag to onRefreshRequested;
        // both reload on true and reset their own flag.
        observeRefresh(sharedViewModel.getProgressState());
        observeLoading(sharedViewModel.getErrorState());
    }

    private void observeLoading(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), isRefreshRequested -> {
            onRefreshRequested(isRefreshRequested);
        });
    }

    private void observeRefresh(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), loading -> {
            onSyncRequested(loading);
        });
    }

    private void observeList(LiveData<List<UserAttendanceDTO>> data) {
        data.observe(getViewLifecycleOwner(), list -> {
            updateList(list);
        });
    }

    private void updateList(List<UserAttendanceDTO> list) {
        if (adapter != null) {
            // Type 1 only shows the first record
            if (type == 1 && CollectionUtils.isNotEmpty(list)) {
                UserAttendanceDTO obj = list.get(0);
                List<UserAttendanceDTO> temp = new ArrayList<>();
                temp.add(obj);
                adapter.setAllItems(temp);
            } else {
                // Other types, and type 1 with an empty or null list, pass the list to the adapter
                // unchanged.
                adapter.setAllItems(list);
            }
        }
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        // Only results whose type matches AttendanceList.requestCode are handled; all others are
        // ignored.
        if (CollectionUtils.isEqual(result.getType(), AttendanceList.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    // An error result is turned into an exception, which the catch only prints, so
                    // the current list and loading state stay as they were.
                    throw new Exception();
                } else {
                    List<UserAttendanceDTO> list = (List<UserAttendanceDTO>) result.getData();
                    // The loading flag is set when CollectionUtils.isEmpty reports the list empty
                    // and cleared otherwise.
                    binding.setLoading(CollectionUtils.isEmpty(list));
                    viewModel.setAttendanceList(list);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
