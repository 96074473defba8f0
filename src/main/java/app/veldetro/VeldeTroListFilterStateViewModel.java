/*
 * Activity-scoped state shared by the stock list and its filter dialog: the last applied type,
 * plus apply and clear requests posted as LiveData so the list can react. selectedType is a plain
 * field, not observable, and must be read directly.
 */
package app.veldetro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.VeldeTroTypeFilter;

/**
 * Filter state view model for sample stock list
 */
public class VeldeTroListFilterStateViewModel extends ViewModel {

    private final MutableLiveData<Boolean> applyRequested;
    private final MutableLiveData<Boolean> clearRequested;
    /**
     * Holds the same object the dialog's type model used, as passed in by setSelectedType.
     */
    private VeldeTroTypeFilter selectedType;

    public VeldeTroListFilterStateViewModel() {
        super();
        applyRequested = new MutableLiveData<>();
        clearRequested = new MutableLiveData<>();
    }

    public LiveData<Boolean> getClearRequested() {
        return clearRequested;
    }

    public LiveData<Boolean> getApplyRequested() {
        return applyRequested;
    }

    public VeldeTroTypeFilter getSelectedType() {
        return selectedType;
    }

    /**
     * Posted values reach observers on the main thread later; several posts before then deliver
     * only the last.
     */
    public void setClearRequested(Boolean clearRequested) {
        this.clearRequested.postValue(clearRequested);
    }

    public void setApplyRequested(Boolean applyRequested) {
        this.applyRequested.postValue(applyRequested);
    }

    public void setSelectedType(VeldeTroTypeFilter selectedType) {
        this.selectedType = selectedType;
    }
}
