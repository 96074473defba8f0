/*
 * Holds the survey and respondent being shown, whether they may be edited, and the user code read
 * once at construction. Survey and respondent are LiveData that change only through the setters.
 * The editable flag and the user code are plain fields that callers read directly.
 */
package survey2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;

import app.util2.CollectionUtils;

import java.util.Calendar;

public class SurveyDetailViewModel extends AndroidViewModel {
    private MutableLiveData<SurveyRespondentDTO> surveyRespondent = new MutableLiveData<>();
    /**
     * Stays false until setEditable is called.
     */
    private boolean editable;
    private String userCode;
    private MutableLiveData<SurveyDTO> survey = new MutableLiveData<>();

    public SurveyDetailViewModel(@NonNull Application application) {
        super(application);
        // Read once here, so later changes to the stored code are not seen by this instance.
        userCode = CollectionUtils.loadUserCode(application.getApplicationContext());
        Calendar.getInstance();
    }

    public String getUserCode() {
        return userCode;
    }

    public LiveData<SurveyDTO> getSurvey() {
        return survey;
    }

    public LiveData<SurveyRespondentDTO> getSurveyRespondent() {
        return surveyRespondent;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSurvey(SurveyDTO survey) {
        this.survey.setValue(survey);
    }

    public void setSurveyRespondent(SurveyRespondentDTO surveyRespondent) {
        this.surveyRespondent.setValue(surveyRespondent);
    }
}
