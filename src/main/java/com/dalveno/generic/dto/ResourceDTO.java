package com.dalveno.generic.dto;

import java.io.Serializable;

public class ResourceDTO implements Serializable {
    private String name;
    private Boolean subscribed;

    public String getName() {
        return name;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }
}
