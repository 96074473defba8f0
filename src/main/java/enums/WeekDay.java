package enums;

import java.util.ArrayList;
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

    /** The display names of the days whose server names are given, in that order. */
    public static List<String> getDisplayList(List<String> names) {
        List<WeekDay> days = new ArrayList<>();
        if (names != null) {
            for (String name : names) days.add(NamedEnum.byName(values(), name));
        }
        return NamedEnum.displayNames(days);
    }

    public static WeekDay findByDisplayName(String displayName) {
        return NamedEnum.byDisplayName(values(), displayName);
    }
}
