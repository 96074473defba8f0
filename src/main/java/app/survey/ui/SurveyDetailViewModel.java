/*
 * Holds the state of the survey details screen: title, date, status, selected row id and the
 * survey and respondent being shown. The survey and respondent are exposed as LiveData, and the
 * approval flag is derived from the respondent, so views observe those while reading the plain
 * fields directly. populateFrom copies the row id, guid and creation date of a saved visit in one
 * step.
 */
package app.survey.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.RouteVisit;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;

import app.util2.CollectionUtils;

import java.util.Calendar;

/**
 * Survey detail view model class
 */
public class SurveyDetailViewModel extends AndroidViewModel {

    /**
     * Starts as CollectionUtils.getDefaultTitle and is replaced by the visit guid in populateFrom.
     */
    private String title;
    /**
     * Defaults to the moment the view model was created.
     */
    private Calendar date;
    private MutableLiveData<SurveyDTO> surveyLiveData;
    private MutableLiveData<SurveyRespondentDTO> respondentLiveData;
    private LiveData<Boolean> isApproved;
    private int status;
    private Long selectedId;
    private RouteVisit savedSurvey;
    private boolean detailsLoaded;

    public SurveyDetailViewModel(@NonNull Application application) {
        super(application);
        this.surveyLiveData = new MutableLiveData<>();
        this.respondentLiveData = new MutableLiveData<>();
        // Re-evaluated on each respondent change while observed; a null respondent gives null
        // rather than false, so "unknown" stays distinct from "not approved".
        this.isApproved = Transformations.map(respondentLiveData,
                respondent -> respondent != null ? respondent.getIsApproved() : null);
        this.status = 0;
        this.title = CollectionUtils.getDefaultTitle(application.getApplicationContext());
        this.date = Calendar.getInstance();
    }

    public String getTitle() {
        return title;
    }

    public Calendar getDate() {
        return date;
    }

    public LiveData<SurveyDTO> getSurveyLiveData() {
        return surveyLiveData;
    }

    public LiveData<SurveyRespondentDTO> getRespondentLiveData() {
        return respondentLiveData;
    }

    /**
     * The shown respondent's approval; the details screen shows who answered only once it is
     * approved.
     */
    public LiveData<Boolean> getIsApproved() {
        return isApproved;
    }

    public int getStatus() {
        return status;
    }

    public Long getSelectedId() {
        return selectedId;
    }

    public void populateFrom(RouteVisit item) {
        // A null visit leaves every field unchanged.
        if (item == null) return;
        setSelectedId(item.getRowId());
        setTitle(item.getGuid());
        setDate(item.getCreatedAt());
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSurveyValue(SurveyDTO dto) {
        // setValue has to be called on the main thread and notifies active observers at once.
        this.surveyLiveData.setValue(dto);
    }

    public void setRespondentValue(SurveyRespondentDTO dto) {
        this.respondentLiveData.setValue(dto);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * The locally saved survey the details screen opened (TYPE 3), handed on to the questions.
     */
    public RouteVisit getSavedSurvey() {
        return savedSurvey;
    }

    public void setSavedSurvey(RouteVisit savedSurvey) {
        this.savedSurvey = savedSurvey;
    }

    /**
     * Set when the respondent came with the arguments (TYPE 2), so nothing has to be downloaded.
     */
    public void setDetailsLoaded(boolean detailsLoaded) {
        this.detailsLoaded = detailsLoaded;
    }
}
