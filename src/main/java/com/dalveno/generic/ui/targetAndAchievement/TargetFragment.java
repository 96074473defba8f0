/*
 * Hosts a tabbed target-achievement screen whose state lives in a SalesTargetAchievementViewModel
 * scoped to the host activity. Once the activity exists, it builds the pager from the view model's
 * tabs, sets a default date (day 1 of the current month) and quarter if no date is set yet, and
 * then observes the view model. Each date emission clears the filters and starts up to four
 * loaders, each gated by its own view model flag. A true filter-applied flag reruns only the
 * quarter loader. Loaders report back through onResult, which dispatches on the result type id to
 * the matching view model filter method.
 */
package com.dalveno.generic.ui.targetAndAchievement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import category.CategorySalesTargetLoader;

import app.databinding.TargetFragmentBinding;

import java.util.Calendar;
import java.util.List;

import app.sales.MarketSalesTargetLoader;
import app.sales.MarketQuarterTargetLoader;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import app.salestarget.MarketSalesTargetTask;

import app.menu.MenuPagerAdapter;

import app.salestarget2.FilterDialogFragment;
import app.salestarget2.SalesTargetAchievementViewModel;

import androidx.databinding.DataBindingUtil;

/**
 * As a ResultListener, this fragment is handed to every loader it creates, and all of their
 * results come back through onResult.
 */
public class TargetFragment extends Fragment implements ResultListener {
    private TargetFragmentBinding binding;
    private SalesTargetAchievementViewModel viewModel;
    private MenuPagerAdapter pagerAdapter;
    /**
     * Saved in onAttach and passed to each loader as its context.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /*----------------------------------------------------------------------------------------------
    /* Menu handling
    /----------------------------------------------------------------------------------------------*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated only after setHasOptionsMenu(true), which onResume calls.
        inflater.inflate(R.menu.target_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unhandled items return false, so other menu handlers can still claim them.
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterDialog();
                return true;
            default:
                break;
        }
        return false;
    }

    /*----------------------------------------------------------------------------------------------
    /* Dialog
    /----------------------------------------------------------------------------------------------*/
    private void showFilterDialog() {
        // The child fragment manager ties the dialog to this fragment; the transaction is
        // committed by show under the tag "filter".
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        DialogFragment fragment = FilterDialogFragment.newInstance();
        fragment.show(transaction, "filter");
    }

    /*----------------------------------------------------------------------------------------------
    /* Observe View Model
    /----------------------------------------------------------------------------------------------*/
    private void observeViewModel() {
        // Three of these sources feed observers that do nothing; only the date and the
        // filter-applied flag trigger work.
        LiveData<Calendar> dateLiveData = viewModel.getSelectedDate();
        observeDate(dateLiveData);
        LiveData<Boolean> salesLoadingLiveData = viewModel.getMultipleMarketsProductSales();
        observeSalesLoading(salesLoadingLiveData);
        LiveData<Boolean> miscLoadingLiveData = viewModel.getHasProductQuantityVariance();
        observeMiscLoading(miscLoadingLiveData);
        LiveData<Boolean> productLoadingLiveData = viewModel.getHasQuarterQuantityVariance();
        observeProductLoading(productLoadingLiveData);
        LiveData<Boolean> reloadLiveData = viewModel.getFilterApplied();
        observeReloadRequest(reloadLiveData);
    }

    private void observeDate(LiveData<Calendar> dateLiveData) {
        // LiveData hands its current value to a new active observer, so the date already set (or
        // just defaulted) triggers reloadAll as soon as the view is started.
        dateLiveData.observe(getViewLifecycleOwner(), this::onDateChanged);
    }

    private void observeReloadRequest(LiveData<Boolean> reloadLiveData) {
        // Bound to the view lifecycle, so these observers stop when the view is destroyed and are
        // re-added when onActivityCreated runs again.
        reloadLiveData.observe(getViewLifecycleOwner(), this::handleReloadRequest);
    }

