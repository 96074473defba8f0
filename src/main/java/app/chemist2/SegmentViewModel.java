/*
 * Supplies segment, sub-segment and district data for one chemist, along with the VIEW_SEGMENT and
 * VIEW_SUB_SEGMENT permission flags read once at construction. loadDistricts attaches the chemist
 * record and its district rows from the database to mediators. updateSubSegments maps district
 * rows into sub-segment entries and posts them; segments are published by callers through
 * setSegments. The selected id is only stored and exposed, and nothing in this class reacts to it.
 */
package app.chemist2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import enums.Permission;

import app.distribution.AddressRecord;
import app.distribution.AttachmentItem;
import app.distribution.InventoryRecord;
import app.distribution.ListingRecord;

import app.mapper.ChemistSubSegmentMapper;

import app.repository.ChemistRepository;
import app.repository.ChemistRepository2;

import app.util.FeatureAccess;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

public class SegmentViewModel extends AndroidViewModel {
    /**
     * Taken from the application in the constructor, which therefore requires a
     * DalveNoApplication.
     */
    private final AppDatabase database;

    private MutableLiveData<Long> selectedId;
    /**
     * A mediator, so loadDistricts can attach the repository record for a given id.
     */
    private MediatorLiveData<ListingRecord> chemist;

    private final MutableLiveData<List<AttachmentItem>> segments;
    private final MutableLiveData<List<AddressRecord>> subSegments;
    /**
     * Filled by loadDistricts; updateSubSegments is the step that turns rows like these into
     * subSegments.
     */
    private final MediatorLiveData<List<InventoryRecord>> districts;

    // Flags
    private boolean segmentEnabled;
    private boolean subSegmentEnabled;

    public SegmentViewModel(Application app) {
        super(app);
        selectedId = new MutableLiveData<>();
        chemist = new MediatorLiveData<>();
        segments = new MutableLiveData<>();
        subSegments = new MutableLiveData<>();
        districts = new MediatorLiveData<>();
        initFlags(app.getApplicationContext());
        database = ((DalveNoApplication) app).getDatabase();
    }

    private void initFlags(Context context) {
        segmentEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_SEGMENT);
        subSegmentEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_SUB_SEGMENT);
    }

    public LiveData<ListingRecord> getChemist() {
        return chemist;
    }

    public LiveData<Long> getSelectedId() {
        return selectedId;
    }

    public LiveData<List<InventoryRecord>> getDistricts() {
        return districts;
    }

    public LiveData<List<AttachmentItem>> getSegments() {
        return segments;
    }

    public LiveData<List<AddressRecord>> getSubSegments() {
        return subSegments;
    }

    public boolean isSegmentEnabled() {
        return segmentEnabled;
    }

    public boolean isSubSegmentEnabled() {
        return subSegmentEnabled;
    }

    /**
     * Loads both the chemist record and its district rows for chemistId, wiring each one into its
     * own mediator.
     */
    public void loadDistricts(Long chemistId) {
        ChemistRepository chemistRepo = ChemistRepository.getInstance(database);
        LiveData<ListingRecord> chemistSrc = chemistRepo.getById(chemistId);
        // setValue here, because source callbacks already run on the main thread, so the chemist
        // updates in the same pass. District rows are re-posted instead.
        chemist.addSource(chemistSrc, chemist::setValue);
        ChemistRepository2 districtRepo = ChemistRepository2.getInstance(database);
        LiveData<List<InventoryRecord>> districtSrc = districtRepo.observeById(chemistId);
        districts.addSource(districtSrc, districts::postValue);
    }

    public void setSelectedId(Long id) {
        // postValue, so getSelectedId reflects the new id only after a main-thread hop.
        selectedId.postValue(id);
    }

    public void updateSubSegments(List<InventoryRecord> dataIn) {
        // The mapped list is posted, so this method may be called from any thread.
        List<AddressRecord> dataOut = ChemistSubSegmentMapper.toSubSegmentEntityList(dataIn);
        setSubSegments(dataOut);
    }

    public void setSegments(List<AttachmentItem> value) {
        segments.postValue(value);
    }

    public void setSubSegments(List<AddressRecord> value) {
        subSegments.postValue(value);
    }

}
