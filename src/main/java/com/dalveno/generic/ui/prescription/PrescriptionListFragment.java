/*
 * Lists prescriptions page by page. PrescriptionListLoader fetches pages using the mode from the
 * TYPE argument, an optional doctor id and the filter held in an activity-scoped status view
 * model. onResult appends each page to the activity-scoped PrescriptionListViewModel, whose
 * LiveData feeds the adapter. When the adapter reports visibility, updateCount asks for the next
 * page from the current size and the total. Two flags in the status view model, when set true,
 * clear and reload the list and are then reset. A loaded flag keeps the filter and first load from
 * being redone when only the view is recreated.
 */
package com.dalveno.generic.ui.prescription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.response.PrescriptionListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.prescription.PrescriptionListLoader;
import app.databinding.ListSummaryBaseBinding2;
import enums.ApprovalStatus;
import app.model2.ReportFilter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import com.dalveno.generic.ui.prescription.PrescriptionLoadMoreListener;
import app.prescription.filter.PrescriptionFilterDialog;
import app.prescription.filter.PrescriptionListViewModel;
import app.prescription.filter.PrescriptionStatusViewModel;
import app.util2.CollectionUtils;

import java.util.Calendar;
import java.util.List;

public class PrescriptionListFragment extends Fragment implements ResultListener {
  private PrescriptionListViewModel viewModel;
  private PrescriptionStatusViewModel filterViewModel;
  private Context context;
  /**
   * Kept so that later pages are requested from the same loader that made the first request.
   */
  private PrescriptionListLoader listTask;
  private ListSummaryBaseBinding2 binding;
  private PrescriptionAdapter adapter;
  private Long doctorId;
  private int type = 0;
  /**
   * Set at the end of the first onActivityCreated. When the view is rebuilt for the same fragment
   * instance, the flag stays true and the existing list and filter are reused.
   */
  private boolean loaded = false;

  /**
   * Runs once per fragment instance. Type 5 sends the pending status name as the query, and other
   * types send none; both dates are set to now. The loading flag is true only for types 4 and 5.
   */
  private void applyStatusFilter() {
    if (loaded) return;
    String status = null;
    if (type == 5) {
      status = ApprovalStatus.PENDING.getName();
    }
    Calendar to = Calendar.getInstance();
    Calendar from = Calendar.getInstance();
    ReportFilter filter = new ReportFilter();
    filter.setQuery(status);
    filter.setToDate(to);
    filter.setFromDate(from);
    filterViewModel.setLoading(type == 5 || type == 4);
    filterViewModel.setFilter(filter);
  }

  private void loadList() {
    listTask = new PrescriptionListLoader(context, this);
    listTask.setUserMode(type);
    listTask.setDoctorId(doctorId);
    listTask.setListFilter(filterViewModel.getFilter());
    listTask.loadNextPage();
  }

  /**
   * The shared list is cleared first because onResult appends pages; without the clear, a reload
   * would repeat rows already shown.
   */
  private void refreshList() {
    viewModel.clear();
    loadList();
  }

  private void showList(List<PrescriptionDTO> prescriptions) {
    if (adapter == null) return;
    adapter.setPrescriptions(prescriptions);
  }

  /**
   * Resetting the flag to false after the reload lets the next true trigger again; the false value
   * this produces is ignored here.
   */
  private void onApprovedChanged(Boolean approved) {
    if (approved) {
      refreshList();
      filterViewModel.setApplied(false);
    }
  }

  /**
   * Same pattern as onApprovedChanged, but for the saved flag.
   */
  private void onRejectedChanged(Boolean rejected) {
    if (rejected) {
      refreshList();
      filterViewModel.setSaved(false);
    }
  }

  private void setupRecycler() {
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
    ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);

    DividerItemDecoration horizontalDecoration =
        new DividerItemDecoration(context, ((LinearLayoutManager) layoutManager).getOrientation());

    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(horizontalDecoration);

