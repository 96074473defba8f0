package com.dalveno.generic.dto;

import java.util.List;

public class ApprovePlanDTO {
    private Boolean approved;
    private List<String> dateList;
    private Integer month;
    private UserDTO user;
    private Integer year;

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
