/*
 * Holds the state that a DMS order screen shares through LiveData: the current OrderDto, a
 * selected position, a progress value and a badge count, plus a permission flag. Observers read
 * them through the getters, which expose read-only LiveData except for the selected position. The
 * approve flag is read once at construction from FeatureAccess, so it keeps that value for the
 * life of this instance.
 */
package app.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.OrderDto;

import app.util.FeatureAccess;

import enums.Permission;

public class OrderDmsViewModel extends AndroidViewModel {
    private final MutableLiveData<OrderDto> orderLiveData;
    private MutableLiveData<Integer> selectedPosition;
    private MutableLiveData<Integer> progress;
    private MutableLiveData<Integer> badgeCount;
    /**
     * Fixed at construction from the APPROVE_ORDER_DMS permission; there is no setter.
     */
    private boolean approveOrderEnabled;

    public OrderDmsViewModel(@NonNull Application application) {
        super(application);
        this.orderLiveData = new MutableLiveData<>();
        this.selectedPosition = new MutableLiveData<>();
        this.progress = new MutableLiveData<>();
        this.badgeCount = new MutableLiveData<>();
        approveOrderEnabled =
                FeatureAccess.isEnabled(
                        application.getApplicationContext(), Permission.APPROVE_ORDER_DMS);
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<OrderDto> getOrder() {
        return orderLiveData;
    }

    public LiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    /**
     * Returned as MutableLiveData, so callers can write the selected position directly as well as
     * through setSelectedPosition.
     */
    public MutableLiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isApproveOrderEnabled() {
        return approveOrderEnabled;
    }

    public void setProgress(Integer progress) {
        this.progress.postValue(progress);
    }

    public void onSelectionChanged(int position) {}

    public void setOrder(OrderDto event) {
        this.orderLiveData.setValue(event);
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount.postValue(badgeCount);
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition.postValue(selectedPosition);
    }
}
