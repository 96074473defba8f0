package app.zaltaro;

import androidx.lifecycle.ViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Spinner data: the years around the current one, and month names in the default locale.
 */
public class YearMonthViewModel extends ViewModel {

  private List<String> years = new ArrayList<>();
  /**
   * The index matches Calendar.MONTH; only the twelve months are kept, without the 13th entry
   * that getMonths() has (empty in the Gregorian calendar).
   */
  private List<String> months = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);

  /**
   * Fixed at construction, so years do not change across a year boundary.
   */
  private int currentYear = Calendar.getInstance().get(Calendar.YEAR);

  public YearMonthViewModel() {
    years.add(String.format(Locale.US, "%d", currentYear - 1));
    years.add(String.format(Locale.US, "%d", currentYear));
    years.add(String.format(Locale.US, "%d", currentYear + 1));
  }

  public int getCurrentYear() {
    return currentYear;
  }

  public List<String> getMonths2() {
    return months;
  }

  public List<String> getYears() {
    return years;
  }
}
