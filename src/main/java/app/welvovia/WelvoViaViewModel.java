/*
 * Form state for describing a doctor in a proposal. A chosen Doctor's owner id drives a doctor
 * list loaded from DoctorRepository2. The model also holds the stored brand list, the selected
 * doctor, items and brands, several text fields, practicing days keyed by WeekDay, and a registry
 * of CheckBox views. fillFromPerformance prefills all of it from a PerformanceDto. Calls that use
 * setValue, or that add or remove mediator sources, must run on the main thread.
 */
package app.welvovia;

import android.app.Application;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.CatalogRecord;
import app.distribution.ListingRecord;
import app.distribution.TorbeViaFlag;
import app.distribution.Doctor;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.PerformanceDto;

import app.repository.DoctorRepository2;
import app.repository.ProductBrandRepository2;

import enums.WeekDay;

public class WelvoViaViewModel extends AndroidViewModel {

    private MediatorLiveData<List<CatalogRecord>> doctors = new MediatorLiveData<>();
    /**
     * The repository LiveData currently feeding doctors, kept so loadDoctors can detach it before
     * attaching the next one.
     */
    private LiveData<List<CatalogRecord>> doctorSource;
    private MediatorLiveData<List<TorbeViaFlag>> brands = new MediatorLiveData<>();
    private MutableLiveData<Doctor> selection = new MutableLiveData<>();
    /**
     * Recomputed on each selection change while observed. It is true only for a non-null Doctor
     * with a non-null owner id; for example, a Doctor with a null owner id gives false.
     */
    private final LiveData<Boolean> hasSelection =
            Transformations.map(selection, WelvoViaViewModel::isSelectionValid);
    private MutableLiveData<CatalogRecord> selectedDoctor = new MutableLiveData<>();
    private MutableLiveData<List<ListingRecord>> selectedItems = new MutableLiveData<>();
    private MutableLiveData<List<TorbeViaFlag>> selectedBrands = new MutableLiveData<>();

    private ObservableField<String> doctorNameText = new ObservableField<>();
    private ObservableField<String> codeText = new ObservableField<>();
    private ObservableField<String> salesText = new ObservableField<>();
    private ObservableField<String> dccText = new ObservableField<>();

    private ObservableField<String> notesText = new ObservableField<>();

    /**
     * Holds at most one entry per WeekDay; adding a day that is already present replaces its
     * times.
     */
    private Map<WeekDay, DoctorServiceProposalCreateRequest.PracticingDay> practicingDays =
            new HashMap<>();

    private Map<String, CheckBox> checkBoxes = new HashMap<>();

    private AppDatabase database;

    public WelvoViaViewModel(@NonNull Application application) {
        super(application);
        // The application must be a DalveNoApplication, or this cast throws ClassCastException.
        this.database = ((DalveNoApplication) application).getDatabase();

        ProductBrandRepository2 brandRepository = ProductBrandRepository2.getInstance(database);
        LiveData<List<TorbeViaFlag>> storedBrands = brandRepository.getBrands();
        // Forwarding runs only while getBrands has an active observer, as with any
        // MediatorLiveData source.
        this.brands.addSource(storedBrands, this.brands::setValue);
    }

    private static Boolean isSelectionValid(Doctor d) {
        return (d != null && d.getOwnerId() != null);
    }

    /**
     * Detaching first means only the latest owner's query can write into doctors, so late results
     * from an older query cannot overwrite the list. Without a valid selection, the list is set to
     * null rather than empty. This reads selection.getValue, which setSelection updates at once,
     * so call it after setSelection.
     */
    public void loadDoctors() {
        if (this.doctorSource != null) {
            this.doctors.removeSource(this.doctorSource);
            this.doctorSource = null;
        }
        if (this.selection.getValue() != null && this.selection.getValue().getOwnerId() != null) {
            Doctor d = this.selection.getValue();
            DoctorRepository2 repository = DoctorRepository2.getInstance(database);
            LiveData<List<CatalogRecord>> storedDoctors = repository.getDoctors(d.getOwnerId());
            this.doctorSource = storedDoctors;
            this.doctors.addSource(storedDoctors, this.doctors::setValue);
        } else {
            this.doctors.setValue(null);
        }
    }

