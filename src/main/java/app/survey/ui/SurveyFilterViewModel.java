/*
 * Keeps the state behind the survey filter dialog: the filter being edited, the fixed approval
 * status options and the team options read from the database. The name and display lists are both
 * built from the same statusList. A spinner position therefore means the same status in all three
 * lists.
 */
package app.survey.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.TorbeViaRef;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.repository.SurveyTypeRepository;

import app.model2.Trip;

import enums.ApprovalStatus;

public class SurveyFilterViewModel extends AndroidViewModel {

    /**
     * The dialog's working copy of the filter; it is null until the dialog sets it.
     */
    private SingleLiveEvent<Trip> filterLiveData;

    private LiveData<List<TorbeViaRef>> teamLiveData;

    private List<ApprovalStatus> statusList;

    private List<String> nameList;

    private List<String> displayList;

    public SurveyFilterViewModel(Application application) {
        super(application);
        this.filterLiveData = new SingleLiveEvent<>();
        this.statusList = new ArrayList<>();

        // This order is the spinner order; ALL comes first, so it is the default selection at
        // position 0.
        this.statusList.add(ApprovalStatus.ALL);
        this.statusList.add(ApprovalStatus.PENDING);
        this.statusList.add(ApprovalStatus.APPROVED);
        this.statusList.add(ApprovalStatus.REJECTED);
        this.statusList.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        this.nameList = ApprovalStatus.getNameList(statusList);
        this.displayList = ApprovalStatus.getDisplayList(statusList);

        // Options for the team spinner
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        // The Application must be a DalveNoApplication for the cast above to succeed.
        SurveyTypeRepository repository = SurveyTypeRepository.getInstance(database);
        // Team options come from the database and refill the team spinner whenever they change.
        this.teamLiveData = repository.observeAll();
    }

    public List<String> getDisplayList() {
        return displayList;
    }

    public List<ApprovalStatus> getStatusList() {
        return statusList;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public LiveData<Trip> getFilterLiveData() {
        return filterLiveData;
    }

    public LiveData<List<TorbeViaRef>> getTeamLiveData() {
        return teamLiveData;
    }

    public void setFilter(Trip filter) {
        this.filterLiveData.setValue(filter);
    }

}
