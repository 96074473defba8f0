/*
 * Builds timestamped EventRecord log entries and passes lists of them to LogRepository to be
 * saved, while holding a plain index value that lives as long as the ViewModel.
 */
package app.prescription.filter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.distribution.EventRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.Calendar;
import java.util.List;

import app.repository.LogRepository;

import enums.LogCategory;

public class ItemViewModel extends AndroidViewModel {
    private LogRepository repository;

    private int index;

    public ItemViewModel(Application application) {
        super(application);
        AppDatabase db = ((DalveNoApplication) application).getDatabase();
        repository = LogRepository.getInstance(db);
    }

    /**
     * The tag is the enum constant's name and the time is the moment of creation; the record is
     * only returned here, and nothing is stored until it is passed to saveItems.
     */
    public EventRecord createItem(LogCategory type, String displayText) {
        EventRecord model = new EventRecord();
        model.setLogTag(type.name());
        model.setLogInfo(displayText);
        model.setTimeOfLog(Calendar.getInstance());
        return model;
    }

    public int getIndex() {
        return index;
    }

    public void saveItems(List<EventRecord> models) {
        repository.update(models);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
