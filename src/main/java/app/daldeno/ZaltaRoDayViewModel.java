/*
 * Holds a day view's filter date, a filter-applied flag and a tour plan list. Only the list is
 * exposed as LiveData for observers; the other two are plain fields.
 */
package app.daldeno;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.ZaltaRoDTO;

import java.util.Calendar;
import java.util.List;

public class ZaltaRoDayViewModel extends AndroidViewModel {
  private Calendar filterDate;
  private boolean filterApplied;

  private MutableLiveData<List<ZaltaRoDTO>> tourPlans = new MutableLiveData<>();

  public ZaltaRoDayViewModel(Application application) {
    super(application);
  }

  public Calendar getFilterDate() {
    return filterDate;
  }

  public LiveData<List<ZaltaRoDTO>> getTourPlans() {
    return tourPlans;
  }

  public boolean isFilterApplied() {
    return filterApplied;
  }

  public void setFilterDate(Calendar filterDate) {
    this.filterDate = filterDate;
  }

  public void setTourPlans(List<ZaltaRoDTO> tourPlans) {
    // setValue delivers at once, so this must be called on the main thread.
    this.tourPlans.setValue(tourPlans);
  }

  public void setFilterApplied(boolean filterApplied) {
    this.filterApplied = filterApplied;
  }
}
