/*
 * Holds a screen's doctor visit list as observable data, along with loading and can-save flags.
 * Batches arrive through addVisits, which merges each batch into the last list set and publishes
 * the result. All values are posted, so callers may run off the main thread.
 */
package app.doctorvisit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.DoctorVisitDTO;

import app.util2.CollectionUtils;

import java.util.List;

public class DoctorVisitListViewModel extends ViewModel {
    private final MutableLiveData<List<DoctorVisitDTO>> doctorVisits;
    /**
     * Copy of the last list passed to setDoctorVisits. postValue delivers later, so
     * doctorVisits.getValue() can lag, and merging reads this field instead.
     */
    private List<DoctorVisitDTO> latestVisits;
    private MutableLiveData<Boolean> canSave;
    private MutableLiveData<Boolean> loading;

    public DoctorVisitListViewModel() {
        this.doctorVisits = new MutableLiveData<>();
        this.canSave = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }

    /**
     * Synchronized with setDoctorVisits, so reading latestVisits, merging and storing happen as
     * one step and two batches cannot merge into the same old list.
     */
    public synchronized void addVisits(List<DoctorVisitDTO> visits) {
        List<DoctorVisitDTO> v1 = latestVisits;
        List<DoctorVisitDTO> v = CollectionUtils.mergeLists(v1, visits);
        this.setDoctorVisits(v);
    }

    public LiveData<List<DoctorVisitDTO>> getDoctorVisits() {
        return doctorVisits;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getCanSave() {
        return canSave;
    }

    /**
     * Only tab position 5 enables saving; every other position posts false.
     */
    public void updateCanSave(int selectedTabPosition) {
        if (selectedTabPosition == 5) {
            setCanSave(true);
        } else {
            setCanSave(false);
        }
    }

    public void clearVisits() {
        setDoctorVisits(null);
    }

    public synchronized void setDoctorVisits(List<DoctorVisitDTO> doctorVisits) {
        this.latestVisits = doctorVisits;
        this.doctorVisits.postValue(doctorVisits);
    }

    public void setLoading(Boolean loading) {
        this.loading.postValue(loading);
    }

    public void setCanSave(Boolean canSave) {
        this.canSave.postValue(canSave);
    }
}