    adapter = new PrescriptionAdapter(context);
    binding.recyclerView.setAdapter(adapter);

    adapter.setLoadMoreListener(
        new PrescriptionLoadMoreListener() {
          @Override
          public void onLoadMore(boolean visible) {
            // Only a true value leads to a request for more rows; false is ignored.
            if (visible) {
              PrescriptionListFragment.this.updateCount();
            }
          }
        });
  }

  // Requests the next page when the list is scrolled to its end
  private void updateCount() {
    // Both the total and the current list must be known. For example, with 20 rows loaded out of
    // 45, the loader is given 20 and 45. Relies on listTask having been created by loadList.
    if (viewModel.getCount().getValue() != null
        && viewModel.getPrescriptions().getValue() != null) {
      listTask.loadNextIfBelowTotal(
          viewModel.getPrescriptions().getValue().size(), viewModel.getCount().getValue());
    }
  }

  private void showFilterDialog() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    PrescriptionFilterDialog filterDialog = PrescriptionFilterDialog.newInstance();
    filterDialog.show(fragmentTransaction, "filter");
  }

  private void observeList(LiveData<List<PrescriptionDTO>> prescriptionDTOS) {
    prescriptionDTOS.observe(
        getViewLifecycleOwner(),
        new Observer<List<PrescriptionDTO>>() {
          @Override
          public void onChanged(List<PrescriptionDTO> prescriptionDTOS) {
            PrescriptionListFragment.this.showList(prescriptionDTOS);
          }
        });
  }

  private void observeApproved(LiveData<Boolean> approved) {
    approved.observe(
        getViewLifecycleOwner(),
        new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean approvedChanged) {
            PrescriptionListFragment.this.onApprovedChanged(approvedChanged);
          }
        });
  }

  private void observeRejected(LiveData<Boolean> rejected) {
    rejected.observe(
        getViewLifecycleOwner(),
        new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean rejectedChanged) {
            PrescriptionListFragment.this.onRejectedChanged(rejectedChanged);
          }
        });
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;
    if (CollectionUtils.isEqual(result.getType(), PrescriptionListLoader.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        PrescriptionListResponseData data = (PrescriptionListResponseData) result.getData();
        viewModel.setCount(data.getTotalElements());
        if (adapter != null) {
          adapter.setTotalCount(data.getTotalElements());
        }
        List<PrescriptionDTO> prescriptions = data.getContent();
        viewModel.addPrescriptions(prescriptions);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      type = arguments.getInt("TYPE", 0);
      // The doctor id is read only for type 1; the -1 default for a missing key is turned into
      // null.
      if (type == 1) {
        doctorId = arguments.getLong("DOCTOR_ID", -1L);
        if (doctorId == -1L) {
          doctorId = null;
        }
      }
    }
    // Both view models are scoped to the activity, so the list and filter outlive this fragment's
    // view. The details screen uses the same list model to replace edited entries.
    viewModel = new ViewModelProvider(requireActivity()).get(PrescriptionListViewModel.class);
    binding.setViewModel(viewModel);
    filterViewModel =
        new ViewModelProvider(requireActivity()).get(PrescriptionStatusViewModel.class);
    applyStatusFilter();
    // The recycler and adapter are set up before the first load, so results that arrive find an
    // adapter; showList and onResult skip a null adapter.
    setupRecycler();
    if (!loaded) {
      refreshList();
    }
    observeList(viewModel.getPrescriptions());
    observeRejected(filterViewModel.getSaved());
    observeApproved(filterViewModel.getApplied());
    loaded = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.prescription_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
    // The adapter is filtered only on submit; typing alone changes nothing.
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String newText) {
            if (adapter != null) {
              adapter.getFilter().filter(newText);
            }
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
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.prescription_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.action_filter) {
      showFilterDialog();
      return true;
    } else return false;
  }
}
