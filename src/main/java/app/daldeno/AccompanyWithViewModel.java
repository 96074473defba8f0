/*
 * Holds the working state of the accompany dialog: the day being edited, the editable row list,
 * and a live query of every shift from the local database, which each row's spinner observes.
 */
package app.daldeno;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.UserProfile;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;

import java.util.Calendar;
import java.util.List;

import app.repository.DailyShiftRepository;

public class AccompanyWithViewModel extends AndroidViewModel {

    /**
     * Set by the dialog from its arguments, and null until then.
     */
    private Calendar date;

    /**
     * Has no value until the dialog posts the copied plan rows.
     */
    private MutableLiveData<List<ZaltaRoAccompanyWithDTO>> accompanyWithList = new MutableLiveData<>();

    private AppDatabase database;
    private LiveData<List<UserProfile>> shiftList;

    public AccompanyWithViewModel(@NonNull Application application) {
        super(application);

        // The application must be a DalveNoApplication, or this cast fails.
        database = ((DalveNoApplication) application).getDatabase();
        // The shift query runs once per view model instance.
        shiftList = DailyShiftRepository.getInstance(database).findAll();
    }

    public LiveData<List<UserProfile>> getShiftList() {
        return shiftList;
    }

    public LiveData<List<ZaltaRoAccompanyWithDTO>> getAccompanyWithList() {
        return accompanyWithList;
    }

    public Calendar getDate() {
        return this.date;
    }

    /**
     * postValue delivers on the main thread later, and when several posts come before delivery,
     * only the last one is delivered.
     */
    public void postAccompanyWithList(List<ZaltaRoAccompanyWithDTO> accompanyWithList) {
        this.accompanyWithList.postValue(accompanyWithList);
    }

    public void setDate(Calendar date) {
        this.date = date;
    }
}
