/*
 * Holds the editable state of one expense claim form: date, type, amount, note, attachment and
 * per-field info values. bindClaim copies a claim DTO into these holders, mapping its type and
 * info fields into models and formatting numbers and values as strings. Info values and their
 * record ids sit in two maps keyed by the info field's id, which getInfoId derives. Date and type
 * are LiveData set with postValue, while amount and note are ObservableFields set at once.
 * loadInfoItems points the infoItems mediator at the info fields of one expense type, replacing
 * the previous source.
 */
package app.expense.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.FlaggedRecord;
import app.distribution.ToggleRecord;

import app.mapper.ExpenseInfoFieldMapper;
import app.mapper.ExpenseTypeMapper;

import app.model3.ChamberType;

import app.repository.ExpenseRepository;
import app.repository.ExpenseTypeRepository;

import app.util2.DateUtils;
import app.util2.CollectionUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.dto.ExpenseInfoDTO;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanteRixEditViewModel extends AndroidViewModel {

    /**
     * Set by bindClaim only when the claim has image text; the image string becomes the
     * description.
     */
    private ChamberType attachment;

    private Long claimId;
    /**
     * Plain int, not observable; nothing is notified when it changes.
     */
    private int selectedIndex = 0;
    private final MutableLiveData<Calendar> claimDate = new MutableLiveData<>();
    private final MutableLiveData<ToggleRecord> claimType = new MutableLiveData<>();

    private final ObservableField<String> expenseAmount = new ObservableField<>();
    private AppDatabase database;
    private LiveData<List<ToggleRecord>> expenseTypes;
    /**
     * Re-emits whichever source loadInfoItems last attached, so observers keep one stable LiveData
     * while the expense type changes.
     */
    private MediatorLiveData<List<FlaggedRecord>> infoItems = new MediatorLiveData<>();
    private LiveData<List<FlaggedRecord>> infoSource;
    /**
     * Keyed by info field id; a null field gives a null key, which HashMap allows.
     */
    private Map<Long, String> infoValues = new HashMap<>();

    private final ObservableField<String> note = new ObservableField<>();

    /**
     * Maps an info field id to the id of the stored info record for that field.
     */
    private Map<Long, Long> infoIds = new HashMap<>();

    public LanteRixEditViewModel(@NonNull Application application) {
        super(application);
        this.database = ((DalveNoApplication) application).getDatabase();
        // Loaded once at construction; the application must be a DalveNoApplication.
        this.expenseTypes = ExpenseRepository.getInstance(database).observeAll();
    }

    /**
     * A null claim leaves every holder as it was.
     */
    public void bindClaim(LanteRixDTO claim) {
        if (claim == null) {
            return;
        }
        setClaimId(claim.getId());
        // postValue means observers see the date later on the main thread, not when bindClaim
        // returns.
        setClaimDate(DateUtils.toCalendar(claim.getClaimDate()));
        ToggleRecord expenseType = ExpenseTypeMapper.toModel(claim.getExpenseType());
        setClaimType(expenseType);
        setExpenseAmount(CollectionUtils.formatNumber(claim.getExpense()));
        List<ExpenseInfoDTO> infoList = claim.getInfoList();
        if (CollectionUtils.hasItems(infoList)) {
            for (ExpenseInfoDTO infoDto : infoList) {
                if (infoDto != null) {
                    FlaggedRecord infoField = ExpenseInfoFieldMapper.toModel(infoDto.getField());
                    Long infoId = infoDto.getId();
                    // Both maps are keyed by the field's own id, so only two entries for the same
                    // field overwrite each other, and the later one wins.
                    putInfoId(infoField, infoId);
                    putInfoValue(infoField, CollectionUtils.formatValue(infoDto.getValue()));
                }
            }
        }
        setNote(claim.getNote());
        String image = claim.getImage();
        if (CollectionUtils.hasText(image)) {
            ChamberType attachment = new ChamberType();
            attachment.setDescription(image);
            setAttachment(attachment);
        }
    }

    public LiveData<Calendar> getClaimDate() {
        return claimDate;
    }

    /**
     * Returns null for a field that has no stored value.
     */
    public String getInfoValue(FlaggedRecord info) {
        Long key = getInfoId(info);
        return this.infoValues.get(key);
    }

    public void putInfoValue(FlaggedRecord info, String value) {
        Long key = getInfoId(info);
        this.infoValues.put(key, value);
    }

    public Long getClaimId() {
        return claimId;
    }

    public void setClaimId(Long claimId) {
        this.claimId = claimId;
    }

    public LiveData<List<ToggleRecord>> getExpenseTypes() {
        return expenseTypes;
    }

    public ObservableField<String> getExpenseAmountLiveData() {
        return expenseAmount;
    }

    public void setExpenseAmount(String expenseAmount) {
        this.expenseAmount.set(expenseAmount);
    }

    public void setClaimDate(Calendar claimDate) {
        this.claimDate.postValue(claimDate);
    }

    public void setAttachment(ChamberType attachment) {
        this.attachment = attachment;
    }

    public ChamberType getAttachment() {
        return attachment;
    }

    public ObservableField<String> getNoteLiveData() {
        return note;
    }

    public void setNote(String note) {
        this.note.set(note);
    }

    public Long getInfoId(FlaggedRecord info) {
        // A null field yields a null key, so null fields share one entry in each map.
        if (info == null) return null;
        return info.getId();
    }

    public void putInfoId(FlaggedRecord info, Long infoId) {
        this.infoIds.put(getInfoId(info), infoId);
    }

    public Long getInfoIdOf(FlaggedRecord info) {
        Long key = getInfoId(info);
        return this.infoIds.get(key);
    }

    public LiveData<ToggleRecord> getClaimTypeLiveData() {
        return claimType;
    }

    public void setClaimType(ToggleRecord claimType) {
        this.claimType.postValue(claimType);
    }

    /**
     * A null claimType queries with a null parent id.
     */
    public void loadInfoItems(ToggleRecord claimType) {
        Long parentId = claimType != null ? claimType.getId() : null;
        ExpenseTypeRepository repository = ExpenseTypeRepository.getInstance(database);
        // Removing the old source first stops an earlier type's fields from still feeding
        // infoItems.
        if (this.infoSource != null) {
            this.infoItems.removeSource(this.infoSource);
        }
        this.infoSource = repository.observeByParentId(parentId);
        // Values are forwarded with postValue, so they reach infoItems observers on the main
        // thread.
        this.infoItems.addSource(this.infoSource, this.infoItems::postValue);
    }

    public LiveData<List<FlaggedRecord>> getInfoItems() {
        return infoItems;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
