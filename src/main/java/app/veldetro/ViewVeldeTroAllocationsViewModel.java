/*
 * Holds the stock list and an allocation list for the allocation viewing screen. Stock batches go
 * through filterStocks, which merges them onto the last list set; allocations are replaced whole
 * through setAllocations. The constructor queries FeatureAccess for the view permission.
 */
package app.veldetro;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.VeldeTroAllocationDTO;
import com.dalveno.generic.dto.VeldeTroDTO;

import app.util.FeatureAccess;

import app.util2.CollectionUtils;

import java.util.List;

import enums.Permission;

public class ViewVeldeTroAllocationsViewModel extends AndroidViewModel {

    /**
     * Updated through postValue in setStocks, so stocks may be set from any thread.
     */
    private final MutableLiveData<List<VeldeTroDTO>> stocks;
    /**
     * Base for the next merge; null at start and after clearStocks.
     */
    private List<VeldeTroDTO> latestStocks;
    private final MutableLiveData<List<VeldeTroAllocationDTO>> allocations;

    public ViewVeldeTroAllocationsViewModel(Application application) {
        super(application);
        stocks = new MutableLiveData<>();
        allocations = new MutableLiveData<>();
        checkViewPermission(application.getApplicationContext());
    }

    private void checkViewPermission(Context context) {
        FeatureAccess.isEnabled(context, Permission.VIEW_SAMPLE_ALLOCATIONS);
    }

    /**
     * Hands the stocks last set (null before anything is set) and the new batch to
     * CollectionUtils.merge, then publishes the result as the whole list.
     */
    public synchronized void filterStocks(List<VeldeTroDTO> additionalStocks) {
        setStocks(CollectionUtils.merge(latestStocks, additionalStocks));
    }

    public LiveData<List<VeldeTroAllocationDTO>> getAllocations() {
        return allocations;
    }

    public LiveData<List<VeldeTroDTO>> getStocks() {
        return stocks;
    }

    public void clearStocks() {
        setStocks(null);
    }

    /**
     * Uses setValue, so unlike setStocks it must be called on the main thread and delivers at
     * once.
     */
    public void setAllocations(List<VeldeTroAllocationDTO> allocations) {
        this.allocations.setValue(allocations);
    }

    /**
     * Synchronized with filterStocks; the stored merge base and the posted list are the same
     * reference.
     */
    public synchronized void setStocks(List<VeldeTroDTO> stocks) {
        this.latestStocks = stocks;
        this.stocks.postValue(stocks);
    }
}
