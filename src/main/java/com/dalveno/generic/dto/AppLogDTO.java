package com.dalveno.generic.dto;

import java.util.List;

public class AppLogDTO {
    private String deviceName;
    private String imei;
    private List<AppLogItemDTO> logs;
    private Long orgId;
    private String osVersion;
    private Long userId;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLogs(List<AppLogItemDTO> logs) {
        this.logs = logs;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
