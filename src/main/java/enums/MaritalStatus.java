package enums;

/**
 * A doctor's marital status as the doctor form offers it in its spinner (display names) and sends
 * it (getName()). No server list of values is named in the code; these are the ordinary choices.
 */
public enum MaritalStatus implements NamedEnum {
    SINGLE,
    MARRIED,
    DIVORCED,
    WIDOWED;

    /** The marital status whose server name is the given one, or null when none is. */
    public static MaritalStatus findByName(String name) {
        return NamedEnum.byName(values(), name);
    }
}
