/*
 * Supplies calendar picker data: the twelve month names of the default locale, three year labels
 * around the year current at construction, and a single-event LiveData of DateRangeSelection for
 * observers.
 */
package app.welvovia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarViewModel extends ViewModel {

	private SingleLiveEvent<DateRangeSelection> liveItem = new SingleLiveEvent<>();
	private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
	/**
	 * getMonths can hold a thirteenth entry; DECEMBER is 11, so subList(0, 12) keeps only January
	 * to December.
	 */
	private List<String> monthNames = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);
	private List<String> yearLabels = new ArrayList<>();

	public int getCurrentYear() {
		return currentYear;
	}

	public LiveData<DateRangeSelection> getLiveItem() {
		return liveItem;
	}

	public List<String> getMonthNames() {
		return monthNames;
	}

	public List<String> getYearLabels() {
		return yearLabels;
	}

	public CalendarViewModel() {
		// For a current year Y the labels are Y-1, Y and Y+1, and Locale.US keeps the digits ASCII
		// on any device locale.
		yearLabels.add(String.format(Locale.US, "%d", (currentYear - 1)));
		yearLabels.add(String.format(Locale.US, "%d", (currentYear)));
		yearLabels.add(String.format(Locale.US, "%d", (currentYear + 1)));
	}
}
