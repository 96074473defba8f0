/*
 * Reads the stored user, a user code and whether credit checking is permitted when the ViewModel
 * is created, and exposes a credit limit that callers push in and observers read through LiveData.
 * These values are read only once, in the constructor, so later changes to the stored preferences
 * or permissions are not seen until a new instance is created.
 */
package app.creditlimit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.CreditLimitDTO;
import com.dalveno.generic.dto.UserDTO;

import app.util.FeatureAccess;
import app.util.UserPrefs;

import enums.Permission;

public class CreditLimitViewModel extends AndroidViewModel {

    private String currentUserCode;
    private boolean creditCheckEnabled;

    private MutableLiveData<UserDTO> userLiveData = new MutableLiveData<>();
    private MutableLiveData<CreditLimitDTO> creditLimitLiveData = new MutableLiveData<>();

    public CreditLimitViewModel(Application application) {
        super(application);
        // setValue is used here, so the ViewModel must be constructed on the main thread.
        this.userLiveData.setValue(UserPrefs.getUser(application.getApplicationContext()));
        this.currentUserCode = UserPrefs.getUserImageUrl(application.getApplicationContext());
        // True when either of the two credit-limit permissions is enabled; the value stays fixed
        // for this instance.
        this.creditCheckEnabled = FeatureAccess.isAnyEnabled(application.getApplicationContext()
                , Permission.CHECK_MY_CREDIT_LIMIT_AND_MY_BOOKED_ORDER_AMOUNT, Permission.CHECK_MY_CREDIT_LIMIT_AND_BOOKED_DMS_INVOICE);
    }

    public LiveData<CreditLimitDTO> getCreditLimit() {
        return creditLimitLiveData;
    }

    public String getCurrentUserCode() {
        return currentUserCode;
    }

    public MutableLiveData<UserDTO> getUser() {
        return userLiveData;
    }

    public boolean isCreditCheckEnabled() {
        return creditCheckEnabled;
    }

    public void setCreditLimit(CreditLimitDTO creditLimit) {
        // postValue lets this run on a background thread; observers get the value later on the
        // main thread, and if several posts arrive before then only the last is delivered.
        this.creditLimitLiveData.postValue(creditLimit);
    }

}
