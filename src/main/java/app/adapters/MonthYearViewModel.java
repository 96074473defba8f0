/*
 * Holds the values for a month and year picker, computed once when the ViewModel is created and
 * kept across configuration changes. Month names come from the default locale's DateFormatSymbols.
 * The year options are the previous, current and next year as Locale.US decimal strings.
 */
package app.adapters;

import androidx.lifecycle.ViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthYearViewModel extends ViewModel {
    private List<String> monthNames;
    private int year;
    private List<String> yearOptions;

    public MonthYearViewModel() {
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove month entries.
        this.monthNames = Arrays.asList(
                Arrays.copyOf(new DateFormatSymbols().getMonths(), Calendar.DECEMBER + 1));
        this.yearOptions = new ArrayList<>();
        yearOptions.add(String.format(Locale.US, "%d", year - 1));
        yearOptions.add(String.format(Locale.US, "%d", year));
        yearOptions.add(String.format(Locale.US, "%d", year + 1));
    }

    public int getYear() {
        return year;
    }

    public List<String> getMonthNames() {
        return monthNames;
    }

    public List<String> getYearOptions() {
        return yearOptions;
    }
}
