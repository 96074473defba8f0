/*
 * Keeps the respondent list in LiveData so that pages can be added over time. appendRespondents
 * joins the current value with a new page through concat, and clearRespondents sets the value to
 * null. Both go through setRespondents. The survey answer list also keeps here what it lists
 * answers for: the list type, whom the survey is for (1 chemist, 2 site, 3 doctor, 4 employee,
 * sent as the required entity) and the id of that chemist, site, doctor or employee.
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
    private List<SurveyRespondentDTO> latestRespondents;
    private int type;
    private int surveyFor;
    private Long chemistId;
    private Long siteId;
    private Long doctorId;
    private Long employeeId;

    public synchronized void appendRespondents(List<SurveyRespondentDTO> list) {
        // This is null before the first set and after clearRespondents, so concat then receives
        // null as the old list.
        List<SurveyRespondentDTO> oldValues = latestRespondents;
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

    public synchronized void setRespondents(List<SurveyRespondentDTO> respondents) {
        this.latestRespondents = respondents;
        this.respondents.postValue(respondents);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSurveyFor() {
        return surveyFor;
    }

    public void setSurveyFor(int surveyFor) {
        this.surveyFor = surveyFor;
    }

    public Long getChemistId() {
        return chemistId;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }
}
