/*
 * Lists Rx surveys for a date range, optionally limited to one doctor, and reloads them when a
 * shared flag signals a change. On first creation it puts a seven-day range into the
 * activity-scoped StatusViewModel and starts QuavoLorListLoader. The loader's answer comes through
 * onResult and is appended to the fragment's SurveyViewModel, whose LiveData feeds the adapter.
 * The shared busy and success flags act as one-shot reload triggers, each set back to false once
 * handled.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.quavolor.QuavoLorListLoader;

import app.util2.CollectionUtils;

import app.databinding.RecyclerListBinding6;

import java.util.Calendar;
import java.util.List;

import app.viewmodel.QuavoLorAdapter;
import app.viewmodel.QuavoLorFilterDialogFragment;
import app.viewmodel.StatusViewModel;
import app.viewmodel.SurveyViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.model2.DoctorType;

public class QuavoLorListFragment extends Fragment implements ResultListener {

    private Context context;
    private RecyclerListBinding6 binding;
    private SurveyViewModel viewModel;
    /**
     * Null means the list is not filtered by doctor.
     */
    private Long doctorId;
    /**
     * Set at the end of the first onActivityCreated. Because fields outlive the view, a recreated
     * view neither resets the date range nor reloads.
     */
    private boolean loaded = false;
    private StatusViewModel activityViewModel;
    private QuavoLorAdapter adapter;
    /**
     * 1 means the list belongs to one doctor named in the arguments. Any other value ignores
     * DOCTOR_ID.
     */
    private int type = 0;

    private void readArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            type = extras.getInt("TYPE",0);
            if(type==1) {
                // -1 is the default for a missing key, and it becomes null, the same as no doctor.
                doctorId = extras.getLong("DOCTOR_ID", -1);
                if(doctorId == -1) {
                    doctorId = null;
                }
            }
        }
    }

    /**
     * The range runs from today minus six days to now, which is seven calendar days counting
     * today, with the market id left null.
     */
    private void setDefaultDateRange() {
        if(! loaded) {
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.DATE,-6);
            Calendar endDate = Calendar.getInstance();
            DoctorType range = new DoctorType();
            range.setMarket(null);
            range.setStartDate(startDate);
            range.setEndDate(endDate);
            activityViewModel.setCategory(range);
        }
    }

    /**
     * The list is cleared first because results are appended, not replaced.
     */
    private void loadSurveys() {
        viewModel.setSurveys(null);
        fetchSurveys();
    }

    private void observeViewModel() {
        observeSurveys(viewModel.getSurveys());
        observeReset(activityViewModel.getBusy());
        observeRefresh(activityViewModel.getSuccess());
    }

    private void showFilterDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        QuavoLorFilterDialogFragment dialog = QuavoLorFilterDialogFragment.newInstance();
        dialog.show(transaction, "filter");
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(itemDecoration);
        this.adapter = new QuavoLorAdapter(context);
        binding.recyclerView.setAdapter(this.adapter);
    }

    /**
     * The range used is whatever the shared category holds at this moment, either the default or a
     * later filter choice.
     */
    private void fetchSurveys() {
        QuavoLorListLoader loader = new QuavoLorListLoader(context, this);
        loader.setDoctorId(doctorId);
        loader.setSearchFilter(activityViewModel.getCategory());
        loader.loadNextPage();
    }

    /**
     * Fires when the edit screen reports a successful save. Setting the flag back to false stops a
     * later observation from reloading again.
     */
    private void onRefreshChanged(Boolean isSuccess) {
        if(isSuccess) {
            loadSurveys();
            activityViewModel.setSuccess(false);
        }
    }

    /**
     * The shared busy flag serves here as a reload request, and it is set back to false once
     * handled.
     */
    private void onFilterReset(Boolean shouldReset) {
        if(shouldReset) {
            loadSurveys();
            activityViewModel.setBusy(false);
        }
    }

    private void observeRefresh(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onRefreshChanged);
    }

    private void observeReset(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onFilterReset);
    }

    private void observeSurveys(LiveData<List<QuavoLorDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showSurveys);
    }

    /**
     * Hands the whole current list to the adapter, once the adapter exists.
     */
    private void showSurveys(List<QuavoLorDTO> surveys)
    {
        if(this.adapter != null){
            this.adapter.setAllSurveys(surveys);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SurveyViewModel.class);
        binding.setViewModel(viewModel);
        activityViewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        readArguments();
        // Arguments and the default range must be in place before the first load reads them.
        // Observers are attached afterwards, and LiveData then delivers its latest value to them.
        if(savedInstanceState == null || activityViewModel.getCategory() == null) {
            setDefaultDateRange();
        }
        if(!loaded) {
            loadSurveys();
        }
        setupRecyclerView();
        observeViewModel();
        loaded = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.rx_survey_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The search filters only rows already loaded, and only on submit. Typing alone does
        // nothing.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView v = (SearchView) item.getActionView();
        v.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if(adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s.isEmpty() && adapter != null) {
                    adapter.getFilter().filter("");
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Every item other than the filter action is left unhandled, for other handlers.
        if ((menuItem.getItemId() != R.id.action_filter)){
            return false;
        }
        showFilterDialog();
        return true;
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;//return if no result found
        // An instance left by a rotation shares the view model with its successor, which has
        // cleared it and fetched again, so its own answer is dropped.
        if (!isAdded()) return;
        if (CollectionUtils.isEqual(result.getType(), QuavoLorListLoader.requestId)) {
            try {
                Object object = result.getData();
                if (object instanceof ErrorResult) {//load failed
                    throw new Exception();
                }
                // The surveys are appended, which is why loadSurveys clears the list before each
                // fetch. A failed load leaves the list as it was.
                List<QuavoLorDTO> surveys = (List<QuavoLorDTO>) result.getData();
                this.viewModel.appendSurveys(surveys);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
