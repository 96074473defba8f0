package com.dalveno.generic.dto;

import java.io.Serializable;

public class SurveyAnswerDTO implements Serializable {
    private Integer achievedScore;
    private String answer;
    private String caption;
    private String imageOrFile;
    private QuestionOptionDTO option;
    private Boolean selected;
    private Integer sequence;

    public Integer getAchievedScore() {
        return achievedScore;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCaption() {
        return caption;
    }

    public String getImageOrFile() {
        return imageOrFile;
    }

    public QuestionOptionDTO getOption() {
        return option;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setImageOrFile(String imageOrFile) {
        this.imageOrFile = imageOrFile;
    }

    public void setOption(QuestionOptionDTO option) {
        this.option = option;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
