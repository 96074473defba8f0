/*
 * Holds the state of a chemist balance screen: the selected chemist, its id, the return balance, a
 * boolean result and the chemist's returns record. Each value is exposed read-only as LiveData and
 * written through its setter. Two permission flags are read once at construction, so a change in
 * access only shows up in a new instance. The chemist list comes from the payment method
 * repository's getAll, while loadReturnBalance pulls a record from the chemist repository into the
 * returnsList mediator.
 */
package app.payment2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.ListingRecord;
import app.distribution.RouteToggle;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistReturnBalanceDTO;

import java.util.List;

import app.util.FeatureAccess;

import app.repository.ChemistRepository;
import app.repository.PaymentMethodRepository;

import enums.Permission;

public class ChemistBalanceViewModel extends AndroidViewModel {

    private MutableLiveData<RouteToggle> selectedChemist;
    private MutableLiveData<Boolean> booleanResult;
    private MutableLiveData<ChemistReturnBalanceDTO> returnBalance;
    private MutableLiveData<Long> chemistId;
    private MediatorLiveData<ListingRecord> returnsList;
    private LiveData<ListingRecord> returnsSource;
    private AppDatabase database;
    private LiveData<List<RouteToggle>> chemists;
    private boolean canViewChemist;
    private boolean adjustReturnByPayment;

    public ChemistBalanceViewModel(Application application) {
        super(application);
        selectedChemist = new MutableLiveData<>();
        booleanResult = new MutableLiveData<>();
        returnBalance = new MutableLiveData<>();
        chemistId = new MutableLiveData<>();
        returnsList = new MediatorLiveData<>();
        // Assumes the Application is a DalveNoApplication; any other class makes this cast throw
        // a ClassCastException.
        database = ((DalveNoApplication) application).getDatabase();
        Context context = application.getApplicationContext();
        canViewChemist = FeatureAccess.isEnabled(context, Permission.VIEW_CHEMIST);
        adjustReturnByPayment = FeatureAccess.isEnabled(context, Permission.ADJUST_RETURN_AMOUNT_BY_PAYMENT);
        PaymentMethodRepository repository = PaymentMethodRepository.getInstance(database);
        chemists = repository.getAll();
    }

    public LiveData<ListingRecord> getReturnsList() {
        return returnsList;
    }

    public LiveData<ChemistReturnBalanceDTO> getReturnBalance() {
        return returnBalance;
    }

    public LiveData<Long> getChemistId() {
        return chemistId;
    }

    public LiveData<Boolean> getBooleanResult() {
        return booleanResult;
    }

    public LiveData<List<RouteToggle>> getChemists() {
        return chemists;
    }

    public LiveData<RouteToggle> getSelectedChemist() {
        return selectedChemist;
    }

    public boolean isAdjustReturnByPayment() {
        return adjustReturnByPayment;
    }

    public boolean isViewChemist() {
        return canViewChemist;
    }

    /**
     * Routing the repository LiveData through the mediator lets observers of getReturnsList keep
     * one object across loads. Each call detaches the previous source before attaching the new
     * one, so only the latest chemist's record feeds returnsList.
     */
    public void loadReturnBalance(Long chemistId) {
        ChemistRepository chemistRepository = ChemistRepository.getInstance(database);
        LiveData<ListingRecord> returnsListLD = chemistRepository.getById(chemistId);
        if (returnsSource != null) {
            returnsList.removeSource(returnsSource);
        }
        returnsSource = returnsListLD;
        returnsList.addSource(returnsListLD, returnsList::setValue);
    }

    public void setReturnBalance(ChemistReturnBalanceDTO balance) {
        this.returnBalance.postValue(balance);
    }

    public void setChemistId(Long value) {
        this.chemistId.postValue(value);
    }

    public void setBooleanResult(Boolean booleanResult) {
        this.booleanResult.postValue(booleanResult);
    }

    public void setSelectedChemist(RouteToggle selectedChemist) {
        this.selectedChemist.setValue(selectedChemist);
    }
}
