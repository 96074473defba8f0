/*
 * Holds the sales returns the list screen shows, as LiveData its binding observes to switch
 * between the list and the empty text. setList replaces the whole list; null clears it before a
 * reload.
 */
package app.salesreturn;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.dms.SalesReturnListDto;

import java.util.List;

public class SalesReturnListViewModel extends ViewModel {
    private final MutableLiveData<List<SalesReturnListDto>> listData = new MutableLiveData<>();

    public LiveData<List<SalesReturnListDto>> getListData() {
        return listData;
    }

    public void setList(List<SalesReturnListDto> list) {
        listData.setValue(list);
    }
}
