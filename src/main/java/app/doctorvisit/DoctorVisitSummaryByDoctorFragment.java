/*
 * Renders a per-doctor visit count summary from a LiveData list in an activity-scoped
 * DoctorVisitViewModel that sibling fragments share. The context comes from onAttach and the
 * binding from onCreateView; onActivityCreated, which runs after both, fetches the shared model
 * and subscribes. Every emission clears the container and adds one row per non-null summary, then
 * a bold total row. Because the observer uses the view lifecycle owner, it stops when the view
 * goes away and does not stack up when the view is recreated.
 */
package app.doctorvisit;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.DcrSummaryByDoctorDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.databinding.DoctorVisitSummaryByDoctorFragmentBinding;
import app.databinding.DoctorVisitSummaryByDoctorListItemBinding;

import java.util.List;

public class DoctorVisitSummaryByDoctorFragment extends Fragment {

    private DoctorVisitSummaryByDoctorFragmentBinding binding;
    private DoctorVisitViewModel sharedModel;

    private Context context;

    private void showDoctorSummary(List<DcrSummaryByDoctorDTO> dcrSummaryDtoList) {
        // Clears the rows of the previous emission so each update shows only the current list.
        binding.container.removeAllViews();
        int totalVisitCount = 0;
        // If this check fails, nothing is drawn, not even a total row.
        if (CollectionUtils.isNotEmpty(dcrSummaryDtoList)) {
            for (DcrSummaryByDoctorDTO summaryDto : dcrSummaryDtoList) {
                // Null summaries are skipped and contribute nothing to the total.
                if (summaryDto == null) continue;
                // Inflated detached and added to the container by hand on the next lines.
                DoctorVisitSummaryByDoctorListItemBinding listItemBinding = DataBindingUtil
                        .inflate(
                                LayoutInflater.from(context),
                                R.layout.doctor_visit_summary_by_doctor_list_item,
                                null,
                                false
                        );
                listItemBinding.setSummary(summaryDto);
                binding.container.addView(listItemBinding.getRoot());
                Integer visitCount = summaryDto.getVisitCount();
                // Missing visit counts add zero; visit counts 2, 4 and null give a total of 6.
                if (visitCount != null) totalVisitCount += visitCount;
            }
            // set total row
            DcrSummaryByDoctorDTO totalSummaryDto = new DcrSummaryByDoctorDTO();
            // A throwaway doctor DTO carries the localized total label as its name, so the same
            // item layout can show the total.
            DoctorDTO doctorDto = new DoctorDTO();
            doctorDto.setName(context.getResources().getString(R.string.common_total));
            totalSummaryDto.setDoctor(doctorDto);
            totalSummaryDto.setVisitCount(totalVisitCount);
            // view
            DoctorVisitSummaryByDoctorListItemBinding listItemBinding = DataBindingUtil
                    .inflate(
                            LayoutInflater.from(context),
                            R.layout.doctor_visit_summary_by_doctor_list_item,
                            null,
                            false
                    );
            // style
            listItemBinding.setSummary(totalSummaryDto);
            // Together with the next line, bolds both text views of the total row only.
            listItemBinding.valueText.setTypeface(listItemBinding.valueText.getTypeface(), Typeface.BOLD);
            listItemBinding.titleText.setTypeface(listItemBinding.titleText.getTypeface(), Typeface.BOLD);
            binding.container.addView(listItemBinding.getRoot());
        }
    }

    private void observeDoctors(LiveData<List<DcrSummaryByDoctorDTO>> dcrSummaryDto) {
        // Bound to the view lifecycle owner so the observer is removed with the view and a
        // recreated view gets a single fresh subscription.
        dcrSummaryDto.observe(getViewLifecycleOwner(), this::showDoctorSummary);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Called after onCreateView, so binding is already inflated when it is used below.
        super.onActivityCreated(savedInstanceState);
        // create view models
        DoctorVisitDoctorViewModel viewModel = new ViewModelProvider(this).get(DoctorVisitDoctorViewModel.class);
        // Obtained from the activity's provider, so this is the same instance the other
        // doctor-visit fragments use.
        sharedModel = new ViewModelProvider(requireActivity()).get(DoctorVisitViewModel.class);
        // bind view model
        binding.setViewModel(sharedModel);
        // load doctors
        observeDoctors(sharedModel.getDoctorSummaries());
    }

    // -----------------------------------------------------------------------------------------
    // LIFE CYCLE
    // -----------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for inflating rows and looking up string resources in showDoctorSummary.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager places the returned root into the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_visit_summary_by_doctor_fragment, container, false);
        // lifecycle owner
        // observe the changes in xml layout
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
