/*
 * Holds the state of a price preview screen: the preview result, the request that produced it,
 * three selection indexes and a loading flag, each as LiveData. reset clears them all at once, for
 * example before a new preview.
 */
package app.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.PricePreviewDto;

public class PricePreviewViewModel extends AndroidViewModel {

    /**
     * All setters except setLoading use postValue, so they may be called from any thread and
     * observers see only the last value posted before the main thread runs.
     */
    private final MutableLiveData<PricePreviewDto> pricePreview = new MutableLiveData<>();
    private MutableLiveData<OrderPreviewRequest> orderRequest = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedTypeIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedCountIndex = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public PricePreviewViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<PricePreviewDto> getPricePreview() {
        return pricePreview;
    }

    public LiveData<OrderPreviewRequest> getOrderRequest() {
        return orderRequest;
    }

    public LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public LiveData<Integer> getSelectedCountIndex() {
        return selectedCountIndex;
    }

    /**
     * The loading flag clears at once through setValue, while the posted nulls arrive later, so an
     * observer can see loading cleared before the old preview is gone.
     */
    public void reset() {
        setPricePreview(null);
        setOrderRequest(null);
        setSelectedIndex(null);
        setSelectedTypeIndex(null);
        setSelectedCountIndex(null);
        setLoading(null);
    }

    /**
     * setValue must run on the main thread, unlike the other setters here.
     */
    public void setLoading(Boolean loading) {
        this.loading.setValue(loading);
    }

    public void setPricePreview(PricePreviewDto pricePreview) {
        this.pricePreview.postValue(pricePreview);
    }

    public void setOrderRequest(OrderPreviewRequest orderRequest) {
        this.orderRequest.postValue(orderRequest);
    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex.postValue(selectedIndex);
    }

    public void setSelectedTypeIndex(Integer selectedTypeIndex) {
        this.selectedTypeIndex.postValue(selectedTypeIndex);
    }

    public void setSelectedCountIndex(Integer selectedCountIndex) {
        this.selectedCountIndex.postValue(selectedCountIndex);
    }
}
