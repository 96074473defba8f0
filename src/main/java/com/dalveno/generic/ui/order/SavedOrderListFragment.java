/*
 * Shows the sales orders saved on the device (ChemistListViewModel's stored orders) in a searchable
 * vertical list, with their number above it. Every value of the saved-order LiveData replaces the
 * adapter's orders; the search box filters the adapter when a query is submitted, and a tapped
 * order opens in the order screen (SavedOrderListAdapter). No network task is started here.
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

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SavedOrderListFragmentBinding;
import app.distribution.CustomerVisitPlan;
import app.order2.ChemistListViewModel;
import app.order2.SavedOrderListAdapter;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class SavedOrderListFragment extends Fragment {
  private Context context;
  private SavedOrderListFragmentBinding binding;
  private SavedOrderListAdapter adapter;
  private ChemistListViewModel viewModel;

  /**
   * The adapter must exist before the saved orders are observed, so the first value reaches it.
   */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new SavedOrderListAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  private void onSavedOrdersLoaded(List<CustomerVisitPlan> orders) {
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
        DataBindingUtil.inflate(inflater, R.layout.saved_order_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(ChemistListViewModel.class);
    binding.setViewModel(viewModel);
    setupRecyclerView();
    viewModel.getChemists().observe(getViewLifecycleOwner(), this::onSavedOrdersLoaded);
  }

  /**
   * Filters only when a query is submitted, as the other saved lists do.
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
            if (newText.isEmpty() && adapter != null) {
              adapter.getFilter().filter("");
            }
            return false;
          }
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
