/*
 * Holds the single visit a detail screen shows; setVisit uses setValue, so it must be called on
 * the main thread.
 */
package app.visits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.VisitDTO;

public class VisitDetailViewModel extends ViewModel {
    private MutableLiveData<VisitDTO> visit = new MutableLiveData<>();

    public LiveData<VisitDTO> getVisit() {
        return visit;
    }

    public void setVisit(VisitDTO visit) {
        this.visit.setValue(visit);
    }
}
