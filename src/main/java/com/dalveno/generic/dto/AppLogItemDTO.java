package com.dalveno.generic.dto;

public class AppLogItemDTO {
    private String logInfo;
    private String logTag;
    private String timeOfLog;

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public void setTimeOfLog(String timeOfLog) {
        this.timeOfLog = timeOfLog;
    }
}
