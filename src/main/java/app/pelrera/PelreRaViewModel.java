/*
 * Holds state for a claims screen. It keeps two flags read once at construction, one from the
 * TAG_TOUR_TYPE_WITH_TA_DA_CLAIM setting and one from feature access for the visit, prescription
 * and order count permission. It also keeps two LiveData holders, one for a claims DTO and one for
 * visit and prescription counts. The flags are not read again, so a later change to the setting or
 * permission is seen only by a new instance.
 */
package app.pelrera;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.generic.dto.VisitPrescriptionAndOrderCountDTO;

import enums.Permission;
import constant.SettingKey;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

public class PelreRaViewModel extends AndroidViewModel {

    private boolean tourTypeWithTaDaEnabled;
    private boolean visitPrescriptionCountEnabled;
    private MutableLiveData<PelreRaDTO> taDaClaims;
    private MutableLiveData<VisitPrescriptionAndOrderCountDTO> visitPrescriptionCounts;

    public PelreRaViewModel(Application application) {
        super(application);
        taDaClaims = new MutableLiveData<>();
        visitPrescriptionCounts = new MutableLiveData<>();
        loadVisitPrescriptionCountFlag(application.getApplicationContext());
        loadTourTypeWithTaDaFlag(application.getApplicationContext());
    }

    private void loadTourTypeWithTaDaFlag(Context applicationContext) {
        this.tourTypeWithTaDaEnabled = SettingsHelper.getBooleanSetting(
                applicationContext,
                SettingKey.TAG_TOUR_TYPE_WITH_TA_DA_CLAIM
        );
    }

    private void loadVisitPrescriptionCountFlag(Context applicationContext) {
        this.visitPrescriptionCountEnabled = FeatureAccess.isEnabled(
                applicationContext,
                Permission.VISIT_PRESCRIPTION_AND_ORDER_COUNT_OF_USER
        );
    }

    public LiveData<VisitPrescriptionAndOrderCountDTO> getVisitPrescriptionCounts() {
        return visitPrescriptionCounts;
    }

    public LiveData<PelreRaDTO> getTaDaClaims() { return taDaClaims; }

    public boolean isVisitPrescriptionCountEnabled() {
        return this.visitPrescriptionCountEnabled;
    }

    public boolean isTourTypeWithTaDaEnabled() {
        return tourTypeWithTaDaEnabled;
    }

    public void setVisitPrescriptionCounts(VisitPrescriptionAndOrderCountDTO visitPrescriptionCountDTO) {
        // Uses postValue, so it may be called from a background thread; delivery happens on a
        // later main-thread pass.
        visitPrescriptionCounts.postValue(visitPrescriptionCountDTO);
    }

    public void setTaDaClaims(PelreRaDTO taDaClaimsDTO) {
        // Uses setValue, so unlike setVisitPrescriptionCounts it must be called on the main
        // thread, and observers see the value at once.
        this.taDaClaims.setValue(taDaClaimsDTO);
    }

}
