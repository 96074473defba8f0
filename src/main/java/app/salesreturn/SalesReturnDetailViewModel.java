/*
 * Holds the sales return shown on the detail page. setSalesReturn posts, so observers receive the
 * value asynchronously on the main thread.
 */
package app.salesreturn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.SalesReturnDto;

import enums.Permission;
import app.util.FeatureAccess;

/**
 * View model for Sales Return Detail Page
 */
public class SalesReturnDetailViewModel extends AndroidViewModel {

    /**
     * Holds no value until setSalesReturn is first called.
     */
    private MutableLiveData<SalesReturnDto> salesReturn = new MutableLiveData<>();

    public SalesReturnDetailViewModel(@NonNull Application application) {
        super(application);
        FeatureAccess.isEnabled(application.getApplicationContext(), Permission.DMS_UPDATE_RETURN_WITHOUT_INVOICE);
    }

    public LiveData<SalesReturnDto> getSalesReturn() {
        return salesReturn;
    }

    public void setSalesReturn(SalesReturnDto salesReturn) {
        this.salesReturn.postValue(salesReturn);
    }

}
