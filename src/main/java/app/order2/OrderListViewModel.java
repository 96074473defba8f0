/*
 * Keeps an observable list of orders that can be replaced, cleared to null or extended a page at a
 * time. currentOrders mirrors the last list posted, because postValue applies later and getValue
 * could still return an older list when the next page arrives.
 */
package app.order2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.OrderDTO;

import app.util2.CollectionUtils;

import java.util.List;

public class OrderListViewModel extends ViewModel {
    private final MutableLiveData<List<OrderDTO>> orderList = new MutableLiveData<>();
    private List<OrderDTO> currentOrders;

    /**
     * @param orders Append orders to live data
     */
    public synchronized void appendOrders(List<OrderDTO> orders) {
        List<OrderDTO> newOrderList = CollectionUtils.merge(currentOrders, orders);
        setOrderList(newOrderList);
    }

    public LiveData<List<OrderDTO>> getOrderList() {
        return orderList;
    }

    /**
     * Change the list to a null.
     */
    public void clearOrders() {
        setOrderList(null);
    }

    public synchronized void setOrderList(List<OrderDTO> orderList) {
        this.currentOrders = orderList;
        this.orderList.postValue(orderList);
    }
}
