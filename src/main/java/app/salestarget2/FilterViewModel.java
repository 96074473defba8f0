/*
 * Supplies the spinner contents for the date filter: month names from DateFormatSymbols and three
 * year strings around the current year, all fixed when the view model is created.
 */
package app.salestarget2;

import androidx.lifecycle.ViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FilterViewModel extends ViewModel {

    private List<String> months;
    private List<String> years;
    private int currentYear;

    public FilterViewModel() {
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        months = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);
        years = new ArrayList<>();
        // Locale.US keeps the digits ASCII. The order previous, current, next is what the dialog's
        // position arithmetic relies on.
        years.add(String.format(Locale.US, "%d", currentYear - 1));
        years.add(String.format(Locale.US, "%d", currentYear));
        years.add(String.format(Locale.US, "%d", currentYear + 1));
    }

    public int getYear() {
        return currentYear;
    }

    public List<String> getMonths() {
        return months;
    }

    public List<String> getYears() {
        return years;
    }
}
