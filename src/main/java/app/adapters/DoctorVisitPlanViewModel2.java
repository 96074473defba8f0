/*
 * Holds the state for a monthly doctor visit plan screen. Permissions and allow settings are read
 * once at construction, and plans arrive through setVisitPlans or add. setCalendarDays then turns
 * the selected month and the current plans into day rows and into the edit, submit, delete and
 * approvable flags. The mode field chooses between showing every day of the month (modes 0 and 2)
 * or only days with plans, and only mode 2 enables the approval flags. Set mode, the selected date
 * and the plans before calling setCalendarDays or updateLocked, because both only read the current
 * values. Most LiveData here is written with setValue, so those setters belong on the main thread.
 */
package app.adapters;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.Doctor;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.model3.ItemList;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import enums.Permission;
import constant.SettingKey;

import app.repository.DoctorRepository3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class DoctorVisitPlanViewModel2 extends AndroidViewModel {

    /**
     * Read only by setCalendarDays: 0 and 2 keep every day of the month and allow editing, 2 also
     * enables submit, delete and approvable, and any other value hides days without plans.
     */
    private int mode = 0;
    // permissions
    private boolean canManagePlan;
    private boolean canApprovePlan;
    // settings
    private boolean allowBrand;
    private boolean allowSample;
    private boolean allowPpm;
    private boolean allowGift;
    // flags
    private MutableLiveData<Boolean> canEdit = new MutableLiveData<>();
    private MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    private MutableLiveData<Boolean> canDelete = new MutableLiveData<>();
    /**
     * Recomputed from mode on every setCalendarDays call and not exposed to observers.
     */
    private boolean editableMode = true;
    private MutableLiveData<Boolean> brandAllowed = new MutableLiveData<>();
    private MutableLiveData<Boolean> giftAllowed = new MutableLiveData<>();
    private MutableLiveData<Boolean> sampleAllowed = new MutableLiveData<>();
    private MutableLiveData<Boolean> ppmAllowed = new MutableLiveData<>();
    private MutableLiveData<Boolean> hasApprovable = new MutableLiveData<>();
    // selected
    private MutableLiveData<Calendar> selectedDate = new MutableLiveData<>();
    private Long selectedVisitId;
    private Long selectedPlanId;
    private MutableLiveData<List<DoctorVisitPlanDTO>> visitPlans = new MutableLiveData<>();
    private MutableLiveData<List<ItemList>> calendarDays = new MutableLiveData<>();
    private MutableLiveData<String> lockMessage = new MutableLiveData<>();
    // visit plan related data
    private MutableLiveData<Boolean> hasPlans = new MutableLiveData<>();
    /**
     * Recomputed whenever selectedDate changes while observed; today counts as future because
     * isDayFuture compares start-of-day values with >= 0.
     */
    private LiveData<Boolean> futureDay = Transformations.map(selectedDate, calendar -> isDayFuture(calendar));
    private LiveData<List<Doctor>> brandList;

    /**
     * Create a new instance of the view model
     *
     * @param application application
     */ 
    public DoctorVisitPlanViewModel2(Application application) {
        super(application);
        // Permissions and settings must be read before the allowed LiveData below is seeded from
        // the plain fields, so these two calls come first.
        loadPermissions(application.getApplicationContext());
        loadAllowFlags(application.getApplicationContext());
        brandAllowed.setValue(allowBrand);
        sampleAllowed.setValue(allowSample);
        ppmAllowed.setValue(allowPpm);
        giftAllowed.setValue(allowGift);
        // Starts at the current moment, so futureDay is true and setCalendarDays builds the
        // current month until another date is selected.
        selectedDate.setValue(Calendar.getInstance());
        visitPlans.postValue(null);
        // Requires the Application to be a DalveNoApplication; the cast throws
        // ClassCastException otherwise.
        brandList = DoctorRepository3.getInstance(((DalveNoApplication) application).getDatabase())
                .findAllSummaries();
    }

    private void loadPermissions(Context context) {
        canManagePlan = FeatureAccess.isEnabled(context, Permission.MANAGE_DOCTOR_VISIT_PLAN);
        canApprovePlan = FeatureAccess.isEnabled(context, Permission.APPROVE_DOCTOR_VISIT_PLAN);
    }

    /**
     * Compares the toComparableDate forms of the given date and of now; equal counts as future,
     * and a null date is never future. Used for the lock check and for marking active days.
     */
    private boolean isCalendarFuture(Calendar calendar) {
        return calendar != null && DateUtils.toComparableDate(calendar)
                .compareTo(DateUtils.toComparableDate(Calendar.getInstance())) >= 0;
    }

    /**
     * Static so it can serve as the map function for futureDay; both sides are cut to the start of
     * the day, so any time on today returns true.
     */
    private static Boolean isDayFuture(Calendar calendar) {
        if (calendar == null) return false;
        Calendar today = DateUtils.startOfDay(Calendar.getInstance());
        Calendar startOfDate = DateUtils.startOfDay(calendar);
        return startOfDate.compareTo(today) >= 0;
    }

    private void loadAllowFlags(Context context) {
        allowBrand = SettingsHelper.getBooleanSetting(context,
                SettingKey.DOCTOR_VISIT_PLAN_ALLOW_BRAND);
        allowSample = SettingsHelper.getBooleanSetting(context,
                SettingKey.DOCTOR_VISIT_PLAN_ALLOW_SAMPLE);
        allowPpm = SettingsHelper.getBooleanSetting(context,
                SettingKey.DOCTOR_VISIT_PLAN_ALLOW_PPM);
        allowGift = SettingsHelper.getBooleanSetting(context,
                SettingKey.DOCTOR_VISIT_PLAN_ALLOW_GIFT);
        SettingsHelper.getBooleanSetting(context, SettingKey.ALLOW_ALL_BRANDS_TO_BE_PROMOTED);
    }

    /**
     * Updates status
     *
     * @param context application context
     */
    public void updateLocked(Context context) {
        // Set by the first non-null plan that is approved and scheduled today or later; a plan
        // whose date parses to null counts as not future.
        boolean locked = false;
        List<DoctorVisitPlanDTO> visitPlans = this.visitPlans.getValue();
        if (CollectionUtils.isNotEmpty(visitPlans)) {
            for(DoctorVisitPlanDTO visitPlan : visitPlans){
                if (visitPlan == null) continue;
                Calendar date = DateUtils.parseDate(visitPlan.getScheduleDate());
                boolean isFuture = isCalendarFuture(date);
                if (isFuture && CollectionUtils.isTrue(visitPlan.getIsApproved())) {
                    locked = true;
                    break;
                }
            }
        }
        // The locked flag picks one of two common string resources for lockMessage; the context is
        // used only to resolve that string.
        setLockMessage(context.getResources()
                .getString(locked ? R.string.common_locked : R.string.common_unlocked));
    }

    /**
     * Clear visit plans from view model
     */
    public void clearVisitPlans() {
        setVisitPlans(null);
    }

    /**
     * Set calendar days
     */
    public void setCalendarDays() {
        List<ItemList> calendarDays = new ArrayList<>();
        // Cloning keeps the DAY_OF_MONTH loop below from moving the selected date held in
        // LiveData; with no selection, the current month is used.
        Calendar calendar = selectedDate.getValue() != null
                ? (Calendar) selectedDate.getValue().clone()
                : Calendar.getInstance();
        // Example: for a 30-day month getActualMaximum returns 30, so 30 rows are built for days 1
        // to 30 at list indices 0 to 29.
        int numberOfDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int index = 1; index <= numberOfDays; index++) {
            calendar.set(Calendar.DAY_OF_MONTH, index);
            calendarDays.add(new ItemList(calendar));
        }
        Boolean hasEntries = false;
        // Ends as the approval flag of the last non-null plan, read even when that plan's date
        // fails to convert; canDelete depends on it.
        Boolean isApproved = null;
        List<DoctorVisitPlanDTO> visitPlans = this.visitPlans.getValue();
        if (CollectionUtils.isNotEmpty(visitPlans)) {
            hasEntries = true;
            for (DoctorVisitPlanDTO visitPlan : visitPlans) {
                if (visitPlan == null) continue;
                isApproved = visitPlan.getIsApproved();
                Calendar scheduleDate = DateUtils.toCalendar(visitPlan.getScheduleDate());
                if (scheduleDate == null) continue;
                // Only the day of month picks the row, so a plan on the 15th goes to index 14. An
                // out-of-range index or any other failure in the add is caught and printed, and
                // that plan is left off the rows.
                int scheduleDay = scheduleDate.get(Calendar.DAY_OF_MONTH) - 1;
                try {
                    calendarDays.get(scheduleDay).getVisitPlans().add(visitPlan);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Modes 0 and 2 keep the full month; in any other mode, rows without plans are removed, so
        // row indices no longer match days.
        editableMode = false;
        if (mode == 0 || mode == 2) {
            editableMode = true;
        }
        if (!editableMode) {
            // An explicit Iterator is needed because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<ItemList> iterator = calendarDays.iterator();
            while (iterator.hasNext()) {
                ItemList calendarDay = iterator.next();
                if (calendarDay == null) continue;
                boolean isEmpty = CollectionUtils.isEmpty(calendarDay.getVisitPlans());
                if (isEmpty) {
                    iterator.remove();
                }
            }
        }

        // mark the active days
        if (CollectionUtils.isNotEmpty(calendarDays)) {
            // A row becomes active only if its date is today or later and it holds at least one
            // plan; other rows keep whatever active state ItemList gives them.
            for (ItemList calendarDay : calendarDays) {
                boolean isFuture = isCalendarFuture(calendarDay.getDate());
                if (isFuture && CollectionUtils.isNotEmpty(calendarDay.getVisitPlans())) {
                    calendarDay.setActive(true);
                }
            }
        }

        // Example: mode 2 with approve permission, a non-empty plan list and a last plan whose
        // isApproved is false makes canSubmit, canDelete and hasApprovable all true. hasApprovable
        // always matches the canSubmit condition.
        setCanEdit((mode == 0 || mode == 2) && canManagePlan);
        boolean isApprovalMode = this.mode == 2;
        setCanSubmit(canApprovePlan && isApprovalMode && hasEntries);
        setCanDelete(canApprovePlan && isApprovalMode && CollectionUtils.isFalse(isApproved));
        setHasApprovable(canApprovePlan && isApprovalMode && hasEntries);
        // postValue hands the rows to the main thread asynchronously, unlike the flag setters
        // above, so observers may see the new flags before the new rows.
        this.calendarDays.postValue(calendarDays);
    }

    /**
     * Sets current selected date
     *
     * @param date new selected date
     */
    public void setSelectedDate(Calendar date) {
        this.selectedDate.setValue(date);
    }

    /**
     * Sets can submit
     *
     * @param canSubmit flag for the submit ability
     */
    public void setCanSubmit(Boolean canSubmit) {
        this.canSubmit.setValue(canSubmit);
    }

    /**
     * Sets can edit
     *
     * @param canEdit flag for the edit ability
     */
    public void setCanEdit(Boolean canEdit) {
        this.canEdit.setValue(canEdit);
    }

    /**
     * Sets can delete
     *
     * @param canDelete flag for the delete ability
     */
    public void setCanDelete(Boolean canDelete) {
        this.canDelete.setValue(canDelete);
    }

    /**
     * Set selected visit id
     *
     * @param id selected visit id
     */
    public void setSelectedVisitId(Long id) {
        this.selectedVisitId = id;
    }

    /**
     * Set visit plans
     *
     * @param visitPlans visit plans
     */
    public void setVisitPlans(List<DoctorVisitPlanDTO> visitPlans) {
        // Does not rebuild rows or the lock message; call setCalendarDays or updateLocked again
        // for the change to show.
        this.visitPlans.setValue(visitPlans);
    }

    /**
     * Set has plans flag
     *
     * @param hasPlans flag
     */
    public void setHasPlans(Boolean hasPlans) {
        this.hasPlans.setValue(hasPlans);
    }

    /**
     * Set has approvable flag
     *
     * @param hasApprovable flag
     */
    public void setHasApprovable(Boolean hasApprovable) {
        this.hasApprovable.setValue(hasApprovable);
    }

    /**
     * Set lock message
     *
     * @param message lock message
     */
    public void setLockMessage(String message) {
        this.lockMessage.setValue(message);
    }

    // getter and setter methods
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returned as mutable, so callers can also set the date here, and that drives futureDay.
     */
    public MutableLiveData<Calendar> getSelectedDate() {
        return selectedDate;
    }

    public LiveData<Boolean> getCanSubmit() {
        return canSubmit;
    }

    public LiveData<Boolean> getCanEdit() {
        return canEdit;
    }

    public Long getSelectedVisitId() {
        return selectedVisitId;
    }

    public LiveData<List<Doctor>> getBrandList() {
        return brandList;
    }

    public LiveData<List<DoctorVisitPlanDTO>> getVisitPlans() {
        return visitPlans;
    }

    public LiveData<Boolean> getHasPlans() {
        return hasPlans;
    }

    public LiveData<Boolean> getFutureDay() {
        return futureDay;
    }

    public LiveData<List<ItemList>> getCalendarDays() {
        return calendarDays;
    }

    public LiveData<Boolean> getHasApprovable() {
        return hasApprovable;
    }

    public LiveData<Boolean> getGiftAllowed() {
        return giftAllowed;
    }

    public LiveData<Boolean> getPpmAllowed() {
        return ppmAllowed;
    }

    public LiveData<Boolean> getBrandAllowed() {
        return brandAllowed;
    }

    public LiveData<Boolean> getSampleAllowed() {
        return sampleAllowed;
    }


    public void setSelectedPlanId(Long selectedPlanId) {
        this.selectedPlanId = selectedPlanId;
    }

    public MutableLiveData<String> getLockMessage() {
        return lockMessage;
    }

    public Long getSelectedPlanId() {
        return selectedPlanId;
    }

    /**
     * Add visit plans
     *
     * @param visitPlans visit plans
     */
    public void add(List<DoctorVisitPlanDTO> visitPlans) {
        // The list returned by CollectionUtils.merge replaces the current value; rows are not
        // rebuilt here.
        List<DoctorVisitPlanDTO> dtoList = CollectionUtils.merge(this.visitPlans.getValue(), visitPlans);
        this.setVisitPlans(dtoList);
    }
}
