/*
 * Holds the claim list for a list screen, together with a selected position and a flag read once
 * from the TAG_TOUR_TYPE_WITH_TA_DA_CLAIM setting. Because postValue delivers later, latestClaims
 * records the list synchronously. filterClaims merges new results with that record, so calls made
 * back to back build on each other's result.
 */
package app.pelrera;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.PelreRaDTO;

import constant.SettingKey;

import java.util.List;

import app.util.SettingsHelper;

import app.util2.CollectionUtils;

public class PelreRaListViewModel extends AndroidViewModel {

    private int selectedPosition;

    private final MutableLiveData<List<PelreRaDTO>> claimsData = new MutableLiveData<>();
    /**
     * Updated at the same moment as each post, so it may be ahead of what observers have received.
     */
    private List<PelreRaDTO> latestClaims;

    private boolean taDaEnabled;

    public PelreRaListViewModel(Application application) {
        super(application);
        this.selectedPosition = 0;
        loadTourTypeWithTaDaFlag(application.getApplicationContext());
    }

    private void loadTourTypeWithTaDaFlag(Context applicationContext) {
        this.taDaEnabled = SettingsHelper.getBooleanSetting(
                applicationContext,
                SettingKey.TAG_TOUR_TYPE_WITH_TA_DA_CLAIM
        );
    }

    /**
     * Synchronized with setClaims so that the read of latestClaims and the following write cannot
     * interleave with another update.
     */
    public synchronized void filterClaims(List<PelreRaDTO> filteredClaims) {
        List<PelreRaDTO> claims = latestClaims;
        setClaims(CollectionUtils.mergeLists(claims, filteredClaims));
    }

    public LiveData<List<PelreRaDTO>> getClaimsData() {
        return claimsData;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isTaDaEnabled() {
        return taDaEnabled;
    }

    public void clearClaims() {
        // Posts null, so observers receive null rather than an empty list.
        setClaims(null);
    }

    public synchronized void setClaims(List<PelreRaDTO> pelreRaList) {
        this.latestClaims = pelreRaList;
        // postValue allows calls from background threads; if several posts arrive before delivery,
        // observers may see only the last one.
        this.claimsData.postValue(pelreRaList);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
