/*
 * Activity-scoped link between the payment filter dialog and its host: the dialog reads
 * selectedFilter when it opens, writes it on Apply and then raises applied. selectedFilter is a
 * plain field, not LiveData, so changing it notifies no one; applied and reset carry the
 * notifications.
 */
package app.payment2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model2.SearchFilter;

public class SharedFilterViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> applied;
    private MutableLiveData<Boolean> reset;
    private SearchFilter selectedFilter;

    public SharedFilterViewModel(Application application) {
        super(application);
        applied = new MutableLiveData<>();
        reset = new MutableLiveData<>();
    }

    public LiveData<Boolean> getReset() {
        return reset;
    }

    public LiveData<Boolean> getApplied() {
        return applied;
    }

    public SearchFilter getSelectedFilter() {
        return selectedFilter;
    }

    public void setReset(Boolean reset) {
        this.reset.postValue(reset);
    }

    public void setApplied(Boolean applied) {
        this.applied.postValue(applied);
    }

    public void setSelectedFilter(SearchFilter selectedFilter) {
        this.selectedFilter = selectedFilter;
    }
}
