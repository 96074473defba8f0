/*
 * Holds filter state shared across the screen. The filter dialog gets it at activity scope,
 * publishes the chosen Task2 here and raises showFilterFlag on apply. The three Boolean flags are
 * set with postValue, so they can be set from any thread. The filter itself uses setValue and must
 * be set on the main thread.
 */
package app.pelrera;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model2.Task2;

import app.common.SingleLiveEvent;

public class TaDaFilterStateViewModel extends ViewModel {

    private SingleLiveEvent<Task2> filterState;
    private MutableLiveData<Boolean> applyFlag;
    private MutableLiveData<Boolean> clearFlag;
    private MutableLiveData<Boolean> showFilterFlag;

    public TaDaFilterStateViewModel() {
        this.filterState = new SingleLiveEvent<>();
        this.applyFlag = new MutableLiveData<>();
        this.clearFlag = new MutableLiveData<>();
        this.showFilterFlag = new MutableLiveData<>();
    }
    public LiveData<Boolean> getClearFlag() {
        return clearFlag;
    }

    public LiveData<Boolean> getShowFilterFlag() {
        return showFilterFlag;
    }

    public LiveData<Task2> getFilterState() {
        return filterState;
    }

    public LiveData<Boolean> getApplyFlag() { return applyFlag; }

    /**
     * Posted values are delivered later; if several are posted before delivery, observers may see
     * only the last one.
     */
    public void setClearFlag(Boolean bool) { clearFlag.postValue(bool); }

    public void setShowFilterFlag(Boolean bool) {
        showFilterFlag.postValue(bool);
    }

    public void setFilterState(Task2 filterState) {
        this.filterState.setValue(filterState);
    }

    public void setApplyFlag(Boolean flag) { applyFlag.postValue(flag); }
}
