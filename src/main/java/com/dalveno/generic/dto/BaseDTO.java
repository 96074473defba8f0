/*
 * Abstract serializable base for DTOs carrying a "Guid" field. The setter passes the value through
 * CollectionUtils.normalizeString, and Jackson ignores unknown properties.
 */
package com.dalveno.generic.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

import app.util2.CollectionUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseDTO implements Serializable {
    @SerializedName("Guid")
    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = CollectionUtils.normalizeString(guid);
    }
}
