/*
 * Lists doctor orders in a RecyclerView. It loads them through IxteBexListFetcher using the
 * type from the arguments, an optional doctor id and the date range kept in the activity-scoped
 * FilterSharedViewModel. Fetched results arrive in onResult and are appended to the
 * activity-scoped DoctorOrdersViewModel, whose LiveData observer hands each new list to
 * IxteBexAdapter. The filter dialog opened from the menu reaches this fragment only through
 * the shared filter view model: when its loading or saving flag turns true, the list is cleared
 * and fetched again, and the flag is set back to false. The initialized flag limits the default
 * date filter and the first fetch to the first view creation of this instance.
 */
package com.dalveno.generic.ui.ixteBex;

import android.content.Context;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.dalveno.generic.dto.IxteBexDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.ixtebex.DoctorOrdersViewModel;
import app.ixtebex.FilterSharedViewModel;
import app.ixtebex.IxteBexListFilterDialog;

import app.databinding.IxteBexListFragmentBinding;

import app.model2.Schedule;

import app.ixnetia.IxteBexListFetcher;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import java.util.Calendar;
import java.util.List;

public class IxteBexListFragment extends Fragment implements ResultListener {

    private Context context;
    private IxteBexListFragmentBinding binding;
    private DoctorOrdersViewModel viewModel;
    private FilterSharedViewModel filterViewModel;
    private IxteBexAdapter adapter;
    /**
     * Value of the TYPE argument. When it is 1, DOCTOR_ID is read. The value is also passed to the
     * fetcher's setPage.
     */
    private int orderType = 0;
    /**
     * Null unless TYPE is 1 and a DOCTOR_ID other than -1 was passed.
     */
    private Long doctorId = null;
    /**
     * A fragment field, so it survives view recreation, such as returning from the details screen.
     * Once true, the default filter and the initial fetch are skipped, and the shared view models
     * keep their data.
     */
    private boolean initialized = false;

    /**
     * Initializes the date filter with a default range if it has not already been initialized.
     * <p>
     * Sets the start date and end date both to the current date.
     */
    private void applyDateFilter() {
        // The range is set only on first creation, so a range chosen in the filter dialog is not
        // overwritten when the view is rebuilt.
        if (!initialized) {
            Calendar today = Calendar.getInstance();
            Calendar todayStart = Calendar.getInstance();
            Schedule selection = new Schedule();
            // Both bounds are Calendar instances of the current moment. The fetcher later receives
            // this Schedule as its criteria.
            selection.setEndTime(today);
            selection.setStartTime(todayStart);
            filterViewModel.setSelection(selection);
        }
    }

    /**
     * Clears the current list of orders and fetches a fresh set from the server.
     */
    private void refreshList() {
        // Clearing first means the results appended in onResult replace the previous results
        // instead of extending them.
        viewModel.clearOrders();
        requestOrderList();
    }

    /**
     * Sets the given list of orders into the recycler adapter.
     *
     * @param adtList the list of {@link IxteBexDTO} to be displayed; may be {@code null}
     */
    private void onListChanged(List<IxteBexDTO> adtList) {
        if (adapter != null) {
            // The adapter is null only before setupRecyclerView runs; onActivityCreated creates it
            // before the observer is attached.
            adapter.submitOrders(adtList);
        }
    }

    /**
     * Triggers a list refresh and resets flag state if requested by the filter.
     *
     * @param isRefreshing flag indicating whether a refresh is requested
     */
    private void onRefreshRequested(Boolean isRefreshing) {
        // The Boolean is unboxed, so the flag must not be null. Resetting it to false matters
        // because LiveData re-sends its last value to a new observer; left true, every view
        // recreation would refresh again.
        if (isRefreshing) {
            refreshList();
            filterViewModel.setSaving(false);
        }
    }

    /**
     * Reloads the order list if a reload flag is triggered and resets the flag state.
     *
     * @param isReloadRequested flag indicating whether a full reload is requested
     */
    private void onReloadRequested(Boolean isReloadRequested) {
        // Same pattern for the loading flag: refresh, then set it to false so each request is
        // acted on once.
        if (isReloadRequested) {
            refreshList();
            filterViewModel.setLoading(false);
        }
    }

