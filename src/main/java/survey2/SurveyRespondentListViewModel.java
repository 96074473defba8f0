/*
 * Keeps the respondent list in LiveData so that pages can be added over time. appendRespondents
 * joins the current value with a new page through concat, and clearRespondents sets the value to
 * null. Both go through setRespondents.
 */
package survey2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.SurveyRespondentDTO;

import app.util2.CollectionUtils;

import java.util.List;

public class SurveyRespondentListViewModel extends ViewModel {
    private final MutableLiveData<List<SurveyRespondentDTO>> respondents = new MutableLiveData<>();

    public void appendRespondents(List<SurveyRespondentDTO> list) {
        // This is null before the first set and after clearRespondents, so concat then receives
        // null as the old list.
        List<SurveyRespondentDTO> oldValues = respondents.getValue();
        List<SurveyRespondentDTO> newValues = CollectionUtils.concat(oldValues, list);
        setRespondents(newValues);
    }

    public LiveData<List<SurveyRespondentDTO>> getRespondents() {
        return respondents;
    }

    public void clearRespondents() {
        setRespondents(null);
    }

    public void setSurveyId(Long surveyId) {
    }

    public void setRespondents(List<SurveyRespondentDTO> respondents) {
        this.respondents.postValue(respondents);
    }
}
