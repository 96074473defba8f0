/*
 * Builds the month names and a three-entry year list for the allocation filter dialog's spinners,
 * both fixed at the moment the model is created.
 */
package app.veldetro;

import androidx.lifecycle.ViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year month filter view model
 */
public class YearMonthFilterViewModel extends ViewModel {

    // Attributes
    private int currentYear;
    private List<String> months;
    private List<String> years;

    public YearMonthFilterViewModel() {
        super();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // getMonths yields 13 entries, the last empty for 12-month calendars, so keeping DECEMBER
        // + 1 = 12 leaves only real months, indexed like Calendar.MONTH.
        months = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);
        years = new ArrayList<>();
        // Order is previous, current, next year: with current year Y, position p means Y + p - 1,
        // which both spinner mappings in the allocation dialog rely on.
        years.add(String.format(Locale.US, "%d", currentYear - 1));
        years.add(String.format(Locale.US, "%d", currentYear));
        years.add(String.format(Locale.US, "%d", currentYear + 1));
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public List<String> getMonths() {
        return months;
    }

    public List<String> getYears() {
        return years;
    }
}
