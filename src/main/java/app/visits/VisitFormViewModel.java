/*
 * Keeps the state of a visit form: the partner, either a chemist or a site, the visit type, that
 * type's dynamic field list with a value and an id stored per field, a note, check-in and
 * check-out coordinates and a duration. Related records come from repositories as LiveData that
 * the load methods attach to mediators, so callers observe getChemist, getSite and getFieldList.
 * loadVisit fills the form from a saved VisitDTO, and setPartnerType switches which repository
 * query supplies the visit types.
 */
package app.visits;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.util2.CollectionUtils;
import app.distribution.ChildItem;
import app.distribution.CustomerStatus;
import app.distribution.ListingRecord;
import app.distribution.ProfileRecord;
import app.enums.FieldType;
import app.mapper.VisitTypeFieldMapper;
import app.mapper.VisitTypeMapper;
import app.model3.ChamberType;
import app.model3.FileFieldValue;
import app.repository.ChemistRepository;
import app.repository.SiteRepository2;
import app.repository.VisitRepository;
import app.repository.VisitTypeRepository;
import app.util.FileUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.dto.VisitFieldDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitFormViewModel extends AndroidViewModel {
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int mode = 0;
    // 1: chemist, 2: site
    private int partnerType = 0;

    /**
     * Holds only the id; setting it does not load the record, which reaches chemist through
     * loadChemist.
     */
    private MutableLiveData<Long> chemistId = new MutableLiveData<>();
    private MediatorLiveData<ListingRecord> chemist = new MediatorLiveData<>();
    private MutableLiveData<Long> siteId = new MutableLiveData<>();
    private MediatorLiveData<ProfileRecord> site = new MediatorLiveData<>();


    private AppDatabase database;
    private Long visitId;
    private MutableLiveData<Boolean> submitted = new MutableLiveData<>();

    private MutableLiveData<CustomerStatus> visitType = new MutableLiveData<>();
    private MediatorLiveData<List<ChildItem>> fieldList = new MediatorLiveData<>();
    private LiveData<List<CustomerStatus>> visitTypes;

    private Double currentLatitude;
    private Double currentLongitude;

    private Double checkInLatitude;
    private Double checkInLongitude;

    private Double checkOutLatitude;
    private Double checkOutLongitude;

    private Integer duration;

    /**
     * Both maps are keyed by ChildItem, so lookups depend on its equals and hashCode; a null item
     * is allowed as HashMap's single null key, and a later null-key entry overwrites an earlier
     * one.
     */
    private Map<ChildItem, Object> fieldValues = new HashMap<>();
    private Map<ChildItem, Long> fieldIds = new HashMap<>();

    /**
     * An ObservableField, so bound views refresh when setNote changes it.
     */
    private final ObservableField<String> note = new ObservableField<>();

    public VisitFormViewModel(@NonNull Application application) {
        super(application);
        // The application must be a DalveNoApplication, or this cast throws ClassCastException.
        this.database = ((DalveNoApplication) application).getDatabase();
        // Starts with the same query that updateVisitTypes picks for a partnerType other than 1 or
        // 2.
        this.visitTypes = VisitRepository.getInstance(database).getVisits();
    }

    private void updateVisitTypes() {
        VisitRepository repository = VisitRepository.getInstance(database);
        LiveData<List<CustomerStatus>> source;
        if (partnerType == 1) {
            source = repository.getVisitsDraft();
        } else if (partnerType == 2) {
            source = repository.getVisitsArchive();
        } else {
            source = repository.getVisits();
        }
        // Replaces the reference rather than feeding a mediator, so a caller holding the earlier
        // LiveData keeps observing it and must call getVisitTypes again after setPartnerType.
        this.visitTypes = source;
    }

    public LiveData<List<CustomerStatus>> getVisitTypes() {
        return visitTypes;
    }

    //region Load Methods
    public void loadChemist(Long chemistId) {
        ChemistRepository repository = ChemistRepository.getInstance(database);
        LiveData<ListingRecord> source = repository.getById(chemistId);
        // Each call adds its source to the mediator; the value is set directly because mediator
        // callbacks run on the main thread.
        chemist.addSource(source, it -> chemist.setValue(it));
    }

    public void loadSite(Long siteId) {
        SiteRepository2 repository = SiteRepository2.getInstance(database);
        LiveData<ProfileRecord> source = repository.findById(siteId);
        // postValue delivers on a later main-thread pass, unlike loadChemist's immediate setValue.
        site.addSource(source, it -> site.postValue(it));
    }

    public void loadFields(CustomerStatus visitType) {
        // A null visit type passes a null id to the repository query.
        Long visitTypeId = null;
        if (visitType != null) {
            visitTypeId = visitType.getId();
        }
        VisitTypeRepository repository = VisitTypeRepository.getInstance(database);
        LiveData<List<ChildItem>> source = repository.getVisitTypesById(visitTypeId);
        this.fieldList.addSource(source, it -> this.fieldList.postValue(it));
    }

    public void loadVisit(VisitDTO visit) {
        if (visit == null) {
            return;
        }

        // setSubmitted, setChemistId, setSiteId and setVisitType all post their values, so right
        // after this method their LiveData may still hold old values, while the plain fields set
        // below change at once.
        setSubmitted(true);
        setVisitId(visit.getId());
        BaseEntityDTO chemist = visit.getChemist();
        if (chemist != null) {
            setPartnerType(1);
            setChemistId(chemist.getId());
        }
        BaseEntityDTO site = visit.getSite();
        // Checked after the chemist, so a visit that has both ends with partnerType 2 and the
        // getVisitsArchive source, with both ids posted.
        if (site != null) {
            setPartnerType(2);
            setSiteId(site.getId());
        }
        setVisitType(VisitTypeMapper.toVisitType(visit.getVisitType()));
        List<VisitFieldDTO> fieldList = visit.getFieldList();
        if (CollectionUtils.isNotEmpty(fieldList)) {
            for (VisitFieldDTO field : fieldList) {
                if (field != null) {
                    // The mapped item can be null; its id and value are still stored, under the
                    // null key.
                    ChildItem item = VisitTypeFieldMapper.toVisitTypeField(field.getField());
                    putFieldId(item, field.getId());

                    String fieldType = null;
                    if (item != null) {
                        fieldType = item.getDataType();
                    }
                    Object value;
                    // An IMAGE field becomes a ChamberType with the file name that
                    // FileUtils.getFileName takes from the raw value as its caption and the full
                    // raw value as its description.
                    if (CollectionUtils.isEqualText(fieldType, FieldType.IMAGE.getName())) {
                        ChamberType chamberType = new ChamberType();
                        chamberType.setCaption(FileUtils.getFileName(field.getValue()));
                        chamberType.setDescription(field.getValue());
                        value = chamberType;
                    } else if (CollectionUtils.isEqualText(fieldType, FieldType.FILE.getName())) {
                        FileFieldValue fieldValue = new FileFieldValue();
                        fieldValue.setCode(FileUtils.getFileName(field.getValue()));
                        fieldValue.setName(field.getValue());
                        // Only the file form keeps the field description, as its remark.
                        fieldValue.setRemark(CollectionUtils.toSafeString(field.getFieldDescription()));
                        value = fieldValue;
                    } else {
                        value = CollectionUtils.toSafeString(field.getValue());
                    }
                    putFieldValue(item, value);
                }
            }
        }
        setNote(visit.getNote());
        setCheckInLatitude(visit.getCheckInLatitude());
        setCheckInLongitude(visit.getCheckInLongitude());
        setCheckOutLatitude(visit.getCheckOutLatitude());
        setCheckOutLongitude(visit.getCheckOutLongitude());
        setDuration(visit.getDuration());
    }
    //endregion

    //region Setter Getter Methods
    public void setCheckInLatitude(Double checkInLatitude) {
        this.checkInLatitude = checkInLatitude;
    }

    public void setCheckInLongitude(Double checkInLongitude) {
        this.checkInLongitude = checkInLongitude;
    }

    public void setCheckOutLatitude(Double checkOutLatitude) {
        this.checkOutLatitude = checkOutLatitude;
    }

    public void setCheckOutLongitude(Double checkOutLongitude) {
        this.checkOutLongitude = checkOutLongitude;
    }

    public void setChemistId(Long chemistId) {
        // postValue may be called from any thread; observers get the value on the main thread, and
        // of several quick posts only the last is delivered.
        this.chemistId.postValue(chemistId);
    }

    public void setNote(String note) {
        this.note.set(note);
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void putFieldId(ChildItem item, Long id) {
        this.fieldIds.put(item, id);
    }

    public void putFieldValue(ChildItem item, Object value) {
        this.fieldValues.put(item, value);
    }

    public void setVisitId(Long visitId) {
        this.visitId = visitId;
    }

    public void setCurrentLatitude(Double currentLatitude) {
        // The current coordinates are separate from the check-in and check-out ones, and loadVisit
        // does not set them.
        this.currentLatitude = currentLatitude;
    }

    public void setCurrentLongitude(Double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public void setVisitType(CustomerStatus visitType) {
        this.visitType.postValue(visitType);
    }

    public void setSiteId(Long siteId) {
        this.siteId.postValue(siteId);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Each call rebuilds visitTypes at once, so setting the partner type before reading
     * getVisitTypes gives the matching source.
     */
    public void setPartnerType(int partnerType) {
        this.partnerType = partnerType;
        updateVisitTypes();
    }

    public void setSubmitted(Boolean isSubmitted) {
        this.submitted.postValue(isSubmitted);
    }

    public Double getCheckInLatitude() {
        return checkInLatitude;
    }

    public Double getCheckInLongitude() {
        return checkInLongitude;
    }

    public Double getCheckOutLatitude() {
        return checkOutLatitude;
    }

    public Double getCheckOutLongitude() {
        return checkOutLongitude;
    }

    public LiveData<ListingRecord> getChemist() {
        return chemist;
    }

    public LiveData<Long> getChemistId() {
        return chemistId;
    }

    public ObservableField<String> getNote() {
        return note;
    }

    public Integer getDuration() {
        return duration;
    }

    /**
     * Returns null both for a field never stored and for one stored with a null id.
     */
    public Long getFieldId(ChildItem item) {
        return fieldIds.get(item);
    }

    public Object getFieldValue(ChildItem item) {
        return fieldValues.get(item);
    }

    public Long getVisitId() {
        return visitId;
    }

    public Double getCurrentLatitude() {
        return currentLatitude;
    }

    public Double getCurrentLongitude() {
        return currentLongitude;
    }

    public LiveData<CustomerStatus> getVisitType() {
        return visitType;
    }

    public LiveData<ProfileRecord> getSite() {
        return site;
    }

    public LiveData<Long> getSiteId() {
        return siteId;
    }

    public int getMode() {
        return mode;
    }

    public int getPartnerType() {
        return partnerType;
    }

    public LiveData<Boolean> getSubmitted() {
        return submitted;
    }

    public LiveData<List<ChildItem>> getFieldList() {
        return fieldList;
    }
    //endregion
}
