/*
 * Two public int constants with consecutive values, shared as named identifiers.
 */
package app.ids;

public final class StyleIds {
    public static final int styleIdFirst = 2131887216;
    public static final int styleIdSecond = 2131887217;
}
