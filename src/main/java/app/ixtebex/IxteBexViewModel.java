/*
 * Holds one IxteBex DTO as LiveData, together with a plain int position. The DTO is set with
 * setValue on the main thread, and the position is a field with no LiveData.
 */
package app.ixtebex;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.IxteBexDTO;

public class IxteBexViewModel extends AndroidViewModel {
    private final MutableLiveData<IxteBexDTO> ixteBexData;
    /**
     * Not observable and not tied to the DTO; it defaults to 0 until setPosition is called.
     */
    private int position;

    public IxteBexViewModel(Application application) {
        super(application);
        ixteBexData = new MutableLiveData<>();
    }

    public LiveData<IxteBexDTO> getIxteBex() {
        return ixteBexData;
    }

    public int getPosition() {
        return position;
    }

    public void setIxteBex(IxteBexDTO ixteBex) {
        this.ixteBexData.setValue(ixteBex);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
