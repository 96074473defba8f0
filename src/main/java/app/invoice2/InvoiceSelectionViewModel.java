/*
 * Holds a done flag and a failed flag that screens observe, plus an InvoiceFilterState selection
 * that callers store and read back. The flags are exposed read-only as LiveData and change only
 * through the setters.
 */
package app.invoice2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InvoiceSelectionViewModel extends ViewModel {
    private MutableLiveData<Boolean> actionDone = new MutableLiveData<>();
    private MutableLiveData<Boolean> actionFailed = new MutableLiveData<>();
    /**
     * Not observable: nobody is told when it changes, so readers must call getSelection. It stays
     * null until setSelection is called.
     */
    private InvoiceFilterState selection;

    public LiveData<Boolean> getActionFailed() {
        return actionFailed;
    }

    public LiveData<Boolean> getActionDone() {
        return actionDone;
    }

    public InvoiceFilterState getSelection() {
        return selection;
    }

    public void setActionFailed(Boolean actionFailed) {
        this.actionFailed.postValue(actionFailed);
    }

    public void setActionDone(Boolean actionDone) {
        this.actionDone.postValue(actionDone);
    }

    public void setSelection(InvoiceFilterState selection) {
        this.selection = selection;
    }
}
