/*
 * Holds the chemist list and the location and filter settings for the chemist dialog. The setters
 * are called first; loadChemists then picks either the nearby query at the stored coordinates or
 * the full list from ChemistRepository. It adds that result as a source of a single
 * MediatorLiveData, which getChemists exposes.
 */
package app.daldeno;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.ListingRecord;
import app.repository.ChemistRepository;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.Calendar;
import java.util.List;

public class ChemistViewModel extends AndroidViewModel {
  private AppDatabase database;
  /**
   * A stable object the fragment can observe before loading starts; the repository's LiveData is
   * attached later, in loadChemists.
   */
  private MediatorLiveData<List<ListingRecord>> chemists;

  // location info
  private Double latitude;
  private Double longitude;
  private boolean filterEnabled;

  public ChemistViewModel(@NonNull Application application) {
    super(application);
    database = ((DalveNoApplication) application).getDatabase();
    chemists = new MediatorLiveData<>();
  }

  public void onDateSelected(Calendar selectedDate) {
  }

  public void onChemistSelected(ListingRecord chemist) {
  }

  public LiveData<List<ListingRecord>> getChemists() {
    return chemists;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public boolean isFilterEnabled() {
    return filterEnabled;
  }

  /**
   * latitude and longitude must be set before a location-filtered load, because they are read at
   * call time. Each call adds another source to the same mediator.
   */
  public void loadChemists(boolean filterByLocation) {
    ChemistRepository repository = ChemistRepository.getInstance(database);
    if (filterByLocation) {
      chemists.addSource(
          repository.getNearby(latitude, longitude, Boolean.TRUE), chemists::setValue);
    } else {
      chemists.addSource(repository.getAll(), chemists::setValue);
    }
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setFilterEnabled(boolean filterEnabled) {
    this.filterEnabled = filterEnabled;
  }
}
