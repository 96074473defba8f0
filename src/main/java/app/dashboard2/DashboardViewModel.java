/*
 * Holds the state of the dashboard screen. This covers user identity text as LiveData, inbox,
 * outbox and recent entries read from the config repository, progress and dialog visibility,
 * messages, and a set of permission flags. The constructor reads permissions first, then wires the
 * repository sources, fills user fields from saved preferences and builds the dashboard menu.
 * Permission flags and the menu are computed only in the constructor, so they reflect permissions
 * as they were when the view model was created. The constructor uses setValue, so the view model
 * must be created on the main thread.
 */
package app.dashboard2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.LabelEntry;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.repository.ConfigRepository;
import app.repository.LogRepository;

import app.util.AttendanceHelper;
import app.util.DashboardMenu;
import app.util.FeatureAccess;
import app.util.UserPrefs;

import app.glide.DebugFlags;

import enums.Permission;

import menu.MenuItem2;

public class DashboardViewModel extends AndroidViewModel {

    /**
     * Despite its name, this holds the stored user name, which the constructor passes to
     * setUserId.
     */
    private MutableLiveData<String> userId = new MutableLiveData<>();
    private MutableLiveData<String> headerTitle = new MutableLiveData<>();
    private MutableLiveData<String> userRole = new MutableLiveData<>();
    /**
     * This receives the user's image URL from loadProfileName, not a name.
     */
    private MutableLiveData<String> userName = new MutableLiveData<>();

    private MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    /**
     * Mediators let the constructor forward repository LiveData into fields the view model owns.
     * Their sources are only active while the mediator is observed.
     */
    private MediatorLiveData<List<LabelEntry>> inbox = new MediatorLiveData<>();
    private MediatorLiveData<List<LabelEntry>> outbox = new MediatorLiveData<>();

    /**
     * Exposed as returned by observeAll, with no mediator in between.
     */
    private LiveData<List<LabelEntry>> recentItems;
    private List<MenuItem2> menuItems;

    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<String> message = new MutableLiveData<>();


    private AppDatabase database;

    /**
     * setSettings replaces this reference with the caller's map rather than copying entries into
     * it.
     */
    private Map<String, String> settings = new HashMap<>();

    private boolean showSelfRxCount;
    private boolean showTeamRxCount;
    private boolean showSelfDcrCount;
    private boolean showTeamDcrCount;
    private boolean showSelfOrderAmount;
    private boolean showTeamOrderAmount;

    private boolean canReportAttendance;
    private boolean canChangePassword;
    private boolean canSubmitAttendance;
    private boolean canViewLeaveAccount;
    private boolean canViewZaltaRo;
    private boolean canViewDoctorVisitPlan;
    private boolean canViewZaltaRoV3;
    private boolean canViewSampleAllocations;
    private boolean showDmsTeamOrderAmount;
    private boolean showDmsSelfOrderAmount;
    private boolean showOrderCount;

    public DashboardViewModel(@NonNull Application application) {
        super(application);

        Context context = application.getApplicationContext();
        // Runs before anything else, so every flag is set before a getter can be called.
        loadPermissions(context);

        // Requires the Application to be a DalveNoApplication, otherwise the cast throws.
        database = ((DalveNoApplication) application).getDatabase();
        ConfigRepository configRepository = ConfigRepository.getInstance(database);
        // Every emission for the "In" key is copied straight into inbox.
        inbox.addSource(configRepository.observeByKey("In"), inbox::setValue);
        // The map is an identity transform, so outbox receives the same lists stored under "Out".
        outbox.addSource(Transformations.map(configRepository.observeByKey("Out"), input -> input), outbox::setValue);
        recentItems = configRepository.observeAll();

        String userName = UserPrefs.getUserName(application.getApplicationContext());
        // Uses setValue, which must run on the main thread.
        setUserId(userName);
        String userDesignation = UserPrefs.getUserDesignation(application.getApplicationContext());
        // The header title shows the stored user designation.
        setHeaderTitle(userDesignation);

        UserPrefs.getUserHasSubordinate(getApplication().getApplicationContext());

        loadProfileName();

        // Built once here with the application context. getMenuItems always returns this same
        // list.
        menuItems = DashboardMenu.buildDashboardMenu(application.getApplicationContext());

        LogRepository.getInstance(database);

    }

