package com.dalveno.generic.dto;

public class ZaltaRoAccompanyWithDTO extends BaseEntityDTO {
    private UserDTO accompanyWith;
    private DailyShiftDTO shift;
    private String tourDate;
    private UserDTO user;

    public UserDTO getAccompanyWith() {
        return accompanyWith;
    }

    public DailyShiftDTO getShift() {
        return shift;
    }

    public String getTourDate() {
        return tourDate;
    }

    public void setAccompanyWith(UserDTO accompanyWith) {
        this.accompanyWith = accompanyWith;
    }

    public void setShift(DailyShiftDTO shift) {
        this.shift = shift;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}
