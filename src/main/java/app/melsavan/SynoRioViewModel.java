/*
 * Holds one SynoRio record for a screen and whether it may show institute departments. The
 * permission is read once when the model is built, and the record is set with setValue, so a
 * change is seen by observers right away.
 */
package app.melsavan;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.SynoRioDTO;

import app.util.FeatureAccess;

import enums.Permission;

public class SynoRioViewModel extends AndroidViewModel {

  private final MutableLiveData<SynoRioDTO> synoRio;
  private boolean canViewDepartment;

  public SynoRioViewModel(Application application) {
    super(application);
    this.synoRio = new MutableLiveData<>();
    // Later permission changes are not picked up while this model lives.
    loadPermissions(application.getApplicationContext());
  }

  private void loadPermissions(Context context) {
    this.canViewDepartment =
            FeatureAccess.isEnabled(context, Permission.VIEW_INSTITUTE_DEPARTMENT);
  }

  public LiveData<SynoRioDTO> getSynoRio() {
    return synoRio;
  }

  public boolean canViewDepartment() {
    return this.canViewDepartment;
  }

  public void setSynoRio(SynoRioDTO synoRio) {
    // MutableLiveData.setValue must run on the main thread.
    this.synoRio.setValue(synoRio);
  }
}
