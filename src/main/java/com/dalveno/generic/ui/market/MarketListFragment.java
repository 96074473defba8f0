/*
 * Lists markets from a fragment-scoped view model and reloads them when an activity-scoped view
 * model, shared with other screens, signals a change. On first creation it puts a fresh Holder
 * into the shared model and asks the list view model to load for it. After that, two Boolean
 * signals from the shared model trigger the same load and are then reset. The options menu adds
 * text search, a filter dialog and navigation to the add screen, and the add item is hidden when
 * the list view model restricts it.
 */
package com.dalveno.generic.ui.market;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListWithIncludeBinding;
import app.distribution.ShipmentRecord;
import app.market.MarketCreationViewModel;
import app.market.MarketFormViewModel;
import app.market.MarketListAdapter;
import app.model2.Holder;
import app.util2.CollectionUtils;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * fragment to display market list
 *
 */
public class MarketListFragment extends Fragment {
    private Context context;
    private ListWithIncludeBinding binding;

    private MarketCreationViewModel viewModel;
    private MarketFormViewModel sharedViewModel;
    private MarketListAdapter adapter;
    /**
     * Survives view re-creation on the same instance, so returning to this fragment neither
     * replaces the shared Holder nor reloads.
     */
    private boolean initialized = false;

    /**
     * fetches markets
     */
    private void fetchMarkets() {
        if (!initialized) {
            Holder holder = new Holder();
            // The Holder lives in the activity-scoped model, so sibling screens see the same
            // object.
            sharedViewModel.setMarket(holder);
        }
    }

    /**
     * lister for refresh signal
     *
     * @param refresh TRUE ->for reloading data from database
     *                FALSE -> otherwise
     */
    private void onRefreshSignal(Boolean refresh) {
        // Reloading for the shared market and then resetting the flag to false makes each true act
        // once; the false that follows is ignored.
        if (refresh) {
            viewModel.onUserChanged(context, sharedViewModel.getMarket());
            sharedViewModel.setProgress(false);
        }
    }

    /**
     * handles reload signal
     *
     * @param reload true -> reload from database
     *               false -> NA
     */
    private void onReloadSignal(Boolean reload) {
        if (reload) {
            viewModel.onUserChanged(context, sharedViewModel.getMarket());
            // Reacts to the status signal the same way: it reloads, then resets status to false so
            // one true triggers one reload.
            sharedViewModel.setStatus(false);
        }
    }

    /**
     * navigates to the market manage screen
     */
    private void navigateToAddMarket() {
        // The controller is resolved from the binding's root view, so this needs that view to sit
        // inside a navigation host.
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_market_manage);
    }

    /**
     * sets up layout for recycler view
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter needs a context, so this relies on onAttach having stored it. The adapter is
        // created here, before any observer can deliver a list.
        adapter = new MarketListAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * shows filter dialog
     */
    private void showFilterDialog() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        MarketFilterDialogFragment marketFilterDialogFragment = MarketFilterDialogFragment.newInstance();
        marketFilterDialogFragment.show(fragmentTransaction, "filter");
    }

    /**
     * observes view model
     */
    private void observeViewModels() {
        observeMarkets(viewModel.getMarkets());
        observeReload(sharedViewModel.getStatus());
        observeRefresh(sharedViewModel.getProgress());
    }

    /**
     * observes progress
     *
     * @param progress progress of refresh task
     */
    private void observeRefresh(LiveData<Boolean> progress) {
        // Tied to the view lifecycle, so observers are removed when the view is destroyed and
        // re-adding them in each onActivityCreated does not stack them.
        progress.observe(getViewLifecycleOwner(), b -> onRefreshSignal(b));
    }

    /**
     * observes reload
     */
    private void observeReload(LiveData<Boolean> status) {
        status.observe(getViewLifecycleOwner(), b -> onReloadSignal(b));
    }

    /**
     * @param markets observes market list
     */
    private void observeMarkets(LiveData<List<ShipmentRecord>> markets) {
        markets.observe(getViewLifecycleOwner(), list -> updateList(list));
    }

    private void updateList(List<ShipmentRecord> markets) {
        // Null lists are skipped, and so are updates that arrive before onCreateView has created
        // the adapter.
        if ((markets != null) && (adapter != null)) {
            adapter.setItems(markets);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MarketCreationViewModel.class);
        // binding already exists here because onCreateView runs before onActivityCreated.
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MarketFormViewModel.class);
        // fetchMarkets must come before the load below so that onUserChanged receives the new
        // Holder.
        fetchMarkets();
        observeViewModels();
        if (!initialized) {
            viewModel.onUserChanged(context, sharedViewModel.getMarket());
        }
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager, the adapter and the onUserChanged calls, which all run
        // after attachment.
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.market_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs only on submit; returning false lets the SearchView also perform
                // its default submit action.
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not filter.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.market_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Without this call the menu callbacks below are not invoked.
        setHasOptionsMenu(true);
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean valid = true;
        switch (item.getItemId()) {
            case R.id.action_add:
                navigateToAddMarket();
                break;
            case R.id.action_filter:
                showFilterDialog();
                break;
            default:
                // Returning false leaves unknown items for other handlers.
                valid = false;
        }
        return valid;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The add item is hidden whenever creating markets is not allowed at the time the menu is
        // prepared.
        if (!viewModel.isCreateAllowed()) {
            MenuItem menuItem = menu.findItem(R.id.action_add);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
    }

    @Override
    public void onResume() {
        // The host must be HomeActivity; the cast fails with a ClassCastException for any other
        // activity.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
