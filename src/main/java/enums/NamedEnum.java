package enums;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Constants that the server sends and receives under their own names, and that lists and spinners
 * show as those names in words: IN_DELIVERY is sent as "IN_DELIVERY" and shown as "In delivery".
 */
public interface NamedEnum {
    String name();

    /** The name the server uses for this constant. */
    default String getName() {
        return name();
    }

    /** The name in words, first letter capital: SENT_TO_DEPOT gives "Sent to depot". */
    default String getDisplayName() {
        String words = name().replace('_', ' ').toLowerCase(Locale.US);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /** The server names of the given constants, in order; a null list gives an empty one. */
    static List<String> names(List<? extends NamedEnum> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (NamedEnum item : items) names.add(item == null ? null : item.getName());
        }
        return names;
    }

    /** The display names of the given constants, in order; a null list gives an empty one. */
    static List<String> displayNames(List<? extends NamedEnum> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (NamedEnum item : items) names.add(item == null ? null : item.getDisplayName());
        }
        return names;
    }

    /** The constant whose server name is the given one, or null when none is. */
    static <T extends NamedEnum> T byName(T[] values, String name) {
        for (T value : values) {
            if (value.getName().equals(name)) return value;
        }
        return null;
    }

    /** The constant whose display name is the given one, or null when none is. */
    static <T extends NamedEnum> T byDisplayName(T[] values, String displayName) {
        for (T value : values) {
            if (value.getDisplayName().equals(displayName)) return value;
        }
        return null;
    }
}
