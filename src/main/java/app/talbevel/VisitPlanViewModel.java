/*
 * Turns a list of dated visit-plan entries into one DoctorItem per doctor, each holding day-by-day
 * summaries of the brands planned for that doctor, and publishes the result through LiveData.
 * loadVisits first walks every entry. It records each doctor and brand by id and builds a doctor →
 * date → brand-id set map through addBrands. It then re-keys each doctor's dates by day of month
 * with brandIdsByDay and rebuilds DTO lists from the id maps. The dates field keeps the Calendar
 * seen for each day of month and persists across loadVisits calls, so a later load overwrites only
 * the days it contains.
 */
package app.talbevel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.ProductBrandDTO;

import app.model3.DoctorBrandSummary;
import app.model3.DoctorItem;
import app.model3.ItemList;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class VisitPlanViewModel extends AndroidViewModel {
    private MutableLiveData<List<DoctorItem>> visits;
    /**
     * Day of month → last Calendar loaded for that day; gives each summary a full date again after
     * grouping has reduced dates to day numbers.
     */
    private Map<Integer, Calendar> dates;

    public VisitPlanViewModel(@NonNull Application application) {
        super(application);
        visits = new MutableLiveData<>();
        dates = new HashMap<>();
    }

    /**
     * Adds one plan's brand ids to the set stored under calendar and records each brand DTO in
     * brandMap by id, so later lists reuse one instance per id. Entries without a brand are
     * skipped. If none remain and the day had no set yet, the day is still put with a null set,
     * which later gives a summary with null brands. Returns the same map, or null when given null.
     */
    private Map<Calendar, Set<Long>> addBrands(Calendar calendar, Map<Long, ProductBrandDTO> brandMap, List<DoctorVisitPlanBrandDTO> brandList, Map<Calendar, Set<Long>> brandsByDay) {
        if (brandsByDay == null) return null;

        Set<Long> brandIdsForDay = brandsByDay.get(calendar);
        if (brandList != null) {
            for (DoctorVisitPlanBrandDTO r : brandList) {
                if (r.getBrand() != null) {
                    Long brandId = r.getBrand().getId();
                    brandMap.put(brandId, r.getBrand());
                    if (brandIdsForDay == null) brandIdsForDay = new HashSet<>();
                    brandIdsForDay.add(brandId);
                }
            }
        }
        brandsByDay.put(calendar, brandIdsForDay);

        return brandsByDay;
    }

    /**
     * The TreeMap sorts days in ascending order, so summaries come out in calendar order. Two
     * dates with the same day of month, such as the 5th of two months, collapse to one key, and
     * whichever is iterated last supplies the set.
     */
    private TreeMap<Integer, Set<Long>> brandIdsByDay(Map<Calendar, Set<Long>> brandsByDay) {
        TreeMap<Integer, Set<Long>> brandsByDayOfMonth = new TreeMap<>();
        if (brandsByDay != null && !brandsByDay.keySet().isEmpty()) {
            for (Calendar day : brandsByDay.keySet()) {
                Integer d = day.get(Calendar.DAY_OF_MONTH);
                brandsByDayOfMonth.put(d, brandsByDay.get(day));
            }
        }
        return brandsByDayOfMonth;
    }

    public void loadVisits(List<ItemList> visitList) {
        Map<Long, DoctorDTO> doctorMap = new HashMap<>();
        Map<Long, ProductBrandDTO> brandMap = new HashMap<>();
        Map<Long, Map<Calendar, Set<Long>>> doctorDayBrandMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(visitList)) {
            for (ItemList visit : visitList) {
                if (visit.getDate() != null) {
                    // Keyed only by day of month, so entries on the 5th of different months leave
                    // just the later one here.
                    dates.put(visit.getDate().get(Calendar.DAY_OF_MONTH), visit.getDate());
                }
                if (CollectionUtils.isNotEmpty(visit.getVisitPlans())) {
                    for (DoctorVisitPlanDTO r : visit.getVisitPlans()) {
                        if (r.getDoctor() != null && visit.getDate() != null) {
                            Long doctorId = r.getDoctor().getId();
                            doctorMap.put(doctorId, r.getDoctor());
                            // A doctor named on several entries builds up one per-date map; brands
                            // planned for the same doctor on the same date merge into one set.
                            Map<Calendar, Set<Long>> brandsByDay = doctorDayBrandMap.get(doctorId);
                            if (brandsByDay == null) {
                                brandsByDay = new HashMap<>();
                            }
                            brandsByDay = addBrands(visit.getDate(), brandMap, r.getVisitPlanBrandList(), brandsByDay);
                            doctorDayBrandMap.put(doctorId, brandsByDay);
                        }
                    }
                }
            }
        }
        // Stays null when no dated entry named a doctor, so observers receive null rather than an
        // empty list.
        List<DoctorItem> visits = null;
        if (!doctorDayBrandMap.keySet().isEmpty()) {
            visits = new ArrayList<>();
            for (Long doctorId : doctorDayBrandMap.keySet()) {
                DoctorItem visit = new DoctorItem();
                TreeMap<Integer, Set<Long>> brandsByDay = brandIdsByDay(doctorDayBrandMap.get(doctorId));
                if (!brandsByDay.keySet().isEmpty()) {
                    List<DoctorBrandSummary> summaries = new ArrayList<>();
                    for (Integer day : brandsByDay.keySet()) {
                        DoctorBrandSummary summary = new DoctorBrandSummary();
                        // Looks the day number back up in dates; for example, day 12 yields the
                        // Calendar of the entry dated the 12th that was loaded last.
                        summary.setDate(dates.get(day));
                        Set<Long> brandIds = brandsByDay.get(day);
                        List<ProductBrandDTO> brands = null;
                        if (brandIds != null) {
                            brands = new ArrayList<>();
                            for (Long brandId : brandIds) {
                                // Ids resolve back to the DTOs recorded in addBrands; the order
                                // follows the HashSet, not the load order.
                                brands.add(brandMap.get(brandId));
                            }
                        }
                        summary.setBrands(brands);
                        summaries.add(summary);
                        visit.setDoctor(doctorMap.get(doctorId));
                        visit.setBrandSummaries(summaries);
                    }
                }
                visits.add(visit);
            }
        }
        // postValue lets loadVisits run off the main thread; observers receive the list on the
        // main thread.
        this.visits.postValue(visits);
    }

    public LiveData<List<DoctorItem>> getVisits() {
        return visits;
    }
}
