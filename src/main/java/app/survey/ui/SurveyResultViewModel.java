/*
 * Holds a list of surveys for observers and lets pages of results be replaced or appended from any
 * thread.
 */
package app.survey.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.SurveyDTO;

import app.util2.CollectionUtils;

import java.util.List;

/**
 * Survey result view model
 */
public class SurveyResultViewModel extends ViewModel {

    private final MutableLiveData<List<SurveyDTO>> surveyList = new MutableLiveData<>();
    /**
     * Mirror of the last posted list; postValue applies later on the main thread, so reading
     * surveyList.getValue() right after a post could miss the new list.
     */
    private List<SurveyDTO> latestSurveys;

    public SurveyResultViewModel() {
    }

    public LiveData<List<SurveyDTO>> getSurveyList() {
        return surveyList;
    }

    public synchronized void setSurveys(List<SurveyDTO> surveys) {
        latestSurveys = surveys;
        surveyList.postValue(surveys);
    }

    public void clearSurveys() {
        setSurveys(null);
    }

    /**
     * Synchronized with setSurveys, so two appends cannot both merge into the same old list and
     * lose one page.
     */
    public synchronized void addSurveys(List<SurveyDTO> surveys) {
        List<SurveyDTO> currentList = latestSurveys;
        List<SurveyDTO> newList = CollectionUtils.mergeLists(currentList, surveys);
        setSurveys(newList);
    }
}
