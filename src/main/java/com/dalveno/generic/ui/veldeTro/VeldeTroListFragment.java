/*
 * Shows a stock list fetched with a type filter held in an activity-scoped state view model, and
 * reloads it each time that model's applyRequested or clearRequested flag turns TRUE. The rows
 * live in a view model scoped to this fragment, while the filter and flags are shared across the
 * activity. Each reload clears the rows and starts a new VeldeTroListLoader, which answers through
 * onResult. Replies tagged with the allocation loader's request id are stored as well, but their
 * observer does nothing with them.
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

import com.dalveno.generic.dto.VeldeTroAllocationDTO;
import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.response.VeldeTroAllocationListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import veldetro.VeldeTroAllocationLoader;
import veldetro.VeldeTroListLoader;

import app.databinding.SampleStockListBinding;
import app.databinding.SampleStockListItemBinding;

import app.model2.VeldeTroTypeFilter;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.veldetro.VeldeTroListFilterDialog;
import app.veldetro.VeldeTroListFilterStateViewModel;
import app.veldetro.ViewVeldeTroAllocationsViewModel;

import app.util.ProductHelper;

import java.util.List;

/** A fragment representing a collection of {@link VeldeTroDTO}. */
public class VeldeTroListFragment extends Fragment implements ResultListener {
  private SampleStockListBinding binding;
  private Context context;
  private ViewVeldeTroAllocationsViewModel listViewModel;
  private boolean initialized = false;
  /**
   * Scoped to the activity, so when both fragments are in the same activity, this is the object
   * VeldeTroAllocationListFragment writes clearRequested into.
   */
  private VeldeTroListFilterStateViewModel stateViewModel;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.sample_stock_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  /**
   * Sets the selected type to null, so the first fetch passes a null type filter to the loader.
   */
  private void clearError() {
    stateViewModel.setSelectedType(null);
  }

  /**
   * Creates filter menu to the toolbar.
   *
   * @param menu menu
   * @param inflater menu inflater
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.sample_stock_list_menu, menu);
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

  private void emptyAction() {
    // do nothing
  }

  /**
   * The rows are cleared before the fetch, so a failed reply leaves an empty list, not stale rows.
   */
  private void refresh() {
    listViewModel.clearStocks();
    fetchStocks();
  }

  /**
   * Observer target for the stored allocations; it ignores every value, so they are never drawn.
   */
  private static void handleItems(List<VeldeTroAllocationDTO> allocations) {
    // do nothing
  }

  /**
   * Reacts to clearRequested, which VeldeTroAllocationListFragment sets after an approval. It
   * is set back to FALSE because LiveData hands its latest value to any observer attached later,
   * which would otherwise reload again.
   */
  private void onLoadingChanged(Boolean loading) {
    if (loading) {
      refresh();
      stateViewModel.setClearRequested(Boolean.FALSE);
    }
  }

  /**
   * Same pattern as onLoadingChanged, but for applyRequested, which is set back to FALSE for the
   * same replay reason.
   */
  private void onRefreshChanged(Boolean loading) {
    if (loading) {
      refresh();
      stateViewModel.setApplyRequested(Boolean.FALSE);
    }
  }

  /**
   * Removes every row and inflates one item view per stock, so a null or empty list leaves the
   * container blank.
   */
  private void showStocks(List<VeldeTroDTO> stocks) {
    binding.itemsContainer.removeAllViews();
    if (CollectionUtils.isNotEmpty(stocks)) {
      for (VeldeTroDTO stock : stocks) {
        SampleStockListItemBinding stockBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.sample_stock_list_item, null, false);
        stockBinding.setTitle(ProductHelper.getProductTags(context, stock.getProduct()));
        stockBinding.setStock(stock);
        binding.itemsContainer.addView(stockBinding.getRoot());
      }
    }
  }

  /**
   * Makes a new loader for each fetch and calls loadNextPage once; no later page is asked for
   * here. Every such loader reports to this fragment's onResult.
   */
  private void fetchStocks() {
    VeldeTroTypeFilter filter = stateViewModel.getSelectedType();
    // fetching stocks
    VeldeTroListLoader loader = new VeldeTroListLoader(context, this);
    loader.setFilter(filter);
    loader.loadNextPage();
  }

  private void showFilterDialog() {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    VeldeTroListFilterDialog newFragment = VeldeTroListFilterDialog.newInstance();
    newFragment.show(ft, "filter");
  }

  /**
   * The two flag observers get the current values as soon as they attach, so a request set while
   * this view was gone is handled when it returns.
   */
  private void observeData() {
    observeStocks(listViewModel.getStocks());
    observeItems(listViewModel.getAllocations());
    observeRefreshing(stateViewModel.getApplyRequested());
    observeSyncing(stateViewModel.getClearRequested());
  }

  private void observeItems(LiveData<List<VeldeTroAllocationDTO>> itemsLiveData) {
    itemsLiveData.observe(getViewLifecycleOwner(), VeldeTroListFragment::handleItems);
  }

  private void observeSyncing(LiveData<Boolean> refressh) {
    refressh.observe(getViewLifecycleOwner(), this::onLoadingChanged);
  }

  private void observeRefreshing(LiveData<Boolean> refressh) {
    refressh.observe(getViewLifecycleOwner(), this::onRefreshChanged);
  }

  private void observeStocks(LiveData<List<VeldeTroDTO>> itemsLiveData) {
    itemsLiveData.observe(getViewLifecycleOwner(), this::showStocks);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // list
    if (CollectionUtils.isEqual(result.getType(), VeldeTroListLoader.requestId)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List<VeldeTroDTO> list = (List<VeldeTroDTO>) result.getData();
        listViewModel.filterStocks(list);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    // allocation
    else if (CollectionUtils.isEqual(result.getType(), VeldeTroAllocationLoader.requestId)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        VeldeTroAllocationListResponseData data =
            (VeldeTroAllocationListResponseData) result.getData();
        // Only a non-null page's content is stored; a null reply changes nothing.
        if (data != null) {
          List<VeldeTroAllocationDTO> items = data.getContent();
          listViewModel.setAllocations(items);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to this fragment, unlike stateViewModel, so the rows go away with this fragment.
    listViewModel = new ViewModelProvider(this).get(ViewVeldeTroAllocationsViewModel.class);
    binding.setListViewModel(listViewModel);
    stateViewModel =
        new ViewModelProvider(requireActivity()).get(VeldeTroListFilterStateViewModel.class);
    // The type is reset only on a fresh start with no saved state; a restored fragment keeps the
    // shared selection.
    if (!initialized && savedInstanceState == null) {
      clearError();
    }
    emptyAction();
    observeData();
    // The first reload happens once per fragment instance. A recreated view relies on the rows
    // still in listViewModel and on the flag observers.
    if (!initialized) {
      refresh();
    }
    initialized = true;
  }
}
