package com.dalveno.generic.response;

import com.dalveno.generic.dto.ApprovalDTO;

import java.util.List;
import java.util.Map;

/**
 * Built on the device from the tour plan info of a ZaltaRoListV2 reply.
 */
public class ZaltaRoListOthers {
    private Boolean canEdit;
    private Boolean canApprove;
    private Boolean isApproved;
    private List<ApprovalDTO> approvalList;
    private Map<String, String> summary;

    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public void setCanApprove(Boolean canApprove) {
        this.canApprove = canApprove;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public void setApprovalList(List<ApprovalDTO> approvalList) {
        this.approvalList = approvalList;
    }

    public Map<String, String> getSummary() {
        return summary;
    }
}
