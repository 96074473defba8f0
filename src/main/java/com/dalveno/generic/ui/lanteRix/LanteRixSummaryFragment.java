/*
 * Shows a monthly allowance-and-mileage claim summary for the claim type given in the "TYPE"
 * argument, and rebuilds its rows by hand each time the summary LiveData changes.
 * onActivityCreated sets up two view models: a fragment-scoped one that holds the selected index
 * and the fetched summary, and an activity-scoped one that holds the filter Meeting plus apply and
 * reset flags, shared with other fragments in the same activity. Each fetch goes through
 * LanteRixSummaryLoader, which reports back via onResult. A successful summary is stored in the
 * view model, whose observer then calls renderSummary. Each raised flag is cleared after its
 * reload, so one raise gives one fetch.
 */
package com.dalveno.generic.ui.lanteRix;

import android.content.Context;
import android.graphics.Typeface;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ExpenseClaimSummaryDailyItemBinding;
import app.databinding.ExpenseClaimSummaryDailyTotalBinding;
import app.databinding.ExpenseClaimSummaryFragmentBinding;
import app.databinding.ExpenseClaimSummaryMonthlyItemBinding;
import app.expense.ui.ExpenseSummaryFilterDialog;
import app.expense.ui.ExpenseSummaryFlagsViewModel;
import app.expense.ui.MonthlyTaDaSummaryViewModel;
import app.lanterix.LanteRixSummaryLoader;
import app.model2.Meeting;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.dto.DailyTaDaAndMonthlyExpenseDTO;
import com.dalveno.generic.dto.MonthlyAllowanceDTO;
import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

import enums.ApprovalStatus;

/**
 * Shows the monthly claim summary for the type given in the arguments. Data is fetched through
 * LanteRixSummaryLoader and comes back in onResult.
 */
public class LanteRixSummaryFragment extends Fragment implements ResultListener {
    /**
     * Created in onCreateView; every render step writes into binding.container, so nothing may
     * render before the view exists.
     */
    private ExpenseClaimSummaryFragmentBinding binding;
    private ExpenseSummaryFlagsViewModel sharedViewModel;
    private MonthlyTaDaSummaryViewModel summaryViewModel;
    private Context context;
    /**
     * Becomes true at the end of the first onActivityCreated. While it is false, the default
     * filter and the initial fetch are allowed; because the field lives on the fragment instance,
     * a later view recreation on the same instance skips both.
     */
    private boolean activityCreated = false;

