/*
 * Holds the filter dialog's working Draft and the fixed choices its spinners show: five approval
 * statuses with matching names and labels, twelve month names, and three years. All lists are
 * built once in the constructor. The base year therefore stays the year the model was created,
 * even if the calendar year changes while the model lives.
 */
package app.mileage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import app.model2.Draft;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import enums.ApprovalStatus;

public class MileageFilterViewModel extends ViewModel {
    private SingleLiveEvent<Draft> filterEvent;
    private List<ApprovalStatus> statuses;
    private List<String> statusLabels;
    private List<String> statusNames;
    private List<String> months;
    private List<String> years;
    private int year;

    public MileageFilterViewModel() {
        this.filterEvent = new SingleLiveEvent<>();
        this.statuses = new ArrayList<>();
        // The order here fixes spinner positions, and ALL at index 0 is the default selection.
        this.statuses.add(ApprovalStatus.ALL);
        this.statuses.add(ApprovalStatus.PENDING);
        this.statuses.add(ApprovalStatus.APPROVED);
        this.statuses.add(ApprovalStatus.REJECTED);
        this.statuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        // Names and labels are derived from the same statuses list, so index i refers to the same
        // status in all three lists.
        this.statusNames = ApprovalStatus.getNameList(statuses);
        this.statusLabels = ApprovalStatus.getDisplayList(statuses);
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        // getMonths can return a thirteenth entry. subList(JANUARY, DECEMBER + 1), which is 0 to
        // 12, keeps exactly twelve names in the default locale, so each position equals its
        // Calendar.MONTH value.
        this.months = Arrays.asList(dateFormatSymbols.getMonths()).subList(Calendar.JANUARY, Calendar.DECEMBER + 1);
        // Previous, current and next year
        this.years = new ArrayList<>();
        this.years.add(String.format(Locale.US, "%d", year - 1));
        this.years.add(String.format(Locale.US, "%d", year));
        this.years.add(String.format(Locale.US, "%d", year + 1));
    }

    public List<String> getStatusLabels() {
        return statusLabels;
    }

    public List<ApprovalStatus> getStatuses() {
        return statuses;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public int getYear() {
        return year;
    }

    public LiveData<Draft> getFilterEvent() {
        return filterEvent;
    }

    public List<String> getMonths() {
        return months;
    }

    public List<String> getYears() {
        return years;
    }

    /**
     * This uses setValue, so it runs on the main thread only, and getValue returns the new Draft
     * immediately.
     */
    public void postFilter(Draft draft) {
        this.filterEvent.setValue(draft);
    }
}
