package enums;

import java.util.Arrays;
import java.util.List;

/** Status of an invoice as the server sends it, with ALL for a filter that takes any status. */
public enum InvoiceStatus implements NamedEnum {
    ALL,
    NONE,
    CREATED,
    IN_DELIVERY,
    PARTIALLY_DELIVERED,
    CREATED_AND_PARTIALLY_DELIVERED,
    DELIVERED,
    COMPLETED,
    REJECTED,
    CANCELED;

    public static List<String> getNameList(List<InvoiceStatus> statuses) {
        return NamedEnum.names(statuses);
    }

    public static List<String> getDisplayList(List<InvoiceStatus> statuses) {
        return NamedEnum.displayNames(statuses);
    }

    /** The display names of every status, in declaration order. */
    public static List<String> getDisplayList() {
        return NamedEnum.displayNames(Arrays.asList(values()));
    }
}
