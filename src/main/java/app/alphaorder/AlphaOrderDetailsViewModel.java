/*
 * Holds the state for an order details screen: the order details and a discount value as
 * observable data, plus two permission flags read once at construction. Screens push values
 * through the setters and observe them through the read-only LiveData getters, and roundAmount is
 * a standalone helper for two-decimal amounts.
 */
package app.alphaorder;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.FeatureAccess;

import enums.Permission;

public class AlphaOrderDetailsViewModel extends AndroidViewModel {

    private final MutableLiveData<AlphaOrderDetailsDto> orderDetailsLive = new MutableLiveData<>();
    private MutableLiveData<Double> discountLive = new MutableLiveData<>();
    private final boolean canEdit;
    private final boolean canApprove;

    public AlphaOrderDetailsViewModel(final Application application) {
        super(application);
        // Permissions are read only here, so a change made while this view model lives is not seen
        // until a new instance is created.
        canEdit = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.ORDER_ALPHA_EDIT);
        canApprove = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.ORDER_ALPHA_APPROVE);
    }

    public LiveData<AlphaOrderDetailsDto> getOrderDetails() {
        return orderDetailsLive;
    }

    public void setOrderDetails(AlphaOrderDetailsDto orderDetails) {
        orderDetailsLive.setValue(orderDetails);
    }

    public LiveData<Double> getDiscount() {
        return discountLive;
    }

    public void setDiscount(Double discount) {
        // postValue may be called from any thread and reaches observers later on the main thread,
        // unlike setOrderDetails, whose setValue must run on the main thread.
        discountLive.postValue(discount);
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanApprove() {
        return canApprove;
    }

    /**
     * Rounds to 2 decimals with HALF_UP. BigDecimal.valueOf(double) uses the shortest decimal form
     * of the double, so 2.675 becomes 2.68.
     */
    public double roundAmount(final double value) {
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
