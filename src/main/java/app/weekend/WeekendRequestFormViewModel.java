/*
 * Holds the form state for one weekend request: the id and day list as plain fields, and the
 * effective-from date as an observable Calendar.
 */
package app.weekend;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.WeekendRequestDTO;

import app.util2.DateUtils;

import java.util.Calendar;
import java.util.List;

public class WeekendRequestFormViewModel extends ViewModel {
  private Long requestId;
  private List<String> dayList;
  private final MutableLiveData<Calendar> calendar = new MutableLiveData<>();
  /**
   * Starts at 0 and changes only through setYear; loadRequest does not touch it.
   */
  private int year = 0;

  public Long getRequestId() {
    return requestId;
  }

  public List<String> getDayList() {
    return dayList;
  }

  public LiveData<Calendar> getCalendar() {
    return calendar;
  }

  public int getYear() {
    return year;
  }

  /**
   * load weekend request data
   *
   * @param request weekend request data
   */
  public void loadRequest(WeekendRequestDTO request) {
    // A null request leaves earlier values in place.
    if (request == null) return;
    // Any exception is only printed. If toCalendar throws, the id and day list are already set but
    // the calendar is unchanged.
    try {
      setRequestId(request.getId());
      setDayList(request.getDayList());
      setCalendar(DateUtils.toCalendar(request.getEffectiveFrom()));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setRequestId(Long requestId) {
    this.requestId = requestId;
  }

  public void setDayList(List<String> dayList) {
    this.dayList = dayList;
  }

  public void setCalendar(Calendar calendar) {
    // postValue delivers to observers later on the main thread, so getCalendar().getValue() may
    // still hold the old value right after this call.
    this.calendar.postValue(calendar);
  }

  public void setYear(int year) {
    this.year = year;
  }
}
