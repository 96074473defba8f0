package constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import enums.NamedEnum;

/**
 * Choices of the doctor list's category filter. getValue() is the isGeolocated condition the
 * filter passes on: true for doctors whose chamber has a location, false for those without one,
 * and null (ALL) for no condition.
 */
public enum Category implements NamedEnum {
    ALL(null),
    GEOLOCATED(Boolean.TRUE),
    NOT_GEOLOCATED(Boolean.FALSE);

    private final Boolean value;

    Category(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    /** Every choice, ALL first, in a new list. */
    public static List<Category> getAll() {
        return new ArrayList<>(Arrays.asList(values()));
    }
}
