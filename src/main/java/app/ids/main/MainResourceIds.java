/*
 * Holds one int constant, which Java copies into each class that reads it.
 */
package app.ids.main;

public final class MainResourceIds {
    public static final int stringId = 2131951897;
}
