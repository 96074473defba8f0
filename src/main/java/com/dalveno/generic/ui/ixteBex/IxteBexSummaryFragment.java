/*
 * Shows doctor-order summaries grouped by doctor and by product in tabbed pages backed by the
 * activity-scoped IxteBexSummaryViewModel. On creation it clears old results, sets the
 * selected range to today, builds the pager from the view model's filters and requests both
 * summaries once. Each request is skipped when the view model reports that report as disabled.
 * Responses arrive in onResult and are routed by request type to loadDoctorSummaries or
 * loadProductSummaries. A true value on the view model's loading flag clears the results and runs
 * both requests again.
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

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.ixtebex.IxteBexFilterDialog;
import app.ixtebex.IxteBexSummaryViewModel;

import app.databinding.DoctorOrderSummaryFragmentBinding;

import app.ixnetia.IxteBexSummaryByDoctorFetcher;
import app.ixnetia.IxteBexSummaryByProductFetcher;

import app.menu.MenuPagerAdapter;

import app.model2.Event;

import java.util.Calendar;
import java.util.List;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class IxteBexSummaryFragment extends Fragment implements ResultListener {

    private Context context;
    private DoctorOrderSummaryFragmentBinding binding;
    private IxteBexSummaryViewModel viewModel;
    private MenuPagerAdapter pagerAdapter;
    /**
     * Guards loadOnce; resetFilter and onRefreshChanged set it to false to force another load.
     */
    private boolean initialized = false;

    private void applyDefaultDates() {
        // Start and end both take the current moment. Any range already in the view model is
        // replaced.
        Calendar today = Calendar.getInstance();
        Calendar todayStart = Calendar.getInstance();
        // Create a date selection object for today and assign it to the view model
        Event todaySelection = new Event();
        todaySelection.setEndDate(today);
        todaySelection.setStartDate(todayStart);
        viewModel.setSelectedDate(todaySelection);
    }

    /**
     * Loads the summaries unless they have already been loaded.
     */
    private void loadOnce() {
        // Example: on first creation initialized is false, so both requests go out and it becomes
        // true. A second call returns at once until onRefreshChanged clears the flag.
        if (initialized) return;

        requestSummary();
        requestDetailSummary();

        initialized = true;
    }

    /**
     * Reloads data if refresh is requested; otherwise does nothing.
     *
     * @param isRefresh flag indicating if refresh is needed
     */
    private void onRefreshChanged(Boolean isRefresh) {
        // The flag is unboxed, so it must not be null. Results are cleared before reloading so the
        // pages do not keep data from the previous range.
        if (isRefresh) {
            initialized = false;
            viewModel.clearResults();
            loadOnce();
        }
    }

    /**
     * Sets up the ViewPager and TabLayout with the pager adapter.
     */
    private void setupViewPager() {
        // Pages are built from viewModel.getFilters() inside the child fragment manager, so they
        // are nested in this fragment.
        pagerAdapter = new MenuPagerAdapter(
                getChildFragmentManager(),
                viewModel.getFilters()
        );
        binding.viewPager.setAdapter(pagerAdapter);
        // Tabs are created from the pager's pages and follow its selection.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Initiates the request to fetch summarized doctor data from the server. This method uses the
     * selected date range to filter the results and loads the next available page of
     * data.
     */
    private void requestSummary() {
        // Returns without a request when doctor reports are disabled, so the doctor summaries are
        // never loaded in that case.
        if (!viewModel.isDoctorReportEnabled()) return;
        IxteBexSummaryByDoctorFetcher fetcher = new IxteBexSummaryByDoctorFetcher(context, this);
        // The criteria is the current Event in getSelectedDate: the one set by applyDefaultDates,
        // or whatever has replaced it in the view model since.
        fetcher.setCriteria(viewModel.getSelectedDate().getValue());
        fetcher.loadNextPage();
    }

    /**
     * Initiates the request to fetch summarized product data from the server. This method uses the
     * selected date range to filter the results and loads the next available page of
     * data.
     */
    private void requestDetailSummary() {
        // Same guard for product reports; the two requests are independent and may both, one or
        // neither run.
        if (!viewModel.isProductReportEnabled()) return;
        IxteBexSummaryByProductFetcher fetcher = new IxteBexSummaryByProductFetcher(context, this);
        fetcher.setCriteria(viewModel.getSelectedDate().getValue());
        fetcher.loadNextPage();
    }

    private void resetFilter() {
        // Clears summaries left in the activity-scoped view model by an earlier visit.
        viewModel.clearResults();
        initialized = false;
    }

    /**
     * Displays the filter dialog.
     */
    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        IxteBexFilterDialog.newInstance().show(ft, "filter");
    }

    private void observeRefresh(LiveData<Boolean> refreshData) {
        refreshData.observe(getViewLifecycleOwner(), this::onRefreshChanged);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;

        // The response type decides which loader gets the list. In either branch an ErrorResult is
        // thrown into the catch block, so that list is left unchanged.
        if(CollectionUtils.isSameType(result.getType(), IxteBexSummaryByDoctorFetcher.requestCode)){
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Raw List: its element type is whatever the fetcher returned, and the view model
                // method receives it unchecked.
                List summaries = (List) result.getData();
                viewModel.loadDoctorSummaries(summaries);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(CollectionUtils.isSameType(result.getType(), IxteBexSummaryByProductFetcher.requestCode)){
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List summaries = (List) result.getData();
                viewModel.loadProductSummaries(summaries);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // get view model
        viewModel = new ViewModelProvider(requireActivity()).get(IxteBexSummaryViewModel.class);

        // prepare default selection of date filter, unless the view is only recreated
        if ((!initialized && savedInstanceState == null)
                || viewModel.getSelectedDate().getValue() == null) {
            applyDefaultDates();
        }

        // resetting filter
        resetFilter();

        // prepare fragments for view pager
        setupViewPager();

        // load summary
        loadOnce();

        // observe refresh request
        LiveData<Boolean> refreshData = viewModel.getLoading();
        observeRefresh(refreshData);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.doctor_order_summary_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_order_summary_fragment, container, false);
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
        return false;
    }

}
