/*
 * Backs the leave filter dialog. It holds the filter being edited, a fixed set of approval
 * statuses with their names and display texts, and leave types read from the database through
 * UserRoleRepository2. The three status lists are built once, in the same order, so a single
 * spinner position indexes all of them.
 */
package app.leave3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.RouteStep;

import com.dalveno.generic.DalveNoApplication;

import app.common.SingleLiveEvent;

import app.model2.Journey;

import enums.ApprovalStatus;

import java.util.ArrayList;
import java.util.List;

import app.repository.UserRoleRepository2;

public class LeaveFilterViewModel extends AndroidViewModel {

    /**
     * The dialog sets a Journey here and then changes its fields in place, without setting it
     * again.
     */
    private SingleLiveEvent<Journey> filterLiveData =
            new SingleLiveEvent<>();
    private List<ApprovalStatus> statuses;
    private List<String> statusNames;
    private List<String> statusDisplayNames;
    private final LiveData<List<RouteStep>> leaveTypes;

    public LeaveFilterViewModel(Application application) {
        super(application);
        statuses = new ArrayList<>();
        // This order is the spinner order; ALL at index 0 is the row chosen when no status is
        // matched.
        statuses.add(ApprovalStatus.ALL);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        statuses.add(ApprovalStatus.REJECTED);
        statusNames = ApprovalStatus.getNameList(statuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
        // The application is cast to the app's own application class to reach its database, and
        // the query's LiveData is kept for the life of the view model.
        this.leaveTypes =
                UserRoleRepository2.getInstance(
                        ((DalveNoApplication) application)
                                .getDatabase())
                        .findAll();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getStatuses() {
        return this.statuses;
    }

    public List<String> getStatusNames() {
        return this.statusNames;
    }

    public LiveData<Journey> getFilter() {
        return this.filterLiveData;
    }

    public LiveData<List<RouteStep>> getLeaveTypes() {
        return this.leaveTypes;
    }

    public void setFilter(Journey filter) {
        this.filterLiveData.setValue(filter);
    }
}
