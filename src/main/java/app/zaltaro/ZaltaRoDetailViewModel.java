/*
 * Holds the state of a detail form. Two repository-backed lists are queried once at construction,
 * and a doctors list has a source that is swapped on demand. LiveData holds the accompanies, the
 * start/end point and a completed flag, while plain fields hold the first and second chemist and
 * doctor picks. convertToAccompanies turns a day's ZaltaRoAccompanyWithDTO entries into
 * CompetitorItem rows, and removeAccompany edits that list and republishes it. The LiveData
 * setters use setValue, so they must run on the main thread.
 */
package app.zaltaro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.ItemRecord;
import app.distribution.UserAccount;
import app.distribution.UserProfile;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.generic.dto.ZaltaRoStartEndPointDTO;

import app.mapper.UserMapper;

import java.util.ArrayList;
import java.util.List;

import app.repository.DailyShiftRepository;
import app.repository.UserRoleRepository;
import app.repository.UserRepository;

import app.model3.CompetitorItem;
import app.model.DateInfoModel;

public class ZaltaRoDetailViewModel extends AndroidViewModel {

  /**
   * Kept so that loadStartEndPoint can reach UserRepository after construction.
   */
  private AppDatabase database2;
  private LiveData<List<UserProfile>> shifts;
  private LiveData<List<ItemRecord>> chemists;
  /**
   * A single stable LiveData that observers attach to once; only its underlying source changes
   * between loads.
   */
  private MediatorLiveData<List<UserAccount>> doctors = new MediatorLiveData<>();
  /**
   * The source currently attached to doctors, remembered so the next load can detach it.
   */
  private LiveData<List<UserAccount>> doctorsSource;
  private ChemistDTO chemist;
  private DoctorDTO doctor;
  private MutableLiveData<List<CompetitorItem>> accompanies = new MutableLiveData<>();
  private MutableLiveData<ZaltaRoStartEndPointDTO> startEndPoint = new MutableLiveData<>();
  private MutableLiveData<Boolean> completed = new MutableLiveData<>();
  private ChemistDTO secondChemist;
  private DoctorDTO secondDoctor;

  /**
   * Casts the application to DalveNoApplication to reach the database; chemists and shifts are
   * queried once here and kept for the view model's life.
   */
  public ZaltaRoDetailViewModel(@NonNull Application application) {
    super(application);
    DalveNoApplication dalveNoApplication = (DalveNoApplication) application;
    database2 = dalveNoApplication.getDatabase();
    chemists = UserRoleRepository.getInstance(database2).getAll();
    shifts = DailyShiftRepository.getInstance(database2).findAll();
  }

  public LiveData<Boolean> getCompleted() {
    return completed;
  }

  public LiveData<List<UserAccount>> getDoctors() {
    return doctors;
  }

  public LiveData<List<ItemRecord>> getChemists() {
    return chemists;
  }

  public ChemistDTO getSecondChemist() {
    return secondChemist;
  }

  public DoctorDTO getSecondDoctor() {
    return secondDoctor;
  }

  /**
   * Returns null when there is no input list, and otherwise a list that may be empty. An entry
   * becomes an item only if it has both an accompany-with user and a shift, so entries without a
   * shift are dropped. The item takes its id and deleted flag from the DTO, replacing anything set
   * by the user mapping.
   */
  public List<CompetitorItem> convertToAccompanies(DateInfoModel dateInfo) {
    if (dateInfo == null || dateInfo.getAccompanies() == null) {
      return null;
    }
    List<ZaltaRoAccompanyWithDTO> accompanyWithDTOS = dateInfo.getAccompanies();
    if (accompanyWithDTOS == null) {
      return null;
    }
    List<CompetitorItem> competitorItems = new ArrayList<>();
    CompetitorItem competitorItem;
    for (ZaltaRoAccompanyWithDTO accompanyWithDTO : accompanyWithDTOS) {
      if (accompanyWithDTO != null && accompanyWithDTO.getAccompanyWith() != null) {
        competitorItem =
                UserMapper.toIdName(UserMapper.toModel(accompanyWithDTO.getAccompanyWith()));
        if (accompanyWithDTO.getShift() != null) {
          competitorItem.setShiftId(accompanyWithDTO.getShift().getId());
          competitorItem.setShiftName(accompanyWithDTO.getShift().getName());
          competitorItem.setId(accompanyWithDTO.getId());
          competitorItem.setDeleted(accompanyWithDTO.getDeleted());
          competitorItems.add(competitorItem);
        }
      }
    }
    return competitorItems;
  }

  public LiveData<List<CompetitorItem>> getAccompanies() {
    return accompanies;
  }

  public LiveData<ZaltaRoStartEndPointDTO> getStartEndPoint() {
    return startEndPoint;
  }

  public LiveData<List<UserProfile>> getShifts() {
    return shifts;
  }

  public ChemistDTO getChemist() {
    return chemist;
  }

  public DoctorDTO getDoctor() {
    return doctor;
  }

  /**
   * Loads the doctors under the given chemist into doctors. Each call attaches a new source and
   * detaches the one from the previous call.
   */
  public void loadStartEndPoint(Long chemistId) {
    UserRepository userRepository = UserRepository.getInstance(database2);
    LiveData<List<UserAccount>> loadedDoctors =
            userRepository.findByParent(getApplication().getApplicationContext(), chemistId);
    // Without this detach, a query for an earlier chemist could still overwrite doctors after a
    // newer one was loaded.
    if (doctorsSource != null) {
      doctors.removeSource(doctorsSource);
    }
    doctorsSource = loadedDoctors;
    doctors.addSource(loadedDoctors, (d) -> doctors.setValue(d));
  }

  /**
   * An item that already has an id stays in the list and is flagged deleted, while an item without
   * an id is removed. An invalid position or a null list changes nothing, but the value is still
   * republished.
   */
  public void removeAccompany(int position) {
    List<CompetitorItem> competitorItems = accompanies.getValue();
    if (competitorItems != null && position >= 0 && position < competitorItems.size()) {
      CompetitorItem competitorItem = competitorItems.get(position);
      if (competitorItem != null && competitorItem.getId() != null) {
        competitorItem.setDeleted(Boolean.TRUE);
      } else {
        competitorItems.remove(position);
      }
    }
    // Setting the same list object again is what notifies observers after the in-place edit.
    setAccompanies(competitorItems);
  }

  public void setCompleted(Boolean completed) {
    this.completed.setValue(completed);
  }

  public void setSecondChemist(ChemistDTO secondChemist) {
    this.secondChemist = secondChemist;
  }

  public void setSecondDoctor(DoctorDTO secondDoctor) {
    this.secondDoctor = secondDoctor;
  }

  public void setAccompanies(List<CompetitorItem> accompanies) {
    this.accompanies.setValue(accompanies);
  }

  public void setStartEndPoint(ZaltaRoStartEndPointDTO startEndPoint) {
    this.startEndPoint.setValue(startEndPoint);
  }

  public void setChemist(ChemistDTO chemist) {
    this.chemist = chemist;
  }

  public void setDoctor(DoctorDTO doctor) {
    this.doctor = doctor;
  }
}
