/*
 * Shows doctor service proposals in a vertical list limited to a date range, defaulting to the
 * last two months. Three activity-scoped view models tie it to other screens. The filter model
 * holds the range and a validity flag that triggers a reload, the list model holds the loaded
 * proposals, and the progress model's loading flag, set by the details fragment, also triggers a
 * reload. Each trigger resets its flag after loading. The initialized field outlives view
 * recreation, so the default range and the first load happen once per fragment instance.
 */
package com.dalveno.generic.ui.lorlaTo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DoctorServiceProposalListBinding;
import app.lorlato.DoctorServiceProposalListPresenter;
import app.welvovia.DateRangeSelection;
import app.welvovia.DoctorServiceProposalAdapter;
import app.welvovia.MarketSelectViewModel;
import app.welvovia.MonthYearFilterSheet;
import app.welvovia.ProgressViewModel;
import app.welvovia.ProposalListViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;

import java.util.Calendar;
import java.util.List;

public class DoctorServiceProposalListFragment extends Fragment implements ResultListener {

    private DoctorServiceProposalListBinding binding;
    private ProposalListViewModel listViewModel;
    private MarketSelectViewModel filterViewModel;
    private ProgressViewModel approvalViewModel;
    private Context context;

    private DoctorServiceProposalAdapter adapter;
    /**
     * Stays true across view recreation, which stops a returning view from resetting the chosen
     * range or loading twice.
     */
    private boolean initialized;
    private Calendar fromDate;
    private Calendar toDate;

    private void applyDefaultFilter() {
        if (!initialized) {
            fromDate = Calendar.getInstance();
            toDate = Calendar.getInstance();
            // The range ends now and starts two months earlier; for example, 15 March gives 15
            // January. Calendar clamps a day that doesn't exist, so 30 April gives the end of
            // February.
            fromDate.add(Calendar.MONTH, -2);

            final DateRangeSelection market = new DateRangeSelection();
            market.setToDate(toDate);
            market.setFromDate(fromDate);
            filterViewModel.setMarket(market);
        }
    }

    private void onFilterChanged(Boolean enabled) {
        if (CollectionUtils.isTrue(enabled)) {
            loadList();
            // Reset to false after loading. LiveData re-delivers its latest value to a new
            // observer, so a recreated view would otherwise reload again.
            filterViewModel.setValidity(false);
        }
    }

    private void onReloadRequested(Boolean shouldReload) {
        if (shouldReload) {
            loadList();
            // Cleared after reloading, for the same reason: a stale true would trigger another
            // reload on the next observe.
            approvalViewModel.setLoading(false);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setVerticalScrollBarEnabled(false);
        binding.recyclerView.setHorizontalScrollBarEnabled(false);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new DoctorServiceProposalAdapter(context);
        binding.recyclerView.setAdapter(adapter);

    }

    private void loadList() {
        // A new presenter is built per load; its result returns through onResult with the list
        // presenter's request code.
        final DoctorServiceProposalListPresenter listPresenter = new DoctorServiceProposalListPresenter(getContext(), this);
        listPresenter.setDateRange(filterViewModel.getMarket());
        listPresenter.loadNextPage();
    }

    private void showFilterDialog() {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The filter sheet is shown as a child fragment; its outcome arrives only through the
        // shared filter view model's validity flag.
        MonthYearFilterSheet.newInstance().show(transaction, "filter");
    }

    private void observeFilterChanges(LiveData<Boolean> filterValidity) {
        filterValidity.observe(getViewLifecycleOwner(), this::onFilterChanged);
    }

    private void observeList(LiveData<List<DoctorServiceProposalListDto>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showList);
    }

    private void observeReloadRequests(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onReloadRequested);
    }

    private void showList(List<DoctorServiceProposalListDto> items) {
        adapter.setProposals(items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), DoctorServiceProposalListPresenter.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<DoctorServiceProposalListDto> proposals = (List<DoctorServiceProposalListDto>) result.getData();
                // Updates the activity-scoped list, which the observer passes to the adapter.
                listViewModel.setProposals(proposals);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.expense_claim_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DoctorServiceProposalListBinding.inflate(inflater, container, false);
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three models are taken from the activity, so their values persist while this view is
        // destroyed and recreated.
        listViewModel = new ViewModelProvider(requireActivity()).get(ProposalListViewModel.class);
        filterViewModel = new ViewModelProvider(requireActivity()).get(MarketSelectViewModel.class);
        approvalViewModel = new ViewModelProvider(requireActivity()).get(ProgressViewModel.class);
        applyDefaultFilter();
        if (!initialized) {
            loadList();
        }
        // Registered before the adapter exists, which works because LiveData delivers only once
        // the view lifecycle is started, after onViewCreated has finished.
        observeList(listViewModel.getProposals());
        setupRecyclerView();
        // Set after the first-time steps so later view creations skip the default filter and the
        // initial load.
        initialized = true;
        observeFilterChanges(filterViewModel.getValidity());
        observeReloadRequests(approvalViewModel.getLoading());
    }
}
