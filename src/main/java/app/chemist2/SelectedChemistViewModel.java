/*
 * Shares one selected chemist between the components that fetch this view model from the same
 * owner. ChemistListDialogFragment takes it from the activity and resets it to null after handling
 * a selection. setChemist posts, so each value arrives on a later main-thread pass.
 */
package app.chemist2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.distribution.ListingRecord;

public class SelectedChemistViewModel extends ViewModel {
    private final MutableLiveData<ListingRecord> chemist;

    public SelectedChemistViewModel() {
        super();
        chemist = new MutableLiveData<>();
    }

    public LiveData<ListingRecord> getChemist() {
        return chemist;
    }

    public void setChemist(ListingRecord value) {
        chemist.postValue(value);
    }

}
