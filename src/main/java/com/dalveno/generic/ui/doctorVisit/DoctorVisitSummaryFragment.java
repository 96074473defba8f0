/*
 * Loads three paged reports into the activity-scoped DoctorVisitViewModel and shows them as tabs
 * in a view pager: visit summaries by doctor, by product, and the brand DCR calendar.
 * onActivityCreated resets the model and sets a default filter. It then builds one presenter per
 * report and requests a first page for each report the model has enabled. onResult sends each
 * response by its request id to the matching report, appends the content, and may request another
 * page. A true value from the model's loading LiveData clears the data and repeats the whole load
 * with the current filter.
 */
package com.dalveno.generic.ui.doctorVisit;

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

import app.databinding.DoctorVisitSummaryFragmentBinding;
import app.telvovex.DoctorVisitSummaryByDoctorPresenter;
import app.telvovex.DoctorVisitSummaryByProductPresenter;
import app.telvovex.ProductBrandTelvoVexTask;
import app.doctorvisit.DoctorVisitSummaryFilterDialogFragment;
import app.doctorvisit.DoctorVisitViewModel;
import app.menu.MenuPagerAdapter;
import app.model2.Shift;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.DcrSummaryByDoctorDTO;
import com.dalveno.generic.dto.DcrSummaryByProductDTO;
import com.dalveno.generic.dto.ProductBrandOrRxTelvoVexDTO;
import com.dalveno.generic.response.DoctorVisitSummaryByDoctorResponseData;
import com.dalveno.generic.response.DoctorVisitSummaryByProductResponseData;
import com.dalveno.generic.response.ProductBrandTelvoVexListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.ApprovalStatus;

import java.util.Calendar;
import java.util.List;

/**
 * Fragment showing doctor visit summary by doctor, by product and the brand DCR calendar
 */
