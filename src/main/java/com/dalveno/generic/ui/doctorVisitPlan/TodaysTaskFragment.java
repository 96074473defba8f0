/*
 * Today's tasks: today's date and weekday, and the doctor visit plans approved for today with their
 * number. DoctorVisitPlanListTask (the one-day filter, type 2) fetches them page by page, each page
 * added to TodaysTaskViewModel's list; each plan is one todays_task_doctor_visit_plan_item row with
 * its brands, gifts and samples as VisitPlanFormatter words them. Tapping the heading shows or
 * hides the list (the view model's loading flag, on which the binding shows the list, the collapse
 * icon and, for an empty day, the no-data note).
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DoctorVisitPlanBinding;
import app.databinding.TodaysTaskLayoutBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.VisitPlanFormatter;
import app.util2.CollectionUtils;
import app.visitplan.DoctorVisitPlanListTask;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import todaystask.TodaysTaskViewModel;

public class TodaysTaskFragment extends Fragment implements ResultListener {

    private Context context;
    private TodaysTaskLayoutBinding binding;
    private TodaysTaskViewModel viewModel;
    private VisitPlanAdapter adapter;

    private void loadVisitPlans() {
        DoctorVisitPlanListTask task = new DoctorVisitPlanListTask(context, this);
        task.setDate(viewModel.getDate().getValue());
        task.setFilterType(2);
        task.loadNextPage();
    }

    private void onHeaderClick(View view) {
        viewModel.setLoading(!Boolean.TRUE.equals(viewModel.getLoading().getValue()));
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), DoctorVisitPlanListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<DoctorVisitPlanDTO> page = (List<DoctorVisitPlanDTO>) result.getData();
                // Later pages add to the plans already held.
                viewModel.setVisitPlans(CollectionUtils.mergeLists(viewModel.getVisitPlans().getValue(), page));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TodaysTaskViewModel.class);
        binding.setViewModel(viewModel);
        adapter = new VisitPlanAdapter(context);
        binding.contentView.setLayoutManager(new LinearLayoutManager(context));
        binding.contentView.setAdapter(adapter);
        binding.headerLayout.setOnClickListener(this::onHeaderClick);
        viewModel.getVisitPlans().observe(getViewLifecycleOwner(), adapter::setVisitPlans);
        // Fetched once per view model: coming back to the screen shows the plans already held.
        if (viewModel.getDate().getValue() == null) {
            viewModel.setDate(Calendar.getInstance());
            viewModel.setLoading(true);
            loadVisitPlans();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.todays_task_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    /**
     * One row per plan: brands as the title, gifts as the subtitle and samples as the remark, each
     * line shown only when the plan has some.
     */
    private static class VisitPlanAdapter extends RecyclerView.Adapter<VisitPlanAdapter.PlanViewHolder> {
        private final Context context;
        private List<DoctorVisitPlanDTO> visitPlans = new ArrayList<>();

        VisitPlanAdapter(Context context) {
            this.context = context;
        }

        void setVisitPlans(List<DoctorVisitPlanDTO> visitPlans) {
            this.visitPlans = visitPlans != null ? visitPlans : new ArrayList<>();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DoctorVisitPlanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.todays_task_doctor_visit_plan_item, parent, false);
            return new PlanViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
            DoctorVisitPlanDTO plan = visitPlans.get(position);
            String brands = VisitPlanFormatter.formatBrands(context, plan);
            String gifts = VisitPlanFormatter.formatGiftProducts(context, plan);
            String samples = VisitPlanFormatter.formatSampleProducts(context, plan);
            holder.binding.setDoctorVisitPlan(plan);
            holder.binding.setTitle(brands);
            holder.binding.setSelected(CollectionUtils.isNotEmpty(brands));
            holder.binding.setSubtitle(gifts);
            holder.binding.setActive(CollectionUtils.isNotEmpty(gifts));
            holder.binding.setRemark(samples);
            holder.binding.setLoading(CollectionUtils.isNotEmpty(samples));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return visitPlans.size();
        }

        static class PlanViewHolder extends RecyclerView.ViewHolder {
            final DoctorVisitPlanBinding binding;

            PlanViewHolder(DoctorVisitPlanBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
