package enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The quarters of a year for the quarter sales targets. Each has a 1-based value, the order the
 * filter spinner lists them in, and the month (1 to 12) it starts with; a quarter spans that month
 * and the next two.
 */
public enum Quarter implements NamedEnum {
    FIRST_QUARTER(1, 1),
    SECOND_QUARTER(2, 4),
    THIRD_QUARTER(3, 7),
    FOURTH_QUARTER(4, 10);

    private final int value;
    private final int month;

    Quarter(int value, int month) {
        this.value = value;
        this.month = month;
    }

    public int getValue() {
        return value;
    }

    /** The first month of the quarter, 1 for January. */
    public int getMonth() {
        return month;
    }

    /** The quarter in words, e.g. "First quarter". */
    public String getTitle() {
        return getDisplayName();
    }

    /** The quarter with the given value, or null for none. */
    public static Quarter findByValue(Integer value) {
        for (Quarter quarter : values()) {
            if (value != null && quarter.value == value) return quarter;
        }
        return null;
    }

    public static List<Integer> getValueList() {
        List<Integer> list = new ArrayList<>();
        for (Quarter quarter : values()) list.add(quarter.value);
        return list;
    }

    public static List<String> getDisplayList() {
        return NamedEnum.displayNames(Arrays.asList(values()));
    }
}
