/*
 * Builds the fixed choices for the expense-list filter once, in the constructor: five approval
 * statuses, twelve month names and three years around the current one. It also starts loading the
 * route list from the app database. It holds the dialog's working appointment, which survives a
 * rotation because this model is scoped to the fragment.
 */
package app.expense.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import enums.ApprovalStatus;
import app.distribution.RouteStep;
import app.model2.Appointment;
import app.repository.UserRoleRepository2;
import app.common.SingleLiveEvent;

import com.dalveno.generic.DalveNoApplication;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ExpenseListFilterViewModel extends AndroidViewModel {
    private final LiveData<List<RouteStep>> routes;

    private SingleLiveEvent<Appointment> appointmentLiveData = new SingleLiveEvent<>();
    private List<ApprovalStatus> approvalStatuses = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    private List<String> monthNames;
    private List<String> yearOptions;
    private int currentYear;

    public ExpenseListFilterViewModel(@NonNull Application application) {
        super(application);
        //approvalStatuses
        approvalStatuses.add(ApprovalStatus.ALL);
        approvalStatuses.add(ApprovalStatus.PENDING);
        approvalStatuses.add(ApprovalStatus.APPROVED);
        approvalStatuses.add(ApprovalStatus.REJECTED);
        approvalStatuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        statusNames = ApprovalStatus.getNameList(approvalStatuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(approvalStatuses);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // DateFormatSymbols.getMonths returns thirteen entries, and the cut to DECEMBER + 1 keeps
        // the twelve real months, indexed like Calendar.MONTH.
        monthNames = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);
        yearOptions = new ArrayList<>();
        // Locale.US keeps the digits ASCII whatever the device locale. The three entries are Y -
        // 1, Y and Y + 1, matching the dialog's position-to-year arithmetic.
        yearOptions.add(String.format(Locale.US, "%d", (currentYear - 1)));
        yearOptions.add(String.format(Locale.US, "%d", (currentYear)));
        yearOptions.add(String.format(Locale.US, "%d", (currentYear + 1)));

        // The application must be a DalveNoApplication, or this cast throws.
        DalveNoApplication app = (DalveNoApplication) application;
        routes = UserRoleRepository2.getInstance(app.getDatabase()).findAll();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getApprovalStatuses() {
        return approvalStatuses;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public LiveData<Appointment> getAppointmentLiveData() {
        return appointmentLiveData;
    }

    public List<String> getMonthNames() {
        return monthNames;
    }

    public List<String> getYearOptions() {
        return yearOptions;
    }

    public LiveData<List<RouteStep>> getRoutes() {
        return routes;
    }

    public void setAppointment(Appointment appointment) {
        this.appointmentLiveData.setValue(appointment);
    }
}
