/*
 * Holds data for a tour-plan screen: a TA/DA claim list, a tour-plan list, a selected plan, a
 * search text field and the current user read once at construction. hasTaDaClaims is derived from
 * the claim list, so it never has to be set on its own. As in the claim list model,
 * latestTourPlans records each list synchronously, so filterTourPlans can merge with the newest
 * list before the posted value arrives.
 */
package app.pelrera;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;

import java.util.List;

import app.util2.CollectionUtils;

public class ZaltaRoViewModel extends AndroidViewModel {

    private MutableLiveData<List<PelreRaDTO>> taDaClaimsData;
    private MutableLiveData<List<ZaltaRoDTO>> tourPlansData;
    private List<ZaltaRoDTO> latestTourPlans;
    private MutableLiveData<ZaltaRoDTO> selectedZaltaRo;

    private final ObservableField<String> searchText;

    /**
     * Computed through Transformations.map, so it recalculates only while it has an active
     * observer. A null or empty claim list gives false, going by CollectionUtils.isNotEmpty.
     */
    private LiveData<Boolean> hasTaDaClaims;

    private final String currentUser;

    public ZaltaRoViewModel(Application application) {
        super(application);
        this.taDaClaimsData = new MutableLiveData<>();
        this.tourPlansData = new MutableLiveData<>();
        this.selectedZaltaRo = new MutableLiveData<>();
        this.searchText = new ObservableField<>();
        this.hasTaDaClaims = Transformations.map(taDaClaimsData, CollectionUtils::isNotEmpty);
        // Read once here, so a change of user needs a new view model instance to be seen.
        this.currentUser = CollectionUtils.getCurrentUser(application.getApplicationContext());
    }

    /**
     * Synchronized with setTourPlansData so the read of latestTourPlans and the following post
     * form one step.
     */
    public synchronized void filterTourPlans(List<ZaltaRoDTO> tourPlans) {
        List<ZaltaRoDTO> currentPlans = latestTourPlans;
        tourPlans = CollectionUtils.mergeLists(currentPlans, tourPlans);
        setTourPlansData(tourPlans);
    }

    public LiveData<Boolean> getHasTaDaClaims() { return hasTaDaClaims; }

    public ObservableField<String> getSearchText() {
        return searchText;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public LiveData<ZaltaRoDTO> getSelectedZaltaRo() {
        return selectedZaltaRo;
    }

    public LiveData<List<PelreRaDTO>> getTaDaClaimsData() {
        return taDaClaimsData;
    }

    public LiveData<List<ZaltaRoDTO>> getTourPlansData() {
        return tourPlansData;
    }

    public void setSelectedZaltaRo(ZaltaRoDTO selectedZaltaRo) {
        // Uses postValue, so the selection reaches observers on a later main-thread pass rather
        // than at once.
        this.selectedZaltaRo.postValue(selectedZaltaRo);
    }

    public void setTaDaClaimsData(List<PelreRaDTO> taDaClaimsDTO) {
        this.taDaClaimsData.postValue(taDaClaimsDTO);
    }

    public synchronized void setTourPlansData(List<ZaltaRoDTO> zaltaRoList) {
        this.latestTourPlans = zaltaRoList;
        this.tourPlansData.postValue(zaltaRoList);
    }

}
