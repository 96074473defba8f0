/*
 * Holds the state of a doctor visit plan screen: a status, a plan count, the current summary, and
 * save, delete and edit flags that observers read as LiveData. canApprove is derived from status
 * and is true exactly when status is 1. Edit permission is worked out again each time
 * setCurrentSummary runs, and it reads status at that moment, so set status first if the result
 * depends on it.
 */
package app.adapters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.List;

import app.model3.ItemList;

public class DoctorVisitPlanViewModel extends AndroidViewModel {

  private int planCount;
  /**
   * Never null after setCurrentSummary, which substitutes an empty ItemList when copy gives null.
   */
  private ItemList currentSummary;

  private MutableLiveData<Integer> status = new MutableLiveData<>();
  /**
   * Transformations.map recomputes this when status changes, while canApprove has an active
   * observer.
   */
  private LiveData<Boolean> canApprove =
      Transformations.map(status, DoctorVisitPlanViewModel::isStatusActive);

  private MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();
  private MutableLiveData<Boolean> deleteEnabled = new MutableLiveData<>();
  private MutableLiveData<Boolean> editEnabled = new MutableLiveData<>();

  public DoctorVisitPlanViewModel(@NonNull Application application) {
    super(application);
  }

  public LiveData<Boolean> getSaveEnabled() {
    return saveEnabled;
  }

  public LiveData<Boolean> getDeleteEnabled() {
    return deleteEnabled;
  }

  public ItemList getCurrentSummary() {
    return currentSummary;
  }

  public LiveData<Boolean> getEditEnabled() {
    return editEnabled;
  }

  public int getPlanCount() {
    return planCount;
  }

  public LiveData<Boolean> getCanApprove() {
    return canApprove;
  }

  public LiveData<Integer> getStatus() {
    return status;
  }

  public void setSaveEnabled(Boolean saveEnabled) {
    this.saveEnabled.setValue(saveEnabled);
  }

  public void setDeleteEnabled(Boolean deleteEnabled) {
    this.deleteEnabled.setValue(deleteEnabled);
  }

  public void setCurrentSummary(ItemList currentSummary) {
    this.currentSummary = ItemList.copy(currentSummary);
    if (this.currentSummary == null) this.currentSummary = new ItemList();
    // Edit permission is computed from the argument as passed, not from the stored field.
    updateEditEnabled(currentSummary);
  }

  public void setEditEnabled(Boolean editEnabled) {
    // Uses postValue, unlike the other setters, so it can be called off the main thread. Observers
    // get the value later, so getEditEnabled may still hold the old value right after
    // updateEditEnabled returns.
    this.editEnabled.postValue(editEnabled);
  }

  // Without a date, editing follows status 2; with a date, the plan is editable
  // from today on as long as no approval decision was recorded.
  public void updateEditEnabled(ItemList visitPlans) {
    Boolean canEdit;
    boolean isRejectedStatus =
        CollectionUtils.isEqual(getStatus().getValue(), 2);

    // Status 2 decides the result only when visitPlans is null or has no date.
    canEdit = isRejectedStatus;
    if (visitPlans != null) {
      Boolean isApproved = null;
      List<DoctorVisitPlanDTO> plans = visitPlans.getVisitPlans();
      if (CollectionUtils.isNotEmpty(plans)) {
        // The last non-null isApproved in the list wins. For example, plans with null, true, false
        // give false. When a date exists, any recorded value, true or false, blocks editing.
        for (DoctorVisitPlanDTO plan : plans) {
          if (plan != null && plan.getIsApproved() != null) {
            isApproved = plan.getIsApproved();
          }
        }
      }
      Calendar cal = visitPlans.getDate();
      if (cal != null) {
        // Both sides are cut to the start of the day, so only the day counts: a plan dated
        // yesterday gives false, and a plan dated today with no approvals gives true whatever the
        // status.
        canEdit =
            DateUtils.startOfDay(cal).compareTo(DateUtils.startOfDay(Calendar.getInstance())) >= 0
                && isApproved == null;
      }
    }
    setEditEnabled(canEdit);
  }

  public void setPlanCount(int planCount) {
    this.planCount = planCount;
  }

  public void setStatus(Integer status) {
    this.status.setValue(status);
  }

  private static Boolean isStatusActive(Integer value) {
    return value == 1;
  }
}