    /**
     * Each flag reads one permission once. The only combined value is showOrderCount, which is
     * derived at the end.
     */
    private void loadPermissions(Context context) {
        this.canSubmitAttendance = FeatureAccess.isEnabled(context, Permission.SUBMIT_ATTENDANCE);
        // These two also require DebugFlags.enabled, so without it they stay false whatever the
        // permission says.
        this.canReportAttendance = FeatureAccess.isEnabled(context, Permission.REPORT_ATTENDANCE_REPORT_OF_A_USER) && DebugFlags.enabled;
        this.canViewLeaveAccount = FeatureAccess.isEnabled(context, Permission.VIEW_LEAVE_ACCOUNT) && DebugFlags.enabled;
        this.showSelfRxCount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_SELF_RX_AND_PRESCRIBER_COUNT);
        this.showTeamRxCount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_TEAM_RX_AND_PRESCRIBER_COUNT);
        this.showSelfDcrCount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_SELF_DCR_COUNT);
        this.showTeamDcrCount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_TEAM_DCR_COUNT);
        this.showSelfOrderAmount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_SELF_ORDER_COUNT_AMOUNT);
        this.showTeamOrderAmount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_TEAM_ORDER_COUNT_AMOUNT);
        this.canChangePassword = FeatureAccess.isEnabled(context, Permission.CHANGE_PASSWORD);
        this.canViewZaltaRo = FeatureAccess.isEnabled(context, Permission.VIEW_TOUR_PLAN);
        this.canViewZaltaRoV3 = FeatureAccess.isEnabled(context, Permission.VIEW_TOUR_PLAN_V_3);
        this.canViewDoctorVisitPlan = FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT_PLAN);
        this.canViewSampleAllocations = FeatureAccess.isEnabled(context, Permission.VIEW_SAMPLE_ALLOCATIONS);

        showDmsTeamOrderAmount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_DMS_ORDER_TEAM_COUNT_AMOUNT);
        showDmsSelfOrderAmount = FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_DMS_ORDER_SELF_COUNT_AMOUNT);

        // True if any of the four order-amount flags is set. For example, with only the DMS self
        // amount enabled, it is true.
        showOrderCount = showDmsTeamOrderAmount || showDmsSelfOrderAmount || showTeamOrderAmount || showSelfOrderAmount;
    }

    public boolean isSelfDcrCountShown() {
        return showSelfDcrCount;
    }

    public boolean isSelfRxCountShown() {
        return showSelfRxCount;
    }

    public boolean isTeamDcrCountShown() {
        return showTeamDcrCount;
    }

    public boolean isTeamOrderAmountShown() {
        return showTeamOrderAmount;
    }

    public boolean isAttendanceReportAllowed() {
        return canReportAttendance;
    }

    public boolean isTeamRxCountShown() {
        return showTeamRxCount;
    }

    public boolean isZaltaRoV3Allowed() {
        return canViewZaltaRoV3;
    }

    public boolean isZaltaRoAllowed() {
        return canViewZaltaRo;
    }

    public boolean isLeaveAccountAllowed() {
        return canViewLeaveAccount;
    }

    public boolean isSampleAllocationAllowed() {
        return canViewSampleAllocations;
    }

    public void loadProfileName() {
        String profileName = UserPrefs.getUserImageUrl(getApplication().getApplicationContext());
        // postValue can be called from any thread, and the value is delivered on the main thread
        // later.
        this.userName.postValue(profileName);
    }

    public void setDialogVisible(Boolean flag) {
        // Several posts before the main thread runs deliver only the last value.
        this.dialogVisible.postValue(flag);
    }

    public void setProgressVisible(Boolean flag) {
        this.progressVisible.postValue(flag);
    }

    public void setHeaderTitle(String value) {
        // setValue is synchronous and must be called on the main thread.
        this.headerTitle.setValue(value);
    }

    public void setMessage(String message) {
        this.message.postValue(message);
    }

    /**
     * userRole is filled with the last attendance text. The constructor never calls this, so
     * userRole stays unset until a caller does.
     */
    public void loadUserRole() {
        String role = AttendanceHelper.getLastAttendanceText(getApplication().getApplicationContext());
        this.userRole.postValue(role);
    }

    public void setUserId(String userId) {
        // Like setHeaderTitle, this must be called on the main thread.
        this.userId.setValue(userId);
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public void setErrorMessage(String errorMessage) {
        // Posted, so it is safe to call from network callbacks.
        this.errorMessage.postValue(errorMessage);
    }

    public LiveData<List<LabelEntry>> getRecentItems() {
        return recentItems;
    }

    public LiveData<List<LabelEntry>> getInbox() {
        return inbox;
    }

    public LiveData<List<LabelEntry>> getOutbox() {
        return outbox;
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public LiveData<String> getHeaderTitle() {
        return headerTitle;
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public LiveData<String> getUserName() {
        return userName;
    }

    public LiveData<String> getUserRole() {
        return userRole;
    }

    public List<MenuItem2> getMenuItems() {
        return menuItems;
    }

    public LiveData<String> getUserId() {
        return userId;
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public boolean isAttendanceSubmitAllowed() {
        return canSubmitAttendance;
    }

    public boolean isPasswordChangeAllowed() {
        return canChangePassword;
    }

    public boolean isOrderCountShown() {
        return showOrderCount;
    }

    public boolean isDoctorVisitPlanAllowed() {
        return canViewDoctorVisitPlan;
    }

    public boolean isDmsSelfOrderAmountShown() {
        return showDmsSelfOrderAmount;
    }

    public boolean isDmsTeamOrderAmountShown() {
        return showDmsTeamOrderAmount;
    }
}
