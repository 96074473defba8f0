package todaystask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;

import java.util.Calendar;
import java.util.List;

/** Today's task screen: the day, its doctor visit plans and whether they are still loading. */
public class TodaysTaskViewModel extends ViewModel {
    private final MutableLiveData<Calendar> date = new MutableLiveData<>();
    private final MutableLiveData<List<DoctorVisitPlanDTO>> visitPlans = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public LiveData<Calendar> getDate() {
        return date;
    }

    public LiveData<List<DoctorVisitPlanDTO>> getVisitPlans() {
        return visitPlans;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setDate(Calendar value) {
        date.setValue(value);
    }

    public void setVisitPlans(List<DoctorVisitPlanDTO> value) {
        visitPlans.setValue(value);
    }

    /** The screen's list shows while this is true (the binding shows the content on it). */
    public void setLoading(Boolean value) {
        loading.setValue(value);
    }
}
