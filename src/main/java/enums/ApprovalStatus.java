package enums;

import java.util.List;

/**
 * Approval state of a record as the list filters offer it. The server keeps it as an isApproved
 * flag: true once approved, false once rejected and null while waiting for approval; ALL puts no
 * condition on it.
 */
public enum ApprovalStatus implements NamedEnum {
    ALL,
    PENDING,
    WAITING_FOR_APPROVAL,
    APPROVED,
    REJECTED;

    public static List<String> getNameList(List<ApprovalStatus> statuses) {
        return NamedEnum.names(statuses);
    }

    public static List<String> getDisplayList(List<ApprovalStatus> statuses) {
        return NamedEnum.displayNames(statuses);
    }

    public static ApprovalStatus findByName(String name) {
        return NamedEnum.byName(values(), name);
    }

    /** The isApproved flag a status name filters on: true, false, or null for no condition. */
    public static Boolean getIsApprovedFromApprovalStatus(String name) {
        ApprovalStatus status = findByName(name);
        if (status == APPROVED) return Boolean.TRUE;
        if (status == REJECTED) return Boolean.FALSE;
        return null;
    }
}
