package enums;

/** How an order is paid; getName() is the value the order carries. */
public enum PaymentType implements NamedEnum {
    CASH,
    CREDIT
}
