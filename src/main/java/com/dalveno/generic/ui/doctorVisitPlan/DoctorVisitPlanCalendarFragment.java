/*
 * Shows a month of doctor visit plans as calendar rows and links to the promotional, call and
 * doctor visit plan screens. Plans come from DoctorVisitPlanListTask into the activity-scoped
 * DoctorVisitPlanViewModel2, and selection ids are kept in a fragment-scoped FilterViewModel. Once
 * a plan list is observed, each plan's doctor is matched against the local database and the
 * calendar days and lock message are built. The dataConverted flag ensures this happens once per
 * loaded list. A true hasPlans value clears the plans and requests them again.
 */
package com.dalveno.generic.ui.doctorVisitPlan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DoctorVisitPlanAdapter3;
import app.adapters.DoctorVisitPlanViewModel2;
import app.adapters.FilterViewModel;
import app.adapters.MonthYearFilterDialog;
import app.databinding.DoctorVisitPlanCalendarFragmentBinding;
import app.mapper.DoctorMapper2;
import app.model3.ItemList;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.LiveDataUtils;
import app.util2.CollectionUtils;
import app.distribution.Doctor;
import app.visitplan.DoctorVisitPlanListTask;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.repository.DoctorRepository3;

public class DoctorVisitPlanCalendarFragment extends Fragment implements ResultListener {

    private Context context;
    private DoctorVisitPlanCalendarFragmentBinding binding;
    private FilterViewModel viewModel;
    private DoctorVisitPlanViewModel2 sharedViewModel;
    private AppDatabase appDatabase;
    private DoctorVisitPlanAdapter3 calendarAdapter;
    /**
     * False means the current plan list has not been converted yet. It is cleared on each new
     * result or reload and set at the end of convertDoctorPlans; it is also passed on to the
     * doctor visit plan screen.
     */
    private boolean dataConverted = false;

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Any non-error result of this request is taken as a list of plans. The unchecked cast
        // means other data fails in the catch and is only printed.
        if (CollectionUtils.isEqual(result.getType(), DoctorVisitPlanListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else {
                    @SuppressWarnings("unchecked") List<DoctorVisitPlanDTO> plans =
                            (List<DoctorVisitPlanDTO>) result.getData();
                    // Cleared before adding, so the plans observer that fires next runs conversion
                    // for the new list.
                    dataConverted = false;
                    sharedViewModel.add(plans);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        // Activity scope shares plans, selected date and calendar days with the screens opened
        // from here.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);
        binding.setFilterViewModel(viewModel);
        binding.setSharedViewModel(sharedViewModel);
        // The database is taken from the application object and passed to the doctor repository
        // during conversion.
        appDatabase = ((DalveNoApplication) requireActivity().getApplication()).getDatabase();
        // Clears stored plans and starts a fresh plan request before any observer is registered.
        readArguments();
        resetConversion();
        setClickListeners();
        observeViewModel();
        setupRecyclerView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_visit_plan_calendar_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    private void onPromotionalPlanClick(View view) {
        openPromotionalPlan();
    }

    private void onTalbeVelClick(View view) {
        openTalbeVel();
    }

    private void onDoctorVisitPlanClick(View view) {
        openDoctorVisitPlan();
    }

    private static void onSelectedDateChanged(Calendar calendar) {

    }

    private void onPlansLoaded(List<DoctorVisitPlanDTO> plans) {
        // Repeated emissions of the same list are ignored once converted; only a cleared flag lets
        // conversion run again.
        if (!dataConverted) {
            convertDoctorPlans(plans);
        }
    }

    private void onLoadingChanged(Boolean loading) {
        // A true value is answered by setting hasPlans back to false and running a full reload. A
        // later false value does nothing.
        if (loading) {
            sharedViewModel.setHasPlans(false);
            dataConverted = false;
            resetConversion();
        }
    }

    private void onCalendarPlansChanged(List<ItemList> items) {
        showCalendarItems(items);
    }

    private void openTalbeVel() {
        // The navigation host is found through the attached activity, so context must be an
        // Activity.
        View view = ((Activity) context).findViewById(R.id.my_nav_host_fragment);
        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.dest_call_plan, new Bundle());
    }

    private void openDoctorVisitPlan() {
        View view = ((Activity) context).findViewById(R.id.my_nav_host_fragment);
        NavController navController = Navigation.findNavController(view);
        Bundle bundle = new Bundle();
        // The current conversion state and tab index travel to the doctor visit plan screen, which
        // can restore them through readArguments.
        bundle.putBoolean("DATA_CONVERTED", dataConverted);
        bundle.putInt("TYPE", viewModel.getSelectedTabIndex());
        // The product id goes under "DOCTOR_ID" and the doctor id under "FIELD_FORCE_ID".
        // readArguments reads the same keys back, so a round trip keeps each id in its field.
        if (viewModel.getSelectedProductId() != null) {
            bundle.putLong("DOCTOR_ID", viewModel.getSelectedProductId());
        }
        if (viewModel.getSelectedDoctorId() != null) {
            bundle.putLong("FIELD_FORCE_ID",
                    viewModel.getSelectedDoctorId());
        }
        bundle.putBoolean("FROM_PP_CP", true);
        navController.navigate(R.id.dest_doctor_visit_plan, bundle);
    }

    private void openPromotionalPlan() {
        View view = ((Activity) context).findViewById(R.id.my_nav_host_fragment);
        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.dest_promotional_plan, new Bundle());
    }

    /**
     * Function initializes recycler view
     */
    private void setupRecyclerView() {
        RecyclerView rv = binding.recyclerView;
        // Fixed size lets the RecyclerView skip re-measuring itself when item contents change.
        rv.setHasFixedSize(true);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(context);
        rv.setLayoutManager(lm);
        calendarAdapter = new DoctorVisitPlanAdapter3(context);
        rv.setAdapter(calendarAdapter);
    }

    /**
     * Function shows filter dialog
     */
    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        MonthYearFilterDialog.newInstance().show(ft, "filter");
    }

