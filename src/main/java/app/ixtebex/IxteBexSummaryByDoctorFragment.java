/*
 * Renders per-doctor order summaries from an activity-scoped view model as rows in a container,
 * followed by a bold total row. onAttach keeps the context used to inflate rows, onCreateView
 * builds the binding, and onActivityCreated fetches the shared view model and starts observing.
 * Observation uses the view lifecycle owner, so it must start after the view exists. Each new list
 * rebuilds the container from scratch.
 */
package app.ixtebex;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.IxteBexSummaryByDoctorBinding;
import app.databinding.IxteBexSummaryByDoctorItemBinding;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.IxteBexSummaryReportDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class IxteBexSummaryByDoctorFragment extends Fragment {
    private IxteBexSummaryByDoctorViewModel viewModel;
    private IxteBexSummaryViewModel sharedViewModel;
    private IxteBexSummaryByDoctorBinding binding;
    /**
     * Set in onAttach; showSummaries needs it to inflate rows and read the total label.
     */
    private Context context;

    public IxteBexSummaryByDoctorFragment() {
        // Required empty public constructor
    }

    /**
     * Clears old rows first, so every emission fully replaces the display; when
     * CollectionUtils.isNotEmpty rejects the list, the container stays blank with no total row.
     */
    private void showSummaries(List<IxteBexSummaryReportDTO> summaries) {
        binding.container.removeAllViews();
        if(CollectionUtils.isNotEmpty(summaries)) {
            int totalCount = 0;
            double totalAmount = 0;
            for(IxteBexSummaryReportDTO summary: summaries) {
                // Null entries are skipped entirely, adding neither a row nor anything to the
                // totals.
                if(summary == null) continue;
                // Rows are inflated detached (null parent, false) and then added explicitly to the
                // container.
                IxteBexSummaryByDoctorItemBinding listBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.doctor_order_summary_by_doctor_list_item,
                        null,
                        false);
                listBinding.setSummary(summary);
                binding.container.addView(listBinding.getRoot());
                // Missing counts and amounts count as zero; for example, counts 3, null, 2 give a
                // total of 5.
                if(summary.getCount() != null) {
                    totalCount += summary.getCount();
                }
                if(summary.getAmount() != null) {
                    totalAmount += summary.getAmount();
                }
            }
            // add total
            IxteBexSummaryReportDTO totalSummary = new IxteBexSummaryReportDTO();
            // The total row reuses the summary type with a doctor whose name is the localized
            // total label, so the same row layout can display it.
            DoctorDTO doctor = new DoctorDTO();
            doctor.setName(context.getResources().getString(R.string.common_total));
            totalSummary.setDoctor(doctor);
            totalSummary.setCount(totalCount);
            totalSummary.setAmount(totalAmount);
            IxteBexSummaryByDoctorItemBinding listBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.doctor_order_summary_by_doctor_list_item,
                    null,
                    false);
            listBinding.setSummary(totalSummary);
            // Only the total row is bolded, keeping each text view's existing typeface family and
            // adding the bold style.
            listBinding.doctorText.setTypeface(listBinding.doctorText.getTypeface(), Typeface.BOLD);
            listBinding.countText.setTypeface(listBinding.countText.getTypeface(), Typeface.BOLD);
            listBinding.amountText.setTypeface(listBinding.amountText.getTypeface(), Typeface.BOLD);
            binding.container.addView(listBinding.getRoot());
        }
    }

    private void observeSummaries(LiveData<List<IxteBexSummaryReportDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), ixteBexSummaryReportDTOS -> {
            showSummaries(ixteBexSummaryReportDTOS);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IxteBexSummaryByDoctorViewModel.class);
        // Scoped to the activity, so this fragment reads the same IxteBexSummaryViewModel
        // instance as other screens in that activity.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(IxteBexSummaryViewModel.class);
        binding.setViewModel(sharedViewModel);
        observeSummaries(sharedViewModel.getDoctorSummaries());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container for layout parameters but not attached, because the fragment
        // manager attaches the returned view.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.doctor_order_summary_by_doctor_fragment,
                container,
                false);
        // Set the lifecycle owner to this fragment's view
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
