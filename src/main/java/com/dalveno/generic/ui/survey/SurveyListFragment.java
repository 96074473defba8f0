/*
 * Shows the surveys for one chemist, site, doctor or employee, chosen by the "survey_for"
 * argument. onActivityCreated copies the chosen id into the activity-scoped SurveyLookupViewModel
 * and sets up the RecyclerView. It then registers LiveData observers and, on the first pass only,
 * clears the list and starts a SurveyListLoader. The loader answers through onResult, which hands
 * the surveys to the fragment-scoped SurveyResultViewModel, and that view model's survey LiveData
 * feeds the SurveyAdapter. The shared view model also holds a loading flag: when it becomes true,
 * the user is sent back up the navigation stack.
 */
package com.dalveno.generic.ui.survey;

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

import app.distribution.Doctor;
import app.distribution.ListingRecord;
import app.distribution.ProfileRecord;
import app.distribution.UserAccount;
import app.databinding.RecyclerListBinding2;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.survey.ui.SurveyAdapter;
import app.survey.ui.SurveyLookupViewModel;
import app.survey.ui.SurveyResultViewModel;
import app.util2.CollectionUtils;

import survey3.SurveyListLoader;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class SurveyListFragment extends Fragment implements ResultListener {

    private Context context;
    private SurveyResultViewModel viewModel;
    private SurveyLookupViewModel sharedViewModel;
    private RecyclerListBinding2 binding;
    private SurveyAdapter adapter;
    /**
     * Stays true for the life of the fragment instance, so when only the view is rebuilt (for
     * example on return from the back stack) onActivityCreated runs again but does not clear and
     * reload the surveys.
     */
    private boolean initialized = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.survey_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The result view model is scoped to this fragment, while the lookup view model below is
        // scoped to the activity, so the ids written into it are shared with other fragments of
        // the same activity.
        viewModel = new ViewModelProvider(this).get(SurveyResultViewModel.class);
        binding.setItem(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SurveyLookupViewModel.class);
        // Arguments must be applied before any request is built, because startSurveyRequest reads
        // the ids back from the shared view model.
        applyArguments();
        setupViews();
        observeViewModel();
        if (!initialized) {
            fetchSurveys();
        }
        initialized = true;
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Only results carrying the SurveyListLoader tag are handled; any other result reaching
        // this listener is ignored.
        if (CollectionUtils.matchesType(result.getType(), SurveyListLoader.TAG)) {
            try {
                // An ErrorResult is turned into an exception so that it and a failed cast end in
                // the same catch, which only prints the stack trace and leaves the list as it was.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<SurveyDTO> data = (List<SurveyDTO>) result.getData();
                // The adapter is not touched here; it is filled only by the observer on
                // getSurveyList registered in observeViewModel.
                viewModel.addSurveys(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void observeViewModel() {
        observeSurveys(viewModel.getSurveyList());
        observeLoading(sharedViewModel.getLoadingState());
        observeEvent(sharedViewModel.getCategoryResult());
        observeError(sharedViewModel.getTeamResult());
        observeStatus(sharedViewModel.getSurveyResult());
        observeMessage(sharedViewModel.getRegionResult());
    }

    private void fetchSurveys() {
        // Clearing first makes a reload start from an empty list instead of adding to the surveys
        // the view model already holds.
        viewModel.clearSurveys();
        startSurveyRequest();
    }

    private void startSurveyRequest() {
        // A fresh loader bound to this fragment as listener is built for each fetch, and
        // loadNextPage asks it for one page.
        SurveyListLoader loader = new SurveyListLoader(context, this);
        // At most one of these four ids is non-null, because applyArguments fills only the one
        // matching survey_for.
        loader.setChemistId(sharedViewModel.getCategoryId());
        loader.setSiteId(sharedViewModel.getSurveyId());
        loader.setDoctorId(sharedViewModel.getRegionId());
        loader.setEmployeeId(sharedViewModel.getTeamId());
        loader.loadNextPage();
    }

    private void setupViews() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new SurveyAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }


    private void applyArguments() {
        Bundle args = getArguments();
        Long chemistId = null;
        Long surveyId = null;
        Long regionId = null;
        Long employeeId = null;
        if (args != null) {
            // survey_for: 1 = chemist, 2 = site, 3 = doctor, 4 = employee
            int surveyFor = args.getInt("survey_for", 0);
            // Worked case: survey_for 3 with DOCTOR_ID 42 gives regionId 42 and leaves the other
            // three null; survey_for 0, an unknown value or a missing key gives four nulls.
            chemistId = surveyFor == 1 && args.containsKey("CHEMIST_ID") ? args.getLong("CHEMIST_ID") : null;
            surveyId = surveyFor == 2 && args.containsKey("site_id") ? args.getLong("site_id") : null;
            regionId = surveyFor == 3 && args.containsKey("DOCTOR_ID") ? args.getLong("DOCTOR_ID") : null;
            employeeId = surveyFor == 4 && args.containsKey("employee_id") ? args.getLong("employee_id") : null;
        }
        // All four ids are written even without arguments, so ids left in the activity-scoped view
        // model by an earlier screen are replaced with null.
        sharedViewModel.setCategoryId(chemistId);
        sharedViewModel.setSurveyId(surveyId);
        sharedViewModel.setRegionId(regionId);
        sharedViewModel.setTeamId(employeeId);
    }

    private void observeEvent(LiveData<ListingRecord> data) {
        data.observe(getViewLifecycleOwner(), (event) -> {
            onEvent(event);
        });
    }

    private static void onEvent(ListingRecord event) {
    }

    private void observeStatus(LiveData<Doctor> data) {
        data.observe(getViewLifecycleOwner(), (status) -> {
            onStatus(status);
        });
    }

    private static void onStatus(Doctor statusId) {
    }

    private void observeMessage(LiveData<UserAccount> data) {
        data.observe(getViewLifecycleOwner(), (message) -> {
            onMessage(message);
        });
    }

    private static void onMessage(UserAccount message) {
    }

    private void observeError(LiveData<ProfileRecord> data) {
        data.observe(getViewLifecycleOwner(), (error) -> {
            onError(error);
        });
    }

    private static void onError(ProfileRecord error) {
    }

    private void observeLoading(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), (dismiss) -> {
            handleDismissRequest(dismiss);
        });
    }

    /**
     * The flag is set back to false before navigating up, so the value LiveData replays to an
     * observer attached later does not send the user back a second time.
     */
    private void handleDismissRequest(Boolean dismiss) {
        if (CollectionUtils.isTrue(dismiss)) {
            sharedViewModel.setLoading(false);
            // go back to previous screen
            Navigation.findNavController(binding.getRoot())
                    .navigateUp();
        }
    }

    private void observeSurveys(LiveData<List<SurveyDTO>> data) {
        data.observe(getViewLifecycleOwner(), (list) -> {
            submitSurveys(list);
        });
    }

    private void submitSurveys(List<SurveyDTO> list) {
        // Skips the update when no adapter has been created yet by setupRecyclerView.
        if (adapter != null) {
            adapter.setAllItems(list);
        }
    }
}
