/*
 * Lists invoices for a date and status filter held in an activity-scoped InvoiceActionViewModel,
 * optionally limited to one chemist from the arguments. refreshList clears the fragment's
 * InvoiceListViewModel and starts InvoiceListTask; onResult hands each returned page to the view
 * model, whose LiveData feeds the adapter and the summary counters. Two shared flags, saved state
 * and loading state, both trigger a refresh and are then reset to false. The options menu filters
 * the loaded rows by search text or opens a filter dialog.
 */
package com.dalveno.generic.ui.dms.invoice;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.InvoiceListFragmentBinding;
import app.dms.task.InvoiceListTask;
import enums.ApprovalStatus;
import app.invoice.InvoiceFilterDialogFragment;
import app.invoice.InvoiceListAdapter;
import app.invoice.InvoiceActionViewModel;
import app.invoice.InvoiceListViewModel;
import app.model2.Plan;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A fragment representing a list of Invoices.
 */
public class InvoiceListFragment extends Fragment implements ResultListener {
    /**
     * Fields persist while only the view is recreated; initialized makes sure the default filter
     * and the first load happen once.
     */
    private InvoiceListFragmentBinding binding;
    private InvoiceListViewModel viewModel;
    private InvoiceActionViewModel sharedViewModel;
    private InvoiceListAdapter adapter;
    private Context context;
    private Long chemistId;
    private boolean initialized = false;
    private int fetchGeneration = 0;
    /**
     * Screen mode from the "TYPE" argument; 1 limits the list to a chemist and 5 adds a
     * waiting-for-approval status filter.
     */
    private int type = 0;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 0);
            if (type == 1) {
                chemistId = bundle.getLong("CHEMIST_ID", -1);
                // A missing chemist id is stored as null, so the task is given no chemist limit.
                if (chemistId == -1) {chemistId = null;}
            }
        }
    }

    /**
     * The default is the last 7 days up to now, with no status unless type is 5. It is written
     * only on first creation, so a filter chosen later is not overwritten when the view or the
     * activity is rebuilt.
     */
    private void applyDefaultFilter() {
        if (!initialized) {
            String status = null;
            if (type == 5) {
                status = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
            }
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.DATE, -7);
            Calendar endDate = Calendar.getInstance();
            Plan filter = new Plan();
            filter.setStartDate(startDate);
            filter.setEndDate(endDate);
            filter.setName(status);
            // The filter lives in the activity-scoped view model, where loadInvoices reads it and
            // other components of the activity can replace it.
            sharedViewModel.setSelectedItem(filter);
        }
    }

    private void refreshList() {
        // The stored list is cleared before the new request, so rows from an earlier filter do not
        // stay alongside the new page.
        viewModel.setInvoiceList(null);
        loadInvoices();
    }

    //** listeners ***//

    /**
     * Handle refresh action
     */
    private void onRefreshRequested(Boolean saved) {
        // Each flag is reset after use, because LiveData replays its last value to a newly
        // attached observer and would otherwise trigger another refresh.
        if (saved) {
            refreshList();
            sharedViewModel.setSavedState(false);
        }
    }

    /**
     * Handle sync action
     */
    private void onSyncRequested(Boolean sync) {
        if (sync) {
            refreshList();
            sharedViewModel.setLoadingState(false);
        }
    }

    /**
     * Handle the loading of list
     */
    private void onListLoaded(List<InvoiceListDto> invoices) {
        if (adapter != null) {
            // The summary is updated even before an adapter exists, so the counters always match
            // the view model's list.
            adapter.setAllItems(invoices);
        }
        updateSummary(invoices);
    }

    //** listeners ***//

    /**
     * Setup the recycler view
     */
    private void setupRecyclerView() {
        // Set the adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider uses the layout manager's orientation, so it is drawn between vertical rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new InvoiceListAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * command to load the invoices
     */
    private void loadInvoices() {
        // Each call builds a new task that reads the current shared filter and chemist id when it
        // is called. Only the latest task's pages reach onResult; a reply to an earlier one is dropped.
        final int generation = ++fetchGeneration;
        InvoiceListTask task = new InvoiceListTask(context, result -> {
            if (generation == fetchGeneration) onResult(result);
        });
        task.setChemistId(chemistId);
        task.setFilter(sharedViewModel.getSelectedItem());
        task.loadNextPage();
    }

    /**
     * update list summary
     */
    private void updateSummary(List<InvoiceListDto> invoices) {
        int count = 0;
        int totalFrom = 0;
        int countOfPersons = 0;
        Double netPayable = 0.0;
        Double due = 0.0;
        if (CollectionUtils.isNotEmpty(invoices)) {
            Set<Long> fromSet = new HashSet<>();
            Set<Long> personSet = new HashSet<>();
            // count is the list size, so null entries still count as invoices, while they are
            // skipped in the sums and sets.
            count = invoices.size();
            for (InvoiceListDto invoice : invoices) {
                if (invoice == null) {continue;}
                if (invoice.getNetPayable() != null) {netPayable += invoice.getNetPayable();}
                if (invoice.getDueAmount() != null) {due += invoice.getDueAmount();}
                if (invoice.getChemist() != null && invoice.getChemist().getId() != null) {
                    fromSet.add(invoice.getChemist().getId());
                }
                if (invoice.getUser() != null && invoice.getUser().getId() != null) {
                    personSet.add(invoice.getUser().getId());
                }
            }
            // Sets count distinct ids. Two invoices from the same chemist created by different
            // users give from 1 and persons 2.
            totalFrom = fromSet.size();
            countOfPersons = personSet.size();
        }
        // Example: net payable values 100 and 50 with dues 40 and 0 give value 150.0, due 40.0 and
        // paid 110.0. An empty or null list shows zeros.
        Double paid = netPayable - due;
        binding.summaryLayout.textTwo.setText(DialogUtils.getStyledText(context, R.string.summary_invoice, Integer.toString(count)));
        binding.summaryLayout.textFour.setText(DialogUtils.getStyledText(context, R.string.summary_value, netPayable.toString()));
        binding.summaryLayout.textFive.setText(DialogUtils.getStyledText(context, R.string.summary_paid, Double.toString(paid)));
        binding.summaryLayout.textSix.setText(DialogUtils.getStyledText(context, R.string.summary_due, due.toString()));
        binding.summaryLayout.textOne.setText(DialogUtils.getStyledText(context, R.string.summary_from, Integer.toString(totalFrom)));
        binding.summaryLayout.textThree.setText(
                DialogUtils.getTwoColorText(context, R.color.colorTextBlack,
                        R.color.colorTextBlack, Integer.toString(countOfPersons),
                        context.getResources().getString(R.string.summary_persons),
                        false));
    }

    /**
     * show filter dialog
     */
    private void showFilterDialog() {
        // The child fragment manager ties the dialog to this fragment, under the tag "filter".
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        InvoiceFilterDialogFragment.newInstance().show(ft, "filter");
    }

    private void observeViewModel() {
        observeList(viewModel.getInvoiceList());
        observeSync(sharedViewModel.getLoadingState());
        observeRefresh(sharedViewModel.getSavedState());
    }

    private void observeRefresh(LiveData<Boolean> refreshLiveData) {
        refreshLiveData.observe(getViewLifecycleOwner(), this::onRefreshRequested);
    }

    private void observeSync(LiveData<Boolean> syncLiveData) {
        syncLiveData.observe(getViewLifecycleOwner(), this::onSyncRequested);
    }

    private void observeList(LiveData<List<InvoiceListDto>> listLiveData) {
        // The list observer follows the view lifecycle, so it is removed with the view and
        // attached again when the view is recreated.
        listLiveData.observe(getViewLifecycleOwner(), this::onListLoaded);
    }

    //*** boilerplate code ***//

    @Override
    public void onResult(Result result) {
        // Only InvoiceListTask results are handled. An error payload is logged through the catch,
        // and the list stays unchanged.
        if (result == null) {return;}
        // load invoices
        if (CollectionUtils.equalsValue(result.getType(), InvoiceListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // The cast is unchecked, so a payload of another type fails here and lands in the
                // catch.
                List<InvoiceListDto> invoices = (List<InvoiceListDto>) result.getData();
                viewModel.addInvoices(invoices);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(InvoiceListViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(InvoiceActionViewModel.class);
        readArguments();
        // The default filter must be in place before refreshList, because loadInvoices reads it at
        // once. A filter that survived a configuration change with the activity is kept.
        if (savedInstanceState == null || sharedViewModel.getSelectedItem() == null) {
            applyDefaultFilter();
        }
        if (!initialized) {
            refreshList();
        }
        // The adapter is created after the first load starts. The observers attached next still
        // get the current list, because LiveData delivers its latest value to a new observer.
        setupRecyclerView();
        observeViewModel();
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
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // onQueryTextChange passes the text to the adapter's filter, which narrows the rows already loaded
                // without sending a new request; onQueryTextSubmit ignores its input.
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
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = (InvoiceListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.invoice_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this call, onCreateOptionsMenu would not be invoked and the search and filter
        // actions would not appear.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter action is handled here; returning false lets other handlers process any
        // other menu item.
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            showFilterDialog();
            return true;
        } else {
            return false;
        }
    }
}
