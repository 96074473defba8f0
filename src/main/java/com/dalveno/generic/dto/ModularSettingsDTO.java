package com.dalveno.generic.dto;

import java.util.List;

public class ModularSettingsDTO {
    private List<RalbeNorDTO> modularSettings;

    public List<RalbeNorDTO> getModularSettings() {
        return modularSettings;
    }
}
