package app.pelrera;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.model2.Task2;

import util.SingleLiveEvent;

/**
 * Filter state shared by the claim list and its filter dialog; the dialog gets it from the
 * activity scope. Every holder starts without a value.
 */
public class TaDaFilterStateViewModel extends ViewModel {

    private SingleLiveEvent<Task2> filterState;
    private r_2<Boolean> applyFlag;
    private r_2<Boolean> clearFlag;
    private r_2<Boolean> showFilterFlag;

    public TaDaFilterStateViewModel() {
        this.filterState = new SingleLiveEvent<>();
        this.applyFlag = new r_2<>();
        this.clearFlag = new r_2<>();
        this.showFilterFlag = new r_2<>();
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

    public void setClearFlag(Boolean bool) { clearFlag.l(bool); }

    public void setShowFilterFlag(Boolean bool) {
        showFilterFlag.l(bool);
    }

    /**
     * The dialog passes its edited Task2 here when Apply is pressed.
     */
    public void setFilterState(Task2 filterState) {
        this.filterState.o(filterState);
    }

    public void setApplyFlag(Boolean flag) { applyFlag.l(flag); }
}
