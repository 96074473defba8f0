package com.dalveno.generic.dto;

import java.util.List;

public class PrescriptionDTO extends BaseEntityDTO {
    private Boolean canApprove;
    private Boolean canEdit;
    private String capturedAt;
    private String capturedFrom;
    private ChamberDTO chamber;
    private InstituteDepartmentDTO department;
    private List<PrescriptionDetailDTO> detailList;
    private DoctorDTO doctor;
    private List<ForwardEntityDTO> forwardList;
    private UserDTO forwardedBy;
    private String image;
    private InstituteDTO institute;
    private Boolean isApproved;
    private PrescriptionTypeDTO prescriptionType;
    private RxRejectReasonDTO rejectReason;
    private UserDTO user;

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public String getCapturedAt() {
        return capturedAt;
    }

    public String getCapturedFrom() {
        return capturedFrom;
    }

    public ChamberDTO getChamber() {
        return chamber;
    }

    public InstituteDepartmentDTO getDepartment() {
        return department;
    }

    public List<PrescriptionDetailDTO> getDetailList() {
        return detailList;
    }

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public UserDTO getForwardedBy() {
        return forwardedBy;
    }

    public List<ForwardEntityDTO> getForwardList() {
        return forwardList;
    }

    public String getImage() {
        return image;
    }

    public InstituteDTO getInstitute() {
        return institute;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public PrescriptionTypeDTO getPrescriptionType() {
        return prescriptionType;
    }

    public RxRejectReasonDTO getRejectReason() {
        return rejectReason;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setCapturedAt(String capturedAt) {
        this.capturedAt = capturedAt;
    }

    public void setCapturedFrom(String capturedFrom) {
        this.capturedFrom = capturedFrom;
    }

    public void setChamber(ChamberDTO chamber) {
        this.chamber = chamber;
    }

    public void setDepartment(InstituteDepartmentDTO department) {
        this.department = department;
    }

    public void setDetailList(List<PrescriptionDetailDTO> detailList) {
        this.detailList = detailList;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstitute(InstituteDTO institute) {
        this.institute = institute;
    }

    public void setPrescriptionType(PrescriptionTypeDTO prescriptionType) {
        this.prescriptionType = prescriptionType;
    }
}
