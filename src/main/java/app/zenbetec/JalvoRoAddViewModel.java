/*
 * Holds the form state for adding a payment for a chemist: the chemist, dues, amount, payment
 * method, bank account, per-invoice amounts, note and image id. buildAddRequest assembles them
 * into a JalvoRoAddRequestDto. Most setters use postValue, so they may run on any thread, but
 * setSelectedPaymentMethod uses setValue and needs the main thread. Two derived LiveData map the
 * bank accounts to list items and the selected account to a presence flag. The selected image path
 * is kept in the SavedStateHandle.
 */
package app.zenbetec;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.PaymentMethodDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecChemistDueDTO;
import com.dalveno.generic.dto.zenbeTec.JalvoRoAddRequestDto;

import app.distribution.ListingRecord;
import app.mapper.BankAccountMapper;
import app.util.FeatureAccess;
import app.util2.CollectionUtils;
import enums.Permission;
import app.model3.CompetitorItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JalvoRoAddViewModel extends AndroidViewModel {

    private final SavedStateHandle savedState;
    private LiveData<List<CompetitorItem>> chemistOptions;
    private MutableLiveData<List<BankAccountDTO>> bankAccounts = new MutableLiveData<>();
    private MutableLiveData<ListingRecord> chemist = new MutableLiveData<>();
    private MutableLiveData<ZenbeTecChemistDueDTO> chemistDue = new MutableLiveData<>();
    private LiveData<Boolean> hasBankAccount;
    /**
     * Maps invoice id to amount. A second put for the same id replaces the first. HashMap order is
     * undefined, so invoice entries reach the request in no fixed order.
     */
    private Map<Long, Double> invoiceAmounts = new HashMap<>();
    private final ObservableField<String> note = new ObservableField<>();
    private MutableLiveData<String> remark = new MutableLiveData<>();
    private MutableLiveData<List<PaymentMethodDTO>> paymentMethods = new MutableLiveData<>();
    private MutableLiveData<PaymentMethodDTO> selectedPaymentMethod = new MutableLiveData<>();
    private MutableLiveData<BankAccountDTO> selectedBankAccount = new MutableLiveData<>();
    private MutableLiveData<Double> amount = new MutableLiveData<>();
    private Long imageId;
    private boolean bankAccountAllowed;
    private final ObservableField<String> noteText = new ObservableField<>();

    public JalvoRoAddViewModel(Application application, SavedStateHandle savedState) {
        super(application);
        // Transformations.map recomputes the items each time bankAccounts changes, but only while
        // the result is observed.
        this.chemistOptions = Transformations.map(bankAccounts, this::buildChemistOptions);
        // True once a non-null account is selected, and false again if null is selected.
        this.hasBankAccount = Transformations.map(selectedBankAccount, JalvoRoAddViewModel::hasAccount);
        this.savedState = savedState;

        // The permission is read once here; later permission changes are not seen by this
        // instance.
        bankAccountAllowed = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.VIEW_BANK_ACCOUNT);
    }

    private List buildChemistOptions(List<BankAccountDTO> records) {
        return BankAccountMapper.toItems(getApplication().getApplicationContext(), records);
    }

    private static Boolean hasAccount(BankAccountDTO data) {
        return data != null;
    }

    public boolean isBankAccountAllowed() {
        return bankAccountAllowed;
    }

    public void clearInvoiceAmounts() {
        invoiceAmounts.clear();
    }

    public void setNoteText(String noteText) {
        this.noteText.set(noteText);
    }

    public void setBankAccounts(List<BankAccountDTO> accounts) {
        bankAccounts.postValue(accounts);
    }

    public void setChemist(ListingRecord data) {
        chemist.postValue(data);
    }

    public void setChemistDue(ZenbeTecChemistDueDTO due) {
        chemistDue.postValue(due);
    }

    /**
     * Stored under the same key that getSelectedImagePath and getImagePathKey use, so the path is
     * kept in the saved state.
     */
    public void saveImagePath(String imagePath) {
        savedState.set("selected_image_path", imagePath);
    }

    /**
     * Null, zero and negative amounts are ignored and do not remove an earlier entry. For example,
     * putting 50.0 and then 0.0 for invoice 7 leaves 50.0 stored. Only clearInvoiceAmounts removes
     * entries.
     */
    public void putInvoiceAmount(Long key, Double amount) {
        if (amount != null && amount > 0) {
            invoiceAmounts.put(key, amount);
        }
    }

    public void setRemark(String remark) {
        this.remark.postValue(remark);
    }

    public void setPaymentMethods(List<PaymentMethodDTO> records) {
        paymentMethods.postValue(records);
    }

    public void setSelectedBankAccount(BankAccountDTO data) {
        selectedBankAccount.postValue(data);
    }

    public void setSelectedPaymentMethod(PaymentMethodDTO data) {
        // Unlike the other setters, this uses setValue, so the value is readable at once but the
        // call must happen on the main thread.
        selectedPaymentMethod.setValue(data);
    }

    /**
     * postValue applies the amount only after the main thread runs the posted task, so a
     * buildAddRequest called straight after may still read the earlier amount.
     */
    public void setAmount(Double amount) {
        this.amount.postValue(amount);
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public Map<Long, Double> getInvoiceAmounts() {
        return invoiceAmounts;
    }

    public ObservableField<String> getNoteText() {
        return noteText;
    }

    public LiveData<List<CompetitorItem>> getChemistOptions() {
        return chemistOptions;
    }

    public LiveData<List<BankAccountDTO>> getBankAccounts() {
        return bankAccounts;
    }

    public LiveData<ListingRecord> getChemist() {
        return chemist;
    }

    public LiveData<ZenbeTecChemistDueDTO> getChemistDue() {
        return chemistDue;
    }

    public LiveData<String> getSelectedImagePath() {
        return savedState.getLiveData("selected_image_path");
    }

    public LiveData<Boolean> getHasBankAccount() {
        return hasBankAccount;
    }

    public ObservableField<String> getNote() {
        return note;
    }

    public LiveData<String> getRemark() {
        return remark;
    }

    public LiveData<List<PaymentMethodDTO>> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Reads the current LiveData values. A missing chemist, payment method or image leaves those
     * request fields unset, while the amount is copied even when null.
     */
    public JalvoRoAddRequestDto buildAddRequest() {
        JalvoRoAddRequestDto request = new JalvoRoAddRequestDto();
        if (chemist.getValue() != null) {
            request.setChemistId(chemist.getValue().getId());
        }
        Double paymentAmount = getAmount().getValue();
        request.setAmount(paymentAmount);
        if (imageId != null) {
            request.setImage(imageId.toString());
        }

        PaymentMethodDTO paymentMethod = getSelectedPaymentMethod().getValue();
        if (paymentMethod != null) {
            request.setPaymentMethodId(paymentMethod.getId());
        }

        // A bank account id is sent only when a payment method is selected, that method's
        // bank-account-required flag passes CollectionUtils.isTrue, and an account is selected. In
        // every other case the selected account is left out.
        if (getSelectedPaymentMethod().getValue() != null && CollectionUtils.isTrue(getSelectedPaymentMethod().getValue().getBankAccountRequired())
                && getSelectedBankAccount().getValue() != null) {
            request.setBankAccountId(getSelectedBankAccount().getValue().getId());
        }
        // The note is set only inside this block, so a note reaches the request only when at least
        // one invoice amount has been stored.
        if (!invoiceAmounts.isEmpty()) {
            List<JalvoRoAddRequestDto.InvoiceWise> invoiceWiseList = new ArrayList<>();
            Map<Long, Double> amountMap = getInvoiceAmounts();
            for (Map.Entry<Long, Double> entry : amountMap.entrySet()) {
                Long invoiceId = entry.getKey();
                Double invoiceAmount = entry.getValue();
                // Entries with a null id are skipped. For example, {5 → 120.0, null → 30.0} gives
                // one InvoiceWise record for invoice 5.
                if (invoiceAmount > 0 && invoiceId != null) {
                    JalvoRoAddRequestDto.InvoiceWise record = new JalvoRoAddRequestDto.InvoiceWise();
                    record.setAmount(invoiceAmount);
                    record.setInvoiceId(invoiceId);
                    invoiceWiseList.add(record);
                }
            }
            // If every entry was filtered out, the invoice list stays unset rather than being sent
            // empty.
            if (!invoiceWiseList.isEmpty()) {
                request.setInvoiceWiseList(invoiceWiseList);
            }
            // The note is read from getNote(), not from the noteText field that setNoteText
            // writes.
            request.setNote(CollectionUtils.normalize(getNote().get()));
        }
        return request;
    }

    public SavedStateHandle getSavedState() {
        return savedState;
    }

    public LiveData<BankAccountDTO> getSelectedBankAccount() {
        return selectedBankAccount;
    }

    public String getImagePathKey() {
        return "selected_image_path";
    }

    public LiveData<PaymentMethodDTO> getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public LiveData<Double> getAmount() {
        return amount;
    }

    public Long getImageId() {
        return imageId;
    }

}
