/*
 * Exposes one stable LiveData of route visits whose underlying database query depends on the
 * chosen survey type. setSurveyType picks the query and swaps it in as the only source of the
 * mediator. Observers keep one subscription while the data behind it changes.
 */
package app.survey.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.RouteVisit;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import app.repository.TerritoryRepository;

/**
 * View model for survey list
 */
public class SurveyListViewModel extends AndroidViewModel {

    private int surveyType;

    private MediatorLiveData<List<RouteVisit>> surveyList;

    private LiveData<List<RouteVisit>> currentSource;

    public SurveyListViewModel(@NonNull Application application) {
        super(application);
        // No query runs until setSurveyType is called.
        this.surveyType = 0;
        this.surveyList = new MediatorLiveData<>();
    }

    private void loadSurveys() {
        AppDatabase database = ((DalveNoApplication) getApplication())
                .getDatabase();
        TerritoryRepository repository = TerritoryRepository.getInstance(database);
        LiveData<List<RouteVisit>> source;
        // Types 1 to 4 map to levels two, five, three and four; 0 and any other value fall back to
        // level one.
        if (surveyType == 1) {
            source = repository.observeLevelTwo();
        } else if (surveyType == 2) {
            source = repository.observeLevelFive();
        } else if (surveyType == 3) {
            source = repository.observeLevelThree();
        } else if (surveyType == 4) {
            source = repository.observeLevelFour();
        } else {
            source = repository.observeLevelOne();
        }
        // Removing the old query first stops it from feeding the list; e.g. after switching from
        // type 3 to type 1, only level two results arrive.
        if (currentSource != null) {
            surveyList.removeSource(currentSource);
        }
        currentSource = source;
        surveyList.addSource(source, surveyList::postValue);
    }

    public LiveData<List<RouteVisit>> getSurveyList() {
        return surveyList;
    }

    public void setSurveyType(int surveyType) {
        this.surveyType = surveyType;
        loadSurveys();
    }


}
