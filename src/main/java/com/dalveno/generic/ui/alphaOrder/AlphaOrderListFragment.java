/*
 * Lists orders that match a date and reference filter, and summarizes their count, total value,
 * distinct retailers and distinct users. On first creation it builds a default filter from the
 * arguments, resets the list and asks OrderListPresenter for a page. The answer reaches onResult,
 * which merges it into AlphaOrderViewModel, and the observed list feeds both the adapter and the
 * summary. Apply and clear events from SelectionViewModel, and the activity-scoped flag that the
 * details screen sets after an approval, each trigger a fresh load. The search box filters the
 * adapter locally, and the menu opens OrderFilterDialog.
 */
package com.dalveno.generic.ui.alphaOrder;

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
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.invoice.filter.SelectedFlagViewModel;
import app.databinding.AlphaOrderListFragmentBinding;
import enums.ApprovalStatus;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.alphaorder.AlphaOrderListAdapter;
import app.alphaorder.AlphaOrderViewModel;
import app.alphaorder.OrderFilterDialog;
import app.alphaorder.OrderFormState;
import app.alphaorder.SelectionViewModel;
import app.order.presenter.OrderListPresenter;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlphaOrderListFragment extends Fragment implements ResultListener {

    private Context context;
    /**
     * 1 limits the list to one chemist and 5 selects a pending-only default filter; any other
     * value uses the seven-day filter.
     */
    private int orderType = 0;
    private AlphaOrderListAdapter adapter;
    /**
     * Once true on this fragment instance, a recreated view keeps the existing filter and list
     * instead of resetting and reloading them.
     */
    private boolean initialized = false;
    private AlphaOrderListFragmentBinding binding;
    private AlphaOrderViewModel listViewModel;
    private SelectionViewModel filterViewModel;
    /**
     * Activity-scoped and shared with the details fragment, which sets it to true after an
     * approval answer.
     */
    private SelectedFlagViewModel sharedViewModel;


    private void observeRefresh(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onRefreshRequested);
    }

    private void observeOrders(LiveData<List<AlphaOrderListDto>> data) {
        data.observe(getViewLifecycleOwner(), this::onOrdersLoaded);
    }

    private void observeCompletion(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onOrderCompleted);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getInt("TYPE", 0);

            // Bundle.getLong returns 0 when "CHEMIST_ID" is absent, so type 1 without that key
            // selects id 0.
            if (orderType == 1) {
                Long cAssociationId = bundle.getLong("CHEMIST_ID");
                listViewModel.setSelectedId(cAssociationId);
            }
        }
    }

    /**
     * Runs only before the first initialization. The pending type sets the reference to the
     * pending status name and a range from now to now. Every other type sets no reference and a
     * range starting seven days back: opened on the 10th, it covers the 3rd through the 10th. Both
     * ends come from Calendar.getInstance, so they carry the current time of day.
     */
    private void applyInitialFilter() {
        if (!initialized) {
            final String title;
            Calendar startDate=Calendar.getInstance();

            if (orderType == 5) {
                title = ApprovalStatus.PENDING.getName();
            } else {
                startDate.add(Calendar.DATE, - 7);
                title=null;
            }
            Calendar endDate=Calendar.getInstance();

            OrderFormState defaultState = new OrderFormState();
            defaultState.setReference(title);
            defaultState.setStartDate(startDate);
            defaultState.setEndDate(endDate);
            defaultState.setRemark(null);
            defaultState.setCustomerId(listViewModel.getSelectedId());

            filterViewModel.setSelectedFilter(defaultState);

        }
    }

    /**
     * Resets the view model's items before each request; every reload path in this class goes
     * through here.
     */
    private void loadOrders() {
        listViewModel.setItems(null);
        fetchOrderList();
    }

    /**
     * Reacts to the clear event, then resets it to false so LiveData does not replay true, and
     * reload again, when a recreated view subscribes anew.
     */
    private void onFilterChanged(Boolean isChanged) {
        if (isChanged) {
            loadOrders();
            filterViewModel.setClearEvent(false);
        }
    }

    /**
     * Same pattern for the apply event: reload, then reset the event so it fires only once.
     */
    private void onRefreshRequested(Boolean isRequested) {
        if (isRequested) {
            loadOrders();
            filterViewModel.setApplyEvent(false);
        }
    }

    private void onOrdersLoaded(List<AlphaOrderListDto> list) {
        if (adapter != null) adapter.setOrderList(list);
        updateSummary(list);
    }

    /**
     * Resets the shared flag before reloading so that one true value causes exactly one reload and
     * is not replayed to a later subscriber.
     */
    private void onOrderCompleted(Boolean isComplete) {
        if (CollectionUtils.isTrue(isComplete)) {
            sharedViewModel.setFlag(Boolean.FALSE);
            loadOrders();
        }
    }

    /**
     * Runs after the first load has been requested. onOrdersLoaded tolerates a null adapter, and
     * the list observer registered afterwards receives the current value when it subscribes.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new AlphaOrderListAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new presenter each time and gives it the current filter; its page comes back
     * through onResult.
     */
    private void fetchOrderList() {
        OrderListPresenter presenter = new OrderListPresenter(context, this);
        presenter.setFilter(filterViewModel.getSelectedFilter());
        presenter.loadNextPage();
    }

    /**
     * total is the list size, null entries included, and stays 0 for a null or empty list. Net
     * payable values are summed, and retailers and users are counted by distinct id: orders from
     * chemists 4, 4 and 9 show 2 retailers. The sum is rounded by CollectionUtils.round and then
     * to two decimals before display.
     */
    private void updateSummary(List<AlphaOrderListDto> list) {
        double totalValue = 0.0;
        int total = 0;
        Set<Long> retailers = new HashSet<>();
        Set<Long> users = new HashSet<>();

        if (CollectionUtils.isNotEmpty(list)) {
            for (AlphaOrderListDto dto : list) {
                total = list.size();
                if (dto != null) {
                    totalValue += dto.getNetPayable();
                    if (dto.getChemist() != null && dto.getChemist().getId() != null) {
                        retailers.add(dto.getChemist().getId());
                    }
                    if (dto.getUser() != null && dto.getUser().getId() != null) {
                        users.add(dto.getUser().getId());
                    }
                }
            }
        }
        totalValue = CollectionUtils.round(totalValue, true);
        binding.summary.textTwo.setText(DialogUtils.getFormattedText(context, R.string.summary_order, Integer.toString(total)));
        binding.summary.textFour.setText(DialogUtils.getFormattedText(context, R.string.summary_value, Double.toString(listViewModel.roundToTwoDecimals(totalValue))));
        binding.summary.textOne.setText(DialogUtils.getFormattedText(context, R.string.summary_from, Integer.toString(retailers.size())));
        // The user count is styled with the black text color and followed by the persons label.
        binding.summary.textThree.setText(DialogUtils.getColoredText(context, R.color.colorTextBlack, R.color.colorTextBlack, Integer.toString(users.size()), context.getResources().getString(R.string.summary_persons), false));
    }

    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        OrderFilterDialog dialog = OrderFilterDialog.newInstance();
        // Shown through the child fragment manager under the "filter" tag.
        dialog.show(ft, "filter");
    }

    private void observeViewModels() {
        observeOrders(listViewModel.getListData());
        observeRefresh(filterViewModel.getApplyEvent());
        observeFilterVisibility(filterViewModel.getClearEvent());
        observeCompletion(sharedViewModel.getFlag());
    }

    private void observeFilterVisibility(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onFilterChanged);
    }

    /**
     * Only order-list answers are handled. An ErrorResult throws into the catch, which prints the
     * trace and leaves the list as it was. The unchecked cast expects the presenter to deliver a
     * list of AlphaOrderListDto.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        try {
            if (CollectionUtils.isMatch(result.getType(), OrderListPresenter.requestCode)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<AlphaOrderListDto> cList = (List<AlphaOrderListDto>) result.getData();
                listViewModel.mergeItems(cList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters here. readArguments needs listViewModel to store the chemist id,
        // applyInitialFilter needs both view models, and the observers are registered after the
        // adapter exists. initialized is set last so the first-time steps run once per instance.
        super.onActivityCreated(savedInstanceState);
        listViewModel = new ViewModelProvider(this).get(AlphaOrderViewModel.class);
        binding.setViewModel(listViewModel);
        filterViewModel = new ViewModelProvider(this).get(SelectionViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SelectedFlagViewModel.class);
        readArguments();
        applyInitialFilter();
        if (!initialized) loadOrders();
        setupRecyclerView();
        observeViewModels();
        initialized = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.order_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // Typing filters the adapter's current rows locally without sending a new request.
        // Returning false leaves default handling to the SearchView.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) adapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_order_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return false;
    }
}