    /**
     * Reads the claim type from the arguments, defaulting to 0 when the key is absent, and stores
     * it as the selected index that openReport later passes to fetchSummary. With no arguments
     * bundle, the view model's index is left as it was.
     */
    private void loadType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("TYPE", 0);
            summaryViewModel.setSelectedIndex(type);
        }
    }

    private void requestClaimSummary() {
        // the default filter is only set when the shared view model holds no filter yet
        if (!activityCreated && sharedViewModel.getMeetingLiveData().getValue() == null) {
            // The default filter is approved status with today's date truncated to the start of
            // the day, so the first fetch has a filter to send.
            Meeting filter = new Meeting();
            filter.setTopic(ApprovalStatus.APPROVED.getName());
            filter.setDate(DateUtils.truncateToDay(Calendar.getInstance()));
            sharedViewModel.setMeeting(filter);
        }
    }

    /**
     * Runs the first fetch only during the first onActivityCreated; after that, reloads come only
     * through the apply and reset flags.
     */
    private void refreshSummaryIfReady() {
        if (!activityCreated) {
            openReport();
        }
    }

    /**
     * Observer for the reset flag. On true it refetches, then writes false back, so when the
     * observer fires again for the new value it does nothing.
     */
    private void handleRefreshFlag(Boolean flag) {
        if (flag) {
            openReport();
            sharedViewModel.setResetFlag(Boolean.FALSE);
        }
    }

    /**
     * Observer for the apply flag, with the same refetch-then-clear pattern as the reset flag, so
     * a raised flag causes exactly one fetch.
     */
    private void handleReloadFlag(Boolean reload) {
        if (reload) {
            openReport();
            sharedViewModel.setApplyFlag(Boolean.FALSE);
        }
    }

    /**
     * Rebuilds the container in this order: daily rows, one daily-total row, the monthly allowance
     * rows, then a bold grand-total row. Clearing first means a null summary leaves an empty
     * container rather than stale rows.
     */
    private void renderSummary(MonthlyTaDaAndMileageSummaryDTO summary) {
        binding.container.removeAllViews();
        if (summary == null) {
            return;
        }
        List<DailyTaDaAndMonthlyExpenseDTO> dailyTaDaAndMonthlyExpenses = summary.getDailyList();
        if (CollectionUtils.isNotEmpty(dailyTaDaAndMonthlyExpenses)) {
            for (DailyTaDaAndMonthlyExpenseDTO dailyTaDaAndMonthlyExpense : dailyTaDaAndMonthlyExpenses) {
                // Inflated without a parent and not attached, then added with addView, so the row
                // gets its layout params from the container.
                ExpenseClaimSummaryDailyItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expense_claim_summary_daily_item, null, false);
                itemBinding.setItem(dailyTaDaAndMonthlyExpense);
                binding.container.addView(itemBinding.getRoot());
            }
        }
        // The daily-total row is added even when the daily list is null or empty.
        ExpenseClaimSummaryDailyTotalBinding summaryDailyTotalBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expense_claim_summary_daily_total, null, false);
        summaryDailyTotalBinding.setSummary(summary);
        binding.container.addView(summaryDailyTotalBinding.getRoot());
        List<MonthlyAllowanceDTO> monthlyAllowances = summary.getMonthlyAllowanceList();
        if (CollectionUtils.isNotEmpty(monthlyAllowances)) {
            for (MonthlyAllowanceDTO monthlyAllowance : monthlyAllowances) {
                ExpenseClaimSummaryMonthlyItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expense_claim_summary_monthly_item, null, false);
                item.setItem(monthlyAllowance);
                binding.container.addView(item.getRoot());
            }
        }
        // The grand total is a synthetic MonthlyAllowanceDTO named with the common total string
        // and carrying summary.getTotalAmount(), which lets it reuse the monthly item layout.
        MonthlyAllowanceDTO totals = new MonthlyAllowanceDTO();
        totals.setName(context.getString(R.string.common_total));
        totals.setAllowance(summary.getTotalAmount());
        ExpenseClaimSummaryMonthlyItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expense_claim_summary_monthly_item, null, false);
        item.setItem(totals);
        // Passing the current typeface keeps its family and only adds bold.
        item.nameView.setTypeface(item.nameView.getTypeface(), Typeface.BOLD);
        item.amountView.setTypeface(item.amountView.getTypeface(), Typeface.BOLD);
        binding.container.addView(item.getRoot());
    }

    /**
     * Creates a new loader on each call, with this fragment as listener. It sends the filter
     * currently held by the shared view model and the selected claim type; the result arrives
     * later in onResult.
     */
    private void openReport() {
        final LanteRixSummaryLoader loader = new LanteRixSummaryLoader(context, this);
        final Meeting selectedFilter = sharedViewModel.getMeetingLiveData().getValue();
        loader.setSummaryFilter(selectedFilter);
        loader.fetchSummary(summaryViewModel.getSelectedIndex());
    }

    /**
     * Shown through the child fragment manager under the tag "filter".
     */
    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        DialogFragment dialogFragment = ExpenseSummaryFilterDialog.newInstance();
        dialogFragment.show(ft, "filter");
    }

    /**
     * LiveData delivers its current value when an observer subscribes. So a summary already stored
     * renders at once, and a flag that is already true triggers a reload straight away.
     */
    private void observeData() {
        observeSummary(summaryViewModel.getSummaryLiveData());
        observeReloadFlag(sharedViewModel.getApplyFlag());
        observeRefreshFlag(sharedViewModel.getResetFlag());
    }

    private void observeRefreshFlag(LiveData<Boolean> refreshFlag) {
        refreshFlag.observe(getViewLifecycleOwner(), this::handleRefreshFlag);
    }

    private void observeReloadFlag(LiveData<Boolean> reloadFlag) {
        reloadFlag.observe(getViewLifecycleOwner(), this::handleReloadFlag);
    }

    private void observeSummary(LiveData<MonthlyTaDaAndMileageSummaryDTO> summaryLiveData) {
        summaryLiveData.observe(getViewLifecycleOwner(), this::renderSummary);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.expense_claim_summary_fragment, container, false);
        // Lets binding expressions on the two view models refresh while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.expense_claim_summary_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterDialog();
                return true;
        }
        // Returning false leaves any other menu item to the host.
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The summary model is scoped to this fragment and the flags model to the activity. Both
        // must exist before loadType and requestClaimSummary, and the default filter must be in
        // place before refreshSummaryIfReady reaches openReport.
        summaryViewModel = new ViewModelProvider(this).get(MonthlyTaDaSummaryViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ExpenseSummaryFlagsViewModel.class);
        binding.setViewModel(summaryViewModel);
        binding.setFilterModel(sharedViewModel);
        loadType();
        requestClaimSummary();
        refreshSummaryIfReady();
        observeData();
        // Set last, so the three calls above still see false on the first pass.
        activityCreated = true;
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        // Results from any other request type are ignored.
        if (CollectionUtils.isEqual(result.getType(), LanteRixSummaryLoader.requestId)) {
            try {
                // an error result only ends up logged by the catch block
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else if (result.getData() instanceof MonthlyTaDaAndMileageSummaryDTO) {
                    final MonthlyTaDaAndMileageSummaryDTO summary = (MonthlyTaDaAndMileageSummaryDTO) result.getData();
                    // Storing the summary fires the observer registered in observeData, which
                    // draws it.
                    summaryViewModel.setSummary(summary);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