    private void observeSalesLoading(LiveData<Boolean> loadingLiveData) {
        loadingLiveData.observe(getViewLifecycleOwner(), TargetFragment::onSalesLoading);
    }

    private void observeProductLoading(LiveData<Boolean> loadingLiveData) {
        loadingLiveData.observe(getViewLifecycleOwner(), TargetFragment::onProductLoading);
    }

    private void observeMiscLoading(LiveData<Boolean> loadingLiveData) {
        loadingLiveData.observe(getViewLifecycleOwner(), TargetFragment::onMiscLoading);
    }

    /**
     * Expects a 1-based month; for example 5 gives quarter 2, and any value outside 1 to 9
     * (including 0 or 13) gives quarter 4.
     */
    private int toQuarter(int month) {
        int quarter;
        if (month >= 1 && month <= 3) {
            quarter = 1;
        } else if (month >= 4 && month <= 6) {
            quarter = 2;
        } else if (month >= 7 && month <= 9) {
            quarter = 3;
        } else {
            quarter = 4;
        }
        return quarter;
    }

    private void setDefaultFilter() {
        Calendar calendar = Calendar.getInstance();
        // Only the day is reset; the time of day stays at the current moment.
        calendar.set(Calendar.DATE, 1);
        viewModel.setSelectedDate(calendar);
        Calendar now = Calendar.getInstance();
        int currentMonth = now.get(Calendar.MONTH);
        currentMonth ++;
        // Calendar months count from 0, so August (7) becomes 8 and maps to quarter 3.
        int quarter = toQuarter(currentMonth);
        viewModel.setSelectedFilter(quarter);
    }

    /*----------------------------------------------------------------------------------------------
    /* Load Data
    /----------------------------------------------------------------------------------------------*/
    private void reloadAll() {
        // Filters are cleared first, then each fetch checks its own view model flag, so between
        // none and all four loaders start, each with a new task object.
        viewModel.clearFilters();
        fetchGroupReport();
        fetchBrandReport();
        fetchFilterReport();
        fetchCategoryReport();
    }

    private void onDateChanged(Calendar calendar) {
        // The emitted calendar is ignored; the loaders read the date again from the view model, so
        // any emission reloads everything, even the same date.
        reloadAll();
    }

    private void handleReloadRequest(Boolean requestReload) {
        // A true value reruns only the quarter report and then resets the flag to false; that
        // reset is emitted too but does nothing, and it lets the next true emission trigger again.
        if (requestReload) {
            fetchFilterReport();
            viewModel.setFilterApplied(false);
        }
    }

    /*----------------------------------------------------------------------------------------------
    /* Observers that currently do nothing
    /----------------------------------------------------------------------------------------------*/
    private static void onSalesLoading(Boolean salesLoading) {

    }

    private static void onProductLoading(Boolean productLoading) {

    }

    private static void onMiscLoading(Boolean miscLoading) {

    }

    /*----------------------------------------------------------------------------------------------
    /* Tab Setup
    /----------------------------------------------------------------------------------------------*/
    private void setupViewPager() {
        // The adapter gets the tab list from the view model, so the view model must already be
        // set; setupWithViewPager then builds the tab strip from the pager's pages.
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager(), viewModel.getTabs());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /*----------------------------------------------------------------------------------------------
    /* Async tasks
    /----------------------------------------------------------------------------------------------*/
    private void fetchCategoryReport() {
        Boolean dailySales = viewModel.isDailySalesEnabled();
        // Runs only when daily sales is enabled; the loader gets the selected date's current value
        // and starts with loadNextPage.
        if (CollectionUtils.isTrue(dailySales)) {
            CategorySalesTargetLoader task = new CategorySalesTargetLoader(context, this);
            task.setSelectedMonth(viewModel.getSelectedDate().getValue());
            task.loadNextPage();
        }
    }

