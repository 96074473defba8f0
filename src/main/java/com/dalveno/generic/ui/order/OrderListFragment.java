/*
 * Shows a searchable, filterable list of orders above a summary strip with the order count, total
 * value, distinct chemists and distinct creators. The orders and the active filter live in two
 * activity-scoped view models, so they outlive the view. The fragment fetches pages through
 * OrderListTask, appends each result to the order view model in onResult, and redraws the adapter
 * and the summary whenever that list changes. Boolean signals on the filter view model trigger a
 * clear-and-refetch, and each signal is set back to false after it is handled. The first
 * onActivityCreated applies a default filter and loads; later view recreations reuse the stored
 * state.
 */
package com.dalveno.generic.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.order2.OrderActionViewModel;
import app.order2.OrderFilterDialogFragment2;
import app.order2.OrderListViewModel;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.SummaryListBaseBinding;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import order.OrderListTask;

import enums.ApprovalStatus;

import app.model2.Window2;

public class OrderListFragment extends Fragment implements ResultListener {
    private Context context;
    /**
     * View type taken from the TYPE argument. It picks the default filter, decides whether a
     * chemist id is read, and is passed to every OrderListTask.
     */
    private int type = 0;
    private OrderListAdapter adapter;
    private SummaryListBaseBinding binding;
    private OrderListViewModel orderViewModel;
    private OrderActionViewModel filterViewModel;
    /**
     * Becomes true at the end of the first onActivityCreated. While it is false, the default
     * filter is applied and a load is started, so recreating the view neither overwrites a filter
     * the user chose nor refetches.
     */
    private boolean initialized = false;
    /**
     * Only set for type 1. It stays null when the argument is missing or holds the -1 sentinel, so
     * the task gets no chemist restriction.
     */
    private Long chemistId;

    private void applyDefaultFilter() {
        if (!initialized) {
            String query = null;
            // type 5 lists orders waiting for approval
            if (type == 5) {
                query = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
            }
            // Both ends are taken from the current moment, so the default window covers today
            // only. The query stays null for every type except 5.
            Calendar today = Calendar.getInstance();
            Calendar fromDate = Calendar.getInstance();
            Window2 filter = new Window2();
            filter.setName(query);
            filter.setEndTime(today);
            filter.setStartTime(fromDate);
            filterViewModel.setSelectedItem(filter);
        }
    }

    private void reloadOrders() {
        // Clearing first makes the next onResult append onto an empty list, instead of adding
        // copies of orders already shown.
        orderViewModel.clearOrders();
        fetchOrders();
    }

    private void updateOrders(List<OrderDTO> orders) {
        if (adapter != null) {
            adapter.setOrders(orders);
        }
        updateSummary(orders);
    }

    private void onReloadSignal(Boolean reload) {
        if (reload) {
            reloadOrders();
            // Setting the flag back to false stops LiveData from redelivering true to the observer
            // registered after a view recreation, which would trigger another reload.
            filterViewModel.setSuccessState(false);
        }
    }

    private void onResetSignal(Boolean reset) {
        if (reset) {
            reloadOrders();
            // Same pattern as the reload signal: the loading state is consumed as a one-shot reset
            // request.
            filterViewModel.setLoadingState(false);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context, layoutManager.getOrientation());
        binding.rvOrders.setLayoutManager(layoutManager);
        binding.rvOrders.addItemDecoration(dividerItemDecoration);
        adapter = new OrderListAdapter(context);
        binding.rvOrders.setAdapter(adapter);
    }

    private void fetchOrders() {
        // Each call builds a new task carrying the current type, chemist id and selected filter,
        // so a filter change takes effect on the next fetch. Results come back through onResult.
        OrderListTask task = new OrderListTask(context, this);
        task.setViewType(type);
        task.setChemistId(chemistId);
        task.setOrderFilter(filterViewModel.getSelectedItem());
        task.loadNextPage();
    }

