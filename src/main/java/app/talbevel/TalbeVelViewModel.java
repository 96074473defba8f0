/*
 * Works out, for a month's calendar days, how many distinct brands are planned on each day across
 * all doctor visits of that day.
 */
package app.talbevel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;

import app.model3.ItemList;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalbeVelViewModel extends AndroidViewModel {

    public TalbeVelViewModel(Application application) {
        super(application);
    }

    /**
     * Returns a map from day of month to the number of distinct brand ids, and an empty map for a
     * null list. Every plan needs a date, and when two plans share a day of month only the later
     * count is kept.
     */
    public Map<Integer, Integer> countBrandsPerDay(List<ItemList> plans) {
        Map<Integer, Integer> result = new HashMap<>();

        if (plans == null) {
            return result; // empty safe
        }

        for (ItemList plan : plans) {
            int day = plan.getDate().get(Calendar.DAY_OF_MONTH);

            // Only the key set is used, so a brand planned for several visits counts once: visits
            // with brand ids {1, 2} and {2} give 2. Brands with a null id all share the null key
            // and count as one.
            Map<Object, Integer> brandMap = new HashMap<>();

            if (plan.getVisitPlans() != null) {
                for (DoctorVisitPlanDTO visitPlanDto : plan.getVisitPlans()) {

                    List<DoctorVisitPlanBrandDTO> brandList = visitPlanDto.getVisitPlanBrandList();
                    if (brandList != null) {
                        for (DoctorVisitPlanBrandDTO brandDto : brandList) {
                            BaseEntityDTO brand = brandDto.getBrand();
                            if (brand != null) {
                                Integer count = brandMap.get(brand.getId());
                                if (count == null) {
                                    brandMap.put(brand.getId(), 1);
                                } else {
                                    brandMap.put(brand.getId(), count + 1);
                                }
                            }
                        }
                    }
                }
            }

            result.put(day, brandMap.keySet().size());
        }
        return result;
    }

}
