package com.dalveno.generic.dto;

import java.io.Serializable;
import java.util.List;

public class ModuleDTO implements Serializable {
    private String name;
    private List<ResourceDTO> resourceList;
    private Boolean subscribed;

    public String getName() {
        return name;
    }

    public List<ResourceDTO> getResourceList() {
        return resourceList;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }
}
