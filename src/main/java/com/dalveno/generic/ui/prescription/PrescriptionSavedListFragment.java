/*
 * Shows locally saved prescription items in a two-column grid. The fragment-scoped
 * ItemListViewModel exposes the items as LiveData. Every emission writes a status log entry for
 * the list and hands the list to the adapter. The search box filters the adapter only when a query
 * is submitted.
 */
package com.dalveno.generic.ui.prescription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AbstractRecyclerFragmentBinding;
import app.distribution.ProductCatalogItem;
import enums.LogCategory;
import app.prescription.filter.ItemListViewModel;
import app.util2.CollectionUtils;

import java.util.List;

public class PrescriptionSavedListFragment extends Fragment {
  private SavedPrescriptionAdapter adapter;
  private Context context;
  private ItemListViewModel viewModel;
  private AbstractRecyclerFragmentBinding binding;

  private void onSavedListLoaded(List<ProductCatalogItem> items) {
    // Runs for the first list and for every later emission, so each delivery writes one log entry
    // built from the whole list.
    viewModel.updateStatus(
        LogCategory.PRESCRIPTION,
        "PrescriptionSavedListFragment: " + CollectionUtils.toLogString(items));
    if (adapter != null) {
      adapter.setAllItems(items);
    }
  }

  private void setupList() {
    RecyclerView recyclerView = binding.recyclerView;
    // Two columns scrolling vertically. The fixed-size setting lets RecyclerView skip measuring
    // itself again when items change.
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
    ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new SavedPrescriptionAdapter(context);
    recyclerView.setAdapter(adapter);
  }

  private void observeSaved(LiveData<List<ProductCatalogItem>> saved) {
    saved.observe(
        getViewLifecycleOwner(),
        new Observer<List<ProductCatalogItem>>() {
          @Override
          public void onChanged(List<ProductCatalogItem> items) {
            PrescriptionSavedListFragment.this.onSavedListLoaded(items);
          }
        });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this).get(ItemListViewModel.class);
    binding.setViewModel(viewModel);
    // setupList runs before observeSaved, so the adapter exists when the first list arrives;
    // otherwise the null check in onSavedListLoaded would drop that list.
    setupList();
    observeSaved(viewModel.getItems());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.prescription_saved_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String query) {
            // Filters through the adapter created in setupList; typing without submitting leaves
            // the list unfiltered.
            adapter.getFilter().filter(query);
            return false;
          }

          @Override
          public boolean onQueryTextChange(String newText) {
            if (newText.isEmpty()) {
              adapter.getFilter().filter("");
            }
            return false;
          }
        });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.prescription_saved_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
