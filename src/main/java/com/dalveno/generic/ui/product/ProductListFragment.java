/*
 * Shows products from ProductListViewModel in a vertical RecyclerView with dividers, plus a search
 * action in the options menu. onCreateView inflates the binding and asks for an options menu.
 * onActivityCreated creates the view model, sets up the list and starts observing, handing each
 * emitted list to the adapter. The search view's text callbacks pass the query text to the
 * adapter's filter.
 */
package com.dalveno.generic.ui.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListSummaryBaseBinding;
import app.distribution.CustomerProfile;
import app.order3.ProductListAdapter;
import app.order3.ProductListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class ProductListFragment extends Fragment {

    private Context context;
    private ListSummaryBaseBinding binding;
    private ProductListViewModel viewModel;
    /**
     * Created in setupRecyclerView; both the observer and the search listener check it for null.
     */
    private ProductListAdapter adapter;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.product_list_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
        // get the SearchView of the search item
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                // Queries typed while no adapter exists are dropped.
                if (adapter != null) {
                    adapter.getFilter().filter(text);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Default provider with this fragment as owner, so the view model lives as long as the
        // fragment.
        viewModel = new ViewModelProvider(this).get(ProductListViewModel.class);
        binding.setViewModel(viewModel);
        // The adapter must exist before observing starts, or updateProducts would drop the first
        // emitted list.
        setupRecyclerView();
        observeProducts();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        binding.list.setLayoutManager(linearLayoutManager);
        binding.list.addItemDecoration(dividerItemDecoration);
        adapter = new ProductListAdapter(context);
        binding.list.setAdapter(adapter);

    }

    private void observeProducts() {
        observeProductList(viewModel.getProducts());
    }

    private void observeProductList(LiveData<List<CustomerProfile>> products) {
        // Observed with the view lifecycle owner, so the subscription ends with the fragment's
        // view.
        products.observe(getViewLifecycleOwner(), list -> updateProducts(list));
    }

    private void updateProducts(List<CustomerProfile> list) {
        if (adapter != null) {
            // Each emission is handed whole to the adapter.
            adapter.setAllItems(list);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this the fragment's onCreateOptionsMenu is never called and the search action
        // does not appear.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
}
