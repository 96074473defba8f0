/*
 * Keeps the route dialog's state across configuration changes: the day, the breadcrumb list as
 * LiveData, the ticked markets, an index of ids per shift, and a live query of every shift.
 */
package app.daldeno;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.ShipmentRecord;
import app.distribution.UserProfile;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.repository.DailyShiftRepository;

public class RouteViewModel extends AndroidViewModel {

    private Calendar calendar;

    /**
     * Has no value until initData posts the single Home entry.
     */
    private MutableLiveData<List<ShipmentRecord>> routeLiveData = new MutableLiveData<>();
    private LiveData<List<UserProfile>> shiftList;
    private AppDatabase database;

    /**
     * Keyed by market parent id, so ticking a second market with the same parent id replaces the
     * first.
     */
    private Map<Long, ShipmentRecord> selectedMarkets = new HashMap<>();
    /**
     * Maps a shift id to recorded ids; it is rebuilt from the existing plans and extended during
     * save.
     */
    private Map<Long, List<Long>> marketsByShift = new HashMap<>();

    public RouteViewModel(@NonNull Application application) {
        super(application);

        database = ((DalveNoApplication)application).getDatabase();
        // Shifts are queried once per view model, and the application must be a
        // DalveNoApplication.
        shiftList = DailyShiftRepository.getInstance(database).findAll();
    }

    public LiveData<List<ShipmentRecord>> getRouteList() {
        return routeLiveData;
    }

    public Calendar getDate() {
        return calendar;
    }

    /**
     * Returns the map itself, so the dialog's changes take effect without calling the setter.
     */
    public Map<Long, ShipmentRecord> getSelectedMarkets() {
        return selectedMarkets;
    }

    public Map<Long, List<Long>> getMarketsByShift() {
        return marketsByShift;
    }

    public LiveData<List<UserProfile>> getShiftList() {
        return shiftList;
    }

    /**
     * postValue delivers on the main thread later, where the breadcrumb observer redraws the
     * trail.
     */
    public void postRouteList(List<ShipmentRecord> crumbs) {
        this.routeLiveData.postValue(crumbs);
    }

    public void setDate(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Stores whatever map is passed; the dialog passes back the same instance it got from the
     * getter.
     */
    public void setSelectedMarkets(Map<Long, ShipmentRecord> selectedMarkets) {
        this.selectedMarkets = selectedMarkets;
    }

    public void setMarketsByShift(Map<Long, List<Long>> marketsByShift) {
        this.marketsByShift = marketsByShift;
    }
}
