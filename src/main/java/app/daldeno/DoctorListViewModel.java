/*
 * Holds the doctor list for the dialog in a MediatorLiveData fed from DoctorRepository3. It uses
 * the criteria query when an itinerary filter was set before loadDoctors, and the full list
 * otherwise.
 */
package app.daldeno;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.Calendar;
import java.util.List;

import app.distribution.Doctor;
import app.model2.Itinerary;
import app.repository.DoctorRepository3;

public class DoctorListViewModel extends AndroidViewModel {

  private AppDatabase database;
  private MediatorLiveData<List<Doctor>> doctors = new MediatorLiveData<>();
  private Itinerary filter;


  public DoctorListViewModel(Application application) {
    super(application);
    // The Application must be a DalveNoApplication, or this cast throws.
    database = ((DalveNoApplication) application).getDatabase();
  }

  public void loadDoctors() {
    DoctorRepository3 repository = DoctorRepository3.getInstance(database);
    if (filter != null) {
      // Each value the repository query emits is copied into doctors, which is what the dialog
      // observes.
      doctors.addSource(repository.findByCriteria(filter), doctors::setValue);
    } else {
      doctors.addSource(repository.findAll(), doctors::setValue);
    }
  }

  public void onDateChanged(Calendar date) {
  }

  public void onDoctorChanged(Doctor doctor) {
  }

  public void setFilter(Itinerary filter) {
    this.filter = filter;
  }

  public LiveData<List<Doctor>> getDoctors() {
    return doctors;
  }
}
