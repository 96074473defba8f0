/*
 * Lists sales returns, optionally for one chemist, using a date filter kept in the activity-scoped
 * SalesReturnSharedViewModel. On first creation it sets both filter dates to now, clears the list
 * and runs a SalesReturnListTask. The result arrives in onResult, goes into
 * SalesReturnListViewModel, and that model's LiveData observer passes it to the
 * SalesReturnListAdapter. Reload and refresh signals on the shared model both clear the list and
 * fetch again, then set themselves back to false. The options menu has a search box that filters
 * the adapter and a filter item that opens SalesReturnFilterDialog.
 */
package com.dalveno.generic.ui.salesReturn;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentSalesReturnListBinding;
import app.model2.Booking;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.salesreturn.SalesReturnFilterDialog;
import app.salesreturn.SalesReturnListAdapter;
import app.salesreturn.SalesReturnListViewModel;
import app.salesreturn.SalesReturnSharedViewModel;
import app.salesreturn2.SalesReturnListTask;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.dms.SalesReturnListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class SalesReturnListFragment extends Fragment implements ResultListener {

  private boolean loaded = false;
  private Context context;
  private SalesReturnListViewModel viewModel;
  private FragmentSalesReturnListBinding binding;
  private SalesReturnSharedViewModel sharedViewModel;
  /**
   * 0 is the default. Only 1 makes loadArguments read a chemist id.
   */
  private int type = 0;
  /**
   * Stays null unless type is 1 and a real id was passed, and is handed to the task as is.
   */
  private Long chemistId;
  private SalesReturnListAdapter adapter;

  public SalesReturnListFragment() {
  }

  /**
   * Loads the arguments send to it from other fragments
   */
  private void loadArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      this.type = arguments.getInt("TYPE", 0);
      if (this.type == 1) {
        // For example, TYPE 1 with no CHEMIST_ID reads -1, which becomes null, so no chemist is
        // set on the task.
        this.chemistId = arguments.getLong("CHEMIST_ID", -1L);
        if (this.chemistId == -1) {
          this.chemistId = null;
        }
      }
    }
  }

  /**
   * Applies default filter
   */
  private void applyDefaultFilter() {
    // Only the first creation writes a default. A filter chosen later in the dialog and kept in
    // the shared model is not overwritten when the view is recreated.
    if (!loaded) {
      // Both calendars hold the current moment, so start and end are the same instant.
      Calendar startDate = Calendar.getInstance();
      Calendar endDate = Calendar.getInstance();
      Booking filterDto = new Booking();
      filterDto.setCode(null);
      filterDto.setStartDate(startDate);
      filterDto.setEndDate(endDate);
      sharedViewModel.setFilter(filterDto);
    }
  }

  /**
   * Restart the list
   */
  private void reloadList() {
    // Clearing with null before the fetch drops the old rows, so the earlier list is not shown
    // with the new filter.
    viewModel.setList(null);
    fetchList();
  }

  /**
   * Handles event on refresh signal
   *
   * @param refresh refresh signal
   */
  private void onRefreshSignal(Boolean refresh) {
    if (refresh) {
      reloadList();
      // Set back to false so that the latest true, which LiveData redelivers to a new observer,
      // does not reload the list again.
      sharedViewModel.setRefresh(Boolean.FALSE);
    }
  }

  /**
   * Handles event on reload signal
   *
   * @param reload reload signal
   */
  private void onReloadSignal(Boolean reload) {
    if (reload) {
      reloadList();
      // Reset for the same redelivery reason as the refresh signal.
      sharedViewModel.setReload(Boolean.FALSE);
    }
  }

  /**
   * Displays list of return
   *
   * @param returnList list of return
   */
  private void showList(List<SalesReturnListDto> returnList) {
    // Does nothing if data arrives before setupRecyclerView has created the adapter.
    if (adapter != null) {
      adapter.setList(returnList);
    }
  }

  /**
   * Sets up recycler view of the fragment
   */
  private void setupRecyclerView() {
    // Sales Return list
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(itemDecoration);
    adapter = new SalesReturnListAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Fetches list of sales return
   */
  private void fetchList() {
    SalesReturnListTask task = new SalesReturnListTask(context, this);
    task.setChemistId(this.chemistId);
    // The filter is read when fetchList is called, so a changed filter takes effect only on the
    // next reload.
    task.setFilter(sharedViewModel.getFilter());
    task.loadNextPage();
  }

  /**
   * Shows filter dialog
   */
  private void showFilterDialog() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    SalesReturnFilterDialog dialog = SalesReturnFilterDialog.newInstance();
    // The dialog is shown through the child fragment manager under the tag "filter".
    dialog.show(fragmentTransaction, "filter");
  }

  /**
   * Observes live data
   */
  private void observeViewModels() {
    observeList(viewModel.getListData());
    observeReload(sharedViewModel.getReload());
    observeRefresh(sharedViewModel.getRefresh());
  }

  /**
   * Observes refresh signal
   *
   * @param refresh refresh signal
   */
  private void observeRefresh(LiveData<Boolean> refresh) {
    refresh.observe(getViewLifecycleOwner(), this::onRefreshSignal);
  }

  /**
   * Observes reload signal
   *
   * @param reload reload signal
   */
  private void observeReload(LiveData<Boolean> reload) {
    reload.observe(getViewLifecycleOwner(), this::onReloadSignal);
  }

  /**
   * Observes live data of list of return
   *
   * @param list list of return
   */
  private void observeList(LiveData<List<SalesReturnListDto>> list) {
    list.observe(getViewLifecycleOwner(), this::showList);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // Only results tagged with SalesReturnListTask.requestCode are handled. An ErrorResult jumps
    // to the catch and leaves the list unchanged.
    if (CollectionUtils.isEqual(result.getType(), SalesReturnListTask.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // The cast is unchecked, so the task's data is taken to be this list type.
        List<SalesReturnListDto> returnList = (List<SalesReturnListDto>) result.getData();
        viewModel.setList(returnList);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(SalesReturnListViewModel.class);
    binding.setViewModel(viewModel);
    sharedViewModel =
        new ViewModelProvider(requireActivity()).get(SalesReturnSharedViewModel.class);
    loadArguments();
    applyDefaultFilter();
    // The first fetch starts before the adapter and observers exist. LiveData still delivers the
    // current list once observeViewModels attaches.
    if (!loaded) {
      reloadList();
    }
    setupRecyclerView();
    observeViewModels();
    // Set last, so applyDefaultFilter and the first reload above both saw false on first creation.
    loaded = true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.return_list_menu, menu);
    // The search item must be present in return_list_menu, because findItem's result is used
    // without a null check.
    super.onCreateOptionsMenu(menu, inflater);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchItem.getActionView();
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
        });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.sales_return_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
    // fragment.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The filter item returns true because it was handled. Any other item returns false so other
    // handlers can process it.
    if (id == R.id.action_filter) {
      showFilterDialog();
      return true;
    }
    return false;
  }
}
