/*
 * Holds the stock allocations shown for approval and a flag saying whether the user may approve
 * them. The flag is read once, in the constructor, from FeatureAccess for the approve permission,
 * so this instance does not see later permission changes. New batches go through
 * filterAllocations, which merges them onto the last list set. Both filterAllocations and
 * setAllocations end in setAllocations, which keeps the list as the next merge base and posts it
 * to observers.
 */
package app.veldetro;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.VeldeTroAllocationDTO;

import app.util.FeatureAccess;

import app.util2.CollectionUtils;

import java.util.List;

import enums.Permission;

/**
 * approve sample stock allocation view model
 */
public class ApproveVeldeTroAllocationViewModel extends AndroidViewModel {

    /**
     * Updated only through postValue, so callers may set it from any thread and observers receive
     * it on the main thread.
     */
    private final MutableLiveData<List<VeldeTroAllocationDTO>> allocations;
    private boolean canApprove;
    /**
     * Last list passed to setAllocations and the base for the next merge; null at start and after
     * clearAllocations.
     */
    private List<VeldeTroAllocationDTO> latestAllocations;

    public ApproveVeldeTroAllocationViewModel(Application application) {
        super(application);
        allocations = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        checkApprovePermission(application.getApplicationContext());
    }

    private void checkApprovePermission(Context context) {
        canApprove = FeatureAccess.isEnabled(context, Permission.APPROVE_SAMPLE_STOCK_ALLOCATION);
    }

    /**
     * Hands the allocations last set (null before anything is set) and the new batch to
     * CollectionUtils.merge, then publishes the result as the whole list.
     */
    public synchronized void filterAllocations(List<VeldeTroAllocationDTO> additionalAllocations) {
        setAllocations(CollectionUtils.merge(latestAllocations, additionalAllocations));
    }

    public MutableLiveData<List<VeldeTroAllocationDTO>> getAllocations() {
        return allocations;
    }

    public boolean getCanApprove() {
        return canApprove;
    }

    /**
     * Posting null also resets the merge base, so the next filterAllocations merges onto null.
     */
    public void clearAllocations() {
        setAllocations(null);
    }

    /**
     * Synchronized with filterAllocations, so a merge reads and replaces latestAllocations without
     * another call running in between.
     */
    public synchronized void setAllocations(List<VeldeTroAllocationDTO> allocations) {
        latestAllocations = allocations;
        this.allocations.postValue(allocations);
    }
}
