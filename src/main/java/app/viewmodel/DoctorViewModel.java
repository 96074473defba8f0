/*
 * Backs a doctor form: it reads required-field flags and limits from settings once, exposes lookup
 * lists from database repositories, and holds each form field as an ObservableField or LiveData.
 * loadDoctor and loadDoctorJson only attach repository LiveData to mediators; filling the fields
 * is done by applyDetail or applyDoctorJson, given the loaded values. applyDetail relies on the
 * contact types having loaded, because mapContacts reads their current value. The step value
 * drives editability through refreshEditable, while brand slots, removed brands, contact ids and
 * coordinates collect input that is read back through getters.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.AddressRecord;
import app.distribution.AttachmentItem;
import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.ChamberItem;
import app.distribution.ContactTypeItem;
import app.distribution.Doctor;
import app.distribution.GalvaNixModel;
import app.distribution.DoctorDataItem;
import app.distribution.MessageRecord;
import app.distribution.OrderRecord;
import app.distribution.ReviewRecord;
import app.distribution.SessionFlags;
import app.distribution.ShipmentRecord;
import app.distribution.TerritoryRef;
import app.distribution.TorbeViaFlag;

import app.mapper.AttributeMapper;
import app.mapper.ChamberMapper;
import app.mapper.DoctorMapper2;
import app.mapper.SubSegmentMapper;

import app.repository.AcademicDegreeRepository;
import app.repository.ContactTypeRepository;
import app.repository.DoctorDesignationRepository;
import app.repository.ObneBexRepository;
import app.repository.DoctorRepository;
import app.repository.DoctorRepository2;
import app.repository.DoctorRepository3;
import app.repository.InstituteSyncRepository;
import app.repository.ProductBrandRepository2;
import app.repository.ScheduleRepository;
import app.repository.SpecialityRepository;
import app.repository.SubSpecialityRepository;

import app.util.SettingsHelper;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorBrandDTO;
import com.dalveno.generic.dto.DoctorContactDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.DoctorImageDTO;
import com.dalveno.generic.dto.DoctorSpecialityDTO;
import com.dalveno.generic.dto.DoctorSubSegmentDTO;
import com.dalveno.generic.dto.DoctorSubSpecialityDTO;
import com.dalveno.generic.dto.InstituteDoctorDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import enums.MaritalStatus;
import enums.Religion;
import constant.SettingKey;

import app.model3.ChamberType;
import app.model3.CompetitorItem;
import model.ImageItem;

/**
 * Extends AndroidViewModel because the constructor needs the Application both to reach the
 * database and to read the settings.
 */
public class DoctorViewModel extends AndroidViewModel {

    /**
     * Starts at 0, so fields are editable from construction onward. 0 creates a doctor, 1 edits
     * the selected one and 2 creates one from a stored draft.
     */
    private int step = 0;
    private boolean ready;
    /**
     * Keyed by the contact type's getId(). Entries are only added in mapContacts and never
     * removed, so entries from an earlier doctor stay.
     */
    private Map<Long, DoctorContactDTO> contactsByBrand;
    private boolean addNamePrefix;
    /**
     * After mapContacts, one entry per contact type in contact-type order, with an empty string
     * for a type the doctor has no contact for; null when the types or the contacts were empty.
     */
    private List<String> contactNumbers;
    /**
     * The 0 only holds until the constructor's loadConfig call overwrites it with the setting.
     */
    private int mobileDigits = 0;
    /**
     * Each required flag below is set only by loadConfig and read back only through its
     * is...Required getter.
     */
    private boolean codeRequired;
    private boolean degreeRequired;
    private boolean designationRequired;
    private boolean specialityRequired;
    private boolean productBrandRequired;
    private boolean chamberRequired;
    private boolean instituteRequired;
    private boolean chamberOrInstituteRequired;
    private boolean divisionRequired;
    private boolean districtRequired;
    private boolean thanaRequired;
    private boolean unionRequired;
    private boolean singleSpeciality;
    /**
     * How many brand slots the form shows; 0 means no brand is asked for.
     */
    private int brandLimit;
    /**
     * Brand chosen for each slot, keyed by slot index, so getBrandItems lists them in slot order.
     */
    private final Map<Integer, CompetitorItem> brandSlots = new TreeMap<>();
    /**
     * Brands replaced in a slot, flagged deleted, so an update sends them as deleted.
     */
    private List<CompetitorItem> removedBrands;
    /**
     * Set from the location updates of a new doctor; null until the first usable fix.
     */
    private Double latitude;
    private Double longitude;
    /**
     * True once a create or update was sent, so the fetch that follows reports its outcome.
     */
    private boolean loading;
    /**
     * One id per matched contact type, in contact-type order, so it skips the types that got an
     * empty number in contactNumbers; null when mapContacts had nothing to map.
     */
    private List<Long> contactIds;
    /**
     * Holds whichever integer list applyMarketData or setAllOptions stored last; setAllOptions
     * puts the per-market counts here.
     */
    private List<Integer> brandIds;
    private boolean singleMarket;
    /**
     * Taken from the application once and passed to every repository singleton this class uses.
     */
    private AppDatabase database;

