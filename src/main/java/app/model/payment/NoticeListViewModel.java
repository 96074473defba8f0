/*
 * Holds the notice list for a screen as LiveData, so the list survives configuration changes and
 * observers redraw on each replacement.
 */
package app.model.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.NoticeBoardDTO;

import java.util.List;

public class NoticeListViewModel extends ViewModel {
    private MutableLiveData<List<NoticeBoardDTO>> notices;

    public NoticeListViewModel() {
        notices = new MutableLiveData<>();
    }

    public LiveData<List<NoticeBoardDTO>> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticeBoardDTO> notices) {
        // Replaces the whole list; setValue must be called on the main thread.
        this.notices.setValue(notices);
    }
}
