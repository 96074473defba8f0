/*
 * Lists leave requests for one view mode taken from the TYPE argument, with a filter dialog, a
 * text search that runs on submit, and an add button that opens the request form. On first
 * creation it writes a default date window and status into the activity-scoped shared filter
 * model, then loads leaves through UserLeaveListLoader. Results pass through onResult into the
 * fragment's list view model and from there to the adapter. Other screens ask for a reload by
 * setting the shared apply or reset flags, which this fragment observes, acts on and clears.
 */
package com.dalveno.generic.ui.leave;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AbstractListBinding3;

import app.leave.UserLeaveListLoader;

import app.leave3.LeaveFilterDialogFragment;
import app.leave3.LeaveListAdapter;
import app.leave3.LeaveListViewModel;
import app.leave3.SharedLeaveFilterViewModel;

import app.model2.Journey;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util2.CollectionUtils;

import enums.ApprovalStatus;

import java.util.Calendar;
import java.util.List;

public class LeaveListFragment extends Fragment implements ResultListener {

    private AbstractListBinding3 binding;
    private LeaveListViewModel viewModel;
    private SharedLeaveFilterViewModel activityViewModel;

    private Context context;
    /**
     * View mode from the TYPE argument, 0 by default. Modes 4 and 5 make the filter dialog flag
     * visible by default, and mode 5 also limits the default filter to requests waiting for
     * approval.
     */
    private int type = 0;
    private LeaveListAdapter adapter;
    /**
     * Becomes true after the first onActivityCreated. A view rebuilt for the same fragment
     * instance, as after coming back from a detail screen, then keeps the current filter and list
     * instead of resetting and reloading them.
     */
    private boolean initialized = false;

    private void observeRefresh(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onRefreshChanged);
    }

    private void observeLeaves(LiveData<List<UserLeaveDTO>> data) {
        data.observe(getViewLifecycleOwner(), this::updateList);
    }
    
    private void updateList(List<UserLeaveDTO> leaves){
        if (adapter != null){
            // Each emission replaces the adapter's whole list.
            adapter.setAllLeaves(leaves);
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 0);
        }
        // Runs even without arguments, so the view model always gets a mode, 0 by default.
        viewModel.updateCanRequest(type);
    }

    private void applyDefaultFilter() {
        // The default filter is written only once per fragment instance; later visits keep
        // whatever filter the shared model holds.
        if (initialized) return;
        String status = null;
        if (type == 5) {
            status = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
        }
        // The window runs from 15 days before now to one calendar month after now, and both
        // Calendars keep the current time of day.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, -15);
        endDate.add(Calendar.MONTH, 1);
        Journey filter = new Journey();
        // The status is carried in the filter's name field; for every mode except 5 it is null, so
        // no status limit applies.
        filter.setName(status);
        filter.setStartDate(startDate);
        filter.setEndDate(endDate);
        activityViewModel.setDialogVisible(type == 5 || type == 4);
        // Stored in the shared model, where requestLeaveList reads it on every load.
        activityViewModel.setSelectedFilter(filter);
    }

    private void setListeners() {
        binding.addButton.setOnClickListener(this::onAddClicked);
    }

    private void refreshLeaves() {
        // Old rows are dropped first, so after a reload only the newly loaded result is shown.
        viewModel.clearLeaves();
        requestLeaveList();
    }

    //region On Click Functions
    private void onAddClicked(View view) {
        openLeaveRequest();
    }
    //endregion

    private void onSyncChanged(Boolean isChanged) {
        // Cleared after use because LiveData hands its last value to each new observer; a true
        // left in place would reload again whenever the view is rebuilt.
        if (isChanged) {
            refreshLeaves();
            activityViewModel.setResetRequested(false);
        }
    }

    private void onRefreshChanged(Boolean isChanged) {
        if (isChanged) {
            refreshLeaves();
            // Same clear-after-use rule as in onSyncChanged, applied to the apply flag.
            activityViewModel.setApplyRequested(false);
        }
    }

    private void openLeaveRequest() {
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.dest_leave_request);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider follows the vertical orientation set on the layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new LeaveListAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void requestLeaveList() {
        // A new loader is made per request, set up with the current mode and with whatever filter
        // the shared model holds at call time.
        UserLeaveListLoader presenter = new UserLeaveListLoader(context, this);
        presenter.setViewMode(type);
        presenter.setFilter(activityViewModel.getSelectedFilter());
        presenter.loadNextPage();
    }

    private void showFilterDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Shown through the child fragment manager under the tag "filter". The dialog has no
        // direct callback into this fragment; reloads reach it only through the shared flags.
        LeaveFilterDialogFragment.newInstance().show(ft, "filter");
    }

    /*OBSERVES*/

    private void observeData() {
        // Registered after setupRecyclerView, so updateList finds the adapter already created.
        observeLeaves(viewModel.getLeaves());
        observeRefresh(activityViewModel.getApplyRequested());
        observeSync(activityViewModel.getResetRequested());
    }

    private void observeSync(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onSyncChanged);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isSameType(result.getType(), UserLeaveListLoader.classId)) {
            try {
                // An error reply is turned into an exception, so the list is left unchanged and
                // the error is only printed.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<UserLeaveDTO> leaves = (List<UserLeaveDTO>) result.getData();
                // The loaded page goes to the view model; updateList sees only what getLeaves
                // emits afterwards.
                viewModel.filterLeaves(leaves);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list model is scoped to this fragment instance, so loaded leaves survive a rebuilt
        // view.
        viewModel = new ViewModelProvider(this).get(LeaveListViewModel.class);
        binding.setItems(viewModel);
        activityViewModel = new ViewModelProvider(requireActivity()).get(SharedLeaveFilterViewModel.class);
        // Order matters here. The mode must be read before applyDefaultFilter uses it, the adapter
        // must exist before the observers deliver, and the filter must be set before the first
        // load reads it.
        readArguments();
        applyDefaultFilter();
        setListeners();
        setupRecyclerView();
        observeData();
        if (!initialized) {
            // Only the first creation loads. On later rebuilds the view model already holds the
            // leaves, and observeLeaves replays them.
            refreshLeaves();
        }
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.leave_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItemSearch = menu.findItem(R.id.action_search);
        // The action view is cast to the AppCompat SearchView, so the menu item must declare that
        // class.
        SearchView searchView = (SearchView) menuItemSearch.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String key) {
                // Search runs only on submit; typing alone changes nothing except that clearing
                // the text restores the full list. Returning false lets the SearchView carry out
                // its default submit action.
                if (adapter != null) {
                    adapter.getFilter().filter(key);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (TextUtils.isEmpty(s) && adapter != null) {
                    adapter.getFilter().filter("");
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.leave_list_fragment,
                container,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter: {
                showFilterDialog();
                return true;
            }
            default: {
                // Unhandled items return false so that other handlers can take them.
                return false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is HomeActivity, like the detail screen does.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }
}
