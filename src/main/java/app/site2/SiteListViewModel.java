/*
 * Turns a filter into a site query. loadSites maps the filter's title and selected records to ids
 * and asks the repository for matching sites. The result feeds one MediatorLiveData, and the list
 * observes that same object for the view model's whole lifetime.
 */
package app.site2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.ProfileRecord;
import app.model2.Reminder;
import app.repository.SiteRepository2;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

import enums.ApprovalStatus;

public class SiteListViewModel extends AndroidViewModel {

    private final SiteRepository2 repository;
    private MediatorLiveData<List<ProfileRecord>> sites = new MediatorLiveData<>();
    private LiveData<List<ProfileRecord>> sitesSource;


    public SiteListViewModel(@NonNull Application application) {
        super(application);
        repository = SiteRepository2.getInstance(((DalveNoApplication)application).getDatabase());
    }

    public LiveData<List<ProfileRecord>> getSites() {
        return sites;
    }

    public void loadSites(Reminder filter){
        // A null filter leaves the current source and results unchanged.
        if(filter==null) return;
        Boolean approved = ApprovalStatus.getIsApprovedFromApprovalStatus(filter.getTitle());

        Long stateId = null, districtId = null, territoryId = null;

        if (filter.getProvider() != null )
            stateId = filter.getProvider().getId();

        if (filter.getVenue() != null )
            districtId = filter.getVenue().getId();

        // Uses the contact's parent id, not its own id, as the territory condition.
        if (filter.getContact() != null)
            territoryId = filter.getContact().getParentId();

        // Detaching the previous query first means only the newest filter's results reach sites;
        // without it an older source could overwrite newer results.
        if (sitesSource != null) sites.removeSource(sitesSource);
        sitesSource = repository.findByFilters(approved, stateId, districtId, territoryId);
        sites.addSource(sitesSource, sites::postValue);
    }
}