public class DoctorVisitSummaryFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach and handed to every presenter built in initAdapters.
     */
    private Context context;
    private DoctorVisitSummaryFragmentBinding binding;
    private MenuPagerAdapter pagerAdapter;
    private DoctorVisitViewModel viewModel;
    private DoctorVisitSummaryByDoctorPresenter byDoctorAdapter;
    private DoctorVisitSummaryByProductPresenter byProductAdapter;
    private ProductBrandTelvoVexTask calendarAdapter;
    /**
     * Guards loadDataOnce so presenters are built and first pages requested once per view
     * creation; onActivityCreated and onFilterChanged clear it to force a rebuild.
     */
    private boolean initialized = false;
    /**
     * Bumped each time initAdapters builds presenters; responses from older presenters are dropped.
     */
    private int generation = 0;

    /**
     * Callback for all three presenters, dispatched by result type. An ErrorResult is thrown into
     * the catch and only printed, so a failed page keeps earlier pages in the view model and stops
     * that report's paging.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(result.getType(), DoctorVisitSummaryByDoctorPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else if (result.getData() instanceof DoctorVisitSummaryByDoctorResponseData) {
                    DoctorVisitSummaryByDoctorResponseData responseData = (DoctorVisitSummaryByDoctorResponseData) result.getData();
                    if (responseData != null) {
                        // Each page's content is handed to addDoctorSummaries, so the method runs
                        // once per received page.
                        List<DcrSummaryByDoctorDTO> dtos = responseData.getContent();
                        viewModel.addDoctorSummaries(dtos);
                        // Only a false last flag leads to another load call, which advances the
                        // presenter's page again; the last page ends this report's chain here.
                        if (CollectionUtils.isFalse(responseData.getLast())) {
                            loadByDoctorIfNeeded();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), DoctorVisitSummaryByProductPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else if (result.getData() instanceof DoctorVisitSummaryByProductResponseData) {
                    DoctorVisitSummaryByProductResponseData responseData = (DoctorVisitSummaryByProductResponseData) result.getData();
                    if (responseData != null) {
                        List<DcrSummaryByProductDTO> dtos = responseData.getContent();
                        viewModel.addProductSummaries(dtos);
                        // Same paging rule as the by-doctor branch: a false last flag requests the
                        // next product page.
                        if (CollectionUtils.isFalse(responseData.getLast())) {
                            loadByProductIfNeeded();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), ProductBrandTelvoVexTask.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else if (result.getData() instanceof ProductBrandTelvoVexListResponseData) {
                    ProductBrandTelvoVexListResponseData responseData =
                            (ProductBrandTelvoVexListResponseData) result.getData();
                    if (responseData != null) {
                        List<ProductBrandOrRxTelvoVexDTO> dtos = responseData.getContent();
                        viewModel.addBrandCalendars(dtos);
                        // Same paging rule for the brand calendar, and only while the brand report
                        // stays enabled.
                        if (CollectionUtils.isFalse(responseData.getLast())) {
                            loadCalendarIfNeeded();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Function is called after view is created
     *
     * @param savedInstanceState instance saved in previous session
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope means other fragments of the same activity that ask for
        // DoctorVisitViewModel share this filter, these report lists and the loading flag.
        viewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitViewModel.class);
        // Reset and default filter must come before loadDataOnce, because initAdapters reads the
        // filter value once when it builds the presenters.
        resetFilter();
        applyDefaultFilter();
        initialized = false;
        // With a single tab, the tab strip is removed from the pager before the adapter is
        // attached.
        if (viewModel.getTabs().size() == 1){
            binding.viewPager.removeView(binding.tabLayout);
        }
        setupViewPager();
        loadDataOnce();
        // Registered last, after the first load; each later true value reloads every enabled
        // report.
        observeRefresh(viewModel.getLoading());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.doctor_visit_summary_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_visit_summary_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the filter item is consumed; returning false leaves other items to other handlers.
        if (id == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return false;
    }

    /**
     * Function applies default filter
     */
    private void applyDefaultFilter(){
        // Both calendars hold the current moment, so the default range starts and ends now and is
        // limited to the approved status name.
        Calendar c = Calendar.getInstance();
        Calendar s = Calendar.getInstance();
        Shift f = new Shift();
        f.setRole(ApprovalStatus.APPROVED.getName());
        f.setEndTime(c);
        f.setStartTime(s);
        viewModel.setFilter(f);
    }

    /**
     * Function loads data only once on initialization
     */
    private void loadDataOnce() {
        // A second call is a no-op until onActivityCreated or onFilterChanged clears the flag, so
        // presenters are not rebuilt and first pages are not requested twice.
        if (!initialized) {
            initAdapters();
            loadByDoctorIfNeeded();
            loadByProductIfNeeded();
            loadCalendarIfNeeded();
            initialized = true;
        }
    }

    /**
     * Function initializes all list presenters
     */
    private void initAdapters() {
        // Responses reach onResult only while these presenters are the current ones.
        final int gen = ++generation;
        ResultListener listener = r -> {
            if (gen == generation) {
                onResult(r);
            }
        };
        // doctor
        byDoctorAdapter = new DoctorVisitSummaryByDoctorPresenter(context, listener);
        // The filter value is copied into the presenter now. Later filter changes reach the
        // requests only when a loading event rebuilds the presenters.
        byDoctorAdapter.setFilter(viewModel.getFilter().getValue());
        // Each load method calls nextPage before loadNextPage, so every report starts one advance
        // past -1, with 100 items per page for all three.
        byDoctorAdapter.setPage(-1);
        byDoctorAdapter.setPageSize(100);
        // product
        byProductAdapter = new DoctorVisitSummaryByProductPresenter(context, listener);
        byProductAdapter.setFilter(viewModel.getFilter().getValue());
        byProductAdapter.setPage(-1);
        byProductAdapter.setPageSize(100);
        // calendar
        calendarAdapter = new ProductBrandTelvoVexTask(context, listener);
        calendarAdapter.setFilter(viewModel.getFilter().getValue());
        calendarAdapter.setPage(-1);
        calendarAdapter.setPageSize(100);
    }

    /**
     * Function listens to filter changed event
     *
     * @param refresh true to refresh otherwise false
     */
    private void onFilterChanged(Boolean refresh) {
        // False values are ignored. A true value makes the reload rebuild the presenters from page
        // -1 with the current filter, after viewModel.reset.
        if (refresh) {
            initialized = false;
            viewModel.reset();
            loadDataOnce();
        }
    }

    /**
     * Function sets up view pager
     */
    private void setupViewPager() {
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager(), viewModel.getTabs());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Function loads brand DCR calendar
     */
    private void loadCalendarIfNeeded(){
        // Skipped entirely when the brand report is disabled, so calendarAdapter sends nothing and
        // onResult never sees its request id.
        if (viewModel.isBrandReportEnabled()){
            calendarAdapter.nextPage();
            calendarAdapter.loadNextPage();
        }
    }

    /**
     * Function loads doctor visit summary by doctor
     */
    private void loadByDoctorIfNeeded(){
        // Skipped when the doctor report is disabled; otherwise the presenter advances one page
        // and requests it.
        if (viewModel.isDoctorReportEnabled()){
            byDoctorAdapter.nextPage();
            byDoctorAdapter.loadNextPage();
        }
    }

    /**
     * Function loads doctor visit summary by product
     */
    private void loadByProductIfNeeded(){
        // Skipped when the product report is disabled; otherwise the presenter advances one page
        // and requests it.
        if (viewModel.isProductReportEnabled()){
            byProductAdapter.nextPage();
            byProductAdapter.loadNextPage();
        }
    }

    /**
     * Function resets view model
     */
    private void resetFilter() {
        viewModel.reset();
    }

    /**
     * Function shows filter dialog
     */
    private void showFilterDialog() {
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        DoctorVisitSummaryFilterDialogFragment.newInstance().show(ft, "filter");
    }

    /**
     * Function observes event
     *
     * @param events viewing event
     */
    private void observeRefresh(LiveData<Boolean> events) {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // is not stacked when the view is recreated.
        events.observe(getViewLifecycleOwner(), this::onFilterChanged);
    }

}
