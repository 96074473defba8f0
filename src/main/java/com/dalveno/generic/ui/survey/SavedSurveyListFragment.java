/*
 * Lists locally saved surveys of one type, with a search box. After the activity is created, it
 * gets a fragment-scoped SurveyListViewModel and passes it the survey_for argument. It then sets
 * up the recycler and adapter and observes the view model's list, pushing each update into the
 * adapter. Search text from the options menu goes to the adapter's filter, and on resume the
 * hosting HomeActivity is notified.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.distribution.RouteVisit;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.CollectionBinding;

import java.util.List;

import app.survey.ui.SavedSurveyAdapter;
import app.survey.ui.SurveyListViewModel;

public class SavedSurveyListFragment extends Fragment {

  private CollectionBinding binding;
  private Context context;
  private SurveyListViewModel viewModel;
  private SavedSurveyAdapter adapter;

  /**
   * With no arguments, the view model keeps its current survey type; a bundle without the key
   * gives type 0.
   */
  private void loadSurveyFor() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      int surveyFor = bundle.getInt("survey_for", 0);
      viewModel.setSurveyType(surveyFor);
    }
  }

  private void setupRecycler() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, linearLayoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    binding.recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new SavedSurveyAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Refreshing builds a new layout manager and adapter, so items held by the previous adapter are
   * gone until the observer delivers again.
   */
  private void refreshList() {
    setupRecycler();
  }

  private void observeSurveys() {
    LiveData<List<RouteVisit>> data = viewModel.getSurveyList();
    observeList(data);
  }

  private void observeList(LiveData<List<RouteVisit>> list) {
    list.observe(getViewLifecycleOwner(), this::updateAdapter);
  }

  /**
   * Updates are skipped while no adapter exists; onActivityCreated sets up the recycler before
   * observing, so the first delivered list is not lost.
   */
  private void updateAdapter(List<RouteVisit> list) {
    if (adapter != null) {
      adapter.setAllItems(list);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to this fragment rather than the activity, so it survives configuration changes of
    // this screen only.
    viewModel = new ViewModelProvider(this).get(SurveyListViewModel.class);
    binding.setViewModel(viewModel);

    // The order matters: the type is set before observing, and the adapter must exist before
    // observeSurveys so that updateAdapter does not drop lists.
    loadSurveyFor();
    refreshList();

    observeSurveys();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.saved_survey_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    // Add search function
    MenuItem searchItem = menu.findItem(R.id.action_search);
    // Assumes the menu gives action_search a SearchView action view; otherwise the cast fails.
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          // onQueryTextChange applies the query to the adapter's filter and returns false; onQueryTextSubmit ignores every text
          // change, so filtering happens only through a.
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
        DataBindingUtil.inflate(inflater, R.layout.saved_survey_list_fragment, container, false);
    // Lets LiveData bound in the layout update the views automatically.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    setHasOptionsMenu(true);

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
