/*
 * Lists weekend requests and lets the user filter and search them, or open the add screen. On
 * first creation it stores a filter in the activity-scoped SharedFilterViewModel, pending-only for
 * page type 2, then loads with WeekendRequestListTask. The result goes into
 * WeekendRequestListViewModel, whose LiveData feeds the adapter. Two shared flags trigger reloads:
 * applied and cancelled, the latter set by the details and form screens after a successful change.
 * Each observer reloads, then clears its flag. The initialized field keeps the filter setup and
 * first load from repeating when only the view is recreated.
 */
package com.dalveno.generic.ui.weekend;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.FabListBinding;
import app.model2.Slot;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.weekend2.WeekendRequestListTask;
import app.util2.CollectionUtils;
import app.weekend.SharedFilterViewModel;
import app.weekend.WeekendRequestAdapter;
import app.weekend.WeekendRequestFilterDialog;
import app.weekend.WeekendRequestListViewModel;

import java.util.Calendar;
import java.util.List;

import enums.ApprovalStatus;

public class WeekendRequestListFragment extends Fragment implements ResultListener {

    private FabListBinding binding;
    private Context context;
    private WeekendRequestListViewModel viewModel;
    private WeekendRequestAdapter adapter;
    private SharedFilterViewModel sharedViewModel;
    /**
     * The field lives as long as the fragment instance, so a view rebuilt from the back stack
     * reuses the stored filter and list instead of resetting them.
     */
    private boolean initialized = false;

    private void observeLoading(LiveData<Boolean> liveLoading) {
        // This watches the shared applied flag; onResetRequested reloads when it is true.
        liveLoading.observe(getViewLifecycleOwner(), this::onResetRequested);
    }

    private void observeList(LiveData<List<WeekendRequestDTO>> liveList) {
        liveList.observe(getViewLifecycleOwner(), this::updateList);
    }

    private void updateList(List<WeekendRequestDTO> list) {
        // The adapter is null until setupRecycler has run; observers are registered after it.
        if(adapter != null) {
            adapter.setRequests(list);
        }
    }

    private void readArguments() {
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            // A missing TYPE gives page 0; page 2 is the pending view handled in
            // initFilterAndLoad.
            int pageType = bundle.getInt("TYPE", 0);
            viewModel.setPage(pageType);
        }
    }

    private void initFilterAndLoad() {
        if(!initialized) {
            String status = null;
            // Page 2 filters to PENDING status, while other pages leave the status label null.
            if(viewModel.getPage() == 2) {
                status =  ApprovalStatus.PENDING.getName();
            }
            // The Slot carries the status in its label and the current time in its time field;
            // fetchList later reads this filter back from the shared view model.
            Slot filter = new Slot();
            filter.setLabel(status);
            filter.setTime(Calendar.getInstance());
            sharedViewModel.setFilter(filter);
        }
    }

    private void setListeners() {
        binding.addButton.setOnClickListener(this::onAddClicked);
    }

    private void reload() {
        // The list is cleared before fetching, so old rows disappear until the new answer arrives.
        viewModel.clearRequests();
        fetchList();
    }

    private void onAddClicked(View v) {
        navigateToAdd();
    }

    private void onRefreshRequested(Boolean isRequested) {
        // The flag is reset after reloading, so the same true value does not fire again when the
        // observer is re-registered on a new view; false values are ignored.
        if(isRequested) {
            reload();
            sharedViewModel.setCancelled(false);
        }
    }

    private void onResetRequested(Boolean isRequested) {
        // Same pattern as the cancelled flag: reload on true, then clear applied so it is not
        // replayed.
        if(isRequested) {
            reload();
            sharedViewModel.setApplied(false);
        }
    }

    private void navigateToAdd() {
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.dest_weekend_add);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(decoration);
        adapter = new WeekendRequestAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void fetchList() {
        // Each call builds a new task from the current page and shared filter, so a filter changed
        // in SharedFilterViewModel takes effect on the next reload.
        WeekendRequestListTask task = new WeekendRequestListTask(context, this);
        task.setViewMode(viewModel.getPage());
        task.setFilter(sharedViewModel.getFilter());
        task.loadNextPage();
    }

    private void showFilterDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        WeekendRequestFilterDialog dialog = WeekendRequestFilterDialog.newInstance();
        // The dialog is shown through the child fragment manager under the tag "filter".
        dialog.show(transaction, "filter");
    }

    private void observeData() {
        observeList(viewModel.getRequests());
        observeLoading(sharedViewModel.getApplied());
        observeRefresh(sharedViewModel.getCancelled());
    }

    @Override
    public void onResult(Result result) {
        if(result == null) {
            return;
        }
        // Only list results are handled. On an error or a failed cast the trace is printed and the
        // list stays as reload left it, cleared.
        if(CollectionUtils.isEqual(result.getType(), WeekendRequestListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<WeekendRequestDTO> list = (List<WeekendRequestDTO>) result.getData();
                viewModel.setRequests(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void observeRefresh(LiveData<Boolean> liveRefresh) {
        liveRefresh.observe(getViewLifecycleOwner(), this::onRefreshRequested);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel =
                new ViewModelProvider(this).get(WeekendRequestListViewModel.class);
        binding.setListItem(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
        readArguments();
        initFilterAndLoad();
        setListeners();
        setupRecycler();
        // Only the first creation loads data; on view recreation observeData re-attaches to the
        // list the view model kept.
        if (!initialized) {
            reload();
        }
        observeData();
        // This is set last, after all the first-time work has run.
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.weekend_request_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Filtering runs only when a query is submitted; typing returns false without filtering,
        // which leaves SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && adapter != null) {
                    adapter.getFilter().filter("");
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.weekend_request_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        // Other items return false, so other handlers can still process them.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
