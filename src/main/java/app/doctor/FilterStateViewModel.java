/*
 * Shared, activity-scoped filter state for the doctor screens. The approved and pending flags are
 * LiveData set through postValue, while the filter is a plain field that notifies no one when it
 * changes.
 */
package app.doctor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Itinerary;

public class FilterStateViewModel extends ViewModel {
    private MutableLiveData<Boolean> approved = new MutableLiveData<>();
    private MutableLiveData<Boolean> pending = new MutableLiveData<>();
    private Itinerary filter;

    public LiveData<Boolean> getApproved() {return approved;}

    public LiveData<Boolean> getPending() {return pending;}

    public Itinerary getFilter() {return filter;}

    public void setApproved(Boolean flag) {approved.postValue(flag);}

    public void setPending(Boolean flag) {this.pending.postValue(flag);}

    /**
     * Stores the given object itself; the filter dialog writes here only on Apply.
     */
    public void setFilter(Itinerary filter) {this.filter = filter;}
}
