/*
 * Shows call plans grouped by doctor. The calendar days from the activity-scoped
 * DoctorVisitPlanViewModel2 are passed to VisitPlanViewModel.loadVisits. The doctor items it then
 * publishes through getVisits fill a DoctorWiseAdapter. Both observers are tied to the view
 * lifecycle, so they are removed when the view is destroyed.
 */
package app.talbevel;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DoctorListBinding;
import app.model3.DoctorItem;
import app.model3.ItemList;

import java.util.List;

import app.adapters.DoctorVisitPlanViewModel2;

public class DoctorWiseFragment extends Fragment {

    private Context context;
    private DoctorListBinding binding;
    private VisitPlanViewModel viewModel;
    /**
     * Shared with the other fragments of the same activity, since it comes from the activity's
     * ViewModelProvider.
     */
    private DoctorVisitPlanViewModel2 activityViewModel;
    private DoctorWiseAdapter doctorAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VisitPlanViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);
        // Gives the layout access to this fragment's view model.
        binding.setViewModel(viewModel);
        prepareState();
        observeData();
        setupDoctorList();
    }

    private void prepareState() {
        // NO OP
    }

    private void observeData() {
        LiveData<List<ItemList>> data = activityViewModel.getCalendarDays();
        observeDayPlans(data);

        LiveData<List<DoctorItem>> doctorData = viewModel.getVisits();
        observeDoctors(doctorData);
    }

    private void observeDayPlans(LiveData<List<ItemList>> data) {
        data.observe(getViewLifecycleOwner(), this::onDayPlansLoaded);
    }

    private void observeDoctors(LiveData<List<DoctorItem>> data) {
        data.observe(getViewLifecycleOwner(), this::onDoctorsLoaded);
    }

    /**
     * Each new list of days is handed to the view model, which does the grouping; the result comes
     * back through onDoctorsLoaded.
     */
    private void onDayPlansLoaded(List<ItemList> plans) {
        viewModel.loadVisits(plans);
    }

    private void onDoctorsLoaded(List<DoctorItem> doctorItemList) {
        updateDoctorList(doctorItemList);
    }

    private void setupDoctorList() {
        LinearLayoutManager visitLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(visitLayoutManager);

        doctorAdapter = new DoctorWiseAdapter(context);
        binding.recyclerView.setAdapter(doctorAdapter);
    }

    /**
     * Skips updates that arrive before setupDoctorList has created the adapter.
     */
    private void updateDoctorList(List<DoctorItem> doctorItemList) {
        if (doctorAdapter != null) {
            doctorAdapter.setItems(doctorItemList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflated here so the other methods can reach the recycler view and the view model slot
        // through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.call_plan_doctor_wise_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
}
