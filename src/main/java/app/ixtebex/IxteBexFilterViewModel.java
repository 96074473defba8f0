/*
 * Holds the filter dialog's working Event in a SingleLiveEvent, exposed read-only as LiveData;
 * setDate uses setValue, so callers must be on the main thread.
 */
package app.ixtebex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Event;

import app.common.SingleLiveEvent;

public class IxteBexFilterViewModel extends ViewModel {
    private final SingleLiveEvent<Event> dateData = new SingleLiveEvent<>();

    public LiveData<Event> getDate() {
        return dateData;
    }

    public void setDate(Event date) {
        dateData.setValue(date);
    }
}
