/*
 * Lists invoice and due figures per user and lets the viewer drill down a role hierarchy and back.
 * The date range and id filter live in an activity-scoped view model shared with the filter
 * dialog. Ranks, ids per rank and a stack of drill-down frames live in a fragment-scoped one. Each
 * change of the observed user-id list is written into the filter as blocked ids and fires the list
 * and total loaders. Their results return through onResult to the view model and are drawn as
 * rows. Row clicks push a deeper frame and the back button pops one.
 */
package com.dalveno.generic.ui.dueReport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.invoicedue.InvoiceAndDueListLoader;
import app.invoicedue.InvoiceAndDueTotalLoader;

import app.distribution.RouteStep;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;
import com.dalveno.generic.dto.dms.InvoiceAndDueTotal;
import com.dalveno.generic.dto.dms.MarketDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.InvoiceAndDueBindingBase;
import app.databinding.InvoiceAndDueByUserItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.invoicedue2.InvoiceDueFilterDialog;
import app.invoicedue2.InvoiceDueFilterViewModel;
import app.invoicedue2.InvoiceDueReportViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.filter.InvoiceDueFilterLevel;

import app.model2.Availability;

public class InvoiceAndDueReportByUserFragment extends Fragment implements ResultListener {
    private InvoiceAndDueBindingBase binding;
    private InvoiceDueReportViewModel viewModel;
    private InvoiceDueFilterViewModel sharedViewModel;
    private Context context;
    /**
     * Stays true when the same instance gets a new view, such as a return from the back stack. So
     * the default date range is set only once and does not overwrite a filter picked since.
     */
    private boolean initialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.invoice_and_due_report_by_user_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This view model lives with the fragment. The filter one below is shared through the
        // activity, so the dialog edits the same filter.
        viewModel = new ViewModelProvider(this).get(InvoiceDueReportViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(InvoiceDueFilterViewModel.class);
        binding.setViewModel(viewModel);
        binding.setSharedViewModel(sharedViewModel);
        if (!initialized) {
            readArguments();
            setDefaultDateRange();
        }
        setupClickListeners();
        observeData();
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the loaders and for inflating rows.
        this.context = context;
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity; any other host fails this cast.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    private void setupClickListeners() {
        // The back button runs onFilterClicked, which pops one drill-down level.
        binding.backButton.setOnClickListener(this::onFilterClicked);
    }

    private void showFilterDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Shown through the child fragment manager under the tag "filter". Reloading happens when
        // the shared applied flag turns true.
        InvoiceDueFilterDialog.newInstance().show(transaction, "filter");
    }

    private void setDefaultDateRange() {
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Start is the first of the current month at the current time of day, and end is now. On
        // the 17th, the range covers the 1st through the 17th.
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        Availability filter = new Availability();
        filter.setStartDate(startDate);
        filter.setEndDate(endDate);
        sharedViewModel.setFilter(filter);
    }

    private void observeData() {
        observeUsers(viewModel.getInvoices());
        observeFilters(viewModel.getLevels());
        observeUserIds(viewModel.getUserIds());
        observeLoading(sharedViewModel.getApplied());
    }

