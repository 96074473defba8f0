/*
 * Holds a single integer constant for use elsewhere in the program.
 */
package app.resources;

public final class ResourceIds {

    public static final int resId = 2131297604;

}
