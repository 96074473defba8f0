/*
 * Holds a chamber list as observable LiveData beside a selected index, which is a plain field that
 * observers are not notified about; clearing the list publishes null to observers.
 */
package app.doctor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.ChamberDTO;

import java.util.List;

public class ChamberListViewModel extends ViewModel {
    private final MutableLiveData<List<ChamberDTO>> chambers = new MutableLiveData<>();
    private int selectedIndex;

    public LiveData<List<ChamberDTO>> getChambers() {return chambers;}

    public int getSelectedIndex() {return selectedIndex;}

    /**
     * Delegates to setChambers, so observers receive a null list rather than an empty one.
     */
    public void clearChambers() {setChambers(null);}

    public void setChambers(List<ChamberDTO> list) {chambers.setValue(list);}

    public void setSelectedIndex(int index) {this.selectedIndex = index;}
}
