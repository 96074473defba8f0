/*
 * Keeps the survey list in LiveData so that pages can be added over time. appendSurveys joins the
 * list last set with a new page through concat and stores the result. clearSurveys sets the value
 * to null, and both go through setSurveys.
 */
package survey2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.SurveyDTO;

import app.util2.CollectionUtils;

import java.util.List;

public class SurveyListViewModel extends ViewModel {
    private final MutableLiveData<List<SurveyDTO>> surveys = new MutableLiveData<>();
    private List<SurveyDTO> latestSurveys;

    public synchronized void appendSurveys(List<SurveyDTO> list) {
        // The list last set: null before the first set and after clearSurveys, so concat then
        // receives null as the old list.
        List<SurveyDTO> oldValues = latestSurveys;
        List<SurveyDTO> newValues = CollectionUtils.concat(oldValues, list);
        setSurveys(newValues);
    }

    public LiveData<List<SurveyDTO>> getSurveys() {
        return surveys;
    }

    public void clearSurveys() {
        setSurveys(null);
    }

    public synchronized void setSurveys(List<SurveyDTO> surveys) {
        this.latestSurveys = surveys;
        this.surveys.postValue(surveys);
    }
}