    /**
     * Comes from AcademicDegreeRepository.findAll; the product brands are in productBrands.
     */
    private LiveData<List<TerritoryRef>> brands;
    private final MutableLiveData<Long> selectedId = new MutableLiveData<>();
    /**
     * A mediator so loadDoctor can attach a repository source after construction; values are
     * relayed with postValue.
     */
    private final MediatorLiveData<Doctor> doctorDetail = new MediatorLiveData<>();
    /**
     * Text fields are ObservableFields for data binding; applyDetail fills most of them through
     * nullToEmpty, so a missing value shows as empty text.
     */
    private final androidx.databinding.ObservableField<String> name = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> address = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> code = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> mobile = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> designation = new androidx.databinding.ObservableField<>();
    private final MutableLiveData<List<CompetitorItem>> degrees;
    /**
     * Only written when the doctor has a batch id, so otherwise the earlier value stays.
     */
    private final MutableLiveData<List<CompetitorItem>> primarySpeciality = new MutableLiveData<>();
    private final MutableLiveData<List<CompetitorItem>> specialities;
    private final MutableLiveData<List<CompetitorItem>> subSpecialities = new MutableLiveData<>();
    private final MutableLiveData<List<CompetitorItem>> brandItems;
    /**
     * Loaded from DoctorDesignationRepository.getAll at construction.
     */
    private final LiveData<List<ChamberItem>> chambers;
    private final MutableLiveData<List<CompetitorItem>> institutes;
    private final MutableLiveData<Religion> category = new MutableLiveData<>();
    private final MutableLiveData<MaritalStatus> status = new MutableLiveData<>();
    private final androidx.databinding.ObservableField<String> division = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> district = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> thana = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> union = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> remark = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> sequence = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> chamber = new androidx.databinding.ObservableField<>();
    private final androidx.databinding.ObservableField<String> hobby = new androidx.databinding.ObservableField<>();
    /**
     * Posted through setLastInsertId, so it may be set from a background thread.
     */
    private final MutableLiveData<Long> lastInsertId = new MutableLiveData<>();

    private MediatorLiveData<DoctorDataItem> doctorJson;
    private MediatorLiveData<List<AttributeItem>> attributes;
    /**
     * Written with setValue, so applyMarketData and setAllOptions must run on the main thread.
     */
    private MutableLiveData<List<ShipmentRecord>> markets;
    private MutableLiveData<List<DoctorSubSegmentDTO>> subSegments;
    private MutableLiveData<List<DoctorImageDTO>> images;
    /**
     * Fed both by the source attached in loadDoctor and by direct posts from applyDoctorJson.
     */
    private MediatorLiveData<List<CatalogRecord>> surveys;
    private MutableLiveData<Boolean> saved;
    /**
     * Written only through setEditable, which refreshEditable calls with true for steps 0 and 2.
     */
    private MutableLiveData<Boolean> editable;
    private MutableLiveData<Integer> selectedCount;
    private List<GalvaNixModel> territories;
    /**
     * mapContacts reads this LiveData's current value rather than observing it, so contacts map
     * only after it has loaded.
     */
    private LiveData<List<SessionFlags>> contactTypes;
    private MutableLiveData<ChamberType> institute;
    private LiveData<List<ReviewRecord>> specialityOptions;
    /**
     * subSpecialitySource remembers the source now attached here, so loadInstituteMappings can
     * detach it before attaching the next one.
     */
    private MediatorLiveData<List<MessageRecord>> subSpecialityOptions;
    private LiveData<List<MessageRecord>> subSpecialitySource;
    private LiveData<List<TorbeViaFlag>> productBrands;
    private LiveData<List<OrderRecord>> instituteOptions;
    private LiveData<List<ContactTypeItem>> imageTypes;
    private MutableLiveData<List<AttachmentItem>> segments;
    /**
     * The sub segments picked in the form; subSegments holds the doctor's stored links to them.
     */
    private MutableLiveData<List<AddressRecord>> selectedSubSegments;
    private final MutableLiveData<ImageItem> profileImage = new MutableLiveData<>();


