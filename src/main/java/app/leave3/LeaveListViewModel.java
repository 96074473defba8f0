/*
 * Holds the leave list for the leave screen and whether the user may request a new leave. The
 * REQUEST_LEAVE permission is read once, at construction, through FeatureAccess. canRequestLeave
 * combines that permission with the status given to updateCanRequest, and it holds no value until
 * updateCanRequest or its setter is called.
 */
package app.leave3;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.UserLeaveDTO;

import java.util.List;

import app.util.FeatureAccess;
import app.util2.CollectionUtils;

import enums.Permission;

/**
 * View model for leave list
 */
public class LeaveListViewModel extends AndroidViewModel {
    private boolean hasRequestPermission;

    private final MutableLiveData<List<UserLeaveDTO>> leaves
            = new MutableLiveData<>();

    private MutableLiveData<Boolean> canRequestLeave
            = new MutableLiveData<>();

    private List<UserLeaveDTO> currentLeaves;

    public LeaveListViewModel(Application application) {
        super(application);
        loadRequestPermission(application.getApplicationContext());
    }

    private void loadRequestPermission(Context context){
        this.hasRequestPermission = FeatureAccess.isEnabled(
                context,
                Permission.REQUEST_LEAVE);
    }

    public synchronized void filterLeaves(List<UserLeaveDTO> all) {
        // The current list and the incoming one are passed to CollectionUtils.merge, and merge's
        // result replaces the list; merge alone decides how the two combine.
        setLeaves(
                CollectionUtils.merge(
                        this.currentLeaves, all));
    }

    public LiveData<List<UserLeaveDTO>> getLeaves() {
        return leaves;
    }

    public LiveData<Boolean> getCanRequestLeave() {
        return canRequestLeave;
    }

    public void clearLeaves() {
        // Stores null rather than an empty list, so observers of getLeaves must handle null.
        setLeaves(null);
    }

    public synchronized void setLeaves(List
                                  <UserLeaveDTO> leaves) {
        this.currentLeaves = leaves;
        this.leaves.postValue(leaves);
    }

    public void updateCanRequest(int status) {
        // True only when the permission is enabled and status equals 2, the own list; any other
        // status, such as the team's 4, gives false.
        setCanRequestLeave(
                this.hasRequestPermission && status == 2);
    }

    public void setCanRequestLeave(Boolean canRequestLeave) {
        this.canRequestLeave
                .postValue(canRequestLeave);
    }
}
