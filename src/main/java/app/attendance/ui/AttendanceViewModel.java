/*
 * Holds the state of the attendance-marking screen: date and time labels, the last-attendance
 * text, permission and image-requirement flags, the daily shift list from the local database, and
 * whether the IN and OUT buttons are enabled. The constructor fills all of these once from the app
 * context, settings and the repository, then starts with submit and both buttons disabled. Callers
 * push fetched records with setAttendanceList and then call updateButtonStates for the chosen
 * shift position, which derives both button flags from approved IN/OUT records. The remaining
 * plain fields carry form input such as remark, location, coordinates, shift and times between the
 * screen and the code that submits it.
 */
package app.attendance.ui;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.UserProfile;

import app.repository.DailyShiftRepository;

import app.util.AttendanceHelper;
import app.util.FeatureAccess;
import app.util.SettingsHelper;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.enums.AttendanceType;
import enums.Permission;
import constant.SettingKey;

public class AttendanceViewModel extends AndroidViewModel {

    private MutableLiveData<String> dateText;

    private MutableLiveData<String> timeText;

    private MutableLiveData<String> yearText;

    private MutableLiveData<String> monthText;

    private MutableLiveData<String> shiftText;

    private MutableLiveData<Boolean> submitEnabled;
    /**
     * Filled in the constructor from DailyShiftRepository.findAll; updateButtonStates indexes into
     * its current value by spinner position, so the value stays null until the query delivers.
     */
    private LiveData<List<UserProfile>> shifts = null;
    private MutableLiveData<Boolean> inButtonEnabled;
    private MutableLiveData<Boolean> outButtonEnabled;
    private String location;
    private Double latitude;
    private Double longitude;
    private DailyShiftDTO dailyShift;
    /**
     * Written only by setPosition; updateButtonStates takes its position as an argument and does
     * not read this field.
     */
    private int position;
    private String startTime;
    private String endTime;
    private UserAttendanceDTO selectedAttendance;
    private String remark;
    /**
     * Latest attendance records from setAttendanceList; updateButtonStates reads its current
     * value, so it must be set first for the buttons to reflect existing records.
     */
    private MutableLiveData<List<UserAttendanceDTO>> attendanceList;
    private boolean canSubmitAttendance;
    private boolean canViewAttendance;
    private boolean canViewDailyShift;
    private boolean imageRequiredIn;
    private boolean imageRequiredOut;
    /**
     * Snapshot of the clock taken when the labels were last built; the labels do not update on
     * their own.
     */
    private Calendar calendar;


    public AttendanceViewModel(Application application) {
        super(application);
        dateText = new MutableLiveData<>();
        yearText = new MutableLiveData<>();
        timeText = new MutableLiveData<>();
        monthText = new MutableLiveData<>();
        shiftText = new MutableLiveData<>();
        attendanceList = new MutableLiveData<>();
        submitEnabled = new MutableLiveData<>();
        inButtonEnabled = new MutableLiveData<>();
        outButtonEnabled = new MutableLiveData<>();
        // Starts as an empty DTO rather than null, so getSelectedAttendance returns non-null until
        // a caller sets null.
        selectedAttendance = new UserAttendanceDTO();
        initPermissions(application.getApplicationContext());
        initImageRequirements(application.getApplicationContext());
        updateDateTexts();
        loadShiftText(application.getApplicationContext());
        // The cast requires the Application to be a DalveNoApplication; any other Application
        // class throws ClassCastException here.
        DailyShiftRepository repository = DailyShiftRepository.getInstance(((DalveNoApplication) application).getDatabase());
        shifts = repository.findAll();
        // postValue delivers later on the main thread, so getValue on these three returns null
        // right after construction, until the posts run.
        submitEnabled.postValue(false);
        inButtonEnabled.postValue(false);
        outButtonEnabled.postValue(false);
    }

    private void updateDateTexts() {
        calendar = Calendar.getInstance();
        // setValue must run on the main thread, so the constructor must be called there. The day
        // of month is not zero-padded; for example, the 5th gives the day name followed by "5".
        dateText.setValue(String.format("%s %s", DateUtils.getDayName(calendar), calendar.get(Calendar.DAY_OF_MONTH)));
        // Locale.US keeps the year in ASCII digits whatever the device locale.
        yearText.setValue(String.format(Locale.US, "%d", calendar.get(Calendar.YEAR)));
        timeText.setValue(String.format("%s:%s", DateUtils.getHourText(calendar), DateUtils.getMinuteText(calendar)));
        monthText.setValue(String.format("%s", DateUtils.getMonthName(calendar)));
    }

    /**
     * Reads the stored last-attendance text and posts it, so the label refreshes asynchronously.
     */
    private void loadShiftText(Context context) {
        String shift = AttendanceHelper.getLastAttendanceText(context);
        shiftText.postValue(shift);
    }

