/*
 * Holds the latest user attendance report as LiveData so the report fragment can publish a request
 * result and redraw its chart from it.
 */
package app.attendance.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.UserAttendanceReportDTO;

public class AttendanceReportViewModel extends ViewModel {
    private final MutableLiveData<UserAttendanceReportDTO> report;

    public AttendanceReportViewModel() {
        report = new MutableLiveData<>();
    }

    public LiveData<UserAttendanceReportDTO> getReport() {
        return report;
    }

    public void publishReport(UserAttendanceReportDTO report) {
        // postValue lets the result arrive from any thread.
        this.report.postValue(report);
    }
}
