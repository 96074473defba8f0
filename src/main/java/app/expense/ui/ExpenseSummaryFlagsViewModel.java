/*
 * Activity-scoped hand-off from the expense-summary filter dialog to its host: Apply stores the
 * chosen meeting, then raises the apply flag.
 */
package app.expense.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Meeting;
import app.common.SingleLiveEvent;

public class ExpenseSummaryFlagsViewModel extends ViewModel {
    private SingleLiveEvent<Meeting> meetingLiveData = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> applyFlag = new MutableLiveData<>();
    private MutableLiveData<Boolean> resetFlag = new MutableLiveData<>();

    public LiveData<Boolean> getResetFlag() {
        return resetFlag;
    }

    public LiveData<Boolean> getApplyFlag() {
        return applyFlag;
    }

    public LiveData<Meeting> getMeetingLiveData() {
        return meetingLiveData;
    }

    public void setResetFlag(Boolean resetFlag) {
        this.resetFlag.postValue(resetFlag);
    }

    public void setApplyFlag(Boolean applyFlag) {
        // postValue may be called off the main thread and arrives later, after a meeting already
        // stored with setValue.
        this.applyFlag.postValue(applyFlag);
    }

    public void setMeeting(Meeting meeting) {
        // setValue needs the main thread and notifies observers at once.
        this.meetingLiveData.setValue(meeting);
    }
}
