package com.dalveno.generic.dto.examV2;

public class ExamInfoDTO {
    private Integer duration;
    private String liveFrom;
    private String liveTo;
    private String title;

    public Integer getDuration() {
        return duration;
    }

    public String getLiveFrom() {
        return liveFrom;
    }

    public String getLiveTo() {
        return liveTo;
    }

    public String getTitle() {
        return title;
    }
}
