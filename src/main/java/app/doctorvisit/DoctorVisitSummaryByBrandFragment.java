/*
 * Renders a per-brand count summary from a LiveData list held in an activity-scoped
 * DoctorVisitViewModel, so fragments of the same activity share one source of data. onAttach keeps
 * the context, onCreateView inflates the binding, and onActivityCreated then fetches the shared
 * model and starts observing. Each emission rebuilds the container from scratch: one row per
 * non-null entry, then a bold total row. The observer is bound to the view lifecycle, so updates
 * stop when the view is destroyed.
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

import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductBrandOrRxTelvoVexDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.databinding.CalendarSummaryBinding;
import app.databinding.DoctorVisitSummaryByBrandFragmentBinding;

import java.util.List;

public class DoctorVisitSummaryByBrandFragment extends Fragment {

    private DoctorVisitSummaryByBrandFragmentBinding binding;
    private DoctorVisitViewModel sharedModel;

    private Context context;

    private void showBrandSummary(List<ProductBrandOrRxTelvoVexDTO> calendarDtoList) {
        // Every emission redraws the full list, so old rows are removed first; without this, rows
        // would pile up on each update.
        binding.container.removeAllViews();
        int totalDcrCount = 0;
        // When this check fails, the container stays empty and no total row is added.
        if (CollectionUtils.isNotEmpty(calendarDtoList)) {
            for (ProductBrandOrRxTelvoVexDTO calendarDto : calendarDtoList) {
                // Null entries get no row and add nothing to the total.
                if (calendarDto == null) continue;
                // Inflated with no parent and without attaching, then added to the container
                // explicitly below.
                CalendarSummaryBinding listItemBinding = DataBindingUtil
                        .inflate(
                                LayoutInflater.from(context),
                                R.layout.doctor_visit_summary_by_brand_list_item,
                                null,
                                false
                        );
                listItemBinding.setCalendar(calendarDto);
                binding.container.addView(listItemBinding.getRoot());
                Integer count = calendarDto.getCount();
                // A null count counts as zero; for counts 3, null and 5 the total row shows 8.
                if (count != null) totalDcrCount += count;
            }
            // set total row
            ProductBrandOrRxTelvoVexDTO totalCalendarDto = new ProductBrandOrRxTelvoVexDTO();
            // The total row reuses the item layout with a synthetic DTO whose brand name is the
            // localized total label.
            ProductBrandDTO productBrandDto = new ProductBrandDTO();
            productBrandDto.setName(context.getResources().getString(R.string.common_total));
            totalCalendarDto.setProductBrand(productBrandDto);
            totalCalendarDto.setCount(totalDcrCount);
            // view
            CalendarSummaryBinding listItemBinding = DataBindingUtil
                    .inflate(
                            LayoutInflater.from(context),
                            R.layout.doctor_visit_summary_by_brand_list_item,
                            null,
                            false
                    );
            listItemBinding.setCalendar(totalCalendarDto);
            // style
            listItemBinding.countText.setTypeface(listItemBinding.countText.getTypeface(), Typeface.BOLD);
            // With the line above, this bolds the count and label of the total row only, setting
            // it apart from the data rows.
            listItemBinding.dateText.setTypeface(listItemBinding.dateText.getTypeface(), Typeface.BOLD);
            binding.container.addView(listItemBinding.getRoot());
        }
    }

    private void observeBrands(LiveData<List<ProductBrandOrRxTelvoVexDTO>> brandsDto) {
        // Using the view lifecycle owner detaches the observer when the view is destroyed, so a
        // recreated view does not receive duplicate callbacks.
        brandsDto.observe(getViewLifecycleOwner(), this::showBrandSummary);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set when it is used below.
        super.onActivityCreated(savedInstanceState);
        // create view models
        DoctorVisitBrandViewModel viewModel = new ViewModelProvider(this).get(DoctorVisitBrandViewModel.class);
        // Scoped to the activity rather than this fragment, so the same instance and its LiveData
        // are shared with the activity's other fragments.
        sharedModel = new ViewModelProvider(requireActivity()).get(DoctorVisitViewModel.class);
        // bind view model
        binding.setModel(sharedModel);
        // load brands
        observeBrands(sharedModel.getBrandCalendars());
    }

    // -----------------------------------------------------------------------------------------
    // LIFE CYCLE
    // -----------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating rows and reading string resources in showBrandSummary.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_visit_summary_by_brand_fragment, container, false);
        // lifecycle owner
        // observe the changes in xml layout
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
