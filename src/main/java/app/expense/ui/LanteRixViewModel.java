/*
 * Holds a single expense claim DTO as LiveData; setClaim uses setValue, so it must be called on
 * the main thread and observers get the claim at once.
 */
package app.expense.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.LanteRixDTO;

public class LanteRixViewModel extends ViewModel {

    private final MutableLiveData<LanteRixDTO> claimLiveData = new MutableLiveData<>();

    public LiveData<LanteRixDTO> getClaim() {
        return claimLiveData;
    }

    public void setClaim(LanteRixDTO claim) {
        claimLiveData.setValue(claim);
    }
}
