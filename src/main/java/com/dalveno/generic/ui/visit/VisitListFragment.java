/*
 * Lists visits for a user type, optionally narrowed to a chemist or site, within a date period.
 * The period is held in the activity-scoped VisitListViewModel. fetchVisits copies the filters and
 * that period into a VisitListTask. Its result passes through onResult into VisitListViewModel2,
 * whose observer feeds VisitListAdapter. The shared reload and refresh flags, set elsewhere such
 * as in the visit details, clear the list and fetch again, then reset to false. The loaded flag
 * limits the default period and the first fetch to the first onActivityCreated of this fragment
 * instance.
 */
package com.dalveno.generic.ui.visit;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VisitListBinding;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.model2.Period;

import app.util2.CollectionUtils;

import app.visit.VisitListTask;

import app.visits.VisitFilterDialogFragment;
import app.visits.VisitListAdapter;
import app.visits.VisitListViewModel;
import app.visits.VisitListViewModel2;

import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.ApprovalStatus;

import java.util.Calendar;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class VisitListFragment extends Fragment implements ResultListener {

  private VisitListBinding binding;
  private Context context;

  /**
   * Scoped to this fragment. It holds the filters read from the arguments and the fetched visits.
   */
  private VisitListViewModel2 viewModel;
  /**
   * Activity-scoped. It shares the date period and the reload and refresh flags with other
   * screens.
   */
  private VisitListViewModel sharedViewModel;
  /**
   * False until the first onActivityCreated completes. The field lives with the fragment instance,
   * so recreating only the view does not reset the period or fetch again there.
   */
  private boolean loaded = false;

  private VisitListAdapter adapter;

  /**
   * TYPE becomes the user type and visit_for the required filter, both defaulting to 0. A chemist
   * id is stored only when visit_for is 1 and TYPE is 1, and a site id only when visit_for is 2
   * and TYPE is 6. Either id is stored only if its key is present. For example, visit_for 1 with
   * TYPE 6 stores neither id.
   */
  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      int filter = arguments.getInt("TYPE", 0);
      viewModel.setUserType(filter);
      int requiredFilter = arguments.getInt(
          "visit_for", 0);
      viewModel.setRequiredFilter(requiredFilter);
      if (requiredFilter == 1) {
        if (filter == 1) {
          if (arguments.containsKey("CHEMIST_ID")) {
            Long chemistId = arguments.getLong("CHEMIST_ID");
            viewModel.setChemistId(chemistId);
          }
        }
      } else if (requiredFilter == 2) {
        if (filter == 6) {
          if (arguments.containsKey("site_id")) {
            Long siteId = arguments.getLong("site_id");
            viewModel.setSiteId(siteId);
          }
        }
      }
    }
  }

  /**
   * Runs only before the first load. It sets the shared period to start and end at the current
   * time, labelled with WAITING_FOR_APPROVAL's name when the user type is 5 and null otherwise.
   * Because the period is activity-scoped, this replaces any period already stored there.
   */
  private void setFilterParams() {
    if (!loaded) {
      int filter = viewModel.getUserType();
      String approvalStatus = null;
      if (filter == 5) {
        approvalStatus = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
      }

      Calendar endDate = Calendar.getInstance();
      Calendar startDate = Calendar.getInstance();
      Period period = new Period();
      period.setLabel(approvalStatus);
      period.setEndDate(endDate);
      period.setStartDate(startDate);
      sharedViewModel.setDateFilter(period);
    }
  }

  /**
   * Empties the stored list, then starts a new fetch with the current filters.
   */
  private void refreshList() {
    viewModel.clearList();
    fetchVisits();
  }

  private void onRefreshChanged(Boolean refresh) {
    // Resetting the flag after handling it means a replayed true, for example on view recreation,
    // does not refresh a second time.
    if (refresh) {
      refreshList();
      sharedViewModel.setRefresh(false);
    }
  }

  /**
   * Works the same way as refresh, but for the shared reload flag.
   */
  private void onReloadChanged(Boolean reload) {
    if (reload) {
      refreshList();
      sharedViewModel.setReload(false);
    }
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
    adapter = new VisitListAdapter(context);
    binding.itemList.setAdapter(adapter);
  }

  /**
   * A new task is made for each fetch. The chemist and site ids are passed even when they were
   * never set.
   */
  private void fetchVisits() {
    VisitListTask task = new VisitListTask(context, this);
    task.setUserType(viewModel.getUserType());
    task.setRequiredFilter(viewModel.getRequiredFilter());
    task.setChemistId(viewModel.getChemistId());
    task.setSiteId(viewModel.getSiteId());
    task.setDateFilter(sharedViewModel.getDateFilter());
    task.loadNextPage();
  }

  /**
   * The dialog is shown as a child of this fragment under the tag filter.
   */
  private void showFilterDialog() {
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    VisitFilterDialogFragment dialog = VisitFilterDialogFragment.newInstance();
    dialog.show(ft, "filter");
  }

  // -----------------------------------
  // Live data
  // -----------------------------------
  private void observeData() {
    // The list observer feeds the adapter. The reload and refresh observers react to flags set by
    // other screens.
    observeVisits(viewModel.getVisits());
    observeReload(sharedViewModel.getReload());
    observeRefresh(sharedViewModel.getRefresh());
  }

  private void observeRefresh(LiveData<Boolean> refresh) {
    refresh.observe(
      getViewLifecycleOwner(),
      aBoolean -> {
        onRefreshChanged(aBoolean);
      }
    );
  }

  private void observeReload(LiveData<Boolean> reload) {
    reload.observe(
      getViewLifecycleOwner(),
      aBoolean -> {
        onReloadChanged(aBoolean);
      }
    );
  }

  private void observeVisits(LiveData<List<VisitDTO>> visits) {
    visits.observe(
      getViewLifecycleOwner(),
      visitDTOS -> {
        updateList(visitDTOS);
      }
    );
  }

  private void updateList(List<VisitDTO> visits) {
    if (adapter != null) {
      adapter.setVisits(visits);
    }
  }

  // -----------------------------------
  // Callbacks
  // -----------------------------------
  @Override
  public void onResult(Result result) {
    if (result == null) return;
    if (CollectionUtils.matchesTag(result.getType(), VisitListTask.requestTag)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // Storing the list notifies the observer, which passes it to the adapter.
        List<VisitDTO> data = (List<VisitDTO>) result.getData();
        viewModel.setVisits(data);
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
    viewModel = new ViewModelProvider(this).get(VisitListViewModel2.class);

    sharedViewModel = new ViewModelProvider(requireActivity()).get(VisitListViewModel.class);

    // The arguments must be read before setFilterParams, which reads the user type. Both must come
    // before the first fetch, which reads every filter.
    readArguments();
    setFilterParams();
    setupRecycler();
    // Only the first creation fetches here. Later view recreations rely on the view model's stored
    // list.
    if (!loaded) {
      refreshList();
    }

    observeData();
    // Set last, so any later onActivityCreated skips the default period and the initial fetch.
    loaded = true;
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
    inflater.inflate(R.menu.visit_list_menu, menu);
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
    binding = DataBindingUtil.inflate(inflater, R.layout.visit_list_fragment, container, false);

    // Set the lifecycle owner for the data binding to manage the data binding's lifecycle
    // with the Android lifecycle components
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // notifies that this fragment has a menu
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      // Opening the filter dialog returns true to mark the item as handled. Any other item returns
      // false.
      case R.id.action_filter:
        showFilterDialog();
        return true;
      default:
        return false;
    }
  }
}
