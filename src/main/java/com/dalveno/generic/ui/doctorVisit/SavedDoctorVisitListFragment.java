/*
 * Lists saved visit records (TripRecord) from a fragment-scoped VisitListViewModel in a vertical
 * RecyclerView with dividers. The list LiveData pushes each change into SavedVisitAdapter. The
 * search action filters the adapter when a query is submitted. On resume the hosting HomeActivity
 * is notified.
 */
package com.dalveno.generic.ui.doctorVisit;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerListBase2;
import app.distribution.TripRecord;
import app.doctorvisit.SavedVisitAdapter;
import app.doctorvisit.VisitListViewModel;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class SavedDoctorVisitListFragment extends Fragment {

    private Context context;
    private VisitListViewModel viewModel;
    private RecyclerListBase2 binding;
    /**
     * Created in setupRecyclerView; updateList and the search listener skip their work while it is
     * still null.
     */
    private SavedVisitAdapter adapter;

    /**
     * Function sets up recycler view
     */
    private void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(this.context);
        lm.setOrientation(RecyclerView.VERTICAL);
        // The divider follows the layout manager's vertical orientation, so a line is drawn
        // between rows.
        DividerItemDecoration divider = new DividerItemDecoration(context, lm.getOrientation());
        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.addItemDecoration(divider);
        adapter = new SavedVisitAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Function initializes views
     */
    private void initViews() {
        setupRecyclerView();
    }

    /**
     * Function sets up observer
     */
    private void observeList() {
        observeData(viewModel.getVisits());
    }

    /**
     * Function observes data
     */
    private void observeData(LiveData<List<TripRecord>> visits) {
        // Bound to the view lifecycle; each emitted list replaces the adapter's items.
        visits.observe(getViewLifecycleOwner(), this::updateList);
    }

    /**
     * Function updates list view
     */
    private void updateList(List<TripRecord> visits) {
        // Guards against an emission arriving before setupRecyclerView has created the adapter.
        if (adapter != null) {
            adapter.setAllItems(visits);
        }
    }


    /**
     * Function is called after view is created
     *
     * @param savedInstanceState instance saved in previous session
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment scope: the list model is created for this fragment alone and is not shared with
        // the activity.
        viewModel = new ViewModelProvider(this).get(VisitListViewModel.class);
        binding.setViewModel(viewModel);
        // Views are set up before observing, so the first emitted list already finds an adapter.
        initViews();
        observeList();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.saved_doctor_visit_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        // Filtering runs only on submit. Typing, or clearing the text, does not change the shown
        // items.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                // Returning false lets the SearchView also carry out its default submit handling.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.saved_doctor_visit_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The host must be HomeActivity; any other activity makes this cast throw.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

}
