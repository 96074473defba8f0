/*
 * Holds the state of a monthly list screen and turns server data into one entry per day of the
 * selected month. Permissions are read once at construction. processResponse publishes the info, a
 * ZaltaRoListOthers built from it, the summary, and the editable and approvable flags. buildDays
 * then spreads plans, accompanies and start/end points over the month, and combines those flags
 * with the permissions and mode to enable the manage, approve and reset actions. buildDays reads
 * editable and approvable, so its flags are right only after processResponse has run for the same
 * data. Some setters post and others set directly, and the direct ones must run on the main
 * thread.
 */
package app.zaltaro;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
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

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.util.FeatureAccess;

import enums.Permission;

import app.model.DateInfoModel;

public class ZaltaRoListViewModel extends AndroidViewModel {

  private Long userId;
  /**
   * Read only by buildDays; the default of 0 never enables approve or reset.
   */
  private int mode = 0;

  /**
   * Permission snapshots are taken once at construction; the matching LiveData fields hold the
   * enabled state that buildDays computes from them.
   */
  private boolean canManage;
  private MutableLiveData<Boolean> manageEnabled = new MutableLiveData<>();

  private boolean canApprove;
  private MutableLiveData<Boolean> approveEnabled = new MutableLiveData<>();

  private boolean canReset;
  private final MutableLiveData<Boolean> resetEnabled = new MutableLiveData<>();

  /**
   * Shared with the filter dialog, which edits the stored Calendar in place and then sets it
   * again.
   */
  private MutableLiveData<Calendar> selectedDate = new MutableLiveData<>();
  private MutableLiveData<List<ZaltaRoDTO>> zaltaRoList = new MutableLiveData<>();
  private MutableLiveData<ZaltaRoInfoDTO> zaltaRoInfo = new MutableLiveData<>();

  /**
   * Recomputed on each selectedDate change while it is observed; a null date maps to false.
   */
  private LiveData<Boolean> hasFutureDate =
          Transformations.map(selectedDate, (calendar) -> isFutureDate(calendar));

  private MutableLiveData<List<DateInfoModel>> days = new MutableLiveData<>();
  private MutableLiveData<Map<String, String>> summary = new MutableLiveData<>();
  private final MutableLiveData<Boolean> editable = new MutableLiveData<>();
  private final MutableLiveData<Boolean> approvable = new MutableLiveData<>();

  private final MutableLiveData<ZaltaRoListOthers> others = new MutableLiveData<>();
  private final MutableLiveData<Boolean> hasPlans = new MutableLiveData<>();
  private MutableLiveData<Boolean> unapproveEnabled = new MutableLiveData<>();

  public ZaltaRoListViewModel(@NonNull Application application) {
    super(application);
    loadPermissions(application.getApplicationContext());
  }

  private void loadPermissions(Context context) {
    canManage = FeatureAccess.isEnabled(context, Permission.MANAGE_TOUR_PLAN);
    canApprove = FeatureAccess.isEnabled(context, Permission.APPROVE_TOUR_PLAN);
    canReset = FeatureAccess.isEnabled(context, Permission.RESET_TOUR_PLAN_STATUS);
  }

  /**
   * Compares start-of-day values so that the time of day is ignored; today itself counts, so any
   * time earlier today still gives true.
   */
  private static Boolean isFutureDate(Calendar calendar) {
    if (calendar != null) {
      Calendar today = DateUtils.startOfDayOf(Calendar.getInstance());
      Calendar day = DateUtils.startOfDayOf(calendar);
      return day.compareTo(today) >= 0;
    }
    return false;
  }

  public void setManageEnabled(Boolean manageEnabled) {
    this.manageEnabled.postValue(manageEnabled);
  }

  public void setResetEnabled(Boolean resetEnabled) {
    this.resetEnabled.postValue(resetEnabled);
  }

