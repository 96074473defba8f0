/*
 * Holds the chemist filter dialog's working session, the fixed status choices for its spinner, and
 * a live list of chemist types from the app database. The three statuses are added in a fixed
 * order, and the name and display lists are built from that list. The institutes LiveData is
 * obtained once in the constructor and shared across configuration changes.
 */
package app.chemist2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.DalveNoApplication;

import app.common.SingleLiveEvent;

import app.distribution.OrderLink;
import app.model2.AppSession;
import app.repository.ChemistTypeRepository;

import enums.ApprovalStatus;

import java.util.ArrayList;
import java.util.List;

public class ChemistFilterViewModel extends AndroidViewModel {

    private SingleLiveEvent<AppSession> state = new SingleLiveEvent<>();
    /**
     * The order here is the spinner order, and the dialog indexes this list by spinner position.
     */
    private List<ApprovalStatus> statuses = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;
    private LiveData<List<OrderLink>> institutes;

    public ChemistFilterViewModel(Application application) {
        super(application);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        statusNames = ApprovalStatus.getNameList(statuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
        // Casts the Application to DalveNoApplication to reach its database, so it fails for any
        // other Application type.
        this.institutes = ChemistTypeRepository.getInstance((((DalveNoApplication) application).getDatabase())).observeAll();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getStatuses() {
        return statuses;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public LiveData<List<OrderLink>> getInstitutes() {
        return this.institutes;
    }

    public LiveData<AppSession> getState() {
        return state;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setState(AppSession state) {
        this.state.setValue(state);
    }

}
