/*
 * Keeps the state of a payment entry form: chemist, market, payment method, bank account,
 * collection time, amount and note. The selections are LiveData and the amount and note are
 * ObservableField text, so the form's views can observe or bind them. populateFromPayment fills
 * every field from an existing PaymentDTO, while loadPaymentDetails and loadMarketList pull
 * records from repositories built on the app's AppDatabase. The constructor derives bank account
 * list items and a has-selection flag from the two bank account holders, and reads once whether
 * bank accounts may be viewed.
 */
package payment.ui;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.ListingRecord;
import app.distribution.InvoiceRecord;

import app.mapper.BankAccountMapper;
import app.model3.CompetitorItem;
import app.repository.ChemistRepository;
import app.repository.ChemistRepository3;
import app.util.FeatureAccess;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.dto.PaymentMethodDTO;

import java.util.Calendar;
import java.util.List;

import enums.Permission;

public class FormViewModel extends AndroidViewModel {
    private int viewMode = 0;
    // data related
    private LiveData<List<CompetitorItem>> bankAccountItems;
    /**
     * Derived from selectedBankAccount in the constructor; true whenever an account is set and
     * false once the selection is cleared to null.
     */
    private LiveData<Boolean> bankAccountSelected;
    private MutableLiveData<Long> chemistId = new MutableLiveData<>();
    private MediatorLiveData<ListingRecord> paymentData = new MediatorLiveData<>();
    private MediatorLiveData<List<InvoiceRecord>> marketList = new MediatorLiveData<>();
    private MutableLiveData<InvoiceRecord> selectedMarket = new MutableLiveData<>();
    private MutableLiveData<List<PaymentMethodDTO>> paymentMethods = new MutableLiveData<>();
    private MutableLiveData<PaymentMethodDTO> selectedPaymentMethod = new MutableLiveData<>();
    private MutableLiveData<List<BankAccountDTO>> bankAccounts = new MutableLiveData<>();
    private MutableLiveData<BankAccountDTO> selectedBankAccount = new MutableLiveData<>();
    private MutableLiveData<Calendar> collectionTime = new MutableLiveData<>();
    private final ObservableField<String> amountInput = new ObservableField<>();
    /**
     * Plain field rather than LiveData, so nothing is told when it changes; populateFromPayment
     * sets it from the payment's id.
     */
    private Long paymentId;
    private final ObservableField<String> noteInput = new ObservableField<>();
    // database
    private AppDatabase database;
    /**
     * Read once in the constructor, so a permission change afterwards does not affect this
     * instance.
     */
    private boolean viewBankAccount;

