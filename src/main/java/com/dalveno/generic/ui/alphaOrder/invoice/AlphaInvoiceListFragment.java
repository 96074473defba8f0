/*
 * Shows a list of invoices with a summary header. The list is filtered by a date range and
 * optional status held in InvoiceSelectionViewModel, and the search box narrows it further. On
 * first creation it reads the list type and chemist id, seeds a seven-day filter, clears the list
 * and asks InvoiceListPresenter for a page. Each result is appended to ItemListModel, whose
 * LiveData feeds the adapter and the summary. Setting the selection view model's done or failed
 * flag to true triggers another clear-and-fetch, and each fetch carries a generation number so
 * only the most recent may update the list.
 */
package com.dalveno.generic.ui.alphaOrder.invoice;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemsBinding;
import app.invoice2.InvoiceFilterDialogFragment;
import app.invoice2.InvoiceFilterState;
import app.invoice2.InvoiceListAdapter;
import app.invoice2.InvoiceSelectionViewModel;
import app.invoice2.ItemListModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import invoicelist.InvoiceListPresenter;
import enums.ApprovalStatus;

import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlphaInvoiceListFragment extends Fragment implements ResultListener {

    private ItemsBinding binding;
    private ItemListModel viewModel;
    private InvoiceSelectionViewModel secondaryViewModel;
    private InvoiceListAdapter adapter;
    private Context context;
    private Long chemistId;
    /**
     * List variant from arguments: 1 reads a chemist id, 5 limits the initial filter to invoices
     * waiting for approval, and other values use neither.
     */
    private int type = 0;
    private boolean loaded = false;
    /**
     * Incremented on each fetch; callbacks from earlier fetches no longer match it and are
     * dropped.
     */
    private int fetchGeneration = 0;

    public AlphaInvoiceListFragment() {
        // blank constructor
    }


    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("TYPE", 0);
            if (type == 1) {
                chemistId = args.getLong("CHEMIST_ID", -1L);
                // -1 is the default when the key is absent and becomes null, the same value
                // chemistId has for every other type.
                if (chemistId == -1L) chemistId = null;
            }
        }
    }

    /**
     * The selection must be in place before the first fetch, because fetchInvoices passes
     * secondaryViewModel.getSelection() to the presenter. The start is the current time minus
     * seven calendar days, and the end is the current time.
     */
    private void requestInitialList() {
        if (!loaded) {
            // request invoices for the last 7 days
            String status = null;
            if (type == 5) {
                status = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
            }
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.add(Calendar.DAY_OF_MONTH, -7);
            Calendar endCalendar = Calendar.getInstance();
            InvoiceFilterState filterState = new InvoiceFilterState();
            filterState.setStartDate(startCalendar);
            filterState.setEndDate(endCalendar);
            filterState.setStatusName(status);
            secondaryViewModel.setSelection(filterState);
        }
    }

    private void resetAndFetch() {
        // Results are appended, so the stored list is cleared first; without this a new filter
        // would add to the old rows.
        viewModel.setInvoices(null);
        fetchInvoices();
    }

    /**
     * Handle reset item request
     */
    private void onResetRequested(Boolean reset) {
        // The flag is set back to false after handling, because LiveData replays its last value to
        // a new observer and a recreated view would otherwise start another fetch.
        if (reset) {
            resetAndFetch();
            // reset flag
            secondaryViewModel.setActionFailed(false);
        }
    }

    /**
     * Handle filter request
     */
    private void onFilterRequested(Boolean filter) {
        // Reset back to false afterwards for the same replay reason as the reset flag.
        if (filter) {
            resetAndFetch();
            // reset flag
            secondaryViewModel.setActionDone(false);
        }
    }

    private void onListLoaded(List<AlphaInvoiceListDto> items) {
        // Runs on every list change, including the null set by resetAndFetch, which the summary
        // shows as zeros.
        if (adapter != null) adapter.setInvoices(items);
        updateSummary(items);
    }

    /**
     * Set recycler view
     */
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(context, mLayoutManager.getOrientation());

        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new InvoiceListAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void fetchInvoices() {
        // Example: a filter change starts fetch 2 while fetch 1 is still running; when fetch 1
        // answers, its generation 1 no longer equals fetchGeneration 2, so its page is ignored and
        // only fetch 2's page is appended.
        final int generation = ++fetchGeneration;
        InvoiceListPresenter presenter = new InvoiceListPresenter(context, new ResultListener() {
            @Override
            public void onResult(Result result) {
                // only the latest request may update the list
                if (generation == fetchGeneration) AlphaInvoiceListFragment.this.onResult(result);
            }
        });
        // The filter and chemist id are read at call time, so each request uses whatever selection
        // is current.
        presenter.setFilter(secondaryViewModel.getSelection());
        presenter.setChemistId(chemistId);
        presenter.loadNextPage();
    }

    /**
     * count is the list size with null entries included, while sums and distinct counts skip
     * nulls. Chemists and mpo entries are counted once per distinct non-null id. Paid is total
     * minus due: net 100 and 50 with dues 30 and 0 give total 150, due 30, paid 120. A null or
     * empty list shows zeros.
     */
    private void updateSummary(List<AlphaInvoiceListDto> items) {
        Double total = 0D, due = 0D;
        int count = 0;
        int chemistCount = 0;
        int mpoCount = 0;
        if (CollectionUtils.isNotEmpty(items)) {
            Set<Long> chemistIdSet = new HashSet<>();
            Set<Long> mpoIdSet = new HashSet<>();
            for (AlphaInvoiceListDto item : items) {
                count = items.size();
                if (item == null) continue;
                total += item.getNetPayable();
                due += item.getDueAmount();
                if (item.getChemist() != null && item.getChemist().getId() != null) {
                    chemistIdSet.add(item.getChemist().getId());
                }
                if (item.getMpo() != null && item.getMpo().getId() != null) {
                    mpoIdSet.add(item.getMpo().getId());
                }
            }
            chemistCount = chemistIdSet.size();
            mpoCount = mpoIdSet.size();
        }
        Double paid = total - due;
        binding.header.textTwo.setText(
                DialogUtils.formatSummary(context, R.string.summary_invoice, Integer.toString(count)));
        binding.header.textFour.setText(
                DialogUtils.formatSummary(context, R.string.summary_value, String.valueOf(CollectionUtils.roundAmount(total, true))));
        binding.header.textFive.setText(
                DialogUtils.formatSummary(context, R.string.summary_paid, String.valueOf(CollectionUtils.roundAmount(paid, true))));
        binding.header.textSix.setText(
                DialogUtils.formatSummary(context, R.string.summary_due, String.valueOf(CollectionUtils.roundAmount(due, true))));
        binding.header.textOne.setText(
                DialogUtils.formatSummary(context, R.string.summary_from, Integer.toString(chemistCount)));
        binding.header.textThree.setText(
                DialogUtils.formatColoredText(context, R.color.colorTextBlack, R.color.colorTextBlack,
                        Integer.toString(mpoCount), context.getResources().getString(R.string.summary_persons), false));
    }

    private void showFilterDialog() {
        FragmentManager fm = getChildFragmentManager();
        // Shown through the child fragment manager under the tag filter.
        FragmentTransaction ft = fm.beginTransaction();
        InvoiceFilterDialogFragment dialogFragment = InvoiceFilterDialogFragment.newInstance();
        dialogFragment.show(ft, "filter");
    }

    private void observeViewModel() {
        // observe live data of list
        observeInvoiceList(viewModel.getInvoices());
        // observe filter flag
        observeFilterFlag(secondaryViewModel.getActionDone());
        observeResetFlag(secondaryViewModel.getActionFailed());
    }

    private void observeResetFlag(LiveData<Boolean> resetFlag) {
        resetFlag.observe(getViewLifecycleOwner(), flag -> {
            onResetRequested(flag);
        });
    }

    private void observeFilterFlag(LiveData<Boolean> filterFlag) {
        filterFlag.observe(getViewLifecycleOwner(), flag -> {
            onFilterRequested(flag);
        });
    }


    /**
     * Observe live data of list
     */
    private void observeInvoiceList(LiveData<List<AlphaInvoiceListDto>> liveData) {
        liveData.observe(getViewLifecycleOwner(), items -> {
            onListLoaded(items);
        });
    }

    @Override
    public void onResult(Result result) {
        // Appends the page only for matching results; an ErrorResult or another payload type is
        // caught and printed, leaving the list unchanged. Calls routed from fetchInvoices reach
        // here only for the latest fetch.
        if (result == null) return;
        if (CollectionUtils.matches(result.getType(), InvoiceListPresenter.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<AlphaInvoiceListDto> data = (List<AlphaInvoiceListDto>) result.getData();
                viewModel.appendInvoices(data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment. Arguments must be read and the initial
        // selection set before resetAndFetch, which uses chemistId and the selection. The recycler
        // view is set up before observing so the first list delivery finds an adapter.
        viewModel = new ViewModelProvider(this).get(ItemListModel.class);
        binding.setList(viewModel);
        secondaryViewModel = new ViewModelProvider(this).get(InvoiceSelectionViewModel.class);
        // read data from arguments
        readArguments();
        // request initial list
        requestInitialList();

        // fetch invoice list
        if (!loaded) resetAndFetch();
        // setup recycler view
        setupRecyclerView();
        // observe view model data
        observeViewModel();
        loaded = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_invoice_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // set menu
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Search text filters the adapter's current rows without a new request; returning false
        // lets SearchView keep its default behaviour.
        inflater.inflate(R.menu.order_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem seachItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) seachItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (adapter != null) adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the filter action is handled; other items return false and are left to other
        // handlers.
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterDialog();
                return true;
            default:
                return false;
        }
    }
}
