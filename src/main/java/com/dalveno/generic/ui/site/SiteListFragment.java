/*
 * Lists sites in a RecyclerView filtered by a choice held in an activity-scoped view model, with
 * search, add and filter actions in the options menu. SharedSiteViewModel carries the selected
 * filter plus two flags: loading turning true means the filter changed, and saving turning true
 * means a refresh is wanted. The observer of each flag reloads with the current filter and resets
 * that flag. initialLoadDone is a field of the fragment, so when the view is rebuilt for the same
 * instance, the default filter and the first load are not repeated.
 */
package com.dalveno.generic.ui.site;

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
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshListBindingBase;
import app.distribution.ProfileRecord;
import app.model2.Reminder;
import app.site2.SharedSiteViewModel;
import app.site2.SiteFilterDialogFragment;
import app.site2.SiteListAdapter;
import app.site2.SiteListViewModel;
import app.util.FeatureAccess;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.ApprovalStatus;
import enums.Permission;

import java.util.List;

public class SiteListFragment extends Fragment {

    private RefreshListBindingBase binding;
    private SiteListViewModel viewModel;
    private SharedSiteViewModel sharedViewModel;
    private Context context;
    private SiteListAdapter adapter;
    /**
     * Survives view recreation with the fragment instance, unlike the observers and adapter.
     */
    private boolean initialLoadDone = false;

    public SiteListFragment() {
    }

    /**
     * Sets the default filter, a Reminder titled with the approved status name, only before the
     * first load, so a filter the user picked later is kept.
     */
    private void requestApprovedSites() {
        if (!initialLoadDone) {
            String status = ApprovalStatus.APPROVED.getName();
            Reminder item = new Reminder();
            item.setTitle(status);
            sharedViewModel.setSelectedFilter(item);
        }
    }

    /**
     * Reacts to the saving flag; resetting it to false stops the reload from repeating when the
     * value is delivered again.
     */
    private void onRefreshRequested(Boolean value) {
        if (value) {
            viewModel.loadSites(sharedViewModel.getSelectedFilter());
            sharedViewModel.setSaving(false);
        }
    }

    /**
     * Reacts to the loading flag, which signals a changed filter, and resets it the same way.
     */
    private void onFilterRequested(Boolean value) {
        if (value) {
            viewModel.loadSites(sharedViewModel.getSelectedFilter());
            sharedViewModel.setLoading(false);
        }
    }

    /**
     * Finds the navigation controller from this fragment's root view.
     */
    private void openAddSite() {
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_site_add);
    }

    private void setupRecyclerView() {
        // Creating the layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Creating the divider
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(context, layoutManager.getOrientation());
        // Assigning to the recycler view
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is created before observeAll runs, so site emissions have a target.
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new SiteListAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initList() {
        setupRecyclerView();
    }

    private void showFilterDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SiteFilterDialogFragment dialog = SiteFilterDialogFragment.newInstance();
        dialog.show(fragmentTransaction, "filter");
    }

    /**
     * All three observers are bound to the view lifecycle and are attached again each time
     * onActivityCreated runs.
     */
    private void observeAll() {
        observeSites(viewModel.getSites());
        observeFilter(sharedViewModel.getLoading());
        observeRefresh(sharedViewModel.getSaving());
    }


    private void observeRefresh(final LiveData<Boolean> required) {
        required.observe(getViewLifecycleOwner(), data -> onRefreshRequested(data));
    }

    private void observeFilter(final LiveData<Boolean> required) {
        required.observe(getViewLifecycleOwner(), data -> onFilterRequested(data));
    }

    private void observeSites(final LiveData<List<ProfileRecord>> required) {
        required.observe(getViewLifecycleOwner(), data -> updateList(data));
    }

    /**
     * Without an adapter, the emitted list is dropped.
     */
    private void updateList(List<ProfileRecord> sites) {
        if (adapter != null) {
            adapter.setSites(sites);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SiteListViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedSiteViewModel.class);
        binding.setViewModel(viewModel);
        // The default filter must be set before loadSites reads it below, and the list before the
        // observers, so the first emission reaches the adapter.
        requestApprovedSites();
        initList();
        observeAll();
        // After the first pass, a rebuilt view reuses the view model's loaded sites instead of
        // loading again.
        if (!initialLoadDone) {
            viewModel.loadSites(sharedViewModel.getSelectedFilter());
        }
        initialLoadDone = true;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.site_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();

        // onQueryTextChange passes the query text to the adapter's filter; both methods return false.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.site_list_fragment, viewGroup, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this call, the options-menu callbacks below are never invoked.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                openAddSite();
                return true;
            case R.id.action_filter:
                showFilterDialog();
                return true;
        }
        // Other items return false so default menu handling continues.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Hides the add action when the create-site permission is off; otherwise it keeps its
        // visibility from the menu resource.
        boolean canCreate = FeatureAccess.isEnabled(context, Permission.CREATE_SITE);
        if (!canCreate) {
            MenuItem menuItem = menu.findItem(R.id.action_add);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
    }

    /**
     * The cast means this fragment can only be hosted by HomeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }


}
