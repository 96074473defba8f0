/*
 * Holds the payment list screen state: the list and totals as LiveData, plus plain numeric totals,
 * a filter-applied flag, an error message and the approve permission. The list and totals setters
 * post, so any thread may call them, while setError uses setValue and needs the main thread. The
 * double and boolean fields are not observable, so views must read them again after they change.
 */
package app.zenbetec;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecListDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalDTO;

import java.util.List;

import app.util.FeatureAccess;
import enums.Permission;

public class JalvoRoListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<ZenbeTecListDTO>> grossPayments = new MutableLiveData<>();
    /**
     * The three totals stay at 0.0 until their setters run.
     */
    private double grossDue;
    private double totalPaid;
    private double totalAmount;
    private boolean filterApplied;
    private MutableLiveData<String> error = new MutableLiveData<>();
    private MutableLiveData<ZenbeTecTotalDTO> totals = new MutableLiveData<>();
    private boolean approveEnablePermission;

    public JalvoRoListViewModel(Application application) {
        super(application);
        // The permission is read once at construction.
        approveEnablePermission = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.APPROVE_GROSS_PAYMENT_DMS);
    }

    public LiveData<List<ZenbeTecListDTO>> getGrossPayments() {
        return grossPayments;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public double getGrossDue() {
        return grossDue;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isApproveEnablePermission() {
        return approveEnablePermission;
    }

    public LiveData<String> getError() {
        return error;
    }

    public LiveData<ZenbeTecTotalDTO> getTotals() {
        return totals;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setGrossDue(double grossDue) {
        this.grossDue = grossDue;
    }

    public void setGrossPayments(List<ZenbeTecListDTO> data) {
        grossPayments.postValue(data);
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * setValue throws IllegalStateException if called off the main thread.
     */
    public void setError(String message) {
        error.setValue(message);
    }

    public void setTotals(ZenbeTecTotalDTO data) {
        this.totals.postValue(data);
    }
}
