/*
 * Shows a month of doctor visit plans as a list of calendar days and lets the user submit the
 * plan, lock or unlock selected days, filter by month and open details. A view model scoped to the
 * host activity holds the selected date, the filter ids and the loaded plans, so that state
 * outlives this fragment's view. Fetch, save and approve tasks report back through onResult, and
 * LiveData observers push the view model's state into the adapter. Fetched plans reach the view
 * model, the plan observer turns them into calendar days once per fetch, and the day observer
 * hands those to the adapter.
 */
package com.dalveno.generic.ui.doctorVisitPlan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DoctorVisitPlanAdapter;
import app.adapters.DoctorVisitPlanViewModel2;
import app.adapters.MonthYearFilterDialog;
import app.databinding.VisitPlanBindingBase;
import app.distribution.Doctor;
import app.model3.ItemList;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.UserPrefs;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.visitplan.ApprovePlanTask;
import app.visitplan.DoctorVisitPlanListTask;
import app.visitplan.DoctorVisitPlanSaveTask;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DoctorVisitPlanFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach, so it is null before attachment; every task, dialog and the adapter depend
     * on it.
     */
    private Context context;

    private VisitPlanBindingBase binding;
    private DoctorVisitPlanViewModel2 viewModel;

    private DoctorVisitPlanAdapter adapter;

    /**
     * When true there is no default date, no automatic first fetch and no options menu.
     */
    private boolean fromPpCp;
    /**
     * Kept on the fragment instance rather than in the bundle, so a view rebuilt after coming back
     * from another screen neither resets the date nor refetches.
     */
    private boolean created = false;
    /**
     * Guards loadPlans so calendar days are built only once per fetched list, not again on every
     * redelivery of the same plans.
     */
    private boolean dataConverted = false;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onResult(Result result) {
        // Each branch matches the task's request code. An ErrorResult is turned into an exception
        // that the same branch catches, so failures are only logged and no dialog is shown.
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), DoctorVisitPlanSaveTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.doctor_visit_plan_submit_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), DoctorVisitPlanListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<DoctorVisitPlanDTO> visitPlans = (List<DoctorVisitPlanDTO>) result.getData();
                // Cleared before the plans are stored so the plan observer rebuilds the calendar
                // days from this new list.
                dataConverted = false;
                viewModel.add(visitPlans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), ApprovePlanTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                Boolean approved = (Boolean) result.getData();
                // True maps to the lock message, false to the unlock message, and null to a
                // generic success message.
                int message = CollectionUtils.isTrue(approved) ? R.string.lock_successful
                        : CollectionUtils.isFalse(approved) ? R.string.unlock_successful : R.string.operation_successful;
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle b = getArguments();
        int mode = 0;
        Long doctorId = null;
        Long syvaNorId = null;
        if (b != null) {
            // Mode 1 reads DOCTOR_ID and mode 2 reads FIELD_FORCE_ID; any other mode, or a missing
            // key, leaves both ids null.
            mode = b.getInt("TYPE", 0);
            fromPpCp = b.getBoolean("FROM_PP_CP", false);
            if (mode == 1 && b.containsKey("DOCTOR_ID")) {
                doctorId = b.getLong("DOCTOR_ID");
            } else if (mode == 2 && b.containsKey("FIELD_FORCE_ID")) {
                syvaNorId = b.getLong("FIELD_FORCE_ID");
            }
            if (!created) dataConverted = b.getBoolean("DATA_CONVERTED", false);
        }
        // Scoped to the activity, so state set by this or other fragments of the same activity,
        // such as a chosen month, is still here when the view is recreated.
        viewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);
        binding.setViewModel(viewModel);
        viewModel.setMode(mode);
        viewModel.setSelectedVisitId(doctorId);
        viewModel.setSelectedPlanId(syvaNorId);
        // The default date must exist before setListeners and reload, since fetchVisitPlans reads
        // the selected date. The observers only receive values once the view lifecycle is started,
        // by which time setupRecyclerView has created the adapter.
        setDefaultDate();
        setListeners();
        observeData();
        setupRecyclerView();
        // Only the first creation outside the FROM_PP_CP flow fetches; later view recreations
        // reuse what the view model already holds.
        if (!created && !fromPpCp) reload();
        created = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (!fromPpCp) inflater.inflate(R.menu.doctor_visit_plan_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist here, because onActivityCreated sets the view model and listeners
        // on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_visit_plan_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        } else return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the host to be HomeActivity; any other host throws ClassCastException.
        HomeActivity homeActivity = (HomeActivity) requireActivity();
        homeActivity.onFragmentResumed();
        // Clearing the box here does not clear the adapter's selection, because the listener
        // ignores changes the user did not press.
        binding.approvalCheckBox.setChecked(false);
    }

    private void approve(){
        sendApproval(true);
    }

    private void reject(){
        sendApproval(false);
    }

    private void submit() {
        submitPlanList();
    }

    private void setDefaultDate() {
        if (!created && !fromPpCp) {
            // Moves to day 1 of the current month, so day 17 becomes day 1 with the time of day
            // kept; fetches and filters then work on whole months.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DATE, 1);
            viewModel.setSelectedDate(c);
        }
    }

    private void setListeners() {
        binding.dateTextView.setOnClickListener(this::onFilterClick);
        binding.addFab.setOnClickListener(this::onDetailsClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.saveButton.setOnClickListener(this::onApproveClick);
        binding.deleteButton.setOnClickListener(this::onRejectClick);
        binding.approvalCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user, not programmatic ones
                if (buttonView.isPressed() && adapter != null) {
                    adapter.selectAll(isChecked);
                }
            }
        });
    }

    private void reload() {
        // Emptying the view model first keeps the old month's plans from showing while the new
        // fetch is pending.
        viewModel.clearVisitPlans();
        fetchVisitPlans();
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    private void onDetailsClick(View view) {
        openDetails();
    }

    private void onSubmitClick(View v) {
        submit();
    }

    private void onApproveClick(View v) {
        approve();
    }

    private void onRejectClick(View v) {
        reject();
    }

    //region OBSERVE

    private void observeData() {
        // Each LiveData drives one adapter setting or handler: the three allowed flags set brand,
        // gift and sample display, getHasApprovable sets read-only mode, getHasPlans triggers a
        // reload, and getCalendarDays feeds the list.
        observeBrandAllowed(viewModel.getBrandAllowed());
        observeGiftAllowed(viewModel.getGiftAllowed());
        observeSampleAllowed(viewModel.getSampleAllowed());
        observeDate(viewModel.getSelectedDate());
        observePlans(viewModel.getVisitPlans());
        observePlanList(viewModel.getCalendarDays());
        observeMessage(viewModel.getLockMessage());
        observeRefreshing(viewModel.getHasApprovable());
        observeVisitList(viewModel.getBrandList());
        observeSaved(viewModel.getHasPlans());
        observeConverted(viewModel.getFutureDay());
    }

    private void observeBrandAllowed(LiveData<Boolean> live) {
        live.observe(getViewLifecycleOwner(), this::updateSubmitVisibility);
    }

    private void observeGiftAllowed(LiveData<Boolean> live) {
        live.observe(getViewLifecycleOwner(), this::updateLockVisibility);
    }

    private void observeSampleAllowed(LiveData<Boolean> live) {
        live.observe(getViewLifecycleOwner(), this::updateApproveVisibility);
    }

    private void observeDate(MutableLiveData<Calendar> live) {
        live.observe(getViewLifecycleOwner(), DoctorVisitPlanFragment::handleDate);
    }

    private void observeVisitList(LiveData<List<Doctor>> live) {
        live.observe(getViewLifecycleOwner(), DoctorVisitPlanFragment::handleVisitList);
    }

    private void observePlans(LiveData<List<DoctorVisitPlanDTO>> live) {
        live.observe(getViewLifecycleOwner(), this::loadPlans);
    }

    private void observeSaved(LiveData<Boolean> live) {
        live.observe(getViewLifecycleOwner(), this::onRefreshChanged);
    }

    private void observeConverted(LiveData<Boolean> live) {
        live.observe(getViewLifecycleOwner(), DoctorVisitPlanFragment::handleLoading);
    }

    private void observePlanList(LiveData<List<ItemList>> live) {
        live.observe(getViewLifecycleOwner(), this::showPlans);
    }

    private void observeRefreshing(LiveData<Boolean> live) {
        live.observe(getViewLifecycleOwner(), this::updateRejectVisibility);
    }

    private void observeMessage(MutableLiveData<String> live) {
        live.observe(getViewLifecycleOwner(), DoctorVisitPlanFragment::handleMessage);
    }
    //endregion OBSERVE

    private static void handleDate(Calendar date) {
    }

    private static void handleVisitList(List<Doctor> visitList) {
    }

    private void loadPlans(List<DoctorVisitPlanDTO> planList) {
        // Builds the calendar days and the lock message from the current plans, then sets the flag
        // so a repeated delivery of the same list does nothing until onResult or onRefreshChanged
        // clears it.
        if (!dataConverted) {
            viewModel.setCalendarDays();
            viewModel.updateLocked(context);
            dataConverted = true;
        }
    }

    private void onRefreshChanged(Boolean needRefresh) {
        // Setting the flag back to false first stops this reload from firing again on the next
        // delivery of the same value.
        if (needRefresh) {
            viewModel.setHasPlans(false);
            dataConverted = false;
            reload();
        }
    }

    private static void handleLoading(Boolean loading) {
    }

    /**
     * Passes the brand-allowed value straight to the adapter; the adapter null check covers values
     * that arrive before setupRecyclerView.
     */
    private void updateSubmitVisibility(Boolean readOnly) {
        if (adapter != null) adapter.setShowBrands(readOnly);
    }

    /**
     * Gets the getHasApprovable value and switches the adapter's read-only mode with it.
     */
    private void updateRejectVisibility(Boolean rejectVisibility) {
        if (adapter != null) adapter.setReadOnly(rejectVisibility);
    }

    private void updateLockVisibility(Boolean lockVisible) {
        if (adapter != null) adapter.setShowGifts(lockVisible);
    }

    private void updateApproveVisibility(Boolean approveVisibility) {
        if (adapter != null) adapter.setShowSamples(approveVisibility);
    }

    private static void handleMessage(String lockMessage) {
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, llm.getOrientation());
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new DoctorVisitPlanAdapter(context);
        // The adapter takes the mode from the arguments (0, 1 or 2) as its visit type.
        adapter.setVisitType(viewModel.getMode());
        binding.recyclerView.setAdapter(adapter);
        // Pushes the days already held by the view model right away, so a recreated view shows
        // them without waiting for a fetch.
        showPlans(viewModel.getCalendarDays().getValue());
    }

    private void sendApproval(Boolean approved){
        List<String> dateList = new ArrayList<>();
        // With no adapter or no selected dates, nothing is sent and only a no-item message is
        // shown.
        if(adapter!=null && !CollectionUtils.isEmpty(adapter.getSelectedDates())){
            for(Calendar c: adapter.getSelectedDates()) dateList.add(DateUtils.formatDate(c));
            ApprovePlanDTO dto = new ApprovePlanDTO();
            if(CollectionUtils.isNotEmpty(dateList))dto.setDateList(dateList);
            UserDTO user = new UserDTO();
            // Uses the FIELD_FORCE_ID from mode 2 when present; otherwise it falls back to the
            // logged-in user's id from preferences.
            user.setId(viewModel.getSelectedPlanId()!=null?viewModel.getSelectedPlanId(): UserPrefs.getUserId(context));
            dto.setUser(user);
            dto.setApproved(approved);
            // The outcome arrives in onResult under ApprovePlanTask's request code, and the same
            // flag also picks the success message there.
            new ApprovePlanTask(context, this).approvePlan(dto, approved);
        }else{
            DialogUtils.showMessage(context, R.string.common_no_item_selected);
        }
    }

    private void fetchVisitPlans() {
        DoctorVisitPlanListTask task = new DoctorVisitPlanListTask(context, this);
        // Both ids may be null; only one of them is set, depending on the mode.
        task.setUserId(viewModel.getSelectedPlanId());
        task.setDoctorId(viewModel.getSelectedVisitId());
        task.setDate(viewModel.getSelectedDate().getValue());
        task.setFilterType(1);
        // The loaded page is delivered to onResult, which stores it in the view model.
        task.loadNextPage();
    }

    private void submitPlanList() {
        UserDTO userDTO = new UserDTO();
        userDTO.setId(viewModel.getSelectedPlanId()!=null?viewModel.getSelectedPlanId(): UserPrefs.getUserId(context));
        List<DoctorVisitPlanDTO> planList = new ArrayList<>();
        // Flattens every calendar day into one list, skipping null days, days without plans and
        // null plans. Each plan object returned by a day is modified in place with its day's
        // formatted date and the chosen user.
        List<ItemList> itemList = viewModel.getCalendarDays().getValue();
        if (CollectionUtils.isNotEmpty(itemList)) {
            for (ItemList item : itemList) {
                if (item == null) continue;
                List<DoctorVisitPlanDTO> nestedPlanList = item.getVisitPlans();
                if (!CollectionUtils.isNotEmpty(nestedPlanList)) continue;
                for (DoctorVisitPlanDTO doctorVisitPlan : nestedPlanList) {
                    if (doctorVisitPlan == null) continue;
                    doctorVisitPlan.setScheduleDate(DateUtils.formatDate(item.getDate()));
                    doctorVisitPlan.setUser(userDTO);
                    planList.add(doctorVisitPlan);
                }
            }
        }
        // The plans travel inside one wrapper DTO. An empty month still sends a wrapper with an
        // empty list.
        DoctorVisitPlanDTO plan = new DoctorVisitPlanDTO();
        plan.setPlanList(planList);
        new DoctorVisitPlanSaveTask(context, this).submitVisitPlan(plan);
    }

    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Uses the child fragment manager, so the dialog belongs to this fragment and is tagged
        // "filter".
        MonthYearFilterDialog.newInstance().show(ft, "filter");
    }

    private void showPlans(List<ItemList> itemList) {
        if (adapter != null) adapter.setItems(itemList);
    }

    private void openDetails() {
        Bundle b = new Bundle();
        // The details screen is opened with TYPE 2; this fragment itself handles TYPE 2 by reading
        // FIELD_FORCE_ID.
        b.putInt("TYPE", 2);
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.dest_doctor_visit_plan_details, b);
    }
}
