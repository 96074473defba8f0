/*
 * Shows call plans grouped by brand: for each brand planned in the calendar days of the
 * activity-scoped DoctorVisitPlanViewModel2, a title row (the brand's name, and the number of days
 * it is planned on as its calls) followed by one row per doctor it is planned for. Brands and
 * doctors keep the order in which the days first name them. The observer is tied to the view
 * lifecycle, so it is removed when the view is destroyed.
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
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapters.DoctorVisitPlanViewModel2;
import app.databinding.DoctorDetailBinding;
import app.databinding.TalbeVelBrandWiseBrandTitleBindingBase;
import app.databinding.TalbeVelBrandWiseFragmentBinding;
import app.model3.ItemList;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

public class BrandWiseFragment extends Fragment {

    private Context context;
    private TalbeVelBrandWiseFragmentBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DoctorVisitPlanViewModel2 activityViewModel =
                new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);
        activityViewModel.getCalendarDays().observe(getViewLifecycleOwner(), this::showBrands);
    }

    /** The rows are rebuilt on each emission; days, plans and brands that are missing are skipped. */
    private void showBrands(List<ItemList> days) {
        Map<Long, ProductBrandDTO> brands = new LinkedHashMap<>();
        Map<Long, Set<Integer>> brandDays = new LinkedHashMap<>();
        Map<Long, Map<Long, DoctorDTO>> brandDoctors = new LinkedHashMap<>();
        if (CollectionUtils.isNotEmpty(days)) {
            for (ItemList day : days) {
                if (day == null || day.getDate() == null || day.getVisitPlans() == null) continue;
                for (DoctorVisitPlanDTO plan : day.getVisitPlans()) {
                    if (plan.getVisitPlanBrandList() == null) continue;
                    for (DoctorVisitPlanBrandDTO planBrand : plan.getVisitPlanBrandList()) {
                        ProductBrandDTO brand = planBrand.getBrand();
                        if (brand == null) continue;
                        brands.put(brand.getId(), brand);
                        brandDays.computeIfAbsent(brand.getId(), id -> new LinkedHashSet<>())
                                .add(day.getDate().get(Calendar.DAY_OF_MONTH));
                        Map<Long, DoctorDTO> doctors = brandDoctors.computeIfAbsent(brand.getId(), id -> new LinkedHashMap<>());
                        if (plan.getDoctor() != null) doctors.put(plan.getDoctor().getId(), plan.getDoctor());
                    }
                }
            }
        }
        ViewGroup container = (ViewGroup) binding.getRoot();
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Long brandId : brands.keySet()) {
            TalbeVelBrandWiseBrandTitleBindingBase titleBinding = DataBindingUtil.inflate(
                    inflater, R.layout.call_plan_brand_wise_brand_title, container, false);
            // The title row's one bound value fills its title.
            titleBinding.setDateCount(brands.get(brandId).getName());
            titleBinding.tvDateCount.setText(DialogUtils.formatString(context, R.string.total_calls_tv,
                    brandDays.get(brandId).size()));
            titleBinding.executePendingBindings();
            container.addView(titleBinding.getRoot());
            for (DoctorDTO doctor : brandDoctors.get(brandId).values()) {
                DoctorDetailBinding doctorBinding = DataBindingUtil.inflate(
                        inflater, R.layout.call_plan_brand_wise_doctor_list_item, container, false);
                doctorBinding.setDoctor(doctor);
                doctorBinding.executePendingBindings();
                container.addView(doctorBinding.getRoot());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity, as for the other call plan tabs.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.call_plan_brand_wise_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