    /**
     * Example: three orders with totals 100.0, null and 50.0 from chemists 7, 7 and 9 give 3
     * orders, value 150.0 and 2 chemists. Null orders still count toward the order number but add
     * nothing else.
     */
    private void updateSummary(List<OrderDTO> orders) {
        int orderCount = 0;
        Double totalValue = 0.0;
        int chemistCount = 0;
        int personCount = 0;
        if (CollectionUtils.isNotEmpty(orders)) {
            // The sets keep distinct ids, so a repeated chemist or creator is counted once; orders
            // whose id is missing are skipped.
            Set<Long> chemists = new HashSet<>();
            Set<Long> persons = new HashSet<>();
            for (OrderDTO order : orders) {
                orderCount = orders.size();
                if (order != null) {
                    if (order.getTotalAmount() != null) {
                        totalValue += order.getTotalAmount();
                    }
                    if (order.getChemist() != null && order.getChemist().getId() != null) {
                        chemists.add(order.getChemist().getId());
                    }
                    if (order.getCreatedBy() != null && order.getCreatedBy().getId() != null) {
                        persons.add(order.getCreatedBy().getId());
                    }
                }
            }
            chemistCount = chemists.size();
            personCount = persons.size();
        }
        binding.summaryCount.textTwo.setText(
                DialogUtils.getFormattedText(context, R.string.summary_order, Integer.toString(orderCount)));
        binding.summaryCount.textFour.setText(
                DialogUtils.getFormattedText(context, R.string.summary_value, totalValue.toString()));
        binding.summaryCount.textOne.setText(
                DialogUtils.getFormattedText(context, R.string.summary_from, Integer.toString(chemistCount)));
        binding.summaryCount.textThree.setText(
                DialogUtils.getTwoColorText(context, R.color.colorTextBlack, R.color.colorTextBlack,
                        Integer.toString(personCount), context.getResources().getString(R.string.summary_persons), false));
    }

    private void showFilterDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        OrderFilterDialogFragment2 dialogFragment = OrderFilterDialogFragment2.newInstance();
        dialogFragment.show(ft, "filter");
    }

    private void observeOrders(LiveData<List<OrderDTO>> orders) {
        orders.observe(getViewLifecycleOwner(), result -> updateOrders(result));
    }

    private void observeReloadSignal(LiveData<Boolean> reloadLiveData) {
        reloadLiveData.observe(getViewLifecycleOwner(), reload -> onReloadSignal(reload));
    }

    private void observeResetSignal(LiveData<Boolean> resetLiveData) {
        resetLiveData.observe(getViewLifecycleOwner(), reset -> onResetSignal(reset));
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(result.getType(), OrderListTask.requestCode)) {
            try {
                // An error payload is turned into an exception so the catch below skips appending.
                // The list stays as it was and nothing is shown to the user.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // A payload that is not a List makes this cast throw, and it is caught the same
                // way. Element types are not checked here.
                List<OrderDTO> orders = (List<OrderDTO>) result.getData();
                orderViewModel.appendOrders(orders);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("TYPE", 0);
            // type 1 lists the orders of a single chemist
            if (type == 1) {
                // -1 is the default when CHEMIST_ID is absent, and it is mapped to null just
                // below.
                chemistId = args.getLong("CHEMIST_ID", -1);
                if (chemistId == -1) {
                    chemistId = null;
                }
            }
        }
        // Both view models are scoped to the activity, so any other part of the same activity that
        // requests them shares the filter and the order list.
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderListViewModel.class);
        binding.setViewModel(orderViewModel);
        filterViewModel = new ViewModelProvider(requireActivity()).get(OrderActionViewModel.class);
        // Must run before the first reloadOrders, because fetchOrders reads the selected filter
        // when it builds the task.
        applyDefaultFilter();
        // The adapter is created before the observers start. updateOrders skips the adapter while
        // it is null but still updates the summary.
        setupRecyclerView();
        if (!initialized) {
            reloadOrders();
        }
        // Observers are tied to the view lifecycle, so they are dropped with the view and added
        // again on each onActivityCreated.
        observeOrders(orderViewModel.getOrderList());
        observeResetSignal(filterViewModel.getLoadingState());
        observeReloadSignal(filterViewModel.getSuccessState());
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.order_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_list_fragment, container,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needed so onCreateOptionsMenu is called and the search and filter actions appear.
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
        }
        // Other items are reported as unhandled, so the host can process them.
        return false;
    }
}
