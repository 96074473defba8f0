/*
 * Shows users in a RecyclerView, with a search box that filters the adapter, a filter dialog, and
 * a menu action that navigates to the last-location list. The user list comes from a
 * fragment-scoped UserListViewModel. The filter selection and two reload flags live in an
 * activity-scoped SharedFilterViewModel, so they are shared with other fragments in the activity.
 * When either flag turns true, users are reloaded with the currently selected filter and the flag
 * is set back to false, so each raise causes one load.
 */
package com.dalveno.generic.ui.syvaNor;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.distribution.UserAccount;
import app.syvanor.SyvaNorAdapter;
import app.syvanor.FilterDialogFragment;
import app.syvanor.SharedFilterViewModel;
import app.syvanor.UserListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.FieldForceListFragmentBinding;

import java.util.List;

public class SyvaNorListFragment extends Fragment {
    private FieldForceListFragmentBinding binding;
    /**
     * Created in setupRecyclerView; showUsers and the search listener skip any calls made before
     * it exists.
     */
    private SyvaNorAdapter adapter;
    private SharedFilterViewModel sharedViewModel;
    private UserListViewModel userViewModel;
    private Context context;

    /**
     * Observer for the loading flag. After reloading it writes false back, so when the observer
     * fires again for the new value nothing happens.
     */
    private void handleFilterRefresh(Boolean refresh) {
        if (refresh) {
            userViewModel.loadUsers(context, sharedViewModel.getSelected());
            sharedViewModel.setLoading(Boolean.FALSE);
        }
    }

    /**
     * Observer for the success flag, with the same reload-then-clear pattern as the loading flag.
     */
    private void handleReloadFlag(Boolean reload) {
        if (reload) {
            userViewModel.loadUsers(context, sharedViewModel.getSelected());
            sharedViewModel.setSuccess(Boolean.FALSE);
        }
    }

    private void openLastLocationList() {
        // Finds the controller from the root view, so this fragment must be hosted in a navigation
        // graph that has this destination.
        NavController nc = androidx.navigation.Navigation.findNavController(binding.getRoot());
        nc.navigate(R.id.dest_last_location_list);
    }

    private void setupRecyclerView() {
        // use a linear layout manager
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider follows the manager's vertical orientation, giving one line between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                llm.getOrientation());
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // specify an adapter
        adapter = new SyvaNorAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupList() {
        setupRecyclerView();
    }

    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        DialogFragment dialogFragment = FilterDialogFragment.newInstance();
        dialogFragment.show(ft, "filter");
    }

    /**
     * LiveData delivers its current value on subscribe, so a flag that is already true reloads
     * straight away, and users already loaded are shown at once.
     */
    private void observeViewModels() {
        observeUsers(userViewModel.getUsers());
        observeReloadFlag(sharedViewModel.getSuccessLiveData());
        observeFilterRefresh(sharedViewModel.getLoadingLiveData());
    }

    private void observeFilterRefresh(LiveData<Boolean> loadingLiveData) {
        loadingLiveData.observe(getViewLifecycleOwner(), this::handleFilterRefresh);
    }

    private void observeReloadFlag(LiveData<Boolean> successLiveData) {
        successLiveData.observe(getViewLifecycleOwner(), this::handleReloadFlag);
    }

    private void observeUsers(LiveData<List<UserAccount>> usersLiveData) {
        usersLiveData.observe(getViewLifecycleOwner(), this::showUsers);
    }

    private void showUsers(List<UserAccount> users) {
        // The adapter receives the whole new list each time.
        if (adapter != null) adapter.setAllItems(users);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.field_force_list_fragment, container, false);
        // Lets binding expressions on the user view model refresh while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The user list is scoped to this fragment; the filter and flags are scoped to the
        // activity.
        userViewModel = new ViewModelProvider(this).get(UserListViewModel.class);
        binding.setViewModel(userViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
        // Runs before observing so the adapter exists when the first user list arrives.
        setupList();
        observeViewModels();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.field_force_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        // The menu item's action view is cast to the androidx SearchView, so the menu XML must
        // declare that class.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke; returning false leaves the default handling in
                // place.
                if (adapter != null) adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submit adds nothing, since filtering has already happened on change.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_filter:
                showFilterDialog();
                return true;
            case R.id.action_location:
                openLastLocationList();
                return true;
        }
        // Returning false leaves any other menu item to the host.
        return false;
    }
}
