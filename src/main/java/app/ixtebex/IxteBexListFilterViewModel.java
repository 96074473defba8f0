/*
 * Holds the list filter dialog's working Schedule in a SingleLiveEvent created in the constructor
 * and exposed as LiveData; setDate uses setValue and so belongs on the main thread.
 */
package app.ixtebex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Schedule;

import app.common.SingleLiveEvent;

public class IxteBexListFilterViewModel extends ViewModel {
    private SingleLiveEvent<Schedule> dateData;

    public IxteBexListFilterViewModel() {
        dateData = new SingleLiveEvent<>();
    }

    public LiveData<Schedule> getDate() {
        return dateData;
    }

    public void setDate(Schedule date) {
        dateData.setValue(date);
    }
}
