package com.dalveno.generic.dto;

import java.util.List;

public class SynoRioDTO extends BaseEntityDTO {
    private List<ApprovalDTO> approvalList;
    private Boolean canApprove;
    private InstituteDepartmentDTO department;
    private List<SynoRioDetailDTO> detailList;
    private DoctorDTO doctor;
    private InstituteDTO institute;
    private Boolean isApproved;
    private Integer rxCount;
    private String seenFrom;
    private UserDTO user;

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public InstituteDepartmentDTO getDepartment() {
        return department;
    }

    public List<SynoRioDetailDTO> getDetailList() {
        return detailList;
    }

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public InstituteDTO getInstitute() {
        return institute;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Integer getRxCount() {
        return rxCount;
    }

    public String getSeenFrom() {
        return seenFrom;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setDepartment(InstituteDepartmentDTO department) {
        this.department = department;
    }

    public void setDetailList(List<SynoRioDetailDTO> detailList) {
        this.detailList = detailList;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setInstitute(InstituteDTO institute) {
        this.institute = institute;
    }

    public void setRxCount(Integer rxCount) {
        this.rxCount = rxCount;
    }

    public void setSeenFrom(String seenFrom) {
        this.seenFrom = seenFrom;
    }
}
