/*
 * Collects order list rows into one LiveData list. addOrders appends a new batch to what is
 * already held through CollectionUtils.merge, and setOrders replaces the list outright.
 */
package app.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util2.CollectionUtils;

import com.dalveno.generic.dto.dms.OrderListDto;

import java.util.List;

public class OrderListViewModel extends ViewModel {

    private final MutableLiveData<List<OrderListDto>> orders = new MutableLiveData<>();

    private List<OrderListDto> latest;

    public OrderListViewModel() {
    }

    public synchronized void addOrders(List<OrderListDto> items) {
        // The merge reads the last value set here, including one still waiting from postValue.
        this.setOrders(CollectionUtils.merge(this.latest, items));
    }

    public LiveData<List<OrderListDto>> getOrders() {
        return orders;
    }

    public synchronized void setOrders(List<OrderListDto> orders) {
        // Posted, so it may be called off the main thread and reaches observers later.
        this.latest = orders;
        this.orders.postValue(orders);
    }
}
