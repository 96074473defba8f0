/*
 * Derives a number of leave days from a single user leave record. The record lives in one
 * LiveData, and the day count is a LiveData mapped from it in the constructor. Each record passed
 * to setUserLeave is therefore run through computeLeaveDays for any active observer of
 * getLeaveDays.
 */
package app.leave3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.dto.UserLeaveDTO;

import app.util2.DateUtils;

public class LeaveDurationViewModel extends AndroidViewModel {

    // Source LiveData: holds the whole UserLeaveDTO
    private MutableLiveData<UserLeaveDTO> userLeave = new MutableLiveData<>();

    // Derived LiveData: computes leaveDays whenever userLeave changes
    private LiveData<Integer> leaveDays;

    public LeaveDurationViewModel(Application application) {
        super(application);

        // The source has no value yet, so an observer of getLeaveDays receives nothing until
        // setUserLeave is first called.
        leaveDays = Transformations.map(userLeave, LeaveDurationViewModel::computeLeaveDays);
    }

    /**
     * Utility method that computes number of days between fromDate and toDate.
     */
    private static Integer computeLeaveDays(UserLeaveDTO leave) {
        if (leave == null)
            return 0;

        // Both stored date strings go through DateUtils.parseDate first, and DateUtils.countDays
        // decides whether the end day is included.
        int days = DateUtils.countDays(
                DateUtils.parseDate(leave.getFromDate()),
                DateUtils.parseDate(leave.getToDate()));

        return days;
    }

    /**
     * Exposes computed leaveDays. Useful to make it observable outside.
     */
    public LiveData<Integer> getLeaveDays() {
        return leaveDays;
    }

    public LiveData<UserLeaveDTO> getUserLeave() {
        return userLeave;
    }

    /**
     * Sets userLeave, which automatically triggers recalculation of leaveDays.
     */
    public void setUserLeave(UserLeaveDTO value) {
        // A null record is swapped for an empty one, so observers never receive null and the null
        // branch of computeLeaveDays is never reached through this setter.
        if (value == null) {
            value = new UserLeaveDTO();
        }
        this.userLeave.setValue(value);
    }
}
