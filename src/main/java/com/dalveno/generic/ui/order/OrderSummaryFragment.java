/*
 * Builds a report on approved orders within a date window: per-chemist and per-product summaries
 * shown in tabs, plus order totals from OrderListTask. All state sits in an activity-scoped
 * OrderSummaryReportViewModel. The fragment resets that view model, installs today's approved
 * filter, narrows it from the arguments, then starts the loads once. Chemist and product summaries
 * are fetched in pages of 100, and onResult requests the next page until a response is marked
 * last. A true value on the view model's loading LiveData clears everything and reloads with the
 * current filter.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ListingRecord;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.OrderSummaryByChemistDTO;
import com.dalveno.generic.dto.OrderSummaryByProductDTO;
import com.dalveno.generic.response.OrderSummaryByChemistResponseData;
import com.dalveno.generic.response.OrderSummaryByProductResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.order2.OrderFilterDialogFragment;
import app.order2.OrderSummaryReportViewModel;

import app.databinding.BaseTabPagerBinding;

import java.util.Calendar;
import java.util.List;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import order.OrderChemistSummaryLoader;
import order.OrderListTask;
import order.OrderProductSummaryLoader;

import app.util2.CollectionUtils;

import enums.ApprovalStatus;

import app.model2.SearchFilter2;
import app.model2.Window2;

import app.menu.MenuPagerAdapter;

public class OrderSummaryFragment extends Fragment implements ResultListener {
    private Context context;
    private MenuPagerAdapter pagerAdapter;
    private BaseTabPagerBinding binding;
    private OrderSummaryReportViewModel summaryViewModel;
    private OrderProductSummaryLoader productSummaryLoader;
    private OrderChemistSummaryLoader chemistSummaryLoader;
    /**
     * Guards loadSummaries so repeated calls do not start duplicate paging chains. Only the
     * refresh signal clears it.
     */
    private boolean loaded = false;

    /**
     * TYPE is stored on the view model. For type 1 with a CHEMIST_ID, the chemist id is kept as
     * the id of a ListingRecord set as the filter's market, and loadSummaryTotals later
     * reads it back as the chemist id.
     */
    private void applyArgumentFilter() {
        Bundle args = getArguments();
        if (args != null) {
            int reportType = args.getInt("TYPE", 0);
            summaryViewModel.setReportType(reportType);
            // type 1 limits the summary to a single chemist
            if (reportType == 1) {
                if (args.containsKey("CHEMIST_ID")) {
                    Long chemistId = args.getLong("CHEMIST_ID");
                    ListingRecord chemist = new ListingRecord();
                    chemist.setId(chemistId);
                    // setApprovedFilter normally installs a filter first; this creates one only if
                    // none exists, so the market can be set.
                    if (summaryViewModel.getFilterLiveData().getValue() == null) {
                        SearchFilter2 filter = new SearchFilter2();
                        summaryViewModel.setFilter(filter);
                    }
                    summaryViewModel.getFilterLiveData().getValue().setMarket(chemist);
                }
            }
        }
    }

    private void setApprovedFilter() {
        // Start and end are both the current moment, so the report covers today. The query is the
        // approved status name.
        Calendar today = Calendar.getInstance();
        Calendar fromDate = Calendar.getInstance();
        SearchFilter2 filter = new SearchFilter2();
        filter.setQuery(ApprovalStatus.APPROVED.getName());
        filter.setToDate(today);
        filter.setFromDate(fromDate);
        summaryViewModel.setFilter(filter);
    }

    private void loadSummaries() {
        if (loaded) {
            return;
        }
        // Loaders are rebuilt on each load, so they pick up the filter as it is now and start
        // again from their initial page.
        setupLoaders();
        loadNextChemistPage();
        loadNextProductPage();
        loadSummaryTotals();
        loaded = true;
    }

    private void setupLoaders() {
        chemistSummaryLoader = new OrderChemistSummaryLoader(context, this);
        chemistSummaryLoader.setFilter(summaryViewModel.getFilterLiveData().getValue());
        // The page starts at -1, and every request is preceded by nextPage, so the page moves
        // before each load rather than after it.
        chemistSummaryLoader.setPage(-1);
        // Each request asks for 100 rows; further rows come from the follow-up requests made in
        // onResult.
        chemistSummaryLoader.setPageSize(100);
        productSummaryLoader = new OrderProductSummaryLoader(context, this);
        productSummaryLoader.setFilter(summaryViewModel.getFilterLiveData().getValue());
        productSummaryLoader.setPage(-1);
        productSummaryLoader.setPageSize(100);
    }

    private void onRefreshSignal(Boolean refresh) {
        if (refresh) {
            // Clearing loaded is needed, otherwise loadSummaries would return at once. reset
            // empties the previous results before new pages are appended.
            loaded = false;
            summaryViewModel.reset();
            loadSummaries();
        }
    }

    private void setupViewPager() {
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager(),
                summaryViewModel.getReportTabs());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Both list tasks carry the same filter, translated into a Window2: query to name, from-date to
     * end, to-date to start, status to room, and the market's id as the chemist id. The
     * second task also uses view type 4. Both report with OrderListTask.requestCode, so onResult
     * appends both responses through appendOrders.
     */
    private void loadSummaryTotals() {
        OrderListTask task = new OrderListTask(context, this);
        SearchFilter2 filter = summaryViewModel.getFilterLiveData().getValue();
        if (filter != null) {
            Window2 dateFilter = new Window2();
            dateFilter.setName(filter.getQuery());
            dateFilter.setEndTime(filter.getFromDate());
            dateFilter.setStartTime(filter.getToDate());
            dateFilter.setRoom(filter.getStatus());
            task.setOrderFilter(dateFilter);
            ListingRecord market = filter.getMarket();
            if (market != null) {
                task.setChemistId(market.getId());
            }
        }
        task.loadNextPage();

        OrderListTask amountTask = new OrderListTask(context, this);
        if (filter != null) {
            Window2 dateFilter = new Window2();
            dateFilter.setName(filter.getQuery());
            dateFilter.setEndTime(filter.getFromDate());
            dateFilter.setStartTime(filter.getToDate());
            dateFilter.setRoom(filter.getStatus());
            amountTask.setOrderFilter(dateFilter);
            ListingRecord market = filter.getMarket();
            if (market != null) {
                amountTask.setChemistId(market.getId());
            }
        }
        amountTask.setViewType(4);
        amountTask.loadNextPage();
    }

    private void loadNextChemistPage() {
        // A disabled report never requests a page, so its paging chain never starts.
        if (summaryViewModel.isChemistReportEnabled()) {
            chemistSummaryLoader.nextPage();
            chemistSummaryLoader.loadNextPage();
        }
    }

    private void loadNextProductPage() {
        if (summaryViewModel.isProductReportEnabled()) {
            productSummaryLoader.nextPage();
            productSummaryLoader.loadNextPage();
        }
    }

    private void resetSummary() {
        summaryViewModel.reset();
    }

    private void showFilterDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        OrderFilterDialogFragment dialogFragment = OrderFilterDialogFragment.newInstance();
        dialogFragment.show(ft, "filter");
    }

    private void observeRefreshSignal(LiveData<Boolean> refreshLiveData) {
        refreshLiveData.observe(getViewLifecycleOwner(), refresh -> onRefreshSignal(refresh));
    }


    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // An error payload is thrown into the catch, so nothing is appended and the chain stops
        // there. A payload of any other unexpected type is ignored without a message.
        if (CollectionUtils.isEqual(result.getType(), OrderChemistSummaryLoader.messageId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (result.getData() instanceof OrderSummaryByChemistResponseData) {
                    OrderSummaryByChemistResponseData data = (OrderSummaryByChemistResponseData) result.getData();
                    if (data != null) {
                        List<OrderSummaryByChemistDTO> summaries = data.getContent();
                        summaryViewModel.appendChemistSummaries(summaries);
                        // load next page
                        if (CollectionUtils.isNotTrue(data.getLast())) {
                            loadNextChemistPage();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (CollectionUtils.isEqual(result.getType(), OrderProductSummaryLoader.messageId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (result.getData() instanceof OrderSummaryByProductResponseData) {
                    OrderSummaryByProductResponseData data = (OrderSummaryByProductResponseData) result.getData();
                    if (data != null) {
                        List<OrderSummaryByProductDTO> summaries = data.getContent();
                        summaryViewModel.appendProductSummaries(summaries);
                        // load next page
                        if (CollectionUtils.isNotTrue(data.getLast())) {
                            loadNextProductPage();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (CollectionUtils.isEqual(result.getType(), OrderListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<OrderDTO> orders = (List<OrderDTO>) result.getData();
                summaryViewModel.appendOrders(orders);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The reset runs first so results from an earlier visit do not mix with the new load. The
        // approved filter must be in place before the argument filter adds the chemist to it.
        summaryViewModel = new ViewModelProvider(requireActivity()).get(OrderSummaryReportViewModel.class);
        resetSummary();
        setApprovedFilter();
        applyArgumentFilter();
        // With a single report tab, the tab strip is removed and only the pager remains.
        if (summaryViewModel.getReportTabs().size() == 1) {
            binding.viewPager.removeView(binding.tabLayout);
        }
        setupViewPager();
        // Runs after the filter is final, because setupLoaders and loadSummaryTotals read it when
        // they build their requests.
        loadSummaries();
        observeRefreshSignal(summaryViewModel.getLoadingLiveData());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.order_summary_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_summary_fragment, container,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needed so onCreateOptionsMenu is called and the filter action appears.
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
