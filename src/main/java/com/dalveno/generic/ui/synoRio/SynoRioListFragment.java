/*
 * Fragment showing a searchable, filterable list whose mode and optional doctor id come from its
 * arguments. It keeps its own state (page number, selected id and items) in a fragment-scoped view
 * model. Filter criteria and the reload and dismiss signals live in an activity-scoped
 * FilterStateViewModel, so anything sharing that activity scope can trigger a refresh.
 * onActivityCreated must read the arguments and set the default filter before the first load,
 * because startDataLoad copies the mode, id and filter into each new SynoRioListTask.
 */
package com.dalveno.generic.ui.synoRio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.SimpleListBase;
import app.model2.FilterCriteria;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.melsavan.FilterStateViewModel;
import app.melsavan.SynoRioAdapter;
import app.melsavan.SynoRioFilterDialogFragment;
import app.melsavan.SynoRioListViewModel;
import app.synorio.SynoRioListTask;

import app.util2.CollectionUtils;

import enums.ApprovalStatus;

import java.util.Calendar;
import java.util.List;

/**
 * Lists items loaded by SynoRioListTask. Each result is appended to the fragment-scoped view model,
 * and the adapter shows whatever that LiveData holds.
 */
public class SynoRioListFragment extends Fragment
        implements ResultListener {

    private Context context;
    private SynoRioListViewModel synoRioViewModel;

    private SimpleListBase binding;
    private SynoRioAdapter adapter;

    private FilterStateViewModel sharedViewModel;
    /**
     * False until the end of the first onActivityCreated. It guards the default filter and the
     * initial load, so a recreated view keeps its current filter and items.
     */
    private boolean initialized = false;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // TYPE defaults to 0 and is stored as the page number. DOCTOR_ID is read only for type
            // 1: TYPE=1 with DOCTOR_ID=42 sets the selected id to 42, while TYPE=2 ignores any
            // DOCTOR_ID.
            int type = bundle.getInt("TYPE", 0);
            synoRioViewModel.setPageNumber(type);
            if (type == 1 && bundle.containsKey("DOCTOR_ID")) {
                Long selectedId = bundle.getLong("DOCTOR_ID");
                synoRioViewModel.setSelectedId(selectedId);
            }
        }
    }

    private void applyDefaultFilter() {
        if (!initialized) {
            // Both dates are set to the current time. Page 5 also limits the status to waiting for
            // approval; every other page leaves the status null.
            Calendar fromDate = Calendar.getInstance();
            Calendar toDate = Calendar.getInstance();

            String status;
            if (synoRioViewModel.getPageNumber() == 5) {
                status = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
            } else {
                status = null;
            }

            FilterCriteria filterCriteria = new FilterCriteria();
            filterCriteria.setStatusName(status);
            filterCriteria.setFromDate(fromDate);
            filterCriteria.setToDate(toDate);

            sharedViewModel.setSelectedFilter(filterCriteria);
        }
    }

    private void refresh() {
        // The list is cleared before loading because results are appended, so without this they
        // would pile onto the old ones.
        synoRioViewModel.clear();
        startDataLoad();
    }

    private void onReloadSignal(Boolean flag) {
        // A true loading signal triggers a reload and then sets the flag back to false. The
        // observer's next call receives false and does nothing, which prevents a loop.
        if (flag) {
            refresh();
            sharedViewModel.setLoading(false);
        }
    }

    private void onResetSignal(Boolean flag) {
        // Same pattern as the reload signal: a true dismiss request refreshes the list and then
        // clears the request to false.
        if (flag) {
            refresh();
            sharedViewModel.requestDismiss(false);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new SynoRioAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void startDataLoad() {
        // Each load uses a new task carrying the current mode, doctor id and shared filter; its
        // results come back through onResult.
        SynoRioListTask task = new SynoRioListTask(context, this);
        task.setViewMode(synoRioViewModel.getPageNumber());
        task.setDoctorId(synoRioViewModel.getSelectedId());
        task.setFilter(sharedViewModel.getSelectedFilter());
        task.loadNextPage();
    }

    private void showFilterSheet() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        SynoRioFilterDialogFragment fragment = SynoRioFilterDialogFragment.newInstance();
        fragment.show(ft, "filter");
    }

    private void observeData() {
        observeList(synoRioViewModel.getItems());
        observeResetSignal(sharedViewModel.getDismissRequest());
        observeReloadSignal(sharedViewModel.getLoading());
    }

    private void observeReloadSignal(LiveData<Boolean> loading) {
        loading.observe(getViewLifecycleOwner(), this::onReloadSignal);
    }

    private void observeResetSignal(LiveData<Boolean> dismissRequest) {
        dismissRequest.observe(getViewLifecycleOwner(), this::onResetSignal);
    }

    private void observeList(LiveData<List<SynoRioDTO>> list) {
        list.observe(getViewLifecycleOwner(), this::updateList);
    }

    /**
     * Receives the full list held by the view model and replaces the adapter's items with it.
     */
    private void updateList(List<SynoRioDTO> result) {
        if (adapter != null) {
            adapter.setAllItems(result);
        }
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Only results tagged with SynoRioListTask.requestCode are used. Errors and failed casts
        // are logged and leave the list unchanged.
        if (CollectionUtils.isEqual(
                result.getType(), SynoRioListTask.requestCode
        )) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                @SuppressWarnings("unchecked")
                List<SynoRioDTO> data = (List<SynoRioDTO>) result.getData();
                synoRioViewModel.appendItems(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list view model is scoped to this fragment and survives view recreation, while the
        // filter view model is scoped to the activity and shared.
        synoRioViewModel = new ViewModelProvider(this).get(SynoRioListViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);

        readArguments();
        applyDefaultFilter();
        setupRecyclerView();

        if (!initialized) {
            refresh();
        }
        // The observers are tied to the view lifecycle, so registering them again on each new view
        // does not leave old observers behind.
        observeData();
        initialized = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Search only filters the items the adapter already holds; it does not start a new load.
        inflater.inflate(R.menu.seen_rx_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the search text resets the adapter filter at once, while other typing
                // waits for submit. Returning false leaves the SearchView's default handling in
                // place.
                if (newText.isEmpty() && adapter != null) {
                    adapter.getFilter().filter("");
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.seen_rx_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the filter action is handled; any other item returns false without calling super.
        if (item.getItemId() == R.id.action_filter) {
            showFilterSheet();
            return true;
        }
        return false;
    }
}
