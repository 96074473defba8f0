/*
 * Loads single records by id for the survey screens and exposes each one as its own LiveData. Each
 * id setter stores the id and attaches a repository lookup to one MediatorLiveData, which relays
 * the record with postValue. It also carries a loading flag and two plain view flags.
 */
package app.survey.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.Doctor;
import app.distribution.ListingRecord;
import app.distribution.ProfileRecord;
import app.distribution.UserAccount;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.repository.ChemistRepository;
import app.repository.DoctorRepository3;
import app.repository.SiteRepository2;
import app.repository.UserRepository;

/**
 * View model that loads single records by their ids
 */
public class SurveyLookupViewModel extends AndroidViewModel {

    private AppDatabase database;
    /**
     * Posted rather than set, so setLoading can be called from any thread.
     */
    private MutableLiveData<Boolean> loadingState;
    /**
     * Plain flags with no observers; callers read them directly.
     */
    private boolean showList;
    private boolean showDetails;
    /**
     * A mediator pulls from its sources only while it has active observers, so a lookup yields
     * nothing until its result is observed.
     */
    private MediatorLiveData<ListingRecord> categoryResult;
    private MediatorLiveData<Doctor> surveyResult;
    private MediatorLiveData<UserAccount> regionResult;
    private MediatorLiveData<ProfileRecord> teamResult;
    private Long surveyId;
    private Long categoryId;
    private Long regionId;
    private Long teamId;

    public SurveyLookupViewModel(@NonNull Application application) {
        super(application);
        this.loadingState = new MutableLiveData<>();
        this.categoryResult = new MediatorLiveData<>();
        this.surveyResult = new MediatorLiveData<>();
        this.regionResult = new MediatorLiveData<>();
        this.teamResult = new MediatorLiveData<>();
        // The database is looked up once and reused by every load. The Application must be a
        // DalveNoApplication, or this cast throws ClassCastException.
        this.database = ((DalveNoApplication) getApplication())
                .getDatabase();
    }

    private void loadCategories(Long categoryId) {
        ChemistRepository repository = ChemistRepository.getInstance(database);
        // The category id goes to ChemistRepository.getById, and the record lands in
        // categoryResult.
        categoryResult.addSource(repository.getById(categoryId), categoryResult::postValue);
    }

    private void loadRegions(Long regionId) {
        DoctorRepository3 repository = DoctorRepository3.getInstance(database);
        // The region id is looked up through DoctorRepository3, and its result lands in
        // surveyResult.
        surveyResult.addSource(repository.findById(regionId), surveyResult::postValue);
    }

    private void loadTeams(Long territoryId) {
        UserRepository repository = UserRepository.getInstance(database);
        // The parameter is the team id passed by setTeamId; the user record lands in regionResult.
        regionResult.addSource(repository.findById(territoryId), regionResult::postValue);
    }

    private void loadSurveys(Long teamId) {
        SiteRepository2 repository = SiteRepository2.getInstance(database);
        // The survey id from setSurveyId is looked up through SiteRepository2, and the record
        // lands in teamResult.
        teamResult.addSource(repository.findById(teamId), teamResult::postValue);
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
        // Stored before loading, so getSurveyId matches the lookup in progress.
        loadSurveys(surveyId);
    }

    public void setLoading(Boolean state) {
        this.loadingState.postValue(state);
    }

    public LiveData<ListingRecord> getCategoryResult() {
        return categoryResult;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public LiveData<Doctor> getSurveyResult() {
        return surveyResult;
    }

    public Long getRegionId() {
        return regionId;
    }

    public LiveData<UserAccount> getRegionResult() {
        return regionResult;
    }

    public Long getTeamId() {
        return teamId;
    }

    public LiveData<ProfileRecord> getTeamResult() {
        return teamResult;
    }

    public Long getSurveyId() {
        return surveyId;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public boolean isShowList() {
        return showList;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowList(boolean showList) {
        this.showList = showList;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
        loadCategories(categoryId);
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
        loadRegions(regionId);
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
        loadTeams(teamId);
    }
}
