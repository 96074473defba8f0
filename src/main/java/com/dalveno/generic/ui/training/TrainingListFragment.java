/*
 * Lists trainings of one type. The integer TYPE argument is passed to TrainingListLoader, and its
 * response arrives in onResult. There it is stored in TrainingListViewModel, whose observer pushes
 * each new list into TrainingAdapter. A search view in the options menu filters the adapter's
 * items by the entered text. Each onActivityCreated builds a new adapter and starts a fresh load,
 * while the view model keeps the previous list.
 */
package com.dalveno.generic.ui.training;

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

import training.TrainingListLoader;

import app.training.TrainingAdapter;
import app.training.TrainingListViewModel;

import app.databinding.RecyclerListBinding8;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util2.CollectionUtils;

import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class TrainingListFragment extends Fragment implements ResultListener {

  private RecyclerListBinding8 binding;

  private Context context;

  /**
   * Taken from the TYPE argument. It stays 0 when there are no arguments or the key is absent, and
   * that 0 is still sent to the loader.
   */
  private int type;
  private TrainingListViewModel viewModel;
  private TrainingAdapter adapter;

  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      type = arguments.getInt("TYPE", 0);
    }
  }

  private void loadData() {
    fetchTrainings();
  }

  private void setupRecycler() {
    // set layout manager
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
      context,
      layoutManager.getOrientation()
    );
    binding.itemList.setLayoutManager(layoutManager);
    binding.itemList.addItemDecoration(dividerItemDecoration);

    // set adapter
    adapter = new TrainingAdapter(context);
    binding.itemList.setAdapter(adapter);
  }

  /**
   * Sets up the views.
   */
  private void initViews() {
    setupRecycler();
  }

  /**
   * A new loader is made for each request, with this fragment as listener. The shown list only
   * changes once onResult receives the response.
   */
  private void fetchTrainings() {
    new TrainingListLoader(context, this).loadTrainings(type);
  }

  // -----------------------------------
  // Live data
  // -----------------------------------
  private void observeTrainings() {
    observeTrainingList(viewModel.getTrainings());
  }

  /**
   * LiveData hands the observer the last stored list on registration. A list the view model
   * already holds therefore appears before the new load returns.
   */
  private void observeTrainingList(LiveData<List<TrainingDTO>> liveData) {
    liveData.observe(
      getViewLifecycleOwner(),
      trainingDTOS -> {
        updateList(trainingDTOS);
      }
    );
  }

  /**
   * Skips the update if the adapter has not been created yet.
   */
  private void updateList(List<TrainingDTO> trainings) {
    if (adapter != null) {
      adapter.setTrainings(trainings);
    }
  }

  // -----------------------------------
  // Callbacks
  // -----------------------------------
  @Override
  public void onResult(Result result) {
    if (result == null) return;
    if (CollectionUtils.matchesTag(result.getType(), TrainingListLoader.requestTag)) {
      try {
        // An ErrorResult is routed into the catch. A failed load only prints the error, and the
        // list keeps its previous contents.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List<TrainingDTO> data = (List<TrainingDTO>) result.getData();
        // Storing the list notifies the observer, which hands it to the adapter.
        viewModel.setTrainings(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  // -----------------------------------
  // Normal methods
  // -----------------------------------
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // get view model
    viewModel = new ViewModelProvider(this).get(TrainingListViewModel.class);
    binding.setViewModel(viewModel);

    // The order matters. The type must be read before loadData, and the adapter must exist before
    // the observer's first delivery.
    readArguments();
    initViews();
    observeTrainings();
    loadData();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    // The menu is inflated before the search item is looked up, since findItem needs the inflated
    // items.
    inflater.inflate(R.menu.training_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
    searchView.setOnQueryTextListener(
      new SearchView.OnQueryTextListener() {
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
      }
    );
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    // Bind the fragment to the UI elements in the layout using data binding
    binding =
      DataBindingUtil.inflate(
        inflater,
        R.layout.training_list_fragment,
        container,
        false
      );

    // Set the lifecycle owner for the data binding to manage the data binding's lifecycle
    // with the Android lifecycle components
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // notifies that this fragment has a menu
    setHasOptionsMenu(true);
    return binding.getRoot();
  }
}
