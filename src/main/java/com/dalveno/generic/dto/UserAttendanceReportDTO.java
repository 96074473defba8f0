package com.dalveno.generic.dto;

public class UserAttendanceReportDTO {
    private Integer absent;
    private Integer holiday;
    private Integer late;
    private Integer leave;
    private Integer present;
    private Integer shortLeave;

    public Integer getAbsent() {
        return absent;
    }

    public Integer getHoliday() {
        return holiday;
    }

    public Integer getLate() {
        return late;
    }

    public Integer getLeave() {
        return leave;
    }

    public Integer getPresent() {
        return present;
    }

    public Integer getShortLeave() {
        return shortLeave;
    }
}
