/*
 * Holds one global, mutable debug switch that starts out false.
 */
package app.glide;

public final class DebugFlags {
    public static boolean enabled;

}
