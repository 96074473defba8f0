/*
 * Supplies the filter dialog with a draft Task2 and with fixed option lists. These are five
 * approval statuses in parallel name and display forms, twelve month names, three year labels
 * centred on the current year, and the dealer list from the repository. All lists are built once
 * in the constructor, so currentYear is the year at the moment of creation. The dialog turns
 * spinner positions into values by indexing these lists, so their order is part of the contract.
 */
package app.pelrera;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.DalveNoApplication;

import enums.ApprovalStatus;

import app.distribution.RouteStep;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.model2.Task2;

import app.repository.UserRoleRepository2;

import app.common.SingleLiveEvent;

public class PelreRaFilterViewModel extends AndroidViewModel {

    /**
     * Holds the draft filter; the dialog often changes the held Task2 in place rather than setting
     * a new value.
     */
    private SingleLiveEvent<Task2> filterLiveData;
    private List<ApprovalStatus> statusList;
    private List<String> statusNames;
    private List<String> statusDisplayNames;
    private int currentYear;
    private List<String> monthNames;
    private List<String> yearOptions;
    private final LiveData<List<RouteStep>> dealerList;

    public PelreRaFilterViewModel(Application application) {
        super(application);
        filterLiveData = new SingleLiveEvent<>();
        statusList = new ArrayList<>();
        statusList.add(ApprovalStatus.ALL);
        statusList.add(ApprovalStatus.PENDING);
        statusList.add(ApprovalStatus.APPROVED);
        statusList.add(ApprovalStatus.REJECTED);
        statusList.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        // statusNames and statusDisplayNames follow statusList's order, which lets the dialog use
        // one spinner position across all three lists.
        statusNames = ApprovalStatus.getNameList(statusList);
        statusDisplayNames = ApprovalStatus.getDisplayList(statusList);

        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // getMonths() can return a thirteenth entry; cutting at DECEMBER + 1, which is 12, keeps
        // only January through December.
        monthNames = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);
        yearOptions = new ArrayList<>();
        // Locale.US keeps the year digits ASCII whatever the device locale is. The order previous,
        // current, next matches the dialog's year arithmetic.
        yearOptions.add(String.format(Locale.US, "%d", currentYear - 1));
        yearOptions.add(String.format(Locale.US, "%d", currentYear));
        yearOptions.add(String.format(Locale.US, "%d", currentYear + 1));

        DalveNoApplication app = ((DalveNoApplication) application);
        // The dealer list is loaded through the application's database, so the constructor expects
        // the application to be a DalveNoApplication.
        dealerList = UserRoleRepository2.getInstance(app.getDatabase()).findAll();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getStatusList() {
        return statusList;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public LiveData<Task2> getFilterLiveData() {
        return filterLiveData;
    }

    public List<String> getMonthNames() {
        return monthNames;
    }

    public LiveData<List<RouteStep>> getDealerList() {
        return dealerList;
    }

    public List<String> getYearOptions() {
        return yearOptions;
    }

    public void setFilter(Task2 filter) {
        this.filterLiveData.setValue(filter);
    }

}
