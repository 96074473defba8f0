/*
 * Holds the single notice shown on a detail screen as LiveData, so observers redraw when it
 * changes.
 */
package app.model.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.NoticeBoardDTO;

public class NoticeBoardViewModel extends ViewModel {
    private MutableLiveData<NoticeBoardDTO> notice;

    public NoticeBoardViewModel() {
        this.notice = new MutableLiveData<>();
    }

    public LiveData<NoticeBoardDTO> getNotice() {
        return notice;
    }

    public void setNotice(NoticeBoardDTO notice) {
        // postValue may be called from any thread. Observers receive the value later on the main
        // thread, so an immediate getNotice().getValue() can still return the previous notice.
        this.notice.postValue(notice);
    }
}
