package com.dalveno.generic.dto;

import java.util.List;
import java.util.Map;

public class IxteBexDTO extends BaseEntityDTO {
    private Map<String,String> additionalFields;
    private List<IxteBexDetailDTO> detailList;
    private String image;

    public Map<String,String> getAdditionalFields() {
        return additionalFields;
    }

    public List<IxteBexDetailDTO> getDetailList() {
        return detailList;
    }

    public String getImage() {
        return image;
    }
}
