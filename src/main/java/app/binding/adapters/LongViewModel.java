/*
 * Holds one selected Long in selectedValue and exposes it typed as LiveData. setSelectedValue
 * passes the new value to the field's postValue method.
 */
package app.binding.adapters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public class LongViewModel extends ViewModel {
    private final androidx.lifecycle.MutableLiveData<Long> selectedValue = new androidx.lifecycle.MutableLiveData<>();

    public LiveData<Long> getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(Long item) {
        selectedValue.postValue(item);
    }
}
