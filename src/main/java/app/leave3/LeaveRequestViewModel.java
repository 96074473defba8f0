/*
 * Holds the state of a leave request form: the leave types to choose from, the chosen type and its
 * id, the from and to dates, a description text, and whether a description note is required. The
 * type list, the chosen type and the dates sit in LiveData for observers. The description sits in
 * an ObservableField for two-way data binding. The id and the required flag are plain fields read
 * on demand.
 */
package app.leave3;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.SettingsHelper;
import com.dalveno.generic.dto.LeaveTypeDTO;

import java.util.Calendar;
import java.util.List;

import constant.SettingKey;

public class LeaveRequestViewModel extends AndroidViewModel {

    private MutableLiveData<List<LeaveTypeDTO>> leaveTypes = new MutableLiveData<>();
    private MutableLiveData<LeaveTypeDTO> selectedLeaveType = new MutableLiveData<>();
    private MutableLiveData<Calendar> fromDate = new MutableLiveData<>();
    private MutableLiveData<Calendar> toDate = new MutableLiveData<>();
    private final ObservableField<String> description = new ObservableField<>();
    /**
     * Kept apart from selectedLeaveType, and neither setter touches the other, so callers must
     * keep the id and the chosen type in step themselves.
     */
    private Long selectedLeaveTypeId;
    private boolean descriptionNoteRequired;

    public LeaveRequestViewModel(Application application) {
        super(application);
        // Read from settings only here, so an instance that already exists does not see a later
        // change to this setting.
        this.descriptionNoteRequired = SettingsHelper.getBooleanSetting(application.getApplicationContext(),SettingKey.LEAVE_DESCRIPTION_NOTE_IS_REQUIRED);
    }

    public LiveData<Calendar> getToDate() {return this.toDate;}

    public Long getLeaveTypeId(){return this.selectedLeaveTypeId;}

    public LiveData<List<LeaveTypeDTO>> getLeaveTypes(){return this.leaveTypes;}

    public ObservableField<String> getDescription(){return this.description;}

    public LiveData<LeaveTypeDTO> getSelectedLeaveType(){return this.selectedLeaveType;}

    public LiveData<Calendar> getFromDate(){return this.fromDate;}

    public boolean isDescriptionNoteRequired(){return descriptionNoteRequired;}

    public void setToDate(Calendar toDate) {this.toDate.postValue(toDate);}

    public void setLeaveTypeId(Long leaveTypeId){this.selectedLeaveTypeId = leaveTypeId;}

    public void setLeaveTypes(List<LeaveTypeDTO> leaveTypes) {this.leaveTypes.postValue(leaveTypes);}

    public void setDescription(String description) {this.description.set(description);}

    public void setSelectedLeaveType(LeaveTypeDTO selectedLeaveType) {this.selectedLeaveType.postValue(selectedLeaveType);}

    public void setFromDate(Calendar fromDate) {this.fromDate.postValue(fromDate);}
}
