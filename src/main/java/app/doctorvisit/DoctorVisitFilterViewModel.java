/*
 * Fragment-scoped state for the visit filter dialog: the Session being edited, a fixed status
 * list, and territories from the repository. The status list is ALL, PENDING, APPROVED, REJECTED,
 * and the name and display lists are derived from it in the same order, so one spinner position
 * indexes all three.
 */
package app.doctorvisit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.RouteStep;

import com.dalveno.generic.DalveNoApplication;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.repository.UserRoleRepository2;

import enums.ApprovalStatus;
import constant.Category;

import app.model2.Session;

public class DoctorVisitFilterViewModel extends AndroidViewModel {
    private List<Category> productList = new ArrayList<>();
    private List<ApprovalStatus> statuses;
    private SingleLiveEvent<Session> filterLiveData;
    private List<String> statusNames;
    private List<String> statusDisplayNames;
    private final LiveData<List<RouteStep>> territories;


    public DoctorVisitFilterViewModel(Application app) {
        super(app);
        filterLiveData = new SingleLiveEvent<>();
        statuses = new ArrayList<>();
        statuses.add(ApprovalStatus.ALL);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.REJECTED);
        statusNames = ApprovalStatus.getNameList(statuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
        DalveNoApplication application = (DalveNoApplication) app;
        // The cast requires the Application to be a DalveNoApplication; territories is whatever
        // LiveData the repository's findAll returns for its database.
        territories = UserRoleRepository2.getInstance(application.getDatabase()).findAll();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getStatuses() {
        return statuses;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public LiveData<Session> getFilter() {
        return filterLiveData;
    }

    public LiveData<List<RouteStep>> getTerritories() {
        return territories;
    }

    /**
     * Reloads Category.getAll() on every call and replaces the stored list.
     */
    public List<Category> getProducts() {
        productList = Category.getAll();
        return productList;
    }

    /**
     * LiveData.setValue must be called on the main thread; callers read the value back right
     * after.
     */
    public void setFilter(Session entity) {
        filterLiveData.setValue(entity);
    }
}
