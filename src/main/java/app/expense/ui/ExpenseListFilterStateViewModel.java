/*
 * Activity-scoped hand-off from the expense-list filter dialog to its host: Apply stores the
 * chosen appointment here, then raises the apply flag.
 */
package app.expense.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Appointment;
import app.common.SingleLiveEvent;

public class ExpenseListFilterStateViewModel extends ViewModel {

    private SingleLiveEvent<Appointment> appointmentLiveData = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> applyFlag = new MutableLiveData<>();
    private MutableLiveData<Boolean> resetFlag = new MutableLiveData<>();
    private MutableLiveData<Boolean> dismissFlag = new MutableLiveData<>();

    public LiveData<Boolean> getResetFlag() {
        return resetFlag;
    }

    public LiveData<Boolean> getApplyFlag() {
        return applyFlag;
    }

    public LiveData<Appointment> getAppointmentLiveData() {
        return appointmentLiveData;
    }

    public LiveData<Boolean> getDismissFlag() {
        return dismissFlag;
    }

    public void setResetFlag(Boolean resetFlag) {
        // The flags use postValue, so they may be set from any thread and reach observers later on
        // the main thread.
        this.resetFlag.postValue(resetFlag);
    }

    public void setApplyFlag(Boolean applyFlag) {
        this.applyFlag.postValue(applyFlag);
    }

    public void setAppointment(Appointment appointment) {
        // setValue must be called on the main thread and notifies observers at once, which is why
        // the appointment is in place before a posted flag arrives.
        this.appointmentLiveData.setValue(appointment);
    }

    public void setDismissFlag(Boolean dismissFlag) {
        this.dismissFlag.postValue(dismissFlag);
    }
}
