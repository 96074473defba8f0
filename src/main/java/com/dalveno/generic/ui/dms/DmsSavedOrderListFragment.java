/*
 * Shows saved distribution orders from SavedOrderViewModel in a searchable vertical list.
 * onActivityCreated creates the view model and builds the RecyclerView and adapter. It then
 * subscribes to the saved-order LiveData, and every value replaces the adapter's orders. The
 * search box filters the adapter when a query is submitted. No network task is started here.
 */
package com.dalveno.generic.ui.dms;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.DmsOrder;
import app.databinding.RecyclerItemBinding;
import app.order.SavedOrderAdapter;
import app.order.SavedOrderViewModel;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class DmsSavedOrderListFragment extends Fragment {
  private Context context;
  private RecyclerItemBinding binding;
  private SavedOrderAdapter adapter;
  private SavedOrderViewModel viewModel;

  /**
   * The adapter is created here and must exist before observeViewModel runs, because updates that
   * arrive while it is null are dropped.
   */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.itemList.setLayoutManager(layoutManager);
    binding.itemList.addItemDecoration(dividerItemDecoration);
    adapter = new SavedOrderAdapter(context);
    binding.itemList.setAdapter(adapter);
  }

  private void initList() {
    setupRecyclerView();
  }

  private void observeViewModel() {
    LiveData<List<DmsOrder>> savedOrders = viewModel.getSavedOrders();
    observeSavedOrders(savedOrders);
  }

  /**
   * Observation follows the view lifecycle, so it ends with the view and is registered again on
   * the next onActivityCreated.
   */
  private void observeSavedOrders(LiveData<List<DmsOrder>> savedOrders) {
    savedOrders.observe(getViewLifecycleOwner(), this::onSavedOrdersLoaded);
  }

  /**
   * Each emission passes the whole list to the adapter.
   */
  private void onSavedOrdersLoaded(List<DmsOrder> orders) {
    if (adapter != null) {
      adapter.setOrders(orders);
    }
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
            inflater, R.layout.dms_saved_order_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  /**
   * initList has to come before observeViewModel, so that the first LiveData value, delivered when
   * observation starts, reaches an existing adapter.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(SavedOrderViewModel.class);
    binding.setDataItem(viewModel);
    initList();
    observeViewModel();
  }

  /**
   * Filters only when a query is submitted; typing changes nothing, and returning false keeps the
   * default submit handling.
   */
  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(R.menu.saved_order_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String query) {
            if (adapter != null) {
              adapter.getFilter().filter(query);
            }
            return false;
          }

          @Override
          public boolean onQueryTextChange(String newText) {
            return false;
          }
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    HomeActivity activity = (HomeActivity) requireActivity();
    activity.onFragmentResumed();
  }
}
