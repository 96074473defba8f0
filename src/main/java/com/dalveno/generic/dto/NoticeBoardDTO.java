package com.dalveno.generic.dto;

public class NoticeBoardDTO extends BaseEntityDTO {
    private String announcement;
    private String image;
    private String title;

    public String getAnnouncement() {
        return announcement;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