    private void fetchBrandReport() {
        Boolean marketProductSales = viewModel.isMarketProductSalesEnabled();
        Boolean marketProductRemaining = viewModel.isMarketProductRemainingEnabled();
        // Either of the two market product flags is enough to start this loader.
        if (CollectionUtils.isTrue(marketProductSales)
                || CollectionUtils.isTrue(marketProductRemaining)) {
            MarketSalesTargetLoader task = new MarketSalesTargetLoader(context, this);
            task.setSelectedMonth(viewModel.getSelectedDate().getValue());
            task.loadNextPage();
        }
    }

    private void fetchGroupReport() {
        Boolean marketSales = viewModel.isMarketSalesEnabled();
        if (CollectionUtils.isTrue(marketSales)) {
            MarketSalesTargetTask task = new MarketSalesTargetTask(context, this);
            // Unlike the other three loaders, this task takes the date through setCalendar.
            task.setCalendar(viewModel.getSelectedDate().getValue());
            task.loadNextPage();
        }
    }

    private void fetchFilterReport() {
        Boolean marketProductQuarterRemaining = viewModel.isMarketProductQuarterRemainingEnabled();
        if (CollectionUtils.isTrue(marketProductQuarterRemaining)) {
            MarketQuarterTargetLoader task = new MarketQuarterTargetLoader(context, this);
            // This loader uses the selected quarter number rather than the date, which is why a
            // quarter change can rerun it alone.
            task.setSelectedQuarter(viewModel.getSelectedFilter());
            task.loadNextPage();
        }
    }

    /*----------------------------------------------------------------------------------------------
    /* Async task result handling
    /----------------------------------------------------------------------------------------------*/
    @Override
    public void onResult(Result result) {
        // A null result is dropped, and a type id that matches no loader is ignored.
        if (result == null) return;
        try {
            if (CollectionUtils.isEqual(result.getType(), MarketSalesTargetTask.taskId)) {
                if (result.getData() instanceof ErrorResult) {
                    // An ErrorResult is turned into an exception only to jump to the catch, so the
                    // view model keeps its previous data and the error is printed without any
                    // alert to the user.
                    throw new Exception();
                }
                // The data is cast to a raw List without any element check; the view model method
                // decides what the elements must be.
                List resultList = (List) result.getData();
                viewModel.filterIncompleteMarketSales(resultList);
            } else if (CollectionUtils.isEqual(result.getType(), MarketSalesTargetLoader.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List resultList = (List) result.getData();
                viewModel.filterIncompleteProductTargets(resultList);
            } else if (CollectionUtils.isEqual(result.getType(), MarketQuarterTargetLoader.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List resultList = (List) result.getData();
                viewModel.filterIncompleteQuarterTargets(resultList);
            } else if (CollectionUtils.isEqual(result.getType(), CategorySalesTargetLoader.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List resultList = (List) result.getData();
                viewModel.filterIncompleteDailySales(resultList);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*----------------------------------------------------------------------------------------------
    /* Basic Overrides
    /----------------------------------------------------------------------------------------------*/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the selected date, quarter and filters survive this
        // fragment's view being recreated and can be shared with other fragments of the activity.
        viewModel = new ViewModelProvider(requireActivity()).get(SalesTargetAchievementViewModel.class);
        // With a single tab, the tab strip is removed from the pager so no tab bar is shown.
        if (viewModel.getTabs().size() == 1) {
            binding.viewPager.removeView(binding.tabLayout);
        }
        // The view model has to exist before the pager, which reads its tabs. When no date is
        // selected yet, defaults must be set before observing, so that the first date the observer
        // receives is day 1 of the current month.
        setupViewPager();
        // The default filter is set only when no date exists, so a date kept in the
        // activity-scoped view model is not overwritten.
        if (viewModel.getSelectedDate().getValue() == null) {
            setDefaultFilter();
        }
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root; binding must be set here before onActivityCreated uses it.
        binding = DataBindingUtil.inflate(inflater, R.layout.target_fragment, container, false);
        // Makes bound LiveData expressions in the layout follow the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu is requested on each resume, and onCreateOptionsMenu runs only after
        // this call.
        setHasOptionsMenu(true);
    }
}
