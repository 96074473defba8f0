package app.constants;

import java.util.Arrays;
import java.util.List;

import enums.NamedEnum;

/**
 * Kinds of DMS payments the payment list filter offers: all, regular payments or return
 * adjustments. getName() is what the filter keeps and the payment list task compares.
 */
public enum OrderFilterType implements NamedEnum {
    ALL,
    REGULAR_PAYMENT,
    RETURN_ADJUSTMENT;

    /** The names of all kinds, in declaration order. */
    public static List<String> getNameList() {
        return NamedEnum.names(Arrays.asList(values()));
    }

    /** The display names of all kinds, in declaration order. */
    public static List<String> getDisplayList() {
        return NamedEnum.displayNames(Arrays.asList(values()));
    }
}
