/*
 * One day of the doctor visit plan: the day's date and its plans as detailed cards
 * (DoctorVisitPlanAdapter2: doctor, date, brands, gifts, samples, approval). The day is the row
 * POSITION_KEY of the activity-scoped DoctorVisitPlanViewModel2's calendar days (TYPE 1, from the
 * plan list); opened without a row (TYPE 2, the list's add button) it shows the month's plans of
 * that view model. Where the plan may be edited (the view model's canEdit), a card opens the plan
 * in the manage screen, a long press marks it deleted or restores it, and the add button opens
 * the manage screen for a new plan on the day.
 */
package com.dalveno.generic.ui.doctorVisitPlan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DoctorVisitPlanAdapter2;
import app.adapters.DoctorVisitPlanViewModel2;
import app.binding.adapters.BindingAdapters;
import app.databinding.DoctorVisitPlanDetailsFragmentBinding;
import app.model3.ItemList;
import app.util2.CollectionUtils;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class DoctorVisitPlanDetailsFragment extends Fragment {

    private Context context;
    private DoctorVisitPlanDetailsFragmentBinding binding;
    private DoctorVisitPlanViewModel2 viewModel;
    private Calendar date;

    /**
     * The day at the given row of the calendar days, or null when there is no such row.
     */
    private ItemList findDay(int position) {
        List<ItemList> days = viewModel.getCalendarDays().getValue();
        return days != null && position >= 0 && position < days.size() ? days.get(position) : null;
    }

    private void onAddClick(View view) {
        Bundle extras = new Bundle();
        extras.putInt("POSITION_KEY", -1);
        extras.putSerializable("CALENDAR_KEY", date);
        extras.putBoolean("IS_EDITABLE", true);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_doctor_visit_plan_manage, extras);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int position = -1;
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("POSITION_KEY", -1);
        }
        viewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);
        ItemList day = findDay(position);
        date = day != null ? day.getDate() : viewModel.getSelectedDate().getValue();
        boolean editable = CollectionUtils.isTrue(viewModel.getCanEdit().getValue());
        BindingAdapters.setCalendarDate(binding.dateView, date);

        DoctorVisitPlanAdapter2 adapter = new DoctorVisitPlanAdapter2(context);
        adapter.setSelectedDate(date);
        adapter.setEditable(editable);
        adapter.setLongPressEnabled(editable);
        adapter.setShowSummary(true);
        adapter.setShowStatus(true);
        adapter.setShowApproval(true);
        adapter.setShowFooter(true);
        adapter.setVisitPlans(day != null ? day.getVisitPlans() : viewModel.getVisitPlans().getValue());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        binding.addButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.addButton.setOnClickListener(this::onAddClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_visit_plan_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
