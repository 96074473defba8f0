/*
 * Backs the form for one ZaltaRoDTO. Lookup lists for shifts, tour types and tour purposes are
 * queried once from repositories. setZaltaRo maps the item's market, shift, tour type, SolteTor
 * and note through mappers into separate observable fields that the form binds to. The page index
 * and selected position are plain values that live as long as the view model.
 */
package app.zaltaro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.CustomerRef;
import app.distribution.ShipmentRecord;
import app.distribution.UserProfile;
import app.distribution.WarehouseRef;

import app.mapper.DailyShiftMapper;
import app.mapper.MarketMapper;
import app.mapper.SolteTorMapper;
import app.mapper.TourTypeMapper;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ZaltaRoDTO;

import app.util2.CollectionUtils;

import java.util.List;

import app.repository.DailyShiftRepository;
import app.repository.SolteTorRepository;
import app.repository.TourTypeRepository;

public class ZaltaRoFormViewModel extends AndroidViewModel {

  /**
   * Plain int rather than observable: nothing is notified when it changes, so callers read it back
   * themselves.
   */
  private int pageIndex = 0;
  private ZaltaRoDTO zaltaRo;
  /**
   * Final because data binding holds this instance; only its content changes, through setNote.
   */
  private final ObservableField<String> note = new ObservableField<>();
  /**
   * Starts at -1 until a caller sets a position.
   */
  private int selectedPosition = -1;
  /**
   * Each picked value has its own LiveData so the form can observe the fields separately; the
   * setters use setValue, so call them on the main thread.
   */
  private MutableLiveData<ShipmentRecord> market = new MutableLiveData<>();
  private MutableLiveData<UserProfile> shift = new MutableLiveData<>();
  private MutableLiveData<WarehouseRef> tourType = new MutableLiveData<>();
  private MutableLiveData<CustomerRef> solteTor = new MutableLiveData<>();

  private LiveData<List<UserProfile>> shifts;
  private LiveData<List<WarehouseRef>> tourTypes;
  private LiveData<List<CustomerRef>> tourPurposes;

  public ZaltaRoFormViewModel(@NonNull Application application) {
    super(application);
    // Requires the application to be a DalveNoApplication, otherwise this cast throws
    // ClassCastException.
    DalveNoApplication dalveNoApplication = (DalveNoApplication) application;
    AppDatabase database = dalveNoApplication.getDatabase();
    // Queried once here and kept for the view model's life.
    shifts = DailyShiftRepository.getInstance(database).findAll();
    tourTypes = TourTypeRepository.getInstance(database).getTourTypes();
    tourPurposes = SolteTorRepository.getInstance(database).getTourPurposes();
  }

  public ObservableField<String> getNote() {
    return note;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public LiveData<ShipmentRecord> getMarket() {
    return market;
  }

  public LiveData<UserProfile> getShift() {
    return shift;
  }

  public LiveData<CustomerRef> getSolteTor() {
    return solteTor;
  }

  public LiveData<WarehouseRef> getTourType() {
    return tourType;
  }

  public LiveData<List<UserProfile>> getShifts() {
    return shifts;
  }

  public ZaltaRoDTO getZaltaRo() {
    return zaltaRo;
  }

  public LiveData<List<CustomerRef>> getTourPurposes() {
    return tourPurposes;
  }

  public LiveData<List<WarehouseRef>> getTourTypes() {
    return tourTypes;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  /**
   * A null item replaces the stored reference but leaves the previous field values in place, since
   * the copying runs only for a non-null item.
   */
  public void setZaltaRo(ZaltaRoDTO zaltaRo) {
    this.zaltaRo = zaltaRo;
    if (zaltaRo != null) {
      setMarket(MarketMapper.toModel(zaltaRo.getMarket()));
      setShift(DailyShiftMapper.toDailyShift(zaltaRo.getShift()));
      setTourType(TourTypeMapper.toModel(zaltaRo.getTourType()));
      setSolteTor(SolteTorMapper.toModel(zaltaRo.getSolteTor()));
      setNote(zaltaRo.getNote());
    }
  }

  /**
   * Every note, including the one copied from setZaltaRo, passes through nullToEmpty before
   * reaching the bound field.
   */
  public void setNote(String note) {
    this.note.set(CollectionUtils.nullToEmpty(note));
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public void setMarket(ShipmentRecord market) {
    this.market.setValue(market);
  }

  public void setShift(UserProfile shift) {
    this.shift.setValue(shift);
  }

  public void setSolteTor(CustomerRef solteTor) {
    this.solteTor.setValue(solteTor);
  }

  public void setTourType(WarehouseRef tourType) {
    this.tourType.setValue(tourType);
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }
}
