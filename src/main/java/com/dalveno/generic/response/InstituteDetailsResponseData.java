package com.dalveno.generic.response;

import com.dalveno.generic.dto.InstituteDTO;

public class InstituteDetailsResponseData {
    private InstituteDTO instituteDTO;

    public InstituteDTO getInstituteDTO() {
        return instituteDTO;
    }
}
