/*
 * Holds the dialog's working ReportFilter plus the choices for its spinners: a fixed list of
 * approval statuses with their names and display labels, and RouteHeader and RouteStep lists
 * backed by repositories on the shared AppDatabase.
 */
package app.prescription.filter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.RouteHeader;
import app.distribution.RouteStep;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.repository.PrescriptionTypeRepository;
import app.repository.UserRoleRepository2;

import enums.ApprovalStatus;

import app.model2.ReportFilter;

public class PrescriptionFilterViewModel extends AndroidViewModel {
    /**
     * A SingleLiveEvent that carries the working filter; setFilter calls setValue, so it must be
     * called on the main thread.
     */
    private SingleLiveEvent<ReportFilter> filter;
    private List<ApprovalStatus> statuses;
    private List<String> statusNames;
    private List<String> statusDisplayNames;
    private LiveData<List<RouteHeader>> markets;

    private final LiveData<List<RouteStep>> products;

    public PrescriptionFilterViewModel(Application application) {
        super(application);
        this.filter = new SingleLiveEvent<>();
        // The order here sets the spinner order. The name and display lists are derived from this
        // same list, so all three share positions; ALL comes first and is row 0.
        this.statuses = new ArrayList<>();
        this.statuses.add(ApprovalStatus.ALL);
        this.statuses.add(ApprovalStatus.PENDING);
        this.statuses.add(ApprovalStatus.APPROVED);
        this.statuses.add(ApprovalStatus.REJECTED);
        this.statusNames = ApprovalStatus.getNameList(this.statuses);
        this.statusDisplayNames = ApprovalStatus.getDisplayList(this.statuses);
        AppDatabase db = ((DalveNoApplication) application).getDatabase();
        // Both lists are LiveData obtained once and observed by the dialog, which rebuilds its
        // spinners on every emission.
        this.markets = PrescriptionTypeRepository.getInstance(db).observeAll();
        products = UserRoleRepository2.getInstance(db).findAll();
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

    public LiveData<ReportFilter> getFilter() {
        return filter;
    }

    public LiveData<List<RouteHeader>> getMarkets() {
        return markets;
    }

    public LiveData<List<RouteStep>> getProducts() {
        return products;
    }

    public void setFilter(ReportFilter filter) {
        this.filter.setValue(filter);
    }
}
