package enums;

import java.util.List;

/** Status of an order as the server sends it, with ALL for a filter that takes any status. */
public enum OrderStatus implements NamedEnum {
    ALL,
    PENDING,
    APPROVED,
    REJECTED,
    SENT_TO_DEPOT,
    IN_DELIVERY,
    DELIVERED,
    DELIVERY_REJECTED;

    public static List<String> getNameList(List<OrderStatus> statuses) {
        return NamedEnum.names(statuses);
    }

    public static List<String> getDisplayList(List<OrderStatus> statuses) {
        return NamedEnum.displayNames(statuses);
    }
}
