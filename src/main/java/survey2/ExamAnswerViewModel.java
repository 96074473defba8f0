/*
 * Holds the state for answering an exam: the survey, the respondent, a loading flag and a save
 * result, all observable, plus two permission flags. The permission flags are read from
 * FeatureAccess once, at construction, and never change afterwards. The other values change
 * through the setters. getLoading returns the mutable object itself, so callers can change loading
 * directly as well as through setLoading.
 */
package survey2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;

import enums.Permission;
import app.util.FeatureAccess;

public class ExamAnswerViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<SurveyDTO> survey = new MutableLiveData<>();
    private MutableLiveData<SurveyRespondentDTO> surveyRespondent = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveSucceeded = new MutableLiveData<>();

    /**
     * Set only by loadPermissions, which only the constructor calls.
     */
    private boolean canCreate;
    private boolean canEdit;

    public ExamAnswerViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        loadPermissions(application.getApplicationContext());
    }

    private void loadPermissions(Context context) {
        // Creating and editing are separate permissions, so a user may have one without the other.
        canCreate = FeatureAccess.isEnabled(context, Permission.CREATE_EXAM_ANSWER);
        canEdit = FeatureAccess.isEnabled(context, Permission.EDIT_EXAM_ANSWER);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<SurveyDTO> getSurvey() {
        return survey;
    }

    public LiveData<SurveyRespondentDTO> getSurveyRespondent() {
        return surveyRespondent;
    }

    public LiveData<Boolean> getSaveSucceeded() {
        return saveSucceeded;
    }

    public boolean isCanCreate() {
        return canCreate;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public void setSurvey(SurveyDTO survey) {
        this.survey.setValue(survey);
    }

    public void setSurveyRespondent(SurveyRespondentDTO surveyRespondent) {
        this.surveyRespondent.setValue(surveyRespondent);
    }

    public void setSaveSucceeded(Boolean saveSucceeded) {
        this.saveSucceeded.postValue(saveSucceeded);
    }
}
