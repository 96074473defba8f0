/*
 * Lists allocations fetched page by page for a date filter, and lets the user approve every loaded
 * allocation at once. Three activity-scoped view models hold the shared state: allocationViewModel
 * keeps the rows that showItems draws, dateViewModel keeps the filter and an applied flag that
 * triggers refresh, and stockViewModel receives a clear request after an approval. refresh drops
 * the old rows, builds a new loader from the current filter and asks for its first page. Each list
 * reply in onResult asks for the next page until a reply reports last.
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

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.VeldeTroAllocationDTO;
import com.dalveno.generic.response.VeldeTroAllocationListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import veldetro.VeldeTroApprover;
import veldetro.VeldeTroAllocationLoader;

import app.databinding.ButtonLayoutBinding;
import app.databinding.VeldeTroBinding;

import app.model2.AllocationFilter;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.veldetro.ApproveVeldeTroAllocationViewModel;
import app.veldetro.VeldeTroAllocationFilterDialog;
import app.veldetro.VeldeTroAllocationFilterViewModel;
import app.veldetro.VeldeTroListFilterStateViewModel;

import app.util.ProductHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A fragment representing a collection of {@link VeldeTroAllocationDTO}. */
public class VeldeTroAllocationListFragment extends Fragment implements ResultListener {
  private ButtonLayoutBinding binding;
  private Context context;
  private VeldeTroAllocationLoader paginator;
  private ApproveVeldeTroAllocationViewModel allocationViewModel;
  private VeldeTroAllocationFilterViewModel dateViewModel;
  private boolean initialized = false;
  /**
   * Counts the loaders made by setupPaginator; each loader's callback keeps the count from its
   * creation, so only the newest loader's replies get through.
   */
  private int loaderGeneration = 0;
  private VeldeTroListFilterStateViewModel stockViewModel;

  /**
   * Builds one ApproveDisapproveDTO per allocation now held in allocationViewModel, each with its
   * id and isApproved TRUE, and sends them all in one request. With a null or empty list,
   * submitApproval is still called with an empty list.
   */
  private void approveAll() {
    // The outcome comes back through onResult under VeldeTroApprover.requestId.
    VeldeTroApprover paginator = new VeldeTroApprover(context, this);
    ApproveDisapproveDTO response = new ApproveDisapproveDTO();
    List<ApproveDisapproveDTO> list = new ArrayList<>();
    List<VeldeTroAllocationDTO> itemList = allocationViewModel.getAllocations().getValue();
    if (CollectionUtils.isNotEmpty(itemList)) {
      for (VeldeTroAllocationDTO item : itemList) {
        ApproveDisapproveDTO approveDisapproveDTO = new ApproveDisapproveDTO();
        approveDisapproveDTO.setId(item.getId());
        approveDisapproveDTO.setIsApproved(Boolean.TRUE);
        list.add(approveDisapproveDTO);
      }
    }
    response.setList(list);
    paginator.submitApproval(response);
  }

