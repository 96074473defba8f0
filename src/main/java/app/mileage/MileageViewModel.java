/*
 * Screen state for the mileage claim view: selected date, claim list, chosen market, selected
 * region item, bound text fields and the filter mode. hasClaims is derived from claims through
 * Transformations.map. items is the transport LiveData supplied by TransportRepository from the
 * app database. The date, claims and selected-item setters use postValue and may run on any
 * thread, while setMarket uses setValue and needs the main thread. filterState is a plain field,
 * so changing it notifies no one.
 */
package app.mileage;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.RegionRef;
import app.distribution.ShipmentRecord;
import app.repository.TransportRepository;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SyveZaDTO;

import app.util2.CollectionUtils;

import java.util.Calendar;
import java.util.List;

import app.model3.ChamberType;

public class MileageViewModel extends AndroidViewModel {
    private MutableLiveData<Calendar> selectedDate;
    private MutableLiveData<List<SyveZaDTO>> claims;
    private MutableLiveData<ShipmentRecord> market;
    private MutableLiveData<RegionRef> selectedItem;
    private final ObservableField<String> nameText;
    private final ObservableField<String> codeText;
    private final ObservableField<String> statusText;
    private LiveData<List<RegionRef>> items;
    private LiveData<Boolean> hasClaims;
    private ChamberType filterState;

    public ChamberType getFilterState() {
        return filterState;
    }

    public MileageViewModel(Application application) {
        super(application);

        this.selectedDate = new MutableLiveData<>();
        this.claims = new MutableLiveData<>();
        this.market = new MutableLiveData<>();
        this.selectedItem = new MutableLiveData<>();
        this.nameText = new ObservableField<>();
        this.codeText = new ObservableField<>();
        this.statusText = new ObservableField<>();
        // hasClaims is recomputed from claims each time claims changes, but only while hasClaims
        // has an active observer.
        this.hasClaims = Transformations.map(claims, CollectionUtils::isNotEmpty);

        // The cast requires the app to run under DalveNoApplication; any other Application class
        // fails here.
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        // The date is posted rather than set, so getSelectedDate holds null right after
        // construction until the main thread delivers the current time.
        setSelectedDate(Calendar.getInstance());
        // items is the repository's LiveData and is never reassigned, so observers stay attached
        // to that one source.
        items = TransportRepository.getInstance(database).getTransports();
    }

    public LiveData<Boolean> getHasClaims() {
        return hasClaims;
    }

    public LiveData<Calendar> getSelectedDate() {
        return selectedDate;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<String> getCodeText() {
        return codeText;
    }

    public ObservableField<String> getNameText() {
        return nameText;
    }

    public LiveData<List<SyveZaDTO>> getClaims() {
        return claims;
    }

    public LiveData<ShipmentRecord> getMarket() {
        return market;
    }

    public LiveData<RegionRef> getSelectedItem() {
        return selectedItem;
    }

    public LiveData<List<RegionRef>> getItems() {
        return items;
    }

    /**
     * If several dates are posted before the main thread runs, observers may see only the last
     * one.
     */
    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate.postValue(selectedDate);
    }

    public void setFilterState(ChamberType filterState) {
        this.filterState = filterState;
    }

    public void setClaims(List<SyveZaDTO> claims) {
        this.claims.postValue(claims);
    }

    /**
     * Unlike the other setters, this one uses setValue, so it must be called on the main thread
     * and it updates synchronously.
     */
    public void setMarket(ShipmentRecord market) {
        this.market.setValue(market);
    }

    public void setSelectedItem(RegionRef selectedItem) {
        this.selectedItem.postValue(selectedItem);
    }
}