    private void initImageRequirements(Context context) {
        imageRequiredIn = SettingsHelper.getBooleanSetting(context, SettingKey.IMAGE_REQUIRED_FOR_ATTENDANCE_IN);
        imageRequiredOut = SettingsHelper.getBooleanSetting(context, SettingKey.IMAGE_REQUIRED_FOR_ATTENDANCE_OUT);
    }

    private void initPermissions(Context context) {
        canSubmitAttendance = FeatureAccess.isEnabled(context, Permission.SUBMIT_ATTENDANCE);
        canViewAttendance = FeatureAccess.isEnabled(context, Permission.VIEW_ATTENDANCE);
        canViewDailyShift = FeatureAccess.isEnabled(context, Permission.VIEW_DAILY_SHIFT);
    }

    /**
     * Saves first and then reloads, so the shift label always reflects the list just stored.
     */
    public void saveAttendances(List<UserAttendanceDTO> list) {
        AttendanceHelper.saveLatestAttendance(getApplication().getApplicationContext(), list);
        loadShiftText(getApplication().getApplicationContext());
    }

    /**
     * An out-of-range or missing position is caught and logged, and it leaves profile null. No
     * record can then match, so the result is IN enabled and OUT disabled.
     */
    public void updateButtonStates(int position) {
        UserProfile profile = null;
        try{
            if(shifts.getValue() != null) {
                profile = shifts.getValue().get(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        boolean isInEnabled = false;
        boolean isOutEnabled = false;
        boolean isInFound = false;
        boolean isOutFound = false;
        List<UserAttendanceDTO> attendanceList = this.attendanceList.getValue();
        if(profile != null && CollectionUtils.isNotEmpty(attendanceList)) {
            for (UserAttendanceDTO attendance : attendanceList) {
                // Only approved records with a non-null shift count, and the shift id is compared
                // with the selected item's getId value. Unapproved records never affect the
                // buttons.
                if(attendance != null && CollectionUtils.isTrue(attendance.getIsApproved())
                    && attendance.getShift() != null &&
                        CollectionUtils.isSameId(attendance.getShift().getId(), profile.getId())){
                    if(CollectionUtils.isSameText(AttendanceType.IN.getName(), attendance.getAttendanceType())){
                        isInFound = true;
                    }else if(CollectionUtils.isSameText(AttendanceType.OUT.getName(), attendance.getAttendanceType())){
                        isOutFound = true;
                    }
                }
            }
        }
        // A trace of the cases: no match enables IN only; IN without OUT enables OUT only; any OUT
        // record, with or without IN, disables both, which means the day is closed.
        if (isInFound || isOutFound){
            if(isInFound && !isOutFound){
                isOutEnabled = true;
            }
        }else {
            isInEnabled = true;
        }
        // Posted rather than set, so observers see the new flags on a later main-thread pass.
        inButtonEnabled.postValue(isInEnabled);
        outButtonEnabled.postValue(isOutEnabled);
    }

    public void setAttendanceList(List<UserAttendanceDTO> list) {
        // setValue applies at once, so an updateButtonStates call right after already sees this
        // list; it must be called on the main thread.
        attendanceList.setValue(list);
    }

    public void setSubmitEnabled(boolean value) {
        // Posted, so it may be called from a background thread.
        submitEnabled.postValue(value);
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public void setLatitude(Double value) {
        this.latitude = value;
    }

    public void setLongitude(Double value) {
        this.longitude = value;
    }

    public void setDailyShift(DailyShiftDTO value) {
        this.dailyShift = value;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSelectedAttendance(UserAttendanceDTO value) {
        this.selectedAttendance = value;
    }

    public LiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    public String getRemark() {
        return remark;
    }

    public String getLocation() {
        return location;
    }

    public LiveData<List<UserProfile>> getShifts() {
        return shifts;
    }

    public LiveData<Boolean> getInButtonEnabled() {
        return inButtonEnabled;
    }

    public LiveData<Boolean> getOutButtonEnabled() {
        return outButtonEnabled;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public DailyShiftDTO getDailyShift() {
        return dailyShift;
    }

    public int getPosition() {
        return position;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public UserAttendanceDTO getSelectedAttendance() {
        return selectedAttendance;
    }

    /**
     * The permission and image flags are read once in the constructor; later changes to the
     * settings are not picked up by this instance.
     */
    public boolean getCanSubmitAttendance() {
        return canSubmitAttendance;
    }

    public boolean getCanViewAttendance() {
        return canViewAttendance;
    }

    public boolean getCanViewDailyShift() {
        return canViewDailyShift;
    }

    public boolean getImageRequiredIn() {
        return imageRequiredIn;
    }

    public boolean getImageRequiredOut() {
        return imageRequiredOut;
    }

    /**
     * Builds the view model holding the attendance record a details screen shows.
     */
    public static class AttendanceViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private final UserAttendanceDTO attendance;

        public AttendanceViewModelFactory(Application application, UserAttendanceDTO attendance) {
            this.application = application;
            this.attendance = attendance;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            AttendanceViewModel viewModel = new AttendanceViewModel(application);
            viewModel.setSelectedAttendance(attendance);
            return (T) viewModel;
        }
    }
}