  /**
   * Sets the filter to day 1 of the current month and keeps the time of day, so the 17th at 10:30
   * becomes the 1st of the same month at 10:30.
   */
  private void setDefaultDate() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    AllocationFilter filter = new AllocationFilter();
    filter.setDate(calendar);
    dateViewModel.setAllocationFilter(filter);
  }

  private void setupListeners() {
    binding.approveButton.setOnClickListener(this::onApproveClick);
  }

  /**
   * The rows are cleared before the first page arrives, and setupPaginator must run before
   * resetPaginator because resetPaginator uses the paginator field it sets.
   */
  private void refresh() {
    allocationViewModel.clearAllocations();
    setupPaginator();
    resetPaginator();
  }

  private void setupPaginator() {
    final int generation = ++loaderGeneration;
    // Results of a loader replaced by a later refresh() are ignored.
    paginator =
        new VeldeTroAllocationLoader(
            context,
            result -> {
              if (generation == loaderGeneration) {
                onResult(result);
              }
            });
    // The filter is read only here, so a later change takes effect only when the next refresh
    // builds a new loader.
    paginator.setFilter(dateViewModel.getAllocationFilter().getValue());
    // Every request goes through resetPaginator, which calls nextPage before loadNextPage, so the
    // page moves on from this start value before the first load.
    paginator.setPage(-1);
    paginator.setPageSize(100);
  }

  private void onApproveClick(View view) {
    approveAll();
  }

  /**
   * Gets the current applied value when the observer attaches and each change after that. On TRUE
   * it reloads and sets the flag back to FALSE, so a recreated view that observes again does not
   * reload a second time.
   */
  private void onLoadingChanged(Boolean loading) {
    if (loading) {
      refresh();
      dateViewModel.setApplied(Boolean.FALSE);
    }
  }

  /**
   * Rebuilds the whole container on each change: it removes every row and inflates one item view
   * per allocation, so a null or empty list leaves it blank.
   */
  private void showItems(List<VeldeTroAllocationDTO> allocations) {
    binding.itemsContainer.removeAllViews();
    if (CollectionUtils.isNotEmpty(allocations)) {
      for (VeldeTroAllocationDTO stock : allocations) {
        VeldeTroBinding stockBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.sample_stock_allocation_list_item,
                    null, false);
        stockBinding.setTitle(ProductHelper.getProductTags(context, stock.getProduct()));
        stockBinding.setAllocation(stock);
        binding.itemsContainer.addView(stockBinding.getRoot());
      }
    }
  }

  /**
   * Used for the first page after setupPaginator and for each following page from onResult.
   */
  private void resetPaginator() {
    paginator.nextPage();
    paginator.loadNextPage();
  }

  private void clearAllocations() {
    allocationViewModel.clearAllocations();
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
            inflater, R.layout.sample_stock_allocation_list_fragment, container, false);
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
    inflater.inflate(R.menu.sample_stock_allocation_list_menu, menu);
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
      // Returning false lets normal menu handling pass other items on.
      return false;
    }
    return true;
  }

  private void showFilterDialog() {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    VeldeTroAllocationFilterDialog newFragment =
        VeldeTroAllocationFilterDialog.newInstance();
    newFragment.show(ft, "filter");
  }

  private void observeData() {
    // refresh
    LiveData<Boolean> applied = dateViewModel.getApplied();
    observeRefresh(applied);
    LiveData<List<VeldeTroAllocationDTO>> items = allocationViewModel.getAllocations();
    observeItems(items);
  }

  private void observeRefresh(LiveData<Boolean> applied) {
    applied.observe(getViewLifecycleOwner(), this::onLoadingChanged);
  }

  private void observeItems(LiveData<List<VeldeTroAllocationDTO>> itemsLiveData) {
    itemsLiveData.observe(getViewLifecycleOwner(), this::showItems);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // list
    if (CollectionUtils.isEqual(result.getType(), VeldeTroAllocationLoader.requestId)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        VeldeTroAllocationListResponseData data =
            (VeldeTroAllocationListResponseData) result.getData();
        if (data != null) {
          List<VeldeTroAllocationDTO> items = data.getContent();
          allocationViewModel.filterAllocations(items);
          // Paging chains here. If the server splits 250 rows into pages of 100, the first two
          // replies are not last and each asks for the next page, and the third ends the chain.
          if (CollectionUtils.isFalse(data.getLast())) {
            resetPaginator();
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    // approve
    else if (CollectionUtils.isEqual(result.getType(), VeldeTroApprover.requestId)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // A reply that is not a Boolean fails this cast, so no dialog is shown.
        Boolean status = (Boolean) result.getData();
        int message;
        // TRUE picks the approve message, FALSE the reject message, and any other value, such as
        // null, the generic one.
        if (CollectionUtils.isTrue(status)) {
          message = R.string.approve_successful;
        } else if (CollectionUtils.isFalse(status)) {
          message = R.string.reject_successful;
        } else {
          message = R.string.operation_successful;
        }
        DialogUtils.showSuccessDialog(
            context, binding.getRoot(), R.string.dialog_title_success, message);
        // clearRequested lives in an activity-scoped view model. VeldeTroListFragment observes
        // it and reloads its stock list.
        stockViewModel.setClearRequested(Boolean.TRUE);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Because these are scoped to the activity, the filter, rows and flags outlive this view and
    // are shared with other fragments in the same activity.
    allocationViewModel =
        new ViewModelProvider(requireActivity()).get(ApproveVeldeTroAllocationViewModel.class);
    stockViewModel =
        new ViewModelProvider(requireActivity()).get(VeldeTroListFilterStateViewModel.class);
    dateViewModel =
        new ViewModelProvider(requireActivity()).get(VeldeTroAllocationFilterViewModel.class);
    binding.setAllocationViewModel(allocationViewModel);
    binding.setDateViewModel(dateViewModel);
    // Setting the default date and clearing happen only the first time this instance is created. A
    // recreated view keeps the filter and rows the view models already hold.
    if (!initialized) {
      setDefaultDate();
      clearAllocations();
    }
    // Observers and the click listener are attached on every call because they are bound to the
    // current view and its binding.
    observeData();
    setupListeners();
    if (!initialized) {
      refresh();
    }
    initialized = true;
  }
}
