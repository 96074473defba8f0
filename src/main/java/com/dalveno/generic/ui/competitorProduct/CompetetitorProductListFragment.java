/*
 * Shows a searchable vertical list of competitor products and lets a user with the right
 * permission open the screen for adding one. onCreateView inflates the binding. onActivityCreated
 * then gets the ProductListViewModel, builds the RecyclerView and its adapter, and only after that
 * starts observing the view model's product LiveData, whose updates are pushed into the adapter.
 * Text from the options-menu SearchView goes to the adapter's filter, and the add action navigates
 * through the host activity's NavController. Whether the add item shows depends on a FeatureAccess
 * check made each time the menu is prepared.
 */
package com.dalveno.generic.ui.competitorProduct;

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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.CompetetitorProductListFragmentBinding;
import app.distribution.RouteAssignment;
import app.util.FeatureAccess;

import competitor.CompetitorProductAdapter;
import competitor.ProductListViewModel;

import java.util.List;

import enums.Permission;

public class CompetetitorProductListFragment extends Fragment {

    private CompetetitorProductListFragmentBinding binding;
    private ProductListViewModel viewModel;
    private CompetitorProductAdapter adapter;
    private Context context;

    /**
     * Looks up the NavController from the activity's nav host view rather than from this fragment,
     * so the fragment must be attached to an activity containing my_nav_host_fragment;
     * requireActivity throws if it is not attached.
     */
    private void openCreateScreen()
    {
        NavController navController = Navigation.findNavController(requireActivity().findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_competitor_product_manage);
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter exists only from this point on, which is why showCompetitors and the search
        // listener both check for a null adapter before using it.
        adapter = new CompetitorProductAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void observeCompetitors(){
        LiveData<List<RouteAssignment>> liveData = viewModel.getProducts();
        bindCompetitors(liveData);
    }

    private void bindCompetitors(LiveData<List<RouteAssignment>> liveData) {
        // Tying the observer to the view lifecycle stops updates when the view is destroyed, so a
        // recreated view registers one fresh observer instead of stacking them.
        liveData.observe(getViewLifecycleOwner(), this::showCompetitors);
    }

    private void showCompetitors(List<RouteAssignment> data) {
        if (adapter != null) {
            adapter.setSourceProducts(data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ProductListViewModel.class);
        binding.setViewModel(viewModel);

        setupRecyclerView();

        // Must run after setupRecyclerView: LiveData delivers a value it already holds right away,
        // and without an adapter showCompetitors would drop that first list.
        observeCompetitors();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.competitor_product_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.competetitor_product_list_fragment, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // invoked, so neither search nor the add action would appear.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the add action is consumed; returning false for any other item lets the activity or
        // other fragments handle it.
        if (id == R.id.action_add) {
            openCreateScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){
        // The add item is visible as inflated and is hidden only when the permission check fails;
        // the null check covers a menu that lacks the item.
        if(!FeatureAccess.isEnabled(context, Permission.CREATE_COMPETITOR_PRODUCT)){
            MenuItem item = menu.findItem(R.id.action_add);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }
}
