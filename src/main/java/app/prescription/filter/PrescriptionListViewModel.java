/*
 * Holds the prescriptions the list screen has loaded so far and the total the server reports, in
 * the activity's scope so the details screen can read the same list. addPrescriptions appends a
 * loaded page to the current list through CollectionUtils.mergeLists; clear drops the list before
 * a reload starts again from the first page.
 */
package app.prescription.filter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.PrescriptionDTO;

import app.util2.CollectionUtils;

import java.util.List;

public class PrescriptionListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<PrescriptionDTO>> prescriptions = new MutableLiveData<>();
    private final MutableLiveData<Integer> count = new MutableLiveData<>();

    public PrescriptionListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<PrescriptionDTO>> getPrescriptions() {
        return prescriptions;
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    public void setCount(Integer total) {
        count.setValue(total);
    }

    public void addPrescriptions(List<PrescriptionDTO> page) {
        prescriptions.setValue(CollectionUtils.mergeLists(prescriptions.getValue(), page));
    }

    public void clear() {
        prescriptions.setValue(null);
    }
}
