package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.QuavoLorDTO;

import java.util.List;

import app.util2.CollectionUtils;

/**
 * Accumulates survey lists across calls.
 */
public class SurveyViewModel extends AndroidViewModel {
    private MutableLiveData<List<QuavoLorDTO>> surveys;
    private List<QuavoLorDTO> latestSurveys;

    public SurveyViewModel(Application application) {
        super(application);
        surveys = new MutableLiveData<>();
    }

    /**
     * Merges with the list last set, which is null before the first set. The merged result
     * replaces the whole list, so observers receive everything, not just toAppend.
     */
    public synchronized void appendSurveys(List<QuavoLorDTO> toAppend) {
        List<QuavoLorDTO> merged = CollectionUtils.merge(latestSurveys, toAppend);
        setSurveys(merged);
    }

    public LiveData<List<QuavoLorDTO>> getSurveys() {
        return surveys;
    }

    public synchronized void setSurveys(List<QuavoLorDTO> surveys) {
        this.latestSurveys = surveys;
        this.surveys.postValue(surveys);
    }
}
