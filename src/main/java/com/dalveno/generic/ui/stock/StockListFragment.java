/*
 * Shows stock items as rows inflated into a container, loading them through ApiEndpoints with an
 * optional distributor id taken from the filter held in an activity-scoped FilterStateViewModel.
 * The options menu opens StockFilterDialogFragment. When the shared confirmed flag turns true, the
 * list is cleared, reloaded with the selected filter, and the flag is reset to false. Replies
 * reach onResult, which writes the list into StockViewModel, and its LiveData observer redraws the
 * rows.
 */
package com.dalveno.generic.ui.stock;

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
import androidx.lifecycle.MutableLiveData;

import app.distribution.Amount;

import com.dalveno.generic.dto.StockDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.StockListFragmentBinding;
import app.databinding.StockItemBindingBase;

import java.util.List;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.stock.ApiEndpoints;

import stock.ui.FilterStateViewModel;
import stock.ui.StockFilterDialogFragment;
import app.order3.StockViewModel;

import app.model2.Note;

public class StockListFragment extends Fragment implements ResultListener {

  // UI
  private StockListFragmentBinding binding;

  // VARIABLE
  private StockViewModel stockViewModel;
  private FilterStateViewModel sharedViewModel;
  private Context context;

  /**
   * Lives as long as the fragment instance, so the first load happens only once. Later view
   * creations just observe the list StockViewModel already holds.
   */
  private boolean initialized = false;

  /** Clear the shared filter. */
  private void clearSharedFilter() {
    // Runs on every onActivityCreated, so a filter left over from another screen sharing the
    // activity does not apply here.
    this.sharedViewModel.setSelected(null);
  }

  private void refreshStock() {
    // Setting null first makes the observer empty the container while the new request runs.
    stockViewModel.setStockList(null);
    this.loadDistributorStock();
  }

  /**
   * Listen to refresh activity.
   *
   * @param refresh Refresh
   */
  private void onRefreshChanged(Boolean refresh) {
    if (refresh) {
      refreshStock();
      // Resetting to false emits again, but onRefreshChanged ignores false, so this does not loop.
      sharedViewModel.setConfirmed(false);
    }
  }

  private void showStockList(List<StockDTO> stockList) {
    // Rows are rebuilt from scratch on each change, and a null or empty list leaves the container
    // empty.
    binding.stockContainer.removeAllViews();
    if (CollectionUtils.isNotEmpty(stockList)) {
      for (StockDTO stock : stockList) {
        StockItemBindingBase itemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.stock_list_item, null, false);
        itemBinding.setStock(stock);
        binding.stockContainer.addView(itemBinding.getRoot());
      }
    }
  }

  /** Load distributor stock */
  private void loadDistributorStock() {
    // With no selection or no amount, distributorId stays null and setTorbeViaId receives null.
    Note sharedFilter = sharedViewModel.getSelected();
    Long distributorId = null;
    if (sharedFilter != null) {
      Amount distributor = sharedFilter.getAmount();
      if (distributor != null) {
        distributorId = distributor.getRowId();
      }
    }
    ApiEndpoints api = new ApiEndpoints(this.context, this);
    api.setTorbeViaId(distributorId);
    // A new ApiEndpoints is made for each call, and its reply comes back to onResult tagged with
    // ApiEndpoints.tag.
    api.loadNextPage();
  }

  /** Show the filter dialog. */
  private void showFilterDialog() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    StockFilterDialogFragment fragment = StockFilterDialogFragment.newInstance();
    fragment.show(transaction, "filter");
  }

  /** Observe data changes from the view model. */
  private void observeData() {
    // OBSERVE STOCK LIST
    LiveData<List<StockDTO>> stockList = stockViewModel.getStockList();
    observeStockList(stockList);
    // OBSERVE REFRESH
    LiveData<Boolean> refresh = sharedViewModel.getConfirmed();
    observeRefresh(refresh);
  }

  /** Observe refresh. */
  private void observeRefresh(LiveData<Boolean> refresh) {
    // Both observers use the view lifecycle owner, so they stop with the view and are added again
    // on the next view creation.
    refresh.observe(getViewLifecycleOwner(), refresh1 -> onRefreshChanged(refresh1));
  }

  /**
   * Observe the stock list & update to the fragment.
   *
   * @param stockList Stock List
   */
  private void observeStockList(LiveData<List<StockDTO>> stockList) {
    stockList.observe(getViewLifecycleOwner(), list -> showStockList(list));
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(), ApiEndpoints.tag)) {
      try {
        Object data = result.getData();
        // An ErrorResult leaves the current list unchanged; the exception is only logged.
        if (data instanceof ErrorResult) {
          throw new Exception();
        }
        List<StockDTO> stockList = (List<StockDTO>) data;
        stockViewModel.setStockList(stockList);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // CREATE VIEW MODEL
    stockViewModel = new ViewModelProvider(this).get(StockViewModel.class);
    // binding must already exist, so onCreateView has to have run first.
    binding.setViewModel(stockViewModel);
    // SHARED VIEW MODEL
    sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
    // CLEAR SHARED FILTER
    clearSharedFilter();
    // OBSERVE DATA
    observeData();
    // CHECK ACTIVITY REFRESH
    if (!initialized) {
      refreshStock();
    }
    initialized = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.stock_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.stock_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Without this call the menu, and so its filter action, would not appear.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      showFilterDialog();
      return true;
    }
    // Other items return false so the host can still handle them.
    return false;
  }
}
