/*
 * Shows one market's product-wise invoice summaries for a date range, loaded fifty rows per page,
 * with a total count. Setup reads the market, name and dates from the arguments, falls back to the
 * parent's shared date filter, wires search and scroll, then requests page 0 and the count. Each
 * reset builds a new page presenter whose listener carries a generation number, so replies from an
 * older reset are dropped before they reach onResult. A search-key change or a filter reset from
 * the shared view model restarts at page 0 and refetches the count. Results go into
 * ProductWiseInvoiceViewModel, whose LiveData feeds the adapter and the loading indicator.
 */
package app.invoice.summary;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.dto.microservice.ProductWiseInvoiceSummaryDto;
import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.databinding.ProductWiseInvoiceSummaryFragmentBinding;

import app.invoice.fetch.ProductWiseInvoiceSummaryPresenter;
import app.invoice.fetch.TotalInvoiceSummaryPresenterAlt;

import app.invoice.filter.DateRange;
import app.invoice.filter.DateRangeSharedViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.text.SpannableSegment;

import java.util.Calendar;
import java.util.List;

public class ProductWiseInvoiceSummaryFragment extends Fragment
        implements ResultListener {

    private DateRangeSharedViewModel filterViewModel;
    private ProductWiseInvoiceViewModel viewModel;
    private ProductWiseInvoiceSummaryPresenter fetcher;
    private ProductWiseInvoiceSummaryAdapter productAdapter;
    private ProductWiseInvoiceSummaryFragmentBinding binding;
    /**
     * Index of the page most recently requested; onResult treats 0 as replace and any other value
     * as append.
     */
    private int page = 0;
    private boolean loading = false;
    /**
     * Set by a short or failed page reply; cleared only by resetPaging.
     */
    private boolean lastPage = false;
    /**
     * Counts resets; each page listener captures the value current when it was made and ignores
     * replies once it changes.
     */
    private int pageGeneration = 0;
    private Context context;


    /**
     * Runs before observeViewModel, so the adapter exists when products are first delivered;
     * showProducts skips a list while the adapter is null.
     */
    private void setupRecyclerView() {
        LinearLayoutManager manager =
                new LinearLayoutManager(context);

        manager.setOrientation(
                RecyclerView.VERTICAL);

        binding.recyclerView.setLayoutManager(manager);

        productAdapter =
                new ProductWiseInvoiceSummaryAdapter();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(productAdapter);
    }

    /**
     * Does nothing while a page fetch is outstanding. The loading flag is cleared again when the
     * page reply arrives.
     */
    private void loadPage(int page) {

        if (loading) return;

        InvoiceSummaryRequest request =
                viewModel.buildRequest();

        loading = true;
        viewModel.setLoading(true);

        request.setPage(page);
        // Must match the 50 in onResult's last-page check.
        request.setPageSize(50);

        fetcher.withProgress(false);
        fetcher.fetch(request);

    }

    private void refreshTotalCount() {

        fetchTotalCount(null);

    }

    /**
     * Each call uses a new presenter that reports straight to this fragment, with no generation
     * check, so the last count reply to arrive sets the total.
     */
    private void fetchTotalCount(String searchKey) {
        TotalInvoiceSummaryPresenterAlt presenter = new TotalInvoiceSummaryPresenterAlt(context, this);
        InvoiceSummaryRequest request = viewModel.buildRequest();

        if (searchKey != null) {
            request.setSearchKey(searchKey);
        }

        presenter.withProgress(false);
        presenter.fetch(request);
    }


    private void resetPaging() {

        page = 0;
        lastPage = false;
        // Cleared so the page-0 request below is not blocked by a request from an earlier reset;
        // that request's reply is dropped by its listener.
        loading = false;
        pageGeneration++;
        // Example: a generation 1 page is in flight and a search bumps the count to 2; when the
        // generation 1 reply arrives, 1 != 2, so it neither clears loading nor reaches onResult.
        fetcher = new ProductWiseInvoiceSummaryPresenter(context, pageListener(pageGeneration));

        // Cleared first so old rows do not show while the new first page loads.
        viewModel.clearProducts();

        loadPage(page);
    }

    private ResultListener pageListener(final int generation) {
        return result -> {
            if (generation != pageGeneration) return;
            // Only the current generation clears loading, so a stale reply cannot unblock paging
            // while the current request is outstanding.
            loading = false;
            viewModel.setLoading(false);
            onResult(result);
        };
    }

    /**
     * All observers use the view lifecycle owner, so they stop with the view and are registered
     * again on each onViewCreated.
     */
    private void observeViewModel() {

        observeProducts(
                viewModel.getProductsData());


        observeResetRequests(
                filterViewModel.getDoneFlag());


        observeSearchKey(
                viewModel.getSearchKeyData());


        observeLoadingState(
                viewModel.getLoadingData());
    }

    private void observeSearchKey(
            LiveData<String> data) {

        // LiveData replays its latest value to a new observer, so a key set before the view was
        // recreated triggers one more reset here.
        data.observe(
                getViewLifecycleOwner(),
                key -> onSearchKeyChanged(key));
    }

    private void observeResetRequests(
            LiveData<Boolean> resetRequest) {

        resetRequest.observe(
                getViewLifecycleOwner(),
                this::onResetRequested);
    }

    private void observeLoadingState(
            LiveData<Boolean> loadingData) {

        loadingData.observe(
                getViewLifecycleOwner(),
                this::updateLoading);
    }

    private void observeProducts(LiveData<List<ProductWiseInvoiceSummaryDto>> productsData) {

        productsData.observe(
                getViewLifecycleOwner(),
                this::onProductsLoaded);
    }

    private void showProducts(List<ProductWiseInvoiceSummaryDto> data) {

        if (productAdapter == null || data == null) {
            return;
        }

        // The adapter receives each posted list copy from the view model.
        productAdapter.setProducts(data);
    }

    /**
     * Reads the view model's dates, so it must run after readArguments and fillDefaultDates, or
     * after onResetRequested updates them.
     */
    private SpannableStringBuilder buildDateRangeText() {

        Calendar fromDate =
                viewModel.getFromDate();

        Calendar toDate =
                viewModel.getToDate();

        return DialogUtils.buildSpannable(
                context,
                new SpannableSegment(
                        DateUtils.format(fromDate),
                        R.color.colorTextBlack,
                        true),
                new SpannableSegment(
                        " to ",
                        R.color.colorTextBlack,
                        false),
                new SpannableSegment(
                        DateUtils.format(toDate),
                        R.color.colorTextBlack,
                        true
                ));
    }

    private void readArguments() {

        Bundle data = getArguments();

        if (data == null) {
            return;
        }

        // A missing "ID" gives -1, which buildRequest then sends as the market id.
        viewModel.setMarketId(
                data.getLong(
                        "ID",
                        -1));

        binding.setName(
                data.getString("NAME"));

        DateRange range =
                (DateRange)
                        data.getSerializable(
                                "DATA_KEY");

        if (range != null) {

            viewModel.setFromDate(
                    range.getStartDate());

            viewModel.setToDate(
                    range.getEndDate());
        }
    }

    private void setupSearch() {
        // Opens the search field without focusing it, so no keyboard appears on entry.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Debounced in the view model; the key then arrives through the searchKeyData
                // observer.
                viewModel.onSearchTextChanged(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });


        // setOnScrollChangeListener exists only from API 23, so older devices get no scroll-driven
        // paging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onListScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    private void initFetcher() {

        // resetPaging, called next, at once replaces this presenter with a generation-tagged one,
        // so page replies reach onResult through pageListener.
        fetcher =
                new ProductWiseInvoiceSummaryPresenter(
                        context,
                        this);

        resetPaging();
    }

    private void fillDefaultDates() {

        Calendar fromDate =
                viewModel.getFromDate();

        Calendar toDate =
                viewModel.getToDate();

        // Argument dates win; only a date still null takes the parent's shared range.
        if (fromDate == null && filterViewModel.getDateRange() != null) {

            viewModel.setFromDate(
                    filterViewModel.getDateRange().getStartDate());
        }

        if (toDate == null && filterViewModel.getDateRange() != null) {

            viewModel.setToDate(
                    filterViewModel.getDateRange().getEndDate());
        }
    }

    private void onListScrolled(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            View v = binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1);
            // if diff is zero, then the bottom has been reached
            int diff = (v.getBottom() - (binding.scrollView.getHeight() + binding.scrollView.getScrollY()));
            if (diff <= 100) {
                if (!loading && !lastPage) {
                    loadNextPage();
                }
            }
        }
    }

    private void onSearchKeyChanged(String searchKey) {
        // Marks a search as running; the next reply of either kind clears it in onResult.
        viewModel.setSearching(true);
        // The key is passed explicitly so the count matches the list being reloaded.
        fetchTotalCount(searchKey);
        resetPaging();
    }

    private void onResetRequested(Boolean reset) {

        if (!reset) return;

        // With no shared range, the previous dates stay and only the data reloads.
        if (filterViewModel.getDateRange() != null) {
            viewModel.setFromDate(
                    filterViewModel.getDateRange().getStartDate());
            viewModel.setToDate(
                    filterViewModel.getDateRange().getEndDate());
        }

        // The dates are set before the label and before both requests, so all three use the new
        // range.
        binding.tvDateRange.setText(
                buildDateRangeText());

        resetPaging();
        refreshTotalCount();
        // Hands the flag back as false once the reset has been issued.
        filterViewModel.setDoneFlag(false);
    }

    private void updateLoading(Boolean loading) {
        binding.setLoading(loading);
    }

    private void onProductsLoaded(List<ProductWiseInvoiceSummaryDto> data) {
        showProducts(data);
    }

    private void loadNextPage() {
        if (!loading && !lastPage) {
            // page is incremented first, so it names the page in flight when onResult decides
            // between set and append.
            loadPage(++page);
        }
    }

    /**
     * Writes the keys that readArguments reads back.
     */
    public static ProductWiseInvoiceSummaryFragment newInstance(
            long marketId,
            String marketName,
            DateRange dateRange) {

        ProductWiseInvoiceSummaryFragment fragment =
                new ProductWiseInvoiceSummaryFragment();

        Bundle bundle = new Bundle();

        bundle.putLong("ID", marketId);
        bundle.putString("NAME", marketName);
        bundle.putString("NAME", marketName);
        bundle.putSerializable("DATA_KEY", dateRange);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Handles both page and total-count replies. Any reply, including a total-count one, clears
     * the searching flag before it is routed by type. Page replies clear loading beforehand.
     */
    @Override
    public void onResult(Result result) {
        viewModel.setSearching(false);
        if (result == null) return;

        if (CollectionUtils.isEqual(
                result.getType(),
                ProductWiseInvoiceSummaryPresenter.classTag)) {

            try {

                // Thrown so that server errors and bad casts share the catch below, which ends
                // paging.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }

                List<ProductWiseInvoiceSummaryDto> data =
                        (List<ProductWiseInvoiceSummaryDto>)
                                result.getData();

                // Example: 50 rows means more may follow, while 12 or none marks the end; a final
                // page of exactly 50 costs one more request that returns empty.
                if (data == null || data.isEmpty() || data.size() < 50) {
                    lastPage = true;
                }

                // page cannot have moved since this request was sent, because loading blocks
                // further page requests and a reset makes this reply stale.
                if (page == 0) {

                    viewModel.setProducts(
                            data);

                } else {

                    viewModel.appendProducts(
                            data);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // After a failure, no more pages load until a search or filter reset.
                lastPage = true;
            }
        } else if (CollectionUtils.isEqual(
                result.getType(),
                TotalInvoiceSummaryPresenterAlt.classTag)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }

                TotalCountOfInvoiceSummaryDto data =
                        (TotalCountOfInvoiceSummaryDto)
                                result.getData();

                viewModel.setTotalCount(data);
            } catch (Exception ex) {
                // A failed count is only logged, and the previous total stays.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Needed by the presenters, the layout manager and the date text, all created after
        // attach.
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding =
                ProductWiseInvoiceSummaryFragmentBinding.inflate(
                        inflater,
                        container,
                        false);

        // Lets LiveData used in the layout's binding expressions refresh the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Removes any debounced search still queued, so the key is not posted after the view is
        // gone.
        viewModel.cancelPendingSearch();
        binding = null;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        super.onViewCreated(
                view,
                savedInstanceState);

        viewModel =
                new ViewModelProvider(this)
                        .get(ProductWiseInvoiceViewModel.class);

        // Scoped to the parent, so fragments under it share one date filter; requireParentFragment
        // throws if this fragment is not nested.
        filterViewModel =
                new ViewModelProvider(requireParentFragment())
                        .get(DateRangeSharedViewModel.class);

        binding.setViewModel(viewModel);
        // Order matters: arguments and default dates must be in the view model before the label is
        // built and before initFetcher sends page 0.
        readArguments();
        fillDefaultDates();
        setupSearch();

        binding.tvDateRange.setText(
                buildDateRangeText());

        setupRecyclerView();

        observeViewModel();

        initFetcher();

        refreshTotalCount();

    }
}