  /**
   * A missing response or info resets the list, others and summary to null, editable to false and
   * approvable to null. Otherwise approvable takes canApprove from the info.
   */
  public void processResponse(ZaltaRoListV2ResponseData response) {
    Boolean isApprovable = null;
    if (response != null && response.getZaltaRoInfo() != null) {
      ZaltaRoInfoDTO zaltaRoInfo = response.getZaltaRoInfo();
      setZaltaRoInfo(zaltaRoInfo);
      // A new ZaltaRoListOthers is filled from the info, so the summary comes only from what is
      // set on it here.
      ZaltaRoListOthers response2 = new ZaltaRoListOthers();
      response2.setCanEdit(zaltaRoInfo.getCanEdit());
      response2.setCanApprove(zaltaRoInfo.getCanApprove());
      response2.setIsApproved(zaltaRoInfo.getApproved());
      response2.setApprovalList(zaltaRoInfo.getApprovalList());
      setOthers(response2);
      setSummary(response2.getSummary());
      setEditable(response2.getCanEdit());
      isApprovable = response2.getCanApprove();
    } else {
      // setZaltaRoList posts while the setters below set directly, so the list value lands after
      // them.
      setZaltaRoList(null);
      setOthers(null);
      setSummary(null);
      setEditable(false);
    }
    setApprovable(isApprovable);
  }

  public void setUnapproveEnabled(Boolean unapproveEnabled) {
    this.unapproveEnabled.postValue(unapproveEnabled);
  }

  public void setHasPlans(Boolean hasPlans) {
    this.hasPlans.setValue(hasPlans);
  }

  public void setZaltaRoList(List<ZaltaRoDTO> zaltaRoList) {
    this.zaltaRoList.postValue(zaltaRoList);
  }

  public void setOthers(ZaltaRoListOthers others) {
    this.others.setValue(others);
  }

  public void setApprovable(Boolean approvable) {
    this.approvable.setValue(approvable);
  }

  public void setEditable(Boolean editable) {
    this.editable.setValue(editable);
  }

  public void setSummary(Map<String, String> summary) {
    this.summary.postValue(summary);
  }