    private void observeLoading(LiveData<Boolean> applied) {
        applied.observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    private void observeUsers(LiveData<List<InvoiceAndDueByUserDto>> invoices) {
        invoices.observe(getViewLifecycleOwner(), this::onUsersLoaded);
    }

    private void observeUserIds(LiveData<List<Long>> mIds) {
        mIds.observe(getViewLifecycleOwner(), this::onMarketsLoaded);
    }

    private void observeFilters(LiveData<List<RouteStep>> levels) {
        levels.observe(getViewLifecycleOwner(), this::onFiltersLoaded);
    }

    private void onLoadingChanged(Boolean loading) {
        // Both reports are reloaded, then the flag is set back to false. This stops the last
        // value, redelivered when a recreated view observes again, from reloading a second time.
        if (loading) {
            showInvoiceReport();
            showDueReport();
            sharedViewModel.setApplied(Boolean.FALSE);
        }
    }

    private void onUsersLoaded(List<InvoiceAndDueByUserDto> users) {
        renderUsers(users);
    }

    private void onMarketsLoaded(List<Long> ids) {
        // Before the filter exists, the ids are not stored, but both loaders still run with a null
        // filter.
        Availability filter = sharedViewModel.getFilter();
        if (filter != null) {
            filter.setBlockedIds(ids);
        }
        showInvoiceReport();
        showDueReport();
    }

    private void onFiltersLoaded(List<RouteStep> steps) {
        applyUserFilter(steps);
    }

    private void applyUserFilter(List<RouteStep> steps) {
        // Each level's id is recorded under its rank; null steps are skipped.
        if (steps != null) {
            for (RouteStep step : steps) {
                if (step != null) {
                    viewModel.addIdForLevel(step.getRank(), step.getId());
                }
            }
        }
        // With a role known, the ids one rank below the root form the first frame, pushed with no
        // open ids.
        if (viewModel.getUserRole() != null) {
            List<Long> userIds = getUserIdsForRank(viewModel.getRootLevel(), viewModel.getUserRole().getId());
            viewModel.pushFilter(userIds, null);
            viewModel.setUserIds(userIds);
        }
    }

    private void readArguments() {
        getArguments();
    }

    @Override
    public void onResult(Result result) {
        // Results are matched to the loader that sent them by request code. An ErrorResult, like a
        // failed cast, is only printed and leaves the view model unchanged.
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), InvoiceAndDueListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else {
                    List<InvoiceAndDueByUserDto> invoices = (List<InvoiceAndDueByUserDto>) result.getData();
                    viewModel.setInvoices(invoices);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), InvoiceAndDueTotalLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else {
                    InvoiceAndDueTotal invoice = (InvoiceAndDueTotal) result.getData();
                    viewModel.setTotal(invoice);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void showInvoiceReport() {
        // A new loader is built for each request, carrying the shared filter as it is at this
        // moment.
        InvoiceAndDueListLoader loader = new InvoiceAndDueListLoader(context, this);
        loader.setFilter(this.sharedViewModel.getFilter());
        loader.loadNextPage();
    }

    private void showDueReport() {
        InvoiceAndDueTotalLoader loader = new InvoiceAndDueTotalLoader(context, this);
        loader.setFilter(this.sharedViewModel.getFilter());
        loader.loadNextPage();
    }

    private void renderUsers(List<InvoiceAndDueByUserDto> users) {
        // Rows are rebuilt from scratch on each list change; null entries are skipped.
        binding.listContainer.removeAllViews();
        if (users != null) {
            for (InvoiceAndDueByUserDto user : users) {
                if (user == null) {
                    continue;
                }
                InvoiceAndDueByUserItemBinding itemBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(context),
                                R.layout.invoice_and_due_report_by_user_list_item,
                                null,
                                false);
                itemBinding.setDto(user);
                if (user.getUser() != null) {
                    String userName = DialogUtils.getFormattedString(context, R.string.name_and_code_bracket, user.getUser().getName(), user.getUser().getCode());
                    itemBinding.nameText.setText(userName);
                }
                // Each row's listener keeps its own user for the drill-down.
                itemBinding.container.setOnClickListener(v -> onUserClicked(user, v));
                binding.listContainer.addView(itemBinding.getRoot());
            }
        }
        updateLayoutVisibility();
    }

    private void updateLayoutVisibility() {
        // The back button is shown only below the root level.
        if (viewModel.isAtRoot()) {
            binding.backButton.setVisibility(View.GONE);
        } else {
            binding.backButton.setVisibility(View.VISIBLE);
        }
    }

    // drills down into the clicked user's team
    private void onUserClicked(InvoiceAndDueByUserDto user, View v) {
        viewModel.getCurrentFilter();
        // Open ids are the user's non-null market ids. They stay null when the user or its markets
        // are missing.
        List<Long> openIds = null;
        if (user.getUser() != null && user.getUser().getMarkets() != null) {
            openIds = new ArrayList<>();
            for (MarketDto market : user.getUser().getMarkets()) {
                if (market != null) {
                    openIds.add(market.getId());
                }
            }
        }
        // Only rows whose role rank equals the current level can open a team. For example, at
        // level 2 a row ranked 3 shows the message instead.
        if (isMissingTeamInfo(user)) {
            DialogUtils.showMessage(context, R.string.invoice_no_team_info);
            return;
        }
        Availability filter = sharedViewModel.getFilter();
        // Without markets, the click does nothing further, even if the rank check passed.
        if (user.getUser() != null && user.getUser().getUserRole() != null && user.getUser().getMarkets() != null) {
            filter.setOpenIds(openIds);
            // The ids one rank below the clicked user are pushed as a new frame together with its
            // open ids.
            List<Long> userIds = getUserIdsForRank(user.getUser().getUserRole().getRank(), user.getUser().getUserRole().getId());
            viewModel.pushFilter(userIds, openIds);
            viewModel.setUserIds(userIds);
        }
    }

    private boolean isMissingTeamInfo(InvoiceAndDueByUserDto user) {
        return user.getUser() == null || user.getUser().getUserRole() == null || user.getUser().getUserRole().getRank() != viewModel.getCurrentLevel();
    }

    /**
     * Looks one rank below the given one. Past the current level it returns just the given id;
     * otherwise it returns the ids recorded for that rank. With current level 2, rank 1 yields the
     * ids stored for rank 2, while rank 2 yields a one-element list holding id.
     */
    private List<Long> getUserIdsForRank(int rank, Long id) {
        List<Long> ids;
        rank += 1;
        if (rank > viewModel.getCurrentLevel()) {
            ids = new ArrayList<>();
            ids.add(id);
        } else {
            ids = viewModel.getIdsForLevel(rank);
        }
        return ids;
    }

    private void onFilterClicked(View v) {
        applyCurrentFilter();
    }

    // goes back one level in the user hierarchy
    private void applyCurrentFilter() {
        // At the root there is no frame to pop.
        if (viewModel.isAtRoot()) return;
        InvoiceDueFilterLevel frame = viewModel.popFilter();
        Availability filter = sharedViewModel.getFilter();
        // The popped frame's open ids and user ids become current again. A null filter or frame
        // leaves both as they were.
        if (filter != null && frame != null) {
            filter.setOpenIds(frame.getOpenIds());
            viewModel.setUserIds(frame.getUserIds());
        }
    }
}
