/*
 * Holds the chamber being edited along with a permission gate. allowed is true when the user has
 * either the update-chamber or the edit-doctor permission, and both are read once, when the view
 * model is built.
 */
package com.dalveno.generic.ui.doctor.chamber;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.CatalogRecord;
import enums.Permission;
import app.util.FeatureAccess;

public class UpdateChamberViewModel extends AndroidViewModel {
  private boolean canUpdateChamber;
  private boolean canEditDoctor;
  private boolean allowed;
  private CatalogRecord chamber;

  /**
   * Permissions are read before allowed is computed and are never read again, so a permission
   * change takes effect only in a new instance.
   */
  public UpdateChamberViewModel(@NonNull Application application, CatalogRecord chamber) {
    super(application);
    this.chamber = chamber;
    readPermissions(application.getApplicationContext());
    this.allowed = this.canUpdateChamber || this.canEditDoctor;
  }

  private void readPermissions(Context context) {
    canUpdateChamber = FeatureAccess.isEnabled(context, Permission.UPDATE_DOCTOR_CHAMBER);
    canEditDoctor = FeatureAccess.isEnabled(context, Permission.EDIT_DOCTOR);
  }

  public CatalogRecord getChamber() {
    return chamber;
  }

  public boolean isAllowed() {
    return allowed;
  }

  public static class UpdateChamberViewModelFactory
      extends ViewModelProvider.NewInstanceFactory {
    private final Application application;
    private CatalogRecord chamber;

    /**
     * A null chamber becomes an empty CatalogRecord, so getChamber never returns null.
     */
    public UpdateChamberViewModelFactory(Application application, CatalogRecord chamber) {
      this.application = application;
      this.chamber = chamber;
      if (this.chamber == null) this.chamber = new CatalogRecord();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new UpdateChamberViewModel(this.application, chamber);
    }
  }
}