  public void setZaltaRoInfo(ZaltaRoInfoDTO zaltaRoInfo) {
    this.zaltaRoInfo.postValue(zaltaRoInfo);
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  public LiveData<Calendar> getSelectedDate() {
    return selectedDate;
  }

  public LiveData<Boolean> getApproveEnabled() {
    return approveEnabled;
  }

  public LiveData<Boolean> getManageEnabled() {
    return manageEnabled;
  }

  public LiveData<Boolean> getResetEnabled() {
    return resetEnabled;
  }

  public LiveData<Boolean> getUnapproveEnabled() {
    return unapproveEnabled;
  }

  public LiveData<Boolean> getHasFutureDate() {
    return hasFutureDate;
  }

  public LiveData<List<DateInfoModel>> getDays() {
    return days;
  }

  public LiveData<Boolean> getHasPlans() {
    return hasPlans;
  }

  public LiveData<ZaltaRoListOthers> getOthers() {
    return others;
  }

  public LiveData<Map<String, String>> getSummary() {
    return summary;
  }

  public LiveData<ZaltaRoInfoDTO> getZaltaRoInfo() {
    return zaltaRoInfo;
  }

  public int getMode() {
    return mode;
  }

  public Long getUserId() {
    return userId;
  }

  /**
   * A null info returns early and leaves days and every flag unchanged.
   */
  public void buildDays(ZaltaRoInfoDTO zaltaRoInfoDTO) {
    if (zaltaRoInfoDTO == null) {
      return;
    }
    List<DateInfoModel> dateInfoModels = new ArrayList<>();
    List<ZaltaRoDTO> zaltaRoList = zaltaRoInfoDTO.getZaltaRoList();
    List<ZaltaRoAccompanyWithDTO> accompanyWithList = zaltaRoInfoDTO.getAccompanyWithList();
    List<ZaltaRoStartEndPointDTO> startEndPoints = zaltaRoInfoDTO.getStartEndPointList();

    Boolean approved = null;
    setZaltaRoList(zaltaRoList);

    Calendar cal = null;
    // Works on a clone so setting the day below does not alter the Calendar held by selectedDate;
    // with no selection, the current month is used.
    cal =
            selectedDate.getValue() != null
                    ? (Calendar) selectedDate.getValue().clone()
                    : Calendar.getInstance();
    // One model per day: a 30-day month gives 30 models at indexes 0 to 29.
    int days = cal.getActualMaximum(Calendar.DATE);
    for (int i = 1; i <= days; i++) {
      cal.set(Calendar.DATE, i);
      DateInfoModel dateInfoModel = new DateInfoModel(cal);
      dateInfoModels.add(dateInfoModel);
    }

    boolean hasPlans = false;
    if (CollectionUtils.isNotEmpty(zaltaRoList)) {
      for (ZaltaRoDTO zaltaRo : zaltaRoList) {
        if (zaltaRo == null) {
          continue;
        }
        // Set before the date check, so approved ends as the flag of the last non-null plan, even
        // one whose date fails to parse.
        approved = zaltaRo.getIsApproved();
        Calendar zaltaRoDate = DateUtils.parseCalendar(zaltaRo.getTourDate());
        if (zaltaRoDate == null) {
          continue;
        }
        // Only the day of month is used: a plan on the 15th goes to index 14. A day beyond this
        // month's length throws IndexOutOfBoundsException, which is caught and printed, and that
        // plan is skipped.
        int dayIndex = zaltaRoDate.get(Calendar.DATE) - 1;
        try {
          dateInfoModels.get(dayIndex).getTourPlans().add(zaltaRo);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      // Set for any non-empty list, even if every entry was null or had no parsable date.
      hasPlans = true;
    }
    if (CollectionUtils.isNotEmpty(accompanyWithList)) {
      for (ZaltaRoAccompanyWithDTO accompanyWithDTO : accompanyWithList) {
        if (accompanyWithDTO == null) {
          continue;
        }
        Calendar zaltaRoDate = DateUtils.parseCalendar(accompanyWithDTO.getTourDate());
        if (zaltaRoDate == null) {
          continue;
        }
        int dayIndex = zaltaRoDate.get(Calendar.DATE) - 1;
        try {
          List<ZaltaRoAccompanyWithDTO> accompanies = dateInfoModels.get(dayIndex).getAccompanies();
          // Creates the list on first use and sets it back, so the model holds it whether or not
          // it existed before.
          if (accompanies == null) {
            accompanies = new ArrayList<>();
          }
          accompanies.add(accompanyWithDTO);
          dateInfoModels.get(dayIndex).setAccompanies(accompanies);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      hasPlans = true;
    }
    if (CollectionUtils.isNotEmpty(startEndPoints)) {
      for (ZaltaRoStartEndPointDTO startEndPoint : startEndPoints) {
        if (startEndPoint == null) {
          continue;
        }
        Calendar zaltaRoDate = DateUtils.parseCalendar(startEndPoint.getTourDate());
        if (zaltaRoDate == null) {
          continue;
        }
        int dayIndex = zaltaRoDate.get(Calendar.DATE) - 1;
        try {
          // One start/end point per day: a later entry for the same day replaces the earlier one.
          dateInfoModels.get(dayIndex).setStartEndPoint(startEndPoint);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      hasPlans = true;
    }
    // setHasPlans uses setValue, so buildDays must be called on the main thread.
    setHasPlans(hasPlans);
    // Reads editable as left by processResponse, which must therefore run first.
    setManageEnabled(canManage && CollectionUtils.isTrue(editable.getValue()));
    // approval and reset actions only apply in mode 3
    boolean isApprovalMode = (mode == 3);
    setApproveEnabled(
            canApprove && isApprovalMode && hasPlans && CollectionUtils.isTrue(approvable.getValue()));

    // approved is non-null only if some plan carried an approval flag, so reset needs both plans
    // and a known approval state.
    boolean isUnapprovable = canReset && isApprovalMode && hasPlans && approved != null;
    setResetEnabled(isUnapprovable);

    this.days.postValue(dateInfoModels);
  }

  /**
   * Resets state through the empty branch of processResponse; days and the enabled flags are left
   * as they were.
   */
  public void clearData() {
    processResponse(null);
  }

  public void setSelectedDate(Calendar calendar) {
    this.selectedDate.setValue(calendar);
  }

  public void setApproveEnabled(Boolean approveEnabled) {
    this.approveEnabled.postValue(approveEnabled);
  }
}
