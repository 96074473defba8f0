/*
 * Builds the fixed choices for the expense-summary filter once, in the constructor: five approval
 * statuses with their names and display names, twelve month names and three years around the
 * current one. It also holds the dialog's working meeting.
 */
package app.expense.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import enums.ApprovalStatus;
import app.model2.Meeting;
import app.common.SingleLiveEvent;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ExpenseSummaryFilterViewModel extends ViewModel {

    private SingleLiveEvent<Meeting> meetingLiveData = new SingleLiveEvent<>();
    private List<ApprovalStatus> approvalStatuses = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    private List<String> monthNames;
    private List<String> yearOptions;
    private int currentYear;

    public ExpenseSummaryFilterViewModel() {
        //approvalStatuses
        approvalStatuses.add(ApprovalStatus.ALL);
        approvalStatuses.add(ApprovalStatus.PENDING);
        approvalStatuses.add(ApprovalStatus.APPROVED);
        approvalStatuses.add(ApprovalStatus.REJECTED);
        approvalStatuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        statusNames = ApprovalStatus.getNameList(approvalStatuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(approvalStatuses);
        Calendar calendar = Calendar.getInstance();
        // Read once at construction, so the year choices stay as they were for the life of this
        // model.
        currentYear = calendar.get(Calendar.YEAR);
        // getMonths yields thirteen entries, and the sublist keeps the twelve months, indexed like
        // Calendar.MONTH.
        monthNames = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);
        yearOptions = new ArrayList<>();
        // Locale.US forces ASCII digits; the entries are Y - 1, Y and Y + 1.
        yearOptions.add(String.format(Locale.US, "%d", (currentYear - 1)));
        yearOptions.add(String.format(Locale.US, "%d", (currentYear)));
        yearOptions.add(String.format(Locale.US, "%d", (currentYear + 1)));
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

    public LiveData<Meeting> getMeetingLiveData() {
        return meetingLiveData;
    }

    public List<String> getMonthNames() {
        return monthNames;
    }

    public List<String> getYearOptions() {
        return yearOptions;
    }

    public void setMeeting(Meeting meeting) {
        this.meetingLiveData.setValue(meeting);
    }
}
