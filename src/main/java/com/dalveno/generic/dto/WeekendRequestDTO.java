package com.dalveno.generic.dto;

import java.util.List;

public class WeekendRequestDTO extends BaseEntityDTO {
    private List<String> dayList;
    private String effectiveFrom;
    private Boolean isApproved;
    private UserDTO user;
    private Integer year;

    public List<String> getDayList() {
        return dayList;
    }

    public String getEffectiveFrom() {
        return effectiveFrom;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setDayList(List<String> dayList) {
        this.dayList = dayList;
    }

    public void setEffectiveFrom(String effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
