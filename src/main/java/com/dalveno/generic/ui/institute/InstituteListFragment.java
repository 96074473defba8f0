/*
 * Lists institutes in a vertical RecyclerView with dividers and offers a search action in the
 * options menu. onActivityCreated builds the fragment-scoped InstituteListViewModel and sets up
 * the list and its InstituteAdapter. It then observes the view model's institutes LiveData and
 * hands each emitted list to the adapter whole.
 */
package com.dalveno.generic.ui.institute;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.OrderRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.InstituteListFragmentBinding;

import java.util.List;

import institute2.InstituteAdapter;
import institute2.InstituteListViewModel;

public class InstituteListFragment extends Fragment {

  private InstituteListFragmentBinding binding;
  private InstituteAdapter adapter;
  private InstituteListViewModel viewModel;
  /**
   * Set in onAttach, which runs before onActivityCreated uses it for the layout manager, divider
   * and adapter.
   */
  private Context context;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.institute_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Without this, onCreateOptionsMenu and so the search action would not be called for this
    // fragment.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    viewModel = new ViewModelProvider(InstituteListFragment.this).get(InstituteListViewModel.class);
    // The adapter is created before observing, so the first list delivered is not dropped by
    // updateList's adapter check.
    setupRecyclerView();
    observeInstitutes();
  }

  private void updateList(List<OrderRecord> data) {
    if (adapter != null) {
      // Each emission replaces the adapter's whole set of institutes; any search filter is applied
      // by the adapter, not here.
      adapter.setAllInstitutes(data);
    }
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.instituteList.setLayoutManager(layoutManager);
    binding.instituteList.addItemDecoration(dividerItemDecoration);
    adapter = new InstituteAdapter(context);
    binding.instituteList.setAdapter(adapter);
  }

  private void observeInstitutes() {
    observeList(viewModel.getInstitutes());
  }

  private void observeList(LiveData<List<OrderRecord>> list) {
    // Observing with the view's lifecycle stops updates once the view is destroyed and avoids
    // piling up observers when the view is recreated.
    list.observe(getViewLifecycleOwner(), data -> updateList(data));
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.institute_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    // The action_search item in institute_list_menu must declare a SearchView action view, or this
    // cast fails.
    final SearchView searchView =
        (SearchView) menu.findItem(R.id.action_search).getActionView();
    // onQueryTextChange filters the adapter by the typed text. Both callbacks return false, which leaves the
    // SearchView's own handling in place.
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String newText) {
            adapter.getFilter().filter(newText);
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String query) {
            return false;
          }
        });
  }
}
