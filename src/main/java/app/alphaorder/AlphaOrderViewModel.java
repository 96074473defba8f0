package app.alphaorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;

import app.util2.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AlphaOrderViewModel extends ViewModel {

    private final MutableLiveData<List<AlphaOrderListDto>> listData = new MutableLiveData<>();
    private List<AlphaOrderListDto> latestItems;
    private Long selectedId;

    /**
     * Reads the list set last, including one still waiting in postValue.
     */
    public synchronized void mergeItems(List<AlphaOrderListDto> newItems) {
        List<AlphaOrderListDto> oldItems = latestItems;
        List<AlphaOrderListDto> items = CollectionUtils.merge(oldItems, newItems);
        setItems(items);
    }

    public Long getSelectedId() {
        return selectedId;
    }

    public LiveData<List<AlphaOrderListDto>> getListData() {
        return listData;
    }

    /**
     * BigDecimal.valueOf(double) uses the shortest decimal form of the double, so 2.675 rounds
     * half up to 2.68. NaN or infinity throws NumberFormatException.
     */
    public double roundToTwoDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    public synchronized void setItems(List<AlphaOrderListDto> items) {
        // Posted asynchronously, so getListData().getValue() may still return the old list right
        // after this call.
        latestItems = items;
        listData.postValue(items);
    }
}
