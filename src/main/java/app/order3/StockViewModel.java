/*
 * Holds stock screen state: a LiveData list of VeldeTroDTO entries, a LiveData list of StockDTO
 * entries, a Boolean flag and a selected id, plus a plain count and two submitted markers. Whether
 * VeldeTroDTO data may be viewed is read once from FeatureAccess when the view model is built. The
 * add methods combine the current list with new entries through CollectionUtils.merge and publish
 * the result. reset empties both lists and clears the submitted markers.
 */
package app.order3;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.FeatureAccess;

import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.StockDTO;

import app.util2.CollectionUtils;

import java.util.List;

import enums.Permission;

public class StockViewModel extends AndroidViewModel {

    private MutableLiveData<List<VeldeTroDTO>> veldeTroList = new MutableLiveData<>();
    private MutableLiveData<Boolean> flag = new MutableLiveData<>();
    private MutableLiveData<List<StockDTO>> stockList = new MutableLiveData<>();
    private MutableLiveData<Long> selectedId = new MutableLiveData<>();
    private boolean canViewVeldeTro;
    private int count;
    private boolean stockSubmitted;
    private boolean sampleSubmitted;

    public StockViewModel(@NonNull Application application) {
        super(application);
        this.loadPermissions(application.getApplicationContext());
    }

    private void loadPermissions(Context context) {
        // Read only here, so a permission change during the view model's lifetime is not picked
        // up.
        this.canViewVeldeTro = FeatureAccess.isEnabled(context, Permission.VIEW_SAMPLE_STOCK);
    }

    public LiveData<List<VeldeTroDTO>> getVeldeTroList() {
        return veldeTroList;
    }

    public LiveData<Boolean> getFlag() {
        return flag;
    }

    public LiveData<List<StockDTO>> getStockList() {
        return stockList;
    }

    public int getCount() {
        return count;
    }

    public boolean isStockSubmitted() {
        return stockSubmitted;
    }

    public boolean isSampleSubmitted() {
        return sampleSubmitted;
    }

    public void setStockSubmitted(boolean stockSubmitted) {
        this.stockSubmitted = stockSubmitted;
    }

    public void setSampleSubmitted(boolean sampleSubmitted) {
        this.sampleSubmitted = sampleSubmitted;
    }

    public void setSelectedId(Long id) {
        this.selectedId.setValue(id);
    }

    public void setVeldeTroList(List<VeldeTroDTO> veldeTroList) {
        this.veldeTroList.setValue(veldeTroList);
    }

    public void addSampleStocks(List<VeldeTroDTO> veldeTroList) {
        // Reads the current value and then sets the merged result with setValue, so it must be
        // called on the main thread.
        this.setVeldeTroList(CollectionUtils.merge(this.veldeTroList.getValue(), veldeTroList));
    }

    public void setFlag(Boolean flag) {
        // Unlike the other setters, postValue may be called from a background thread. Observers
        // get the value later on the main thread, and if several posts come before delivery, only
        // the last is seen.
        this.flag.postValue(flag);
    }

    public void setStockList(List<StockDTO> stockList) {
        this.stockList.setValue(stockList);
    }

    public void addStocks(List<StockDTO> stockList) {
        // Same read-merge-set sequence as addSampleStocks, so it is also main-thread only.
        this.setStockList(CollectionUtils.merge(this.stockList.getValue(), stockList));
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean canViewVeldeTro() {
        return this.canViewVeldeTro;
    }

    /**
     * Observers of both lists receive null. flag, count and selectedId are left as they are.
     */
    public void reset() {
        this.sampleSubmitted = false;
        this.stockSubmitted = false;
        this.setStockList(null);
        this.setVeldeTroList(null);
    }
}
