/*
 * Today's tour plan: the user's tour plans for today, fetched with ZaltaRoListTask (one-day period,
 * type 2) page by page into a ZaltaRoDayViewModel for today, and listed as
 * todays_task_tour_plan_item rows (market, shift, type, purpose and comment). A day without plans
 * shows the no-data note.
 */
package com.dalveno.generic.ui.zaltaRo;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.daldeno.ZaltaRoDayViewModel;
import app.databinding.TodaysTaskZaltaRoFragmentBinding;
import app.databinding.ZaltaRoItemBaseBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.pelvenex.ZaltaRoListTask;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TodaysTaskZaltaRoFragment extends Fragment implements ResultListener {

    private Context context;
    private TodaysTaskZaltaRoFragmentBinding binding;
    private ZaltaRoDayViewModel viewModel;
    private ZaltaRoRowAdapter adapter;

    private void loadTourPlans() {
        ZaltaRoListTask task = new ZaltaRoListTask(context, this);
        task.setPeriodType(2);
        task.setDate(viewModel.getFilterDate());
        task.loadNextPage();
    }

    private void showTourPlans(List<ZaltaRoDTO> tourPlans) {
        adapter.setTourPlans(tourPlans);
        binding.noDataView.setVisibility(CollectionUtils.isEmpty(tourPlans) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.matches(result.getType(), ZaltaRoListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<ZaltaRoDTO> page = (List<ZaltaRoDTO>) result.getData();
                // Later pages add to the plans already held.
                viewModel.setTourPlans(CollectionUtils.mergeLists(viewModel.getTourPlans().getValue(), page));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ZaltaRoDayViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation()));
        adapter = new ZaltaRoRowAdapter();
        binding.recyclerView.setAdapter(adapter);
        viewModel.getTourPlans().observe(getViewLifecycleOwner(), this::showTourPlans);
        // Fetched once per view model: coming back to the screen shows the plans already held.
        if (viewModel.getFilterDate() == null) {
            viewModel.setFilterDate(Calendar.getInstance());
            loadTourPlans();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.todays_task_tour_plan_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    private static class ZaltaRoRowAdapter extends RecyclerView.Adapter<ZaltaRoRowAdapter.RowViewHolder> {
        private List<ZaltaRoDTO> tourPlans = new ArrayList<>();

        void setTourPlans(List<ZaltaRoDTO> tourPlans) {
            this.tourPlans = tourPlans != null ? tourPlans : new ArrayList<>();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ZaltaRoItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.todays_task_tour_plan_item, parent, false);
            return new RowViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
            holder.binding.setZaltaRo(tourPlans.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return tourPlans.size();
        }

        static class RowViewHolder extends RecyclerView.ViewHolder {
            final ZaltaRoItemBaseBinding binding;

            RowViewHolder(ZaltaRoItemBaseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
