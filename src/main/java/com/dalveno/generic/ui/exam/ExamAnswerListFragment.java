/*
 * Shows a list of exam respondents for a filter held in an activity-shared view model, and reloads
 * it when that shared model raises either of two flags. On first creation it passes an id from the
 * arguments to the fragment's own respondent view model, puts a seven-day range into the shared
 * model and requests a page. Results come back through onResult and are appended to the respondent
 * view model, whose LiveData pushes the whole list into the adapter. Search text from the options
 * menu filters the adapter's rows.
 */
package com.dalveno.generic.ui.exam;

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

import app.databinding.ExamAnswerListFragmentBinding;
import app.exam.ExamRespondentListTask;
import app.model2.Trip;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import survey2.SurveyActionViewModel;
import survey2.SurveyRespondentAdapter;
import survey2.SurveyRespondentListViewModel;

import java.util.Calendar;
import java.util.List;

public class ExamAnswerListFragment extends Fragment implements ResultListener {

  private ExamAnswerListFragmentBinding binding;
  private SurveyActionViewModel sharedViewModel;
  private SurveyRespondentListViewModel respondentViewModel;
  private Context context;
  private SurveyRespondentAdapter adapter;
  /**
   * Set true at the end of the first onActivityCreated. It lives on the fragment instance, not the
   * view, so the default range and first load run once even when the view is rebuilt.
   */
  private boolean initialized = false;

  /**
   * reads the parameter from {@link Bundle}
   */
  private void readEmployeeId() {
    Bundle bundle = getArguments();
    if (bundle != null && bundle.containsKey("employee_id")) {
      // getLong is reached only when the key is present, so a missing key leaves the view model's
      // id untouched instead of setting 0. The value goes to setSurveyId unchanged.
      Long employeeId = bundle.getLong("employee_id");
      respondentViewModel.setSurveyId(employeeId);
    }
  }

  /**
   * sets the defaults values for the date range for the survey respondent filter
   */
  private void setDefaultDateRange() {
    if (!initialized) {
      Calendar arrivalDayCal = Calendar.getInstance();
      Calendar departureDayCal = Calendar.getInstance();
      Trip defaultTrip = new Trip();
      // Only the first calendar is moved back, and it becomes the departure; the untouched one,
      // the current time, becomes the arrival. If now is T, the filter spans T minus 7 days to T.
      // Skipped after initialization, so a range already in the shared model is not overwritten.
      arrivalDayCal.add(Calendar.DATE, -7);
      defaultTrip.setDeparture(arrivalDayCal);
      defaultTrip.setArrival(departureDayCal);
      sharedViewModel.setRepository(defaultTrip);
    }
  }

  /**
   * clears the loaded responses and loads the responses
   */
  private void reload() {
    // Clearing first makes the page that arrives in onResult replace the old rows instead of being
    // appended after them.
    respondentViewModel.clearRespondents();
    loadAnswers();
  }

  /**
   * called when the reload flag changes. If set, reloads and clears the flag
   *
   * @param isLoad the load flag. if true {@link #reload()} will be called
   */
  private void onReloadFlag(Boolean isLoad) {
    if (isLoad) {
      reload();
      // The flag is cleared after reloading because LiveData keeps its last value. Left true, it
      // would be delivered again to the observer of a rebuilt view and trigger another reload.
      sharedViewModel.setErrorEvent(false);
    }
  }

  /**
   * called when the refresh flag changes. If set, reloads and clears the flag
   *
   * @param isRefresh the refresh flag. if true {@link #reload()} will be called
   */
  private void onRefreshFlag(Boolean isRefresh) {
    if (isRefresh) {
      reload();
      // Same as the error flag: the success flag is reset so a re-subscribing observer does not
      // reload a second time.
      sharedViewModel.setSuccessEvent(false);
    }
  }

  /**
   * configures the recycler view
   */
  private void setupRecyclerView() {
    // The adapter created here is the one that updateAdapter and the search listener use. It must
    // exist before observers attach, which onActivityCreated ensures by calling this before
    // observeData.
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(itemDecoration);
    adapter = new SurveyRespondentAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * loads the survey respondents
   */
  private void loadAnswers() {
    // A fresh task is made on every reload. The date range is read from the shared model at call
    // time, so a range stored there before a flag fires is the one sent.
    ExamRespondentListTask task = new ExamRespondentListTask(context, this);
    Trip trip = sharedViewModel.getRepository();
    task.setFilter(trip);
    task.loadNextPage();
  }

  /**
   * start observing data
   */
  private void observeData() {
    // Observers are bound to the view lifecycle, so they stop when the view is destroyed and are
    // attached again on the next onActivityCreated.
    observeAnswers(respondentViewModel.getRespondents());
    observeRefreshFlag(sharedViewModel.getSuccessEvent());
    observeReloadFlag(sharedViewModel.getErrorEvent());
  }

  private void observeReloadFlag(LiveData<Boolean> loadLD) {
    loadLD.observe(
        getViewLifecycleOwner(),
        load -> {
          onReloadFlag(load);
        });
  }

  private void observeRefreshFlag(LiveData<Boolean> referLiveData) {
    referLiveData.observe(
        getViewLifecycleOwner(),
        refresh -> {
          onRefreshFlag(refresh);
        });
  }

  private void observeAnswers(LiveData<List<SurveyRespondentDTO>> respondentsLiveData) {
    respondentsLiveData.observe(
        getViewLifecycleOwner(),
        respondents -> {
          updateAdapter(respondents);
        });
  }

  /**
   * updates the adapter when data changes
   *
   * @param respondents the list to be added to the adapter
   */
  private void updateAdapter(List<SurveyRespondentDTO> respondents) {
    if (adapter != null) {
      adapter.setRespondents(respondents);
    }
  }

  /**
   * called when any async task finishes execution
   *
   * @param result the result satisfying {@link Result} interface
   */
  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // Only results tagged with the respondent task's request code are handled; other results are
    // ignored. Any exception while casting or appending is logged, and the list is left as it was.
    if (CollectionUtils.isEqual(result.getType(), ExamRespondentListTask.requestCode)) {
      try {
        List<SurveyRespondentDTO> appendList = (List<SurveyRespondentDTO>) result.getData();
        respondentViewModel.appendRespondents(appendList);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The respondent view model is scoped to this fragment and keeps its list across view
    // rebuilds. The action model is scoped to the activity, so other screens share its date range
    // and flags.
    respondentViewModel =
        new ViewModelProvider(ExamAnswerListFragment.this)
            .get(SurveyRespondentListViewModel.class);
    sharedViewModel =
        new ViewModelProvider(requireActivity()).get(SurveyActionViewModel.class);

    // Both view models must exist before these steps, since each step reads or writes them.
    readEmployeeId();
    setDefaultDateRange();
    setupRecyclerView();
    if (!initialized) {
      reload();
    }
    observeData();
    initialized = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.survey_answer_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
    // The first listener method sends each text to the adapter's filter, guarded in case the
    // adapter is not yet created; the second ignores its text. Both return false.
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String text) {
            if (adapter != null) {
              adapter.getFilter().filter(text);
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String text) {
            return false;
          }
        });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.exam_answer_list_fragment, container, false);
    // Making the fragment's view the lifecycle owner lets binding expressions in the layout follow
    // LiveData values.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Without this call, onCreateOptionsMenu is not invoked and the search field never appears.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }
}
