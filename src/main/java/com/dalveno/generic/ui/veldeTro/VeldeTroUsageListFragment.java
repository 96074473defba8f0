/*
 * Shows usage reports fetched page by page for a date filter kept in an activity-scoped view
 * model, which also holds the report list and a loading flag. initialize, guarded by the
 * initialized field, clears the reports, builds a loader from the current filter and asks for the
 * first page. Each reply in onResult asks for the next page until one reports last. A TRUE loading
 * flag runs this again by resetting the guard, and showUsage redraws the list each time the
 * reports change.
 */
package com.dalveno.generic.ui.veldeTro;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.VeldeTroUsageReportDTO;
import com.dalveno.generic.response.VeldeTroUsageReportResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import veldetro.VeldeTroUsageReportLoader;

import app.databinding.SampleStockUsageListBinding;
import app.databinding.VeldeTroBinding2;

import app.model2.UsageFilter;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.veldetro.VeldeTroUsageFilterDialog;
import app.veldetro.VeldeTroUsageReportViewModel;

import app.util.ProductHelper;

import java.util.Calendar;
import java.util.List;

/** A fragment representing a collection of {@link VeldeTroUsageReportDTO}. */
public class VeldeTroUsageListFragment extends Fragment implements ResultListener {
  private SampleStockUsageListBinding binding;
  private VeldeTroUsageReportLoader paginator;
  private Context context;
  private VeldeTroUsageReportViewModel usageViewModel;
  private boolean initialized = false;
  /**
   * Raised for each new loader; a loader's callback forwards replies only while the number it kept
   * is still the latest.
   */
  private int loaderGeneration = 0;

  /**
   * Day 1 of the current month with the time of day kept: the 17th at 10:30 becomes the 1st of the
   * same month at 10:30.
   */
  private void setDefaultDate() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    UsageFilter filter = new UsageFilter();
    filter.setDate(calendar);
    usageViewModel.setFilter(filter);
  }

  /**
   * The guard stops repeated calls from onActivityCreated from reloading; onReloadRequested clears
   * it first to force a reload.
   */
  private void initialize() {
    if (!initialized) {
      usageViewModel.clearReports();
      setupPaginator();
      resetPaginator();
      initialized = true;
    }
  }

  private void setupPaginator() {
    final int generation = ++loaderGeneration;
    // Results of a loader that has since been replaced are ignored.
    paginator =
        new VeldeTroUsageReportLoader(
            context,
            result -> {
              if (generation == loaderGeneration) {
                onResult(result);
              }
            });
    // The filter is read only when a loader is built, so a change takes effect on the next reload.
    paginator.setFilter(usageViewModel.getFilter().getValue());
    // resetPaginator calls nextPage before each loadNextPage, so the page moves on from this start
    // value before the first request.
    paginator.setPage(-1);
    paginator.setPageSize(100);
  }

  /**
   * Runs with the current value when it attaches and on each later change. If the flag is already
   * TRUE when onActivityCreated attaches observers, the reload happens here, and the initialize
   * call that follows does nothing.
   */
  private void onReloadRequested(Boolean loading) {
    if (loading) {
      initialized = false;
      usageViewModel.clearReports();
      initialize();
      // Set back to FALSE so an observer attached later does not get TRUE again and reload twice.
      usageViewModel.setLoading(Boolean.FALSE);
    }
  }

  /**
   * Removes every row and inflates one view per report, so a null or empty list leaves the
   * container blank.
   */
  private void showUsage(List<VeldeTroUsageReportDTO> reports) {
    binding.itemsContainer.removeAllViews();
    if (CollectionUtils.isNotEmpty(reports)) {
      for (VeldeTroUsageReportDTO usage : reports) {
        VeldeTroBinding2 usageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.sample_stock_usage_list_item, null, false);
        usageBinding.setTitle(ProductHelper.getProductTags(context, usage.getProduct()));
        usageBinding.setUsage(usage);
        binding.itemsContainer.addView(usageBinding.getRoot());
      }
    }
  }

  private void resetPaginator() {
    paginator.nextPage();
    paginator.loadNextPage();
  }

  /**
   * Only clears the stored reports; the request itself is made later, by initialize.
   */
  private void loadUsage() {
    usageViewModel.clearReports();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.sample_stock_usage_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  /**
   * Creates filter menu to the toolbar.
   *
   * @param menu menu
   * @param inflater menu inflater
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.sample_stock_usage_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  /**
   * Handles the filter option of the toolbar.
   *
   * @param item menu item
   * @return true if the filter item was selected
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.action_filter) {
      showFilterDialog();
    } else {
      return false;
    }
    return true;
  }

  private void showFilterDialog() {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    VeldeTroUsageFilterDialog newFragment = VeldeTroUsageFilterDialog.newInstance();
    newFragment.show(ft, "filter");
  }

  private void observeData() {
    // loading
    LiveData<Boolean> loading = usageViewModel.getLoading();
    observeLoading(loading);

    // items
    MutableLiveData<List<VeldeTroUsageReportDTO>> items = usageViewModel.getReports();
    observeUsage(items);
  }

  private void observeLoading(LiveData<Boolean> loading) {
    loading.observe(getViewLifecycleOwner(), this::onReloadRequested);
  }

  private void observeUsage(MutableLiveData<List<VeldeTroUsageReportDTO>> items) {
    items.observe(getViewLifecycleOwner(), this::showUsage);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // list
    if (CollectionUtils.isEqual(result.getType(), VeldeTroUsageReportLoader.requestId)) {
      try {
        // An ErrorResult ends in the catch and is only logged, which also stops the paging chain.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // The type check also skips a null reply, and any other kind of data is dropped without
        // logging.
        if (result.getData() instanceof VeldeTroUsageReportResponseData) {
          VeldeTroUsageReportResponseData data =
              (VeldeTroUsageReportResponseData) result.getData();
          if (data != null) {
            List<VeldeTroUsageReportDTO> items = data.getContent();
            usageViewModel.filterReports(items);
            // Only a page that reports it is not last asks for the next one.
            if (CollectionUtils.isFalse(data.getLast())) {
              resetPaginator();
            }
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    usageViewModel =
        new ViewModelProvider(requireActivity()).get(VeldeTroUsageReportViewModel.class);
    binding.setUsageViewModel(usageViewModel);
    // The default date is set on a fresh start with no saved state, and also whenever the shared
    // filter holds no value.
    if ((!initialized && savedInstanceState == null)
        || usageViewModel.getFilter().getValue() == null) {
      setDefaultDate();
    }
    if (!initialized) {
      loadUsage();
    }
    observeData();
    // Runs after the observers attach, so a reload already started by onReloadRequested is not
    // repeated.
    initialize();
  }
}