    /**
     * Function observes model
     */
    private void observeViewModel() {
        observeSelectedDate(sharedViewModel.getSelectedDate());
        observeLoading(sharedViewModel.getHasPlans());
        observePlans(sharedViewModel.getVisitPlans());
        observeCalendarPlans(sharedViewModel.getCalendarDays());
    }

    private void observeSelectedDate(MutableLiveData<Calendar> data) {
        data.observe(getViewLifecycleOwner(), DoctorVisitPlanCalendarFragment::onSelectedDateChanged);
    }

    private void observePlans(LiveData<List<DoctorVisitPlanDTO>> data) {
        data.observe(getViewLifecycleOwner(), this::onPlansLoaded);
    }

    private void observeLoading(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    private void observeCalendarPlans(LiveData<List<ItemList>> data) {
        data.observe(getViewLifecycleOwner(), this::onCalendarPlansChanged);
    }

    /**
     * Function sends list of data to adapter
     */
    private void showCalendarItems(List<ItemList> items) {
        if (calendarAdapter != null) {
            calendarAdapter.setItems(items);
            // Rows are treated as days of the month starting at position 0. On day 15 the target
            // is position 14, and scrolling happens only if at least 15 items exist.
            int numDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            if (calendarAdapter.getItemCount() > numDay - 1) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this.context) {

                    @Override
                    protected int getVerticalSnapPreference() {
                        // Snapping to start puts today's row at the top of the list, not merely
                        // into view.
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(numDay - 1);
                Objects.requireNonNull(binding.recyclerView.getLayoutManager()).startSmoothScroll(smoothScroller);
            }
        }
    }

    /**
     * Function updates the local doctor entity, if it exists, from the doctor of a visit plan
     *
     * @param source doctor from DoctorVisitPlanDTO api response
     */
    private void convertDoctor(DoctorDTO source) {
        if (source != null) {
            // The lookup uses the plan doctor's id; the observer removes itself after the first
            // emission, so the restore runs once per lookup.
            LiveDataUtils.observeOnce(DoctorRepository3.getInstance(appDatabase).findById(source.getId()),
                    getViewLifecycleOwner(), target -> saveDoctor(source, target));
        }
    }

    /**
     * @param source doctor from DoctorVisitPlanDTO api response
     * @param target doctor database entity against serverId
     */
    private static void saveDoctor(DoctorDTO source, Doctor target) {
        // Doctors with no local entity are skipped; only existing entities get their degrees and
        // specialities restored from the response.
        if (target != null) {
            DoctorMapper2.restoreDegreesAndSpecialities(target, source);
        }
    }

    /**
     * Function converts Doctor Visit Plan response
     *
     * @param plans list of plans for which conversion will be run
     */
    private void convertDoctorPlans(List<DoctorVisitPlanDTO> plans) {
        // A null list skips doctor matching, but calendar days and the lock message are still
        // rebuilt and the list is marked converted.
        if (plans != null) {
            for (DoctorVisitPlanDTO plan : plans) {
                convertDoctor(plan.getDoctor());
            }
        }
        sharedViewModel.setCalendarDays();
        sharedViewModel.updateLocked(context);
        // Set only after building the calendar, so later emissions of the same list do not rebuild
        // it.
        dataConverted = true;
    }

    /**
     * Function reads arguments
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        Long productId = null;
        Long doctorId = null;
        // Missing arguments leave type 0 with both ids null.
        int type = 0;
        if (bundle != null) {
            type = bundle.getInt("TYPE", 0);
            // Type 1 reads only "DOCTOR_ID" into the product id, and type 2 reads only
            // "FIELD_FORCE_ID" into the doctor id. So at most one id is ever set, and any other
            // type clears both.
            if (type == 1) {
                if (bundle.containsKey("DOCTOR_ID")) {
                    productId = bundle.getLong("DOCTOR_ID");
                }
            } else if (type == 2) {
                if (bundle.containsKey("FIELD_FORCE_ID")) {
                    doctorId = bundle.getLong("FIELD_FORCE_ID");
                }
            }
        }
        viewModel.setSelectedTabIndex(type);
        viewModel.setSelectedProductId(productId);
        viewModel.setSelectedDoctorId(doctorId);
    }

    /**
     * Function sets click listeners
     */
    private void setClickListeners() {
        binding.btnFilter.setOnClickListener(this::onFilterClick);
        binding.btnPromotionalPlan.setOnClickListener(this::onPromotionalPlanClick);
        binding.btnTalbeVel.setOnClickListener(this::onTalbeVelClick);
        binding.btnDoctorVisitPlan.setOnClickListener(this::onDoctorVisitPlanClick);
    }

    /**
     * Function clears the visit plans and loads them again
     */
    private void resetConversion() {
        // Used both at start-up and on every true hasPlans value, so the old list is dropped
        // before the new request is sent.
        sharedViewModel.clearVisitPlans();
        convertPlans();
    }

    /**
     * Function loads the visit plans of the selected month
     */
    private void convertPlans() {
        DoctorVisitPlanListTask task = new DoctorVisitPlanListTask(context, this);
        // The selected doctor id is sent as the user id and the selected product id as the doctor
        // id.
        task.setUserId(viewModel.getSelectedDoctorId());
        task.setDoctorId(viewModel.getSelectedProductId());
        // The request covers the date held in the shared model at call time; a later date change
        // does not resend it by itself.
        task.setDate(sharedViewModel.getSelectedDate().getValue());
        task.setFilterType(1);
        task.loadNextPage();
    }


}
