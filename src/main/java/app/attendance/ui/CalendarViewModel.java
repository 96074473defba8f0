/*
 * A view model that exposes no fields or LiveData to observers.
 */
package app.attendance.ui;

import androidx.lifecycle.ViewModel;

import java.util.Calendar;

public class CalendarViewModel extends ViewModel {
    public CalendarViewModel() {
        Calendar calendar = Calendar.getInstance();
    }


}
