/*
 * Activity-scoped state shared by the prescription list and its filter dialog: the ReportFilter
 * the list loads with, whether the status choice is locked (loading, which the dialog's binding
 * reads), and two flags the list observes to reload: applied, which the dialog sets when the user
 * applies a filter, and saved. The list sets each flag back to false once it has reloaded.
 */
package app.prescription.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.ReportFilter;

public class PrescriptionStatusViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> applied = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saved = new MutableLiveData<>();
    /**
     * Not observable: the list reads it when it loads, and the dialog copies it when it opens.
     */
    private ReportFilter filter;

    public ReportFilter getFilter() {
        return filter;
    }

    public void setFilter(ReportFilter filter) {
        this.filter = filter;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(Boolean loading) {
        this.loading.setValue(loading);
    }

    public LiveData<Boolean> getApplied() {
        return applied;
    }

    public void setApplied(Boolean applied) {
        this.applied.setValue(applied);
    }

    public LiveData<Boolean> getSaved() {
        return saved;
    }

    public void setSaved(Boolean saved) {
        this.saved.setValue(saved);
    }
}
