/*
 * Holds a proposal detail for observers and a flag telling whether the current user may approve
 * proposals.
 */
package app.welvovia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;

import enums.Permission;
import app.util.FeatureAccess;

public class ProposalDetailViewModel extends AndroidViewModel {
    private final MutableLiveData<DoctorServiceProposalDetailDto> detailLiveData = new MutableLiveData<>();
    private boolean canApprove;

    public ProposalDetailViewModel(@NonNull Application application) {
        super(application);
        // The permission is read once when the view model is created and then cached.
        canApprove = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.DOCTOR_SERVICE_PROPOSAL_APPROVE);
    }

    public LiveData<DoctorServiceProposalDetailDto> getDetailLiveData() {
        return detailLiveData;
    }

    public boolean isApproveAllowed() {
        return canApprove;
    }

    public void setDetail(DoctorServiceProposalDetailDto detail) {
        // postValue allows calls from a background thread; observers receive the value later on
        // the main thread, and only the last of several quick posts.
        detailLiveData.postValue(detail);
    }
}
