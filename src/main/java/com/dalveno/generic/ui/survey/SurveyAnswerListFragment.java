/*
 * Lists survey respondents for one target, such as a chemist, site, doctor or employee, with
 * search and a filter dialog. On first creation it reads the type and target ids from the
 * arguments and seeds a default filter in the activity-scoped SurveyActionViewModel. It then asks
 * a SurveyRespondentListPresenter for a page. Results return through onResult into the fragment's
 * SurveyRespondentListViewModel, whose LiveData feeds the adapter. Approval or rejection flags in the
 * shared view model trigger a paging reset and reload, after which the flag is cleared.
 */
package com.dalveno.generic.ui.survey;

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

import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.RecyclerViewBinding;

import java.util.Calendar;
import java.util.List;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import enums.ApprovalStatus;

import surveyui.SurveyAnswerAdapter;
import survey2.SurveyActionViewModel;
import survey2.SurveyRespondentListViewModel;
import app.survey.ui.SurveyFilterDialog;

import survey.SurveyRespondentListPresenter;

import app.model2.Trip;

public class SurveyAnswerListFragment extends Fragment implements ResultListener {

  private Context context;
  private RecyclerViewBinding binding;
  private SurveyRespondentListViewModel viewModel;
  private SurveyActionViewModel sharedViewModel;
  private SurveyAnswerAdapter adapter;
  /**
   * Becomes true after the first onActivityCreated, so when the view is recreated the filter is
   * not reseeded and no new request is made.
   */
  private boolean initialized = false;

  /**
   * A target id is stored only for matching pairs of survey_for and TYPE: 1 with 1 for CHEMIST_ID,
   * 2 with 6 for site_id, 3 with 7 for DOCTOR_ID, 4 with 8 for employee_id. For example,
   * survey_for 2 with TYPE 1 stores no id. A missing key leaves that id unset, and a missing
   * bundle leaves type and surveyFor untouched.
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      int type = bundle.getInt("TYPE", 0);
      viewModel.setType(type);

      int surveyFor = bundle.getInt("survey_for", 0);
      viewModel.setSurveyFor(surveyFor);

      if (surveyFor == 1) {
        if (type == 1) {
          if (bundle.containsKey("CHEMIST_ID")) {
            Long chemistId = bundle.getLong("CHEMIST_ID");
            viewModel.setChemistId(chemistId);
          }
        }
      } else if (surveyFor == 2) {
        // For site
        if (type == 6) {
          if (bundle.containsKey("site_id")) {
            Long siteId = bundle.getLong("site_id");
            viewModel.setSiteId(siteId);
          }
        }
      } else if (surveyFor == 3) {
        // For doctor
        if (type == 7) {
          if (bundle.containsKey("DOCTOR_ID")) {
            Long doctorId = bundle.getLong("DOCTOR_ID");
            viewModel.setDoctorId(doctorId);
          }
        }
      } else if (surveyFor == 4) {
        // For employee
        if (type == 8) {
          if (bundle.containsKey("employee_id")) {
            Long employeeId = bundle.getLong("employee_id");
            viewModel.setEmployeeId(employeeId);
          }
        }
      }
    }
  }

  /**
   * Type 5 limits the default filter to answers waiting for approval; other types pass a null
   * status. Both calendars are the current moment. This is skipped after the first run so that a
   * filter already held by the activity-scoped view model is not overwritten.
   */
  private void loadAnswers() {
    if (!initialized) {
      String approvalStatus = null;
      if (viewModel.getType() == 5) {
        approvalStatus = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
      }
      Calendar startDate = Calendar.getInstance();
      Calendar endDate = Calendar.getInstance();
      Trip filter = new Trip();
      filter.setDestination(approvalStatus);
      filter.setDeparture(startDate);
      filter.setArrival(endDate);
      sharedViewModel.setRepository(filter);
    }
  }

  /**
   * Runs on first creation and after each approval or rejection, so the list is reloaded with the
   * changed status.
   */
  private void refreshAnswers() {
    viewModel.clearRespondents();
    exportAnswers();
  }

  /**
   * Resetting the flag to false means the next delivery does nothing, so one approval causes
   * exactly one reload.
   */
  private void handleApprovedFlag(Boolean approved) {
    if (approved) {
      refreshAnswers();
      sharedViewModel.setSuccessEvent(Boolean.FALSE);
    }
  }

  private void handleRejectedFlag(Boolean rejected) {
    if (rejected) {
      refreshAnswers();
      sharedViewModel.setErrorEvent(Boolean.FALSE);
    }
  }

  private void setupRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, linearLayoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    binding.recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new SurveyAnswerAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * A new presenter is made for each request, with this fragment as its listener. Ids and the
   * filter are read from the view models at call time, so readArguments and loadAnswers must run
   * first.
   */
  private void exportAnswers() {
    SurveyRespondentListPresenter presenter = new SurveyRespondentListPresenter(context, this);
    presenter.setRole(viewModel.getType());
    presenter.setRequiredEntity(viewModel.getSurveyFor());
    presenter.setChemistId(viewModel.getChemistId());
    presenter.setSiteId(viewModel.getSiteId());
    presenter.setDoctorId(viewModel.getDoctorId());
    presenter.setEmployeeId(viewModel.getEmployeeId());
    presenter.setFilter(sharedViewModel.getRepository());
    presenter.loadNextPage();
  }

  private void showFilterDialog() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    SurveyFilterDialog.newInstance().show(transaction, "filter");
  }

  private void observeData() {
    observeRespondents(viewModel.getRespondents());
    observeRejection(sharedViewModel.getErrorEvent());
    observeApproval(sharedViewModel.getSuccessEvent());
  }

  private void observeApproval(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::handleApprovedFlag);
  }

  private void observeRejection(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::handleRejectedFlag);
  }

  private void observeRespondents(LiveData<List<SurveyRespondentDTO>> respondentList) {
    respondentList.observe(getViewLifecycleOwner(), this::updateAnswers);
  }

  private void updateAnswers(List<SurveyRespondentDTO> respondentList) {
    if (adapter != null) {
      adapter.setItems(respondentList);
    }
  }

  @Override
  public void onResult(Result result) {
    // Results are matched by their type tag; results with any other tag are ignored.
    if (result == null) {
      return;
    }

    if (CollectionUtils.isEqual(result.getType(), SurveyRespondentListPresenter.tag)) {
      try {
        // An error result is thrown so that it reaches the same catch as a failed cast; in both
        // cases only a log is written and the current respondents stay.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List<SurveyRespondentDTO> respondentList = (List<SurveyRespondentDTO>) result.getData();
        viewModel.setRespondents(respondentList);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(SurveyRespondentListViewModel.class);
    // Scoped to the activity, so its filter and flags outlive this fragment and can be reached by
    // other fragments of the same activity.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SurveyActionViewModel.class);

    // Arguments are read first because loadAnswers checks the type and the first request sends the
    // target ids.
    readArguments();
    loadAnswers();
    setupRecyclerView();
    if (!initialized) {
      refreshAnswers();
    }
    // Observers are tied to the view lifecycle, so they are registered again with each new view
    // and removed when it is destroyed.
    observeData();
    initialized = true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.survey_answer_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    // Add search function
    MenuItem searchItem = menu.findItem(R.id.action_search);
    // As in the saved list, only onQueryTextChange filters the adapter; onQueryTextSubmit ignores text changes.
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.survey_answer_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());

    setHasOptionsMenu(true);

    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      showFilterDialog();
      return true;
    }

    return false;
  }
}
