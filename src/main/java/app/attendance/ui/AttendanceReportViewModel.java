package app.attendance.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.r_2;

import com.dalveno.generic.dto.UserAttendanceReportDTO;

/**
 * Holds the latest attendance report for the fragment. publishReport replaces it, and a null
 * report is also accepted.
 */
public class AttendanceReportViewModel extends a0_2 {
    private final r_2<UserAttendanceReportDTO> report;

    public AttendanceReportViewModel() {
        report = new r_2<>();
    }

    public LiveData<UserAttendanceReportDTO> getReport() {
        return report;
    }

    public void publishReport(UserAttendanceReportDTO report) {
        this.report.l(report);
    }
}
