/*
 * Holds the state of a month view of tour plans: the selected month, one DateInfoModel per day,
 * and LiveData flags that decide whether editing, approval and status reset are offered.
 * Permissions and the start/end point setting are read once in the constructor. A response first
 * goes through applyZaltaRoData, which publishes the info, the others object and the summary and
 * sets canEdit and canApprove synchronously. applyZaltaRoInfo then rebuilds the days, places each
 * tour plan, accompany entry and start/end point on its day, and derives the flags. Setters that
 * use setValue must run on the main thread; postValue setters reach observers later.
 */
package app.daldeno;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.dto.ZaltaRoInfoDTO;
import com.dalveno.generic.dto.ZaltaRoStartEndPointDTO;
import com.dalveno.generic.response.ZaltaRoListOthers;
import com.dalveno.generic.response.ZaltaRoListV2ResponseData;

import app.util.FeatureAccess;
import app.util.SettingsHelper;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import enums.Permission;
import constant.SettingKey;
import app.model.DateInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ZaltaRoMonthViewModel extends AndroidViewModel {

  /**
   * Plain fields, not LiveData: they are set and read directly, and changing them notifies no
   * observer.
   */
  private Long selectedUserId;
  private Calendar selectedMonth;
  /**
   * Only the value 3 marks the month as pending for approval in applyZaltaRoInfo; the default 0
   * does not.
   */
  private int zaltaRoStatus = 0;
  private boolean canManageZaltaRo;
  private boolean canApproveZaltaRo;
  private boolean canResetZaltaRoStatus;
  private boolean showStartEndPoint;

  private final MutableLiveData<Boolean> resetEnabled = new MutableLiveData<>();

  /**
   * Derived from monthSelection, so it is recomputed whenever the month selection changes.
   */
  private final LiveData<Boolean> monthUpcoming;

  private final MutableLiveData<Boolean> canEdit = new MutableLiveData<>();
  private final MutableLiveData<Boolean> canApprove = new MutableLiveData<>();

  private final MutableLiveData<ZaltaRoListOthers> zaltaRoOthers = new MutableLiveData<>();
  private final MutableLiveData<Boolean> hasTourPlans = new MutableLiveData<>();

  private MutableLiveData<List<DateInfoModel>> days = new MutableLiveData<>();

  private MutableLiveData<DateInfoModel> selectedDay = new MutableLiveData<>();
  private MutableLiveData<Map<String, String>> summary = new MutableLiveData<>();
  private MutableLiveData<Boolean> editEnabled = new MutableLiveData<>();
  private MutableLiveData<Boolean> approveEnabled = new MutableLiveData<>();
  private MutableLiveData<Boolean> canEditDetails = new MutableLiveData<>();
  private MutableLiveData<Boolean> canEditAccompany = new MutableLiveData<>();
  private MutableLiveData<Boolean> canEditPlan = new MutableLiveData<>();
  private MutableLiveData<Boolean> canEditVisit = new MutableLiveData<>();
  private MutableLiveData<Calendar> monthSelection = new MutableLiveData<>();
  private MutableLiveData<Boolean> confirmed = new MutableLiveData<>();
  private MutableLiveData<ZaltaRoInfoDTO> zaltaRoInfo = new MutableLiveData<>();
  private MutableLiveData<List<ZaltaRoDTO>> tourPlans = new MutableLiveData<>();
  private MutableLiveData<Boolean> dayEditable = new MutableLiveData<>();
  /**
   * buildDaysOfMonth clears and refills this same list object each time, then posts it.
   */
  List<DateInfoModel> dayList = new ArrayList<>();

  public ZaltaRoMonthViewModel(Application application) {
    super(application);
    // Read once here, so later changes to permissions or settings do not reach this instance.
    loadPermissions(application.getApplicationContext());
    loadFeatureFlags(application.getApplicationContext());
    monthUpcoming =
        Transformations.map(
            monthSelection,
            selectedMonth -> {
              if (selectedMonth != null) {
                // True when the selected month, after DateUtils.truncateTime, compares equal to or
                // after the truncated current time. A null selection gives false.
                Calendar now = DateUtils.truncateTime(Calendar.getInstance());
                return DateUtils.truncateTime(selectedMonth).compareTo(now) >= 0;
              } else {
                return false;
              }
            });
  }

  private void loadPermissions(Context context) {
    this.canManageZaltaRo = FeatureAccess.isEnabled(context, Permission.MANAGE_TOUR_PLAN_V_3);
    this.canApproveZaltaRo = FeatureAccess.isEnabled(context, Permission.APPROVE_TOUR_PLAN);
    this.canResetZaltaRoStatus =
        FeatureAccess.isEnabled(context, Permission.RESET_TOUR_PLAN_STATUS);
  }

  private void loadFeatureFlags(Context context) {
    this.showStartEndPoint =
        SettingsHelper.getBooleanSetting(context, SettingKey.TOUR_PLAN_SHOW_START_POINT_END_POINT);
  }

  public Long getSelectedUserId() {
    return selectedUserId;
  }

  public void buildDaysOfMonth() {
    dayList.clear();
    // Cloned so that the loop's set calls leave the Calendar in monthSelection unchanged. With no
    // selection, the current month is used.
    Calendar month =
        monthSelection.getValue() != null ? (Calendar) monthSelection.getValue().clone() : Calendar.getInstance();
    // Example: a 30-day month yields entries for days 1 to 30, with day d at index d - 1.
    int dayCount = month.getActualMaximum(Calendar.DATE);
    for (int i = 1; i <= dayCount; i++) {
      month.set(Calendar.DAY_OF_MONTH, i);
      DateInfoModel day = new DateInfoModel(month);
      dayList.add(day);
    }
    // Posted, so observers get the list later; applyZaltaRoInfo reads dayList directly instead.
    days.postValue(dayList);
  }

  public boolean getShowStartEndPoint() {
    return showStartEndPoint;
  }

  // maps all tour plan list to day info model.
  public void applyZaltaRoInfo(ZaltaRoInfoDTO infoDTO) {
    if (infoDTO != null) {
      buildDaysOfMonth();
      // currentDays is dayList itself, so the entries filled below are the ones just built.
      List<DateInfoModel> currentDays = dayList;

      List<ZaltaRoDTO> tourList = infoDTO.getZaltaRoList();
      List<ZaltaRoAccompanyWithDTO> accompanyWithList = infoDTO.getAccompanyWithList();
      List<ZaltaRoStartEndPointDTO> startEndPointList = infoDTO.getStartEndPointList();
      setTourPlans(tourList);

      boolean hasTourPlans = false;
      Boolean isApproved = null;

      if (CollectionUtils.isNotEmpty(tourList)) {
        hasTourPlans = true;
        for (ZaltaRoDTO zaltaRo : tourList) {
          if (zaltaRo != null) {
            // Overwritten on each non-null plan, so isApproved ends up as the value from the last
            // non-null tour plan in the list.
            isApproved = zaltaRo.getIsApproved();
            Calendar tourCal = DateUtils.parseCalendar(zaltaRo.getTourDate());
            if (tourCal != null) {
              // Placed by day of month only: a tour dated the 15th goes to index 14. An index
              // outside the list throws, and the catch logs it and skips that entry.
              int index = tourCal.get(Calendar.DAY_OF_MONTH) - 1;
              try {
                currentDays.get(index).getTourPlans().add(zaltaRo);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      }

      // apply accompany with to each of associated days
      if (CollectionUtils.isNotEmpty(accompanyWithList)) {
        hasTourPlans = true;
        for (ZaltaRoAccompanyWithDTO accompanyWithDTO : accompanyWithList) {
          if (accompanyWithDTO != null) {
            Calendar tourCal = DateUtils.parseCalendar(accompanyWithDTO.getTourDate());
            if (tourCal != null) {
              int index = tourCal.get(Calendar.DAY_OF_MONTH) - 1;
              try {
                List<ZaltaRoAccompanyWithDTO> list =
                    currentDays.get(index).getAccompanyWithList();
                // A missing accompany list is created here; the tour plan list above is used as
                // returned.
                if (list == null) {
                  list = new ArrayList<>();
                }
                list.add(accompanyWithDTO);
                currentDays.get(index).setAccompanyWithList(list);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      }

      // apply start end point to each of associated days
      if (CollectionUtils.isNotEmpty(startEndPointList)) {
        hasTourPlans = true;
        for (ZaltaRoStartEndPointDTO startEndPointDTO : startEndPointList) {
          if (startEndPointDTO != null) {
            Calendar tourCal = DateUtils.parseCalendar(startEndPointDTO.getTourDate());
            if (tourCal != null) {
              int index = tourCal.get(Calendar.DAY_OF_MONTH) - 1;
              try {
                // A later start/end point for the same day replaces the earlier one.
                currentDays.get(index).setStartEndPoint(startEndPointDTO);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      }

      if (CollectionUtils.isNotEmpty(currentDays)) {
        for (DateInfoModel item : currentDays) {
          if (item != null) {
            // Every day gets the same two inputs. canEdit is read synchronously here, and it
            // reflects the last applyZaltaRoData because setCanEdit uses setValue.
            item.updateEditable(canManageZaltaRo && CollectionUtils.isTrue(canEdit.getValue()), isApproved);
          }
        }
      }
      setHasTourPlans(hasTourPlans);
      setEditEnabled(canManageZaltaRo && CollectionUtils.isTrue(canEdit.getValue()));
      boolean isPendingForApproval = false;
      if (zaltaRoStatus == 3) {
        isPendingForApproval = true;
      }
      this.setApproveEnabled(
          canApproveZaltaRo
              && isPendingForApproval
              && hasTourPlans
              && CollectionUtils.isTrue(canApprove.getValue()));
      // Reset also needs isApproved to be non-null, which can only come from a tour plan entry.
      // Accompany or start/end data alone set hasTourPlans but cannot enable reset.
      this.setResetEnabled(
          canResetZaltaRoStatus && isPendingForApproval && hasTourPlans && (isApproved != null));
      // sets list data
      days.postValue(currentDays);
    }
  }

  /**
   * Clears the month's data through the null branch of applyZaltaRoData.
   */
  public void resetZaltaRoData() {
    applyZaltaRoData(null);
  }

  public void setMonthSelection(Calendar selectedMonth) {
    // setValue delivers at once and recomputes monthUpcoming, so this must be called on the main
    // thread.
    this.monthSelection.setValue(selectedMonth);
  }

  public void setApproveEnabled(Boolean approveEnabled) {
    this.approveEnabled.postValue(approveEnabled);
  }

  public void setEditEnabled(Boolean editEnabled) {
    this.editEnabled.postValue(editEnabled);
  }

  public void setResetEnabled(Boolean resetEnabled) {
    this.resetEnabled.postValue(resetEnabled);
  }

  /**
   * On null data, tour plans, others and summary are cleared, canEdit becomes false and canApprove
   * null. zaltaRoInfo and days keep their previous values.
   */
  public void applyZaltaRoData(ZaltaRoListV2ResponseData data) {
    Boolean canApprove = null;
    if (data != null && data.getZaltaRoInfo() != null) {
      ZaltaRoInfoDTO zaltaRoInfo = data.getZaltaRoInfo();

      this.setZaltaRoInfo(zaltaRoInfo);

      ZaltaRoListOthers others = new ZaltaRoListOthers();
      others.setCanEdit(zaltaRoInfo.getCanEdit());
      others.setCanApprove(zaltaRoInfo.getCanApprove());
      others.setIsApproved(zaltaRoInfo.getApproved());
      others.setApprovalList(zaltaRoInfo.getApprovalList());
      // The info is posted, while zaltaRoOthers, canEdit and canApprove are set at once, so a
      // following applyZaltaRoInfo already sees the new edit and approve values.
      this.setZaltaRoOthers(others);

      this.setSummary(others.getSummary());
      setCanEdit(others.getCanEdit());
      canApprove = others.getCanApprove();
    } else {
      setTourPlans(null);
      setZaltaRoOthers(null);
      setSummary(null);
      setCanEdit(false);
    }
    // Reached in both branches: it sets null when there is no data and the response's value
    // otherwise.
    setCanApprove(canApprove);
  }

  public void setConfirmed(Boolean confirmed) {
    this.confirmed.postValue(confirmed);
  }

  public void setDayEditable(Boolean dayEditable) {
    this.dayEditable.postValue(dayEditable);
  }

  public void updateDayEditable(DateInfoModel item) {
    boolean isEditable = false;
    if (item != null) {
      Calendar tourDate = item.getDate();
      if (tourDate != null) {
        Calendar today = DateUtils.startOfDay(Calendar.getInstance());
        // A day is editable when its start of day is today or later. Today gives true, yesterday
        // gives false, and a null item or date gives false.
        if (DateUtils.startOfDay(tourDate).compareTo(today) >= 0) {
          isEditable = true;
        }
      }
    }
    setDayEditable(isEditable);
  }

  public void setHasTourPlans(Boolean hasTourPlans) {
    // Uses setValue, so this must run on the main thread, as must setZaltaRoOthers, setCanApprove
    // and setCanEdit.
    this.hasTourPlans.setValue(hasTourPlans);
  }

  public void setCanEditDetails(Boolean canEditDetails) {
    this.canEditDetails.postValue(canEditDetails);
  }

  public void setCanEditAccompany(Boolean canEditAccompany) {
    this.canEditAccompany.postValue(canEditAccompany);
  }

  public void setCanEditPlan(Boolean canEditPlan) {
    this.canEditPlan.postValue(canEditPlan);
  }

  public void setCanEditVisit(Boolean canEditVisit) {
    this.canEditVisit.postValue(canEditVisit);
  }

  public void setTourPlans(List<ZaltaRoDTO> tourPlans) {
    this.tourPlans.postValue(tourPlans);
  }

  public void setZaltaRoOthers(ZaltaRoListOthers data) {
    this.zaltaRoOthers.setValue(data);
  }

  public Calendar getSelectedMonth() {
    return selectedMonth;
  }

  /**
   * Kept apart from monthSelection: setting it notifies no observer and does not affect
   * buildDaysOfMonth.
   */
  public void setSelectedMonth(Calendar selectedMonth) {
    this.selectedMonth = selectedMonth;
  }

  public void setSelectedDay(DateInfoModel selectedDay) {
    this.selectedDay.postValue(selectedDay);
  }

  public void setCanApprove(Boolean canApprove) {
    this.canApprove.setValue(canApprove);
  }

  public void setCanEdit(Boolean canEdit) {
    this.canEdit.setValue(canEdit);
  }

  public void setSummary(Map<String, String> summary) {
    this.summary.postValue(summary);
  }

  public void setZaltaRoInfo(ZaltaRoInfoDTO zaltaRoInfo) {
    this.zaltaRoInfo.postValue(zaltaRoInfo);
  }

  public LiveData<Calendar> getMonthSelection() {
    return monthSelection;
  }

  public LiveData<Boolean> getApproveEnabled() {
    return approveEnabled;
  }

  public LiveData<Boolean> getEditEnabled() {
    return editEnabled;
  }

  public LiveData<Boolean> getResetEnabled() {
    return resetEnabled;
  }

  public LiveData<Boolean> getConfirmed() {
    return confirmed;
  }

  public LiveData<Boolean> getDayEditable() {
    return dayEditable;
  }

  public LiveData<Boolean> getMonthUpcoming() {
    return monthUpcoming;
  }

  public LiveData<List<DateInfoModel>> getDays() {
    return days;
  }

  public LiveData<Boolean> getHasTourPlans() {
    return hasTourPlans;
  }

  public LiveData<Boolean> getCanEditAccompany() {
    return canEditAccompany;
  }

  public LiveData<Boolean> getCanEditDetails() {
    return canEditDetails;
  }

  public LiveData<Boolean> getCanEditPlan() {
    return canEditPlan;
  }

  public LiveData<Boolean> getCanEditVisit() {
    return canEditVisit;
  }

  public LiveData<ZaltaRoListOthers> getZaltaRoOthers() {
    return zaltaRoOthers;
  }

  public LiveData<DateInfoModel> getSelectedDay() {
    return selectedDay;
  }

  public LiveData<Map<String, String>> getSummary() {
    return summary;
  }

  public LiveData<ZaltaRoInfoDTO> getZaltaRoInfo() {
    return zaltaRoInfo;
  }

  public void setSelectedUserId(Long selectedUserId) {
    this.selectedUserId = selectedUserId;
  }

  public int getZaltaRoStatus() {
    return zaltaRoStatus;
  }

  /**
   * Must be set before applyZaltaRoInfo runs if its approve and reset flags are to use this
   * status.
   */
  public void setZaltaRoStatus(int zaltaRoStatus) {
    this.zaltaRoStatus = zaltaRoStatus;
  }
}
