/*
 * Works out whether the current user may edit or approve a weekend request. Feature permissions
 * are read once at construction. refreshPermissions combines them with the request's approval
 * state and the requester's rank and posts the results to the editable and approvable LiveData.
 */
package app.weekend;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.WeekendRequestDTO;

import app.util.OrganizationUserChecker;
import app.util.FeatureAccess;

import enums.Permission;

/**
 * Permission view model
 */
public class WeekendRequestPermissionViewModel extends AndroidViewModel {
  private boolean canEdit;
  private boolean canApprove;
  private final MutableLiveData<WeekendRequestDTO> request = new MutableLiveData<>();
  private final MutableLiveData<Boolean> editable = new MutableLiveData<>();
  private final MutableLiveData<Boolean> approvable = new MutableLiveData<>();

  public WeekendRequestPermissionViewModel(Application application) {
    super(application);
    Context context = application.getApplicationContext();
    loadPermissions(context);
  }

  /** loads edit and approval permissions */
  private void loadPermissions(Context context) {
    canEdit = FeatureAccess.isEnabled(context, Permission.EDIT_WEEKEND_REQUEST);
    canApprove = FeatureAccess.isEnabled(context, Permission.APPROVE_WEEKEND_REQUEST);
  }

  public LiveData<Boolean> getEditable() {
    return editable;
  }

  public LiveData<Boolean> getApprovable() {
    return approvable;
  }

  public LiveData<WeekendRequestDTO> getRequest() {
    return request;
  }

  /**
   * refreshes permissions
   *
   * @param request weekend request data
   */
  public void refreshPermissions(WeekendRequestDTO request) {
    // A null request leaves the previous flags in place.
    if (request == null) return;
    // A request is editable only while getIsApproved() is null, meaning no decision yet, and the
    // edit permission is held.
    setEditable((request.getIsApproved() == null) && canEdit);
    boolean isNext =
        OrganizationUserChecker.isOrganizationUserBelowRank(
            getApplication().getApplicationContext(), request.getUser());
    // Approval also needs isOrganizationUserBelowRank to hold for the requester. For example,
    // canApprove true and isNext true but isApproved FALSE gives false.
    setApprovable(canApprove && isNext && (request.getIsApproved() == null));
  }

  public void setEditable(Boolean editable) {
    this.editable.postValue(editable);
  }

  public void setApprovable(Boolean approvable) {
    this.approvable.postValue(approvable);
  }

  public void setRequest(WeekendRequestDTO request) {
    // Unlike the flags, this uses setValue, so it must be called on the main thread.
    this.request.setValue(request);
  }
}
