/*
 * Shows saved Rx surveys as a two-column grid with a search box. The fragment-scoped view model's
 * list of Lookup items is observed and handed to SavedQuavoLorAdapter, which also does the text
 * filtering on submit. The host screen is set up for a saved list each time the fragment resumes.
 */
package com.dalveno.generic.ui.quavoLor;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.Lookup;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.RecyclerListBase;

import java.util.List;

import app.viewmodel.ProductTypeViewModel;

public class QuavoLorSavedListFragment extends Fragment {

    private Context context;
    private RecyclerListBase binding;
    private ProductTypeViewModel viewModel;
    private SavedQuavoLorAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built in setupRecyclerView before the observer is attached, so the first
        // emission finds it in place.
        this.viewModel = new ViewModelProvider(this).get(ProductTypeViewModel.class);
        this.binding.setViewModel(viewModel);
        setupRecyclerView();
        observeSavedSurveys(this.viewModel.getProductTypes());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_saved_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.prescription_saved_list_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        // Filtering runs only when the query is submitted, never while typing.
        SearchView v = (SearchView) item.getActionView();
        v.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s.isEmpty()) {
                    adapter.getFilter().filter("");
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) this.requireActivity()).onFragmentResumed();
    }


    private void observeSavedSurveys(LiveData<List<Lookup>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showSavedSurveys);
    }

    /**
     * Replaces the adapter's whole item set with each emission.
     */
    private void showSavedSurveys(List<Lookup> lookups) {
        if(adapter != null) {
            adapter.setAllItems(lookups);
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        // GridLayoutManager extends LinearLayoutManager, so it can be held in that type. A span
        // count of 2 gives two columns, filled row by row while scrolling vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SavedQuavoLorAdapter(context);
        recyclerView.setAdapter(adapter);
    }
}
