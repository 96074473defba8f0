/*
 * Keeps the leave account list in one LiveData: the report fragment's loader callback writes it,
 * and the chart observer reads it.
 */
package app.leave3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.LeaveAccountDTO;

import java.util.List;

public class LeaveAccountViewModel extends ViewModel {
    private final MutableLiveData<List<LeaveAccountDTO>> leaveAccounts
            = new MutableLiveData<>();

    public MutableLiveData<List<LeaveAccountDTO>> getLeaveAccounts() {
        return leaveAccounts;
    }

    public void setLeaveAccounts(List<LeaveAccountDTO> leaveAccounts) {
        this.leaveAccounts.postValue(leaveAccounts);
    }
}
