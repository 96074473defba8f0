package com.dalveno.generic.dto;

public class OrganizationDTO extends BaseEntityDTO {
    private String androidAppUrl;
    private String androidAppVersion;
    private String code;
    private String minimumAndroidAppVersion;

    public String getAndroidAppUrl() {
        return androidAppUrl;
    }

    public String getAndroidAppVersion() {
        return androidAppVersion;
    }

    public String getCode() {
        return code;
    }

    public String getMinimumAndroidAppVersion() {
        return minimumAndroidAppVersion;
    }
}