    /**
     * The database is fetched before any repository call, the settings are read next, and
     * refreshEditable runs last.
     */
    public DoctorViewModel(Application application) {
        super(application);
        subSpecialityOptions = new MediatorLiveData<>();
        segments = new MutableLiveData<>();
        selectedSubSegments = new MutableLiveData<>();
        removedBrands = new ArrayList<>();
        contactNumbers = new ArrayList<>();
        doctorJson = new MediatorLiveData<>();
        markets = new MutableLiveData<>();
        subSegments = new MutableLiveData<>();
        images = new MutableLiveData<>();
        attributes = new MediatorLiveData<>();
        surveys = new MediatorLiveData<>();
        saved = new MutableLiveData<>();
        editable = new MutableLiveData<>();
        contactsByBrand = new HashMap<>();
        selectedCount = new MutableLiveData<>();
        institute = new MutableLiveData<>();
        database = ((DalveNoApplication) application).getDatabase();
        // Settings are read once here; a setting changed later is not seen by this instance.
        loadConfig(application.getApplicationContext());
        brands = AcademicDegreeRepository.getInstance(database).findAll();
        degrees = new MutableLiveData<>();
        chambers = DoctorDesignationRepository.getInstance(database).getAll();
        specialityOptions = SpecialityRepository.getInstance(database).getSpecialities();
        this.specialities = new MutableLiveData<>();
        productBrands = ProductBrandRepository2.getInstance(database).getActiveBrands();
        brandItems = new MutableLiveData<>();
        instituteOptions = InstituteSyncRepository.getInstance(database).getInstitutes();
        institutes = new MutableLiveData<>();
        contactTypes = ContactTypeRepository.getInstance(database).getContactTypes();
        imageTypes = ObneBexRepository.getInstance(database).observeAll();
        // step is still 0 here, so this posts editable as true.
        refreshEditable();
    }

