/*
 * Feeds the doctor list screen through a single doctors LiveData whose content depends on the
 * filter status. Approved and pending statuses attach a repository query LiveData as the
 * mediator's source. Waiting for approval detaches that source and pages doctors in from the
 * network with DoctorListFetcher, saving each page and publishing the growing list. loadSummary
 * replaces the list with a mapped snapshot of schedule data items. Counts, totals, a configuration
 * summary and two posted flags are exposed next to the list.
 */
package app.doctor;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.AddressRecord;
import app.distribution.DoctorDataItem;
import app.distribution.LabelEntry;
import app.mapper.DoctorMapper2;
import app.mapper.DoctorMapper;
import app.model2.Itinerary;
import app.network.ErrorResult;
import app.network.Result;
import app.repository.ConfigRepository;
import app.repository.DoctorRepository3;
import app.repository.ScheduleRepository;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.response.DoctorListResponseData;

import app.util2.CollectionUtils;

import model.DoctorListItem;

import java.util.ArrayList;
import java.util.List;

import app.doctor.task.DoctorListFetcher;

import enums.ApprovalStatus;

public class DoctorListViewModel extends AndroidViewModel {
    private MediatorLiveData<List<DoctorListItem>> doctors = new MediatorLiveData<>();
    private DoctorRepository3 listRepository;
    private ScheduleRepository doctorRepository;
    private MutableLiveData<Boolean> waitingFlag = new MutableLiveData<>();
    private MutableLiveData<Boolean> pendingFlag = new MutableLiveData<>();
    private LiveData<Integer> count;
    private LiveData<Integer> total;
    private LiveData<List<DoctorDataItem>> dataItems;
    private LiveData<LabelEntry> summary;
    private DoctorListFetcher pager;
    private LiveData<List<DoctorListItem>> source;
    private List<DoctorListItem> pagedDoctors = new ArrayList<>();

    public DoctorListViewModel(Application application) {
        super(application);
        // The list starts with an explicit null value before any filter is applied.
        doctors.setValue(null);
        AppDatabase db = ((DalveNoApplication) getApplication()).getDatabase();
        listRepository = DoctorRepository3.getInstance(db);
        count = listRepository.countAllDoctors();
        doctorRepository = ScheduleRepository.getInstance(db);
        dataItems = doctorRepository.observeAll();
        summary = ConfigRepository.getInstance(db).observeOne("SHARED_PREF_TOTAL_DOCTORS_KEY");
        total = listRepository.countDoctors();
    }

    public LiveData<Integer> getCount() {return count;}

    private void startPaging(Context application, Itinerary filter) {
        // The repository source is detached first, so a query result cannot overwrite the paged
        // list.
        detachSource();
        pagedDoctors = new ArrayList<>();
        pager = new DoctorListFetcher(application, result -> onPageLoaded(result));
        pager.setFilter(filter);
        // The page counter starts at -1, and reloadPages calls nextPage before every load,
        // including the first.
        pager.setPage(-1);
        pager.setPageSize(100);
        reloadPages();
    }

    private void onPageLoaded(Result result) {
        try {
            Object data = result.getData();
            // An error result is turned into an exception so the catch below handles it; paging
            // then stops and the list keeps the pages loaded so far.
            if (data instanceof ErrorResult) throw new Exception();
            DoctorListResponseData response = (DoctorListResponseData) result.getData();
            if (response != null) {
                List<DoctorDTO> list = response.getContent();
                listRepository.saveDoctors(list);
                // Each page is saved to the repository first, then appended to the pages already
                // loaded.
                pagedDoctors.addAll(DoctorMapper2.toDoctorDetails(list));
                // A fresh copy is published each time. Example: pages of 100 and then 40 doctors
                // publish lists of 100 and then 140 items.
                doctors.setValue(new ArrayList<>(pagedDoctors));
                // Another page is requested only when the response's last flag is false, so the
                // pages load one after another.
                if (CollectionUtils.isFalse(response.getLast())) reloadPages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchDoctors(Boolean approved, Long categoryId, Long territoryId, Boolean active, List<AddressRecord> segmentIds, Boolean galvaNixId) {
        // The new query is created before the old source is detached; addSource then forwards
        // every emission of the query into doctors.
        LiveData<List<DoctorListItem>> liveData = listRepository.findFiltered(categoryId, approved, territoryId, active, segmentIds, galvaNixId);
        detachSource();
        source = liveData;
        doctors.addSource(liveData, doctors::setValue);
    }

    private void detachSource() {
        if (source != null) doctors.removeSource(source);
        source = null;
    }

    private void reloadPages() {
        pager.nextPage();
        pager.loadNextPage();
    }

    public LiveData<List<DoctorListItem>> getDoctors() {
        return doctors;
    }

    public LiveData<Boolean> getPendingFlag() {return pendingFlag;}

    public LiveData<Boolean> getWaitingFlag() {return waitingFlag;}

    public void applyFilter(Context application, Itinerary filter) {
        // A null filter leaves the current list and source as they are, and a status matching none
        // of the three branches does the same.
        if (filter == null) return;
        String status = filter.getName();
        // The territory is the parentId of the market chosen in the filter dialog.
        Long territoryId = filter.getContact() != null ? filter.getContact().getParentId() : null;
        // The category's value is a Boolean and is passed through as galvaNixId.
        Boolean galvaNixId = filter.getCategory() != null ? filter.getCategory().getValue() : null;
        if (CollectionUtils.areStringsEqual(status, ApprovalStatus.APPROVED.getName()))
            fetchDoctors(true, filter.getCount(), territoryId, filter.getActive(), filter.getOptions(), galvaNixId);
        else if (CollectionUtils.areStringsEqual(status, ApprovalStatus.PENDING.getName()))
            fetchDoctors(null, filter.getCount(), territoryId, filter.getActive(), filter.getOptions(), galvaNixId);
        else if (CollectionUtils.areStringsEqual(status, ApprovalStatus.WAITING_FOR_APPROVAL.getName()))
            startPaging(application, filter);
    }

    public void loadSummary() {
        // Reads the current value of dataItems once without subscribing, so later changes to the
        // data items do not update doctors.
        doctors.setValue(DoctorMapper.toDoctorList(dataItems.getValue()));
    }

    public void onStatusChanged(int index) {
        // Index 5 raises only the waiting flag, index 4 raises only the pending flag, and any
        // other index clears both.
        setWaitingFlag(index == 5);
        setPendingFlag(index == 4);
    }

    public LiveData<List<DoctorDataItem>> getDataItems() {
        return dataItems;
    }

    public LiveData<LabelEntry> getSummary() {
        return summary;
    }

    public LiveData<Integer> getTotal() {
        return total;
    }

    /**
     * Both setters use postValue, so they can be called from any thread, and observers receive the
     * value later on the main thread.
     */
    public void setPendingFlag(Boolean flag) {pendingFlag.postValue(flag);}

    public void setWaitingFlag(Boolean flag) {waitingFlag.postValue(flag);}
}
