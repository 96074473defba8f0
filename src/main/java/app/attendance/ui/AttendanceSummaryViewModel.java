/*
 * A view model with no state that only calls the base constructor.
 */
package app.attendance.ui;

import androidx.lifecycle.ViewModel;

public class AttendanceSummaryViewModel extends ViewModel {

    public AttendanceSummaryViewModel() {
        super();
    }
}
