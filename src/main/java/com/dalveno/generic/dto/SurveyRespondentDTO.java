package com.dalveno.generic.dto;

import java.util.List;

public class SurveyRespondentDTO extends BaseEntityDTO {
    private Double achievedScore;
    private List<ApprovalDTO> approvalList;
    private Boolean canApprove;
    private Boolean canEdit;
    private ChemistDTO chemist;
    private DoctorDTO doctor;
    private UserDTO employee;
    private Double examScore;
    private Boolean isApproved;
    private List<SurveyQuestionDTO> questionList;
    private SiteDTO site;
    private SurveyDTO survey;

    public Double getAchievedScore() {
        return achievedScore;
    }

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public ChemistDTO getChemist() {
        return chemist;
    }

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public UserDTO getEmployee() {
        return employee;
    }

    public Double getExamScore() {
        return examScore;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public List<SurveyQuestionDTO> getQuestionList() {
        return questionList;
    }

    public SiteDTO getSite() {
        return site;
    }

    public SurveyDTO getSurvey() {
        return survey;
    }

    public void setChemist(ChemistDTO chemist) {
        this.chemist = chemist;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setEmployee(UserDTO employee) {
        this.employee = employee;
    }

    public void setQuestionList(List<SurveyQuestionDTO> questionList) {
        this.questionList = questionList;
    }

    public void setSite(SiteDTO site) {
        this.site = site;
    }

    public void setSurvey(SurveyDTO survey) {
        this.survey = survey;
    }
}
