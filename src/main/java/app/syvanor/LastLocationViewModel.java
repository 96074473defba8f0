/*
 * Holds the latest list of last-known locations as LiveData for observers.
 */
package app.syvanor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.LastLocationDTO;

import java.util.List;

public class LastLocationViewModel extends ViewModel {

    private androidx.lifecycle.MutableLiveData<List<LastLocationDTO>> lastLocations;

    public LastLocationViewModel() {
        lastLocations = new androidx.lifecycle.MutableLiveData<>();
    }

    public LiveData<List<LastLocationDTO>> getLastLocations() {
        return lastLocations;
    }

    public void setLastLocations(List<LastLocationDTO> lastLocations) {
        // postValue lets callers on any thread publish; the value reaches observers on the main
        // thread, and if several posts arrive before that, only the last is delivered.
        this.lastLocations.postValue(lastLocations);
    }
}
