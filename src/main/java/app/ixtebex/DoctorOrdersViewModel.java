/*
 * Keeps an observable list of doctor orders that grows by merging each new batch into the current
 * value, and can be reset to null so observers start from nothing.
 */
package app.ixtebex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util2.CollectionUtils;

import com.dalveno.generic.dto.IxteBexDTO;

import java.util.List;

public class DoctorOrdersViewModel extends ViewModel {
    private final MutableLiveData<List<IxteBexDTO>> orders = new MutableLiveData<>();
    private List<IxteBexDTO> latestOrders;

    public synchronized void addOrders(List<IxteBexDTO> newOrders) {
        List<IxteBexDTO> currentOrders = latestOrders;
        List<IxteBexDTO> allOrders = CollectionUtils.merge(currentOrders, newOrders);
        // Replacing the whole list rather than changing it in place gives observers one new value
        // per call.
        setOrders(allOrders);
    }

    public LiveData<List<IxteBexDTO>> getOrders() { return orders; }

    public void clearOrders() { setOrders(null); }

    public synchronized void setOrders(List<IxteBexDTO> value) {
        latestOrders = value;
        this.orders.postValue(value);
    }
}
