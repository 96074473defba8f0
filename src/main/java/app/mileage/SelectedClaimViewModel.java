/*
 * Shares one selected claim through LiveData. setSelectedClaim uses postValue, so it may be called
 * from any thread, and observers receive the value on the main thread.
 */
package app.mileage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.SyveZaDTO;

public class SelectedClaimViewModel extends ViewModel {
    private MutableLiveData<SyveZaDTO> selectedClaim;

    public SelectedClaimViewModel() {
        selectedClaim = new MutableLiveData<>();
    }

    public LiveData<SyveZaDTO> getSelectedClaim() {
        return selectedClaim;
    }

    public void setSelectedClaim(SyveZaDTO selectedClaim) {
        this.selectedClaim.postValue(selectedClaim);
    }
}
