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

    public SurveyViewModel(Application application) {
        super(application);
        surveys = new MutableLiveData<>();
    }

    /**
     * Merges with the value currently held, which is null before the first set. The merged result
     * replaces the whole list, so observers receive everything, not just toAppend.
     */
    public void appendSurveys(List<QuavoLorDTO> toAppend) {
        List<QuavoLorDTO> merged = CollectionUtils.merge(surveys.getValue(), toAppend);
        setSurveys(merged);
    }

    public LiveData<List<QuavoLorDTO>> getSurveys() {
        return surveys;
    }

    public void setSurveys(List<QuavoLorDTO> surveys) {
        this.surveys.postValue(surveys);
    }
}
