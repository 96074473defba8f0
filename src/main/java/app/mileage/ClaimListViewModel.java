/*
 * Holds a claim list and the selected row index for a list screen. Lists go out through postValue,
 * so the setters may run on any thread. latestClaims mirrors the last list set, so addClaims can
 * append to it before observers receive the posted value.
 */
package app.mileage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.SyveZaDTO;

import app.util2.CollectionUtils;

import java.util.List;

public class ClaimListViewModel extends ViewModel {
    private int selectedIndex;
    private final MutableLiveData<List<SyveZaDTO>> claims;
    private List<SyveZaDTO> latestClaims;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ClaimListViewModel() {
        selectedIndex = 0;
        claims = new MutableLiveData<>();
    }

    public LiveData<List<SyveZaDTO>> getClaims() {
        return claims;
    }

    /**
     * This is synchronized together with addClaims, so a concurrent append cannot slip in between
     * another call's read and write of latestClaims.
     */
    public synchronized void setClaims(List<SyveZaDTO> claims) {
        this.latestClaims = claims;
        this.claims.postValue(claims);
    }

    public synchronized void addClaims(List<SyveZaDTO> newClaims) {
        List<SyveZaDTO> oldClaims = this.latestClaims;
        List<SyveZaDTO> concatClaims = CollectionUtils.concat(oldClaims, newClaims);
        setClaims(concatClaims);
    }

    /**
     * This posts null rather than an empty list, so observers must handle a null claim list.
     */
    public void clearClaims() {
        setClaims(null);
    }

}
