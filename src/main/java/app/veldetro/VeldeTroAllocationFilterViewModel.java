/*
 * Holds the allocation filter chosen in the filter dialog and an applied flag the list screen can
 * observe. currentMonthOnly is derived from the filter: each filter value is mapped to whether its
 * date falls in the current month of the current year.
 */
package app.veldetro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

import app.model2.AllocationFilter;

/**
 * Sample stock allocation filter view model
 */
public class VeldeTroAllocationFilterViewModel extends ViewModel {

    private MutableLiveData<AllocationFilter> allocationFilter;
    private final MutableLiveData<Boolean> applied;
    /**
     * Built by Transformations.map, so it is recomputed from each filter value only while it has
     * an active observer.
     */
    private LiveData<Boolean> currentMonthOnly;

    public VeldeTroAllocationFilterViewModel() {
        super();
        allocationFilter = new MutableLiveData<>();
        applied = new MutableLiveData<>();
        new MutableLiveData<>();
        // isCurrentMonth compares against the clock at the time each filter value is mapped, not
        // when the filter was created.
        currentMonthOnly = Transformations.map(allocationFilter, filter -> isCurrentMonth(filter));
    }

    /**
     * Returns true when the filter date falls in today's month. Both the month and the year fields
     * are compared. A null filter or a null date gives false.
     */
    private static Boolean isCurrentMonth(AllocationFilter filter) {
        if (filter != null) {
            Calendar calendar = filter.getDate();
            if (calendar != null) {
                Calendar today = Calendar.getInstance();
                return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                        && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
            }
        }
        return false;
    }

    public LiveData<Boolean> getCurrentMonthOnly() {
        return currentMonthOnly;
    }

    public LiveData<Boolean> getApplied() {
        return applied;
    }

    public MutableLiveData<AllocationFilter> getAllocationFilter() {
        return allocationFilter;
    }

    public void setApplied(Boolean applied) {
        // postValue allows calls from any thread; several posts before the main thread runs
        // deliver only the last value.
        this.applied.postValue(applied);
    }

    public void setAllocationFilter(AllocationFilter allocationFilter) {
        // setValue must be called on the main thread and delivers to active observers at once.
        this.allocationFilter.setValue(allocationFilter);
    }
}
