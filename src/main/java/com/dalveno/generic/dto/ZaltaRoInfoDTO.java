package com.dalveno.generic.dto;

import java.util.List;

public class ZaltaRoInfoDTO {
    private List<ZaltaRoAccompanyWithDTO> accompanyWithList;
    private List<ApprovalDTO> approvalList;
    private Boolean approved;
    private Boolean canApprove;
    private Boolean canEdit;
    private List<ZaltaRoStartEndPointDTO> startEndPointList;
    private List<ZaltaRoDTO> zaltaRoList;

    public List<ZaltaRoAccompanyWithDTO> getAccompanyWithList() {
        return accompanyWithList;
    }

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Boolean getApproved() {
        return approved;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public List<ZaltaRoStartEndPointDTO> getStartEndPointList() {
        return startEndPointList;
    }

    public List<ZaltaRoDTO> getZaltaRoList() {
        return zaltaRoList;
    }

    public void setAccompanyWithList(List<ZaltaRoAccompanyWithDTO> accompanyWithList) {
        this.accompanyWithList = accompanyWithList;
    }

    public void setStartEndPointList(List<ZaltaRoStartEndPointDTO> startEndPointList) {
        this.startEndPointList = startEndPointList;
    }

    public void setZaltaRoList(List<ZaltaRoDTO> zaltaRoList) {
        this.zaltaRoList = zaltaRoList;
    }
}
