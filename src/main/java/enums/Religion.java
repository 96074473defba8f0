package enums;

/**
 * A doctor's religion as the doctor form offers it in its spinner (display names) and sends it
 * (getName()). No server list of values is named in the code; these are the ordinary choices.
 */
public enum Religion implements NamedEnum {
    ISLAM,
    HINDUISM,
    CHRISTIANITY,
    BUDDHISM,
    OTHER;

    /** The religion whose server name is the given one, or null when none is. */
    public static Religion findByName(String name) {
        return NamedEnum.byName(values(), name);
    }
}