    /**
     * Null does nothing. dcc is written only when present, but code, sales and notes are
     * overwritten even with null, which clears them. Practicing days are added on top of the
     * existing map, so days missing from p stay unless clearPracticingDays ran first, and a
     * repeated day keeps the last times.
     */
    public void fillFromPerformance(PerformanceDto p) {
        if (p == null) return;
        setSelection(p.getDoctor());
        setDoctorNameText(p.getDoctorName());
        setSelectedDoctor(p.getSelectedDoctor());
        setSelectedItems(p.getSelectedItems());
        setSelectedBrands(p.getSelectedBrands());
        setDoctorNameText(p.getDoctorName());
        if (p.getDcc() != null) this.dccText.set(String.valueOf(p.getDcc()));
        this.codeText.set(p.getCode());
        this.salesText.set(p.getSales());
        this.notesText.set(p.getNotes());
        if (p.getPracticingDays() != null) {
            for (DoctorServiceProposalCreateRequest.PracticingDay pd : p.getPracticingDays()) {
                addPracticingDay(pd.getDay(), DateUtils.parseTime(pd.getStartTime()), DateUtils.parseTime(pd.getEndTime()));
            }
        }
    }

    public void removePracticingDay(WeekDay day) {
        this.practicingDays.remove(day);
    }

    /**
     * A repeated key replaces the earlier CheckBox.
     */
    public void addCheckBox(String key, CheckBox cb) {
        this.checkBoxes.put(key, cb);
    }

    public void setDoctorNameText(String text) {
        this.doctorNameText.set(text);
    }

    public void setSelectedDoctor(CatalogRecord c) {
        this.selectedDoctor.postValue(c);
    }

    public void setSelectedItems(List<ListingRecord> items) {
        this.selectedItems.postValue(items);
    }

    /**
     * Uses setValue, unlike the other selection setters, so loadDoctors can read the new doctor
     * immediately; it must run on the main thread.
     */
    public void setSelection(Doctor doctor) {
        this.selection.setValue(doctor);
    }

    public void addPracticingDay(WeekDay weekDay, Calendar startTime, Calendar endTime) {
        this.practicingDays.put(weekDay, new DoctorServiceProposalCreateRequest.PracticingDay(
                weekDay, startTime, endTime
        ));
    }

    public void setSelectedBrands(List<TorbeViaFlag> brands) {
        this.selectedBrands.postValue(brands);
    }

    public void clearPracticingDays() {
        this.practicingDays.clear();
    }

    public ObservableField<String> getNotesText() {
        return notesText;
    }

    public Calendar createCalendar(int hourOfDay, int minute) {
        return DateUtils.createCalendar(hourOfDay, minute);
    }

    public LiveData<List<CatalogRecord>> getDoctors() {
        return this.doctors;
    }

    public String formatCalendar(Calendar c) {
        return DateUtils.formatDate(c);
    }

    public ObservableField<String> getCodeText() {
        return codeText;
    }

    public ObservableField<String> getSalesText() {
        return salesText;
    }

    public ObservableField<String> getDoctorNameText() {
        return doctorNameText;
    }

    public LiveData<Boolean> getHasSelection() {
        return hasSelection;
    }

    public ObservableField<String> getDccText() {
        return dccText;
    }

    public List<DoctorServiceProposalCreateRequest.PracticingDay> getPracticingDays() {
        // Returns null, not an empty list, when no day is set; otherwise it returns a fresh list
        // in HashMap order, which does not follow weekday order. For example, adding Monday and
        // Friday gives a two-element list in no guaranteed order.
        return this.practicingDays.isEmpty() ? null : new ArrayList<>(this.practicingDays.values());
    }

    public LiveData<List<TorbeViaFlag>> getBrands() {
        return brands;
    }

    public LiveData<CatalogRecord> getSelectedDoctor() {
        return this.selectedDoctor;
    }

    public LiveData<List<ListingRecord>> getSelectedItems() {
        return this.selectedItems;
    }

    public LiveData<Doctor> getSelection() {
        return this.selection;
    }

    public DoctorServiceProposalCreateRequest.PracticingDay getPracticingDay(WeekDay day) {
        return this.practicingDays.get(day);
    }

    public LiveData<List<TorbeViaFlag>> getSelectedBrands() {
        return this.selectedBrands;
    }

    /**
     * Hands out the map itself, so changes made by callers affect this view model.
     */
    public Map<String, CheckBox> getCheckBoxes() {
        return checkBoxes;
    }

    public boolean hasNoPracticingDays() {
        return this.practicingDays.isEmpty();
    }
}