    /**
     * The brand-priority setting is read but not kept; the brands' priority is their slot order.
     * A code is asked for only when the server does not generate it.
     */
    private void loadConfig(Context context) {
        // Inverted: when the auto-generate setting is on, no code is asked for.
        codeRequired = !SettingsHelper.getBooleanSetting(context, SettingKey.AUTO_GENERATE_DOCTOR_CODE);
        degreeRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_DEGREE_REQUIRED);
        designationRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_DESIGNATION_IS_REQUIRED);
        specialityRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_SPECIALITY_REQUIRED);
        productBrandRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_PRODUCT_BRAND_REQUIRED);
        SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_BRAND_HAS_PRIORITY);
        chamberRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_CHAMBER_REQUIRED);
        instituteRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_INSTITUTE_REQUIRED);
        chamberOrInstituteRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_CHAMBER_OR_INSTITUTE_REQUIRED);
        addNamePrefix = SettingsHelper.getBooleanSetting(context, SettingKey.ADD_DOCTOR_NAME_PREFIX);
        singleMarket = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_WILL_BE_ASSIGNED_IN_SINGLE_MARKET);
        divisionRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_DIVISION_REQUIRED);
        districtRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_DISTRICT_REQUIRED);
        thanaRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_THANA_REQUIRED);
        unionRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_UNION_REQUIRED);
        singleSpeciality = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_WILL_HAVE_SINGLE_SPECIALITY);
        brandLimit = SettingsHelper.getIntSetting(context, SettingKey.MAXIMUM_NUMBER_OF_BRAND_IN_DOCTOR);
        mobileDigits = SettingsHelper.getIntSetting(context, SettingKey.NUMBER_OF_DIGITS_OF_MOBILE_NUMBER);
    }

    // fields are editable on steps 0 and 2
    private void refreshEditable() {
        // For example, step 1 gives false and step 2 gives true.
        boolean fieldEditable = step == 0 || step == 2;
        setEditable(fieldEditable);
    }

    public int getMobileDigits() {
        return mobileDigits;
    }

    public int getStep() {
        return step;
    }

    public LiveData<Long> getLastInsertId() {
        return lastInsertId;
    }

    public boolean getReady() {
        return ready;
    }

    public boolean getAddNamePrefix() {
        return addNamePrefix;
    }

    public boolean getSingleMarket() {
        return singleMarket;
    }

    /**
     * Attaches three repository sources for the same id; each relays into its mediator with
     * postValue. Calling this does not fill the form itself.
     */
    public void loadDoctor(Long doctorId) {
        LiveData<Doctor> source = DoctorRepository3.getInstance(database).findById(doctorId);
        doctorDetail.addSource(source, doctorDetail::postValue);
        LiveData<List<AttributeItem>> source2 = DoctorRepository.getInstance(database).observeFirst(doctorId);
        attributes.addSource(source2, attributes::postValue);
        LiveData<List<CatalogRecord>> source3 = DoctorRepository2.getInstance(database).getDoctors(doctorId);
        surveys.addSource(source3, surveys::postValue);
    }

    public void loadDoctorJson(Long doctorId) {
        LiveData<DoctorDataItem> source = ScheduleRepository.getInstance(database).observeById(doctorId);
        // The repository's DoctorDataItem reaches doctorJson with postValue; applyDoctorJson is
        // what parses it.
        doctorJson.addSource(source, doctorJson::postValue);
    }

    /**
     * Fills every form field from a stored Doctor. A null doctor changes nothing. Several Doctor
     * getters hold JSON arrays, which Gson parses into DTO lists that DoctorMapper2 turns into
     * CompetitorItem lists. The method ends by posting saved as true.
     */
    public void applyDetail(Doctor doctor) {
        if (doctor == null) return;
        name.set(CollectionUtils.nullToEmpty(doctor.getDescription()));
        code.set(CollectionUtils.nullToEmpty(doctor.getAlias()));
        address.set(CollectionUtils.nullToEmpty(doctor.getReference()));
        // The TypeToken keeps the element type for Gson; a null JSON string makes fromJson return
        // null.
        List<DoctorDegreeDTO> degrees = new Gson().fromJson(doctor.getCountry(), new TypeToken<ArrayList<DoctorDegreeDTO>>() {
        }.getType());
        setDegrees(DoctorMapper2.toDegreeItems(degrees));
        // Without a batch id the primary speciality is left as it was, not cleared.
        if (doctor.getBatchId() != null) {
            CompetitorItem item = new CompetitorItem();
            item.setId(doctor.getBatchId());
            item.setName(doctor.getStatus());
            setPrimarySpeciality(Collections.singletonList(item));
        }
        List<DoctorSpecialityDTO> specialities = new Gson().fromJson(doctor.getGroup(), new TypeToken<ArrayList<DoctorSpecialityDTO>>() {
        }.getType());
        setSpecialities(DoctorMapper2.toSpecialityItems(specialities));
        List<DoctorSubSpecialityDTO> subSpecialities = new Gson().fromJson(doctor.getStreet(), new TypeToken<ArrayList<DoctorSubSpecialityDTO>>() {
        }.getType());
        setSubSpecialities(DoctorMapper2.toSubSpecialityItems(subSpecialities));
        List<DoctorBrandDTO> brands = new Gson().fromJson(doctor.getState(), new TypeToken<ArrayList<DoctorBrandDTO>>() {
        }.getType());
        setSelectedBrandItems(DoctorMapper2.toBrandItems(brands));
        List<InstituteDoctorDTO> instituteDoctorList = new Gson().fromJson(doctor.getTag(), new TypeToken<ArrayList<InstituteDoctorDTO>>() {
        }.getType());
        setInstitutes(DoctorMapper2.toInstituteItems(instituteDoctorList));
        List<DoctorSubSegmentDTO> subSegmentList = new Gson().fromJson(doctor.getPostcode(), new TypeToken<ArrayList<DoctorSubSegmentDTO>>() {
        }.getType());
        setDoctorSubSegments(subSegmentList);
        List<DoctorContactDTO> contactList = new Gson().fromJson(doctor.getFooter(), new TypeToken<ArrayList<DoctorContactDTO>>() {
        }.getType());
        // If the contact types have not loaded yet, mapContacts returns null and sets contactIds
        // to null.
        setContactNumbers(mapContacts(contactList));
        List<DoctorImageDTO> imageList = new Gson().fromJson(doctor.getHeader(), new TypeToken<ArrayList<DoctorImageDTO>>() {
        }.getType());
        setImages(imageList);
        division.set(CollectionUtils.nullToEmpty(doctor.getVendor()));
        district.set(CollectionUtils.nullToEmpty(doctor.getUnit()));
        thana.set(CollectionUtils.nullToEmpty(doctor.getExtra()));
        union.set(CollectionUtils.nullToEmpty(doctor.getKind()));
        chamber.set(CollectionUtils.nullToEmpty(doctor.getUrl()));
        category.setValue(Religion.findByName(doctor.getRemarks()));
        status.setValue(MaritalStatus.findByName(doctor.getNoteText()));
        remark.set(CollectionUtils.nullToEmpty(doctor.getZone()));
        hobby.set(CollectionUtils.nullToEmpty(doctor.getCategory()));
        // The stored profile picture stands in the profile slot until another is taken.
        if (doctor.getRegion() != null) {
            ImageItem image = new ImageItem();
            image.setImage(doctor.getRegion());
            setProfileImage(image);
        }
        // A null score gives null text; a score of 12 gives "12".
        sequence.set(doctor.getScore() == null ? null : String.valueOf(doctor.getScore()));
        // As with the primary speciality, the institute is only replaced when the doctor has a
        // ticket id.
        if (doctor.getTicketId() != null) {
            ChamberType institute = new ChamberType();
            institute.setId(doctor.getTicketId());
            setInstitute(institute);
        }
        // Posted last, after every field has been set.
        setSaved(true);
    }

    /**
     * Lines up the doctor's contacts with the loaded contact types. For each type in order, it
     * takes the first contact whose type id matches, adds that contact's number and id, and
     * records it in contactsByBrand. For example, with types 1, 2 and 3 and contacts of types 3
     * and 1, the numbers are the type-1 number, then an empty string, then the type-3 number, and
     * the ids are those of the type-1 and type-3 contacts.
     */
    private List<String> mapContacts(List<DoctorContactDTO> contactList) {
        List<String> contactNumbers = null;
        List<Long> ids = null;
        // get types
        List<SessionFlags> flags = getContactTypes().getValue();
        // If either list is null or empty, both results stay null.
        if (CollectionUtils.isNotEmpty(flags) && CollectionUtils.isNotEmpty(contactList)) {
            contactNumbers = new ArrayList<>();
            ids = new ArrayList<>();
            for (SessionFlags type : flags) {
                boolean found = false;
                for (DoctorContactDTO contact : contactList) {
                    // A contact without a contact type cannot match any type and is skipped.
                    if (contact.getContactType() == null) continue;
                    if (CollectionUtils.isEqual(contact.getContactType().getId(), type.getId())) {
                        contactNumbers.add(contact.getContact());
                        ids.add(contact.getId());
                        contactsByBrand.put(type.getId(), contact);
                        found = true;
                        break;
                    }
                }
                // The empty string keeps the position of a type the doctor has no contact for.
                if (!found) contactNumbers.add("");
            }
        }
        setContactIds(ids);
        return contactNumbers;
    }

    /**
     * Derives markets, territories and the integer list from the same attribute list through
     * AttributeMapper; setMarkets uses setValue, so this must run on the main thread.
     */
    public void applyMarketData(List<AttributeItem> departmentList) {
        setMarkets(AttributeMapper.toMarkets(departmentList));
        // extract territories and brand ids
        List<GalvaNixModel> territories = AttributeMapper.toCategories(departmentList);
        setTerritories(territories);
        List<Integer> brandIdList = AttributeMapper.toIntIds(departmentList);
        setBrandIds(brandIdList);
    }

    /**
     * item.getCode holds a DoctorDTO as JSON. It is mapped to a Doctor and passed through
     * applyDetail, while attributes and surveys are posted straight from the DTO instead of from
     * the loadDoctor sources.
     */
    public void applyDoctorJson(DoctorDataItem item) {
        if (item == null) return;
        DoctorDTO dto = new Gson().fromJson(item.getCode(), DoctorDTO.class);
        Doctor doctor = DoctorMapper2.toDoctorRecord(dto);
        // applyDetail later posts images again from the mapped Doctor's header. Because both calls
        // use postValue, observers end with the value applyDetail posts.
        setImages(dto.getDoctorImageList());
        applyDetail(doctor);
        attributes.postValue(AttributeMapper.fromDoctor(dto));
        surveys.postValue(ChamberMapper.toChambers(dto));
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public void setMobile(String mobile) {
        this.mobile.set(mobile);
    }

    /**
     * postValue, like most setters here, so it may be called from any thread; the value reaches
     * observers later on the main thread.
     */
    public void setSelectedCount(Integer count) {
        this.selectedCount.postValue(count);
    }

    public void setDesignation(String designation) {
        this.designation.set(designation);
    }

    public void setCode(String code) {
        this.code.set(code);
    }

    public void setContactNumbers(List<String> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setTerritories(List<GalvaNixModel> territories) {
        this.territories = territories;
    }

    public void setContactIds(List<Long> contactIds) {
        this.contactIds = contactIds;
    }

    public void setImages(List<DoctorImageDTO> imageList) {
        this.images.postValue(imageList);
    }

    public void setInstitute(ChamberType institute) {
        this.institute.postValue(institute);
    }

    /**
     * Uses setValue, unlike most setters here, so it must run on the main thread and observers get
     * the value at once.
     */
    public void setDoctorSubSegments(List<DoctorSubSegmentDTO> subSegmentList) {
        this.subSegments.setValue(subSegmentList);
    }

    /**
     * setValue, so it must be called on the main thread.
     */
    public void setSelectedId(Long id) {
        selectedId.setValue(id);
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public void setSaved(Boolean saved) {
        this.saved.postValue(saved);
    }

    public void setDegrees(List<CompetitorItem> degrees) {
        this.degrees.postValue(degrees);
    }

    public void setPrimarySpeciality(List<CompetitorItem> primarySpeciality) {
        this.primarySpeciality.postValue(primarySpeciality);
    }

    public void setInstitutes(List<CompetitorItem> institutes) {
        this.institutes.postValue(institutes);
    }

    public void setMarkets(List<ShipmentRecord> markets) {
        this.markets.setValue(markets);
    }

    public List<Integer> getBrandIds() {
        return brandIds;
    }

    public void setSelectedBrandItems(List<CompetitorItem> brandItems) {
        this.brandItems.postValue(brandItems);
    }

    public androidx.databinding.ObservableField<String> getMobile() {
        return mobile;
    }

    public void setSpecialities(List<CompetitorItem> specialities) {
        this.specialities.postValue(specialities);
    }

    public androidx.databinding.ObservableField<String> getDesignation() {
        return designation;
    }

    public void setSubSpecialities(List<CompetitorItem> subSpecialities) {
        this.subSpecialities.postValue(subSpecialities);
    }

    public androidx.databinding.ObservableField<String> getCode() {
        return code;
    }

    public void setEditable(Boolean editable) {
        this.editable.postValue(editable);
    }

    /**
     * Re-derives editability right away; for example, setStep(1) posts false.
     */
    public void setStep(int step) {
        this.step = step;
        refreshEditable();
    }

    public void setLastInsertId(Long id) {
        this.lastInsertId.postValue(id);
    }

    public LiveData<List<SessionFlags>> getContactTypes() {
        return contactTypes;
    }

    public LiveData<List<TerritoryRef>> getBrands() {
        return brands;
    }

    public LiveData<Doctor> getDoctorDetail() {
        return doctorDetail;
    }

    public LiveData<List<ChamberItem>> getChambers() {
        return chambers;
    }

    public LiveData<List<DoctorImageDTO>> getImages() {
        return images;
    }

    public LiveData<List<AttributeItem>> getAttributes() {
        return attributes;
    }

    public LiveData<List<CatalogRecord>> getSurveys() {
        return surveys;
    }

    public LiveData<Long> getSelectedId() {
        return selectedId;
    }

    public androidx.databinding.ObservableField<String> getName() {
        return name;
    }

    public LiveData<Boolean> getSaved() {
        return saved;
    }

    public LiveData<DoctorDataItem> getDoctorJson() {
        return doctorJson;
    }

    public LiveData<List<CompetitorItem>> getDegrees() {
        return degrees;
    }

    public LiveData<List<CompetitorItem>> getPrimarySpeciality() {
        return primarySpeciality;
    }

    public LiveData<List<ShipmentRecord>> getMarkets() {
        return markets;
    }

    public androidx.databinding.ObservableField<String> getAddress() {
        return address;
    }

    public androidx.databinding.ObservableField<String> getDivision() {
        return division;
    }

    public androidx.databinding.ObservableField<String> getDistrict() {
        return district;
    }

    public androidx.databinding.ObservableField<String> getThana() {
        return thana;
    }

    public androidx.databinding.ObservableField<String> getUnion() {
        return union;
    }

    public androidx.databinding.ObservableField<String> getRemark() {
        return remark;
    }

    public androidx.databinding.ObservableField<String> getHobby() {
        return hobby;
    }

    /**
     * The yearly business capacity as typed; the doctor's stored value is written here by
     * applyDetail.
     */
    public androidx.databinding.ObservableField<String> getSequence() {
        return sequence;
    }

    /**
     * The chamber address of the doctor's first chamber.
     */
    public androidx.databinding.ObservableField<String> getChamberAddress() {
        return chamber;
    }

    public void setChamberAddress(String address) {
        this.chamber.set(address);
    }

    public LiveData<List<CompetitorItem>> getSpecialities() {
        return specialities;
    }

    public LiveData<List<CompetitorItem>> getSubSpecialities() {
        return subSpecialities;
    }

    public LiveData<List<CompetitorItem>> getInstitutes() {
        return institutes;
    }

    public LiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public List<String> getContactNumbers() {
        return contactNumbers;
    }

    /**
     * The doctor's stored contacts by contact type id, filled as the doctor is applied.
     */
    public Map<Long, DoctorContactDTO> getContactDtoMap() {
        return contactsByBrand;
    }

    public List<GalvaNixModel> getTerritories() {
        return territories;
    }

    /**
     * What the market picker reports: the markets, each market's doctor category and average
     * prescription count, aligned by position.
     */
    public void setAllOptions(List<ShipmentRecord> markets, List<GalvaNixModel> categories, List<Integer> counts) {
        // setMarkets runs with setValue, so this must be called on the main thread.
        setMarkets(markets);
        setTerritories(categories);
        setBrandIds(counts);
    }

    public LiveData<List<ReviewRecord>> getSpecialityOptions() {
        return specialityOptions;
    }

    public LiveData<List<MessageRecord>> getSubSpecialityOptions() {
        return subSpecialityOptions;
    }

    public LiveData<List<TorbeViaFlag>> getProductBrandsLive() {
        return productBrands;
    }

    public LiveData<List<OrderRecord>> getInstituteOptions() {
        return instituteOptions;
    }

    public LiveData<List<ContactTypeItem>> getDoctorImageTypesLive() {
        return imageTypes;
    }

    /**
     * Sub-speciality options follow the chosen specialities: the options of the previous choice
     * stop being followed.
     */
    public void loadInstituteMappings(List<CompetitorItem> specialityList) {
        // Without the removal, the previous source would keep pushing its options into the
        // mediator alongside the new one.
        if (subSpecialitySource != null) subSpecialityOptions.removeSource(subSpecialitySource);
        subSpecialitySource = SubSpecialityRepository.getInstance(database).getAll(specialityList);
        // Relays with setValue, which LiveData calls on the main thread.
        subSpecialityOptions.addSource(subSpecialitySource, subSpecialityOptions::setValue);
    }

    /**
     * Keeps only the chosen sub specialities that are still among the options, so a sub speciality
     * of a speciality taken out of the choice goes too.
     */
    public void applySubSpecialityOptions(List<MessageRecord> options) {
        List<CompetitorItem> chosen = subSpecialities.getValue();
        if (options == null || chosen == null) return;
        List<CompetitorItem> kept = new ArrayList<>();
        for (CompetitorItem item : chosen) {
            if (item == null) continue;
            for (MessageRecord option : options) {
                if (option != null && CollectionUtils.isEqual(item.getId(), option.getId())) {
                    kept.add(item);
                    break;
                }
            }
        }
        // When every chosen item remains, nothing is posted, so an unchanged choice does not
        // notify observers.
        if (kept.size() != chosen.size()) setSubSpecialities(kept);
    }

    public LiveData<List<AttachmentItem>> getSegmentsLive() {
        return segments;
    }

    public void setSegments(List<AttachmentItem> segmentList) {
        this.segments.setValue(segmentList);
    }

    public LiveData<List<AddressRecord>> getSubSegmentsLive() {
        return selectedSubSegments;
    }

    public void setSubSegments(List<AddressRecord> subSegmentList) {
        this.selectedSubSegments.setValue(subSegmentList);
    }

    public LiveData<List<DoctorSubSegmentDTO>> getSubSegmentDtosLive() {
        return subSegments;
    }

    /**
     * Turns the doctor's stored sub-segment links into the picked sub segments, each keeping its
     * link id and deleted flag for the next submit.
     */
    public void setSubSegmentDtos(List<DoctorSubSegmentDTO> subSegmentList) {
        List<AddressRecord> records = null;
        if (subSegmentList != null) {
            records = new ArrayList<>();
            for (DoctorSubSegmentDTO dto : subSegmentList) {
                // Null links and links whose sub segment maps to null are skipped, so the picked
                // list can be shorter than the stored one.
                if (dto == null) continue;
                AddressRecord record = SubSegmentMapper.toModel(dto.getSubSegment());
                if (record == null) continue;
                record.setRecordId(dto.getId());
                record.setIsDeleted(dto.getDeleted());
                records.add(record);
            }
        }
        // A null input list gives a null pick list, not an empty one; setValue needs the main
        // thread.
        setSubSegments(records);
    }

    public int getBrandLimit() {
        return brandLimit;
    }

    public Map<Integer, CompetitorItem> getBrandSlots() {
        return brandSlots;
    }

    /**
     * Overwrites any brand already in the slot; this method adds nothing to removedBrands.
     */
    public void putSelectedBrand(int slot, CompetitorItem item) {
        brandSlots.put(slot, item);
    }

    /**
     * A new list of the brands in the slots, in slot order.
     */
    public List<CompetitorItem> getBrandItems() {
        // TreeMap keys are ordered, so brands put in slot 2 and then slot 0 come back as slot 0,
        // then slot 2.
        return new ArrayList<>(brandSlots.values());
    }

    /**
     * The doctor's brands as loaded, before they are put in the slots.
     */
    public List<CompetitorItem> getSelectedBrandItems() {
        return brandItems.getValue();
    }

    public List<CompetitorItem> getRemovedBrands() {
        return removedBrands;
    }

    public void setRemovedBrands(List<CompetitorItem> removedBrands) {
        this.removedBrands = removedBrands;
    }

    public boolean isDoctorCodeRequired() {
        return codeRequired;
    }

    public boolean isDoctorDegreeRequired() {
        return degreeRequired;
    }

    public boolean isDoctorDesignationRequired() {
        return designationRequired;
    }

    public boolean isDoctorSpecialityRequired() {
        return specialityRequired;
    }

    public boolean isDoctorProductBrandRequired() {
        return productBrandRequired;
    }

    public boolean isDoctorChamberRequired() {
        return chamberRequired;
    }

    public boolean isDoctorInstituteRequired() {
        return instituteRequired;
    }

    public boolean isDoctorChamberOrInstituteRequired() {
        return chamberOrInstituteRequired;
    }

    public boolean isDoctorDivisionRequired() {
        return divisionRequired;
    }

    public boolean isDoctorDistrictRequired() {
        return districtRequired;
    }

    public boolean isDoctorThanaRequired() {
        return thanaRequired;
    }

    public boolean isDoctorUnionRequired() {
        return unionRequired;
    }

    public boolean isSpecialitySingleSelect() {
        return singleSpeciality;
    }

    /**
     * A new list each call, so the form may put its placeholder in front.
     */
    public List<Religion> getReligions() {
        return new ArrayList<>(Arrays.asList(Religion.values()));
    }

    public LiveData<Religion> getReligionLive() {
        return category;
    }

    public void setReligion(Religion religion) {
        // The form rebuilds its spinner on each new value, and the rebuilt spinner selects it again.
        if (category.getValue() != religion) this.category.setValue(religion);
    }

    public List<MaritalStatus> getMaritalStatuses() {
        return new ArrayList<>(Arrays.asList(MaritalStatus.values()));
    }

    public LiveData<MaritalStatus> getMaritalStatusLive() {
        return status;
    }

    public void setMaritalStatus(MaritalStatus maritalStatus) {
        // Enum constants compare safely by identity; an equal value skips setValue, so observers
        // are not called again.
        if (status.getValue() != maritalStatus) this.status.setValue(maritalStatus);
    }

    public LiveData<ImageItem> getProfileImageLive() {
        return profileImage;
    }

    public void setProfileImage(ImageItem imageItem) {
        // setValue, so it must be called on the main thread.
        this.profileImage.setValue(imageItem);
    }

    /**
     * The profile picture's position comes after the positions of the image types.
     */
    public int getSelectedImagePosition() {
        // For example, three image types put the profile picture at position 3; before the types
        // load, the position is 0.
        List<ContactTypeItem> types = imageTypes.getValue();
        return types == null ? 0 : types.size();
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * The double is boxed, so once set the coordinate is never null again.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Returns whatever setLoading stored last.
     */
    public boolean shouldShowDialog() {
        return loading;
    }
}
