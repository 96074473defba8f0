/*
 * Shows one market's chemist-wise invoice summaries for a date range, loaded fifty rows per page,
 * together with a total count. onViewCreated reads the market, title and dates from the arguments
 * and falls back to the parent's shared date filter. It then wires the search box and scroll
 * listener and requests page 0 and the count. Page and count replies both arrive in onResult,
 * which tells them apart by type and stores the data in the fragment's view model, whose LiveData
 * feeds the adapter and the loading indicator. A new search key or a filter reset restarts paging
 * at page 0 and refetches the count, while page, loading, lastPage and reloadPending keep at most
 * one page request in flight.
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
import com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto;
import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.DateUtils;
import app.util2.CollectionUtils;

import app.databinding.ChemistWiseInvoiceSummaryFragmentBinding;

import app.invoice.fetch.ChemistWiseInvoiceSummaryPresenter;
import app.invoice.fetch.TotalInvoiceSummaryPresenter;

import app.invoice.filter.DateRange;
import app.invoice.filter.DateRangeSharedViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.text.SpannableSegment;

import java.util.Calendar;
import java.util.List;

public class ChemistWiseInvoiceSummaryFragment extends Fragment
        implements ResultListener {

    private ChemistWiseInvoiceSummaryFragmentBinding binding;
    private Context context;
    /**
     * Index of the page most recently requested; 0 is the first page and means "replace the list"
     * in onResult.
     */
    private int page = 0;
    /**
     * True from loadPage until a page reply reaches onResult; while set, loadPage returns without
     * sending.
     */
    private boolean loading = false;
    /**
     * Set when a page reply has fewer than 50 rows or fails; it stops scroll paging until
     * resetPaging clears it.
     */
    private boolean lastPage = false;
    /**
     * Set by resetPaging while a page is still in flight; onResult then drops that reply and
     * requests page 0.
     */
    private boolean reloadPending = false;
    private ChemistInvoiceSummaryViewModel viewModel;
    private DateRangeSharedViewModel filterViewModel;
    private ChemistWiseInvoiceSummaryPresenter fetcher;
    private ChemistWiseInvoiceAdapter chemistAdapter;


    /**
     * Runs before observeViewModel in onViewCreated, so the adapter already exists when the
     * chemists LiveData first delivers; showChemists skips a list while the adapter is null.
     */
    private void setupRecyclerView() {
        LinearLayoutManager manager =
                new LinearLayoutManager(context);

        manager.setOrientation(
                RecyclerView.VERTICAL);

        binding.invoiceList.setLayoutManager(manager);

        chemistAdapter =
                new ChemistWiseInvoiceAdapter();

        binding.invoiceList.setHasFixedSize(true);
        binding.invoiceList.setAdapter(chemistAdapter);
    }

    private void loadPage(int page) {

        // A second page request sent while one is outstanding would race it, and both replies
        // would append.
        if (loading) return;

        // Built fresh from the view model each time, so a page always uses the filter that is
        // current when it is sent.
        InvoiceSummaryRequest request =
                viewModel.buildRequest();

        request.setPage(page);
        // Must match the 50 in onResult's last-page check, or paging stops too early or runs one
        // page too far.
        request.setPageSize(50);

        loading = true;
        // The loading LiveData drives binding.setIsLoading through updateLoading; the field above
        // is the guard itself.
        viewModel.setLoading(true);
        fetcher.withProgress(false);
        fetcher.fetch(request);
    }

    private void refreshTotalCount() {

        fetchTotalCount(null);

    }

    /**
     * Creates a new presenter for each call, with this fragment as listener, so several count
     * requests can be outstanding; each reply overwrites the total, and the last one to arrive
     * wins.
     */
    private void fetchTotalCount(String searchKey) {
        TotalInvoiceSummaryPresenter presenter = new TotalInvoiceSummaryPresenter(context, this);
        InvoiceSummaryRequest request = viewModel.buildRequest();

        // A null key keeps whatever search key buildRequest put in the request.
        if (searchKey != null) {
            request.setSearchKey(searchKey);
        }

        presenter.withProgress(false);
        presenter.fetch(request);
    }


    /**
     * While an older fetch has not returned, the page-0 request waits for that reply, which is then
     * dropped, so it is not lost to the guard in loadPage.
     */
    private void resetPaging() {

        // Reset before the loading check so that the deferred reload in onResult also asks for
        // page 0 with lastPage cleared.
        page = 0;
        lastPage = false;

        // Cleared at once so old rows do not stay on screen while the new first page loads.
        viewModel.clearChemists();

        if (loading) {
            reloadPending = true;
            return;
        }

        loadPage(page);
    }

    private void observeSearchKey(
            LiveData<String> data) {

        // Bound to the view lifecycle, so the observer is removed in onDestroyView and added again
        // on the next onViewCreated.
        data.observe(
                getViewLifecycleOwner(),
                key -> onSearchKeyChanged(key));
    }

    /**
     * All four observers use the view lifecycle owner, so none of them calls into a destroyed
     * binding.
     */
    private void observeViewModel() {

        observeChemists(
                viewModel.getChemists());


        observeResetRequests(
                filterViewModel.getDoneFlag());


        observeSearchKey(
                viewModel.getSearchKey());


        observeLoadingState(
                viewModel.getLoading());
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

    private void observeChemists(
            LiveData<List<ChemistWiseInvoiceSummaryDto>> data) {

        data.observe(
                getViewLifecycleOwner(),
                this::onChemistsLoaded);
    }

    private void showChemists(
            List<ChemistWiseInvoiceSummaryDto> data) {

        if (chemistAdapter == null || data == null) {
            return;
        }

        // The adapter keeps this list reference and redraws all rows.
        chemistAdapter.setItems(data);
    }

    /**
     * Formats the view model's dates as "from to to", so the dates must already be set by
     * readArguments, fillDefaultDates or onResetRequested.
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

        // A missing "ID" gives -1, which is passed on as the market id.
        viewModel.setMarketId(
                data.getLong(
                        "ID",
                        -1));

        // The keys here match those written by newInstance.
        binding.setTitle(
                data.getString("NAME"));

        DateRange range =
                (DateRange)
                        data.getSerializable(
                                "DATA_KEY");

        // Without a range in the arguments, the dates stay unset, and fillDefaultDates may take
        // them from the shared filter.
        if (range != null) {

            viewModel.setFromDate(
                    range.getStartDate());

            viewModel.setToDate(
                    range.getEndDate());
        }
    }

    private void setupSearch() {
        // Opens the search field without giving it focus, so the keyboard does not appear when the
        // screen opens.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke goes to the view model, and key changes come back through the
                // searchKey LiveData observer rather than from this callback.
                viewModel.searchDelayed(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });


        // View.setOnScrollChangeListener exists only from API 23, so below that no listener is set
        // and no page after the first is requested by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollRoot.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onListScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    private void initFetcher() {

        // One presenter serves every page request; replies come back to onResult tagged with its
        // classTag.
        fetcher =
                new ChemistWiseInvoiceSummaryPresenter(
                        context,
                        this);

        // Sends page 0 now that the fetcher exists and the observers are registered.
        resetPaging();
    }

    private void fillDefaultDates() {

        Calendar fromDate =
                viewModel.getFromDate();

        Calendar toDate =
                viewModel.getToDate();

        // Dates from the arguments take priority; only a date still null is filled from the
        // parent's shared range.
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
        // Only downward scrolls can trigger paging.
        if (scrollY > oldScrollY) {
            View v = binding.scrollRoot.getChildAt(binding.scrollRoot.getChildCount() - 1);
            // if diff is zero, then the bottom has been reached
            int diff = (v.getBottom() - (binding.scrollRoot.getHeight() + binding.scrollRoot.getScrollY()));
            // Example: last child bottom 2000, view height 800, scrollY 1150 gives diff 50, which
            // is within 100 px, so the next page is requested.
            if (diff <= 100) {
                if (!loading && !lastPage) {
                    loadNextPage();
                }
            }
        }
    }

    private void onSearchKeyChanged(
            String searchKey) {

        // Marks a search as running; the next reply of either kind clears it in onResult.
        viewModel.setHasFilter(true);

        // The key is passed explicitly so the count matches the list being reloaded.
        fetchTotalCount(searchKey);

        resetPaging();
    }

    private void onResetRequested(
            Boolean reset) {

        // The flag is also observed when it is set back to false, and this early return ignores
        // that.
        if (!reset) return;

        // With no shared range, the current dates are kept and only the list and count reload.
        if (filterViewModel.getDateRange() != null) {

            viewModel.setFromDate(
                    filterViewModel.getDateRange().getStartDate()
            );

            viewModel.setToDate(
                    filterViewModel.getDateRange().getEndDate()
            );
        }

        // Dates are updated before the text and before resetPaging and refreshTotalCount, so the
        // label and both requests use the new range.
        binding.dateText.setText(
                buildDateRangeText());

        resetPaging();

        refreshTotalCount();

        // Hands the flag back as false once the reset has been issued.
        filterViewModel.setDoneFlag(false);
    }

    private void updateLoading(Boolean loading) {
        binding.setIsLoading(loading);
    }

    private void onChemistsLoaded(
            List<ChemistWiseInvoiceSummaryDto> data) {

        showChemists(data);
    }

    private void loadNextPage() {

        if (!loading && !lastPage) {

            // page is incremented before the request, so it names the page in flight, and
            // onResult's page == 0 test picks append for every page after the first.
            loadPage(++page);
        }
    }

    /**
     * Stores the arguments under the keys that readArguments reads back.
     */
    public static ChemistWiseInvoiceSummaryFragment newInstance(
            long marketId,
            String marketName,
            DateRange dateRange) {

        ChemistWiseInvoiceSummaryFragment fragment =
                new ChemistWiseInvoiceSummaryFragment();

        Bundle bundle = new Bundle();

        bundle.putLong("ID", marketId);
        bundle.putString("NAME", marketName);
        bundle.putSerializable("DATA_KEY", dateRange);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Routes page and total-count replies by classTag. Every reply, either kind, first clears the
     * filter flag; only page replies clear the loading flag.
     */
    @Override
    public void onResult(Result result) {
        viewModel.setHasFilter(false);

        if (result == null) return;

        if (CollectionUtils.isEqual(
                result.getType(),
                ChemistWiseInvoiceSummaryPresenter.classTag)) {

            loading = false;
            viewModel.setLoading(false);

            // The dropped reply belongs to the old filter; page is still 0 from resetPaging, so
            // this requests a fresh first page.
            if (reloadPending) {
                reloadPending = false;
                loadPage(page);
                return;
            }

            try {

                if (result.getData()
                        instanceof ErrorResult) {
                    // Thrown so that server errors and bad casts share one catch, which ends
                    // paging.
                    throw new Exception();
                }

                List<ChemistWiseInvoiceSummaryDto> data = (List<ChemistWiseInvoiceSummaryDto>) result.getData();

                // Example: 50 rows means more may follow, while 37 or none means this was the end.
                // A final page of exactly 50 leads to one more request that returns empty.
                if (data == null || data.isEmpty() || data.size() < 50) {
                    lastPage = true;
                }

                if (page == 0) {

                    viewModel.setChemists(
                            data);

                } else {

                    viewModel.appendChemists(
                            data);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // After a failure, scrolling requests no more pages until a search or filter
                // reset.
                lastPage = true;
            }
        } else if (CollectionUtils.isEqual(
                result.getType(),
                TotalInvoiceSummaryPresenter.classTag)) {
            try {
                if (result.getData()
                        instanceof ErrorResult) {
                    throw new Exception();
                }

                TotalCountOfInvoiceSummaryDto data =
                        (TotalCountOfInvoiceSummaryDto)
                                result.getData();

                viewModel.setTotalCount(data);
            } catch (Exception ex) {
                // A failed count is only logged, and the previous total stays shown.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the layout manager, the presenters and the date text, which are all created
        // after attach.
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding =
                ChemistWiseInvoiceSummaryFragmentBinding.inflate(
                        inflater,
                        container,
                        false);

        // Lets LiveData used in the layout's binding expressions update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        viewModel.cancelPendingSearch();
        // Released with the view; presenter replies after this point only touch the view model,
        // never the binding.
        binding = null;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        super.onViewCreated(
                view,
                savedInstanceState);

        // Scoped to this fragment, while the filter model is scoped to the parent, so sibling
        // fragments share one date filter; requireParentFragment throws if this fragment is not
        // nested.
        viewModel =
                new ViewModelProvider(this)
                        .get(ChemistInvoiceSummaryViewModel.class);

        filterViewModel =
                new ViewModelProvider(requireParentFragment())
                        .get(DateRangeSharedViewModel.class);

        binding.setSearchViewModel(
                viewModel);

        // Order matters: the arguments and default dates must be set before the date text is built
        // and before any request reads the view model.
        readArguments();
        fillDefaultDates();
        setupSearch();

        binding.dateText.setText(
                buildDateRangeText());

        setupRecyclerView();

        observeViewModel();

        initFetcher();

        refreshTotalCount();

    }
}
