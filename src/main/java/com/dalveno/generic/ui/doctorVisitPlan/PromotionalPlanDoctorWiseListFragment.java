/*
 * Shows a doctor-wise summary of promotional plans: a doctor list with its count and total calls,
 * plus a promotion list, inside a section the user can expand or collapse. A fragment-scoped
 * DoctorSummaryViewModel loads the summaries, and the activity-scoped DoctorVisitPlanViewModel2
 * supplies filters through its calendar-day LiveData. Each time those filters change, the
 * summaries are reloaded, and each loaded list is pushed into its adapter.
 */
package com.dalveno.generic.ui.doctorVisitPlan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DoctorSummaryBaseBinding;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.adapters.DoctorListAdapter;
import app.adapters.DoctorSummaryViewModel;
import app.adapters.PromotionalPlanDoctorAdapter;
import app.adapters.DoctorVisitPlanViewModel2;

import app.model3.CallSummary;
import app.model3.ItemList;

import java.util.List;

public class PromotionalPlanDoctorWiseListFragment extends Fragment {

    private DoctorSummaryBaseBinding binding;
    private PromotionalPlanDoctorAdapter promotionAdapter;
    private DoctorSummaryViewModel viewModel;
    private Context context;
    private DoctorVisitPlanViewModel2 sharedViewModel;
    private DoctorListAdapter doctorAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The summary view model belongs to this fragment, while the shared one is the same
        // instance other plan screens use through the activity.
        viewModel = new ViewModelProvider(this).get(DoctorSummaryViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);
        // Observers are registered before the adapters exist, but LiveData delivers only once the
        // view lifecycle is started, after this method returns, so the adapters are in place by
        // the first delivery.
        bindExpandListener();
        observeData();
        setupDoctorList();
        setupPromotionList();
    }

    private void bindExpandListener() {
        binding.expandButton.setOnClickListener(this::onExpandClick);
    }

    private void onExpandClick(View v) {
        toggleExpanded();
    }

    private void observeData() {
        observeFilters(sharedViewModel.getCalendarDays());
        observeDoctors(viewModel.getDoctorCounts());
        observePromotions(viewModel.getDoctorProducts());
    }

    private void observePromotions(LiveData<List<CallSummary>> promotions) {
        promotions.observe(getViewLifecycleOwner(), this::onPromotionsLoaded);
    }

    private void observeDoctors(LiveData<List<CallSummary>> doctors) {
        doctors.observe(getViewLifecycleOwner(), this::onDoctorsLoaded);
    }

    private void onPromotionsLoaded(List<CallSummary> items) {
        updatePromotionAdapter(items);
    }

    private void onDoctorsLoaded(List<CallSummary> items) {
        // A null or empty list sets the flag false, which the layout can use to show its
        // no-doctors state.
        binding.setHasDoctors(CollectionUtils.isNotEmpty(items));
        updateDoctorAdapter(items);
        showTotals(items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.promotional_plan_doctor_wise_list_fragment,
                        container,
                        false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Opts the fragment into options-menu callbacks.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    private void updatePromotionAdapter(List<CallSummary> items) {
        if (promotionAdapter != null) {
            promotionAdapter.setItems(items);
        }
    }

    private void updateDoctorAdapter(List<CallSummary> items) {
        if (doctorAdapter != null) {
            doctorAdapter.setItems(items);
        }
    }

    private void setupPromotionList() {
        RecyclerView recyclerView = binding.promotionList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        promotionAdapter = new PromotionalPlanDoctorAdapter(context);
        recyclerView.setAdapter(promotionAdapter);
    }

    private void setupDoctorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.doctorList.setLayoutManager(layoutManager);
        doctorAdapter = new DoctorListAdapter(context);
        binding.doctorList.setAdapter(doctorAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        HomeActivity homeActivity = (HomeActivity) activity;
        homeActivity.onFragmentResumed();
    }

    /**
     * Every new filter list from the shared view model starts a fresh summary load.
     */
    private void applyFilters(List<ItemList> filters) {
        viewModel.loadSummaries(filters);
    }

    /**
     * The expanded state lives in the view model, so it survives recreation; each tap flips it,
     * e.g. false becomes true, which shows the details and switches to the collapse icon.
     */
    private void toggleExpanded() {
        viewModel.setHasPending(!viewModel.getHasPending());
        binding.detailsLayout.setVisibility(viewModel.getHasPending() ? View.VISIBLE : View.GONE);
        if (viewModel.getHasPending()) {
            binding.expandIcon.setImageResource(R.drawable.baseline_expand_less_black_36);
        } else {
            binding.expandIcon.setImageResource(R.drawable.baseline_expand_more_black_36);
        }
    }

    /**
     * A null list leaves both texts unchanged; otherwise the doctor count is the number of entries
     * and the call count is the sum of their getAmount values, e.g. amounts 2, 0 and 5 give 3
     * doctors and 7 calls.
     */
    private void showTotals(List<CallSummary> items) {
        if (items != null) {
            binding.doctorCountText.setText(
                    DialogUtils.formatString(
                            context, R.string.pp_doctor_wise_total_doctors_tv, items.size()));
            int callCount = 0;
            for (CallSummary item : items) {
                callCount += item.getAmount();
            }
            binding.callCountText.setText(
                    DialogUtils.formatString(
                            context, R.string.pp_doctor_wise_total_calls_tv, callCount));
        }
    }

    /**
     * The shared calendar days act as the summary filter, observed for as long as this fragment's
     * view exists.
     */
    private void observeFilters(LiveData<List<ItemList>> filters) {
        filters.observe(getViewLifecycleOwner(), this::applyFilters);
    }
}
