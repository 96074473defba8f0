/*
 * Supplies the filter dialog with a working filter held in a single-event LiveData. It also
 * provides a fixed list of three approval statuses with matching name and display lists, and
 * territory and area lists loaded as LiveData from two repositories on the app database.
 */
package app.site2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.AccountRecord;
import app.distribution.ContactRecord;
import app.model2.Reminder;
import app.repository.SiteOwnerTypeRepository;
import app.repository.SiteTypeRepository;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.ApprovalStatus;

public class SiteFilterViewModel extends AndroidViewModel {

    private SingleLiveEvent<Reminder> filterLiveData = new SingleLiveEvent<>();

    /**
     * This order fixes spinner positions: the name and display lists are built from this list, so
     * index i refers to the same status in all three.
     */
    private List<ApprovalStatus> approvalStatuses = new ArrayList<>();
    private List<String> approvalStatusNames;
    private List<String> approvalStatusDisplayNames;
    private LiveData<List<ContactRecord>> territoryLiveData;
    private LiveData<List<AccountRecord>> areaLiveData;

    public List<String> getApprovalStatusDisplayNames() {
        return approvalStatusDisplayNames;
    }

    public List<ApprovalStatus> getApprovalStatuses() {
        return approvalStatuses;
    }


    public List<String> getApprovalStatusNames() {
        return approvalStatusNames;
    }

    public SiteFilterViewModel(@NonNull Application application) {
        super(application);
        this.approvalStatuses.add(ApprovalStatus.APPROVED);
        this.approvalStatuses.add(ApprovalStatus.PENDING);
        this.approvalStatuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        this.approvalStatusNames = ApprovalStatus.getNameList(this.approvalStatuses);
        this.approvalStatusDisplayNames = ApprovalStatus.getDisplayList(this.approvalStatuses);
        // Assumes the application is the app's own Application subclass that provides the
        // database.
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        SiteTypeRepository territoryTypeRepository = SiteTypeRepository.getInstance(database);
        territoryLiveData = territoryTypeRepository.findAll();
        SiteOwnerTypeRepository areaTypeRepository = SiteOwnerTypeRepository.getInstance(database);
        areaLiveData = areaTypeRepository.getSiteOwnerTypes();
    }

    public LiveData<Reminder> getFilter() {
        return filterLiveData;
    }

    public LiveData<List<AccountRecord>> getAreas(){
        return this.areaLiveData;
    }


    public LiveData<List<ContactRecord>> getTerritories(){
        return this.territoryLiveData;
    }

    /**
     * Despite its name this calls setValue, so the value can be read through getFilter at once;
     * the dialog relies on that right after creating an empty filter.
     */
    public void postFilter(Reminder filter) {
        filterLiveData.setValue(filter);
    }
}
