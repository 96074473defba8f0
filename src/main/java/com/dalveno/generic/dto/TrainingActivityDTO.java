package com.dalveno.generic.dto;

public class TrainingActivityDTO extends BaseEntityDTO {
    private String comment;
    private Boolean seen;
    private TrainingDTO training;

    public String getComment() {
        return comment;
    }

    public Boolean getSeen() {
        return seen;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTraining(TrainingDTO training) {
        this.training = training;
    }
}