    /**
     * Sets up the recycler view with a layout manager, divider, and adapter.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider orientation follows the layout manager, so lines are drawn between vertical
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // A new adapter is made on each view creation; the observer attached afterwards re-sends
        // the current list to it.
        adapter = new IxteBexAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Initiates fetching of the doctor order list based on current filters and view model state.
     */
    private void requestOrderList() {
        // A new fetcher is made per request with this fragment as the listener, so the
        // loadNextPage result arrives in onResult.
        IxteBexListFetcher fetcher = new IxteBexListFetcher(context, this);
        fetcher.setPage(orderType);
        fetcher.setDoctorId(doctorId);
        // getSelection is read at request time, so the latest range chosen in the dialog applies.
        fetcher.setCriteria(filterViewModel.getSelection());
        fetcher.loadNextPage();
    }

    /**
     * Shows the doctor order list filter dialog.
     */
    private void showFilterDialog() {
        // The child fragment manager ties the dialog to this fragment, and "filter" is its tag in
        // that manager.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        IxteBexListFilterDialog.newInstance().show(ft, "filter");
    }

    private void observeOrders(LiveData<List<IxteBexDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onListChanged);
    }

    private void observeRefreshFlag(LiveData<Boolean> refreshData) {
        refreshData.observe(getViewLifecycleOwner(), this::onRefreshRequested);
    }

    private void observeReloadFlag(LiveData<Boolean> staleData) {
        staleData.observe(getViewLifecycleOwner(), this::onReloadRequested);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;

        // Only list responses are handled. An ErrorResult jumps to the catch block, so nothing is
        // appended.
        if (CollectionUtils.isSameType(result.getType(), IxteBexListFetcher.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                @SuppressWarnings("unchecked")
                List<IxteBexDTO> orders = (List<IxteBexDTO>) result.getData();
                // Appends rather than replaces; refreshList clears the list first when a fresh
                // list is wanted.
                viewModel.addOrders(orders);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // get arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Example: TYPE=1 with DOCTOR_ID=42 fetches for doctor 42. TYPE=1 without DOCTOR_ID
            // gets the -1 default and so null. TYPE=0 never reads the id.
            orderType = bundle.getInt("TYPE", 0);
            if (orderType == 1) {
                doctorId = bundle.getLong("DOCTOR_ID", -1L);
                if (doctorId == -1L) {
                    doctorId = null;
                }
            }
        }

        // get doctor order list view model
        viewModel = new ViewModelProvider(requireActivity()).get(DoctorOrdersViewModel.class);
        // Activity scope lets the details screen write its updated order into this same list.
        binding.setViewModel(viewModel);

        // get filter view model
        filterViewModel = new ViewModelProvider(requireActivity()).get(FilterSharedViewModel.class);
        // apply default date filter
        applyDateFilter();

        // setup recycler view
        setupRecyclerView();

        // get list of doctor-orders
        if (!initialized) {
            // The refresh is requested before the observers are attached; the list observer still
            // receives the latest value once it starts.
            refreshList();
        }

        // observe doctor-orders list
        LiveData<List<IxteBexDTO>> liveData = viewModel.getOrders();
        observeOrders(liveData);

        // reload data when the loading flag is set
        LiveData<Boolean> staleData = filterViewModel.getLoading();
        observeReloadFlag(staleData);

        // reload data when the saving flag is set
        LiveData<Boolean> refreshData = filterViewModel.getSaving();
        observeRefreshFlag(refreshData);

        // update initialization flag
        initialized = true;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.doctor_order_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_order_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this call the fragment's menu callbacks are not invoked and the filter item is
        // not shown.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_filter) {
            // "filter" selected
            showFilterDialog();
            return true;
        }
        // Returning false lets other handlers process items this fragment does not handle.
        return false;
    }

}
