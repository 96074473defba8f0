/*
 * Holds one survey for a screen as LiveData and reads the approve and edit permissions once, when
 * the view model is built.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.QuavoLorDTO;

import app.util.FeatureAccess;

import enums.Permission;

public class QuavoLorViewModel2 extends AndroidViewModel {
  private MutableLiveData<QuavoLorDTO> survey = new MutableLiveData<>();
  private boolean canApprove;
  private boolean canEdit;

  public QuavoLorViewModel2(Application application) {
    super(application);
    // Both flags stay fixed for the view model's lifetime, so a later permission change shows only
    // in a new instance.
    canApprove = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.APPROVE_RX_SURVEY);
    canEdit = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.EDIT_RX_SURVEY);
  }

  public LiveData<QuavoLorDTO> getSurvey() {
    return survey;
  }

  public boolean isApproveAllowed() {
    return canApprove;
  }

  public boolean isEditAllowed() {
    return canEdit;
  }

  public void setSurvey(QuavoLorDTO survey) {
    // postValue lets the survey be set from any thread, and observers receive it on the main
    // thread.
    this.survey.postValue(survey);
  }
}
