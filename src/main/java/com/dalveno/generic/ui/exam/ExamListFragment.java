/*
 * Lists the exams returned by ExamListTask. On first creation it stores the "employee_id"
 * argument, or null, in the activity-shared model as the chemist id, clears the fragment-scoped
 * list and requests a page. onResult appends each page, and the list LiveData refreshes the
 * adapter. It also watches the shared loadFailed value: when it turns true, the fragment resets it
 * and calls navigateUp() on its navigation controller.
 */
package com.dalveno.generic.ui.exam;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ExamListFragmentBinding;
import app.exam.ExamListTask;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import survey2.ChemistDetailViewModel;
import survey2.SurveyAdapter;
import survey2.SurveyListViewModel;

import java.util.List;

public class ExamListFragment extends Fragment implements ResultListener {

  private ExamListFragmentBinding binding;
  private ChemistDetailViewModel sharedViewModel;
  private SurveyListViewModel surveyViewModel;
  private Context context;
  private SurveyAdapter adapter;
  private boolean initialized = false;

  /** reads the parameter from {@link Bundle} */
  private void readEmployeeFilter() {
    Bundle bundle = getArguments();
    // Without the key the shared chemist id is set to null, so an id from an earlier screen is
    // always overwritten.
    Long employeeId = null;
    if (bundle != null && bundle.containsKey("employee_id")) {
      employeeId = bundle.getLong("employee_id");
    }
    sharedViewModel.setChemistId(employeeId);
  }

  /** clears the loaded surveys and loads the surveys */
  private void reload() {
    // Clearing before fetching makes the arriving page replace any rows the view model still
    // holds.
    surveyViewModel.clearSurveys();
    fetchSurveys();
  }

  /**
   * @param done if true, clears the flag and navigates back
   */
  private void navigateBackIfDone(Boolean done) {
    if (CollectionUtils.isTrue(done)) {
      // Reset before leaving, because LiveData keeps its last value. A stored true would reach the
      // next observer of the shared model and trigger this again.
      sharedViewModel.setLoadFailed(false);
      Navigation.findNavController(binding.getRoot()).navigateUp();
    }
  }

  /** configures the recycler view */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(itemDecoration);
    adapter = new SurveyAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  /** configures the views */
  private void setupViews() {
    setupRecyclerView();
  }

  /**
   * loads the surveys
   */
  private void fetchSurveys() {
    // One fresh task per reload requests a single page; its result comes back through onResult.
    ExamListTask task = new ExamListTask(context, this);
    task.loadNextPage();
  }

  /** start observing data */
  private void observeData() {
    observeSurveys(surveyViewModel.getSurveys());
    observeNavigateBack(sharedViewModel.getLoadFailed());
  }

  private void observeSurveys(LiveData<List<SurveyDTO>> surveysLiveData) {
    surveysLiveData.observe(
        getViewLifecycleOwner(),
        surveys -> {
          updateAdapter(surveys);
        });
  }

  private void observeNavigateBack(LiveData<Boolean> notifyLd) {
    notifyLd.observe(
        getViewLifecycleOwner(),
        notify -> {
          navigateBackIfDone(notify);
        });
  }

  /**
   * updates the adapter when data changes
   *
   * @param surveys the list to be added to the adapter
   */
  private void updateAdapter(List<SurveyDTO> surveys) {
    if (adapter != null) {
      adapter.setSurveys(surveys);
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
    if (CollectionUtils.isEqual(result.getType(), ExamListTask.requestCode)) {
      try {
        // An error result goes to the catch block by way of an exception: it is logged and nothing
        // is appended. A cast or append failure ends the same way.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List<SurveyDTO> appendList = (List<SurveyDTO>) result.getData();
        surveyViewModel.appendSurveys(appendList);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The list model is scoped to this fragment, so loaded exams survive view rebuilds. The shared
    // model is scoped to the activity.
    surveyViewModel = new ViewModelProvider(this).get(SurveyListViewModel.class);
    binding.setViewModel(surveyViewModel);

    sharedViewModel =
        new ViewModelProvider(this.requireActivity()).get(ChemistDetailViewModel.class);

    // The adapter is created before the observers attach and before the first load, so the first
    // list emission finds it. The load runs only on first creation.
    readEmployeeFilter();
    setupViews();
    observeData();
    if (!initialized) {
      reload();
    }
    initialized = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.exam_list_fragment, container, false);
    // Making the fragment's view the lifecycle owner lets binding expressions in the layout follow
    // LiveData values.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
