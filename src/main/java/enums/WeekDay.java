package enums;

import java.util.Arrays;
import java.util.List;

/**
 * Days a doctor practises, sent with a service proposal. EVERYDAY stands for all of them, so the
 * proposal screen lets it be chosen alone or the single days together.
 */
public enum WeekDay implements NamedEnum {
    EVERYDAY,
    SATURDAY,
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY;

    /** The display names of every day, in declaration order. */
    public static List<String> getDisplayList() {
        return NamedEnum.displayNames(Arrays.asList(values()));
    }

    public static WeekDay findByDisplayName(String displayName) {
        return NamedEnum.byDisplayName(values(), displayName);
    }
}
