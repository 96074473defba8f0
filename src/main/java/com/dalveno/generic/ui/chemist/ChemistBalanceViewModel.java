/*
 * Holds the state of a chemist balance screen for one chemist id. A permission flag is read once
 * at construction. Chemist details and ledger items are LiveData from two repositories, while
 * callers push in the booked amount and the balance details. A mediator recomputes validity
 * whenever either pushed value changes. The nested factory passes the id into the constructor.
 */
package com.dalveno.generic.ui.chemist;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ListingRecord;
import app.distribution.InventoryRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistBalanceDetailsDto;
import com.dalveno.generic.response.ChemistBookedAmountResponse;

import java.util.List;

import app.util.FeatureAccess;

import app.repository.ChemistRepository;
import app.repository.ChemistRepository2;

import enums.Permission;

public class ChemistBalanceViewModel extends AndroidViewModel {

    private long chemistId;

    private boolean canView;

    private MutableLiveData<ChemistBookedAmountResponse> bookedAmount = new MutableLiveData<>();
    private MutableLiveData<ChemistBalanceDetailsDto> balanceDetails = new MutableLiveData<>();
    private LiveData<ListingRecord> chemistDetails;
    private final LiveData<List<InventoryRecord>> ledgerItems;
    /**
     * Mediator sources deliver only while the mediator has an active observer, so validity is
     * recomputed only while something observes getValidity.
     */
    private final MediatorLiveData<Boolean> validity = new MediatorLiveData<>();

    public ChemistBalanceViewModel(Application application, long chemistId) {
        super(application);
        this.chemistId = chemistId;
        Context context = application.getApplicationContext();
        canView = FeatureAccess.isEnabled(context, Permission.VIEW_CHEMIST);
        // The cast assumes the application class is DalveNoApplication; any other Application
        // throws ClassCastException here.
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        ChemistRepository chemistRepository = ChemistRepository.getInstance(database);
        ChemistRepository2 chemistRepository2 = ChemistRepository2.getInstance(database);
        chemistDetails = chemistRepository.getById(chemistId);
        ledgerItems = chemistRepository2.observeById(chemistId);

        validity.addSource(bookedAmount, this::onBookedAmountChanged);
        validity.addSource(balanceDetails, this::onBalanceDetailsChanged);
    }

    /**
     * Example: after setBookedAmount(x) alone, balanceDetails is still null, so validity becomes
     * false; once setBalanceDetails(y) is applied, both are non-null and it becomes true.
     */
    private void refreshValidity() {
        boolean isValid = bookedAmount.getValue() != null && balanceDetails.getValue() != null;
        setValidity(isValid);
    }

    private void onBookedAmountChanged(ChemistBookedAmountResponse bookedAmount) {
        refreshValidity();
    }

    private void onBalanceDetailsChanged(ChemistBalanceDetailsDto balanceDetails) {
        refreshValidity();
    }

    public LiveData<ListingRecord> getChemistDetails() {
        return chemistDetails;
    }

    public LiveData<ChemistBalanceDetailsDto> getBalanceDetails() {
        return balanceDetails;
    }

    public LiveData<ChemistBookedAmountResponse> getBookedAmount() {
        return bookedAmount;
    }

    public LiveData<List<InventoryRecord>> getLedgerItems() {
        return ledgerItems;
    }

    public long getChemistId() {
        return chemistId;
    }

    public LiveData<Boolean> getValidity() {
        return validity;
    }

    public boolean canView() {
        return canView;
    }

    /**
     * Uses setValue, so it must run on the main thread; each null reaches the mediator and leaves
     * validity false.
     */
    public void clearValues() {
        bookedAmount.setValue(null);
        balanceDetails.setValue(null);
    }

    /**
     * postValue lets background threads call this; the value is applied later on the main thread,
     * and of several quick posts only the last is delivered.
     */
    public void setBalanceDetails(ChemistBalanceDetailsDto balanceDetails) {
        this.balanceDetails.postValue(balanceDetails);
    }

    public void setBookedAmount(ChemistBookedAmountResponse bookedAmount) {
        this.bookedAmount.postValue(bookedAmount);
    }

    /**
     * setValue requires the main thread, and the next change to either source recomputes and
     * overwrites what is set here.
     */
    public void setValidity(boolean validity) {
        this.validity.setValue(validity);
    }

    public static class ChemistBalanceViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private long chemistId;

        public ChemistBalanceViewModelFactory(Application application, long chemistId) {
            this.application = application;
            this.chemistId = chemistId;
        }

        /**
         * Ignores modelClass and always builds a ChemistBalanceViewModel, so this factory is only
         * for requests of that class.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ChemistBalanceViewModel(application, chemistId);
        }
    }
}