    public FormViewModel(Application application) {
        super(application);
        // Both derived values are wired up first so the getters never return null; each new
        // bankAccounts list is turned into items by mapBankAccountItems.
        bankAccountItems = Transformations.map(bankAccounts, bankAccountDTOS -> mapBankAccountItems(bankAccountDTOS));
        bankAccountSelected = Transformations.map(selectedBankAccount, bankAccountDTO -> hasBankAccount(bankAccountDTO));
        // The cast requires the Application to be a DalveNoApplication; any other type throws
        // ClassCastException here.
        database = ((DalveNoApplication) application).getDatabase();
        viewBankAccount = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.VIEW_BANK_ACCOUNT);
    }

    /**
     * Converts the account DTOs to list items with the application context obtained through
     * getApplication(); Transformations.map in the constructor consumes the raw List it returns.
     */
    private List mapBankAccountItems(List<BankAccountDTO> bankAccountDTOS) {
        return BankAccountMapper.toItems(getApplication().getApplicationContext(), bankAccountDTOS);
    }

    /**
     * Null means no account is chosen, so the result is false; any non-null account gives true.
     */
    private static Boolean hasBankAccount(BankAccountDTO bankAccountDTO) {
        return bankAccountDTO != null;
    }

    public void loadPaymentDetails(Long paymentId) {
        ChemistRepository chemistRepository = ChemistRepository.getInstance(database);
        // Looks the record up with ChemistRepository.getById using the payment id, and passes that
        // result with paymentData::setValue to paymentData.addSource, so paymentData takes its values from this
        // lookup.
        paymentData.addSource(chemistRepository.getById(paymentId), paymentData::setValue);
    }

    public void loadMarketList(Long chemistId) {
        ChemistRepository3 repository3 = ChemistRepository3.getInstance(database);
        // Market entries for the given chemist come from findForUserMarkets, which also receives
        // the application context; marketList takes them in through its postValue method.
        marketList.addSource(
            repository3.findForUserMarkets(getApplication().getApplicationContext(), chemistId),
            marketList::postValue
        );
    }

    /**
     * Populate data from a payment item
     *
     * @param payment payment item
     */
    public void populateFromPayment(PaymentDTO payment) {
        // A null payment leaves every field as it was.
        if (payment == null) return;
        setPaymentId(payment.getId());
        // chemist
        if (payment.getChemist() != null) {
            // Set only when the payment has a chemist; otherwise the previous chemistId is kept.
            setChemistId(payment.getChemist().getId());
        }
        MarketDTO market = payment.getMarket();
        if (market != null) {
            // The market is rewrapped as an InvoiceRecord, the type marketList holds, with its id
            // as group id and its name as label, so the form can show it as the chosen entry.
            // Without a market the earlier selection stays.
            InvoiceRecord invoiceRecord = new InvoiceRecord();
            invoiceRecord.setMarketId(market.getId());
            invoiceRecord.setMarketName(market.getName());
            setSelectedMarket(invoiceRecord);
        }
        // Method and bank account are set even when null, which clears an earlier choice; a null
        // bank account also turns bankAccountSelected false.
        setSelectedPaymentMethod(payment.getPaymentMethod());
        setSelectedBankAccount(payment.getBankAccount());
        setCollectionTime(DateUtils.toCalendar(payment.getCollectionTime()));
        // The numeric amount is turned into text by CollectionUtils.formatAmount because
        // amountInput holds the string shown in the input field.
        setAmountInput(CollectionUtils.formatAmount(payment.getAmount()));
        setNoteInput(payment.getNote());
    }

    public void setAmountInput(String amountInput) {
        this.amountInput.set(amountInput);
    }

    public void setBankAccounts(List<BankAccountDTO> bankAccounts) {
        this.bankAccounts.postValue(bankAccounts);
    }

    public void setChemistId(Long chemistId) {
        this.chemistId.postValue(chemistId);
    }

    public void setCollectionTime(Calendar collectionTime) {
        this.collectionTime.postValue(collectionTime);
    }

    public void setNoteInput(String noteInput) {
        this.noteInput.set(noteInput);
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMethods(List<PaymentMethodDTO> paymentMethods) {
        this.paymentMethods.postValue(paymentMethods);
    }

    public void setSelectedBankAccount(BankAccountDTO selectedBankAccount) {
        this.selectedBankAccount.postValue(selectedBankAccount);
    }

    public void setSelectedMarket(InvoiceRecord selectedMarket) {
        this.selectedMarket.setValue(selectedMarket);
    }

    public void setSelectedPaymentMethod(PaymentMethodDTO selectedPaymentMethod) {
        this.selectedPaymentMethod.setValue(selectedPaymentMethod);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public ObservableField<String> getAmountInput() {
        return amountInput;
    }

    public LiveData<List<CompetitorItem>> getBankAccountItems() {
        return bankAccountItems;
    }

    public LiveData<List<BankAccountDTO>> getBankAccounts() {
        return bankAccounts;
    }

    public LiveData<ListingRecord> getPaymentData() {
        return paymentData;
    }

    public LiveData<Long> getChemistId() {
        return chemistId;
    }

    public LiveData<List<InvoiceRecord>> getMarketList() {
        return marketList;
    }

    public LiveData<Calendar> getCollectionTime() {
        return collectionTime;
    }

    public ObservableField<String> getNoteInput() {
        return noteInput;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public LiveData<Boolean> getBankAccountSelected() {
        return bankAccountSelected;
    }

    public LiveData<List<PaymentMethodDTO>> getPaymentMethods() {
        return paymentMethods;
    }

    public LiveData<BankAccountDTO> getSelectedBankAccount() {
        return selectedBankAccount;
    }

    public LiveData<InvoiceRecord> getSelectedMarket() {
        return selectedMarket;
    }

    public LiveData<PaymentMethodDTO> getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public int getViewMode() {
        return viewMode;
    }

    public boolean isViewBankAccount() {
        return viewBankAccount;
    }
}
