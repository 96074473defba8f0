package com.dalveno.generic.dto;

public class DoctorImageDTO extends BaseEntityDTO {
    private String image;
    private ObneBexDTO imageType;

    public String getImage() {
        return image;
    }

    public ObneBexDTO getImageType() {
        return imageType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(ObneBexDTO imageType) {
        this.imageType = imageType;
    }
}
