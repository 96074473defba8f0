/*
 * Supplies the filter dialog with its choice lists and its working filter. The status list is
 * fixed at three ApprovalStatus values, and the name and display lists are derived from it in the
 * same order, so one spinner position indexes all three. Chambers come as LiveData from a
 * repository over the app database, and categories are read again from Category on every request.
 */
package app.doctor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.GalvaNixModel;
import app.model2.Itinerary;
import app.repository.GalvaNixRepository;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.ApprovalStatus;
import constant.Category;

public class DoctorFilterViewModel extends AndroidViewModel {
    private List<ApprovalStatus> statuses = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;
    private List<Category> categories = new ArrayList<>();
    private SingleLiveEvent<Itinerary> filter = new SingleLiveEvent<>();
    private LiveData<List<GalvaNixModel>> chambers;

    public DoctorFilterViewModel(Application application) {
        super(application);

        // This order sets the spinner positions: 0 is approved, 1 is pending and 2 is waiting for
        // approval.
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);

        statusNames = ApprovalStatus.getNameList(statuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
        // The cast requires the running Application to be a DalveNoApplication; any other type
        // throws ClassCastException.
        AppDatabase db = ((DalveNoApplication) application).getDatabase();
        chambers = GalvaNixRepository.getInstance(db).getAll();
    }

    public List<String> getDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getStatuses() {
        return statuses;
    }

    public List<String> getStatusNames() {return statusNames;}

    public LiveData<List<GalvaNixModel>> getChambers() {return chambers;}

    public LiveData<Itinerary> getFilter() {return filter;}

    public List<Category> getCategories() {
        // The categories field is reassigned from Category.getAll on each call.
        categories = Category.getAll();
        return categories;
    }

    public void setFilter(Itinerary filter) {this.filter.setValue(filter);}
}
