package com.dalveno.generic.dto;

import java.util.List;

public class DoctorVisitPlanDTO extends BaseEntityDTO {
    private DoctorDTO doctor;
    private Boolean isApproved;
    private List<DoctorVisitPlanDTO> planList;
    private String scheduleDate;
    private UserDTO user;
    private List<DoctorVisitPlanBrandDTO> visitPlanBrandList;
    private List<DoctorVisitPlanProductDTO> visitPlanProductList;

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public List<DoctorVisitPlanBrandDTO> getVisitPlanBrandList() {
        return visitPlanBrandList;
    }

    public List<DoctorVisitPlanProductDTO> getVisitPlanProductList() {
        return visitPlanProductList;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setPlanList(List<DoctorVisitPlanDTO> planList) {
        this.planList = planList;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public void setVisitPlanBrandList(List<DoctorVisitPlanBrandDTO> visitPlanBrandList) {
        this.visitPlanBrandList = visitPlanBrandList;
    }

    public void setVisitPlanProductList(List<DoctorVisitPlanProductDTO> visitPlanProductList) {
        this.visitPlanProductList = visitPlanProductList;
    }
}
