/*
 * Keeps a paged stock list as observable data. mergeStockList combines the current value with a
 * new page through CollectionUtils.mergeLists, and clearStockList empties the list by setting
 * null.
 */
package app.alphaorder;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;

import app.util2.CollectionUtils;

import java.util.List;

public class ValneBexViewModel  extends AndroidViewModel {

    private MutableLiveData<List<ValneBexListByMarketDto>> valneBexLive = new MutableLiveData<>();

    public ValneBexViewModel(final Application application) {
        super(application);
        initialize(application.getApplicationContext());
    }

    private void initialize(final Context ctx) {
    }

    public void mergeStockList(final List<ValneBexListByMarketDto> list) {
        // Reads the current value synchronously, and setStockList uses setValue, so both must run
        // on the main thread. The current value is null before the first set and after a clear.
        final List<ValneBexListByMarketDto> current = valneBexLive.getValue();
        final List<ValneBexListByMarketDto> combined = CollectionUtils.mergeLists(current, list);
        setStockList(combined);
    }

    public LiveData<List<ValneBexListByMarketDto>> getStockList() {
        return valneBexLive;
    }

    public void clearStockList() {
        setStockList(null);
    }

    public void setStockList(final List<ValneBexListByMarketDto> list) {
        valneBexLive.setValue(list);
    }

    public void setPageIndex(int pageIndex) {
    }

}
