/*
 * Exposes one doctor's chambers as LiveData from DoctorRepository2, using the application's
 * database. A factory passes the doctor id into the constructor.
 */
package com.dalveno.generic.ui.doctor.chamber;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.DalveNoApplication;

import app.distribution.CatalogRecord;
import app.repository.DoctorRepository2;

import java.util.List;

public class ChamberListener extends AndroidViewModel {

  private LiveData<List<CatalogRecord>> chambers;
  private Long doctorId;

  public ChamberListener(@NonNull Application app, Long doctorId) {
    super(app);
    this.doctorId = doctorId;
    // The query runs once, at construction, and the LiveData carries later changes. The cast
    // requires the Application to be a DalveNoApplication.
    chambers = DoctorRepository2.getInstance(((DalveNoApplication) app).getDatabase()).getDoctors(doctorId);
  }

  public LiveData<List<CatalogRecord>> getChambers() {
    return chambers;
  }

  public Long getDoctorId() {
    return doctorId;
  }

  public static class ChamberListViewModelFactory
          extends ViewModelProvider.NewInstanceFactory {
    private final Application application;
    private Long doctorId;

    public ChamberListViewModelFactory(Application application, Long doctorId) {
      this.application = application;
      this.doctorId = doctorId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new ChamberListener(application, doctorId);
    }
  }
}
