/*
 * State of one visit list screen: what it lists (the user type and what the visits are for, with
 * the chemist or site they are for, as its arguments give them) and the visits loaded.
 */
package app.visits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.VisitDTO;

import java.util.List;

public class VisitListViewModel2 extends ViewModel {
    private final MutableLiveData<List<VisitDTO>> visits = new MutableLiveData<>();
    private int userType;
    private int requiredFilter;
    private Long chemistId;
    private Long siteId;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getRequiredFilter() {
        return requiredFilter;
    }

    public void setRequiredFilter(int requiredFilter) {
        this.requiredFilter = requiredFilter;
    }

    public Long getChemistId() {
        return chemistId;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public LiveData<List<VisitDTO>> getVisits() {
        return visits;
    }

    public void setVisits(List<VisitDTO> visits) {
        this.visits.setValue(visits);
    }

    /** Empties the list shown, before it is loaded again. */
    public void clearList() {
        this.visits.setValue(null);
    }
}
